package dst;

/**
 * One drill stem test: a value for each dstStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class dstStruct
{
  /**
   * Number fields start at this value, so a value not given is told apart from a real 0.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  public String sTest          = ""; // Test Number
  public double depthStart     = dNULL; // Top of Tested Interval (FT)
  public double depthEnd       = dNULL; // Base of Tested Interval (FT)
  public String sDate          = ""; // Date of Test
  public double dIHP           = dNULL; // Initial Hydrostatic Pressure (PSI)
  public double dIFP           = dNULL; // Initial Flow Pressure (PSI)
  public double dISIP          = dNULL; // Initial Shut-In Pressure (PSI)
  public double dFFP           = dNULL; // Final Flow Pressure (PSI)
  public double dFSIP          = dNULL; // Final Shut-In Pressure (PSI)
  public String sRecovery      = ""; // Recovery

  public dstStruct() { }

  /**
   * Only the strings are dropped; the numbers keep their values.
   */
  public void delete()
  {
    sTest = null;
    sDate = null;
    sRecovery = null;
  }
}
