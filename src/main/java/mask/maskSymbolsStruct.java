package mask;

/**
 * One mask symbol (e.g. a porosity type): its key, group, colour, range and the bitmap rows
 * of its pattern (symbol[row][0] left or centre column, symbol[row][1] right column).
 */
public class maskSymbolsStruct
{
  /**
   * Symbols are looked up by sID, while id is the row when the file gives none.
   */
  public int      id         = 0;    // Symbol ID (row number when the file gives none)
  public String   sID        = "";   // Symbol key (sid), matched by phiUtility.setLegend
  public int      iShow      = 0;    // 1 = show in legend
  public int      iExtend    = 0;    // 1 = extend over the interval
  public int      iOrder     = 0;    // Plot order
  public int      iGroup     = -1;   // Group row
  public String   sGroup     = "";   // Group description
  public int[]    iRGB       = { 255, 255, 255 }; // Background colour
  public String   sType      = "";   // Type
  public String   size       = "";   // Size name
  public double   dMinimum   = 0.0;  // Minimum value
  public double   dMaximum   = 0.0;  // Maximum value
  public String   sMnemonic  = "";   // Mnemonic
  public String   sAbrev     = "";   // Abbreviation
  public String   sName      = "";   // Name
  public int      iRows      = 0;    // Rows of the pattern tile
  public int      iColumns   = 0;    // Columns of the pattern tile
  /**
   * Each row string holds pattern characters, with colours keyed in the set's foreground table.
   */
  public String[][] symbol   = null; // [iRows][2] pattern rows
  public int      iThesaurus = 0;    // Number of thesaurus phrases
  public String[] sThesaurus = null; // Thesaurus phrases
  /**
   * Always ten slots, whatever the number of lithologies the file lists.
   */
  public int[]    iLithology = new int[10]; // Lithologies the symbol applies to

  public maskSymbolsStruct() { }

  /**
   * Only the strings and arrays are nulled. The numeric fields keep their values.
   */
  public void delete()
  {
    sID        = null;
    sGroup     = null;
    iRGB       = null;
    sType      = null;
    size       = null;
    sMnemonic  = null;
    sAbrev     = null;
    sName      = null;
    symbol     = null;
    sThesaurus = null;
    iLithology = null;
  }
}
