package horizon.strat.plot;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratTracksStruct;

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

import javax.swing.JTextField;

/**
 * Draws a state's stratigraphic chart: the time units (system, subsystem,
 * series, stage) of the ICS chart beside the state's rock units (group,
 * subgroup, formation, member) on a common age axis, each unit coloured
 * from the ICS chart. setSystem limits the chart to the units of one system
 * (or subsystem, series); setScale sets the age per 100 pixels (an index of
 * iqstratTracksStruct.SCALE, in Ma). When the state's units have no ages,
 * they are listed one row each in their order. A click on a rock unit picks
 * it, writes its name and rank into the host's text fields and notifies
 * "State Stratigraphic Unit Selected"; getData() then gives the unit.
 */
public class stratPlotState extends Canvas
{
  public static final String SELECTED = "State Stratigraphic Unit Selected";

  private static final int    TITLE = 40;  // height of the column titles
  private static final int    ROW   = 18;  // height of a row when there are no ages
  /**
   * Column left edges for the eight titles; XPOS[8] is the right edge that rock units may reach.
   */
  private static final int    XPOS[] = { 10, 100, 180, 270, 350, 450, 550, 680, 800 };
  private static final String TITLES[] = { "System", "Subsystem", "Series", "Stage",
                                           "Group", "Subgroup", "Formation", "Member" };

  private Observable      notifier = null;
  private stratListStruct stICS    = null;
  private stratListStruct stStrat  = null;
  private JTextField      txtName  = null;
  private JTextField      txtRank  = null;

  private int    iSystem = stratStruct._SYSTEM; // rank of the unit the chart is limited to
  /**
   * Compared, ignoring case, against the unit's name at rank iSystem.
   */
  private String sSys    = "";                  // name of that unit, "" = all units
  private int    iScale  = 3;                   // index of iqstratTracksStruct.SCALE (Ma per 100 px)

  private boolean     bAges    = false;         // the state's units have ages
  private double      dTop     = 0.0;           // youngest age shown
  private double      dBase    = 0.0;           // oldest age shown
  private int         iHeight  = 100;
  private int         iCount   = 0;             // units drawn
  private stratStruct stUnit[] = null;
  private Rectangle   box[]    = null;
  private boolean     bRock[]  = null;          // the unit is a rock unit of the state
  private int         iSelected = -1;

