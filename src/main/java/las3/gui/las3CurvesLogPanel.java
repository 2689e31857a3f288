/*
 * Shows one LAS 3 section's curve definitions as rows of check boxes and mnemonic buttons, lets
 * the user choose which curves to keep and remap a curve to a standard tool, and then turns those
 * choices into the program's data structures. The constructor runs loadData, then jbInit, then
 * setButtons, setDefault and setDefinition, in that order, because each step reads what the one
 * before it set. Every user action reruns setButtons and setDefinition, so iSelected, which maps
 * each standard tool index to the row chosen for it, always follows the latest check box state.
 * Each data-building get method reads iSelected to build a curve subset and passes it to its
 * las3Load class, but does so only when iData holds its own type code.
 */
package las3.gui;

import brine.brineListStruct;
import brine.brineStandardTools;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;
import cmn.cmnLASCurveUtility;
import cmn.cmnStruct;

import dst.dstStandardTools;
import dst.dstStruct;

import horizon.bio.bioStandardTools;
import horizon.bio.bioStratListStruct;
import horizon.env.envListStruct;
import horizon.env.envStandardTools;
import horizon.regions.regionsListStruct;
import horizon.regions.regionsStandardTools;
import horizon.seq.seqListStruct;
import horizon.seq.seqStandardTools;
import horizon.strat.stratListStruct;
import horizon.strat.stratStandardTools;

import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratRemarkStandardTools;
import iqstrat.iqstratShaleListStruct;
import iqstrat.iqstratShaleStandardTools;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasStandardTools;

import las3.io.las3ReadFile;
import las3.las3Constants;
import las3.las3LoadBioData;
import las3.las3LoadBrineData;
import las3.las3LoadControlData;
import las3.las3LoadCoreData;
import las3.las3LoadDSTData;
import las3.las3LoadEnvData;
import las3.las3LoadImageData;
import las3.las3LoadLogData;
import las3.las3LoadPerfData;
import las3.las3LoadCalrivoData;
import las3.las3LoadRemarksData;
import las3.las3LoadSeqData;
import las3.las3LoadShaleData;
import las3.las3LoadTopsData;
import las3.las3Map;
import las3.las3Struct;
import las3.las3Utility;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoStandardTools;

import rock.rockDataListStruct;
import rock.rockImagesListStruct;
import rock.rockImagesStandardTools;
import rock.rockStandardTools;

/**
* Panel showing the curves, logs and other items specified the 
* current LAS structure.
**/
public class las3CurvesLogPanel extends JPanel implements ActionListener
{
	// Observer notifier
	private Observable notifier = null;
	
	// Standard data structure
	private iqstratStruct stStruct = null;
	
	// registry data
	private cmnStruct stCMN = null;

	// las 3 structure
	private las3Struct stLAS3 = null;
	
	// las structure
	private lasFileDataStruct stLAS = null;
	
	// current version
	private double dVersion = 0.0;
	
	// iqstrat flag
	private int iqstrato = -1;
	
	// Add this data flag
	private static final int OFF = 0;
	/**
	 * OFF and ON are the only two values of iAction. actionPerformed sets the value from the two
	 * radio buttons, and setButtons enables row controls only while it is ON.
	 */
	private static final int ON = 1;
	/**
	 * Starts ON to agree with rbON, which jbInit selects by default. getAction returns it
	 * unchanged.
	 */
	private int iAction = ON;
	
	// current curve
	private int iCurve = -1;
	
	// curve array
	private int iArray = 0;
	
	// data type
	private int iType = -1;
	
	// section type
	private String sType = "";
	
	// label
	private String sLabel = "";
	
	// total curves
	private int iTotal = 0;
	
	// standard total
	private int iStandard = 0;
	
	// row selected
	private int iSelected[] = null;
	
	// Curves for log
	private cmnLASCurveListStruct stCurves = null;
	
	// Curves for rock data
	private rockDataListStruct stRock = null;
	
	// curves selection
	private las3ToolsFrame pTools = null;
	
	// standard defines
	public static final int _IGNORE = 0;
	/**
	 * _IGNORE and _CHECK are the iVal choices for setCheckBox. With _CHECK a duplicate pick also
	 * shows an error dialog; with _IGNORE the box is just unchecked.
	 */
	public static final int _CHECK = 1;

	// log type
	public static final int _LAS_TYPE = 0;
	/**
	 * These codes, together with _LAS_TYPE above, are the panel's own data-type values kept in
	 * iData. They select the standard tool table in jbInit, setCBColor, setDefault and
	 * setDefinition, and they gate the get methods. _LAS_TYPE is 0, the same value as _VERSION, so
	 * any test against _VERSION also holds for log sections.
	 */
	public static final int _CORE_TYPE = 1;
	public static final int _TOPS_TYPE = 2;
	public static final int _PERF_TYPE = 3;
	public static final int _CNTRL_TYPE = 4;
	public static final int _SEQ_TYPE = 5;
	public static final int _FLOW_TYPE = 6;
	/**
	 * The numbers jump from 6 to 13 here. The code only ever tests these values for equality, so
	 * the gap does not change any behaviour in this panel.
	 */
	public static final int _GEO_TYPE = 13;
	public static final int _SHALE_TYPE = 14;
	public static final int _IMAGES_TYPE = 15;
	public static final int _BRINE_TYPE = 16;
	public static final int _BIO_TYPE = 17;
	public static final int _ENV_TYPE = 18;
	public static final int _DST_TYPE = 19;

	
	// data type
	private int iData = 0;
	/**
	 * _NONE through _IQ_ENV are LAS 3 section codes. loadData and jbInit compare them with
	 * stLAS3.iType, and they are passed to las3Map.mapToKGS. They form a separate set from the
	 * *_TYPE codes, so an equal number in both sets means different things: 13 is _GEO_TYPE in one
	 * set and _IQ_FLOW in the other.
	 */
	public static final int _NONE = -1;
	public static final int _VERSION = 0;
	public static final int _WELL = 1;
	public static final int _LOG = 2;
	public static final int _CORE = 3;
	public static final int _DRILLING = 4;
	public static final int _INCLINOMETRY = 5;
	public static final int _TOPS = 6;
	public static final int _TEST = 7;
	public static final int _PERFORATION = 8;
	public static final int _IQ_CONTROL = 9;
	public static final int _IQ_LOG = 10;
	public static final int _IQ_CORE = 11;
	public static final int _IQ_SEQ_STRAT = 12;
	public static final int _IQ_FLOW = 13;	
	public static final int _IQ_GEO_REPORT = 15;	
	public static final int _IQ_SHALE = 16;
	public static final int _IQ_IMAGES = 17;
	public static final int _IQ_BRINE = 18;
	public static final int _IQ_BIO = 19;
	public static final int _IQ_ENV = 20;
	/**
	 * _MNEMONIC through _ASSOCIATION are column indexes into stLAS3.select, the table that getLAS3
	 * fills and setDefault reads back. getLAS3 writes columns 0 to 3 and leaves every other column
	 * as an empty string.
	 */
	public static final int _MNEMONIC = 0;
	public static final int _UNIT = 1;
	public static final int _VALUE = 2;
	public static final int _DESCRIPTION = 3;
	public static final int _FORMAT = 4;
	public static final int _ASSOCIATION = 5;
	
	// Curve label and selected text
	private JLabel lblCurve = new JLabel();
	/**
	 * lblCurve heads the right-hand side with the section label from jbInit. txtSelected lists the
	 * checked rows as text, and setDefinition rebuilds it after each change.
	 */
	private JTextArea txtSelected = new JTextArea();
	
	// Output labels
	private JCheckBox[] cb = null;
	/**
	 * Per-row controls, one entry per curve in stCurves, with index i always meaning
	 * stCurves.stItem[i]. The check box keeps a curve, the mnemonic button opens the tool picker
	 * for it, and the two labels show its units and description. All four arrays stay null when
	 * the section has no curves.
	 */
	private JButton[] btnMnem = null;
	/**
	 * getLAS3 reads these label texts back and strips the '.' and ':' prefixes that jbInit and
	 * getCurve add.
	 */
	private JLabel[] lblUnit = null;
	private JLabel[] lblDesc = null;
	
