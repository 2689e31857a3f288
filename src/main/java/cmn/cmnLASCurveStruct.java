package cmn;

/**
 * One curve (column) definition of a LAS 3 section: the line
 * "MNEM .UNIT : DESCRIPTION {F} | assoc, ..." plus the standard tool it is mapped to.
 */
public class cmnLASCurveStruct
{
  public String   sToolKID          = "0"; // Standard tool KID; length <= 1 means not mapped
  public String   sMnemonic         = "";  // Curve mnemonic
  public String   sCurveUnits       = "";  // Curve units ("UNI"/"UNL": import as user curve / image)
  public String   sCurveName        = "";  // Curve name (the standard curve's name after a remap)
  public String   sCurveDescription = "";  // Curve description
  public String   sFormat           = "";  // Format {F}
  public int      iCurveNumber      = -1;  // Column of the curve in the section's data
  public int      iAssoc            = 0;   // Number of associations
  public String[] sAssoc            = null; // Associations ("| a, b")

  public cmnLASCurveStruct() { }

  /**
   * The strings become null rather than their defaults, and iCurveNumber keeps its value; read no
   * fields of the object after this.
   */
  public void delete()
  {
    sToolKID          = null;
    sMnemonic         = null;
    sCurveUnits       = null;
    sCurveName        = null;
    sCurveDescription = null;
    sFormat           = null;
    sAssoc            = null;
    iAssoc            = 0;
  }
}
