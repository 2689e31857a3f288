package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import horizon.regions.regionsListStruct;
import horizon.regions.regionsStandardTools;
import horizon.regions.regionsStruct;

/**
 * Loads the ~Perforation section of a LAS 3 file: one regionsStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a regionsStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 * Each record is a perforated interval (sID "PERF", id 1).
 */
public class las3LoadPerfData
{
  /**
   * Its row indices are the case labels in setValue.
   */
  private static final String TOOLS[][] = regionsStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static regionsListStruct getData(las3Struct stLAS3)
  {
    regionsListStruct st = new regionsListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new regionsStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new regionsStruct();
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
        // sKID reuses the generated key, so both fields name the same record.
        st.stItem[i].sKID = new String(st.stItem[i].sKEY);
        st.stItem[i].sID  = new String("PERF");
        st.stItem[i].id   = 1;
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static regionsListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, regionsListStruct st)
  {
    // Records passed in keep their own sID and id, because only getData sets those.
    regionsListStruct stList = (st == null) ? getData(stLAS3) : st;

    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, regionsStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    // Only the top, the base and the shot count are read. Other table rows are ignored.
    switch (iRow)
    {
      case regionsStandardTools._PERFT: if (las3Utility.isNumber(sValue, dNull)) st.depth_top = cmnString.stringToDouble(sValue); break;
      case regionsStandardTools._PERFB: if (las3Utility.isNumber(sValue, dNull)) st.depth_base = cmnString.stringToDouble(sValue); break;
      // The shot count is truncated toward zero, so "12.7" becomes 12.
      case regionsStandardTools._SHOTS: if (las3Utility.isNumber(sValue, dNull)) st.shots = (int) cmnString.stringToDouble(sValue); break;
    }
  }
}
