package horizon.seq;

/**
 * One sequence stratigraphy interval of a well: its depth range and its
 * sequence type (a row of seqTypesStruct.NAME).
 */
public class seqStruct
{
  public String sKEY       = "0"; // Unique key of the record
  public double depthStart = 0.0; // Top of the interval
  public double depthEnd   = 0.0; // Base of the interval
  public String sequence   = "";  // Name of the type, seqTypesStruct.NAME[i][0]
  public String abbrev     = "";  // Abbreviation, seqTypesStruct.NAME[i][1]
  public String sMnemonic  = "";  // Mnemonic, seqTypesStruct.NAME[i][2]

  /**
   * Sets the strings to null. seqUtility.copy and the key lookups read them, so a deleted interval
   * must not go back into a list.
   */
  public void delete()
  {
    sKEY      = null;
    sequence  = null;
    abbrev    = null;
    sMnemonic = null;
  }
}
