package iqstrat.gui;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoDataStruct;
import calrivo.calrivoPlotLimitsUtility;
import calrivo.calrivoStandardTools;
import calrivo.gui.calrivoHeadersPanel;
import calrivo.gui.calrivoPlotMvsPHILimitsPanel;
import calrivo.gui.calrivoTopsFlowFrame;
import calrivo.math.calrivoMath;
import calrivo.plot.calrivoPlotLimitsFrame;
import calrivo.plot.calrivoPlotMvsPHI;

import cmn.cmnString;

import gui.guiCalrivoTable;
import gui.guiMemoryFrame;

import horizon.env.gui.envDataEntryPanel;
import horizon.gui.regionsMapCSVFrame;
import horizon.regions.gui.regionsPerfFrame;
import horizon.seq.gui.seqPanel;
import horizon.strat.gui.stratDataEntryPanel;
import horizon.strat.gui.stratPlotICSFrame;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratUtility;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import kgs.io.kgsIORead;

import las.gui.lasFilesFrame;
import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasPlotLimitsUtility;
import las.lasStandardTools;

import las3.io.las3Read;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import parse.io.ReadRockColumnSymbolsXMLFile;

import pf.gui.pfPlotFrame;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

import rock.gui.rockMapCSVFrame;
import rock.plot.rockPlotLimitsFrame;
import rock.rockPlotLimitsUtility;

import xml.ReadXMLFile;

import zeke.gui.zekeBlockResultsFrame;
import zeke.gui.zekeScreePlotFrame;
import zeke.io.WriteCSVFile;
import zeke.math.zekeCluster;
import zeke.math.zekeClusterStruct;
import zeke.math.zekeZoneStatStruct;

/***********************************************************************
* iqstratFrame - the program's main window. It holds the program's data
* (iqstratStruct) and one notifier that every part it opens is handed;
* it observes the notifier and takes each part's changes into the well.
* <UL><LI>main( args )
* <LI>Constructor( )
* <LI>close( )
* </UL>
***********************************************************************/
public class iqstratFrame extends JFrame implements ActionListener, Observer
{
  public iqstratStruct          stStruct = new iqstratStruct();
  public iqstratFrameObservable notifier = new iqstratFrameObservable();

  // File Menu
  public JMenu     menuFile    = new JMenu("File");
  public JMenuItem mCoreCSV    = new JMenuItem("Import Core Data CSV");
  public JMenuItem mOpenLAS    = new JMenuItem("Open LAS File");
  public JMenuItem mOpenWell   = new JMenuItem("Open Well");

  // Plot Menu
  public JMenu     menuPlot    = new JMenu("Plot");
  public JMenuItem mCoreLimits = new JMenuItem("Core Plot Limits");
  public JMenuItem mPickett    = new JMenuItem("Pickett Plot of a Flow Unit");
  public JMenuItem mHingle     = new JMenuItem("Hingle Plot of a Flow Unit");
  public JMenuItem mCalrivoLimits = new JMenuItem("CalriVo Plot Limits");
  public JMenuItem mMvsPHI        = new JMenuItem("M vs PHI Plot of a Flow Unit");

  // Tools Menu
  public JMenuItem mMemory = new JMenuItem("Memory");
  public JMenuItem mCluster     = new JMenuItem("Cluster Analysis");
  public JMenuItem mClusterFlow = new JMenuItem("Cluster Analysis to CalriVo Flow Units");
  public JMenuItem mTopsFlow    = new JMenuItem("CalriVo Flow Units From Tops");
  public JMenuItem mFlowUnits   = new JMenuItem("CalriVo Flow Units");

  // Edit Menu
  public JMenu     menuEdit    = new JMenu("Edit");
  public JMenuItem mHeaders    = new JMenuItem("Well Header");

  // CalriVo flow units
  public calrivoTopsFlowFrame         pTopsFlow      = null; // Flow units from the tops
  public JFrame                       pFlowFrame     = null; // The flow units table
  public guiCalrivoTable              pFlowTable     = null;
  public calrivoPlotLimitsFrame       pCalrivoLimits = null; // CalriVo plot limits
  public JFrame                       pMvsPHIFrame   = null; // M vs PHI plot of a flow unit
  public calrivoPlotMvsPHI            pMvsPHI        = null;
  public calrivoPlotMvsPHILimitsPanel pMvsPHILimits  = null;
  public plotXYStruct                 stMvsPHI       = null; // Its points, titles and axes
  public JFrame                       pHeadersFrame  = null; // Well header editor
  public calrivoHeadersPanel          pHeaders       = null;

  // Cluster analysis of the well's LAS curves
  public zekeScreePlotFrame    pClusterScree  = null; // Scree plot: choice of the number of clusters
  public zekeBlockResultsFrame pCluster       = null; // Group means, depth plot, CSV, PDF, transfer
  public zekeClusterStruct     stCluster      = null; // The clustering
  public zekeZoneStatStruct    stClusterZones = null; // Statistics of the chosen groups
  private int        iClusterCurves[] = null; // LAS tool rows of the curves clustered
  private double     dClusterLog[][]  = null; // Their values [curve][sample]
  /**
   * Set from the menu item used: _ZONATION, or _CALRIVO when the groups are to become flow units.
   */
  private int        iClusterAPP      = zekeBlockResultsFrame._ZONATION;
  private double     dClusterRsq      = 0.0;  // R-squared (%) of the chosen groups
  private String     sClusterCols[]   = null; // Group means table: Top, Base, Name, curves
  private String     sClusterCells[][] = null;

  public guiMemoryFrame pMemory = null;

  // Horizon parts: tops, perforations, sequences, environments, and the well profile
  public JMenuItem mTopsCSV = new JMenuItem("Load Tops from CSV File");
  public JMenuItem mTops    = new JMenuItem("Tops");
  public JMenuItem mPerf    = new JMenuItem("Perforations");
  public JMenuItem mSeq     = new JMenuItem("Sequence Stratigraphy");
  public JMenuItem mEnv     = new JMenuItem("Depositional Environments");
  public JMenuItem mICS     = new JMenuItem("ICS Stratigraphic Chart");
  public iqstratPlotPanel                        pPlot      = null; // The well profile
  public regionsMapCSVFrame                      pTopsCSV   = null; // Tops CSV column map
  public JFrame                                  pTopsFrame = null; // Tops editor
  public stratDataEntryPanel                     pTops      = null;
  public regionsPerfFrame                        pPerf      = null; // Perforations
  public JFrame                                  pSeqFrame  = null; // Sequence stratigraphy
  public seqPanel                                pSeq       = null;
  public JFrame                                  pEnvFrame  = null; // Depositional environments
  public envDataEntryPanel                       pEnv       = null;
  public stratPlotICSFrame                       pICS       = null; // ICS chart
  public las3Read            pLAS3       = null; // LAS file being read (File > Open LAS File)
  public lasFilesFrame       pLASFiles   = null; // The well's LAS files on the web service (File > Open Well)
  public rockMapCSVFrame     pRockCSV    = null; // Core data CSV column map
  public rockPlotLimitsFrame pRockLimits = null; // Core data plot limits
  public pfPlotFrame         pPF         = null; // Pickett and Hingle plots of a flow unit
  /**
   * -1 while no Pickett or Hingle window has been opened.
   */
  private int                iPFUnit     = -1;   // Its flow unit
  private Timer        tMemory = null;

