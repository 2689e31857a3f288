/*
 * Shows a window of minimum and maximum plot limits for each core tool row and tells an Observable
 * when they change. The constructor keeps the original and working limit arrays and builds, for
 * every tool, two text fields, a reset button and a changed indicator, but displays only rows
 * whose DATA entry is not -1. Leaving a field runs focusLost, which checks and stores the value,
 * spreads it to the row's group through rockPlotLimitsUtility.setByGroup and recolours indicators.
 * A reset button restores the row's original pair the same way, and each change sends "CORE Plot
 * Limits Changed".
 */
package rock.plot;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import rock.rockPlotLimitsUtility;
import rock.rockStandardTools;

// ---------------------------------------------------------------------
/**
 * The Widgets for setting the Plot Limits
 */
public class rockPlotLimitsFrame extends JFrame implements ActionListener {

    // Group IDs
    private static final int _C_CORE = 2; // CORE ID

    // Limit Indices
    private static final int MINIMUM  = 0; // minimum
    /**
     * MINIMUM and MAXIMUM are also the column indices of txtCORE, so txtCORE[r][j] shows
     * data_core[r][j]. A GROUP value of -1 makes actionPerformed skip group spreading, and a DATA
     * value of -1 keeps the row out of the visible list.
     */
    private static final int MAXIMUM  = 1; // maximum
    private static final int GROUP    = 2; // group id
    private static final int DATA     = 3; // data value
    @SuppressWarnings( { "unused" } )
    private static final int COLUMNS  = 4; // Size of Internal Data Array

    // Color for Units
    private static final Color cDEPTH = new Color(165,  42,  42);
    /**
     * The unit string in ROCK_TOOLS[r][2] chooses one of these colours for the row's reset button
     * and, once a limit differs from the original, for its changed indicator; any unit not matched
     * falls back to cMISC.
     */
    private static final Color cOHM   = new Color(255, 165,   0);
    private static final Color cVSH   = new Color(150, 150, 200);
    private static final Color cPHI   = new Color(  0, 255, 255);
    private static final Color cGR    = new Color(255,   0,   0);
    private static final Color cRHOMAA= new Color(  0, 255,   0);
    private static final Color cDTMAA = new Color( 34, 139,  34);
    private static final Color cUMAA  = new Color(173, 255,  47);
    private static final Color cMD    = new Color(  0,   0, 255);
    private static final Color cDEGF  = new Color(255, 105, 180);
    private static final Color cFRAC  = new Color(255, 255, 128);
    private static final Color cUNI   = new Color(148,   0, 211);
    private static final Color cUNL   = new Color(148, 130, 238);
    private static final Color cMISC  = new Color(255, 255,   0);

    // Variables
    private Observable notifier = null;
    private int  iData = 2;
    /**
     * Baseline limits: only read here, as the values a reset button restores and as the reference
     * that decides whether a row is shown as changed.
     */
    private double orig_core[][]      = null;
    /**
     * Working limits edited by the fields and reset buttons; setByGroup's return value is assigned
     * back to this field, so getCORELimits gives the current array.
     */
    private double data_core[][]      = null;
    private JButton btnClose          = null;
    /**
     * One minimum and one maximum field per tool row, created for every row, hidden ones included,
     * so loops over all ROWS never meet a null entry.
     */
    private JTextField txtCORE[][]    = null;
    /**
     * Reset button per row; pressing it restores that row's limits from orig_core.
     */
    private JButton    btnCORE[]      = null;
    /**
     * Thin per-row indicator that is light grey while the row matches orig_core and takes the unit
     * colour once a limit differs.
     */
    private JButton    btnXCORE[]      = null;

