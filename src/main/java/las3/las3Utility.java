package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;

/** Static helpers for LAS 3 sections. */
public class las3Utility
{
  /** A copy of a section with its parameters, definitions and selection but without its data rows. */
  public static las3Struct copyWOData(las3Struct stOld)
  {
    las3Struct stNew = null;

    if (stOld != null)
    {
      stNew = new las3Struct();
      stNew.iType       = stOld.iType;
      stNew.iArray      = stOld.iArray;
      stNew.sType       = (stOld.sType == null) ? "" : new String(stOld.sType);
      stNew.iqstrat     = stOld.iqstrat;
      stNew.iParamRows  = stOld.iParamRows;
      stNew.iParamCols  = stOld.iParamCols;
      stNew.sParams     = copy(stOld.sParams);
      stNew.iCurveRows  = stOld.iCurveRows;
      stNew.iCurveCols  = stOld.iCurveCols;
      stNew.sCurves     = copy(stOld.sCurves);
      stNew.iSelectRows = stOld.iSelectRows;
      stNew.select      = copy(stOld.select);
      stNew.iColumns    = stOld.iColumns;
      // iColumns is kept, so the definitions still describe the columns of data added later.
      stNew.iRows       = 0;
      stNew.sData       = null;
    }

    return (stNew);
  }

  /** What a section's loader does with a selected column: iRow is the row of its standard table, iColumn the data column. */
  public interface columnSetter
  {
    public void setColumn(int iRow, int iColumn);
  }

  /** What a section's loader does with one value: iRow is the row of its standard table, iData the data row. */
  public interface valueSetter
  {
    public void setValue(int iRow, String sValue, int iData);
  }

  /**
   * Hands each column the user selected to setter. A column is selected by a curve whose KID is the
   * column iKID of a row of the standard table sTools; its column in the data is the curve's iCurveNumber.
   */
  public static void loadColumns(las3Struct stLAS3, cmnLASCurveListStruct stSelected,
                                 String sTools[][], int iKID, columnSetter setter)
  {
    int iRow    = -1;
    int iColumn = -1;

    if ((stLAS3 != null) && (stLAS3.sData != null) && (stSelected != null))
    {
      for (int j = 0; j < stSelected.iCount; j++)
      {
        iRow    = getRow(sTools, iKID, stSelected.stItem[j].sToolKID);
        iColumn = stSelected.stItem[j].iCurveNumber;
        // A curve whose KID is not in the table (row -1), or whose column lies outside the data,
        // is skipped.
        if ((iRow > -1) && (iColumn > -1) && (iColumn < stLAS3.iColumns))
          setter.setColumn(iRow, iColumn);
      }
    }
  }

  /** Hands the values of the selected columns (see loadColumns) in the first iRows data rows to setter. */
  public static void loadValues(las3Struct stLAS3, cmnLASCurveListStruct stSelected,
                                String sTools[][], int iKID, int iRows, valueSetter setter)
  {
    loadColumns(stLAS3, stSelected, sTools, iKID, (iRow, iColumn) ->
    {
      // Rows are limited by both the caller's record count and the section's data rows.
      for (int i = 0; i < iRows && i < stLAS3.iRows; i++)
        setter.setValue(iRow, stLAS3.sData[i][iColumn], i);
    });
  }

  /** The row of the standard table sTools whose column iKID is sKID; -1 when none. */
  public static int getRow(String sTools[][], int iKID, String sKID)
  {
    int iRow = -1;

    // The last matching row wins. A null KID gives -1.
    for (int i = 0; sKID != null && i < sTools.length; i++)
    {
      if (sKID.equals(sTools[i][iKID])) iRow = i;
    }

    return (iRow);
  }

  /** True for a value that is empty or the file's null value. */
  public static boolean isNull(String sValue, double dNull)
  {
    if ((sValue == null) || (sValue.trim().length() == 0)) return (true);
    // The null value is compared as a number, so "-999.250" matches a dNull of -999.25.
    // Non-numeric text is null only when empty.
    return (cmnString.isNumeric(sValue.trim()) && (cmnString.stringToDouble(sValue.trim()) == dNull));
  }

  /** True for a number that is not the file's null value. */
  public static boolean isNumber(String sValue, double dNull)
  {
    return (!isNull(sValue, dNull) && cmnString.isNumeric(sValue.trim()));
  }

  private static String[][] copy(String[][] sOld)
  {
    String[][] sNew = null;

    if (sOld != null)
    {
      sNew = new String[sOld.length][];
      for (int i = 0; i < sOld.length; i++)
      {
        // Null rows stay null, and null cells become "".
        if (sOld[i] == null) continue;
        sNew[i] = new String[sOld[i].length];
        for (int j = 0; j < sOld[i].length; j++)
          sNew[i][j] = (sOld[i][j] == null) ? "" : new String(sOld[i][j]);
      }
    }
    return (sNew);
  }
}
