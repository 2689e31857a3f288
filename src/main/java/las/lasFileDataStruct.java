package las;

import las3.las3Struct;

/**
 * A loaded LAS file: where it came from, its header values, its depths and the curves of the
 * standard tools (one row of lasStandardTools.LAS_TOOLS each, indexed by the row constants of
 * lasPlotLimitsUtility), and the range of the curves the plot limits use.
 */
public class lasFileDataStruct
{
  // Where the file came from
  public String sReadMethod = "FILE"; // "URL" or "FILE"
  /**
   * Paired with sReadMethod: a directory for "FILE", a URL base for "URL".
   */
  public String sDirectory  = "";     // Directory or URL base
  public String sFilename   = "";     // File name
  public String sVersion    = "";     // LAS version

  // ~Well header
  public double depthStart = 0.0;     // STRT, then the first depth of the data
  public double depthEnd   = 0.0;     // STOP, then the last depth of the data
  public double depthStep  = 0.0;     // STEP, then the step of the data
  /**
   * Curve values equal to this mark missing samples, so it must match the file's NULL before the
   * data is read.
   */
  public double dNull      = -999.25; // NULL

  // ~Log parameters (las3Parameters.LOG_PARAMETERS)
  public String sPDAT = "";   public double dAPD = 0.0;
  public String sDREF = "";   public double dElevation = 0.0;
  public double dTLD  = 0.0;  public double dTDD = 0.0;
  public double dCSGL = 0.0;  public String sCSGL = "";
  public double dCSGD = 0.0;  public String sCSGD = "";
  public double dCSGS = 0.0;  public String sCSGS = "";
  public double dCSGW = 0.0;  public String sCSGW = "";
  public double dBS   = 0.0;  public String sBS   = "";
  public String sMUD  = "";   public String sMUDS = "";
  public double dMUDD = 0.0;  public String sMUDD = "";
  public double dMUDV = 0.0;  public String sMUDV = "";
  public double dFL   = 0.0;  public String sFL   = "";
  public double dPH   = 0.0;
  public double dRM   = 0.0;  public String sRM   = "";
  public double dRMT  = 0.0;  public String sRMT  = "";
  public double dRMF  = 0.0;  public String sRMF  = "";
  public double dRMFT = 0.0;  public String sRMFT = "";
  public double dRMC  = 0.0;  public String sRMC  = "";
  public double dRMCT = 0.0;  public String sRMCT = "";
  public double dTMAX = 0.0;  public String sTMAX = "";
  public String sTIMC = "";   public String sTIML = "";
  public String sUNIT = "";   public String sBASE = "";
  public String sENG  = "";   public String sWIT  = "";

  // Log parameter rows: MNEMONIC, UNIT, VALUE, DESCRIPTION, FORMAT, ASSOCIATION
  public int        iParamRows = 0;
  /**
   * The size of sParams is iParamRows by iParamCols; both stay 0 while sParams is null.
   */
  public int        iParamCols = 0;
  public String[][] sParams    = null;

  // The sections of the file without their data (kept to write the file back)
  public las3Struct[] stLAS3 = null;

  // Colorlith shown by default
  public int iColorlithDefault = 0;

  // Data
  public int        iRows   = 0;    // Number of depths
  /**
   * Holds iRows entries, one for each row of every non-null dCurves row.
   */
  public double[]   depths  = null; // Depths
  public int[]      iColumn = null; // Column of the file for each standard tool row, -1 = absent
  public double[][] dCurves = null; // Values of each standard tool row ([row][iRows]), null = absent

  // Columns of the curves the colorlith plots use (-1 = absent)
  public int iGR   = -1;
  /**
   * Copies of the iColumn entries for these curves, set by lasFileDataUtility.findCurves. They go
   * stale if iColumn is changed without calling it again.
   */
  public int iNPHI = -1;
  public int iRHOB = -1;
  public int iPE   = -1;
  public int iTh   = -1;
  public int iU    = -1;
  public int iK    = -1;

  // Range of the curves whose plot limits come from the file
  public double dSPMin       = 0.0, dSPMax       = 0.0;
  public double dRhoMin      = 0.0, dRhoMax      = 0.0;
  public double dPHIMin      = 0.0, dPHIMax      = 0.0; // DPHI, NPHI and SPHI together
  public double dGRNMinP     = 0.0, dGRNMaxP     = 0.0;
  public double dNEUTMinP    = 0.0, dNEUTMaxP    = 0.0;
  public double dTEMPMin     = 0.0, dTEMPMax     = 0.0;
  public double dLIN_1Min    = 0.0, dLIN_1Max    = 0.0;
  public double dLIN_2Min    = 0.0, dLIN_2Max    = 0.0;
  public double dLIN_3Min    = 0.0, dLIN_3Max    = 0.0;
  public double dLIN_4Min    = 0.0, dLIN_4Max    = 0.0;
  public double dLOG_1Min    = 0.0, dLOG_1Max    = 0.0;
  public double dLOG_2Min    = 0.0, dLOG_2Max    = 0.0;
  public double dLOG_3Min    = 0.0, dLOG_3Max    = 0.0;
  public double dLOG_4Min    = 0.0, dLOG_4Max    = 0.0;
  public double dRXRTMin     = 0.0, dRXRTMax     = 0.0;
  public double dTEMPDIFFMin = 0.0, dTEMPDIFFMax = 0.0;

  public lasFileDataStruct()
  {
    // Both arrays get one slot per standard tool. Every column starts at -1 and every curve row at
    // null, so a new struct has no curve mapped.
    iColumn = new int[lasStandardTools.TOTAL];
    dCurves = new double[lasStandardTools.TOTAL][];
    for (int i = 0; i < lasStandardTools.TOTAL; i++)
      iColumn[i] = -1;
  }

  /** True when the curve of standard tool row iTool holds data. */
  public boolean checkData(int iTool)
  {
    // Any index can be passed, including the -1 of an absent column. A file with no depths reports
    // no data even when a curve array exists.
    return (iTool > -1 && iTool < lasStandardTools.TOTAL &&
            dCurves != null && dCurves[iTool] != null && iRows > 0);
  }

  public void delete()
  {
    sReadMethod = null; sDirectory = null; sFilename = null; sVersion = null;
    sParams = null;
    // Each section is deleted before the array reference is dropped.
    if (stLAS3 != null)
    {
      for (int i = 0; i < stLAS3.length; i++)
      {
        if (stLAS3[i] != null) stLAS3[i].delete();
        stLAS3[i] = null;
      }
    }
    stLAS3  = null;
    depths  = null;
    iColumn = null;
    // After delete, dCurves is null, so checkData returns false for every row.
    dCurves = null;
    iRows   = 0;
  }
}
