/*
 * Builds a window that maps the columns of a comma-delimited rock data file onto the standard rock
 * data columns, then loads the file with that mapping. The constructor reads the file's first two
 * lines and shows them. It then guesses each column number from header names matching those lines.
 * The user can adjust the start row and column numbers, which are checked as each field loses
 * focus. Load Data reads the file with the current row and column numbers, keeps the result for
 * getRock, and notifies the observer.
 */
package rock.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las3.las3Parse;

import rock.io.rockCSVFile;
import rock.rockDataListStruct;
import rock.rockStandardTools;

import util.BrowserControl;

public class rockMapCSVFrame extends JFrame implements ActionListener {

  private Observable notifier       = null;

  private String      sReadMethod   = null;
  private String      sDirectory    = null;
  private String      sFilename     = null;
  /**
   * First file row to read data from, 1-based; the default of 3 matches the initial text of
   * txtStart.
   */
  private int         iRow          = 3;
  /**
   * File column number (1-based) for each rock data column, indexed like
   * rockStandardTools.ROCK_TOOLS; 0 means no file column is mapped.
   */
  private int[]       iColumn       =
                                        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
  /**
   * Opened twice: once in jbInit to read the two header lines, and again in load to read the data.
   */
  private rockCSVFile pFILE         = new rockCSVFile();
  /**
   * Stays null until Load Data succeeds, and is cleared again by close.
   */
  private rockDataListStruct stList = null;
  private String      sLine1        = "";
  private String      sLine2        = "";

  private JButton     btnLoad       = new JButton();
  private JButton     btnCancel     = new JButton();
  private JButton     btnHelp       = new JButton();
  private JTextField  txtStart      = new JTextField();

  private JPanel      pnl[]         = null;
  private JLabel      lbl[]         = null;
  private JTextField  txt[]         = null;

