package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import horizon.env.envListStruct;
import horizon.env.envStandardTools;
import horizon.env.envStruct;
import horizon.env.gui.envDataEntryPanel;

/**
 * Loads the ~IQ_Env section of a LAS 3 file: one envStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a envStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 * The levels column holds one mark a level, as envMatrixStruct.ENV does: 'X' turns it on.
 */
public class las3LoadEnvData
{
  /**
   * Its row indices are the case labels in setValue.
   */
  private static final String TOOLS[][] = envStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static envListStruct getData(las3Struct stLAS3)
  {
    envListStruct st = new envListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new envStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new envStruct();
        // This generated key is replaced when the section has a _KEY column with a value.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static envListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, envListStruct st)
  {
    // A list passed in is filled in place. Its iCount is passed on as the row count, so it must
    // hold at least that many items.
    envListStruct stList = (st == null) ? getData(stLAS3) : st;

    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, envStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      // A key from the file replaces the generated one.
      case envStandardTools._KEY: if (!las3Utility.isNull(sValue, dNull)) st.sKEY = new String(sValue); break;
      case envStandardTools._ENVT: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case envStandardTools._ENVB: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case envStandardTools._BED: if (las3Utility.isNumber(sValue, dNull)) st.dBed = cmnString.stringToDouble(sValue); break;
      // sType is stored even when it matches no TYPE entry, and in that case iType keeps its
      // default.
      case envStandardTools._MODEL:
        if (!las3Utility.isNull(sValue, dNull))
        {
          st.sType = new String(sValue);
          for (int i = 0; i < envDataEntryPanel.TYPE.length; i++)
          {
            // The match is exact and case-sensitive. With repeated entries the last matching index
            // wins.
            if (sValue.equals(envDataEntryPanel.TYPE[i])) st.iType = i;
          }
        }
        break;
      // The columns shift by one here: _TYPE fills sGroup, _GROUP fills sGroup2, and _SUBGRP fills
      // sGroup3.
      case envStandardTools._TYPE: if (!las3Utility.isNull(sValue, dNull)) st.sGroup = new String(sValue); break;
      case envStandardTools._GROUP: if (!las3Utility.isNull(sValue, dNull)) st.sGroup2 = new String(sValue); break;
      case envStandardTools._SUBGRP: if (!las3Utility.isNull(sValue, dNull)) st.sGroup3 = new String(sValue); break;
      case envStandardTools._ENV: if (!las3Utility.isNull(sValue, dNull)) st.sDepEnv = new String(sValue); break;
      case envStandardTools._LEVEL:
        // An empty or null value leaves all fourteen level fields untouched.
        if (!las3Utility.isNull(sValue, dNull))
        {
          // One mark a level, in envStruct order; 'X' turns the level on
          int iLevel[] = new int[14];
          // A shorter string leaves the remaining levels at 0, and marks past the fourteenth are
          // ignored.
          for (int i = 0; i < 14 && i < sValue.length(); i++)
          {
            // Only an upper-case 'X' counts. For example, "X-X" sets icontl and ifrsh to 5 and all
            // the others to 0.
            if (sValue.charAt(i) == 'X') iLevel[i] = 5;
          }
          // All fourteen fields are overwritten, so a level that was set before is cleared unless
          // it is marked again.
          st.icontl    = iLevel[0];
          st.icstl     = iLevel[1];
          st.ifrsh     = iLevel[2];
          st.ibrcksh   = iLevel[3];
          st.ihyper    = iLevel[4];
          st.ishore    = iLevel[5];
          st.ioff_tran = iLevel[6];
          st.ioffshr   = iLevel[7];
          st.ishlf_m   = iLevel[8];
          st.ishlf_o   = iLevel[9];
          st.ibthyl_u  = iLevel[10];
          st.ibthyl_m  = iLevel[11];
          st.ibthyl_l  = iLevel[12];
          st.iabyssl   = iLevel[13];
        }
        break;
      case envStandardTools._DESC: if (!las3Utility.isNull(sValue, dNull)) st.sDescrip = new String(sValue); break;
    }
  }
}
