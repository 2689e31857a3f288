package horizon.bio;

/**
 * The standard bio-stratigraphy (fossil occurrence) columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in horizon.bio.bioStratStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class bioStandardTools
{
  /**
   * Row constants must run 0 to TOTAL-1 in the order of CURVES; inserting a row shifts every later
   * index.
   */
  public static final int _KEY         = 0; // Record Key
  public static final int _TOP         = 1; // Top Depth
  public static final int _BASE        = 2; // Base Depth
  public static final int _SPECIES     = 3; // Species
  public static final int _SP_AUTH     = 4; // Species Author
  public static final int _SUBGENUS    = 5; // Subgenus
  public static final int _GENUS       = 6; // Genus
  public static final int _TRIBE       = 7; // Tribe
  public static final int _SUBFAMILY   = 8; // Subfamily
  public static final int _FAMILY      = 9; // Family
  public static final int _SUPERFAMILY = 10; // Superfamily
  public static final int _INFRAORDER  = 11; // Infraorder
  public static final int _SUBORDER    = 12; // Suborder
  public static final int _ORDER       = 13; // Order
  public static final int _SUPERORDER  = 14; // Superorder
  public static final int _INFRACLASS  = 15; // Infraclass
  public static final int _SUBCLASS    = 16; // Subclass
  public static final int _CLASS       = 17; // Class
  public static final int _SUPERCLASS  = 18; // Superclass
  public static final int _SUBPHYLUM   = 19; // Subphylum
  public static final int _PHYLUM      = 20; // Phylum
  public static final int _KINGDOM     = 21; // Kingdom
  public static final int _GROUP       = 22; // Fossil Group
  public static final int _COMMON      = 23; // Common Name
  public static final int _ABUND       = 24; // Abundance
  public static final int _COUNT       = 25; // Specimens Counted
  public static final int _AGE_FROM    = 26; // Age of First Occurrence
  public static final int _AGE_TO      = 27; // Age of Last Occurrence
  public static final int _SYS_FROM    = 28; // System of First Occurrence
  public static final int _SYS_TO      = 29; // System of Last Occurrence
  public static final int _SER_FROM    = 30; // Series of First Occurrence
  public static final int _SER_TO      = 31; // Series of Last Occurrence
  public static final int _ZONE        = 32; // Biozone
  public static final int _ENV         = 33; // Depositional Environment
  public static final int _SRC         = 34; // Source
  public static final int _COMM        = 35; // Comments

  /**
   * TOTAL must equal the rows of CURVES, since loops over the columns stop at it.
   */
  public static final int TOTAL = 36; // Rows of CURVES

  /**
   * Each KID is "BIO_" plus the mnemonic. TOP and BASE are depths in FT, and AGE_FROM and AGE_TO
   * are numbers in MA. COUNT is read as a number ("F"); every other column is text. Adding a row
   * means adding a constant, raising TOTAL and keeping the order.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "BIO_KEY", "KEY", "Record Key", "", "S" },
    { "BIO_TOP", "TOP", "Top Depth", "FT", "F" },
    { "BIO_BASE", "BASE", "Base Depth", "FT", "F" },
    { "BIO_SPECIES", "SPECIES", "Species", "", "S" },
    { "BIO_SP_AUTH", "SP_AUTH", "Species Author", "", "S" },
    { "BIO_SUBGENUS", "SUBGENUS", "Subgenus", "", "S" },
    { "BIO_GENUS", "GENUS", "Genus", "", "S" },
    { "BIO_TRIBE", "TRIBE", "Tribe", "", "S" },
    { "BIO_SUBFAMILY", "SUBFAMILY", "Subfamily", "", "S" },
    { "BIO_FAMILY", "FAMILY", "Family", "", "S" },
    { "BIO_SUPERFAMILY", "SUPERFAMILY", "Superfamily", "", "S" },
    { "BIO_INFRAORDER", "INFRAORDER", "Infraorder", "", "S" },
    { "BIO_SUBORDER", "SUBORDER", "Suborder", "", "S" },
    { "BIO_ORDER", "ORDER", "Order", "", "S" },
    { "BIO_SUPERORDER", "SUPERORDER", "Superorder", "", "S" },
    { "BIO_INFRACLASS", "INFRACLASS", "Infraclass", "", "S" },
    { "BIO_SUBCLASS", "SUBCLASS", "Subclass", "", "S" },
    { "BIO_CLASS", "CLASS", "Class", "", "S" },
    { "BIO_SUPERCLASS", "SUPERCLASS", "Superclass", "", "S" },
    { "BIO_SUBPHYLUM", "SUBPHYLUM", "Subphylum", "", "S" },
    { "BIO_PHYLUM", "PHYLUM", "Phylum", "", "S" },
    { "BIO_KINGDOM", "KINGDOM", "Kingdom", "", "S" },
    { "BIO_GROUP", "GROUP", "Fossil Group", "", "S" },
    { "BIO_COMMON", "COMMON", "Common Name", "", "S" },
    { "BIO_ABUND", "ABUND", "Abundance", "", "S" },
    { "BIO_COUNT", "COUNT", "Specimens Counted", "", "F" },
    { "BIO_AGE_FROM", "AGE_FROM", "Age of First Occurrence", "MA", "F" },
    { "BIO_AGE_TO", "AGE_TO", "Age of Last Occurrence", "MA", "F" },
    { "BIO_SYS_FROM", "SYS_FROM", "System of First Occurrence", "", "S" },
    { "BIO_SYS_TO", "SYS_TO", "System of Last Occurrence", "", "S" },
    { "BIO_SER_FROM", "SER_FROM", "Series of First Occurrence", "", "S" },
    { "BIO_SER_TO", "SER_TO", "Series of Last Occurrence", "", "S" },
    { "BIO_ZONE", "ZONE", "Biozone", "", "S" },
    { "BIO_ENV", "ENV", "Depositional Environment", "", "S" },
    { "BIO_SRC", "SRC", "Source", "", "S" },
    { "BIO_COMM", "COMM", "Comments", "", "S" },
  };
}
