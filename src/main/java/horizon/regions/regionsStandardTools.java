package horizon.regions;

/**
 * The standard perforation columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in horizon.regions.regionsStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class regionsStandardTools
{
  /**
   * Each constant is the row of its column in CURVES and the column's index in regionsStruct, so
   * the constants and rows must stay in the same order.
   */
  public static final int _PERFT = 0; // Perforation Top
  public static final int _PERFB = 1; // Perforation Base
  public static final int _SHOTS = 2; // Number of Shots

  /**
   * Kept by hand: it must equal CURVES.length whenever a row is added or removed.
   */
  public static final int TOTAL = 3; // Rows of CURVES

  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "PERF_PERFT", "PERFT", "Perforation Top", "FT", "F" },
    { "PERF_PERFB", "PERFB", "Perforation Base", "FT", "F" },
    { "PERF_SHOTS", "SHOTS", "Number of Shots", "", "I" },
  };
}
