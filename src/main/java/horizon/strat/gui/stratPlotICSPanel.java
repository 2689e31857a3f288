package horizon.strat.gui;

import horizon.strat.plot.stratPlotICS;
import horizon.strat.stratListStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p />
 * Class definition for plotting ICS stratigraphic chart p
 *
 */
public class stratPlotICSPanel extends Panel {

    /**
     * Wraps the ICS chart plot in a scroll pane sized to the plot.
     */
    private JFrame parent = null;
    private Observable notifier = null;

    private int iWidth = 0;
    private int iHeight = 0;

    private stratPlotICS plot = null;

    private stratListStruct st = null;

    // Class objects & widgets
    private ScrollPane scroll = new ScrollPane();
    private JPanel panel = new JPanel();

    /**
     * Constructor
     *
     */
    public stratPlotICSPanel(JFrame parent, Observable notifier, stratListStruct st) {
        try {
            this.parent = parent;
            this.notifier = notifier;
            this.st = st;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    } // End of stratPlotICSPanel(JFrame, Observable, stratListStruct)


    /**
     * Method to initialize class
     *
     */
    private void jbInit() throws Exception {

        Panel wellPlotPanel = new Panel();
        this.setLayout(new BorderLayout());
        wellPlotPanel.setLayout(new BorderLayout());
        // The plot must exist before its width and height set the inner panel's preferred size,
        // which the scroll pane scrolls over.
        plot = new stratPlotICS(notifier, st);

        iWidth = plot.getPlotWidth();
        iHeight = plot.getPlotHeight();

        panel.setLayout(new BorderLayout());
        panel.setPreferredSize(new Dimension(iWidth, iHeight));
        panel.setBackground(Color.white);
        this.add( wellPlotPanel, BorderLayout.CENTER );
        wellPlotPanel.add( scroll, BorderLayout.CENTER );
        // ScrollPane holds a single child, so the plot sits inside panel rather than directly in
        // the scroll pane.
        scroll.add( panel, null );
        panel.add( plot, BorderLayout.CENTER );

    } // End of jbInit()


    /**
     * Method to close
     *
     */
    public void close() {
        st = null;
        scroll = null;
        panel = null;
        // Closes the plot before dropping it; getData then returns "0".
        if ( plot!=null ) plot.close();
        plot = null;
    }


    /**
     * Method to get plot data
     */
    public String getData() {
        // "0" is returned when there is no plot.
        String sKEY = "0";
        if (plot!=null) {
            sKEY = new String(plot.getData());
        } // End of if (plot!=null)

        return sKEY;

    } // End of getData()


} // End of stratPlotICSPanel class definition
