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
  /**
   * The case labels of setValue are row indices of this table, so the rows and the _TOP ... _SPSH
   * constants must stay in the same order.
   */
  private static final String TOOLS[][] = iqstratShaleStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static iqstratShaleListStruct getData(las3Struct stLAS3)
  {
    iqstratShaleListStruct st = new iqstratShaleListStruct();

    // Without sData no records are made and iCount stays as created, so loadData has no rows to
    // fill.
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
    // A list passed in is filled in place. Its iCount limits the rows read, so data rows beyond it
    // are skipped.
    iqstratShaleListStruct stList = (st == null) ? getData(stLAS3) : st;

    // Column 0 of each table row is the KID that is matched with the curve's sToolKID.
    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, iqstratShaleStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    // A column whose row has no case here is read but not stored.
    switch (iRow)
    {
      case iqstratShaleStandardTools._TOP: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._BASE: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._GRCLN: if (las3Utility.isNumber(sValue, dNull)) st.dGammaClean = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._GRSH: if (las3Utility.isNumber(sValue, dNull)) st.dGammaShale = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._GRHOT: if (las3Utility.isNumber(sValue, dNull)) st.dGammaHot = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._SPCLN: if (las3Utility.isNumber(sValue, dNull)) st.dSPClean = cmnString.stringToDouble(sValue); break;
      case iqstratShaleStandardTools._SPSH: if (las3Utility.isNumber(sValue, dNull)) st.dSPShale = cmnString.stringToDouble(sValue); break;
    }
  }
}
