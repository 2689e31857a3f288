package mask;

/**
 * The mask symbol set read by mask.io.ReadMaskSymbolsXMLFile: colour tables, groups,
 * mask symbols (stItem), modifier symbols and keywords.
 */
public class maskSymbolsListStruct
{
  public maskColorsStruct    stBackground = null; // Background colours by name
  public maskColorsStruct    stForeground = null; // Foreground colours by symbol character
  public maskGroupsStruct    stGroups     = null; // Groups

  public int                 iCount       = 0;    // Number of mask symbols
  public maskSymbolsStruct[] stItem       = null; // Mask symbols

  public int                 iModifiers   = 0;    // Number of modifier symbols
  public maskSymbolsStruct[] stModifiers  = null; // Modifier symbols

  public int                 iKeywords    = 0;    // Number of keywords
  public String[]            sKeywords    = null; // Keywords

  public maskSymbolsListStruct() { }

  /**
   * Deletes the tables, every symbol and every modifier, then nulls the arrays and zeroes all
   * counts.
   */
  public void delete()
  {
    if (stBackground != null) stBackground.delete();
    if (stForeground != null) stForeground.delete();
    if (stGroups != null) stGroups.delete();
    stBackground = null;
    stForeground = null;
    stGroups     = null;
    // Runs to the array length, not iCount, so slots past the count are deleted too.
    for (int i = 0; stItem != null && i < stItem.length; i++)
      if (stItem[i] != null) stItem[i].delete();
    for (int i = 0; stModifiers != null && i < stModifiers.length; i++)
      if (stModifiers[i] != null) stModifiers[i].delete();
    stItem      = null;
    stModifiers = null;
    sKeywords   = null;
    iCount      = 0;
    iModifiers  = 0;
    iKeywords   = 0;
  }
}
