/*
 * Reads a LAS 3.0 or 2.0 file and lets the user pick which of its sections to load. setPath must
 * come first: read() opens and parses the file, builds the log header and the well header from the
 * ~Version, ~Well and ~Log sections, and creates a panel for each loadable section, which jbInit
 * then puts into tabs. The panels are given this frame's own notifier, pNotifier. When
 * CURVE_SELECTED arrives on it, update hands the pick to the panels. OK runs select(), which loads
 * the sections switched on, hides the window and posts CURVES_SELECTED on the caller's notifier.
 * The caller then reads the results through the getters and calls delete().
 */
package las3.io;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import brine.brineListStruct;
import calrivo.calrivoDataListStruct;
import cmn.cmnString;
import dst.dstStruct;
import horizon.bio.bioStratListStruct;
import horizon.env.envListStruct;
import horizon.regions.regionsListStruct;
import horizon.seq.seqListStruct;
import horizon.strat.stratListStruct;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;
import las3.gui.las3CurvesLogPanel;
import las3.gui.las3ToolsFrame;
import las3.las3Constants;
import las3.las3ListStruct;
import las3.las3LoadLogData;
import las3.las3Parameters;
import las3.las3Parse;
import las3.las3Struct;
import rock.rockDataListStruct;
import rock.rockImagesListStruct;

/**
 * las3Read - reads a LAS 3.0 or LAS 2.0 file and lets the user choose its curves.
 * setPath(method, directory, file) reads the file into its sections and shows one
 * las3CurvesLogPanel for each section the program can load (Log, Core, Tops, Test,
 * Perforation and the IQ sections); other sections are skipped. A panel's mnemonic button
 * opens las3ToolsFrame to map a curve to a standard tool. OK loads every section marked
 * "Add this Data" and posts "LAS 3 - Curves Selected" on the notifier; the caller then takes
 * the data through the getters and calls delete().
 */
public class las3Read extends JFrame implements ActionListener, Observer
{
  /**
   * Posted on the caller's notifier once select() has loaded the chosen sections, and the getters
   * hold the results from then on.
   */
  public static final String CURVES_SELECTED = "LAS 3 - Curves Selected";

  private Observable      notifier = null;  // The caller's notifier
  private las3ReadObservable pNotifier = null; // Notifier of the panels and tool frames
  /**
   * Passed unchanged to every section panel.
   */
  private iqstratStruct   stStruct = null;

  private String sReadMethod = "";
  private String sDirectory  = "";
  private String sFilename   = "";
  /**
   * The file reader's error text, shown in place of the tabs when no section can be loaded.
   */
  private String sError      = "";

  // File data
  private double            dVersion   = 3.0;
  /**
   * read() replaces this with the delimiter named by the ~Version DLM value, and select() passes
   * it to the log loader.
   */
  private String            sDelimiter = " ";
  private las3ListStruct    stList     = null;
  private lasFileDataStruct stLAS      = null;   // header, then the loaded log
  private iqstratHeadersStruct stHeader = null;

  // One panel for each loadable section; iSection[i] is its index in stList
  private las3CurvesLogPanel pPanel[]  = null;
  private int                iSection[] = null;
  /**
   * The number of filled entries in pPanel and iSection. Entries past it stay null or zero.
   */
  private int                iPanels    = 0;

  // Loaded sections
  private boolean                bLog      = false;
  /**
   * Each of these stays null until select() fills it from the first panel of its kind that returns
   * data.
   */
  private rockDataListStruct     stCore    = null;
  private stratListStruct        stTops    = null;
  private regionsListStruct      stPerf    = null;
  private dstStruct              stDST     = null;
  private iqstratControlStruct   stControl = null;
  private seqListStruct          stSeq     = null;
  private calrivoDataListStruct  stCalrivo = null;
  private iqstratRemarkListStruct stRemarks = null;
  private iqstratShaleListStruct stShale   = null;
  private rockImagesListStruct   stImages  = null;
  private brineListStruct        stBrine   = null;
  private bioStratListStruct     stBio     = null;
  private envListStruct          stEnv     = null;

