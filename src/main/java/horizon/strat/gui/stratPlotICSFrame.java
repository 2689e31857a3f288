package horizon.strat.gui;

import horizon.strat.stratListStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p />
 * Class definition for plotting stratigraphic chart p to a screen window
 *
 */
public class stratPlotICSFrame extends JFrame implements ActionListener {
    /**
     * When notifier is null the frame adds its own Close button; otherwise it shows none.
     */
    private Observable notifier = null;
    private stratPlotICSPanel plot = null;

    private stratListStruct st = null;

    private JButton btnClose = new JButton();

    // For placing plot on active visualization window
    private int iXStart = 0;
    private int iYStart = 0;

    private int iWidth = 0;
    private int iHeight = 0;

    /**
     * Default constructor
     *
     */
    public stratPlotICSFrame() {
        try { jbInit(); }
        catch(Exception e) { e.printStackTrace(); }

    } // End of stratPlotICSFrame()


    /**
     * Constructor given the data.
     *
     * @param iXStart - X starting position of window
     * @param iYStart - Y starting position of window
     * @param iWidth - Width of opening window for placement
     * @param iHeight - Height of opening window for placement
     */
    public stratPlotICSFrame(Observable notifier, int iXStart, int iYStart, int iWidth, int iHeight, stratListStruct st) {
        try {
            this.notifier = notifier;
            this.iXStart = iXStart;
            this.iYStart = iYStart;
            this.iWidth = iWidth;
            this.iHeight = iHeight;
            this.st = st;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    } // End of stratPlotICSFrame(Observable, iXStart, iYStart, iWidth, iHeight, stratListStruct)


    /**
     * Method for class initialization
     *
     */
    private void jbInit() throws Exception {
        JPanel jPlotPanel = new JPanel();
        this.setTitle("International Stratigraphic Chart");
        this.getContentPane().setLayout(new BorderLayout());
        jPlotPanel.setLayout(new BorderLayout());

        btnClose.setText("Close");
        btnClose.addActionListener(this);

        // The panel gets this frame, the notifier and the list; with a null notifier the plot
        // still builds.
        plot = new stratPlotICSPanel(this, notifier, st);

        if (notifier==null) {
            this.getContentPane().add( jPlotPanel, BorderLayout.SOUTH );
            jPlotPanel.add( btnClose, BorderLayout.EAST );
        }

        this.getContentPane().add( plot, BorderLayout.CENTER );
        this.setSize(new Dimension(810, 720));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the frame by default; for example, a 1920-pixel screen and an 810-pixel frame
        // give x = 555.
        int iX = (screenSize.width - this.getSize().width) / 2;
        // With a positive width the frame opens just right of the caller's window, for example
        // start 100 plus width 600 gives x = 700. Vertical centering always applies: 1080 minus
        // 720, halved, gives 180.
        if ( iWidth>0 ) iX = iXStart + iWidth;
        this.setLocation(iX, (screenSize.height - this.getSize().height) / 2);
        this.setVisible(true);

    } // End of jbInit()


    /**
     * Method to get plot data
     */
    public String getData() {
        // Returns an empty string when there is no plot panel.
        String sKEY = "";
        if (plot!=null) sKEY = plot.getData();
        return sKEY;
    } // End of getData()


    /**
     * Method to close
     *
     */
    public void close() {
        notifier = null;
        // Closes the plot panel before the window is disposed.
        if ( plot!=null ) plot.close();
        plot = null;
        btnClose = null;
        this.dispose();
    }


    /**
     * Required method to handle button pressing
     *
     * @param evt - ActionEvent from pressing button
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource()==btnClose) {
            close();
        } // End of if (evt.getSource()==btnClose)

    } // End of actionPerformed()


} // End of stratPlotICSFrame class definition
