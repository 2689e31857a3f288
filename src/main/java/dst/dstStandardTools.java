package dst;

/**
 * The standard drill stem test columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in dst.dstStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class dstStandardTools
{
  public static final int _DSTN = 0; // Test Number
  public static final int _TOP  = 1; // Top of Tested Interval
  public static final int _BASE = 2; // Base of Tested Interval
  public static final int _DATE = 3; // Date of Test
  public static final int _IHP  = 4; // Initial Hydrostatic Pressure
  public static final int _IFP  = 5; // Initial Flow Pressure
  public static final int _ISIP = 6; // Initial Shut-In Pressure
  public static final int _FFP  = 7; // Final Flow Pressure
  public static final int _FSIP = 8; // Final Shut-In Pressure
  public static final int _REC  = 9; // Recovery

  /**
   * TOTAL must equal the rows of CURVES. The row constants must run 0 to TOTAL-1 in the order of
   * CURVES, since they index it.
   */
  public static final int TOTAL = 10; // Rows of CURVES

  /**
   * "S" rows map to the String fields of dstStruct and "F" rows to its doubles, which hold
   * dstStruct.dNULL when not given.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "DST_DSTN", "DSTN", "Test Number", "", "S" },
    { "DST_TOP", "TOP", "Top of Tested Interval", "FT", "F" },
    { "DST_BASE", "BASE", "Base of Tested Interval", "FT", "F" },
    { "DST_DATE", "DATE", "Date of Test", "", "S" },
    { "DST_IHP", "IHP", "Initial Hydrostatic Pressure", "PSI", "F" },
    { "DST_IFP", "IFP", "Initial Flow Pressure", "PSI", "F" },
    { "DST_ISIP", "ISIP", "Initial Shut-In Pressure", "PSI", "F" },
    { "DST_FFP", "FFP", "Final Flow Pressure", "PSI", "F" },
    { "DST_FSIP", "FSIP", "Final Shut-In Pressure", "PSI", "F" },
    { "DST_REC", "REC", "Recovery", "", "S" },
  };
}
