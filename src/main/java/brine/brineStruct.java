package brine;

/**
 * One brine (formation water) analysis: a value for each brineStandardTools.CURVES row.
 * Numbers not given hold dNULL, texts not given hold "".
 */
public class brineStruct
{
  /**
   * -999.25 is the usual LAS null value. Unset numbers hold exactly this literal, so comparing
   * with == against dNULL finds them.
   */
  public static final double dNULL = -999.25; // Value of a number not given

  /**
   * Fields follow the brineStandardTools.CURVES row order. The comment on each field gives that
   * row's description and unit.
   */
  public String sKEY           = ""; // Record Key
  /**
   * depthStart holds the Top Depth row and depthEnd the Base Depth row, both in feet.
   */
  public double depthStart     = dNULL; // Top Depth (FT)
  public double depthEnd       = dNULL; // Base Depth (FT)
  public String sFormation     = ""; // Formation Sampled
  public String sAge           = ""; // Geologic Age
  public String sField         = ""; // Oil or Gas Field
  public String source         = ""; // Source of the Analysis
  public String sDate          = ""; // Date Sampled
  /**
   * Numbers start at dNULL rather than 0.0, so a measured zero can still be told apart from a
   * missing value.
   */
  public double dSPGR          = dNULL; // Specific Gravity
  public double dDENS          = dNULL; // Density (GM/CC)
  public double dRW            = dNULL; // Water Resistivity (OHM-M)
  public double dRWT           = dNULL; // Temperature of Water Resistivity (DEGF)
  public double dPH            = dNULL; // pH
  public double dTEMP          = dNULL; // Sample Temperature (DEGF)
  public double dTDS           = dNULL; // Total Dissolved Solids (MG/L)
  public double dSAL           = dNULL; // Salinity (NaCl Equivalent) (PPM)
  public double dHARD          = dNULL; // Hardness (as CaCO3) (MG/L)
  public double dALK           = dNULL; // Alkalinity (as CaCO3) (MG/L)
  /**
   * These sums are in MEQ/L, so they are not the totals of the MG/L fields below.
   */
  public double dCATION        = dNULL; // Sum of Cations (MEQ/L)
  public double dANION         = dNULL; // Sum of Anions (MEQ/L)
  public double dLI            = dNULL; // Lithium (MG/L)
  public double dNA            = dNULL; // Sodium (MG/L)
  public double dK             = dNULL; // Potassium (MG/L)
  public double dRB            = dNULL; // Rubidium (MG/L)
  public double dCS            = dNULL; // Cesium (MG/L)
  public double dNH4           = dNULL; // Ammonium (MG/L)
  public double dBE            = dNULL; // Beryllium (MG/L)
  public double dMG            = dNULL; // Magnesium (MG/L)
  public double dCA            = dNULL; // Calcium (MG/L)
  public double dSR            = dNULL; // Strontium (MG/L)
  public double dBA            = dNULL; // Barium (MG/L)
  public double dRA            = dNULL; // Radium (PCI/L)
  public double dFE2           = dNULL; // Iron (Ferrous) (MG/L)
  public double dFE3           = dNULL; // Iron (Ferric) (MG/L)
  public double dFE            = dNULL; // Iron (Total) (MG/L)
  public double dMN            = dNULL; // Manganese (MG/L)
  public double dAL            = dNULL; // Aluminum (MG/L)
  public double dCO            = dNULL; // Cobalt (MG/L)
  public double dNI            = dNULL; // Nickel (MG/L)
  public double dCU            = dNULL; // Copper (MG/L)
  public double dZN            = dNULL; // Zinc (MG/L)
  public double dPB            = dNULL; // Lead (MG/L)
  public double dCD            = dNULL; // Cadmium (MG/L)
  public double dCR            = dNULL; // Chromium (MG/L)
  public double dAG            = dNULL; // Silver (MG/L)
  public double dAU            = dNULL; // Gold (MG/L)
  public double dHG            = dNULL; // Mercury (MG/L)
  public double dAS            = dNULL; // Arsenic (MG/L)
  public double dSB            = dNULL; // Antimony (MG/L)
  public double dSE            = dNULL; // Selenium (MG/L)
  public double dTL            = dNULL; // Thallium (MG/L)
  public double dSN            = dNULL; // Tin (MG/L)
  public double dTI            = dNULL; // Titanium (MG/L)
  public double dV             = dNULL; // Vanadium (MG/L)
  public double dMO            = dNULL; // Molybdenum (MG/L)
  public double dW             = dNULL; // Tungsten (MG/L)
  public double dU             = dNULL; // Uranium (MG/L)
  public double dTH            = dNULL; // Thorium (MG/L)
  public double dB             = dNULL; // Boron (MG/L)
  public double dSI            = dNULL; // Silicon (MG/L)
  public double dSIO2          = dNULL; // Silica (MG/L)
  public double dF             = dNULL; // Fluoride (MG/L)
  public double dCL            = dNULL; // Chloride (MG/L)
  public double dBR            = dNULL; // Bromide (MG/L)
  public double dI             = dNULL; // Iodide (MG/L)
  public double dOH            = dNULL; // Hydroxide (MG/L)
  public double dHS            = dNULL; // Bisulfide (MG/L)
  public double dS             = dNULL; // Sulfide (MG/L)
  public double dSO3           = dNULL; // Sulfite (MG/L)
  public double dSO4           = dNULL; // Sulfate (MG/L)
  public double dS2O3          = dNULL; // Thiosulfate (MG/L)
  public double dCO3           = dNULL; // Carbonate (MG/L)
  public double dHCO3          = dNULL; // Bicarbonate (MG/L)
  public double dNO2           = dNULL; // Nitrite (MG/L)
  public double dNO3           = dNULL; // Nitrate (MG/L)
  public double dPO4           = dNULL; // Phosphate (MG/L)
  public double dHPO4          = dNULL; // Hydrogen Phosphate (MG/L)
  public double dBO3           = dNULL; // Borate (MG/L)
  public double dCN            = dNULL; // Cyanide (MG/L)
  public double dACET          = dNULL; // Acetate (MG/L)
  public double dPROP          = dNULL; // Propionate (MG/L)
  public double dBUTY          = dNULL; // Butyrate (MG/L)
  public double dFORMA         = dNULL; // Formate (MG/L)
  public double dOXAL          = dNULL; // Oxalate (MG/L)
  public double dH2S           = dNULL; // Hydrogen Sulfide (MG/L)
  public double dCO2           = dNULL; // Carbon Dioxide (MG/L)
  public double dO2            = dNULL; // Oxygen (MG/L)
  public double dCH4           = dNULL; // Methane (MG/L)
  public double dN2            = dNULL; // Nitrogen (MG/L)
  /**
   * Holds the Deuterium row (mnemonic D), although the field is named dDD.
   */
  public double dDD            = dNULL; // Deuterium (dD) (PERMIL)
  public double dO18           = dNULL; // Oxygen 18 (d18O) (PERMIL)

  /**
   * A new analysis has every number at dNULL and every text at "".
   */
  public brineStruct() { }

  /**
   * Only the text fields change, and they become null rather than "". The numbers keep their
   * values, so code that reads this object afterwards must allow for null texts.
   */
  public void delete()
  {
    sKEY = null;
    sFormation = null;
    sAge = null;
    sField = null;
    source = null;
    sDate = null;
  }
}
