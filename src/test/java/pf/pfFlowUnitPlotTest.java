package pf;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoDataStruct;
import iqstrat.gui.iqstratFrame;
import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;
import pf.gui.pfDataFilterByPanel;
import pf.math.pfMath;

/**
 * The Pickett and Hingle plots of a flow unit, opened through the main window, their filter
 * panel, and the apparent matrix curves pfDataUtility takes from the LAS file.
 */
public class pfFlowUnitPlotTest
{
  /**
   * Kept in a field so tearDown can close the window even when a test fails.
   */
  private iqstratFrame frame = null;

  // Flow unit: A = 1, M = 2, N = 2, Rw = 0.1; Sw = 100% at (Rt 10, PHI 0.1), 50% at (Rt 40, PHI 0.1)
  private static final double DEPTH[] = { 1000.0, 1000.5, 1001.0 };
  /**
   * Sw = sqrt(A Rw / (PHI^M Rt)). Row 0 gives 100%, row 1 gives 50% and row 2 (Rt 2, PHI 0.3)
   * gives about 75%.
   */
  private static final double RT[]    = { 10.0,   40.0,   2.0    };
  private static final double PHI[]   = { 0.1,    0.1,    0.3    };

  private calrivoDataStruct unit()
  {
    calrivoDataStruct st = new calrivoDataStruct();
    st.sZone = "Unit A";
    st.depthStart = 1000.0;
    st.depthEnd = 1001.0;
    st.Rw = 0.1;
    st.iRows = 3;
    st.depth = DEPTH.clone();
    st.Rt = RT.clone();
    // Depth, Rt and PHIt are cloned so a plot that changes the unit's arrays cannot affect later
    // tests.
    st.PHIt = PHI.clone();   // no Vsh: the unit's rows keep zeros and pass the filter
    return (st);
  }

  private void openWindow() throws Exception
  {
    // Swing components are built and changed only on the event thread. invokeAndWait blocks until
    // the frame exists.
    SwingUtilities.invokeAndWait(() -> {
      frame = new iqstratFrame();
      frame.stStruct.stCalrivo = new calrivoDataListStruct();
      frame.stStruct.stCalrivo.iCount = 1;
      frame.stStruct.stCalrivo.stItem = new calrivoDataStruct[] { unit() };
    });
  }

  @After
  public void tearDown() throws Exception
  {
    // frame is null when a test failed before openWindow ran.
    SwingUtilities.invokeAndWait(() -> { if (frame != null) frame.close(); });
  }

  private static BufferedImage image(Component c) throws Exception
  {
    // A one-element array lets the lambda hand the image back to the test thread.
    final BufferedImage[] bi = new BufferedImage[1];
    SwingUtilities.invokeAndWait(() -> {
      bi[0] = (c instanceof pf.plot.pfPlotPickett) ? ((pf.plot.pfPlotPickett) c).getImage()
                                                   : ((pf.plot.pfPlotHingle) c).getImage();
    });
    return (bi[0]);
  }

  /** True when a pixel within 2 of (x, y) is mostly red (a data point) or mostly blue (an Sw line). */
  private static boolean near(BufferedImage bi, double x, double y, boolean bRed)
  {
    // The 5 by 5 window absorbs rounding in the plot's pixel mapping. Every point tested must lie
    // at least 2 pixels inside the image.
    for (int i = (int) x - 2; i <= (int) x + 2; i++)
      for (int j = (int) y - 2; j <= (int) y + 2; j++)
      {
        int c = bi.getRGB(i, j);
        int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
        if (bRed && r > 200 && g < 80 && b < 80) return (true);
        if (!bRed && b > 200 && r < 80 && g < 80) return (true);
      }
    return (false);
  }

  // Pickett: log Rt 0.1 .. 1000 across 80 .. 580, log PHI 0.01 .. 1 up from 580 to 80
  private static double pickettX(double rt)  { return (80 + 500 * (Math.log10(rt) + 1) / 4); }
  private static double pickettY(double phi) { return (580 - 500 * (Math.log10(phi) + 2) / 2); }
  // Hingle: PHI 0 .. 1 across 80 .. 580; (1000 / Rt)^(1/M) 0 .. (1000 / 0.1)^(1/2) up from 705 to 80
  private static double hingleX(double phi)  { return (80 + 500 * phi); }
  private static double hingleY(double rt)   { return (705 - 625 * Math.sqrt(1000 / rt) / 100); }

