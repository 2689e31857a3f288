/*
 * Shows an editable table of minimum and maximum plot limits, one row per curve, over the caller's
 * double[][] arrays, whose rows hold a minimum, a maximum, a group and a data flag. The
 * constructor stores the arrays, builds and shows the window through jbInit and buildCalriVoPanel,
 * then calls setColor to fill every field and marker. When a limit field loses focus, the adapter
 * calls focusLost, which checks the text, may round it, stores it in data_pf, passes the row
 * through calrivoPlotLimitsUtility.setByGroup, recolours and notifies the Observable. A row's
 * reset button copies orig_pf back in the same way, the close button and window closing only send
 * a close message, and close() drops references and disposes.
 */
package calrivo.plot;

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

import calrivo.calrivoPlotLimitsUtility;
import calrivo.calrivoStandardTools;

/**
 * Dialog for editing the plot minimum and maximum of the 22 CalriVo curves. Each row has a marker
 * button, the mnemonic and description, min/max fields and a reset button. Edits go straight into
 * the data_pf array the caller passed in, and observers are notified.
 */
public class calrivoPlotLimitsFrame extends JFrame 
	                                       implements ActionListener
{

	// ---------------------------------------  CalriVo  ---------------------------------------
	private static final int _C_CALRIVO = 5;

	/**
	 * Column indices into each row of data_pf and orig_pf; MINIMUM and MAXIMUM also index the two
	 * text fields of a row in txtPF.
	 */
	private static final int	MINIMUM = 0;
	private static final int	MAXIMUM = 1;
	private static final int	GROUP   = 2;
	private static final int        DATA    = 3;
	private static final int        COLUMNS = 4;

	// spectra CODES
	final private static java.awt.Color cDEPTH  = new Color( 165, 42, 42 );
	/**
	 * The unit string of a curve picks one of these colours for its reset button and, once a limit
	 * differs from orig_pf, for its marker.
	 */
	final private static java.awt.Color cOHM    = new Color( 255, 165, 0 );
	final private static java.awt.Color cVSH    = new Color( 150, 150, 200 );
	final private static java.awt.Color cPHI    = Color.cyan;
	final private static java.awt.Color cGR     = Color.red;
	final private static java.awt.Color cRHOMAA = Color.green;
	final private static java.awt.Color cDTMAA  = new Color( 34, 139, 34 );
	final private static java.awt.Color cUMAA   = new Color( 173, 255, 47 );
	final private static java.awt.Color cMD     = Color.blue;
	final private static java.awt.Color cDEGF   = new Color( 255, 105, 180 );
	final private static java.awt.Color cFRAC   = new Color( 255, 255, 128 );
	final private static java.awt.Color cUNI    = new Color( 148, 0, 211 );
	final private static java.awt.Color cUNL    = new Color( 148, 130, 238 );

	/**
	 * Fallback colour for any unit string that none of the comparisons match.
	 */
	final private static java.awt.Color cMISC   = Color.yellow;
	
	/**
	 * Receives "CalriVo Plot Limits Changed" and "Close CalriVo Plot Limits" messages; each call
	 * is guarded because it may be null. Observable.notifyObservers only reaches observers if the
	 * changed flag has been set on it.
	 */
	private Observable notifier = null;
	
	
	/**
	 * Fixed at _C_CALRIVO, so every switch on iData takes the CalriVo branch.
	 */
	private int iData = _C_CALRIVO;
	/**
	 * Reference limits read by the reset buttons and by every "differs from original" colour test;
	 * never written here.
	 */
	private double[][] orig_pf = null;
	/**
	 * Working limits edited in place; because setByGroup's return value replaces this field,
	 * getPFLimits is the way to read the current limits.
	 */
	private double[][] data_pf = null;



	private JButton btnClose = null;

	private JTextField txtLAS[][] = null;
	/**
	 * One pair of fields per curve row, indexed [row][MINIMUM or MAXIMUM] to match the columns of
	 * data_pf.
	 */
	private JTextField txtPF[][]  = null;
	private JTextField txtCORE[][]  = null;

	private JButton btnLAS[] = null;
	private JButton btnXLAS[] = null;

	private JButton btnCORE[] = null;
	private JButton btnXCORE[] = null;

	/**
	 * Per-row reset buttons, coloured by unit; a click restores that row from orig_pf.
	 */
	private JButton btnPF[] = null;
	/**
	 * Narrow per-row markers at the left edge: light grey while both limits equal orig_pf,
	 * unit-coloured once either differs.
	 */
	private JButton btnXPF[] = null;
	
	/**
	 * calrivo PLot LImit Frame
	 * @param gnrtr
	 * @param orig_pf
	 * @param d_pf
	 */
	public calrivoPlotLimitsFrame( final Observable gnrtr, 
							       final double[][] orig_pf, 
							       final double[][] d_pf )
	{
		// An exception while building the window is only printed, so the frame can be left partly
		// built with no listener attached.
		try 
		{
			this.notifier = gnrtr;
			this.orig_pf = orig_pf;
			
			this.data_pf = d_pf;
			// With a null array no window is built; setColor then does nothing because it checks
			// data_pf before touching txtPF and btnXPF.
			if( d_pf != null )
				jbInit();
			

			
			// iData is fixed, so this always runs setColor, after jbInit, because setColor writes
			// into the txtPF fields and btnXPF markers jbInit creates.
			switch( iData )
			{
				case _C_CALRIVO: setColor( iData ); break;
				default:
					break;
			}
			
			// Added after jbInit has already made the frame visible.
			addWindowListener( new calrivoPlotLimitsFrame_WindowListener() );
		} 
		catch( Exception e ) 
		{
			e.printStackTrace();
		}
	}


	/**
	 * Frame Initializer
	 * @throws Exception
	 */
	private void jbInit() throws Exception
	{
		
		JPanel pnlAll = new JPanel();
		
		
		this.setTitle( "Change Plot Limits" );
		this.getContentPane().setLayout( new BorderLayout() );
		pnlAll.setLayout( new BorderLayout() );
		
		// createImageIcon returns null when the image resource is missing, giving a button with no
		// icon.
		this.btnClose = new JButton( this.createImageIcon("/images/close.png" ) );
		this.btnClose.setPreferredSize( new Dimension(27,27) );
		this.btnClose.setToolTipText( "Close" );
		this.btnClose.addActionListener( this );
		
		JPanel pnlCalriVo = buildCalriVoPanel();
		
		this.getContentPane().add( pnlAll, BorderLayout.NORTH );
		pnlAll.add( this.btnClose, BorderLayout.WEST );
		
		this.getContentPane().add( pnlCalriVo,  BorderLayout.CENTER );
		
					
		
		//Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(new Dimension(600, 750 ));
        // Centres the frame: on a 1920x1080 screen the 600x750 frame is placed at x = (1920-600)/2
        // = 660 and y = (1080-750)/2 = 165.
        this.setLocation((screenSize.width-getSize().width)/2,(screenSize.height-this.getSize().height)/2);
		
		this.setResizable(true);
        // The frame becomes visible here, inside the constructor and before setColor has filled in
        // the markers.
        this.setVisible(true);
        
        
	}
	
	
	/**
	 * Builds the CalriVo Panel
	 * @return
	 */
	private JPanel buildCalriVoPanel()
	{
			// Column indices into lblAll for the mnemonic and description labels.
			final int mnem   = 0;
			final int desc   = 1;
			
			String unit = "";
			
			JPanel pnlCalriVo = new JPanel();
    		
    		JPanel pnlHToAll    = new JPanel();
    		JPanel pnlHToMnem   = new JPanel();	
    		JPanel pnlHToMnem_C = new JPanel();	
    		JPanel pnlHToMnemP  = new JPanel();
    		JPanel pnlHToMnemD  = new JPanel();
    		JPanel pnlHToValues_E = new JPanel();
    		JPanel pnlHToValueP   = new JPanel();
    		
    		JPanel pnlHToValueMin = new JPanel();
    		JPanel pnlHToValueMax = new JPanel();
    		
    		JLabel lblMnem = new JLabel();
    		JLabel lblDesc = new JLabel();  		  		
    		JLabel lblValMin       = new JLabel();
    		JLabel lblValMax       = new JLabel();
    		JLabel lblReset        = new JLabel();
    		
    		JLabel[][] lblAll = null;
    		
    		JScrollPane pnlScrollPane = new JScrollPane();
    		TitledBorder titledBorder =
    		new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,new Color(255, 255, 255),new Color(165, 163, 151)),"CalriVo Plot Limits:");  
    		   	
    	titledBorder.setTitleFont( new Font("Dialog", Font.BOLD, 13 ) );
    		
    	int num = 0;
    	// Counts rows whose DATA column is not -1; this count is the row count of the grid, so
    	// only those rows are stacked in it.
    	for( int f = 0; f < calrivoPlotLimitsUtility.ROWS; f++) { if( data_pf[f][DATA] != -1 ) { num++; } }
    	
    	pnlCalriVo.setLayout( new BorderLayout() );
    	pnlCalriVo.setBorder( titledBorder );
    		
    	// A single column of row panels, one grid cell per counted row.
    	pnlHToMnem.setLayout( new GridLayout( num, 1 ) );
    		
    	pnlHToAll.setLayout(new BorderLayout());
    	pnlHToMnem_C.setLayout(new BorderLayout());
    		
	    lblMnem.setFont(new Font("Dialog", Font.BOLD, 13));
	    lblMnem.setText("Mnem");
	    
	    lblDesc.setFont(new Font("Dialog", Font.BOLD, 13));
	    lblDesc.setText("Curve Description");
	    
	    pnlHToValueP.setLayout(new GridLayout());
	    
		lblValMin.setFont(new Font("Dialog", Font.BOLD, 13));
		lblValMin.setText("Minimum");
		lblValMax.setFont(new Font("Dialog", Font.BOLD, 13));
		lblValMax.setText("Maximum");
		lblReset.setFont(new Font("Dialog", Font.BOLD, 13));
		lblReset.setText("Reset");
	    
	    pnlHToAll.add(pnlHToMnem_C, BorderLayout.CENTER);
	    
	    pnlHToMnem_C.add(pnlHToMnemP, BorderLayout.WEST);
	    pnlHToMnemP.add(lblMnem,  BorderLayout.WEST);
	    
	    pnlHToMnem_C.add(pnlHToMnemD, BorderLayout.CENTER);
	    pnlHToMnemD.add(lblDesc, BorderLayout.WEST);
	    
	    pnlHToAll.add(pnlHToValues_E, BorderLayout.EAST);
	    pnlHToValues_E.add(pnlHToValueP,  BorderLayout.CENTER);

	    
	    
	    pnlHToValueP.add(pnlHToValueMin, null);
	    pnlHToValueMin.add(lblValMin, null);
	    pnlHToValueP.add(pnlHToValueMax, null);
	    pnlHToValueMax.add(lblValMax, null);
	    
	    
	    pnlHToValues_E.add(lblReset,BorderLayout.EAST);
	    
        // create the row panels
	    JPanel[] pnlAll_HBox = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    
	    JPanel[] pnlAll_C = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    JPanel[] pnlAll_C_W = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    JPanel[] pnlAll_C_W_D = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    
	    JPanel[] pnlAll_E = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
		JPanel[] pnlAll_E_C = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    JPanel[] pnlAll_E_C_Min = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    JPanel[] pnlAll_E_C_Max = new JPanel[ calrivoPlotLimitsUtility.ROWS ];
	    
	    lblAll = new JLabel[ calrivoPlotLimitsUtility.ROWS ][2];
	    	    
	    txtPF = new JTextField[ calrivoPlotLimitsUtility.ROWS ][2];
	    
	    btnPF  = new JButton[ calrivoPlotLimitsUtility.ROWS ];	    
	    btnXPF  = new JButton[ calrivoPlotLimitsUtility.ROWS ];
	    
	    // All 22 rows are built, hidden ones included, so every loop over 0..21 can rely on txtPF,
	    // btnPF and btnXPF being non-null. data_pf, orig_pf and calrivoStandardTools.CURVES must
	    // each have at least 22 rows.
	    for( int f = 0; f < calrivoPlotLimitsUtility.ROWS; f ++ )
	    {
	    	pnlAll_HBox[f] = new JPanel();	      
	    	pnlAll_HBox[f].setLayout( new BorderLayout() );
	      
	      pnlAll_C[f] = new JPanel(); 
	      pnlAll_C[f].setLayout(new GridLayout());
	      
	      pnlAll_C_W[f] = new JPanel(); 
	      pnlAll_C_W[f].setLayout(new BorderLayout());
	      
	      lblAll[f][mnem] = new JLabel();
	      
	      lblAll[f][mnem].setFont(new Font("Dialog", Font.BOLD, 12));
	      // The unit is kept only for the colour choice of this row's reset button below.
	      unit = calrivoStandardTools.CURVES[f][calrivoStandardTools._UNIT];
	      
	      lblAll[f][mnem].setText( calrivoStandardTools.CURVES[f][calrivoStandardTools._MNEMONIC] );
	      
	      pnlAll_C_W_D[f] = new JPanel();
	      pnlAll_C_W_D[f].setLayout(new BorderLayout());
	      
	      lblAll[f][desc] = new JLabel();
	      lblAll[f][desc].setFont(new Font("Dialog", Font.BOLD, 12));
	      lblAll[f][desc].setHorizontalAlignment(SwingConstants.LEADING);
	      lblAll[f][desc].setText( calrivoStandardTools.CURVES[f][calrivoStandardTools._DESCRIPTION] );
	      
	      pnlAll_E[f] = new JPanel();
	      
	      pnlAll_E[f].setLayout(new BorderLayout());
	      
	      pnlAll_E_C[f] = new JPanel();
	      
	      pnlAll_E_C[f].setLayout(new GridLayout());
	      
	      pnlAll_E_C_Min[f] = new JPanel(); 
	      
	      pnlAll_E_C_Min[f].setLayout(new BorderLayout());
	      
	      txtPF[f][MINIMUM] = new JTextField();
	      txtPF[f][MINIMUM].setColumns( 6 );
	      txtPF[f][MINIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
	      txtPF[f][MINIMUM].setHorizontalAlignment(SwingConstants.TRAILING);
	      // The field shows Double.toString of the stored limit, so 100000 appears as "100000.0".
	      txtPF[f][MINIMUM].setText( "" + data_pf[f][MINIMUM] );
	      // validate the entry when the field loses focus
	      txtPF[f][MINIMUM].addFocusListener( new calrivoPlotLimitsFrameFocusAdapter( this ) );
	      
	      pnlAll_E_C_Max[f] = new JPanel(); 
	      pnlAll_E_C_Max[f].setLayout(new BorderLayout());
	      
	      txtPF[f][MAXIMUM] = new JTextField();
	      txtPF[f][MAXIMUM].setColumns( 6 );
	      txtPF[f][MAXIMUM].setFont(new Font("Dialog", Font.BOLD, 12));
	      txtPF[f][MAXIMUM].setHorizontalAlignment(SwingConstants.TRAILING);
	      txtPF[f][MAXIMUM].setText( "" + data_pf[f][MAXIMUM] );
	      // validate the entry when the field loses focus
	      txtPF[f][MAXIMUM].addFocusListener( new calrivoPlotLimitsFrameFocusAdapter( this ) );   
	      

	      
	      // reset button
	      btnPF[f] = new JButton();
	      btnPF[f].setPreferredSize(new Dimension(27,27));
	      btnPF[f].addActionListener( this );
	      
	      // Units are compared exactly and case-sensitively, and the first matching branch sets
	      // the colour.
	      if( unit.equals("OHM-M") || 
		      unit.equals("OHMM") || 
		      unit.equals("MV") )
	      {
	         btnPF[f].setBackground( cOHM );
	      }
	      else if( unit.equals("PU") )
	      {
	    	  btnPF[f].setBackground( cPHI );
	      }
	      else if( unit.equals("BARNS/E") )
	      {
	    	  btnPF[f].setBackground( cUMAA );
	      }
	      else if( unit.equals("GM/CC") ||
	    		  unit.equals("GMCC") ) 
	      {
	    	  btnPF[f].setBackground( cRHOMAA );
	      }
	      else if ( unit.equals( "USEC/FT" ) ) 
	      {
	    	  btnPF[f].setBackground( cDTMAA );
	      }
	      else if ( unit.equals( "PPM" ) ||
	    		    unit.equals( "%" ) ||
	    		    unit.equals( "API" ) ) 
	      {
	    	  btnPF[f].setBackground( cGR );
	      }
	      else if ( unit.equals( "MD" ) ) 
	      {
	    	  btnPF[f].setBackground( cMD );
	      }
	      else if( unit.equals( "DEGF" ) ) 
	      {
	    	  btnPF[f].setBackground( cDEGF );
	      }
	      else if ( unit.equals( "F" ) ||
	    		    unit.equals( "FT" ) ||
	    		    unit.equals( "IN" ) ) 
	      {
	    	  btnPF[f].setBackground( cDEPTH );
	      }
	      else if ( unit.equals( "FRAC" ) )
	      {
	    	  btnPF[f].setBackground( cFRAC );
	      }
	      else if ( unit.equals( "UNI" ) )
	      {
	    	  btnPF[f].setBackground( cUNI );
	      }
	      else if ( unit.equals( "UNL" ) )
	      {
	    	  btnPF[f].setBackground( cUNL );
	      }
		  else 		      
	      { 
			 btnPF[f].setBackground( cMISC );
	      }
		  
	      // Every marker starts light grey; setColor recolours the ones whose limits differ from
	      // orig_pf.
	      btnXPF[f] = new JButton();
	      btnXPF[f].setPreferredSize(new Dimension(10,27));
	      btnXPF[f].setBackground( java.awt.Color.lightGray );
	      btnXPF[f].addActionListener( this );
	      

	      // A row flagged -1 is still fully assembled but never attached to the grid, so it stays
	      // invisible while the other loops can still read and write its fields.
	      if( data_pf[f][DATA] != -1 )
	    	  pnlHToMnem.add(pnlAll_HBox[f],null);
	        
	      pnlAll_HBox[f].add(btnXPF[f], BorderLayout.WEST);
	      pnlAll_HBox[f].add(pnlAll_C[f],  BorderLayout.CENTER);
	      pnlAll_C[f].add(pnlAll_C_W[f], BorderLayout.WEST);
	      pnlAll_C_W[f].add(lblAll[f][mnem],  null);
	      
	      pnlAll_C[f].add(pnlAll_C_W_D[f], BorderLayout.CENTER);
	      pnlAll_C_W_D[f].add(lblAll[f][desc],  null);
	      
	      pnlAll_HBox[f].add(pnlAll_E[f],  BorderLayout.EAST);
	      pnlAll_E[f].add(pnlAll_E_C[f],  BorderLayout.CENTER);
	      pnlAll_E_C[f].add(pnlAll_E_C_Min[f],  null);
	      pnlAll_E_C_Min[f].add(txtPF[f][MINIMUM],  BorderLayout.CENTER);
	      
	      pnlAll_E_C[f].add(pnlAll_E_C_Max[f],  null);
	      pnlAll_E_C_Max[f].add(txtPF[f][MAXIMUM],  BorderLayout.CENTER);
	      
	      
	      pnlAll_E[f].add(btnPF[f],  BorderLayout.EAST);
	    }
	    
	    pnlCalriVo.add(pnlHToAll, BorderLayout.NORTH);
		pnlCalriVo.add(pnlScrollPane, BorderLayout.CENTER);
		    
		// The row grid sits in the scroll pane's viewport, so the rows scroll while the header
		// strip stays fixed in the north.
		pnlScrollPane.getViewport().add( pnlHToMnem,null);
		
		return pnlCalriVo;
	}
	
	/**
	 * Standard image loader
	 * @param path
	 * @return
	 */
	protected ImageIcon createImageIcon(String path)
	{
        // A path starting with "/" is resolved from the classpath root rather than this class's
        // package.
        URL imgURL = getClass().getResource(path);
        ImageIcon ii = null;
		   
        if (imgURL != null) 
        {
            ii = new ImageIcon(imgURL);
        } 
        else 
        {
            // The missing image is only logged; the caller gets null.
            System.err.println("Couldn't find file: " + path);
        }
		   
        return ii;
    }
	
	
	// nullify
	public void close()
	{
		// close is meant to be the last call: focusLost checks txtPF for null, but setColor and
		// actionPerformed index these arrays directly.
		this.notifier = null;
		this.orig_pf = null;
		this.data_pf = null;
		this.btnClose  = null;

		// txtPF is still null when jbInit never ran, because the constructor got a null array.
		if( txtPF != null )
		{
			for( int row=0; row < calrivoPlotLimitsUtility.ROWS; row++ )
			{
				for( int col = 0; col < 2; col ++ )
					txtPF[row][col] = null;			
				
				btnPF[row] = null;
				btnXPF[row] = null;

			}
		}
		
		this.txtPF  = null;
		this.btnPF = null;
		this.btnXPF = null;
		
		
		// Releases the window's native resources once the references are dropped.
		dispose();
	}
	
	/**
	 * Window Listener
	 *
	 */
	
	public class calrivoPlotLimitsFrame_WindowListener extends WindowAdapter
	{
		 public void windowClosing(final WindowEvent arg0)
		 {
		    // Only tells observers; the frame itself is left to JFrame's default close operation,
		    // which hides it.
		    if( notifier != null )
		        notifier.notifyObservers( new String("Close CalriVo Plot Limits") );
		 }          
	}
	
	
	
	public double[][] getPFLimits()
	{
		// Returns the live working array, so edits made through this frame afterwards show up in
		// it.
		return this.data_pf;
	}
	
	public double[][] getPFOriginal()
	{
		return this.orig_pf;
	}

	
	/**
	 * Rewrites every field from data_pf and colours the marker of each entry that no longer equals
	 * orig_pf; a row whose limits both equal orig_pf again gets its grey marker back.
	 */
	private void setColor( int dataSet )
	{
		String unit = "";
		
		switch( dataSet )
		{
			case _C_CALRIVO:
				if( data_pf != null )
				{
					for( int row=0; row < calrivoPlotLimitsUtility.ROWS; row++ )
					{
						for( int col = 0; col < 2; col++ )
						{
							// Every field is rewritten from data_pf, so a typed "5" is shown as
							// "5.0" afterwards.
							txtPF[row][col].setText( "" + data_pf[row][col] );
							
							// Exact double comparison: the marker changes colour as soon as either
							// limit differs from the original by any amount, and both columns pick
							// the same unit colour.
							if( data_pf[row][col] != orig_pf[row][col] )
							{
								unit = calrivoStandardTools.CURVES[row][calrivoStandardTools._UNIT];
								if( unit.equals("OHM-M") || 
									unit.equals("OHMM") || 
									unit.equals("MV") )
							    {
								 	btnXPF[row].setBackground( cOHM );
							    	 
							    }
							    else if( unit.equals("PU") )
							    {
							    	btnXPF[row].setBackground( cPHI );
							    	  
							    }
							    else if( unit.equals("BARNS/E") )
							    {
							    	btnXPF[row].setBackground( cUMAA );
							    	  
							    }
							    else if( unit.equals("GM/CC") ||
							    		unit.equals("GMCC") ) 
							    {
							    	btnXPF[row].setBackground( cRHOMAA );
							    	  
							    }
							    else if ( unit.equals( "USEC/FT" ) ) 
							    {
							    	btnXPF[row].setBackground( cDTMAA );
							    	  
							    }
							    else if ( unit.equals( "PPM" ) ||
							    		  unit.equals( "%" ) ||
							    		  unit.equals( "API" ) ) 
							    {
							    	btnXPF[row].setBackground( cGR );
							    	  
							    }
							    else if ( unit.equals( "MD" ) ) 
							    {
							    	btnXPF[row].setBackground( cMD );
							    	  
							    }
							    else if( unit.equals( "DEGF" ) ) 
							    {
							    	btnXPF[row].setBackground( cDEGF );
							    	  
							    }
							    else if ( unit.equals( "F" ) ||
							    		  unit.equals( "FT" ) ||
							    		  unit.equals( "IN" ) ) 
							    {
							    	btnXPF[row].setBackground( cDEPTH );
							    	  
							    }
							    else if ( unit.equals( "FRAC" ) )
							    {
							    	btnXPF[row].setBackground( cFRAC );
							    	  
							    }
							    else if ( unit.equals( "UNI" ) )
							    {
							    	btnXPF[row].setBackground( cUNI );
							    	  
							    }
							    else if ( unit.equals( "UNL" ) )
							    {
							    	btnXPF[row].setBackground( cUNL );
							    	  
							    }
								  else 		      
								    { 
									 	btnXPF[row].setBackground( cMISC );
	
								    }								
							}
						}
						// A marker returns to grey when both limits equal the originals again.
						if( data_pf[row][MINIMUM] == orig_pf[row][MINIMUM] && data_pf[row][MAXIMUM] == orig_pf[row][MAXIMUM] )
							btnXPF[row].setBackground( java.awt.Color.lightGray );
					}
					
				}
				
				break;
			default:
				break;
		}
		
	}

	public void actionPerformed(ActionEvent e)
	{
		// Placeholders; each is overwritten from the clicked row before use.
		double minimum = -1.0;
		double maximum = 0.0;
		double group   = 0.0;
		
		switch( iData )
		{
			case _C_CALRIVO:
				
				
				// determine the component that was selected
				for( int row = 0; row < calrivoPlotLimitsUtility.ROWS; row++ )
				{
		
					// The clicked reset button is found by identity; the loop still runs over
					// every row but acts only on the match.
					if( e.getSource() == btnPF[row] )
					{
						// Group is read before the limits are restored so setByGroup can apply the
						// restored limits to that group.
						group = data_pf[row][GROUP];
						minimum =orig_pf[row][MINIMUM];
						maximum =orig_pf[row][MAXIMUM];
						data_pf[row][MINIMUM] = minimum;
						data_pf[row][MAXIMUM] = maximum;

						
						// implement the rules
						if( group != -1.0 )
						{
							// Only rows with a group other than -1 pass through setByGroup, whose
							// result replaces data_pf.
							data_pf = calrivoPlotLimitsUtility.setByGroup(group, minimum, maximum, data_pf);
						}
						
						for( int r=0; r < calrivoPlotLimitsUtility.ROWS; r++ )
						{
							for( int c=0; c < 2; c++ )
							{
								// Every row is rewritten, not only the clicked one, because
								// setByGroup may have changed other rows.
								txtPF[r][c].setText( "" + data_pf[r][c] );
							}
							
							// This pass only greys markers; a row that still differs keeps the
							// colour setColor last gave it.
							if( data_pf[r][MINIMUM] == orig_pf[r][MINIMUM] && data_pf[r][MAXIMUM] == orig_pf[r][MAXIMUM] )
							{
								btnXPF[r].setBackground( java.awt.Color.lightGray );
							}

						}

									
						// notify the observers
						if( notifier != null )
							notifier.notifyObservers( new String("CalriVo Plot Limits Changed") );
					}
				}
				break;
			default:
				break;
		}

		// The close button sends the same message as closing the window and does not dispose the
		// frame itself.
		if( e.getSource() == this.btnClose )
		{
			if( notifier != null )
				notifier.notifyObservers( new String("Close CalriVo Plot Limits") );
		}
		
	}


	// Filtering for the numbers
	
	/**
	 * Used for filtering for numbers with Focus Adapters
	 * @param e
	 */
    protected void focusLost(FocusEvent e)
	{
			// locate the component
			boolean	found	= false;

			int table = -1;
			int row = -1;
			int col = -1;
			String text = "";
			String message = "";
			double num = 0.0;
			int exponent = 0;
			String curve = "";
			double group = -1.0;

			
			switch( iData )
			{
				case _C_CALRIVO:
					for( int r = 0; r < calrivoPlotLimitsUtility.ROWS; r++ )
					{
						
						for( int c = 0; c < 2; c++ )
						{
							// The null check covers events arriving after close() has dropped the
							// fields.
							if( txtPF != null && e.getSource() == txtPF[r][c] )
							{
								table = _C_CALRIVO;
								found = true;
								text = txtPF[r][c].getText();
								row	   = r;
								col	   = c;
								curve = new String( calrivoStandardTools.CURVES[r][calrivoStandardTools._MNEMONIC] );
								// The group is taken from the row that lost focus and later handed
								// to setByGroup.
								group = data_pf[row][GROUP];
										switch( col )
										{
										case 0: message = new String("The Minimum " + curve + " is a Numeric Field"); break;
										case 1: message = new String("The Maximum " + curve + " is a Numeric Field"); break;
										default: break;
										}								
								
							}
						}							
						
					}
					break;
				default:
					break;
			}
			
			
			// validate the component
			if( found == true )
			{
				// A non-numeric entry is put back to the stored value and reported; data_pf, the
				// markers and observers are left untouched.
				if( !cmnString.isNumeric( text ) )
				{
					switch( table )
					{
						case _C_CALRIVO:
							txtPF[row][col].setText( "" + data_pf[row][col] );
							// A null parent centres the error dialog on the screen rather than
							// over this frame.
							JOptionPane.showMessageDialog( null, message, "ERROR", JOptionPane.ERROR_MESSAGE );
							break;
						default:
							break;
					}
				}
				else
				{
					// we can now set the text field with a valid value
					num = cmnString.stringToDouble( text );
				
					switch( table )
					{
							case _C_CALRIVO:
								// rows 3, 8 and 9 are rounded to a power of ten
								if( row == calrivoStandardTools._RT || row == calrivoStandardTools._RO || row == calrivoStandardTools._RWA )
								{
									// Worked example: a minimum of 0.0015 gives log10 -2.82,
									// floored to -3, so 0.001; a maximum of 300 gives 2.48, ceiled
									// to 3, so 1000. A zero entry gives log -Infinity, cast to
									// Integer.MIN_VALUE, so the power is 0.0; a negative entry
									// gives NaN, cast to 0, so it becomes 1.0.
									switch( col )
									{
										case 0:
											exponent = ( int ) Math.floor( Math.log( num ) / Math.log( 10.0 ) );// floor 0.0015 = -3; 0.0060 = -3
											break;
										case 1:
											exponent = ( int ) Math.ceil( Math.log( num ) / Math.log( 10.0 ) );// ceil	 99.9 = 2; 300 = 3
											break;
										default:
											break;
									}
								
									// compute the power
									num = Math.pow( 10, exponent );
								
									// Caps the rounded value: a maximum of 250000 rounds up to
									// 1000000 and is stored as 100000.0.
									if( num > 100000.0 )
										num = 100000.0;
								
									// Only these rows have their field rewritten here; setColor
									// rewrites all fields just after anyway.
									txtPF[row][col].setText( "" + num );
								}
								
								// The value is stored before setByGroup is called, which receives
								// this row's updated minimum and maximum, and unlike the reset
								// path the call is made even when group is -1.
								data_pf[row][col] = num;
					    	        
								
					    	   	// implement the rules
								data_pf = calrivoPlotLimitsUtility.setByGroup( group, data_pf[row][MINIMUM], data_pf[row][MAXIMUM], data_pf);
						
								// Refreshes every field from the possibly replaced data_pf and
								// recolours all markers against orig_pf.
								setColor( table );
						
								// notify the observers
								if( notifier != null )
									notifier.notifyObservers( new String("CalriVo Plot Limits Changed") );
						
								row = -1;
								col = -1;
								text = "";
								break;
							default:
								break;
					}
				}
			}
		}
	
}
