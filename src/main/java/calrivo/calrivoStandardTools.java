/*
 * Fixed lookup tables that give each CalriVo curve and each flow unit column a number, an id, a
 * name and a unit; nothing here holds state or runs beyond static initialization. Callers index
 * CURVES with the row constants _GR to _CAL and the column constants _KID to _MAXIMUM, and index
 * P_CURVES with the _P_ constants. P_CURVES is built from CURVES at class initialization, so
 * CURVES has to be declared first. A curve's P_CURVES row is _P_CURVE plus its CURVES row, so
 * adding a curve shifts every _P_ constant from _P_A on and raises TOTAL and P_TOTAL.
 */
package calrivo;

/**
 * calrivoStandardTools - the fixed CalriVo curve tables.
 * <UL>
 * <LI>CURVES: the 22 CalriVo curves, one row each: {KID, mnemonic, description, unit, default
 *     minimum, default maximum}. The row number is the curve number used by
 *     calrivoDataStruct.getData(), the plot limits table and iqstratTracksStruct.CALRIVO_TRACK;
 *     the track relies on row 3 = Rt (OHM-M), 4 = PHIT (PU, 0 to 0.5), 5 = SW, 6 = the second
 *     porosity, 7 = the curve that porosity comes from, 8 and 9 = the other OHM-M rows,
 *     12 = BVH, 13 = BVW and 15 = the resistivity ("OHM") porosity.
 * <LI>P_CURVES: the 42 columns of a LAS 3 flow unit (~IQ_FLOW) section, one row each, in the same
 *     column order: {KID, mnemonic, description, unit}. Rows 4 to 25 are the 22 CURVES rows.
 * </UL>
 */
public class calrivoStandardTools
{
  // CURVES rows
  public static final int _GR   = 0;
  public static final int _VSH  = 1;
  public static final int _RHOB = 2;
  /**
   * The value 3 also serves as the group number of the resistivity rows Rt and Ro in
   * calrivoPlotLimitsUtility. setByGroup matches it in the GROUP column, so both rows get the same
   * limits.
   */
  public static final int _RT   = 3;
  /**
   * The value 4 is also the group number shared by the seven porosity-scaled rows (PHIT, PHIS,
   * BVW, PHIE, PHIR, NPHI, PHID) in the plot limits table.
   */
  public static final int _PHIT = 4;
  /**
   * Also the group number of SW and SWM in the plot limits table.
   */
  public static final int _SW   = 5;
  public static final int _PHIS = 6;
  public static final int _DT   = 7;
  public static final int _RO   = 8;
  public static final int _RWA  = 9;
  /**
   * Also the group number of MO and MC in the plot limits table.
   */
  public static final int _MO   = 10;
  public static final int _MC   = 11;
  public static final int _BVH  = 12;
  public static final int _BVW  = 13;
  public static final int _PHIE = 14;
  public static final int _PHIR = 15;
  public static final int _NPHI = 16;
  public static final int _PHID = 17;
  public static final int _K    = 18;
  public static final int _SWM  = 19;
  public static final int _SP   = 20;
  public static final int _CAL  = 21;
  /**
   * Must equal CURVES.length. It sizes the plot limits table and bounds the loop in
   * calrivoDataStruct.delete(), so a row beyond it would be neither plotted nor cleared.
   */
  public static final int TOTAL = 22;

  // CURVES columns
  public static final int _KID         = 0;
  public static final int _MNEMONIC    = 1;
  public static final int _DESCRIPTION = 2;
  public static final int _UNIT        = 3;
  /**
   * Columns 4 and 5 hold the default plot range as text, which
   * calrivoPlotLimitsUtility.initialize() parses. For example, row _RT yields a minimum of 0.1 and
   * a maximum of 1000.0.
   */
  public static final int _MINIMUM     = 4;
  public static final int _MAXIMUM     = 5;

