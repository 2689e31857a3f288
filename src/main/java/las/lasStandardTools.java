/*
 * Lists the standard log curve tools that a loaded LAS file is matched against, one row each, and
 * the column indices into those rows. lasFileDataUtility.findCurves compares each curve's sToolKID
 * with the _KID column of every row and stores the curve's file column under that row's index.
 * lasFileDataStruct sizes iColumn and dCurves by TOTAL, and checkData bounds its argument by
 * TOTAL. The row order, TOTAL and the row constants of lasPlotLimitsUtility must therefore stay in
 * step.
 */
package las;

/**
 * The standard LAS tools, one row for each row constant of lasPlotLimitsUtility (same order).
 * Columns: KID (the key a file's curve is mapped to), MNEMONIC, UNIT, DESCRIPTION,
 * MINIMUM and MAXIMUM (the default plot limits).
 * Units "UNI" and "UNL" mark the user curves on a linear and on a log scale.
 */
public class lasStandardTools
{
  /**
   * Column of the match key. findCurves compares it with String.equals, so case matters: a curve
   * whose tool key is "RTO" does not match the "RTo" row. Every KID here is distinct, so each
   * curve lands on at most one row.
   */
  public static final int _KID         = 0;
  /**
   * Column of the curve mnemonic; in every row of this table it holds the same text as the KID.
   */
  public static final int _MNEMONIC    = 1;
  /**
   * Column of the unit. The ratio and attribute rows (RTo, RXRT, MA, ATT1 to ATT6, THU, THK) have
   * an empty unit, and the user curves use "UNI" or "UNL".
   */
  public static final int _UNIT        = 2;
  /**
   * Column of the readable name of the tool.
   */
  public static final int _DESCRIPTION = 3;
  /**
   * Column of the low default plot limit, held as text such as "-0.25", so a reader must parse it
   * to a number. The log scale rows (UNL) and the resistivity rows start above zero, at 0.1 or
   * 0.2, since a log scale cannot reach zero.
   */
  public static final int _MINIMUM     = 4;
  /**
   * Column of the high default plot limit, also held as text; in every row it is above the
   * minimum.
   */
  public static final int _MAXIMUM     = 5;

  /**
   * Must equal the number of rows in LAS_TOOLS, 81 now. findCurves indexes LAS_TOOLS[i] for i
   * below TOTAL, so a larger value would throw ArrayIndexOutOfBoundsException, and a smaller one
   * would make rows at the end never matched. lasFileDataStruct also allocates iColumn and dCurves
   * with this size, so a new row needs TOTAL raised at the same time.
   */
  public static final int TOTAL = 81;