  /**
   * @param notifier told when a unit is picked, may be null
   * @param stICS    the ICS chart (time units and colours), may be null
   * @param stStrat  the state's stratigraphic units, may be null
   */
  public stratPlotState(Observable notifier, stratListStruct stICS, stratListStruct stStrat)
  {
    this.notifier = notifier;
    this.stICS    = stICS;
    this.stStrat  = stStrat;

    layoutUnits();
    setBackground(Color.white);

    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e) { pick(e.getX(), e.getY()); }
    });
  }

  /* The column of a rank; -1 for ranks the chart does not show. */
  private static int column(int iRank)
  {
    switch (iRank)
    {
      case stratStruct._SYSTEM:     return (0);
      case stratStruct._SUBSYSTEM:  return (1);
      case stratStruct._SERIES:
      case stratStruct._SUBSERIES:  return (2);
      case stratStruct._STAGE:      return (3);
      case stratStruct._SUPERGROUP:
      case stratStruct._GROUP:      return (4);
      case stratStruct._SUBGROUP:   return (5);
      case stratStruct._FORMATION:  return (6);
      case stratStruct._MEMBER:
      case stratStruct._BED:        return (7);
    }
    return (-1);
  }

  /* The name of a unit at a rank: its own name at its rank, else its parent's. */
  private static String field(stratStruct st, int iRank)
  {
    // Unlike stratUtility's naming, ranks not listed give "". For such a rank, only a unit of that
    // rank itself can match a chosen name.
    if (st.iRank == iRank) return (st.sName);
    switch (iRank)
    {
      case stratStruct._ERA:       return (st.sEra);
      case stratStruct._SYSTEM:    return (st.system);
      case stratStruct._SUBSYSTEM: return (st.subSystem);
      case stratStruct._SERIES:    return (st.series);
      case stratStruct._SUBSERIES: return (st.subSeries);
      case stratStruct._STAGE:     return (st.stage);
      case stratStruct._GROUP:     return (st.sGroup);
      case stratStruct._SUBGROUP:  return (st.subGroup);
    }
    return ("");
  }

  /* True when the unit belongs to the chosen system (all units when none is chosen). */
  private boolean shown(stratStruct st)
  {
    // A null or "" name shows every unit.
    return ((sSys == null) || (sSys.length() == 0) || sSys.equalsIgnoreCase(field(st, iSystem)));
  }

  /* The ICS colour of a unit: of its own name, else of its most specific time unit. */
  private Color getColor(stratStruct st)
  {
    // Tried in this order: the unit's own name, then its time units from finest to coarsest. The
    // first name found in stICS gives the colour, else the unit's own (white by default). Relies
    // on the text fields being non-null.
    String sNames[] = { st.sName, st.stage, st.subSeries, st.series, st.subSystem, st.system, st.sEra };
    for (int k = 0; k < sNames.length; k++)
    {
      stratStruct stChart = (sNames[k].length() > 0) ? stratUtility.find(sNames[k], stICS) : null;
      if (stChart != null) return (new Color(stChart.iRed, stChart.iGreen, stChart.iBlue));
    }
    return (new Color(st.iRed, st.iGreen, st.iBlue));
  }

  /* The y of an age. */
  private int y(double dAge)
  {
    // 100 pixels per SCALE[iScale] Ma below the titles. E.g. at 10 Ma per 100 pixels, an age 25 Ma
    // below dTop lies at y = 290. The cast truncates.
    return (TITLE + (int) (100.0 * (dAge - dTop) / iqstratTracksStruct.SCALE[iScale]));
  }

  /* Places the units shown in their boxes. */
  private void layoutUnits()
  {
    // Room for every unit of both lists, the most that can be drawn.
    int iTotal = ((stStrat == null) ? 0 : stStrat.iCount) + ((stICS == null) ? 0 : stICS.iCount);

    iCount    = 0;
    // Indices change with each layout, so any pick is dropped.
    iSelected = -1;
    stUnit    = new stratStruct[iTotal];
    bRock     = new boolean[iTotal];
    box       = new Rectangle[iTotal];

    // The state's rock units; they have ages when any of them has one
    bAges = false;
    // Starts above any age so the first aged unit sets dTop.
    dTop  = Double.MAX_VALUE;
    dBase = 0.0;
    if (stStrat != null)
    {
      for (int i = 0; i < stStrat.iCount; i++)
      {
        stratStruct st = stStrat.stItem[i];
        // Keeps only rock ranks (column 4 and up). Time units of the state list and ranks with no
        // column are dropped.
        if ((column(st.iRank) < 4) || !shown(st)) continue;
        stUnit[iCount] = st;
        bRock[iCount]  = true;
        iCount++;
        // A unit has ages only when its base is older than its top. Units at 0/0 are drawn but do
        // not widen the range.
        if (st.dAgeStart > st.dAgeEnd)
        {
          bAges = true;
          dTop  = Math.min(dTop, st.dAgeEnd);
          dBase = Math.max(dBase, st.dAgeStart);
        }
      }
    }

    if (!bAges)
    {
      // Without ages, each rock unit takes one row in list order and reaches to the right edge,
      // and no ICS units are added. E.g. 10 units give a height of 40 + 180 + 20 = 240.
      for (int i = 0; i < iCount; i++)
      {
        int iCol = column(stUnit[i].iRank);
        box[i] = new Rectangle(XPOS[iCol], TITLE + i * ROW, XPOS[8] - XPOS[iCol], ROW);
      }
      iHeight = TITLE + iCount * ROW + 20;
      return;
    }

    // The ICS time units over the same ages
    if (stICS != null)
    {
      for (int i = 0; i < stICS.iCount; i++)
      {
        stratStruct st = stICS.stItem[i];
        int iCol = column(st.iRank);
        // Only the time columns 0–3 come from the ICS chart.
        if ((iCol < 0) || (iCol > 3)) continue;
        // Keeps ICS units that overlap (dTop, dBase). E.g. with 300–320 Ma shown, a unit from 290
        // to 300 Ma only touches the range and is left out.
        if ((st.dAgeStart <= dTop) || (st.dAgeEnd >= dBase)) continue;
        stUnit[iCount] = st;
        bRock[iCount]  = false;
        iCount++;
      }
    }

    for (int i = 0; i < iCount; i++)
    {
      int iCol   = column(stUnit[i].iRank);
      // Rock units may reach the right edge; time units stop at the first rock column.
      int iRight = (bRock[i]) ? 8 : 4;

      // A unit reaches across to the column of the first smaller units inside it
      for (int j = 0; j < iCount; j++)
      {
        int jCol = column(stUnit[j].iRank);
        // Only units of the same kind narrow the box, to the nearest finer column lying within its
        // ages. Unlike the ICS plot, there is no tolerance at shared boundaries.
        if ((bRock[j] == bRock[i]) && (jCol > iCol) && (jCol < iRight) &&
            (stUnit[j].dAgeEnd >= stUnit[i].dAgeEnd) && (stUnit[j].dAgeStart <= stUnit[i].dAgeStart))
          iRight = jCol;
      }

      // Clipped to the ages shown and at least 1 pixel high; a unit with no ages gets such a box
      // at dTop.
      int yTop  = y(Math.max(stUnit[i].dAgeEnd, dTop));
      int yBase = y(Math.min(stUnit[i].dAgeStart, dBase));
      box[i] = new Rectangle(XPOS[iCol], yTop, XPOS[iRight] - XPOS[iCol], Math.max(yBase - yTop, 1));
    }
    // 20 pixels below the oldest age shown.
    iHeight = y(dBase) + 20;
  }

  /* Picks the rock unit under the point, fills the host's fields and tells the notifier. */
  private void pick(int x, int yPos)
  {
    for (int i = 0; i < iCount; i++)
    {
      // Only rock units can be picked; time units only give context.
      if (bRock[i] && box[i].contains(x, yPos))
      {
        iSelected = i;
        if (txtName != null) txtName.setText(stUnit[i].sName);
        // The rank word comes from stratStruct.RANK by iRank.
        if (txtRank != null) txtRank.setText(stratStruct.RANK[stUnit[i].iRank]);
        repaint();
        if (notifier != null) notifier.notifyObservers(new String(SELECTED));
        return;
      }
    }
  }

  /** @return the unit picked, or null */
  public stratStruct getData()
  {
    if (iSelected < 0) return (null);
    return (stUnit[iSelected]);
  }

  /**
   * Limits the chart to the units of one time unit.
   * @param iSystem the rank of the time unit, e.g. stratStruct._SYSTEM
   * @param sSys    its name, "" for all units
   */
  public void setSystem(int iSystem, String sSys)
  {
    this.iSystem = iSystem;
    // null means all units.
    this.sSys    = (sSys == null) ? "" : sSys;
    layoutUnits();
    // The size changes with the layout. The constructor does not set it, so only these calls or
    // getPlotHeight give it.
    setPreferredSize(new Dimension(getPlotWidth(), getPlotHeight()));
    repaint();
  }

  /**
   * @param iScale the index of iqstratTracksStruct.SCALE: Ma per 100 pixels
   */
  public void setScale(int iScale)
  {
    // An index outside SCALE is ignored and keeps the current scale.
    if ((iScale < 0) || (iScale >= iqstratTracksStruct.SCALE.length)) return;
    this.iScale = iScale;
    layoutUnits();
    setPreferredSize(new Dimension(getPlotWidth(), getPlotHeight()));
    repaint();
  }

  /**
   * The host's fields that a pick fills.
   * @param txtName gets the name of the unit
   * @param txtRank gets the rank of the unit
   */
  public void setTextFields(JTextField txtName, JTextField txtRank)
  {
    this.txtName = txtName;
    this.txtRank = txtRank;
  }

  public int getPlotWidth()  { return (XPOS[8] + 10); }

  public int getPlotHeight() { return (iHeight); }

  public void close()
  {
    notifier = null;
    stICS    = null;
    stStrat  = null;
    stUnit   = null;
    box      = null;
    txtName  = null;
    txtRank  = null;
    iCount   = 0;
  }

  public void paint(Graphics g)
  {
    g.setColor(Color.white);
    g.fillRect(0, 0, getPlotWidth(), getPlotHeight());

    g.setFont(new Font("Dialog", Font.BOLD, 11));
    g.setColor(Color.black);
    for (int i = 0; i < TITLES.length; i++)
      g.drawString(TITLES[i], XPOS[i] + 3, TITLE - 10);

    g.setFont(new Font("Dialog", Font.PLAIN, 10));
    FontMetrics fm = g.getFontMetrics();
    for (int i = 0; i < iCount; i++)
    {
      Rectangle r = box[i];
      g.setColor(getColor(stUnit[i]));
      g.fillRect(r.x, r.y, r.width, r.height);
      g.setColor(Color.black);
      g.drawRect(r.x, r.y, r.width, r.height);

      // Same fitting as the ICS labels: 3 pixels each side, at least one character.
      String s = stUnit[i].sName;
      while ((s.length() > 1) && (fm.stringWidth(s) > r.width - 6)) s = s.substring(0, s.length() - 1);
      if (r.height >= fm.getAscent())
        g.drawString(s, r.x + 3, r.y + (r.height + fm.getAscent()) / 2 - 2);
    }

    if (iSelected > -1)
    {
      Graphics2D g2 = (Graphics2D) g;
      g2.setColor(Color.red);
      g2.setStroke(new BasicStroke(3));
      Rectangle r = box[iSelected];
      // Keeps the outline at least 1 pixel high for the thinnest boxes.
      g2.drawRect(r.x + 1, r.y + 1, r.width - 2, Math.max(r.height - 2, 1));
      g2.setStroke(new BasicStroke(1));
    }
  }
}
