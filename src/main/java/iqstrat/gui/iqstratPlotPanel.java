package iqstrat.gui;

import horizon.strat.plot.stratPlotTrack;

import calrivo.math.calrivoMath;
import calrivo.plot.calrivoPlotTrack;

import lith.rock.plot.rockColumnPlotTrack;

import iqstrat.iqstratStruct;
import iqstrat.iqstratTracksStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/***********************************************************************
* iqstratPlotPanel - the well profile of the main window: a depth track
* and the well's tracks side by side on one depth range and scale, taken
* from the well's data. Each track is a painter: paint calls its
* draw(g, type, x, width) for each track type in TRACKS.
* <P>To add a track type: add a row {type, width} to TRACKS, build the
* track in buildTracks() and add its case to the switch in drawTracks().
* <UL><LI>Constructor( iqstratStruct )
* <LI>refresh( )
* <LI>getDepthStart( ), getDepthEnd( ), getScale( )
* <LI>close( )
* </UL>
***********************************************************************/
public class iqstratPlotPanel extends JPanel
{
  // Track types
  public static final int _STRAT_UNITS = 53;  // stratPlotTrack: the well's tops
  public static final int _CALRIVO_RT    = 44; // calrivoPlotTrack: the well's CalriVo data and flow units
  public static final int _CALRIVO_PHI   = 45; //   porosity, fluids and lithology
  public static final int _CALRIVO_2ND   = 46; //   2nd porosity
  public static final int _CALRIVO_OHM   = 47; //   OHM porosity
  public static final int _CALRIVO_SW    = 48; //   saturation
  public static final int _CALRIVO_M     = 49; //   cementation exponent
  public static final int _CALRIVO_FLOW  = 50; //   flow units
  public static final int _ROCK_COLUMN    = 76; // rockColumnPlotTrack: the well's rock column
  public static final int _ROCK_TEXTURE   = 77; //   texture
  public static final int _ROCK_GRAINSIZE = 78; //   grain size

  // The tracks shown, left to right: {track type, width in pixels}
  public static final int TRACKS[][] = {
    { _STRAT_UNITS, 250 },
    { _ROCK_COLUMN, 100 }, { _ROCK_TEXTURE, 140 }, { _ROCK_GRAINSIZE, 120 },
    { _CALRIVO_RT, 100 }, { _CALRIVO_PHI, 100 }, { _CALRIVO_2ND, 100 }, { _CALRIVO_OHM, 100 },
    { _CALRIVO_SW, 100 }, { _CALRIVO_M, 100 }, { _CALRIVO_FLOW, 100 },
  };

  public static final int DEPTH_TRACK = 60;   // width of the depth track
  public static final int PLOT_TITLES = 100;  // height of the track titles

  private iqstratStruct stStruct = null;

  private double depthStart = 0.0;  // depth range of the profile
  private double depthEnd   = 100.0;
  private int    iScale     = 0;    // index of iqstratTracksStruct.SCALE
  private int    iLogHeight = 100;  // height of the depth range in pixels

  // Tracks
  private stratPlotTrack pStrat = null;
  private calrivoPlotTrack pCalrivo = null; // only when the well has CalriVo flow units
  private rockColumnPlotTrack pRock = null;  // rock column, texture and grain size

  private JPanel      plot   = null;
  private JScrollPane scroll = null;

  /**
   * @param stStruct the program's data
   */
  public iqstratPlotPanel(iqstratStruct stStruct)
  {
    this.stStruct = stStruct;

    plot = new JPanel()
    {
      // super paints the white background first; the tracks are drawn over it on every repaint.
      protected void paintComponent(Graphics g)
      {
        super.paintComponent(g);
        drawTracks(g);
      }
    };
    plot.setBackground(Color.white);
    scroll = new JScrollPane(plot);
    scroll.getVerticalScrollBar().setUnitIncrement(20);

    this.setLayout(new BorderLayout());
    this.add(scroll, BorderLayout.CENTER);

    // Builds the range and tracks before the first paint.
    refresh();
  }

  /**
   * Takes the well's data again: depth range and scale, then the tracks,
   * and repaints the profile.
   */
  public void refresh()
  {
    setDepthRange();
    buildTracks();

    int iWidth = DEPTH_TRACK;
    for (int i = 0; i < TRACKS.length; i++) iWidth += TRACKS[i][1];
    // The width is the depth track plus every track in TRACKS, plus 10 pixels. The height is the
    // titles, the depth range and 20 pixels.
    plot.setPreferredSize(new Dimension(iWidth + 10, PLOT_TITLES + iLogHeight + 20));
    // Revalidate lets the scroll pane pick up the new preferred size.
    plot.revalidate();
    repaint();
  }

