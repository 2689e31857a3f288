package lith.rock;

/** The rock column of a well: iCount depth intervals in stItem. */
public class rockColumnListStruct
{
  public int                iCount = 0;    // Number of intervals
  public rockColumnStruct[] stItem = null; // Intervals

  public rockColumnListStruct() { }

  /**
   * Deletes every interval and then the array; iCount is reset so the list reads as empty.
   */
  public void delete()
  {
    // Runs to the array length, not iCount, so slots past the count are cleared too.
    for (int i = 0; stItem != null && i < stItem.length; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