  /**
   * Each row's position must match its row constant and the switch cases in
   * calrivoDataStruct.getData and setData; moving a row maps that curve to a different array
   * member.
   */
  public static final String CURVES[][] = {
  // KID           MNEM    Description                                  Unit       Min      Max
    {"CALRIVO_GR",   "GR",   "Gamma Ray",                                 "API",     "0.0",   "150.0"},
    {"CALRIVO_VSH",  "VSH",  "Shale Volume",                              "FRAC",    "0.0",   "1.0"},
    {"CALRIVO_RHOB", "RHOB", "Bulk Density",                              "GM/CC",   "2.0",   "3.0"},
    {"CALRIVO_RT",   "RT",   "True Resistivity",                          "OHM-M",   "0.1",   "1000.0"},
    {"CALRIVO_PHIT", "PHIT", "Total Porosity",                            "PU",      "0.0",   "0.5"},
    {"CALRIVO_SW",   "SW",   "Water Saturation",                          "FRAC",    "0.0",   "1.0"},
    {"CALRIVO_PHIS", "PHIS", "Sonic Porosity",                            "PU",      "0.0",   "0.5"},
    {"CALRIVO_DT",   "DT",   "Sonic Travel Time",                         "USEC/FT", "40.0",  "140.0"},
    {"CALRIVO_RO",   "RO",   "Water Filled Resistivity",                  "OHM-M",   "0.1",   "1000.0"},
    {"CALRIVO_RWA",  "RWA",  "Apparent Water Resistivity",                "OHM-M",   "0.01",  "10.0"},
    {"CALRIVO_MO",   "MO",   "Observed Cementation Exponent",             "UNI",     "1.0",   "4.0"},
    {"CALRIVO_MC",   "MC",   "Computed Cementation Exponent (Mp*PHI+M)",  "UNI",     "1.0",   "4.0"},
    {"CALRIVO_BVH",  "BVH",  "Bulk Volume Hydrocarbon",                   "FRAC",    "0.0",   "1.0"},
    {"CALRIVO_BVW",  "BVW",  "Bulk Volume Water",                         "PU",      "0.0",   "0.5"},
    {"CALRIVO_PHIE", "PHIE", "Effective Porosity",                        "PU",      "0.0",   "0.5"},
    {"CALRIVO_PHIR", "PHIR", "Resistivity Porosity",                      "PU",      "0.0",   "0.5"},
    {"CALRIVO_NPHI", "NPHI", "Neutron Porosity",                          "PU",      "0.0",   "0.5"},
    {"CALRIVO_PHID", "PHID", "Density Porosity",                          "PU",      "0.0",   "0.5"},
    {"CALRIVO_K",    "K",    "Permeability",                              "MD",      "0.0",   "1000.0"},
    {"CALRIVO_SWM",  "SWM",  "Water Saturation (Variable M)",             "FRAC",    "0.0",   "1.0"},
    {"CALRIVO_SP",   "SP",   "Spontaneous Potential",                     "MV",      "-100.0","50.0"},
    {"CALRIVO_CAL",  "CAL",  "Caliper",                                   "IN",      "6.0",   "16.0"},
  };

  // P_CURVES rows that are not CURVES rows
  public static final int _P_DEPTH = 0;   // depth of the data row
  public static final int _P_ZONE  = 1;   // flow unit name
  public static final int _P_TOP   = 2;   // flow unit top
  public static final int _P_BASE  = 3;   // flow unit base
  /**
   * For example, Rt (CURVES row 3) sits in P_CURVES row 4 + 3 = 7, and CAL (row 21) in row 25, the
   * last curve row.
   */
  public static final int _P_CURVE = 4;   // P_CURVES row of CURVES row 0 (add the CURVES row)
  /**
   * Parameter rows follow the curve block directly, since 26 = _P_CURVE + TOTAL; this and every
   * later _P_ value must move if a curve is added.
   */
  public static final int _P_A     = 26;
  public static final int _P_M     = 27;
  public static final int _P_MP    = 28;
  public static final int _P_N     = 29;
  public static final int _P_RW    = 30;
  public static final int _P_P     = 31;
  public static final int _P_Q     = 32;
  public static final int _P_R     = 33;
  public static final int _P_CLEAN = 34;
  public static final int _P_SHALE = 35;
  public static final int _P_GRAIN = 36;
  public static final int _P_FLUID = 37;
  public static final int _P_PHISH1 = 38;
  public static final int _P_PHISH2 = 39;
  public static final int _P_IVSH  = 40;
  public static final int _P_IPHI  = 41;
  /**
   * Equals P_CURVES.length: 4 leading rows + 22 curve rows + 16 parameter rows = 42.
   */
  public static final int P_TOTAL  = 42;

