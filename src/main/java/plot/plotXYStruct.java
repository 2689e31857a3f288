package plot;

/**
 * The data and settings of an X-Y plot: size, points (dX, dY, one symbol each), legend,
 * titles and the two axes (log or linear, range, grid step, log cycles).
 */

public class plotXYStruct
{
  public int iWidth  = 0; // Plot size in pixels, 0 = the plot's default
  public int iHeight = 0;

  // Data points
  public int                iRows     = 0;
  public double[]           dX        = null;
  public double[]           dY        = null;
  public plotSymbolStruct[] stSymbols = null; // One per point

  // Legend
  public boolean            bLegend   = false;
  public int                iLegend   = 0;
  public plotSymbolStruct[] stLegend  = null;
  public String             sLegTitle = "";
  public String             sLegRange = "";

  // Titles
  public String sTitle1 = "";
  public String sTitle2 = "";
  public String sTitle3 = "";

  // X axis: 0 = linear, 1 = log
  public String sXAxis      = "";
  public int    iXLog       = 0;
  public double dXMaximum   = 1.0;
  public double dXMinimum   = 0.0;
  public double dXIncrement = 0.1;
  /**
   * Number of log decades the axis spans; pfPlotFrame sets 4 for 0.1 to 1000.
   */
  public int    iXCycles    = 1;

  // Y axis: 0 = linear, 1 = log
  public String sYAxis      = "";
  public int    iYLog       = 0;
  public double dYMaximum   = 1.0;
  public double dYMinimum   = 0.0;
  public double dYIncrement = 0.1;
  public int    iYCycles    = 1;

  /**
   * Only arrays and strings are nulled; counts, ranges and log flags keep their values.
   */
  public void delete()
  {
    dX = null;
    dY = null;
    stSymbols = null;
    stLegend = null;
    sLegTitle = null;
    sLegRange = null;
    sTitle1 = null;
    sTitle2 = null;
    sTitle3 = null;
    sXAxis = null;
    sYAxis = null;
  }
}
