package horizon.seq;

/**
 * The sequence stratigraphy intervals of a well.
 */
public class seqListStruct
{
  public int       iCount   = 0;
  public seqStruct stItem[] = null;

  /**
   * Each item is deleted and the array dropped; the list is left empty with iCount 0, not null.
   */
  public void delete()
  {
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
