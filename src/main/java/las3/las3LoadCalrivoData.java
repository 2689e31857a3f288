package las3;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoDataStruct;
import calrivo.calrivoStandardTools;
import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import las.lasFileDataStruct;
import lith.lithology.lithologySymbolsListStruct;

/**
 * Loads the ~IQ_Flow section of a LAS 3 file into CalriVo flow units. Each data row is one depth
 * of a flow unit, with the columns of calrivoStandardTools.P_CURVES: the depth, the unit's name,
 * top and base, the 22 CalriVo curves and the unit's parameters. Rows that share a name, top and
 * base make one calrivoDataStruct, in the order the units first appear; its parameters come from
 * its first row. A column is selected by a curve whose KID is a P_CURVES row; its column in the
 * data is the curve's iCurveNumber. Curve values that are empty or not numbers hold dNull.
 */
public class las3LoadCalrivoData
{
  private static final String TOOLS[][] = calrivoStandardTools.P_CURVES;

  /** An empty list of flow units. */
  public static calrivoDataListStruct getData(las3Struct stLAS3)
  {
    calrivoDataListStruct st = new calrivoDataListStruct();
    // A zero-length array rather than null; iCount is left as the new list has it.
    st.stItem = new calrivoDataStruct[0];
    return (st);
  }

