package lith.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;
import lith.lithology.lithologySymbolsUtility;
import parse.io.ReadRockColumnSymbolsXMLFile;
import parse.parseRockColumnSymbolsListStruct;

/** The lithology texture column from the LAS curves, drawn with the rock column symbol set. */
public class textureUtilityTest
{
  /**
   * iSymbol indexes the rock column symbol list. This maps a slice back to that symbol's ID.
   */
  private static String rock(parseRockColumnSymbolsListStruct st, textureStruct slice)
  {
    return (st.stItem[slice.iSymbol].sID);
  }

  @Test
  public void slicesTakeTheRockOfTheirSamplesAndFillTheGaps()
  {
    parseRockColumnSymbolsListStruct stSymbols =
      new ReadRockColumnSymbolsXMLFile(ReadRockColumnSymbolsXMLFile.FILE).Process("data/rock_column_symbols.xml");

    // 100.0 .. 102.0 ft: one sample a slice but the third (a gap) and a null GR in the last
    lasFileDataStruct stLAS = new lasFileDataStruct();
    stLAS.iRows  = 4;
    stLAS.depths = new double[] { 100.0, 100.5, 101.5, 102.0 };
    // -999.25 is the null value, so the last sample has no GR and its rock comes from PE alone.
    stLAS.dCurves[lasPlotLimitsUtility._GR] = new double[] { 90.0, 20.0,  20.0, -999.25 };
    stLAS.dCurves[lasPlotLimitsUtility._PE] = new double[] {  3.0,  5.0,   3.0,   1.8 };

    // 100.0 to 102.5 makes 5 slices of 0.5 ft. The samples at 100.0, 100.5, 101.5 and 102.0 fill
    // slices 0, 1, 3 and 4, and slice 2 has none.
    textureListStruct st = textureUtility.buildNew(0, 100.0, 102.5);
    assertEquals(5, st.iCount);
    // Gaps are filled only after the samples are classified, so slice 2 copies the classified
    // slice above it.
    st = textureUtility.fillEmptySpaces(textureUtility.computeLASPlotTexture(stLAS, st, stSymbols));

    assertEquals("SH",  rock(stSymbols, st.stItem[0]));   // GR 90: shale, whatever the PE
    assertEquals("LS",  rock(stSymbols, st.stItem[1]));   // clean, PE 5
    assertEquals("LS",  rock(stSymbols, st.stItem[2]));   // no sample: the slice above
    assertEquals("DOL", rock(stSymbols, st.stItem[3]));   // clean, PE 3
    assertEquals("SS",  rock(stSymbols, st.stItem[4]));   // GR null, PE 1.8
    assertEquals(stSymbols.stItem[st.stItem[1].iSymbol].iRGB, st.stItem[1].iRGB);
    assertNotNull(lithologySymbolsUtility.getSymbol(st.stItem[1].iSymbol, stSymbols));
  }
}
