/*
 * Shows the first two lines of a comma-delimited tops file, guesses from those lines which file
 * column holds each of sixteen region fields, lets the user edit the starting row and column
 * numbers, and then reads the data into a strata list. The constructor builds the window through
 * jbInit, which reads the two lines, then runs mapColumns on each line in turn. Focus-loss checks
 * keep iRow and iColumn in step with the text fields. Load Data calls load, which rereads the file
 * with iRow and iColumn and notifies the observer, after which getTops returns the list; Cancel
 * calls close, which drops references and disposes the window.
 */
package horizon.gui;

import cmn.cmnString;

import horizon.io.topsCSVFile;
import horizon.strat.stratListStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import las3.las3Parse;

import util.BrowserControl;

public class regionsMapCSVFrame extends JFrame implements ActionListener
{private Observable notifier = null;
	private String     sReadMethod = null;
	private String     sDirectory = null;
	private String     sFilename = null;

	private final static int TOTAL = 16;
	/**
	 * Each row lists up to three header spellings for one region field, and a row's index is also
	 * its index into txt and iColumn; empty spellings never match because mapColumns skips empty
	 * cells.
	 */
	private final static String[][] COLUMNS =
	{{"Depth Top", "Top", "Start"},
	 {"Depth Base", "Base", "End"},
	 {"Stratigraphic Unit Rank [ SYSTEM, GROUP, etc. ]", "Rank", ""},
	 {"Stratigraphic Name", "Name", ""},
	 {"Alternate Name", "Alt Name", ""},
	 {"Era", "", ""},
	 {"System", "Sys", ""},
	 {"Subsystem", "subsys", ""},
	 {"Series", "Ser", ""},
	 {"Subseries { Pennsylvanian & Mississippian Series }", "Subseries", "Subser"},
	 {"Stage", "Stg", ""},
	 {"Group", "Grp", ""},
	 {"Subgroup", "subgrp", ""},
	 {"Formation", "Form", ""},
	 {"Start Age (Ma)", "Start Age", ""},
	 {"End Age (Ma)", "End Age", ""}};

