/*
 * Tests the horizon parts. It checks how topsCSVFile maps CSV columns to unit fields, and how the
 * strat, regions, seq and env utilities add, modify, remove and bubble-sort items. It also covers
 * stratUtility.fillBaseDepth with and without a chart of ages, the reading of the ICS chart XML
 * and the refusal of a document its DTD rejects, the row stratTable returns, and what
 * stratPlotTrack draws, judged by pixel colours. The helpers top(), track() and shows() build the
 * units, draw a track and search the image. Files are written into a TemporaryFolder, so each test
 * starts with none.
 */
package horizon;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import horizon.env.envListStruct;
import horizon.env.envStruct;
import horizon.env.envUtility;
import horizon.io.topsCSVFile;
import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;
import horizon.regions.regionsUtility;
import horizon.seq.seqListStruct;
import horizon.seq.seqStruct;
import horizon.seq.seqUtility;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;
import horizon.strat.gui.stratTable;
import horizon.strat.plot.stratPlotTrack;

/** The rules the horizon parts rest on: CSV columns, list edits and order, base depths, the ICS chart. */
public class horizonRulesTest
{
  /**
   * The rule makes a fresh folder before each test and deletes it after.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The key is the name, so modify and remove can find a unit by its name.
   */
  private static stratStruct top(String sName, int iRank, double dTop, double dBase)
  {
    stratStruct st = new stratStruct();
    st.sKEY = sName; st.sName = sName; st.iRank = iRank; st.depthStart = dTop; st.depthEnd = dBase;
    return (st);
  }

  @Test public void csvColumnsMapToTheFieldsFromTheStartRow() throws Exception
  {
    File pFile = tmp.newFile("tops.csv");
    try (FileWriter w = new FileWriter(pFile))
    {
      w.write("header\nunits\n");
      w.write("Formation, Lansing ,3050.5,3080,formation,307.0,303.7\n");
      w.write("note,no depth here,,,,\n");                       // top not a number: skipped
      w.write("x,Stanton,3080\n");                                // short row
      w.write("x,Iola,abc\n");
    }
    int iColumn[] = new int[16];
    // Each slot holds a one-based CSV column, 0 for none. By the asserts below, slot 0 takes the
    // top 3050.5 from column 3, slot 1 the base from 4, slot 2 the rank word from 5, slots 3 and
    // 13 the name from 2, and slots 14 and 15 the ages from 6 and 7.
    iColumn[0] = 3; iColumn[1] = 4; iColumn[2] = 5; iColumn[3] = 2; iColumn[13] = 2;
    iColumn[14] = 6; iColumn[15] = 7;

    topsCSVFile pFILE = new topsCSVFile();
    pFILE.Open(topsCSVFile.LOCAL_FILE, pFile.getParent(), pFile.getName());
    // get2Rows reads just the two header lines. The file is closed and opened again so getData
    // starts from its first line.
    pFILE.get2Rows();
    pFILE.Close();
    assertEquals("header", pFILE.getLine1());
    assertEquals("units", pFILE.getLine2());

    pFILE.Open(topsCSVFile.LOCAL_FILE, pFile.getParent(), pFile.getName());
    // Reading starts at row 3, past the two header lines. Of the four data lines, the ones with an
    // empty top or "abc" are skipped, which leaves two tops.
    pFILE.getData(3, iColumn);
    pFILE.Close();
    stratListStruct st = pFILE.getTops();

    assertEquals(2, st.iCount);
    assertEquals("Lansing", st.stItem[0].sName);
    assertEquals("Lansing", st.stItem[0].sFormation);
    assertEquals(3050.5, st.stItem[0].depthStart, 0.0);
    assertEquals(3080.0, st.stItem[0].depthEnd, 0.0);
    assertEquals(stratStruct._FORMATION, st.stItem[0].iRank);   // rank word, any case
    assertEquals(307.0, st.stItem[0].dAgeStart, 0.0);
    assertEquals(303.7, st.stItem[0].dAgeEnd, 0.0);
    assertEquals("", st.stItem[0].sGroup);                       // column 0: none
    assertEquals("Stanton", st.stItem[1].sName);
    assertEquals(0.0, st.stItem[1].depthEnd, 0.0);               // short row: no base
    assertEquals(stratStruct._NONE, st.stItem[1].iRank);
    // Each row gets its own key even though the keys are not read from the file.
    assertFalse(st.stItem[0].sKEY.equals(st.stItem[1].sKEY));

    // A file that does not exist raises no exception.
    topsCSVFile pNone = new topsCSVFile();                       // a missing file: empty lines, no tops
    pNone.Open(topsCSVFile.LOCAL_FILE, pFile.getParent(), "missing.csv");
    pNone.get2Rows();
    pNone.getData(3, iColumn);
    assertEquals("", pNone.getLine1());
    assertNull(pNone.getTops());
  }

