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
  /**
   * Its row indices are the case labels in setValue.
   */
  private static final String TOOLS[][] = dstStandardTools.CURVES;

  /** An empty record for the section. */
  public static dstStruct getData(las3Struct stLAS3)
  {
    return (new dstStruct());
  }

  /** Fills st from the selected columns of the section's first data row. */
  public static dstStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, dstStruct st)
  {
    // A record passed in is filled in place, so fields the section leaves empty keep their earlier
    // values.
    dstStruct stData = (st == null) ? getData(stLAS3) : st;

    // Column 0 of the table is matched against the curve KIDs, and a count of 1 reads only the
    // first data row.
    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, 1,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stData));

    return (stData);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, dstStruct st)
  {
    // Trimmed first so that padded values still pass the number and null tests.
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      // The test name, date and recovery are stored as trimmed text, and the rest only when they
      // pass isNumber.
      case dstStandardTools._DSTN: if (!las3Utility.isNull(sValue, dNull)) st.sTest = new String(sValue); break;
      case dstStandardTools._TOP: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._BASE: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      // The date is kept as written and is not parsed.
      case dstStandardTools._DATE: if (!las3Utility.isNull(sValue, dNull)) st.sDate = new String(sValue); break;
      case dstStandardTools._IHP: if (las3Utility.isNumber(sValue, dNull)) st.dIHP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._IFP: if (las3Utility.isNumber(sValue, dNull)) st.dIFP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._ISIP: if (las3Utility.isNumber(sValue, dNull)) st.dISIP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._FFP: if (las3Utility.isNumber(sValue, dNull)) st.dFFP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._FSIP: if (las3Utility.isNumber(sValue, dNull)) st.dFSIP = cmnString.stringToDouble(sValue); break;
      case dstStandardTools._REC: if (!las3Utility.isNull(sValue, dNull)) st.sRecovery = new String(sValue); break;
    }
  }
}
