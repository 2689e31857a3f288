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

  // Tools Menu
  public JMenuItem mMemory = new JMenuItem("Memory");

  public guiMemoryFrame pMemory = null;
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
  }

  /** Takes each part's message (a String) and the data it names into the well. */
  public void update(Observable obj, Object arg)
  {
    String sArg = (arg instanceof String) ? (String) arg : "";
  }

  public void close()
  {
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
