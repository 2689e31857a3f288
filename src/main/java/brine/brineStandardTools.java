package brine;

/**
 * The standard brine (formation water) analysis columns: one row for each column that a LAS 3 file can carry in this
 * section. The row number is the column's index in brine.brineStruct (see the row constants).
 * <p>
 * Columns: [0] KID of the tool (a LAS 3 curve of the section is mapped to this id),
 * [1] mnemonic, [2] description, [3] unit, [4] format ("F" a number, "S" text, "I" a whole number).
 */
public class brineStandardTools
{
  /**
   * Each constant is the CURVES row of that column. CURVES must stay in this order, and inserting
   * a row shifts every later constant.
   */
  public static final int _KEY    = 0; // Record Key
  public static final int _TOP    = 1; // Top Depth
  public static final int _BASE   = 2; // Base Depth
  public static final int _FORM   = 3; // Formation Sampled
  public static final int _AGE    = 4; // Geologic Age
  public static final int _FIELD  = 5; // Oil or Gas Field
  public static final int _SRC    = 6; // Source of the Analysis
  /**
   * The date is kept as text ("S" format), so nothing here parses or checks it.
   */
  public static final int _DATE   = 7; // Date Sampled
  /**
   * Specific gravity has no unit, unlike density on the next row, which is in GM/CC.
   */
  public static final int _SPGR   = 8; // Specific Gravity
  public static final int _DENS   = 9; // Density
  /**
   * Water resistivity is in OHM-M and depends on temperature, which is why the next row records
   * the temperature it was measured at.
   */
  public static final int _RW     = 10; // Water Resistivity
  public static final int _RWT    = 11; // Temperature of Water Resistivity
  public static final int _PH     = 12; // pH
  /**
   * Sample temperature is a separate reading from the resistivity temperature (row 11), though
   * both are in DEGF.
   */
  public static final int _TEMP   = 13; // Sample Temperature
  public static final int _TDS    = 14; // Total Dissolved Solids
  /**
   * Salinity is in PPM while the ion rows are in MG/L. The two differ by the water density, so
   * they are not interchangeable.
   */
  public static final int _SAL    = 15; // Salinity (NaCl Equivalent)
  public static final int _HARD   = 16; // Hardness (as CaCO3)
  public static final int _ALK    = 17; // Alkalinity (as CaCO3)
  /**
   * The cation and anion sums are in MEQ/L, not MG/L, so they cannot be compared directly with the
   * ion rows.
   */
  public static final int _CATION = 18; // Sum of Cations
  public static final int _ANION  = 19; // Sum of Anions
  public static final int _LI     = 20; // Lithium
  public static final int _NA     = 21; // Sodium
  public static final int _K      = 22; // Potassium
  public static final int _RB     = 23; // Rubidium
  public static final int _CS     = 24; // Cesium
  public static final int _NH4    = 25; // Ammonium
  public static final int _BE     = 26; // Beryllium
  public static final int _MG     = 27; // Magnesium
  public static final int _CA     = 28; // Calcium
  public static final int _SR     = 29; // Strontium
  public static final int _BA     = 30; // Barium
  /**
   * Radium is the only element row given as an activity (PCI/L) rather than in MG/L.
   */
  public static final int _RA     = 31; // Radium
  public static final int _FE2    = 32; // Iron (Ferrous)
  public static final int _FE3    = 33; // Iron (Ferric)
  /**
   * Total iron is its own column; nothing here derives it from the ferrous and ferric rows.
   */
  public static final int _FE     = 34; // Iron (Total)
  public static final int _MN     = 35; // Manganese
  public static final int _AL     = 36; // Aluminum
  public static final int _CO     = 37; // Cobalt
  public static final int _NI     = 38; // Nickel
  public static final int _CU     = 39; // Copper
  public static final int _ZN     = 40; // Zinc
  public static final int _PB     = 41; // Lead
  public static final int _CD     = 42; // Cadmium
  public static final int _CR     = 43; // Chromium
  public static final int _AG     = 44; // Silver
  public static final int _AU     = 45; // Gold
  public static final int _HG     = 46; // Mercury
  public static final int _AS     = 47; // Arsenic
  public static final int _SB     = 48; // Antimony
  public static final int _SE     = 49; // Selenium
  public static final int _TL     = 50; // Thallium
  public static final int _SN     = 51; // Tin
  public static final int _TI     = 52; // Titanium
  public static final int _V      = 53; // Vanadium
  public static final int _MO     = 54; // Molybdenum
  public static final int _W      = 55; // Tungsten
  public static final int _U      = 56; // Uranium
  public static final int _TH     = 57; // Thorium
  public static final int _B      = 58; // Boron
  public static final int _SI     = 59; // Silicon
  /**
   * Silicon (the element) and silica (SiO2) are separate columns with separate mnemonics.
   */
  public static final int _SIO2   = 60; // Silica
  public static final int _F      = 61; // Fluoride
  public static final int _CL     = 62; // Chloride
  public static final int _BR     = 63; // Bromide
  public static final int _I      = 64; // Iodide
  public static final int _OH     = 65; // Hydroxide
  public static final int _HS     = 66; // Bisulfide
  /**
   * Bisulfide, sulfide and hydrogen sulfide (row 84) are three separate columns.
   */
  public static final int _S      = 67; // Sulfide
  public static final int _SO3    = 68; // Sulfite
  public static final int _SO4    = 69; // Sulfate
  public static final int _S2O3   = 70; // Thiosulfate
  public static final int _CO3    = 71; // Carbonate
  public static final int _HCO3   = 72; // Bicarbonate
  public static final int _NO2    = 73; // Nitrite
  public static final int _NO3    = 74; // Nitrate
  public static final int _PO4    = 75; // Phosphate
  public static final int _HPO4   = 76; // Hydrogen Phosphate
  public static final int _BO3    = 77; // Borate
  public static final int _CN     = 78; // Cyanide
  public static final int _ACET   = 79; // Acetate
  public static final int _PROP   = 80; // Propionate
  public static final int _BUTY   = 81; // Butyrate
  /**
   * Formate uses the mnemonic FORMA so it does not clash with FORM, the formation sampled.
   */
  public static final int _FORMA  = 82; // Formate
  public static final int _OXAL   = 83; // Oxalate
  public static final int _H2S    = 84; // Hydrogen Sulfide
  public static final int _CO2    = 85; // Carbon Dioxide
  public static final int _O2     = 86; // Oxygen
  public static final int _CH4    = 87; // Methane
  public static final int _N2     = 88; // Nitrogen
  /**
   * The isotope rows are per mil (PERMIL) delta values and can be negative. The brineStruct field
   * for this row is dDD.
   */
  public static final int _D      = 89; // Deuterium (dD)
  public static final int _O18    = 90; // Oxygen 18 (d18O)

