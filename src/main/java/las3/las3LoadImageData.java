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
  /**
   * Its row indices are the case labels in setValue.
   */
  private static final String TOOLS[][] = rockImagesStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static rockImagesListStruct getData(las3Struct stLAS3)
  {
    rockImagesListStruct st = new rockImagesListStruct();

    // With no stLAS3 or no data the list keeps its default count, so loadData then fills no
    // records.
    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new rockImagesStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new rockImagesStruct();
        // This generated key is replaced when the section has a _KEY column with a value.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static rockImagesListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, rockImagesListStruct st)
  {
    // A list passed in is filled in place. Its iCount is passed on as the row count, so it must
    // hold at least that many items.
    rockImagesListStruct stList = (st == null) ? getData(stLAS3) : st;

    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, rockImagesStruct st)
  {
    // Trimmed first so that padded values still pass the number and null tests, and so that stored
    // text has no edge blanks.
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      // A key from the file replaces the generated one.
      case rockImagesStandardTools._KEY: if (!las3Utility.isNull(sValue, dNull)) st.sKEY = new String(sValue); break;
      case rockImagesStandardTools._TOP: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case rockImagesStandardTools._BASE: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      // The type, format, location, path and file name are stored as text, and none of them is
      // checked here.
      case rockImagesStandardTools._TYPE: if (!las3Utility.isNull(sValue, dNull)) st.sType = new String(sValue); break;
      case rockImagesStandardTools._FORMAT: if (!las3Utility.isNull(sValue, dNull)) st.sFormat = new String(sValue); break;
      case rockImagesStandardTools._LOC: if (!las3Utility.isNull(sValue, dNull)) st.sLocation = new String(sValue); break;
      case rockImagesStandardTools._PATH: if (!las3Utility.isNull(sValue, dNull)) st.sDirectory = new String(sValue); break;
      case rockImagesStandardTools._FILE: if (!las3Utility.isNull(sValue, dNull)) st.sFilename = new String(sValue); break;
      case rockImagesStandardTools._TITLE: if (!las3Utility.isNull(sValue, dNull)) st.sTitle = new String(sValue); break;
      case rockImagesStandardTools._DESC: if (!las3Utility.isNull(sValue, dNull)) st.sDescription = new String(sValue); break;
      case rockImagesStandardTools._SRC: if (!las3Utility.isNull(sValue, dNull)) st.source = new String(sValue); break;
      case rockImagesStandardTools._DATE: if (!las3Utility.isNull(sValue, dNull)) st.sDate = new String(sValue); break;
      // Only the depths and the magnification are numeric. A value that does not pass isNumber
      // keeps its default.
      case rockImagesStandardTools._MAG: if (las3Utility.isNumber(sValue, dNull)) st.dMagnification = cmnString.stringToDouble(sValue); break;
      case rockImagesStandardTools._COMM: if (!las3Utility.isNull(sValue, dNull)) st.sComments = new String(sValue); break;
    }
  }
}
