package cmn;

/** One LAS file of a well, as listed by the LAS file list (xml.ReadLASFileXMLFile). */
public class cmnLASFileStruct
{
  public String sKID        = "0"; // LAS file key
  public String sWellKID    = "0"; // Well key
  public int    iType       = 0;   // Location of the file (the "location" attribute)
  public String sDirectory  = "";  // Directory or URL base of the file
  public String sFilename   = "";  // File name
  public String sVersion    = "";  // LAS version
  /**
   * Each file carries its own null value; it can differ from dstStruct.dNULL.
   */
  public double dNull       = -999.95; // Null value of the file
  public double depthStart  = 0.0; // Starting depth
  public double depthEnd    = 0.0; // Ending depth
  public int    iProprietary = 0;  // Proprietary flag

  // Curves in the file (> 0 = present): 0 ohm, 1 density, 2 neutron, 3 sonic, 4 sp,
  // 5 gamma, 6 caliper, 7 pe, 8 th, 9 u, 10 p
  public int[]  iLog = null;

  public cmnLASFileStruct() { }

  /**
   * Only the strings and iLog are dropped; the depths, flags and null value keep their values.
   */
  public void delete()
  {
    sKID = null; sWellKID = null; sDirectory = null; sFilename = null; sVersion = null;
    iLog = null;
  }
}
