package plot;

import java.awt.Color;
import java.awt.Graphics;

/** Draws the marker of a plot symbol: a 6-pixel dot in the symbol's colour, centred on x, y. */

public class plotSymbol
{
  public void drawSymbol(Graphics g, plotSymbolStruct st, int x, int y)
  {
    if (st == null) return;
    // Each channel must lie between 0 and 255, or the Color constructor throws.
    g.setColor(new Color(st.iRed, st.iGreen, st.iBlue));
    g.fillOval(x - 3, y - 3, 6, 6);
  }

  public void close()
  {
  }
}