  /**
   * Builds the flow units from the selected columns of the section. stLAS (the file's header)
   * and stSymbols are not needed to read the section's values.
   */
  public static calrivoDataListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected,
                                               lasFileDataStruct stLAS, lithologySymbolsListStruct stSymbols,
                                               calrivoDataListStruct st)
  {
    int iColumn[] = new int[calrivoStandardTools.P_TOTAL]; // data column of each P_CURVES row, -1 none
    int iUnit[]   = null;                                  // flow unit of each data row
    String sUnit[] = null;                                 // name, top and base of each flow unit
    int iUnits    = 0;

    if (st == null) st = getData(stLAS3);

    // Without data or a selection, st is returned unchanged, or empty if none was given.
    if ((stLAS3 == null) || (stLAS3.sData == null) || (stSelected == null))
      return (st);

    for (int i = 0; i < calrivoStandardTools.P_TOTAL; i++)
      iColumn[i] = -1;
    las3Utility.loadColumns(stLAS3, stSelected, TOOLS, 0, (iRow, iCol) -> iColumn[iRow] = iCol);

    // Group the rows into flow units
    iUnit = new int[stLAS3.iRows];
    // Sized for the worst case, each row starting its own unit.
    sUnit = new String[stLAS3.iRows];
    for (int i = 0; i < stLAS3.iRows; i++)
    {
      // The key joins the cell texts exactly: name "A", top "1000", base "1010" give
      // "A|1000|1010", while "1000.0" would start another unit. Unselected columns add "", so with
      // none of the three selected all rows form one unit.
      String sKey = getText(stLAS3, i, iColumn[calrivoStandardTools._P_ZONE]) + "|" +
                    getText(stLAS3, i, iColumn[calrivoStandardTools._P_TOP]) + "|" +
                    getText(stLAS3, i, iColumn[calrivoStandardTools._P_BASE]);
      iUnit[i] = -1;
      for (int k = 0; k < iUnits; k++)
      {
        // Keys in sUnit are distinct, so at most one k matches.
        if (sKey.equals(sUnit[k])) iUnit[i] = k;
      }
      if (iUnit[i] == -1)
      {
        sUnit[iUnits] = sKey;
        iUnit[i] = iUnits;
        iUnits++;
      }
    }

    // A given st's earlier units are replaced, not kept.
    st.iCount = iUnits;
    st.stItem = new calrivoDataStruct[iUnits];
    for (int k = 0; k < iUnits; k++)
    {
      int iFirst = -1;
      int iRows  = 0;
      for (int i = 0; i < stLAS3.iRows; i++)
      {
        if (iUnit[i] == k)
        {
          // Each unit came from a row, so iFirst is always set.
          if (iFirst < 0) iFirst = i;
          iRows++;
        }
      }

      calrivoDataStruct stUnit = new calrivoDataStruct();
      stUnit.sZone = new String(getText(stLAS3, iFirst, iColumn[calrivoStandardTools._P_ZONE]));

      // Parameters of the unit, from its first row
      stUnit.A          = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_A],      dNull, stUnit.A);
      stUnit.M          = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_M],      dNull, stUnit.M);
      stUnit.Mp         = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_MP],     dNull, stUnit.Mp);
      stUnit.N          = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_N],      dNull, stUnit.N);
      stUnit.Rw         = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_RW],     dNull, stUnit.Rw);
      stUnit.P          = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_P],      dNull, stUnit.P);
      stUnit.Q          = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_Q],      dNull, stUnit.Q);
      stUnit.R          = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_R],      dNull, stUnit.R);
      stUnit.dClean     = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_CLEAN],  dNull, stUnit.dClean);
      stUnit.dShale     = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_SHALE],  dNull, stUnit.dShale);
      stUnit.dGrain     = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_GRAIN],  dNull, stUnit.dGrain);
      stUnit.dFluid     = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_FLUID],  dNull, stUnit.dFluid);
      stUnit.dPHIShale1 = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_PHISH1], dNull, stUnit.dPHIShale1);
      stUnit.dPHIShale2 = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_PHISH2], dNull, stUnit.dPHIShale2);
      // The cast truncates: 2.7 gives 2.
      stUnit.iVsh  = (int) getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_IVSH], dNull, stUnit.iVsh);
      stUnit.iPHIt = (int) getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_IPHI], dNull, stUnit.iPHIt);

      // Depths and curves of the unit's rows
      stUnit.iRows = iRows;
      stUnit.depth = new double[iRows];
      // Only selected curves get arrays; the others stay as the new struct has them.
      for (int c = 0; c < calrivoStandardTools.TOTAL; c++)
      {
        if (iColumn[calrivoStandardTools._P_CURVE + c] > -1)
          stUnit.setData(c, new double[iRows]);
      }
      int n = 0;
      for (int i = 0; i < stLAS3.iRows; i++)
      {
        if (iUnit[i] != k) continue;
        // dNull when there is no depth column or the cell is not a number.
        stUnit.depth[n] = getValue(stLAS3, i, iColumn[calrivoStandardTools._P_DEPTH], dNull, dNull);
        for (int c = 0; c < calrivoStandardTools.TOTAL; c++)
        {
          int iCol = iColumn[calrivoStandardTools._P_CURVE + c];
          if (iCol > -1)
            stUnit.getData(c)[n] = getValue(stLAS3, i, iCol, dNull, dNull);
        }
        n++;
      }

      // Top and base of the unit: the columns, else its depths
      stUnit.depthStart = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_TOP],  dNull, dNull);
      stUnit.depthEnd   = getValue(stLAS3, iFirst, iColumn[calrivoStandardTools._P_BASE], dNull, dNull);
      // First and last rows in file order, not the least and greatest depth: rows at 1000, 1002,
      // 1001 give 1000 and 1001. If those depths are dNull too, the value stays dNull.
      if ((stUnit.depthStart == dNull) && (iRows > 0)) stUnit.depthStart = stUnit.depth[0];
      if ((stUnit.depthEnd == dNull) && (iRows > 0))   stUnit.depthEnd   = stUnit.depth[iRows - 1];

      st.stItem[k] = stUnit;
    }

    return (st);
  }

  /** The trimmed text of a data cell; "" for no column. */
  private static String getText(las3Struct stLAS3, int iRow, int iColumn)
  {
    // "" for no column or a null cell.
    if ((iColumn < 0) || (stLAS3.sData[iRow][iColumn] == null)) return ("");
    return (stLAS3.sData[iRow][iColumn].trim());
  }

  /** The number in a data cell; dDefault for no column, an empty cell, text or the file's null value. */
  private static double getValue(las3Struct stLAS3, int iRow, int iColumn, double dNull, double dDefault)
  {
    String sValue = getText(stLAS3, iRow, iColumn);

    if (!las3Utility.isNumber(sValue, dNull))
      return (dDefault);

    return (cmnString.stringToDouble(sValue));
  }
}
