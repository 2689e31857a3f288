/*
 * Turns the rows of a parsed ~IQ_Brine section into brineStruct records in two steps: getData
 * makes one record for each data row with a generated key, and loadData passes each selected cell
 * through las3Utility.loadValues to setValue, which writes it into the record of that row. Five
 * descriptive fields plus the key are stored as text behind an isNull check; the depths and every
 * measured quantity are parsed as doubles behind an isNumber check, so a cell replaces a field's
 * default only when it passes.
 */
package las3;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;
import cmn.cmnLASCurveListStruct;
import cmn.cmnString;

/**
 * Loads the ~IQ_Brine section of a LAS 3 file: one brineStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a brineStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 */
public class las3LoadBrineData
{
  /**
   * Passed to loadValues; its row indices are the case labels of setValue, so every
   * brineStandardTools constant used below must index a row of this table, and a row with no case
   * sets no field.
   */
  private static final String TOOLS[][] = brineStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static brineListStruct getData(las3Struct stLAS3)
  {
    brineListStruct st = new brineListStruct();

    // With no section or no data rows, no records are made and the list is returned as
    // constructed.
    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      // The record count comes from iRows, not from the length of sData.
      st.iCount = stLAS3.iRows;
      st.stItem = new brineStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new brineStruct();
        // Each record starts with a generated key, so it keeps a key when no _KEY column is
        // selected; a selected, non-null _KEY cell replaces it in setValue.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static brineListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, brineListStruct st)
  {
    // A separate local is needed because the lambda below may only capture an effectively final
    // variable; when the caller passes st, its records are filled in place, so fields of columns
    // not selected now keep what they held before.
    brineListStruct stList = (st == null) ? getData(stLAS3) : st;

    // The callback gets the standard-table row iRow, the cell text and the data-row index i, and
    // writes into record i of stList.
    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, brineStruct st)
  {
    // Trimming first means stored text carries no padding and both checks see the bare value, so "
    // 7.2 " is tested and parsed as "7.2".
    if (sValue != null) sValue = sValue.trim();

    // There is no default branch, so a row with no case changes nothing; if two selected curves
    // map to the same row, the later call overwrites the earlier value.
    switch (iRow)
    {
      // The key is text: any cell that isNull does not reject replaces the generated key, with no
      // check that keys stay unique across rows.
      case brineStandardTools._KEY: if (!las3Utility.isNull(sValue, dNull)) st.sKEY = new String(sValue); break;
      // Depths are set only when isNumber accepts the cell: "2450" sets depthStart to 2450.0,
      // while an empty cell, text or the file's null value leaves the default.
      case brineStandardTools._TOP: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._BASE: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      // This case through _DATE are the text fields besides the key; each copies the trimmed cell
      // unless isNull rejects it.
      case brineStandardTools._FORM: if (!las3Utility.isNull(sValue, dNull)) st.sFormation = new String(sValue); break;
      case brineStandardTools._AGE: if (!las3Utility.isNull(sValue, dNull)) st.sAge = new String(sValue); break;
      case brineStandardTools._FIELD: if (!las3Utility.isNull(sValue, dNull)) st.sField = new String(sValue); break;
      case brineStandardTools._SRC: if (!las3Utility.isNull(sValue, dNull)) st.source = new String(sValue); break;
      // The date is kept as the trimmed text of the cell; it is not parsed or checked for a format
      // here.
      case brineStandardTools._DATE: if (!las3Utility.isNull(sValue, dNull)) st.sDate = new String(sValue); break;
      // From here to the end every case is numeric and follows one pattern: isNumber gates the
      // cell and cmnString.stringToDouble converts it, so a cell such as "n/a" leaves the field at
      // its default rather than failing.
      case brineStandardTools._SPGR: if (las3Utility.isNumber(sValue, dNull)) st.dSPGR = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._DENS: if (las3Utility.isNumber(sValue, dNull)) st.dDENS = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._RW: if (las3Utility.isNumber(sValue, dNull)) st.dRW = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._RWT: if (las3Utility.isNumber(sValue, dNull)) st.dRWT = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._PH: if (las3Utility.isNumber(sValue, dNull)) st.dPH = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._TEMP: if (las3Utility.isNumber(sValue, dNull)) st.dTEMP = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._TDS: if (las3Utility.isNumber(sValue, dNull)) st.dTDS = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SAL: if (las3Utility.isNumber(sValue, dNull)) st.dSAL = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._HARD: if (las3Utility.isNumber(sValue, dNull)) st.dHARD = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._ALK: if (las3Utility.isNumber(sValue, dNull)) st.dALK = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CATION: if (las3Utility.isNumber(sValue, dNull)) st.dCATION = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._ANION: if (las3Utility.isNumber(sValue, dNull)) st.dANION = cmnString.stringToDouble(sValue); break;
      // Each element or ion below has its own column and field; no value is derived from another
      // or summed into a total here.
      case brineStandardTools._LI: if (las3Utility.isNumber(sValue, dNull)) st.dLI = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._NA: if (las3Utility.isNumber(sValue, dNull)) st.dNA = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._K: if (las3Utility.isNumber(sValue, dNull)) st.dK = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._RB: if (las3Utility.isNumber(sValue, dNull)) st.dRB = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CS: if (las3Utility.isNumber(sValue, dNull)) st.dCS = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._NH4: if (las3Utility.isNumber(sValue, dNull)) st.dNH4 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._BE: if (las3Utility.isNumber(sValue, dNull)) st.dBE = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._MG: if (las3Utility.isNumber(sValue, dNull)) st.dMG = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CA: if (las3Utility.isNumber(sValue, dNull)) st.dCA = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SR: if (las3Utility.isNumber(sValue, dNull)) st.dSR = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._BA: if (las3Utility.isNumber(sValue, dNull)) st.dBA = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._RA: if (las3Utility.isNumber(sValue, dNull)) st.dRA = cmnString.stringToDouble(sValue); break;
      // _FE2, _FE3 and _FE are three independent fields, each read from its own column; setting
      // one does not fill or adjust the others.
      case brineStandardTools._FE2: if (las3Utility.isNumber(sValue, dNull)) st.dFE2 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._FE3: if (las3Utility.isNumber(sValue, dNull)) st.dFE3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._FE: if (las3Utility.isNumber(sValue, dNull)) st.dFE = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._MN: if (las3Utility.isNumber(sValue, dNull)) st.dMN = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._AL: if (las3Utility.isNumber(sValue, dNull)) st.dAL = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CO: if (las3Utility.isNumber(sValue, dNull)) st.dCO = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._NI: if (las3Utility.isNumber(sValue, dNull)) st.dNI = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CU: if (las3Utility.isNumber(sValue, dNull)) st.dCU = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._ZN: if (las3Utility.isNumber(sValue, dNull)) st.dZN = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._PB: if (las3Utility.isNumber(sValue, dNull)) st.dPB = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CD: if (las3Utility.isNumber(sValue, dNull)) st.dCD = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CR: if (las3Utility.isNumber(sValue, dNull)) st.dCR = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._AG: if (las3Utility.isNumber(sValue, dNull)) st.dAG = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._AU: if (las3Utility.isNumber(sValue, dNull)) st.dAU = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._HG: if (las3Utility.isNumber(sValue, dNull)) st.dHG = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._AS: if (las3Utility.isNumber(sValue, dNull)) st.dAS = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SB: if (las3Utility.isNumber(sValue, dNull)) st.dSB = cmnString.stringToDouble(sValue); break;
      // Adding a new measured quantity needs a row in brineStandardTools.CURVES, a field in
      // brineStruct and a case here; without the case its column is selected but never stored.
      case brineStandardTools._SE: if (las3Utility.isNumber(sValue, dNull)) st.dSE = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._TL: if (las3Utility.isNumber(sValue, dNull)) st.dTL = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SN: if (las3Utility.isNumber(sValue, dNull)) st.dSN = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._TI: if (las3Utility.isNumber(sValue, dNull)) st.dTI = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._V: if (las3Utility.isNumber(sValue, dNull)) st.dV = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._MO: if (las3Utility.isNumber(sValue, dNull)) st.dMO = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._W: if (las3Utility.isNumber(sValue, dNull)) st.dW = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._U: if (las3Utility.isNumber(sValue, dNull)) st.dU = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._TH: if (las3Utility.isNumber(sValue, dNull)) st.dTH = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._B: if (las3Utility.isNumber(sValue, dNull)) st.dB = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SI: if (las3Utility.isNumber(sValue, dNull)) st.dSI = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SIO2: if (las3Utility.isNumber(sValue, dNull)) st.dSIO2 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._F: if (las3Utility.isNumber(sValue, dNull)) st.dF = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CL: if (las3Utility.isNumber(sValue, dNull)) st.dCL = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._BR: if (las3Utility.isNumber(sValue, dNull)) st.dBR = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._I: if (las3Utility.isNumber(sValue, dNull)) st.dI = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._OH: if (las3Utility.isNumber(sValue, dNull)) st.dOH = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._HS: if (las3Utility.isNumber(sValue, dNull)) st.dHS = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._S: if (las3Utility.isNumber(sValue, dNull)) st.dS = cmnString.stringToDouble(sValue); break;
      // _SO3, _SO4 and _S2O3 likewise map to separate fields, each set only from its own cell.
      case brineStandardTools._SO3: if (las3Utility.isNumber(sValue, dNull)) st.dSO3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._SO4: if (las3Utility.isNumber(sValue, dNull)) st.dSO4 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._S2O3: if (las3Utility.isNumber(sValue, dNull)) st.dS2O3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CO3: if (las3Utility.isNumber(sValue, dNull)) st.dCO3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._HCO3: if (las3Utility.isNumber(sValue, dNull)) st.dHCO3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._NO2: if (las3Utility.isNumber(sValue, dNull)) st.dNO2 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._NO3: if (las3Utility.isNumber(sValue, dNull)) st.dNO3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._PO4: if (las3Utility.isNumber(sValue, dNull)) st.dPO4 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._HPO4: if (las3Utility.isNumber(sValue, dNull)) st.dHPO4 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._BO3: if (las3Utility.isNumber(sValue, dNull)) st.dBO3 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CN: if (las3Utility.isNumber(sValue, dNull)) st.dCN = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._ACET: if (las3Utility.isNumber(sValue, dNull)) st.dACET = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._PROP: if (las3Utility.isNumber(sValue, dNull)) st.dPROP = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._BUTY: if (las3Utility.isNumber(sValue, dNull)) st.dBUTY = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._FORMA: if (las3Utility.isNumber(sValue, dNull)) st.dFORMA = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._OXAL: if (las3Utility.isNumber(sValue, dNull)) st.dOXAL = cmnString.stringToDouble(sValue); break;
      // The dissolved-gas style rows from here to _N2 use the same numeric pattern; a cell equal
      // to the file's null value is skipped, so the field keeps its default.
      case brineStandardTools._H2S: if (las3Utility.isNumber(sValue, dNull)) st.dH2S = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CO2: if (las3Utility.isNumber(sValue, dNull)) st.dCO2 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._O2: if (las3Utility.isNumber(sValue, dNull)) st.dO2 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._CH4: if (las3Utility.isNumber(sValue, dNull)) st.dCH4 = cmnString.stringToDouble(sValue); break;
      case brineStandardTools._N2: if (las3Utility.isNumber(sValue, dNull)) st.dN2 = cmnString.stringToDouble(sValue); break;
      // The _D row is stored in the field named dDD, not dD; a search by the constant's name alone
      // will not find this field.
      case brineStandardTools._D: if (las3Utility.isNumber(sValue, dNull)) st.dDD = cmnString.stringToDouble(sValue); break;
      // The last case; its value, like every numeric one, is written only when isNumber accepts
      // the trimmed cell, so a non-numeric entry leaves the field untouched.
      case brineStandardTools._O18: if (las3Utility.isNumber(sValue, dNull)) st.dO18 = cmnString.stringToDouble(sValue); break;
    }
  }
}
