package parse;

/** One fossil of the fossil parse dictionary: a symbol, one of its descriptors or a dictionary name. */
public class parseFossilStruct
{
  public String sID     = ""; // Fossil ID
  public String sPhrase = ""; // Fossil name

  public int                 iCount      = 0;    // Number of descriptors
  public parseFossilStruct[] descriptors = null; // Descriptors of the symbol

  public parseFossilStruct() { }

  /**
   * Recursive: each descriptor deletes its own descriptors first.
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
