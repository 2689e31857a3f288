package horizon.regions;

/**
 * One region of a well: a depth interval of a kind (id, sID), e.g. a
 * perforated interval (id 1, "PERF") with its shots per foot.
 */
public class regionsStruct
{
  public String sKEY       = "0";  // Unique key of the record in the program
  public String sKID       = "0";  // Key of the record at its source
  public String sID        = "";   // Kind of region, e.g. "PERF"
  public int    id         = 0;    // Kind of region as a number, e.g. 1 = perforations

  public double depth_top  = 0.0;  // Top of the interval
  public double depth_base = 0.0;  // Base of the interval
  public int    shots      = 0;    // Shots per foot

  /**
   * Sets only the strings to null; the numbers stay. A deleted region must not go back to
   * regionsUtility, whose copy and key lookups read these strings.
   */
  public void delete()
  {
    sKEY = null;
    sKID = null;
    sID  = null;
  }
}
