package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import rock.rockImagesListStruct;
import rock.rockImagesStandardTools;
import rock.rockImagesStruct;

/**
 * Loads the ~IQ_Images section of a LAS 3 file: one rockImagesStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a rockImagesStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 */
public class las3LoadImageData
{
  private static final String TOOLS[][] = rockImagesStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static rockImagesListStruct getData(las3Struct stLAS3)
  {
    rockImagesListStruct st = new rockImagesListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new rockImagesStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new rockImagesStruct();
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static rockImagesListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, rockImagesListStruct st)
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
  private static void setValue(int iRow, String sValue, double dNull, rockImagesStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      case rockImagesStandardTools._KEY: if (!isNull(sValue, dNull)) st.sKEY = new String(sValue); break;
      case rockImagesStandardTools._TOP: if (isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case rockImagesStandardTools._BASE: if (isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      case rockImagesStandardTools._TYPE: if (!isNull(sValue, dNull)) st.sType = new String(sValue); break;
      case rockImagesStandardTools._FORMAT: if (!isNull(sValue, dNull)) st.sFormat = new String(sValue); break;
      case rockImagesStandardTools._LOC: if (!isNull(sValue, dNull)) st.sLocation = new String(sValue); break;
      case rockImagesStandardTools._PATH: if (!isNull(sValue, dNull)) st.sDirectory = new String(sValue); break;
      case rockImagesStandardTools._FILE: if (!isNull(sValue, dNull)) st.sFilename = new String(sValue); break;
      case rockImagesStandardTools._TITLE: if (!isNull(sValue, dNull)) st.sTitle = new String(sValue); break;
      case rockImagesStandardTools._DESC: if (!isNull(sValue, dNull)) st.sDescription = new String(sValue); break;
      case rockImagesStandardTools._SRC: if (!isNull(sValue, dNull)) st.source = new String(sValue); break;
      case rockImagesStandardTools._DATE: if (!isNull(sValue, dNull)) st.sDate = new String(sValue); break;
      case rockImagesStandardTools._MAG: if (isNumber(sValue, dNull)) st.dMagnification = cmnString.stringToDouble(sValue); break;
      case rockImagesStandardTools._COMM: if (!isNull(sValue, dNull)) st.sComments = new String(sValue); break;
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
