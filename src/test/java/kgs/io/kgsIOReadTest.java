/*
 * Exercises each kgsIORead reader, one per kind of well data, against the local HTTP service that
 * kgsServiceStand starts for the class. It then feeds the XML readers answers that hold no rows,
 * are not XML, are missing, or break the DTD. Every read is synchronous, so the tests check the
 * returned list structs directly. The expected values come from the data the service holds for one
 * API and KID pair. In the failure cases the readers return empty lists and report the problem
 * through GetError instead of throwing.
 */
package kgs.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cmn.cmnLASFileListStruct;
import horizon.regions.io.ReadRegionsXMLFile;
import horizon.regions.regionsListStruct;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import iqstrat.io.ReadHeadersXMLFile;
import iqstrat.iqstratHeadersListStruct;
import rock.io.ReadRockDataXMLFile;
import rock.io.ReadRockImageXMLFile;
import rock.rockDataListStruct;
import rock.rockImagesListStruct;
import xml.ReadLASFileXMLFile;
import xml.ReadXMLFile;

/** Each kgsIORead call through the stand-in web service, then the readers on bad answers. */
public class kgsIOReadTest
{
  private static final String API  = "15-009-21234";   // Hartman 1-12 in stubs/store
  private static final String KID  = "1001";
  private static final String NONE = "15-999-99999";   // not in the store
  /**
   * The read-mode code passed to most readers; the header test instead passes SERVER with a full
   * query address.
   */
  private static final int    URL  = ReadXMLFile.URL;
  /**
   * Set by start() to the service's base address; tests build full addresses under it.
   */
  private static String sService = null;

  @BeforeClass public static void startService() throws Exception { sService = kgsServiceStand.start(); }
  @AfterClass  public static void stopService()  throws Exception { kgsServiceStand.stop(); }

  @Test
  public void headerOfTheWell()
  {
    // In SERVER mode the reader is given the whole query address, with the API as a parameter.
    iqstratHeadersListStruct st = kgsIORead.getData(ReadXMLFile.SERVER,
        sService + "/ords/iqstrat.headers_pkg.getXML?sAPI=" + API);
    assertEquals(1, st.iCount);
    assertEquals(KID, st.stItem[0].sKID);
    assertEquals(API, st.stItem[0].sAPI);
    assertEquals("Hartman 1-12", st.stItem[0].sName);
    assertEquals("OIL", st.stItem[0].status);
    assertEquals("Barton", st.stItem[0].sCounty);
    assertEquals(-98.7453, st.stItem[0].dLongitude, 1e-9);
    assertEquals(3450.0, st.stItem[0].depth, 1e-9);
  }

  @Test
  public void lasFileListNamesFilesTheServiceServes()
  {
    cmnLASFileListStruct st = kgsIORead.ReadLASFileInformation("15-167-23456", URL);
    assertEquals(1, st.iCount);
    // The list names the service directory the file is served from, so a later read can fetch it.
    assertEquals(sService + "/las", st.stItem[0].sDirectory);
    assertEquals("schmidt_2.las", st.stItem[0].sFilename);
    assertEquals("2.0", st.stItem[0].sVersion);
    assertEquals(-999.25, st.stItem[0].dNull, 1e-9);
    assertEquals(2900.0, st.stItem[0].depthStart, 1e-9);
    // iLog holds one flag per curve type: 1 when the file carries that curve, 0 when it does not.
    assertEquals(1, st.stItem[0].iLog[4]);   // sp, from the <type> after the <las>
    assertEquals(0, st.stItem[0].iLog[1]);   // no density
  }

  @Test
  public void lasFilesTableEmptiedAfterAListHasNoRowToPick()
  {
    las.gui.lasFilesTable pTable = new las.gui.lasFilesTable(kgsIORead.ReadLASFileInformation(API, URL));
    assertEquals(1, pTable.getTotal());
    // Setting an empty list leaves no rows, so getRow returns null instead of a row from the
    // earlier list.
    pTable.setData(new cmnLASFileListStruct());   // the next well has no LAS files
    assertEquals(0, pTable.getTotal());
    assertNull(pTable.getRow());
  }