  @Test public void stratListAddModifyRemoveAndSortByDepth()
  {
    // A null list is created by the first add.
    stratListStruct st = stratUtility.add(top("B", 11, 200, 0), null);
    st = stratUtility.add(top("A", 9, 100, 0), st);
    st = stratUtility.add(top("A2", 11, 100, 0), st);
    // The sort is stable: A and A2 share depth 100 and keep the order they were added in.
    st = stratUtility.bubbleSort(st);
    assertEquals("A", st.stItem[0].sName);                      // equal depths keep their order
    assertEquals("A2", st.stItem[1].sName);
    assertEquals("B", st.stItem[2].sName);

    // modify finds "B" by key and replaces it. Its new top of 50 sorts it first.
    st = stratUtility.modify("B", top("B", 11, 50, 60), st);
    st = stratUtility.bubbleSort(st);
    assertEquals("B", st.stItem[0].sName);
    assertEquals(3, st.iCount);

    st = stratUtility.remove("A", st);
    assertEquals(2, st.iCount);
    // An absent key changes nothing. Removing the last item gives null, not an empty list.
    st = stratUtility.remove("nothing", st);
    assertEquals(2, st.iCount);
    st = stratUtility.remove("B", stratUtility.remove("A2", st));
    assertNull(st);

    // Each source name appears once, in first-seen order, even though item X is added twice.
    assertNull(stratUtility.getSourceNames(null));
    stratListStruct s2 = stratUtility.add(top("X", 0, 1, 0), null);
    s2.stItem[0].source = "file";
    s2 = stratUtility.add(top("Y", 0, 2, 0), s2);
    s2.stItem[1].source = "user";
    s2 = stratUtility.add(s2.stItem[0], s2);
    assertArrayEquals(new String[] { "file", "user" }, stratUtility.getSourceNames(s2));
  }

  @Test public void otherListsAddModifyRemoveByKeyAndSortByDepth()
  {
    regionsStruct r1 = new regionsStruct(); r1.sKEY = "1"; r1.sKID = "db-7"; r1.depth_top = 300; r1.shots = 4;
    regionsStruct r2 = new regionsStruct(); r2.sKEY = "2"; r2.sKID = "2"; r2.depth_top = 100;
    // The two regions are added deepest first, so the sort must move r2 (top 100) to the front.
    regionsListStruct rl = regionsUtility.bubbleSort(regionsUtility.add(r2, regionsUtility.add(r1, null)));
    assertEquals(100.0, rl.stItem[0].depth_top, 0.0);
    assertNull(regionsUtility.bubbleSort(null));
    // The frame sends the region with sKID set to its sKEY. modify matches on sKEY and keeps the
    // stored database sKID "db-7".
    regionsStruct r3 = regionsUtility.copy(r1); r3.sKID = "1"; r3.shots = 6;   // as the frame sends it
    rl = regionsUtility.modify(r3.sKID, r3.sKEY, r3, rl);
    assertEquals(6, rl.stItem[1].shots);
    assertEquals("db-7", rl.stItem[1].sKID);                    // found by its program key
    rl = regionsUtility.remove("1", "1", rl);
    assertEquals(1, rl.iCount);
    // Removing the last region gives null.
    assertNull(regionsUtility.remove("2", "2", rl));

    seqStruct q1 = new seqStruct(); q1.sKEY = "1"; q1.depthStart = 20; q1.abbrev = "TST";
    seqStruct q2 = new seqStruct(); q2.sKEY = "2"; q2.depthStart = 10;
    seqListStruct ql = seqUtility.bubbleSort(seqUtility.add(q2, seqUtility.add(q1, null)));
    assertEquals("2", ql.stItem[0].sKEY);
    seqStruct q3 = seqUtility.copy(q1); q3.abbrev = "HST";
    ql = seqUtility.modify("1", q3, ql);
    assertEquals("HST", ql.stItem[1].abbrev);
    // Removing both sequence items in turn ends with null.
    assertNull(seqUtility.remove("2", seqUtility.remove("1", ql)));

    envStruct e1 = new envStruct(); e1.sKEY = "1"; e1.depthStart = 20; e1.ishore = 5;
    envStruct e2 = new envStruct(); e2.sKEY = "2"; e2.depthStart = 10;
    envListStruct el = envUtility.bubbleSort(envUtility.add(e2, envUtility.add(e1, null)));
    assertEquals("2", el.stItem[0].sKEY);
    // The modified copy replaces the stored item whole, so both flags change.
    envStruct e3 = envUtility.copy(e1); e3.ishore = 0; e3.iabyssl = 5;
    el = envUtility.modify("1", e3, el);
    assertEquals(0, el.stItem[1].ishore);
    assertEquals(5, el.stItem[1].iabyssl);
    el = envUtility.remove("2", el);
    assertEquals("1", el.stItem[0].sKEY);
  }

