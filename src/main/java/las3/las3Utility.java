package las3;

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
      stNew.iRows       = 0;
      stNew.sData       = null;
    }

    return (stNew);
  }

  private static String[][] copy(String[][] sOld)
  {
    String[][] sNew = null;

    if (sOld != null)
    {
      sNew = new String[sOld.length][];
      for (int i = 0; i < sOld.length; i++)
      {
        if (sOld[i] == null) continue;
        sNew[i] = new String[sOld[i].length];
        for (int j = 0; j < sOld[i].length; j++)
          sNew[i][j] = (sOld[i][j] == null) ? "" : new String(sOld[i][j]);
      }
    }
    return (sNew);
  }
}
