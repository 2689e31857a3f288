/*
 * Shows the result of a cluster analysis in one window: a table of group means at the top, a depth
 * plot of logs and zones below it, and controls for the depth range and scale. The constructor
 * copies the column titles and cells, prepares the plot limits, builds the widgets, picks a scale
 * from the depth range and pushes the table's group names into the plot, in that order. The
 * current scale and range are held in iScale, dStart and dEnd. The public setScale pushes them to
 * the label, text fields, menu and plot. File menu items and the Save Groups button send a command
 * string to the Observable passed in, and the host does the actual work.
 */
package zeke.gui;

import cmn.cmnString;

import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las.lasFileDataStruct;
import las.lasPlotLimitsUtility;

import calrivo.calrivoPlotLimitsUtility;

import zeke.math.zekeZoneStatStruct;

public class zekeBlockResultsFrame extends JFrame implements ActionListener
{

	/**
	 * Receives the command strings for PDF, CSV and transfer; when null, those actions do nothing.
	 */
	private Observable notifier = null;
		/**
		 * Number of clusters and also the row count of sTable, so cellsInput must hold at least
		 * this many rows.
		 */
		private int iGroups = 0;
		private double dRsq = 0.0;
		private String[] sColumns = null;
	  /**
	   * Copy of the cells, one row per group and one column per title.
	   */
	  private String[][] sTable = null;

	/**
	 * Tells which host opened the window; only _CALRIVO adds the Save Groups button.
	 */
	private int iAPP = 0;
		 public static final int _ZONATION = 0;
		 public static final int _CALRIVO = 1;

	private int iColumns = 0;
	/**
	 * Per-column flags and widths for the table; only column 2 is flagged, and it is the column
	 * getGroup reads as group names.
	 */
	private boolean[] bColumn = null;
	private int[] iColLength = null;

	private zekeBlockResultsTable pTable = null;

	/**
	 * Indexes into the scale labels and the m1 to m200 menu items; valid values run from 0 to 7.
	 */
	public static final int SCALE_1 = 0;
	public static final int SCALE_2 = 1;
	public static final int SCALE_5 = 2;
	public static final int SCALE_10 = 3;
	public static final int SCALE_20 = 4;
	public static final int SCALE_50 = 5;
	public static final int SCALE_100 = 6;
	public static final int SCALE_200 = 7;

		/**
		 * Current depth range shown by the plot; the Orig pair keeps the range at opening for
		 * Reset Depth.
		 */
		private double dStart = 0.0;
		private double dEnd = 0.0;
		private int iScale = SCALE_100;
		private double dStartOrig = 0.0;
		private double dEndOrig = 0.0;

		private int[] iLog = null;
		private int[] iZone = null;
		private int nLogs = 0;
		private int[] iOrder = null;
		private boolean[] bLog = null;
		private String[] sGroup = null;
		private lasFileDataStruct stLAS = null;
		private zekeZoneStatStruct stZone = null;
		private zekePlotFrame plot = null;

	/**
	 * Plot limits from the LAS data and from calrivoPlotLimitsUtility; the orig arrays are built
	 * once and the data arrays are the working copies handed to the plot.
	 */
	private double[][] orig_las = null;
	private double[][] orig_pf = null;
	private double[][] data_las = null;
	private double[][] data_pf = null;

		private JLabel lblScale = new JLabel();
		private JTextField txtStart = new JTextField();
		private JTextField txtEnd = new JTextField();
		private JButton btnReset = new JButton();
		private JButton btnModify = new JButton();
		private JButton btnRepaint = new JButton();
		private JButton btnTransfer = new JButton();

