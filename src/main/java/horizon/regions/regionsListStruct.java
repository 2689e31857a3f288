package horizon.regions;

/**
 * A list of regions of a well, e.g. its perforations.
 */
public class regionsListStruct
{
  public int           iCount   = 0;
  public regionsStruct stItem[] = null;

  // LAS 3 parameters of the ~Perforation section
  public int      iParamRows  = 0;
  public int      iParamCols  = 0;
  public String   sParams[][] = null;

  public void delete()
  {
    // Walks only the first iCount slots, so stItem must hold at least iCount entries; the
    // parameter table is dropped too.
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
