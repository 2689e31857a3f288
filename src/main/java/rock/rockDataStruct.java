package rock;

/**
 * One row of core data: one depth interval with a value for each rockStandardTools.ROCK_TOOLS row.
 * Numbers not measured hold dNULL, texts not given hold "". getData/setData and getText/setText
 * reach the fields by their ROCK_TOOLS row.
 */
public class rockDataStruct
{
  /**
   * Missing values are found with ==, so only exactly -999.25 counts as not measured. A file cell
   * holding -999.25 reads as missing.
   */
  public static final double dNULL = -999.25; // Value of a number not measured

  /**
   * rockCSVFile gives each row it reads a key of its own in place of this "0".
   */
  public String sKEY = "0"; // Key of the row

  /**
   * depthStart and depthEnd are ROCK_TOOLS rows _TOP and _BASE, read through the same
   * getData/setData as the other curves.
   */
  public double depthStart   = dNULL; // Starting Depth
  public double depthEnd     = dNULL; // Ending Depth
  public double dPCORE       = dNULL; // Core Porosity
  public double dPPLUG       = dNULL; // Plug Porosity
  public double dP800        = dNULL; // 800 PSI Porosity
  public double dPINSI       = dNULL; // Insitu Porosity
  public double dPEFF        = dNULL; // Effective Porosity
  public double dGMCC        = dNULL; // Grain Density
  public double dRHOD        = dNULL; // Dry Bulk Density
  public double dRHOW        = dNULL; // Wet Bulk Density
  public double dSOIL        = dNULL; // Oil Saturation
  public double dSW          = dNULL; // Water Saturation
  public double dKMAX        = dNULL; // Maximum Permeability
  public double dK90         = dNULL; // 90 Degree Permeability
  public double dKVRT        = dNULL; // Vertical Permeability
  public double dKPLG        = dNULL; // Plug Permeability
  public double dKKL         = dNULL; // Klinkenberg Permeability
  public double dKINSI       = dNULL; // Insitu Permeability
  public double dKKLIN       = dNULL; // Insitu Klinkenberg Permeability
  public double dKPVRT       = dNULL; // Vertical Plug Permeability
  public double dGR          = dNULL; // Core Gamma Ray
  public double dCGR         = dNULL; // Core Gamma Ray minus Uranium
  public double dTHOR        = dNULL; // Thorium
  public double dURAN        = dNULL; // Uranium
  public double dPOTA        = dNULL; // Potassium
  public double dPE          = dNULL; // Photoelectric Factor
  public double dDT          = dNULL; // Compressional Sonic
  public double dDTS         = dNULL; // Shear Sonic
  public double dTEMP        = dNULL; // Temperature
  public double dSGAS        = dNULL; // Gas Saturation
  public double dVSH         = dNULL; // Shale Volume
  public double dMEXP        = dNULL; // Archie Cementation Exponent
  public double dNEXP        = dNULL; // Archie Saturation Exponent
  public double dVQTZ        = dNULL; // Quartz Volume
  public double dVCAL        = dNULL; // Calcite Volume
  public double dVDOL        = dNULL; // Dolomite Volume
  public double dVCLY        = dNULL; // Clay Volume
  public double dLIN_1       = dNULL; // Linear Curve 1
  public double dLIN_2       = dNULL; // Linear Curve 2
  public double dLIN_3       = dNULL; // Linear Curve 3
  public double dLIN_4       = dNULL; // Linear Curve 4
  public double dLOG_1       = dNULL; // Log Curve 1
  public double dLOG_2       = dNULL; // Log Curve 2
  public double dLOG_3       = dNULL; // Log Curve 3
  public double dLOG_4       = dNULL; // Log Curve 4

  /**
   * Texts start as "" rather than null, so getText(...).length() in checkData works on any row
   * that has not been deleted.
   */
  public String sFORM        = ""; // Formation Name
  public String sLITHO       = ""; // Lithology
  public String sENV         = ""; // Depositional Environment
  public String sDESC        = ""; // Core Description
  public String sCOMM        = ""; // Comments

  public rockDataStruct() { }

