package plot;

/** One plot symbol: its legend text and its colour. */

public class plotSymbolStruct
{
  public String symbol = ""; // Legend text
  /**
   * Defaults to black; plotSymbol passes these straight to Color, so keep each channel between 0
   * and 255.
   */
  public int    iRed   = 0;  // Colour
  public int    iGreen = 0;
  public int    iBlue  = 0;
}
