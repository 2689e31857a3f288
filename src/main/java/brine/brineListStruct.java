/*
 * Holds brine analyses in the stItem array; delete() frees every array slot, not only the first
 * iCount, then empties the list.
 */
package brine;

/** A list of brine (formation water) analyses. */
public class brineListStruct
{
  public int iCount = 0;
  public brineStruct stItem[] = null;

  public brineListStruct() { }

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
