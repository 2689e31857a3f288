package mask;

/** Static look-ups in the mask symbol set's groups and colour tables. */
public class maskSymbolsUtility
{
  /** Row of the group whose column iColumn (0 mnemonic, 1 description) equals sValue, else -1. */
  public static int getGroupID(int iColumn, String sValue, maskGroupsStruct st)
  {
    if (st == null || st.sGroups == null || sValue == null) return (-1);
    for (int i = 0; i < st.iGroups; i++)
      if (sValue.equals(st.sGroups[i][iColumn])) return (i);
    return (-1);
  }

  /** Column iColumn (0 mnemonic, 1 description) of group row iGroup, "" when there is no such row. */
  public static String getGroup(int iColumn, int iGroup, maskGroupsStruct st)
  {
    if (st == null || st.sGroups == null || iGroup < 0 || iGroup >= st.iGroups) return ("");
    return (st.sGroups[iGroup][iColumn] == null ? "" : st.sGroups[iGroup][iColumn]);
  }

  /** The background colour name that matches sValue (case ignored), "" when none does. */
  public static String getColor(String sValue, maskColorsStruct st)
  {
    if (st == null || st.sColors == null || sValue == null) return ("");
    for (int i = 0; i < st.iColors; i++)
      if (sValue.equalsIgnoreCase(st.sColors[i])) return (st.sColors[i]);
    return ("");
  }

  /** The RGB of the background colour named sColor, white when it is not in the table. */
  public static int[] getRGB(String sColor, maskColorsStruct st)
  {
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
}
