package iqstrat;

/**
 * The standard shale (gamma ray and SP limits) columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in iqstrat.iqstratShaleStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class iqstratShaleStandardTools
{
  /**
   * The row constants follow the field order of iqstratShaleStruct. The three gamma ray limits
   * come before the two SP limits in both.
   */
  public static final int _TOP   = 0; // Top Depth
  public static final int _BASE  = 1; // Base Depth
  public static final int _GRCLN = 2; // Gamma Ray of Clean Rock
  public static final int _GRSH  = 3; // Gamma Ray of Shale
  public static final int _GRHOT = 4; // Gamma Ray of Hot Shale
  public static final int _SPCLN = 5; // SP of Clean Rock
  public static final int _SPSH  = 6; // SP of Shale

  /**
   * Must equal CURVES.length; change it whenever a row is added or removed.
   */
  public static final int TOTAL = 7; // Rows of CURVES

  /**
   * Gamma ray rows are in API units and SP rows in MV. Every row is a number (format "F"), so no
   * text field exists in iqstratShaleStruct.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "SHALE_TOP", "TOP", "Top Depth", "FT", "F" },
    { "SHALE_BASE", "BASE", "Base Depth", "FT", "F" },
    { "SHALE_GRCLN", "GRCLN", "Gamma Ray of Clean Rock", "API", "F" },
    { "SHALE_GRSH", "GRSH", "Gamma Ray of Shale", "API", "F" },
    { "SHALE_GRHOT", "GRHOT", "Gamma Ray of Hot Shale", "API", "F" },
    { "SHALE_SPCLN", "SPCLN", "SP of Clean Rock", "MV", "F" },
    { "SHALE_SPSH", "SPSH", "SP of Shale", "MV", "F" },
  };
}
