/*
 * Shows the standard curves of one data type in a single-selection list and reports which one the
 * user picked. The constructor chooses the standard table and its column positions in setTools,
 * and jbInit then turns each row into a list line and shows the frame. A double-click on a row or
 * the Select button runs select(), which records the pick and posts CURVE_SELECTED on the shared
 * notifier. The observer then reads the row through getCurve or getSelectedRow. getCurve has to be
 * called before close(), because close drops the table and get then yields only empty strings.
 */
package las3.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import brine.brineStandardTools;
import calrivo.calrivoStandardTools;
import cmn.cmnLASCurveStruct;
import dst.dstStandardTools;
import horizon.bio.bioStandardTools;
import horizon.env.envStandardTools;
import horizon.regions.regionsStandardTools;
import horizon.seq.seqStandardTools;
import horizon.strat.stratStandardTools;
import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratRemarkStandardTools;
import iqstrat.iqstratShaleStandardTools;
import las.lasStandardTools;
import rock.rockImagesStandardTools;
import rock.rockStandardTools;

/**
 * las3ToolsFrame - the standard curves of one data type (las3CurvesLogPanel._LAS_TYPE ...), so
 * the user can map a curve of a LAS 3 section to one of them. Select posts
 * "LAS 3 Tools - Curve Selected" on the notifier; the panel that opened the frame then takes the
 * choice through getCurve().
 */
public class las3ToolsFrame extends JFrame implements ActionListener
{
  /**
   * select() posts this on the notifier, and observers compare the argument with this string, so
   * its text must match theirs.
   */
  public static final String CURVE_SELECTED = "LAS 3 Tools - Curve Selected";

  private Observable notifier = null;
  private int        iData    = 0;
  private boolean    bSelected = false; // Select was pressed on a picked row

  // The standard table and its KID, mnemonic, unit and description columns
  private String[][] sTools = null;
  /**
   * These column positions serve every type except Log and Core, which set their own in setTools.
   */
  private int iKID = 0, iMnem = 1, iUnit = 3, iDesc = 2;

  private JList<String> pList     = null;
  private JButton       btnSelect = new JButton();
  private JButton       btnCancel = new JButton();

  /**
   * Any exception while building is printed and swallowed, and the frame is left as far as it got.
   */
  public las3ToolsFrame(Observable notifier, int iDataType)
  {
    try
    {
      this.notifier = notifier;
      this.iData    = iDataType;
      setTools();
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void setTools()
  {
    // A data type with no case leaves sTools null, so the list is shown empty and getCurve never
    // finds a row.
    switch (iData)
    {
      case las3CurvesLogPanel._LAS_TYPE:
        sTools = lasStandardTools.LAS_TOOLS; iKID = lasStandardTools._KID; iMnem = lasStandardTools._MNEMONIC;
        iUnit = lasStandardTools._UNIT; iDesc = lasStandardTools._DESCRIPTION; break;
      case las3CurvesLogPanel._CORE_TYPE:
        // Core takes fixed column numbers instead of named constants: mnemonic 0, description 1,
        // unit 2 and KID 6.
        sTools = rockStandardTools.ROCK_TOOLS; iKID = 6; iMnem = 0; iUnit = 2; iDesc = 1; break;
      case las3CurvesLogPanel._TOPS_TYPE:   sTools = stratStandardTools.CURVES;          break;
      case las3CurvesLogPanel._PERF_TYPE:   sTools = regionsStandardTools.CURVES;        break;
      case las3CurvesLogPanel._CNTRL_TYPE:  sTools = iqstratControlStandardTools.CURVES; break;
      case las3CurvesLogPanel._SEQ_TYPE:    sTools = seqStandardTools.CURVES;            break;
      case las3CurvesLogPanel._FLOW_TYPE:   sTools = calrivoStandardTools.P_CURVES;      break;
      case las3CurvesLogPanel._GEO_TYPE:    sTools = iqstratRemarkStandardTools.CURVES;  break;
      case las3CurvesLogPanel._SHALE_TYPE:  sTools = iqstratShaleStandardTools.CURVES;   break;
      case las3CurvesLogPanel._IMAGES_TYPE: sTools = rockImagesStandardTools.CURVES;     break;
      case las3CurvesLogPanel._BRINE_TYPE:  sTools = brineStandardTools.CURVES;          break;
      case las3CurvesLogPanel._BIO_TYPE:    sTools = bioStandardTools.CURVES;            break;
      case las3CurvesLogPanel._ENV_TYPE:    sTools = envStandardTools.CURVES;            break;
      case las3CurvesLogPanel._DST_TYPE:    sTools = dstStandardTools.CURVES;            break;
    }
  }

  private String get(int iRow, int iCol)
  {
    // Returns "" when there is no table, when the row lies outside it or when the column is past
    // the row's end, so short rows show and copy as empty fields.
    if (sTools == null || iRow < 0 || iRow >= sTools.length || iCol >= sTools[iRow].length)
      return ("");
    return (sTools[iRow][iCol]);
  }

  private void jbInit() throws Exception
  {
    JPanel      pnlButtons = new JPanel();
    JScrollPane scroll     = new JScrollPane();
    int         iRows      = (sTools == null) ? 0 : sTools.length;
    String[]    sRows      = new String[iRows];

    // Each line is mnemonic, " .", unit, "  : ", description, so mnemonic M, unit U and
    // description D give "M .U  : D".
    for (int i = 0; i < iRows; i++)
      sRows[i] = get(i, iMnem) + " ." + get(i, iUnit) + "  : " + get(i, iDesc);

    pList = new JList<String>(sRows);
    pList.setFont(new Font("Monospaced", 0, 12));
    pList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    pList.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // A double-click with a row picked acts as Select. A double-click with nothing picked does
        // nothing.
        if (e.getClickCount() == 2 && pList.getSelectedIndex() > -1) select();
      }
    });

