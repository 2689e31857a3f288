package las3;

/** One section group of a LAS 3 file: its parameters, its curve definitions and its data. */

public class las3Struct
{
  public int    iType   = -1;   // Section id (las3Constants.SECTIONS index)
  public String sType   = "";   // Section name, e.g. "Log"
  public int    iArray  = 0;    // Array index of a numbered group ([n]), 0 for none
  /**
   * -1 means the section was not written by this program.
   */
  public int    iqstrat = -1;   // 0 or more when the section was written by this program

  // ~<Name>_Parameter rows: MNEMONIC, UNIT, VALUE, DESCRIPTION, FORMAT, ASSOCIATION
  public int        iParamRows = 0;
  /**
   * parse sets this to las3Constants._COLUMNS, the six columns.
   */
  public int        iParamCols = 0;
  public String[][] sParams    = null;

  // ~<Name>_Definition rows, same six columns
  public int        iCurveRows = 0;
  public int        iCurveCols = 0;
  public String[][] sCurves    = null;

  // Selection table written back by the curve panel, same six columns
  public int        iSelectRows = 0;
  public String[][] select      = null;

  // ~<Name>_Data rows, one String a column
  public int        iRows    = 0;
  public int        iColumns = 0;
  public String[][] sData    = null;

  /**
   * Only the references are dropped. The row counts keep their values.
   */
  public void delete()
  {
    sType   = null;
    sParams = null;
    sCurves = null;
    select  = null;
    sData   = null;
  }
}
