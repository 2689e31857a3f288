package horizon.bio;

/** A list of fossil occurrences (bio-stratigraphy) of a well. */
public class bioStratListStruct
{
  public int iCount = 0;
  public bioStratStruct stItem[] = null;

  public bioStratListStruct() { }

  /**
   * Walks the whole array, not just the first iCount slots, and skips a null array.
   */
  public void delete()
  {
    for (int i = 0; stItem != null && i < stItem.length; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
