package horizon.strat.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The tops editor: edits the list of formation tops of a well. The user
 * types the top and base depths (checked when a field loses focus), picks a
 * stratigraphic unit on the ICS chart or on the state's chart (or types its
 * name and rank), and adds it to the list; a top of the list can be loaded
 * to be modified, removed, or the list emptied. The well's tops are shown
 * in a stratTable. The program is notified "Tops Data Changed" after each
 * change to the list; getList() then gives it.
 */
public class stratDataEntryPanel extends JPanel implements ActionListener
{
  /**
   * Sent as the notify argument after every change to the list; the observer then calls getList().
   */
  public static final String CHANGED = "Tops Data Changed";
  /**
   * Given only to new tops; a modified top keeps the source it had.
   */
  public static final String SOURCE  = "Tops Editor";   // source of the tops entered here

  // Actions
  public static final int _ADD    = 0;
  public static final int _MODIFY = 1;

  private Observable    notifier = null;  // the program's notifier
  private iqstratStruct stStruct = null;  // the ICS chart and the state's units
  /**
   * Both charts report a pick through this notifier, with their own SELECTED string as the
   * argument, which chartPicked uses to tell them apart.
   */
  private stratDataEntryPanelObservable pNotifier = null; // notifier of the charts opened here

  private int             iAction  = _ADD;
  private stratListStruct stList   = null;  // the well's tops
  private stratStruct     stUnit   = null;  // the unit picked on a chart
  private stratStruct     stModify = null;  // the top being modified
  /**
   * Depths of the next top. They change only in focusLost and setDepthRange; getData reads these,
   * not the field text.
   */
  private double          dStart   = 0.0;
  private double          dEnd     = 0.0;

  private stratPlotICSFrame  pICS       = null;
  private JFrame             frameState = null;
  private stratPlotStatePanel pState    = null;
  private stratTable         pTable     = null;

  // Widgets
  private JTextField txtStart  = new JTextField("0.0");
  private JTextField txtEnd    = new JTextField("0.0");
  private JTextField txtName   = new JTextField();
  private JTextField txtRank   = new JTextField();
  private JLabel     lblPlace  = new JLabel(" ");
  private JButton    btnICS    = new JButton("ICS Chart");
  private JButton    btnState  = new JButton("State Chart");
  private JButton    btnAdd    = new JButton("Add Top to List");
  private JButton    btnClear  = new JButton("Clear");
  private JButton    btnModify = new JButton("Modify");
  private JButton    btnRemove = new JButton("Remove");
  private JButton    btnRemoveAll = new JButton("Remove All");

