package iqstrat;

/** The header of one well: identity, status and location. */

public class iqstratHeadersStruct
{
  /**
   * Kept as text and starts as "0", not empty.
   */
  public String sKID       = "0";  // Internal KID of the well
  public String sKEY       = "";   // Internal key
  public int    iType      = 0;    // Type of file
  public String sAPI       = "";   // API number
  public String sName      = "";   // Well name
  /**
   * Starts as the code in row 0 of the status table. ReadHeadersXMLFile overwrites it only with a
   * non-empty status.
   */
  public String status     = iqstratStatusStruct.STATUS[0][0]; // Well status
  public double dLatitude  = 0.0;  // Latitude of the well site
  public double dLongitude = 0.0;  // Longitude of the well site
  public double depth      = 0.0;  // Total depth drilled
  public double dGL        = 0.0;  // Ground level elevation

  // Well header of a LAS 3 file (~Well parameters, calrivo.gui.calrivoHeadersPanel)
  public String sOperator  = "";   // COMP  Operator (company)
  public String sField     = "";   // FLD   Field
  public int    iSection   = 0;    // SECT  Section
  public int    iTownship  = 0;    // TOWN  Township
  /**
   * Read together with iTownship; for example iTownship 12 with "S" is township 12 south.
   */
  public String sTownship  = "S";  //       Township direction "S" or "N"
  public int    iRange     = 0;    // RANG  Range
  /**
   * Read together with iRange; for example iRange 4 with "W" is range 4 west.
   */
  public String sRange     = "W";  //       Range direction "E" or "W"
  public String sLocation  = "";   // LOC   Location
  public String sLocation1 = "";   // LOC1  Location line 1
  public String sLocation2 = "";   // LOC2  Location line 2
  public String sCounty    = "";   // CNTY  County
  public String state      = "";   // STAT  State
  public String sCountry   = "";   // CTRY  Country
  public String sProvince  = "";   // PROV  Province
  public String service    = "";   // SRVC  Service company
  public String sLicense   = "";   // LIC   License number
  public String sDate      = "";   // DATE  Date
  public String sUWI       = "";   // UWI   Unique well identifier
  public String sGDAT      = "";   // GDAT  Geodetic datum
  public double dUTMx      = 0.0;  // X     UTM X
  public double dUTMy      = 0.0;  // Y     UTM Y
  public String sHZCS      = "";   // HZCS  Horizontal coordinate system
  /**
   * Held as a double, unlike iSection, iTownship and iRange.
   */
  public double dZone      = 0.0;  // UTM   UTM zone

  public iqstratHeadersStruct() { }
}
