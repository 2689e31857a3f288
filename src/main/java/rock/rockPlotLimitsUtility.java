package rock;

import cmn.cmnString;

/**
 * Builds and edits the core data plot limits table: one row per plotted ROCK_TOOLS row (ROWS x
 * COLUMNS), in ROCK_TOOLS order. MINIMUM..DATA are column indexes.
 */
public class rockPlotLimitsUtility
{
  /**
   * Only the number rows 0-44 have limits. ROCK_TOOLS columns 4 and 5 are "" for the text rows.
   */
  public static final int ROWS    = rockStandardTools.TOTAL_DATA; // 45

  public static final int MINIMUM = 0;
  public static final int MAXIMUM = 1;
  public static final int GROUP   = 2;
  /**
   * All columns are doubles. GROUP is -1 for no group, or else the ROCK_TOOLS row of the group's
   * first tool.
   */
  public static final int DATA    = 3;  //--- '-1'=NOT avail, '1'=AVAIL
  public static final int COLUMNS = 4;

  /**
   * Defaults come from ROCK_TOOLS columns 4 and 5, with DATA = -1 and no group. A row the core data
   * holds gets DATA = 1; the depth rows then take the data's depth range, the linear user curves
   * the data's minimum and maximum, and the log user curves those values widened to powers of
   * ten. A null stCore leaves every row at its defaults.
   */
  public static double[][] initialize(rockDataListStruct stCore)
  {
    double dLimits[][] = new double[ROWS][COLUMNS];
    double dMinMax[]   = null;

    for (int i = 0; i < ROWS; i++)
    {
      // TOP and BASE default to 0..0, so a depth range only exists when the data holds depths.
      dLimits[i][MINIMUM] = cmnString.stringToDouble(rockStandardTools.ROCK_TOOLS[i][4]);
      dLimits[i][MAXIMUM] = cmnString.stringToDouble(rockStandardTools.ROCK_TOOLS[i][5]);
      dLimits[i][GROUP]   = -1;
      dLimits[i][DATA]    = -1;

      if ((stCore != null) && (stCore.checkData(i)))
      {
        dLimits[i][DATA] = 1;

        switch (i)
        {
          case rockStandardTools._TOP:
          case rockStandardTools._BASE:
            // TOP and BASE share one range taken over both columns. For example, tops 1000 and
            // 1010 with bases 1002 and 1012 give 1000..1012 on both rows.
            dMinMax = getMinMax(rockStandardTools._TOP, rockStandardTools._BASE, stCore);
            dLimits[i][MINIMUM] = dMinMax[0];
            dLimits[i][MAXIMUM] = dMinMax[1];
            break;
          case rockStandardTools._LIN_1:
          case rockStandardTools._LIN_2:
          case rockStandardTools._LIN_3:
          case rockStandardTools._LIN_4:
            // The exact data minimum and maximum are used. A single value gives minimum equal to
            // maximum.
            dMinMax = getMinMax(i, i, stCore);
            dLimits[i][MINIMUM] = dMinMax[0];
            dLimits[i][MAXIMUM] = dMinMax[1];
            break;
          case rockStandardTools._LOG_1:
          case rockStandardTools._LOG_2:
          case rockStandardTools._LOG_3:
          case rockStandardTools._LOG_4:
            dMinMax = getMinMax(i, i, stCore);
            // Both ends must be positive for log10. Otherwise the 0.1..1000 defaults stay. For
            // example, 0.35..47 widens to 0.1..100, while 10..100 stays 10..100.
            if ((dMinMax[0] > 0.0) && (dMinMax[1] > 0.0))
            {
              dLimits[i][MINIMUM] = Math.pow(10, Math.floor(Math.log10(dMinMax[0])));
              dLimits[i][MAXIMUM] = Math.pow(10, Math.ceil(Math.log10(dMinMax[1])));
            }
            break;
        }
      }

      //--- Curves sharing a group share their limits
      switch (i)
      {
        // Groups are set whether or not the row holds data. Tools not listed here keep -1 and are
        // edited alone.
        case rockStandardTools._TOP:
        case rockStandardTools._BASE:
          dLimits[i][GROUP] = rockStandardTools._TOP;
          break;
        case rockStandardTools._PCORE:
        case rockStandardTools._PPLUG:
        case rockStandardTools._P800:
        case rockStandardTools._PINSI:
        case rockStandardTools._PEFF:
          dLimits[i][GROUP] = rockStandardTools._PCORE;
          break;
        case rockStandardTools._GMCC:
        case rockStandardTools._RHOD:
        case rockStandardTools._RHOW:
          dLimits[i][GROUP] = rockStandardTools._GMCC;
          break;
        case rockStandardTools._SOIL:
        case rockStandardTools._SW:
        case rockStandardTools._SGAS:
          dLimits[i][GROUP] = rockStandardTools._SOIL;
          break;
        case rockStandardTools._KMAX:
        case rockStandardTools._K90:
        case rockStandardTools._KVRT:
        case rockStandardTools._KPLG:
        case rockStandardTools._KKL:
        case rockStandardTools._KINSI:
        case rockStandardTools._KKLIN:
        case rockStandardTools._KPVRT:
          dLimits[i][GROUP] = rockStandardTools._KMAX;
          break;
        case rockStandardTools._GR:
        case rockStandardTools._CGR:
          dLimits[i][GROUP] = rockStandardTools._GR;
          break;
        case rockStandardTools._LOG_1:
        case rockStandardTools._LOG_2:
        case rockStandardTools._LOG_3:
        case rockStandardTools._LOG_4:
          dLimits[i][GROUP] = rockStandardTools._LOG_1;
          break;
      }
    }

    return (dLimits);
  }