  /**
   * @param notifier the program's notifier (it sets changed itself)
   * @param stStruct the program's data: stICS, the ICS chart; stState, the state's units
   */
  public stratDataEntryPanel(Observable notifier, iqstratStruct stStruct)
  {
    // Errors while building the panel are printed, not thrown.
    try
    {
      this.notifier = notifier;
      this.stStruct = stStruct;
      pNotifier = new stratDataEntryPanelObservable();
      pNotifier.addObserver(new Observer()
      {
        public void update(Observable obj, Object arg) { chartPicked(String.valueOf(arg)); }
      });
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    Font    font      = new Font("Dialog", 1, 11);
    JPanel  pnlNorth  = new JPanel(new BorderLayout());
    JPanel  pnlDepth  = new JPanel(new GridLayout(1, 4, 4, 0));
    JPanel  pnlUnit   = new JPanel(new BorderLayout());
    JPanel  pnlFields = new JPanel(new GridLayout(2, 2, 4, 2));
    JPanel  pnlCharts = new JPanel();
    JPanel  pnlAdd    = new JPanel();
    JPanel  pnlList   = new JPanel(new BorderLayout());
    JPanel  pnlListButtons = new JPanel();

    this.setLayout(new BorderLayout());

    // Depth range
    pnlDepth.setBorder(BorderFactory.createTitledBorder("Depth Range:"));
    pnlDepth.add(new JLabel("Top:", JLabel.RIGHT));
    pnlDepth.add(txtStart);
    pnlDepth.add(new JLabel("Base:", JLabel.RIGHT));
    pnlDepth.add(txtEnd);
    // Typed depths reach dStart and dEnd only when a field loses focus.
    txtStart.addFocusListener(new stratDataEntryPanelFocusAdapter(this));
    txtEnd.addFocusListener(new stratDataEntryPanelFocusAdapter(this));

    // Stratigraphic unit
    pnlUnit.setBorder(BorderFactory.createTitledBorder("Stratigraphic Unit:"));
    pnlFields.add(new JLabel("Name:"));
    pnlFields.add(txtName);
    pnlFields.add(new JLabel("Rank (SYSTEM, GROUP, FORMATION...):"));
    pnlFields.add(txtRank);
    lblPlace.setFont(new Font("Dialog", 0, 11));
    btnICS.setFont(font);
    btnState.setFont(font);
    btnICS.addActionListener(this);
    btnState.addActionListener(this);
    pnlCharts.add(new JLabel("Pick the unit on the"));
    pnlCharts.add(btnICS);
    pnlCharts.add(btnState);
    pnlUnit.add(pnlFields, BorderLayout.NORTH);
    pnlUnit.add(lblPlace, BorderLayout.CENTER);
    pnlUnit.add(pnlCharts, BorderLayout.SOUTH);

    btnAdd.setFont(font);
    btnClear.setFont(font);
    btnAdd.addActionListener(this);
    btnClear.addActionListener(this);
    pnlAdd.add(btnAdd);
    pnlAdd.add(btnClear);

    pnlNorth.add(pnlDepth, BorderLayout.NORTH);
    pnlNorth.add(pnlUnit, BorderLayout.CENTER);
    pnlNorth.add(pnlAdd, BorderLayout.SOUTH);

    // The well's tops
    pTable = new stratTable();
    pTable.setFilter(stratTable._ALL_DATA);
    btnModify.setFont(font);
    btnRemove.setFont(font);
    btnRemoveAll.setFont(font);
    btnModify.addActionListener(this);
    btnRemove.addActionListener(this);
    btnRemoveAll.addActionListener(this);
    pnlListButtons.add(btnModify);
    pnlListButtons.add(btnRemove);
    pnlListButtons.add(btnRemoveAll);
    pnlList.setBorder(BorderFactory.createTitledBorder("Tops of the Well:"));
    pnlList.add(pTable.getScrollPane(), BorderLayout.CENTER);
    pnlList.add(pnlListButtons, BorderLayout.SOUTH);

    this.add(pnlNorth, BorderLayout.NORTH);
    this.add(pnlList, BorderLayout.CENTER);

    setButtons();
  }

  /* Enables the buttons that have something to act on. */
  private void setButtons()
  {
    // Modify and the removes need rows in the table and are off while a top is being modified, so
    // the list cannot change under the top being edited.
    boolean bRows = (pTable.getTotalRows() > 0) && (iAction == _ADD);
    btnModify.setEnabled(bRows);
    btnRemove.setEnabled(bRows);
    btnRemoveAll.setEnabled(bRows);
    // A chart button is on only when its data is loaded; showICS and showState read that data
    // without a check.
    btnICS.setEnabled((stStruct != null) && (stStruct.stICS != null));
    btnState.setEnabled((stStruct != null) && (stStruct.stState != null));
    // The same button adds or modifies; its label shows which one add() will do.
    btnAdd.setText((iAction == _ADD) ? "Add Top to List" : "Modify Top in List");
  }

  /* Shows where a unit sits in the chart. */
  private void showPlace(stratStruct st)
  {
    String sPlace = "";
    // Ranks from eon down to formation. Each must be non-null, since length() is called on it.
    String s[] = { st.sEon, st.sEra, st.system, st.subSystem, st.series, st.subSeries,
                   st.stage, st.sGroup, st.subGroup, st.sFormation };
    for (int i = 0; i < s.length; i++)
      if (s[i].length() > 0) sPlace = sPlace + ((sPlace.length() > 0) ? " / " : "") + s[i];
    lblPlace.setText(" " + sPlace);
  }

  /* A unit was picked on the ICS chart or the state's chart. */
  private void chartPicked(String sArg)
  {
    stratStruct st = null;

    // The ICS frame gives only a key. The unit is looked up in stICS, and the last match wins.
    if (sArg.equals(horizon.strat.plot.stratPlotICS.SELECTED) && (pICS != null))
    {
      String sKEY = pICS.getData();
      if ((stStruct != null) && (stStruct.stICS != null))
        for (int i = 0; i < stStruct.stICS.iCount; i++)
          if (stStruct.stICS.stItem[i].sKEY.equals(sKEY)) st = stStruct.stICS.stItem[i];
    }
    if (sArg.equals(horizon.strat.plot.stratPlotState.SELECTED) && (pState != null))
      st = pState.getData();

    if (st != null)
    {
      // A copy, so later edits do not reach the chart's data.
      stUnit = stratUtility.copy(st);
      txtName.setText(stUnit.sName);
      // iRank indexes RANK, so it must be in range.
      txtRank.setText(stratStruct.RANK[stUnit.iRank]);
      showPlace(stUnit);
    }
  }

  /**
   * The top on the screen: the unit picked (with its place in the chart)
   * under the name and rank typed, over the depth range.
   * @return the top
   */
  public stratStruct getData()
  {
    // Starts from a copy of the picked unit so its place in the chart carries over.
    stratStruct st = (stUnit != null) ? stratUtility.copy(stUnit) : new stratStruct();
    String      sName = txtName.getText().trim();

    // Compared without case, so a change of letter case alone keeps the picked unit.
    if ((stUnit != null) && !sName.equalsIgnoreCase(stUnit.sName))
      st = new stratStruct(); // a unit typed over the one picked

    // A modified top keeps its key and source so stratUtility.modify can find it by key. A new top
    // gets a fresh unique key.
    if ((iAction == _MODIFY) && (stModify != null))
    {
      st.sKEY   = new String(stModify.sKEY);
      st.source = new String(stModify.source);
    }
    else
    {
      st.sKEY   = cmnString.UniqueName();
      st.source = SOURCE;
    }
    // sKID always follows sKEY for tops entered here.
    st.sKID       = new String(st.sKEY);
    st.sName      = sName;
    // The rank comes from the text field, so a typed rank overrides the picked unit's rank.
    st.iRank      = stratUtility.getRank(txtRank.getText());
    st.iLevel     = 0;
    st.depthStart = dStart;
    st.depthEnd   = dEnd;

    // The unit is named in the column of its own rank too
    switch (st.iRank)
    {
      // Only the column of the unit's own rank is set. A rank with no case leaves every column as
      // it was.
      case stratStruct._EON:       st.sEon       = sName; break;
      case stratStruct._ERA:       st.sEra       = sName; break;
      case stratStruct._SYSTEM:    st.system     = sName; break;
      case stratStruct._SERIES:    st.series     = sName; break;
      case stratStruct._SUBSYSTEM: st.subSystem  = sName; break;
      case stratStruct._SUBSERIES: st.subSeries  = sName; break;
      case stratStruct._STAGE:     st.stage      = sName; break;
      case stratStruct._GROUP:     st.sGroup     = sName; break;
      case stratStruct._SUBGROUP:  st.subGroup   = sName; break;
      case stratStruct._FORMATION: st.sFormation = sName; break;
    }

    return (st);
  }

  /** @return the well's tops */
  public stratListStruct getList() { return (stList); }

  /**
   * Shows the well's tops.
   * @param st the tops, may be null
   */
  public void setData(stratListStruct st)
  {
    // stList becomes the list that stratUtility.bubbleSort returns; the table shows it and getList
    // gives it.
    stList = stratUtility.bubbleSort(st);
    pTable.repopulateList(stList);
    setButtons();
  }

  /**
   * Sets the depth range of the next top.
   * @param dStart the top depth
   * @param dEnd   the base depth
   */
  public void setDepthRange(double dStart, double dEnd)
  {
    this.dStart = dStart;
    this.dEnd   = dEnd;
    // The fields show the same values, so a later focus loss reads back the same depths.
    txtStart.setText("" + dStart);
    txtEnd.setText("" + dEnd);
  }

  /** @param iAction _ADD or _MODIFY */
  public void setAction(int iAction)
  {
    this.iAction = iAction;
    setButtons();
  }

  /** Empties the screen and goes back to adding tops. */
  public void clear()
  {
    stUnit   = null;
    stModify = null;
    txtName.setText("");
    txtRank.setText("");
    lblPlace.setText(" ");
    // setAction also refreshes the buttons. The depth range is kept for the next top.
    setAction(_ADD);
  }

  /* Adds the top on the screen, or replaces the top being modified. */
  private void add()
  {
    stratStruct st = getData();

    // A top needs a name; otherwise the list is left unchanged and nobody is notified.
    if (st.sName.length() == 0)
    {
      JOptionPane.showMessageDialog(this, "Pick a stratigraphic unit or type its name",
                                    "ERROR", JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Modify finds the top by the key getData kept from stModify.
    if (iAction == _MODIFY) stList = stratUtility.modify(st.sKEY, st, stList);
    else                    stList = stratUtility.add(st, stList);

    // The table is refreshed and modify mode left before observers are told, so getList gives the
    // final list.
    setData(stList);
    clear();
    if (notifier != null) notifier.notifyObservers(new String(CHANGED));
  }

  /* Loads the top selected in the table to be modified. */
  private void modify()
  {
    if (pTable.getRow() < 0) return;  // no row selected
    stratStruct st = pTable.getRowData();

    // Copied twice: stModify keeps the key and source, stUnit the chart place that getData starts
    // from.
    stModify = stratUtility.copy(st);
    stUnit   = stratUtility.copy(st);
    // Also sets dStart and dEnd, so an unedited range is kept.
    setDepthRange(st.depthStart, st.depthEnd);
    txtName.setText(st.sName);
    txtRank.setText(stratStruct.RANK[st.iRank]);
    showPlace(st);
    setAction(_MODIFY);
  }

  /* Removes the top selected in the table. */
  private void removeItem()
  {
    if (pTable.getRow() < 0) return;  // no row selected
    stratStruct st = pTable.getRowData();

    // The result is null once the last top is removed; setData and getList then hand on null.
    stList = stratUtility.remove(st.sKEY, stList);
    setData(stList);
    if (notifier != null) notifier.notifyObservers(new String(CHANGED));
  }

  /* Removes all the tops. */
  private void removeAllRows()
  {
    // delete is called on the old list before it is dropped; observers then get a null list from
    // getList.
    if (stList != null) stList.delete();
    stList = null;
    setData(stList);
    if (notifier != null) notifier.notifyObservers(new String(CHANGED));
  }

  /** Opens the ICS chart to pick a unit on. */
  public void showICS()
  {
    // One ICS chart at a time: a new one replaces the old.
    if (pICS != null) pICS.close();
    pICS = new stratPlotICSFrame(pNotifier, 0, 0, 0, 0, stStruct.stICS);
  }

  /** Opens the state's chart to pick a unit on. */
  public void showState()
  {
    // One state window at a time; pState is replaced with the new panel.
    if (frameState != null) frameState.dispose();
    frameState = new JFrame("State Stratigraphic Chart");
    pState = new stratPlotStatePanel(frameState, pNotifier, stStruct.stICS, stStruct.stState);
    pState.setTextFields(txtName, txtRank);
    frameState.getContentPane().add(pState, BorderLayout.CENTER);
    frameState.getContentPane().add(stateControls(), BorderLayout.NORTH);
    frameState.setSize(840, 700);
    frameState.addWindowListener(new WindowAdapter()
    {
      // Closing disposes the window, but frameState and pState keep their references until the
      // next showState or close().
      public void windowClosing(WindowEvent e) { frameState.dispose(); }
    });
    frameState.setVisible(true);
  }

  /* The state chart's choice of system and of scale (Ma per 100 pixels). */
  private JPanel stateControls()
  {
    java.util.Vector<String> vSystems = new java.util.Vector<String>();
    vSystems.add("All");
    // Each system is listed once, in first-seen order, after "All" at index 0. Empty systems are
    // left out.
    for (int i = 0; i < stStruct.stState.iCount; i++)
    {
      String sSys = stStruct.stState.stItem[i].system;
      if ((sSys.length() > 0) && !vSystems.contains(sSys)) vSystems.add(sSys);
    }
    String sScales[] = new String[iqstrat.iqstratTracksStruct.SCALE.length];
    for (int i = 0; i < sScales.length; i++)
      sScales[i] = iqstrat.iqstratTracksStruct.SCALE[i] + " Ma";

    javax.swing.JComboBox<String> cbSystem = new javax.swing.JComboBox<String>(vSystems);
    javax.swing.JComboBox<String> cbScale  = new javax.swing.JComboBox<String>(sScales);
    cbScale.setSelectedIndex(3);
    // Index 0, "All", is passed as an empty system.
    cbSystem.addActionListener(e -> pState.setSystem(stratStruct._SYSTEM,
        (cbSystem.getSelectedIndex() > 0) ? (String) cbSystem.getSelectedItem() : ""));
    cbScale.addActionListener(e -> pState.setScale(cbScale.getSelectedIndex()));

    JPanel panel = new JPanel();
    panel.add(new JLabel("System:"));
    panel.add(cbSystem);
    panel.add(new JLabel("   Scale (per 100 pixels):"));
    panel.add(cbScale);
    return (panel);
  }

  /** @return the ICS chart window opened here, or null */
  public stratPlotICSFrame getICSFrame() { return (pICS); }

  /** Closes the charts opened here. */
  public void close()
  {
    if (pICS != null) pICS.close();
    pICS = null;
    if (pState != null) pState.close();
    pState = null;
    if (frameState != null) frameState.dispose();
    frameState = null;
    // The program is no longer notified after close.
    notifier = null;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Separate ifs, each for one source; the buttons are refreshed after every action.
    if (e.getSource() == btnICS)       showICS();
    if (e.getSource() == btnState)     showState();
    if (e.getSource() == btnAdd)       add();
    if (e.getSource() == btnClear)     clear();
    if (e.getSource() == btnModify)    modify();
    if (e.getSource() == btnRemove)    removeItem();
    if (e.getSource() == btnRemoveAll) removeAllRows();
    setButtons();
  }

  /** Checks a depth field when it loses focus and takes its value. */
  protected void focusLost(FocusEvent e)
  {
    JTextField txt = (JTextField) e.getSource();

    // A bad value is reported and the old depth kept.
    if (!cmnString.isNumeric(txt.getText()))
    {
      JOptionPane.showMessageDialog(this, "Depth is a Numeric Field", "ERROR", JOptionPane.ERROR_MESSAGE);
      return;
    }
    // Only the two depth fields set a depth.
    if (txt == txtStart) dStart = cmnString.stringToDouble(txt.getText());
    if (txt == txtEnd)   dEnd   = cmnString.stringToDouble(txt.getText());
  }
}