  /** The number of ROCK_TOOLS row iTool; dNULL for a text row or an unknown row. */
  public double getData(int iTool)
  {
    // Starting at dNULL means text rows 45-49 and any index outside 0-44 fall through to dNULL.
    double dValue = dNULL;

    // Each case must name the field of the same ROCK_TOOLS row. A new tool needs a case here and
    // in setData, or its values are read as dNULL and dropped when set.
    switch (iTool)
    {
      case rockStandardTools._TOP: dValue = depthStart; break;
      case rockStandardTools._BASE: dValue = depthEnd; break;
      case rockStandardTools._PCORE: dValue = dPCORE; break;
      case rockStandardTools._PPLUG: dValue = dPPLUG; break;
      case rockStandardTools._P800: dValue = dP800; break;
      case rockStandardTools._PINSI: dValue = dPINSI; break;
      case rockStandardTools._PEFF: dValue = dPEFF; break;
      case rockStandardTools._GMCC: dValue = dGMCC; break;
      case rockStandardTools._RHOD: dValue = dRHOD; break;
      case rockStandardTools._RHOW: dValue = dRHOW; break;
      case rockStandardTools._SOIL: dValue = dSOIL; break;
      case rockStandardTools._SW: dValue = dSW; break;
      case rockStandardTools._KMAX: dValue = dKMAX; break;
      case rockStandardTools._K90: dValue = dK90; break;
      case rockStandardTools._KVRT: dValue = dKVRT; break;
      case rockStandardTools._KPLG: dValue = dKPLG; break;
      case rockStandardTools._KKL: dValue = dKKL; break;
      case rockStandardTools._KINSI: dValue = dKINSI; break;
      case rockStandardTools._KKLIN: dValue = dKKLIN; break;
      case rockStandardTools._KPVRT: dValue = dKPVRT; break;
      case rockStandardTools._GR: dValue = dGR; break;
      case rockStandardTools._CGR: dValue = dCGR; break;
      case rockStandardTools._THOR: dValue = dTHOR; break;
      case rockStandardTools._URAN: dValue = dURAN; break;
      case rockStandardTools._POTA: dValue = dPOTA; break;
      case rockStandardTools._PE: dValue = dPE; break;
      case rockStandardTools._DT: dValue = dDT; break;
      case rockStandardTools._DTS: dValue = dDTS; break;
      case rockStandardTools._TEMP: dValue = dTEMP; break;
      case rockStandardTools._SGAS: dValue = dSGAS; break;
      case rockStandardTools._VSH: dValue = dVSH; break;
      case rockStandardTools._MEXP: dValue = dMEXP; break;
      case rockStandardTools._NEXP: dValue = dNEXP; break;
      case rockStandardTools._VQTZ: dValue = dVQTZ; break;
      case rockStandardTools._VCAL: dValue = dVCAL; break;
      case rockStandardTools._VDOL: dValue = dVDOL; break;
      case rockStandardTools._VCLY: dValue = dVCLY; break;
      case rockStandardTools._LIN_1: dValue = dLIN_1; break;
      case rockStandardTools._LIN_2: dValue = dLIN_2; break;
      case rockStandardTools._LIN_3: dValue = dLIN_3; break;
      case rockStandardTools._LIN_4: dValue = dLIN_4; break;
      case rockStandardTools._LOG_1: dValue = dLOG_1; break;
      case rockStandardTools._LOG_2: dValue = dLOG_2; break;
      case rockStandardTools._LOG_3: dValue = dLOG_3; break;
      case rockStandardTools._LOG_4: dValue = dLOG_4; break;
    }

    return (dValue);
  }

