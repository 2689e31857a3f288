/*
 * Drives cluster analysis through iqstratFrame. setUp places a synthetic two-zone LAS file in the
 * well, and cluster runs the analysis on GR and RHOB, sets the scree plot to two clusters and
 * sends the Group Means message. The tests then check the zone depths and means, the CSV and PDF
 * output, the transfer into flow units, a name edited in the table, the depth reset, and a dropped
 * null sample. The last two tests paint a zekeScreePlotXY into an image and check pixel colours at
 * positions worked out from the axis ranges.
 */
package zeke.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import plot.plotSymbolStruct;
import plot.plotXYStruct;
import zeke.plot.zekeScreePlotXY;

import iqstrat.gui.iqstratFrame;
import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;

/** Cluster analysis as the main window joins it: Tools > Cluster Analysis and its messages. */
public class zekeBlockResultsFrameTest
{
  private iqstratFrame frame;
  private File         dir;

  /** 40 samples from 1000 ft every 0.5 ft: a clean zone (GR 30, RHOB 2.65) over a shale (GR 110, RHOB 2.45). */
  static lasFileDataStruct makeLAS(double dLastGR)
  {
    // The wiggle alternates +0.5 and -0.5, so each zone has some spread but averages to its base
    // value over 20 samples. dLastGR replaces sample 39, the deepest, at 1000 + 0.5 * 39 = 1019.5.
    lasFileDataStruct st = new lasFileDataStruct();
    st.iRows = 40;
    st.depths = new double[40];
    double gr[] = new double[40], rhob[] = new double[40];
    for (int i = 0; i < 40; i++)
    {
      st.depths[i] = 1000.0 + 0.5 * i;
      double wiggle = (i % 2 == 0) ? 0.5 : -0.5;
      gr[i]   = (i < 20) ? 30.0 + wiggle : 110.0 + wiggle;
      rhob[i] = (i < 20) ? 2.65 : 2.45;
    }
    gr[39] = dLastGR;
    st.dCurves[lasPlotLimitsUtility._GR]   = gr;
    st.dCurves[lasPlotLimitsUtility._RHOB] = rhob;
    st.iGR = 1; st.iRHOB = 2;
    st.depthStart = 1000.0; st.depthEnd = 1019.5; st.depthStep = 0.5;
    return st;
  }

  @Before public void setUp() throws Exception
  {
    frame = new iqstratFrame();
    frame.stStruct.stLAS = makeLAS(110.0);
    // Output files go to a new temporary directory.
    dir = Files.createTempDirectory("zeke").toFile();
  }

  @After public void tearDown() { frame.close(); }

  private void cluster(int iAPP)
  {
    frame.clusterAnalysis(new int[] { lasPlotLimitsUtility._GR, lasPlotLimitsUtility._RHOB }, 5, iAPP);
    // The cluster count is set before the Group Means message, so the means are worked out for two
    // groups.
    frame.pClusterScree.setClusters(2);                      // the scree plot's choice
    frame.notifier.notifyObservers("Cluster Analysis Groups"); // its Group Means button
  }

