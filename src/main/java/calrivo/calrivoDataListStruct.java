package calrivo;

/**
 * calrivoDataListStruct - the CalriVo flow units of a well.
 */
public class calrivoDataListStruct
{
  public int                 iCount = 0;
  public calrivoDataStruct   stItem[] = null;

  public void delete()
  {
    // Clears only the first iCount slots, so stItem must hold at least iCount entries.
    for (int i=0; i<iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
