package iqstrat;

/**
 * The standard geologist report remark columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in iqstrat.iqstratRemarkStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class iqstratRemarkStandardTools
{
  /**
   * The row constants follow the field order of iqstratRemarkStruct, and TOTAL must equal
   * CURVES.length.
   */
  public static final int _TOP  = 0; // Top Depth
  public static final int _BASE = 1; // Base Depth
  public static final int _NOTE = 2; // Short Note
  public static final int _TEXT = 3; // Remark

  public static final int TOTAL = 4; // Rows of CURVES

  /**
   * NOTE and TEXT carry format "S" and no unit because they are free text.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "GEO_TOP", "TOP", "Top Depth", "FT", "F" },
    { "GEO_BASE", "BASE", "Base Depth", "FT", "F" },
    { "GEO_NOTE", "NOTE", "Short Note", "", "S" },
    { "GEO_TEXT", "TEXT", "Remark", "", "S" },
  };
}