	// Radio buttons
	private JRadioButton rbOFF = new JRadioButton();
	/**
	 * rbOFF and rbON share one ButtonGroup built in jbInit, so only one of them can be selected at
	 * a time; rbON starts selected.
	 */
	private JRadioButton rbON = new JRadioButton();


/**
 * stStruct must be non-null, because its stCMN is read first. loadData has to run before jbInit,
 * since jbInit needs stCurves and iData to build the rows and size iSelected. setButtons,
 * setDefault and setDefinition all index the row arrays that jbInit creates.
 */
public las3CurvesLogPanel(
				Observable notifier,
				iqstratStruct stStruct,
				lasFileDataStruct stLAS,
				double dVersion,
				int iqstrato,
				las3Struct stLAS3
				)
//*****************************************************************************************
//	las3CurvesLogPanel
//			las3CurvesLogPanel class constructor.
//
//		notifier		notifying Observer
//		stStruct		std Struct data
//		stLAS			lasFileDataStruct data
//		dVersion		LAS version
//		iqstrato		iqstrat flag, reset to -1 when the las3Struct has one
//		stLAS3			las3Struct structure with data
//
//*****************************************************************************************
{
	try
	{
		// Set data
		this.notifier = notifier;
		this.stStruct = stStruct;
		this.stCMN = stStruct.stCMN;
		this.stLAS = stLAS;
		this.stLAS3 = stLAS3;
		this.dVersion = dVersion;
		this.iqstrato = iqstrato;
		// Forcing iqstrato to -1 lets setDefault preselect every curve that matches a standard
		// tool. With any other value, setDefault checks nothing, and only row 0 of a log section
		// starts checked.
		if(stLAS3 != null && stLAS3.iqstrat > -1)
			this.iqstrato = -1;

		// Load Data
		loadData(stLAS3);
	
		// Initialize
		jbInit();
		
		// Set Buttons
		setButtons();
		
		// Set default
		setDefault();
		
		// Set definition
		setDefinition();
	}
	catch(Exception e)
	{
		// Any exception during setup is only printed. The panel can therefore be left half built,
		// for example with no rows if jbInit failed partway through.
		e.printStackTrace();
	}
}


/**
 * Lays out the read-only depth fields and the add/skip radio buttons at the top left, the
 * scrolling list of curve rows below them, and the selected-curves summary on the right. Along the
 * way it sets iTotal, iStandard and sLabel and allocates iSelected, all of which the later setup
 * methods and the get methods depend on.
 */
private void jbInit() throws Exception
//*****************************************************************************************
//	jbInit				Set the entire panel.
//*****************************************************************************************
{

	// Set the default values
	String sKid = "0";
	String sMnem = "";
	String sUnits = "";
	String sDesc = "";
	String sStart = "0.0";
	String sEnd = "0.0";
	String sStep = "0.0";
	String sNull = "0.0";
	
	// Panels
	JPanel pnlWest = new JPanel();
	JPanel pnlNorth = new JPanel();
	JPanel pnlStartEnd = new JPanel();
	JPanel pnlStart = new JPanel();
	JPanel pnlNull = new JPanel();
	JPanel pnlStep = new JPanel();
	JPanel pnlEnd = new JPanel();
	JPanel pnlSouth = new JPanel();
	JPanel pnlCurveList = new JPanel();
	JPanel pnlCenter = new JPanel();
	JPanel pnlHeader = new JPanel();
	JPanel pnlLabels = new JPanel();
	JPanel pnlCurveLabel = new JPanel();
	JLabel lblMnemUnits = new JLabel();
	JLabel lblDescription = new JLabel();
	JLabel lblAssoc = new JLabel();
	JPanel pnlSelected = new JPanel();
	JScrollPane scrSelected = new JScrollPane();
	JPanel pnlX = new JPanel();
	JPanel pnlMnemHeader = new JPanel();
	JPanel pnlUnitHeader = new JPanel();
	JLabel lblX = new JLabel();
	JLabel lblMnem = new JLabel();
	JLabel lblUnitsHeader = new JLabel();
	JLabel lblDescHeader = new JLabel();
	JPanel pnlCurves = new JPanel();
	JScrollPane scrCurves = new JScrollPane();
	JPanel[] pnlRows = null;
	JPanel[] pnlCheckArea = null;
	JPanel[] pnlMnemArea = null;
	JPanel[] pnlUnitArea = null;
	JTextField fldStart = new JTextField();
	JTextField fldEnd = new JTextField();
	JTextField fldStep = new JTextField();
	JTextField fldNull = new JTextField();
	JPanel pnlRadio = new JPanel();
	ButtonGroup group = new ButtonGroup();
	TitledBorder borderStart = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Start Depth:");
	TitledBorder borderEnd = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"End Depth");
	TitledBorder borderStep = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Step Depth");
	TitledBorder borderNull = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Null Value");

	// Border title fonts
	borderStart.setTitleFont(new java.awt.Font("Dialog", 1, 11));
	borderEnd.setTitleFont(new java.awt.Font("Dialog", 1, 11));
	borderStep.setTitleFont(new java.awt.Font("Dialog", 1, 11));
	borderNull.setTitleFont(new java.awt.Font("Dialog", 1, 11));

	// Set the panels
	this.setLayout(new BorderLayout());
	pnlWest.setPreferredSize(new Dimension(350, 10));
	pnlWest.setLayout(new BorderLayout());
	pnlNorth.setLayout(new BorderLayout());
	pnlRadio.setLayout(new GridLayout());
	rbOFF.setFont(new java.awt.Font("Dialog", 1, 11));
	rbOFF.setHorizontalAlignment(SwingConstants.CENTER);
	rbOFF.setText("Do NOT Add this Data");
	rbOFF.addActionListener(this);
	rbON.setFont(new java.awt.Font("Dialog", 1, 11));
	rbON.setHorizontalAlignment(SwingConstants.CENTER);
	rbON.setSelected(true);
	rbON.setText("Add this Data");
	rbON.addActionListener(this);
	pnlStartEnd.setLayout(new GridLayout());
	
	// Set starting depths
	if(stLAS != null)
	{
		// The depth fields show stLAS values as plain text, so a depthStart of 1000.0 shows as
		// "1000.0". The fields are read-only and are never read back by this class.
		sStart = new String("" + stLAS.depthStart);
		sEnd = new String("" + stLAS.depthEnd);
		sStep = new String("" + stLAS.depthStep);
		sNull = new String("" + stLAS.dNull);
	}
	
	// Start depth
	pnlStart.setLayout(new BorderLayout());
	pnlStart.setBorder(borderStart);
	fldStart.setEditable(false);
	fldStart.setText(sStart);
	fldStart.setHorizontalAlignment(SwingConstants.TRAILING);
	
	// End depth
	pnlEnd.setLayout(new BorderLayout());
	pnlEnd.setBorder(borderEnd);
	fldEnd.setEditable(false);
	fldEnd.setText(sEnd);
	fldEnd.setHorizontalAlignment(SwingConstants.TRAILING);

	// Step depth
	pnlStep.setLayout(new BorderLayout());
	pnlStep.setBorder(borderStep);
	fldStep.setEditable(false);
	fldStep.setText(sStep);
	fldStep.setHorizontalAlignment(SwingConstants.TRAILING);

	// Null value
	pnlNull.setLayout(new BorderLayout());
	pnlNull.setBorder(borderNull);
	fldNull.setEditable(false);
	fldNull.setText(sNull);
	fldNull.setHorizontalAlignment(SwingConstants.TRAILING);

	// Column headers
	pnlSouth.setLayout(new BorderLayout());
	pnlX.setPreferredSize(new Dimension(21, 25));
	lblX.setFont(new java.awt.Font("Dialog", 1, 11));
	lblX.setPreferredSize(new Dimension(7, 15));
	lblX.setText("X");
	pnlMnemHeader.setLayout(new BorderLayout());
	lblMnem.setFont(new java.awt.Font("Dialog", 1, 11));
	lblMnem.setPreferredSize(new Dimension(120, 15));
	lblMnem.setHorizontalAlignment(SwingConstants.CENTER);
	lblMnem.setText("MNEM   ");
	pnlUnitHeader.setLayout(new BorderLayout());
	lblUnitsHeader.setFont(new java.awt.Font("Dialog", 1, 11));
	lblUnitsHeader.setText(".UNITS   ");
	lblDescHeader.setFont(new java.awt.Font("Dialog", 1, 11));
	lblDescHeader.setText(": DESCRIPTION");
	pnlCurveList.setLayout(new BorderLayout());
	
	// Set the curves
	iTotal = 0;
	// stCurves is non-null only when loadData recognised the section type, so stLAS3 is also
	// non-null inside this block. The label takes the form "~" + sType + "_Definition", with the
	// array index appended when it is positive: sType "Log" with iArray 2 gives
	// "~Log_Definition[2]", and with iArray 0 gives "~Log_Definition".
	if(stCurves != null)
	{
		// Update Panel data
		if(stLAS3.iArray > 0)
			sLabel = new String("~" + stLAS3.sType + "_Definition[" + stLAS3.iArray + "]");
		else
			sLabel = new String("~" + stLAS3.sType + "_Definition");
		iTotal = stCurves.iCount;
		lblCurve.setText(sLabel);
		
		// Set number of standard curves for the data type
		switch(iData)
		{
			// iStandard becomes the row count of the standard tool table for this data type. It is
			// the same table that setCBColor, setDefault, setDefinition and the matching get
			// method walk by index. For an unlisted iData, iStandard stays 0 and no row can match.
			case _LAS_TYPE:
				iStandard = lasStandardTools.TOTAL;
				break;
			case _CORE_TYPE:
				iStandard = rockStandardTools.TOTAL;
				break;
			case _TOPS_TYPE:
				iStandard = stratStandardTools.TOTAL;
				break;
			case _PERF_TYPE:
				iStandard = regionsStandardTools.TOTAL;
				break;
			case _CNTRL_TYPE:
				iStandard = iqstratControlStandardTools.TOTAL;
				break;
			case _SEQ_TYPE:
				iStandard = seqStandardTools.TOTAL;
				break;
			case _FLOW_TYPE:
				iStandard = calrivoStandardTools.P_TOTAL;
				break;
			case _GEO_TYPE:
				iStandard = iqstratRemarkStandardTools.TOTAL;
				break;
			case _SHALE_TYPE:
				iStandard = iqstratShaleStandardTools.TOTAL;
				break;
			case _IMAGES_TYPE:
				iStandard = rockImagesStandardTools.TOTAL;
				break;
			case _BRINE_TYPE:
				iStandard = brineStandardTools.TOTAL;
				break;
			case _BIO_TYPE:
				iStandard = bioStandardTools.TOTAL;
				break;
			case _ENV_TYPE:
				iStandard = envStandardTools.TOTAL;
				break;
			case _DST_TYPE:
				iStandard = dstStandardTools.TOTAL;
				break;
				
		}
		// iSelected has one slot per standard tool, holding the row chosen for that tool or -1. It
		// starts all -1, and setDefinition refills it after every change.
		iSelected = new int[iStandard];
		for(int i=0; i<iStandard; i++)
			iSelected[i] = -1;
	}
	
