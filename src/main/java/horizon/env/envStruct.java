package horizon.env;

/**
 * One depositional environment interval of a well: its depth range, the 14
 * environment levels (0 = off, above 0 = on, in the order continental,
 * coastal, fresh water, brackish, hypersaline, shoreface, offshore
 * transition, offshore, middle shelf, outer shelf, upper, middle and lower
 * bathyal, abyssal) and its place in the classification matrix
 * (envMatrixStruct.ENV columns 0-3 in sType, sGroup, sGroup2, sGroup3).
 */
public class envStruct
{
  /**
   * Depths and thickness start at 0.0, not at a null value like bioStratStruct.dNULL, so an
   * interval never filled in reads as lying at depth 0.
   */
  public String sKEY       = "0"; // Unique key of the record
  public double depthStart = 0.0; // Top of the interval
  public double depthEnd   = 0.0; // Base of the interval
  public double dBed       = 0.0; // Thickness of the interval

  // Environment levels
  public int icontl    = 0; // Continental
  public int icstl     = 0; // Coastal
  public int ifrsh     = 0; // Fresh water
  public int ibrcksh   = 0; // Brackish
  public int ihyper    = 0; // Hypersaline
  public int ishore    = 0; // Shoreface
  public int ioff_tran = 0; // Offshore transition
  public int ioffshr   = 0; // Offshore
  public int ishlf_m   = 0; // Middle shelf
  public int ishlf_o   = 0; // Outer shelf
  public int ibthyl_u  = 0; // Upper bathyal
  public int ibthyl_m  = 0; // Middle bathyal
  public int ibthyl_l  = 0; // Lower bathyal
  public int iabyssl   = 0; // Abyssal

  public String sDepEnv  = ""; // Depositional environment
  public String sDescrip = ""; // Description

  public int    iType    = -1; // Model, index of envDataEntryPanel.TYPE, -1 = none
  public String sType    = ""; // Sedimentary model (Continental, Transitional, Marine)
  public String sGroup   = ""; // Type of environment
  public String sGroup2  = ""; // Environment group
  public String sGroup3  = ""; // Environment subgroup

  /**
   * Only the texts are set to null. envUtility.copy passes each of them to new String, so copying
   * a deleted record throws NullPointerException.
   */
  public void delete()
  {
    sKEY     = null;
    sDepEnv  = null;
    sDescrip = null;
    sType    = null;
    sGroup   = null;
    sGroup2  = null;
    sGroup3  = null;
  }
}
