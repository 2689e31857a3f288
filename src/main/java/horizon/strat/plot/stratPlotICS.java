package horizon.strat.plot;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;

/**
 * Draws the International (ICS) stratigraphic chart: one column each for the
 * eons, eras, systems, subsystems, series (and subseries) and stages, each
 * unit in its chart colour, with the base age of the finest units. The
 * finest units (those with no smaller unit inside them) each take one row,
 * youngest at the top; a larger unit spans the rows of the units inside it
 * and reaches across to the column of its first smaller units. A click on a
 * unit picks it and notifies "ICS Stratigraphic Unit Selected"; getData()
 * then gives the unit's key.
 */
public class stratPlotICS extends Canvas
{
  public static final String SELECTED = "ICS Stratigraphic Unit Selected";

  private static final int    TITLE = 40;   // height of the column titles
  private static final int    ROW   = 16;   // height of one row
  /**
   * Column left edges: columns 0–5 hold the ranks, 6 the base ages and 7 is the right edge of the
   * plot.
   */
  private static final int    XPOS[] = { 10, 100, 195, 290, 390, 540, 680, 760 };
  private static final String TITLES[] = { "Eon", "Era", "System", "Subsystem", "Series", "Stage", "Age (Ma)" };

  private Observable      notifier = null;
  private stratListStruct st       = null;
  private int             iCount   = 0;     // units drawn
  private stratStruct     stUnit[] = null;  // units drawn
  private Rectangle       box[]    = null;  // box of each unit
  private int             iRows    = 0;     // rows of the finest units
  private int             iSelected = -1;   // unit picked

