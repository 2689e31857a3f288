package parse;

/**
 * The porosity type parse dictionary read by parse.io.ReadParsePHIXMLFile: modifiers,
 * abbreviations, symbols with their descriptors, keywords and the porosity name dictionary.
 */
public class parsePHIListStruct
{
  public int        iModifiers = 0;    // Number of modifiers
  public String[][] sModifier  = null; // [n][3] word, word modified, phrase

  public int        iAbbrev    = 0;    // Number of abbreviations
  public String[][] sAbbrev    = null; // [n][2] abbreviation, word

  public int              iCount = 0;    // Number of symbols
  public parsePHIStruct[] stItem = null; // Symbols

  public int        iKeywords  = 0;    // Number of keywords
  public String[][] sKeywords  = null; // [n][2] phrase, type

  public int              iPorosity  = 0;    // Number of dictionary porosity types
  public parsePHIStruct[] stPorosity = null; // Porosity name dictionary

  public parsePHIListStruct() { }

  /**
   * Symbols and dictionary porosity types are deleted, then every count is zeroed.
   */
  public void delete()
  {
    sModifier = null;
    sAbbrev   = null;
    sKeywords = null;
    // Loops run to the array length, not the counts, so entries past a count are deleted too.
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    for (int i = 0; stPorosity != null && i < stPorosity.length; i++)
      if (stPorosity[i] != null) stPorosity[i].delete();
    stItem     = null;
    stPorosity = null;
    iModifiers = 0; iAbbrev = 0; iCount = 0; iKeywords = 0; iPorosity = 0;
  }
}
