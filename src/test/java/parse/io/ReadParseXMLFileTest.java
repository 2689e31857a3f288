/*
 * Each of the five parse dictionary readers is built in FILE mode and asked to Process a data
 * file; the test then reads counts, abbreviation rows, phrases, descriptors and colours straight
 * off the returned list structure. Two more tests work in a temporary folder: one checks that a
 * read failure leaves GetErrorID at -1 with a message naming the path, and one writes a file with
 * no DOCTYPE and expects an empty list. Each test builds its own reader, so no state is shared
 * between them.
 */
package parse.io;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import parse.parseColorListStruct;
import parse.parseFossilListStruct;
import parse.parsePHIListStruct;
import parse.parseSedStructListStruct;
import parse.parseTextureListStruct;

/** The five parse dictionary readers, each on its shipped data file. */
public class ReadParseXMLFileTest
{
  /**
   * JUnit gives each test a fresh folder and deletes it afterwards, so none.xml is sure to be
   * absent and phi.xml never meets a file left by another run.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void colorDictionary()
  {
    parseColorListStruct st = new ReadParseColorXMLFile(ReadParseColorXMLFile.FILE).Process("data/parse_color.xml");
    // Two separate counts: iCount sizes stItem, the phrase entries, while iColors sizes the
    // stColors table that is indexed further down.
    assertEquals(3, st.iCount);
    assertEquals(3, st.iColors);
    assertArrayEquals(new String[] { "lt", "light" }, st.sAbbrev[0]);   // abbreviation rows are stored
    assertArrayEquals(new String[] { "dark", "gray", "dark gray" }, st.sModifier[1]);
    assertEquals("red", st.stItem[0].sPhrase);
    assertArrayEquals(new int[] { 190, 0, 50 }, st.stItem[0].iRGB);
    assertEquals(1, st.stItem[0].iSoilColor);
    assertEquals(0, st.stItem[2].iSoilColor);                          // sc="no"
    // An item's iCount is its number of descriptors, so index 1 below is the second and last one.
    assertEquals(2, st.stItem[0].iCount);
    assertEquals("pale red", st.stItem[0].descriptors[1].sPhrase);
    assertEquals("5YR 3/4", st.stColors[1].sMunsell);
    assertEquals("848482", st.stColors[2].sHex);
  }

  @Test
  public void fossilDictionary()
  {
    parseFossilListStruct st = new ReadParseFossilXMLFile(ReadParseFossilXMLFile.FILE).Process("data/parse_fossil.xml");
    assertEquals(4, st.iCount);
    // iFossil counts the stFossil table apart from iCount, which is why index 4 is valid here
    // although stItem holds four entries.
    assertEquals(5, st.iFossil);
    assertArrayEquals(new String[] { "brach", "brachiopod" }, st.sAbbrev[1]);
    assertEquals("crinoid", st.stItem[0].sPhrase);                     // from the name attribute
    assertEquals("crinoid stems", st.stItem[0].descriptors[1].sPhrase);
    assertEquals("GAST", st.stFossil[4].sID);
    assertArrayEquals(new String[] { "fossiliferous", "K" }, st.sKeywords[1]);
  }

  @Test
  public void porosityDictionary()
  {
    parsePHIListStruct st = new ReadParsePHIXMLFile(ReadParsePHIXMLFile.FILE).Process("data/parse_phi.xml");
    assertEquals(4, st.iCount);
    assertEquals(4, st.iPorosity);
    assertEquals(3, st.iAbbrev);
    assertEquals("intergranular", st.stItem[0].descriptors[0].sPhrase);
    // An entry may have no descriptors at all; its iCount is then 0.
    assertEquals(0, st.stItem[3].iCount);
    assertEquals("vuggy porosity", st.stPorosity[2].sPhrase);
  }

  @Test
  public void sedimentaryStructureDictionary()
  {
    parseSedStructListStruct st = new ReadParseSedStructXMLFile(ReadParseSedStructXMLFile.FILE).Process("data/parse_sed_struct.xml");
    assertEquals(4, st.iCount);
    assertEquals("cross bedding", st.stItem[0].sPhrase);
    assertEquals("xbd", st.stItem[0].sAbrev);
    assertEquals("Cross Stratified", st.stItem[0].descriptors[1].sName);
    assertEquals("BURR", st.stItem[3].sID);
    assertArrayEquals(new String[] { "lam", "laminated" }, st.sAbbrev[1]);
  }

  @Test
  public void textureDictionary()
  {
    parseTextureListStruct st = new ReadParseTextureXMLFile(ReadParseTextureXMLFile.FILE).Process("data/parse_texture.xml");
    assertEquals(5, st.iCount);
    assertEquals(5, st.iColors);
    // The id read from the file differs from the item's position in stItem (3).
    assertEquals(10, st.stItem[3].id);
    assertArrayEquals(new int[] { 255, 230, 0 }, st.stItem[3].iRGB);   // background colour "fine sand"
    assertEquals(0, st.stItem[3].iType);                               // Sandstone
    assertEquals(1, st.stItem[0].iType);                               // Carbonate
    assertEquals(4, st.stItem[2].iType);                               // other
    assertEquals(120.0, st.stItem[2].dGR, 0.0);
    assertEquals("fine grained sand", st.stItem[3].descriptors[1].sName);
  }

  /** A missing file and a server that cannot be reached are reported through GetErrorID and GetError. */
  @Test
  public void textureReadFailuresAreRecorded() throws Exception
  {
    ReadParseTextureXMLFile pFile = new ReadParseTextureXMLFile(ReadParseTextureXMLFile.FILE);
    // Process does not throw on a missing file; the failure is only seen through GetErrorID and
    // GetError afterwards.
    pFile.Process(tmp.getRoot() + "/none.xml");
    assertEquals(-1, pFile.GetErrorID());
    assertTrue(pFile.GetError().contains("none.xml"));

    int iPort;
    // Binding to port 0 lets the system choose a free port, and closing the socket when the try
    // block ends leaves nothing listening on it, so the request below is refused.
    try (java.net.ServerSocket s = new java.net.ServerSocket(0)) { iPort = s.getLocalPort(); }
    ReadParseTextureXMLFile pZip = new ReadParseTextureXMLFile(ReadParseTextureXMLFile.SERVER_ZIP);
    // Even after a failed connection Process returns a list rather than null, with a count of 0.
    assertEquals(0, pZip.Process("http://localhost:" + iPort + "/texture").iCount);
    assertEquals(-1, pZip.GetErrorID());
  }

  /** Every reader validates: a file without a DOCTYPE gives an empty list and no exception. */
  @Test
  public void fileWithoutDoctypeGivesEmptyList() throws Exception
  {
    File f = tmp.newFile("phi.xml");
    Files.write(f.toPath(), ("<?xml version=\"1.0\"?>\n<porosities><data records=\"1\">"
        + "<symbol id=\"BP\" name=\"interparticle\"/></data></porosities>\n").getBytes("UTF-8"));
    parsePHIListStruct st = new ReadParsePHIXMLFile(ReadParsePHIXMLFile.FILE).Process(f.getPath());
    assertNotNull(st);
    // The reader returns a struct even when the file is rejected, leaving stItem null and the
    // count at 0.
    assertEquals(0, st.iCount);
    assertNull(st.stItem);
  }
}
