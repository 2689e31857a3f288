package parse;

/** Static look-ups in the rock column symbol set. */
public class parseRockColumnSymbolsUtility
{
  /** Row of the rock whose sID equals sRock, -1 when there is none. */
  public static int getID(String sRock, parseRockColumnSymbolsListStruct st)
  {
    if (st == null || st.stItem == null || sRock == null) return (-1);
    // Stops at iCount or at the array's end, whichever comes first, and skips null rows; when IDs
    // repeat, the first match wins.
    for (int i = 0; i < st.iCount && i < st.stItem.length; i++)
      if (st.stItem[i] != null && sRock.equals(st.stItem[i].sID)) return (i);
    return (-1);
  }

  /** The pattern tile (symbol[row][0 left, 1 right]) of the rock sRock, null when there is none. */
  public static String[][] getSymbol(String sRock, parseRockColumnSymbolsListStruct st)
  {
    int id = getID(sRock, st);
    if (id < 0) return (null);
    return (st.stItem[id].symbol);
  }
}
