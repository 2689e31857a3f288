package zeke.plot;

import iqstrat.iqstratTracksStruct;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import las.lasFileDataStruct;
import las.lasStandardTools;

import zeke.math.zekeZoneStatStruct;

/**
 * Draws the tracks of the cluster-analysis depth plot (zekePlot): the group column (iLog = -1),
 * one coloured block per zone with its group name, and a LAS curve track, the curve in grey with
 * the zone means over it as bars in the zone's colour. The track header lies between LABELSTART
 * and PLOT_TITLES pixels; depth runs down from PLOT_TITLES at 100 / SCALE[iScale] pixels a foot.
 */
public class zekeLASPlotTrack
{
  private static final int PLOT_TITLES = zekePlot.PLOT_TITLES;
  private static final int LABELSTART  = zekePlot.LABELSTART;

  // Zone colours, taken in turn
  private static final Color[] COLORS = {
    new Color(255, 99, 71),   new Color(65, 105, 225),  new Color(50, 205, 50),
    new Color(255, 215, 0),   new Color(186, 85, 211),  new Color(0, 206, 209),
    new Color(255, 140, 0),   new Color(139, 69, 19),   new Color(255, 105, 180),
    new Color(128, 128, 0) };

  private double depthStart = 0.0;
  private double depthEnd   = 0.0;
  private int    iScale     = 0;
  private int    iLogHeight = 0;

  private int[]              iOrder = null;  // LAS tool row of each curve
  private boolean[]          bLog   = null;  // curve shown
  private lasFileDataStruct  stLAS  = null;
  private zekeZoneStatStruct stZone = null;
  private String[]           sGroup = null;  // group names, one per zone

  public zekeLASPlotTrack(double depthStart, double depthEnd, int iScale, int[] iOrder,
                          boolean[] bLog, lasFileDataStruct stLAS, zekeZoneStatStruct stZone)
  {
    this.iOrder = iOrder;
    this.bLog   = bLog;
    this.stLAS  = stLAS;
    this.stZone = stZone;
    setPlotHeight(iScale, depthEnd, depthStart);
  }

  public void close()
  {
    iOrder = null;
    bLog   = null;
    stLAS  = null;
    stZone = null;
    sGroup = null;
  }

  public void setPlotHeight(int iScale, double depthEnd, double depthStart)
  {
    this.iScale     = iScale;
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;
    // For example, 200 feet at a SCALE entry of 50 gives 400 pixels.
    iLogHeight = (int) (100.0 * Math.abs(depthEnd - depthStart) /
                        iqstratTracksStruct.SCALE[iScale]);
  }

  public void setGroup(String[] sGroup)
  {
    this.sGroup = sGroup;
  }

  private int getY(double depth)
  {
    // depthStart maps to PLOT_TITLES and depthEnd to PLOT_TITLES + iLogHeight. With a 400-pixel
    // height over 200 feet, a depth 50 feet down maps 100 pixels below the titles.
    return (PLOT_TITLES + (int) (iLogHeight * (depth - depthStart) / (depthEnd - depthStart)));
  }

  private int clip(int iY)
  {
    // Clipping keeps zone blocks and mean bars inside the track body.
    return (Math.max(PLOT_TITLES, Math.min(PLOT_TITLES + iLogHeight, iY)));
  }

  private int getZones()
  {
    if ((stZone == null) || (stZone.nData == null)) return (0);
    return (stZone.nData.length);
  }

  /** The base of zone i: the top of the next zone, or its last sample for the deepest. */
  private double getBase(int i)
  {
    // Zones abut with no gap, because each base is the next zone's top.
    if (i < getZones() - 1) return (stZone.minDepth[i + 1]);
    return (stZone.maxDepth[i]);
  }

  /** Grid lines every 20 pixels across the track, bolder every 100, and the track frame. */
  private void drawGrid(Graphics g, int iXStart, int iWidth)
  {
    for (int i = 0; i <= iLogHeight; i += 20)
    {
      g.setColor((i % 100 == 0) ? Color.darkGray : Color.lightGray);
      g.drawLine(iXStart, PLOT_TITLES + i, iXStart + iWidth, PLOT_TITLES + i);
    }
    g.setColor(Color.lightGray);
    for (int i = 1; i < 4; i++)
      g.drawLine(iXStart + i * iWidth / 4, PLOT_TITLES, iXStart + i * iWidth / 4,
                 PLOT_TITLES + iLogHeight);
    g.setColor(Color.black);
    g.drawRect(iXStart, LABELSTART, iWidth, PLOT_TITLES - LABELSTART + iLogHeight);
    g.drawLine(iXStart, PLOT_TITLES, iXStart + iWidth, PLOT_TITLES);
  }

  /**
   * Draws one track: iLog = -1 the group column, else the curve of LAS tool row iLog with the
   * means of curve iZone (its position in bLog, the row of stZone.logMeans).
   */
  public void draw(Graphics g, int iLog, int iZone, int iXStart, int iWidth)
  {
    g.setFont(new Font("Serif", Font.BOLD, 11));
    if (iLog == -1) drawGroups(g, iXStart, iWidth);
    else            drawCurve(g, iLog, iZone, iXStart, iWidth);
  }

