package zeke.gui;

import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import las.lasFileDataStruct;

import zeke.math.zekeZoneStatStruct;
import zeke.plot.zekePlot;

/**
 * The panel that holds the cluster-analysis depth plot (zekePlot) in a scroll pane, in the
 * results window. The plot is sized to its width plus the two 25-pixel colorlith strips.
 */
public class zekePlotFrame extends JPanel
{
  private zekePlot   plot   = null;
  private ScrollPane scroll = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

  private double depthStart = 0.0;
  private double depthEnd   = 0.0;
  private int    iGroups    = 0;
  private iqstratHeadersStruct stHeader = null;

  public zekePlotFrame(double depthStart, double depthEnd, int iScale, int nLogs, int[] iOrder,
                       boolean[] bLog, lasFileDataStruct stLAS, zekeZoneStatStruct stZone)
  {
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;
    // iGroups is 0 when there are no zone statistics. It is only used in the title.
    if ((stZone != null) && (stZone.nData != null)) iGroups = stZone.nData.length;

    plot = new zekePlot(depthStart, depthEnd, iScale, nLogs, iOrder, bLog, stLAS, stZone);
    setPlotSize();

    setLayout(new BorderLayout());
    scroll.add(plot);
    add(scroll, BorderLayout.CENTER);
  }

  /**
   * plot is null afterwards, so the other methods must not be called after close.
   */
  public void close()
  {
    if (plot != null) plot.close();
    plot = null;
  }

  private void setPlotSize()
  {
    // The 50 pixels are the two 25-pixel colorlith strips, so a plot width of 400 gives 450.
    Dimension d = new Dimension(plot.getPlotWidth() + 50, plot.getPlotHeight());
    plot.setPreferredSize(d);
    plot.setSize(d);
    // This lets the scroll pane update its scrollbars for the new size.
    scroll.doLayout();
  }

  public void setPlotLimits(double[][] data_las, double[][] data_pf)
  {
    plot.setPlotLimits(data_las, data_pf);
  }

  public int getPlotWidth()
  {
    return (plot.getPlotWidth());
  }

  /** The whole plot as an image, at its full size whatever part the scroll pane shows. */
  public BufferedImage getImage()
  {
    // The size is set again so the image matches the current scale and width.
    setPlotSize();
    return (plot.getImage());
  }

  public void setScale(int iScale, double depthEnd, double depthStart)
  {
    this.depthStart = depthStart;
    this.depthEnd   = depthEnd;
    plot.setScale(iScale, depthEnd, depthStart);
    setPlotSize();
    // Before the first setHeaders call the stored header is null, so the name and API titles are
    // empty.
    setHeaders(stHeader); // the titles name the depth range shown
  }

  public void setGroupName(String[] sGroup)
  {
    plot.setGroupName(sGroup);
  }

  /** Titles: the well's name, its API number, and the clusters and depth range shown. */
  public void setHeaders(iqstratHeadersStruct stHeader)
  {
    String sName = "";
    String sAPI  = "";

    this.stHeader = stHeader;
    if (stHeader != null)
    {
      if (stHeader.sName != null) sName = stHeader.sName;
      // The API title is shown only when it is longer than 3 characters.
      if ((stHeader.sAPI != null) && (stHeader.sAPI.length() > 3)) sAPI = "API: " + stHeader.sAPI;
    }

    plot.setTitles("Cluster Analysis - Group Means", sName, sAPI,
                   "Number of Clusters = " + iGroups,
                   "Depth " + depthStart + " to " + depthEnd);
  }
}