  /**
   * Returns the first component of the type in a depth-first walk, or null if there is none.
   */
  private static Component find(Container c, Class<?> type)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k)) return k;
      if (k instanceof Container) { Component f = find((Container) k, type); if (f != null) return f; }
    }
    return null;
  }

  @Test public void clusteringTwoZonesGivesThoseZonesAndShowsThePlot()
  {
    cluster(zekeBlockResultsFrame._ZONATION);
    assertTrue(frame.pClusterScree.isShowing());
    assertEquals(2, frame.pClusterScree.getClusters());
    assertEquals(2, frame.stClusterZones.nData.length);
    // Samples 0 to 19 form the first zone (1000 to 1009.5) and samples 20 to 39 form the second
    // (1010 to 1019.5).
    assertEquals(1000.0, frame.stClusterZones.minDepth[0], 1e-9);
    assertEquals(1009.5, frame.stClusterZones.maxDepth[0], 1e-9);
    assertEquals(1010.0, frame.stClusterZones.minDepth[1], 1e-9);
    assertEquals(1019.5, frame.stClusterZones.maxDepth[1], 1e-9);
    // Sample 39 is odd and would be 109.5, but it is set to 110. The shale's GR mean is therefore
    // 110 + 0.5 / 20 = 110.025, inside the 0.3 tolerance.
    assertEquals(110.0, frame.stClusterZones.logMeans[0][1], 0.3);
    assertTrue(find(frame.pCluster.getContentPane(), zekePlotFrame.class).isShowing());
  }

  @Test public void csvHoldsTheGroupMeans() throws Exception
  {
    cluster(zekeBlockResultsFrame._ZONATION);
    frame.writeClusterCSV(dir.getPath(), "groups.csv");
    // Expects four lines: a summary, a header, and one line per group.
    String[] s = new String(Files.readAllBytes(new File(dir, "groups.csv").toPath())).split("\n");
    assertEquals(4, s.length);
    assertTrue(s[0].startsWith(" Number of Clusters = 2 R-squared = "));
    assertEquals("Top, Base, Name, GR, RHOB", s[1]);
    // Group 1's GR mean is exactly 30.0 because the wiggle cancels. Group 2's mean of 110.025 is
    // only checked by its first digit.
    assertTrue(s[2], s[2].startsWith("1000.0, 1009.5, Group 1, 30.0") && s[2].endsWith(", 2.65"));
    assertTrue(s[3], s[3].startsWith("1010.0, 1019.5, Group 2, 1") && s[3].endsWith(", 2.45"));
  }

  @Test public void pdfFileOpensAsAPdf() throws Exception
  {
    cluster(zekeBlockResultsFrame._ZONATION);
    File f = new File(dir, "plot.pdf");
    frame.writeClusterPDF(f.getPath());
    // Loading with PDFBox proves the file parses as a PDF. The height check rules out an empty
    // page size.
    try (PDDocument doc = PDDocument.load(f))
    {
      assertEquals(1, doc.getNumberOfPages());
      assertTrue(doc.getPage(0).getMediaBox().getHeight() > 100);
    }
  }

  @Test public void transferMakesEachGroupAFlowUnit()
  {
    // In this mode the Transfer message turns each group into an item of stCalrivo, named after
    // the group and starting at its top.
    cluster(zekeBlockResultsFrame._CALRIVO);
    frame.notifier.notifyObservers("Transfer Cluster Analysis");
    assertEquals(2, frame.stStruct.stCalrivo.iCount);
    assertEquals("Group 2", frame.stStruct.stCalrivo.stItem[1].sZone);
    assertEquals(1010.0, frame.stStruct.stCalrivo.stItem[1].depthStart, 1e-9);
  }

  @Test public void groupNamesEditedInTheTableReachTheCsv() throws Exception
  {
    cluster(zekeBlockResultsFrame._ZONATION);
    JTable table = (JTable) find(frame.pCluster.getContentPane(), JTable.class);
    // Row 1 is the second group and column 2 is its name, the same column that the CSV writes
    // third.
    table.setValueAt("Shale", 1, 2);
    frame.writeClusterCSV(dir.getPath(), "named.csv");
    String s = new String(Files.readAllBytes(new File(dir, "named.csv").toPath()));
    assertTrue(s, s.contains("1010.0, 1019.5, Shale, "));
  }

  private static void collect(Container c, java.util.List<Component> found)
  {
    for (Component k : c.getComponents())
    {
      found.add(k);
      if (k instanceof Container) collect((Container) k, found);
    }
  }

  @Test public void resetDepthGoesBackToTheRangeOpenedAfterAModify()
  {
    cluster(zekeBlockResultsFrame._ZONATION);
    java.util.List<Component> found = new java.util.ArrayList<Component>();
    collect(frame.pCluster.getContentPane(), found);
    java.util.List<javax.swing.JTextField> txt = new java.util.ArrayList<javax.swing.JTextField>();
    for (Component k : found) if (k instanceof javax.swing.JTextField) txt.add((javax.swing.JTextField) k);
    txt.get(0).setText("1005");                 // start and end depth fields
    txt.get(1).setText("1015");
    for (Component k : found)
      if ((k instanceof javax.swing.JButton) && "Modify Depth".equals(((javax.swing.JButton) k).getText()))
        ((javax.swing.JButton) k).doClick();
    assertEquals(1005.0, frame.pCluster.getStartingDepth(), 0.0);

    // Reset Depth goes back to the range held when the window opened, not to the range just
    // modified.
    for (Component k : found)
      if ((k instanceof javax.swing.JButton) && "Reset Depth".equals(((javax.swing.JButton) k).getText()))
        ((javax.swing.JButton) k).doClick();
    assertEquals(1000.0, frame.pCluster.getStartingDepth(), 0.0);
    assertEquals(1019.5, frame.pCluster.getEndingDepth(), 0.0);
  }

  @Test public void nullSamplesAreDroppedFromTheGroups()
  {
    frame.stStruct.stLAS = makeLAS(-999.25);   // the deepest GR is null
    cluster(zekeBlockResultsFrame._ZONATION);
    // The last jclus row is the final clustering. Zone 0 marks the null sample, and the sample
    // above it stays with the shale group.
    int[] zone = frame.stCluster.jclus[frame.stCluster.jclus.length - 1];
    assertEquals(0, zone[39]);
    assertEquals(2, zone[38]);
    assertEquals(2, frame.stClusterZones.nData.length);
    // The shale keeps 19 of its 20 samples, so its base moves up to sample 38 at 1019.0.
    assertEquals(19, frame.stClusterZones.nData[1]);
    assertEquals(1019.0, frame.stClusterZones.maxDepth[1], 1e-9);
  }

  /** A scree plot of one blue point (x, y) over X 0..10 and Y 0..100, as the scree window fills it. */
  private static zekeScreePlotXY scree(double x, double y)
  {
    plotXYStruct st = new plotXYStruct();
    st.iRows = 1; st.dX = new double[] { x }; st.dY = new double[] { y };
    st.stSymbols = new plotSymbolStruct[] { new plotSymbolStruct() };
    st.stSymbols[0].iBlue = 255;
    st.dXMaximum = 10.0; st.dXIncrement = 1.0; st.dYMaximum = 100.0; st.dYIncrement = 10.0;
    return new zekeScreePlotXY(st);
  }

  private static int pixel(zekeScreePlotXY p, int x, int y)
  {
    // Paints into a 425 by 450 RGB image. The mask drops the alpha byte so the result compares
    // with rgb.
    java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(425, 450, java.awt.image.BufferedImage.TYPE_INT_RGB);
    p.paint(im.getGraphics());
    return (im.getRGB(x, y) & 0xFFFFFF);
  }

  private static int rgb(java.awt.Color c) { return (c.getRGB() & 0xFFFFFF); }

  @Test public void screeAxisRangeSetLaterMovesThePoints()
  {
    zekeScreePlotXY p = scree(5.0, 50.0);
    p.setXYMinMax(0.0, 20.0, 0.0, 100.0);      // x = 5 now a quarter across: 80 + 75
    // The Y axis runs from 360 down to 60, so y = 50 of 100 falls halfway, at 210.
    assertEquals(rgb(java.awt.Color.blue), pixel(p, 155, 210));
  }

  @Test public void screeLogAxesDrawTheirGridAndMarkersAtTheLogPositions()
  {
    zekeScreePlotXY p = scree(10.0, 10.0);
    // With 100 pixels per decade, 1 sits at x 80 and at y 360.
    p.setXAxis("X", 1, 1000.0, 1.0, 1.0, 3);   // three decades on 300 pixels: 10 at 180, 100 at 280
    p.setYAxis("Y", 1, 1000.0, 1.0, 1.0, 3);   // 10 at y 260, 100 at y 160
    // Both checks are dark grey grid lines: the vertical line for x = 100 at 280, and the
    // horizontal line for y = 100 at 160.
    assertEquals(rgb(java.awt.Color.darkGray), pixel(p, 280, 150));
    assertEquals(rgb(java.awt.Color.darkGray), pixel(p, 100, 160));
    // After setValues the test expects a red mark at x = 10 (180) and a green one at y = 10 (260).
    p.setValues(10.0, 10.0);
    assertEquals(rgb(java.awt.Color.red), pixel(p, 180, 150));
    assertEquals(rgb(java.awt.Color.green), pixel(p, 100, 260));
  }
}
