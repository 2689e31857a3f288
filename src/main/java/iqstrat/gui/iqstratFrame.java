package iqstrat.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import gui.guiMemoryFrame;
import iqstrat.iqstratStruct;
import rock.gui.rockMapCSVFrame;
import rock.plot.rockPlotLimitsFrame;
import rock.rockPlotLimitsUtility;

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

  // Plot Menu
  public JMenu     menuPlot    = new JMenu("Plot");
  public JMenuItem mCoreLimits = new JMenuItem("Core Plot Limits");

  // Tools Menu
  public JMenuItem mMemory = new JMenuItem("Memory");

  public guiMemoryFrame pMemory = null;
  public rockMapCSVFrame     pRockCSV    = null; // Core data CSV column map
  public rockPlotLimitsFrame pRockLimits = null; // Core data plot limits
  private Timer        tMemory = null;

  public iqstratFrame()
  {
    try
    {
      stStruct.stCMN.bStandalone = true;
      stStruct.stCMN.sPath = new File(System.getProperty("iqstrat.data", "data")).getAbsolutePath();
      notifier.addObserver(this);
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    JMenuBar menuBar   = new JMenuBar();
    JMenu    menuTools = new JMenu("Tools");

    mCoreCSV.addActionListener(this);
    menuFile.add(mCoreCSV);
    menuBar.add(menuFile);

    mCoreLimits.addActionListener(this);
    menuPlot.add(mCoreLimits);
    menuBar.add(menuPlot);

    mMemory.addActionListener(this);
    menuTools.add(mMemory);
    menuBar.add(menuTools);
    this.setJMenuBar(menuBar);

    this.setTitle("Well Profile");
    this.getContentPane().setLayout(new BorderLayout());
    this.setSize(new Dimension(900, 700));
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  /** Opens the memory monitor and keeps its bars current while it is open. */
  private void showMemory()
  {
    if (pMemory != null) pMemory.close();
    if (tMemory != null) tMemory.stop();
    pMemory = new guiMemoryFrame();
    tMemory = new Timer(1000, e -> {
      if (pMemory != null && pMemory.isDisplayable()) pMemory.setMemory();
      else ((Timer) e.getSource()).stop();
    });
    tMemory.start();
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == mMemory) showMemory();
    if (event.getSource() == mCoreCSV)
    {
      javax.swing.JFileChooser pChooser = new javax.swing.JFileChooser(stStruct.stCMN.sPath);
      if (pChooser.showOpenDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION)
        importCoreCSV(pChooser.getSelectedFile().getPath());
    }
    if (event.getSource() == mCoreLimits) showCorePlotLimits();
  }

  /** Takes each part's message (a String) and the data it names into the well. */
  public void update(Observable obj, Object arg)
  {
    String sArg = (arg instanceof String) ? (String) arg : "";

    if (sArg.equals("Rock CSV File Loaded") && (pRockCSV != null))
    {
      stStruct.stCore      = pRockCSV.getRock();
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
    double dData[][] = (stStruct.dRockLimits != null) ? stStruct.dRockLimits : dOrig;

    if (pRockLimits != null) pRockLimits.close();
    pRockLimits = new rockPlotLimitsFrame(notifier, dOrig, rockPlotLimitsUtility.copy(dData));
  }

  public void close()
  {
    if (pRockCSV != null) pRockCSV.close();
    pRockCSV = null;
    if (pRockLimits != null) pRockLimits.close();
    pRockLimits = null;
    if (tMemory != null) tMemory.stop();
    if (pMemory != null) pMemory.close();
    pMemory = null;
    dispose();
  }

  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(() -> new iqstratFrame());
  }
}