  @Test
  public void pickettPlotShowsTheUnitsPointsOnTheirSwLines() throws Exception
  {
    openWindow();
    SwingUtilities.invokeAndWait(() -> frame.showPickett(0));
    // With no Vsh filter active, all three rows reach the plot, and Rw is copied from the unit.
    assertEquals(3, frame.pPF.stPlot.iRows);
    assertEquals(0.1, frame.pPF.stPlot.Rw, 0.0);

    BufferedImage bi = image(frame.pPF.pPickett);
    for (int i = 0; i < 3; i++)
      assertTrue("point " + i, near(bi, pickettX(RT[i]), pickettY(PHI[i]), true));
    // Sw = 100%: Rt = A Rw / PHI^M, e.g. PHI 0.05 gives Rt 40; Sw = 50%: PHI 0.05 gives Rt 160
    assertTrue(near(bi, pickettX(40), pickettY(0.05), false));
    assertTrue(near(bi, pickettX(160), pickettY(0.05), false));
    // Rt 80 at PHI 0.05 is Sw of about 71%, which falls between the two lines, so no blue pixel
    // should be there.
    assertFalse(near(bi, pickettX(80), pickettY(0.05), false));
  }

  @Test
  public void hinglePlotShowsTheUnitsPointsOnTheirSwLines() throws Exception
  {
    openWindow();
    SwingUtilities.invokeAndWait(() -> frame.showHingle(0));
    // showHingle selects the Hingle tab, which is index 1.
    assertEquals(1, frame.pPF.tabs.getSelectedIndex());

    BufferedImage bi = image(frame.pPF.pHingle);
    for (int i = 0; i < 3; i++)
      assertTrue("point " + i, near(bi, hingleX(PHI[i]), hingleY(RT[i]), true));
    // Sw = 100%: (1000 / Rt)^(1/M) = (1000 / (A Rw))^(1/M) PHI; PHI 0.4 gives Rt 0.625
    assertTrue(near(bi, hingleX(0.4), hingleY(0.625), false));
    // Sw = 50%: the slope is halved (N = M); PHI 0.4 gives Rt 2.5
    assertTrue(near(bi, hingleX(0.4), hingleY(2.5), false));
  }

  /** All text fields of the filter panel, row by row: min, max. */
  private static void fields(Container c, List<JTextField> list)
  {
    // Fields are collected depth first in layout order. The test assumes each variable's min field
    // comes just before its max field.
    for (Component o : c.getComponents())
    {
      if (o instanceof JTextField) list.add((JTextField) o);
      else if (o instanceof Container) fields((Container) o, list);
    }
  }

  @Test
  public void narrowingALimitRemovesPointsFromBothPlots() throws Exception
  {
    openWindow();
    SwingUtilities.invokeAndWait(() -> frame.showPickett(0));
    List<JTextField> txt = new ArrayList<JTextField>();
    fields(frame.pPF.pFilter, txt);
    // Index 2 * _PHIT is the PHIt minimum field.
    JTextField phiMin = txt.get(2 * pfDataStruct._PHIT);

    SwingUtilities.invokeAndWait(() -> {
      phiMin.setText("0.2");
      // No window has real focus in a test. The panel reads its text on focus loss, so the
      // listeners are fired by hand.
      for (FocusListener l : phiMin.getFocusListeners())
        l.focusLost(new FocusEvent(phiMin, FocusEvent.FOCUS_LOST));
    });

    assertEquals(0.2, frame.pPF.pFilter.getData()[pfDataStruct._PHIT][0], 0.0);
    // Only row 2, with PHI 0.3, passes PHI of at least 0.2. Both plots are redrawn from the same
    // filtered data.
    assertEquals(1, frame.pPF.stPlot.iRows);
    BufferedImage pickett = image(frame.pPF.pPickett);
    BufferedImage hingle  = image(frame.pPF.pHingle);
    assertFalse(near(pickett, pickettX(RT[0]), pickettY(PHI[0]), true));
    assertFalse(near(hingle,  hingleX(PHI[0]), hingleY(RT[0]), true));
    assertTrue(near(pickett, pickettX(RT[2]), pickettY(PHI[2]), true));
    assertTrue(near(hingle,  hingleX(PHI[2]), hingleY(RT[2]), true));
  }

