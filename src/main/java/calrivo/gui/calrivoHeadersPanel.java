/*
 * Builds a scrollable Swing form for the well and log header parameters of a LAS file, one row per
 * parameter with mnemonic, unit, value, description and format. The public setData loads values
 * from an iqstratHeadersStruct and a lasFileDataStruct into the PARAM table and on to the text
 * fields. When a field loses focus, focusLost finds which field it was, checks numeric entries and
 * routes the text through getChange, getUnitsChange or getFormatChange, which write it back into
 * PARAM and the two structs and post a string notice on the shared Observable. getLAS3 packages
 * PARAM into a fresh las3Struct for the well section, adding the chosen township and range
 * direction letters. PARAM is the state every method shares, and its row index is the position
 * constant; until setData runs, stLAS and stHeader are null and edits only reach PARAM.
 */
package calrivo.gui;

import cmn.cmnString;

import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import las.lasFileDataStruct;

import las3.las3Constants;
import las3.las3LoadLogData;
import las3.las3Parameters;
import las3.las3Struct;

public class calrivoHeadersPanel extends JPanel implements ActionListener {
	/**
	 * Observable that receives a text notice after every load or edit; each notice is skipped
	 * while this is null.
	 */
	private Observable notifier = null;
	/**
	 * Header struct given to setData; getChange and actionPerformed write edits straight into it,
	 * so getHeaders hands back the same object, changed in place.
	 */
	private iqstratHeadersStruct stHeader = null;
	/**
	 * LAS data struct given to setData and updated in place by getChange, getUnitsChange and
	 * getFormatChange.
	 */
	private lasFileDataStruct stLAS = null;
	/**
	 * Result of the last getLAS3 call, kept so the next call or close can delete it before
	 * replacing it.
	 */
	private las3Struct stLAS3 = null;
	
	/**
	 * Column indices into a PARAM row and into the las3Parameters tables; jbInit copies every
	 * column except _VALUE and _ASSOCIATION, and those are filled later or sent as empty strings.
	 */
	public final static int _MNEMONIC = 0;
	public final static int _UNIT = 1;
	public final static int _VALUE = 2;
	public final static int _DESCRIPTION = 3;
	public final static int _FORMAT = 4;
	public final static int _ASSOCIATION = 5;

	public final static int _START_DEPTH = 0;
	public final static int _END_DEPTH = 1;
	/**
	 * Each row constant is an offset from _START_DEPTH, which is 0, so each equals its plain row
	 * number in PARAM.
	 */
	public final static int _STEP_BY = _START_DEPTH + 2;
	public final static int _NULL_VALUE = _START_DEPTH + 3;
	public final static int _COMPANY = _START_DEPTH + 4;
	public final static int _WELL = _START_DEPTH + 5;
	public final static int _FIELD = _START_DEPTH + 6;
	public final static int _SECTION = _START_DEPTH + 7;
	public final static int _TOWNSHIP = _START_DEPTH + 8;
	public final static int _RANGE = _START_DEPTH + 9;
	public final static int _LOCATION = _START_DEPTH + 10;
	public final static int _LOCATION_1 = _START_DEPTH + 11;
	public final static int _LOCATION_2 = _START_DEPTH + 12;
	public final static int _COUNTY = _START_DEPTH + 13;
	public final static int _STATE = _START_DEPTH + 14;
	public final static int _COUNTRY = _START_DEPTH + 15;
	public final static int _PROVINCE = _START_DEPTH + 16;
	public final static int _SERVICE = _START_DEPTH + 17;
	public final static int _LICENSE = _START_DEPTH + 18;
	public final static int _DATE = _START_DEPTH + 19;
	public final static int _API = _START_DEPTH + 20;
	public final static int _UWI = _START_DEPTH + 21;
	public final static int _LATI = _START_DEPTH + 22;
	public final static int _LONG = _START_DEPTH + 23;
	public final static int _GDAT = _START_DEPTH + 24;
	public final static int _X = _START_DEPTH + 25;
	public final static int _Y = _START_DEPTH + 26;
	public final static int _HZCS = _START_DEPTH + 27;
	public final static int _UTM = _START_DEPTH + 28;
	/**
	 * The well block fills PARAM rows 0 to 29; row 29 has no named constant here but still gets a
	 * row from WELL_PARAMETERS and a line on screen.
	 */
	public final static int _WELL_TOTAL = _START_DEPTH + 30;
	
	/**
	 * The log constants are PARAM row numbers, starting where the well block ends, not rows of the
	 * log table; subtract _WELL_TOTAL to get the log row, for example _TIMC 55 minus 30 gives 25.
	 */
	public final static int _PDAT = _START_DEPTH + 30;
	public final static int _APD = _START_DEPTH + 31;
	public final static int _DREF = _START_DEPTH + 32;
	public final static int _EREF = _START_DEPTH + 33;
	public final static int _RUN = _START_DEPTH + 34;
	public final static int _TDL = _START_DEPTH + 35;
	public final static int _TDD = _START_DEPTH + 36;
	public final static int _CSGL = _START_DEPTH + 37;
	public final static int _CSGD = _START_DEPTH + 38;
	public final static int _CSGS = _START_DEPTH + 39;
	public final static int _CSGW = _START_DEPTH + 40;
	public final static int _BS = _START_DEPTH + 41;
	public final static int _MUD = _START_DEPTH + 42;
	public final static int _MUDS = _START_DEPTH + 43;
	public final static int _MUDD = _START_DEPTH + 44;
	public final static int _MUDV = _START_DEPTH + 45;
	public final static int _FL = _START_DEPTH + 46;
	public final static int _PH = _START_DEPTH + 47;
	public final static int _RM = _START_DEPTH + 48;
	public final static int _RMT = _START_DEPTH + 49;
	public final static int _RMF = _START_DEPTH + 50;
	public final static int _RMFT = _START_DEPTH + 51;
	public final static int _RMC = _START_DEPTH + 52;
	public final static int _RMCT = _START_DEPTH + 53;
	public final static int _TMAX = _START_DEPTH + 54;
	public final static int _TIMC = _START_DEPTH + 55;
	public final static int _TIML = _START_DEPTH + 56;
	public final static int _T_UNIT = _START_DEPTH + 57;
	public final static int _BASE = _START_DEPTH + 58;
	public final static int _ENG = _START_DEPTH + 59;
	public final static int _WIT = _START_DEPTH + 60;
	/**
	 * The log block has 31 rows, PARAM rows 30 through 60, ending with _WIT.
	 */
	public final static int _LOG_TOTAL = _START_DEPTH + 31;
	/**
	 * Equals _WELL_TOTAL + _LOG_TOTAL, 30 + 31 = 61; the loops use that sum rather than this
	 * constant.
	 */
	public final static int TOTAL = _START_DEPTH + 61;
	
	/**
	 * One row per parameter and one column per _MNEMONIC.._ASSOCIATION index; it holds the text
	 * the form shows and edits, and the _VALUE column stays null until setData or getChange fills
	 * it.
	 */
	private String [][] PARAM = null;
	
	/**
	 * Indices into DIR, rbLeft, rbRight and the direction panels; they are not PARAM rows.
	 */
	public final static int _TOWNSHIP_DIR = 0;
	public final static int _RANGE_DIR = 1;
	public final static int TOTAL_DIR = 2;
	
