/*
 * Shows an eight-row panel of minimum and maximum limits, one row each for Depth, Rt, Vsh, PHIt,
 * GR, RHOmaa, DTmaa and Umaa, and uses those limits to accept or reject rows of a pfDataStruct.
 * setData fills the limits from the data, the text fields and reset buttons edit them, and filter
 * reads them. Two tables share the same row and column indexes: dValue holds the live limits and
 * dOrig holds the values a row's reset button restores. A field edit is committed when the field
 * loses focus, through pfDataFilterByPanelFocusAdapter. Numeric edits and resets send a notice to
 * the Observable given at construction.
 */
package pf.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import math.mathLAS;

import pf.pfDataStruct;

/**
 * Registered as the ActionListener of every button in both button arrays, but only the reset
 * buttons have handling code.
 */
public class pfDataFilterByPanel extends JPanel implements ActionListener {
    /* Panel Modes */
  public static final int _NEW = 0;
  /**
   * setData treats only _NEW specially: it also sets the depth limits, while _MODIFY, _IGNORE or
   * any other value leave depth as it is.
   */
  public static final int _MODIFY = 1;
  public static final int _IGNORE = 2;

// Members
    private Observable notifier = null;

    private pfDataStruct stPf = null;

    /**
     * Missing-value marker passed to the curve min/max scan; the constructor replaces this default
     * with the caller's value.
     */
    private double dNull = -999.25;

    /* Imported Data */
  private static final int _DEPTH = 0;
  /**
   * Row indexes into dValue, dOrig, sMnemonic, COLORS and every widget array; filter indexes
   * dValue with pfDataStruct's type constants instead, so both sets must keep the same numbers in
   * the same order.
   */
  private static final int _RT = 1;
  private static final int _VSH = 2;
  private static final int _PHIT = 3;
    
  private static final int _GR = 4;
  private static final int _RHOMAA = 5;
  private static final int _TMAA = 6;
  private static final int _UMAA = 7;
  
  /**
   * The layout has nine grid rows and nine jpTxt panels: this count plus one header row.
   */
  private static final int _ROWS = 8;

  /* Min Max */
  public static final int _MINIMUM = 0;
  /**
   * Column indexes for the second dimension of dValue, dOrig and txt.
   */
  public static final int _MAXIMUM = 1;
  private static final int _COLUMNS = 2;

    /**
     * Row labels, also used to name the curve in the error message for a non-numeric entry.
     */
    private String[] sMnemonic = {    "Depth",
                                      "Rt",
                                      "Vsh",
                                      "PHIt",
                                      
                                      "GR",
                                      "RHOmaa",
                                      "DTmaa",
                                      "Umaa"    };
  
    /**
     * Live limits read by filter and getDepth, indexed [row][column]. The Rt, Vsh and PHIt rows
     * keep these defaults until the user edits them, because setData never assigns them.
     */
    private double[][] dValue = {     {0.0,     2000.0},
                                      {0.1,     1000.0},
                                      {0.0,     1.0},
                                      {0.0,     1.0},
                                      
                                      {0.0,     150.0},
                                      {2.5,     3.2},
                                      {35.0,    65.0},
                                      {2.0,     15.0}     };
  
    /**
     * Values a row's reset button copies back into dValue; jbInit also uses them as the first text
     * of each field.
     */
    private double[][] dOrig = {      {0.0,     2000.0},
                                      {0.1,     1000.0},
                                      {0.0,     1.0},
                                      {0.0,     1.0},
            
                                      {0.0,     150.0},
                                      {2.5,     3.2},
                                      {35.0,    65.0},
                                      {2.0,     15.0}     };

  final private static Color cDEPTH = new Color(165,42,42);
  final private static Color cOHM = new Color(255,165,0);

  final private static Color cVSH = new Color(150,150,200);
    
  final private static Color cPHI = new Color(0,255,255);
  final private static Color cGR = new Color(255,0,0);
  final private static Color cRHOMAA = new Color(0,255,0);
  final private static Color cDTMAA = new Color(34,139,34);
  final private static Color cUMAA = new Color(173,255,47);
  /**
   * Row colours in row-index order. A reset button always shows its row colour, and a marker
   * button takes it while an edited value differs from dOrig.
   */
  final private static Color COLORS[] = { cDEPTH, cOHM, cVSH, cPHI, cGR,  cRHOMAA, cDTMAA, cUMAA };
  