  /* Extends a depth range [0] to [1] by an interval; a range of {MAX, -MAX} is empty. */
  private static void extend(double d[], double dTop, double dBase)
  {
    if (dTop  < d[0]) d[0] = dTop;
    if (dBase > d[1]) d[1] = dBase;
    // Also covers a base above its top: top 1200 with base 0 still stretches the range down to
    // 1200.
    if (dTop  > d[1]) d[1] = dTop;
  }

  /*
   * The depth range covers the well's LAS data and all its lists (tops,
   * perforations, sequences, environments...), rounded out to tens; the
   * scale is the first of iqstratTracksStruct.SCALE that keeps the profile
   * within 2500 pixels. The range is the program's (stStruct.depthStart,
   * depthEnd).
   */
  private void setDepthRange()
  {
    // The range starts inverted, so the first interval sets both ends; it stays inverted only when
    // no data extended it.
    double d[] = { Double.MAX_VALUE, -Double.MAX_VALUE };

    if (stStruct.stLAS != null) extend(d, stStruct.stLAS.depthStart, stStruct.stLAS.depthEnd);
    for (int i = 0; (stStruct.stTops != null) && (i < stStruct.stTops.iCount); i++)
      extend(d, stStruct.stTops.stItem[i].depthStart, stStruct.stTops.stItem[i].depthEnd);
    for (int i = 0; (stStruct.stPerf != null) && (i < stStruct.stPerf.iCount); i++)
      extend(d, stStruct.stPerf.stItem[i].depth_top, stStruct.stPerf.stItem[i].depth_base);
    for (int i = 0; (stStruct.stSeq != null) && (i < stStruct.stSeq.iCount); i++)
      extend(d, stStruct.stSeq.stItem[i].depthStart, stStruct.stSeq.stItem[i].depthEnd);
    for (int i = 0; (stStruct.stEnv != null) && (i < stStruct.stEnv.iCount); i++)
      extend(d, stStruct.stEnv.stItem[i].depthStart, stStruct.stEnv.stItem[i].depthEnd);
    for (int i = 0; (stStruct.stCalrivo != null) && (i < stStruct.stCalrivo.iCount); i++)
      extend(d, stStruct.stCalrivo.stItem[i].depthStart, stStruct.stCalrivo.stItem[i].depthEnd);
    for (int i = 0; (stStruct.stRockColumn != null) && (i < stStruct.stRockColumn.iCount); i++)
      extend(d, stStruct.stRockColumn.stItem[i].depthStart, stStruct.stRockColumn.stItem[i].depthEnd);

    // Only an inverted range means no data at all.
    if (d[0] > d[1])
    {
      // No data: keep the program's range, if it has one
      d[0] = stStruct.depthStart;
      d[1] = stStruct.depthEnd;
    }

    // Rounds outward to tens: 1234.5 to 1987 becomes 1230 to 1990.
    depthStart = 10.0 * Math.floor(d[0] / 10.0);
    depthEnd   = 10.0 * Math.ceil(d[1] / 10.0);
    // An empty or single-depth range, such as 1200 to 1200, gets 100 of depth so the scale never
    // divides a zero range.
    if (depthEnd <= depthStart) depthEnd = depthStart + 100.0;

    // Written back so the rest of the program shares this range; a later refresh with no data
    // falls back to it.
    stStruct.depthStart = depthStart;
    stStruct.depthEnd   = depthEnd;

    // Runs from the last scale down, so the lowest index that keeps the profile within 2500 pixels
    // wins. If none fits, the last scale is kept and the height may pass 2500. A scale value of
    // 200 with 5000 of depth gives 100 * 5000 / 200 = 2500 pixels.
    iScale = iqstratTracksStruct.SCALE.length - 1;
    for (int i = iqstratTracksStruct.SCALE.length - 1; i >= 0; i--)
      if (100.0 * (depthEnd - depthStart) / iqstratTracksStruct.SCALE[i] <= 2500.0) iScale = i;
    iLogHeight = (int) (100.0 * (depthEnd - depthStart) / iqstratTracksStruct.SCALE[iScale]);
  }

