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
  private static final String TOOLS[][] = bioStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static bioStratListStruct getData(las3Struct stLAS3)
  {
    bioStratListStruct st = new bioStratListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new bioStratStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new bioStratStruct();
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static bioStratListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, bioStratListStruct st)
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
  private static void setValue(int iRow, String sValue, double dNull, bioStratStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case bioStandardTools._KEY: if (!isNull(sValue, dNull)) st.sKEY = new String(sValue); break;
      case bioStandardTools._TOP: if (isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._BASE: if (isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._SPECIES: if (!isNull(sValue, dNull)) st.species = new String(sValue); break;
      case bioStandardTools._SP_AUTH: if (!isNull(sValue, dNull)) st.sAuthor = new String(sValue); break;
      case bioStandardTools._SUBGENUS: if (!isNull(sValue, dNull)) st.subGenus = new String(sValue); break;
      case bioStandardTools._GENUS: if (!isNull(sValue, dNull)) st.genus = new String(sValue); break;
      case bioStandardTools._TRIBE: if (!isNull(sValue, dNull)) st.tribe = new String(sValue); break;
      case bioStandardTools._SUBFAMILY: if (!isNull(sValue, dNull)) st.subFamily = new String(sValue); break;
      case bioStandardTools._FAMILY: if (!isNull(sValue, dNull)) st.family = new String(sValue); break;
      case bioStandardTools._SUPERFAMILY: if (!isNull(sValue, dNull)) st.superFamily = new String(sValue); break;
      case bioStandardTools._INFRAORDER: if (!isNull(sValue, dNull)) st.infraOrder = new String(sValue); break;
      case bioStandardTools._SUBORDER: if (!isNull(sValue, dNull)) st.subOrder = new String(sValue); break;
      case bioStandardTools._ORDER: if (!isNull(sValue, dNull)) st.order = new String(sValue); break;
      case bioStandardTools._SUPERORDER: if (!isNull(sValue, dNull)) st.superOrder = new String(sValue); break;
      case bioStandardTools._INFRACLASS: if (!isNull(sValue, dNull)) st.infraClass = new String(sValue); break;
      case bioStandardTools._SUBCLASS: if (!isNull(sValue, dNull)) st.subClass = new String(sValue); break;
      case bioStandardTools._CLASS: if (!isNull(sValue, dNull)) st.sClass = new String(sValue); break;
      case bioStandardTools._SUPERCLASS: if (!isNull(sValue, dNull)) st.superClass = new String(sValue); break;
      case bioStandardTools._SUBPHYLUM: if (!isNull(sValue, dNull)) st.subPhylum = new String(sValue); break;
      case bioStandardTools._PHYLUM: if (!isNull(sValue, dNull)) st.phylum = new String(sValue); break;
      case bioStandardTools._KINGDOM: if (!isNull(sValue, dNull)) st.kingdom = new String(sValue); break;
      case bioStandardTools._GROUP: if (!isNull(sValue, dNull)) st.sGroup = new String(sValue); break;
      case bioStandardTools._COMMON: if (!isNull(sValue, dNull)) st.sCommon = new String(sValue); break;
      case bioStandardTools._ABUND: if (!isNull(sValue, dNull)) st.sAbundance = new String(sValue); break;
      case bioStandardTools._COUNT: if (isNumber(sValue, dNull)) st.dCount = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._AGE_FROM: if (isNumber(sValue, dNull)) st.dAgeFrom = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._AGE_TO: if (isNumber(sValue, dNull)) st.dAgeTo = cmnString.stringToDouble(sValue); break;
      case bioStandardTools._SYS_FROM: if (!isNull(sValue, dNull)) st.sSystemFrom = new String(sValue); break;
      case bioStandardTools._SYS_TO: if (!isNull(sValue, dNull)) st.sSystemTo = new String(sValue); break;
      case bioStandardTools._SER_FROM: if (!isNull(sValue, dNull)) st.sSeriesFrom = new String(sValue); break;
      case bioStandardTools._SER_TO: if (!isNull(sValue, dNull)) st.sSeriesTo = new String(sValue); break;
      case bioStandardTools._ZONE: if (!isNull(sValue, dNull)) st.sZone = new String(sValue); break;
      case bioStandardTools._ENV: if (!isNull(sValue, dNull)) st.sEnv = new String(sValue); break;
      case bioStandardTools._SRC: if (!isNull(sValue, dNull)) st.source = new String(sValue); break;
      case bioStandardTools._COMM: if (!isNull(sValue, dNull)) st.sComments = new String(sValue); break;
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