  /** Smallest and largest value, other than dNULL, of ROCK_TOOLS rows iFirst..iLast over all rows. */
  private static double[] getMinMax(int iFirst, int iLast, rockDataListStruct stCore)
  {
    // When no value is found this returns 0.0..0.0. Where checkData passed, at least one value
    // exists.
    double dMinMax[] = { 0.0, 0.0 };
    boolean bFirst   = true;
    double dValue    = 0.0;

    for (int i = 0; i < stCore.iCount; i++)
    {
      for (int j = iFirst; j <= iLast; j++)
      {
        dValue = stCore.stItem[i].getData(j);
        if (dValue != rockDataStruct.dNULL)
        {
          if (bFirst || (dValue < dMinMax[0])) dMinMax[0] = dValue;
          if (bFirst || (dValue > dMinMax[1])) dMinMax[1] = dValue;
          bFirst = false;
        }
      }
    }

    return (dMinMax);
  }

  /**
   * Returns a new ROWS x COLUMNS array with every value copied, or null for null input.
   */
  public static double[][] copy(double dMinMax[][])
  {
    double dLimits[][] = null;

    if (dMinMax != null)
    {
      // The input must be at least ROWS x COLUMNS.
      dLimits = new double[ROWS][COLUMNS];

      for (int i = 0; i < ROWS; i++)
      {
        for (int j = 0; j < COLUMNS; j++)
        {
          dLimits[i][j] = dMinMax[i][j];
        }
      }
    }

    return (dLimits);
  }

  /**
   * Changes dGroups in place and returns the same array: every row of group dRow takes dMin and
   * dMax. A group of -1 (no group) matches nothing and changes nothing.
   */
  public static double[][] setByGroup(double dRow, double dMin, double dMax, double dGroups[][])
  {
    if (dGroups != null)
    {
      for (int i = 0; i < ROWS; i++)
      {
        // dRow is compared as a double with the stored group. For example, dRow 12 sets all eight
        // permeability rows. The array is changed in place, so callers that need the old limits
        // should copy it first.
        if ((dRow == dGroups[i][GROUP]) && (dGroups[i][GROUP] > -1))
        {
          dGroups[i][MINIMUM] = dMin;
          dGroups[i][MAXIMUM] = dMax;
        }
      }
    }

    return (dGroups);
  }
}
