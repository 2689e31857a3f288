package pf.math;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;

/**
 * pfMath - the curves of a flow unit that come from the LAS file: the gamma
 * ray, and the apparent matrix values computed from the log curves and the
 * unit's porosity:
 * <br> RHOmaa = (RHOB - PHI * RHOf) / (1 - PHI)
 * <br> DTmaa  = (DT - PHI * DTf) / (1 - PHI)
 * <br> Umaa   = (PE * RHOe - PHI * Uf) / (1 - PHI), RHOe = (RHOB + 0.1883) / 1.0704
 * <br> A curve the file does not hold gives zeros; a row where a value is
 * missing gives the LAS null value.
 */
public class pfMath
{
  /* Pore fluid (iMethod) */
  public static final int _FRESH = 0;  // Fresh water
  public static final int _SALT  = 1;  // Salt water

  /** Fluid bulk density (gm/cc), by iMethod */
  public static final double RHOF[] = { 1.0, 1.1 };
  /** Fluid transit time (usec/ft), by iMethod */
  public static final double DTF[]  = { 189.0, 185.0 };
  /** Fluid volumetric photoelectric absorption (barns/cc), by iMethod */
  public static final double UF[]   = { 0.398, 0.850 };

  /**
   * The gamma ray of the LAS depths from depthStart to depthEnd (the unit's rows): from the
   * first LAS depth at or below depthStart (and not above the log's top), in steps of depthStep.
   */
  public static double[] getGR(double depthStart, double depthEnd,
                               double depthStep, lasFileDataStruct stLAS)
  {
    // Only the step's size is used, so a negative LAS step works the same.
    double   dStep = Math.abs(depthStep);
    // The log's top is the shallower of its first and last depth, so the curve may run in either
    // direction.
    double   dTop  = ((stLAS.iRows > 0) && (stLAS.depths != null))
                     ? Math.min(stLAS.depths[0], stLAS.depths[stLAS.iRows-1]) : depthStart;
    // Moves depthStart down onto the LAS depth grid, never above dTop. Example: dTop 3000, step
    // 0.5 and depthStart 3010.2 give 3010.5.
    depthStart = dTop + Math.max(0.0, Math.ceil((depthStart - dTop) / dStep - 1.0e-6)) * dStep;
    // Counts grid rows through depthEnd inclusive, with 1.0e-6 keeping an exact end from being
    // lost to rounding. Example: 3010.5 to 3020.0 at 0.5 gives 20 rows. A negative count makes the
    // allocation throw.
    int      iRows = 1 + (int) Math.floor((depthEnd - depthStart) / dStep + 1.0e-6);
    double[] data  = new double[iRows];

    // Without a GR curve every row stays 0.0, not the null value.
    if (stLAS.checkData(lasPlotLimitsUtility._GR))
    {
      for (int i=0; i<iRows; i++)
        data[i] = getValue(depthStart + i * dStep, depthStep,
                           lasPlotLimitsUtility._GR, stLAS);
    }

    return (data);
  }

  /** The apparent matrix grain density (gm/cc) of each row. */
  public static double[] computeRhomaa(double depthStart, double depthEnd,
                                       double depthStep, int iMethod,
                                       double[] depth, double[] PHIt,
                                       lasFileDataStruct stLAS)
  {
    // One value per depth; all 0.0 when the file has no RHOB, and the null value on rows where
    // RHOB is missing.
    double[] data = new double[depth.length];
    double   dRHOB = 0.0;

    if (stLAS.checkData(lasPlotLimitsUtility._RHOB))
    {
      for (int i=0; i<depth.length; i++)
      {
        dRHOB   = getValue(depth[i], depthStep, lasPlotLimitsUtility._RHOB, stLAS);
        data[i] = stLAS.dNull;
        // PHIt of 1 or more would divide by zero or flip the sign, so such rows keep the null
        // value. Example: RHOB 2.40, PHIt 0.10, fresh water: (2.40 - 0.10) / 0.90 = 2.556.
        if ((dRHOB != stLAS.dNull) && (PHIt[i] < 1.0))
          data[i] = (dRHOB - PHIt[i] * RHOF[iMethod]) / (1.0 - PHIt[i]);
      }
    }

    return (data);
  }