    // Constructor
    public rockPlotLimitsFrame( Observable notifier,
                                double orig_core[][],
                                double data_core[][] ) {
        super();

        try {
            // The arrays are stored by reference, so edits made here write straight into the
            // caller's data_core array.
            this.notifier     = notifier;
            this.orig_core    = orig_core;
            this.data_core    = data_core;

            // With a null data_core no widgets are built, and setColor checks the same condition,
            // so nothing else touches the empty arrays.
            if (data_core != null)
                jbInit();
            // Run after the widgets exist so rows whose incoming limits already differ from the
            // originals are flagged from the start.
            setColor( _C_CORE );

            // Notify the observer when the window is closed at the
            // top-right "X" corner
            this.addWindowListener( new rockPlotLimitsFrame_WindowListener() );
        } catch( Exception ex ) {
            // Setup errors are only printed, which can leave the frame partly built.
            ex.printStackTrace();
        }
    }

    // Build the GUI
    private void jbInit() throws Exception {
        JPanel panel_SAND = new JPanel();
        setTitle( "Change Plot Limits" );
        getContentPane().setLayout( new BorderLayout() );
        panel_SAND.setLayout( new BorderLayout() );

        // createImageIcon returns null when the resource is missing, giving a button with no icon.
        btnClose = new JButton( createImageIcon( "/images/close.png" ) );
        btnClose.setPreferredSize( new Dimension( 27, 27 ) );
        btnClose.setToolTipText( "Close" );
        btnClose.addActionListener( this );

        JPanel panel_CORE = buildCOREPanel();

        getContentPane().add( panel_SAND, BorderLayout.NORTH );
          panel_SAND.add( btnClose, BorderLayout.WEST );

        getContentPane().add( panel_CORE, BorderLayout.CENTER );

        // Centres the 600 by 750 window; on a 1920 by 1080 screen the top-left corner lands at
        // (660, 165).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize( new Dimension( 600, 750 ) );
        setLocation( ( screenSize.width - getSize().width ) / 2,
                     ( screenSize.height - getSize().height ) / 2 );
        setResizable( true );

        // show the GUI
        setVisible( true );
    }

    // Build the Panel for the Limits
    private JPanel buildCOREPanel() {
        int ii;
        String temp = "";

        JPanel   panel_CORE        = new JPanel();
          JPanel   panel_CORE_SCROLL = new JPanel();
          JPanel   panel_CORE_HEADER = new JPanel();
            JPanel   panel_CORE_HEADER_CENTER = new JPanel();
              JPanel   panel_CORE_HEADER_MNEM = new JPanel();
                JLabel   lbl_CORE_MNEMONIC = new JLabel();
              JPanel   panel_CORE_HEADER_DESC = new JPanel();
                JLabel   lbl_CORE_DESCRIPTION = new JLabel();
            JPanel   panel_CORE_HEADER_LIMITS = new JPanel();
              JPanel   panel_CORE_LIMITS_LABELS = new JPanel();
                JPanel   panel_CORE_MINIMUM_LABEL = new JPanel();
                  JLabel   lbl_CORE_MINIMUM_LIMIT = new JLabel();
                JPanel   panel_CORE_MAXIMUM_LABEL = new JPanel();
                  JLabel   lbl_CORE_MAXIMUM_LIMIT = new JLabel();
              JLabel   lbl_CORE_RESET_LIMIT     = new JLabel();
          JScrollPane scrollPane = new JScrollPane();

        JPanel   panel_CORE_ROW[]        = null;
            JPanel   panel_CORE_ROW_LABELS[]     = null;
              JPanel   panel_CORE_ROW_MNEM_LABEL[] = null;
              JPanel   panel_CORE_ROW_DESC_LABEL[] = null;
                JLabel   lbl_CORE_ROW[][]            = null;

            JPanel   panel_CORE_ROW_LIMITS[]     = null;
              JPanel   panel_CORE_ROW_MINIMUM[]    = null;
                JPanel   panel_CORE_ROW_MINIMUM_VALUE[] = null;
                JPanel   panel_CORE_ROW_MAXIMUM_VALUE[] = null;

          TitledBorder ttl_CORE = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"CORE Log Plot Limits:");
          ttl_CORE.setTitleFont(new Font("Dialog", Font.BOLD, 13));

