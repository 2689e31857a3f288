package rock;

/** A list of rock images of a well. */
public class rockImagesListStruct
{
  public int iCount = 0;
  public rockImagesStruct stItem[] = null;

  public rockImagesListStruct() { }

  public void delete()
  {
    // Every slot of the array is deleted and cleared, including slots past iCount.
    for (int i = 0; stItem != null && i < stItem.length; i++)
    {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
