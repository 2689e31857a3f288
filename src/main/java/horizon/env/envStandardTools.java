package horizon.env;

/**
 * The standard depositional environment columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in horizon.env.envStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class envStandardTools
{
  /**
   * Each constant is the row of its column in CURVES and must stay equal to it. A new column needs
   * a constant, a row in CURVES and a higher TOTAL, all together.
   */
  public static final int _KEY    = 0; // Record Key
  public static final int _ENVT   = 1; // Top Depth
  public static final int _ENVB   = 2; // Base Depth
  public static final int _BED    = 3; // Bed Thickness
  public static final int _MODEL  = 4; // Model (Continental, Transitional, Marine)
  public static final int _TYPE   = 5; // Type of Environment
  public static final int _GROUP  = 6; // Environment Group
  public static final int _SUBGRP = 7; // Environment Subgroup
  public static final int _ENV    = 8; // Depositional Environment
  public static final int _LEVEL  = 9; // Depth Levels (14 marks, X = on)
  public static final int _DESC   = 10; // Description

  /**
   * Must equal CURVES.length, which is 11 here.
   */
  public static final int TOTAL = 11; // Rows of CURVES

  /**
   * The LEVEL row carries the 14-character marks of envMatrixStruct.ENV as text, so its format is
   * S rather than a number.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "ENV_KEY", "KEY", "Record Key", "", "S" },
    { "ENV_ENVT", "ENVT", "Top Depth", "FT", "F" },
    { "ENV_ENVB", "ENVB", "Base Depth", "FT", "F" },
    { "ENV_BED", "BED", "Bed Thickness", "FT", "F" },
    { "ENV_MODEL", "MODEL", "Model (Continental, Transitional, Marine)", "", "S" },
    { "ENV_TYPE", "TYPE", "Type of Environment", "", "S" },
    { "ENV_GROUP", "GROUP", "Environment Group", "", "S" },
    { "ENV_SUBGRP", "SUBGRP", "Environment Subgroup", "", "S" },
    { "ENV_ENV", "ENV", "Depositional Environment", "", "S" },
    { "ENV_LEVEL", "LEVEL", "Depth Levels (14 marks, X = on)", "", "S" },
    { "ENV_DESC", "DESC", "Description", "", "S" },
  };
}