  /**
   * Every row has four entries, so the CURVES default minimum and maximum are not carried into
   * this table. The curve rows reference CURVES entries directly, so a change to a CURVES id,
   * mnemonic, description or unit also appears here.
   */
  public static final String P_CURVES[][] = {
    {"CALRIVO_DEPTH",  "DEPTH",  "Depth",                              "F"},
    {"CALRIVO_ZONE",   "ZONE",   "Flow Unit Name",                     ""},
    {"CALRIVO_TOP",    "TOP",    "Flow Unit Top",                      "F"},
    {"CALRIVO_BASE",   "BASE",   "Flow Unit Base",                     "F"},
    {CURVES[0][0],  CURVES[0][1],  CURVES[0][2],  CURVES[0][3]},
    {CURVES[1][0],  CURVES[1][1],  CURVES[1][2],  CURVES[1][3]},
    {CURVES[2][0],  CURVES[2][1],  CURVES[2][2],  CURVES[2][3]},
    {CURVES[3][0],  CURVES[3][1],  CURVES[3][2],  CURVES[3][3]},
    {CURVES[4][0],  CURVES[4][1],  CURVES[4][2],  CURVES[4][3]},
    {CURVES[5][0],  CURVES[5][1],  CURVES[5][2],  CURVES[5][3]},
    {CURVES[6][0],  CURVES[6][1],  CURVES[6][2],  CURVES[6][3]},
    {CURVES[7][0],  CURVES[7][1],  CURVES[7][2],  CURVES[7][3]},
    {CURVES[8][0],  CURVES[8][1],  CURVES[8][2],  CURVES[8][3]},
    {CURVES[9][0],  CURVES[9][1],  CURVES[9][2],  CURVES[9][3]},
    {CURVES[10][0], CURVES[10][1], CURVES[10][2], CURVES[10][3]},
    {CURVES[11][0], CURVES[11][1], CURVES[11][2], CURVES[11][3]},
    {CURVES[12][0], CURVES[12][1], CURVES[12][2], CURVES[12][3]},
    {CURVES[13][0], CURVES[13][1], CURVES[13][2], CURVES[13][3]},
    {CURVES[14][0], CURVES[14][1], CURVES[14][2], CURVES[14][3]},
    {CURVES[15][0], CURVES[15][1], CURVES[15][2], CURVES[15][3]},
    {CURVES[16][0], CURVES[16][1], CURVES[16][2], CURVES[16][3]},
    {CURVES[17][0], CURVES[17][1], CURVES[17][2], CURVES[17][3]},
    {CURVES[18][0], CURVES[18][1], CURVES[18][2], CURVES[18][3]},
    {CURVES[19][0], CURVES[19][1], CURVES[19][2], CURVES[19][3]},
    {CURVES[20][0], CURVES[20][1], CURVES[20][2], CURVES[20][3]},
    {CURVES[21][0], CURVES[21][1], CURVES[21][2], CURVES[21][3]},
    {"CALRIVO_A",      "A",      "Archie Tortuosity Factor",           ""},
    {"CALRIVO_M",      "M",      "Cementation Exponent Intercept",     ""},
    {"CALRIVO_MP",     "MP",     "Cementation Exponent Slope (M/PHI)", ""},
    {"CALRIVO_N",      "N",      "Saturation Exponent",                ""},
    {"CALRIVO_RW",     "RW",     "Formation Water Resistivity",        "OHM-M"},
    {"CALRIVO_P",      "P",      "Wyllie-Rose P",                      ""},
    {"CALRIVO_Q",      "Q",      "Wyllie-Rose Q",                      ""},
    {"CALRIVO_R",      "R",      "Wyllie-Rose R",                      ""},
    {"CALRIVO_CLEAN",  "CLEAN",  "Clean Formation Log Value",          ""},
    {"CALRIVO_SHALE",  "SHALE",  "Shale Log Value",                    ""},
    {"CALRIVO_GRAIN",  "GRAIN",  "Matrix (Grain) Value",               ""},
    {"CALRIVO_FLUID",  "FLUID",  "Fluid Value",                        ""},
    {"CALRIVO_PHISH1", "PHISH1", "Shale Porosity 1",                   ""},
    {"CALRIVO_PHISH2", "PHISH2", "Shale Porosity 2",                   ""},
    {"CALRIVO_IVSH",   "IVSH",   "Shale Volume Method",                ""},
    {"CALRIVO_IPHI",   "IPHI",   "Porosity Method",                    ""},
  };
}
