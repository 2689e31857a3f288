package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratShaleStandardTools;
import iqstrat.iqstratShaleStruct;

/**
 * Loads the ~IQ_Shale section of a LAS 3 file: one iqstratShaleStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a iqstratShaleStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 */
public class las3LoadShaleData
{
  private static final String TOOLS[][] = iqstratShaleStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static iqstratShaleListStruct getData(las3Struct stLAS3)
  {
    iqstratShaleListStruct st = new iqstratShaleListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new iqstratShaleStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new iqstratShaleStruct();
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static iqstratShaleListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, iqstratShaleListStruct st)
  {
    int iRow    = -1;
    int iColumn = -1;

    if (st == null) st = getData(stLAS3);

    if ((stLAS3 != null) && (stLAS3.sData != null) && (stSelected != null))
    {
      for (int j = 0; j < stSelected.iCount; j++)
      {
        iRow    = getRow(stSelected.stItem[j].sToolKID);
        iColumn = stSelected.stItem[j].iCurveNumber;
        if ((iRow > -1) && (iColumn > -1) && (iColumn < stLAS3.iColumns))
        {
          for (int i = 0; i < st.iCount && i < stLAS3.iRows; i++)
            setValue(iRow, stLAS3.sData[i][iColumn], dNull, st.stItem[i]);
        }
      }
    }

    return (st);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, iqstratShaleStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case iqstratShaleStandardTools._TOP: if (isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._BASE: if (isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._GRCLN: if (isNumber(sValue, dNull)) st.dGammaClean = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._GRSH: if (isNumber(sValue, dNull)) st.dGammaShale = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._GRHOT: if (isNumber(sValue, dNull)) st.dGammaHot = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._SPCLN: if (isNumber(sValue, dNull)) st.dSPClean = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._SPSH: if (isNumber(sValue, dNull)) st.dSPShale = cmnString.stringToDouble(sValue); break;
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