  /** A unit of two rows on half-foot depths with the given matrix values. */
  private static pfDataStruct rows(double top, double[] rhomaa)
  {
    pfDataStruct st = new pfDataStruct();
    st.depthStart = top;
    st.depthEnd = top + 0.5;
    st.iRows = 2;
    st.depth = new double[] { top, top + 0.5 };
    st.Rt = new double[] { 10.0, 20.0 };
    st.Vsh = new double[] { 0.1, 0.2 };
    st.PHIt = new double[] { 0.1, 0.2 };
    st.GR = new double[] { 12.7, 148.2 };
    st.RHOmaa = rhomaa;
    st.DTmaa = new double[] { 47.5, 55.25 };
    st.Umaa = new double[] { 8.0, 10.125 };
    return (st);
  }

  @Test
  public void filterLimitsComeFromTheUnitAndPassAllItsRows()
  {
    pfDataStruct st = rows(1000.5, new double[] { 2.65, 2.7168 });
    pfDataFilterByPanel p = new pfDataFilterByPanel(null, st, -999.25);
    double[][] d = p.getData();

    // GR 12.7 to 148.2 is widened outward to whole numbers, 12 to 149. Rt and PHIt start at the
    // fixed ranges 0.1 to 1000 and 0 to 1.
    assertArrayEquals(new double[] { 12.0, 149.0 }, d[pfDataStruct._GR], 0.0);
    assertArrayEquals(new double[] { 0.1, 1000.0 }, d[pfDataStruct._RT], 0.0);
    assertArrayEquals(new double[] { 0.0, 1.0 }, d[pfDataStruct._PHIT], 0.0);
    // Every row of the unit passes the limits the panel starts with
    assertTrue(p.filter(st, 0));
    assertTrue(p.filter(st, 1));

    // A limit moved inside the data: the row beyond it fails, bounds included
    d[pfDataStruct._GR][1] = 148.2;
    assertTrue(p.filter(st, 1));
    d[pfDataStruct._GR][1] = 148.0;
    assertFalse(p.filter(st, 1));

    // _MODIFY keeps the user's depth limits; _NEW takes the new unit's
    d[pfDataStruct._DEPTH][0] = 1001.0;
    p.setData(rows(2000.0, new double[] { 2.5, 2.5 }), pfDataFilterByPanel._MODIFY);
    assertEquals(1001.0, p.getDepth(pfDataFilterByPanel._MINIMUM), 0.0);
    // Equal RHOmaa values: the range is widened so the rows still pass
    assertEquals(2.51, d[pfDataStruct._RHOMAA][1], 1e-9);
    p.setData(rows(2000.0, new double[] { 2.7, 2.7 }), pfDataFilterByPanel._NEW);
    assertEquals(2000.0, p.getDepth(pfDataFilterByPanel._MINIMUM), 0.0);

    // Without LAS curves GR and the matrix values are zeros, and the rows pass
    calrivoDataStruct cal = unit();
    // With no LAS file, GR, RHOmaa, DTmaa and Umaa stay zeros, and the limits must still admit
    // zero.
    pfDataStruct noLAS = pfDataUtility.copy(cal, null, pfMath._FRESH);
    p.setData(noLAS, pfDataFilterByPanel._NEW);
    for (int i = 0; i < 3; i++) assertTrue(p.filter(noLAS, i));

    // RHOB 2.53 at PHI 0.1 and 2.61 at PHI 0.3 give RHOmaa a hair off 2.70 and 3.30: all rows pass
    lasFileDataStruct las = new lasFileDataStruct();
    las.iRows = 3;
    las.depthStep = 0.5;
    las.depths = DEPTH.clone();
    las.dCurves[lasPlotLimitsUtility._GR]   = new double[] { 10.0, 20.0, 30.0 };
    las.dCurves[lasPlotLimitsUtility._RHOB] = new double[] { 2.53, 2.6, 2.61 };
    pfDataStruct mat = pfDataUtility.copy(cal, las, pfMath._FRESH);
    p.setData(mat, pfDataFilterByPanel._NEW);
    // (2.53 - 0.1) / 0.9 and (2.61 - 0.3) / 0.7 come out as floating values just off 2.7 and 3.3.
    // The limits must still include them.
    for (int i = 0; i < 3; i++) assertTrue("row " + i, p.filter(mat, i));
  }

