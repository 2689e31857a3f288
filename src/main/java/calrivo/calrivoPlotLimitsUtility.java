package calrivo;

import cmn.cmnString;

/**
 * calrivoPlotLimitsUtility - builds and edits the plot limits table of the 22 CalriVo curves
 * (calrivoStandardTools.CURVES rows): ROWS x COLUMNS, with the minimum, the maximum, the group
 * (rows of one group share their limits, -1 = no group) and DATA (-1 = hide the row).
 */
public class calrivoPlotLimitsUtility
{
  /**
   * There is one limits row per CalriVo curve, so the table grows with calrivoStandardTools.TOTAL.
   */
  public static final int ROWS    = calrivoStandardTools.TOTAL;

  public static final int MINIMUM = 0;
  public static final int MAXIMUM = 1;
  public static final int GROUP   = 2;
  public static final int DATA    = 3;  // '-1' = NOT shown, '1' = shown
  public static final int COLUMNS = 4;

  /** The default limits of every curve (CURVES columns 4 and 5), each row shown, with its group. */
  public static double[][] initialize()
  {
    double dLimits[][] = new double[ROWS][COLUMNS];

    for (int i=0; i<ROWS; i++)
    {
      // Columns 4 and 5 are calrivoStandardTools._MINIMUM and _MAXIMUM.
      dLimits[i][MINIMUM] = cmnString.stringToDouble(calrivoStandardTools.CURVES[i][4]);
      dLimits[i][MAXIMUM] = cmnString.stringToDouble(calrivoStandardTools.CURVES[i][5]);
      dLimits[i][DATA]    = 1;
      dLimits[i][GROUP]   = -1;

      // curves sharing a group share their limits
      switch (i)
      {
        case calrivoStandardTools._RT:     // resistivities
        case calrivoStandardTools._RO:
          // A group id is the CURVES row of one of its members. For example, Rt and Ro both hold 3
          // (_RT).
          dLimits[i][GROUP] = calrivoStandardTools._RT;
          break;
        case calrivoStandardTools._PHIT:   // porosities drawn against PHIT and the fluid fill
        case calrivoStandardTools._PHIS:
        case calrivoStandardTools._BVW:
        case calrivoStandardTools._PHIE:
        case calrivoStandardTools._PHIR:
        case calrivoStandardTools._NPHI:
        case calrivoStandardTools._PHID:
          dLimits[i][GROUP] = calrivoStandardTools._PHIT;
          break;
        case calrivoStandardTools._SW:     // saturations
        case calrivoStandardTools._SWM:
          dLimits[i][GROUP] = calrivoStandardTools._SW;
          break;
        case calrivoStandardTools._MO:     // cementation exponents
        case calrivoStandardTools._MC:
          dLimits[i][GROUP] = calrivoStandardTools._MO;
          break;
      }
    }

    return (dLimits);
  }

  /** Returns a new ROWS x COLUMNS copy, or null for null input. */
  public static double[][] copy(double dMinMax[][])
  {
    double dLimits[][] = null;

    if (dMinMax != null)
    {
      // The input needs at least ROWS x COLUMNS entries; any extra rows or columns are dropped.
      dLimits = new double[ROWS][COLUMNS];
      for (int i=0; i<ROWS; i++)
        for (int j=0; j<COLUMNS; j++)
          dLimits[i][j] = dMinMax[i][j];
    }

    return (dLimits);
  }

  /**
   * Sets the minimum and maximum of every row of group dGroup, in place, and returns the same
   * array. A group of -1 (no group) changes nothing.
   */
  public static double[][] setByGroup(double dGroup, double dMin, double dMax, double dLimits[][])
  {
    if (dLimits != null)
    {
      for (int i=0; i<ROWS; i++)
      {
        // Exact double comparison works because group ids are whole row numbers. Rows with group
        // -1 never match.
        if ((dGroup == dLimits[i][GROUP]) && (dLimits[i][GROUP] > -1))
        {
          dLimits[i][MINIMUM] = dMin;
          dLimits[i][MAXIMUM] = dMax;
        }
      }
    }

    return (dLimits);
  }
}
