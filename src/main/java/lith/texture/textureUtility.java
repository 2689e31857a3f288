package lith.texture;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;
import lith.lithology.lithologySymbolsListStruct;
import parse.parseRockColumnSymbolsListStruct;
import parse.parseRockColumnSymbolsUtility;

/**
 * Builds the lithology texture column of a well from its LAS curves: each depth slice gets the
 * lithology of the LAS samples in it (shale and siltstone from the gamma ray, then sandstone,
 * dolomite or limestone from the photoelectric factor) with that rock's symbol and colour from
 * the lithology symbol set.
 */
public class textureUtility
{
  // Slice height of each texture type
  public static final double SLICE[] = { 0.5 };

  // Rock keys of the lithology symbol set (its rocks' sID)
  public static final String SANDSTONE = "SS";
  public static final String SHALE     = "SH";
  public static final String SILTSTONE = "SLT";
  public static final String LIMESTONE = "LS";
  public static final String DOLOMITE  = "DOL";

  // Gamma ray (API) and photoelectric factor (barns/e) cut offs
  public static final double GR_SHALE  = 75.0;
  public static final double GR_SILT   = 60.0;
  public static final double PE_DOLO   = 2.5;
  public static final double PE_LIME   = 4.0;

  /** An empty texture column from depthStart to depthEnd in slices of SLICE[iType]. */
  public static textureListStruct buildNew(int iType, double depthStart, double depthEnd)
  {
    textureListStruct st = new textureListStruct();
    // An unknown type falls back to the first slice height.
    double dSlice = SLICE[(iType > -1 && iType < SLICE.length) ? iType : 0];
    // Depths may come in either order; slices always run from the top down.
    double dTop   = Math.min(depthStart, depthEnd);
    double dBase  = Math.max(depthStart, depthEnd);

    // Example: 1000 to 1001.2 in slices of 0.5 gives ceil(2.4) = 3 slices, the last ending at
    // 1001.5, below the base.
    st.iCount = (int) Math.ceil((dBase - dTop) / dSlice);
    st.stItem = new textureStruct[st.iCount];
    for (int i=0; i<st.iCount; i++)
    {
      st.stItem[i] = new textureStruct();
      // Computed from i rather than by adding up slices, so rounding does not build up down the
      // column.
      st.stItem[i].depthStart = dTop + i * dSlice;
      st.stItem[i].depthEnd   = dTop + (i+1) * dSlice;
    }

    return (st);
  }

  /** The rock key of a gamma ray and photoelectric factor (either may be null). */
  private static String getRock(Double dGR, Double dPE)
  {
    // The gamma ray tests come first, so a shaly sample is never typed by its PE.
    if ((dGR != null) && (dGR >= GR_SHALE)) return (SHALE);
    if ((dGR != null) && (dGR >= GR_SILT))  return (SILTSTONE);
    if (dPE != null)
    {
      // PE of 4.0 and up gives limestone, 2.5 up to 4.0 dolomite, and below 2.5 (or no PE)
      // sandstone.
      if (dPE >= PE_LIME) return (LIMESTONE);
      if (dPE >= PE_DOLO) return (DOLOMITE);
    }
    return (SANDSTONE);
  }

  /**
   * Gives each slice of st the lithology of the LAS samples in it (their mean gamma ray and
   * photoelectric factor). Without a LAS file, or a symbol set, st is returned as it is.
   */
  public static textureListStruct computeLASPlotTexture(lasFileDataStruct stLAS,
                                                        textureListStruct st,
                                                        lithologySymbolsListStruct stSymbols)
  {
    if ((stLAS == null) || (st == null) || (stLAS.depths == null) ||
        !(stSymbols instanceof parseRockColumnSymbolsListStruct))
      return (st);

    parseRockColumnSymbolsListStruct stList = (parseRockColumnSymbolsListStruct) stSymbols;
    // A curve that fails checkData counts as absent.
    double dGR[] = stLAS.checkData(lasPlotLimitsUtility._GR) ? stLAS.dCurves[lasPlotLimitsUtility._GR] : null;
    double dPE[] = stLAS.checkData(lasPlotLimitsUtility._PE) ? stLAS.dCurves[lasPlotLimitsUtility._PE] : null;

    // With neither curve there is nothing to classify, so the slices keep what they hold.
    if ((dGR == null) && (dPE == null)) return (st);

    for (int i=0; i<st.iCount; i++)
    {
      textureStruct stSlice = st.stItem[i];
      if (stSlice == null) continue;

      double dSumGR = 0.0, dSumPE = 0.0;
      int    nGR = 0, nPE = 0;
      for (int j=0; j<stLAS.iRows; j++)
      {
        double depth = stLAS.depths[j];
        // Slices are half open, so a sample on a boundary goes to the slice that starts there.
        if ((depth < stSlice.depthStart) || (depth >= stSlice.depthEnd)) continue;
        if ((dGR != null) && (dGR[j] != stLAS.dNull)) { dSumGR += dGR[j]; nGR++; }
        if ((dPE != null) && (dPE[j] != stLAS.dNull)) { dSumPE += dPE[j]; nPE++; }
      }
      // A slice with no samples keeps its lithology; fillEmptySpaces can fill it later.
      if ((nGR == 0) && (nPE == 0)) continue;

      // Boxed means: null tells getRock that curve had no samples in this slice.
      int id = parseRockColumnSymbolsUtility.getID(getRock((nGR > 0) ? dSumGR / nGR : null, (nPE > 0) ? dSumPE / nPE : null), stList);
      // A rock key that the symbol set lacks leaves the slice as it was.
      if (id > -1)
      {
        stSlice.iSymbol = id;
        // The rock's colour array is shared, not copied.
        stSlice.iRGB    = stList.stItem[id].iRGB;
      }
    }

    return (st);
  }

  /**
   * Fills the slices without a lithology from the slice above (the first ones from the first
   * slice that has one), so the column has no gaps between the data.
   */
  public static textureListStruct fillEmptySpaces(textureListStruct st)
  {
    if ((st == null) || (st.stItem == null)) return (st);

    int iFirst = -1;
    // Example: symbols -1, -1, 4, -1, 7 become 4, 4, 4, 4, 7.
    for (int i=0; i<st.iCount && iFirst < 0; i++)
      if ((st.stItem[i] != null) && (st.stItem[i].iSymbol > -1)) iFirst = i;
    // A column with no lithology anywhere is returned as it is.
    if (iFirst < 0) return (st);

    for (int i=0; i<st.iCount; i++)
    {
      if ((st.stItem[i] == null) || (st.stItem[i].iSymbol > -1)) continue;
      // Filling runs top down, so a run of gaps takes the value already carried into the slice
      // above.
      textureStruct stFrom = (i < iFirst) ? st.stItem[iFirst] : st.stItem[i-1];
      st.stItem[i].iSymbol = stFrom.iSymbol;
      // The colour array is shared with the source slice.
      st.stItem[i].iRGB    = stFrom.iRGB;
    }

    return (st);
  }
}
