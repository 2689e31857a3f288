package horizon.strat;

/**
 * The standard formation tops columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in horizon.strat.stratStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class stratStandardTools
{
  /**
   * These constants index the rows of CURVES; changing one means moving its row too.
   */
  public static final int _TOPT = 0; // Top Depth
  public static final int _TOPB = 1; // Base Depth
  public static final int _TOPN = 2; // Top Name
  public static final int _ALTN = 3; // Alternate Name
  public static final int _RANK = 4; // Rank (SYSTEM, GROUP, FORMATION ...)
  public static final int _SRC  = 5; // Source of the Top
  public static final int _EON  = 6; // Eon
  public static final int _ERA  = 7; // Era
  public static final int _SYS  = 8; // System
  public static final int _SSYS = 9; // Subsystem
  public static final int _SER  = 10; // Series
  public static final int _SSER = 11; // Subseries
  public static final int _STG  = 12; // Stage
  public static final int _GRP  = 13; // Group
  public static final int _SGRP = 14; // Subgroup
  public static final int _FORM = 15; // Formation
  public static final int _AGES = 16; // Start Age (Base of the Unit)
  public static final int _AGEE = 17; // End Age (Top of the Unit)
  public static final int _TIMT = 18; // Top in Sonic Travel Time
  public static final int _TIMB = 19; // Base in Sonic Travel Time

  /**
   * Must equal the rows of CURVES and be one more than the last row constant.
   */
  public static final int TOTAL = 20; // Rows of CURVES

  /**
   * Rows in the order of the constants above, five entries each. Depths are in feet, ages in Ma
   * and travel times in milliseconds.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "TOPS_TOPT", "TOPT", "Top Depth", "FT", "F" },
    { "TOPS_TOPB", "TOPB", "Base Depth", "FT", "F" },
    { "TOPS_TOPN", "TOPN", "Top Name", "", "S" },
    { "TOPS_ALTN", "ALTN", "Alternate Name", "", "S" },
    { "TOPS_RANK", "RANK", "Rank (SYSTEM, GROUP, FORMATION ...)", "", "S" },
    { "TOPS_SRC", "SRC", "Source of the Top", "", "S" },
    { "TOPS_EON", "EON", "Eon", "", "S" },
    { "TOPS_ERA", "ERA", "Era", "", "S" },
    { "TOPS_SYS", "SYS", "System", "", "S" },
    { "TOPS_SSYS", "SSYS", "Subsystem", "", "S" },
    { "TOPS_SER", "SER", "Series", "", "S" },
    { "TOPS_SSER", "SSER", "Subseries", "", "S" },
    { "TOPS_STG", "STG", "Stage", "", "S" },
    { "TOPS_GRP", "GRP", "Group", "", "S" },
    { "TOPS_SGRP", "SGRP", "Subgroup", "", "S" },
    { "TOPS_FORM", "FORM", "Formation", "", "S" },
    { "TOPS_AGES", "AGES", "Start Age (Base of the Unit)", "MA", "F" },
    { "TOPS_AGEE", "AGEE", "End Age (Top of the Unit)", "MA", "F" },
    { "TOPS_TIMT", "TIMT", "Top in Sonic Travel Time", "MSEC", "F" },
    { "TOPS_TIMB", "TIMB", "Base in Sonic Travel Time", "MSEC", "F" },
  };
}
