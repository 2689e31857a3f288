package parse;

/**
 * The rock colour parse dictionary read by parse.io.ReadParseColorXMLFile: modifiers,
 * abbreviations, hues with their descriptors, keywords and the NBS-ISCC standard colours.
 */
public class parseColorListStruct
{
  public int        iModifiers = 0;    // Number of modifiers
  public String[][] sModifier  = null; // [n][3] word, word modified, phrase

  public int        iAbbrev    = 0;    // Number of abbreviations
  public String[][] sAbbrev    = null; // [n][2] abbreviation, word

  public int                iCount = 0;    // Number of hues
  public parseColorStruct[] stItem = null; // Hues

  public int        iKeywords  = 0;    // Number of keywords
  public String[][] sKeywords  = null; // [n][2] phrase, type

  public int                iColors  = 0;    // Number of NBS-ISCC colours
  public parseColorStruct[] stColors = null; // NBS-ISCC colours

  public parseColorListStruct() { }

  /**
   * Hues and standard colours each delete their own descriptors. Every count is then zeroed so the
   * dictionary reads as empty.
   */
  public void delete()
  {
    sModifier = null;
    sAbbrev   = null;
    sKeywords = null;
    // Loops run to the array length, not the counts, so entries past a count are deleted too.
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    for (int i = 0; stColors != null && i < stColors.length; i++)
      if (stColors[i] != null) stColors[i].delete();
    stItem   = null;
    stColors = null;
    iModifiers = 0; iAbbrev = 0; iCount = 0; iKeywords = 0; iColors = 0;
  }
}