	// Increase size of list
	if(iTotal > 0)
	{
		// With more than 11 rows, each row gets 30 pixels, so the scroll pane can scroll; 20
		// curves give a 600-pixel list. With 11 or fewer, the grid is fixed at 11 slots and 330
		// pixels, so short lists keep the same row height.
		if(iTotal > 11)
		{
			pnlCurves.setLayout(new GridLayout(iTotal, 1));
			pnlCurves.setPreferredSize(new Dimension(240, (30*iTotal)));
		}
		else
		{
			pnlCurves.setLayout(new GridLayout(11, 1));
			pnlCurves.setPreferredSize(new Dimension(240, 330));
		}
		// All eight per-row arrays have length iTotal, and index i in each of them refers to
		// stCurves.stItem[i].
		pnlRows = new JPanel[iTotal];
		pnlCheckArea = new JPanel[iTotal];
		pnlMnemArea = new JPanel[iTotal];
		pnlUnitArea = new JPanel[iTotal];
		lblUnit = new JLabel[iTotal];
		lblDesc = new JLabel[iTotal];
		cb = new JCheckBox[iTotal];
		btnMnem = new JButton[iTotal];
	
		// add items
		for(int i=0; i<iTotal; i++)
		{
			if(stCurves != null)
			{
				// sToolKID is the standard tool id assigned by the mapping in loadData. An id of
				// one character or less marks a curve that did not map; such a row gets a "?"
				// button, and setButtons leaves its check box disabled.
				sKid = stCurves.stItem[i].sToolKID;
				sMnem = stCurves.stItem[i].sMnemonic;
				sUnits = stCurves.stItem[i].sCurveUnits;
				sDesc = stCurves.stItem[i].sCurveDescription;
			}
			
			// Add check box
			pnlRows[i] = new JPanel();
			pnlRows[i].setLayout(new BorderLayout());
			cb[i] = new JCheckBox();
			cb[i].setText("");
			// Row 0 of a log section starts checked. setButtons keeps that box disabled for log
			// sections, so the first curve stays in the selection.
			if(i == 0 && stLAS3.iType == _LOG)
				cb[i].setSelected(true);
			cb[i].addActionListener(this);
			pnlCheckArea[i] = new JPanel();
			pnlCheckArea[i].setLayout(new BorderLayout());
			pnlMnemArea[i] = new JPanel();
			pnlMnemArea[i].setPreferredSize(new Dimension(120, 35));
			btnMnem[i] = new JButton();
			btnMnem[i].setPreferredSize(new Dimension(120,25));
			btnMnem[i].setFont(new java.awt.Font("Dialog", 0, 11));
			// iData equal to _VERSION (0) also covers log sections. Row 0 of such a section
			// therefore shows a disabled "DEPT" button, whatever its own mnemonic is.
			if(iData == _VERSION && i == 0)
			{
				btnMnem[i].setEnabled(false);
				btnMnem[i].setText("DEPT");
			}
			else if(sKid.length() > 1)
				btnMnem[i].setText(sMnem);
			else
				btnMnem[i].setText("? ( " + sMnem + " )");
			btnMnem[i].addActionListener(this);
			pnlUnitArea[i] = new JPanel();
			pnlUnitArea[i].setLayout(new BorderLayout());
			lblUnit[i] = new JLabel();
			lblUnit[i].setFont(new java.awt.Font("Dialog", 0, 11));
			// getLAS3 strips the "." and " : " prefixes again with removeChar when it builds the
			// select table.
			lblUnit[i].setText("." + sUnits);
			lblDesc[i] = new JLabel();
			lblDesc[i].setFont(new java.awt.Font("Dialog", 0, 11));
			lblDesc[i].setHorizontalAlignment(SwingConstants.LEADING);
			lblDesc[i].setText(" : " + sDesc);

			// Set panel arrangements
			pnlCurves.add(pnlRows[i], null);
			pnlRows[i].add(cb[i], BorderLayout.WEST);
			pnlRows[i].add(pnlCheckArea[i], BorderLayout.CENTER);
			pnlCheckArea[i].add(pnlMnemArea[i], BorderLayout.WEST);
			pnlMnemArea[i].add(btnMnem[i], null);
			pnlCheckArea[i].add(pnlUnitArea[i], BorderLayout.CENTER);
			pnlUnitArea[i].add(lblUnit[i], BorderLayout.WEST);
			pnlUnitArea[i].add(lblDesc[i], BorderLayout.CENTER);
			
			// Reset string
			sKid = "0";
			sMnem = "";
			sUnits = "";
			sDesc = "";
		}
	}
	
	// Selected curves panel
	pnlCenter.setBorder(BorderFactory.createEtchedBorder());
	pnlCenter.setLayout(new BorderLayout());
	pnlHeader.setLayout(new BorderLayout());
	pnlCurveLabel.setLayout(new BorderLayout());
	lblCurve.setFont(new java.awt.Font("Dialog", 1, 11));
	lblCurve.setHorizontalAlignment(SwingConstants.LEADING);
	pnlLabels.setLayout(new BorderLayout());
	lblMnemUnits.setFont(new java.awt.Font("Dialog", 1, 11));
	lblMnemUnits.setText("MNEM . UNITS");
	lblDescription.setFont(new java.awt.Font("Dialog", 1, 11));
	lblDescription.setHorizontalAlignment(SwingConstants.CENTER);
	lblDescription.setText(" : DESCRIPTION");
	lblAssoc.setFont(new java.awt.Font("Dialog", 1, 11));
	lblAssoc.setText(" | ASSOCIATIONS");
	pnlSelected.setLayout(new BorderLayout());
	txtSelected.setText("");
	
	// Add panels
	add(pnlWest, BorderLayout.WEST);
	pnlWest.add(pnlNorth, BorderLayout.NORTH);
	pnlNorth.add(pnlStartEnd, BorderLayout.NORTH);
	pnlStartEnd.add(pnlStart, null);
	pnlStart.add(fldStart, BorderLayout.CENTER);
	pnlStartEnd.add(pnlEnd, null);
	pnlEnd.add(fldEnd, BorderLayout.CENTER);
	pnlStartEnd.add(pnlStep, null);
	pnlStep.add(fldStep, BorderLayout.CENTER);
	pnlStartEnd.add(pnlNull, null);
	pnlNull.add(fldNull, BorderLayout.CENTER);
	pnlNorth.add(pnlRadio, BorderLayout.CENTER);
	pnlRadio.add(rbOFF, null);
	pnlRadio.add(rbON, null);
	// Adding both radio buttons to one group makes them mutually exclusive, so getAction always
	// reflects the user's last choice.
	group.add(rbOFF);
	group.add(rbON);
	pnlNorth.add(pnlSouth, BorderLayout.SOUTH);
	pnlSouth.add(pnlX, BorderLayout.WEST);
	pnlX.add(lblX, null);
	pnlSouth.add(pnlMnemHeader, BorderLayout.CENTER);
	pnlMnemHeader.add(lblMnem, BorderLayout.WEST);
	pnlMnemHeader.add(pnlUnitHeader, BorderLayout.CENTER);
	pnlUnitHeader.add(lblUnitsHeader, BorderLayout.WEST);
	pnlUnitHeader.add(lblDescHeader, BorderLayout.CENTER);
	pnlWest.add(pnlCurveList, BorderLayout.CENTER);
	pnlCurveList.add(scrCurves, BorderLayout.CENTER);
	// The rows panel sits inside the scroll pane's viewport, so the preferred height set above
	// decides when scrolling begins.
	scrCurves.getViewport().add(pnlCurves, null);
	add(pnlCenter, BorderLayout.CENTER);
	pnlCenter.add(pnlHeader, BorderLayout.NORTH);
	pnlHeader.add(pnlCurveLabel, BorderLayout.NORTH);
	pnlCurveLabel.add(lblCurve, BorderLayout.WEST);
	pnlHeader.add(pnlLabels, BorderLayout.SOUTH);
	pnlLabels.add(lblMnemUnits, BorderLayout.WEST);
	pnlLabels.add(lblDescription, BorderLayout.CENTER);
	pnlLabels.add(lblAssoc, BorderLayout.EAST);
	pnlCenter.add(pnlSelected, BorderLayout.CENTER);
	pnlSelected.add(scrSelected, BorderLayout.CENTER);
	scrSelected.getViewport().add(txtSelected, null);
}


/**
 * Fills stCurves with the section's curves mapped to standard tool ids, and copies iArray, iType
 * and sType from stLAS3. It also picks iData, the panel data type. A null stLAS3 or an unlisted
 * section type leaves stCurves null and iData at 0, so jbInit builds no rows and every get method
 * except getLAS and getLASData returns its empty default.
 */