  public iqstratFrame()
  {
    try
    {
      stStruct.stCMN.bStandalone = true;
      // The data folder comes from the system property iqstrat.data. By default it is "data"
      // resolved against the working directory. It is the start folder of every file chooser.
      stStruct.stCMN.sPath = new File(System.getProperty("iqstrat.data", "data")).getAbsolutePath();
      // The frame observes the notifier before any part is created, so no part's message can be
      // missed.
      notifier.addObserver(this);
      // The symbols and the ICS chart are read into stStruct before the profile panel is built on
      // it. A missing file leaves the field as it was.
      readSymbols();
      readICS();
      jbInit();
    }
    catch (Exception e)
    {
      // Any failure while building is only printed, and the window may not be shown.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    JMenuBar menuBar   = new JMenuBar();
    JMenu    menuTools = new JMenu("Tools");

    mOpenWell.addActionListener(this);
    menuFile.add(mOpenWell);
    mOpenLAS.addActionListener(this);
    menuFile.add(mOpenLAS);
    mCoreCSV.addActionListener(this);
    menuFile.add(mCoreCSV);
    mTopsCSV.addActionListener(this);
    menuFile.add(mTopsCSV);
    menuBar.add(menuFile);

    mHeaders.addActionListener(this);
    menuEdit.add(mHeaders);
    mTops.addActionListener(this);
    menuEdit.add(mTops);
    mPerf.addActionListener(this);
    menuEdit.add(mPerf);
    mSeq.addActionListener(this);
    menuEdit.add(mSeq);
    mEnv.addActionListener(this);
    menuEdit.add(mEnv);
    menuBar.add(menuEdit);

    mCoreLimits.addActionListener(this);
    menuPlot.add(mCoreLimits);
    mPickett.addActionListener(this);
    menuPlot.add(mPickett);
    mHingle.addActionListener(this);
    menuPlot.add(mHingle);
    mCalrivoLimits.addActionListener(this);
    menuPlot.add(mCalrivoLimits);
    mMvsPHI.addActionListener(this);
    menuPlot.add(mMvsPHI);
    mICS.addActionListener(this);
    menuPlot.add(mICS);
    menuBar.add(menuPlot);

    mMemory.addActionListener(this);
    menuTools.add(mMemory);
    mCluster.addActionListener(this);
    menuTools.add(mCluster);
    mClusterFlow.addActionListener(this);
    menuTools.add(mClusterFlow);
    mTopsFlow.addActionListener(this);
    menuTools.add(mTopsFlow);
    mFlowUnits.addActionListener(this);
    menuTools.add(mFlowUnits);
    menuBar.add(menuTools);
    this.setJMenuBar(menuBar);

    this.setTitle("Well Profile");
    this.getContentPane().setLayout(new BorderLayout());
    pPlot = new iqstratPlotPanel(stStruct);
    this.getContentPane().add(pPlot, BorderLayout.CENTER);
    this.setSize(new Dimension(900, 700));
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  /** Opens the memory monitor and keeps its bars current while it is open. */
  private void showMemory()
  {
    // Only one monitor and one timer live at a time. The earlier ones are closed and stopped
    // first.
    if (pMemory != null) pMemory.close();
    if (tMemory != null) tMemory.stop();
    pMemory = new guiMemoryFrame();
    // Refreshes once a second, and the timer stops itself once the monitor is no longer
    // displayable.
    tMemory = new Timer(1000, e -> {
      if (pMemory != null && pMemory.isDisplayable()) pMemory.setMemory();
      else ((Timer) e.getSource()).stop();
    });
    tMemory.start();
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == mTopsCSV)
    {
      JFileChooser pChooser = new JFileChooser(stStruct.stCMN.sPath);
      if (pChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        loadTopsCSV(pChooser.getSelectedFile().getPath());
    }
    if (event.getSource() == mTops) showTops();
    if (event.getSource() == mPerf) showPerforations();
    if (event.getSource() == mSeq)  showSequences();
    if (event.getSource() == mEnv)  showEnvironments();
    if (event.getSource() == mICS)  showICS();
    if (event.getSource() == mOpenWell)
    {
      String sAPI = JOptionPane.showInputDialog(this, "API Number", "Open Well",
                                                JOptionPane.QUESTION_MESSAGE);
      if ((sAPI != null) && (sAPI.trim().length() > 0)) openWell(sAPI.trim());
    }
    if (event.getSource() == mOpenLAS)
    {
      JFileChooser pChooser = new JFileChooser(stStruct.stCMN.sPath);
      if (pChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        openLASFile(pChooser.getSelectedFile().getPath());
    }
    if (event.getSource() == mMemory) showMemory();
    if (event.getSource() == mHeaders) showHeaders();
    if (event.getSource() == mCalrivoLimits) showCalrivoPlotLimits();
    if (event.getSource() == mFlowUnits) showFlowUnits();
    if (event.getSource() == mTopsFlow)
    {
      // Flow units from tops need tops, so a well without them gets a message instead of the
      // dialog.
      if ((stStruct.stTops == null) || (stStruct.stTops.iCount == 0))
        JOptionPane.showMessageDialog(this, "The well has no tops", "Flow Units From Tops",
            JOptionPane.INFORMATION_MESSAGE);
      else
        showTopsFlowUnits();
    }
    if (event.getSource() == mMvsPHI)
    {
      int iUnit = chooseFlowUnit();
      // -1 means the user cancelled or the well has no flow units.
      if (iUnit > -1) showMvsPHI(iUnit);
    }
    if (event.getSource() == mCluster) showClusterDialog(zekeBlockResultsFrame._ZONATION);
    if (event.getSource() == mClusterFlow) showClusterDialog(zekeBlockResultsFrame._CALRIVO);
    if (event.getSource() == mCoreCSV)
    {
      JFileChooser pChooser = new JFileChooser(stStruct.stCMN.sPath);
      if (pChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        importCoreCSV(pChooser.getSelectedFile().getPath());
    }
    if (event.getSource() == mCoreLimits) showCorePlotLimits();
    if ((event.getSource() == mPickett) || (event.getSource() == mHingle))
    {
      int iUnit = chooseFlowUnit();
      if ((iUnit > -1) && (event.getSource() == mPickett)) showPickett(iUnit);
      if ((iUnit > -1) && (event.getSource() == mHingle))  showHingle(iUnit);
    }
  }

  /** Takes each part's message (a String) and the data it names into the well. */
  public void update(Observable obj, Object arg)
  {
    // Only String messages are acted on. Any other argument becomes "" and matches no branch
    // below, so such a notification is ignored.
    String sArg = (arg instanceof String) ? (String) arg : "";

    if (sArg.equals("LAS 3 - Curves Selected") && (pLAS3 != null)) takeLAS3();
    if (sArg.equals("KGS LAS File Loaded") && (pLASFiles != null)) takeKGSLAS();

    // CalriVo flow units
    if (sArg.equals("Get Tops Flow Units") && (pTopsFlow != null)) getTopsFlowUnits();
    if (sArg.equals("Close Tops Flow Dialog") && (pTopsFlow != null))
    {
      pTopsFlow.close();
      pTopsFlow = null;
    }
    if (sArg.equals("CalriVo Plot Limits Changed") && (pCalrivoLimits != null))
    {
      stStruct.dCalrivoLimits = pCalrivoLimits.getPFLimits();
      if (pPlot != null) pPlot.refresh();
    }
    if (sArg.equals("Close CalriVo Plot Limits") && (pCalrivoLimits != null))
    {
      pCalrivoLimits.close();
      pCalrivoLimits = null;
    }
    if (sArg.equals("GET Title") && (pMvsPHI != null))
    {
      // pMvsPHILimits is set and cleared together with pMvsPHI in showMvsPHI() and closeMvsPHI(),
      // so the guard on pMvsPHI covers it too.
      pMvsPHI.setTitle1(pMvsPHILimits.getTitle(1));
      pMvsPHI.setTitle2(pMvsPHILimits.getTitle(2));
      pMvsPHI.setTitle3(pMvsPHILimits.getTitle(3));
    }
    if (sArg.equals("GET X") && (pMvsPHI != null))
      pMvsPHI.setXAxis("PHI (Fraction)", 0, pMvsPHILimits.getXMax(), pMvsPHILimits.getXMin(),
                       pMvsPHILimits.getXIncr(), 1);
    if (sArg.equals("GET Y") && (pMvsPHI != null))
      pMvsPHI.setYAxis("M", 0, pMvsPHILimits.getYMax(), pMvsPHILimits.getYMin(),
                       pMvsPHILimits.getYIncr(), 1);
    if ((sArg.equals("LAS - WELL Information") || sArg.equals("HEADER - WELL Information") ||
         sArg.equals("LAS - WELL Information - Format") || sArg.equals("LAS 3 WEll Data")) &&
        (pHeaders != null))
      takeHeaders();

    if (sArg.equals("Cluster Analysis Groups") && (pClusterScree != null))
      showClusterGroups(pClusterScree.getClusters());
    if (sArg.equals("Create CSV") && (pCluster != null))
    {
      File pFile = chooseClusterFile("csv");
      if (pFile != null) writeClusterCSV(pFile.getAbsoluteFile().getParent(), pFile.getName());
    }
    if (sArg.equals("Create PDF") && (pCluster != null))
    {
      File pFile = chooseClusterFile("pdf");
      try { if (pFile != null) writeClusterPDF(pFile.getPath()); }
      catch (IOException e)
      { JOptionPane.showMessageDialog(this, e.toString(), "Create PDF", JOptionPane.ERROR_MESSAGE); }
    }
    if (sArg.equals("Transfer Cluster Analysis") && (pCluster != null)) transferClusters();

    if (sArg.equals("Rock CSV File Loaded") && (pRockCSV != null))
    {
      stStruct.stCore      = pRockCSV.getRock();
      // Setting this to null makes the next core plot limits window build them from the new core
      // data.
      stStruct.dRockLimits = null; // made anew from the new core data
      pRockCSV.close();
      pRockCSV = null;
    }
    if (sArg.equals("CORE Plot Limits Changed") && (pRockLimits != null))
      stStruct.dRockLimits = rockPlotLimitsUtility.copy(pRockLimits.getCORELimits());
    if (sArg.equals("Close CORE Plot Limits") && (pRockLimits != null))
    {
      pRockLimits.close();
      pRockLimits = null;
    }
    if (sArg.equals("Filter By Data Changed") && (pPF != null))
      pPF.refresh();

    // Horizon parts: each change is taken into the well and the profile shows it
    if (sArg.equals("TOPS File Loaded") && (pTopsCSV != null))
    {
      // Base depths are filled from the state's stratigraphic units when the well has them, and
      // from the ICS chart otherwise.
      stStruct.stTops = stratUtility.fillBaseDepth(pTopsCSV.getTops(),
          (stStruct.stState != null) ? stStruct.stState : stStruct.stICS);
      pTopsCSV.close();
      pTopsCSV = null;
      if (pTops != null) pTops.setData(stStruct.stTops);
      refreshProfile();
    }
    if (sArg.equals(stratDataEntryPanel.CHANGED) && (pTops != null))
    {
      stStruct.stTops = pTops.getList();
      refreshProfile();
    }
    if (sArg.equals("Peforation Data Changed") && (pPerf != null))
    {
      stStruct.stPerf = pPerf.getData();
      refreshProfile();
    }
    if (sArg.equals("Sequence Stratigraphy Changed") && (pSeq != null))
    {
      stStruct.stSeq = pSeq.getList();
      refreshProfile();
    }
    if (sArg.equals("Depositional Environment Changed") && (pEnv != null))
    {
      stStruct.stEnv = pEnv.getList();
      refreshProfile();
    }
  }

  /** The well's data changed: the profile takes it again and repaints. */
  public void refreshProfile()
  {
    if (pPlot != null) pPlot.refresh();
  }

  /** Reads the ICS stratigraphic chart of the data folder into stStruct.stICS. */
  private void readICS()
  {
    File pFile = new File(stStruct.stCMN.sPath, "ics_chart.xml");
    if (pFile.exists())
      stStruct.stICS = new ReadStratUnitsXMLFile(
          ReadStratUnitsXMLFile.FILE).Process(pFile.getPath());
  }

  /** Opens the tops CSV column map on the file sPath (File > Load Tops from CSV File). */
  public void loadTopsCSV(String sPath)
  {
    File pFile = new File(sPath);

    if (pTopsCSV != null) pTopsCSV.close();
    pTopsCSV = new regionsMapCSVFrame(notifier, "FILE",
                                      pFile.getAbsoluteFile().getParent(), pFile.getName());
  }

  /** Edit > Tops: the tops editor on the well's tops, in a frame of its own. */
  public void showTops()
  {
    closeTops();
    pTops = new stratDataEntryPanel(notifier, stStruct);
    pTops.setData(stStruct.stTops);
    pTopsFrame = horizonFrame("Tops", pTops, 620, 640);
  }

  /** Edit > Perforations: the perforations of the well in their own window. */
  public void showPerforations()
  {
    if (pPerf != null) pPerf.close();
    pPerf = new regionsPerfFrame(notifier, stStruct.stPerf);
  }

  /** Edit > Sequence Stratigraphy: the well's sequences, on a depth range of the profile. */
  public void showSequences()
  {
    closeSequences();
    pSeq = new seqPanel(notifier);
    pSeq.setData(stStruct.stSeq);
    pSeqFrame = horizonFrame("Sequence Stratigraphy", depthPanel(pSeq, null), 560, 700);
  }

  /** Edit > Depositional Environments: the well's environments, on a depth range of the profile. */
  public void showEnvironments()
  {
    closeEnvironments();
    pEnv = new envDataEntryPanel(notifier, stStruct);
    pEnv.setData(stStruct.stEnv);
    pEnvFrame = horizonFrame("Depositional Environments", depthPanel(null, pEnv), 760, 760);
  }

  /** Plot > ICS Stratigraphic Chart. */
  public void showICS()
  {
    if (pICS != null) pICS.close();
    pICS = new stratPlotICSFrame(notifier, 0, 0, 0, 0, stStruct.stICS);
  }

  /* A plain frame of its own holding a panel. */
  private JFrame horizonFrame(String sTitle, JComponent panel, int iWidth, int iHeight)
  {
    JFrame frame = new JFrame(sTitle);
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(panel, BorderLayout.CENTER);
    frame.setSize(new Dimension(iWidth, iHeight));
    frame.setLocationRelativeTo(this);
    frame.setVisible(true);
    return (frame);
  }

  /*
   * The sequence or environment panel under a depth range (Top, Base) that
   * starts as the profile's; the panel takes the range typed, and shows the
   * range of a record loaded to be modified.
   */
  private JPanel depthPanel(seqPanel pS, envDataEntryPanel pE)
  {
    JPanel     panel    = new JPanel(new BorderLayout());
    JPanel     pnlDepth = new JPanel();
    // The range starts as the profile's, so pPlot must already exist when this is called, as it
    // does after jbInit().
    JTextField txtTop   = new JTextField("" + pPlot.getDepthStart(), 8);
    JTextField txtBase  = new JTextField("" + pPlot.getDepthEnd(), 8);
    Runnable setRange = () -> {
      double dTop  = cmnString.stringToDouble(txtTop.getText());
      double dBase = cmnString.stringToDouble(txtBase.getText());
      if (pS != null) pS.setDepthRange(dTop, dBase);
      if (pE != null) pE.setDepthRange(dTop, dBase);
    };
    FocusAdapter pFocus = new FocusAdapter()
    {
      // Leaving a field applies the range, just as Enter does, so a typed value takes effect
      // without Enter.
      public void focusLost(FocusEvent e) { setRange.run(); }
    };

    txtTop.addFocusListener(pFocus);
    txtBase.addFocusListener(pFocus);
    txtTop.addActionListener(e -> setRange.run());
    txtBase.addActionListener(e -> setRange.run());
    pnlDepth.setBorder(BorderFactory.createTitledBorder("Depth Range:"));
    pnlDepth.add(new JLabel("Top:"));
    pnlDepth.add(txtTop);
    pnlDepth.add(new JLabel("Base:"));
    pnlDepth.add(txtBase);
    // The panel holds the two fields, so a record loaded for change writes its range into them.
    if (pS != null) { pS.setStartText(txtTop); pS.setEndText(txtBase); }
    if (pE != null) { pE.setStartText(txtTop); pE.setEndText(txtBase); }
    // The starting range is given to the panel at once, before any edit is made.
    setRange.run();

    panel.add(pnlDepth, BorderLayout.NORTH);
    // Exactly one of pS and pE is expected to be non-null, and that panel fills the centre.
    panel.add((pS != null) ? (Component) pS : pE, BorderLayout.CENTER);
    return (panel);
  }

  private void closeTops()
  {
    // The part is closed before its frame is disposed. Both fields are then cleared so that guards
    // in update() skip later messages.
    if (pTops != null) pTops.close();
    if (pTopsFrame != null) pTopsFrame.dispose();
    pTops      = null;
    pTopsFrame = null;
  }

  private void closeSequences()
  {
    if (pSeq != null) pSeq.close();
    if (pSeqFrame != null) pSeqFrame.dispose();
    pSeq      = null;
    pSeqFrame = null;
  }

  private void closeEnvironments()
  {
    if (pEnv != null) pEnv.close();
    if (pEnvFrame != null) pEnvFrame.dispose();
    pEnv      = null;
    pEnvFrame = null;
  }

  /** Reads the LAS 2.0 or 3.0 file sPath and shows its sections for the choice of curves (File > Open LAS File). */
  public void openLASFile(String sPath)
  {
    File pFile = new File(sPath);

    // An earlier LAS reader is deleted before a new one takes the notifier.
    if (pLAS3 != null) pLAS3.delete();
    pLAS3 = new las3Read(notifier, stStruct);
    pLAS3.setPath("FILE", pFile.getAbsoluteFile().getParent(), pFile.getName());
  }

  /**
   * Reads the well sAPI from the web service (File > Open Well): its header, the state's
   * units, its tops, perforations, core data and core images, and shows its LAS file list.
   */
  public void openWell(String sAPI)
  {
    int iRead = ReadXMLFile.URL;
    // The API number is appended to the query as typed, after trimming.
    iqstratHeadersListStruct stHeaders = kgsIORead.getData(iRead,
        kgsIORead.getService() + "/ords/iqstrat.headers_pkg.getXML?sAPI=" + sAPI);

    // When no well is found, the current well is left unchanged.
    if ((stHeaders == null) || (stHeaders.iCount == 0))
    {
      JOptionPane.showMessageDialog(this, "No well with the API number " + sAPI,
          "Open Well", JOptionPane.INFORMATION_MESSAGE);
      return;
    }

    // The first header found is used. The well's log, its sections and everything the service does
    // not supply are cleared, so no data of the previous well stays.
    stStruct.stHeader = stHeaders.stItem[0];
    stStruct.stLAS    = null;   // the log, limits and sections of another well
    stStruct.dLimits  = null;
    stStruct.stLAS3   = null;
    stStruct.stSeq    = null;   // and what the service does not bring for a well
    stStruct.stEnv    = null;
    stStruct.stCalrivo = null;  stStruct.dCalrivoLimits = null;
    stStruct.stBrine   = null;  stStruct.stDST     = null;  stStruct.stBio   = null;
    stStruct.stControl = null;  stStruct.stRemarks = null;  stStruct.stShale = null;
    stStruct.stRockColumn = null;
    // The state's units are read before the tops, which are requested with the header's KID.
    stStruct.stState  = kgsIORead.ReadKGSStratUnits(iRead);
    stStruct.stTops   = kgsIORead.ReadWellTops(sAPI, stStruct.stHeader.sKID, iRead);
    stStruct.stPerf   = kgsIORead.ReadWellRegions(sAPI, iRead);
    stStruct.stCore   = kgsIORead.ReadCoreData(sAPI, iRead);
    stStruct.dRockLimits = null;
    stStruct.stImages = kgsIORead.ReadCoreImages(sAPI, iRead);
    // An open tops editor is given the new tops. The CalriVo table and the profile follow through
    // refreshCalrivo().
    if (pTops != null) pTops.setData(stStruct.stTops);
    refreshCalrivo();

    if (pLASFiles != null) pLASFiles.close();
    pLASFiles = new lasFilesFrame(stStruct, notifier,
                                  kgsIORead.ReadLASFileInformation(sAPI, iRead));
  }

  /** Takes the LAS file loaded from the well's LAS file list into the well and closes the list. */
  public void takeKGSLAS()
  {
    // A copy: the list's close() deletes its own
    lasFileDataStruct stLAS = lasFileDataUtility.copy(pLASFiles.getLASDataStructure());
    pLASFiles.close();
    pLASFiles = null;

    // The log's curves and limits are taken only when it has rows. Its depth range is taken even
    // when it has none.
    if (stLAS != null) takeLAS(stLAS, stLAS.iRows > 0);
    refreshProfile();
  }

  /** Takes a log into the well (when bLog: its curves and plot limits) and its depth range. */
  private void takeLAS(lasFileDataStruct stLAS, boolean bLog)
  {
    if (bLog)
    {
      stStruct.stLAS   = stLAS;
      stStruct.dLimits = lasPlotLimitsUtility.initialize(stLAS);
    }
    // A log whose start equals its end leaves the well's depth range unchanged. Otherwise the
    // range is ordered: a start of 5000 and an end of 3000 give depthStart 3000 and depthEnd 5000.
    if (stLAS.depthStart != stLAS.depthEnd)
    {
      stStruct.depthStart = Math.min(stLAS.depthStart, stLAS.depthEnd);
      stStruct.depthEnd   = Math.max(stLAS.depthStart, stLAS.depthEnd);
    }
  }

  /** Takes the log and every section loaded from the LAS file into the well. */
  public void takeLAS3()
  {
    // The field is cleared before the reader's data is taken, so a repeated "LAS 3 - Curves
    // Selected" message finds pLAS3 null and is skipped by the guard in update(). The reader is
    // deleted only after every section has been copied out.
    las3Read p = pLAS3;
    pLAS3 = null;

    takeLAS(p.getLASData(), p.isLASData());
    stStruct.stLAS3 = p.getLAS3();
    // The header read from the file is used only when the well has no header or the header has an
    // empty name. A well opened from the web service keeps its own header.
    if ((stStruct.stHeader == null) || (stStruct.stHeader.sName.length() == 0)) stStruct.stHeader = p.getHeader();

    if (p.getTops()     != null) stStruct.stTops    = p.getTops();
    if (p.getPerf()     != null) stStruct.stPerf    = p.getPerf();
    if (p.getSeq()      != null) stStruct.stSeq     = p.getSeq();
    if (p.getEnv()      != null) stStruct.stEnv     = p.getEnv();
    // New core data also drops the kept core plot limits, so showCorePlotLimits() makes them again
    // from this data.
    if (p.getRockData() != null) { stStruct.stCore = p.getRockData(); stStruct.dRockLimits = null; }
    if (p.getImages()   != null) stStruct.stImages  = p.getImages();
    if (p.getCalrivo()  != null) stStruct.stCalrivo = p.getCalrivo();
    if (p.getBrine()    != null) stStruct.stBrine   = p.getBrine();
    if (p.getDST()      != null) stStruct.stDST     = p.getDST();
    if (p.getBio()      != null) stStruct.stBio     = p.getBio();
    if (p.getControl()  != null) stStruct.stControl = p.getControl();
    if (p.getRemarks()  != null) stStruct.stRemarks = p.getRemarks();
    if (p.getShale()    != null) stStruct.stShale   = p.getShale();

    p.delete();
    refreshProfile();
  }

  /** Opens the core data CSV column map on the file sPath (File > Import Core Data CSV). */
  public void importCoreCSV(String sPath)
  {
    File pFile = new File(sPath);

    if (pRockCSV != null) pRockCSV.close();
    pRockCSV = new rockMapCSVFrame(notifier, "FILE",
                                   pFile.getAbsoluteFile().getParent(), pFile.getName());
  }

  /**
   * Opens the core plot limits on the well's kept limits, or on limits made from its core data;
   * the reset buttons go back to the limits made from the core data.
   */
  public void showCorePlotLimits()
  {
    double dOrig[][] = rockPlotLimitsUtility.initialize(stStruct.stCore);
    // The reset buttons always return to the limits made from the core data. The frame is given a
    // copy of the kept limits, so the well's limits change only when a "CORE Plot Limits Changed"
    // message arrives.
    double dData[][] = (stStruct.dRockLimits != null) ? stStruct.dRockLimits : dOrig;

    if (pRockLimits != null) pRockLimits.close();
    pRockLimits = new rockPlotLimitsFrame(notifier, dOrig, rockPlotLimitsUtility.copy(dData));
  }

  /**
   * Tools > Cluster Analysis: a plain dialog to pick the well's LAS curves and the largest
   * number of clusters, then clusterAnalysis(). iAPP is zekeBlockResultsFrame._ZONATION, or
   * _CALRIVO when the groups are to become CalriVo flow units.
   */
  private void showClusterDialog(int iAPP)
  {
    lasFileDataStruct stLAS  = stStruct.stLAS;
    Vector<String>    vNames = new Vector<String>();
    Vector<Integer>   vRows  = new Vector<Integer>();

    // A well with no log gives no curves, and the dialog below reports that.
    for (int i = 0; (stLAS != null) && (i < lasStandardTools.TOTAL); i++)
    {
      if (stLAS.checkData(i))
      {
        vRows.add(i);
        vNames.add(lasStandardTools.LAS_TOOLS[i][lasStandardTools._MNEMONIC]);
      }
    }
    if (vRows.size() == 0)
    {
      JOptionPane.showMessageDialog(this, "The well has no LAS curves.",
          "Cluster Analysis", JOptionPane.ERROR_MESSAGE);
      return;
    }

    JList<String>  pList  = new JList<String>(vNames);
    JTextField     txtMax = new JTextField("10", 4);
    JPanel         pMax   = new JPanel();
    JPanel         panel  = new JPanel(new BorderLayout());

    // Every available curve starts selected.
    pList.setSelectionInterval(0, vNames.size() - 1);
    pMax.add(new JLabel("Largest number of clusters:"));
    pMax.add(txtMax);
    panel.add(new JLabel("Curves to cluster:"), BorderLayout.NORTH);
    panel.add(new JScrollPane(pList), BorderLayout.CENTER);
    panel.add(pMax, BorderLayout.SOUTH);

    if (JOptionPane.showConfirmDialog(this, panel, "Cluster Analysis",
          JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE)
        != JOptionPane.OK_OPTION) return;

    int iSelected[] = pList.getSelectedIndices();
    int iCurves[]   = new int[iSelected.length];
    int iMax        = cmnString.stringToInt(txtMax.getText());
    for (int i = 0; i < iSelected.length; i++) iCurves[i] = vRows.get(iSelected[i]);

    // With no curve selected or a largest count under 2, nothing is clustered and nothing is
    // shown.
    if ((iCurves.length > 0) && (iMax >= 2)) clusterAnalysis(iCurves, iMax, iAPP);
  }

  /**
   * Clusters the well's LAS curves iCurves (LAS tool rows) into at most iMax depth-ordered
   * clusters and shows the scree plot, where the user picks the number of clusters.
   */
  public void clusterAnalysis(int iCurves[], int iMax, int iAPP)
  {
    lasFileDataStruct stLAS = stStruct.stLAS;

    iClusterCurves = iCurves;
    iClusterAPP    = iAPP;
    // The clustered values are copied [curve][sample], so showClusterGroups() works on the same
    // values even if the well's log changes later.
    dClusterLog    = new double[iCurves.length][stLAS.iRows];
    for (int i = 0; i < iCurves.length; i++)
      System.arraycopy(stLAS.dCurves[iCurves[i]], 0, dClusterLog[i], 0, stLAS.iRows);

    stCluster = zekeCluster.zekeHDCCA(dClusterLog, iMax, stLAS.dNull);

    if (pClusterScree != null) pClusterScree.close();
    pClusterScree = new zekeScreePlotFrame(notifier, stCluster,
        (stStruct.stHeader != null) ? stStruct.stHeader.sName : "");
  }

  /** Computes the means of the iClusters groups and opens the results window. */
  public void showClusterGroups(int iClusters)
  {
    lasFileDataStruct stLAS = stStruct.stLAS;
    int     nLogs  = iClusterCurves.length;
    int     iLevel = 0;
    boolean bLog[] = new boolean[nLogs];

    // The last level whose cluster count equals iClusters is used. If no level matches, level 0 is
    // used.
    for (int i = 0; i < stCluster.nclus.length; i++)
      if (stCluster.nclus[i] == iClusters) iLevel = i;

    stClusterZones = zekeCluster.zekeZoneStats(stLAS.depths, dClusterLog, stCluster.jclus[iLevel]);
    // From here on, the table size follows the number of zones the statistics found, not the
    // number asked for.
    iClusters      = stClusterZones.nData.length;
    // zekeClusterStruct.Rsq holds the within-cluster share of the variance (1 - R-squared)
    dClusterRsq    = Math.round(10000.0 * (1.0 - stCluster.Rsq[iLevel])) / 100.0;

    sClusterCols  = new String[3 + nLogs];
    sClusterCells = new String[iClusters][3 + nLogs];
    sClusterCols[0] = "Top";
    sClusterCols[1] = "Base";
    sClusterCols[2] = "Name";
    for (int j = 0; j < nLogs; j++)
    {
      bLog[j] = true;
      sClusterCols[3 + j] = lasStandardTools.LAS_TOOLS[iClusterCurves[j]][lasStandardTools._MNEMONIC];
    }
    for (int i = 0; i < iClusters; i++)
    {
      sClusterCells[i][0] = "" + stClusterZones.minDepth[i];
      sClusterCells[i][1] = "" + stClusterZones.maxDepth[i];
      sClusterCells[i][2] = "Group " + (i + 1);
      for (int j = 0; j < nLogs; j++)
        sClusterCells[i][3 + j] = "" + Math.round(1000.0 * stClusterZones.logMeans[j][i]) / 1000.0;
    }

    if (pCluster != null) pCluster.close();
    pCluster = new zekeBlockResultsFrame(notifier, iClusters, dClusterRsq, sClusterCols,
        sClusterCells, stLAS.depthStart, stLAS.depthEnd, zekeBlockResultsFrame.SCALE_100,
        nLogs, iClusterCurves, bLog, stLAS, stClusterZones, iClusterAPP);
    pCluster.setHeaders(stStruct.stHeader);
  }

  /** Asks for the file to save the cluster analysis in, with extension sExt. */
  private File chooseClusterFile(String sExt)
  {
    JFileChooser pChooser = new JFileChooser(stStruct.stCMN.sPath);
    if (pChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return (null);
    File pFile = pChooser.getSelectedFile();
    // The extension is checked without regard to case, so "A.CSV" is kept as it is, while "wells"
    // becomes "wells.csv".
    if (!pFile.getName().toLowerCase().endsWith("." + sExt)) pFile = new File(pFile.getPath() + "." + sExt);
    return (pFile);
  }

  /** "Create CSV": writes the group means, with the group names of the table, to sDir/sFile. */
  public void writeClusterCSV(String sDir, String sFile)
  {
    String sGroup[] = pCluster.getGroup();

    // The names typed in the results table replace the "Group n" names in the cells before
    // writing. sGroup must have at least as many entries as there are rows.
    for (int i = 0; i < sClusterCells.length; i++) sClusterCells[i][2] = sGroup[i];
    WriteCSVFile.write(sDir, sFile,
        WriteCSVFile.buildCSV(stStruct.stHeader, iClusterCurves.length, iClusterCurves, null,
                              sClusterCells.length, dClusterRsq, sClusterCols, sClusterCells));
  }

  /** "Create PDF": writes the results window's depth plot into a one-page PDF file sPath. */
  public void writeClusterPDF(String sPath) throws IOException
  {
    BufferedImage image = pCluster.getImage();

    try (PDDocument doc = new PDDocument())
    {
      // The page is exactly the image's size, with one pixel taken as one PDF unit. The image is
      // then drawn at the origin to fill the page.
      PDPage page = new PDPage(
          new PDRectangle(image.getWidth(), image.getHeight()));
      doc.addPage(page);
      PDImageXObject pImage =
          LosslessFactory.createFromImage(doc, image);
      try (PDPageContentStream cs =
             new PDPageContentStream(doc, page))
      {
        cs.drawImage(pImage, 0, 0, image.getWidth(), image.getHeight());
      }
      // The file is saved inside the try-with-resources block, so the document is closed whether
      // the save succeeds or throws. An IOException goes to the caller.
      doc.save(new File(sPath));
    }
  }

  /**
   * "Transfer Cluster Analysis": each group becomes a CalriVo flow unit of the well, cut from
   * the well's CalriVo curves between its top and base.
   */
  public void transferClusters()
  {
    addFlowUnits(pCluster.getGroup(), stClusterZones.minDepth, stClusterZones.maxDepth);
    refreshCalrivo();
  }

  /*
   * Adds to the well's CalriVo data a flow unit for each name, cut from the well's CalriVo
   * curves between its top (dTop) and base (dBase).
   */
  private void addFlowUnits(String sNames[], double dTop[], double dBase[])
  {
    // The well's CalriVo curves are built from the units already present, before the new ones are
    // appended. Every new unit is then cut from that one set of curves.
    calrivoDataStruct     stWell = calrivoMath.getWell(stStruct.stCalrivo, getNull());
    calrivoDataListStruct st     = stStruct.stCalrivo;
    if (st == null) st = new calrivoDataListStruct();

    // The existing units keep their indexes, and the new ones follow in the order of sNames. With
    // 3 units and 2 names, the new units land at indexes 3 and 4.
    calrivoDataStruct stItem[] = new calrivoDataStruct[st.iCount + sNames.length];
    for (int i = 0; i < st.iCount; i++) stItem[i] = st.stItem[i];
    for (int i = 0; i < sNames.length; i++)
      stItem[st.iCount + i] = calrivoMath.getFlowUnit(stWell, sNames[i], dTop[i], dBase[i], getNull());
    st.stItem = stItem;
    st.iCount = stItem.length;
    stStruct.stCalrivo = st;
  }

  /** Asks for one of the well's CalriVo flow units: its index, or -1. */
  private int chooseFlowUnit()
  {
    int iCount = (stStruct.stCalrivo != null) ? stStruct.stCalrivo.iCount : 0;
    String sUnits[] = new String[iCount];

    if (iCount == 0)
    {
      JOptionPane.showMessageDialog(this, "The well has no CalriVo flow units",
          "Flow Units", JOptionPane.INFORMATION_MESSAGE);
      return (-1);
    }
    for (int i=0; i<iCount; i++)
      sUnits[i] = stStruct.stCalrivo.stItem[i].sZone + " (" + stStruct.stCalrivo.stItem[i].depthStart +
                  " - " + stStruct.stCalrivo.stItem[i].depthEnd + ")";
    Object pUnit = JOptionPane.showInputDialog(this, "Flow Unit", "Flow Units",
        JOptionPane.QUESTION_MESSAGE, null, sUnits, sUnits[0]);
    // The chosen label is mapped back to its index. Cancel returns null and gives -1. When two
    // units have the same label, the first one's index is returned.
    for (int i=0; i<iCount; i++)
      if (sUnits[i].equals(pUnit)) return (i);
    return (-1);
  }

  /** Pickett plot of flow unit iUnit of the well's CalriVo data, beside the filter panel (Plot menu). */
  public void showPickett(int iUnit) { showFlowUnitPlot(iUnit, pfPlotFrame._PICKETT); }

  /** Hingle plot of flow unit iUnit of the well's CalriVo data, beside the filter panel (Plot menu). */
  public void showHingle(int iUnit) { showFlowUnitPlot(iUnit, pfPlotFrame._HINGLE); }

  /** Opens the plots of the unit (or shows the other plot of the unit already open). */
  private void showFlowUnitPlot(int iUnit, int iPlot)
  {
    // When the same unit's plot window is still open, only the plot shown is switched, to Pickett
    // or Hingle. Any other case closes that window and opens a new one.
    if ((pPF != null) && (iPFUnit == iUnit) && pPF.isDisplayable())
    {
      pPF.showPlot(iPlot);
      return;
    }
    if (pPF != null) pPF.close();
    iPFUnit = iUnit;
    pPF = new pfPlotFrame(notifier, stStruct.stCalrivo.stItem[iUnit], stStruct.stLAS, iPlot);
  }

  /** Reads the lithology symbol set (the rock column symbols) of the data folder into stStruct.stSymbols. */
  private void readSymbols()
  {
    File pFile = new File(stStruct.stCMN.sPath, "rock_column_symbols.xml");
    if (pFile.exists())
      stStruct.stSymbols = new ReadRockColumnSymbolsXMLFile(ReadRockColumnSymbolsXMLFile.FILE).Process(pFile.getPath());
  }

  /** The null value of the well's LAS data (the LAS default when there is none). */
  private double getNull()
  {
    // The null value comes from a fresh lasFileDataStruct when the well has no log, so CalriVo
    // math and means always get one.
    return ((stStruct.stLAS != null) ? stStruct.stLAS.dNull : new lasFileDataStruct().dNull);
  }

  /**
   * The CalriVo flow units changed: the flow unit table and the CalriVo tracks of the profile
   * show them again.
   */
  public void refreshCalrivo()
  {
    // The flow unit table is rebuilt only when its window is still on screen. A closed table is
    // not reopened.
    if ((pFlowFrame != null) && pFlowFrame.isDisplayable()) showFlowUnits();
    if (pPlot != null) pPlot.refresh();
  }

  /** Tools > CalriVo Flow Units From Tops: the tops of the well to choose the flow units from. */
  public void showTopsFlowUnits()
  {
    if (pTopsFlow != null) pTopsFlow.close();
    pTopsFlow = new calrivoTopsFlowFrame(notifier, stStruct, stStruct.stTops);
  }

  /**
   * "Get Tops Flow Units": each checked top becomes a flow unit of the well's CalriVo data, cut
   * from the well's CalriVo curves between its top and base, with its M vs PHI line.
   */
  public void getTopsFlowUnits()
  {
    String sData[][] = pTopsFlow.getData();
    String sNames[]  = new String[sData.length];
    double dTop[]    = new double[sData.length];
    double dBase[]   = new double[sData.length];

    for (int i=0; i<sData.length; i++)
    {
      sNames[i] = sData[i][2];
      dTop[i]   = cmnString.stringToDouble(sData[i][0]);
      dBase[i]  = cmnString.stringToDouble(sData[i][1]);
    }
    addFlowUnits(sNames, dTop, dBase);

    pTopsFlow.close();
    pTopsFlow = null;
    refreshCalrivo();
  }

  /** Tools > CalriVo Flow Units: the well's CalriVo flow units in a table. */
  public void showFlowUnits()
  {
    // The colour rules below address these columns by index: 4 is Mp, 5 is M, 7 is MO and 8 is MC.
    // Inserting a column shifts them.
    String sTitles[] = { "Flow Unit", "Top", "Base", "Rows", "Mp", "M", "PHIT", "MO", "MC" };
    calrivoDataListStruct st = stStruct.stCalrivo;
    int iRows = (st != null) ? st.iCount : 0;
    Object oData[][] = new Object[iRows][sTitles.length];
    double dNull = getNull();

    for (int i=0; i<iRows; i++)
    {
      calrivoDataStruct stUnit = st.stItem[i];
      oData[i][0] = stUnit.sZone;
      oData[i][1] = Double.valueOf(stUnit.depthStart);
      oData[i][2] = Double.valueOf(stUnit.depthEnd);
      oData[i][3] = Double.valueOf(stUnit.iRows);
      oData[i][4] = Double.valueOf(Math.round(1000.0 * stUnit.Mp) / 1000.0);
      oData[i][5] = Double.valueOf(Math.round(1000.0 * stUnit.M) / 1000.0);
      oData[i][6] = Double.valueOf(getMean(stUnit.PHIt, stUnit.iRows, dNull));
      oData[i][7] = Double.valueOf(getMean(stUnit.Mo,   stUnit.iRows, dNull));
      oData[i][8] = Double.valueOf(getMean(stUnit.Mc,   stUnit.iRows, dNull));
    }

    if (pFlowTable != null) pFlowTable.close();
    if (iRows > 0)
    {
      pFlowTable = new guiCalrivoTable(0, iRows, sTitles.length, sTitles, oData);
      pFlowTable.colorColumns(5, 2.0, Color.orange);     // M above Archie's 2
      pFlowTable.colorLTColumns(4, 0.0, Color.cyan);     // M falling with porosity
      pFlowTable.colorGTColumns(7, 8, Color.pink);       // observed M above the line's M
    }
    else
      pFlowTable = new guiCalrivoTable(0, sTitles.length, sTitles);

    // The frame is created once and reused. Each call replaces its content with the new table, so
    // an open table is rebuilt in place.
    if (pFlowFrame == null)
    {
      pFlowFrame = new JFrame("CalriVo Flow Units");
      pFlowFrame.getContentPane().setLayout(new BorderLayout());
      pFlowFrame.setSize(new Dimension(700, 300));
      pFlowFrame.setLocationRelativeTo(this);
    }
    pFlowFrame.getContentPane().removeAll();
    pFlowFrame.getContentPane().add(pFlowTable.getScrollPane(), BorderLayout.CENTER);
    pFlowFrame.validate();
    pFlowFrame.setVisible(true);
  }

  /** The mean of the first iRows values of data that are not dNull (0 when there are none). */
  private static double getMean(double data[], int iRows, double dNull)
  {
    // At most iRows values are read, and never past the end of the array. A null array gives 0.
    double dSum = 0.0;
    int    n    = 0;
    for (int i=0; (data != null) && (i < iRows) && (i < data.length); i++)
      if (data[i] != dNull) { dSum += data[i]; n++; }
    // Null values are skipped rather than counted. For {0.1, dNull, 0.3} the mean is 0.4 / 2 =
    // 0.2. With no usable value the result is 0.
    return ((n > 0) ? Math.round(1000.0 * dSum / n) / 1000.0 : 0.0);
  }

  /**
   * Plot > CalriVo Plot Limits: the limits of the CalriVo curves, the well's kept ones or the
   * defaults; curves the well's CalriVo data does not have are hidden.
   */
  public void showCalrivoPlotLimits()
  {
    double dOrig[][] = calrivoPlotLimitsUtility.initialize();
    calrivoDataStruct stWell = calrivoMath.getWell(stStruct.stCalrivo, getNull());

    // A DATA value of -1 hides a curve the well's CalriVo data lacks. With no CalriVo data at all,
    // every curve stays shown.
    for (int i=0; (stWell != null) && (i < calrivoPlotLimitsUtility.ROWS); i++)
      if (stWell.getData(i) == null) dOrig[i][calrivoPlotLimitsUtility.DATA] = -1;
    if (stStruct.dCalrivoLimits == null) stStruct.dCalrivoLimits = calrivoPlotLimitsUtility.copy(dOrig);
    // The kept limits keep their minimum and maximum, but their DATA column is always renewed from
    // the current data. A curve that was added or removed since then is shown or hidden correctly.
    for (int i=0; i < calrivoPlotLimitsUtility.ROWS; i++)
      stStruct.dCalrivoLimits[i][calrivoPlotLimitsUtility.DATA] = dOrig[i][calrivoPlotLimitsUtility.DATA];

    if (pCalrivoLimits != null) pCalrivoLimits.close();
    pCalrivoLimits = new calrivoPlotLimitsFrame(notifier, dOrig, stStruct.dCalrivoLimits);
  }

  /**
   * Plot > M vs PHI Plot of a Flow Unit: the observed M against PHIT of flow unit iUnit with
   * their least-squares line, beside the panel of its titles and axes.
   */
  public void showMvsPHI(int iUnit)
  {
    calrivoDataStruct stUnit = stStruct.stCalrivo.stItem[iUnit];
    double dNull = getNull();
    plotXYStruct stPlot = new plotXYStruct();
    double dLimits[][] = (stStruct.dCalrivoLimits != null) ? stStruct.dCalrivoLimits
                                                            : calrivoPlotLimitsUtility.initialize();

    // The first pass counts only the rows where both PHIT and observed M are not null; that count
    // sizes the arrays. The second pass fills them in the same row order.
    for (int i=0; (stUnit.PHIt != null) && (stUnit.Mo != null) && (i < stUnit.iRows); i++)
      if ((stUnit.PHIt[i] != dNull) && (stUnit.Mo[i] != dNull)) stPlot.iRows++;
    stPlot.dX = new double[stPlot.iRows];
    stPlot.dY = new double[stPlot.iRows];
    stPlot.stSymbols = new plotSymbolStruct[stPlot.iRows];
    for (int i=0, j=0; (j < stPlot.iRows) && (i < stUnit.iRows); i++)
    {
      if ((stUnit.PHIt[i] == dNull) || (stUnit.Mo[i] == dNull)) continue;
      stPlot.dX[j] = stUnit.PHIt[i];
      stPlot.dY[j] = stUnit.Mo[i];
      stPlot.stSymbols[j] = new plotSymbolStruct();
      stPlot.stSymbols[j].iBlue = 255;
      j++;
    }
    stPlot.iLegend  = 1;
    stPlot.stLegend = new plotSymbolStruct[] { new plotSymbolStruct() };
    stPlot.stLegend[0].symbol = "Observed M";
    stPlot.stLegend[0].iBlue  = 255;
    stPlot.bLegend   = true;
    stPlot.sLegTitle = "Flow Unit " + stUnit.sZone;
    stPlot.sLegRange = stUnit.depthStart + " - " + stUnit.depthEnd;
    stPlot.sTitle1 = "M vs PHI";
    stPlot.sTitle2 = (stStruct.stHeader != null) ? stStruct.stHeader.sName : "";
    stPlot.sTitle3 = "Flow Unit " + stUnit.sZone;
    stPlot.sXAxis = "PHI (Fraction)";
    stPlot.dXMinimum   = dLimits[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MINIMUM];
    stPlot.dXMaximum   = dLimits[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MAXIMUM];
    // Ten divisions per axis: a PHIT range of 0 to 0.3 gives an increment of 0.03.
    stPlot.dXIncrement = (stPlot.dXMaximum - stPlot.dXMinimum) / 10.0;
    stPlot.sYAxis = "M";
    stPlot.dYMinimum   = dLimits[calrivoStandardTools._MO][calrivoPlotLimitsUtility.MINIMUM];
    stPlot.dYMaximum   = dLimits[calrivoStandardTools._MO][calrivoPlotLimitsUtility.MAXIMUM];
    stPlot.dYIncrement = (stPlot.dYMaximum - stPlot.dYMinimum) / 10.0;

    // The two fitted values are passed through to the plot in the order the least-squares routine
    // returns them.
    double dFit[] = calrivoMath.getLeastSquares(stPlot.dX, stPlot.dY, stPlot.iRows, dNull);

    // Any earlier M vs PHI window and its panels are closed before stMvsPHI and the new ones
    // replace them.
    closeMvsPHI();
    stMvsPHI = stPlot;
    pMvsPHI = new calrivoPlotMvsPHI(iUnit, stPlot, dFit[0], dFit[1]);
    pMvsPHI.setPreferredSize(new Dimension(900, 620));
    pMvsPHILimits = new calrivoPlotMvsPHILimitsPanel(notifier, stPlot.sTitle1, stPlot.sTitle2,
        stPlot.sTitle3, stPlot.dXMaximum, stPlot.dXMinimum, stPlot.dXIncrement,
        stPlot.dYMaximum, stPlot.dYMinimum, stPlot.dYIncrement);

    pMvsPHIFrame = new JFrame("M vs PHI - Flow Unit " + stUnit.sZone);
    pMvsPHIFrame.getContentPane().setLayout(new BorderLayout());
    pMvsPHIFrame.getContentPane().add(pMvsPHI, BorderLayout.CENTER);
    pMvsPHIFrame.getContentPane().add(pMvsPHILimits, BorderLayout.EAST);
    pMvsPHIFrame.pack();
    pMvsPHIFrame.setLocationRelativeTo(this);
    pMvsPHIFrame.setVisible(true);
  }

  private void closeMvsPHI()
  {
    if (pMvsPHIFrame != null) pMvsPHIFrame.dispose();
    if (pMvsPHI != null) pMvsPHI.close();
    if (pMvsPHILimits != null) pMvsPHILimits.close();
    pMvsPHIFrame  = null;
    pMvsPHI       = null;
    pMvsPHILimits = null;
  }

  /** Edit > Well Header: the LAS 3 ~Well and ~Log parameters of the well's header and LAS data. */
  public void showHeaders()
  {
    // The header panel always gets a header, even for a new well.
    if (stStruct.stHeader == null) stStruct.stHeader = new iqstratHeadersStruct();

    closeHeaders();
    pHeaders = new calrivoHeadersPanel(notifier);
    pHeadersFrame = new JFrame("Well Header");
    pHeadersFrame.getContentPane().setLayout(new BorderLayout());
    pHeadersFrame.getContentPane().add(pHeaders, BorderLayout.CENTER);
    pHeadersFrame.setSize(new Dimension(680, 700));
    pHeadersFrame.setLocationRelativeTo(this);
    pHeaders.setData(stStruct.stHeader, stStruct.stLAS);
    pHeadersFrame.setVisible(true);
  }

  /** A message of the header panel: its edited header and LAS values become the well's. */
  public void takeHeaders()
  {
    stStruct.stHeader = pHeaders.getHeaders();
    // The well's log is replaced only when the panel returns one.
    if (pHeaders.getLAS() != null) stStruct.stLAS = pHeaders.getLAS();
    if (pPlot != null) pPlot.refresh();
  }

  private void closeHeaders()
  {
    if (pHeadersFrame != null) pHeadersFrame.dispose();
    if (pHeaders != null) pHeaders.close();
    pHeadersFrame = null;
    pHeaders      = null;
  }

  public void close()
  {
    if (pLAS3 != null) pLAS3.delete();
    pLAS3 = null;
    if (pTopsFlow != null) pTopsFlow.close();
    pTopsFlow = null;
    if (pFlowFrame != null) pFlowFrame.dispose();
    pFlowFrame = null;
    if (pCalrivoLimits != null) pCalrivoLimits.close();
    pCalrivoLimits = null;
    closeMvsPHI();
    closeHeaders();
    if (pPF != null) pPF.close();
    pPF = null;
    if (pClusterScree != null) pClusterScree.close();
    pClusterScree = null;
    if (pCluster != null) pCluster.close();
    pCluster = null;
    if (pRockCSV != null) pRockCSV.close();
    pRockCSV = null;
    if (pRockLimits != null) pRockLimits.close();
    pRockLimits = null;
    if (pTopsCSV != null) pTopsCSV.close();
    pTopsCSV = null;
    closeTops();
    if (pPerf != null) pPerf.close();
    pPerf = null;
    closeSequences();
    closeEnvironments();
    if (pICS != null) pICS.close();
    pICS = null;
    if (pLASFiles != null) pLASFiles.close();
    pLASFiles = null;
    if (pPlot != null) pPlot.close();
    // The timer is stopped before the monitor it updates is closed.
    if (tMemory != null) tMemory.stop();
    if (pMemory != null) pMemory.close();
    pMemory = null;
    dispose();
  }

  public static void main(String[] args)
  {
    // The frame is built on the Swing event thread.
    SwingUtilities.invokeLater(() -> new iqstratFrame());
  }
}
