/*
 * Holds a well's LAS files; delete() releases every element in stItem, including slots past
 * iCount, then empties the list.
 */
package cmn;

/** The LAS files of a well. */
public class cmnLASFileListStruct
{
  public int                iCount = 0;
  public cmnLASFileStruct[] stItem = null;

  public cmnLASFileListStruct() { }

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