	/**
	 * Column 0 is the text of the left radio button and column 1 the text of the right one;
	 * actionPerformed and setData rely on the same letters.
	 */
	public final static String [][] DIR = {
		{"S", "N"},
		{"E", "W"}
	};
	
	// Declare Graphical Components
	private JLabel [] lbl_Mnem = null;
	/**
	 * These field arrays are indexed by PARAM row, so txtValue[_RANGE] is the range value field.
	 */
	private JTextField [] txtUnit = null;
	private JTextField [] txtValue = null;
	private JTextField [] txtDesc = null;
	private JTextField [] txtFormat = null;
	
	/**
	 * Indexed by _TOWNSHIP_DIR or _RANGE_DIR, and only those two entries exist.
	 */
	private JRadioButton [] rbLeft = null;
	private JRadioButton [] rbRight = null;
	
	/**
	 * Any exception from jbInit is printed and not rethrown, so the panel can come back only
	 * partly built, with some field arrays never created.
	 */
	public calrivoHeadersPanel(Observable notifier) {
		try {
			// Capute Runtime Variables
			this.notifier = notifier;
			
			jbInit();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a heading row, then one row per parameter. The unit, value, description and format
	 * fields of a row are added in the same order the heading labels use, so the columns line up.
	 */
	private void jbInit() throws Exception {
		// Declare Graphical Components
		JPanel panelNorth = new JPanel();
		JPanel panelCenter = new JPanel();
		JPanel panelParams = new JPanel();
		JScrollPane panelScroll = new JScrollPane();
		
		JPanel panelHeaderRow = new JPanel();
		JLabel lbl_MneHeader = new JLabel();
		JPanel panelHeaderCenter = new JPanel();
		JPanel panelHeaderUnit = new JPanel();
		JPanel panelHeaderDescription = new JPanel();
		JLabel lbl_HeaderUnit = new JLabel();
		JLabel lbl_HeaderValue = new JLabel();
		JLabel lbl_HeaderSeparate = new JLabel();
		JLabel lbl_HeaderDescription = new JLabel();
		JLabel lbl_HeaderFormat = new JLabel();
		
		// Begin initialization of graphical components
		setLayout(new BorderLayout());
		panelCenter.setLayout(new BorderLayout());
		// One row for the column headings plus one per parameter
		panelParams.setLayout(new GridLayout(_LOG_TOTAL + _WELL_TOTAL + 1, 1));
		// A height of 62 rows times 20 pixels gives each of the 61 parameter rows and the heading
		// row 20 pixels inside the scroll pane.
		panelParams.setPreferredSize(new Dimension(620, 62 * 20));
		
		panelHeaderRow.setLayout(new BorderLayout());
		// Font style 1 is Font.BOLD.
		lbl_MneHeader.setFont(new Font("Monospaced", 1, 11));
		lbl_MneHeader.setText("MNEM ");
		panelHeaderCenter.setLayout(new GridLayout());
		
		panelHeaderUnit.setLayout(new BorderLayout());
		lbl_HeaderUnit.setFont(new Font("Monospaced", 1, 11));
		lbl_HeaderUnit.setText(".UNIT   ");
		lbl_HeaderValue.setFont(new Font("Monospaced", 1, 11));
		lbl_HeaderValue.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_HeaderValue.setText("VALUE");
		
		panelHeaderDescription.setLayout(new BorderLayout());
		lbl_HeaderSeparate.setFont(new Font("Dialog", 1, 11));
		lbl_HeaderSeparate.setText(" : ");
		lbl_HeaderDescription.setFont(new Font("Monospaced", 1, 11));
		lbl_HeaderDescription.setHorizontalAlignment(SwingConstants.CENTER);
		lbl_HeaderDescription.setText("DESCRIPTION");
		lbl_HeaderFormat.setFont(new Font("Monospaced", 1, 11));
		lbl_HeaderFormat.setText("{ Format }");
		
		// Add Components to Screen for Draw
		panelParams.add(panelHeaderRow, null);
		panelHeaderRow.add(lbl_MneHeader, BorderLayout.WEST);
		panelHeaderRow.add(panelHeaderCenter, BorderLayout.CENTER);
		
		panelHeaderCenter.add(panelHeaderUnit, null);
		panelHeaderUnit.add(lbl_HeaderUnit, BorderLayout.WEST);
		panelHeaderUnit.add(lbl_HeaderValue, BorderLayout.CENTER);
		
		panelHeaderCenter.add(panelHeaderDescription, null);
		panelHeaderDescription.add(lbl_HeaderSeparate, BorderLayout.WEST);
		panelHeaderDescription.add(lbl_HeaderDescription, BorderLayout.CENTER);
		panelHeaderDescription.add(lbl_HeaderFormat, BorderLayout.EAST);
		
		// Intialize the internal global data structures
		PARAM = new String [_WELL_TOTAL+_LOG_TOTAL][_ASSOCIATION + 1];
		
		// Well table row i becomes PARAM row i, for rows 0 to 29.
		for(int i = 0; i < _WELL_TOTAL; i++) {
			PARAM[i][_MNEMONIC] = new String(las3Parameters.WELL_PARAMETERS[i][_MNEMONIC]);
			PARAM[i][_UNIT] = new String(las3Parameters.WELL_PARAMETERS[i][_UNIT]);
			PARAM[i][_DESCRIPTION] = new String(las3Parameters.WELL_PARAMETERS[i][_DESCRIPTION]);
			PARAM[i][_FORMAT] = new String(las3Parameters.WELL_PARAMETERS[i][_FORMAT]);
		}
		
		int x = 0;
		// Log table row i becomes PARAM row i + 30; for example log row 0 becomes row 30, which is
		// _PDAT.
		for(int i = 0; i < _LOG_TOTAL; i++) {
			x = i + _WELL_TOTAL;
			
			PARAM[x][_MNEMONIC] = new String(las3Parameters.LOG_PARAMETERS[i][_MNEMONIC]);
			PARAM[x][_UNIT] = new String(las3Parameters.LOG_PARAMETERS[i][_UNIT]);
			PARAM[x][_DESCRIPTION] = new String(las3Parameters.LOG_PARAMETERS[i][_DESCRIPTION]);
			PARAM[x][_FORMAT] = new String(las3Parameters.LOG_PARAMETERS[i][_FORMAT]);
		}
		
		// These containers and labels only serve the layout and are not kept after jbInit returns;
		// only the arrays stored in fields can be reached later.
		JPanel [] panelInfo = new JPanel [_WELL_TOTAL + _LOG_TOTAL];
		JPanel [] panelInfo2 = new JPanel [_WELL_TOTAL + _LOG_TOTAL];
		JPanel [] panelUnit = new JPanel [_WELL_TOTAL + _LOG_TOTAL];
		JPanel [] panelDescription = new JPanel [_WELL_TOTAL + _LOG_TOTAL];
		JPanel [] panelFormat = new JPanel [_WELL_TOTAL + _LOG_TOTAL];
		JLabel [] lbl_DescSeparate = new JLabel [_WELL_TOTAL + _LOG_TOTAL];
		JLabel [] lbl_FormatOpen = new JLabel [_WELL_TOTAL + _LOG_TOTAL];
		JLabel [] lbl_FormatClose = new JLabel [_WELL_TOTAL + _LOG_TOTAL];

		// Declare Array of Labels
		lbl_Mnem = new JLabel [_WELL_TOTAL + _LOG_TOTAL];
		// Declare array of Text Field for Units
		txtUnit = new JTextField [_WELL_TOTAL + _LOG_TOTAL];
		// Declare array of Text Field for Value
		txtValue = new JTextField [_WELL_TOTAL + _LOG_TOTAL];
		// Declare of array of Text Field for the Longer Text
		txtDesc = new JTextField [_WELL_TOTAL + _LOG_TOTAL];
		// Declare array of Text Field for the Format
		txtFormat = new JTextField [_WELL_TOTAL + _LOG_TOTAL];
		
		// Declare the Components for the directions
		JPanel [] panelDirections = new JPanel [TOTAL_DIR];
		JPanel [] panelRadio = new JPanel [TOTAL_DIR];
		
		rbLeft = new JRadioButton [TOTAL_DIR];
		rbRight = new JRadioButton [TOTAL_DIR];
		ButtonGroup [] grpDir = new ButtonGroup [TOTAL_DIR];
		
		// Loop through intial set of data to get it on screen
		for (int i = 0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
			//		 Initialize/Instatiate the Objects
			// Panel Information
			panelInfo[i] = new JPanel ();
			panelInfo[i].setLayout(new BorderLayout());

			// Insert the Mnemonic Abbrevation
			lbl_Mnem[i] = new JLabel ();
			lbl_Mnem[i].setFont(new Font("Monospaced", 1, 11));
			lbl_Mnem[i].setText(PARAM[i][_MNEMONIC] + " .");
			
			// Information Text Cooridnate
			panelInfo2[i] = new JPanel ();
			panelInfo2[i].setLayout(new GridLayout());
			
			// Information for the Units Field
			panelUnit[i] = new JPanel ();
			panelUnit[i].setLayout(new BorderLayout());

			// Enter Units Values
			txtUnit[i] = new JTextField ();

			// Check for Transformations of Units
			switch(i) {
			case _RMT:
			case _RMFT:
			case _RMCT:
			case _TMAX:
				txtUnit[i].setEditable(true);
				break;
				
			default:
				txtUnit[i].setEditable(false);
				break;
			}

			txtUnit[i].setText(PARAM[i][_UNIT]);
			txtUnit[i].setColumns(7);
			// Each unit, value, description and format field gets its own adapter bound to this
			// panel; focusLost finds the field an event came from by comparing it against these
			// arrays.
			txtUnit[i].addFocusListener(new calrivoHeadersPanelFocusAdapter(this));
			
		
			// Check for special items
			switch (i) {
			case _TOWNSHIP:
				panelDirections[_TOWNSHIP_DIR] = new JPanel();
				panelDirections[_TOWNSHIP_DIR].setLayout(new BorderLayout());
				
				panelRadio[_TOWNSHIP_DIR] = new JPanel ();
				panelRadio[_TOWNSHIP_DIR].setLayout(new GridLayout ());
				panelRadio[_TOWNSHIP_DIR].setPreferredSize(new Dimension(4 * 20, 20));
				
				grpDir[_TOWNSHIP_DIR] = new ButtonGroup ();
				
				rbLeft[_TOWNSHIP_DIR] = new JRadioButton();
				// The left button starts selected, so the group has a choice before setData runs
				// and getLAS3 can pick a letter.
				rbLeft[_TOWNSHIP_DIR].setSelected(true);
				rbLeft[_TOWNSHIP_DIR].setText(DIR[_TOWNSHIP_DIR][0]);
				rbLeft[_TOWNSHIP_DIR].setFont(new java.awt.Font("Monospaced", 1, 11));
				rbLeft[_TOWNSHIP_DIR].addActionListener(this);
				

				rbRight[_TOWNSHIP_DIR] = new JRadioButton();
				rbRight[_TOWNSHIP_DIR].setText(DIR[_TOWNSHIP_DIR][1]);
				rbRight[_TOWNSHIP_DIR].setFont(new java.awt.Font("Monospaced", 1, 11));
				rbRight[_TOWNSHIP_DIR].addActionListener(this);
				break;
				
			case _RANGE:
				panelDirections[_RANGE_DIR] = new JPanel();
				panelDirections[_RANGE_DIR].setLayout(new BorderLayout());
				
				panelRadio[_RANGE_DIR] = new JPanel ();
				panelRadio[_RANGE_DIR].setLayout(new GridLayout ());
				panelRadio[_RANGE_DIR].setPreferredSize(new Dimension(4 * 20, 20));
				
				grpDir[_RANGE_DIR] = new ButtonGroup ();
				
				rbLeft[_RANGE_DIR] = new JRadioButton();
				rbLeft[_RANGE_DIR].setSelected(true);
				rbLeft[_RANGE_DIR].setText(DIR[_RANGE_DIR][0]);
				rbLeft[_RANGE_DIR].setFont(new java.awt.Font("Monospaced", 1, 11));
				rbLeft[_RANGE_DIR].addActionListener(this);
				
				rbRight[_RANGE_DIR] = new JRadioButton();
				rbRight[_RANGE_DIR].setText(DIR[_RANGE_DIR][1]);
				rbRight[_RANGE_DIR].setFont(new java.awt.Font("Monospaced", 1, 11));
				rbRight[_RANGE_DIR].addActionListener(this);
				break;
				
			default:
				break;
			}
			

			// Information for the Values Field
			txtValue[i] = new JTextField();
			// The null value row is read-only here; setData still fills it from stLAS.dNull.
			switch (i) {
			case _NULL_VALUE:
				txtValue[i].setEditable(false);
				break;
				
			}

			// PARAM has no value yet at this point, and setText with null leaves the field empty.
			txtValue[i].setText(PARAM[i][_VALUE]);
			txtValue[i].setHorizontalAlignment(SwingConstants.TRAILING);
	
			txtValue[i].addFocusListener(new calrivoHeadersPanelFocusAdapter(this));	
			
			// Information for the Description and Format
			panelDescription[i] = new JPanel();
			panelDescription[i].setLayout(new BorderLayout());
			
			lbl_DescSeparate[i] = new JLabel ();
			lbl_DescSeparate[i].setFont(new Font("Monospaced", 1, 11));
			lbl_DescSeparate[i].setText(" : ");
			
			txtDesc[i] = new JTextField ();
			txtDesc[i].setText(PARAM[i][_DESCRIPTION]);
			txtDesc[i].setHorizontalAlignment(SwingConstants.LEADING);
			
			txtDesc[i].addFocusListener(new calrivoHeadersPanelFocusAdapter(this));
			
			panelFormat[i] = new JPanel();
			panelFormat[i].setLayout(new BorderLayout());
			
			
			lbl_FormatOpen[i] = new JLabel();
			lbl_FormatOpen[i].setFont(new Font("Monospaced", 1, 11));
			lbl_FormatOpen[i].setText("{");
			
			txtFormat[i] = new JTextField();
			txtFormat[i].setText(PARAM[i][_FORMAT]);
			txtFormat[i].setColumns(10);
			txtFormat[i].setHorizontalAlignment(SwingConstants.CENTER);
			
			txtFormat[i].addFocusListener(new calrivoHeadersPanelFocusAdapter(this));
			
			lbl_FormatClose[i] = new JLabel();
			lbl_FormatClose[i].setFont(new Font("Monospaced", 1, 11));
			lbl_FormatClose[i].setText("}");

			// Insert into Screen for Display
			panelParams.add(panelInfo[i], null);
			panelInfo[i].add(lbl_Mnem[i], BorderLayout.WEST);
			panelInfo[i].add(panelInfo2[i], BorderLayout.CENTER);
			
			panelInfo2[i].add(panelUnit[i], null);
			panelUnit[i].add(txtUnit[i], BorderLayout.WEST);
						
			// Township and Range put the value field in a direction panel with the radio pair to
			// its east; every other row puts the value field straight in the unit panel's centre.
			switch (i) {
			case _TOWNSHIP:
				panelUnit[i].add(panelDirections[_TOWNSHIP_DIR], BorderLayout.CENTER);
				panelDirections[_TOWNSHIP_DIR].add(txtValue[i], BorderLayout.CENTER);
				panelDirections[_TOWNSHIP_DIR].add(panelRadio[_TOWNSHIP_DIR], BorderLayout.EAST);
				
				panelRadio[_TOWNSHIP_DIR].add(rbLeft[_TOWNSHIP_DIR]);
				panelRadio[_TOWNSHIP_DIR].add(rbRight[_TOWNSHIP_DIR]);
				
				grpDir[_TOWNSHIP_DIR].add(rbLeft[_TOWNSHIP_DIR]);
				grpDir[_TOWNSHIP_DIR].add(rbRight[_TOWNSHIP_DIR]);
				break;
				
			case _RANGE:
				panelUnit[i].add(panelDirections[_RANGE_DIR], BorderLayout.CENTER);
				panelDirections[_RANGE_DIR].add(txtValue[i], BorderLayout.CENTER);
				panelDirections[_RANGE_DIR].add(panelRadio[_RANGE_DIR], BorderLayout.EAST);
				
				panelRadio[_RANGE_DIR].add(rbLeft[_RANGE_DIR]);
				panelRadio[_RANGE_DIR].add(rbRight[_RANGE_DIR]);
				
				grpDir[_RANGE_DIR].add(rbLeft[_RANGE_DIR]);
				grpDir[_RANGE_DIR].add(rbRight[_RANGE_DIR]);
				break;
				
			default:
				panelUnit[i].add(txtValue[i], BorderLayout.CENTER);
				break;
			}

			panelInfo2[i].add(panelDescription[i], null);
			panelDescription[i].add(lbl_DescSeparate[i], BorderLayout.WEST);
			panelDescription[i].add(txtDesc[i], BorderLayout.CENTER);
			panelDescription[i].add(panelFormat[i], BorderLayout.EAST);
			
			panelFormat[i].add(lbl_FormatOpen[i], BorderLayout.WEST);
			panelFormat[i].add(txtFormat[i], BorderLayout.CENTER);
			panelFormat[i].add(lbl_FormatClose[i], BorderLayout.EAST);
		}
		
		add(panelNorth, BorderLayout.NORTH);
		add(panelCenter, BorderLayout.CENTER);
		
		// Add Components to the screen for display
		panelCenter.add(panelScroll, BorderLayout.CENTER);		
		// panelParams sits inside the scroll pane's viewport, so the form's fixed preferred height
		// scrolls instead of squeezing the rows.
		panelScroll.getViewport().add(panelParams, null);
	}
	
	// Interface functions for retrieval of information
	public iqstratHeadersStruct getHeaders() {
		// Returns the struct given to setData, with edits from getChange and the radio buttons
		// already applied in place.
		return(stHeader);
	}
	public lasFileDataStruct getLAS() {
		return(stLAS);
	}
	/**
	 * Builds a new well-section las3Struct on each call from the current PARAM text and radio
	 * choices, so later edits need another call to appear.
	 */
	public las3Struct getLAS3() {
		int i, j;

		String sTemp = "";

		// The struct returned by the previous call has delete called on it here and is replaced,
		// so a caller should not keep using an earlier result.
		if(stLAS3 != null)
			stLAS3.delete();
		stLAS3 = null;
		stLAS3 = new las3Struct ();

		// Load Data Specifics
		stLAS3.iType = las3Constants._WELL;
		stLAS3.iArray = 0;
		stLAS3.sType = new String(las3Constants.SECTIONS[las3Constants._WELL]);

		// One parameter row per PARAM row, 61 in all, and one column per PARAM column.
		stLAS3.iParamRows = _WELL_TOTAL + _LOG_TOTAL;
		stLAS3.iParamCols = _ASSOCIATION + 1;
		stLAS3.sParams = new String [stLAS3.iParamRows][stLAS3.iParamCols];

		for (i = 0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
			for (j = 0; j < _ASSOCIATION + 1; j++) {
				// Entries never filled in are passed on as empty strings
				if (PARAM[i][j] != null)
					stLAS3.sParams[i][j] = new String (PARAM[i][j].trim());
				else
					stLAS3.sParams[i][j] = new String ("");

				// Only the value column of the two direction rows gets a letter added; every other
				// cell is copied as it is.
				if (j == _VALUE) {
					sTemp = "";

					switch (i) {
					case _TOWNSHIP:
						// A value of "12" with the left button selected becomes "12S"; an empty
						// value gets no letter and stays empty.
						if (stLAS3.sParams[i][j].length() > 0) {
							if (rbLeft[_TOWNSHIP_DIR].isSelected()) {
								sTemp = rbLeft[_TOWNSHIP_DIR].getText();
							} else {
								sTemp = rbRight[_TOWNSHIP_DIR].getText();
							}
							
							stLAS3.sParams[i][j] = new String(stLAS3.sParams[i][j] + sTemp);
						}
						break;
						
					case _RANGE:
						if (stLAS3.sParams[i][j].length() > 0) {
							if (rbLeft[_RANGE_DIR].isSelected()) {
								sTemp = rbLeft[_RANGE_DIR].getText();
							} else {
								sTemp = rbRight[_RANGE_DIR].getText();
							}
							
							stLAS3.sParams[i][j] = new String(stLAS3.sParams[i][j] + sTemp);
						}
						break;
						
					default:
						break;
					}
				}
			}
		}

		return(stLAS3);
	}
	
	// Local Control Functions for Parameter Updates------------------------------------------------------------------------
	private void getChange(int iPos, String sVal) {
		int i = iPos;
		
		// The raw text is stored before any checks, so PARAM keeps the entry even when no struct
		// is set or the text does not parse.
		PARAM[i][_VALUE] = new String (sVal);
		
		if (stLAS != null) {
			switch(iPos) {
			case _START_DEPTH:
				// A non-numeric entry leaves the stored depth as it was; focusLost already rejects
				// non-numeric text for these rows.
				if (cmnString.isNumeric(PARAM[i][_VALUE]))
					stLAS.depthStart = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;
				
			case _END_DEPTH:
				if (cmnString.isNumeric(PARAM[i][_VALUE])) 
					stLAS.depthEnd = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;
				
			case _STEP_BY:
				if (cmnString.isNumeric(PARAM[i][_VALUE]))
					stLAS.depthStep = cmnString.stringToDouble(PARAM[i][_VALUE]);
				break;
				
			case _NULL_VALUE:
				if (cmnString.isNumeric(PARAM[i][_VALUE]))
					stLAS.dNull = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;				

			case _PDAT:
				stLAS.sPDAT = new String (PARAM[i][_VALUE]);
				break;
				
			case _APD:
				// Passes both the value and the unit from this row to convertMtoF.
				stLAS.dAPD = las3LoadLogData.convertMtoF(PARAM[i][_VALUE], PARAM[i][_UNIT]);
				break;

			case _DREF:
				stLAS.sDREF = new String (PARAM[i][_VALUE]);
				break;
			
			case _EREF:
				stLAS.dElevation = las3LoadLogData.convertMtoF(PARAM[i][_VALUE], PARAM[i][_UNIT]);
				break;
			
			case _RUN:
				// The run number has no LAS field here; only PARAM holds the edit.
				break;
				
			case _TDL:
				// The total depth is written only while the stored one is still 0.0; once it holds
				// a value, later edits change PARAM but not stLAS.
				if(stLAS.dTLD == 0.0)
					stLAS.dTLD = las3LoadLogData.convertMtoF(PARAM[i][_VALUE], PARAM[i][_UNIT]);
				break;
				
			case _TDD:
				if(stLAS.dTDD == 0.0)
					stLAS.dTDD = las3LoadLogData.convertMtoF(PARAM[i][_VALUE], PARAM[i][_UNIT]);
				break;
				
			case _CSGL:
				// Casing and similar rows copy both the parsed value and the unit text from the
				// same row, so the two stay paired in stLAS.
				stLAS.dCSGL = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sCSGL = new String(PARAM[i][_UNIT]);
				break;
				
			case _CSGD:
				stLAS.dCSGD = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sCSGD = new String(PARAM[i][_UNIT]);
				break;
				
			case _CSGS:
				stLAS.dCSGS = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sCSGS = new String(PARAM[i][_UNIT]);
				break;
				
			case _CSGW:
				stLAS.dCSGW = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sCSGW = new String(PARAM[i][_UNIT]);
				break;
				
			case _BS:
				stLAS.dBS = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sBS = new String(PARAM[i][_UNIT]);
				break;
				
			case _MUD:
				stLAS.sMUD = new String (PARAM[i][_VALUE]);
				break;
				
			case _MUDS:
				stLAS.sMUDS = new String (PARAM[i][_VALUE]);
				break;
				
			case _MUDD:
				stLAS.dMUDD = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sMUDD = new String(PARAM[i][_UNIT]);
				break;
				
			case _MUDV:
				stLAS.dMUDV = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sMUDV = new String (PARAM[i][_UNIT]);
				break;
				
			case _FL:
				stLAS.dFL = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sFL = new String (PARAM[i][_UNIT]);
				break;
				
			case _PH:
				stLAS.dPH = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				break;
				
			case _RM:
				stLAS.dRM = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sRM = new String (PARAM[i][_UNIT]);
				break;
				
			case _RMT:
				stLAS.dRMT = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				break;
				
			case _RMF:
				stLAS.dRMF = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sRMF = new String(PARAM[i][_UNIT]);
				break;
				
			case _RMFT:
				stLAS.dRMFT = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				break;
				
			case _RMC:
				stLAS.dRMC = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				stLAS.sRMC = new String (PARAM[i][_UNIT]);
				break;
				
			case _RMCT:
				stLAS.dRMCT = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				break;
				
			case _TMAX:
				stLAS.dTMAX = las3LoadLogData.stringToDouble(PARAM[i][_VALUE]);
				break;				
				
			case _TIMC:
				stLAS.sTIMC = new String (PARAM[i][_VALUE]);
				break;
				
			case _TIML:
				stLAS.sTIML = new String(PARAM[i][_VALUE]);
				break;
				
			case _T_UNIT:
				stLAS.sUNIT = new String (PARAM[i][_VALUE]);
				break;
				
			case _BASE:
				stLAS.sBASE = new String (PARAM[i][_VALUE]);
				break;
				
				
			case _ENG:
				stLAS.sENG = new String (PARAM[i][_VALUE]);
				break;
				
			case _WIT:
				stLAS.sWIT = new String (PARAM[i][_VALUE]);
				break;
				
			default:
				break;
			}
			
			// This notice goes out for any edited row while stLAS is set, even when the switch
			// matched no LAS field.
			if(notifier != null) {
				notifier.notifyObservers(new String("LAS - WELL Information"));
			}	
			
		}
		
		// Header rows take text as it is, except section, township, range, latitude, longitude,
		// UTM x, y and zone, which update only when the text is numeric.
		if(stHeader != null) {
			switch(iPos) {
			case _COMPANY:
				stHeader.sOperator = new String(PARAM[i][_VALUE]);
				break;
				
			case _WELL:
				stHeader.sName = new String(PARAM[i][_VALUE]);
				break;
				
			case _FIELD:
				stHeader.sField = new String(PARAM[i][_VALUE]);
				break;
				
			case _SECTION:
				if(cmnString.isNumeric(PARAM[i][_VALUE])) 
					stHeader.iSection = cmnString.stringToInt(PARAM[i][_VALUE]);
				break;
				
			// Only the number is parsed here; the S/N letter lives in stHeader.sTownship and is
			// set by actionPerformed.
			case _TOWNSHIP:
					if(cmnString.isNumeric(PARAM[i][_VALUE]))
						stHeader.iTownship = cmnString.stringToInt(PARAM[i][_VALUE]);
				break;
				
			case _RANGE:
				if(cmnString.isNumeric(PARAM[i][_VALUE]))
					stHeader.iRange = cmnString.stringToInt(PARAM[i][_VALUE]);
				break;
				
			case _LOCATION:
				stHeader.sLocation = new String(PARAM[i][_VALUE]);
				break;
				
			case _LOCATION_1:
				stHeader.sLocation1 = new String (PARAM[i][_VALUE]);
				break;
				
			case _LOCATION_2:
				stHeader.sLocation2 = new String (PARAM[i][_VALUE]);
				break;
				
			case _COUNTY:
				stHeader.sCounty = new String(PARAM[i][_VALUE]);
				break;
				
			case _STATE:
				stHeader.state = new String(PARAM[i][_VALUE]);
				break;
				
			case _COUNTRY:
				stHeader.sCountry = new String (PARAM[i][_VALUE]);
				break;
				
			case _PROVINCE:
				stHeader.sProvince = new String (PARAM[i][_VALUE]);
				break;
				
			case _SERVICE:
				stHeader.service = new String(PARAM[i][_VALUE]);
				break;
				
			case _LICENSE:
				stHeader.sLicense = new String(PARAM[i][_VALUE]);
				break;
				
			case _DATE:
				stHeader.sDate = new String(PARAM[i][_VALUE]);
				break;
				
			case _API:
				stHeader.sAPI = new String(PARAM[i][_VALUE]);
				break;
				
			case _UWI:
				stHeader.sUWI = new String(PARAM[i][_VALUE]);
				break;
				
			case _LATI:
				if(cmnString.isNumeric(PARAM[i][_VALUE])) 
					stHeader.dLatitude = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;
				
			case _LONG:
				if (cmnString.isNumeric(PARAM[i][_VALUE])) 
					stHeader.dLongitude = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;				
				
			case _GDAT:
				stHeader.sGDAT = new String (PARAM[i][_VALUE]);
				break;
				
			case _X:
				if (cmnString.isNumeric(PARAM[i][_VALUE]))
					stHeader.dUTMx = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;
				
			case _Y:
				if (cmnString.isNumeric(PARAM[i][_VALUE]))
					stHeader.dUTMy = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;
				
			case _HZCS:
				stHeader.sHZCS = new String (PARAM[i][_VALUE]);
				break;
				
			case _UTM:
				if (cmnString.isNumeric(PARAM[i][_VALUE]))
					stHeader.dZone = cmnString.stringToDouble (PARAM[i][_VALUE]);
				break;
				
			}
			
			if(notifier != null) {
				notifier.notifyObservers(new String("HEADER - WELL Information"));
			}
		}
	}

	/**
	 * Applies a typed temperature unit. A unit entered on any one of the four temperature rows is
	 * copied into stLAS, PARAM and the unit fields of all four, so they always share one unit.
	 */
	private void getUnitsChange(int iPos, String sVal) {
		if (stLAS != null) {
			switch (iPos) {
			case _RMT:
			case _RMFT:
			case _RMCT:
			case _TMAX:
					stLAS.sRMT = new String(sVal);
					PARAM[_RMT][_UNIT] = new String (sVal);
					// Setting the text of the other unit fields keeps the screen in step with
					// PARAM.
					txtUnit[_RMT].setText(sVal);

					stLAS.sRMFT = new String(sVal);
					PARAM[_RMFT][_UNIT] = new String (sVal);
					txtUnit[_RMFT].setText(sVal);
					
					stLAS.sRMCT = new String(sVal);
					PARAM[_RMCT][_UNIT] = new String (sVal);
					txtUnit[_RMCT].setText(sVal);
					
					stLAS.sTMAX = new String(sVal);
					PARAM[_TMAX][_UNIT] = new String (sVal);
					txtUnit[_TMAX].setText(sVal);
				break;
				
			default:
				break;
			}
			
			if(notifier != null) {
				notifier.notifyObservers(new String("LAS - WELL Information"));
			}	
		}
		
		// No header field depends on a unit, so this block only sends the notice.
		if (stHeader != null) {
			switch(iPos) {
			default:
				break;
			}

			if(notifier != null) {
				notifier.notifyObservers(new String("HEADER - WELL Information"));
			}
		}
	}
	
	/**
	 * Stores an edited format in PARAM and, for the two time rows, in the LAS struct's log
	 * parameter table.
	 */
	private void getFormatChange(int iPos, String sVal) {
		int i = iPos;

		// The _DATE format reaches only PARAM and the notices, since neither switch has a case for
		// it.
		PARAM[i][_FORMAT] = new String (sVal);

		if (stLAS != null) {
			switch(iPos) {
			case _TIMC:
				// stLAS.sParams is indexed by log row, so the PARAM row is shifted down by
				// _WELL_TOTAL: 55 - 30 = 25 for _TIMC.
				stLAS.sParams[_TIMC - _WELL_TOTAL][_FORMAT] = new String (sVal);
				break;
				
			case _TIML:
				stLAS.sParams[_TIML - _WELL_TOTAL][_FORMAT] = new String (sVal);
				break;
				
			default:
				break;
			}
			
			if(notifier != null) {
				notifier.notifyObservers(new String("LAS - WELL Information - Format"));
			}	
		}
		
		if (stHeader != null) {
			switch (iPos) {
			default:
				break;
			}
			
			if(notifier != null) {
				notifier.notifyObservers(new String("HEADER - WELL Information"));
			}
		}
	}
	
	// Set the current panel with the values from the header and LAS data structures
	public void setData(iqstratHeadersStruct stHeader, lasFileDataStruct stLAS) {
		int i;
		
		this.stHeader = stHeader;
		this.stLAS = stLAS;
		
		// PARAM must be filled before the loop below, which only copies PARAM into the text
		// fields.
		setData();
		
		// Set the data for display
		for (i = 0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
			txtValue[i].setText(PARAM[i][_VALUE]);
		}
		// Only the date format is refreshed, because the date is the only row whose format setData
		// changes.
		txtFormat[_DATE].setText(PARAM[_DATE][_FORMAT]);

		// Setting buttons in code does not fire action events, so actionPerformed does not rewrite
		// stHeader during this step.
		for(i = 0; i < TOTAL_DIR; i++) {
			rbLeft[i].setSelected(false);
			rbRight[i].setSelected(false);
		}

		// Matches the stored letter against DIR text; sTownship and sRange must be non-null for
		// equals to be called.
		if (stHeader.sTownship.equals(DIR[_TOWNSHIP_DIR][0])) {
			rbLeft[_TOWNSHIP_DIR].setSelected(true);
		} else if (stHeader.sTownship.equals(DIR[_TOWNSHIP_DIR][1])) {
			rbRight[_TOWNSHIP_DIR].setSelected(true);
		}

		if (stHeader.sRange.equals(DIR[_RANGE_DIR][0])) {
			rbLeft[_RANGE_DIR].setSelected(true);
		} else if (stHeader.sRange.equals(DIR[_RANGE_DIR][1])) {
			rbRight[_RANGE_DIR].setSelected(true);
		}
	}
	
	// Set Data Routing in the Screen for Display
	private void setData() {
		// Converted date value and its format
		String [] sDTFM = new String [] {"",""};
		
		// Check to see that the LAS Information has been created
		if(stLAS != null) {
			// for the total number of parameters
			for (int i = 0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
				
				// Chekc each parameter for which value is populated, update and display
				switch(i) {
				case _START_DEPTH:
					// Numbers become Java's default double text, so a start depth of 1500 shows as
					// "1500.0".
					PARAM[i][_VALUE] = new String("" + stLAS.depthStart);
					break;
					
				case _END_DEPTH:
					PARAM[i][_VALUE] = new String("" + stLAS.depthEnd);
					break;
					
				case _STEP_BY:
					PARAM[i][_VALUE] = new String("" + stLAS.depthStep);					
					break;
					
				case _NULL_VALUE:
					PARAM[i][_VALUE] = new String("" + stLAS.dNull);
					break;
					
				case _PDAT:
					PARAM[i][_VALUE] = new String(stLAS.sPDAT);
					break;
					
				case _APD:
					PARAM[i][_VALUE] = new String("" + stLAS.dAPD);
					break;
					
				case _DREF:
					PARAM[i][_VALUE] = new String(stLAS.sDREF);
					break;
					
				case _EREF:
					PARAM[i][_VALUE] = new String("" + stLAS.dElevation);					
					break;
					
				case _RUN:
					// The run number is always shown as "1", whatever the structs hold.
					PARAM[i][_VALUE] = new String("1");
					break;
					
				case _TDL:
					// A zero or negative value leaves the row unchanged, so it keeps its earlier
					// text, which is null and shown blank on the first load.
					if(stLAS.dTLD > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dTLD);
					break;
						
				case _TDD:
					if (stLAS.dTDD > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dTDD);
					break;
					
				case _CSGL:
					if (stLAS.dCSGL > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dCSGL);
					break;
					
				case _CSGD:
					if (stLAS.dCSGD > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dCSGD);
					break;
					
				case _CSGS:
					if (stLAS.dCSGS > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dCSGS);
					break;
					
				case _CSGW:
					if (stLAS.dCSGW > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dCSGW);
					break;
					
				case _BS:
					if (stLAS.dBS > 0) 
						PARAM[i][_VALUE] = new String("" + stLAS.dBS);
					break;
					
				case _MUD:
					PARAM[i][_VALUE] = new String(stLAS.sMUD);
					break;
					
				case _MUDS:
					PARAM[i][_VALUE] = new String (stLAS.sMUDS);
					break;

				case _MUDD:
					if (stLAS.dMUDD > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dMUDD);
					break;

				case _MUDV:
					if (stLAS.dMUDV > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dMUDV);
					break;
					
				case _FL:
					if (stLAS.dFL > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dFL);
					break;
					
				case _PH:
					if (stLAS.dPH > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dPH);
					break;
					
				case _RM:
					if (stLAS.dRM > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dRM);
					break;
					
				case _RMT:
					if (stLAS.dRMT > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dRMT);
					break;
					
				case _RMF:
					if (stLAS.dRMF > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dRMF);
					break;

				case _RMFT:
					if (stLAS.dRMFT > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dRMFT);
					break;
					
				case _RMC:
					if (stLAS.dRMC > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dRMC);
					break;
					
				case _RMCT:
					if (stLAS.dRMCT > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dRMCT);
					break;
					
				case _TMAX:
					if (stLAS.dTMAX > 0)
						PARAM[i][_VALUE] = new String("" + stLAS.dTMAX);
					break;				
				
				case _TIMC:
					PARAM[i][_VALUE] = new String (stLAS.sTIMC);
					break;

				case _TIML:
					PARAM[i][_VALUE] = new String(stLAS.sTIML);
					break;
					
				case _T_UNIT:
					PARAM[i][_VALUE] = new String(stLAS.sUNIT);
					break;
					
				case _BASE:
					PARAM[i][_VALUE] = new String(stLAS.sBASE);
					break;
					
				case _ENG:
					PARAM[i][_VALUE] = new String(stLAS.sENG);
					break;
					
				case _WIT:
					PARAM[i][_VALUE] = new String(stLAS.sWIT);
					break;
					
				}
			}
		}
		
		// Check to see that the Welll Header has been Created
		if(stHeader != null) {
			// for the total number of parameters
			for(int i = 0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
				// Chekc each parameter for which value is populated, update and display
				switch(i) {
				case _COMPANY:
					PARAM[i][_VALUE] = new String(stHeader.sOperator);
					break;
					
				case _WELL:
					PARAM[i][_VALUE] = new String(stHeader.sName);
					break;
					
				case _FIELD:
					PARAM[i][_VALUE] = new String(stHeader.sField);
					break;
					
				case _SECTION:
					PARAM[i][_VALUE] = new String(stHeader.iSection + "");
					break;
					
				case _TOWNSHIP:
					PARAM[i][_VALUE] = new String(stHeader.iTownship + "");
					break;
					
				case _RANGE:
					PARAM[i][_VALUE] = new String(stHeader.iRange + "");
					break;
					
				case _LOCATION:
					PARAM[i][_VALUE] = new String(stHeader.sLocation);
					break;
					
				case _LOCATION_1:
					PARAM[i][_VALUE] = new String (stHeader.sLocation1);
					break;
					
				case _LOCATION_2:
					PARAM[i][_VALUE] = new String (stHeader.sLocation2);
					break;
					
				case _COUNTY:
					PARAM[i][_VALUE] = new String(stHeader.sCounty);
					break;
					
				case _STATE:
					PARAM[i][_VALUE] = new String(stHeader.state);
					break;
					
				case _COUNTRY:
					PARAM[i][_VALUE] = new String (stHeader.sCountry);
					break;
					
				case _PROVINCE:
					PARAM[i][_VALUE] = new String (stHeader.sProvince);
					break;
					
				case _SERVICE:
					PARAM[i][_VALUE] = new String (stHeader.service);
					break;
					
				case _LICENSE:
					PARAM[i][_VALUE] = new String (stHeader.sLicense);
					break;
					
				case _DATE:
					PARAM[i][_VALUE] = new String (stHeader.sDate);
					
					// convertDate returns a pair: the date text at index 0 and its format at index
					// 1, which replace the value and format columns.
					sDTFM = cmnString.convertDate(PARAM[i][_VALUE]);
					PARAM[i][_VALUE] = new String (sDTFM[0]);
					PARAM[i][_FORMAT] = new String (sDTFM[1]);
					break;
					
				case _API:
					PARAM[i][_VALUE] = new String (stHeader.sAPI);
					break;
					
				case _UWI:
					PARAM[i][_VALUE] = new String (stHeader.sUWI);
					break;
					
				case _LATI:
					PARAM[i][_VALUE] = new String(stHeader.dLatitude + "");
					break;
					
				case _LONG:
					PARAM[i][_VALUE] = new String(stHeader.dLongitude + "");
					break;				
					
				case _GDAT:
					// An empty datum leaves whatever the row already held.
					if (stHeader.sGDAT.length() > 0)
						PARAM[i][_VALUE] = new String(stHeader.sGDAT);
					break;
					
				case _X:
					PARAM[i][_VALUE] = new String(stHeader.dUTMx + "");
					break;
					
				case _Y:
					PARAM[i][_VALUE] = new String(stHeader.dUTMy + "");
					break;
					
				case _HZCS:
					PARAM[i][_VALUE] = new String (stHeader.sHZCS);
					break;
					
				case _UTM:
					PARAM[i][_VALUE] = new String (stHeader.dZone + "");
					break;
					
				}
			}
		}
	
		// Sent once after the whole load, whether or not either struct was set.
		if(notifier != null)
			notifier.notifyObservers(new String("LAS 3 WEll Data"));
	}

	// Standard Interface for Close of Panels and Objects
	public void close() {
		// Releases everything the panel holds. PARAM and the field entries become null, so no
		// other method of this panel may be called afterwards.
		int i;

		notifier = null;
		stHeader = null;
		stLAS = null;
		if (stLAS3 != null)
			stLAS3.delete();
		stLAS3 = null;

		PARAM = null;
		
		for (i = 0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
			lbl_Mnem[i] = null;
			txtUnit[i] = null;
			txtValue[i] = null;
			txtDesc[i] = null;
			txtFormat[i] = null;
		}
		
		for(i = 0; i < TOTAL_DIR; i++) {
			rbLeft[i] = null;
			rbRight[i] = null;
		}
	}
	

	// Trap Actions to the JRadioButtons for Direction
	@Override
	public void actionPerformed(ActionEvent e) {
		// Writes the letter straight into stHeader when a direction button is clicked, using the
		// same letters as DIR; PARAM is not changed, and getLAS3 reads the buttons again when it
		// runs. stHeader must already be set by setData.
		int i;

		for(i = 0; i < TOTAL_DIR; i++) {
			if (e.getSource() == rbLeft[i]) {
				switch (i) {
				case _TOWNSHIP_DIR:
					stHeader.sTownship = "S";
					break;
					
				case _RANGE_DIR:
					stHeader.sRange = "E";
					break;
					
				default:
					break;
				}
			}
			
			if (e.getSource() == rbRight[i]) {
				switch (i) {
				case _TOWNSHIP_DIR:
					stHeader.sTownship = "N";
					break;
					
				case _RANGE_DIR:
					stHeader.sRange = "W";
					break;
					
				default:
					break;
				}
			}
		}
	}
	
	// Begin Interrupt Trapping For Field Checking
	protected void focusLost(FocusEvent e) {
		// iPos stays -1 when the source is not one of the value, unit or format fields, and then
		// that branch is skipped.
		int i = 0, iPos = -1;
		boolean bChecked = false;
		String sMsg = "";
		String sVal = "";
		
		// The value, unit and format fields are searched in turn; a source matches at most one
		// entry, since each field object appears in only one array.
		for(i=0; i < _WELL_TOTAL + _LOG_TOTAL; i++) {
			if(e.getSource() == txtValue[i]) {
				iPos = i;
			}
		}
		
		if (iPos > -1) {
			sVal = txtValue[iPos].getText();
			
			// These rows must parse as numbers; each sets the message shown if the entry fails.
			switch(iPos) {
			case _START_DEPTH:
				bChecked = true;
				sMsg = new String ("The Starting Depth Value is a Numeric Field and it is in units of feet");
				break;
				
			case _END_DEPTH:
				bChecked = true;
				sMsg = new String ("The Ending Depth Value is a Numeric Field and it is in units of feet");
				break;
				
			case _STEP_BY:
				bChecked = true;
				sMsg = new String ("The Step Depth Value is a Numeric Field and it is in units of feet");
				break;
				
			case _NULL_VALUE:
				bChecked = true;
				sMsg = new String ("The Null Value is a Numeric Field");
				break;
				
			case _SECTION:
				bChecked = true;
				sMsg = new String ("The Section Value is a Numeric Integer Field ");
				break;
				
			case _TOWNSHIP:
				bChecked = true;
				sMsg = new String ("The Township Value is a Numeric Integer Field ");
				break;

			case _RANGE:
				bChecked = true;
				sMsg = new String ("The Range Value is a Numeric Integer Field ");
				break;
				
			case _LATI:
				bChecked = true;
				sMsg = new String ("The Latitude Value is a Numeric Field and it is in units of decimal degrees");
				break; 
				
			case _LONG:
				bChecked = true;
				sMsg = new String ("The Longitude Value is a Numeric Field and it is in units of decimal degrees");
				break;
				
			case _X:
				bChecked = true;
				sMsg = new String ("The UTM-X Value is a Numeric Field ");
				break;
				
			case _Y:
				bChecked = true;
				sMsg = new String ("The UTM-Y Value is a Numeric Field ");
				break;
				
			case _UTM:
				bChecked = true;
				sMsg = new String ("The UTM Zone Value is a Numeric Integer Field ");
				break;	
				
			case _APD:
				bChecked = true;
				sMsg = new String ("Above Permanent Data Value is a Numeric Integer Field ");
				break;
				
			case _EREF:
				bChecked = true;
				sMsg = new String ("Elevation of Depth Reference Data Value is a Numeric Integer Field ");
				break;
				
			case _TDL:
				bChecked = true;
				sMsg = new String ("Total Depth Logger Value is a Numeric Integer Field ");
				break;
				
			case _TDD:
				bChecked = true;
				sMsg = new String ("Total Depth Driller Value is a Numeric Integer Field ");
				break;
				
			case _CSGL:
				bChecked = true;
				sMsg = new String ("Casing Bottom Logger Value is a Numeric Integer Field ");
				break;
				
			case _CSGD:
				bChecked = true;
				sMsg = new String ("Casing Bottom Driller Value is a Numeric Integer Field ");
				break;
				
			case _CSGS:
				bChecked = true;
				sMsg = new String ("Casing Size Value is a Numeric Integer Field ");
				break;
				
			case _CSGW:
				bChecked = true;
				sMsg = new String ("Casing Weight Value is a Numeric Integer Field ");
				break;
				
			case _BS:
				bChecked = true;
				sMsg = new String ("Bit Size Value is a Numeric Integer Field ");
				break;
				
			case _MUDD:
				bChecked = true;
				sMsg = new String ("Mud Density Value is a Numeric Integer Field ");
				break;
				
			case _MUDV:
				bChecked = true;
				sMsg = new String ("Mud Viscosity (Funnel) Value is a Numeric Integer Field ");
				break;
				
			case _FL:
				bChecked = true;
				sMsg = new String ("Fluid Loss Value is a Numeric Integer Field ");
				break;
				
			case _PH:
				bChecked = true;
				sMsg = new String ("PH Value is a Numeric Integer Field ");
				break;
				
			case _RM:
				bChecked = true;
				sMsg = new String("Resistivity of Mud Value is a Numeric Integer Field ");
				break;
				
			case _RMT:
				bChecked = true;
				sMsg = new String("Temperature of Mud Value is a Numeric Integer Field ");
				break;
				
			case _RMF:
				bChecked = true;
				sMsg = new String("Resistivity of Mud Filtrate Value is a Numeric Integer Field ");
				break;
				
			case _RMFT:
				bChecked = true;
				sMsg = new String ("Temperature of Mud Filtrate Value is a Numeric Integer Field ");
				break;
				
			case _RMC:
				bChecked = true;
				sMsg = new String("Resistivity of Mud Cake Value is a Numeric Integer Field ");
				break;
				
			case _RMCT:
				bChecked = true;
				sMsg = new String ("Temperature of Mud Cake Value is a Numeric Integer Field ");
				break;
				
			case _TMAX:
				bChecked = true;
				sMsg = new String ("Maximum Recorded Temp. Value is a Numeric Integer Field ");
				break;
				
			default:
				break;
			}
				
			// A rejected entry only shows the dialog: PARAM and the structs keep their old values
			// while the field still shows the typed text.
			if (bChecked) {
				if (!cmnString.isNumeric(sVal)) {
					JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
				} else {
					// The untrimmed field text is passed on; trimming only happens later in
					// getLAS3.
					getChange(iPos, txtValue[iPos].getText());
				}
			} else {
				getChange(iPos, txtValue[iPos].getText());
			}
		}
		
		// Reset so a match from the value-field search cannot carry into the unit search.
		iPos = -1;
		for (i=0; i<_WELL_TOTAL + _LOG_TOTAL; i++) {
			if(e.getSource() == txtUnit[i])
				iPos = i;
		}
		
		if (iPos > -1) {
			sVal = txtUnit[iPos].getText();
			
			// Only the four editable temperature unit rows act on a unit edit.
			switch (iPos) {
			case _RMT:
			case _RMFT:
			case _RMCT:
			case _TMAX:
				getUnitsChange(iPos, sVal);
				break;
				
			default:
				break;
			}
		}
		
		iPos = -1;
		for (i=0; i<_WELL_TOTAL + _LOG_TOTAL; i++) {
			if(e.getSource() == txtFormat[i])
				iPos = i;
		}
		
		if (iPos > -1) {
			sVal = txtFormat[iPos].getText();
			
			// Format edits are acted on only for the date row and the two time rows; other format
			// fields are editable but their text goes nowhere.
			switch (iPos) {
			case _DATE:
			case _TIMC:
			case _TIML:
				getFormatChange(iPos, sVal);
				break;
				
			default:
				break;
			}
		}
	}
}
