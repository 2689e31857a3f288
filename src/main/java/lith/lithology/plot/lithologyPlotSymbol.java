package lith.lithology.plot;

import java.awt.Graphics;

import lith.lithology.lithologySymbolsListStruct;
import lith.rock.plot.rockColumnPlotSymbol;
import parse.parseRockColumnSymbolsListStruct;

/**
 * Draws lithology symbols (the pattern tiles of the lithology symbol set) in square blocks; the
 * drawing itself is the rock column symbol drawing, since the two sets are one.
 */
public class lithologyPlotSymbol extends rockColumnPlotSymbol
{
  public lithologyPlotSymbol(lithologySymbolsListStruct stSymbols)
  {
    // A set that is not the rock column list gives a null list, so every mark is then drawn black.
    super((stSymbols instanceof parseRockColumnSymbolsListStruct)
            ? (parseRockColumnSymbolsListStruct) stSymbols : null);
  }

  /** Draws the first iSqSize rows of column order of the pattern sBinary at (x, y). */
  public void drawLithologySymbolMask(Graphics g, int iSqSize, int order, String[][] sBinary, int x, int y)
  {
    // order picks the tile column (0 left, 1 right); '.' cells are left undrawn.
    drawSymbolMask(g, iSqSize, order, sBinary, x, y);
  }
}
