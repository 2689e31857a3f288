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
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
        st.stItem[i].sKID = new String(st.stItem[i].sKEY);
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static stratListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, stratListStruct st)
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
  private static void setValue(int iRow, String sValue, double dNull, stratStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case stratStandardTools._TOPT: if (isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TOPB: if (isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TOPN: if (!isNull(sValue, dNull)) st.sName = new String(sValue); break;
      case stratStandardTools._ALTN: if (!isNull(sValue, dNull)) st.sAltName = new String(sValue); break;
      case stratStandardTools._RANK:
        if (!isNull(sValue, dNull))
        {
          // A rank is a number or a word of stratStruct.RANK (SYSTEM, GROUP, FORMATION ...)
          if (cmnString.isNumeric(sValue))
            st.iRank = cmnString.stringToInt(sValue);
          for (int i = 0; i < stratStruct.RANK.length; i++)
          {
            if ((stratStruct.RANK[i].length() > 0) && sValue.equalsIgnoreCase(stratStruct.RANK[i]))
              st.iRank = i;
          }
        }
        break;
      case stratStandardTools._SRC: if (!isNull(sValue, dNull)) st.source = new String(sValue); break;
      case stratStandardTools._EON: if (!isNull(sValue, dNull)) st.sEon = new String(sValue); break;
      case stratStandardTools._ERA: if (!isNull(sValue, dNull)) st.sEra = new String(sValue); break;
      case stratStandardTools._SYS: if (!isNull(sValue, dNull)) st.system = new String(sValue); break;
      case stratStandardTools._SSYS: if (!isNull(sValue, dNull)) st.subSystem = new String(sValue); break;
      case stratStandardTools._SER: if (!isNull(sValue, dNull)) st.series = new String(sValue); break;
      case stratStandardTools._SSER: if (!isNull(sValue, dNull)) st.subSeries = new String(sValue); break;
      case stratStandardTools._STG: if (!isNull(sValue, dNull)) st.stage = new String(sValue); break;
      case stratStandardTools._GRP: if (!isNull(sValue, dNull)) st.sGroup = new String(sValue); break;
      case stratStandardTools._SGRP: if (!isNull(sValue, dNull)) st.subGroup = new String(sValue); break;
      case stratStandardTools._FORM: if (!isNull(sValue, dNull)) st.sFormation = new String(sValue); break;
      case stratStandardTools._AGES: if (isNumber(sValue, dNull)) st.dAgeStart = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._AGEE: if (isNumber(sValue, dNull)) st.dAgeEnd = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TIMT: if (isNumber(sValue, dNull)) st.dTimeStart = cmnString.stringToDouble(sValue); break;
      case stratStandardTools._TIMB: if (isNumber(sValue, dNull)) st.dTimeEnd = cmnString.stringToDouble(sValue); break;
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
