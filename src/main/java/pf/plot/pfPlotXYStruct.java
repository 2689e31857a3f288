package pf.plot;

import plot.plotXYStruct;

/**
 * pfPlotXYStruct - the data of a Pickett or Hingle plot of one flow unit:
 * dX = Rt and dY = porosity (fraction) of the rows shown, the plot limits of
 * the eight pf curves, the unit's Archie and Wyllie-Rose parameters, its
 * porosity constants, and the curves that colour the points.
 */
public class pfPlotXYStruct extends plotXYStruct
{
  /** [curve][0 = minimum, 1 = maximum], in the pfDataStruct curve order. */
  public double[][] dLimits = null;

  /* Zone Info */
  public String sZone      = "";
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;

  /* Archie parameters */
  public double A  = 1.0;
  /**
   * A is the tortuosity factor, M the cementation exponent and N the saturation exponent;
   * buildPlot() overwrites all of these with the unit's values.
   */
  public double M  = 2.0;
  public double N  = 2.0;
  public double Rw = 0.01;

  /* Wyllie-Rose parameters */
  public double P = 8581.0;
  /**
   * Defaults only; buildPlot() copies P, Q and R from the unit.
   */
  public double Q = 4.4;
  public double R = 2.0;

  /* Porosity method (calrivoMath.UNITS index), matrix and fluid constants */
  public int    iPHIt  = -1;
  /**
   * Stays -1 until buildPlot() copies the unit's method.
   */
  public double dGrain = 0.0;
  public double dFluid = 0.0;

  /** Curve (pfDataColorsPanel.MNEMONICS index) of the red, green and blue colour; 0 = none. */
  public int[] iColor   = { 0, 0, 0 };
  /** 1 when the colour of that channel runs from the maximum to the minimum. */
  public int[] iReverse = { 0, 0, 0 };
}