	/**
	 * One-based first data row; the default 3 matches the initial text of txtStart, so rows 1 and
	 * 2 are treated as header lines.
	 */
	private int       iRow = 3;
	/**
	 * One-based file column for each COLUMNS row, 0 while no column is mapped; its length must
	 * equal TOTAL.
	 */
	private int[]     iColumn = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
															0, 0, 0, 0, 0, 0};

	private topsCSVFile      pFILE = new topsCSVFile();
	private stratListStruct  stList = null;

	private String    sLine1 = "";
	private String    sLine2 = "";

	private JButton           btnLoad = new JButton();
	private JButton           btnCancel = new JButton();
	private JButton           btnHelp = new JButton();
	private JTextField        txtStart = new JTextField();
	private JPanel[]       	  pnl = null;
	private JLabel[]          lbl = null;
	private JTextField[]      txt = null;

	public regionsMapCSVFrame(final Observable notifier, final String sReadMethod, final String sDirectory, final String sFilename)
	{try
	 {this.notifier = notifier;
		this.sReadMethod = sReadMethod;
		this.sDirectory = sDirectory;
		this.sFilename = sFilename;

		jbInit();

		if (sLine1 != null) mapColumns(sLine1);
		if (sLine2 != null) mapColumns(sLine2);
	 }
	 catch(Exception e) { e.printStackTrace(); }
  }

	private void jbInit()
		throws java.lang.Exception
	{JPanel          pnlTop = new JPanel();
		JPanel         pnlBtn = new JPanel();
		JPanel         pnlCenter = new JPanel();
		JPanel         pnlLine1 = new JPanel();
		JPanel         pnlLine2 = new JPanel();
		JPanel         pnlStart = new JPanel();
		JPanel         pnlScrollHolder = new JPanel();
		JPanel         pnlStartLabel = new JPanel();
		JPanel         pnlHeaderTitle = new JPanel();
		JPanel         pnlGrid = new JPanel();
		JLabel         lblStart = new JLabel();
		JLabel         lblStartHint = new JLabel();
		JLabel         lblHeaderTitleColumn = new JLabel();
		JLabel         lblHeaderTitleNumber = new JLabel();
		JTextArea      txtLine1 = new JTextArea();
		JTextArea      txtLine2 = new JTextArea();
		JScrollPane    scrLine1 = new JScrollPane();
		JScrollPane    scrLine2 = new JScrollPane();
		JScrollPane    scrGrid = new JScrollPane();
		TitledBorder   ttlLine1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"1st Line of Comma Delimited File:");
		TitledBorder   ttlLine2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"2nd Line of Comma Delimited File:");
		TitledBorder   ttlCenter = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Formation Tops Columns:");

		ttlLine1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		ttlLine2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		ttlCenter.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		this.setTitle("Map File Column Number to Region Column");
		this.getContentPane().setLayout(new BorderLayout());
		pnlBtn.setBorder(BorderFactory.createEtchedBorder());
		btnLoad.setFont(new Font("Dialog", Font.BOLD, 11));
		btnLoad.setPreferredSize(new Dimension(90, 25));
		btnLoad.setText("Load Data");
		btnLoad.addActionListener(this);
		btnCancel.setFont(new Font("Dialog", Font.BOLD, 11));
		btnCancel.setPreferredSize(new Dimension(90, 25));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);
		btnHelp.setFont(new Font("Dialog", Font.BOLD, 11));
		btnHelp.setPreferredSize(new Dimension(90,25));
		btnHelp.setText("Help");
		btnHelp.addActionListener(this);
		pnlTop.setLayout(new GridLayout(2,1));
		pnlLine1.setBorder(ttlLine1);
		pnlLine1.setLayout(new BorderLayout());
		txtLine1.setEditable(false);
		txtLine1.setLineWrap(true);
		txtLine1.setText("");
		txtLine1.setRows(3);
		txtLine1.setWrapStyleWord(true);
		pnlLine2.setBorder(ttlLine2);
		pnlLine2.setLayout(new BorderLayout());
		txtLine2.setEditable(false);
		txtLine2.setLineWrap(true);
		txtLine2.setText("");
		txtLine2.setRows(3);
		txtLine2.setWrapStyleWord(true);
		pnlCenter.setLayout(new BorderLayout());
		pnlCenter.setBorder(ttlCenter);
		pnlStart.setLayout(new BorderLayout());
		lblStart.setFont(new Font("Dialog", Font.BOLD, 11));
		lblStart.setText("Start Reading Data at Row");
		txtStart.setText("3");
		txtStart.setColumns(4);
		txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
		txtStart.addFocusListener(new regionsMapCSVFrameFocusAdapter(this));
		lblStartHint.setFont(new Font("Dialog", Font.BOLD, 11));
		lblStartHint.setText("Assume Row & Column Count is 1,2,3 ...");
		pnlScrollHolder.setLayout(new BorderLayout());
		// Seventeen rows: one header row plus one row for each of the TOTAL fields.
		pnlGrid.setLayout(new GridLayout(17,1));
		pnlHeaderTitle.setLayout(new BorderLayout());
		lblHeaderTitleColumn.setFont(new Font("Dialog", Font.BOLD, 11));
		lblHeaderTitleColumn.setText("Region Column Name");
		lblHeaderTitleNumber.setFont(new Font("Dialog", Font.BOLD, 11));
		lblHeaderTitleNumber.setText("File Column Number");
		pnlGrid.add(pnlHeaderTitle,null);
		pnlHeaderTitle.add(lblHeaderTitleColumn,BorderLayout.WEST);
		pnlHeaderTitle.add(lblHeaderTitleNumber,BorderLayout.EAST);

		pnl = new JPanel[TOTAL];
		lbl = new JLabel[TOTAL];
		txt = new JTextField[TOTAL];
		for (int i = 0; i < TOTAL; i++)
		{pnl[i] = new JPanel();
			pnl[i].setLayout(new BorderLayout());
			pnl[i].setBorder(BorderFactory.createEtchedBorder());

			lbl[i] = new JLabel();
			lbl[i].setFont(new Font("Dialog", Font.BOLD, 11));
			lbl[i].setText("  " + COLUMNS[i][0]);

			txt[i] = new JTextField();
			txt[i].setText("0");
			txt[i].setColumns(4);
			txt[i].setHorizontalAlignment(SwingConstants.TRAILING);
			// Every column field gets its own adapter, so a non-numeric entry is reported as soon
			// as the field loses focus.
			txt[i].addFocusListener(new regionsMapCSVFrameFocusAdapter(this));

			pnlGrid.add(pnl[i],null);
			pnl[i].add(lbl[i],BorderLayout.CENTER);
			pnl[i].add(txt[i],BorderLayout.EAST);
		}

		// The file is opened here only to read two rows; load opens it again for the data. If this
		// read throws, the exception reaches the constructor's catch, and no column mapping is
		// done.
		pFILE.Open(topsCSVFile.LOCAL_FILE, sDirectory, sFilename);
		pFILE.get2Rows();
		pFILE.Close();
		sLine1 = new String(pFILE.getLine1());
		sLine2 = new String(pFILE.getLine2());
		txtLine1.setText(pFILE.getLine1());
		txtLine2.setText(pFILE.getLine2());

		this.getContentPane().add(pnlTop,BorderLayout.NORTH);
		pnlTop.add(pnlLine1,null);
		pnlLine1.add(scrLine1,BorderLayout.CENTER);
		scrLine1.getViewport().add(txtLine1,null);
		pnlTop.add(pnlLine2,null);
		pnlLine2.add(scrLine2,BorderLayout.CENTER);
		scrLine2.getViewport().add(txtLine2,null);
		this.getContentPane().add(pnlBtn,BorderLayout.SOUTH);
		pnlBtn.add(btnLoad,null);
		pnlBtn.add(btnCancel,null);
		pnlBtn.add(btnHelp,null);
		this.getContentPane().add(pnlCenter,BorderLayout.CENTER);
		pnlCenter.add(pnlStart,BorderLayout.NORTH);
		pnlStart.add(pnlStartLabel,BorderLayout.WEST);
		pnlStartLabel.add(lblStart,null);
		pnlStartLabel.add(txtStart,null);
		pnlStart.add(lblStartHint, BorderLayout.EAST);
		pnlCenter.add(pnlScrollHolder, BorderLayout.CENTER);
		pnlScrollHolder.add(scrGrid,BorderLayout.CENTER);
		scrGrid.getViewport().add(pnlGrid,null);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The window is 550 pixels wide and 50 pixels shorter than the screen, centred
		// horizontally and placed 5 pixels from the top.
		this.setSize(new Dimension(550, screenSize.height - 50));
		this.setLocation((screenSize.width - this.getSize().width)/2, 5);
		this.setResizable(true);
		this.setVisible(true);
	}

	/**
	 * stList is set only by load, so this must be called after Load Data has run.
	 */
	public stratListStruct getTops()
	{stList.sTOPS = new String("Comma Delimited File");
		stList.sTOPDR = new String("Log Depth");

		return stList;
	}

	/* Match the header names in a file line to the region columns and store the column numbers */
	private void mapColumns(final String sHeaderLine)
	{int iCount, i, j, k;
		String s, s1, sLine = "";
		String[] sCols = null;

		iCount = i = j = k = 0;
		s = s1 = "";

		// Tabs become spaces so that the later trim strips them from each cell.
		sLine = new String(sHeaderLine.replace('\t', ' '));
		sCols = las3Parse.splitDataLine(sLine, ",");
		if (sCols != null) iCount = sCols.length;
		for (i = 0; i < iCount; i++)
		{s = sCols[i];
			// Upper-casing both sides makes the match case-insensitive, so "top", "Top" and "TOP"
			// all map to Depth Top.
			s = new String(s.toUpperCase());
			s = new String(s.trim());
			if (s.length() == 0) continue; // an empty cell names no column
			for (j = 0; j < TOTAL; j++)
			{for (k = 0; k < 3; k++)
			 {s1 = new String(COLUMNS[j][k]);
				 // File columns are reported one-based; for the header "Top, Base, Name" the cells
				 // map to txt[0]="1", txt[1]="2" and txt[3]="3".
				 if (s.equals(new String(s1.toUpperCase()))) txt[j].setText("" + (i + 1));

				 // The synonyms apply only while the field is still "0", but a later exact match
				 // in the same line still overwrites them because the check above is
				 // unconditional.
				 if (j == 0) if ((txt[j].getText()).equals("0"))
				 if (s.equals("START") || s.equals("BEGIN") || s.equals("TOP") ||
									 s.equals("DEPTH") || s.equals("STARTING DEPTH") ||
									 s.equals("START DEPTH") || s.equals("BEGIN DEPTH")) txt[j].setText("" + (i + 1));

				 if (j == 1) if ((txt[j].getText()).equals("0"))
				 if (s.equals("END") || s.equals("BASE") || s.equals("ENDING DEPTH") ||
									 s.equals("END DEPTH")) txt[j].setText("" + (i + 1));
			 }
			}
		}

		// iColumn is rebuilt from all the text fields, so after both passes it holds
		// {1,2,0,3,0,...} for the example header above.
		for (j = 0; j < TOTAL; j++) iColumn[j] = cmnString.stringToInt(txt[j].getText());
	}

	private void load()
	{pFILE.Open(topsCSVFile.LOCAL_FILE, sDirectory, sFilename);
		// Reads from row iRow onward, taking each field from the column in iColumn; these come
		// from the latest valid text entries.
		pFILE.getData(iRow, iColumn);
		pFILE.Close();
		stList = pFILE.getTops();

		// The message tells observers that getTops now has data to return.
		notifier.notifyObservers(new String("TOPS File Loaded"));
	}

	public void close()
	{int i;

		notifier = null;
		sReadMethod = null;
		sDirectory = null;
		sFilename = null;
		iColumn = null;
		sLine1 = null;
		sLine2 = null;
		// The file object is released before its reference is dropped; after close, none of the
		// frame's methods may be called.
		if (pFILE != null) pFILE.delete();
		pFILE = null;
		stList = null;
		btnLoad = null;
		btnCancel = null;
		btnHelp = null;
		txtStart = null;

		for (i = 0; i < TOTAL; i++)
		{pnl[i] = null;
			lbl[i] = null;
			txt[i] = null;
		}

		this.dispose();
	}

	public void actionPerformed(final ActionEvent e)
	{if (e.getSource() == btnLoad) load();
		if (e.getSource() == btnHelp) BrowserControl.displayURL("http://docs.example/stratigraphic/PROFILE/HELP/PC/tops/");
		if (e.getSource() == btnCancel) close();
	}

	/**
	 * Called through regionsMapCSVFrameFocusAdapter. A non-numeric entry only shows an error,
	 * which leaves iRow or iColumn at its previous value while the field keeps the bad text.
	 */
	protected void focusLost(final FocusEvent e)
	{int i, iFound = 0;
		String s = new String("");
		String s1 = new String("");

		if (e.getSource() == txtStart)
		{iFound = 1;
			s1 = txtStart.getText();
			s = new String("Starting Row Number is a Numeric Field");
		}

		for (i = 0; i < TOTAL; i++) if (e.getSource() == txt[i])
		{iFound = 1;
			s1 = txt[i].getText();
			s = new String("Column Number is a Numeric Field");
		}

		if (iFound == 1)
		{if (!cmnString.isNumeric(s1))
		 {JOptionPane.showMessageDialog(null, s, "ERROR", JOptionPane.ERROR_MESSAGE);
		 }
			else
		 {if (e.getSource() == txtStart) iRow = cmnString.stringToInt(txtStart.getText());

			 for (i = 0; i < TOTAL; i++) if (e.getSource() == txt[i])
				 iColumn[i] = cmnString.stringToInt(txt[i].getText());
		 }
		}
	}
} /** END OF CLASS regionsMapCSVFrame **/
