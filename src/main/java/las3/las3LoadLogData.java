package las3;

import cmn.cmnString;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;
import las.lasStandardTools;

/**
 * Loads the data rows of a LAS log section into a lasFileDataStruct: the depths and the
 * curves of the standard tools that the user selected, and the range of those curves.
 */
public class las3LoadLogData
{
  /** A number of the file, or dNull when the text is not a number. */
  public static double stringToDouble(String str, double dNull)
  {
    // Text that is not numeric becomes the null value rather than 0.0, so it counts as a missing
    // sample.
    if (!cmnString.isNumeric(str)) return (dNull);
    return (cmnString.stringToDouble(str));
  }

  /** A number of the file, or 0.0 when the text is not a number. */
  public static double stringToDouble(String str)
  {
    return (cmnString.stringToDouble(str));
  }

  /** A length in feet: the value is converted from metres when its unit is M. */
  public static double convertMtoF(String value, String unit)
  {
    double dValue = stringToDouble(value);
    // The unit is trimmed and upper-cased, so " m " counts as metres. A null, blank or other unit
    // leaves the value unchanged.
    String sUnit  = (unit == null) ? "" : unit.trim().toUpperCase();

    // For example, 100 M becomes 328.084 feet.
    if (sUnit.equals("M") || sUnit.equals("METER") || sUnit.equals("METERS") ||
        sUnit.equals("METRE") || sUnit.equals("METRES"))
      dValue = dValue * 3.28084;

    return (dValue);
  }

  /**
   * Allocates iRows depths and, for each standard tool whose column is known
   * (stLASFile.iColumn[i] > -1), iRows values set to the null value.
   */
  public static lasFileDataStruct initData(int iRows, lasFileDataStruct stLASFile)
  {
    if (stLASFile == null) stLASFile = new lasFileDataStruct();
    // A negative count is treated as zero, which gives empty arrays.
    if (iRows < 0) iRows = 0;

    stLASFile.iRows  = iRows;
    stLASFile.depths = new double[iRows];
    for (int j = 0; j < iRows; j++)
      stLASFile.depths[j] = stLASFile.dNull;

    for (int i = 0; i < lasStandardTools.TOTAL; i++)
    {
      // The curve of a tool without a column becomes null, dropping any earlier array, and addData
      // then skips that tool.
      stLASFile.dCurves[i] = null;
      if (stLASFile.iColumn[i] > -1)
      {
        stLASFile.dCurves[i] = new double[iRows];
        for (int j = 0; j < iRows; j++)
          stLASFile.dCurves[i][j] = stLASFile.dNull;
      }
    }

    return (stLASFile);
  }

  /**
   * Stores one data row: the row of stLASFile.depths that holds the row's depth (sRow[0]) takes
   * the value of column stColumnsMap.iColumn[i] for each selected tool i. A null sRow is the end
   * of the data: the range of the curves is then set.
   */
  public static lasFileDataStruct addData(String[] sRow, int iColumns,
                                          lasFileDataStruct stColumnsMap,
                                          lasFileDataStruct stLASFile)
  {
    if (stLASFile == null || stColumnsMap == null)
      return (stLASFile);

    // A null row marks the end of the data, so the ranges are computed once, over all rows.
    if (sRow == null)
    {
      setRange(stLASFile);
      return (stLASFile);
    }

    // Column 0 holds the depth. A depth that is not numeric becomes dNull, matches no row, and
    // drops the whole data row.
    double dDepth = stringToDouble(sRow[0], stLASFile.dNull);
    int    iRow   = findRow(dDepth, stLASFile);

    if (iRow > -1)
    {
      for (int i = 0; i < lasStandardTools.TOTAL; i++)
      {
        int iCol = stColumnsMap.iColumn[i];
        // The column is checked against both iColumns and the row's real length, so a short row
        // leaves the missing curves at the null value.
        if (iCol > -1 && iCol < iColumns && iCol < sRow.length &&
            stLASFile.dCurves[i] != null)
          stLASFile.dCurves[i][iRow] = stringToDouble(sRow[iCol], stLASFile.dNull);
      }
    }

    return (stLASFile);
  }

