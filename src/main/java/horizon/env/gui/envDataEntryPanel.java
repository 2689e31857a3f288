/*
 * Provides a Swing panel for building a list of depositional-environment records, each over a
 * depth range. The user picks a row in the environment matrix table, which the
 * Continental/Transitional/Marine radio buttons filter, or types a name into the environment
 * field. Either way, setWidgets fills the classification fields and the fourteen level buttons.
 * getData packs those fields and the current depth range into an envStruct. add() then inserts
 * that record into stList, or replaces it by key, sorts the list, refreshes the list table and
 * notifies the shared Observable. Modify loads a selected list row back into the fields and keeps
 * the panel in modify mode until the record is added or cleared.
 */
package horizon.env.gui;

import cmn.cmnString;

import horizon.env.envListStruct;
import horizon.env.envMatrixStruct;
import horizon.env.envStruct;
import horizon.env.envUtility;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import util.BrowserControl;
import util.utilBrowser;

public class envDataEntryPanel extends JPanel implements ActionListener {
  // Data Objects
  private Observable notifier = null;
  /**
   * Read only by displayLevel, which uses it to decide how to open the help page.
   */
  private iqstratStruct stStruct = null;

  // Actions
  public static final int _ADD = 0;
  /**
   * iAction decides whether add() inserts a new record or replaces the one with the same key;
   * setAction also relabels btnAdd to match.
   */
  public static final int _MODIFY = 1;
  private int iAction = _ADD;

  // Panel Layout
  public static final int _CONTI = 0;
  /**
   * These indices are also positions in TYPE, and iPanel tells pXTable which group of matrix rows
   * to show.
   */
  public static final int _TRANS = 1;
  public static final int _MARINE = 2;
  /**
   * The order must match _CONTI, _TRANS and _MARINE, because getData stores the index of the
   * matching name as iType.
   */
  public static final String[] TYPE = {"Continental","Transitional","Marine"};
  /**
   * Starts as Continental to agree with rbConti being selected in jbInit.
   */
  private int iPanel = _CONTI;

  // Pop-up
  private utilBrowser pBrowser = null;

  // Depth Range
  private double dStart = 0;
  /**
   * Set by setDepthRange or by modify(); getData may push dEnd forward so the range is never
   * empty.
   */
  private double dEnd = 0;

  // Depth Range Text Fields
  private JTextField txtStart = null;
  /**
   * Both depth fields belong to the owner and may stay null; modify() writes to them only when
   * they were supplied.
   */
  private JTextField txtEnd = null;

  // List Table
  private envTable pTable = null;
  // Matrix Table
  private envMatrixTable pXTable = null;

  // List
  private envListStruct stList = null;
  /**
   * Holds the record loaded by modify(); clear() deletes it and sets it back to null.
   */
  private envStruct stModify = null;

  // Database Key
  private String sKEY = new String("0");

  // Data Fields
  private String sEnv = new String("");
  private String sDesc = new String("");
  private String sModel = new String("");
  private String sType = new String("");
  private String sGroup = new String("");
  private String subgroup = new String("");
  /**
   * One level per environment column, in the same order as btnColors and the envStruct fields in
   * getData. Zero means off and a positive value means on. clear() resets every entry to 1, while
   * selection and toggling use 5.
   */
  private int iLevel[] = {1,1,1,1,1,1,1,1,1,1,1,1,1,1};

  // Widgets
  private JButton btnSelect = new JButton();
  private JButton btnLevel = new JButton();
  private JButton btnAdd = new JButton();
  private JButton btnClear = new JButton();
  private JButton btnModify = new JButton();
  private JButton btnRemove = new JButton();
  private JButton btnRemoveAll = new JButton();
  /**
   * Fourteen buttons, indexed exactly like iLevel; each click toggles the matching level.
   */
  private JButton[] btnColors = null;
  private JTextField txtEnv = new JTextField();
  private JTextArea txtRemarks = new JTextArea();
  private JTextField txtModel = new JTextField();
  private JTextField txtType = new JTextField();
  private JTextField txtGroup = new JTextField();
  private JTextField txtSubgroup = new JTextField();