        // Count the Number of Rows with Data
        int iRows = 0;
        // Counts rows with data so the grid below has one slot per visible row.
        for (ii = 0;ii < rockPlotLimitsUtility.ROWS; ii++) {
            if (data_core[ii][DATA] != -1)
                iRows++;
        }

        // Set the Layout Managers
        panel_CORE.setLayout( new BorderLayout() );
          panel_CORE.setBorder( ttl_CORE );
          panel_CORE_HEADER.setLayout( new BorderLayout() );
            panel_CORE_HEADER_CENTER.setLayout( new BorderLayout() );
              lbl_CORE_MNEMONIC.setFont( new Font("Dialog", Font.BOLD, 13) );
              lbl_CORE_MNEMONIC.setText( "Mnem" );
              lbl_CORE_DESCRIPTION.setFont( new Font("Dialog", Font.BOLD, 13) );
              lbl_CORE_DESCRIPTION.setText( "Curve Description" );
            panel_CORE_LIMITS_LABELS.setLayout( new GridLayout() );
              lbl_CORE_MINIMUM_LIMIT.setFont( new Font("Dialog", Font.BOLD, 13) );
              lbl_CORE_MINIMUM_LIMIT.setText( "Minimum" );
              lbl_CORE_MAXIMUM_LIMIT.setFont( new Font("Dialog", Font.BOLD, 13) );
              lbl_CORE_MAXIMUM_LIMIT.setText( "Maximum" );
            lbl_CORE_RESET_LIMIT.setFont( new Font("Dialog", Font.BOLD, 13) );
            lbl_CORE_RESET_LIMIT.setText("Reset");

        panel_CORE_SCROLL.setLayout( new GridLayout(iRows, 1) );

            // Setup the Column Headers
            panel_CORE_HEADER.add( panel_CORE_HEADER_CENTER, BorderLayout.CENTER );
            panel_CORE_HEADER_CENTER.add( panel_CORE_HEADER_MNEM, BorderLayout.WEST );
              panel_CORE_HEADER_MNEM.add( lbl_CORE_MNEMONIC, null );
            panel_CORE_HEADER_CENTER.add( panel_CORE_HEADER_DESC, BorderLayout.CENTER );
              panel_CORE_HEADER_DESC.add( lbl_CORE_DESCRIPTION, null );
            panel_CORE_HEADER.add( panel_CORE_HEADER_LIMITS, BorderLayout.EAST );
              panel_CORE_HEADER_LIMITS.add( panel_CORE_LIMITS_LABELS, BorderLayout.CENTER );
                panel_CORE_LIMITS_LABELS.add( panel_CORE_MINIMUM_LABEL, null );
                  panel_CORE_MINIMUM_LABEL.add( lbl_CORE_MINIMUM_LIMIT, null );
                panel_CORE_LIMITS_LABELS.add( panel_CORE_MAXIMUM_LABEL, null );
                  panel_CORE_MAXIMUM_LABEL.add( lbl_CORE_MAXIMUM_LIMIT, null );
              panel_CORE_HEADER_LIMITS.add( lbl_CORE_RESET_LIMIT, BorderLayout.EAST );

