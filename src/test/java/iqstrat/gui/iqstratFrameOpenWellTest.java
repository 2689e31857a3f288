package iqstrat.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import kgs.io.kgsServiceStand;
import las3.io.las3Read;

/** File > Open Well as the main window joins it, on the stand-in web service. */
public class iqstratFrameOpenWellTest
{
  private iqstratFrame frame = null;

  private static void run(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  private static <T> T find(Container c, Class<T> type, String sText)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k) && ((sText == null) || sText.equals(((AbstractButton) k).getText())))
        return (type.cast(k));
      T t = (k instanceof Container) ? find((Container) k, type, sText) : null;
      if (t != null) return (t);
    }
    return (null);
  }

  @BeforeClass public static void startService() throws Exception { kgsServiceStand.start(); }
  @AfterClass  public static void stopService()  throws Exception { kgsServiceStand.stop(); }

  @Before public void setUp() throws Exception { run(() -> frame = new iqstratFrame()); }
  @After  public void tearDown() throws Exception { run(() -> frame.close()); }

  @Test
  public void openWellListsItsLASFilesAndTheChosenFileLoadsIntoTheWell() throws Exception
  {
    run(() -> frame.openWell("15-009-21234"));

    assertEquals("Hartman 1-12", frame.stStruct.stHeader.sName);
    assertEquals(6, frame.stStruct.stTops.iCount);
    assertEquals(3268.0, frame.stStruct.stTops.stItem[0].depthEnd, 1e-9);
    assertEquals(2, frame.stStruct.stPerf.iCount);
    assertEquals(9, frame.stStruct.stState.iCount);
    assertEquals(4, frame.stStruct.stCore.iCount);
    assertEquals(2, frame.stStruct.stImages.iCount);
    assertEquals(frame.stStruct.stTops, frame.pPlot.getStratTrack().getTopsData()); // drawn in the profile
    assertEquals(3250.0, frame.stStruct.depthStart, 1e-9);  // the profile covers tops and perforations
    assertEquals(3400.0, frame.stStruct.depthEnd, 1e-9);

    // The well's LAS file list
    assertTrue(frame.pLASFiles.isVisible());
    JTable table = find(frame.pLASFiles.getContentPane(), JTable.class, null);
    assertEquals(1, table.getRowCount());
    assertEquals(3240.0, ((Number) table.getValueAt(0, 0)).doubleValue(), 1e-9);

    // Select: the file is read from the service into the curve dialog; OK loads it
    run(() -> find(frame.pLASFiles.getContentPane(), AbstractButton.class, "Select").doClick());
    las3Read pRead = null;
    for (Frame f : Frame.getFrames())
      if ((f instanceof las3Read) && f.isVisible()) pRead = (las3Read) f;
    assertNotNull(pRead);
    final las3Read p = pRead;
    run(() -> p.select());

    assertNull(frame.pLASFiles);
    assertEquals(81, frame.stStruct.stLAS.iRows);
    assertEquals(3240.0, frame.stStruct.stLAS.depths[0], 1e-9);
    assertNotNull(frame.stStruct.dLimits);
    assertEquals(3240.0, frame.stStruct.depthStart, 1e-9);
    assertEquals(3400.0, frame.stStruct.depthEnd, 1e-9);
    assertEquals(6, frame.stStruct.stTops.iCount);          // the service's tops stay
  }

  @Test
  public void openingAnotherWellDropsTheFirstWellsLog() throws Exception
  {
    run(() -> frame.openWell("15-009-21234"));
    frame.stStruct.stLAS = new las.lasFileDataStruct();
    frame.stStruct.stLAS.depthStart = 3240.0;
    frame.stStruct.stLAS.depthEnd   = 3400.0;

    run(() -> frame.openWell("15-167-23456"));
    assertNull(frame.stStruct.stLAS);
    assertEquals("Schmidt 2", frame.stStruct.stHeader.sName);
    assertEquals(5, frame.stStruct.stTops.iCount);
    assertEquals(2920.0, frame.stStruct.depthStart, 1e-9);
    assertEquals(3060.0, frame.stStruct.depthEnd, 1e-9);
  }
}