  // Radio Buttons
  private JRadioButton rbConti = new JRadioButton();
  private JRadioButton rbTrans = new JRadioButton();
  private JRadioButton rbMarine = new JRadioButton();

  // Layout
  private TitledBorder titledBorderEntry = null;
  private CardLayout cardLayout = new CardLayout();
  private JPanel pnlData = new JPanel();

  // Constructor
  public envDataEntryPanel(Observable notifier, iqstratStruct stStruct) {
    // Errors thrown while building the widgets are printed, not rethrown, so the constructor still
    // returns a panel.
    try {
      this.notifier = notifier;
      this.stStruct = stStruct;
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  } /* Constructor */

  /**
   * Builds the layout top-down: radio buttons north; the matrix table, the Select and Level
   * buttons, the entry fields and the color buttons in the center; and the list table with its
   * buttons south. It ends with setBorders so the matrix table is loaded for the default panel.
   */
  private void jbInit() throws Exception {
    // Local Widgets
    JPanel pnlCenter = new JPanel();
    JPanel pnlRadio = new JPanel();
    JPanel pnlButtons = new JPanel();
    JPanel pnlSouthEntry = new JPanel();
    JPanel pnlColors = new JPanel();
    JPanel pnlList = new JPanel();
    JPanel pnlAddButtons = new JPanel();
    JPanel pnlModifyButtons = new JPanel();
    JPanel pnlFields = new JPanel();
    JPanel pnlEnvField = new JPanel();
    JPanel pnlRemarks = new JPanel();
    JPanel pnlModelField = new JPanel();
    JPanel pnlTypeField = new JPanel();
    JPanel pnlGroupField = new JPanel();
    JPanel pnlSubgroupField = new JPanel();
    JLabel lblEnv = new JLabel();
    JLabel lblModel = new JLabel();
    JLabel lblType = new JLabel();
    JLabel lblGroup = new JLabel();
    JLabel lblSubgroup = new JLabel();
    ButtonGroup group = new ButtonGroup();

    // Local Borders
    TitledBorder titledBorderEnv;
    TitledBorder titledBorderRemarks;
    TitledBorder titledBorderModel;
    TitledBorder titledBorderType;
    TitledBorder titledBorderGroup;
    TitledBorder titledBorderSubgroup;

    titledBorderEntry = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Data Entry Panel: ");
    titledBorderEntry.setTitleFont(new java.awt.Font("Dialog", 1, 11));
    titledBorderEnv = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Environment:");
    titledBorderEnv.setTitleFont(new java.awt.Font("Dialog", 1, 11));
    titledBorderRemarks = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Comments:");
    titledBorderRemarks.setTitleFont(new java.awt.Font("Dialog", 1, 11));
    titledBorderModel = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Model:");
    titledBorderModel.setTitleFont(new java.awt.Font("Dialog", 1, 11));
    titledBorderType = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Type of Environment:");
    titledBorderType.setTitleFont(new java.awt.Font("Dialog", 1, 11));
    titledBorderGroup = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Environment Group:");
    titledBorderGroup.setTitleFont(new java.awt.Font("Dialog", 1, 11));
    titledBorderSubgroup = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Environment Subgroup:");
    titledBorderSubgroup.setTitleFont(new java.awt.Font("Dialog", 1, 11));

    this.setLayout(new BorderLayout());

    // Center Panel
    pnlCenter.setLayout(new BorderLayout());

    // Radio Buttons Panel
    pnlRadio.setLayout(new GridLayout());
    rbConti.setFont(new java.awt.Font("Dialog", 1, 11));
    rbConti.setHorizontalAlignment(SwingConstants.CENTER);
    rbConti.setSelected(true);
    rbConti.setText("Continental");
    rbConti.addActionListener(this);
    rbTrans.setFont(new java.awt.Font("Dialog", 1, 11));
    rbTrans.setHorizontalAlignment(SwingConstants.CENTER);
    rbTrans.setText("Transitional");
    rbTrans.addActionListener(this);
    rbMarine.setFont(new java.awt.Font("Dialog", 1, 11));
    rbMarine.setHorizontalAlignment(SwingConstants.CENTER);
    rbMarine.setText("Marine");
    rbMarine.addActionListener(this);

    // Data Panel
    pnlData.setLayout(new BorderLayout());
    pnlData.setBorder(titledBorderEntry);
    // pXTable must exist before setBorders runs, since setBorders calls pXTable.setData.
    pXTable = new envMatrixTable();
    JScrollPane scrollPane = pXTable.getScrollPane();
    btnSelect.setFont(new java.awt.Font("Dialog", 1, 11));
    btnSelect.setText("Select");
    btnSelect.addActionListener(this);
    btnLevel.setFont(new java.awt.Font("Dialog", 1, 11));
    btnLevel.setText("Level & Colors");
    btnLevel.addActionListener(this);

    // South Panel
    pnlSouthEntry.setLayout(new BorderLayout());

    // Description Panels
    pnlEnvField.setLayout(new BorderLayout());
    lblEnv.setText("Environment:           ");
    lblEnv.setFont(new java.awt.Font("Monospaced", 1, 11));
    txtEnv.setText("");
    // Losing focus on this field runs focusLost, which looks the typed text up in the environment
    // matrix.
    txtEnv.addFocusListener(new envDataEntryPanelFocusAdapter(this));
    pnlRemarks.setBorder(titledBorderRemarks);
    pnlRemarks.setLayout(new BorderLayout());
    pnlRemarks.setPreferredSize(new Dimension(10,100));
    txtRemarks.setText("");
    txtRemarks.setColumns(3);
    txtRemarks.setLineWrap(true);
    txtRemarks.setWrapStyleWord(true);
    // Five rows, one for each label and field pair added further down.
    pnlFields.setLayout(new GridLayout(5,1));
    pnlModelField.setLayout(new BorderLayout());
    lblModel.setText("Sedimentary Model:     ");
    lblModel.setFont(new java.awt.Font("Monospaced", 1, 11));
    txtModel.setText("");
    pnlTypeField.setLayout(new BorderLayout());
    lblType.setText("Type of Environement:  ");
    lblType.setFont(new java.awt.Font("Monospaced", 1, 11));
    txtType.setText("");
    pnlGroupField.setLayout(new BorderLayout());
    lblGroup.setText("Environement Group:    ");
    lblGroup.setFont(new java.awt.Font("Monospaced", 1, 11));
    txtGroup.setText("");
    pnlSubgroupField.setLayout(new BorderLayout());
    lblSubgroup.setText("Environement Subgroup: ");
    lblSubgroup.setFont(new java.awt.Font("Monospaced", 1, 11));
    txtSubgroup.setText("");

    // Controls
    pnlColors.setLayout(new GridLayout());
    // The count of 14 must agree with iLevel and with the loops in setColors, setWidgets, clear
    // and actionPerformed.
    btnColors = new JButton[14];
    for (int i=0; i<14; i++) {
      btnColors[i] = new JButton();
      btnColors[i].setFont(new java.awt.Font("Dialog", 1, 10));
      // Buttons 0 to 9 are labelled with digits and 10 to 13 with A to D; B, C and D get gray
      // text.
      if (i<10) {
        btnColors[i].setText(i+"");
      } else if (i==10) {
        btnColors[i].setText("A");
      } else if (i==11) {
        btnColors[i].setText("B");
        btnColors[i].setForeground(Color.gray);
      } else if (i==12) {
        btnColors[i].setText("C");
        btnColors[i].setForeground(Color.gray);
      } else if (i==13) {
        btnColors[i].setText("D");
        btnColors[i].setForeground(Color.gray);
      }
      btnColors[i].addActionListener(this);
      pnlColors.add(btnColors[i],null);
    }
    // Called before first display so the buttons show the initial levels, all 1, as colored.
    setColors();

    // List Panel
    pnlList.setPreferredSize(new Dimension(10,250));
    pnlList.setLayout(new BorderLayout());
    pnlAddButtons.setLayout(new GridLayout());
    btnAdd.setFont(new java.awt.Font("Dialog", 1, 11));
    btnAdd.setText("Add Data to List");
    btnAdd.addActionListener(this);
    btnClear.setFont(new java.awt.Font("Dialog", 1, 11));
    btnClear.setText("Clear");
    btnClear.addActionListener(this);
    // pTable must exist before setButtons, which reads its row count.
    pTable = new envTable();
    JScrollPane scrollPaneList = pTable.getScrollPane();
    btnModify.setFont(new java.awt.Font("Dialog", 1, 11));
    btnModify.setText("Modify");
    btnModify.addActionListener(this);
    btnRemove.setFont(new java.awt.Font("Dialog", 1, 11));
    btnRemove.setText("Remove");
    btnRemove.addActionListener(this);
    btnRemoveAll.setFont(new java.awt.Font("Dialog", 1, 11));
    btnRemoveAll.setText("Remove All");
    btnRemoveAll.addActionListener(this);

    // Add Components
    // Top Panel
    add(pnlRadio,BorderLayout.NORTH);
    pnlRadio.add(rbConti,null);
    pnlRadio.add(rbTrans,null);
    pnlRadio.add(rbMarine,null);
    // The ButtonGroup makes the three radio buttons mutually exclusive.
    group.add(rbConti);
    group.add(rbTrans);
    group.add(rbMarine);
    // Center Panel
    add(pnlCenter,BorderLayout.CENTER);
    pnlCenter.add(pnlData,BorderLayout.CENTER);
    pnlData.add(scrollPane,BorderLayout.CENTER);
    pnlData.add(pnlButtons,BorderLayout.SOUTH);
    pnlButtons.add(btnSelect,null);
    pnlButtons.add(btnLevel,null);
    // Data Entry Fields
    pnlCenter.add(pnlSouthEntry,BorderLayout.SOUTH);
    pnlSouthEntry.add(pnlFields,BorderLayout.NORTH);
    pnlFields.add(pnlEnvField,null);
    pnlEnvField.add(lblEnv,BorderLayout.WEST);
    pnlEnvField.add(txtEnv,BorderLayout.CENTER);
    pnlFields.add(pnlModelField,null);
    pnlModelField.add(lblModel,BorderLayout.WEST);
    pnlModelField.add(txtModel,BorderLayout.CENTER);
    pnlFields.add(pnlTypeField,null);
    pnlTypeField.add(lblType,BorderLayout.WEST);
    pnlTypeField.add(txtType,BorderLayout.CENTER);
    pnlFields.add(pnlGroupField,null);
    pnlGroupField.add(lblGroup,BorderLayout.WEST);
    pnlGroupField.add(txtGroup,BorderLayout.CENTER);
    pnlFields.add(pnlSubgroupField,null);
    pnlSubgroupField.add(lblSubgroup,BorderLayout.WEST);
    pnlSubgroupField.add(txtSubgroup,BorderLayout.CENTER);
    pnlSouthEntry.add(pnlRemarks,BorderLayout.CENTER);
    pnlRemarks.add(txtRemarks,BorderLayout.CENTER);
    pnlSouthEntry.add(pnlColors,BorderLayout.SOUTH);
    // List Panel
    add(pnlList,BorderLayout.SOUTH);
    pnlList.add(pnlAddButtons,BorderLayout.NORTH);
    pnlAddButtons.add(btnAdd,null);
    pnlAddButtons.add(btnClear,null);
    pnlList.add(scrollPaneList,BorderLayout.CENTER);
    pnlList.add(pnlModifyButtons,BorderLayout.SOUTH);
    pnlModifyButtons.add(btnModify,null);
    pnlModifyButtons.add(btnRemove,null);
    pnlModifyButtons.add(btnRemoveAll,null);

    // Borders
    setBorders();
  } /* jbInit */

  /**
   * Builds a new envStruct from the panel's stored values. Apart from the remarks box, the text
   * fields are not read; the classification strings come from the values set by setWidgets.
   */
  public envStruct getData() {
    envStruct stTemp = new envStruct();

    // Calculate
    if (sKEY.equals("0")) sKEY = new String(cmnString.UniqueName());
    // A key of "0" marks a new record, so a unique name is made once and kept in sKEY. Repeated
    // calls before clear() therefore return the same key.
    stTemp.sKEY = new String(sKEY);
    stTemp.depthStart = dStart;
    // An end at or above the start is left alone; otherwise the end becomes start plus 0.5 and is
    // stored back. For example, start 100 and end 100 become 100 to 100.5.
    if (dEnd <= dStart) dEnd = dStart+0.5;
    stTemp.depthEnd = dEnd;
    // Truncates the thickness to two decimals. For example, 100 to 102.347 gives 234.7, which the
    // int cast turns into 234, so dBed is 2.34.
    stTemp.dBed = (int)((dEnd-dStart)*100)/100.;

    // Depositional Environments
    stTemp.icontl = iLevel[0];
    stTemp.icstl = iLevel[1];
    stTemp.ifrsh = iLevel[2];
    stTemp.ibrcksh = iLevel[3];
    stTemp.ihyper = iLevel[4];
    stTemp.ishore = iLevel[5];
    stTemp.ioff_tran = iLevel[6];
    stTemp.ioffshr = iLevel[7];
    stTemp.ishlf_m = iLevel[8];
    stTemp.ishlf_o = iLevel[9];
    stTemp.ibthyl_u = iLevel[10];
    stTemp.ibthyl_m = iLevel[11];
    stTemp.ibthyl_l = iLevel[12];
    stTemp.iabyssl = iLevel[13];
    stTemp.sDepEnv = new String(sEnv);

    // Descriptions
    sDesc = new String(txtRemarks.getText());
    stTemp.sDescrip = new String(sDesc);

    // Sedimentary Model
    stTemp.iType = -1;
    for (int i=0; i<TYPE.length; i++)
      if (sModel.equals(TYPE[i])) stTemp.iType = i;
    // Each value shifts one name down: sModel goes to sType, sType to sGroup, sGroup to sGroup2
    // and subgroup to sGroup3. setWidgets(envStruct) maps them back.
    stTemp.sType = new String(sModel);
    stTemp.sGroup = new String(sType);
    stTemp.sGroup2 = new String(sGroup);
    stTemp.sGroup3 = new String(subgroup);

    return stTemp;
  } /* getData */

  public envListStruct getList() {
    return stList;
  } /* getList */

  /**
   * Only stores the range for the next getData call and refreshes the buttons; the outer text
   * fields are not updated.
   */
  public void setDepthRange(double dStart, double dEnd) {
    this.dStart = dStart;
    this.dEnd = dEnd;
    setButtons();
  } /* setDepthRange */

  public void setStartText(JTextField txtStart) {
    this.txtStart = txtStart;
  } /* setStartText */

  public void setEndText(JTextField txtEnd) {
    this.txtEnd = txtEnd;
  } /* setEndText */

  /**
   * Replaces the list reference and reloads the list table without notifying observers; add and
   * the remove methods notify on their own.
   */
  public void setData(envListStruct stList) {
    this.stList = stList;
    pTable.setData(stList);
  } /* setData */

  /**
   * Any value other than _ADD or _MODIFY is stored but leaves the button label unchanged.
   */
  public void setAction(int iAction) {
    this.iAction = iAction;
    switch(iAction) {
      case _ADD: btnAdd.setText("Add Data to List"); break;
      case _MODIFY: btnAdd.setText("Modify Data in List"); break;
    }
    setButtons();
  } /* setAction */

  /**
   * Add stays enabled at all times, while Modify, Remove and Remove All are enabled only when the
   * list table has rows.
   */
  private void setButtons() {
    btnAdd.setEnabled(true);
    btnModify.setEnabled(false);
    btnRemove.setEnabled(false);
    btnRemoveAll.setEnabled(false);
    if (pTable.getTotalRows()>0) {
      btnModify.setEnabled(true);
      btnRemove.setEnabled(true);
      btnRemoveAll.setEnabled(true);
    }
  } /* setButtons */

  /**
   * Reloads the matrix table for iPanel and retitles its border. Because actionPerformed calls
   * this after every event, the table is reloaded even when the panel has not changed.
   */
  private void setBorders() {
    pXTable.setData(iPanel);
    switch(iPanel) {
      case _CONTI: titledBorderEntry.setTitle("Continental Environment Types"); break;
      case _TRANS: titledBorderEntry.setTitle("Transitional Environment Types"); break;
      case _MARINE: titledBorderEntry.setTitle("Marine Environment Types"); break;
    }
    pnlData.updateUI();
  } /* setBorders */

  /**
   * Each button is first reset to white and keeps that color when its level is zero or negative;
   * otherwise it takes a fixed color for its column. Columns 3 and 4 share the same color.
   */
  private void setColors() {
    for (int i = 0; i < 14; i++) {
      btnColors[i].setBackground(new Color(255,255,255));
      if (iLevel[i]>0) {
        switch(i) {
          case 0:
            btnColors[i].setBackground(new Color(160, 82, 45)); break;
          case 1:
            btnColors[i].setBackground(new Color(210, 180, 140)); break;
          case 2:
            btnColors[i].setBackground(new Color(124, 252, 0)); break;
          case 3:
            btnColors[i].setBackground(new Color(102, 205, 170)); break;
          case 4:
            btnColors[i].setBackground(new Color(102, 205, 170)); break;
          case 5:
            btnColors[i].setBackground(new Color(127, 255, 212)); break;
          case 6:
            btnColors[i].setBackground(new Color(0, 255, 255)); break;
          case 7:
            btnColors[i].setBackground(new Color(135, 206, 235)); break;
          case 8:
            btnColors[i].setBackground(new Color(0, 191, 255)); break;
          case 9:
            btnColors[i].setBackground(new Color(0, 178, 238)); break;
          case 10:
            btnColors[i].setBackground(new Color(128, 128, 255)); break;
          case 11:
            btnColors[i].setBackground(new Color(65, 128, 255)); break;
          case 12:
            btnColors[i].setBackground(new Color(0, 0, 255)); break;
          case 13:
            btnColors[i].setBackground(new Color(0, 0, 180)); break;
        }
      }
    }
  } /* setColors */

  /**
   * Applies the selected matrix row; a negative row number is ignored by setWidgets.
   */
  private void setXSelect() {
    // Xtable Widgets
    if (pXTable!=null) setWidgets(pXTable.getRow());
  } /* XSelect */

  /**
   * Columns 0 to 4 of an ENV row hold the model, type, group, subgroup and environment name. The
   * first 14 characters of column 5 mark each level: 'X' turns a level on and anything else turns
   * it off. Column 5 must be at least 14 characters long.
   */
  private void setWidgets(int iRow) {
    if (iRow>-1) {
      sModel = new String(envMatrixStruct.ENV[iRow][0]);
      sType = new String(envMatrixStruct.ENV[iRow][1]);
      sGroup = new String(envMatrixStruct.ENV[iRow][2]);
      subgroup = new String(envMatrixStruct.ENV[iRow][3]);
      sEnv = new String(envMatrixStruct.ENV[iRow][4]);
      char cTemp[] = new String(envMatrixStruct.ENV[iRow][5]).toCharArray();
      for (int col=0; col<14; col++) {
        iLevel[col] = 0;
        if (cTemp[col]=='X') iLevel[col] = 5;    // default level is 5
      }

      // Fall back to the most specific non-empty classification name
      if (sEnv.length()==0) {
        // Each later non-empty check overwrites the earlier one. With only the model and group
        // set, for example, sEnv takes the group name.
        if (sModel.length()>0) sEnv = new String(sModel);
        if (sType.length()>0) sEnv = new String(sType);
        if (sGroup.length()>0) sEnv = new String(sGroup);
        if (subgroup.length()>0) sEnv = new String(subgroup);
      }

      // Widgets
      txtEnv.setText(sEnv);
      txtModel.setText(sModel);
      txtType.setText(sType);
      txtGroup.setText(sGroup);
      txtSubgroup.setText(subgroup);
      setColors();
    }
  } /* setWidgets */

  /**
   * Loads a stored record into the fields, including its key, so a later getData call reuses that
   * key; a null record leaves everything unchanged.
   */
  private void setWidgets(envStruct stTemp) {
    // Widgets
    if (stTemp!=null) {
      sKEY = new String(stTemp.sKEY);
      iLevel[0] = stTemp.icontl;
      iLevel[1] = stTemp.icstl;
      iLevel[2] = stTemp.ifrsh;
      iLevel[3] = stTemp.ibrcksh;
      iLevel[4] = stTemp.ihyper;
      iLevel[5] = stTemp.ishore;
      iLevel[6] = stTemp.ioff_tran;
      iLevel[7] = stTemp.ioffshr;
      iLevel[8] = stTemp.ishlf_m;
      iLevel[9] = stTemp.ishlf_o;
      iLevel[10] = stTemp.ibthyl_u;
      iLevel[11] = stTemp.ibthyl_m;
      iLevel[12] = stTemp.ibthyl_l;
      iLevel[13] = stTemp.iabyssl;
      sModel = new String(stTemp.sType);
      sType = new String(stTemp.sGroup);
      sGroup = new String(stTemp.sGroup2);
      subgroup = new String(stTemp.sGroup3);
      sDesc = new String(stTemp.sDescrip);
      sEnv = new String(stTemp.sDepEnv);

      // Widgets
      txtEnv.setText(sEnv);
      txtModel.setText(sModel);
      txtType.setText(sType);
      txtGroup.setText(sGroup);
      txtSubgroup.setText(subgroup);
      txtRemarks.setText(sDesc);
      setColors();
    }
  } /* setWidgets */



  /**
   * Returns the panel to new-record state. The key goes back to "0", every level to 1 and the mode
   * to add, while the depth range and iPanel are kept.
   */
  public void clear() {
    // Variables
    sKEY = new String("0");
    sModel = new String("");
    sType = new String("");
    sGroup = new String("");
    subgroup = new String("");
    sDesc = new String("");
    sEnv = new String("");
    for (int i = 0; i < 14; i++) {
      iLevel[i] = 1;
    }

    // Widgets
    txtEnv.setText(sEnv);
    txtModel.setText(sModel);
    txtType.setText(sType);
    txtGroup.setText(sGroup);
    txtSubgroup.setText(subgroup);
    txtRemarks.setText(sDesc);
    setColors();
    setAction(_ADD);

    // envStruct
    if (stModify!=null) stModify.delete();
    stModify = null;
  } /* clear */

  /**
   * The order is getData, then insert or replace by key, sort, redisplay, notify and reset;
   * clear() after the notify wipes the fields that getData read.
   */
  private void add() {
    envStruct stTemp = getData();

    // List
    if (iAction==_MODIFY) {
      // In modify mode, the entry whose sKEY matches is replaced; that key came from
      // setWidgets(stModify).
      stList = envUtility.modify(stTemp.sKEY,stTemp,stList);
    } else {
      stList = envUtility.add(stTemp,stList);
    }
    // The list is re-sorted after every insert or replace, so table rows follow the utility's sort
    // order rather than entry order.
    stList = envUtility.bubbleSort(stList);
    setData(stList);

    // Notify
    notifier.notifyObservers(new String("Depositional Environment Changed"));

    // Clear Data Entry
    setAction(_ADD);
    clear();
  } /* add */

  /**
   * Switches to modify mode and loads the row selected in the list table. The depth range is taken
   * from that record, and the outer depth fields are updated when they were supplied.
   */
  private void modify() {
    // Data
    setAction(_MODIFY);
    stModify = envUtility.copy(pTable.getRowData());
    dStart = stModify.depthStart;
    dEnd = stModify.depthEnd;
    if (txtStart!=null) txtStart.setText(dStart+"");
    if (txtEnd!=null) txtEnd.setText(dEnd+"");
    setWidgets(stModify);
  } /* modify */

  /**
   * Removes the entry whose key matches the selected list row, redisplays the list and notifies
   * observers.
   */
  private void removeItem() {
    envStruct stTemp = envUtility.copy(pTable.getRowData());

    // List
    stList = envUtility.remove(stTemp.sKEY,stList);
    setData(stList);

    // Notify
    notifier.notifyObservers(new String("Depositional Environment Changed"));
  } /* removeItem */

  /**
   * Deletes the whole list and leaves stList null, so the next add starts a new list.
   */
  private void removeAllRows() {
    // List
    if (stList!=null) stList.delete();
    stList = null;
    setData(stList);

    // Notify
    notifier.notifyObservers(new String("Depositional Environment Changed"));
  } /* removeAllRows */

  /**
   * Opens the help page through the applet context when not standalone, and through the system
   * browser otherwise.
   */
  private void displayLevel() {
    if (!stStruct.stCMN.bStandalone) {
      pBrowser = new utilBrowser(stStruct.stCMN.appletContext,"http://www.geosurvey.example/stratigraphic/PROFILE/environment.html");
    } else  {
      BrowserControl.displayURL("http://www.geosurvey.example/stratigraphic/PROFILE/environment.html");
    }
  } /* displayLevel */

  // Close Class
  public void close() {
  } /* close */

  // Action Events
  public void actionPerformed(ActionEvent ae) {
    // Radio Buttons
    if (ae.getSource()==rbConti) iPanel = _CONTI;
    // The radio buttons only set iPanel; the matrix table is reloaded by setBorders at the end of
    // this method.
    if (ae.getSource()==rbTrans) iPanel = _TRANS;
    if (ae.getSource()==rbMarine) iPanel = _MARINE;

    // User Assign Colors
    for (int i=0; i<14; i++) {
      // Toggles a level: any positive value becomes 0, and 0 becomes 5. A negative value is left
      // as it is. For example, level 1 after clear() goes to 0 on the first click and to 5 on the
      // second.
      if (ae.getSource()==btnColors[i]) {
        if (iLevel[i] >0) {
          iLevel[i] = 0;
        } else if (iLevel[i]==0) {
          iLevel[i] = 5;  // default level is 5
        }
        setColors();
      }
    }
    if (ae.getSource()==btnSelect) setXSelect();
    if (ae.getSource()==btnLevel) displayLevel();

    // Data Entry Panel
    if (ae.getSource()==btnAdd) add();
    if (ae.getSource()==btnClear) clear();
    if (ae.getSource()==btnModify) modify();
    if (ae.getSource()==btnRemove) removeItem();
    if (ae.getSource()==btnRemoveAll) removeAllRows();

    // Buttons
    setButtons();
    // Runs after every event, so the buttons and the matrix table are refreshed whatever the
    // source was.
    setBorders();
  } /* actionPerformed */

  // Focus
  protected void focusLost(FocusEvent fe) {
    // Find Text
    int bFound = 0;
    // Compares the typed text, ignoring case, against all six columns of every ENV row, and only
    // the first match is applied. When nothing matches, the typed text stays in the box but sEnv
    // keeps its earlier value.
    if (fe.getSource()==txtEnv) {
      for (int iRow=0; iRow<envMatrixStruct.ENV.length; iRow++) {
        for (int iCol=0; iCol<6; iCol++) {
          if (bFound==0 && txtEnv.getText().toLowerCase().equals(envMatrixStruct.ENV[iRow][iCol].toLowerCase())) {
            setWidgets(iRow);
            bFound = 1;
          }
        }
      }
    }
  }

}
