package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratRemarkStandardTools;
import iqstrat.iqstratRemarkStruct;

/**
 * Loads the ~IQ_Geo_Report section of a LAS 3 file: one iqstratRemarkStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a iqstratRemarkStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 */
public class las3LoadRemarksData
{
  /**
   * Its row indices are the case labels in setValue.
   */
  private static final String TOOLS[][] = iqstratRemarkStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static iqstratRemarkListStruct getData(las3Struct stLAS3)
  {
    iqstratRemarkListStruct st = new iqstratRemarkListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new iqstratRemarkStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        // Unlike the other section loaders, no unique sKEY is assigned here, so each record keeps
        // the key its constructor gives it.
        st.stItem[i] = new iqstratRemarkStruct();
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static iqstratRemarkListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, iqstratRemarkListStruct st)
  {
    // A list passed in is filled in place. Its iCount is passed on as the row count, so it must
    // hold at least that many items.
    iqstratRemarkListStruct stList = (st == null) ? getData(stLAS3) : st;

    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, iqstratRemarkStruct st)
  {
    // Trimmed first so that padded values still pass the number and null tests.
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case iqstratRemarkStandardTools._TOP: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case iqstratRemarkStandardTools._BASE: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      // The note and the text are stored as trimmed text. Only the depths have to be numeric.
      case iqstratRemarkStandardTools._NOTE: if (!las3Utility.isNull(sValue, dNull)) st.sNote = new String(sValue); break;
      case iqstratRemarkStandardTools._TEXT: if (!las3Utility.isNull(sValue, dNull)) st.sText = new String(sValue); break;
    }
  }
}
