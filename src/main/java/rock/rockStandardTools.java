package rock;

/**
 * The standard core (rock) data tools: one row per column of core data that the program knows.
 * The row number is the tool's index everywhere: in rockDataStruct.getData/setData, in the
 * rockMapCSVFrame column map and in the rockPlotLimitsUtility limits table.
 * <p>
 * Columns: [0] mnemonic, [1] description, [2] unit, [3] format ("F" a number, "S" text),
 * [4] default plot minimum, [5] default plot maximum, [6] KID of the tool (the LAS 3 core
 * section maps its curves to this id).
 * <p>
 * Rows 0-44 are the curves with plot limits (12-19 and 41-44 are plotted on a log scale);
 * rows 45-49 are text columns that are only read.
 */
public class rockStandardTools
{
  /**
   * Each constant must equal the position of its row in ROCK_TOOLS. The same index is used by the
   * rockDataStruct switches, the CSV column map and the limits table, so inserting a row shifts
   * every later index in all of them.
   */
  public static final int _TOP   = 0;  // Starting Depth
  public static final int _BASE  = 1;  // Ending Depth
  public static final int _PCORE = 2;  // Core Porosity
  public static final int _PPLUG = 3;  // Plug Porosity
  public static final int _P800  = 4;  // 800 PSI Porosity
  public static final int _PINSI = 5;  // Insitu Porosity
  public static final int _PEFF  = 6;  // Effective Porosity
  public static final int _GMCC  = 7;  // Grain Density
  public static final int _RHOD  = 8;  // Dry Bulk Density
  public static final int _RHOW  = 9;  // Wet Bulk Density
  public static final int _SOIL  = 10; // Oil Saturation
  public static final int _SW    = 11; // Water Saturation
  /**
   * Rows 12-19 form one limits group led by _KMAX and share the 0.01..1000 default range.
   */
  public static final int _KMAX  = 12; // Maximum Permeability
  public static final int _K90   = 13; // 90 Degree Permeability
  public static final int _KVRT  = 14; // Vertical Permeability
  public static final int _KPLG  = 15; // Plug Permeability
  public static final int _KKL   = 16; // Klinkenberg Permeability
  public static final int _KINSI = 17; // Insitu Permeability
  public static final int _KKLIN = 18; // Insitu Klinkenberg Permeability
  public static final int _KPVRT = 19; // Vertical Plug Permeability
  public static final int _GR    = 20; // Core Gamma Ray
  public static final int _CGR   = 21; // Core Gamma Ray minus Uranium
  public static final int _THOR  = 22; // Thorium
  public static final int _URAN  = 23; // Uranium
  public static final int _POTA  = 24; // Potassium
  public static final int _PE    = 25; // Photoelectric Factor
  public static final int _DT    = 26; // Compressional Sonic
  public static final int _DTS   = 27; // Shear Sonic
  public static final int _TEMP  = 28; // Temperature
  public static final int _SGAS  = 29; // Gas Saturation
  public static final int _VSH   = 30; // Shale Volume
  public static final int _MEXP  = 31; // Archie Cementation Exponent
  public static final int _NEXP  = 32; // Archie Saturation Exponent
  public static final int _VQTZ  = 33; // Quartz Volume
  public static final int _VCAL  = 34; // Calcite Volume
  public static final int _VDOL  = 35; // Dolomite Volume
  public static final int _VCLY  = 36; // Clay Volume
  /**
   * The LIN rows take their plot limits from the data's own minimum and maximum when data is
   * present.
   */
  public static final int _LIN_1 = 37; // Linear Curve 1
  public static final int _LIN_2 = 38; // Linear Curve 2
  public static final int _LIN_3 = 39; // Linear Curve 3
  public static final int _LIN_4 = 40; // Linear Curve 4
  /**
   * The LOG rows form one group led by _LOG_1. With data present, their limits are widened to
   * whole powers of ten.
   */
  public static final int _LOG_1 = 41; // Log Curve 1
  public static final int _LOG_2 = 42; // Log Curve 2
  public static final int _LOG_3 = 43; // Log Curve 3
  public static final int _LOG_4 = 44; // Log Curve 4
  /**
   * The text rows come after all number rows, so limits-table rows 0-44 line up with ROCK_TOOLS
   * rows directly.
   */
  public static final int _FORM  = 45; // Formation Name
  public static final int _LITHO = 46; // Lithology
  public static final int _ENV   = 47; // Depositional Environment
  public static final int _DESC  = 48; // Core Description
  public static final int _COMM  = 49; // Comments

