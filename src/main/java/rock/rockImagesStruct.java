package rock;

/**
 * One rock image (core photo, thin section ...): a value for each rockImagesStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class rockImagesStruct
{
  /**
   * Same value as rockDataStruct.dNULL but a separate constant. It applies to depthStart, depthEnd
   * and dMagnification.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  /**
   * The fields follow the CURVES rows 0-13 in order, but this class has no accessor by row index.
   */
  public String sKEY           = ""; // Record Key
  public double depthStart     = dNULL; // Top Depth (FT)
  public double depthEnd       = dNULL; // Base Depth (FT)
  public String sType          = ""; // Image Type (Core, Thin Section, SEM ...)
  public String sFormat        = ""; // Image Format (JPG, PNG, GIF)
  public String sLocation      = ""; // Location (URL or FILE)
  public String sDirectory     = ""; // URL or Directory
  public String sFilename      = ""; // File Name
  public String sTitle         = ""; // Title
  public String sDescription   = ""; // Description
  public String source         = ""; // Source
  public String sDate          = ""; // Date
  public double dMagnification = dNULL; // Magnification
  public String sComments      = ""; // Comments

  public rockImagesStruct() { }

  /**
   * Only the texts are nulled. The depths and the magnification keep their values.
   */
  public void delete()
  {
    sKEY = null;
    sType = null;
    sFormat = null;
    sLocation = null;
    sDirectory = null;
    sFilename = null;
    sTitle = null;
    sDescription = null;
    source = null;
    sDate = null;
    sComments = null;
  }
}
