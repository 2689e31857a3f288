package lith.lithology;

/** Static look-ups in a lithology symbol set's groups and colour tables. */
public class lithologySymbolsUtility
{
  /** Row of the group whose column iColumn (0 mnemonic, 1 description) equals sValue, else -1. */
  public static int getGroupID(int iColumn, String sValue, lithologyGroupsStruct st)
  {
    // A missing table or a null value matches no group. iColumn must be 0 or 1.
    if (st == null || st.sGroups == null || sValue == null) return (-1);
    // Only the first iGroups rows are searched, and on duplicates the first match wins.
    for (int i = 0; i < st.iGroups; i++)
      if (sValue.equals(st.sGroups[i][iColumn])) return (i);
    return (-1);
  }

  /** Column iColumn (0 mnemonic, 1 description) of group row iGroup, "" when there is no such row. */
  public static String getGroup(int iColumn, int iGroup, lithologyGroupsStruct st)
  {
    if (st == null || st.sGroups == null || iGroup < 0 || iGroup >= st.iGroups) return ("");
    // A null cell reads as "", so callers can compare the result without a null check.
    return (st.sGroups[iGroup][iColumn] == null ? "" : st.sGroups[iGroup][iColumn]);
  }

  /** The background colour name that matches sValue (case ignored), "" when none does. */
  public static String getColor(String sValue, lithologyColorsStruct st)
  {
    if (st == null || st.sColors == null || sValue == null) return ("");
    // Returns the table's own spelling, which can then go to getRGB, where case must match
    // exactly.
    for (int i = 0; i < st.iColors; i++)
      if (sValue.equalsIgnoreCase(st.sColors[i])) return (st.sColors[i]);
    return ("");
  }

  /** The RGB of the background colour named sColor, white when it is not in the table. */
  public static int[] getRGB(String sColor, lithologyColorsStruct st)
  {
    // A new array each call, filled by copying, so callers may change it without touching the
    // table.
    int[] iRGB = { 255, 255, 255 };
    if (st == null || st.sColors == null || sColor == null) return (iRGB);
    for (int i = 0; i < st.iColors; i++)
      if (sColor.equals(st.sColors[i]))
      {
        for (int j = 0; j < 3; j++) iRGB[j] = st.iRGB[i][j];
        return (iRGB);
      }
    return (iRGB);
  }

  /** The pattern tile (symbol[row][0 left, 1 right]) of lithology symbol iSymbol, null when there is none. */
  public static String[][] getSymbol(int iSymbol, lithologySymbolsListStruct st)
  {
    // Only the rock column list holds tiles; any other symbol set gives null.
    if (!(st instanceof parse.parseRockColumnSymbolsListStruct)) return (null);
    parse.parseRockColumnSymbolsListStruct stList = (parse.parseRockColumnSymbolsListStruct) st;
    if (stList.stItem == null || iSymbol < 0 || iSymbol >= stList.iCount || stList.stItem[iSymbol] == null)
      return (null);
    return (stList.stItem[iSymbol].symbol);
  }
}
