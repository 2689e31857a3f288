/*
 * Turns the rows of a parsed ~IQ_Brine-like bio section, here ~IQ_Bio, into bioStratStruct records
 * in two steps: getData makes one record for each data row with a generated key, and loadData
 * passes each selected cell through las3Utility.loadValues to setValue, which writes it into the
 * record of that row. setValue splits fields into text, guarded by isNull, and numbers, guarded by
 * isNumber, so a cell replaces a field's default only when it passes its check.
 */
package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import horizon.bio.bioStandardTools;
import horizon.bio.bioStratListStruct;
import horizon.bio.bioStratStruct;

/**
 * Loads the ~IQ_Bio section of a LAS 3 file: one bioStratStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a bioStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 */
public class las3LoadBioData
{
  /**
   * Passed to loadValues; its row indices are the case labels of setValue, so a row of
   * bioStandardTools.CURVES without a case sets no field.
   */
  private static final String TOOLS[][] = bioStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static bioStratListStruct getData(las3Struct stLAS3)
  {
    bioStratListStruct st = new bioStratListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      // The record count comes from iRows, not from the length of sData.
      st.iCount = stLAS3.iRows;
      st.stItem = new bioStratStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new bioStratStruct();
        // Each record starts with a generated key, so it keeps a key when no _KEY column is
        // selected; a selected, non-null _KEY cell replaces it in setValue.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static bioStratListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, bioStratListStruct st)
  {
    // A separate local is needed because the lambda below may only capture an effectively final
    // variable; when the caller passes st, its records are filled in place and fields of
    // unselected columns keep what they held.
    bioStratListStruct stList = (st == null) ? getData(stLAS3) : st;

    // The callback gets the standard-table row iRow, the cell text and the data-row index i, and
    // writes into record i of stList.
    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, bioStratStruct st)
  {
    // Trimming first means stored text carries no padding and both checks see the bare value, so "
    // 1520.5 " is tested and parsed as "1520.5".
    if (sValue != null) sValue = sValue.trim();

    // There is no default branch, so a row with no case changes nothing; if two selected curves
    // map to the same row, the later call overwrites the earlier value.
    switch (iRow)
    {
      case bioStandardTools._KEY: if (!las3Utility.isNull(sValue, dNull)) st.sKEY = new String(sValue); break;
      // Depths are set only when isNumber accepts the cell: "1520.5" sets depthStart to 1520.5,
      // while an empty cell or the file's null value leaves the default.
      case bioStandardTools._TOP: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._BASE: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._SPECIES: if (!las3Utility.isNull(sValue, dNull)) st.species = new String(sValue); break;
      case bioStandardTools._SP_AUTH: if (!las3Utility.isNull(sValue, dNull)) st.sAuthor = new String(sValue); break;
      case bioStandardTools._SUBGENUS: if (!las3Utility.isNull(sValue, dNull)) st.subGenus = new String(sValue); break;
      case bioStandardTools._GENUS: if (!las3Utility.isNull(sValue, dNull)) st.genus = new String(sValue); break;
      case bioStandardTools._TRIBE: if (!las3Utility.isNull(sValue, dNull)) st.tribe = new String(sValue); break;
      case bioStandardTools._SUBFAMILY: if (!las3Utility.isNull(sValue, dNull)) st.subFamily = new String(sValue); break;
      case bioStandardTools._FAMILY: if (!las3Utility.isNull(sValue, dNull)) st.family = new String(sValue); break;
      case bioStandardTools._SUPERFAMILY: if (!las3Utility.isNull(sValue, dNull)) st.superFamily = new String(sValue); break;
      case bioStandardTools._INFRAORDER: if (!las3Utility.isNull(sValue, dNull)) st.infraOrder = new String(sValue); break;
      case bioStandardTools._SUBORDER: if (!las3Utility.isNull(sValue, dNull)) st.subOrder = new String(sValue); break;
      case bioStandardTools._ORDER: if (!las3Utility.isNull(sValue, dNull)) st.order = new String(sValue); break;
      case bioStandardTools._SUPERORDER: if (!las3Utility.isNull(sValue, dNull)) st.superOrder = new String(sValue); break;
      case bioStandardTools._INFRACLASS: if (!las3Utility.isNull(sValue, dNull)) st.infraClass = new String(sValue); break;
      case bioStandardTools._SUBCLASS: if (!las3Utility.isNull(sValue, dNull)) st.subClass = new String(sValue); break;
      case bioStandardTools._CLASS: if (!las3Utility.isNull(sValue, dNull)) st.sClass = new String(sValue); break;
      case bioStandardTools._SUPERCLASS: if (!las3Utility.isNull(sValue, dNull)) st.superClass = new String(sValue); break;
      case bioStandardTools._SUBPHYLUM: if (!las3Utility.isNull(sValue, dNull)) st.subPhylum = new String(sValue); break;
      case bioStandardTools._PHYLUM: if (!las3Utility.isNull(sValue, dNull)) st.phylum = new String(sValue); break;
      case bioStandardTools._KINGDOM: if (!las3Utility.isNull(sValue, dNull)) st.kingdom = new String(sValue); break;
      case bioStandardTools._GROUP: if (!las3Utility.isNull(sValue, dNull)) st.sGroup = new String(sValue); break;
      case bioStandardTools._COMMON: if (!las3Utility.isNull(sValue, dNull)) st.sCommon = new String(sValue); break;
      case bioStandardTools._ABUND: if (!las3Utility.isNull(sValue, dNull)) st.sAbundance = new String(sValue); break;
      // Count and the two ages are, with the depths, the only numeric fields; every other case
      // stores the trimmed cell as text.
      case bioStandardTools._COUNT: if (las3Utility.isNumber(sValue, dNull)) st.dCount = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._AGE_FROM: if (las3Utility.isNumber(sValue, dNull)) st.dAgeFrom = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._AGE_TO: if (las3Utility.isNumber(sValue, dNull)) st.dAgeTo = cmnString.stringToDouble(sValue); break;
      // System and series bounds are stored as text exactly as trimmed; no order between the from
      // and to values is applied here.
      case bioStandardTools._SYS_FROM: if (!las3Utility.isNull(sValue, dNull)) st.sSystemFrom = new String(sValue); break;
      case bioStandardTools._SYS_TO: if (!las3Utility.isNull(sValue, dNull)) st.sSystemTo = new String(sValue); break;
      case bioStandardTools._SER_FROM: if (!las3Utility.isNull(sValue, dNull)) st.sSeriesFrom = new String(sValue); break;
      case bioStandardTools._SER_TO: if (!las3Utility.isNull(sValue, dNull)) st.sSeriesTo = new String(sValue); break;
      case bioStandardTools._ZONE: if (!las3Utility.isNull(sValue, dNull)) st.sZone = new String(sValue); break;
      case bioStandardTools._ENV: if (!las3Utility.isNull(sValue, dNull)) st.sEnv = new String(sValue); break;
      case bioStandardTools._SRC: if (!las3Utility.isNull(sValue, dNull)) st.source = new String(sValue); break;
      case bioStandardTools._COMM: if (!las3Utility.isNull(sValue, dNull)) st.sComments = new String(sValue); break;
    }
  }
}
