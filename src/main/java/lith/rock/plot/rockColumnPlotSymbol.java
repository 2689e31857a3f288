package lith.rock.plot;

import java.awt.Color;
import java.awt.Graphics;

import parse.parseRockColumnSymbolsListStruct;

/**
 * Draws the pattern tiles of the rock column symbol set: a block in the rock colour, then the
 * marks of one column of the tile's rows, one pixel a character. '.' is no mark; any other
 * character is drawn in its colour from the set's foreground table (black when not listed).
 */
public class rockColumnPlotSymbol
{
  private parseRockColumnSymbolsListStruct stSymbols = null;

  public rockColumnPlotSymbol(parseRockColumnSymbolsListStruct stSymbols)
  {
    this.stSymbols = stSymbols;
  }

  public void close()
  {
    stSymbols = null;
  }

  /** getOrder - the tile column to draw (0 left, 1 right): alternates tile by tile for a brick-like pattern */
  public int getOrder(int iTileCount)
  {
    // Example: tiles 0, 1 and 2 use columns 0, 1 and 0.
    return (iTileCount % 2);
  }

  /** drawBlock - fill a width x height block at (x, y) in the colour r, gr, b */
  public void drawBlock(Graphics g, int r, int gr, int b, int x, int y, int width, int height)
  {
    g.setColor(new Color(r, gr, b));
    g.fillRect(x, y, width, height);
  }

  /** drawSymbolMask - draw the marks of the first iRows rows of column iOrder of symbol at (x, y) */
  public void drawSymbolMask(Graphics g, int iRows, int iOrder, String[][] symbol, int x, int y)
  {
    // With no colour, '.' cells are left untouched, so the block drawn before shows through.
    drawSymbolMask(g, iRows, iOrder, null, symbol, x, y);
  }

  /**
   * drawSymbolMask - draw a secondary rock's tile over a block: its '.' cells in the colour
   * iRGB, its marks in their foreground colours.
   */
  public void drawSymbolMask(Graphics g, int iRows, int iOrder, int[] iRGB, String[][] symbol, int x, int y)
  {
    if (symbol == null) return;
    // An iRows larger than the tile is cut to the tile's own row count.
    for (int i = 0; i < iRows && i < symbol.length; i++)
    {
      // iOrder must be 0 or 1. Each row string is one pixel row, one pixel per character, so the
      // tile width is the string length.
      String sRow = symbol[i][iOrder];
      if (sRow == null) continue;
      for (int j = 0; j < sRow.length(); j++)
      {
        char c = sRow.charAt(j);
        if (c == '.')
        {
          // A primary rock's '.' cells are skipped; a secondary rock's are painted so they cover
          // the block beneath.
          if (iRGB == null) continue;
          g.setColor(new Color(iRGB[0], iRGB[1], iRGB[2]));
        }
        else
          g.setColor(getColor(c));
        g.fillRect(x + j, y + i, 1, 1);
      }
    }
  }

  // foreground colour of a pattern character
  private Color getColor(char c)
  {
    // The first foreground entry with that character wins. A missing table, or an unlisted
    // character, draws black.
    if (stSymbols != null && stSymbols.stForeground != null && stSymbols.stForeground.colors != null)
    {
      for (int i = 0; i < stSymbols.stForeground.iColors; i++)
        if (stSymbols.stForeground.colors[i] == c)
          return (new Color(stSymbols.stForeground.iRGB[i][0],
                            stSymbols.stForeground.iRGB[i][1],
                            stSymbols.stForeground.iRGB[i][2]));
    }
    return (Color.black);
  }
}