  /* Builds each track on the profile's depth range and scale, with the well's data. */
  private void buildTracks()
  {
    // Each old track is closed before it is replaced on the new range and scale.
    if (pStrat != null) pStrat.close();
    pStrat = new stratPlotTrack(0, depthStart, depthEnd, iScale, stStruct.stICS);
    pStrat.setData(stStruct.stTops);

    if (pRock != null) pRock.close();
    pRock = new rockColumnPlotTrack(0, depthStart, depthEnd, iScale, stStruct.stSymbols);
    pRock.setRockColumn(stStruct.stRockColumn);

    if (pCalrivo != null) pCalrivo.close();
    // Cleared first, so a well that no longer has CalriVo data keeps no old track.
    pCalrivo = null;
    if ((stStruct.stCalrivo != null) && (stStruct.stCalrivo.iCount > 0))
    {
      pCalrivo = new calrivoPlotTrack(0, depthStart, depthEnd, iScale, stStruct.stSymbols);
      pCalrivo.setData(calrivoMath.getWell(stStruct.stCalrivo,
          (stStruct.stLAS != null) ? stStruct.stLAS.dNull : new las.lasFileDataStruct().dNull));
      pCalrivo.setData(stStruct.stCalrivo);
      pCalrivo.setZone("");
      pCalrivo.setLASFileData(stStruct.stLAS);
      pCalrivo.setPlotLimits(stStruct.dCalrivoLimits);
    }
  }

  /* Draws the depth track, then each track of TRACKS beside the last. */
  private void drawTracks(Graphics g)
  {
    drawDepth(g);

    int x = DEPTH_TRACK;
    for (int i = 0; i < TRACKS.length; i++)
    {
      int iType  = TRACKS[i][0];
      int iWidth = TRACKS[i][1];

      switch (iType)
      {
        case _STRAT_UNITS:
          if (pStrat != null) pStrat.draw(g, iType, x, iWidth);
          break;
        case _ROCK_COLUMN:
        case _ROCK_TEXTURE:
        case _ROCK_GRAINSIZE:
          if (pRock != null) pRock.draw(g, iType, x, iWidth);
          break;
        case _CALRIVO_RT:
        case _CALRIVO_PHI:
        case _CALRIVO_2ND:
        case _CALRIVO_OHM:
        case _CALRIVO_SW:
        case _CALRIVO_M:
        case _CALRIVO_FLOW:
          if (pCalrivo != null) pCalrivo.draw(g, iType, x, iWidth);
          else iWidth = 0; // no CalriVo data: no CalriVo tracks
          break;
      }
      x += iWidth;
    }
  }

  /* The depth track: a label every 100 pixels. */
  private void drawDepth(Graphics g)
  {
    double dStep = iqstratTracksStruct.SCALE[iScale];

    g.setFont(new Font("Serif", Font.BOLD, 11));
    g.setColor(Color.black);
    g.drawString("Depth", 10, PLOT_TITLES - 10);
    g.drawLine(DEPTH_TRACK - 1, 25, DEPTH_TRACK - 1, PLOT_TITLES + iLogHeight);
    for (int j = 0; j <= iLogHeight; j += 100)
    {
      // Each 100 pixels covers one scale value of depth: with a scale of 50, j = 200 labels
      // depthStart + 100.
      double dDepth = depthStart + dStep * j / 100.0;
      int    y      = PLOT_TITLES + j;
      g.drawLine(DEPTH_TRACK - 8, y, DEPTH_TRACK - 1, y);
      g.drawString("" + dDepth, 4, y + 4);
    }
  }

  /** @return the top of the profile's depth range */
  public double getDepthStart() { return (depthStart); }

  /** @return the base of the profile's depth range */
  public double getDepthEnd() { return (depthEnd); }

  /** @return the profile's scale, an index of iqstratTracksStruct.SCALE */
  public int getScale() { return (iScale); }

  /** @return the tops track */
  public stratPlotTrack getStratTrack() { return (pStrat); }

  /** @return the CalriVo tracks, null when the well has no CalriVo flow units */
  public calrivoPlotTrack getCalrivoTrack() { return (pCalrivo); }

  /**
   * stStruct is dropped here, so a refresh after close would throw a NullPointerException.
   */
  public void close()
  {
    if (pStrat != null) pStrat.close();
    pStrat   = null;
    if (pCalrivo != null) pCalrivo.close();
    pCalrivo = null;
    if (pRock != null) pRock.close();
    pRock    = null;
    stStruct = null;
  }
}