    btnSelect.setFont(new Font("Dialog", 1, 11));
    btnSelect.setText("Select");
    btnSelect.addActionListener(this);
    btnCancel.setFont(new Font("Dialog", 1, 11));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(this);

    this.setTitle("Select a Standard Curve");
    this.getContentPane().setLayout(new BorderLayout());
    pnlButtons.setBorder(BorderFactory.createEtchedBorder());
    scroll.getViewport().add(pList, null);
    this.getContentPane().add(scroll, BorderLayout.CENTER);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
    pnlButtons.add(btnSelect, null);
    pnlButtons.add(btnCancel, null);

    this.setSize(new Dimension(420, 450));
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  /** The row the user picked, or -1. */
  public int getSelectedRow()
  {
    // Reports no pick until jbInit has built the list.
    return ((pList == null) ? -1 : pList.getSelectedIndex());
  }

  /** Fills stCurve with the standard curve the user picked (unchanged when none is picked). */
  public cmnLASCurveStruct getCurve(cmnLASCurveStruct stCurve)
  {
    int iRow = getSelectedRow();

    // A null argument gets a fresh struct, so the result is never null.
    if (stCurve == null) stCurve = new cmnLASCurveStruct();
    if (iRow > -1)
    {
      stCurve.sToolKID          = new String(get(iRow, iKID));
      stCurve.sMnemonic         = new String(get(iRow, iMnem));
      stCurve.sCurveUnits       = new String(get(iRow, iUnit));
      stCurve.sCurveName        = new String(get(iRow, iDesc));
      // The name and the description both come from the description column.
      stCurve.sCurveDescription = new String(get(iRow, iDesc));
    }

    return (stCurve);
  }

  /** True once Select was pressed on a picked row of this frame: its choice is to be taken. */
  public boolean isSelected() { return (bSelected); }

  private void select()
  {
    // This is recomputed on every press, so Select with no row picked clears an earlier selection
    // and posts nothing.
    bSelected = (getSelectedRow() > -1);
    if (bSelected && notifier != null)
      notifier.notifyObservers(new String(CURVE_SELECTED));
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == btnSelect) select();
    // Cancel only closes and posts nothing, so observers are never told of it.
    if (event.getSource() == btnCancel) close();
  }

  public void close()
  {
    // Dropping the notifier stops any later select() from posting, and dropping the table makes
    // get return "" from then on.
    notifier = null;
    sTools   = null;
    dispose();
  }
}
