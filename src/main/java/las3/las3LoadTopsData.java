package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import horizon.strat.stratListStruct;
import horizon.strat.stratStandardTools;
import horizon.strat.stratStruct;

/**
 * Loads the ~Tops section of a LAS 3 file: one stratStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a stratStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 * A base depth that is not given stays 0.0, which stratUtility.fillBaseDepth takes as missing.
 */
public class las3LoadTopsData
{
  /**
   * The case labels of setValue are row indices of this table, so its rows and the _TOPT ... _TIMB
   * constants must stay in the same order.
   */
  private static final String TOOLS[][] = stratStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static stratListStruct getData(las3Struct stLAS3)
  {
    stratListStruct st = new stratListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new stratStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new stratStruct();
        // Each record gets a name from cmnString.UniqueName, and sKID starts as a copy of that
        // key.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
        st.stItem[i].sKID = new String(st.stItem[i].sKEY);
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static stratListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, stratListStruct st)
  {
    // A list passed in is filled in place. Its iCount limits the rows read.
    stratListStruct stList = (st == null) ? getData(stLAS3) : st;

    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, stratStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case stratStandardTools._TOPT: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TOPB: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      // A text field takes any value that is not empty and does not parse to dNull. A name of
      // "-999.25" in a file whose null value is -999.25 is dropped.
      case stratStandardTools._TOPN: if (!las3Utility.isNull(sValue, dNull)) st.sName = new String(sValue); break;
      case stratStandardTools._ALTN: if (!las3Utility.isNull(sValue, dNull)) st.sAltName = new String(sValue); break;
      case stratStandardTools._RANK:
        if (!las3Utility.isNull(sValue, dNull))
        {
          // A rank is a number or a word of stratStruct.RANK (SYSTEM, GROUP, FORMATION ...)
          if (cmnString.isNumeric(sValue))
            st.iRank = cmnString.stringToInt(sValue);
          // A word matching a RANK entry overrides a number. "3" sets iRank to 3, and "formation"
          // sets the index of FORMATION. A value that is neither leaves iRank unchanged.
          for (int i = 0; i < stratStruct.RANK.length; i++)
          {
            if ((stratStruct.RANK[i].length() > 0) && sValue.equalsIgnoreCase(stratStruct.RANK[i]))
              st.iRank = i;
          }
        }
        break;
      case stratStandardTools._SRC: if (!las3Utility.isNull(sValue, dNull)) st.source = new String(sValue); break;
      case stratStandardTools._EON: if (!las3Utility.isNull(sValue, dNull)) st.sEon = new String(sValue); break;
      case stratStandardTools._ERA: if (!las3Utility.isNull(sValue, dNull)) st.sEra = new String(sValue); break;
      case stratStandardTools._SYS: if (!las3Utility.isNull(sValue, dNull)) st.system = new String(sValue); break;
      case stratStandardTools._SSYS: if (!las3Utility.isNull(sValue, dNull)) st.subSystem = new String(sValue); break;
      case stratStandardTools._SER: if (!las3Utility.isNull(sValue, dNull)) st.series = new String(sValue); break;
      case stratStandardTools._SSER: if (!las3Utility.isNull(sValue, dNull)) st.subSeries = new String(sValue); break;
      case stratStandardTools._STG: if (!las3Utility.isNull(sValue, dNull)) st.stage = new String(sValue); break;
      case stratStandardTools._GRP: if (!las3Utility.isNull(sValue, dNull)) st.sGroup = new String(sValue); break;
      case stratStandardTools._SGRP: if (!las3Utility.isNull(sValue, dNull)) st.subGroup = new String(sValue); break;
      case stratStandardTools._FORM: if (!las3Utility.isNull(sValue, dNull)) st.sFormation = new String(sValue); break;
      // Ages and times must be numeric; text in these columns leaves the default.
      case stratStandardTools._AGES: if (las3Utility.isNumber(sValue, dNull)) st.dAgeStart = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._AGEE: if (las3Utility.isNumber(sValue, dNull)) st.dAgeEnd = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TIMT: if (las3Utility.isNumber(sValue, dNull)) st.dTimeStart = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TIMB: if (las3Utility.isNumber(sValue, dNull)) st.dTimeEnd = cmnString.stringToDouble(sValue); break;
    }
  }
}
