package lith.texture;

/** One depth slice of a lithology texture column: its lithology symbol and colour. */
public class textureStruct
{
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;
  public int    iSymbol    = -1;                 // lithology symbol number, -1 = none
  /**
   * computeLASPlotTexture stores the rock's own array here rather than a copy, so changing it
   * changes the symbol set.
   */
  public int    iRGB[]     = { 255, 255, 255 };  // colour of the lithology
}
