package parse;

/** One porosity type of the porosity parse dictionary: a symbol, one of its descriptors or a dictionary name. */
public class parsePHIStruct
{
  public String sID     = ""; // Porosity type ID
  public String sPhrase = ""; // Porosity type name

  public int              iCount      = 0;    // Number of descriptors
  public parsePHIStruct[] descriptors = null; // Descriptors of the symbol

  public parsePHIStruct() { }

  /**
   * Clears this entry and each descriptor in turn, to any depth; the ID and phrase become null,
   * not empty.
   */
  public void delete()
  {
    sID     = null;
    sPhrase = null;
    for (int i = 0; descriptors != null && i < descriptors.length; i++)
      if (descriptors[i] != null) descriptors[i].delete();
    descriptors = null;
    iCount = 0;
  }
}
