package horizon.bio;

/**
 * One fossil occurrence over a depth range: a value for each bioStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class bioStratStruct
{
  /**
   * -999.25 is the usual LAS null value. A depth, count or age equal to it means not given, so
   * test against dNULL and never against 0.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  public String sKEY           = ""; // Record Key
  public double depthStart     = dNULL; // Top Depth (FT)
  public double depthEnd       = dNULL; // Base Depth (FT)
  public String species        = ""; // Species
  public String sAuthor        = ""; // Species Author
  public String subGenus       = ""; // Subgenus
  public String genus          = ""; // Genus
  public String tribe          = ""; // Tribe
  public String subFamily      = ""; // Subfamily
  public String family         = ""; // Family
  public String superFamily    = ""; // Superfamily
  public String infraOrder     = ""; // Infraorder
  public String subOrder       = ""; // Suborder
  public String order          = ""; // Order
  public String superOrder     = ""; // Superorder
  public String infraClass     = ""; // Infraclass
  public String subClass       = ""; // Subclass
  public String sClass         = ""; // Class
  public String superClass     = ""; // Superclass
  public String subPhylum      = ""; // Subphylum
  public String phylum         = ""; // Phylum
  public String kingdom        = ""; // Kingdom
  public String sGroup         = ""; // Fossil Group
  public String sCommon        = ""; // Common Name
  public String sAbundance     = ""; // Abundance
  public double dCount         = dNULL; // Specimens Counted
  public double dAgeFrom       = dNULL; // Age of First Occurrence (MA)
  public double dAgeTo         = dNULL; // Age of Last Occurrence (MA)
  public String sSystemFrom    = ""; // System of First Occurrence
  public String sSystemTo      = ""; // System of Last Occurrence
  public String sSeriesFrom    = ""; // Series of First Occurrence
  public String sSeriesTo      = ""; // Series of Last Occurrence
  public String sZone          = ""; // Biozone
  public String sEnv           = ""; // Depositional Environment
  public String source         = ""; // Source
  public String sComments      = ""; // Comments

  public bioStratStruct() { }

  /**
   * Only the texts are set to null; the depths, count and ages keep their values. Code that reads
   * a text field after this gets null, not "".
   */
  public void delete()
  {
    sKEY = null;
    species = null;
    sAuthor = null;
    subGenus = null;
    genus = null;
    tribe = null;
    subFamily = null;
    family = null;
    superFamily = null;
    infraOrder = null;
    subOrder = null;
    order = null;
    superOrder = null;
    infraClass = null;
    subClass = null;
    sClass = null;
    superClass = null;
    subPhylum = null;
    phylum = null;
    kingdom = null;
    sGroup = null;
    sCommon = null;
    sAbundance = null;
    sSystemFrom = null;
    sSystemTo = null;
    sSeriesFrom = null;
    sSeriesTo = null;
    sZone = null;
    sEnv = null;
    source = null;
    sComments = null;
  }
}