  @Test
  public void apparentMatrixValuesFromTheLASCurvesAndTheUnitsPorosity()
  {
    lasFileDataStruct las = new lasFileDataStruct();
    las.iRows = 4;
    las.depthStep = 0.5;
    // The LAS file starts one step above the unit, so the unit's rows begin at its second sample.
    las.depths = new double[] { 999.5, 1000.0, 1000.5, 1001.0 };
    las.dCurves[lasPlotLimitsUtility._GR]   = new double[] { 10.0, 20.0, 30.0, 40.0 };
    // The null RHOB at 1001.0 must carry through as a null RHOmaa, not be computed.
    las.dCurves[lasPlotLimitsUtility._RHOB] = new double[] { 2.0, 2.4, 2.5, -999.25 };
    las.dCurves[lasPlotLimitsUtility._DT]   = new double[] { 90.0, 70.0, 80.0, 75.0 };

    pfDataStruct st = pfDataUtility.copy(unit(), las, pfMath._FRESH);

    // GR of the unit's depths 1000 .. 1001
    assertArrayEquals(new double[] { 20.0, 30.0, 40.0 }, st.GR, 0.0);
    // a top between two LAS depths: the GR still starts at the unit's first row
    calrivoDataStruct cal = unit();
    // 999.6 lies between 999.5 and 1000.0. Rows follow the unit's own depths, not the nearest LAS
    // sample to its top.
    cal.depthStart = 999.6;
    assertArrayEquals(new double[] { 20.0, 30.0, 40.0 }, pfDataUtility.copy(cal, las, pfMath._FRESH).GR, 0.0);
    // RHOmaa = (RHOB - PHI 1.0) / (1 - PHI); a null RHOB gives the null value
    assertEquals((2.4 - 0.1) / 0.9, st.RHOmaa[0], 1e-9);
    assertEquals((2.5 - 0.1) / 0.9, st.RHOmaa[1], 1e-9);
    assertEquals(-999.25, st.RHOmaa[2], 0.0);
    // DTmaa = (DT - PHI 189) / (1 - PHI)
    assertEquals((75.0 - 0.3 * 189.0) / 0.7, st.DTmaa[2], 1e-9);
    // No PE curve: Umaa stays zeros
    assertArrayEquals(new double[] { 0.0, 0.0, 0.0 }, st.Umaa, 0.0);

    // Umaa = (PE RHOe - PHI Uf) / (1 - PHI), RHOe = (RHOB + 0.1883) / 1.0704; salt water
    las.dCurves[lasPlotLimitsUtility._PE] = new double[] { 3.0, 4.5, 5.0, 5.0 };
    st = pfDataUtility.copy(unit(), las, pfMath._SALT);
    // Row 0 with salt water: RHOe is about 2.418, and (10.88 - 0.085) / 0.9 gives a Umaa of about
    // 12.0. The fluid density becomes 1.1.
    assertEquals((4.5 * (2.4 + 0.1883) / 1.0704 - 0.1 * 0.850) / 0.9, st.Umaa[0], 1e-9);
    assertEquals((2.4 - 0.1 * 1.1) / 0.9, st.RHOmaa[0], 1e-9);
    // Row 2 has a null RHOB, so Umaa is null even though its PE is present.
    assertEquals(-999.25, st.Umaa[2], 0.0);
  }
}