  /**
   * Must equal ROCK_TOOLS.length. rockCSVFile bounds its column map by it.
   */
  public static final int TOTAL       = 50; // Rows of ROCK_TOOLS
  /**
   * Rows below this index are numbers. rockPlotLimitsUtility.ROWS takes its size from it.
   */
  public static final int TOTAL_DATA  = 45; // Rows with plot limits (numbers)

  /**
   * Column 3 decides how rockCSVFile reads a cell: "S" is kept as trimmed text, and anything else
   * is parsed as a number. Columns 4 and 5 are parsed by cmnString.stringToDouble in
   * rockPlotLimitsUtility.initialize, and TOP and BASE stay 0..0 until data supplies a range. Row
   * order must match the constants above.
   */
  public static final String ROCK_TOOLS[][] = {
  // Mnemonic  Description                        Unit       Fmt  Min     Max     KID
    { "TOP",   "Starting Depth",                  "FT",      "F", "0.0",  "0.0",  "RCK_TOP"   },
    { "BASE",  "Ending Depth",                    "FT",      "F", "0.0",  "0.0",  "RCK_BASE"  },
    { "PCORE", "Core Porosity",                   "PU",      "F", "0.0",  "30.0", "RCK_PCORE" },
    { "PPLUG", "Plug Porosity",                   "PU",      "F", "0.0",  "30.0", "RCK_PPLUG" },
    { "P800",  "800 PSI Porosity",                "PU",      "F", "0.0",  "30.0", "RCK_P800"  },
    { "PINSI", "Insitu Porosity",                 "PU",      "F", "0.0",  "30.0", "RCK_PINSI" },
    { "PEFF",  "Effective Porosity",              "PU",      "F", "0.0",  "30.0", "RCK_PEFF"  },
    { "GMCC",  "Grain Density",                   "GM/CC",   "F", "2.0",  "3.0",  "RCK_GMCC"  },
    { "RHOD",  "Dry Bulk Density",                "GM/CC",   "F", "2.0",  "3.0",  "RCK_RHOD"  },
    { "RHOW",  "Wet Bulk Density",                "GM/CC",   "F", "2.0",  "3.0",  "RCK_RHOW"  },
    { "SOIL",  "Oil Saturation",                  "FRAC",    "F", "0.0",  "1.0",  "RCK_SOIL"  },
    { "SW",    "Water Saturation",                "FRAC",    "F", "0.0",  "1.0",  "RCK_SW"    },
    { "KMAX",  "Maximum Permeability",            "MD",      "F", "0.01", "1000.0", "RCK_KMAX"  },
    { "K90",   "90 Degree Permeability",          "MD",      "F", "0.01", "1000.0", "RCK_K90"   },
    { "KVRT",  "Vertical Permeability",           "MD",      "F", "0.01", "1000.0", "RCK_KVRT"  },
    { "KPLG",  "Plug Permeability",               "MD",      "F", "0.01", "1000.0", "RCK_KPLG"  },
    { "KKL",   "Klinkenberg Permeability",        "MD",      "F", "0.01", "1000.0", "RCK_KKL"   },
    { "KINSI", "Insitu Permeability",             "MD",      "F", "0.01", "1000.0", "RCK_KINSI" },
    { "KKLIN", "Insitu Klinkenberg Permeability", "MD",      "F", "0.01", "1000.0", "RCK_KKLIN" },
    { "KPVRT", "Vertical Plug Permeability",      "MD",      "F", "0.01", "1000.0", "RCK_KPVRT" },
    { "GR",    "Core Gamma Ray",                  "API",     "F", "0.0",  "150.0", "RCK_GR"    },
    { "CGR",   "Core Gamma Ray minus Uranium",    "API",     "F", "0.0",  "150.0", "RCK_CGR"   },
    { "THOR",  "Thorium",                         "PPM",     "F", "0.0",  "40.0", "RCK_THOR"  },
    { "URAN",  "Uranium",                         "PPM",     "F", "0.0",  "20.0", "RCK_URAN"  },
    { "POTA",  "Potassium",                       "%",       "F", "0.0",  "5.0",  "RCK_POTA"  },
    { "PE",    "Photoelectric Factor",            "BARNS/E", "F", "0.0",  "10.0", "RCK_PE"    },
    { "DT",    "Compressional Sonic",             "USEC/FT", "F", "40.0", "140.0", "RCK_DT"    },
    { "DTS",   "Shear Sonic",                     "USEC/FT", "F", "80.0", "240.0", "RCK_DTS"   },
    { "TEMP",  "Temperature",                     "DEGF",    "F", "50.0", "250.0", "RCK_TEMP"  },
    { "SGAS",  "Gas Saturation",                  "FRAC",    "F", "0.0",  "1.0",  "RCK_SGAS"  },
    { "VSH",   "Shale Volume",                    "FRAC",    "F", "0.0",  "1.0",  "RCK_VSH"   },
    { "MEXP",  "Archie Cementation Exponent",     "",        "F", "1.0",  "4.0",  "RCK_MEXP"  },
    { "NEXP",  "Archie Saturation Exponent",      "",        "F", "1.0",  "4.0",  "RCK_NEXP"  },
    { "VQTZ",  "Quartz Volume",                   "FRAC",    "F", "0.0",  "1.0",  "RCK_VQTZ"  },
    { "VCAL",  "Calcite Volume",                  "FRAC",    "F", "0.0",  "1.0",  "RCK_VCAL"  },
    { "VDOL",  "Dolomite Volume",                 "FRAC",    "F", "0.0",  "1.0",  "RCK_VDOL"  },
    { "VCLY",  "Clay Volume",                     "FRAC",    "F", "0.0",  "1.0",  "RCK_VCLY"  },
    { "LIN_1", "Linear Curve 1",                  "UNI",     "F", "0.0",  "1.0",  "RCK_LIN_1" },
    { "LIN_2", "Linear Curve 2",                  "UNI",     "F", "0.0",  "1.0",  "RCK_LIN_2" },
    { "LIN_3", "Linear Curve 3",                  "UNI",     "F", "0.0",  "1.0",  "RCK_LIN_3" },
    { "LIN_4", "Linear Curve 4",                  "UNI",     "F", "0.0",  "1.0",  "RCK_LIN_4" },
    { "LOG_1", "Log Curve 1",                     "UNL",     "F", "0.1",  "1000.0", "RCK_LOG_1" },
    { "LOG_2", "Log Curve 2",                     "UNL",     "F", "0.1",  "1000.0", "RCK_LOG_2" },
    { "LOG_3", "Log Curve 3",                     "UNL",     "F", "0.1",  "1000.0", "RCK_LOG_3" },
    { "LOG_4", "Log Curve 4",                     "UNL",     "F", "0.1",  "1000.0", "RCK_LOG_4" },
    { "FORM",  "Formation Name",                  "",        "S", "",     "",     "RCK_FORM"  },
    { "LITHO", "Lithology",                       "",        "S", "",     "",     "RCK_LITHO" },
    { "ENV",   "Depositional Environment",        "",        "S", "",     "",     "RCK_ENV"   },
    { "DESC",  "Core Description",                "",        "S", "",     "",     "RCK_DESC"  },
    { "COMM",  "Comments",                        "",        "S", "",     "",     "RCK_COMM"  },
  };
}