        // Add the Tool Curves
        panel_CORE_ROW                  = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_LABELS         = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_MNEM_LABEL     = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_DESC_LABEL     = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_LIMITS         = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_MINIMUM        = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_MINIMUM_VALUE  = new JPanel[rockPlotLimitsUtility.ROWS];
          panel_CORE_ROW_MAXIMUM_VALUE  = new JPanel[rockPlotLimitsUtility.ROWS];
        lbl_CORE_ROW                    = new JLabel[rockPlotLimitsUtility.ROWS][2];
        txtCORE                   = new JTextField[rockPlotLimitsUtility.ROWS][2];
        btnCORE                     = new JButton[rockPlotLimitsUtility.ROWS];
        btnXCORE                     = new JButton[rockPlotLimitsUtility.ROWS];
        // Every row's widgets are built whatever its DATA value; only attaching the row to the
        // scroll panel depends on it.
        for (ii = 0; ii < rockPlotLimitsUtility.ROWS; ii++) {
            panel_CORE_ROW[ii] = new JPanel();
              panel_CORE_ROW[ii].setLayout( new BorderLayout() );

              panel_CORE_ROW_LABELS[ii] = new JPanel();
                panel_CORE_ROW_LABELS[ii].setLayout( new GridLayout() );
                panel_CORE_ROW_MNEM_LABEL[ii] = new JPanel();
                  panel_CORE_ROW_MNEM_LABEL[ii].setLayout( new BorderLayout() );
                  lbl_CORE_ROW[ii][0] = new JLabel();
                    lbl_CORE_ROW[ii][0].setFont( new Font("Dialog", Font.BOLD, 12) );
                    // Column 0 of the tool's ROCK_TOOLS entry fills the "Mnem" column and column 1
                    // the description.
                    lbl_CORE_ROW[ii][0].setText( rockStandardTools.ROCK_TOOLS[ii][0] );

                panel_CORE_ROW_DESC_LABEL[ii] = new JPanel();
                  panel_CORE_ROW_DESC_LABEL[ii].setLayout( new BorderLayout() );
                  lbl_CORE_ROW[ii][1] = new JLabel();
                    lbl_CORE_ROW[ii][1].setFont( new Font("Dialog", Font.BOLD, 12) );
                    lbl_CORE_ROW[ii][1].setText( rockStandardTools.ROCK_TOOLS[ii][1] );

              panel_CORE_ROW_LIMITS[ii] = new JPanel();
                panel_CORE_ROW_LIMITS[ii].setLayout( new BorderLayout() );
                panel_CORE_ROW_MINIMUM[ii] = new JPanel();
                  panel_CORE_ROW_MINIMUM[ii].setLayout( new GridLayout() );
                  panel_CORE_ROW_MINIMUM_VALUE[ii] = new JPanel();
                    panel_CORE_ROW_MINIMUM_VALUE[ii].setLayout( new BorderLayout() );
                  txtCORE[ii][0] = new JTextField();
                    txtCORE[ii][0].setColumns( 6 );
                    txtCORE[ii][0].setFont( new Font("Dialog", Font.BOLD, 12) );
                    txtCORE[ii][0].setHorizontalAlignment( SwingConstants.TRAILING );
                    // Plain string concatenation of a double, so 100000 shows as "100000.0" and
                    // 0.2 as "0.2".
                    txtCORE[ii][0].setText( "" + data_core[ii][MINIMUM] );
                    // Each field gets its own adapter, which forwards focus loss to focusLost,
                    // where the source field identifies the row and column.
                    txtCORE[ii][0].addFocusListener( new rockPlotLimitsFrameFocusAdapter(this) );
                  panel_CORE_ROW_MAXIMUM_VALUE[ii] = new JPanel();
                    panel_CORE_ROW_MAXIMUM_VALUE[ii].setLayout( new BorderLayout() );
                  txtCORE[ii][1] = new JTextField();
                    txtCORE[ii][1].setColumns( 6 );
                    txtCORE[ii][1].setFont( new Font("Dialog", Font.BOLD, 12) );
                    txtCORE[ii][1].setHorizontalAlignment( SwingConstants.TRAILING );
                    txtCORE[ii][1].setText( "" + data_core[ii][MAXIMUM] );
                    txtCORE[ii][1].addFocusListener( new rockPlotLimitsFrameFocusAdapter(this) );

                btnCORE[ii] = new JButton();
                  btnCORE[ii].setPreferredSize( new Dimension( 27, 27 ) );
                    btnCORE[ii].addActionListener( this );
                    temp = rockStandardTools.ROCK_TOOLS[ii][2];
                    // For example, "GM/CC" and "GMCC" both give green cRHOMAA, "PPM", "%" and
                    // "API" give red cGR, and an unknown unit gives yellow cMISC.
                    if ( temp.equals( "PU" ) )
                        btnCORE[ii].setBackground( cPHI );
                    else if ( temp.equals( "BARNS/E" ) )
                        btnCORE[ii].setBackground( cUMAA );
                    else if ( ( temp.equals( "GM/CC" ) ) ||
                              ( temp.equals( "GMCC" ) ) )
                        btnCORE[ii].setBackground( cRHOMAA );
                    else if ( temp.equals( "USEC/FT" ) )
                        btnCORE[ii].setBackground( cDTMAA );
                    else if ( (temp.equals("PPM")) ||
                              (temp.equals("%")) ||
                              (temp.equals("API")) )
                        btnCORE[ii].setBackground( cGR );
                    else if ( temp.equals( "MD" ) )
                        btnCORE[ii].setBackground( cMD );
                    else if ( ( temp.equals( "F" ) ) ||
                              ( temp.equals( "FT" ) ) ||
                              ( temp.equals( "IN" ) ) )
                        btnCORE[ii].setBackground( cDEPTH );
                    else if ( temp.equals( "FRAC" ) )
                        btnCORE[ii].setBackground( cFRAC );
                    else if ( temp.equals( "UNI" )  )
                        btnCORE[ii].setBackground( cUNI  );
                    else if ( temp.equals( "UNL"  )  )
                        btnCORE[ii].setBackground( cUNL  );
                    else if ( temp.equals( "DEGF" )  )
                        btnCORE[ii].setBackground( cDEGF );
                    else
                        btnCORE[ii].setBackground( cMISC );
                // Starts light grey; setColor paints it in the unit colour when a limit differs
                // from the original.
                btnXCORE[ii] = new JButton();
                  btnXCORE[ii].setPreferredSize( new Dimension( 10, 27 ) );
                  btnXCORE[ii].setBackground( Color.lightGray );
                  btnXCORE[ii].addActionListener( this );

            // Only this add depends on DATA; the lines after it still assemble every row's panel,
            // but rows never added here stay off screen.
            if (data_core[ii][DATA] != -1)
                panel_CORE_SCROLL.add( panel_CORE_ROW[ii], null );

                // Add Changed Indicator
                panel_CORE_ROW[ii].add( btnXCORE[ii], BorderLayout.WEST );

                // Add Labels Panel
                panel_CORE_ROW[ii].add( panel_CORE_ROW_LABELS[ii], BorderLayout.CENTER );

                  // Mnemonic
                  panel_CORE_ROW_LABELS[ii].add( panel_CORE_ROW_MNEM_LABEL[ii], null );
                    panel_CORE_ROW_MNEM_LABEL[ii].add( lbl_CORE_ROW[ii][0], BorderLayout.WEST );

                  // Description
                  panel_CORE_ROW_LABELS[ii].add( panel_CORE_ROW_DESC_LABEL[ii], null );
                    panel_CORE_ROW_DESC_LABEL[ii].add( lbl_CORE_ROW[ii][1], BorderLayout.WEST );

                // Add Limits Panel
                panel_CORE_ROW[ii].add( panel_CORE_ROW_LIMITS[ii], BorderLayout.EAST );

                  // Minimum Limit
                  panel_CORE_ROW_LIMITS[ii].add( panel_CORE_ROW_MINIMUM[ii], BorderLayout.CENTER );
                    panel_CORE_ROW_MINIMUM[ii].add( panel_CORE_ROW_MINIMUM_VALUE[ii], null );
                      panel_CORE_ROW_MINIMUM_VALUE[ii].add( txtCORE[ii][0], BorderLayout.CENTER );

                  // Maximum Limit
                  panel_CORE_ROW_MINIMUM[ii].add( panel_CORE_ROW_MAXIMUM_VALUE[ii], null );
                      panel_CORE_ROW_MAXIMUM_VALUE[ii].add( txtCORE[ii][1], BorderLayout.CENTER );

                  // Reset Limit
                  panel_CORE_ROW_LIMITS[ii].add( btnCORE[ii], BorderLayout.EAST );
        }

