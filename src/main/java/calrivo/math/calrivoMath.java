package calrivo.math;

import java.util.Map;
import java.util.TreeMap;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoDataStruct;
import calrivo.calrivoStandardTools;

/**
 * calrivoMath - CalriVo computations of a flow unit: the units of the porosity constants, the
 * least-squares line of the observed M against PHI, the well's curves from its flow units, and
 * a flow unit cut from the well's curves between a top and a base.
 */
public class calrivoMath
{
  /**
   * Units of the matrix and fluid constants (calrivoDataStruct.dGrain, dFluid),
   * indexed by the porosity method iPHIt: 0 the bulk density curve (RHOB),
   * 1 a porosity curve taken as it is (no constants), 2 the sonic curve (DT).
   */
  public static final String[] UNITS = { "gm/cc", "", "usec/ft" };

  /**
   * The least-squares line y = m * x + b through the points (x[i], y[i]), i below iRows, that
   * are not dNull. Returns {m, b}; with fewer than two points, or all x alike, m = 0 and b is
   * the mean y (0 with no points).
   */
  public static double[] getLeastSquares(double x[], double y[], int iRows, double dNull)
  {
    double dSx  = 0.0;
    double dSy  = 0.0;
    double dSxx = 0.0;
    double dSxy = 0.0;
    int    n    = 0;
    double dM   = 0.0;
    double dB   = 0.0;

    if ((x != null) && (y != null))
    {
      // Stops at the shortest of iRows, x and y, so arrays of unequal length are never read past
      // their end.
      for (int i=0; i<iRows && i<x.length && i<y.length; i++)
      {
        // A point is skipped when either value is the null marker; the exact comparison works
        // because missing values are stored as that exact number.
        if ((x[i] != dNull) && (y[i] != dNull))
        {
          dSx  += x[i];
          dSy  += y[i];
          dSxx += x[i] * x[i];
          dSxy += x[i] * y[i];
          n++;
        }
      }
    }

    if (n > 0)
    {
      double dDenom = n * dSxx - dSx * dSx;
      // When all x are alike the denominator is zero or round-off. The tolerance is relative to n
      // * dSxx, so scaled data is judged alike. Example: x = {0.1, 0.1} gives 2 * 0.02 - 0.04 = 0,
      // so m = 0 and b = mean y.
      if ((n > 1) && (Math.abs(dDenom) > 1.0e-12 * Math.max(1.0, n * dSxx)))
      {
        // Example: points (0,1) and (1,3): n = 2, dSx = 1, dSy = 4, dSxx = 1, dSxy = 3, dDenom =
        // 1, m = (6 - 4) / 1 = 2, b = (4 - 2) / 2 = 1.
        dM = (n * dSxy - dSx * dSy) / dDenom;
        dB = (dSy - dM * dSx) / n;
      }
      else
        dB = dSy / n;
    }

    return (new double[] { dM, dB });
  }

  /**
   * The well's curves: the rows of every flow unit by depth, each depth once, in depth order; a
   * curve's value at a depth is that of the first unit that has the curve there, dNull where no
   * unit has it. Null when the units have no rows.
   */
  public static calrivoDataStruct getWell(calrivoDataListStruct stList, double dNull)
  {
    calrivoDataStruct stWell = null;
    TreeMap<Double, double[]> rows = new TreeMap<Double, double[]>();
    // Marks each curve that any unit carries, so the well gets arrays only for those; the others
    // stay null.
    boolean bCurve[] = new boolean[calrivoStandardTools.TOTAL];

    if (stList == null) return (null);

    for (int i=0; i<stList.iCount; i++)
    {
      calrivoDataStruct st = stList.stItem[i];
      if ((st == null) || (st.depth == null)) continue;
      for (int j=0; j<st.iRows; j++)
      {
        // The TreeMap keeps the depths sorted and merges rows of different units at the same
        // depth; depths merge only when exactly equal.
        double row[] = rows.get(st.depth[j]);
        if (row == null)
        {
          row = new double[calrivoStandardTools.TOTAL];
          java.util.Arrays.fill(row, dNull);
          rows.put(st.depth[j], row);
        }
        for (int k=0; k<calrivoStandardTools.TOTAL; k++)
        {
          double data[] = st.getData(k);
          // A later unit fills only a value still at dNull, so the first unit with a real value at
          // a depth wins. data[j] requires each curve array to hold at least iRows values.
          if ((data != null) && (row[k] == dNull)) { bCurve[k] = true; row[k] = data[j]; }
        }
      }
    }

    if (rows.size() == 0) return (null);

    stWell = new calrivoDataStruct();
    // Parameters come from the first non-null unit, even when its rows added nothing.
    for (int i=0; i<stList.iCount; i++)       // the parameters of the first unit
    {
      if (stList.stItem[i] != null) { copyParameters(stList.stItem[i], stWell); break; }
    }
    stWell.sZone = "";
    stWell.iRows = rows.size();
    stWell.depth = new double[stWell.iRows];
    for (int k=0; k<calrivoStandardTools.TOTAL; k++)
      if (bCurve[k]) stWell.setData(k, new double[stWell.iRows]);

    int j = 0;
    for (Map.Entry<Double, double[]> e : rows.entrySet())
    {
      stWell.depth[j] = e.getKey();
      for (int k=0; k<calrivoStandardTools.TOTAL; k++)
        if (bCurve[k]) stWell.getData(k)[j] = e.getValue()[k];
      j++;
    }
    // rows is not empty here (checked above), so depth[0] and depth[iRows-1] exist.
    stWell.depthStart = stWell.depth[0];
    stWell.depthEnd   = stWell.depth[stWell.iRows-1];

    return (stWell);
  }

