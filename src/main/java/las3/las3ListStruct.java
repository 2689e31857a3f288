package las3;

/** The sections of one LAS file, in the order they were read. */
public class las3ListStruct
{
  public int          iCount = 0;
  public las3Struct[] stItem = null;

  public las3ListStruct() { }

  public void delete()
  {
    if (stItem != null)
    {
      // Walks the whole array, not only iCount entries, skipping null slots.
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
