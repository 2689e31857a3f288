package pf.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import calrivo.calrivoDataStruct;
import las.lasFileDataStruct;

import pf.pfDataStruct;
import pf.pfDataUtility;
import pf.math.pfMath;
import pf.plot.pfPlotHingle;
import pf.plot.pfPlotPickett;
import pf.plot.pfPlotXYStruct;

import plot.plotSymbolStruct;

/**
 * pfPlotFrame - the Pickett and Hingle plots of one flow unit beside the
 * panel that filters its rows. The plots show the rows the filter passes;
 * the host calls refresh() when the panel sends "Filter By Data Changed".
 */
public class pfPlotFrame extends JFrame
{
  /* Plots */
  public static final int _PICKETT = 0;
  public static final int _HINGLE  = 1;

  /** Water saturation lines (%) drawn on both plots */
  public static final double SW[] = { 100.0, 75.0, 50.0, 25.0 };

  public pfDataStruct        stPF     = null; // The flow unit's rows
  public pfPlotXYStruct      stPlot   = null; // The rows the filter passes
  public pfDataFilterByPanel pFilter  = null;
  public pfPlotPickett       pPickett = null;
  public pfPlotHingle        pHingle  = null;
  public JTabbedPane         tabs     = new JTabbedPane();

  /**
   * @param notifier the main window's notifier
   * @param stUnit   the flow unit (CalriVo zone)
   * @param stLAS    the well's LAS curves (may be null)
   * @param iPlot    the plot shown first, _PICKETT or _HINGLE
   */
  public pfPlotFrame(Observable notifier, calrivoDataStruct stUnit,
                     lasFileDataStruct stLAS, int iPlot)
  {
    // Any failure is only printed, and the frame can then stay hidden with some fields still null.
    try
    {
      // Copies the unit's rows using fresh-water fluid constants; the filter and both plots read
      // only this copy.
      stPF = pfDataUtility.copy(stUnit, stLAS, pfMath._FRESH);

      // Without LAS curves the filter uses -999.25 as its null value.
      pFilter = new pfDataFilterByPanel(notifier, stPF,
                                        (stLAS != null) ? stLAS.dNull : -999.25);
      // Built after the filter exists, because buildPlot() asks it which rows pass.
      stPlot   = buildPlot();
      pPickett = new pfPlotPickett(stPlot);
      pHingle  = new pfPlotHingle(stPlot);
      pPickett.setSw(SW);
      pHingle.setSw(SW);

      jbInit();
      showPlot(iPlot);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    tabs.add("Pickett Plot", pPickett);
    tabs.add("Hingle Plot",  pHingle);

    this.setTitle("Flow Unit " + stPF.sZone);
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(pFilter, BorderLayout.WEST);
    this.getContentPane().add(tabs,    BorderLayout.CENTER);

    // Closing the window goes through close(), so the filter and both plots are closed as well.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e) { close(); }
    });

    this.setSize(new Dimension(1260, 860));
    this.setLocation(0, 0);
    this.setVisible(true);
  }

  /** Shows the Pickett (_PICKETT) or the Hingle (_HINGLE) plot. */
  public void showPlot(int iPlot)
  {
    // The tab index is the plot constant: _PICKETT is tab 0 and _HINGLE is tab 1, the order
    // jbInit() adds them.
    tabs.setSelectedIndex(iPlot);
    toFront();
  }

  /** The plot data of the rows the filter passes, with the unit's parameters. */
  public pfPlotXYStruct buildPlot()
  {
    pfPlotXYStruct st = new pfPlotXYStruct();
    int            i  = 0;

    // Two passes, the first counting the passing rows to size the arrays and the second filling
    // them; filter() must answer the same both times.
    for (int j=0; j<stPF.iRows; j++)
      if (pFilter.filter(stPF, j)) i++;

    st.iRows     = i;
    st.dX        = new double[i];
    st.dY        = new double[i];
    st.stSymbols = new plotSymbolStruct[i];

    i = 0;
    for (int j=0; j<stPF.iRows; j++)
    {
      if (pFilter.filter(stPF, j))
      {
        st.dX[i] = stPF.Rt[j];
        st.dY[i] = stPF.PHIt[j];
        st.stSymbols[i] = new plotSymbolStruct();
        // The point's depth is kept as its symbol text.
        st.stSymbols[i].symbol = "" + stPF.depth[j];
        // Every point is red; iGreen and iBlue stay 0.
        st.stSymbols[i].iRed   = 255;
        i++;
      }
    }

    st.dLimits = pFilter.getData();

    st.sTitle1 = "Flow Unit " + stPF.sZone;

    // Rt, log 0.1 to 1000 ohm-m; porosity, log 0.01 to 1
    st.sXAxis      = "Resistivity (Rt) ohm-m";
    st.iXLog       = 1;
    st.dXMinimum   = 0.1;
    st.dXMaximum   = 1000.0;
    st.dXIncrement = 0.1;
    // Four decades: 0.1, 1, 10, 100, 1000.
    st.iXCycles    = 4;

    st.sYAxis      = "Porosity (PHIt) fraction";
    st.iYLog       = 1;
    st.dYMinimum   = 0.01;
    st.dYMaximum   = 1.0;
    st.dYIncrement = 0.01;
    // Two decades: 0.01, 0.1, 1.
    st.iYCycles    = 2;

    st.sZone      = stPF.sZone;
    st.depthStart = stPF.depthStart;
    st.depthEnd   = stPF.depthEnd;

    st.A  = stPF.A;
    st.M  = stPF.M;
    st.N  = stPF.N;
    st.Rw = stPF.Rw;
    st.P  = stPF.P;
    st.Q  = stPF.Q;
    st.R  = stPF.R;

    st.iPHIt  = stPF.iPHIt;
    st.dGrain = stPF.dGrain;
    st.dFluid = stPF.dFluid;

    return (st);
  }

  /** Takes the filter's new limits: both plots show the rows it now passes. */
  public void refresh()
  {
    // A new struct replaces the old one, and both plots share that instance.
    stPlot = buildPlot();
    pPickett.setData(stPlot);
    pHingle.setData(stPlot);
  }

  public void close()
  {
    // Disposes the window first, then closes the parts and drops every reference; a second call
    // only disposes again.
    dispose();
    if (pFilter != null)  pFilter.close();
    if (pPickett != null) pPickett.close();
    if (pHingle != null)  pHingle.close();
    pFilter  = null;
    pPickett = null;
    pHingle  = null;
    stPF     = null;
    stPlot   = null;
  }
}