  /** Sets the number of ROCK_TOOLS row iTool; a text row or an unknown row is left alone. */
  public void setData(int iTool, double dValue)
  {
    // With no default case, an unknown or text row is ignored rather than rejected.
    switch (iTool)
    {
      case rockStandardTools._TOP: depthStart = dValue; break;
      case rockStandardTools._BASE: depthEnd = dValue; break;
      case rockStandardTools._PCORE: dPCORE = dValue; break;
      case rockStandardTools._PPLUG: dPPLUG = dValue; break;
      case rockStandardTools._P800: dP800 = dValue; break;
      case rockStandardTools._PINSI: dPINSI = dValue; break;
      case rockStandardTools._PEFF: dPEFF = dValue; break;
      case rockStandardTools._GMCC: dGMCC = dValue; break;
      case rockStandardTools._RHOD: dRHOD = dValue; break;
      case rockStandardTools._RHOW: dRHOW = dValue; break;
      case rockStandardTools._SOIL: dSOIL = dValue; break;
      case rockStandardTools._SW: dSW = dValue; break;
      case rockStandardTools._KMAX: dKMAX = dValue; break;
      case rockStandardTools._K90: dK90 = dValue; break;
      case rockStandardTools._KVRT: dKVRT = dValue; break;
      case rockStandardTools._KPLG: dKPLG = dValue; break;
      case rockStandardTools._KKL: dKKL = dValue; break;
      case rockStandardTools._KINSI: dKINSI = dValue; break;
      case rockStandardTools._KKLIN: dKKLIN = dValue; break;
      case rockStandardTools._KPVRT: dKPVRT = dValue; break;
      case rockStandardTools._GR: dGR = dValue; break;
      case rockStandardTools._CGR: dCGR = dValue; break;
      case rockStandardTools._THOR: dTHOR = dValue; break;
      case rockStandardTools._URAN: dURAN = dValue; break;
      case rockStandardTools._POTA: dPOTA = dValue; break;
      case rockStandardTools._PE: dPE = dValue; break;
      case rockStandardTools._DT: dDT = dValue; break;
      case rockStandardTools._DTS: dDTS = dValue; break;
      case rockStandardTools._TEMP: dTEMP = dValue; break;
      case rockStandardTools._SGAS: dSGAS = dValue; break;
      case rockStandardTools._VSH: dVSH = dValue; break;
      case rockStandardTools._MEXP: dMEXP = dValue; break;
      case rockStandardTools._NEXP: dNEXP = dValue; break;
      case rockStandardTools._VQTZ: dVQTZ = dValue; break;
      case rockStandardTools._VCAL: dVCAL = dValue; break;
      case rockStandardTools._VDOL: dVDOL = dValue; break;
      case rockStandardTools._VCLY: dVCLY = dValue; break;
      case rockStandardTools._LIN_1: dLIN_1 = dValue; break;
      case rockStandardTools._LIN_2: dLIN_2 = dValue; break;
      case rockStandardTools._LIN_3: dLIN_3 = dValue; break;
      case rockStandardTools._LIN_4: dLIN_4 = dValue; break;
      case rockStandardTools._LOG_1: dLOG_1 = dValue; break;
      case rockStandardTools._LOG_2: dLOG_2 = dValue; break;
      case rockStandardTools._LOG_3: dLOG_3 = dValue; break;
      case rockStandardTools._LOG_4: dLOG_4 = dValue; break;
    }
  }

  /** The text of ROCK_TOOLS row iTool; "" for a number row or an unknown row. */
  public String getText(int iTool)
  {
    // Starting at "" means number rows and unknown indexes give an empty text, never null, until
    // delete.
    String sValue = "";

    // Only rows 45-49 carry text. Every other index gives "".
    switch (iTool)
    {
      case rockStandardTools._FORM: sValue = sFORM; break;
      case rockStandardTools._LITHO: sValue = sLITHO; break;
      case rockStandardTools._ENV: sValue = sENV; break;
      case rockStandardTools._DESC: sValue = sDESC; break;
      case rockStandardTools._COMM: sValue = sCOMM; break;
    }

    return (sValue);
  }

  /** Sets the text of ROCK_TOOLS row iTool; a number row or an unknown row is left alone. */
  public void setText(int iTool, String sValue)
  {
    // A text row that has no case here is silently left unchanged.
    switch (iTool)
    {
      case rockStandardTools._FORM: sFORM = sValue; break;
      case rockStandardTools._LITHO: sLITHO = sValue; break;
      case rockStandardTools._ENV: sENV = sValue; break;
      case rockStandardTools._DESC: sDESC = sValue; break;
      case rockStandardTools._COMM: sCOMM = sValue; break;
    }
  }

  /**
   * Only the texts are nulled and the numbers keep their values. After this, getText can return
   * null for rows 45-49.
   */
  public void delete()
  {
    sKEY = null;
    sFORM = null;
    sLITHO = null;
    sENV = null;
    sDESC = null;
    sCOMM = null;
  }
}
