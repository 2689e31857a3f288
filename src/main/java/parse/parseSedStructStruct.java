package parse;

/** One sedimentary structure of the sedimentary structure parse dictionary, or one of its descriptors. */
public class parseSedStructStruct
{
  public String sID     = ""; // Structure ID
  public String sPhrase = ""; // Phrase
  public String sAbrev  = ""; // Abbreviation
  public String sName   = ""; // Name

  public int                    iCount      = 0;    // Number of descriptors
  public parseSedStructStruct[] descriptors = null; // Descriptors of the symbol

  public parseSedStructStruct() { }

  /**
   * Clears this entry and its descriptors, to any depth; the strings become null, not empty.
   */
  public void delete()
  {
    sID     = null;
    sPhrase = null;
    sAbrev  = null;
    sName   = null;
    for (int i = 0; descriptors != null && i < descriptors.length; i++)
      if (descriptors[i] != null) descriptors[i].delete();
    descriptors = null;
    iCount = 0;
  }
}
