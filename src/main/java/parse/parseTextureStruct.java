package parse;

/**
 * One mineral of the rock texture parse dictionary, or one of its descriptors: symbol, colour,
 * energy, primary/secondary/other lithology, percent, gamma ray and rock type.
 */
public class parseTextureStruct
{
  public String sID        = "";   // Symbol ID
  public int    id         = -1;   // Symbol number
  public String sAbrev     = "";   // Abbreviation
  public String sName      = "";   // Name
  /**
   * Each instance gets its own array; delete() sets it to null, so read it only before delete().
   */
  public int[]  iRGB       = { 255, 255, 255 }; // Colour
  public int    iEnergy    = 0;    // Energy
  public String sPrimary   = "";   // Primary lithology
  public String sSecondary = "";   // Secondary lithology
  public String sOther     = "";   // Other lithology
  public double dPercent   = 0.0;  // Percent
  public double dGR        = 0.0;  // Gamma ray
  /**
   * Stays 4 (other) unless the reader sets a type.
   */
  public int    iType      = 4;    // 0 Sandstone, 1 Carbonate, 2 Evaporite, 3 Organic, 4 other

  public int                  iCount      = 0;    // Number of descriptors
  public parseTextureStruct[] descriptors = null; // Descriptors of the mineral

  public parseTextureStruct() { }

  /**
   * Clears this mineral and its descriptors to any depth; numbers such as id, dPercent and dGR
   * keep their values.
   */
  public void delete()
  {
    sID        = null;
    sAbrev     = null;
    sName      = null;
    iRGB       = null;
    sPrimary   = null;
    sSecondary = null;
    sOther     = null;
    for (int i = 0; descriptors != null && i < descriptors.length; i++)
      if (descriptors[i] != null) descriptors[i].delete();
    descriptors = null;
    iCount = 0;
  }
}
