/*
 * Tests the main window's horizon editors: the ICS chart, importing tops from a CSV file, the tops
 * editor fed from the ICS and state charts, perforations, sequences and environments. Each test
 * opens a new frame on the event thread, drives the editors through their buttons and text fields,
 * and then checks the lists in stStruct and what the profile plots or paints. click presses the
 * first button with a given text and fails the test when there is none. type sets the text and
 * fires focusLost, and profileShows scans a painted copy of pPlot for one exact colour.
 */
package iqstrat.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import horizon.strat.stratStruct;

/** The horizon parts as the main window joins them: tops CSV, tops editor, perforations, sequences, environments. */
public class iqstratFrameHorizonTest
{
  /**
   * The rule makes a new folder before each test and deletes it afterwards, so the CSV file never
   * outlives its test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private iqstratFrame frame = null;

  @Before public void open() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame = new iqstratFrame());
  }

  @After public void close() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.close());
  }

  /* All components of a class under a container, in layout order. */
  private static <T> List<T> find(Container c, Class<T> type, List<T> list)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k)) list.add(type.cast(k));
      if (k instanceof Container) find((Container) k, type, list);
    }
    return (list);
  }

  private static <T> List<T> find(Container c, Class<T> type) { return (find(c, type, new ArrayList<T>())); }

  /**
   * Only the first button with this exact text is pressed, on the event thread, before returning.
   */
  private static void click(Container c, String sText) throws Exception
  {
    for (AbstractButton b : find(c, AbstractButton.class))
      if (sText.equals(b.getText())) { SwingUtilities.invokeAndWait(() -> b.doClick()); return; }
    fail("no button " + sText);
  }

  /* Types into a field and leaves it, as a user does. */
  private static void type(JTextField txt, String s) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      txt.setText(s);
      for (java.awt.event.FocusListener l : txt.getFocusListeners())
        l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
    });
  }

  /* The profile as it is painted: does it show the colour somewhere? */
  private boolean profileShows(int r, int g, int b) throws Exception
  {
    // pPlot must already have a non-zero size, since BufferedImage rejects a width or height of 0.
    BufferedImage image = new BufferedImage(frame.pPlot.getWidth(), frame.pPlot.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> frame.pPlot.paint(image.getGraphics()));
    // Color.getRGB sets full alpha, and pixels read from a TYPE_INT_RGB image are opaque too, so
    // the values compare directly.
    int rgb = new java.awt.Color(r, g, b).getRGB();
    // Returns on the first exact match, after scanning at most every pixel.
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == rgb) return (true);
    return (false);
  }

  @Test public void icsChartIsReadAtStartAndShownFromThePlotMenu() throws Exception
  {
    // The chart is read when the frame is built, before any menu is used.
    assertNotNull(frame.stStruct.stICS);
    assertTrue(frame.stStruct.stICS.iCount > 150);
    SwingUtilities.invokeAndWait(() -> frame.mICS.doClick());
    assertTrue(frame.pICS.isShowing());
  }

  @Test public void topsCsvMadeByHandLoadsIntoTheWellAndShowsInTheTopsTrack() throws Exception
  {
    File pFile = tmp.newFile("tops.csv");
    try (FileWriter w = new FileWriter(pFile))
    {
      // a units line with empty cells under the header
      w.write("Name,Top,Base,Rank,System,Subsystem,Group,Formation\n");
      w.write(",ft,ft,,,,,\n");
      w.write("Lansing,3050,,GROUP,Carboniferous,Pennsylvanian,Lansing,\n");
      w.write("Plattsburg,3050,3080,FORMATION,Carboniferous,Pennsylvanian,Lansing,Plattsburg\n");
      w.write("Kansas City,3120,,GROUP,Carboniferous,Pennsylvanian,Kansas City,\n");
      w.write("Arbuckle,3600,3650,FORMATION,Ordovician,,,Arbuckle\n");
    }
    // Loading opens the pTopsCSV dialog, and its Load Data button hands the tops to the well.
    SwingUtilities.invokeAndWait(() -> frame.loadTopsCSV(pFile.getPath()));
    click(frame.pTopsCSV.getContentPane(), "Load Data");

    assertNull(frame.pTopsCSV);                         // closed once taken
    horizon.strat.stratListStruct st = frame.stStruct.stTops;
    assertEquals(4, st.iCount);
    assertEquals("Lansing", st.stItem[0].sName);
    assertEquals(stratStruct._GROUP, st.stItem[0].iRank);
    assertEquals("Plattsburg", st.stItem[1].sFormation);
    assertEquals("Pennsylvanian", st.stItem[1].subSystem);
    assertEquals(3120.0, st.stItem[0].depthEnd, 0.0);   // base: the next group below
    // Kansas City has no base, so it is expected to end at 3600, where Arbuckle starts.
    assertEquals(3600.0, st.stItem[2].depthEnd, 0.0);
    assertSame(st, frame.pPlot.getStratTrack().getTopsData());
    // The plot range is expected to run from the first top, 3050, to the deepest base, 3650.
    assertEquals(3050.0, frame.pPlot.getDepthStart(), 0.0);
    assertEquals(3650.0, frame.pPlot.getDepthEnd(), 0.0);
    assertTrue(profileShows(103, 165, 153));            // Carboniferous, ICS colour
  }

  @Test public void topPickedOnTheIcsChartInTheTopsEditorReachesTheWellAndTheTrack() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.mTops.doClick());
    List<JTextField> txt = find(frame.pTopsFrame.getContentPane(), JTextField.class);
    // Fields 0 and 1 are the top and base depths; fields 2 and 3 take the name and rank that the
    // chart click fills in.
    type(txt.get(0), "1000");
    type(txt.get(1), "1200");
    click(frame.pTopsFrame.getContentPane(), "ICS Chart");

    // a click on the first row of the era column: the Cenozoic
    Component chart = find(frame.pTops.getICSFrame().getContentPane(), horizon.strat.plot.stratPlotICS.class).get(0);
    // One click at (150, 48) in the chart's own coordinates.
    SwingUtilities.invokeAndWait(() -> chart.dispatchEvent(
        new MouseEvent(chart, MouseEvent.MOUSE_CLICKED, 0, 0, 150, 48, 1, false)));
    assertEquals("Cenozoic", txt.get(2).getText());
    assertEquals("ERA", txt.get(3).getText());

    click(frame.pTopsFrame.getContentPane(), "Add Top to List");
    horizon.strat.stratListStruct st = frame.stStruct.stTops;
    assertEquals(1, st.iCount);
    assertEquals("Cenozoic", st.stItem[0].sEra);
    assertEquals("Phanerozoic", st.stItem[0].sEon);
    assertEquals(1000.0, st.stItem[0].depthStart, 0.0);
    assertEquals(1200.0, st.stItem[0].depthEnd, 0.0);
    assertEquals(1000.0, frame.pPlot.getDepthStart(), 0.0);
    assertTrue(profileShows(242, 249, 29));             // Cenozoic, ICS colour

    // modified in the editor: the new depth reaches the well
    JTable table = find(frame.pTopsFrame.getContentPane(), JTable.class).get(0);
    // Selecting the row before Modify loads that top into the fields, where its start depth is
    // changed.
    SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
    click(frame.pTopsFrame.getContentPane(), "Modify");
    type(txt.get(0), "1050");
    click(frame.pTopsFrame.getContentPane(), "Modify Top in List");
    assertEquals(1, frame.stStruct.stTops.iCount);
    assertEquals(1050.0, frame.stStruct.stTops.stItem[0].depthStart, 0.0);

    SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
    click(frame.pTopsFrame.getContentPane(), "Remove");
    // Removing the only top leaves stTops null, not an empty list.
    assertNull(frame.stStruct.stTops);
  }

  @Test public void unitPickedOnTheStateChartFillsTheTopsEditor() throws Exception
  {
    stratStruct st = new stratStruct();
    st.sKEY = "KS-1"; st.sName = "Lansing Group"; st.iRank = stratStruct._GROUP;
    st.system = "Carboniferous"; st.stage = "Kasimovian"; st.dAgeEnd = 300.0; st.dAgeStart = 301.0;
    // stratUtility.add with a null list gives a new list holding this unit.
    frame.stStruct.stState = horizon.strat.stratUtility.add(st, null);

    SwingUtilities.invokeAndWait(() -> frame.mTops.doClick());
    click(frame.pTopsFrame.getContentPane(), "State Chart");
    JTextField name = find(frame.pTopsFrame.getContentPane(), JTextField.class).get(2);
    List<horizon.strat.plot.stratPlotState> charts = new ArrayList<>();
    // The state chart opens in its own window, so every showing frame is searched for it.
    for (java.awt.Frame f : java.awt.Frame.getFrames())
      if (f.isShowing()) find(f, horizon.strat.plot.stratPlotState.class, charts);
    Component chart = charts.get(0);
    SwingUtilities.invokeAndWait(() -> chart.dispatchEvent(      // the group column, the unit's ages
        new MouseEvent(chart, MouseEvent.MOUSE_CLICKED, 0, 0, 400, 45, 1, false)));
    assertEquals("Lansing Group", name.getText());
    click(frame.pTopsFrame.getContentPane(), "Add Top to List");
    assertEquals("Kasimovian", frame.stStruct.stTops.stItem[0].stage);
    assertEquals("Lansing Group", frame.stStruct.stTops.stItem[0].sGroup);
  }

  @Test public void perforationsAddedChangedAndRemovedReachTheWell() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.mPerf.doClick());
    Container c = frame.pPerf.getContentPane();
    List<JTextField> txt = find(c, JTextField.class);
    type(txt.get(0), "3470");
    type(txt.get(1), "3480");
    type(txt.get(2), "4");
    click(c, "Add");
    type(txt.get(0), "3400");
    type(txt.get(1), "3410");
    click(c, "Add");
    assertEquals(2, frame.stStruct.stPerf.iCount);
    assertEquals(3400.0, frame.stStruct.stPerf.stItem[0].depth_top, 0.0);  // sorted

    // The first Modify loads the 3400 row; the second stores the new shot count without adding a
    // row.
    click(c, "Modify");                                  // the first row: 3400
    type(txt.get(2), "6");
    click(c, "Modify");
    assertEquals(2, frame.stStruct.stPerf.iCount);
    assertEquals(6, frame.stStruct.stPerf.stItem[0].shots);

    // Remove takes out the 3400 row, so the plot's end is expected to follow the remaining
    // perforation's base of 3480.
    click(c, "Remove");
    assertEquals(1, frame.stStruct.stPerf.iCount);
    assertEquals(3470.0, frame.stStruct.stPerf.stItem[0].depth_top, 0.0);
    assertEquals(3480.0, frame.pPlot.getDepthEnd(), 0.0);
  }

  /* The colour button beside a sequence type's name. */
  private AbstractButton seqButton(String sName)
  {
    // Returns the first button beside the label whose trimmed text is sName, or null when no label
    // matches.
    for (JLabel l : find(frame.pSeq, JLabel.class))
      if (l.getText().trim().equals(sName))
        return (find(l.getParent(), AbstractButton.class).get(0));
    return (null);
  }

  @Test public void sequencesAddedChangedAndRemovedReachTheWell() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.mSeq.doClick());
    Container c = frame.pSeqFrame.getContentPane();
    List<JTextField> txt = find(c, JTextField.class);
    type(txt.get(0), "3100");
    type(txt.get(1), "3200");
    // The type is chosen by its colour button, and that choice is saved as the sequence's
    // abbreviation.
    SwingUtilities.invokeAndWait(() -> seqButton("Transgressive Systems Tract").doClick());
    click(c, "Add Data to List");
    assertEquals(1, frame.stStruct.stSeq.iCount);
    assertEquals("TST", frame.stStruct.stSeq.stItem[0].abbrev);
    assertEquals(3100.0, frame.stStruct.stSeq.stItem[0].depthStart, 0.0);
    assertEquals(3200.0, frame.pPlot.getDepthEnd(), 0.0);

    click(c, "Modify");
    SwingUtilities.invokeAndWait(() -> seqButton("Highstand Systems Tract").doClick());
    click(c, "Modify Data in List");
    assertEquals(1, frame.stStruct.stSeq.iCount);
    // Modifying keeps one entry and replaces its type.
    assertEquals("HST", frame.stStruct.stSeq.stItem[0].sMnemonic);

    click(c, "Remove");
    assertNull(frame.stStruct.stSeq);
  }

  @Test public void environmentsAddedWithCommentsAndRemovedReachTheWell() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.mEnv.doClick());
    Container c = frame.pEnvFrame.getContentPane();
    List<JTextField> txt = find(c, JTextField.class);
    type(txt.get(0), "3460");
    type(txt.get(1), "3600");
    click(c, "Marine");
    JTable matrix = find(c, JTable.class).get(0);
    // Row 5 of the matrix is selected and chosen; its column 2 is expected in sGroup3.
    SwingUtilities.invokeAndWait(() -> matrix.setRowSelectionInterval(5, 5));
    click(c, "Select");
    javax.swing.JTextArea remarks = find(c, javax.swing.JTextArea.class).get(0);
    SwingUtilities.invokeAndWait(() -> remarks.setText("cross-bedded sand"));
    click(c, "Add Data to List");

    horizon.env.envStruct st = frame.stStruct.stEnv.stItem[0];
    assertEquals("cross-bedded sand", st.sDescrip);     // the typed comments are kept
    assertEquals(1, frame.stStruct.stEnv.iCount);
    assertEquals("Marine", st.sType);
    // The Marine choice is expected to be stored both as text and as type 2.
    assertEquals(2, st.iType);
    assertEquals(matrix.getValueAt(5, 2), st.sGroup3);
    assertEquals(3460.0, st.depthStart, 0.0);
    assertEquals(3600.0, st.depthEnd, 0.0);

    // Emptying the list leaves stEnv null.
    click(c, "Remove All");
    assertNull(frame.stStruct.stEnv);
  }
}