  /**
   * Sorted by depth, the tops are Lansing 3050, Plattsburg 3060, Kansas City 3120, Iola 3130 and
   * Arbuckle 3600. A group's base skips tops whose sGroup names it, Iola keeps its given 3140, and
   * the deepest stays 0.
   */
  @Test public void baseDepthsAreTheNextTopOutsideTheUnit()
  {
    stratStruct lansing = top("Lansing", stratStruct._GROUP, 3050, 0);
    stratStruct platt   = top("Plattsburg", stratStruct._FORMATION, 3060, 0);
    platt.sGroup = "Lansing";
    stratStruct kc      = top("Kansas City", stratStruct._GROUP, 3120, 0);
    stratStruct given   = top("Iola", stratStruct._FORMATION, 3130, 3140);
    given.sGroup = "Kansas City";
    stratStruct last    = top("Arbuckle", stratStruct._FORMATION, 3600, 0);

    stratListStruct st = null;
    // The tops are added out of order, so fillBaseDepth must sort them.
    for (stratStruct s : new stratStruct[] { last, kc, given, platt, lansing }) st = stratUtility.add(s, st);
    st = stratUtility.fillBaseDepth(st, null);

    assertEquals("Lansing", st.stItem[0].sName);                 // sorted by depth
    assertEquals(3120.0, st.stItem[0].depthEnd, 0.0);           // not its own formation: the next group
    assertEquals(3120.0, st.stItem[1].depthEnd, 0.0);           // a formation: the next top
    assertEquals(3600.0, st.stItem[2].depthEnd, 0.0);           // past its own Iola
    assertEquals(3140.0, st.stItem[3].depthEnd, 0.0);           // a base given is kept
    assertEquals(0.0, st.stItem[4].depthEnd, 0.0);              // the deepest has none

    // with a chart of ages, a unit inside the top's age range lies inside it
    stratListStruct chart = null;
    // Ages run older at dAgeStart. Inner (305 to 302) lies within Upper (310 to 300), so Upper's
    // base passes over Inner at 110 to Lower at 150.
    stratStruct uA = top("Upper", 0, 0, 0); uA.dAgeEnd = 300; uA.dAgeStart = 310;
    stratStruct uB = top("Inner", 0, 0, 0); uB.dAgeEnd = 302; uB.dAgeStart = 305;
    stratStruct uC = top("Lower", 0, 0, 0); uC.dAgeEnd = 310; uC.dAgeStart = 320;
    for (stratStruct s : new stratStruct[] { uA, uB, uC }) chart = stratUtility.add(s, chart);
    stratListStruct well = null;
    for (stratStruct s : new stratStruct[] { top("Upper", 0, 100, 0), top("Inner", 0, 110, 0), top("Lower", 0, 150, 0) })
      well = stratUtility.add(s, well);
    well = stratUtility.fillBaseDepth(well, chart);
    assertEquals(150.0, well.stItem[0].depthEnd, 0.0);
    assertEquals(150.0, well.stItem[1].depthEnd, 0.0);
    // A null list gives null even with a chart.
    assertNull(stratUtility.fillBaseDepth(null, chart));
  }

