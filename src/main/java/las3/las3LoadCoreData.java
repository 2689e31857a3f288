package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import rock.rockDataListStruct;
import rock.rockDataStruct;
import rock.rockStandardTools;

/**
 * Loads the ~Core section of a LAS 3 file: one rockDataStruct for each data row, with the values
 * of the columns the user selected. A column is selected by a curve whose KID is a
 * rockStandardTools.ROCK_TOOLS row (column 6); its column in the data is the curve's iCurveNumber.
 * Empty values and the file's null value leave the field at its default (rockDataStruct.dNULL, "").
 */
public class las3LoadCoreData
{
  /** One empty row of core data for each data row of the section (an empty list for a section without data). */
  public static rockDataListStruct getData(las3Struct stLAS3)
  {
    rockDataListStruct st = new rockDataListStruct();

    // With no stLAS3 or no data the list keeps its default count, so loadData then fills no rows.
    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new rockDataStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new rockDataStruct();
        // Each row gets its own key so rows of equal depth stay distinct.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the rows of st from the selected columns of the section; sets the list's depth range. */
  public static rockDataListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, rockDataListStruct st)
  {
    // A list passed in is filled in place, and its iCount, not the section's row count, is passed
    // on as the number of rows to fill.
    rockDataListStruct stList = (st == null) ? getData(stLAS3) : st;

    // Unlike the other section loaders, the curve KID is matched against column 6 of ROCK_TOOLS,
    // not column 0.
    las3Utility.loadValues(stLAS3, stSelected, rockStandardTools.ROCK_TOOLS, 6, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    // This runs after every row is filled, because the range is taken from the loaded depths.
    stList.setDepthRange();

    return (stList);
  }

  /** Stores one value of row iRow of ROCK_TOOLS in the row of core data: text for an "S" tool, else a number. */
  private static void setValue(int iRow, String sValue, double dNull, rockDataStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    // A numeric tool whose value does not pass isNumber keeps its default.
    if (rockStandardTools.ROCK_TOOLS[iRow][3].equals("S"))
    {
      if (!las3Utility.isNull(sValue, dNull))
        st.setText(iRow, new String(sValue));
    }
    else if (las3Utility.isNumber(sValue, dNull))
    {
      st.setData(iRow, cmnString.stringToDouble(sValue));
    }
  }
}