  @Test
  public void wellTopsGetBaseDepthsFromTheNextUnitBelow()
  {
    // Tops need both the API and the KID; each top's base is taken from the start of the next
    // unit, and the last base comes from the service.
    stratListStruct st = kgsIORead.ReadWellTops(API, KID, URL);
    assertEquals(6, st.iCount);
    assertEquals("Heebner Shale", st.stItem[0].sName);
    assertEquals(stratStruct._MEMBER, st.stItem[0].iRank);
    assertEquals(3250.0, st.stItem[0].depthStart, 1e-9);
    assertEquals(3268.0, st.stItem[0].depthEnd, 1e-9);     // Toronto's top
    assertEquals(3385.0, st.stItem[4].depthEnd, 1e-9);     // Kansas City to the Arbuckle
    assertEquals(3400.0, st.stItem[5].depthEnd, 1e-9);     // base given by the service
    // A KID that does not match the API gives no tops.
    stratListStruct stOther = kgsIORead.ReadWellTops(API, "1002", URL); // another well's KID
    assertTrue((stOther == null) || (stOther.iCount == 0));
  }

  @Test
  public void stateUnitsCarryAgesRanksAndColours()
  {
    // The state unit list takes no well arguments; it is the same for every well.
    stratListStruct st = kgsIORead.ReadKGSStratUnits(URL);
    assertEquals(9, st.iCount);
    stratStruct stLansing = st.stItem[5];
    assertEquals("Lansing Group", stLansing.sName);
    assertEquals(stratStruct._GROUP, stLansing.iRank);
    assertEquals("KGS", stLansing.source);
    assertEquals("Kasimovian", stLansing.stage);
    assertEquals(304.2, stLansing.dAgeStart, 1e-9);
    assertEquals(302.6, stLansing.dAgeEnd, 1e-9);
    assertEquals(140, stLansing.iRed);
  }

  @Test
  public void perforations()
  {
    // Perforations come back as regions with their ID, number, top, base and shot count.
    regionsListStruct st = kgsIORead.ReadWellRegions(API, URL);
    assertEquals(2, st.iCount);
    assertEquals("PERF", st.stItem[0].sID);
    assertEquals(1, st.stItem[0].id);
    assertEquals(3302.0, st.stItem[0].depth_top, 1e-9);
    assertEquals(3306.0, st.stItem[0].depth_base, 1e-9);
    assertEquals(4, st.stItem[1].shots);
  }

  @Test
  public void coreDataAndItsDepthRange()
  {
    rockDataListStruct st = kgsIORead.ReadCoreData(API, URL);
    assertEquals(4, st.iCount);
    assertEquals(16.8, st.stItem[1].dPCORE, 1e-9);
    assertEquals(112.0, st.stItem[1].dKMAX, 1e-9);
    assertEquals("Oolitic Limestone", st.stItem[1].sLITHO);
    assertEquals("Lansing Group", st.stItem[1].sFORM);
    // A value the core row lacks stays as the -999.25 null.
    assertEquals(-999.25, st.stItem[1].dGR, 0.0);           // not measured
    assertEquals(3300.0, st.depthStart, 1e-9);
    assertEquals(3304.0, st.depthEnd, 1e-9);
  }

  @Test
  public void coreImages()
  {
    rockImagesListStruct st = kgsIORead.ReadCoreImages(API, URL);
    assertEquals(2, st.iCount);
    assertEquals("Thin Section", st.stItem[1].sType);
    assertEquals("hartman_3302_ts.jpg", st.stItem[1].sFilename);
    assertEquals(3302.0, st.stItem[1].depthStart, 1e-9);
    assertEquals(40.0, st.stItem[1].dMagnification, 1e-9);
    assertEquals("plane light", st.stItem[1].sComments);
    // A missing comment is read as an empty string, not null.
    assertEquals("", st.stItem[0].sComments);
  }

