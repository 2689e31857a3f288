package parse;

import lith.lithology.lithologyColorsStruct;
import lith.lithology.lithologyGroupsStruct;

/**
 * The ROCK COLUMN SYMBOL SET read by parse.io.ReadRockColumnSymbolsXMLFile (data file
 * rock_column_symbols.xml): background colours by name, foreground colours by pattern character,
 * rock groups, modifiers, abbreviations, the rocks (stItem: colour, pattern tile, weathering
 * width, caps, thesaurus) and keywords. It feeds lith.rock.plot.rockColumnPlotTrack.
 */
public class parseRockColumnSymbolsListStruct extends lith.lithology.lithologySymbolsListStruct
{
  public lithologyColorsStruct stBackground = null; // Background colours by name
  public lithologyColorsStruct stForeground = null; // Foreground colours by pattern character
  public lithologyGroupsStruct stGroups     = null; // Rock groups

  public int        iModifiers = 0;    // Number of modifiers
  public String[][] sModifier  = null; // [n][3] word, word modified, phrase

  public int        iAbbrev    = 0;    // Number of abbreviations
  public String[][] sAbbrev    = null; // [n][2] abbreviation, word

  /**
   * iCount may be below stItem.length; parseRockColumnSymbolsUtility.getID scans only the first
   * iCount rows.
   */
  public int                            iCount = 0;    // Number of rocks
  public parseRockColumnSymbolsStruct[] stItem = null; // Rocks

  public int        iKeywords  = 0;    // Number of keywords
  public String[][] sKeywords  = null; // [n][2] phrase, type

  public parseRockColumnSymbolsListStruct() { }

  /**
   * Deletes the colour tables, the groups and every rock, then drops all arrays and zeroes the
   * counts so the set reads as empty.
   */
  public void delete()
  {
    if (stBackground != null) stBackground.delete();
    if (stForeground != null) stForeground.delete();
    if (stGroups != null) stGroups.delete();
    stBackground = null;
    stForeground = null;
    stGroups     = null;
    sModifier = null;
    sAbbrev   = null;
    sKeywords = null;
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    stItem = null;
    iModifiers = 0; iAbbrev = 0; iCount = 0; iKeywords = 0;
  }
}
