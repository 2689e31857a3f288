package horizon.seq;

/**
 * The sequence stratigraphy types: row 0 is "None"; rows 1-3 the systems
 * tracts, 4-7 the deep water fan system, 8-11 miscellaneous depositional
 * elements, 12-17 the surfaces. Each row is {name, abbreviation, mnemonic}.
 * Intervals are filled with their colour; surfaces are drawn as a line in
 * their foreground colour.
 */
public class seqTypesStruct
{
  /**
   * The row index is the type: COLORS and FORE are read with the same index, so a row added or
   * moved here needs a row at the same place in both tables. Surfaces, rows 12 to 17, have a white
   * fill and a coloured line.
   */
  public static final String NAME[][] = {
    { "None",                          "",     "NONE" },
    // Systems Tract
    { "Lowstand Systems Tract",        "LST",  "LST"  },
    { "Transgressive Systems Tract",   "TST",  "TST"  },
    { "Highstand Systems Tract",       "HST",  "HST"  },
    // Deep Water Fan System
    { "Basin Floor Fan",               "BFF",  "BFF"  },
    { "Slope Fan",                     "SF",   "SF"   },
    { "Lowstand Prograding Wedge",     "LPW",  "LPW"  },
    { "Incised Valley Fill",           "IVF",  "IVF"  },
    // Miscellaneous Depositional Elements
    { "Shelf Margin Systems Tract",    "SMST", "SMST" },
    { "Falling Stage Systems Tract",   "FSST", "FSST" },
    { "Channel Fill",                  "CHF",  "CHF"  },
    { "Condensed Section",             "CS",   "CS"   },
    // Surfaces
    { "Type 1 Sequence Boundary",      "SB1",  "SB1"  },
    { "Type 2 Sequence Boundary",      "SB2",  "SB2"  },
    { "Transgressive Surface",         "TS",   "TS"   },
    { "Maximum Flooding Surface",      "MFS",  "MFS"  },
    { "Flooding Surface",              "FS",   "FS"   },
    { "Ravinement Surface",            "RS",   "RS"   },
  };

  // Fill colour {R, G, B} of each type
  private static final int COLORS[][] = {
    { 255, 255, 255 },
    { 255, 204,   0 },
    {   0, 176,  80 },
    {   0, 112, 192 },
    { 255, 153,   0 },
    { 255, 192,   0 },
    { 255, 230, 153 },
    { 204, 153,   0 },
    { 153, 204, 255 },
    { 255, 153, 153 },
    { 204, 153, 102 },
    { 153,  51, 153 },
    { 255, 255, 255 },
    { 255, 255, 255 },
    { 255, 255, 255 },
    { 255, 255, 255 },
    { 255, 255, 255 },
    { 255, 255, 255 },
  };

  // Foreground (line) colour {R, G, B} of each type
  private static final int FORE[][] = {
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    {   0,   0,   0 },
    { 255,   0,   0 },
    { 255, 128, 128 },
    {   0, 153,   0 },
    {   0,   0, 255 },
    {   0, 153, 255 },
    { 153, 102,  51 },
  };

  /**
   * @param  iType the row of NAME
   * @return the fill colour {R, G, B} of the type; white when out of range
   */
  public static int[] getColors(int iType)
  {
    // A type out of range gets white instead of an exception. The row is cloned so a caller cannot
    // change the shared table.
    if ((iType < 0) || (iType >= COLORS.length)) return (new int[] { 255, 255, 255 });
    return (COLORS[iType].clone());
  }

  /**
   * @param  iType the row of NAME
   * @return the foreground colour {R, G, B} of the type; black when out of range
   */
  public static int[] getForeColors(int iType)
  {
    // The same guard with black as the default; the row is cloned for the same reason.
    if ((iType < 0) || (iType >= FORE.length)) return (new int[] { 0, 0, 0 });
    return (FORE[iType].clone());
  }
}
