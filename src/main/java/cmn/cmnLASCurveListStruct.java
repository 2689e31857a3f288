package cmn;

/** The curve definitions of one LAS 3 section, in column order. */
public class cmnLASCurveListStruct
{
  public int                 iCount = 0;
  public cmnLASCurveStruct[] stItem = null;

  public cmnLASCurveListStruct() { }

  /**
   * Clears every slot up to stItem.length, not just the first iCount, and leaves an empty list
   * that can be refilled.
   */
  public void delete()
  {
    if (stItem != null)
    {
      for (int i = 0; i < stItem.length; i++)
      {
        if (stItem[i] != null) stItem[i].delete();
        stItem[i] = null;
      }
    }
    stItem = null;
    iCount = 0;
  }
}