        panel_CORE.add( panel_CORE_HEADER, BorderLayout.NORTH );
        panel_CORE.add( scrollPane, BorderLayout.CENTER );
          // The scroll pane wraps only the rows, so the header above stays fixed while the rows
          // scroll.
          scrollPane.getViewport().add( panel_CORE_SCROLL, null );

        return panel_CORE;
    }

    // returns an ImageIcon, or null if the resource was not found
    protected ImageIcon createImageIcon( String path ) {
        // The leading slash makes the path resolve from the classpath root, not from this class's
        // package.
        URL imgURL = this.getClass().getResource(path);
        ImageIcon retval = null;

        // Create the icon, if possible
        if (imgURL != null) {
            retval = new ImageIcon(imgURL);
        } else {
            // Display an error message in case the icon is not found
            System.err.println("Couldn't find file: " + path);
        }

        return retval;
    }

    // Destroy the Form
    public void close() {
        // Drops references and disposes the window without notifying the observer, unlike closing
        // from the title bar.
        this.notifier     = null;
        this.orig_core    = null;
        this.data_core    = null;
        this.btnClose     = null;
        int ii;
        int jj;
        // txtCORE is null when the frame was built with null data, so the per-row cleanup is
        // skipped then.
        if (txtCORE!=null) {
            for (ii = 0; ii < rockPlotLimitsUtility.ROWS; ii++) {
                for (jj = 0; jj < 2; jj++)
                    txtCORE[ii][jj] = null;
                btnXCORE[ii]     = null;
                btnCORE[ii]    = null;
            }
        }
        txtCORE                     = null;
        btnCORE                   = null;
        btnXCORE                   = null;

        this.dispose();
    }

    // Listen for the Window Closing
    public class rockPlotLimitsFrame_WindowListener extends WindowAdapter {
        /**
         * Closing from the title bar sends the same message as the close button, so the observer
         * can treat both alike.
         */
        public void windowClosing(WindowEvent e) {
            // Close the Form
            if (notifier != null)
                notifier.notifyObservers( new String ( "Close CORE Plot Limits" ) );
        }
    }

    // Return the index'd Limits Array
    public double[][] getCORELimits () { return data_core; }
    /**
     * Returns the baseline array as it was passed in; nothing in this class writes to it.
     */
    public double[][] getCOREOriginal () { return orig_core; }

    // Set the Changed-Limit Background Color
    private void setColor(int iGroup) {
        String temp = "";

        // Does nothing for other group ids or when there is no data.
        if ((iGroup == _C_CORE) && (data_core!=null)) {
            for (int ii = 0; ii < rockPlotLimitsUtility.ROWS; ii++) {
                for (int jj = 0; jj < 2; jj++) {
                    // Rewrites every field from data_core, which picks up values setByGroup
                    // changed in other rows of the group.
                    txtCORE[ii][jj].setText("" + data_core[ii][jj]);
                    // Only paints indicators, never greys them; a row returns to grey only through
                    // a reset in actionPerformed. For example, an "API" row with original maximum
                    // 100 now at 200 turns red.
                    if ((data_core[ii][jj] != orig_core[ii][jj])) {
                        temp = rockStandardTools.ROCK_TOOLS[ii][2];
                        if ( temp.equals( "PU" ) )
                            btnXCORE[ii].setBackground( cPHI );
                        else if ( temp.equals( "BARNS/E" ) )
                            btnXCORE[ii].setBackground( cUMAA );
                        else if ( ( temp.equals( "GM/CC" ) ) ||
                                  ( temp.equals( "GMCC" ) ) )
                            btnXCORE[ii].setBackground( cRHOMAA );
                        else if ( temp.equals( "USEC/FT" ) )
                            btnXCORE[ii].setBackground( cDTMAA );
                        else if ( (temp.equals("PPM")) ||
                                  (temp.equals("%")) ||
                                  (temp.equals("API")) )
                            btnXCORE[ii].setBackground( cGR );
                        else if ( temp.equals( "MD" ) )
                            btnXCORE[ii].setBackground( cMD );
                        else if ( ( temp.equals( "F" ) ) ||
                                  ( temp.equals( "FT" ) ) ||
                                  ( temp.equals( "IN" ) ) )
                            btnXCORE[ii].setBackground( cDEPTH );
                        else if ( temp.equals( "FRAC" ) )
                            btnXCORE[ii].setBackground( cFRAC );
                        else if ( temp.equals( "UNI" )  )
                            btnXCORE[ii].setBackground( cUNI  );
                        else if ( temp.equals( "UNL"  )  )
                            btnXCORE[ii].setBackground( cUNL  );
                        else if ( temp.equals( "DEGF" )  )
                            btnXCORE[ii].setBackground( cDEGF );
                        else
                            btnXCORE[ii].setBackground( cMISC );
                    }
                }
            }
        }
    }

    // Button Listener
    public void actionPerformed(ActionEvent e) {
        // These defaults are only replaced when the event comes from a reset button.
        double iMin = -1;
        double iMax = 0;
        double iGroup = 0;

        for (int rr = 0; rr < rockPlotLimitsUtility.ROWS; rr++) {
            // Scans all rows to find which reset button fired; a close button event matches none
            // of them.
            if ( e.getSource() == btnCORE[rr] ) {
                iGroup      = data_core[rr][GROUP];
                iMin        = orig_core[rr][MINIMUM];
                iMax        = orig_core[rr][MAXIMUM];
                data_core[rr][MINIMUM] = iMin;
                data_core[rr][MAXIMUM] = iMax;
                // Group -1 means the row stands alone, so only its own pair is restored.
                if (iGroup != -1)
                    data_core = rockPlotLimitsUtility.setByGroup(iGroup,  iMin, iMax, data_core);
                // Refreshes every row because group spreading may have changed rows other than rr.
                for (int ii = 0; ii < rockPlotLimitsUtility.ROWS; ii++) {
                    for (int jj = 0; jj < 2; jj++) {
                        txtCORE[ii][jj].setText("" + data_core[ii][jj]);
                    }

                    // An indicator goes grey only when both limits equal the originals; a row
                    // still differing in one limit keeps its colour.
                    if ( (data_core[ii][MINIMUM] == orig_core[ii][MINIMUM]) &&
                         (data_core[ii][MAXIMUM] == orig_core[ii][MAXIMUM]) ) {
                        btnXCORE[ii].setBackground( Color.lightGray );
                    }
                }
                if ( notifier != null )
                    notifier.notifyObservers( new String ( "CORE Plot Limits Changed" ) );
            }
        }

        // Close the Form
        if ( ( e.getSource() == btnClose ) &&
             ( notifier!=null) ) {
            // Only sends the message; the frame is not disposed here.
            notifier.notifyObservers( new String ( "Close CORE Plot Limits" ) );
        }
    }

    // Lost Focus on a Limit Text Field
    protected void focusLost( FocusEvent e ) {
        int ii, jj;
        String str_result = "";
        double dubResult = 0.0;

        int iFound = 0;   // Found the Correct group
        int iRow = -1;    // Row (Tool Index)
        int iCol = -1;    // Column (Minimum or Maximum)
        int iGrp = -1;    // Mode (Grouping Id, ...)
        double dubGroup = -1; // For updating group by ID
        String str_output = ""; // For Number Checking

        // Find which group was selected
        for (ii = 0; ii < rockPlotLimitsUtility.ROWS; ii++) {
            for (jj = 0; jj < 2; jj++) {
                if (txtCORE!=null) {
                    // Matching the event source against every field gives the row and the column,
                    // 0 for minimum and 1 for maximum.
                    if (e.getSource() == txtCORE[ii][jj]) {
                        iFound = 1;
                        iGrp = _C_CORE;
                        str_result = txtCORE[ii][jj].getText();
                        iRow = ii;
                        iCol = jj;
                        String str_tool = new String( rockStandardTools.ROCK_TOOLS[ii][1] );
                        // The row's group id, later passed to setByGroup so its new pair reaches
                        // the other rows of the group.
                        dubGroup = data_core[iRow][GROUP];
                        switch (iCol) {
                            case MINIMUM:
                                str_output = new String("The Minimum " + str_tool  + " is a Numeric Field");
                                break;
                            case MAXIMUM:
                                str_output = new String("The Maximum " + str_tool  + " is a Numeric Field");
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // Did Find Group?
        if (iFound == 1) {

            // Limits only accept numeric data
            if ( !cmnString.isNumeric( str_result ) ) {
                // Bad text is replaced by the stored value before the dialog appears; no limit
                // changes and no notification is sent.
                txtCORE[iRow][iCol].setText("" + data_core[iRow][iCol]);
                JOptionPane.showMessageDialog( null, str_output, "ERROR", JOptionPane.ERROR_MESSAGE );
            } else {

                dubResult = cmnString.stringToDouble(str_result);
                int iScale = 0;

                // Log scale tracks are rounded to a power of ten
                if ( ( ( iRow >= rockStandardTools._KMAX ) && ( iRow <= rockStandardTools._KPVRT ) ) ||
                     ( ( iRow >= rockStandardTools._LOG_1 ) && ( iRow <= rockStandardTools._LOG_4 ) ) )
                        {
                    // Log-scale rows, _KMAX to _KPVRT and _LOG_1 to _LOG_4, are snapped to powers
                    // of ten, widening the range outward: 3.7 as a minimum gives floor(0.568) = 0
                    // and becomes 1.0, while as a maximum ceil gives 1 and becomes 10.0.
                    switch (iCol) {
                        case MINIMUM:
                            // A 0 gives a log of negative infinity, which casts to
                            // Integer.MIN_VALUE, so the result is 0.0; a negative value gives NaN,
                            // which casts to 0, so the result is 1.0.
                            iScale = (int)(Math.floor(Math.log(dubResult)/Math.log(10)));
                            break;
                        case MAXIMUM:
                            iScale = (int)(Math.ceil(Math.log(dubResult)/Math.log(10)));
                            break;
                        default:
                            break;
                    }
                    dubResult = Math.pow( 10, iScale );
                    // Caps the result: a maximum of 250000 rounds up to 1000000 and is cut back to
                    // 100000.
                    if (dubResult > 100000)
                        dubResult = 100000;
                    // Shows the snapped value so the field matches what is stored.
                    txtCORE[iRow][iCol].setText("" + dubResult);
                }

                // Change the Limit as Type in
                data_core[iRow][iCol]   = dubResult;

                // Update Group
                data_core = rockPlotLimitsUtility.setByGroup(dubGroup,  data_core[iRow][MINIMUM], data_core[iRow][MAXIMUM], data_core);
                // After setByGroup, which runs here even for group -1, this rewrites all fields
                // and flags each row whose limits now differ from the originals.
                setColor( iGrp );

                // Update through Notify
                if ( notifier != null )
                    notifier.notifyObservers( new String ( "CORE Plot Limits Changed" ) );

                iRow = -1;
                iCol = -1;
                iGrp = -1;
            }
        }
    }
}
