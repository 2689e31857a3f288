package iqstrat;

/** A list of well headers, as the web service answers a header request. */

public class iqstratHeadersListStruct
{
  /**
   * The number of filled entries. Read stItem only below this count.
   */
  public int                  iCount = 0;
  public iqstratHeadersStruct stItem[] = null;

  public void delete()
  {
    // Only the array reference is dropped; the headers themselves are not cleared.
    stItem = null;
    iCount = 0;
  }
}