    // Visual Objects
  private JLabel[] lbl = null;
  /**
   * Fields indexed [row][column], mirroring dValue; null until jbInit runs.
   */
  private JTextField[][] txt = null;

  /**
   * btn holds the per-row reset buttons and btnX the narrow marker buttons that show a row has
   * been edited.
   */
  private JButton[] btn = null;
  private JButton[] btnX = null;

    /* Constructor */
    public pfDataFilterByPanel(Observable observe, pfDataStruct stNew, double dNullNew) {
        // setData runs before jbInit, so txt and btnX are still null and setData skips its widget
        // updates. Any exception is only printed, which can leave the panel partly built.
        try {

            notifier = observe;
            dNull = dNullNew;

            // Set Data
            setData(stNew, _NEW);

            // Draw GUI
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        JPanel jpFilter = new JPanel();
        JPanel jpMain = new JPanel();
        JPanel[] jpTxt = null;
        JPanel[] jpCurve = null;
        JPanel jpHdrTxt = new JPanel();
        JPanel jpVal = new JPanel();

        JLabel jlbl = new JLabel();
        JLabel jlblCurve = new JLabel();
        JLabel jlblMin = new JLabel();
        JLabel jlblMax = new JLabel();
        JLabel jlblDismiss = new JLabel();

        TitledBorder border1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Filter Data By:");
        border1.setTitleFont(new java.awt.Font("Dialog", 1, 13));

            /// Layout
        setLayout(new BorderLayout());

        jpFilter.setLayout(new BorderLayout());
        // One header row followed by one row per curve.
        jpMain.setLayout(new GridLayout(9,1));
        jpMain.setBorder(border1);
      
        // Header
        jpHdrTxt.setLayout(new BorderLayout());
        // The header columns line up with the label, minimum and maximum cells of each curve row
        // below.
        jpVal.setLayout(new GridLayout());
        
        jlbl.setText("   ");
        jlbl.setFont(new java.awt.Font("Dialog", 1, 12));
        jlblCurve.setText(" Mnem ");
        jlblCurve.setFont(new java.awt.Font("Dialog", 1, 12));
        jlblMin.setText("Minimum");
        jlblMin.setFont(new java.awt.Font("Dialog", 1, 12));
        jlblMax.setText("Maximum");
        jlblMax.setFont(new java.awt.Font("Dialog", 1, 12));
        jlblDismiss.setText(" Reset");
        jlblDismiss.setFont(new java.awt.Font("Dialog", 1, 12));
        jpHdrTxt.add(jpVal, BorderLayout.CENTER);
          jpVal.add(jlblCurve, null);
          jpVal.add(jlblMin, null);
          jpVal.add(jlblMax, null);
        jpHdrTxt.add(jlbl, BorderLayout.WEST);
        jpHdrTxt.add(jlblDismiss, BorderLayout.EAST);

        // Items
        jpTxt = new JPanel[9];
        jpCurve = new JPanel[_ROWS];
        lbl = new JLabel[_ROWS];
        txt = new JTextField[_ROWS][_COLUMNS];
        btn = new JButton[_ROWS];
        btnX = new JButton[_ROWS];

        jpTxt[0] = new JPanel();
        jpTxt[0].setLayout(new BorderLayout());
        jpMain.add(jpTxt[0], null);
          jpTxt[0].add(jpHdrTxt, null);
      
        for (int iCurve=0 ; iCurve < _ROWS ; iCurve++) {

          // jpTxt is offset by one because slot 0 holds the header.
          jpTxt[iCurve+1] = new JPanel();
          jpTxt[iCurve+1].setLayout(new BorderLayout());

          jpCurve[iCurve] = new JPanel();
          jpCurve[iCurve].setLayout(new GridLayout());
          
          btn[iCurve] = new JButton();
          btn[iCurve].setPreferredSize(new Dimension(27,27));
          btn[iCurve].setBackground(COLORS[iCurve]);
          btn[iCurve].addActionListener(this);
          btnX[iCurve] = new JButton();
          btnX[iCurve].setPreferredSize(new Dimension(10,27));
          btnX[iCurve].setBackground(Color.lightGray);
          btnX[iCurve].addActionListener(this);

          lbl[iCurve] = new JLabel();
          lbl[iCurve].setText("  " + sMnemonic[iCurve] + "  ");
          lbl[iCurve].setFont(new java.awt.Font("Dialog", 1, 12));
          jpCurve[iCurve].add(lbl[iCurve], null);

          for (int iVal=0 ; iVal < _COLUMNS ; iVal++) {
            txt[iCurve][iVal] = new JTextField();
            // The first text comes from dOrig, not dValue. For a matrix row whose rounded min and
            // max were equal, the field therefore shows the unwidened max while dValue holds that
            // max plus 0.01.
            txt[iCurve][iVal].setText("" + dOrig[iCurve][iVal]);
            txt[iCurve][iVal].setFont(new java.awt.Font("Dialog", 1, 12));
            txt[iCurve][iVal].setHorizontalAlignment(SwingConstants.RIGHT);
            // Each field gets its own adapter, which calls focusLost here to check and store the
            // value.
            txt[iCurve][iVal].addFocusListener(new pfDataFilterByPanelFocusAdapter(this));

            jpCurve[iCurve].add(txt[iCurve][iVal], null);
          }

          jpMain.add(jpTxt[iCurve+1], null);
            // Marker button on the left and reset button on the right, matching the blank and
            // Reset header labels.
            jpTxt[iCurve+1].add(btnX[iCurve], BorderLayout.WEST);
            jpTxt[iCurve+1].add(jpCurve[iCurve], BorderLayout.CENTER);
              jpTxt[iCurve+1].add(btn[iCurve], BorderLayout.EAST);
        }

        add(jpFilter, BorderLayout.CENTER);
          jpFilter.add(jpMain, BorderLayout.CENTER);
    }

  /* Cleanup */
    public void close() {

      // Drops the data, tables and widget references; after this, getData returns null, so call it
      // only once the panel is no longer used.
      notifier = null;

      stPf = null;

      sMnemonic = null;
      dValue = null;
      dOrig = null;

        // Visual Objects
      lbl = null;
      txt = null;

      btn = null;
      btnX = null;

    }

  /* Get Methods */
  public double getDepth(int iVal) {
    // iVal must be _MINIMUM or _MAXIMUM; any other value throws ArrayIndexOutOfBoundsException.
    return(dValue[_DEPTH][iVal]);
  }
  
  public double[][] getData() {
    
    // Returns the live table itself, so any change a caller makes alters what filter tests
    // against.
    return(dValue);

  }
  
  /* Set Methods */
    public void setData(pfDataStruct stNew, int iMode) {

    double[] dMinMax = {0.0,0.0};

    stPf = stNew;

    if (stNew != null) {
      if (iMode==_NEW) {
        // Widened to whole depth units, e.g. 1234.5 to 1244.5 becomes 1234.0 to 1245.0.
        dValue[_DEPTH][_MINIMUM] = Math.floor(stNew.depthStart);
        dValue[_DEPTH][_MAXIMUM] = Math.ceil(stNew.depthEnd);
        dOrig[_DEPTH][_MINIMUM] = Math.floor(stNew.depthStart);
        dOrig[_DEPTH][_MAXIMUM] = Math.ceil(stNew.depthEnd);
      
        // btnX is null while the constructor runs. Only the depth marker is greyed here; the other
        // markers keep their colour even though their dOrig values change below.
        if ((btnX != null) && (btnX[_DEPTH] != null))
          btnX[_DEPTH].setBackground(Color.lightGray);
      }

      // The GR min is cast to int, which truncates toward zero, and the max is raised by 1 before
      // truncating; for example, 12.7..143.2 becomes 12..144.
      dMinMax = mathLAS.computeCurveMinMax(stNew.GR, dNull);
      dValue[_GR][_MINIMUM] = (int)(dMinMax[0]);
      dValue[_GR][_MAXIMUM] = (int)(dMinMax[1] + 1.0);
      dOrig[_GR][_MINIMUM] = (int)(dMinMax[0]);
      dOrig[_GR][_MAXIMUM] = (int)(dMinMax[1] + 1.0);
      
      dMinMax = mathLAS.computeCurveMinMax(stNew.RHOmaa, dNull);
      // Widened to two decimals, e.g. 2.652..2.718 becomes 2.65..2.72.
      dValue[_RHOMAA][_MINIMUM] = BigDecimal.valueOf(dMinMax[0]).setScale(2, RoundingMode.FLOOR).doubleValue();
      dValue[_RHOMAA][_MAXIMUM] = BigDecimal.valueOf(dMinMax[1]).setScale(2, RoundingMode.CEILING).doubleValue();
      dOrig[_RHOMAA][_MINIMUM] = dValue[_RHOMAA][_MINIMUM];
      dOrig[_RHOMAA][_MAXIMUM] = dValue[_RHOMAA][_MAXIMUM];
      // Only dValue gets the extra 0.01 when rounding makes min equal max; for example, 2.65..2.65
      // becomes 2.65..2.66. dOrig keeps the equal pair, so a reset brings it back.
      if (dValue[_RHOMAA][_MINIMUM] == dValue[_RHOMAA][_MAXIMUM])
        dValue[_RHOMAA][_MAXIMUM] += 0.01;
      
      // DTmaa and Umaa follow the same two-decimal widening and equal-limit rule as RHOmaa.
      dMinMax = mathLAS.computeCurveMinMax(stNew.DTmaa, dNull);
      dValue[_TMAA][_MINIMUM] = BigDecimal.valueOf(dMinMax[0]).setScale(2, RoundingMode.FLOOR).doubleValue();
      dValue[_TMAA][_MAXIMUM] = BigDecimal.valueOf(dMinMax[1]).setScale(2, RoundingMode.CEILING).doubleValue();
      dOrig[_TMAA][_MINIMUM] = dValue[_TMAA][_MINIMUM];
      dOrig[_TMAA][_MAXIMUM] = dValue[_TMAA][_MAXIMUM];
      if (dValue[_TMAA][_MINIMUM] == dValue[_TMAA][_MAXIMUM])
        dValue[_TMAA][_MAXIMUM] += 0.01;
      
      dMinMax = mathLAS.computeCurveMinMax(stNew.Umaa, dNull);
      dValue[_UMAA][_MINIMUM] = BigDecimal.valueOf(dMinMax[0]).setScale(2, RoundingMode.FLOOR).doubleValue();
      dValue[_UMAA][_MAXIMUM] = BigDecimal.valueOf(dMinMax[1]).setScale(2, RoundingMode.CEILING).doubleValue();
      dOrig[_UMAA][_MINIMUM] = dValue[_UMAA][_MINIMUM];
      dOrig[_UMAA][_MAXIMUM] = dValue[_UMAA][_MAXIMUM];
      if (dValue[_UMAA][_MINIMUM] == dValue[_UMAA][_MAXIMUM])
        dValue[_UMAA][_MAXIMUM] += 0.01;
      
      // Once the panel is built, every field is rewritten from dValue; rows that setData did not
      // change simply show their current values again.
      if (txt != null) {
        for (int iCurve=0 ; iCurve < _ROWS ; iCurve++) {
          for (int iVal=0 ; iVal < _COLUMNS ; iVal++) {
            txt[iCurve][iVal].setText("" + dValue[iCurve][iVal]);
          }
        }
      }
  
    }

  }
  
  /* Misc Methods */
  public boolean filter(pfDataStruct stNew, int iRow) {
    
    // A null struct passes every row.
    boolean bpass = true;
    
    if (stNew != null) {
      
          // Curves are checked in row order, stopping at the first one outside its limits; both
          // bounds are inclusive. A null-marker reading, such as a GR of -999.25 against a minimum
          // of 0.0, fails the row. For a row index at or past iRows, every curve reads 0.0, so
          // that row passes only if every range includes 0.0.
          if ((stNew.getData(pfDataStruct._DEPTH, iRow) < dValue[pfDataStruct._DEPTH][0]) || // Min
            (stNew.getData(pfDataStruct._DEPTH, iRow) > dValue[pfDataStruct._DEPTH][1]))   // Max
      bpass = false;
          else if ((stNew.getData(pfDataStruct._RT, iRow) < dValue[pfDataStruct._RT][0]) ||  // Min
            (stNew.getData(pfDataStruct._RT, iRow) > dValue[pfDataStruct._RT][1]))    // Max
      bpass = false;
          else if ((stNew.getData(pfDataStruct._VSH, iRow) < dValue[pfDataStruct._VSH][0]) ||  // Min
            (stNew.getData(pfDataStruct._VSH, iRow) > dValue[pfDataStruct._VSH][1]))   // Max
      bpass = false;
          else if ((stNew.getData(pfDataStruct._PHIT, iRow) < dValue[pfDataStruct._PHIT][0]) ||  // Min
            (stNew.getData(pfDataStruct._PHIT, iRow) > dValue[pfDataStruct._PHIT][1]))   // Max
      bpass = false;
      
          else if ((stNew.getData(pfDataStruct._GR, iRow) < dValue[pfDataStruct._GR][0]) ||  // Min
            (stNew.getData(pfDataStruct._GR, iRow) > dValue[pfDataStruct._GR][1]))   // Max
      bpass = false;
          else if ((stNew.getData(pfDataStruct._RHOMAA, iRow) < dValue[pfDataStruct._RHOMAA][0]) ||  // Min
            (stNew.getData(pfDataStruct._RHOMAA, iRow) > dValue[pfDataStruct._RHOMAA][1]))   // Max
      bpass = false;
          else if ((stNew.getData(pfDataStruct._TMAA, iRow) < dValue[pfDataStruct._TMAA][0]) ||  // Min
            (stNew.getData(pfDataStruct._TMAA, iRow) > dValue[pfDataStruct._TMAA][1]))   // Max
      bpass = false;
          else if ((stNew.getData(pfDataStruct._UMAA, iRow) < dValue[pfDataStruct._UMAA][0]) ||  // Min
            (stNew.getData(pfDataStruct._UMAA, iRow) > dValue[pfDataStruct._UMAA][1]))   // Max
      bpass = false;
      
    }
    
    return(bpass);
    
  }
  
  /* Event */
  public void actionPerformed(ActionEvent e) {

    for (int iCurve=0 ; iCurve < _ROWS ; iCurve++) {

          // The loop finds the row whose reset button was clicked.
          if (e.getSource() == btn[iCurve]) {

        // Reset Color
        btnX[iCurve].setBackground(Color.lightGray);

        // GUI Values
        for (int iVal=0 ; iVal < _COLUMNS ; iVal++) {
          // Restores the row's limits and field text. The notice is sent inside this column loop,
          // so each reset sends two notices.
          dValue[iCurve][iVal] = dOrig[iCurve][iVal];
          txt[iCurve][iVal].setText("" + dValue[iCurve][iVal]);
                if (notifier != null)
            notifier.notifyObservers(new String("Filter By Data Changed"));

        }

      }

    }

    }

    /* On Field Focus Lost Event */
    protected void focusLost(FocusEvent e) {

    boolean bExit = false;
        int iCurve = -1, iVal = -1;
        String message = new String("");

        String sText = new String("");

        // Scans every field for the one that lost focus and prepares an error text naming its
        // column and curve.
        if (txt != null) {
          for (int x=0 ; x < _ROWS ; x++) {
      for (int y=0 ; y < _COLUMNS ; y++) {
        if (e.getSource() == txt[x][y]) {
          bExit = true;

          sText = txt[x][y].getText();

                  iCurve = x; iVal = y;
                  switch (y) {
                    case _MINIMUM:
                      message = new String("The " + "Minimum " + sMnemonic[x] + " is a Numeric Field");
                      break;

                    case _MAXIMUM:
                      message = new String("The " + "Maximum " + sMnemonic[x] + " is a Numeric Field");
                      break;

                    default:
                      break;

                  }

        }

      }

    }

          // bExit stays false for a source that is not one of the fields, and then nothing
          // happens. For numeric text, the value is stored, the marker takes the row colour if the
          // value now differs from dOrig, and a notice is sent even if the value did not change. A
          // matching value does not turn the marker grey again. Non-numeric text is replaced by
          // the stored value, and an error dialog is shown.
          if (bExit) {
        // Check for numeric values
        if (cmnString.isNumeric(sText)) {

          // Save Value
          dValue[iCurve][iVal] = cmnString.stringToDouble(sText);

          // Dismiss Color
          if (dValue[iCurve][iVal] != dOrig[iCurve][iVal])
            btnX[iCurve].setBackground(COLORS[iCurve]);
            if (notifier != null)
                notifier.notifyObservers(new String("Filter By Data Changed"));

        }
        else {
          
          // Reset Field
          txt[iCurve][iVal].setText("" + dValue[iCurve][iVal]);
          
          // Error
                JOptionPane.showMessageDialog(null, message, "ERROR", JOptionPane.ERROR_MESSAGE);
        }

      }

    }

    }
}
