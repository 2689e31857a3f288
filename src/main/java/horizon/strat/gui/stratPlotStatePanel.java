package horizon.strat.gui;

import horizon.strat.plot.stratPlotState;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p />
 * Class definition for plotting state-specific stratigraphic chart
 *
 */
public class stratPlotStatePanel extends JPanel {

    private JFrame parent = null;
    private Observable notifier = null;

    /**
     * The constructor takes the ICS list first, then the state list, and passes them to the plot
     * in that order.
     */
    private stratListStruct stStrat = null;
    private stratListStruct stICS = null;

    private stratPlotState plot = null;

    // Panel dimensions (pixels)
    private int iWidth = 0;
    private int iHeight = 0;

    // Class objects & widgets
    private ScrollPane scroll = new ScrollPane();
    private JPanel panel = new JPanel();


    /**
     * Constructor
     *
     */
    public stratPlotStatePanel(JFrame parent, Observable notifier, stratListStruct stICS, stratListStruct stStrat) {
        try {
            this.parent = parent;
            this.notifier = notifier;
            this.stICS = stICS;
            this.stStrat = stStrat;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    } // End of stratPlotStatePanel(JFrame, Observable, stratListStruct, stratListStruct)


    /**
     * Method to initialize class
     *
     */
    private void jbInit() throws Exception {

        Panel jPlotPanel = new Panel();
        this.setLayout(new BorderLayout());
        jPlotPanel.setLayout(new BorderLayout());
        // The plot is built first because its size sets the preferred size of the scrolled panel.
        plot = new stratPlotState(notifier, stICS, stStrat);

        iWidth = plot.getPlotWidth();
        iHeight = plot.getPlotHeight();

        panel.setLayout(new BorderLayout());
        panel.setPreferredSize(new Dimension(iWidth, iHeight));
        panel.setBackground(Color.white);
        this.add( jPlotPanel, BorderLayout.CENTER );
        jPlotPanel.add( scroll, BorderLayout.CENTER );
        scroll.add( panel, null );
        panel.add( plot, BorderLayout.CENTER );

    } // End of jbInit()


    /**
     * Method to close
     *
     */
    public void close() {
        notifier = null;
        stICS = null;
        stStrat = null;
        scroll = null;
        panel = null;
        if ( plot!=null ) plot.close();
        plot = null;
    }


    /**
     * Method to get plot data
     */
    public stratStruct getData() {
        // Returns null when there is no plot.
        stratStruct stData = null;
        if (plot!=null) {
            stData = plot.getData();
        } // End of if (plot!=null)

        return stData;

    } // End of getData()


    /**
     * Method to set system name
     *
     */
    public void setSystem(int iSystem, String sSys) {

        // Changing the system can change the plot's size, so width and height are read again after
        // the call.
        if (plot!=null) {
            plot.setSystem(iSystem, sSys);

            int plotWidth = plot.getPlotWidth();
            int plotHeight = plot.getPlotHeight();
            panel.setPreferredSize(new Dimension(plotWidth, plotHeight));

        } // End of if (plot!=null)

        // Lays out again so the scroll pane picks up the new preferred size; this runs even when
        // there is no plot.
        scroll.doLayout();
        panel.doLayout();
        panel.updateUI();

    } // End of setSystem()


    /**
     * Method to set plot scale
     *
     */
    public void setScale(int iScale) {

        if ( plot !=null ) {
            // A new scale can change the plot's size, so the preferred size is refreshed after the
            // call.
            plot.setScale(iScale);

            int plotWidth = plot.getPlotWidth();
            int plotHeight = plot.getPlotHeight();
            panel.setPreferredSize(new Dimension(plotWidth, plotHeight));

        } // End of if (plot!=null)

        scroll.doLayout();
        panel.doLayout();
        panel.updateUI();

        return;

    } // End of setScale()


    /**
     * Method to set main TextFields to plot
     *
     */
    public void setTextFields(JTextField field1, JTextField field2) {

        // The fields are ignored when there is no plot.
        if ( plot !=null ) plot.setTextFields(field1, field2);

        return;

    } // End of setTextFields()


} // End of stratPlotStatePanel class definition
