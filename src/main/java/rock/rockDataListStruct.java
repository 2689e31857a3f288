package rock;

import iqstrat.iqstratStatusStruct;
import las3.las3Struct;

/**
 * The core data of one well: its header fields and its rows (one rockDataStruct per depth
 * interval). Only the first iCount entries of stItem are in use. A LAS 3 core section also keeps
 * its parameter rows (sParams) and its section definitions without data (stLAS3).
 */
public class rockDataListStruct
{
  public String sKID       = "0";  // Internal KID of the well
  public String sKEY       = "";   // Internal key
  public int    iType      = 0;    // Type of file
  public String sAPI       = "";   // API number of the well
  public String sName      = "";   // Well name
  public String status     = iqstratStatusStruct.STATUS[0][0]; // Well status
  public double dLatitude  = 0.0;  // Latitude of the well site
  public double dLongitude = 0.0;  // Longitude of the well site
  public double depth      = 0.0;  // Total depth drilled
  public double dGL        = 0.0;  // Ground level elevation
  public double depthStart = 0.0;  // Shallowest depth of the rows
  public double depthEnd   = 0.0;  // Deepest depth of the rows
  public String sKGS       = "YES";
  public String source     = "";   // Source of the data (e.g. the file read)
  public String sCreated   = "";   // Time stamp

  // LAS 3 core section: ~Core_Parameter rows and the section definitions
  public int         iParamRows = 0;
  public int         iParamCols = 0;
  public String[][]  sParams    = null;
  public int         iLogs      = 0;
  public las3Struct[] stLAS3    = null;

  public int              iCount = 0;    // Number of rows
  public rockDataStruct[] stItem = null; // Rows of core data

  public rockDataListStruct() { }

  /** True when some row holds a value of ROCK_TOOLS row iTool (a number other than dNULL, a text). */
  public boolean checkData(int iTool)
  {
    boolean bValue = false;

    for (int i = 0; i < iCount; i++)
    {
      // Only the first iCount entries are looked at, and null entries are passed over.
      if (stItem[i] != null)
      {
        if (stItem[i].getData(iTool) != rockDataStruct.dNULL) bValue = true;
        // For a number row getText gives "", and for a text row getData gives dNULL, so both tests
        // can run for any iTool.
        if (stItem[i].getText(iTool).length() > 0)           bValue = true;
      }
    }

    return (bValue);
  }

  /** Sets depthStart and depthEnd to the range of the rows that have a top (a missing base counts as the top). */
  public void setDepthRange()
  {
    boolean bFirst = true;
    for (int i = 0; i < iCount; i++)
    {
      // Unlike checkData, this needs every entry below iCount to be non-null.
      double dTop  = stItem[i].depthStart;
      double dBase = (stItem[i].depthEnd != rockDataStruct.dNULL) ? stItem[i].depthEnd : dTop;
      // A row counts only when it has a top. A base whose row has no top is not used. For example,
      // 1000-1001 and 1005 with no base give 1000..1005.
      if (dTop != rockDataStruct.dNULL)
      {
        if (bFirst || (dTop < depthStart)) depthStart = dTop;
        if (bFirst || (dBase > depthEnd))  depthEnd   = dBase;
        bFirst = false;
      }
    }
  }

  /**
   * Every row and LAS 3 definition in the arrays is deleted, including entries past iCount. Any
   * other holder of the same rows sees them emptied.
   */
  public void delete()
  {
    sKID     = null;
    sKEY     = null;
    sAPI     = null;
    sName    = null;
    status   = null;
    sKGS     = null;
    source   = null;
    sCreated = null;
    sParams  = null;
    for (int i = 0; stLAS3 != null && i < stLAS3.length; i++)
      if (stLAS3[i] != null) stLAS3[i].delete();
    stLAS3 = null;
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    stItem = null;
    iCount = 0;
  }
}
