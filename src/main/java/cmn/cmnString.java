package cmn;

/** Static string helpers shared by the whole program. */

public class cmnString
{
  private static long lastKey = 0;

  /** True when the text is a (signed) decimal number such as -999.25 or 1.5E3. */
  public static boolean isNumeric(String str)
  {
    if (str == null) return (false);
    try { Double.parseDouble(str.trim()); }
    catch (NumberFormatException e) { return (false); }
    // Double.parseDouble also accepts a trailing type suffix such as "1.5f" or "2d"; such text is
    // not counted as a number here.
    return (!str.trim().endsWith("d") && !str.trim().endsWith("f") &&
            !str.trim().endsWith("D") && !str.trim().endsWith("F"));
  }

  /** The text as an int: a decimal is truncated, bad or empty text gives 0. */
  public static int stringToInt(String str)
  {
    if (!isNumeric(str)) return (0);
    // The cast truncates toward zero, so "-2.7" gives -2; values beyond the int range become
    // Integer.MAX_VALUE or MIN_VALUE.
    return ((int) Double.parseDouble(str.trim()));
  }

  /** The text as a double: bad or empty text gives 0.0. */
  public static double stringToDouble(String str)
  {
    if (!isNumeric(str)) return (0.0);
    return (Double.parseDouble(str.trim()));
  }

  /** A new unique key, never "0", on each call. */
  public static synchronized String UniqueName()
  {
    long key = System.currentTimeMillis();
    // Two calls in the same millisecond, or after the clock goes back, would repeat a key; adding
    // one keeps the keys strictly increasing.
    if (key <= lastKey) key = lastKey + 1;
    lastKey = key;
    return (Long.toString(key));
  }

  /**
   * Converts a date written as MM/DD/YYYY, YYYY-MM-DD, YYYYMMDD or DD-MON-YYYY
   * to MM/DD/YYYY; returns {converted date, its format}. Other text is returned
   * unchanged with an empty format.
   */
  public static String[] convertDate(String str)
  {
    String MONTHS = "JANFEBMARAPRMAYJUNJULAUGSEPOCTNOVDEC";
    String s = (str == null) ? "" : str.trim();
    String sM = null, sD = null, sY = null;
    // Parts may be split by "/", "-", "." or a space.
    String[] p = s.split("[/\\-. ]");

    if (p.length == 3 && p[0].length() == 4)         { sY = p[0]; sM = p[1]; sD = p[2]; }
    else if (p.length == 3 && isNumeric(p[1]))       { sM = p[0]; sD = p[1]; sY = p[2]; }
    else if (p.length == 3 && p[1].length() == 3)
    {
      int iM = MONTHS.indexOf(p[1].toUpperCase());
      // The match must fall on a multiple of 3 so it is a whole month name: "ANF" is found at 1 in
      // the table and is rejected.
      if (iM > -1 && iM % 3 == 0) { sD = p[0]; sM = "" + (iM / 3 + 1); sY = p[2]; }
    }
    else if (p.length == 1 && s.length() == 8 && isNumeric(s))
    { sY = s.substring(0, 4); sM = s.substring(4, 6); sD = s.substring(6, 8); }

    // sM is null when no format matched; numeric checks reject words in a numeric slot.
    if (sM == null || !isNumeric(sM) || !isNumeric(sD) || !isNumeric(sY))
      return (new String[] { s, "" });

    return (new String[] {
      String.format("%02d/%02d/%04d", stringToInt(sM), stringToInt(sD), stringToInt(sY)),
      "MM/DD/YYYY" });
  }
}
