package rock;

/**
 * The standard rock image columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in rock.rockImagesStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class rockImagesStandardTools
{
  /**
   * Each constant must equal the position of its row in CURVES. Here the record key is row 0,
   * unlike ROCK_TOOLS, which has no key row.
   */
  public static final int _KEY    = 0; // Record Key
  public static final int _TOP    = 1; // Top Depth
  public static final int _BASE   = 2; // Base Depth
  public static final int _TYPE   = 3; // Image Type (Core, Thin Section, SEM ...)
  public static final int _FORMAT = 4; // Image Format (JPG, PNG, GIF)
  public static final int _LOC    = 5; // Location (URL or FILE)
  public static final int _PATH   = 6; // URL or Directory
  public static final int _FILE   = 7; // File Name
  public static final int _TITLE  = 8; // Title
  public static final int _DESC   = 9; // Description
  public static final int _SRC    = 10; // Source
  public static final int _DATE   = 11; // Date
  public static final int _MAG    = 12; // Magnification
  public static final int _COMM   = 13; // Comments

  /**
   * Must equal CURVES.length.
   */
  public static final int TOTAL = 14; // Rows of CURVES

  /**
   * The column order differs from ROCK_TOOLS: the KID comes first and there are no plot limits.
   * Only TOP, BASE and MAG are numbers ("F"). No row uses the "I" format.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "IMG_KEY", "KEY", "Record Key", "", "S" },
    { "IMG_TOP", "TOP", "Top Depth", "FT", "F" },
    { "IMG_BASE", "BASE", "Base Depth", "FT", "F" },
    { "IMG_TYPE", "TYPE", "Image Type (Core, Thin Section, SEM ...)", "", "S" },
    { "IMG_FORMAT", "FORMAT", "Image Format (JPG, PNG, GIF)", "", "S" },
    { "IMG_LOC", "LOC", "Location (URL or FILE)", "", "S" },
    { "IMG_PATH", "PATH", "URL or Directory", "", "S" },
    { "IMG_FILE", "FILE", "File Name", "", "S" },
    { "IMG_TITLE", "TITLE", "Title", "", "S" },
    { "IMG_DESC", "DESC", "Description", "", "S" },
    { "IMG_SRC", "SRC", "Source", "", "S" },
    { "IMG_DATE", "DATE", "Date", "", "S" },
    { "IMG_MAG", "MAG", "Magnification", "", "F" },
    { "IMG_COMM", "COMM", "Comments", "", "S" },
  };
}
