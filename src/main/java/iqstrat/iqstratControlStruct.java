package iqstrat;

/**
 * The profile control of a well: a value for each iqstratControlStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class iqstratControlStruct
{
  /**
   * The same -999.25 that lasFileDataStruct.dNull starts with. A field still holding it was not
   * given.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  /**
   * The fields follow the CURVES row order: _STRT, _STOP, _SCALE.
   */
  public double depthStart     = dNULL; // Start Depth of the Profile (FT)
  public double depthEnd       = dNULL; // End Depth of the Profile (FT)
  public double dScale         = dNULL; // Profile Scale (Feet per 100 Pixels)

  public iqstratControlStruct() { }

  public void delete()
  {
  }
}
