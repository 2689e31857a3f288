package iqstrat;

/**
 * The well status table: [i][0] the status code kept in a well header's status field, [i][1] its
 * description. Row 0 is the default of a new header.
 */
public class iqstratStatusStruct
{
  /**
   * Column 0 is the code stored in the header's status field, and column 1 is only for display.
   * Row 0 must stay first, because a new header starts with its code.
   */
  public static final String STATUS[][] = {
    { "UNKNOWN", "Unknown" },
    { "OIL",     "Oil" },
    { "GAS",     "Gas" },
    { "O&G",     "Oil and Gas" },
    { "D&A",     "Dry and Abandoned" },
    { "INJ",     "Injection" },
    { "SWD",     "Salt Water Disposal" },
    { "OTHER",   "Other" },
  };
}
