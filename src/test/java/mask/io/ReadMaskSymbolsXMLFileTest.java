package mask.io;

import static org.junit.Assert.*;

import org.junit.Test;

import mask.maskSymbolsListStruct;
import rock.phi.phiListStruct;
import rock.phi.phiStruct;
import rock.phi.phiUtility;

public class ReadMaskSymbolsXMLFileTest
{
  /** The shipped mask symbol set, read and used for a porosity legend. */
  @Test
  public void shippedFileFeedsThePorosityLegend()
  {
    // The file gives 4 symbols and one modifier.
    maskSymbolsListStruct st = new ReadMaskSymbolsXMLFile(ReadMaskSymbolsXMLFile.FILE).Process("data/mask_symbols.xml");

    assertEquals(4, st.iCount);
    assertEquals(1, st.iModifiers);
    assertArrayEquals(new String[] { "porosity", "pores" }, st.sKeywords);
    assertEquals("BP", st.stItem[0].sID);
    assertEquals("Fabric Selective Porosity", st.stItem[0].sGroup);
    assertArrayEquals(new int[] { 255, 255, 0 }, st.stItem[0].iRGB);   // colour "yellow" of the background table
    // iRows comes from the masks element's rows attribute, not from counting the row elements.
    assertEquals(5, st.stItem[0].iRows);                               // from masks@rows, set when a row is read
    assertEquals("X...X", st.stItem[0].symbol[0][0]);
    assertEquals("Not Fabric Selective Porosity", st.stItem[2].sGroup);
    assertEquals(256.0, st.stItem[2].dMaximum, 0.0);
    // Row 4 of symbol 3: the c attribute writes the pattern into column 0.
    assertEquals("....X", st.stItem[3].symbol[4][0]);                  // the c attribute fills column 0
    assertEquals(3, st.stItem[3].iLithology[2]);
    assertEquals('B', st.stForeground.colors[1]);

    // a well with moldic and fracture porosity shows those two symbols in the legend
    phiStruct phi = new phiStruct();
    phi.iTotal = 2;
    phi.sID = new String[] { "MO", "FR" };
    phiListStruct list = new phiListStruct();
    list.iCount = 1;
    list.stItem = new phiStruct[] { phi };
    // Entries the well does not use stay -1. The entries for MO and FR, at positions 1 and 3,
    // become 0.
    int[] legend = phiUtility.setLegend(new int[] { -1, -1, -1, -1 }, list, st);
    assertArrayEquals(new int[] { -1, 0, -1, 0 }, legend);
  }
}