  /** Copies the analysis parameters (not the zone, M, Mp or the rows) of stFrom into stTo. */
  private static void copyParameters(calrivoDataStruct stFrom, calrivoDataStruct stTo)
  {
    stTo.iRt   = stFrom.iRt;   stTo.iVsh  = stFrom.iVsh;   stTo.iPHIt   = stFrom.iPHIt;
    stTo.iPHI1 = stFrom.iPHI1; stTo.iPHI2 = stFrom.iPHI2; stTo.iPHIVsh = stFrom.iPHIVsh;
    stTo.dClean = stFrom.dClean;  stTo.dShale = stFrom.dShale;
    stTo.dGrain = stFrom.dGrain;  stTo.dFluid = stFrom.dFluid;
    stTo.dPHIShale1 = stFrom.dPHIShale1;  stTo.dPHIShale2 = stFrom.dPHIShale2;
    stTo.A = stFrom.A;  stTo.N = stFrom.N;  stTo.Rw = stFrom.Rw;
    stTo.P = stFrom.P;  stTo.Q = stFrom.Q;  stTo.R  = stFrom.R;
  }

  /**
   * A flow unit sZone from dTop to dBase: the well's rows inside it (both ends included), the
   * well's parameters, and Mp and M fitted to the observed M (MO) against PHIT; the computed M
   * (MC) of each row is then Mp * PHIT + M. stWell may be null (a unit with no rows).
   */
  public static calrivoDataStruct getFlowUnit(calrivoDataStruct stWell, String sZone,
                                              double dTop, double dBase, double dNull)
  {
    calrivoDataStruct st = new calrivoDataStruct();
    // sZone must not be null; new String(null) throws NullPointerException.
    st.sZone      = new String(sZone);
    st.depthStart = dTop;
    st.depthEnd   = dBase;

    // Without well rows the unit keeps its default parameters and no fit is made.
    if ((stWell == null) || (stWell.depth == null)) return (st);

    copyParameters(stWell, st);

    int iFirst = -1;
    // The block copy from iFirst requires stWell.depth to be ascending, as getWell builds it, so
    // the rows inside dTop..dBase are consecutive.
    for (int i=0; i<stWell.iRows; i++)
    {
      if ((stWell.depth[i] >= dTop) && (stWell.depth[i] <= dBase))
      {
        if (iFirst < 0) iFirst = i;
        st.iRows++;
      }
    }

    if (st.iRows > 0)
    {
      st.depth = new double[st.iRows];
      System.arraycopy(stWell.depth, iFirst, st.depth, 0, st.iRows);
      for (int k=0; k<calrivoStandardTools.TOTAL; k++)
      {
        double data[] = stWell.getData(k);
        if (data != null)
        {
          double unit[] = new double[st.iRows];
          System.arraycopy(data, iFirst, unit, 0, st.iRows);
          st.setData(k, unit);
        }
      }
    }

    // Null curves or rows with no valid pairs give Mp = 0 and M = the mean MO (0 when there are no
    // pairs).
    double dFit[] = getLeastSquares(st.PHIt, st.Mo, st.iRows, dNull);
    st.Mp = dFit[0];
    st.M  = dFit[1];

    if ((st.PHIt != null) && (st.iRows > 0))
    {
      st.Mc = new double[st.iRows];
      for (int i=0; i<st.iRows; i++)
        st.Mc[i] = (st.PHIt[i] == dNull) ? dNull : st.Mp * st.PHIt[i] + st.M;
    }

    return (st);
  }
}
