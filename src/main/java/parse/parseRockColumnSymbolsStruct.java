package parse;

/**
 * One rock of the rock column symbol set: its key, group, colour, plot order, weathering
 * width (tiles across), the pattern tile (symbol[row][0] left, symbol[row][1] right; iRows high,
 * iColumns wide), its caps and its thesaurus phrases.
 */
public class parseRockColumnSymbolsStruct
{
  /**
   * getID matches this with String.equals, so case and spacing must agree exactly.
   */
  public String   sID      = "";   // Rock key, matched against rockColumnStruct.sPrimary / secondary[]
  public int      iGroup   = -1;   // Group row
  public String   sGroup   = "";   // Group description
  /**
   * Each instance gets its own array, so changing one rock's colour leaves every other rock's
   * colour unchanged.
   */
  public int[]    iRGB     = { 255, 255, 255 }; // Rock colour
  public String   sAbrev   = "";   // Abbreviation
  public String   sName    = "";   // Name
  public String   sType    = "";   // Type
  public String   sCycle   = "";   // Cycle
  public int      iOrder   = 0;    // 0 background rock, 1/2 colour-bearing secondary, >3 drawn on top
  public int      iWeather = 0;    // Weathering profile: tiles across in the rock column

  public int        iRows    = 0;    // Tile height in pixels (pattern rows)
  public int        iColumns = 0;    // Tile width in pixels
  public String[][] symbol   = null; // [iRows][2] pattern rows, '.' = no mark

  public int        iCaps    = 0;    // Cap columns (2 = left/right rows, else top/base/centre)
  public int[]      iTypes   = null; // [3] cap type of each caps column
  public int        iCapRows = 0;    // Number of cap rows
  public String[][] caps     = null; // [iCapRows][3] cap rows

  public int      iThesaurus = 0;    // Number of thesaurus phrases
  public String[] sThesaurus = null; // Thesaurus phrases
  public int[]    iType      = null; // Type of each thesaurus phrase

  public parseRockColumnSymbolsStruct() { }

  /**
   * Only references are nulled; iRows, iColumns, iCapRows and iThesaurus keep their values, so
   * check the arrays for null after delete().
   */
  public void delete()
  {
    sID        = null;
    sGroup     = null;
    iRGB       = null;
    sAbrev     = null;
    sName      = null;
    sType      = null;
    sCycle     = null;
    symbol     = null;
    iTypes     = null;
    caps       = null;
    sThesaurus = null;
    iType      = null;
  }
}