			private JMenuItem mPDF = null;
			private JMenuItem mCSV = null;
			private JMenuItem mFlow = null;
			private JMenuItem mExit = null;
				/**
				 * Labels indexed by the SCALE constants, so their order must match SCALE_1 to
				 * SCALE_200.
				 */
				private static final String[] scale = { "1 ft/in",
																								"2 ft/in",
																								"5 ft/in",
																								"10 ft/in",
																								"20 ft/in",
																								"50 ft/in",
																								"100 ft/in",
																								"200 ft/in"};
			private JRadioButtonMenuItem m1 = null;
			private JRadioButtonMenuItem m2 = null;
			private JRadioButtonMenuItem m5 = null;
			private JRadioButtonMenuItem m10 = null;
			private JRadioButtonMenuItem m20 = null;
			private JRadioButtonMenuItem m50 = null;
			private JRadioButtonMenuItem m100 = null;
			private JRadioButtonMenuItem m200 = null;


	public zekeBlockResultsFrame(Observable notifierInput,
																int iGroupsInput,
																double dRsqInput,
																String[] columnsInput,
																String[][] cellsInput,
																double dStartInput,
																double dEndInput,
																int iScaleInput,
																int nLogsInput,
																int[] iOrderInput,
																boolean[] bLogInput,
																lasFileDataStruct stLASInput,
																zekeZoneStatStruct stZoneInput,
																int iAPPInput )
  {

    // Any exception during setup is printed and the frame may be left partly built.
    try {

			notifier = notifierInput;

			iGroups = iGroupsInput;
			dRsq = dRsqInput;

			// If either input is null, iColumns stays 0 and the table arrays stay null.
			if( columnsInput != null && cellsInput != null){

				iColumns = columnsInput.length;
					sColumns = new String[iColumns];
				bColumn = new boolean[iColumns];
				iColLength = new int[iColumns];

					sTable = new String[iGroups][iColumns];

						// Every column gets width 10 except column 2, which is flagged and given
						// width 20.
						for( int i = 0; i < iColumns; i ++ ){
							sColumns[i] = new String(columnsInput[i]);
							bColumn[i] = false;
							iColLength[i] = 10;
							if( i == 2 ){
								bColumn[i] = true;
								iColLength[i] = 20;
							}
						}

						// Rows and cells go into new arrays, so the caller's arrays are not shared
						// with the table.
						for( int i = 0; i < iGroups; i ++ ){
								for( int c = 0; c < iColumns; c ++ ){
					        sTable[i][c] = new String(cellsInput[i][c]);
				        }
						}

			}

				dStart = dStartInput;
				dEnd = dEndInput;
				// Keep the opening range so Reset Depth can return to it.
				dStartOrig = dStart;
				dEndOrig = dEnd;
				iScale = iScaleInput;
				nLogs = nLogsInput;
				iOrder = iOrderInput;
				bLog = bLogInput;
				stLAS = stLASInput;
				stZone = stZoneInput;

			iAPP = iAPPInput;

				// Must run before jbInit, which hands data_las and data_pf to the plot.
				Find_Plot_Limits();

				// The widgets must exist before setScale and setNames, which write to the label,
				// fields, menu items, table and plot.
				jbInit();
					// This replaces iScaleInput with a scale chosen from the depth range.
					setScale();
					setNames();

         // Closing the window from its title bar runs close, so the table and plot are released.
         addWindowListener(new zekeBlockResultsFrame_WindowListener());

    }

    catch (Exception ex) {
      ex.printStackTrace();
    }
 }

 public class zekeBlockResultsFrame_WindowListener extends WindowAdapter
  {
	 public void windowClosing(WindowEvent e)
	 {
		 close();
   }
 }

	/**
	 * Closes the table and plot, drops the references, then disposes the frame; used by both the
	 * Exit menu item and the window close box.
	 */
	public void close()
	{

			notifier = null;
				sColumns = null;
				sTable = null;
				bColumn = null;
				iColLength = null;
			if( pTable != null ){
				pTable.close();
			}
			pTable = null;
				iLog = null;
				iZone = null;
				iOrder = null;
				bLog = null;
				sGroup = null;
				stLAS = null;
				stZone = null;
			if( plot != null ){
					plot.close();
			}
			plot = null;
				mPDF = null;
				mCSV = null;
				mFlow = null;
				mExit = null;
					m1 = null;
					m2 = null;
					m5 = null;
					m10 = null;
					m20 = null;
					m50 = null;
					m100 = null;
					m200 = null;
				lblScale = null;
				txtStart = null;
				txtEnd = null;
				btnReset = null;
				btnModify = null;
				btnRepaint = null;


		dispose();

	}

