package parse;

/**
 * The fossil parse dictionary read by parse.io.ReadParseFossilXMLFile: modifiers, abbreviations,
 * symbols with their descriptors, keywords and the fossil name dictionary.
 */
public class parseFossilListStruct
{
  public int        iModifiers = 0;    // Number of modifiers
  public String[][] sModifier  = null; // [n][3] word, word modified, phrase

  public int        iAbbrev    = 0;    // Number of abbreviations
  public String[][] sAbbrev    = null; // [n][2] abbreviation, word

  public int                 iCount = 0;    // Number of symbols
  public parseFossilStruct[] stItem = null; // Symbols

  public int        iKeywords  = 0;    // Number of keywords
  public String[][] sKeywords  = null; // [n][2] phrase, type

  public int                 iFossil  = 0;    // Number of dictionary fossils
  public parseFossilStruct[] stFossil = null; // Fossil name dictionary

  public parseFossilListStruct() { }

  /**
   * Symbols and dictionary fossils each delete their own descriptors, then every count is zeroed.
   */
  public void delete()
  {
    sModifier = null;
    sAbbrev   = null;
    sKeywords = null;
    // Loops run to the array length, not the counts, so entries past a count are deleted too.
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    for (int i = 0; stFossil != null && i < stFossil.length; i++)
      if (stFossil[i] != null) stFossil[i].delete();
    stItem   = null;
    stFossil = null;
    iModifiers = 0; iAbbrev = 0; iCount = 0; iKeywords = 0; iFossil = 0;
  }
}
