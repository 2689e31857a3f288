package parse;

/**
 * One rock colour of the colour parse dictionary: a hue, one of its descriptors or an
 * NBS-ISCC standard colour, with its RGB, Munsell and hex values.
 */
public class parseColorStruct
{
  public String sID        = "";   // Colour ID
  public String sPhrase    = "";   // Colour phrase
  public int[]  iRGB       = { 255, 255, 255 }; // Red, green, blue
  public String sMunsell   = "";   // Munsell code
  public String sHex       = "";   // Hex colour
  public int    iRockColor = 0;    // 1 = a rock colour
  public int    iSoilColor = 0;    // 1 = a soil colour

  public int                iCount      = 0;    // Number of descriptors
  public parseColorStruct[] descriptors = null; // Descriptors of the hue

  public parseColorStruct() { }

  /**
   * Recursive: each descriptor deletes its own descriptors before the array is dropped.
   */
  public void delete()
  {
    sID      = null;
    sPhrase  = null;
    iRGB     = null;
    sMunsell = null;
    sHex     = null;
    for (int i = 0; descriptors != null && i < descriptors.length; i++)
      if (descriptors[i] != null) descriptors[i].delete();
    descriptors = null;
    iCount = 0;
  }
}
