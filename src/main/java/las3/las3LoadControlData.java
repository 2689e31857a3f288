package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratControlStruct;

/**
 * Loads the ~IQ_Control section of a LAS 3 file into one iqstratControlStruct: the values of the first data row
 * in the columns the user selected. A column is selected by a curve whose KID is a
 * iqstratControlStandardTools.CURVES row; its column in the data is the curve's iCurveNumber. Empty values and the
 * file's null value leave the field at its default.
 */
public class las3LoadControlData
{
  /**
   * Its row indices are the case labels in setValue, so the table and the switch must stay in
   * step.
   */
  private static final String TOOLS[][] = iqstratControlStandardTools.CURVES;

  /** An empty record for the section. */
  public static iqstratControlStruct getData(las3Struct stLAS3)
  {
    return (new iqstratControlStruct());
  }

  /** Fills st from the selected columns of the section's first data row. */
  public static iqstratControlStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, iqstratControlStruct st)
  {
    // A record passed in is filled in place, so fields the section leaves empty keep their earlier
    // values.
    iqstratControlStruct stData = (st == null) ? getData(stLAS3) : st;

    // Column 0 of the table is matched against the curve KIDs, and a count of 1 reads only the
    // first data row, so the row index i is not used.
    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, 1,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stData));

    return (stData);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, iqstratControlStruct st)
  {
    // Trimmed first so that padded values still pass the number and null tests.
    if (sValue != null) sValue = sValue.trim();

    // Table rows without a case here are read but dropped.
    switch (iRow)
    {
      case iqstratControlStandardTools._STRT: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case iqstratControlStandardTools._STOP: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case iqstratControlStandardTools._SCALE: if (las3Utility.isNumber(sValue, dNull)) st.dScale = cmnString.stringToDouble(sValue); break;
    }
  }
}