  /** The apparent matrix transit time (usec/ft) of each row. */
  public static double[] computeDTmaa(double depthStart, double depthEnd,
                                      double depthStep, int iMethod,
                                      double[] depth, double[] PHIt,
                                      lasFileDataStruct stLAS)
  {
    double[] data = new double[depth.length];
    double   dDT  = 0.0;

    if (stLAS.checkData(lasPlotLimitsUtility._DT))
    {
      for (int i=0; i<depth.length; i++)
      {
        dDT     = getValue(depth[i], depthStep, lasPlotLimitsUtility._DT, stLAS);
        data[i] = stLAS.dNull;
        // Example: DT 70, PHIt 0.10, fresh water: (70 - 18.9) / 0.90 = 56.78.
        if ((dDT != stLAS.dNull) && (PHIt[i] < 1.0))
          data[i] = (dDT - PHIt[i] * DTF[iMethod]) / (1.0 - PHIt[i]);
      }
    }

    return (data);
  }

  /** The apparent matrix volumetric photoelectric absorption (barns/cc) of each row. */
  public static double[] computeUmaa(double depthStart, double depthEnd,
                                     double depthStep, int iMethod,
                                     double[] depth, double[] PHIt,
                                     lasFileDataStruct stLAS)
  {
    double[] data  = new double[depth.length];
    double   dRHOB = 0.0;
    double   dPE   = 0.0;
    double   dRHOe = 0.0;

    // Both curves are needed; when either is absent every row stays 0.0.
    if (stLAS.checkData(lasPlotLimitsUtility._RHOB) &&
        stLAS.checkData(lasPlotLimitsUtility._PE))
    {
      for (int i=0; i<depth.length; i++)
      {
        dRHOB   = getValue(depth[i], depthStep, lasPlotLimitsUtility._RHOB, stLAS);
        dPE     = getValue(depth[i], depthStep, lasPlotLimitsUtility._PE,   stLAS);
        data[i] = stLAS.dNull;
        if ((dRHOB != stLAS.dNull) && (dPE != stLAS.dNull) && (PHIt[i] < 1.0))
        {
          // Electron density from bulk density. Example: RHOB 2.40 gives 2.5883 / 1.0704 = 2.418;
          // with PE 3.0 and PHIt 0.10 in fresh water, Umaa = (7.254 - 0.0398) / 0.90 = 8.02.
          dRHOe   = (dRHOB + 0.1883) / 1.0704;
          data[i] = (dPE * dRHOe - PHIt[i] * UF[iMethod]) / (1.0 - PHIt[i]);
        }
      }
    }

    return (data);
  }

  /**
   * The value of a curve at the LAS depth nearest to dDepth, or the null
   * value when no LAS depth lies within half a step of it.
   */
  private static double getValue(double dDepth, double depthStep, int iCurve,
                                 lasFileDataStruct stLAS)
  {
    double dValue = stLAS.dNull;
    // The extra 1.0e-6 lets a depth exactly half a step away still match.
    double dDiff  = Math.abs(depthStep) / 2.0 + 1.0e-6;

    // Scans every LAS row on each call, so a unit of n rows costs n times iRows comparisons.
    for (int i=0; i<stLAS.iRows; i++)
    {
      // Each match narrows dDiff, so the nearest depth wins; because the test is <=, a later row
      // at equal distance replaces an earlier one.
      if (Math.abs(stLAS.depths[i] - dDepth) <= dDiff)
      {
        dDiff  = Math.abs(stLAS.depths[i] - dDepth);
        dValue = stLAS.dCurves[iCurve][i];
      }
    }

    return (dValue);
  }
}
