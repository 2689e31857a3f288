/*
 * Tests reading LAS files through iqstratFrame.openLASFile and the las3Read dialog it opens, and
 * las3Parse's line rules. Most tests write a LAS 3 or LAS 2 text to a temporary well.las and open
 * it in a new frame. Some then press panel buttons before pressing OK through select(). After OK
 * the frame has copied the chosen data into its iqstratStruct and released the dialog. One test
 * drives las3Read alone in URL mode, with an Observable that receives its message. The @After
 * method closes whichever frame the test built.
 */
package las3.io;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.util.Observable;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import iqstrat.gui.iqstratFrame;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;
import las3.las3Constants;
import las3.gui.las3ToolsFrame;
import las3.las3Parse;
import rock.rockStandardTools;

/** A LAS file read through File > Open LAS File (iqstratFrame.openLASFile) and las3Read. */
public class las3ReadTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Left null by the test that drives las3Read without a frame, so close() skips it.
   */
  private iqstratFrame frame = null;

  private static final String NUL = "-999.25";

  /**
   * The %UNKNOWN% marker is replaced by extra sections or removed. XYZ is not a standard mnemonic,
   * one top name is quoted, and both GR and RHOB have a null row.
   */
  private static final String LAS3 =
    "~Version\nVERS.   3.0   : LAS version\nWRAP.   NO    : one line per depth\nDLM .   COMMA : delimiter\n" +
    "~Well\nSTRT.F  1000.0 : start\nSTOP.F  1002.0 : stop\nSTEP.F  0.5 : step\nNULL.   -999.25 : null\n" +
    "WELL.   Test Well 1 : well\n" +
    "~Log_Definition\nDEPT.F : Depth\nGR  .API : Gamma Ray\nRHOB.G/C3 : Bulk Density\nXYZ .UNK : Not a standard\n" +
    "~Log_Data | Log_Definition\n" +
    "1000.0,45.2,2.45,1\n1000.5,47.9,2.47,2\n1001.0,-999.25,2.50,3\n1001.5,60.1,-999.25,4\n1002.0,55.0,2.55,5\n" +
    "%UNKNOWN%" +
    "~Tops_Definition\nTOPT.F : Top\nTOPB.F : Base\nTOPN.  : Name\n" +
    "~Tops_Data | Tops_Definition\n1000.2,1001.1,\"Lansing Group\"\n1001.1,1002.0,Kansas City\n" +
    "~Core_Definition\nTOP  .F  : Top\nBASE .F  : Base\nPCORE.PU : Core Porosity\nKMAX .MD : Permeability\n" +
    "~Core_Data | Core_Definition\n1000.0,1000.5,12.5,3.2\n1000.5,1001.0,-999.25,10.0\n";

  /**
   * A LAS 2 file whose ~A data lines are blank-separated; its null is written as -999.2500, and
   * the parameter section is not data.
   */
  private static final String LAS2 =
    "~VERSION INFORMATION\n VERS.   2.0 : CWLS LAS 2.0\n WRAP.   NO  : one line per depth\n" +
    "~WELL INFORMATION\n STRT.FT 1500.0 : start\n STOP.FT 1501.0 : stop\n STEP.FT 0.5 : step\n" +
    " NULL.   -999.2500 : null\n" +
    "~CURVE INFORMATION\n DEPT.FT : DEPTH\n ILD .OHMM : DEEP RESISTIVITY\n NPHI.V/V : NEUTRON POROSITY\n" +
    "~PARAMETER INFORMATION\n BHT .DEGF 120.0 : BOTTOM HOLE TEMPERATURE\n" +
    "~A  DEPTH     ILD     NPHI\n 1500.000   12.3   0.21\n 1500.500   15.8   -999.2500\n 1501.000   20.1   0.18\n";

  private File write(String sText) throws Exception
  {
    // The name is fixed, and newFile throws if that file already exists, so write may be called
    // only once per test.
    File f = tmp.newFile("well.las");
    FileWriter w = new FileWriter(f);
    w.write(sText);
    w.close();
    return (f);
  }

  /** File > Open LAS File on the file, then OK with the curves chosen by default. */
  private iqstratStruct open(String sText) throws Exception
  {
    File f = write(sText);
    SwingUtilities.invokeAndWait(() -> frame = new iqstratFrame());
    // openLASFile only shows the dialog; nothing reaches the well until ok().
    SwingUtilities.invokeAndWait(() -> frame.openLASFile(f.getPath()));
    assertTrue(frame.pLAS3.isShowing());
    return (frame.stStruct);
  }

  private void ok() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.pLAS3.select());
  }

  /**
   * Depth-first search for the first button whose text matches exactly; null if none.
   */
  private static AbstractButton button(Container c, String sText)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof AbstractButton && sText.equals(((AbstractButton) k).getText()))
        return ((AbstractButton) k);
      if (k instanceof Container)
      {
        AbstractButton b = button((Container) k, sText);
        if (b != null) return (b);
      }
    }
    return (null);
  }

  @After
  public void close() throws Exception
  {
    if (frame != null) SwingUtilities.invokeAndWait(() -> frame.close());
  }

  @Test
  public void las3LogTopsAndCoreReachTheWell() throws Exception
  {
    iqstratStruct st = open(LAS3.replace("%UNKNOWN%", ""));
    assertEquals(3, frame.pLAS3.getPanels());  // Log, Tops, Core
    ok();

    assertNull(frame.pLAS3);                    // taken and released
    lasFileDataStruct las = st.stLAS;
    assertEquals(5, las.iRows);
    // Depths come row by row from the data lines, with the step 0.5.
    assertArrayEquals(new double[] { 1000.0, 1000.5, 1001.0, 1001.5, 1002.0 }, las.depths, 1e-9);
    assertEquals(0.5, las.depthStep, 1e-9);
    assertArrayEquals(new double[] { 45.2, 47.9, -999.25, 60.1, 55.0 },
                      las.dCurves[lasPlotLimitsUtility._GR], 1e-9);
    assertArrayEquals(new double[] { 2.45, 2.47, 2.50, -999.25, 2.55 },
                      las.dCurves[lasPlotLimitsUtility._RHOB], 1e-9);
    assertEquals(1, las.iGR);
    assertEquals(2, las.iRHOB);
    assertEquals(-1, las.iNPHI);
    // XYZ is not mapped to any standard curve, so its column is not loaded.
    assertFalse(las.checkData(lasPlotLimitsUtility._LIN_1)); // an unmapped curve is not loaded
    // The plot limits of RHOB come from the file's range, nulls left out
    assertEquals(2.45, st.dLimits[lasPlotLimitsUtility._RHOB][lasPlotLimitsUtility.MINIMUM], 1e-9);
    assertEquals(2.55, st.dLimits[lasPlotLimitsUtility._RHOB][lasPlotLimitsUtility.MAXIMUM], 1e-9);

    assertEquals(2, st.stTops.iCount);
    assertEquals("Lansing Group", st.stTops.stItem[0].sName);
    assertEquals(1000.2, st.stTops.stItem[0].depthStart, 1e-9);
    assertEquals(1001.1, st.stTops.stItem[0].depthEnd, 1e-9);
    assertEquals("Kansas City", st.stTops.stItem[1].sName);

    assertEquals(2, st.stCore.iCount);
    assertEquals(12.5, st.stCore.stItem[0].dPCORE, 1e-9);
    // The core null in the file is read as rockDataStruct.dNULL.
    assertEquals(rock.rockDataStruct.dNULL, st.stCore.stItem[1].dPCORE, 1e-9);
    assertEquals(10.0, st.stCore.stItem[1].dKMAX, 1e-9);

    assertEquals("Test Well 1", st.stHeader.sName);
    // The profile range covers at least the log's 1000 to 1002, and the plot takes the same start.
    assertTrue(st.depthStart <= 1000.0 && st.depthEnd >= 1002.0); // the profile's range
    assertEquals(st.depthStart, frame.pPlot.getDepthStart(), 1e-9);
  }

  @Test
  public void las2FileLoads() throws Exception
  {
    iqstratStruct st = open(LAS2);
    // A LAS 2 file gives one panel, for its curves; the parameter section gets none.
    assertEquals(1, frame.pLAS3.getPanels());
    ok();

    lasFileDataStruct las = st.stLAS;
    assertEquals(3, las.iRows);
    assertEquals(1500.0, las.depthStart, 1e-9);
    assertEquals(1501.0, las.depthEnd, 1e-9);
    assertArrayEquals(new double[] { 12.3, 15.8, 20.1 },
                      las.dCurves[lasPlotLimitsUtility._ILD], 1e-9);
    // The null written as -999.2500 is read as -999.25.
    assertArrayEquals(new double[] { 0.21, -999.25, 0.18 },
                      las.dCurves[lasPlotLimitsUtility._NPHI], 1e-9);
  }

  @Test
  public void unknownSectionIsSkipped() throws Exception
  {
    iqstratStruct st = open(LAS3.replace("%UNKNOWN%",
      "~Foo_Parameter\nABC.  1 : foo\n~Foo_Definition\nA.  : a\nB.  : b\n~Foo_Data | Foo_Definition\n1,2\n" +
      "~Drilling_Definition\nDEPT.F : depth\n~Drilling_Data\n1000.0\n~Other\nfree text\n"));
    assertEquals(3, frame.pLAS3.getPanels());  // Log, Tops and Core; no panel for the others
    // The Drilling section has both definition and data lines but still gets no panel.
    for (int i = 0; i < frame.pLAS3.getPanels(); i++)
      assertNotEquals(las3Constants._DRILLING, frame.pLAS3.getPanel(i).getTypeID());
    ok();

    assertEquals(5, st.stLAS.iRows);
    assertEquals(2, st.stTops.iCount);
    assertEquals(2, st.stCore.iCount);
  }

  @Test
  public void logWrittenBottomUpKeepsEveryRow() throws Exception
  {
    // The same rows in reverse depth order.
    iqstratStruct st = open(LAS3.replace("%UNKNOWN%", "").replace(
      "1000.0,45.2,2.45,1\n1000.5,47.9,2.47,2\n1001.0,-999.25,2.50,3\n1001.5,60.1,-999.25,4\n1002.0,55.0,2.55,5\n",
      "1002.0,55.0,2.55,5\n1001.5,60.1,-999.25,4\n1001.0,-999.25,2.50,3\n1000.5,47.9,2.47,2\n1000.0,45.2,2.45,1\n"));
    ok();

    assertEquals(5, st.stLAS.iRows);
    assertEquals(1000.0, st.stLAS.depthStart, 1e-9);
    assertEquals(1002.0, st.stLAS.depthEnd, 1e-9);
    // Depth start and end are still the smallest and largest depths, while the curve values stay
    // in file order, 55.0 first.
    assertArrayEquals(new double[] { 55.0, 60.1, -999.25, 47.9, 45.2 },
                      st.stLAS.dCurves[lasPlotLimitsUtility._GR], 1e-9);
  }

  @Test
  public void fileThatCannotBeReadShowsNoSections() throws Exception
  {
    // The file is never written, so the read fails.
    File f = new File(tmp.getRoot(), "missing.las");
    SwingUtilities.invokeAndWait(() -> frame = new iqstratFrame());
    SwingUtilities.invokeAndWait(() -> frame.openLASFile(f.getPath()));

    assertTrue(frame.pLAS3.isShowing());
    assertEquals(0, frame.pLAS3.getPanels());
    // OK is disabled with no panels, and no log is set on the well.
    assertFalse(button(frame.pLAS3.getContentPane(), "OK").isEnabled());
    assertNull(frame.stStruct.stLAS);
  }

  @Test
  public void sectionSetToDoNotAddIsNotTaken() throws Exception
  {
    iqstratStruct st = open(LAS3.replace("%UNKNOWN%", ""));
    // Panel order is Log, Tops, Core, so panel 1 is Tops; marking it not to add leaves stTops
    // null, while the log still loads.
    SwingUtilities.invokeAndWait(() ->
      button(frame.pLAS3.getPanel(1), "Do NOT Add this Data").doClick()); // the Tops panel
    ok();

    assertNull(st.stTops);
    assertEquals(5, st.stLAS.iRows);
  }

  @Test
  public void urlReadMethodReadsTheLogAgainFromTheURL() throws Exception
  {
    // lasFilesFrame reads with "URL": the log data is read again from the URL, not a local path
    File f = write(LAS2);
    iqstratStruct st = new iqstratStruct();
    // Builds the well structure by hand, with its path set to the data folder.
    st.stCMN.sPath = new File("data").getAbsolutePath();
    // A directory URL; setPath is given the directory and the file name separately.
    String sURL = f.getParentFile().toURI().toURL().toString();
    final String[] sMsg = { "" };
    // Observable notifies only after setChanged, so the override sets it first and every message
    // reaches the observer.
    Observable n = new Observable() {
      public void notifyObservers(Object o) { setChanged(); super.notifyObservers(o); } };
    // Keeps the latest message sent by las3Read.
    n.addObserver((o, arg) -> sMsg[0] = (String) arg);
    las3Read[] p = new las3Read[1];
    SwingUtilities.invokeAndWait(() -> { p[0] = new las3Read(n, st); p[0].setPath("URL", sURL, f.getName()); });
    SwingUtilities.invokeAndWait(() -> p[0].select());

    assertEquals("LAS 3 - Curves Selected", sMsg[0]);
    assertEquals("URL", p[0].getLASData().sReadMethod);
    assertEquals(3, p[0].getLASData().iRows);
    assertEquals(20.1, p[0].getLASData().dCurves[lasPlotLimitsUtility._ILD][2], 1e-9);
    // delete() releases the dialog, since no frame owns it here.
    SwingUtilities.invokeAndWait(() -> p[0].delete());
  }

  @Test
  public void parameterAndDataLineRules() throws Exception
  {
    // The value ends at the last colon; the format and the associations are cut off first
    String[] s = las3Parse.parseLine("TIMC.  12/01/2009 13:45 : Time Circ Stopped {DD/MM/YYYY hh:mm} | RUN[1], RUN[2]");
    // parseLine returns six fields: mnemonic, unit, value, description, format and associations.
    // The unit is empty when the dot is followed by blanks, and the value keeps its own colon.
    assertArrayEquals(new String[] { "TIMC", "", "12/01/2009 13:45", "Time Circ Stopped",
                                     "DD/MM/YYYY hh:mm", "RUN[1], RUN[2]" }, s);
    s = las3Parse.parseLine("BS  .IN   7.875 : Bit Size {F}");
    // With no associations, the last field is empty.
    assertArrayEquals(new String[] { "BS", "IN", "7.875", "Bit Size", "F", "" }, s);

    // Blank-delimited cells: runs of blanks and quoted text with blanks; comma cells keep empties
    assertArrayEquals(new String[] { "1000.0", "Lansing Group", "-999.25" },
                      las3Parse.splitDataLine("  1000.0   \"Lansing Group\"  -999.25 ", " "));
    // Empty cells between commas and after a trailing comma are kept as empty strings, and a
    // quoted comma stays inside its cell.
    assertArrayEquals(new String[] { "1", "", "a, b", "" },
                      las3Parse.splitDataLine("1,,\"a, b\",", ","));
    assertArrayEquals(new String[] { "5009.0", "Middle Lime", "4" },   // a tab file's values keep their spaces
                      las3Parse.splitDataLine("5009.0\tMiddle Lime\t\t4", "\t"));
  }

  @Test
  public void coreTextColumnsLoadLikeItsNumbers() throws Exception
  {
    // Adds FORM and LITHO text columns to the core definition and to both core rows.
    iqstratStruct st = open(LAS3.replace("%UNKNOWN%", "")
      .replace("KMAX .MD : Permeability\n", "KMAX .MD : Permeability\nFORM .  : Formation\nLITHO.  : Lithology\n")
      .replace("12.5,3.2\n", "12.5,3.2,Lansing,Limestone\n").replace("10.0\n", "10.0,Kansas City,Shale\n"));
    ok();

    // Text columns are read through getText with the standard column index.
    assertEquals("Lansing", st.stCore.stItem[0].getText(rockStandardTools._FORM));
    assertEquals("Shale", st.stCore.stItem[1].getText(rockStandardTools._LITHO));
    assertEquals(10.0, st.stCore.stItem[1].dKMAX, 1e-9);
  }

  /** The standard curve window opened last and still open, or null. */
  private static las3ToolsFrame tools()
  {
    las3ToolsFrame p = null;
    for (Frame f : Frame.getFrames())
      if ((f instanceof las3ToolsFrame) && f.isDisplayable()) p = (las3ToolsFrame) f;
    return (p);
  }

  @Test
  public void cancelledCurveChoiceLeavesItsRowAsItWas() throws Exception
  {
    iqstratStruct st = open(LAS3.replace("%UNKNOWN%", ""));
    // Opens the curve window for the TOPN row of the Tops panel, then cancels it.
    SwingUtilities.invokeAndWait(() -> button(frame.pLAS3.getPanel(1), "TOPN").doClick());
    SwingUtilities.invokeAndWait(() -> button(tools().getContentPane(), "Cancel").doClick());
    // Maps XYZ to DT by picking from the list in the window's first scroll pane and pressing
    // Select.
    SwingUtilities.invokeAndWait(() -> button(frame.pLAS3.getPanel(0), "? ( XYZ )").doClick());
    SwingUtilities.invokeAndWait(() -> {
      las3ToolsFrame p = tools();
      ((JList<?>) ((JScrollPane) p.getContentPane().getComponent(0)).getViewport().getView())
        .setSelectedIndex(lasPlotLimitsUtility._DT);
      button(p.getContentPane(), "Select").doClick();
    });
    assertNotNull(button(frame.pLAS3.getPanel(0), "DT"));        // XYZ remapped
    ok();

    assertEquals("Lansing Group", st.stTops.stItem[0].sName);   // the cancelled TOPN row kept
  }
}