private void loadData(las3Struct stLAS3)
//*****************************************************************************************
//	loadData			Load files for the current curves.
//			stLAS3			las3Struct structure to work from.
//*****************************************************************************************
{
	// Check data
	String sFile = "http://www.las-data.example/software/gemini/data/las_standard_tools.xml";
	// Log sections are mapped using a standard tools XML file. When running standalone it is read
	// from the configured local path; otherwise it comes from a remote address. All other sections
	// are mapped by their section code.
	if(stStruct.stCMN.bStandalone)
		sFile = stStruct.stCMN.sPath + "/" + "las_standard_tools.xml";
		
	// Set data type
	if(stLAS3 != null)
	{	
		iArray = stLAS3.iArray;
		iType = stLAS3.iType;
		sType = new String(stLAS3.sType);
		switch(stLAS3.iType)
		{
		
		// Process data	
		case _LOG:
			// Each case reads the section's curve list, maps it to standard ids, and records which
			// panel data type the section becomes. A _TEST section becomes _DST_TYPE.
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(sFile, stCurves);
			iData = _LAS_TYPE;
			break;
		case _CORE:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_CORE, stCurves);
			iData = _CORE_TYPE; // CoreData
			break;
		case _TOPS:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_TOPS, stCurves);
			iData = _TOPS_TYPE; // TopData
			break;
		case _PERFORATION:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_PERFORATION, stCurves);
			iData = _PERF_TYPE; // PerfData
			break;
		case _IQ_CONTROL:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_CONTROL, stCurves);
			iData = _CNTRL_TYPE; // ControlData
			break;
		case _IQ_SEQ_STRAT:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_SEQ_STRAT, stCurves);
			iData = _SEQ_TYPE; // SequenceData
			break;
		case _IQ_FLOW:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_FLOW, stCurves);
			iData = _FLOW_TYPE; // CalrivoData
			break;
		case _IQ_GEO_REPORT:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_GEO_REPORT, stCurves);
			iData = _GEO_TYPE; // RemarkListData
			break;
		case _IQ_SHALE:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_SHALE, stCurves);
			iData = _SHALE_TYPE;
			break;
		case _IQ_IMAGES:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_IMAGES, stCurves);
			iData = _IMAGES_TYPE;
			break;
		case _IQ_BRINE:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_BRINE, stCurves);
			iData = _BRINE_TYPE;
			break;
		case _IQ_BIO:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_BIO, stCurves);
			iData = _BIO_TYPE;
			break;
		case _IQ_ENV:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_IQ_ENV, stCurves);
			iData = _ENV_TYPE;
			break;
		case _TEST:
			stCurves = las3Map.getLASCurves(stLAS3);
			stCurves = las3Map.mapToKGS(_TEST, stCurves);
			iData = _DST_TYPE;
			break;
		
		default:
			break;
		}
	}
}


/**
 * Array index of the section, copied from stLAS3 in loadData. It is 0 when no stLAS3 was given,
 * and again after close.
 */
public int getArray()
//*****************************************************************************************
//	getArray			Get the current array number.
//*****************************************************************************************
{
	return iArray;

}


/**
 * LAS 3 section code (_LOG, _CORE and so on) taken from stLAS3, or -1 when there was none or after
 * close.
 */
public int getTypeID()
//*****************************************************************************************
//	getTypeID			Get the current section type.
//*****************************************************************************************
{
	return iType;

}


/**
 * Section name from stLAS3. It is an empty string without one, and null after close.
 */
public String getType()
//*****************************************************************************************
//	getType			Get the current type.
//*****************************************************************************************
{
	return sType;

}


/**
 * Label built in jbInit, such as "~Log_Definition". It is empty when the section has no curves,
 * and null after close.
 */
public String getLabel()
//*****************************************************************************************
//	getLabel			Get the current label.
//*****************************************************************************************
{
	return sLabel;

}


/**
 * Panel data-type code chosen by loadData, one of the *_TYPE values. It stays 0 when the section
 * type was not recognised.
 */
public int getDataType()
//*****************************************************************************************
//	getDataType			Get the data type.
//*****************************************************************************************
{
	return iData;

}


/**
 * Writes the current row state into stLAS3.select, one row per curve row, and returns stLAS3
 * itself. The mnemonic comes from the button text, and the units and description come from the
 * labels with their added characters removed. The value column holds "SELECTED" for a checked row
 * and an empty string otherwise. The row arrays must have at least iCurveRows entries. setDefault
 * reads the _VALUE column of this table.
 */
public las3Struct getLAS3()
//*****************************************************************************************
//	getLAS3			Get the las3Struct data.
//*****************************************************************************************
{
	String sUnits = "";

	// Set the data
	if(stLAS3 != null)
	{
		// Allocate data
		stLAS3.iSelectRows = stLAS3.iCurveRows;
		// Setting iSelectRows to iCurveRows makes setDefault follow these stored choices instead
		// of selecting every match.
		stLAS3.select = new String[stLAS3.iCurveRows][las3Constants._COLUMNS];
		
		// Add data
		for(int i=0; i<stLAS3.iCurveRows; i++)
		{
			for(int iCol=0; iCol<las3Constants._COLUMNS; iCol++)
				stLAS3.select[i][iCol] = new String("");
			if(stLAS3.select != null)
			{
				stLAS3.select[i][_MNEMONIC] = new String(btnMnem[i].getText());
				// removeChar drops every '.' in the text, not only the prefix. ".GAPI" becomes
				// "GAPI", and trim then removes any spaces.
				sUnits = new String(removeChar(lblUnit[i].getText(), '.').trim());
				stLAS3.select[i][_UNIT] = new String(sUnits);
				stLAS3.select[i][_VALUE] = new String("");
				if(cb[i].isSelected())
					stLAS3.select[i][_VALUE] = new String("SELECTED");
				// Likewise every ':' is dropped before trimming, so " : Gamma Ray" becomes "Gamma
				// Ray".
				String sDescText = new String(removeChar(lblDesc[i].getText(), ':').trim());
				stLAS3.select[i][_DESCRIPTION] = new String(sDescText);
			}
		}
	}
	
	// return data
	return stLAS3;
}


/**
 * Acts only when iData is _VERSION, which shares the value 0 with _LAS_TYPE, so it runs for log
 * sections. For version 2.0 it first copies the parameter table into stGemini. It then refreshes
 * stLAS3.select through getLAS3 and stores a copy of stLAS3 without data at
 * stGemini.stLAS3[iSize]. stGemini must be non-null with that slot in range. For other data types
 * stGemini is returned unchanged.
 */
public lasFileDataStruct getLAS(
				double version,
				int iSize,
				lasFileDataStruct stGemini)
//*****************************************************************************************
//	getLAS			Get the lasFileDataStruct data.
//			version			version number
//			iSize			position of this section in the las3Struct list
//			stGemini		LAS file data to update
//*****************************************************************************************
{
	// Copy the parameters for version 2.0
	if(iData == _VERSION)
	{	
		// Only a version of exactly 2.0 copies parameters. stGemini gets a new array sized from
		// stLAS3's row and column counts, with every cell filled from stLAS3.sParams.
		if(version == 2.0)
		{
			stGemini.iParamRows = stLAS3.iParamRows;
			stGemini.iParamCols = stLAS3.iParamCols;
			stGemini.sParams = new String[stGemini.iParamRows][stGemini.iParamCols];
			for(int iRow=0; iRow<stGemini.iParamRows; iRow++)
			{
				for(int iCol=0; iCol<stGemini.iParamCols; iCol++)
				{
					stGemini.sParams[iRow][iCol] = new String(stLAS3.sParams[iRow][iCol]);
				}
			}
		}
	
		// Get info
		getLAS3();
	
		// Allocate data
		stGemini.stLAS3[iSize] = las3Utility.copyWOData(stLAS3);
	}

	// return
	return stGemini;
}


/**
 * Loads the curve values for the chosen curves of a log section. It builds stSet from row 0 plus
 * each checked row whose tool id matches a chosen standard, narrows three structures to those
 * curves, and then reads the data file three times: once for the depth range and step, once for
 * the depth column, and once for the curve values. stLASFile must be non-null with its read
 * method, directory and file name set. For other data types it is returned unchanged.
 */
public lasFileDataStruct getLASData(
				String sDelimiter, 
				String sLineEndDelimiter, 
				double dLimit, 
				int iFormat,
				lasFileDataStruct stLASFile)
