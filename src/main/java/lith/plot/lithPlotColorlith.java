package lith.plot;

import iqstrat.iqstratTracksStruct;

import java.awt.Color;
import java.awt.Graphics;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;

/**
 * A colorlith track: a strip whose colour at each depth mixes three log curves, one on each of
 * the red, green and blue channels, each scaled between its smallest and largest value in the
 * file. Modes: 29 = NPHI, RHOB, PE; 30 = GR, NPHI, RHOB; 18 = Th, U, K (spectral gamma ray).
 * Drawn below the plot titles (PLOT_TITLES pixels), with the depth scale of the other tracks.
 */
public class lithPlotColorlith
{
  /**
   * Any mode other than these three makes getCurves return null, and then draw does nothing.
   */
  private static final int _NPHI_RHOB_PE  = 29;
  private static final int _GR_NPHI_RHOB  = 30;
  private static final int _TH_U_K        = 18;

  private static final int PLOT_TITLES = 100;

  private int    iDataType  = 0;   // 1 = depth axis upside down
  private double depthStart = 0.0;
  private double depthEnd   = 0.0;
  private int    iScale     = 0;
  private int    iLogHeight = 0;

  private lasFileDataStruct stLAS = null;

  public lithPlotColorlith(int iDataType, double depthStart, double depthEnd, int iScale)
  {
    this.iDataType = iDataType;
    // The depths are set only through setPlotHeight, which also sizes the strip from them.
    setPlotHeight(iScale, depthEnd, depthStart);
  }

  public void close()
  {
    stLAS = null;
  }

  public void setLASFileData(lasFileDataStruct stLAS)
  {
    this.stLAS = stLAS;
  }

  /** Pixels per depth unit are 100 / SCALE[iScale], as on the other depth tracks. */
  public void setPlotHeight(int iScale, double depthEnd, double depthStart)
  {
    this.iScale     = iScale;
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;
    // iScale must index SCALE. Example: 1000 to 1500 with SCALE[iScale] = 50 gives 100 * 500 / 50
    // = 1000 pixels.
    iLogHeight = (int) (100.0 * Math.abs(depthEnd - depthStart) /
                        iqstratTracksStruct.SCALE[iScale]);
  }

  /** The curves that feed red, green and blue in a mode, as LAS tool rows. */
  private int[] getCurves(int iMode)
  {
    switch (iMode)
    {
      case _NPHI_RHOB_PE:
        return (new int[] { lasPlotLimitsUtility._NPHI, lasPlotLimitsUtility._RHOB,
                            lasPlotLimitsUtility._PE });
      case _GR_NPHI_RHOB:
        return (new int[] { lasPlotLimitsUtility._GR, lasPlotLimitsUtility._NPHI,
                            lasPlotLimitsUtility._RHOB });
      case _TH_U_K:
        return (new int[] { lasPlotLimitsUtility._TH, lasPlotLimitsUtility._U,
                            lasPlotLimitsUtility._K });
    }
    return (null);
  }

  private int getY(double depth)
  {
    // 0 at depthStart and 1 at depthEnd. With iDataType 1 the axis is flipped.
    double dRatio = (depth - depthStart) / (depthEnd - depthStart);
    if (iDataType == 1) dRatio = 1.0 - dRatio;
    return (PLOT_TITLES + (int) (iLogHeight * dRatio));
  }

  /** Draws the strip of mode iMode from x = iXStart, iWidth pixels wide. */
  public void draw(Graphics g, int iMode, int iXStart, int iWidth)
  {
    int[]      iCurves = getCurves(iMode);
    double[][] dData   = new double[3][];
    double[]   dMin    = new double[3];
    double[]   dMax    = new double[3];
    int[]      iRGB    = new int[3];

    // Without depths or a known mode nothing is drawn, not even the frame.
    if ((stLAS == null) || (iCurves == null) || (stLAS.depths == null)) return;

    for (int c = 0; c < 3; c++)
    {
      // If any one of the three curves is missing, nothing is drawn, frame included.
      dData[c] = (stLAS.dCurves != null) ? stLAS.dCurves[iCurves[c]] : null;
      if (dData[c] == null) return;
      // The range starts inverted, so the first non-null sample sets both ends.
      dMin[c] = Double.MAX_VALUE;
      dMax[c] = -Double.MAX_VALUE;
      for (int i = 0; i < stLAS.iRows; i++)
      {
        // Null samples are skipped so that they cannot widen the range.
        if (dData[c][i] == stLAS.dNull) continue;
        dMin[c] = Math.min(dMin[c], dData[c][i]);
        dMax[c] = Math.max(dMax[c], dData[c][i]);
      }
    }

    for (int i = 0; i < stLAS.iRows - 1; i++)
    {
      int iY1 = getY(stLAS.depths[i]);
      int iY2 = getY(stLAS.depths[i + 1]);
      // Each band is clipped to the strip, since depths outside the plotted range map above or
      // below it.
      int iTop = Math.max(Math.min(iY1, iY2), PLOT_TITLES);
      int iBot = Math.min(Math.max(iY1, iY2), PLOT_TITLES + iLogHeight);
      boolean bNull = false;

      // Bands wholly outside the strip, or under one pixel tall, are skipped.
      if (iBot <= iTop) continue;

      for (int c = 0; c < 3; c++)
      {
        // Example: NPHI 0.15 on a range of 0.0 to 0.30 gives red 255 * 0.5 = 127. A flat curve
        // gives mid grey 128 on its channel.
        if (dData[c][i] == stLAS.dNull) bNull = true;
        else if (dMax[c] > dMin[c])
          iRGB[c] = (int) (255.0 * (dData[c][i] - dMin[c]) / (dMax[c] - dMin[c]));
        else
          iRGB[c] = 128;
      }

      // A null on any channel leaves the band unfilled, so the background shows through.
      if (bNull) continue;
      g.setColor(new Color(iRGB[0], iRGB[1], iRGB[2]));
      // Each band runs from sample i to sample i + 1 in the colour of sample i; the last sample
      // starts no band.
      g.fillRect(iXStart, iTop, iWidth, iBot - iTop);
    }

    g.setColor(Color.black);
    // The frame covers the whole plotted range, whatever the data cover.
    g.drawRect(iXStart, PLOT_TITLES, iWidth, iLogHeight);
  }
}
