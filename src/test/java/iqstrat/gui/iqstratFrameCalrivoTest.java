/*
 * Tests the main window's CalriVo features: turning tops into flow units, the plot-limit and M vs
 * PHI panels, header edits, and the CalriVo tracks as they are painted. Every frame call runs on
 * the event thread through run, while the test thread sets stStruct fields directly between calls.
 * setUp gives each test one CalriVo zone from 1000 to 1010 ft and calls refreshCalrivo before any
 * dialog opens, and tearDown closes the frame. Helpers walk the component tree to find fields by
 * their text or by a curve label, and stand in for typing by setting text and firing focusLost.
 * The profile is painted into an image so that single pixels can be checked.
 */
package iqstrat.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoDataStruct;
import calrivo.calrivoStandardTools;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import iqstrat.iqstratHeadersStruct;
import las.lasFileDataStruct;

/** The CalriVo windows as the main window joins them. */
public class iqstratFrameCalrivoTest
{
  private iqstratFrame frame = null;

  /**
   * invokeAndWait blocks until the runnable has finished on the event thread, so the assertions
   * after a call see its full effect. Anything the runnable throws reaches the test wrapped in an
   * InvocationTargetException.
   */
  private static void run(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  /**
   * A depth-first walk that adds a match before descending into it, so results come in layout
   * order. Because every Swing component is a Container, the walk also enters the insides of
   * matched components.
   */
  private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> out)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k)) out.add(type.cast(k));
      if (k instanceof Container) find((Container) k, type, out);
    }
    return (out);
  }

  private static <T extends Component> List<T> find(Container c, Class<T> type)
  {
    return (find(c, type, new ArrayList<T>()));
  }

  /** Types sText into a field and leaves it, as the user does. */
  private static void enter(JTextField txt, String sText) throws Exception
  {
    // Calling each focusLost directly lets the edit commit without the window ever holding focus,
    // so the test also works when the frame is not focused.
    run(() -> {
      txt.setText(sText);
      for (java.awt.event.FocusListener l : txt.getFocusListeners()) l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
    });
  }

  private static JTextField fieldWithText(Container c, String sText)
  {
    // The match is exact and the first one wins, so callers must give the text as the field
    // formats it, for example "1234.5" for a double. Returns null when nothing matches.
    for (JTextField txt : find(c, JTextField.class)) if (sText.equals(txt.getText())) return (txt);
    return (null);
  }

  /** The two limit fields of the CalriVo limits row of curve sMnem. */
  private static List<JTextField> limitFields(Container c, String sMnem)
  {
    // For each label reading sMnem, climbs the parents to the nearest one that holds at least two
    // text fields and returns all of them, in layout order. Callers take the first as the minimum
    // and the second as the maximum. Returns null when no label matches, which is how a missing
    // curve is detected.
    for (JLabel lbl : find(c, JLabel.class))
    {
      if (!sMnem.equals(lbl.getText())) continue;
      for (Container p = lbl.getParent(); p != null; p = p.getParent())
      {
        List<JTextField> txt = find(p, JTextField.class);
        if (txt.size() >= 2) return (txt);
      }
    }
    return (null);
  }


  /** The well profile as the window paints it. */
  private static java.awt.image.BufferedImage profile(iqstratFrame frame) throws Exception
  {
    // The one-element array lets the lambda hand the image back to the test thread.
    java.awt.image.BufferedImage img[] = new java.awt.image.BufferedImage[1];
    run(() -> {
      Component view = find(frame.pPlot, javax.swing.JScrollPane.class).get(0).getViewport().getView();
      // Sizing the view to its preferred size paints the whole profile, not just the part the
      // scroll pane shows.
      view.setSize(view.getPreferredSize());
      img[0] = new java.awt.image.BufferedImage(view.getWidth(), view.getHeight(),
                                                java.awt.image.BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics g = img[0].createGraphics();
      view.paint(g);
      g.dispose();
    });
    return (img[0]);
  }

  /** x of the CalriVo track of type iType in the profile. */
  private static int trackX(int iType)
  {
    // Starts at the depth track's width and adds the width TRACKS[i][1] of every track listed
    // before the one whose type TRACKS[i][0] equals iType. iType must appear in TRACKS.
    int x = iqstratPlotPanel.DEPTH_TRACK;
    for (int i = 0; iqstratPlotPanel.TRACKS[i][0] != iType; i++) x += iqstratPlotPanel.TRACKS[i][1];
    return (x);
  }

  /**
   * Drops the alpha byte so colours compare with pixels read from a TYPE_INT_RGB image, which are
   * masked the same way.
   */
  private static int rgb(java.awt.Color c) { return (c.getRGB() & 0xFFFFFF); }

  /** A well's CalriVo data from 1000 to 1010 ft, observed M = 1.5 + 3 * PHIT. */
  static calrivoDataStruct well()
  {
    // One row per foot, 11 rows. PHIt runs 0.05 to 0.25 in steps of 0.02, so at i = 5 PHIt is 0.15
    // and Mo is 1.5 + 0.45 = 1.95. Rt is a constant 10.
    calrivoDataStruct st = new calrivoDataStruct();
    st.sZone = "LAS 3";
    st.iRows = 11;
    st.depth = new double[11];
    st.PHIt  = new double[11];
    st.Mo    = new double[11];
    st.Rt    = new double[11];
    st.SW    = new double[11];   // a fluid fill without BVH
    st.BVW   = new double[11];
    for (int i=0; i<11; i++)
    {
      st.depth[i] = 1000 + i;
      st.PHIt[i]  = 0.05 + 0.02 * i;
      st.Mo[i]    = 1.5 + 3.0 * st.PHIt[i];
      st.Rt[i]    = 10.0;
    }
    st.depthStart = 1000;
    st.depthEnd   = 1010;
    return (st);
  }

  /**
   * Tests pass dEnd 0 for a top that has no base of its own.
   */
  static stratStruct top(String sName, double dStart, double dEnd)
  {
    stratStruct st = new stratStruct();
    st.sName = sName;
    st.depthStart = dStart;
    st.depthEnd = dEnd;
    return (st);
  }

  @Before
  public void setUp() throws Exception
  {
    // Only the constructor needs the event thread; the data that follows is plain fields, and
    // refreshCalrivo then picks it up.
    run(() -> frame = new iqstratFrame());
    frame.stStruct.stCalrivo = new calrivoDataListStruct();
    frame.stStruct.stCalrivo.iCount = 1;
    frame.stStruct.stCalrivo.stItem = new calrivoDataStruct[] { well() };
    frame.stStruct.depthStart = 1000;
    frame.stStruct.depthEnd = 1010;
    run(() -> frame.refreshCalrivo());
  }

  @After
  public void tearDown() throws Exception
  {
    run(() -> frame.close());
  }

  @Test
  public void checkedTopsBecomeFlowUnitsListedInTheTable() throws Exception
  {
    stratListStruct tops = new stratListStruct();
    tops.iCount = 3;
    // Lansing and Marmaton have no base, while Kansas City runs 1004 to 1008.
    tops.stItem = new stratStruct[] { top("Lansing", 1000, 0), top("Kansas City", 1004, 1008), top("Marmaton", 1008, 0) };
    frame.stStruct.stTops = tops;

    run(() -> frame.showTopsFlowUnits());
    assertTrue(frame.pTopsFlow.isShowing());
    // base depths: the next top's start, the top's own end, the well's end
    assertNotNull(fieldWithText(frame.pTopsFlow.getContentPane(), "1004.0"));
    List<JCheckBox> cb = find(frame.pTopsFlow.getContentPane(), JCheckBox.class);
    assertEquals(3, cb.size());
    // Checking Lansing and Marmaton leaves two rows in getData, which puts Marmaton in row 1 with
    // the well's end as its base.
    run(() -> { cb.get(0).setSelected(true); cb.get(2).setSelected(true); });
    String sData[][] = frame.pTopsFlow.getData();
    assertEquals("1004.0", sData[0][1]);
    assertEquals("1010.0", sData[1][1]);

    for (AbstractButton b : find(frame.pTopsFlow.getContentPane(), AbstractButton.class))
      if ("Save as Flow Units".equals(b.getText())) run(() -> b.doClick());

    // Saving disposes the dialog and clears the frame's reference to it.
    assertNull(frame.pTopsFlow);
    calrivoDataListStruct st = frame.stStruct.stCalrivo;
    // Three zones are expected: the well's own zone at index 0, then the two checked tops in
    // order.
    assertEquals(3, st.iCount);
    assertEquals("Lansing", st.stItem[1].sZone);
    assertEquals(1000.0, st.stItem[1].depthStart, 0.0);
    assertEquals(1004.0, st.stItem[1].depthEnd, 0.0);
    // 1000 to 1004 ft at one row a foot gives 5 rows. The rows lie exactly on Mo = 1.5 + 3 PHIt,
    // so the fit is expected to return slope 3 and intercept 1.5 to within 1e-9.
    assertEquals(5, st.stItem[1].iRows);
    assertEquals(3.0, st.stItem[1].Mp, 1e-9);   // the unit's M vs PHI line
    assertEquals(1.5, st.stItem[1].M, 1e-9);
    assertEquals("Marmaton", st.stItem[2].sZone);
    assertEquals(1010.0, st.stItem[2].depthEnd, 0.0);

    // The flow-unit table lists all three zones, with Lansing in row 1.
    run(() -> frame.showFlowUnits());
    assertTrue(frame.pFlowFrame.isShowing());
    assertEquals(3, frame.pFlowTable.getRowCount());
    assertEquals("Lansing", frame.pFlowTable.getData()[1][0]);
  }

  @Test
  public void topsFlowDialogOpensForAnEmptyTopList() throws Exception
  {
    // A list with no tops still opens the dialog, which then has no rows.
    frame.stStruct.stTops = new stratListStruct();
    run(() -> frame.showTopsFlowUnits());
    assertTrue(frame.pTopsFlow.isShowing());
    assertEquals(0, frame.pTopsFlow.getData().length);
  }

  @Test
  public void limitsSnapToDecadesAndMoveTheirGroup() throws Exception
  {
    run(() -> frame.showCalrivoPlotLimits());
    assertTrue(frame.pCalrivoLimits.isShowing());
    // only the curves the well has are listed
    assertNotNull(limitFields(frame.pCalrivoLimits.getContentPane(), "RT"));
    // The assertion expects no GR row, matching a well that has no such curve.
    assertNull(limitFields(frame.pCalrivoLimits.getContentPane(), "GR"));

    List<JTextField> rt = limitFields(frame.pCalrivoLimits.getContentPane(), "RT");
    // Each RT value is expected to drop to the decade at or below it: 3 becomes 1 and 250000
    // becomes 100000. The snapped value is also written back into the field.
    enter(rt.get(0), "3");
    enter(rt.get(1), "250000");
    double d[][] = frame.stStruct.dCalrivoLimits;
    assertEquals(1.0, d[calrivoStandardTools._RT][0], 0.0);
    assertEquals(100000.0, d[calrivoStandardTools._RT][1], 0.0);
    assertEquals("100000.0", rt.get(1).getText());
    assertEquals(1.0, d[calrivoStandardTools._RO][0], 0.0);       // same group
    assertEquals(100000.0, d[calrivoStandardTools._RO][1], 0.0);
    assertEquals(0.01, d[calrivoStandardTools._RWA][0], 0.0);     // no group

    List<JTextField> phi = limitFields(frame.pCalrivoLimits.getContentPane(), "PHIT");
    enter(phi.get(1), "0.3");                                      // not snapped
    assertEquals(0.3, frame.stStruct.dCalrivoLimits[calrivoStandardTools._PHIS][1], 0.0);

    // The close button is found by its tooltip, not its text.
    for (AbstractButton b : find(frame.pCalrivoLimits.getContentPane(), AbstractButton.class))
      if ("Close".equals(b.getToolTipText())) run(() -> b.doClick());
    assertNull(frame.pCalrivoLimits);
  }

  @Test
  public void mVsPhiPlotTakesTitlesAndAxesFromItsPanel() throws Exception
  {
    // Zone 0 opens both the plot and its limits panel, and the plot holds all 11 of the well's
    // rows.
    run(() -> frame.showMvsPHI(0));
    assertTrue(frame.pMvsPHI.isShowing());
    assertTrue(frame.pMvsPHILimits.isShowing());
    assertEquals(11, frame.stMvsPHI.iRows);

    enter(fieldWithText(frame.pMvsPHILimits, "M vs PHI"), "Cementation");
    assertEquals("Cementation", frame.stMvsPHI.sTitle1);
    // The field is found by its current value formatted by string concatenation, so the panel must
    // show the double the same way.
    enter(fieldWithText(frame.pMvsPHILimits, "" + frame.stMvsPHI.dXMaximum), "0.4");
    assertEquals(0.4, frame.stMvsPHI.dXMaximum, 0.0);
    enter(fieldWithText(frame.pMvsPHILimits, "" + frame.stMvsPHI.dYMinimum), "0.5");
    assertEquals(0.5, frame.stMvsPHI.dYMinimum, 0.0);
  }

  @Test
  public void headerEditsReachTheWellsHeaderAndLasValues() throws Exception
  {
    // One edit goes to the header name; the others go to LAS values, whose unit string should stay
    // as it was.
    iqstratHeadersStruct stHeader = new iqstratHeadersStruct();
    stHeader.sName = "Wiley 1";
    lasFileDataStruct stLAS = new lasFileDataStruct();
    stLAS.depthStart = 1234.5;
    stLAS.dRM = 0.75;
    stLAS.dRMT = 75;
    stLAS.sTMAX = "DEGC";
    frame.stStruct.stHeader = stHeader;
    frame.stStruct.stLAS = stLAS;

    run(() -> frame.showHeaders());
    assertTrue(frame.pHeaders.isShowing());

    enter(fieldWithText(frame.pHeaders, "Wiley 1"), "Wiley 2");
    enter(fieldWithText(frame.pHeaders, "1234.5"), "1300");
    enter(fieldWithText(frame.pHeaders, "0.75"), "0.5");
    enter(fieldWithText(frame.pHeaders, "75.0"), "80");    // a value, not a unit

    assertEquals("Wiley 2", frame.stStruct.stHeader.sName);
    assertEquals(1300.0, frame.stStruct.stLAS.depthStart, 0.0);
    assertEquals(0.5, frame.stStruct.stLAS.dRM, 0.0);
    assertEquals(80.0, frame.stStruct.stLAS.dRMT, 0.0);
    assertEquals("DEGC", frame.stStruct.stLAS.sTMAX);
  }

  @Test
  public void mVsPhiLimitsKeepTheirFractionsAndRefuseAnEmptyRange() throws Exception
  {
    // The array hands the panel out of the lambda. The test relies only on the 0.5 maximum and 0.0
    // minimum among the constructor's numbers.
    calrivo.gui.calrivoPlotMvsPHILimitsPanel p[] = new calrivo.gui.calrivoPlotMvsPHILimitsPanel[1];
    run(() -> p[0] = new calrivo.gui.calrivoPlotMvsPHILimitsPanel(null, "M vs PHI", "", "", 0.5, 0.0, 0.05, 4.0, 1.0, 0.3));
    // The timer fires on the event thread every 100 ms and disposes any showing dialog. This way
    // the error messages for rejected input never leave invokeAndWait waiting.
    javax.swing.Timer t = new javax.swing.Timer(100, e -> {     // closes the error dialogs
      for (java.awt.Window w : java.awt.Window.getWindows()) if ((w instanceof javax.swing.JDialog) && w.isShowing()) w.dispose();
    });
    t.start();
    JTextField txtXMax = fieldWithText(p[0], "0.5");
    enter(txtXMax, "abc");                  // refused
    enter(txtXMax, txtXMax.getText());      // and left again as it is shown
    enter(fieldWithText(p[0], "0.0"), "0.5");   // a minimum at the maximum
    t.stop();
    // Both rejected entries leave the limits at their starting values.
    assertEquals(0.5, p[0].getXMax(), 0.0);
    assertEquals(0.0, p[0].getXMin(), 0.0);
  }

  @Test
  public void mVsPhiLineMeetsItsPointsOnALogAxis() throws Exception
  {
    plot.plotXYStruct st = new plot.plotXYStruct();
    st.iRows = 2;
    st.dX = new double[] { 10, 100 };     // on y = 0.01 x + 1
    st.dY = new double[] { 1.1, 2.0 };
    st.stSymbols = new plot.plotSymbolStruct[] { new plot.plotSymbolStruct(), new plot.plotSymbolStruct() };
    st.iXLog = 1;  st.dXMinimum = 1;  st.dXMaximum = 1000;  st.iXCycles = 3;
    st.dYMaximum = 4;  st.dYIncrement = 0.5;
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(900, 620, java.awt.image.BufferedImage.TYPE_INT_RGB);
    run(() -> {
      java.awt.Graphics g = img.createGraphics();
      // 0.01 and 1.0 are the coefficients of the line the two points lie on; the assertions expect
      // that line to be painted red through both points.
      new calrivo.plot.calrivoPlotMvsPHI(0, st, 0.01, 1.0).paint(g);
      g.dispose();
    });
    // 700 px from x = 80 over 3 decades, 500 px up from y = 560 over 0 to 4
    assertEquals(0xFF0000, img.getRGB(80 + 233, 560 - 137) & 0xFFFFFF);
    assertEquals(0xFF0000, img.getRGB(80 + 466, 560 - 250) & 0xFFFFFF);
  }

  @Test
  public void profileShowsTheCalrivoTracksAndTheirLimits() throws Exception
  {
    // 1000 to 1010 ft at 100 px a foot from y = 100; RT is 10 on a 0.1 to 1000 log scale
    java.awt.image.BufferedImage img = profile(frame);
    // y = 550 is 1004.5 ft. On a four-decade scale, 10 is two decades in, so RT is expected at
    // half of a 100 px track.
    int xRT = trackX(iqstratPlotPanel._CALRIVO_RT);
    assertEquals(rgb(calrivo.plot.calrivoPlotTrack.cRED), img.getRGB(xRT + 50, 550) & 0xFFFFFF);
    // The flow track is expected to be filled with the flow-unit colour over the zone.
    assertEquals(rgb(calrivo.plot.calrivoPlotTrack.cFlow),
                 img.getRGB(trackX(iqstratPlotPanel._CALRIVO_FLOW) + 10, 550) & 0xFFFFFF);

    run(() -> frame.showCalrivoPlotLimits());
    enter(limitFields(frame.pCalrivoLimits.getContentPane(), "RT").get(0), "1");
    // With three decades from 1 to 1000, 10 sits one decade in, at 33 px.
    img = profile(frame);                                   // now 1 to 1000: RT at a third
    assertEquals(rgb(calrivo.plot.calrivoPlotTrack.cRED), img.getRGB(xRT + 33, 550) & 0xFFFFFF);
  }

  @Test
  public void flippedProfileTintsItsFlowUnits() throws Exception
  {
    // The track is built and painted alone, outside the frame. Only its background is drawn into a
    // 100 by 1100 image, and the pixel at y = 600 is expected in the flow-unit colour.
    calrivo.plot.calrivoPlotTrack pTrack = new calrivo.plot.calrivoPlotTrack(1, 1000, 1010, 0, null);
    calrivoDataListStruct st = new calrivoDataListStruct();
    st.iCount = 1;
    st.stItem = new calrivoDataStruct[] { well() };
    pTrack.setData(st);
    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(100, 1100, java.awt.image.BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g = img.createGraphics();
    pTrack.drawBackground(g, 0, 100);
    g.dispose();
    assertEquals(rgb(calrivo.plot.calrivoPlotTrack.cFlow), img.getRGB(10, 600) & 0xFFFFFF);
  }
}