  /**
   * Must equal the number of CURVES rows, since the row constants run from 0 to TOTAL - 1.
   */
  public static final int TOTAL = 91; // Rows of CURVES

  /**
   * Every KID is "BRN_" plus the mnemonic. The unit column is empty for text columns and for
   * unitless numbers such as SPGR and PH.
   */
  public static final String CURVES[][] = {
  // KID                 Mnemonic  Description   Unit   Format
    { "BRN_KEY", "KEY", "Record Key", "", "S" },
    { "BRN_TOP", "TOP", "Top Depth", "FT", "F" },
    { "BRN_BASE", "BASE", "Base Depth", "FT", "F" },
    { "BRN_FORM", "FORM", "Formation Sampled", "", "S" },
    { "BRN_AGE", "AGE", "Geologic Age", "", "S" },
    { "BRN_FIELD", "FIELD", "Oil or Gas Field", "", "S" },
    { "BRN_SRC", "SRC", "Source of the Analysis", "", "S" },
    { "BRN_DATE", "DATE", "Date Sampled", "", "S" },
    { "BRN_SPGR", "SPGR", "Specific Gravity", "", "F" },
    { "BRN_DENS", "DENS", "Density", "GM/CC", "F" },
    { "BRN_RW", "RW", "Water Resistivity", "OHM-M", "F" },
    { "BRN_RWT", "RWT", "Temperature of Water Resistivity", "DEGF", "F" },
    { "BRN_PH", "PH", "pH", "", "F" },
    { "BRN_TEMP", "TEMP", "Sample Temperature", "DEGF", "F" },
    { "BRN_TDS", "TDS", "Total Dissolved Solids", "MG/L", "F" },
    { "BRN_SAL", "SAL", "Salinity (NaCl Equivalent)", "PPM", "F" },
    { "BRN_HARD", "HARD", "Hardness (as CaCO3)", "MG/L", "F" },
    { "BRN_ALK", "ALK", "Alkalinity (as CaCO3)", "MG/L", "F" },
    { "BRN_CATION", "CATION", "Sum of Cations", "MEQ/L", "F" },
    { "BRN_ANION", "ANION", "Sum of Anions", "MEQ/L", "F" },
    { "BRN_LI", "LI", "Lithium", "MG/L", "F" },
    { "BRN_NA", "NA", "Sodium", "MG/L", "F" },
    { "BRN_K", "K", "Potassium", "MG/L", "F" },
    { "BRN_RB", "RB", "Rubidium", "MG/L", "F" },
    { "BRN_CS", "CS", "Cesium", "MG/L", "F" },
    { "BRN_NH4", "NH4", "Ammonium", "MG/L", "F" },
    { "BRN_BE", "BE", "Beryllium", "MG/L", "F" },
    { "BRN_MG", "MG", "Magnesium", "MG/L", "F" },
    { "BRN_CA", "CA", "Calcium", "MG/L", "F" },
    { "BRN_SR", "SR", "Strontium", "MG/L", "F" },
    { "BRN_BA", "BA", "Barium", "MG/L", "F" },
    { "BRN_RA", "RA", "Radium", "PCI/L", "F" },
    { "BRN_FE2", "FE2", "Iron (Ferrous)", "MG/L", "F" },
    { "BRN_FE3", "FE3", "Iron (Ferric)", "MG/L", "F" },
    { "BRN_FE", "FE", "Iron (Total)", "MG/L", "F" },
    { "BRN_MN", "MN", "Manganese", "MG/L", "F" },
    { "BRN_AL", "AL", "Aluminum", "MG/L", "F" },
    { "BRN_CO", "CO", "Cobalt", "MG/L", "F" },
    { "BRN_NI", "NI", "Nickel", "MG/L", "F" },
    { "BRN_CU", "CU", "Copper", "MG/L", "F" },
    { "BRN_ZN", "ZN", "Zinc", "MG/L", "F" },
    { "BRN_PB", "PB", "Lead", "MG/L", "F" },
    { "BRN_CD", "CD", "Cadmium", "MG/L", "F" },
    { "BRN_CR", "CR", "Chromium", "MG/L", "F" },
    { "BRN_AG", "AG", "Silver", "MG/L", "F" },
    { "BRN_AU", "AU", "Gold", "MG/L", "F" },
    { "BRN_HG", "HG", "Mercury", "MG/L", "F" },
    { "BRN_AS", "AS", "Arsenic", "MG/L", "F" },
    { "BRN_SB", "SB", "Antimony", "MG/L", "F" },
    { "BRN_SE", "SE", "Selenium", "MG/L", "F" },
    { "BRN_TL", "TL", "Thallium", "MG/L", "F" },
    { "BRN_SN", "SN", "Tin", "MG/L", "F" },
    { "BRN_TI", "TI", "Titanium", "MG/L", "F" },
    { "BRN_V", "V", "Vanadium", "MG/L", "F" },
    { "BRN_MO", "MO", "Molybdenum", "MG/L", "F" },
    { "BRN_W", "W", "Tungsten", "MG/L", "F" },
    { "BRN_U", "U", "Uranium", "MG/L", "F" },
    { "BRN_TH", "TH", "Thorium", "MG/L", "F" },
    { "BRN_B", "B", "Boron", "MG/L", "F" },
    { "BRN_SI", "SI", "Silicon", "MG/L", "F" },
    { "BRN_SIO2", "SIO2", "Silica", "MG/L", "F" },
    { "BRN_F", "F", "Fluoride", "MG/L", "F" },
    { "BRN_CL", "CL", "Chloride", "MG/L", "F" },
    { "BRN_BR", "BR", "Bromide", "MG/L", "F" },
    { "BRN_I", "I", "Iodide", "MG/L", "F" },
    { "BRN_OH", "OH", "Hydroxide", "MG/L", "F" },
    { "BRN_HS", "HS", "Bisulfide", "MG/L", "F" },
    { "BRN_S", "S", "Sulfide", "MG/L", "F" },
    { "BRN_SO3", "SO3", "Sulfite", "MG/L", "F" },
    { "BRN_SO4", "SO4", "Sulfate", "MG/L", "F" },
    { "BRN_S2O3", "S2O3", "Thiosulfate", "MG/L", "F" },
    { "BRN_CO3", "CO3", "Carbonate", "MG/L", "F" },
    { "BRN_HCO3", "HCO3", "Bicarbonate", "MG/L", "F" },
    { "BRN_NO2", "NO2", "Nitrite", "MG/L", "F" },
    { "BRN_NO3", "NO3", "Nitrate", "MG/L", "F" },
    { "BRN_PO4", "PO4", "Phosphate", "MG/L", "F" },
    { "BRN_HPO4", "HPO4", "Hydrogen Phosphate", "MG/L", "F" },
    { "BRN_BO3", "BO3", "Borate", "MG/L", "F" },
    { "BRN_CN", "CN", "Cyanide", "MG/L", "F" },
    { "BRN_ACET", "ACET", "Acetate", "MG/L", "F" },
    { "BRN_PROP", "PROP", "Propionate", "MG/L", "F" },
    { "BRN_BUTY", "BUTY", "Butyrate", "MG/L", "F" },
    { "BRN_FORMA", "FORMA", "Formate", "MG/L", "F" },
    { "BRN_OXAL", "OXAL", "Oxalate", "MG/L", "F" },
    { "BRN_H2S", "H2S", "Hydrogen Sulfide", "MG/L", "F" },
    { "BRN_CO2", "CO2", "Carbon Dioxide", "MG/L", "F" },
    { "BRN_O2", "O2", "Oxygen", "MG/L", "F" },
    { "BRN_CH4", "CH4", "Methane", "MG/L", "F" },
    { "BRN_N2", "N2", "Nitrogen", "MG/L", "F" },
    { "BRN_D", "D", "Deuterium (dD)", "PERMIL", "F" },
    { "BRN_O18", "O18", "Oxygen 18 (d18O)", "PERMIL", "F" },
  };
}
