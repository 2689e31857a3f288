package iqstrat;

/** The header of one well: identity, status and location. */

public class iqstratHeadersStruct
{
  public String sKID       = "0";  // Internal KID of the well
  public String sKEY       = "";   // Internal key
  public int    iType      = 0;    // Type of file
  public String sAPI       = "";   // API number
  public String sName      = "";   // Well name
  public String status     = iqstratStatusStruct.STATUS[0][0]; // Well status
  public double dLatitude  = 0.0;  // Latitude of the well site
  public double dLongitude = 0.0;  // Longitude of the well site
  public double depth      = 0.0;  // Total depth drilled
  public double dGL        = 0.0;  // Ground level elevation

  public iqstratHeadersStruct() { }
}
