/*
 * Reads the shipped rock column symbol set once and checks its counts, then looks up rocks by ID
 * through parseRockColumnSymbolsUtility and reads their names, colours, pattern sizes, pattern
 * rows and type flags.
 */
package parse.io;

import static org.junit.Assert.*;

import org.junit.Test;

import parse.parseRockColumnSymbolsListStruct;
import parse.parseRockColumnSymbolsUtility;

public class ReadRockColumnSymbolsXMLFileTest
{
  @Test
  public void shippedRockColumnSymbolSet()
  {
    parseRockColumnSymbolsListStruct st =
        new ReadRockColumnSymbolsXMLFile(ReadRockColumnSymbolsXMLFile.FILE).Process("data/rock_column_symbols.xml");

    assertEquals(5, st.iCount);
    assertEquals(3, st.iAbbrev);
    assertEquals(2, st.iKeywords);
    // Lookups by ID keep the test independent of the order of symbols in the file; an unknown ID
    // gives -1, as the granite check shows.
    int ss = parseRockColumnSymbolsUtility.getID("SS", st);
    int ls = parseRockColumnSymbolsUtility.getID("LS", st);
    assertEquals(-1, parseRockColumnSymbolsUtility.getID("granite", st));
    assertEquals("sandstone", st.stItem[ss].sName);
    assertEquals("Clastic Rocks", st.stItem[ss].sGroup);
    assertArrayEquals(new int[] { 255, 255, 0 }, st.stItem[ss].iRGB);
    assertEquals(7, st.stItem[ss].iWeather);
    assertEquals(10, st.stItem[ss].iRows);                               // symbols@records
    assertEquals(10, st.stItem[ss].iColumns);                            // symbols@columns
    assertEquals(".X....X...", parseRockColumnSymbolsUtility.getSymbol("SS", st)[1][0]);
    // iTypes holds the reader's own constants in file order, so they are compared by name rather
    // than by value.
    assertArrayEquals(new int[] { ReadRockColumnSymbolsXMLFile._ROW_l, ReadRockColumnSymbolsXMLFile._ROW_r,
                                  ReadRockColumnSymbolsXMLFile._NON }, st.stItem[ss].iTypes);
    assertArrayEquals(new int[] { ReadRockColumnSymbolsXMLFile._TOP, ReadRockColumnSymbolsXMLFile._BASE,
                                  ReadRockColumnSymbolsXMLFile._CENTER }, st.stItem[ls].iTypes);
    assertEquals("X....X....", st.stItem[ls].caps[0][2]);
    assertEquals(0, st.stItem[ls].iOrder);
    assertEquals(2, st.stItem[parseRockColumnSymbolsUtility.getID("SH", st)].iType[1]);
    assertEquals("dolostone", st.stItem[parseRockColumnSymbolsUtility.getID("DOL", st)].sThesaurus[1]);
    assertEquals('X', st.stForeground.colors[0]);
  }
}
