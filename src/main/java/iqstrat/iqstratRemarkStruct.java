package iqstrat;

/**
 * One geologist report remark over a depth range: a value for each iqstratRemarkStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class iqstratRemarkStruct
{
  /**
   * The same null value as the other section structs; a depth still holding it was not given.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  public double depthStart     = dNULL; // Top Depth (FT)
  public double depthEnd       = dNULL; // Base Depth (FT)
  public String sNote          = ""; // Short Note
  public String sText          = ""; // Remark

  public iqstratRemarkStruct() { }

  public void delete()
  {
    // The texts become null, so a deleted remark must not be read again.
    sNote = null;
    sText = null;
  }
}
