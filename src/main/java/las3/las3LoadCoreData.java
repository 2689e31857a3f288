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

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new rockDataStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new rockDataStruct();
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the rows of st from the selected columns of the section; sets the list's depth range. */
  public static rockDataListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, rockDataListStruct st)
  {
    int    iRow    = -1;
    int    iColumn = -1;
    String sValue  = "";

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
          {
            sValue = stLAS3.sData[i][iColumn];
            if (sValue != null) sValue = sValue.trim();

            if (rockStandardTools.ROCK_TOOLS[iRow][3].equals("S"))
            {
              if (!isNull(sValue, dNull))
                st.stItem[i].setText(iRow, new String(sValue));
            }
            else if (!isNull(sValue, dNull) && cmnString.isNumeric(sValue))
            {
              st.stItem[i].setData(iRow, cmnString.stringToDouble(sValue));
            }
          }
        }
      }
    }

    // Depth range of the rows
    boolean bFirst = true;
    for (int i = 0; i < st.iCount; i++)
    {
      double dTop  = st.stItem[i].depthStart;
      double dBase = (st.stItem[i].depthEnd != rockDataStruct.dNULL) ? st.stItem[i].depthEnd : dTop;
      if (dTop != rockDataStruct.dNULL)
      {
        if (bFirst || (dTop < st.depthStart)) st.depthStart = dTop;
        if (bFirst || (dBase > st.depthEnd))  st.depthEnd   = dBase;
        bFirst = false;
      }
    }

    return (st);
  }

  /** The ROCK_TOOLS row whose KID (column 6) is sKID; -1 when none. */
  private static int getRow(String sKID)
  {
    int iRow = -1;

    for (int i = 0; sKID != null && i < rockStandardTools.ROCK_TOOLS.length; i++)
    {
      if (sKID.equals(rockStandardTools.ROCK_TOOLS[i][6])) iRow = i;
    }

    return (iRow);
  }

  /** True for a value that is empty or the file's null value. */
  private static boolean isNull(String sValue, double dNull)
  {
    if ((sValue == null) || (sValue.length() == 0)) return (true);
    return (cmnString.isNumeric(sValue) && (cmnString.stringToDouble(sValue) == dNull));
  }
}
