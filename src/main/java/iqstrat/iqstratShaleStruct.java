package iqstrat;

/**
 * The shale limits of one depth range: a value for each iqstratShaleStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class iqstratShaleStruct
{
  /**
   * The same -999.25 as the other section structs. Any limit still holding it was not given for
   * this depth range.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  /**
   * Each struct covers one depth range; a well with several ranges has several entries in
   * iqstratShaleListStruct.
   */
  public double depthStart     = dNULL; // Top Depth (FT)
  public double depthEnd       = dNULL; // Base Depth (FT)
  public double dGammaClean    = dNULL; // Gamma Ray of Clean Rock (API)
  public double dGammaShale    = dNULL; // Gamma Ray of Shale (API)
  public double dGammaHot      = dNULL; // Gamma Ray of Hot Shale (API)
  public double dSPClean       = dNULL; // SP of Clean Rock (MV)
  public double dSPShale       = dNULL; // SP of Shale (MV)

  public iqstratShaleStruct() { }

  public void delete()
  {
  }
}
