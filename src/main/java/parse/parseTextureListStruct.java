package parse;

/**
 * The rock texture parse dictionary read by parse.io.ReadParseTextureXMLFile: background colours,
 * modifiers, abbreviations, minerals with their descriptors and keywords.
 */
public class parseTextureListStruct
{
  public int        iColors    = 0;    // Number of background colours
  public String[]   sColors    = null; // Colour names
  /**
   * Row i is the colour named sColors[i]; getColor reads the first iColors rows of both arrays, so
   * they must stay in step.
   */
  public int[][]    iRGB       = null; // [n][3] red, green, blue

  public int        iModifiers = 0;    // Number of modifiers
  public String[][] sModifier  = null; // [n][3] word, word modified, phrase

  public int        iAbbrev    = 0;    // Number of abbreviations
  public String[][] sAbbrev    = null; // [n][2] abbreviation, word

  public int                  iCount = 0;    // Number of minerals
  public parseTextureStruct[] stItem = null; // Minerals

  public int        iKeywords  = 0;    // Number of keywords
  public String[][] sKeywords  = null; // [n][2] phrase, type

  public parseTextureListStruct() { }

  /**
   * Deletes every mineral and its descriptors, drops all tables and zeroes every count, so the
   * dictionary reads as empty.
   */
  public void delete()
  {
    sColors   = null;
    iRGB      = null;
    sModifier = null;
    sAbbrev   = null;
    sKeywords = null;
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    stItem = null;
    iColors = 0; iModifiers = 0; iAbbrev = 0; iCount = 0; iKeywords = 0;
  }
}
