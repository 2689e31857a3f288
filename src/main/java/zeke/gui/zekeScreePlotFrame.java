/*
 * Builds and shows a window with the scree plot of a finished cluster analysis. The constructor
 * turns each level of stCluster that has at least two clusters into one blue point (count of
 * clusters against R-squared in percent) and one entry in the combo box, hands the filled
 * plotXYStruct to zekeScreePlotXY, and lays the plot above a row of controls. Picking a count in
 * the box moves the mark on the plot. The button only notifies the Observable; the host then calls
 * getClusters() to learn the count. close(), also run when the window is closed, releases the plot
 * and the references and disposes the window.
 */
package zeke.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

import zeke.math.zekeClusterStruct;
import zeke.plot.zekeScreePlotXY;

/**
 * Shows the scree plot of a cluster analysis: R-squared (the share of the curves' variance
 * the clusters explain, 100 * (1 - zekeClusterStruct.Rsq), since Rsq holds the within-cluster
 * share) against the number of clusters. The user picks a number of clusters; "Group Means"
 * sends "Cluster Analysis Groups" and the host reads getClusters().
 */
public class zekeScreePlotFrame extends JFrame implements ActionListener
{
  private Observable        notifier  = null;
  private zekeClusterStruct stCluster = null;
  private zekeScreePlotXY   plot      = null;
  private plotXYStruct      stPlot    = null;

  private JComboBox<Integer> cbClusters = new JComboBox<Integer>();
  private JButton            btnGroups  = new JButton("Group Means");

  public zekeScreePlotFrame(Observable notifier, zekeClusterStruct stCluster, String sWell)
  {
    this.notifier  = notifier;
    this.stCluster = stCluster;

    // The arrays are sized for every level, but stPlot.iRows counts only the points filled, so the
    // tail slots stay empty when levels are skipped.
    int iLevels = stCluster.nclus.length;
    int iMax    = 0;

    stPlot = new plotXYStruct();
    stPlot.iRows     = 0;
    stPlot.dX        = new double[iLevels];
    stPlot.dY        = new double[iLevels];
    stPlot.stSymbols = new plotSymbolStruct[iLevels];
    for (int i = 0; i < iLevels; i++)
    {
      if (stCluster.nclus[i] < 2) continue;  // levels not reached (fewer samples than iMax)
      stPlot.dX[stPlot.iRows] = stCluster.nclus[i];
      stPlot.dY[stPlot.iRows] = getRsq(i);
      stPlot.stSymbols[stPlot.iRows] = new plotSymbolStruct();
      stPlot.stSymbols[stPlot.iRows].iBlue = 255;
      stPlot.iRows++;
      iMax = Math.max(iMax, stCluster.nclus[i]);
      // Each count goes to the top of the list, so the box shows the levels in reverse: nclus {4,
      // 3, 2} lists 2, 3, 4.
      cbClusters.insertItemAt(Integer.valueOf(stCluster.nclus[i]), 0);
    }

    stPlot.sTitle1     = "Cluster Analysis - Scree Plot";
    stPlot.sTitle2     = (sWell == null) ? "" : sWell;
    stPlot.sXAxis      = "Number of Clusters";
    stPlot.dXMinimum   = 0.0;
    // The axis runs one past the largest count, so iMax 12 gives 0 to 13 with a tick every
    // cluster; from 20 clusters up the ticks fall every 5.
    stPlot.dXMaximum   = iMax + 1.0;
    stPlot.dXIncrement = (iMax < 20) ? 1.0 : 5.0;
    stPlot.sYAxis      = "R-squared (%)";
    stPlot.dYMinimum   = 0.0;
    stPlot.dYMaximum   = 100.0;
    stPlot.dYIncrement = 10.0;

    plot = new zekeScreePlotXY(stPlot);
    plot.setPreferredSize(new Dimension(plot.getPlotWidth(), plot.getPlotHeight()));

    JPanel pSouth = new JPanel(new FlowLayout());
    pSouth.add(new JLabel("Number of Clusters:"));
    pSouth.add(cbClusters);
    pSouth.add(btnGroups);
    cbClusters.addActionListener(this);
    btnGroups.addActionListener(this);

    setTitle("Cluster Analysis - Scree Plot");
    getContentPane().setLayout(new BorderLayout());
    getContentPane().setBackground(Color.white);
    getContentPane().add(plot, BorderLayout.CENTER);
    getContentPane().add(pSouth, BorderLayout.SOUTH);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { close(); } });

    // Two clusters are preselected and marked when the box has entries. With an empty box nothing
    // is selected and getClusters() returns 0.
    if (cbClusters.getItemCount() > 0) setClusters(2);
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /** R-squared in percent of level i: 100 * (1 - within-cluster share). */
  private double getRsq(int i)
  {
    // Rsq 0.35 gives 100 * 0.65 = 65.0 percent.
    return (100.0 * (1.0 - stCluster.Rsq[i]));
  }

  public int getClusters()
  {
    Object o = cbClusters.getSelectedItem();
    // The selection is null only while the box is empty, and that is reported as 0 clusters.
    return ((o == null) ? 0 : ((Integer) o).intValue());
  }

  /** Selects a number of clusters and marks it and its R-squared on the plot. */
  public void setClusters(int iClusters)
  {
    cbClusters.setSelectedItem(Integer.valueOf(iClusters));
    markClusters(iClusters);
  }

  private void markClusters(int iClusters)
  {
    // setValues runs for each level whose count matches, so a count that no level has leaves the
    // plot unmarked.
    for (int i = 0; i < stCluster.nclus.length; i++)
      if (stCluster.nclus[i] == iClusters) plot.setValues(iClusters, getRsq(i));
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == cbClusters) markClusters(getClusters());
    // Only the fixed string is sent; the observer must call getClusters() to get the chosen count.
    if ((e.getSource() == btnGroups) && (notifier != null))
      notifier.notifyObservers(new String("Cluster Analysis Groups"));
  }

  public void close()
  {
    if (plot != null) plot.close();
    plot      = null;
    stPlot    = null;
    stCluster = null;
    notifier  = null;
    dispose();
  }
}