  /**
   * @param notifier told when a unit is picked, may be null
   * @param st       the chart, may be null
   */
  public stratPlotICS(Observable notifier, stratListStruct st)
  {
    this.notifier = notifier;
    this.st       = st;

    layoutUnits();
    setBackground(Color.white);
    setPreferredSize(new Dimension(getPlotWidth(), getPlotHeight()));

    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e) { pick(e.getX(), e.getY()); }
    });
  }

  /* The column of a rank: eon 0, era 1, system 2, subsystem 3, series 4, stage 5; -1 other ranks. */
  private static int column(int iRank)
  {
    switch (iRank)
    {
      case stratStruct._EON:       return (0);
      case stratStruct._ERA:       return (1);
      case stratStruct._SYSTEM:    return (2);
      case stratStruct._SUBSYSTEM: return (3);
      case stratStruct._SERIES:
      case stratStruct._SUBSERIES: return (4);
      case stratStruct._STAGE:     return (5);
    }
    return (-1);
  }

  /* True when unit b lies within the age range of unit a. */
  private static boolean inside(stratStruct a, stratStruct b)
  {
    double eps = 1.0e-6;
    return ((b.dAgeEnd >= a.dAgeEnd - eps) && (b.dAgeStart <= a.dAgeStart + eps));
  }

  /* Places every unit of a time rank in its box. */
  private void layoutUnits()
  {
    iCount = 0;
    iRows  = 0;
    if (st == null) return;

    // Sized for every item, though only units of a time rank are kept; iCount counts the ones
    // kept.
    stUnit = new stratStruct[st.iCount];
    for (int i = 0; i < st.iCount; i++)
      if (column(st.stItem[i].iRank) > -1) stUnit[iCount++] = st.stItem[i];

    // The finest units, youngest first, each take a row
    boolean bLeaf[]  = new boolean[iCount];
    int     iRight[] = new int[iCount];
    for (int i = 0; i < iCount; i++)
    {
      int iCol = column(stUnit[i].iRank);
      // Column 6 is the age column. Only a unit with nothing finer inside it keeps iRight 6, so
      // only such boxes end at XPOS[6] and get a base age in paint.
      iRight[i] = 6;
      bLeaf[i]  = true;
      for (int j = 0; j < iCount; j++)
      {
        int jCol = column(stUnit[j].iRank);
        // Only units of a finer column count, so a subseries never makes its series (both column
        // 4) a non-leaf. The 1.0e-6 slack lets shared boundaries match despite rounding.
        if ((jCol > iCol) && inside(stUnit[i], stUnit[j]))
        {
          bLeaf[i] = false;
          if (jCol < iRight[i]) iRight[i] = jCol;
        }
      }
    }

    double dLeafTop[] = new double[iCount];
    for (int i = 0; i < iCount; i++)
      if (bLeaf[i]) dLeafTop[iRows++] = stUnit[i].dAgeEnd;
    // Ascending ages put the youngest leaf in row 0.
    java.util.Arrays.sort(dLeafTop, 0, iRows);

    box = new Rectangle[iCount];
    for (int i = 0; i < iCount; i++)
    {
      int iFirst = -1, iLast = -1;
      for (int k = 0; k < iRows; k++)
      {
        // A unit covers each row whose top age lies in [dAgeEnd, dAgeStart). E.g. with leaf tops
        // 0, 1, 2 and 5, a unit from 0 to 2 Ma takes rows 0–1: y = 40, height 32.
        if ((dLeafTop[k] >= stUnit[i].dAgeEnd - 1.0e-6) && (dLeafTop[k] < stUnit[i].dAgeStart - 1.0e-6))
        {
          if (iFirst < 0) iFirst = k;
          iLast = k;
        }
      }
      // A unit with no row gets an empty box: paint skips it and contains() never hits it.
      if (iFirst < 0) { box[i] = new Rectangle(0, 0, 0, 0); continue; }

      int iCol = column(stUnit[i].iRank);
      // E.g. a system (column 2) with series but no subsystem inside spans x = 195 to 390, width
      // 195.
      box[i] = new Rectangle(XPOS[iCol], TITLE + iFirst * ROW,
                             XPOS[iRight[i]] - XPOS[iCol], (iLast - iFirst + 1) * ROW);
    }
  }

  /* Picks the unit under the point and tells the notifier. */
  private void pick(int x, int y)
  {
    for (int i = 0; i < iCount; i++)
    {
      // The first unit in list order whose box holds the point wins.
      if (box[i].contains(x, y))
      {
        iSelected = i;
        repaint();
        if (notifier != null) notifier.notifyObservers(new String(SELECTED));
        return;
      }
    }
  }

  /**
   * Picks a unit by its key, as a click on it does, without telling anyone.
   * @param sKEY the key of the unit
   */
  public void setSelected(String sKEY)
  {
    // The last unit with the key wins, and no match clears the pick. Observers are not told.
    iSelected = -1;
    for (int i = 0; i < iCount; i++)
      if (stUnit[i].sKEY.equals(sKEY)) iSelected = i;
    repaint();
  }

  /** @return the key of the unit picked, "0" when none */
  public String getData()
  {
    if (iSelected < 0) return ("0");
    return (new String(stUnit[iSelected].sKEY));
  }

  public int getPlotWidth()  { return (XPOS[7] + 10); }

  public int getPlotHeight() { return (TITLE + iRows * ROW + 20); }

  public void close()
  {
    notifier = null;
    st       = null;
    stUnit   = null;
    box      = null;
    iCount   = 0;
  }

  /* Writes the text inside a box, cut to fit, centred when the box is tall. */
  private void drawLabel(Graphics g, String s, Rectangle r)
  {
    FontMetrics fm = g.getFontMetrics();
    String sText = s;
    // Drops the last character until the text fits with 3 pixels each side; at least one character
    // is kept.
    while ((sText.length() > 1) && (fm.stringWidth(sText) > r.width - 6))
      sText = sText.substring(0, sText.length() - 1);
    // Boxes shorter than the ascent get no text.
    if (r.height < fm.getAscent()) return;
    // Baseline that centres the text: with ascent 10 in a 16-pixel row it lies 11 pixels below the
    // top.
    int y = r.y + (r.height + fm.getAscent()) / 2 - 2;
    g.drawString(sText, r.x + 3, y);
  }

  public void paint(Graphics g)
  {
    Font fTitle = new Font("Dialog", Font.BOLD, 11);
    Font fUnit  = new Font("Dialog", Font.PLAIN, 10);

    g.setColor(Color.white);
    g.fillRect(0, 0, getPlotWidth(), getPlotHeight());

    // Column titles
    g.setFont(fTitle);
    g.setColor(Color.black);
    for (int i = 0; i < TITLES.length; i++)
      g.drawString(TITLES[i], XPOS[i] + 3, TITLE - 10);

    // Units
    g.setFont(fUnit);
    for (int i = 0; i < iCount; i++)
    {
      Rectangle r = box[i];
      if (r.height == 0) continue;
      // Each component must be 0–255, or the Color constructor throws.
      g.setColor(new Color(stUnit[i].iRed, stUnit[i].iGreen, stUnit[i].iBlue));
      g.fillRect(r.x, r.y, r.width, r.height);
      g.setColor(Color.black);
      g.drawRect(r.x, r.y, r.width, r.height);
      drawLabel(g, stUnit[i].sName, r);

      // Base age of the finest units
      if (r.x + r.width == XPOS[6])
        g.drawString("" + stUnit[i].dAgeStart, XPOS[6] + 4, r.y + r.height - 2);
    }

    // The unit picked
    if (iSelected > -1)
    {
      Graphics2D g2 = (Graphics2D) g;
      g2.setColor(Color.red);
      g2.setStroke(new BasicStroke(3));
      Rectangle r = box[iSelected];
      // Inset by 1 so the 3-pixel line sits on the box edge.
      g2.drawRect(r.x + 1, r.y + 1, r.width - 2, r.height - 2);
      g2.setStroke(new BasicStroke(1));
    }
  }
}