  /** The row of the depth, -1 when it is not one of the file's depths. */
  private static int findRow(double dDepth, lasFileDataStruct st)
  {
    if (dDepth == st.dNull || st.depths == null || st.iRows == 0)
      return (-1);

    // Fast path for evenly spaced depths. For example, with depths[0] 1000, a step of 0.5 and
    // depth 1002.5, the row is round(5.0) = 5.
    if (st.depthStep != 0.0)
    {
      // The computed row is used only if the stored depth agrees within 1.0e-6. Otherwise the
      // linear search below runs.
      int iRow = (int) Math.round((dDepth - st.depths[0]) / st.depthStep);
      if (iRow > -1 && iRow < st.iRows && Math.abs(st.depths[iRow] - dDepth) < 1.0e-6)
        return (iRow);
    }

    // With repeated depths the first matching row wins.
    for (int j = 0; j < st.iRows; j++)
    {
      if (Math.abs(st.depths[j] - dDepth) < 1.0e-6)
        return (j);
    }
    return (-1);
  }

  /** The range {min, max} of the non-null values of the curves of the rows iTools. */
  private static double[] getRange(lasFileDataStruct st, int[] iTools)
  {
    // When no curve has a non-null value, the range is {0.0, 0.0}.
    double dMin = 0.0, dMax = 0.0;
    boolean bFirst = true;

    for (int k = 0; k < iTools.length; k++)
    {
      // Several tools are pooled into one range. DPHI, NPHI and SPHI share the PHI limits.
      double[] d = st.dCurves[iTools[k]];
      if (d == null) continue;
      for (int j = 0; j < st.iRows; j++)
      {
        // Null samples are skipped only when they exactly equal dNull.
        if (d[j] == st.dNull) continue;
        if (bFirst || d[j] < dMin) dMin = d[j];
        if (bFirst || d[j] > dMax) dMax = d[j];
        bFirst = false;
      }
    }
    return (new double[] { dMin, dMax });
  }

  /** Sets the range fields of the curves whose plot limits come from the file. */
  private static void setRange(lasFileDataStruct st)
  {
    // Every range field is overwritten, and a curve with no data gets 0.0 for both limits.
    double[] d = null;

    d = getRange(st, new int[] { lasPlotLimitsUtility._SP });
    st.dSPMin = d[0];       st.dSPMax = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._RHOB });
    st.dRhoMin = d[0];      st.dRhoMax = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._DPHI, lasPlotLimitsUtility._NPHI,
                                 lasPlotLimitsUtility._SPHI });
    st.dPHIMin = d[0];      st.dPHIMax = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._GRN });
    st.dGRNMinP = d[0];     st.dGRNMaxP = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._NEUT });
    st.dNEUTMinP = d[0];    st.dNEUTMaxP = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._TEMP });
    st.dTEMPMin = d[0];     st.dTEMPMax = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LIN_1 });
    st.dLIN_1Min = d[0];    st.dLIN_1Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LIN_2 });
    st.dLIN_2Min = d[0];    st.dLIN_2Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LIN_3 });
    st.dLIN_3Min = d[0];    st.dLIN_3Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LIN_4 });
    st.dLIN_4Min = d[0];    st.dLIN_4Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LOG_1 });
    st.dLOG_1Min = d[0];    st.dLOG_1Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LOG_2 });
    st.dLOG_2Min = d[0];    st.dLOG_2Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LOG_3 });
    st.dLOG_3Min = d[0];    st.dLOG_3Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._LOG_4 });
    st.dLOG_4Min = d[0];    st.dLOG_4Max = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._RXRT });
    st.dRXRTMin = d[0];     st.dRXRTMax = d[1];
    d = getRange(st, new int[] { lasPlotLimitsUtility._TEMPDIFF });
    st.dTEMPDIFFMin = d[0]; st.dTEMPDIFFMax = d[1];
  }
}