  private void drawGroups(Graphics g, int iXStart, int iWidth)
  {
    for (int i = 0; i < getZones(); i++)
    {
      int iTop = clip(getY(stZone.minDepth[i]));
      int iBot = clip(getY(getBase(i)));
      // A zone wholly outside the window clips to one y and is skipped.
      if (iBot <= iTop) continue;

      // The colours repeat after ten zones.
      g.setColor(COLORS[i % COLORS.length]);
      g.fillRect(iXStart, iTop, iWidth, iBot - iTop);
      g.setColor(Color.black);
      g.drawLine(iXStart, iTop, iXStart + iWidth, iTop);

      String sName = ((sGroup != null) && (i < sGroup.length) && (sGroup[i] != null))
                     ? sGroup[i] : ("" + (i + 1));
      // The +5 lowers the baseline so the 11-point text sits near the middle of the block.
      g.drawString(sName, iXStart + 4, (iTop + iBot) / 2 + 5);
    }

    g.setColor(Color.black);
    g.drawRect(iXStart, LABELSTART, iWidth, PLOT_TITLES - LABELSTART + iLogHeight);
    g.drawLine(iXStart, PLOT_TITLES, iXStart + iWidth, PLOT_TITLES);
    g.drawString("Groups", iXStart + iWidth / 2 - 18, LABELSTART + 20);
  }

  private void drawCurve(Graphics g, int iLog, int iZone, int iXStart, int iWidth)
  {
    // iLog is used as the index of the curve in dCurves, by its LAS tool row.
    double[] dData = ((stLAS != null) && (stLAS.dCurves != null)) ? stLAS.dCurves[iLog] : null;
    double   dMin  = Double.MAX_VALUE;
    double   dMax  = -Double.MAX_VALUE;

    drawGrid(g, iXStart, iWidth);

    g.setColor(Color.black);
    g.drawString(lasStandardTools.LAS_TOOLS[iLog][lasStandardTools._MNEMONIC], iXStart + 4, LABELSTART + 20);

    // Without data the grid, frame and mnemonic are still drawn.
    if ((dData == null) || (stLAS.depths == null)) return;

    for (int i = 0; i < stLAS.iRows; i++)
    {
      if (dData[i] == stLAS.dNull) continue;
      dMin = Math.min(dMin, dData[i]);
      dMax = Math.max(dMax, dData[i]);
    }
    // When every sample is dNull, dMin stays above dMax and nothing more is drawn.
    if (dMin > dMax) return;
    // A constant curve is widened to avoid dividing by zero. For example, all 5.0 gives 4 to 6,
    // and the curve runs down the middle.
    if (dMax == dMin) { dMin = dMin - 1.0; dMax = dMax + 1.0; }

    g.drawString("" + (Math.round(dMin * 100.0) / 100.0), iXStart + 2, PLOT_TITLES - 4);
    String sMax = "" + (Math.round(dMax * 100.0) / 100.0);
    // This assumes about 6 pixels a character to right-align the maximum.
    g.drawString(sMax, iXStart + iWidth - 6 * sMax.length() - 2, PLOT_TITLES - 4);

    // The curve
    g.setColor(Color.gray);
    for (int i = 0; i < stLAS.iRows - 1; i++)
    {
      // A segment needs both ends, so a null sample leaves a gap in the curve.
      if ((dData[i] == stLAS.dNull) || (dData[i + 1] == stLAS.dNull)) continue;
      int iY1 = getY(stLAS.depths[i]);
      int iY2 = getY(stLAS.depths[i + 1]);
      // A segment is drawn only when it starts below the titles and ends above the track bottom.
      if ((iY1 < PLOT_TITLES) || (iY2 > PLOT_TITLES + iLogHeight)) continue;
      g.drawLine(iXStart + (int) (iWidth * (dData[i] - dMin) / (dMax - dMin)), iY1,
                 iXStart + (int) (iWidth * (dData[i + 1] - dMin) / (dMax - dMin)), iY2);
    }

    // The zone means
    if ((iZone < 0) || (getZones() == 0) || (iZone >= stZone.logMeans.length)) return;

    int iXLast = -1;
    for (int i = 0; i < getZones(); i++)
    {
      int iTop = clip(getY(stZone.minDepth[i]));
      int iBot = clip(getY(getBase(i)));
      // The means use the curve's min and max, so the bars line up with the curve.
      int iX   = iXStart + (int) (iWidth * (stZone.logMeans[iZone][i] - dMin) / (dMax - dMin));
      if (iBot <= iTop) continue;

      g.setColor(COLORS[i % COLORS.length]);
      g.fillRect(iX - 1, iTop, 3, iBot - iTop);
      g.setColor(Color.black);
      // Each mean is joined to the previous zone's mean at this zone's top, forming a step line.
      if (iXLast > -1) g.drawLine(iXLast, iTop, iX, iTop);
      iXLast = iX;
    }
  }
}
