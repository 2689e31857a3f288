package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import dst.dstStandardTools;
import dst.dstStruct;

/**
 * Loads the ~Test section of a LAS 3 file into one dstStruct: the values of the first data row
 * in the columns the user selected. A column is selected by a curve whose KID is a
 * dstStandardTools.CURVES row; its column in the data is the curve's iCurveNumber. Empty values and the
 * file's null value leave the field at its default.
 */
public class las3LoadDSTData
{
  private static final String TOOLS[][] = dstStandardTools.CURVES;

  /** An empty record for the section. */
  public static dstStruct getData(las3Struct stLAS3)
  {
    return (new dstStruct());
  }

  /** Fills st from the selected columns of the section's first data row. */
  public static dstStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, dstStruct st)
  {
    int iRow    = -1;
    int iColumn = -1;

    if (st == null) st = getData(stLAS3);

    if ((stLAS3 != null) && (stLAS3.sData != null) && (stLAS3.iRows > 0) && (stSelected != null))
    {
      for (int j = 0; j < stSelected.iCount; j++)
      {
        iRow    = getRow(stSelected.stItem[j].sToolKID);
        iColumn = stSelected.stItem[j].iCurveNumber;
        if ((iRow > -1) && (iColumn > -1) && (iColumn < stLAS3.iColumns))
          setValue(iRow, stLAS3.sData[0][iColumn], dNull, st);
      }
    }

    return (st);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, dstStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case dstStandardTools._DSTN: if (!isNull(sValue, dNull)) st.sTest = new String(sValue); break;
      case dstStandardTools._TOP: if (isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._BASE: if (isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._DATE: if (!isNull(sValue, dNull)) st.sDate = new String(sValue); break;
      case dstStandardTools._IHP: if (isNumber(sValue, dNull)) st.dIHP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._IFP: if (isNumber(sValue, dNull)) st.dIFP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._ISIP: if (isNumber(sValue, dNull)) st.dISIP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._FFP: if (isNumber(sValue, dNull)) st.dFFP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._FSIP: if (isNumber(sValue, dNull)) st.dFSIP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._REC: if (!isNull(sValue, dNull)) st.sRecovery = new String(sValue); break;
    }
  }

  /** The row of the standard table whose KID is sKID; -1 when none. */
  private static int getRow(String sKID)
  {
    int iRow = -1;

    for (int i = 0; sKID != null && i < TOOLS.length; i++)
    {
      if (sKID.equals(TOOLS[i][0])) iRow = i;
    }

    return (iRow);
  }

  /** True for a value that is empty or the file's null value. */
  private static boolean isNull(String sValue, double dNull)
  {
    if ((sValue == null) || (sValue.trim().length() == 0)) return (true);
    return (cmnString.isNumeric(sValue.trim()) && (cmnString.stringToDouble(sValue.trim()) == dNull));
  }

  /** True for a number that is not the file's null value. */
  private static boolean isNumber(String sValue, double dNull)
  {
    return (!isNull(sValue, dNull) && cmnString.isNumeric(sValue.trim()));
  }
}