  private JTabbedPane tabs  = new JTabbedPane();
  private JButton     btnOK     = new JButton();
  private JButton     btnCancel = new JButton();

  public las3Read(Observable notifier, iqstratStruct stStruct)
  {
    this.notifier = notifier;
    this.stStruct = stStruct;
    // Panels are given pNotifier, so what is posted on it comes to update here and not to the
    // caller's notifier.
    pNotifier = new las3ReadObservable();
    pNotifier.addObserver(this);
  }

  /**
   * Reads the file and shows its sections.
   *   sReadMethod  "URL" (sDirectory is a URL base) or "FILE" (a local folder)
   */
  public void setPath(String sReadMethod, String sDirectory, String sFilename)
  {
    // Null arguments fall back to a local read with an empty folder and an empty file name.
    this.sReadMethod = (sReadMethod == null) ? "FILE" : sReadMethod;
    this.sDirectory  = (sDirectory == null) ? "" : sDirectory;
    this.sFilename   = (sFilename == null) ? "" : sFilename;

    try
    {
      // read() must run before jbInit, which lays out the panels that read() creates. An exception
      // in either is printed and the window may be left unbuilt.
      read();
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /** Reads the file into its sections, the header of the log and one panel a section. */
  private void read()
  {
    las3ReadFile pFile = new las3ReadFile();
    pFile.Open(getMode(), sDirectory, sFilename);
    // The error is taken before parsing so that jbInit can show why a file yielded no sections.
    sError = pFile.GetError();
    stList = las3Parse.parse(pFile);
    // The reader is released once parsing is done, and everything after this works on stList.
    pFile.delete();

    // Each lookup returns the first section of its type, or null when the file has none.
    las3Struct stVersion = getSection(las3Constants._VERSION);
    las3Struct stWell    = getSection(las3Constants._WELL);
    las3Struct stLog     = getSection(las3Constants._LOG);

    String sVers = las3Parse.getValue(stVersion, "VERS");
    // A missing or non-numeric VERS keeps the default 3.0, though sVers itself is still stored as
    // the header's version text.
    if (cmnString.isNumeric(sVers)) dVersion = cmnString.stringToDouble(sVers);
    sDelimiter = las3Parse.getDelimiter(las3Parse.getValue(stVersion, "DLM"));

    // Header of the log
    stLAS = new lasFileDataStruct();
    stLAS.sReadMethod = new String(sReadMethod);
    stLAS.sDirectory  = new String(sDirectory);
    stLAS.sFilename   = new String(sFilename);
    stLAS.sVersion    = new String(sVers);
    // The depth range goes through las3LoadLogData.stringToDouble with no numeric check, unlike
    // VERS and NULL, which are set only when cmnString.isNumeric accepts them.
    stLAS.depthStart  = las3LoadLogData.stringToDouble(las3Parse.getValue(stWell, "STRT"));
    stLAS.depthEnd    = las3LoadLogData.stringToDouble(las3Parse.getValue(stWell, "STOP"));
    stLAS.depthStep   = las3LoadLogData.stringToDouble(las3Parse.getValue(stWell, "STEP"));
    if (cmnString.isNumeric(las3Parse.getValue(stWell, "NULL")))
      stLAS.dNull = cmnString.stringToDouble(las3Parse.getValue(stWell, "NULL"));
    setLogParameters(stWell, stLog);
    // There is one slot for each section of the file, loadable or not, so any stList index is in
    // range here.
    stLAS.stLAS3 = new las3Struct[stList.iCount];

    stHeader = getHeader(stWell);

    // One panel for each section the program loads
    pPanel   = new las3CurvesLogPanel[stList.iCount];
    iSection = new int[stList.iCount];
    iPanels  = 0;
    for (int i = 0; i < stList.iCount; i++)
    {
      if (isLoadable(stList.stItem[i]))
      {
        // Every panel shares the same header struct stLAS and version, and gets its own parsed
        // section.
        pPanel[iPanels] = new las3CurvesLogPanel(pNotifier, stStruct, stLAS, dVersion, -1,
                                                 stList.stItem[i]);
        // Records where the panel's section sits in stList for select() to pass to getLAS. If
        // sections 0 and 1 are ~Version and ~Well and section 2 is a log, panel 0 maps to 2.
        iSection[iPanels] = i;
        iPanels++;
      }
    }
  }

  private int getMode()
  {
    // Only the exact text "URL" reads from a URL base. Anything else, including the "FILE"
    // default, reads a local file.
    return (sReadMethod.equals("URL") ? las3ReadFile.URL_FILE : las3ReadFile.LOCAL_FILE);
  }

  /** True for a section with curves that a panel can load. */
  private boolean isLoadable(las3Struct st)
  {
    // A section with no curve rows gets no panel, whatever its type.
    if (st == null || st.iCurveRows == 0) return (false);
    switch (st.iType)
    {
      case las3Constants._LOG:
      case las3Constants._CORE:
      case las3Constants._TOPS:
      case las3Constants._TEST:
      case las3Constants._PERFORATION:
      case las3Constants._IQ_CONTROL:
      case las3Constants._IQ_SEQ_STRAT:
      case las3Constants._IQ_FLOW:
      case las3Constants._IQ_GEO_REPORT:
      case las3Constants._IQ_SHALE:
      case las3Constants._IQ_IMAGES:
      case las3Constants._IQ_BRINE:
      case las3Constants._IQ_BIO:
      case las3Constants._IQ_ENV:
        return (true);
    }
    return (false);
  }

  /** The first section of type iType, or null. */
  private las3Struct getSection(int iType)
  {
    // The stList null test keeps this from failing before a file has been parsed.
    for (int i = 0; stList != null && i < stList.iCount; i++)
    {
      if (stList.stItem[i].iType == iType) return (stList.stItem[i]);
    }
    return (null);
  }

  /** The ~Log parameters (and the LAS 2.0 ~Well rows of the same names) of the header. */
  private void setLogParameters(las3Struct stWell, las3Struct stLog)
  {
    String[][] P = las3Parameters.LOG_PARAMETERS;

    // The header's parameter table is a row-for-row copy of LOG_PARAMETERS, with values and units
    // then filled from the file.
    stLAS.iParamRows = P.length;
    stLAS.iParamCols = las3Constants._COLUMNS;
    stLAS.sParams    = new String[P.length][las3Constants._COLUMNS];
    for (int i = 0; i < P.length; i++)
    {
      for (int j = 0; j < las3Constants._COLUMNS; j++)
        stLAS.sParams[i][j] = new String(P[i][j]);
      String sValue = las3Parse.getValue(stLog, P[i][las3Constants._MNEMONIC]);
      // An empty ~Log value falls back to the ~Well row with the same mnemonic.
      if (sValue.length() == 0)
        sValue = las3Parse.getValue(stWell, P[i][las3Constants._MNEMONIC]);
      stLAS.sParams[i][las3Constants._VALUE] = new String(sValue);
      // Units come only from ~Log. When it gives none, the template's unit stays, even if the
      // value came from ~Well.
      String sUnit = las3Parse.getUnit(stLog, P[i][las3Constants._MNEMONIC]);
      if (sUnit.length() > 0) stLAS.sParams[i][las3Constants._UNIT] = sUnit;
    }

    // Each mnemonic named from here on must be a row of LOG_PARAMETERS, because param and unit
    // index the table with paramRow's result and -1 would be out of range.
    stLAS.sPDAT = param("PDAT");
    // These four values go through convertMtoF together with the unit read beside them. The
    // casing, mud and resistivity values keep their unit in a separate field instead.
    stLAS.dAPD  = las3LoadLogData.convertMtoF(param("APD"), unit("APD"));
    stLAS.sDREF = param("DREF");
    stLAS.dElevation = las3LoadLogData.convertMtoF(param("EREF"), unit("EREF"));
    stLAS.dTLD  = las3LoadLogData.convertMtoF(param("TDL"), unit("TDL"));
    stLAS.dTDD  = las3LoadLogData.convertMtoF(param("TDD"), unit("TDD"));
    stLAS.dCSGL = las3LoadLogData.stringToDouble(param("CSGL")); stLAS.sCSGL = unit("CSGL");
    stLAS.dCSGD = las3LoadLogData.stringToDouble(param("CSGD")); stLAS.sCSGD = unit("CSGD");
    stLAS.dCSGS = las3LoadLogData.stringToDouble(param("CSGS")); stLAS.sCSGS = unit("CSGS");
    stLAS.dCSGW = las3LoadLogData.stringToDouble(param("CSGW")); stLAS.sCSGW = unit("CSGW");
    stLAS.dBS   = las3LoadLogData.stringToDouble(param("BS"));   stLAS.sBS   = unit("BS");
    stLAS.sMUD  = param("MUD");
    stLAS.sMUDS = param("MUDS");
    stLAS.dMUDD = las3LoadLogData.stringToDouble(param("MUDD")); stLAS.sMUDD = unit("MUDD");
    stLAS.dMUDV = las3LoadLogData.stringToDouble(param("MUDV")); stLAS.sMUDV = unit("MUDV");
    stLAS.dFL   = las3LoadLogData.stringToDouble(param("FL"));   stLAS.sFL   = unit("FL");
    stLAS.dPH   = las3LoadLogData.stringToDouble(param("PH"));
    stLAS.dRM   = las3LoadLogData.stringToDouble(param("RM"));   stLAS.sRM   = unit("RM");
    stLAS.dRMT  = las3LoadLogData.stringToDouble(param("RMT"));  stLAS.sRMT  = unit("RMT");
    stLAS.dRMF  = las3LoadLogData.stringToDouble(param("RMF"));  stLAS.sRMF  = unit("RMF");
    stLAS.dRMFT = las3LoadLogData.stringToDouble(param("RMFT")); stLAS.sRMFT = unit("RMFT");
    stLAS.dRMC  = las3LoadLogData.stringToDouble(param("RMC"));  stLAS.sRMC  = unit("RMC");
    stLAS.dRMCT = las3LoadLogData.stringToDouble(param("RMCT")); stLAS.sRMCT = unit("RMCT");
    stLAS.dTMAX = las3LoadLogData.stringToDouble(param("TMAX")); stLAS.sTMAX = unit("TMAX");
    stLAS.sTIMC = param("TIMC");
    stLAS.sTIML = param("TIML");
    stLAS.sUNIT = param("UNIT");
    stLAS.sBASE = param("BASE");
    stLAS.sENG  = param("ENG");
    stLAS.sWIT  = param("WIT");
  }

  private int paramRow(String sMnem)
  {
    // A linear search by exact mnemonic, in which the first matching row wins.
    for (int i = 0; i < stLAS.iParamRows; i++)
      if (stLAS.sParams[i][las3Constants._MNEMONIC].equals(sMnem)) return (i);
    return (-1);
  }
  private String param(String sMnem) { return (stLAS.sParams[paramRow(sMnem)][las3Constants._VALUE]); }
  private String unit(String sMnem)  { return (stLAS.sParams[paramRow(sMnem)][las3Constants._UNIT]); }

  /** The well header of the ~Well section. */
  private iqstratHeadersStruct getHeader(las3Struct stWell)
  {
    iqstratHeadersStruct st = new iqstratHeadersStruct();

    // Each field takes the ~Well value of the mnemonic named, and numeric fields pass through
    // cmnString conversions.
    st.sName      = las3Parse.getValue(stWell, "WELL");
    st.sAPI       = las3Parse.getValue(stWell, "API");
    st.sOperator  = las3Parse.getValue(stWell, "COMP");
    st.sField     = las3Parse.getValue(stWell, "FLD");
    st.iSection   = cmnString.stringToInt(las3Parse.getValue(stWell, "SECT"));
    st.sLocation  = las3Parse.getValue(stWell, "LOC");
    st.sLocation1 = las3Parse.getValue(stWell, "LOC1");
    st.sLocation2 = las3Parse.getValue(stWell, "LOC2");
    st.sCounty    = las3Parse.getValue(stWell, "CNTY");
    st.state      = las3Parse.getValue(stWell, "STAT");
    st.sCountry   = las3Parse.getValue(stWell, "CTRY");
    st.sProvince  = las3Parse.getValue(stWell, "PROV");
    st.service    = las3Parse.getValue(stWell, "SRVC");
    st.sLicense   = las3Parse.getValue(stWell, "LIC");
    st.sDate      = las3Parse.getValue(stWell, "DATE");
    st.sUWI       = las3Parse.getValue(stWell, "UWI");
    st.dLatitude  = cmnString.stringToDouble(las3Parse.getValue(stWell, "LATI"));
    st.dLongitude = cmnString.stringToDouble(las3Parse.getValue(stWell, "LONG"));
    st.sGDAT      = las3Parse.getValue(stWell, "GDAT");
    st.dUTMx      = cmnString.stringToDouble(las3Parse.getValue(stWell, "X"));
    st.dUTMy      = cmnString.stringToDouble(las3Parse.getValue(stWell, "Y"));
    st.sHZCS      = las3Parse.getValue(stWell, "HZCS");
    st.dZone      = cmnString.stringToDouble(las3Parse.getValue(stWell, "UTM"));

    return (st);
  }

  private void jbInit() throws Exception
  {
    JPanel pnlButtons = new JPanel();

    this.setTitle("LAS File: " + sFilename);
    this.getContentPane().setLayout(new BorderLayout());

    // Tabs follow the file's order of loadable sections. A panel whose array index n is above 0
    // gets "[n]" appended, so type T with index 2 is titled "T[2]".
    for (int i = 0; i < iPanels; i++)
    {
      String sTitle = pPanel[i].getType();
      if (pPanel[i].getArray() > 0) sTitle = sTitle + "[" + pPanel[i].getArray() + "]";
      tabs.addTab(sTitle, pPanel[i]);
    }
    // With no panels the window still opens, showing the reader's error or a notice, and the
    // disabled OK button keeps select() from running.
    if (iPanels > 0)
      this.getContentPane().add(tabs, BorderLayout.CENTER);
    else
    {
      JLabel lbl = new JLabel((sError.length() > 0) ? sError :
                              "No sections to load in " + sFilename);
      lbl.setHorizontalAlignment(JLabel.CENTER);
      this.getContentPane().add(lbl, BorderLayout.CENTER);
    }

    btnOK.setFont(new Font("Dialog", 1, 11));
    btnOK.setText("OK");
    btnOK.setEnabled(iPanels > 0);
    btnOK.addActionListener(this);
    btnCancel.setFont(new Font("Dialog", 1, 11));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(this);
    pnlButtons.setBorder(BorderFactory.createEtchedBorder());
    pnlButtons.add(btnOK, null);
    pnlButtons.add(btnCancel, null);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);

    this.setSize(new Dimension(900, 600));
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  /** The number of section panels shown. */
  public int getPanels() { return (iPanels); }

  /** The section panel i. */
  public las3CurvesLogPanel getPanel(int i) { return (pPanel[i]); }

  /**
   * Loads every section whose panel is set to "Add this Data" (the first of each kind) and
   * posts "LAS 3 - Curves Selected".
   */
  public void select()
  {
    for (int i = 0; i < iPanels; i++)
    {
      las3CurvesLogPanel p = pPanel[i];
      if (p.getAction() != 1) continue;   // las3CurvesLogPanel ON

      switch (p.getDataType())
      {
        case las3CurvesLogPanel._LAS_TYPE:
          // Every switched-on log section passes the header through getLAS with its stList index,
          // but the bLog guard lets only the first one load curve data.
          stLAS = p.getLAS(dVersion, iSection[i], stLAS);
          if (!bLog)
          {
            stLAS = p.getLASData(sDelimiter, sDelimiter, 0.0, 0, stLAS);
            bLog  = true;
          }
          break;
        case las3CurvesLogPanel._CORE_TYPE:
          // For the other kinds a result is kept only while the field is still null, so the first
          // panel that returns data wins and later panels of that kind are ignored.
          if (stCore == null)    stCore    = p.getRockData(); break;
        case las3CurvesLogPanel._TOPS_TYPE:
          if (stTops == null)    stTops    = p.getTops();     break;
        case las3CurvesLogPanel._PERF_TYPE:
          if (stPerf == null)    stPerf    = p.getPerf();     break;
        case las3CurvesLogPanel._CNTRL_TYPE:
          if (stControl == null) stControl = p.getControl();  break;
        case las3CurvesLogPanel._SEQ_TYPE:
          if (stSeq == null)     stSeq     = p.getSeq();      break;
        case las3CurvesLogPanel._FLOW_TYPE:
          if (stCalrivo == null) stCalrivo = p.getCalrivo();  break;
        case las3CurvesLogPanel._GEO_TYPE:
          if (stRemarks == null) stRemarks = p.getRemarks();  break;
        case las3CurvesLogPanel._SHALE_TYPE:
          if (stShale == null)   stShale   = p.getShale();    break;
        case las3CurvesLogPanel._IMAGES_TYPE:
          if (stImages == null)  stImages  = p.getImages();   break;
        case las3CurvesLogPanel._BRINE_TYPE:
          if (stBrine == null)   stBrine   = p.getBrine();    break;
        case las3CurvesLogPanel._BIO_TYPE:
          if (stBio == null)     stBio     = p.getBio();      break;
        case las3CurvesLogPanel._ENV_TYPE:
          if (stEnv == null)     stEnv     = p.getEnv();      break;
        case las3CurvesLogPanel._DST_TYPE:
          if (stDST == null)     stDST     = p.getDST();      break;
      }
    }

    // The window is hidden rather than disposed, so the caller can still read the results before
    // delete() disposes it.
    setVisible(false);
    if (notifier != null)
      notifier.notifyObservers(new String(CURVES_SELECTED));
  }

  // Results
  /** The loaded log (its header when no log section was loaded). */
  public lasFileDataStruct       getLASData()  { return (stLAS); }
  /** True when a log section's curves were loaded. */
  public boolean                 isLASData()   { return (bLog); }
  /**
   * Every parsed section, whether or not it had a panel.
   */
  public las3ListStruct          getLAS3()     { return (stList); }
  public iqstratHeadersStruct    getHeader()   { return (stHeader); }
  public rockDataListStruct      getRockData() { return (stCore); }
  public stratListStruct         getTops()     { return (stTops); }
  public regionsListStruct       getPerf()     { return (stPerf); }
  public dstStruct               getDST()      { return (stDST); }
  public iqstratControlStruct    getControl()  { return (stControl); }
  public seqListStruct           getSeq()      { return (stSeq); }
  public calrivoDataListStruct   getCalrivo()  { return (stCalrivo); }
  public iqstratRemarkListStruct getRemarks()  { return (stRemarks); }
  public iqstratShaleListStruct  getShale()    { return (stShale); }
  public rockImagesListStruct    getImages()   { return (stImages); }
  public brineListStruct         getBrine()    { return (stBrine); }
  public bioStratListStruct      getBio()      { return (stBio); }
  public envListStruct           getEnv()      { return (stEnv); }

  /** A curve picked in a tool frame goes to the panel that opened it. */
  public void update(Observable obj, Object arg)
  {
    // Any argument that is not a String counts as no message.
    String sArg = (arg instanceof String) ? (String) arg : "";

    if (sArg.equals(las3ToolsFrame.CURVE_SELECTED))
    {
      for (int i = 0; i < iPanels; i++)
      {
        // Only panels whose isCurve() reports true take the pick through getCurve(). The rest are
        // left untouched.
        if (pPanel[i].isCurve()) pPanel[i].getCurve();
      }
    }
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == btnOK)     select();
    // Cancel goes straight to delete() without posting, so the caller is not told.
    if (event.getSource() == btnCancel) delete();
  }

  /** Closes the window and its panels; the loaded data stays with whoever took it. */
  public void delete()
  {
    // The pPanel null test lets delete() run before setPath or a second time.
    for (int i = 0; pPanel != null && i < iPanels; i++)
    {
      if (pPanel[i] != null) pPanel[i].close();
      pPanel[i] = null;
    }
    pPanel = null;
    iPanels = 0;
    // Removing the observers detaches this frame, so later posts on pNotifier reach no one here.
    if (pNotifier != null) pNotifier.deleteObservers();
    pNotifier = null;
    // Clearing the caller's notifier means a later select() posts nothing.
    notifier  = null;
    dispose();
  }
}
