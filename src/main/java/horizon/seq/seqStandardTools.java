package horizon.seq;

/**
 * The standard sequence stratigraphy columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in horizon.seq.seqStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class seqStandardTools
{
  /**
   * Each constant is the row of its column in CURVES and must follow the row order. SEQN and SEQM
   * are text columns; the depths are numbers in feet.
   */
  public static final int _SEQT = 0; // Top Depth
  public static final int _SEQB = 1; // Base Depth
  public static final int _SEQN = 2; // Sequence Stratigraphic Unit
  public static final int _SEQM = 3; // Sequence Mnemonic

  /**
   * Kept by hand: it must equal CURVES.length.
   */
  public static final int TOTAL = 4; // Rows of CURVES

  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "SEQ_SEQT", "SEQT", "Top Depth", "FT", "F" },
    { "SEQ_SEQB", "SEQB", "Base Depth", "FT", "F" },
    { "SEQ_SEQN", "SEQN", "Sequence Stratigraphic Unit", "", "S" },
    { "SEQ_SEQM", "SEQM", "Sequence Mnemonic", "", "S" },
  };
}