  @Test public void icsChartFileReadsEonsToStagesWithAgesAndColours() throws Exception
  {
    // The path is relative to the directory the tests run from.
    stratListStruct st = new ReadStratUnitsXMLFile(ReadStratUnitsXMLFile.FILE).Process("data/ics_chart.xml");
    // Counts are indexed by iRank, so every rank in the file must be below 8.
    int iRanks[] = new int[8];
    stratStruct kas = null;
    for (int i = 0; i < st.iCount; i++)
    {
      iRanks[st.stItem[i].iRank]++;
      if (st.stItem[i].sName.equals("Kasimovian")) kas = st.stItem[i];
    }
    assertEquals(4, iRanks[stratStruct._EON]);
    assertEquals(2, iRanks[stratStruct._SUBSYSTEM]);
    assertTrue(iRanks[stratStruct._STAGE] > 90);
    assertEquals(stratStruct._STAGE, kas.iLevel);
    assertEquals("Upper Pennsylvanian", kas.subSeries);
    assertEquals("Carboniferous", kas.system);
    assertEquals(307.0, kas.dAgeStart, 0.0);
    assertEquals(303.7, kas.dAgeEnd, 0.0);
    assertEquals("ICS", kas.source);
    // The stage has a colour that is not pure white.
    assertTrue(kas.iRed + kas.iGreen + kas.iBlue < 3 * 255);

    // a document that breaks its DTD is not read
    File pBad = tmp.newFile("bad.xml");
    try (FileWriter w = new FileWriter(pBad))
    {
      // The DTD is written inline, and the document breaks it. ReadXMLFile.error rethrows validity
      // errors, so the parse stops, Process returns null and GetError keeps the message.
      w.write("<?xml version=\"1.0\"?>\n<!DOCTYPE strat_units [\n" + ReadStratUnitsXMLFile.DTD + "]>\n" +
              "<strat_units records=\"1\"><unit rank=\"ERA\"/></strat_units>\n");
    }
    ReadStratUnitsXMLFile pRead = new ReadStratUnitsXMLFile(ReadStratUnitsXMLFile.FILE);
    assertNull(pRead.Process(pBad.getPath()));
    assertTrue(pRead.GetError().length() > 0);
  }

  @Test public void stratTableRowDataIsTheItemShownInTheSelectedRow()
  {
    // The units lie at 100, 200 and 300 ft, from the sources file, user and file.
    String sItem[][] = { { "file", "A1" }, { "user", "B1" }, { "file", "A2" } };
    stratListStruct st = null;
    for (int i = 0; i < sItem.length; i++)
    {
      stratStruct t = top(sItem[i][1], 0, 100 * (i + 1), 0);
      t.source = sItem[i][0];
      st = stratUtility.add(t, st);
    }
    stratTable pTable = new stratTable(st);                      // shows the first source: A1, A2
    // With no row selected the table returns null.
    assertNull(pTable.getRowData());                             // no row selected
    ((JTable) pTable.getScrollPane().getViewport().getView()).setRowSelectionInterval(1, 1);
    assertEquals("A2", pTable.getRowData().sName);
  }

  /* A units track drawn on white, 1000 px to 100 ft. */
  private static BufferedImage track(int iDataType, double dStart, double dEnd, stratListStruct st, stratListStruct ics)
  {
    // Scale index 3 is the one the helper's note describes.
    stratPlotTrack p = new stratPlotTrack(iDataType, dStart, dEnd, 3, ics);
    p.setData(st);
    // The image is exactly one track wide and one plot high, so every pixel shows() checks lies on
    // it.
    BufferedImage image = new BufferedImage(250, p.getPlotHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 250, p.getPlotHeight());
    p.draw(g, 53, 0, 250);
    return (image);
  }

  /**
   * Searches columns x0 to x1 inclusive, from 50 pixels below the titles to the bottom, for an
   * exact RGB match.
   */
  private static boolean shows(BufferedImage image, int x0, int x1, Color c)
  {
    for (int x = x0; x <= x1; x++)
      for (int y = stratPlotTrack.PLOT_TITLES + 50; y < image.getHeight(); y++)   // clear of the titles
        if (image.getRGB(x, y) == c.getRGB()) return (true);
    return (false);
  }

  @Test public void stratTrackLabelsTheLastUnitAndFillsBottomUpTracks()
  {
    // This chart entry is the only place the colour (0, 140, 200) is set. The fill the second
    // assertion finds therefore comes from matching the unit's name to the chart.
    stratStruct chart = top("Ordovician", stratStruct._SYSTEM, 0, 0);
    chart.iRed = 0; chart.iGreen = 140; chart.iBlue = 200;
    stratStruct carb = top("Carboniferous", stratStruct._SYSTEM, 100, 200);
    carb.system = "Carboniferous";
    stratStruct ord = top("Ordovician", stratStruct._SYSTEM, 200, 300);
    ord.system = "Ordovician";
    // Carboniferous spans 100 to 200 and Ordovician 200 to 300. A window from 250 ft puts
    // Carboniferous wholly above it, and the black label text is sought in columns 231 to 239.
    stratListStruct st = stratUtility.add(ord, stratUtility.add(carb, null));
    stratListStruct ics = stratUtility.add(chart, null);

    // the unit before the last lies above the window: the last one still gets its label
    assertTrue(shows(track(0, 250, 350, st, ics), 231, 239, Color.black));
    // data type 1 is plotted bottom up: the units are filled all the same
    assertTrue(shows(track(1, 150, 350, st, ics), 0, 240, new Color(0, 140, 200)));
  }
}