//*****************************************************************************************
//	getLASData		Get the curve data.
//			sDelimiter		delimiter
//			sLineEndDelimiter		delimiter at the end of all lines
//			dLimit		value at the end
//			iFormat		format (ASCII or Binary)
//			stLASFile		las file data
//*****************************************************************************************
{
	int iCurveID = -1;
	// iCurves starts at 1 to leave room for the depth curve in row 0. With three chosen standards
	// it becomes 4, which is the number of slots allocated in stSet.
	int iCurves = 1;
	int iCurveMatch = 0;
	int iRows = 0;
	cmnLASCurveListStruct stSet = null;
	lasFileDataStruct stWells = null;
	double dStart = 0.0;
	double dEnd = 0.0;
	double dStep = 0.0;
	String sKID = "0";

	// Add data
	if(iData == _VERSION)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		if(stCurves != null && stCurves.iCount > 0)
		{	
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
			
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
				// Only checked rows are considered here. An unchecked row is never added, even if
				// its tool id matches a chosen standard.
				if(cb[j].isSelected())
				{
					// Match ID's
					iCurveID = -1;
					for(int i=0; i<iStandard; i++)
					{
						// Column _KID of LAS_TOOLS is the same KID column that
						// setCBColor, setDefault and setDefinition compare against. iSelected is
						// only current after setDefinition has run.
						if(iSelected[i] > -1 && sKID.equals(lasStandardTools.LAS_TOOLS[i][lasStandardTools._KID]))
							iCurveID = i;
					}
					// Row 0 is kept without needing a standard match. iCurveMatch < iCurves stops
					// writes past the slots allocated in stSet.
					if((iCurveID > -1 || j == 0) && iCurveMatch < iCurves)
					{
						// iCurveNumber records the row's position j in stCurves, so the copied
						// curve stays tied to its position in the section.
						stCurves.stItem[j].iCurveNumber = j;
						stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
						iCurveMatch++;
					}
				}
			}
		}

		// Find the selected curves
		stWells = lasFileDataUtility.findCurves(stSet, new lasFileDataStruct());
		// The same curve subset narrows three structures: stWells (a fresh struct later handed to
		// addData), the panel's own stLAS, and the caller's stLASFile.
		stLAS = lasFileDataUtility.findCurves(stSet, stLAS);
		stLASFile = lasFileDataUtility.findCurves(stSet, stLASFile);

		// set the reader mode
		int iMode = las3ReadFile.LOCAL_FILE;
		// A sReadMethod of "URL" switches the reader to URL mode; any other value reads from a
		// local file.
		if(stLASFile.sReadMethod.equals("URL"))
			iMode = las3ReadFile.URL_FILE;
		
		// Read the data
		las3ReadFile pRead = new las3ReadFile();
		pRead.Open(iMode, stLASFile.sDirectory, stLASFile.sFilename);
		// Each read loop below continues while its flag is 1 and stops as soon as getNextLine
		// returns null.
		int iRead = pRead.ReadFile(_LOG, iFormat, dLimit);
		double dData = 0.0;
		boolean bStart = false;
		int iRow = 0;
		String[] sData = null;
		
		// Find the start, end and step depths
		while(iRead == 1)
		{	
			sData = pRead.getNextLine(sDelimiter, sLineEndDelimiter, dLimit, stLAS3.iColumns);
			if(sData == null)
				iRead = -1;
			else
			{
				// A line whose first column equals the null value is skipped for the range and
				// step calculation.
				dData = las3LoadLogData.stringToDouble(sData[0], stLAS.dNull);
				if(dData != stLAS.dNull)
				{	
					// The step comes from the first non-null depth and the line right after it:
					// 1000.0 followed by 1000.5 gives 0.5. That second line is consumed here, so
					// its depth is the one checked against the range below.
					if(!bStart)
					{
						dStart = dData;
						dEnd = dData;
						sData = pRead.getNextLine(sDelimiter, sLineEndDelimiter, dLimit, stLAS3.iColumns);
						if(sData != null)
						{
							dData = las3LoadLogData.stringToDouble(sData[0], stLAS.dNull);
							dStep = (dData - dStart);
						}
						bStart = true;
					}
					// dStart and dEnd keep the smallest and largest depths seen, so a log written
					// from the bottom up keeps all its rows.
					if(dEnd < dData)
						dEnd = dData;
					if(dStart > dData)
						dStart = dData;
				}
			}
		}
		
		
		// Close and release the file data
		pRead.Close();
		if(pRead != null)
			pRead.delete();
		pRead = null;
		
		// Get the data
		iRows = (int)(Math.abs(dEnd - dStart) / Math.abs(dStep)) + 1;
		
		// Set data
		stLASFile.depthStart = dStart;
		// The range stored here sizes the rows allocated next: rows = |end - start| / |step| + 1,
		// because both ends are rows. Start 1000.0, end 1010.0 and step 0.5 give 20 + 1 = 21 rows.
		// The absolute values let a bottom-up file, whose step is negative, give the same count.
		stLASFile.depthEnd = dEnd;
		stLASFile.depthStep = dStep;
		
		// Allocate curve data
		stLASFile = las3LoadLogData.initData(iRows, stLASFile);
		
		// Open the file
		las3ReadFile pRead1 = new las3ReadFile();
		// A new reader rereads the file from the start. This pass stores the first column of each
		// line as a depth, without skipping null values, for at most iRows lines.
		pRead1.Open(iMode, stLASFile.sDirectory, stLASFile.sFilename);
		int iRead1 = pRead1.ReadFile(_LOG, iFormat, dLimit);
		
		// Add first row
		iRow = 0;
		dData = 0.0;
		if(iRead1 == 1)
		{
			// Set the depths
			while(iRead1 == 1)
			{
				// Add data
				sData = pRead1.getNextLine(sDelimiter, sLineEndDelimiter, dLimit, stLAS3.iColumns);
				if(sData == null)
					iRead1 = -1;
				else
				{
					dData = las3LoadLogData.stringToDouble(sData[0], stLAS.dNull);
					// Lines beyond the allocated rows are still read but their depths are dropped.
					if(iRow < stLASFile.iRows)
					{
						stLASFile.depths[iRow] = dData;
						iRow++;
					}
				}
			}
		}
		
		// Close and release the file data
		pRead1.Close();
		if(pRead1 != null)
			pRead1.delete();
		pRead1 = null;
		
		// Open file again
		las3ReadFile pRead2 = new las3ReadFile();
		// The third pass hands each line, along with the column count and stWells, to addData, and
		// the result replaces stLASFile.
		pRead2.Open(iMode, stLASFile.sDirectory, stLASFile.sFilename);
		int iRead2 = pRead2.ReadFile(_LOG, iFormat, dLimit);
		
		// Add data
		if(iRead2 == 1)
		{
			while(iRead2 == 1)
			{	
				// Add data
				sData = pRead2.getNextLine(sDelimiter, sLineEndDelimiter, dLimit, stLAS3.iColumns);
				if(sData == null)
					iRead2 = -1;
				stLASFile = las3LoadLogData.addData(sData, stLAS3.iColumns, stWells, stLASFile);
			}
		}
		
		// Close and release the file data
		pRead2.Close();
		// The scratch structures are released here. stLAS keeps the narrowed curve list set above.
		stWells.delete();
		stWells = null;
		if(pRead2 != null)
			pRead2.delete();
		pRead2 = null;
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stLASFile;
}


/**
 * Handles core sections. It builds the subset of curves whose tool id matches a chosen standard in
 * column 6 of ROCK_TOOLS, loads the core data through las3LoadCoreData, and for version 2.0 copies
 * the parameter table. It then refreshes select with getLAS3 and attaches one copy of stLAS3
 * without data. Unlike the other get methods, it returns an empty rockDataListStruct rather than
 * null for other data types.
 */