	/**
	 * Builds the menus, depth controls, cluster summary, results table and plot, then sizes,
	 * centers and shows the frame.
	 */
	private void jbInit() throws Exception
  {

				Dimension d = null;

			JPanel p0 = new JPanel();
				JPanel p1 = new JPanel();
					JPanel p2 = new JPanel();
						JPanel p3 = new JPanel();
							JPanel p5 = new JPanel();
								JPanel p6 = new JPanel();
								JPanel p7 = new JPanel();
						JPanel p4 = new JPanel();
							JLabel space = new JLabel();
							JPanel p8 = new JPanel();
								JPanel p9 = new JPanel();
									JLabel lblTemp1 = new JLabel();
								JPanel p10 = new JPanel();
									JLabel lblTemp2 = new JLabel();
							JPanel p11 = new JPanel();
								JPanel p12 = new JPanel();
								JPanel p13 = new JPanel();
						JPanel p14 = new JPanel();

		JPanel plotContainer = new JPanel();

		int iWidth = 0;

						TitledBorder t1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Depth Scale & Range:");
								t1.setTitleFont(new java.awt.Font("Dialog", 1, 11));

						TitledBorder t2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165,163,151)),"Start Depth:");
								t2.setTitleFont(new java.awt.Font("Dialog", 1, 11));

						TitledBorder t3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165,163,151)),"End Depth:");
								t3.setTitleFont(new java.awt.Font("Dialog", 1, 11));

						TitledBorder t4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Cluster Analysis");
								t4.setTitleFont(new java.awt.Font("Dialog", 1, 11));

	// Each menu item and button is routed to actionPerformed, which tells them apart by event
	// source.
	mPDF = new JMenuItem("Create PDF Document of Cluster Analysis Plot");
					mPDF.addActionListener(this);
			 mCSV = new JMenuItem("Save as Groups as CSV File");
					mCSV.addActionListener(this);
			mFlow = new JMenuItem("Transfer Groups as CalriVo Flow Units");
					mFlow.addActionListener(this);
			mExit = new JMenuItem("Exit");
					mExit.addActionListener(this);

		JMenu mFile = new JMenu("File");
					mFile.add(mPDF);
					mFile.addSeparator();
					mFile.add(mCSV);
					mFile.addSeparator();
			 mFile.add(mExit);

		// The button group keeps at most one scale item selected at a time.
		ButtonGroup scaleGroup = new ButtonGroup();

		m1 = new JRadioButtonMenuItem("1 ft / in");
				m1.setHorizontalTextPosition(SwingConstants.RIGHT);
				m1.addActionListener(this);
				scaleGroup.add(m1);

		m2 = new JRadioButtonMenuItem("2 ft / in");
				m2.setHorizontalTextPosition(SwingConstants.RIGHT);
				m2.addActionListener(this);
				scaleGroup.add(m2);

		m5 = new JRadioButtonMenuItem("5 ft / in");
				m5.setHorizontalTextPosition(SwingConstants.RIGHT);
				m5.addActionListener(this);
				scaleGroup.add(m5);

		m10 = new JRadioButtonMenuItem("10 ft / in");
				m10.setHorizontalTextPosition(SwingConstants.RIGHT);
				m10.addActionListener(this);
				scaleGroup.add(m10);

		m20 = new JRadioButtonMenuItem("20 ft / in");
				m20.setHorizontalTextPosition(SwingConstants.RIGHT);
				m20.addActionListener(this);
				scaleGroup.add(m20);

		m50 = new JRadioButtonMenuItem("50 ft / in");
				m50.setHorizontalTextPosition(SwingConstants.RIGHT);
				m50.addActionListener(this);
				scaleGroup.add(m50);

		m100 = new JRadioButtonMenuItem("100 ft / in");
				m100.setHorizontalTextPosition(SwingConstants.RIGHT);
				m100.addActionListener(this);
				scaleGroup.add(m100);

		m200 = new JRadioButtonMenuItem("200 ft / in");
				m200.setHorizontalTextPosition(SwingConstants.RIGHT);
				m200.addActionListener(this);
				scaleGroup.add(m200);

		JMenu mDepthScale = new JMenu("Depth Scale");
					mDepthScale.add(m1);
					mDepthScale.add(m2);
					mDepthScale.add(m5);
					mDepthScale.add(m10);
					mDepthScale.add(m20);
					mDepthScale.add(m50);
					mDepthScale.add(m100);
					mDepthScale.add(m200);

		JMenuBar bar = new JMenuBar();

				bar.add(mFile);
				bar.add(mDepthScale);

			setJMenuBar(bar);

	 //********************
	 // FRAME
	 //********************

    setTitle("Control - Cluster Analysis - Group Means");
    getContentPane().setLayout(new BorderLayout());

		//********************
	 	// PANELS
		//********************

			p0.setLayout(new BorderLayout());

					p1.setBorder(t1);
					p1.setPreferredSize(new Dimension(300,90));
						p1.setLayout(new BorderLayout());

			p2.setLayout(new BorderLayout());

						 lblScale.setFont(new java.awt.Font("Dialog", 1, 11));
							lblScale.setHorizontalAlignment(SwingConstants.CENTER);
								// scale[iScale] needs iScale in the range 0 to 7.
								lblScale.setText("Depth Scale: " + scale[iScale]);

						p3.setLayout(new BorderLayout());

								p5.setLayout(new GridLayout());
													p5.setPreferredSize(new Dimension(66,80));
						p6.setBorder(t2);
							p6.setLayout(new BorderLayout());
								txtStart.setText(""+dStart);
								txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
	// Leaving either field runs the numeric check in focusLost.
	txtStart.addFocusListener(new zekeBlockResultsFrameFocusAdapter(this));
						p7.setBorder(t3);
							p7.setLayout(new BorderLayout());
								txtEnd.setText(""+dEnd);
								txtEnd.setHorizontalAlignment(SwingConstants.TRAILING);
	txtEnd.addFocusListener(new zekeBlockResultsFrameFocusAdapter(this));

					p4.setLayout(new GridLayout(3,1));

									btnReset.setFont(new java.awt.Font("Dialog", 1, 11));
										btnReset.setText("Reset Depth");
										btnReset.addActionListener(this);
									btnModify.setFont(new java.awt.Font("Dialog", 1, 11));
										btnModify.setText("Modify Depth");
										btnModify.addActionListener(this);

						p8.setLayout(new GridLayout(2,1));
							p8.setBorder(t4);

								lblTemp1.setFont(new java.awt.Font("Dialog", 1, 11));
									lblTemp1.setText("Number of Clusters = " + iGroups);
							  lblTemp2.setFont(new java.awt.Font("Dialog", 1, 11));
								 	lblTemp2.setText("R-squared = " + dRsq + " %");

						p11.setLayout(new BorderLayout());

								btnRepaint.setFont(new java.awt.Font("Dialog", 1, 11));
									btnRepaint.setText("Refresh Plot");
									btnRepaint.addActionListener(this);
									btnTransfer.setFont(new java.awt.Font("Dialog", 1, 11));
										btnTransfer.setText("Save Groups");
										btnTransfer.addActionListener(this);

						p14.setLayout(new BorderLayout());

			// The table is built from the copied titles and cells, and its scroll pane fills the
			// center of the frame.
			pTable = new zekeBlockResultsTable(iColumns,
																					sColumns,
																					bColumn,
																					iColLength,
																					sTable);

			JScrollPane sPane = pTable.getScrollPane();

			plotContainer.setLayout(new BorderLayout());
				plotContainer.setPreferredSize(new Dimension(0,450));

			// The plot starts with the range and scale passed in; the setScale call later in the
			// constructor may change that scale.
			plot = new zekePlotFrame( dStart,
																dEnd,
																iScale,
																nLogs,
																iOrder,
																bLog,
																stLAS,
																stZone);
				// These limits come from Find_Plot_Limits, which runs before this method.
				plot.setPlotLimits(data_las, data_pf);

			// The plot width decides the frame width below.
			iWidth = plot.getPlotWidth();

    //********************
	  // LAYOUT
	  //********************

    getContentPane().add(p0, BorderLayout.NORTH);

				p0.add(p1, BorderLayout.WEST);
	        	p1.add(p3, BorderLayout.CENTER);
								p3.add(lblScale, BorderLayout.NORTH);
								p3.add(p5, BorderLayout.CENTER);
									p5.add(p6, null);
											p6.add(txtStart, BorderLayout.CENTER);
										p5.add(p7, null);
											p7.add(txtEnd, BorderLayout.CENTER);

						p1.add(p4, BorderLayout.EAST);
							p4.add(space, null);
							p4.add(btnReset, null);
							p4.add(btnModify, null);

				p0.add(p8, BorderLayout.EAST);
					p8.add(p9, null);
							p9.add(lblTemp1, null);
					p8.add(p10, null);
							p10.add(lblTemp2, null);

				p0.add(p11, BorderLayout.CENTER);
							p11.add(p12, BorderLayout.SOUTH);
										p12.add(btnRepaint, null);
							// The transfer button exists only for the CalriVo host.
							if (iAPP == _CALRIVO) {
								p11.add(p13, BorderLayout.NORTH);
									p13.add(btnTransfer, null);
							}

		 getContentPane().add(p14, BorderLayout.CENTER);

				p14.add(sPane, BorderLayout.CENTER);

		 getContentPane().add(plotContainer, BorderLayout.SOUTH);
				plotContainer.add(plot, BorderLayout.CENTER);

		 //********************
     // FINAL
		 //********************

     d = Toolkit.getDefaultToolkit().getScreenSize();
     // The frame takes the whole screen width if the plot plus 50 does not fit, is at least 600
     // wide, and is otherwise plot width plus 50; for example, a 900 plot on a 1920 screen gives a
     // frame of 950 by 700.
     if ((d.width - iWidth - 50) < 0) {
		 	setSize(new Dimension(d.width,700));
     } else if (iWidth < 600) {
			setSize(new Dimension(600, 700));
		 } else {
	 		setSize(new Dimension(iWidth+50,700));
	 }

		// Centers the frame on the screen.
		setLocation((d.width-getSize().width)/2,(d.height-getSize().height)/2);
    setResizable(true);
    setVisible(true);

  }

	/**
	 * Returns the column 2 text of each table row, or null if there is no table.
	 */
	public String[] getGroup()
{
	String[] sGroups = null;
	if (pTable != null) {
		sGroups = pTable.getGroup();
	}
	return sGroups;
}

	public int getScale()
{
	return iScale;
}

	public double getStartingDepth()
{
	return dStart;
}

	public double getEndingDepth()
{
	return dEnd;
}

	/**
	 * Returns the plot's image, or null once the plot has been released.
	 */
	public BufferedImage getImage()
{
		BufferedImage image = null;
	if (plot != null) {
		image = plot.getImage();
	}
	return image;
}

	/**
	 * Picks the scale from the range: under 10 gives SCALE_1, under 20 SCALE_2, under 50 SCALE_5,
	 * under 100 SCALE_10, under 200 SCALE_20, under 500 SCALE_50, else SCALE_100. For example,
	 * 2500 to 2650 spans 150, so SCALE_20. SCALE_200 is never chosen here.
	 */
	private void setScale()
{

	double dTemp = dEnd - dStart;

	 if (dTemp < 10) {
			 iScale = SCALE_1;
	 } else if (dTemp < 20) {
		 	iScale = SCALE_2;
	 } else if (dTemp < 50) {
			iScale = SCALE_5;
	 } else if (dTemp < 100) {
		  iScale = SCALE_10;
	 } else if (dTemp < 200) {
		  iScale = SCALE_20;
	 } else if (dTemp < 500) {
		  iScale = SCALE_50;
	 } else {
		  iScale = SCALE_100;
	 }

		// Note the end-before-start order of the arguments.
		setScale( iScale,
							dEnd,
							dStart);

}

	/**
	 * The arguments take end before start. Applies scale and range to the label, fields, menu and
	 * plot.
	 */
	public void setScale( int iScaleInput,
												double dEndInput,
												double dStartInput)
{

				iScale = iScaleInput;
					dStart = dStartInput;
					dEnd = dEndInput;

			// An iScale outside 0 to 7 makes this lookup fail after the three fields above are
			// already set.
			lblScale.setText("Depth Scale: " + scale[iScale]);
				txtStart.setText(""+dStart);
				txtEnd.setText(""+dEnd);

	// Every item is cleared first so that only the matching one ends up selected; a value that
	// matches no case leaves none selected.
	m1.setSelected(false);
		m2.setSelected(false);
		m5.setSelected(false);
		m10.setSelected(false);
		m20.setSelected(false);
		m50.setSelected(false);
		m100.setSelected(false);
		m200.setSelected(false);

			switch( iScale ){
			case SCALE_1:
				m1.setSelected(true);
				break;
			case SCALE_2:
				m2.setSelected(true);
				break;
			case SCALE_5:
				m5.setSelected(true);
				break;
			case SCALE_10:
				m10.setSelected(true);
				break;
			case SCALE_20:
				m20.setSelected(true);
				break;
			case SCALE_50:
				m50.setSelected(true);
				break;
			case SCALE_100:
				m100.setSelected(true);
				break;
			case SCALE_200:
				m200.setSelected(true);
				break;
			default:
				break;
		}

			// The plot gets the same scale and range only while it exists.
			if( plot != null ){
						 plot.setScale( iScale,
										dEnd,
										dStart);
			}

}

	/**
	 * Used by the scale menu items; keeps the current range and changes only the scale.
	 */
	private void setScale(int iScaleInput)
{
					iScale = iScaleInput;
				lblScale.setText("Depth Scale: " + scale[iScale]);
				setScale( iScale,
									dEnd,
									dStart);
}

	/**
	 * Reads both text fields, swaps them if end is less than start, and applies them with the
	 * current scale; for example, 3000 and 2800 become start 2800 and end 3000.
	 */
	private void setDepth()
{

				double dTemp = 0.0;

		dStart = cmnString.stringToDouble( txtStart.getText() );
		dEnd = cmnString.stringToDouble( txtEnd.getText() );

				if( dEnd < dStart ){
					dTemp = dEnd;
					dEnd = dStart;
					dStart = dTemp;
				}

				// Write the ordered values back so the fields match what the plot is given.
				txtStart.setText(""+dStart);
				txtEnd.setText(""+dEnd);

		setScale( iScale,
							dEnd,
							dStart);

}

	/**
	 * Returns to the range the window was opened with.
	 */
	private void setDefaultDepth()
{
				txtStart.setText(""+dStartOrig);
				txtEnd.setText(""+dEndOrig);

			dStart = dStartOrig;
			dEnd = dEndOrig;

		// The scale is kept; only the range goes back to the opening values.
		setScale( iScale,
							dEnd,
							dStart);
}

	/**
	 * Copies the table's column 2 into the plot as group names, so edits made there show after
	 * Refresh Plot.
	 */
	private void setNames()
{
			setGroupName(getGroup());
}

	/**
	 * java.util.Observable delivers this only if the notifier has been marked changed; the host
	 * acts on the string.
	 */
	private void createPDF()
{
			if( notifier != null ){
				notifier.notifyObservers(new String("Create PDF"));
			}
}

	private void createCSV()
{
			if( notifier != null ){
				notifier.notifyObservers(new String("Create CSV"));
			}
}

	/**
	 * Runs from the Save Groups button, which exists only for the CalriVo host.
	 */
	private void CalriVo()
{
			if( notifier != null ){
				notifier.notifyObservers(new String("Transfer Cluster Analysis"));
			}
}

		/**
		 * Passes the names straight to the plot, so the plot must exist.
		 */
		public void setGroupName( String[] sGroup)
{
			 plot.setGroupName( sGroup );
}

		public void setHeaders(iqstratHeadersStruct stHeaders)
{
			if( plot != null ){
				plot.setHeaders(stHeaders);
			}
}

	/**
	 * The null checks make this build the limits only once; later calls keep the existing working
	 * copies.
	 */
	private void Find_Plot_Limits()
{

			if( orig_las == null ){
					orig_las = lasPlotLimitsUtility.initialize( stLAS );
					data_las = lasPlotLimitsUtility.copy( orig_las );
			}

			if( orig_pf == null ){
					orig_pf = calrivoPlotLimitsUtility.initialize();
					data_pf = calrivoPlotLimitsUtility.copy( orig_pf );
			}

}

    //----------------------------------------------------------------------------
    //         actionPerformed()
    //
    // Description:	Handles events generated by this component
    //----------------------------------------------------------------------------
	public void actionPerformed(ActionEvent ae)
 {
			// Each check is independent, and one event matches at most one source.
			if( ae.getSource() == m200 ){
				setScale(SCALE_200);
			}
			if( ae.getSource() == m100 ){
				setScale(SCALE_100);
			}
			if( ae.getSource() == m50 ){
				setScale(SCALE_50);
			}
			if( ae.getSource() == m20 ){
				setScale(SCALE_20);
			}
			if( ae.getSource() == m10 ){
				setScale(SCALE_10);
			}
			if( ae.getSource() == m5 ){
				setScale(SCALE_5);
			}
			if( ae.getSource() == m2 ){
				setScale(SCALE_2);
			}
			if( ae.getSource() == m1 ){
				setScale(SCALE_1);
			}
			if( ae.getSource() == btnReset ){
				setDefaultDepth();
			}
			if( ae.getSource() == btnModify ){
				setDepth();
			}
			if( ae.getSource() == btnRepaint ){
				setNames();
			}
			if( ae.getSource() == mPDF ){
				createPDF();
			}
			if( ae.getSource() == mCSV ){
				createCSV();
			}
			if( ae.getSource() == btnTransfer ){
				CalriVo();
			}
			if( ae.getSource() == mExit){
				close();
			}
}  // end of actionPerformed()

	/**
	 * Called through the focus adapter when a depth field loses focus. Non-numeric text shows an
	 * error and leaves dStart and dEnd unchanged. Numeric text updates only the matching value,
	 * and the plot sees it at the next setScale call, such as Modify Depth or a scale choice.
	 */
	protected void focusLost(FocusEvent e)
{

		boolean bNeedCheck = false;
		String sMessage = new String("");
		String sValue = new String("");

		if( e.getSource() == txtStart ){
			bNeedCheck = true;
				sValue = txtStart.getText();
			sMessage = new String("Start Depth Value is a Numeric Field");
		}

		if( e.getSource()  == txtEnd ){
			bNeedCheck = true;
				sValue = txtEnd.getText();
			sMessage = new String("End Depth Value is a Numeric Field");
		}

			if( bNeedCheck ){

				if( !cmnString.isNumeric( sValue ) ){
					JOptionPane.showMessageDialog((Component) null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
				} else {
					if( e.getSource() == txtStart ){
						dStart = cmnString.stringToDouble( txtStart.getText() );
					}
					if( e.getSource() == txtEnd ){
						dEnd = cmnString.stringToDouble( txtEnd.getText() );
					}
				}

			}

}
}
