package horizon.strat;

/**
 * A list of stratigraphic units: the tops of a well, or a stratigraphic
 * chart (the ICS chart, a state's units).
 */
public class stratListStruct
{
  public int          iCount = 0;
  public stratStruct  stItem[] = null;

  public String sTOPS  = ""; // Source of the tops, e.g. "Comma Delimited File"
  public String sTOPDR = ""; // Depth reference of the tops, e.g. "Log Depth"

  // LAS 3 parameters of the ~Tops section
  public int      iParamRows = 0;
  public int      iParamCols = 0;
  /**
   * iParamRows by iParamCols.
   */
  public String   sParams[][] = null;

  /**
   * Deletes the units too; neither the list nor its units may be used afterwards.
   */
  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem  = null;
    iCount  = 0;
    sParams = null;
  }
}
