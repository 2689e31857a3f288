package lith.texture;

/** A lithology texture column: fixed-height depth slices from the top down. */
public class textureListStruct
{
  public int           iCount   = 0;
  public textureStruct stItem[] = null;

  /**
   * Drops the slices and resets iCount, so the column reads as empty.
   */
  public void delete()
  {
    for (int i=0; stItem != null && i<stItem.length; i++)
      stItem[i] = null;
    stItem = null;
    iCount = 0;
  }
}