public rockDataListStruct getRockData()
//*****************************************************************************************
//	getRockData			Get the rockDataListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	// One slot more than the number of chosen standards is allocated, as in the other get methods.
	// stSet.iCount is cut back to the matches actually found afterwards.
	int iCurves = 1;
	int iCurveMatch = 0;
	int iLogs = 0; 
	cmnLASCurveListStruct stSet = null;
	rockDataListStruct stLoad = null;
	rockDataListStruct stData = new rockDataListStruct();
	String sKID = "0";
	
	// Add data
	if(iData == _CORE_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
				
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					// Row j is kept when its tool id equals the id of any chosen standard. The
					// check box state is read only through iSelected, as last set by
					// setDefinition.
					if(iSelected[i] > -1 && sKID.equals(rockStandardTools.ROCK_TOOLS[i][6]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			// Trimming the count means a core section with two chosen tools gives iCount 2, even
			// though three slots were allocated.
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		iLogs = 1;
		// The section data from getData and the curve subset go to loadData together with stLAS's
		// null value, so stLAS must be non-null here.
		stLoad = las3LoadCoreData.getData(stLAS3);
		stData = las3LoadCoreData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
		// Uses the panel's dVersion rather than a parameter as getLAS does. Only exactly 2.0
		// copies parameters, and stData must be non-null for that copy.
		if(dVersion == 2.0)
		{
			stData.iParamRows = stLAS3.iParamRows;
			stData.iParamCols = stLAS3.iParamCols;
			stData.sParams = new String[stData.iParamRows][stData.iParamCols];
			for(int iRow=0; iRow<stData.iParamRows; iRow++)
			{
				for(int iCol=0; iCol<stData.iParamCols; iCol++)
				{
					stData.sParams[iRow][iCol] = new String(stLAS3.sParams[iRow][iCol]);
				}
			}
		}
	
		// Get info
		getLAS3();
	
		// Allocate data
		stData.stLAS3 = new las3Struct[iLogs];
		// Exactly one las3Struct copy without data is attached, and iLogs records that count of
		// one.
		for(int i=0; i<iLogs; i++)
			stData.stLAS3[i] = las3Utility.copyWOData(stLAS3);
		stData.iLogs = iLogs;
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}

/**
 * Brine version of the same pattern. It matches tool ids against column 0 of
 * brineStandardTools.CURVES and loads through las3LoadBrineData. It copies no parameters and no
 * las3Struct, and returns null when iData is not _BRINE_TYPE.
 */
public brineListStruct getBrine()
//*****************************************************************************************
//	getBrine			Get the brineListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	brineListStruct stData = null;
	String sKID = "0";
	
	// Add data
	if(iData == _BRINE_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
				
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(brineStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		brineListStruct stLoad = las3LoadBrineData.getData(stLAS3);
		// stLAS supplies the null value and must be non-null. stSet stays null when the section
		// has no curves.
		stData = las3LoadBrineData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}

/**
 * Image version of the same pattern. It matches column 0 of rockImagesStandardTools.CURVES, loads
 * through las3LoadImageData, and returns null unless iData is _IMAGES_TYPE.
 */
public rockImagesListStruct getImages()
//*****************************************************************************************
//	getImages			Get the rockImagesListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	rockImagesListStruct stData = null;
	cmnLASCurveListStruct stSet = null;
	String sKID = "0";
	
	// Add data
	if(iData == _IMAGES_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
				
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(rockImagesStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			// The count is trimmed to the matches found before the loader sees stSet.
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		rockImagesListStruct stLoad = las3LoadImageData.getData(stLAS3);
		stData = las3LoadImageData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


/**
 * Tops version of the same pattern. It matches column 0 of stratStandardTools.CURVES and loads
 * through las3LoadTopsData. For a dVersion of exactly 2.0 it also copies the parameter table into
 * the result. It returns null unless iData is _TOPS_TYPE.
 */
public stratListStruct getTops()
//*****************************************************************************************
//	getTops			Get the stratListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	stratListStruct stData = null;
	String sKID = "0";
	
	// Add data
	if(iData == _TOPS_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
				
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(stratStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		stratListStruct stLoad = las3LoadTopsData.getData(stLAS3);
		stData = las3LoadTopsData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
		// The result from loadData must be non-null here for the parameter copy.
		if(dVersion == 2.0)
		{
			stData.iParamRows = stLAS3.iParamRows;
			stData.iParamCols = stLAS3.iParamCols;
			stData.sParams = new String[stData.iParamRows][stData.iParamCols];
			for(int iRow=0; iRow<stData.iParamRows; iRow++)
			{
				for(int iCol=0; iCol<stData.iParamCols; iCol++)
				{
					stData.sParams[iRow][iCol] = new String(stLAS3.sParams[iRow][iCol]);
				}
			}
		}
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


/**
 * Perforation version of the same pattern. It matches column 0 of regionsStandardTools.CURVES,
 * loads through las3LoadPerfData, and copies parameters for version 2.0. It returns null unless
 * iData is _PERF_TYPE.
 */
public regionsListStruct getPerf()
//*****************************************************************************************
//	getPerf			Get the regionsListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	regionsListStruct stData = null;
	String sKID = "0";

	// Add data
	if(iData == _PERF_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(regionsStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		regionsListStruct stLoad = las3LoadPerfData.getData(stLAS3);
		stData = las3LoadPerfData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
		if(dVersion == 2.0)
		{
			stData.iParamRows = stLAS3.iParamRows;
			stData.iParamCols = stLAS3.iParamCols;
			stData.sParams = new String[stData.iParamRows][stData.iParamCols];
			for(int iRow=0; iRow<stData.iParamRows; iRow++)
			{
				for(int iCol=0; iCol<stData.iParamCols; iCol++)
				{
					stData.sParams[iRow][iCol] = new String(stLAS3.sParams[iRow][iCol]);
				}
			}
		}
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}

/**
 * DST version of the same pattern. Section code _TEST becomes _DST_TYPE in loadData, and tool ids
 * are matched against column 0 of dstStandardTools.CURVES. It returns null for every other data
 * type.
 */
public dstStruct getDST()
//*****************************************************************************************
//	getDST			Get the dstStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	String sKID = "0";

	dstStruct stData = null;
	
	// Add data
	if(iData == _DST_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(dstStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		dstStruct stLoad = las3LoadDSTData.getData(stLAS3);
		stData = las3LoadDSTData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}

/**
 * Control version of the same pattern. It matches column 0 of iqstratControlStandardTools.CURVES,
 * loads through las3LoadControlData, and returns null unless iData is _CNTRL_TYPE.
 */
public iqstratControlStruct getControl()
//*****************************************************************************************
//	getControl			Get the iqstratControlStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	iqstratControlStruct stData = null;
	String sKID = "0";

	// Add data
	if(iData == _CNTRL_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(iqstratControlStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		iqstratControlStruct stLoad = las3LoadControlData.getData(stLAS3);
		stData = las3LoadControlData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


/**
 * Bio version of the same pattern. It matches column 0 of bioStandardTools.CURVES, loads through
 * las3LoadBioData, and returns null unless iData is _BIO_TYPE.
 */
public bioStratListStruct getBio()
//*****************************************************************************************
//	getBio			Get the bioStratListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	bioStratListStruct stData = null;
	String sKID = "0";
	
	// Add data
	if(iData == _BIO_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(bioStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		bioStratListStruct stLoad = las3LoadBioData.getData(stLAS3);
		stData = las3LoadBioData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


/**
 * Sequence version of the same pattern. It matches column 0 of seqStandardTools.CURVES, loads
 * through las3LoadSeqData, and returns null unless iData is _SEQ_TYPE.
 */
public seqListStruct getSeq()
//*****************************************************************************************
//	getSeq			Get the seqListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	seqListStruct stData = null;
	String sKID = "0";

	// Add data
	if(iData == _SEQ_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(seqStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		seqListStruct stLoad = las3LoadSeqData.getData(stLAS3);
		stData = las3LoadSeqData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}

/**
 * Environment version of the same pattern. It matches column 0 of envStandardTools.CURVES, loads
 * through las3LoadEnvData, and returns null unless iData is _ENV_TYPE.
 */
public envListStruct getEnv()
//*****************************************************************************************
//	getEnv			Get the envListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	envListStruct stData = null;
	String sKID = "0";
	
	// Add data
	if(iData == _ENV_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(envStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		envListStruct stLoad = las3LoadEnvData.getData(stLAS3);
		stData = las3LoadEnvData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}

/**
 * Flow version of the same pattern. It matches column 0 of calrivoStandardTools.P_CURVES. Unlike
 * the others, its loader also receives stLAS and stStruct.stSymbols, so stStruct must be non-null.
 * It returns null unless iData is _FLOW_TYPE.
 */
public calrivoDataListStruct getCalrivo()
//*****************************************************************************************
//	getCalrivo			Get the calrivoDataListStruct data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	calrivoDataListStruct stData = null;
	String sKID = "0";

	// Add data
	if(iData == _FLOW_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(calrivoStandardTools.P_CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
	
		// Load the data
		calrivoDataListStruct stLoad = las3LoadCalrivoData.getData(stLAS3);
		stData = las3LoadCalrivoData.loadData(stLAS.dNull, stLAS3, stSet, stLAS, stStruct.stSymbols, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


/**
 * Remarks version of the same pattern. It matches column 0 of iqstratRemarkStandardTools.CURVES,
 * loads through las3LoadRemarksData, and returns null unless iData is _GEO_TYPE.
 */
public iqstratRemarkListStruct getRemarks()
//*****************************************************************************************
//	getRemarks			Get the remarks data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	iqstratRemarkListStruct stData = null;
	String sKID = "0";
	
	// Add data
	if(iData == _GEO_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(iqstratRemarkStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
		
		// Load the data
		iqstratRemarkListStruct stLoad = las3LoadRemarksData.getData(stLAS3);
		stData = las3LoadRemarksData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


/**
 * Shale version of the same pattern. It matches column 0 of iqstratShaleStandardTools.CURVES,
 * loads through las3LoadShaleData, and returns null unless iData is _SHALE_TYPE.
 */
public iqstratShaleListStruct getShale()
//*****************************************************************************************
//	getShale			Get the shale data.
//*****************************************************************************************
{
	int iCurveID = -1;
	int iCurves = 1;
	int iCurveMatch = 0;
	cmnLASCurveListStruct stSet = null;
	iqstratShaleListStruct stData = null;
	String sKID = "0";
	
	// Add data
	if(iData == _SHALE_TYPE)
	{
		for(int i=0; i<iStandard; i++)
		{
			if(iSelected[i] > -1)
				iCurves++;
		}
		
		// Set data
		if(stCurves != null && stCurves.iCount > 0)
		{
			// Allocate new data
			stSet = new cmnLASCurveListStruct();
			stSet.iCount = iCurves;
			stSet.stItem = new cmnLASCurveStruct[iCurves];
				
			// Set data
			for(int j=0; j<stCurves.iCount; j++)
			{
				sKID = stCurves.stItem[j].sToolKID;
			
				// Match ID's
				iCurveID = -1;
				for(int i=0; i<iStandard; i++)
				{
					if(iSelected[i] > -1 && sKID.equals(iqstratShaleStandardTools.CURVES[i][0]))
						iCurveID = i;
				}
				if(iCurveID > -1 && iCurveMatch < iCurves)
				{
					stSet.stItem[iCurveMatch] = cmnLASCurveUtility.copy(stCurves.stItem[j]);
					iCurveMatch++;
				}
			}
			stSet.iCount = iCurveMatch;
		}
		
		
		// Load the data
		iqstratShaleListStruct stLoad = las3LoadShaleData.getData(stLAS3);
		stData = las3LoadShaleData.loadData(stLAS.dNull, stLAS3, stSet, stLoad);
	
		if(stSet != null)
			stSet.delete();
		stSet = null;
	}
	
	// return
	return stData;
}


public boolean isCurve()
//*****************************************************************************************
//	isCurve			Check if the curve is selected.
//*****************************************************************************************
{
	// True only between Select in the tool frame this panel opened and the matching getCurve
	// call: a cancelled frame, or another panel's, leaves the row as it was.
	boolean isItem = false;
	
	// Check for flag
	if(iCurve > -1 && pTools != null && pTools.isSelected())
		isItem = true;

	// Return
	return isItem;
}


/**
 * When isCurve holds, applies the tool chosen in the frame to row iCurve, then closes the frame
 * and clears iCurve. setButtons runs either way. The row is unchecked first, so the user has to
 * tick it again after remapping.
 */
public void getCurve()
//*****************************************************************************************
//	getCurve			Get the curve.
//*****************************************************************************************
{
	cmnLASCurveStruct stCurve = new cmnLASCurveStruct();
	cmnLASCurveStruct stData = null;

	// Get the curve
	if(isCurve())
	{
		if(pTools != null)
		{
			stData = cmnLASCurveUtility.copy(pTools.getCurve(stCurve));
			cb[iCurve].setSelected(false);
			
			// check for import curve
			if(stData.sCurveUnits.equals("UNI") || stData.sCurveUnits.equals("UNL"))
			{
				// Picks with units "UNI" or "UNL" keep the row's own curve and take only the tool
				// id and units from the pick. The old units are prefixed to the name, so "Gamma
				// Ray" with "API" becomes "(API) Gamma Ray", and '?', '(' and ')' are stripped
				// from the mnemonic.
				stCurves.stItem[iCurve].sToolKID = new String(stData.sToolKID);
				stCurves.stItem[iCurve].sCurveName = new String("(" + stCurves.stItem[iCurve].sCurveUnits + ") " + stCurves.stItem[iCurve].sCurveName);
				stCurves.stItem[iCurve].sCurveUnits = new String(stData.sCurveUnits);
				stCurves.stItem[iCurve].sMnemonic = resetMnemonic(stCurves.stItem[iCurve].sMnemonic);
				btnMnem[iCurve].setText(stCurves.stItem[iCurve].sMnemonic);
				lblUnit[iCurve].setText("." + stCurves.stItem[iCurve].sCurveUnits);
				lblDesc[iCurve].setText(" : " + stCurves.stItem[iCurve].sCurveName);
			}
			else
			{
				// Any other pick replaces the row's curve completely, and its mnemonic, units and
				// name then appear on the row's button and labels.
				stCurves.stItem[iCurve] = cmnLASCurveUtility.copy(stData);
				stCurves.stItem[iCurve].iCurveNumber = iCurve; // the row's data column stays
				btnMnem[iCurve].setText(stCurves.stItem[iCurve].sMnemonic);
				lblUnit[iCurve].setText("." + stCurves.stItem[iCurve].sCurveUnits);
				lblDesc[iCurve].setText(" : " + stCurves.stItem[iCurve].sCurveName);
			}
		}
		// The frame is closed and dropped after use, so the next mnemonic click opens a new one
		// through setCurve.
		pTools.close();
		pTools = null;
		
		// Reset curves
		iCurve = -1;
	}
	
	// set the buttons
	setButtons();
}


/**
 * Returns the text with every '?', '(' and ')' removed while keeping spaces: "? ( GR )" gives "
 * GR ". A null argument gives an empty string.
 */
public static String resetMnemonic(String sCurve)
//*****************************************************************************************
//	resetMnemonic		Reset the mnemonic.
//			sCurve			curve name
//*****************************************************************************************
{
	String sNewString = new String("");
	char sChar[] = null;
	
	//check for null
	if(sCurve != null)
	{
		// Get the characters
		sChar = sCurve.toCharArray();
		for(int i=0; i<sChar.length; i++)
		{
			if(sChar[i] != '?' && sChar[i] != '(' && sChar[i] != ')')
				sNewString = new String(sNewString + sChar[i]);
		}
	}
	
	// return string
	return sNewString;
}


/**
 * Returns OFF when the user chose "Do NOT Add this Data", and ON otherwise.
 */
public int getAction()
//*****************************************************************************************
//	getAction			Get the action type.
//*****************************************************************************************
{
	return iAction;
}

/**
 * Recomputes enabled state. Row 0 is disabled first. Every later row is then disabled and, while
 * iAction is ON, gets its button enabled and, if its tool id is longer than one character, its
 * check box too. Row 0 is re-enabled only for types other than _VERSION (so not for log sections),
 * and only when there are at least two rows, since that step runs inside the loop.
 */
private void setButtons()
//*****************************************************************************************
//	setButtons		Set the buttons.
//*****************************************************************************************
{
	String sKid = "0";

	// Set the default to off
	if(cb != null && cb.length > 0)
	{
		cb[0].setEnabled(false);
	}
	if(btnMnem != null && btnMnem.length > 0)
	{
		btnMnem[0].setEnabled(false);
	}


	// Set colors		
	setCBColor();
	
	for(int i=1; i<iTotal; i++)
	{
		if(stCurves != null)
			sKid = stCurves.stItem[i].sToolKID;
		cb[i].setEnabled(false);
		btnMnem[i].setEnabled(false);
		if(iAction == ON)
		{
			if(iData != _VERSION)
			{
				cb[0].setEnabled(true);
				btnMnem[0].setEnabled(true);
			}
			btnMnem[i].setEnabled(true);
			if(sKid.length() > 1)
			{
				cb[i].setEnabled(true);
			}
		}
	}
}


/**
 * Colours each checked box by its curve's units, for example "PU" cyan and "API" red, and each
 * unchecked box light grey. Units outside the listed groups get yellow. The comparisons are exact
 * and case-sensitive, so "ohmm" falls through to yellow.
 */
private void setCBColor()
//*****************************************************************************************
//	setCBColor		Set the color of the check box.
//*****************************************************************************************
{
	int iMatch = -1;
	String sKID = "";
	String sStandard = "0";
	String sUnits = "";
	
	// run for each check box
	for(int i=0; i<iTotal; i++)
	{	
		// get all the values
		if(stCurves != null)
		{
			sKID = stCurves.stItem[i].sToolKID;
			sUnits = stCurves.stItem[i].sCurveUnits;
			
			// Get the standard
			iMatch = -1;
			for(int iStd=0; iStd<iStandard; iStd++)
			{
				switch(iData)
				{
					case _LAS_TYPE:
						sStandard = lasStandardTools.LAS_TOOLS[iStd][lasStandardTools._KID];
						break;
					case _CORE_TYPE:
						sStandard = rockStandardTools.ROCK_TOOLS[iStd][6];
						break;
					case _TOPS_TYPE:
						sStandard = stratStandardTools.CURVES[iStd][0];
						break;
					case _PERF_TYPE:
						sStandard = regionsStandardTools.CURVES[iStd][0];
						break;
					case _CNTRL_TYPE:
						sStandard = iqstratControlStandardTools.CURVES[iStd][0];
						break;
					case _SEQ_TYPE:
						sStandard = seqStandardTools.CURVES[iStd][0];
						break;
					case _FLOW_TYPE:
						sStandard = calrivoStandardTools.P_CURVES[iStd][0];
						break;
					case _GEO_TYPE:
						sStandard = iqstratRemarkStandardTools.CURVES[iStd][0];
						break;
					case _SHALE_TYPE:
						sStandard = iqstratShaleStandardTools.CURVES[iStd][0];
						break;
					case _IMAGES_TYPE:
						sStandard = rockImagesStandardTools.CURVES[iStd][0];
						break;
					case _BRINE_TYPE:
						sStandard = brineStandardTools.CURVES[iStd][0];
						break;
					case _BIO_TYPE:
						sStandard = bioStandardTools.CURVES[iStd][0];
						break;
					case _ENV_TYPE:
						sStandard = envStandardTools.CURVES[iStd][0];
						break;
					case _DST_TYPE:
						sStandard = dstStandardTools.CURVES[iStd][0];
						break;
					default:
						break;
				}
				
				// Match the standard
				if(sKID.equals(sStandard))
					iMatch = iStd;
			}
		}
		
		// Check for selection
		if(cb[i].isSelected())
		{
			// Resistivity and SP units
			if(sUnits.equals("OHM-M") || sUnits.equals("OHMM") || sUnits.equals("MV"))	
				cb[i].setBackground(new Color(255, 165, 0));
			
			// Porosity units
			else if(sUnits.equals("PU"))
				cb[i].setBackground(new Color(0, 255, 255));
			
			// Photoelectric units
			else if(sUnits.equals("BARNS/E"))
				cb[i].setBackground(new Color(173, 255, 47));
			
			// Density units
			else if(sUnits.equals("GM/CC") || sUnits.equals("GMCC"))
				cb[i].setBackground(new Color(0, 255, 0));
				
			
			// Sonic units
			else if(sUnits.equals("USEC/FT"))
				cb[i].setBackground(new Color(34, 139, 34));
			
			// Concentration and gamma ray units
			else if(sUnits.equals("PPM") || sUnits.equals("%") || sUnits.equals("API"))
				cb[i].setBackground(new Color(255, 0, 0));
			
			// MD units
			else if(sUnits.equals("MD"))
				cb[i].setBackground(new Color(0, 0, 255));
			
			// Length units
			else if(sUnits.equals("F") || sUnits.equals("FT") || sUnits.equals("IN"))
				cb[i].setBackground(new Color(165, 42, 42));
			
			// Fraction Check Box
			else if(sUnits.equals("FRAC"))
				cb[i].setBackground(new Color(255, 255, 128));
			
			// Import
			else if(sUnits.equals("UNI"))
				cb[i].setBackground(new Color(148, 0, 211));
			
			// Import - Image
			else if(sUnits.equals("UNL"))
				cb[i].setBackground(new Color(148, 130, 238));

			// Other
			else
				cb[i].setBackground(new Color(255, 255, 0));
		}
		else
			cb[i].setBackground(new Color(220, 220, 220));
	}

}


/**
 * Preselects rows whose tool id matches any standard tool of this data type, but only when
 * iqstrato is -1. If stLAS3 already holds choices (iSelectRows > 0), only rows marked "SELECTED"
 * in select are checked. Each preselected row goes through setCheckBox with _IGNORE, so a later
 * row with the same tool id is unchecked silently.
 */
private void setDefault()
//*****************************************************************************************
//	setDefault		Setting the defaults.
//*****************************************************************************************
{
	String sStandard = "0";
	int iSelect = 0;

	// Run throug all the curves
	for(int i=0; i<iTotal; i++)
	{	
		// Set the columns
		if(stCurves != null)
		{
			// Match up the KID's
			for(int iStd = 0; iStd < iStandard; iStd++)
			{
				switch(iData)
				{
					case _LAS_TYPE:
						sStandard = lasStandardTools.LAS_TOOLS[iStd][lasStandardTools._KID];
						break;
					case _CORE_TYPE:
						sStandard = rockStandardTools.ROCK_TOOLS[iStd][6];
						break;
					case _TOPS_TYPE:
						sStandard = stratStandardTools.CURVES[iStd][0];
						break;
					case _PERF_TYPE:
						sStandard = regionsStandardTools.CURVES[iStd][0];
						break;
					case _CNTRL_TYPE:
						sStandard = iqstratControlStandardTools.CURVES[iStd][0];
						break;
					case _SEQ_TYPE:
						sStandard = seqStandardTools.CURVES[iStd][0];
						break;
					case _FLOW_TYPE:
						sStandard = calrivoStandardTools.P_CURVES[iStd][0];
						break;
					case _GEO_TYPE:
						sStandard = iqstratRemarkStandardTools.CURVES[iStd][0];
						break;
					case _SHALE_TYPE:
						sStandard = iqstratShaleStandardTools.CURVES[iStd][0];
						break;
					case _IMAGES_TYPE:
						sStandard = rockImagesStandardTools.CURVES[iStd][0];
						break;
					case _BRINE_TYPE:
						sStandard = brineStandardTools.CURVES[iStd][0];
						break;
					case _BIO_TYPE:
						sStandard = bioStandardTools.CURVES[iStd][0];
						break;
					case _ENV_TYPE:
						sStandard = envStandardTools.CURVES[iStd][0];
						break;
					case _DST_TYPE:
						sStandard = dstStandardTools.CURVES[iStd][0];
						break;
					default:
						break;
				}
				
				// Add logs
				if(stCurves.stItem[i].sToolKID.equals(sStandard))
				{
					// stLAS3.select must have a row i whenever iSelectRows is positive.
					if(iqstrato == -1)
					{
						iSelect = 1;
						if(stLAS3.iSelectRows > 0 && !stLAS3.select[i][_VALUE].equals("SELECTED"))
							iSelect = 0;
						if(iSelect == 1)
						{
							cb[i].setSelected(true);
							setCheckBox(i, _IGNORE);
						}
					}
				}
			}
		}
	}
	
	// Set the buttons
	setButtons();
}

/**
 * Returns true when some other checked row, from row 1 up, has the same tool id as row iCb. Row 0
 * is never the other row, so it can be blocked by a later row but never blocks one.
 */
private boolean isLogCurve(int iCb)
//*****************************************************************************************
//	isLogCurve		Check if the curve was already selected.
//*****************************************************************************************
{
	boolean isLog = false;

	// Set data
	if(stCurves != null)
	{
		for(int i=1; i<iTotal; i++)
		{
			if(i != iCb)
			{
				if(stCurves.stItem[iCb].sToolKID.equals(stCurves.stItem[i].sToolKID))
				{
					if(cb[i].isSelected())
						isLog = true;
				}
			}
		}
	}
	return isLog;
}


/**
 * setCheckBox is called after the click has already changed the box. Of two rows with the same
 * tool, the one clicked second is the one cleared.
 */
private void setCheckBox(int iCb, int iVal)
//*****************************************************************************************
//	setCheckBox		Check to see if a check box can be selected, if not then uncheck
//			the current one and provide a message.
//			iCb				number of the check box
//			iVal			_CHECK to show the duplicate message
//*****************************************************************************************
{
	// See if curve is already there
	if(isLogCurve(iCb))
	{
		cb[iCb].setSelected(false);
		if(iVal == _CHECK)
			JOptionPane.showMessageDialog(null, "Duplicate Curve Type Selected", "ERROR",
				JOptionPane.ERROR_MESSAGE);
	}
}


/**
 * Rebuilds iSelected and the summary text from the check boxes. iSelected[iStd] gets the last
 * checked row that matches standard iStd. Each checked row adds one line, such as "GR .API     :
 * Gamma Ray  {F}  | A, B". A checked row with no match still gets a line but fills no slot.
 */
private void setDefinition()
//*****************************************************************************************
//	setDefinition 		Set definition for selected curve in GUI.
//*****************************************************************************************
{
	int iMatch = -1;
	String sText = "";
	String sStandard = "0";
	String sKID = "0";
	String sMnemonic = "";
	String sUnits = "";
	String sDescription = "";
	String sAssociation = "";
	
	// Reset the selected standards
	if(stCurves != null)
	{
		// Cleared first so that a slot whose row was unchecked goes back to -1.
		for(int iStd = 0; iStd<iStandard; iStd++)
			iSelected[iStd] = -1;
	}
	
	// get text
	for(int i=0; i<iTotal; i++)
	{
		// Get data
		if(stCurves != null)
		{
			sKID = stCurves.stItem[i].sToolKID;
			sMnemonic = stCurves.stItem[i].sMnemonic;
			sUnits = stCurves.stItem[i].sCurveUnits;
			sDescription = stCurves.stItem[i].sCurveDescription;
			sAssociation = new String("");
			// Associations become "| A, B" for two entries, and stay empty when iAssoc is 0.
			if(stCurves.stItem[i].iAssoc > 0)
			{
				sAssociation = new String("| ");
				for(int iAssoc = 0; iAssoc<stCurves.stItem[i].iAssoc; iAssoc++)
				{
					if(iAssoc > 0)
						sAssociation = new String(sAssociation + ", ");
					sAssociation = new String(sAssociation + stCurves.stItem[i].sAssoc[iAssoc]);
				}
			}
			
			// Get the standard selected
			iMatch = -1;
			for(int iStd = 0; iStd<iStandard; iStd++)
			{
				// Get standard
				switch(iData)
				{
					case _LAS_TYPE:
						sStandard = lasStandardTools.LAS_TOOLS[iStd][lasStandardTools._KID];
						break;
					case _CORE_TYPE:
						sStandard = rockStandardTools.ROCK_TOOLS[iStd][6];
						break;
					case _TOPS_TYPE:
						sStandard = stratStandardTools.CURVES[iStd][0];
						break;
					case _PERF_TYPE:
						sStandard = regionsStandardTools.CURVES[iStd][0];
						break;
					case _CNTRL_TYPE:
						sStandard = iqstratControlStandardTools.CURVES[iStd][0];
						break;
					case _SEQ_TYPE:
						sStandard = seqStandardTools.CURVES[iStd][0];
						break;
					case _FLOW_TYPE:
						sStandard = calrivoStandardTools.P_CURVES[iStd][0];
						break;
					case _GEO_TYPE:
						sStandard = iqstratRemarkStandardTools.CURVES[iStd][0];
						break;
					case _SHALE_TYPE:
						sStandard = iqstratShaleStandardTools.CURVES[iStd][0];
						break;
					case _IMAGES_TYPE:
						sStandard = rockImagesStandardTools.CURVES[iStd][0];
						break;
					case _BRINE_TYPE:
						sStandard = brineStandardTools.CURVES[iStd][0];
						break;
					case _BIO_TYPE:
						sStandard = bioStandardTools.CURVES[iStd][0];
						break;
					case _ENV_TYPE:
						sStandard = envStandardTools.CURVES[iStd][0];
						break;
					case _DST_TYPE:
						sStandard = dstStandardTools.CURVES[iStd][0];
						break;
					default:
						break;
				}
				
				// Match the standard
				if(sKID.equals(sStandard))
					iMatch = iStd;
			}
		}
		
		// Find out if it's selected
		if(cb[i].isSelected())
		{
			// Add info
			if(iMatch > -1)
				iSelected[iMatch] = i;
			sText = new String(sText + sMnemonic + " ." + sUnits + 
				"     : " + sDescription + "  {F}  " + sAssociation + "\n");
		}
	}
	
	// Set the text
	txtSelected.setText(sText);
}


/**
 * Records the row whose mnemonic was clicked and opens a new tool frame for this data type,
 * closing any earlier frame so only one is open. getCurve later reads the choice from this frame.
 */
private void setCurve(int iCurve)
//*****************************************************************************************
//	setCurve		Set the current curve.
//*****************************************************************************************
{
	// Set the curve we are updating
	this.iCurve = iCurve;
	if(pTools != null)
		pTools.close();
	pTools = null;
	pTools = new las3ToolsFrame(notifier, iData);
}


/**
 * Returns sText with every occurrence of cCh removed; null gives an empty string. Spaces are kept,
 * so callers trim the result.
 */
public static String removeChar(String sText, char cCh)
//*****************************************************************************************
//	removeChar		Remove the defined character.
//*****************************************************************************************
{
	String sNewString = new String("");
	char sChar[] = null;
	
	//check for null
	if(sText != null)
	{
		// Get the characters
		sChar = sText.toCharArray();
		for(int i=0; i<sChar.length; i++)
		{
			if(sChar[i] != cCh)
				sNewString = new String(sNewString + sChar[i]);
		}
	}
	
	// return string
	return sNewString;
}


/**
 * Releases the curve list and the tool frame, drops references to shared structures, clears every
 * row control and sets iTotal to 0. iData keeps its value, and the getters then return their reset
 * values.
 */
public void close()
//*****************************************************************************************
//	close			Close
//*****************************************************************************************
{
	notifier = null;
	stStruct = null;
	stCMN = null;
	stLAS3 = null;
	stLAS = null;
	iArray = 0;
	iType = -1;
	sType = null;
	sLabel = null;
	iSelected = null;
	if(stCurves != null) 
		stCurves.delete();
	stCurves = null;
	if(stRock != null)
		stRock.delete();
	stRock = null;
	if(pTools != null)
		pTools.close();
	pTools = null;
	lblCurve = null;
	txtSelected = null;
	// This loop depends on iTotal, so it must run before iTotal is set to 0.
	for(int i=0; i<iTotal; i++)
	{
		cb[i] = null;
		btnMnem[i] = null;
		lblUnit[i] = null;
		lblDesc[i] = null;
	}
	iTotal = 0;
}


/**
 * Handles the radio buttons, check boxes and mnemonic buttons. A check box click runs the
 * duplicate test with its dialog. Afterwards it always reruns setButtons and setDefinition, so
 * enabled state and iSelected follow the latest change.
 */
@Override
public void actionPerformed(ActionEvent evt)
//*****************************************************************************************
//	actionPerformed			ActionEvent
//			evt				event data 
//*****************************************************************************************
{
	// Radio
	if(evt.getSource() == rbOFF)
		iAction = OFF;
	if(evt.getSource() == rbON)
		iAction = ON;
	
	// Curves
	for(int i=0; i<iTotal; i++)
	{
		// check boxes
		if(evt.getSource() == cb[i])
			setCheckBox(i, _CHECK);
		// A mnemonic click opens the tool frame for that row through setCurve, and the frame is
		// brought to the front below.
		if(evt.getSource() == btnMnem[i])
		{
			setCurve(i);
		}
	}

	// Set buttons
	setButtons();
	// setDefinition runs last so that iSelected, which the get methods read, matches the state
	// after this event.
	setDefinition();
	
	// Set focus
	if(pTools != null)
		pTools.toFront();
}
}
