package parse;

/**
 * The sedimentary structure parse dictionary read by parse.io.ReadParseSedStructXMLFile:
 * modifiers, abbreviations, symbols with their descriptors and keywords.
 */
public class parseSedStructListStruct
{
  public int        iModifiers = 0;    // Number of modifiers
  public String[][] sModifier  = null; // [n][3] word, word modified, phrase

  public int        iAbbrev    = 0;    // Number of abbreviations
  public String[][] sAbbrev    = null; // [n][2] abbreviation, word

  public int                    iCount = 0;    // Number of symbols
  public parseSedStructStruct[] stItem = null; // Symbols

  public int        iKeywords  = 0;    // Number of keywords
  public String[][] sKeywords  = null; // [n][2] phrase, type

  public parseSedStructListStruct() { }

  /**
   * Walks the whole stItem array, not just iCount entries, skipping null slots; each symbol also
   * deletes its descriptors. Counts return to zero.
   */
  public void delete()
  {
    sModifier = null;
    sAbbrev   = null;
    sKeywords = null;
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    stItem = null;
    iModifiers = 0; iAbbrev = 0; iCount = 0; iKeywords = 0;
  }
}