  /**
   * Header guessing runs after jbInit has read both lines, so a mapping found on the 2nd line can
   * override one from the 1st. Any exception is only printed, which can leave the frame partly
   * built.
   */
  public rockMapCSVFrame(Observable notifier,
      String sReadMethod,
      String sDirectory,
      String sFilename) {
    try {
      this.notifier = notifier;
      this.sReadMethod = sReadMethod;
      this.sDirectory = sDirectory;
      this.sFilename = sFilename;
      jbInit();

      if (sLine1 != null) {
        mapColumns(sLine1);
      }

      if (sLine2 != null) {
        mapColumns(sLine2);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    JPanel   northPanel      = new JPanel();
    JPanel   buttonPanel     = new JPanel();
    JPanel   centerPanel     = new JPanel();
    JPanel   line1Panel      = new JPanel();
    JPanel   line2Panel      = new JPanel();
    JPanel   startPanel      = new JPanel();
    JPanel   columnsPanel    = new JPanel();
    JPanel   startLabelPanel = new JPanel();
    JPanel   headerPanel     = new JPanel();
    JPanel   gridPanel       = new JPanel();
    JLabel   startLabel      = new JLabel();
    JLabel   assumeLabel     = new JLabel();
    JLabel   nameHeaderLabel = new JLabel();
    JLabel   numberHeaderLabel = new JLabel();
    JTextArea line1Area      = new JTextArea();
    JTextArea line2Area      = new JTextArea();
    JScrollPane line1Scroll  = new JScrollPane();
    JScrollPane line2Scroll  = new JScrollPane();
    JScrollPane gridScroll   = new JScrollPane();
    TitledBorder line1Border = new TitledBorder(
        BorderFactory.createEtchedBorder(Color.white,
            new Color(165, 163, 151)),
            "1st Line of Comma Delimited File:");
    TitledBorder line2Border = new TitledBorder(
        BorderFactory.createEtchedBorder(Color.white,
            new Color(165, 163, 151)),
            "2nd Line of Comma Delimited File:");
    TitledBorder columnsBorder = new TitledBorder(new EtchedBorder(
        EtchedBorder.RAISED,
        Color.white,
        new Color(165, 163, 151)),
        "Rock Data Columns:");

    line1Border.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    line2Border.setTitleFont(new Font("Dialog", Font.BOLD, 11));
    columnsBorder.setTitleFont(new Font("Dialog", Font.BOLD, 11));

    setTitle("Map File Column Number to Rock Data Column");
    getContentPane().setLayout(new BorderLayout());

    buttonPanel.setBorder(BorderFactory.createEtchedBorder());
    btnLoad.setFont(new Font("Dialog", Font.BOLD, 11));
    btnLoad.setPreferredSize(new Dimension(90, 25));
    btnLoad.setText("Load Data");
    btnLoad.addActionListener(this);
    btnCancel.setFont(new Font("Dialog", Font.BOLD, 11));
    btnCancel.setPreferredSize(new Dimension(90, 25));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(this);
    btnHelp.setFont(new Font("Dialog", Font.BOLD, 11));
    btnHelp.setPreferredSize(new Dimension(90, 25));
    btnHelp.setText("Help");
    btnHelp.addActionListener(this);

    northPanel.setLayout(new GridLayout(2,1));
    line1Panel.setBorder(line1Border);
    line1Panel.setLayout(new BorderLayout());
    line1Area.setEditable(false);
    line1Area.setLineWrap(true);
    line1Area.setText("");
    line1Area.setRows(3);
    line1Area.setWrapStyleWord(true);
    line2Panel.setBorder(line2Border);
    line2Panel.setLayout(new BorderLayout());
    line2Area.setEditable(false);
    line2Area.setLineWrap(true);
    line2Area.setText("");
    line2Area.setRows(3);
    line2Area.setWrapStyleWord(true);

    centerPanel.setLayout(new BorderLayout());
    centerPanel.setBorder(columnsBorder);
    startPanel.setLayout(new BorderLayout());
    startLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    startLabel.setText("Start Reading Data at Row");
    txtStart.setText("3");
    txtStart.setColumns(4);
    txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
    txtStart.addFocusListener(new rockMapCSVFrameFocusAdapter(this));
    assumeLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    assumeLabel.setText("Assume Row & Column Count is 1,2,3 ...");
    columnsPanel.setLayout(new BorderLayout());
    // The first grid row holds the column headers and each later row holds one rock data column.
    gridPanel.setLayout(new GridLayout(51,1));
    headerPanel.setLayout(new BorderLayout());
    nameHeaderLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    nameHeaderLabel.setText("Rock Data Column Name");
    numberHeaderLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    numberHeaderLabel.setText("File Column Number");

    gridPanel.add(headerPanel, null);
    headerPanel.add(nameHeaderLabel, BorderLayout.WEST);
    headerPanel.add(numberHeaderLabel, BorderLayout.EAST);

    pnl = new JPanel[rockStandardTools.TOTAL];
    lbl = new JLabel[rockStandardTools.TOTAL];
    txt = new JTextField[rockStandardTools.TOTAL];

    for (int i = 0 ; i < rockStandardTools.TOTAL ; i++) {
      pnl[i] = new JPanel();
      pnl[i].setLayout(new BorderLayout());
      pnl[i].setBorder(BorderFactory.createEtchedBorder());
      lbl[i] = new JLabel();
      lbl[i].setFont(new Font("Dialog", Font.BOLD, 11));
      // Shows the second name in each ROCK_TOOLS entry; mapColumns matches file headers against
      // both names.
      lbl[i].setText("  "+rockStandardTools.ROCK_TOOLS[i][1]);
      txt[i] = new JTextField();
      // A column number of 0 leaves that rock data column unmapped until a header match or the
      // user sets it.
      txt[i].setText("0");
      txt[i].setColumns(4);
      txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
      // Validation runs only on focus loss, so iColumn picks up a typed number when the user
      // leaves the field.
      txt[i].addFocusListener(new rockMapCSVFrameFocusAdapter(this));
      gridPanel.add(pnl[i], null);
      pnl[i].add(lbl[i], BorderLayout.CENTER);
      pnl[i].add(txt[i], BorderLayout.EAST);
    }

    // The file is opened, read for its first two lines, and closed before the window is laid out;
    // the text is copied into sLine1 and sLine2 for mapColumns.
    pFILE.Open(rockCSVFile.LOCAL_FILE, sDirectory, sFilename);
    pFILE.get2Rows();
    pFILE.Close();
    sLine1 = new String(pFILE.getLine1());
    sLine2 = new String(pFILE.getLine2());
    line1Area.setText(sLine1);
    line2Area.setText(sLine2);

    getContentPane().add(northPanel, BorderLayout.NORTH);
    northPanel.add(line1Panel, null);
    line1Panel.add(line1Scroll, BorderLayout.CENTER);
    line1Scroll.getViewport().add(line1Area, null);
    northPanel.add(line2Panel, null);
    line2Panel.add(line2Scroll, BorderLayout.CENTER);
    line2Scroll.getViewport().add(line2Area, null);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(btnLoad, null);
    buttonPanel.add(btnCancel, null);
    buttonPanel.add(btnHelp, null);

    getContentPane().add(centerPanel, BorderLayout.CENTER);
    centerPanel.add(startPanel, BorderLayout.NORTH);
    startPanel.add(startLabelPanel, BorderLayout.WEST);
    startLabelPanel.add(startLabel, null);
    startLabelPanel.add(txtStart, null);
    startPanel.add(assumeLabel, BorderLayout.EAST);
    centerPanel.add(columnsPanel, BorderLayout.CENTER);
    columnsPanel.add(gridScroll, BorderLayout.CENTER);
    gridScroll.getViewport().add(gridPanel, null);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The window is 550 pixels wide and 50 pixels shorter than the screen, and sits 5 pixels from
    // the top. On a 1920-pixel-wide screen it is centred at x = (1920 - 550) / 2 = 685.
    setSize(new Dimension(550, screenSize.height - 50));
    setLocation(((screenSize.width - getSize().width) / 2), 5);
    setResizable(true);
    // The frame becomes visible here, inside the constructor, before mapColumns fills in the
    // guessed column numbers.
    setVisible(true);

  }

  public rockDataListStruct getRock() {
    return stList;
  }

  /**
   * Matches each comma-separated header cell against both names of every rock data column and
   * writes the 1-based cell position into that column's text field. For example, the line
   * "Top,Base,PHI" sets the start-depth field to 1 and the end-depth field to 2 through the
   * alternate names. An exact name match overwrites any earlier value, so a later matching cell
   * wins. An alternate depth name applies only while the field is still "0", so the first such
   * cell wins and it never replaces an exact match.
   */
  private void mapColumns(String sLine) {
    int       i             = 0;
    int       j             = 0;
    int       k             = 0;
    int       l             = 0;
    String    sLowCase      = "";
    String    sUpCase       = "";
    String[]  s             = null;

    // Split Strings on Commas ...
    // -----------------------------
    s = las3Parse.splitDataLine(new String(sLine.replace('\t',' ')), ",");

    // A null split result leaves k at 0, so no cell is mapped.
    if (s != null) k = s.length;

    // Map Column Names to Column #'s ...
    // ------------------------------------
    for (i = 0 ; i < k ; i++) {
      sLowCase = s[i];
      sUpCase = new String(sLowCase.toUpperCase());
      sUpCase = sUpCase.trim();

      for (j = 0 ; j < rockStandardTools.TOTAL ; j++) {
        for (l = 0 ; l < 2 ; l++) {
          sLowCase = rockStandardTools.ROCK_TOOLS[j][l];
          sLowCase = new String(sLowCase.toUpperCase());

          if (sUpCase.equals(sLowCase)) {
            txt[j].setText("" + (i+1));
          }

          // Alternate names for the starting depth column
          if ((j == 0) && txt[j].getText().equals("0")) {
            if (sUpCase.equals("START") ||
                sUpCase.equals("BEGIN") ||
                sUpCase.equals("TOP")   ||
                sUpCase.equals("DEPTH") ||
                sUpCase.equals("STARTING DEPTH") ||
                sUpCase.equals("BEGIN DEPTH")) {
              txt[j].setText("" + (i+1));
            }
          }
          // Alternate names for the ending depth column
          if ((j == 1) && txt[j].getText().equals("0")) {
            if (sUpCase.equals("END")  ||
                sUpCase.equals("BASE") ||
                sUpCase.equals("ENDING DEPTH") ||
                sUpCase.equals("END DEPTH")) {
              txt[j].setText("" + (i+1));
            }
          }
        }
      }
    }

    // Copies every text field into iColumn, so iColumn reflects the combined results of all
    // mapColumns calls.
    for (j = 0 ; j < rockStandardTools.TOTAL ; j++) {
      iColumn[j] = cmnString.stringToInt(txt[j].getText());
    }
  }

  /**
   * Reads the data using the current start row and column map and keeps the parsed list for
   * getRock. It then passes a "loaded" message string to the observer.
   */
  private void load() {
    pFILE.Open(rockCSVFile.LOCAL_FILE, sDirectory, sFilename);
    pFILE.getData(iRow, iColumn);
    pFILE.Close();
    stList = pFILE.getRock();

    notifier.notifyObservers(new String("Rock CSV File Loaded"));
  }

  /**
   * Releases the file object and clears every field and widget reference before disposing of the
   * window. Afterwards getRock returns null, and the frame must not be used again.
   */
  public void close() {
    int i = 0;

    notifier = null;
    sReadMethod = null;
    sDirectory = null;
    sFilename = null;
    iColumn = null;
    sLine1 = null;
    sLine2 = null;
    if (pFILE != null) pFILE.delete();
    pFILE = null;
    stList = null;
    btnLoad = null;
    btnCancel = null;
    btnHelp = null;
    txtStart = null;
    for (i = 0 ; i < rockStandardTools.TOTAL ; i++) {
      pnl[i] = null;
      lbl[i] = null;
      txt[i] = null;
    }
    dispose();
  }

  /**
   * Dispatches by which button fired. Help opens the help page in a browser, and Cancel closes the
   * frame without loading.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == btnLoad) {
      load();
    }
    if (e.getSource() == btnHelp) {
      BrowserControl.displayURL(
          "http://www.kgs.ku.edu/stratigraphic/PROFILE/HELP/PC/core/");
    }
    if (e.getSource() == btnCancel) {
      close();
    }
  }

  /**
   * Finds which field lost focus (the start row or one of the column fields) and checks that its
   * text is numeric. Non-numeric text shows an error dialog and leaves iRow and iColumn at their
   * previous values, even though the field keeps the bad text. Numeric text updates only the value
   * belonging to the field that lost focus.
   */
  protected void focusLost(FocusEvent e) {
    int     iIndex = 0;
    boolean bValidate = false;
    String  sMessage = new String("");
    String  sContent = new String("");

    if (e.getSource() == txtStart) {
      bValidate = true;
      sContent = txtStart.getText();
      sMessage = "Starting Row Number is a Numeric Field";
    }

    for (iIndex = 0 ; iIndex < rockStandardTools.TOTAL ; iIndex++) {
      if (e.getSource() == txt[iIndex]) {
        bValidate = true;
        sContent = txt[iIndex].getText();
        sMessage = "Column Number is a Numeric Field";
      }
    }

    if (bValidate) {
      if (cmnString.isNumeric(sContent) == false) {
        JOptionPane.showMessageDialog(null,
            sMessage,
            "ERROR",
            JOptionPane.ERROR_MESSAGE);
      } else {

        if (e.getSource() == txtStart) {
          iRow = cmnString.stringToInt(txtStart.getText());
        }

        for (iIndex = 0 ; iIndex < rockStandardTools.TOTAL ; iIndex++) {
          if (e.getSource() == txt[iIndex]) {
            iColumn[iIndex] = cmnString.stringToInt(txt[iIndex].getText());
          }
        }
      }
    }
  }

}
