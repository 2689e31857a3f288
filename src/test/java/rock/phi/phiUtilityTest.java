/*
 * Tests the list operations of phiUtility on phiListStruct: appending, replacing and removing by
 * sKEY, and marking the legend from mask symbols. Lists start as null, and each call returns the
 * list to pass to the next one. The keys helper joins the keys in order, so one string checks both
 * which items are held and in what order.
 */
package rock.phi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import mask.maskSymbolsListStruct;
import mask.maskSymbolsStruct;

public class phiUtilityTest
{
  /**
   * Derives every value from the start depth, so a copied item can be traced. For example, a start
   * of 20 gives an end of 22 and dPHI 0.2.
   */
  private static phiStruct item(String sKey, double dStart, String sGroup)
  {
    phiStruct st = new phiStruct();
    st.sKEY       = sKey;
    st.depthStart = dStart;
    st.depthEnd   = dStart + 2;
    st.dPHI       = dStart / 100;
    st.sGroup     = sGroup;
    return st;
  }

  /**
   * Builds the list "abc" with starts 10, 20 and 30.
   */
  private static phiListStruct list()
  {
    phiListStruct st = null;
    st = phiUtility.add(item("a", 10, "Interparticle"), st);
    st = phiUtility.add(item("b", 20, "Vuggy"), st);
    st = phiUtility.add(item("c", 30, "Fracture"), st);
    return st;
  }

  private static String keys(phiListStruct st)
  {
    String s = "";
    for (int i = 0; i < st.iCount; i++) s = s + st.stItem[i].sKEY;
    return s;
  }

  @Test
  public void addAppendsACopyWithAllItsValues()
  {
    phiStruct st = item("b", 20, "Vuggy");
    phiUtility.addPHI("MOLD", "Moldic", "moldic porosity", st);
    // A repeated id is skipped, so iTotal stays at 1.
    phiUtility.addPHI("MOLD", "Moldic", "moldic", st);   // same id: not added again

    phiListStruct pList = phiUtility.add(st, phiUtility.add(item("a", 10, "Interparticle"), null));

    assertEquals("ab", keys(pList));
    phiStruct got = pList.stItem[1];
    assertEquals(20.0, got.depthStart, 0.0);
    assertEquals(0.2, got.dPHI, 0.0);
    assertEquals("Vuggy", got.sGroup);
    assertEquals(1, got.iTotal);
    assertEquals("MOLD", got.sID[0]);

    // Both legend entries start at 1. After setLegend, the VUG entry, which no item holds, stays
    // 1, and the MOLD entry, which item b holds, becomes 0.
    int legend[] = { 1, 1 };
    maskSymbolsListStruct symbols = new maskSymbolsListStruct();
    symbols.iCount = 2;
    symbols.stItem = new maskSymbolsStruct[] { new maskSymbolsStruct(), new maskSymbolsStruct() };
    symbols.stItem[0].sID = "VUG";
    symbols.stItem[1].sID = "MOLD";
    phiUtility.setLegend(legend, pList, symbols);
    assertEquals(1, legend[0]);
    assertEquals(0, legend[1]);
  }

  @Test
  public void modifyReplacesOnlyTheItemWithTheKey()
  {
    phiListStruct pList = phiUtility.modify("b", item("b", 22, "Moldic"), list());

    assertEquals("abc", keys(pList));
    assertEquals(22.0, pList.stItem[1].depthStart, 0.0);
    assertEquals("Moldic", pList.stItem[1].sGroup);
    assertEquals(30.0, pList.stItem[2].depthStart, 0.0);
    assertEquals("Fracture", pList.stItem[2].sGroup);
  }

  @Test
  public void removeDropsOnlyTheItemWithTheKey()
  {
    assertEquals("ac", keys(phiUtility.remove("b", list())));
    // An unknown key leaves every item in place.
    assertEquals("abc", keys(phiUtility.remove("x", list())));

    phiListStruct one = phiUtility.add(item("a", 10, ""), null);
    assertEquals("a", keys(phiUtility.remove("x", one)));
    // Removing the only item gives null rather than an empty list.
    assertNull(phiUtility.remove("a", phiUtility.add(item("a", 10, ""), null)));
  }
}