  @Test
  public void anApiTheServiceDoesNotHoldGivesEmptyLists()
  {
    ReadHeadersXMLFile pRead = new ReadHeadersXMLFile(URL);
    // A well the service does not hold is an empty answer, not a failure, so GetError stays empty.
    assertEquals(0, pRead.Process(sService + "/ords/iqstrat.headers_pkg.getXML?sAPI=" + NONE).iCount);
    assertEquals("", pRead.GetError());
    assertEquals(0, kgsIORead.ReadLASFileInformation(NONE, URL).iCount);
    assertEquals(0, kgsIORead.ReadWellRegions(NONE, URL).iCount);
    assertEquals(0, kgsIORead.ReadCoreData(NONE, URL).iCount);
    assertEquals(0, kgsIORead.ReadCoreImages(NONE, URL).iCount);
    stratListStruct stTops = kgsIORead.ReadWellTops(NONE, "0", URL);  // the units reader: null when none
    assertTrue((stTops == null) || (stTops.iCount == 0));
  }

  @Test
  public void malformedAnswersGiveEmptyListsAndAnError()
  {
    // The service serves this LAS text as plain text, so the XML parse fails.
    String sText = sService + "/las/hartman_1-12.las";     // a text file, not XML
    String sGone = sService + "/ords/iqstrat.nothing_pkg.getXML";  // 404

    ReadHeadersXMLFile pHeaders = new ReadHeadersXMLFile(URL);
    assertEquals(0, pHeaders.Process(sText).iCount);
    // The error after the second read names the missing address, so the message reflects the
    // latest Process call.
    assertTrue(pHeaders.GetError().length() > 0);
    assertEquals(0, pHeaders.Process(sGone).iCount);
    assertTrue(pHeaders.GetError().contains("nothing_pkg"));

    // The regions reader is built in SERVER mode and fails on the same text in the same way.
    ReadRegionsXMLFile pRegions = new ReadRegionsXMLFile(ReadXMLFile.SERVER);
    assertEquals(0, pRegions.Process(sText).iCount);
    assertTrue(pRegions.GetError().length() > 0);
    assertEquals(0, new ReadRockDataXMLFile(URL).Process(sText).iCount);
    assertEquals(0, new ReadRockImageXMLFile(URL).Process(sText).iCount);
    assertEquals(0, new ReadLASFileXMLFile(URL).Process(sText).iCount);
  }

  @Test
  public void aDocumentBreakingItsDtdKeepsTheRowsBeforeTheFault() throws Exception
  {
    java.io.File f = java.io.File.createTempFile("regions", ".xml");
    f.deleteOnExit();
    // Writes three regions under the reader's own inline DTD; the second lacks its required top.
    java.nio.file.Files.write(f.toPath(), ("<?xml version=\"1.0\"?>\n<!DOCTYPE regions [\n" +
        ReadRegionsXMLFile.DTD + "]>\n<regions records=\"3\">\n" +
        "  <region key=\"1\" top=\"3000\" base=\"3004\"/>\n" +
        "  <region key=\"2\" base=\"3010\"/>\n" +                  // no top (required)
        "  <region key=\"3\" top=\"3020\"/>\n</regions>\n").getBytes("UTF-8"));

    // FILE mode reads the local path given to Process.
    ReadRegionsXMLFile pRead = new ReadRegionsXMLFile(ReadXMLFile.FILE);
    regionsListStruct st = pRead.Process(f.getPath());
    // The error names the line of the fault, and the list keeps only the region parsed before it,
    // so the third region is lost as well.
    assertTrue(pRead.GetError().contains("line 10"));
    assertEquals(1, st.iCount);
    assertEquals(3004.0, st.stItem[0].depth_base, 1e-9);
  }
}
