package iqstrat;

/** A list of geologist report remarks of a well. */
public class iqstratRemarkListStruct
{
  public int iCount = 0;
  public iqstratRemarkStruct stItem[] = null;

  public iqstratRemarkListStruct() { }

  public void delete()
  {
    // Walks the whole array rather than iCount, so slots past iCount are released too. Null slots
    // are skipped.
    for (int i = 0; stItem != null && i < stItem.length; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    // After delete the list is empty, with iCount 0 and no array.
    stItem = null;
    iCount = 0;
  }
}
