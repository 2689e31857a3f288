package iqstrat;

/**
 * The standard profile control columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in iqstrat.iqstratControlStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class iqstratControlStandardTools
{
  /**
   * Each row constant is a row of CURVES, and the rows follow the field order of
   * iqstratControlStruct.
   */
  public static final int _STRT  = 0; // Start Depth of the Profile
  public static final int _STOP  = 1; // End Depth of the Profile
  public static final int _SCALE = 2; // Profile Scale (Feet per 100 Pixels)

  /**
   * Must equal CURVES.length; change it whenever a row is added or removed.
   */
  public static final int TOTAL = 3; // Rows of CURVES

  /**
   * SCALE has no unit because it is a ratio, feet per 100 pixels.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "CNTRL_STRT", "STRT", "Start Depth of the Profile", "FT", "F" },
    { "CNTRL_STOP", "STOP", "End Depth of the Profile", "FT", "F" },
    { "CNTRL_SCALE", "SCALE", "Profile Scale (Feet per 100 Pixels)", "", "F" },
  };
}
