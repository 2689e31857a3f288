package horizon.strat;

/**
 * One stratigraphic unit: a formation top of a well (with its depth range
 * and the source of the pick), or a unit of a stratigraphic chart (with
 * its ages and chart colour). Text fields are never null ("" when empty).
 */
public class stratStruct
{
  // Rank of a unit (iRank): the chronostratigraphic ranks, then the
  // lithostratigraphic ranks.
  public static final int _NONE       = 0;
  /**
   * The numbers do not follow size: series (4) comes before subsystem (5). The plots order ranks
   * by their own column mapping, never by these values.
   */
  public static final int _EON        = 1;
  public static final int _ERA        = 2;
  public static final int _SYSTEM     = 3;
  public static final int _SERIES     = 4;
  public static final int _SUBSYSTEM  = 5;
  public static final int _SUBSERIES  = 6;
  public static final int _STAGE      = 7;
  public static final int _SUPERGROUP = 8;
  public static final int _GROUP      = 9;
  public static final int _SUBGROUP   = 10;
  public static final int _FORMATION  = 11;
  public static final int _MEMBER     = 12;
  public static final int _BED        = 13;

  /**
   * Indexed by the rank constants and searched by stratUtility.getRank, so entry order must match
   * them.
   */
  public static final String RANK[] = { "", "EON", "ERA", "SYSTEM", "SERIES",
    "SUBSYSTEM", "SUBSERIES", "STAGE", "SUPERGROUP", "GROUP", "SUBGROUP",
    "FORMATION", "MEMBER", "BED" };

  // Level of a chart unit (iLevel): the geologic time unit that matches the
  // rank of the same number (a system is a period of time, a series an
  // epoch, a stage an age); 0 for units that are not time units.
  public static final String LEVEL[] = { "", "Eon", "Era", "Period", "Epoch",
    "Subperiod", "Subepoch", "Age" };

  /**
   * "0" is also what stratPlotICS.getData gives when no unit is picked.
   */
  public String sKEY       = "0"; // Unique key of the record in the program
  public String sKID       = "0"; // Key of the record at its source
  public String source     = "";  // Source of the top, e.g. the file or service
  public String sName      = "";  // Name of the unit
  public String sAltName   = "";  // Alternate name of the unit

  public int    iRank      = _NONE; // Rank, index of RANK
  public int    iLevel     = 0;     // Level of a chart unit, index of LEVEL

  public String sEon       = "";
  public String sEra       = "";
  public String system     = "";
  public String subSystem  = "";
  public String series     = "";
  public String subSeries  = "";
  public String stage      = "";
  public String sGroup     = "";
  public String subGroup   = "";
  public String sFormation = "";

  public double depthStart = 0.0; // Top depth of the unit in the well
  public double depthEnd   = 0.0; // Base depth, not above the top when known
  public double dTimeStart = 0.0; // Top of the unit in sonic travel time
  public double dTimeEnd   = 0.0; // Base of the unit in sonic travel time

  /**
   * Known ages have dAgeStart > dAgeEnd. A value of 0/0 means no ages, which stratPlotState and
   * fillBaseDepth test for.
   */
  public double dAgeStart  = 0.0; // Age at the base of the unit (Ma), the older age
  public double dAgeEnd    = 0.0; // Age at the top of the unit (Ma), the younger age

  /**
   * White until a chart sets it.
   */
  public int    iRed       = 255; // Chart colour
  public int    iGreen     = 255;
  public int    iBlue      = 255;

  /**
   * Leaves the text fields null, so the unit can no longer be copied or drawn.
   */
  public void delete()
  {
    sKEY = null; sKID = null; source = null; sName = null; sAltName = null;
    sEon = null; sEra = null; system = null; subSystem = null; series = null;
    subSeries = null; stage = null; sGroup = null; subGroup = null; sFormation = null;
  }
}