  /**
   * The row index is the tool id used across the LAS structures. For example, a file curve mapped
   * to "GR" with iCurveNumber 3 gives iColumn[0] = 3 through row 0, and findCurves then copies it
   * to iGR through the _GR constant. Rows 0 to 77 carry the name of a lasPlotLimitsUtility
   * constant; rows 78 to 80 (SGR, RXO, BIT) only get a column through iColumn. Moving a row shifts
   * every later index and breaks that mapping.
   */
  public static final String LAS_TOOLS[][] = {
  //  KID        MNEM       UNIT        DESCRIPTION                              MIN      MAX
    { "GR",      "GR",      "API",      "Gamma Ray",                             "0",     "150"   }, //  0 _GR
    { "CGR",     "CGR",     "API",      "Gamma Ray minus Uranium",               "0",     "150"   }, //  1 _CGR
    { "SP",      "SP",      "MV",       "Spontaneous Potential",                 "-100",  "100"   }, //  2 _SP
    { "CAL",     "CAL",     "IN",       "Caliper",                               "6",     "16"    }, //  3 _CAL
    { "PE",      "PE",      "BARNS/E",  "Photoelectric Factor",                  "0",     "10"    }, //  4 _PE
    { "RHOB",    "RHOB",    "GM/CC",    "Bulk Density",                          "2",     "3"     }, //  5 _RHOB
    { "DRHO",    "DRHO",    "GM/CC",    "Density Correction",                    "-0.25", "0.25"  }, //  6 _DRHO
    { "DPHI",    "DPHI",    "PU",       "Density Porosity",                      "-10",   "30"    }, //  7 _DPHI
    { "NPHI",    "NPHI",    "PU",       "Neutron Porosity",                      "-10",   "30"    }, //  8 _NPHI
    { "SPHI",    "SPHI",    "PU",       "Sonic Porosity",                        "-10",   "30"    }, //  9 _SPHI
    { "DT",      "DT",      "USEC/FT",  "Sonic Transit Time",                    "40",    "140"   }, // 10 _DT
    { "COND",    "COND",    "MMHO/M",   "Conductivity",                          "0",     "1000"  }, // 11 _COND
    { "CILD",    "CILD",    "MMHO/M",   "Deep Induction Conductivity",           "0",     "1000"  }, // 12 _CILD
    { "CILM",    "CILM",    "MMHO/M",   "Medium Induction Conductivity",         "0",     "1000"  }, // 13 _CILM
    { "RES",     "RES",     "OHM-M",    "Resistivity",                           "0.2",   "2000"  }, // 14 _RES
    { "RDEP",    "RDEP",    "OHM-M",    "Deep Resistivity",                      "0.2",   "2000"  }, // 15 _RDEP
    { "RMED",    "RMED",    "OHM-M",    "Medium Resistivity",                    "0.2",   "2000"  }, // 16 _RMED
    { "RSHAL",   "RSHAL",   "OHM-M",    "Shallow Resistivity",                   "0.2",   "2000"  }, // 17 _RSHAL
    { "ILD",     "ILD",     "OHM-M",    "Deep Induction Resistivity",            "0.2",   "2000"  }, // 18 _ILD
    { "ILM",     "ILM",     "OHM-M",    "Medium Induction Resistivity",          "0.2",   "2000"  }, // 19 _ILM
    { "SFLU",    "SFLU",    "OHM-M",    "Spherically Focused Resistivity",       "0.2",   "2000"  }, // 20 _SFLU
    { "LL",      "LL",      "OHM-M",    "Laterolog Resistivity",                 "0.2",   "2000"  }, // 21 _LL
    { "MLL",     "MLL",     "OHM-M",    "Micro Laterolog Resistivity",           "0.2",   "2000"  }, // 22 _MLL
    { "LL8",     "LL8",     "OHM-M",    "Laterolog 8 Resistivity",               "0.2",   "2000"  }, // 23 _LL8
    { "LN",      "LN",      "OHM-M",    "Long Normal Resistivity",               "0.2",   "2000"  }, // 24 _LN
    { "SN",      "SN",      "OHM-M",    "Short Normal Resistivity",              "0.2",   "2000"  }, // 25 _SN
    { "MNOR",    "MNOR",    "OHM-M",    "Micro Normal Resistivity",              "0",     "40"    }, // 26 _MNOR
    { "MSFL",    "MSFL",    "OHM-M",    "Micro Spherically Focused Resistivity", "0",     "40"    }, // 27 _MSFL
    { "MINV",    "MINV",    "OHM-M",    "Micro Inverse Resistivity",             "0",     "40"    }, // 28 _MINV
    { "AHT10",   "AHT10",   "OHM-M",    "Array Induction 10 in Resistivity",     "0.2",   "2000"  }, // 29 _AHT10
    { "AHT20",   "AHT20",   "OHM-M",    "Array Induction 20 in Resistivity",     "0.2",   "2000"  }, // 30 _AHT20
    { "AHT30",   "AHT30",   "OHM-M",    "Array Induction 30 in Resistivity",     "0.2",   "2000"  }, // 31 _AHT30
    { "AHT60",   "AHT60",   "OHM-M",    "Array Induction 60 in Resistivity",     "0.2",   "2000"  }, // 32 _AHT60
    { "AHT90",   "AHT90",   "OHM-M",    "Array Induction 90 in Resistivity",     "0.2",   "2000"  }, // 33 _AHT90
    { "THOR",    "THOR",    "PPM",      "Thorium",                               "0",     "40"    }, // 34 _TH
    { "URAN",    "URAN",    "PPM",      "Uranium",                               "0",     "20"    }, // 35 _U
    { "POTA",    "POTA",    "%",        "Potassium",                             "0",     "5"     }, // 36 _K
    { "PHI",     "PHI",     "PU",       "Porosity",                              "-10",   "30"    }, // 37 _PHI
    { "GMCC",    "GMCC",    "GM/CC",    "Grain Density",                         "2",     "3"     }, // 38 _GMCC
    { "GRN",     "GRN",     "API",      "Gamma Ray Neutron",                     "0",     "1000"  }, // 39 _GRN
    { "NEUT",    "NEUT",    "API",      "Neutron Counts",                        "0",     "1000"  }, // 40 _NEUT
    { "PERM",    "PERM",    "MD",       "Permeability",                          "0.01",  "1000"  }, // 41 _PERM
    { "TEMP",    "TEMP",    "DEGF",     "Temperature",                           "50",    "250"   }, // 42 _TEMP
    { "LIN_1",   "LIN_1",   "UNI",      "Linear Curve 1",                        "0",     "100"   }, // 43 _LIN_1
    { "LIN_2",   "LIN_2",   "UNI",      "Linear Curve 2",                        "0",     "100"   }, // 44 _LIN_2
    { "LIN_3",   "LIN_3",   "UNI",      "Linear Curve 3",                        "0",     "100"   }, // 45 _LIN_3
    { "LIN_4",   "LIN_4",   "UNI",      "Linear Curve 4",                        "0",     "100"   }, // 46 _LIN_4
    { "LOG_1",   "LOG_1",   "UNL",      "Log Curve 1",                           "0.1",   "1000"  }, // 47 _LOG_1
    { "LOG_2",   "LOG_2",   "UNL",      "Log Curve 2",                           "0.1",   "1000"  }, // 48 _LOG_2
    { "LOG_3",   "LOG_3",   "UNL",      "Log Curve 3",                           "0.1",   "1000"  }, // 49 _LOG_3
    { "LOG_4",   "LOG_4",   "UNL",      "Log Curve 4",                           "0.1",   "1000"  }, // 50 _LOG_4
    { "RTo",     "RTo",     "",         "Rt / Ro",                               "0",     "10"    }, // 51 _RTo
    { "RWA",     "RWA",     "OHM-M",    "Apparent Water Resistivity",            "0",     "1"     }, // 52 _RWA
    { "RO",      "RO",      "OHM-M",    "Water Saturated Resistivity",           "0.2",   "2000"  }, // 53 _RO
    { "RXRT",    "RXRT",    "",         "Rxo / Rt",                              "0",     "5"     }, // 54 _RXRT
    { "MA",      "MA",      "",         "Archie Cementation Exponent",           "1",     "4"     }, // 55 _MA
    { "PHITo",   "PHITo",   "FRAC",     "Total Porosity",                        "0",     "0.3"   }, // 56 _PHITo
    { "PHIE",    "PHIE",    "FRAC",     "Effective Porosity",                    "0",     "0.3"   }, // 57 _PHIE
    { "SW",      "SW",      "FRAC",     "Water Saturation",                      "0",     "1"     }, // 58 _SW
    { "BVW",     "BVW",     "FRAC",     "Bulk Volume Water",                     "0",     "0.3"   }, // 59 _BVW
    { "ATT1",    "ATT1",    "",         "Attribute 1",                           "0",     "100"   }, // 60 _ATT1
    { "ATT2",    "ATT2",    "",         "Attribute 2",                           "0",     "100"   }, // 61 _ATT2
    { "ATT3",    "ATT3",    "",         "Attribute 3",                           "0",     "100"   }, // 62 _ATT3
    { "ATT4",    "ATT4",    "",         "Attribute 4",                           "0",     "100"   }, // 63 _ATT4
    { "ATT5",    "ATT5",    "",         "Attribute 5",                           "0",     "100"   }, // 64 _ATT5
    { "ATT6",    "ATT6",    "",         "Attribute 6",                           "0",     "100"   }, // 65 _ATT6
    { "VCAL",    "VCAL",    "FRAC",     "Calcite Volume",                        "0",     "1"     }, // 66 _VCAL
    { "VQTZ",    "VQTZ",    "FRAC",     "Quartz Volume",                         "0",     "1"     }, // 67 _VQTZ
    { "VDOL",    "VDOL",    "FRAC",     "Dolomite Volume",                       "0",     "1"     }, // 68 _VDOL
    { "VSH",     "VSH",     "FRAC",     "Shale Volume",                          "0",     "1"     }, // 69 _VSH
    { "VANH",    "VANH",    "FRAC",     "Anhydrite Volume",                      "0",     "1"     }, // 70 _VANH
    { "RHOMAA",  "RHOMAA",  "GM/CC",    "Apparent Matrix Grain Density",         "2",     "3.2"   }, // 71 _RHOMAA
    { "UMAA",    "UMAA",    "BARNS/CC", "Apparent Matrix Volumetric PE",         "2",     "17"    }, // 72 _UMAA
    { "DTMAA",   "DTMAA",   "USEC/FT",  "Apparent Matrix Transit Time",          "40",    "70"    }, // 73 _DTMAA
    { "PHIDIFF", "PHIDIFF", "PU",       "Neutron - Density Porosity",            "-10",   "10"    }, // 74 _PHIDIFF
    { "THU",     "THU",     "",         "Thorium / Uranium",                     "0",     "10"    }, // 75 _THU
    { "THK",     "THK",     "",         "Thorium / Potassium",                   "0",     "30"    }, // 76 _THK
    { "TEMPDIFF","TEMPDIFF","DEGF",     "Temperature Difference",                "-5",    "5"     }, // 77 _TEMPDIFF
    { "SGR",     "SGR",     "API",      "Spectral Gamma Ray",                    "0",     "150"   }, // 78
    { "RXO",     "RXO",     "OHM-M",    "Flushed Zone Resistivity",              "0.2",   "2000"  }, // 79
    { "BIT",     "BIT",     "IN",       "Bit Size",                              "6",     "16"    }, // 80
  };
}
