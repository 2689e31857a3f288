/*
 * Tests the main window's open-well path against a local HTTP service that kgsServiceStand starts
 * once for the class and stops after it. Each test builds a new iqstratFrame on the Swing event
 * thread and closes it afterwards. Every call that touches Swing goes through invokeAndWait, so
 * the assertions that follow read state the window has finished updating. The first test follows
 * openWell through the well's LAS file list window and the las3Read curve dialog into the well
 * structure. The other two check that opening a well clears data left from an earlier well or LAS
 * file.
 */
package iqstrat.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kgs.io.kgsServiceStand;
import las3.io.las3Read;

/** File > Open Well as the main window joins it, on the stand-in web service. */
public class iqstratFrameOpenWellTest
{
  /**
   * Gives each test its own folder for written LAS files, which is deleted after the test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Set in setUp and read by every test and by tearDown; each test gets a new window.
   */
  private iqstratFrame frame = null;

  /**
   * Blocks until r has run on the event thread, so field reads after the call see its effects; an
   * exception thrown in r reaches the test wrapped by invokeAndWait.
   */
  private static void run(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  /**
   * Depth-first search of the component tree that returns the first component of the given type. A
   * non-null sText is only meaningful for button types, because the component is cast to
   * AbstractButton to read its text.
   */
  private static <T> T find(Container c, Class<T> type, String sText)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k) && ((sText == null) || sText.equals(((AbstractButton) k).getText())))
        return (type.cast(k));
      // Recurses into a child before trying its later siblings, so a match nested early is found
      // before a later top-level one.
      T t = (k instanceof Container) ? find((Container) k, type, sText) : null;
      if (t != null) return (t);
    }
    return (null);
  }

  /**
   * Starting the service sets the kgs.service property to its address, and it must be running
   * before any frame reads a well.
   */
  @BeforeClass public static void startService() throws Exception { kgsServiceStand.start(); }
  @AfterClass  public static void stopService()  throws Exception { kgsServiceStand.stop(); }

  @Before public void setUp() throws Exception { run(() -> frame = new iqstratFrame()); }
  @After  public void tearDown() throws Exception { run(() -> frame.close()); }

  @Test
  public void openWellListsItsLASFilesAndTheChosenFileLoadsIntoTheWell() throws Exception
  {
    // Loads the header, tops, perforations, state units, core data and core images for the well by
    // its API number, and opens its LAS file list.
    run(() -> frame.openWell("15-009-21234"));

    assertEquals("Hartman 1-12", frame.stStruct.stHeader.sName);
    assertEquals(6, frame.stStruct.stTops.iCount);
    assertEquals(3268.0, frame.stStruct.stTops.stItem[0].depthEnd, 1e-9);
    assertEquals(2, frame.stStruct.stPerf.iCount);
    assertEquals(9, frame.stStruct.stState.iCount);
    assertEquals(4, frame.stStruct.stCore.iCount);
    assertEquals(2, frame.stStruct.stImages.iCount);
    // The plot's strat track is given the same tops list that the well structure holds.
    assertEquals(frame.stStruct.stTops, frame.pPlot.getStratTrack().getTopsData()); // drawn in the profile
    assertEquals(3250.0, frame.stStruct.depthStart, 1e-9);  // the profile covers tops and perforations
    assertEquals(3400.0, frame.stStruct.depthEnd, 1e-9);

    // The well's LAS file list
    assertTrue(frame.pLASFiles.isVisible());
    // A null text means the first JTable found in the list window, which is its file table.
    JTable table = find(frame.pLASFiles.getContentPane(), JTable.class, null);
    assertEquals(1, table.getRowCount());
    // Column 0 holds the listed file's start depth.
    assertEquals(3240.0, ((Number) table.getValueAt(0, 0)).doubleValue(), 1e-9);

    // Select: the file is read from the service into the curve dialog; OK loads it
    run(() -> find(frame.pLASFiles.getContentPane(), AbstractButton.class, "Select").doClick());
    las3Read pRead = null;
    // Frame.getFrames also returns frames that were created earlier and hidden, so only a visible
    // las3Read counts; the last one found wins.
    for (Frame f : Frame.getFrames())
      if ((f instanceof las3Read) && f.isVisible()) pRead = (las3Read) f;
    assertNotNull(pRead);
    final las3Read p = pRead;
    // select() acts as the dialog's OK and copies the chosen curves into the well.
    run(() -> p.select());

    // Once the file is taken, the frame drops its reference to the list window.
    assertNull(frame.pLASFiles);
    assertEquals(81, frame.stStruct.stLAS.iRows);
    assertEquals(3240.0, frame.stStruct.stLAS.depths[0], 1e-9);
    assertNotNull(frame.stStruct.dLimits);
    // The profile now starts at the log's first depth, which lies above the first top at 3250.
    assertEquals(3240.0, frame.stStruct.depthStart, 1e-9);
    assertEquals(3400.0, frame.stStruct.depthEnd, 1e-9);
    assertEquals(6, frame.stStruct.stTops.iCount);          // the service's tops stay
  }

  @Test
  public void openingAnotherWellDropsTheFirstWellsLog() throws Exception
  {
    run(() -> frame.openWell("15-009-21234"));
    // Gives the first well a log object so the next openWell has one to drop.
    frame.stStruct.stLAS = new las.lasFileDataStruct();
    frame.stStruct.stLAS.depthStart = 3240.0;
    frame.stStruct.stLAS.depthEnd   = 3400.0;

    // The second well's profile range comes from its own tops, 2920 to 3060.
    run(() -> frame.openWell("15-167-23456"));
    assertNull(frame.stStruct.stLAS);
    assertEquals("Schmidt 2", frame.stStruct.stHeader.sName);
    assertEquals(5, frame.stStruct.stTops.iCount);
    assertEquals(2920.0, frame.stStruct.depthStart, 1e-9);
    assertEquals(3060.0, frame.stStruct.depthEnd, 1e-9);
  }

  @Test
  public void openWellDropsTheFlowUnitsAndSequencesOfTheLASFileOpenedBefore() throws Exception
  {
    File f = tmp.newFile("white.las");
    // A small LAS 3 file with a log, two sequence intervals and two flow-unit rows, units A and B.
    Files.writeString(f.toPath(),
      "~Version\nVERS. 3.0 : LAS version\nWRAP. NO : one line per depth\nDLM . COMMA : delimiter\n" +
      "~Well\nSTRT.F 3000.0 : start\nSTOP.F 3012.0 : stop\nSTEP.F 6.0 : step\nNULL. -999.25 : null\n" +
      "WELL. WHITE 7-2 : well\n~Log_Definition\nDEPT.F : Depth\nGR.API : Gamma Ray\n" +
      "~Log_Data | Log_Definition\n3000,40\n3006,50\n3012,60\n" +
      "~IQ_Seq_Strat_Definition\nSEQT.F : Top\nSEQB.F : Base\nSEQM. : Mnemonic\n" +
      "~IQ_Seq_Strat_Data\n3000,3006,TST\n3006,3012,HST\n" +
      "~IQ_Flow_Definition\nDEPTH.F : Depth\nZONE. : Unit\nPHIT.PU : Porosity\nM. : M\n" +
      "~IQ_Flow_Data\n3000.0,A,0.12,1.9\n3006.0,B,0.15,2.1\n");
    // openLASFile only shows the dialog; select() then loads the default choice, which fills
    // stCalrivo from the flow section and stSeq from the sequence section.
    run(() -> frame.openLASFile(f.getPath()));
    run(() -> frame.pLAS3.select());
    assertEquals(2, frame.stStruct.stCalrivo.iCount);
    assertEquals(2, frame.stStruct.stSeq.iCount);
    // Opens the flow unit table so the test can check that it is refreshed when the next well
    // opens.
    run(() -> frame.showFlowUnits());

    run(() -> frame.openWell("15-009-21234"));
    // Flow units and sequences belong to the earlier file, so opening a well clears both.
    assertNull(frame.stStruct.stCalrivo);
    assertNull(frame.stStruct.stSeq);
    assertTrue(frame.pFlowTable.isEmptyList());               // the open table shows the new well
    assertEquals(3250.0, frame.stStruct.depthStart, 1e-9);    // the profile: Hartman 1-12's range
  }
}
