package horizon.env;

/**
 * The depositional environment intervals of a well.
 */
public class envListStruct
{
  public int       iCount   = 0;
  public envStruct stItem[] = null;

  public void delete()
  {
    // Walks only the first iCount slots, so stItem must hold at least iCount entries whenever
    // iCount is above 0.
    for (int i = 0; i < iCount; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
