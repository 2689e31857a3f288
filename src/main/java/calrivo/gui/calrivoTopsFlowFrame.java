/*
 * Builds a window that lists stratigraphic tops, one row per entry in the strat list. Each row has
 * editable top and base depths, a checkbox carrying the top name, and reference labels for
 * formation, group, stage, series and system, tinted by a color lookup in the chart list. Depth
 * fields report lost focus through a separate adapter to focusLost. That method validates the
 * text, and setButtons then enables only rows whose base is below their top. Save and Cancel post
 * string messages to the Observable, and getData returns the checked rows as top, base and name
 * text.
 */
package calrivo.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class calrivoTopsFlowFrame extends JFrame implements ActionListener
{
	/**
	 * Column slots for each row's pnlWork and lbl arrays; _COLUMNS sets the width of those arrays.
	 */
	private final static int _NAME		= 0;
	private final static int _MINIMUM	= 1;
	private final static int _MAXIMUM	= 2;
	private final static int _FORMATION = 3;
	private final static int _SUBGROUP	= 4;
	private final static int _GROUP		= 5;
	private final static int _STAGE		= 6;
	private final static int _SERIES	= 7;
	private final static int _SYSTEM	= 8;
	private final static int _COLUMNS	= 9;

	/**
	 * Indices into the three column panels built in jbInit: depths on the west, names in the
	 * center, reference labels on the east.
	 */
	private final static int _WEST		= 0;
	private final static int _CENTER	= 1;
	private final static int _EAST      = 2;

	/**
	 * Receives the "Get Tops Flow Units" and "Close Tops Flow Dialog" messages from button and
	 * window events.
	 */
	private Observable notifier		= null;

	/**
	 * stStruct supplies the fallback base depth for the last top and the chart color list; stStrat
	 * supplies one row per top.
	 */
	private iqstratStruct		stStruct	= null;
	private stratListStruct		stStrat		= null;

	/**
	 * Stays 0 when the list is empty, so each column grid then holds only its header row.
	 */
	private int	iRows		= 0;
	private JButton btnClose	= null;
	private JButton btnSave		= new JButton();
	private JButton btnCancel	= new JButton();
	/**
	 * cb, txt and lbl are indexed by row in the same order as stStrat.stItem; txt[i][0] holds the
	 * top depth text and txt[i][1] the base depth text.
	 */
	private JCheckBox[] cb		= null;
	private JTextField[][] txt 	= null;
	private JLabel[][] lbl 		= null;
	
	/**
	 * When stWrk is null no widgets are built and the frame is never shown. Any exception thrown
	 * while building is printed rather than passed to the caller.
	 */
	public calrivoTopsFlowFrame(Observable obj, iqstratStruct stTemp, stratListStruct stWrk)
	{
		try
		{
			notifier	= obj;

			stStruct	= stTemp;
			stStrat		= stWrk;
			if(stStrat != null)
			{
				jbInit();
			}
			addWindowListener(new calrivoTopsFlowFrame_WindowListener());		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception
	{
		int jj			= 0;
		int ii			= 0;
		// Holds the base depth displayed for the row being built.
		double dWork	= 0.0;
		String sTopKeyW		= "";
		String sSeriesW		= "";
		String sSystemW		= "";
		String sChartKeyW	= "";
		int iRedW	= 255;
		int iGreenW	= 255;
		int iBlueW	= 255;

		JPanel panel1			= new JPanel();
		JPanel panel2			= new JPanel();
		JPanel panel3			= new JPanel();
		JPanel panel4			= new JPanel();
		JPanel panel5			= new JPanel();
		JPanel panel6			= new JPanel();
		JButton btnTopC			= new JButton();
		JButton btnBaseC		= new JButton();
		JButton btnNameC		= new JButton();
		JButton btnFormationC	= new JButton();
		JButton btnGroupC		= new JButton();
		JButton btnStageC		= new JButton();
		JButton btnSeriesC		= new JButton();
		JButton btnSystemC		= new JButton();

		JPanel[][] pnlWork	= null;

		JPanel pnlDia			= new JPanel();

		JTextArea txtMsg = new JTextArea();

		JScrollPane jsp	= new JScrollPane();


		this.setTitle("Choose Flow Units From Top Picks");
		this.getContentPane().setLayout(new BorderLayout());
		panel1.setLayout(new BorderLayout());
		panel2.setLayout(new BorderLayout());
		txtMsg.setText("The \"Top Name\" Column checkbox is only enabled when the Base depth is greater than the Top depth, i.e. you must have a depth range to create a flow unit.The Formation, Group, Stage, ... columns & colors are provided as a reference for the Top Name.");
		txtMsg.setFont(new java.awt.Font("Dialog", 2, 14));
		txtMsg.setEditable(false);
		txtMsg.setLineWrap(true);
		txtMsg.setWrapStyleWord(true);
		txtMsg.setForeground(Color.blue);
		txtMsg.setBackground(new Color(235,235,235));
		txtMsg.setRows(3);

		// Each column panel is a one-wide grid with a header plus one row per top, so row i lines
		// up across the three columns.
		JPanel[] pnl	= new JPanel[3];
		if(stStrat.iCount > 0)
		{
			iRows	= stStrat.iCount;
		}

		for(ii=0; ii<3; ii++)
		{
			pnl[ii]	= new JPanel();
			pnl[ii].setLayout(new GridLayout(iRows+1,1));
		}

		panel6.setLayout(new BorderLayout());
		panel3.setLayout(new BorderLayout());
		panel4.setLayout(new GridLayout());
		btnTopC.setText("Top");
		btnTopC.setPreferredSize(new Dimension(70, 27));
		btnBaseC.setText("Base");
		btnBaseC.setPreferredSize(new Dimension(70, 27));
		// The header buttons have no listeners and serve only as column titles.
		pnl[_WEST].add(panel4, BorderLayout.WEST);
		panel4.add(btnTopC, null);
		panel4.add(btnBaseC, null);
		btnNameC.setText("Top Name");
		btnNameC.setPreferredSize(new Dimension(70, 27));
		pnl[_CENTER].add(btnNameC, BorderLayout.CENTER);
		panel5.setLayout(new GridLayout());
		btnFormationC.setText("Formation");
		btnGroupC.setText("Group");
		btnStageC.setText("Stage");
		btnSeriesC.setText("Series");
		btnSystemC.setText("System");
		pnl[_EAST].add(panel5, BorderLayout.EAST);
		panel5.add(btnFormationC, null);
		panel5.add(btnGroupC, null);
		panel5.add(btnStageC, null);
		panel5.add(btnSeriesC, null);
		panel5.add(btnSystemC, null);

		/**Add Data */
		if(stStrat.iCount > 0)
		{
			cb		= new JCheckBox[iRows];
			txt		= new JTextField[iRows][2];
			lbl		= new JLabel[iRows][_COLUMNS];
			pnlWork	= new JPanel[iRows][_COLUMNS];
			JPanel pnlData[]	= new JPanel[iRows];
			JPanel pnlW2[]	= new JPanel[iRows];
			for(ii=0; ii<stStrat.iCount; ii++)
			{
				// If a top's end depth is not below its start, the next top's start is used as its
				// base, or the well's end depth for the last row. For example, start 1200, end 0
				// and next start 1250 give a base of 1250.
				dWork		= stStrat.stItem[ii].depthEnd;
				if(stStrat.stItem[ii].depthEnd <= stStrat.stItem[ii].depthStart)
				{
					if(ii+1 < stStrat.iCount)
					{
						dWork = stStrat.stItem[ii+1].depthStart;
					}
					else
					{
						dWork = stStruct.depthEnd;
					}
				}

				/**NAME */
				pnlWork[ii][_NAME]	= new JPanel();
				pnlWork[ii][_NAME].setLayout(new BorderLayout());

				cb[ii]	= new JCheckBox();
				cb[ii].setText(stStrat.stItem[ii].sName);	
				cb[ii].setFont(new java.awt.Font("Monospaced", 1, 12));
				cb[ii].setHorizontalAlignment(SwingConstants.CENTER);
				cb[ii].addActionListener(this);	
				// Enabled only when the derived base is below the top, the same rule setButtons
				// applies later.
				cb[ii].setEnabled(false);
				if(dWork > stStrat.stItem[ii].depthStart)
				{
					cb[ii].setEnabled(true);
				}

				pnl[_CENTER].add(pnlWork[ii][_NAME], null);
				pnlWork[ii][_NAME].add(cb[ii], BorderLayout.WEST);
	
				/**Minimum */
				pnlData[ii] = new JPanel();
				pnlData[ii].setLayout(new GridLayout());
	
				pnlWork[ii][_MINIMUM] = new JPanel();
				pnlWork[ii][_MINIMUM].setLayout(new BorderLayout());
	
				txt[ii][0]= new JTextField();
				txt[ii][0].setColumns(6);
				txt[ii][0].setFont(new java.awt.Font("Dialog", 1, 12));
				txt[ii][0].setHorizontalAlignment(SwingConstants.TRAILING);
				txt[ii][0].setText("" +stStrat.stItem[ii].depthStart);
				// Each field gets its own adapter, so any loss of focus routes to focusLost for
				// validation.
				txt[ii][0].addFocusListener(new calrivoTopsFlowFrameFocusAdapter(this));
				pnlData[ii].add(pnlWork[ii][_MINIMUM], null);
				pnlWork[ii][_MINIMUM].add(txt[ii][0], BorderLayout.CENTER);

				/**Maximum */
				pnlWork[ii][_MAXIMUM] = new JPanel();
				pnlWork[ii][_MAXIMUM].setLayout(new BorderLayout());
	
				txt[ii][1]= new JTextField();
				txt[ii][1].setColumns(6);
				txt[ii][1].setFont(new java.awt.Font("Dialog", 1, 12));
				txt[ii][1].setHorizontalAlignment(SwingConstants.TRAILING);
				// Shows the derived base rather than the item's own depthEnd.
				txt[ii][1].setText("" +dWork);
				txt[ii][1].addFocusListener(new calrivoTopsFlowFrameFocusAdapter(this));
				pnlData[ii].add(pnlWork[ii][_MAXIMUM], null);
				pnlWork[ii][_MAXIMUM].add(txt[ii][1], BorderLayout.CENTER);

				pnl[_WEST].add(pnlData[ii], null);

				// Look up the chart color matching this top's system / series
				iRedW		= 235;
				iGreenW 	= 235;
				iBlueW 		= 235;
				sSystemW		= new String(stStrat.stItem[ii].system.toLowerCase());
				String sSubSystemW	= new String(stStrat.stItem[ii].subSystem.toLowerCase());
				sSeriesW		= new String(stStrat.stItem[ii].series.toLowerCase());
				String sSubSeriesW	= new String(stStrat.stItem[ii].subSeries.toLowerCase());
				// The color lookup is skipped when the top has neither a system nor a subsystem.
				if( sSystemW.length() > 0 ||
					sSubSystemW.length() > 0)
				{
					// Each chart entry forms its key from its most specific filled level:
					// subsystem plus subseries, system plus series, subsystem, or system. The
					// top's key is built from the same levels. The loop does not break, so the
					// last matching entry's color wins. For example, a chart entry with system
					// "Permian" and series "Upper" yields "permian upper", which matches a top
					// with those values.
					for(jj=0; jj<stStruct.stICS.iCount; jj++)
					{
						sChartKeyW = new String("");
						sTopKeyW = new String("");
						if(stStruct.stICS.stItem[jj].subSeries.length()>0)
						{
							sChartKeyW	= new String(stStruct.stICS.stItem[jj].subSystem + " " + stStruct.stICS.stItem[jj].subSeries);					
							sTopKeyW	= new String(sSubSystemW + " " + sSubSeriesW);	// This is from the stratListStruct!
						}
						else
						if(stStruct.stICS.stItem[jj].series.length()>0)
						{
							sChartKeyW	= new String(stStruct.stICS.stItem[jj].system + " " + stStruct.stICS.stItem[jj].series);					
							sTopKeyW	= new String(sSystemW + " " + sSeriesW);		// This is from the stratListStruct!
						}
						else
						if(stStruct.stICS.stItem[jj].subSystem.length()>0)
						{
							sChartKeyW	= new String(stStruct.stICS.stItem[jj].subSystem);					
							sTopKeyW	= new String(sSubSystemW);				// This is from the stratListStruct!
						}
						else
						if(stStruct.stICS.stItem[jj].system.length()>0)
						{
							sChartKeyW	= new String(stStruct.stICS.stItem[jj].system);					
							sTopKeyW	= new String(sSystemW);				// This is from the stratListStruct!
						}
						
						// An empty top key means the chart entry had no filled level, so it cannot
						// match.
						if(sTopKeyW.length()>0)
						{
							// Only the chart key is lowercased here because the top's fields were
							// lowercased above, which makes the match case-insensitive.
							if(sChartKeyW.toLowerCase().equals(sTopKeyW))
							{
								iRedW		=  stStruct.stICS.stItem[jj].iRed;
								iGreenW		=  stStruct.stICS.stItem[jj].iGreen;
								iBlueW		=  stStruct.stICS.stItem[jj].iBlue;
							}
						}
					}
				}

				/**Formation */
				pnlW2[ii] = new JPanel();
				pnlW2[ii].setLayout(new GridLayout());
	
				pnlWork[ii][_FORMATION] = new JPanel();
				pnlWork[ii][_FORMATION].setLayout(new BorderLayout());
				// All five reference cells in a row share the looked-up color.
				pnlWork[ii][_FORMATION].setBackground(new Color(iRedW, iGreenW, iBlueW));

				lbl[ii][_FORMATION] = new JLabel();
				lbl[ii][_FORMATION].setText(stStrat.stItem[ii].sFormation);	
				lbl[ii][_FORMATION].setHorizontalAlignment(SwingConstants.CENTER);
				lbl[ii][_FORMATION].setFont(new java.awt.Font("Dialog", 1, 12));

				pnlW2[ii].add(pnlWork[ii][_FORMATION], null);
				pnlWork[ii][_FORMATION].add(lbl[ii][_FORMATION], BorderLayout.CENTER);

				/**Group */
				pnlWork[ii][_GROUP] = new JPanel();
				pnlWork[ii][_GROUP].setLayout(new BorderLayout());
				pnlWork[ii][_GROUP].setBackground(new Color(iRedW, iGreenW, iBlueW));

				lbl[ii][_GROUP] = new JLabel();
				lbl[ii][_GROUP].setText(stStrat.stItem[ii].sGroup);	
				lbl[ii][_GROUP].setHorizontalAlignment(SwingConstants.CENTER);
				lbl[ii][_GROUP].setFont(new java.awt.Font("Dialog", 1, 12));

				pnlW2[ii].add(pnlWork[ii][_GROUP], null);
				pnlWork[ii][_GROUP].add(lbl[ii][_GROUP], BorderLayout.CENTER);

				/**Stage */
				pnlWork[ii][_STAGE] = new JPanel();
				pnlWork[ii][_STAGE].setLayout(new BorderLayout());
				pnlWork[ii][_STAGE].setBackground(new Color(iRedW, iGreenW, iBlueW));

				lbl[ii][_STAGE] = new JLabel();
				lbl[ii][_STAGE].setText(stStrat.stItem[ii].stage);	
				lbl[ii][_STAGE].setHorizontalAlignment(SwingConstants.CENTER);
				lbl[ii][_STAGE].setFont(new java.awt.Font("Dialog", 1, 12));

				pnlW2[ii].add(pnlWork[ii][_STAGE], null);
				pnlWork[ii][_STAGE].add(lbl[ii][_STAGE], BorderLayout.CENTER);
				
				/**Series */
				pnlWork[ii][_SERIES] = new JPanel();
				pnlWork[ii][_SERIES].setLayout(new BorderLayout());
				pnlWork[ii][_SERIES].setBackground(new Color(iRedW, iGreenW, iBlueW));

				lbl[ii][_SERIES] = new JLabel();
				// Prefers subSeries; if both subSeries and series are empty, the label stays
				// blank.
				if(stStrat.stItem[ii].subSeries.length() > 0)
				{
					lbl[ii][_SERIES].setText(stStrat.stItem[ii].subSeries);	
				}
				else
				if(stStrat.stItem[ii].series.length() > 0)
				{
					lbl[ii][_SERIES].setText(stStrat.stItem[ii].series);	
				}
				lbl[ii][_SERIES].setHorizontalAlignment(SwingConstants.CENTER);
				lbl[ii][_SERIES].setFont(new java.awt.Font("Dialog", 1, 12));

				pnlW2[ii].add(pnlWork[ii][_SERIES], null);
				pnlWork[ii][_SERIES].add(lbl[ii][_SERIES], BorderLayout.CENTER);

				/**System */
				pnlWork[ii][_SYSTEM] = new JPanel();
				pnlWork[ii][_SYSTEM].setLayout(new BorderLayout());
				pnlWork[ii][_SYSTEM].setBackground(new Color(iRedW, iGreenW, iBlueW));

				lbl[ii][_SYSTEM] = new JLabel();
				// Prefers subSystem and otherwise shows system, even when system is empty.
				if(stStrat.stItem[ii].subSystem.length() > 0)
				{
					lbl[ii][_SYSTEM].setText(stStrat.stItem[ii].subSystem);	
				}
				else
				{
					lbl[ii][_SYSTEM].setText(stStrat.stItem[ii].system);	
				}
				lbl[ii][_SYSTEM].setHorizontalAlignment(SwingConstants.CENTER);
				lbl[ii][_SYSTEM].setFont(new java.awt.Font("Dialog", 1, 12));

				pnlW2[ii].add(pnlWork[ii][_SYSTEM], null);
				pnlWork[ii][_SYSTEM].add(lbl[ii][_SYSTEM], BorderLayout.CENTER);
				pnl[_EAST].add(pnlW2[ii], null);
			}

			// The column panels are attached only for a non-empty list; otherwise the scroll pane
			// shows an empty panel6.
			panel6.add(pnl[_WEST], BorderLayout.WEST);
			panel6.add(pnl[_CENTER], BorderLayout.CENTER);
			panel6.add(pnl[_EAST], BorderLayout.EAST);
		}
		btnSave.setText("Save as Flow Units");
		btnSave.addActionListener(this);
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);
		this.getContentPane().add(panel1, BorderLayout.NORTH);
		panel1.add(panel2, BorderLayout.NORTH);
		panel2.add(txtMsg, BorderLayout.CENTER);
		this.getContentPane().add(panel3, BorderLayout.CENTER);
		panel3.add(jsp, BorderLayout.CENTER);
		jsp.getViewport().add(panel6, null);
		this.getContentPane().add(pnlDia, BorderLayout.SOUTH);
		pnlDia.add(btnSave, null);
		pnlDia.add(btnCancel, null);

		// Centers a fixed 950 by 750 frame on the screen; the frame becomes visible while the
		// constructor is still running.
		Dimension dimFrame = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(new Dimension(950, 750));
		this.setLocation((dimFrame.width-this.getSize().width)/2, 
		(dimFrame.height-this.getSize().height)/2);

		this.setResizable(true);
		this.setVisible(true);
	}
	/**
	 * Drops the data and widget references before disposing. getData, setButtons and focusLost
	 * dereference stStrat, cb or txt, so they must not run after this.
	 */
	public void close()
	{
		notifier    = null;
	
		stStruct	= null;
		stStrat		= null;
		btnSave		= null;
		btnCancel	= null;

		cb	= null;
		txt = null;
		lbl = null;

		this.dispose();
	}


	/**Notifies the observer when the window is closed */
	public class calrivoTopsFlowFrame_WindowListener extends WindowAdapter
	{
		/**Invoked when a window is in the process of being closed. */
		public void windowClosing(WindowEvent e)
		{
			// Only notifies; the frame's own default close action merely hides it, and disposal is
			// left to close().
			if(notifier != null)
			{
				notifier.notifyObservers(new String("Close Tops Flow Dialog"));
			}
		}
	}
	/**
	 * Makes two passes: the first counts checked rows to size the array, and the second copies the
	 * top text, base text and top name of each checked row. Depths are returned as raw field text,
	 * not parsed, and the result is a zero-length array when nothing is checked.
	 */
	public String[][] getData()
	{
		int ii		= 0;
		int jj		= 0;
		String[][] sArray   = null;

		for(ii=0; ii<stStrat.iCount; ii++)
		{
			if(cb[ii].isSelected())
			{
				jj++;
			}
		}

		sArray  = new String[jj][3];
		jj	= 0;
		for(ii=0; ii<stStrat.iCount; ii++)
		{
			if(cb[ii].isSelected())
			{
				// Guards against a checkbox changing between the counting pass and the copying
				// pass.
				if(jj < sArray.length)
				{
					sArray[jj][0] = new String(txt[ii][0].getText());
					sArray[jj][1] = new String(txt[ii][1].getText());
					sArray[jj][2] = new String(stStrat.stItem[ii].sName);
					jj++;
				}
			}
		}
		return sArray;		
	}
	/**
	 * Re-evaluates every row: parses both fields, enables the checkbox, then disables and unchecks
	 * it when base is at or above top. For example, top 1200 with base 1150 clears and disables
	 * that row.
	 */
	private void setButtons()
	{
		int ii			= 0;
		double dMin		= 0.;
		double dMax		= 0.;

		if(stStrat != null)
		{
			for(ii=0; ii<stStrat.iCount; ii++)
			{
				dMin   	= cmnString.stringToDouble(txt[ii][0].getText());  			
				dMax 	= cmnString.stringToDouble(txt[ii][1].getText()); 
				cb[ii].setEnabled(true);	
				if(dMax <= dMin)
				{
					cb[ii].setSelected(false);
					cb[ii].setEnabled(false);
				}
			}
		}
	}
	public void actionPerformed(ActionEvent actionEvent)
	{
		// Save only sends a message; the observer must call getData to read the choices.
		if(actionEvent.getSource() == btnSave)
		{
			if(notifier != null)
			{
				notifier.notifyObservers(new String("Get Tops Flow Units"));
			}
		}
		// Runs for every action, including checkbox clicks, so a newly checked row is immediately
		// rechecked against the current field values.
		setButtons();
		if(actionEvent.getSource() == btnCancel)
		{
			if(notifier != null)
			{
				notifier.notifyObservers(new String("Close Tops Flow Dialog"));
			}
		}
	}
	/**
	 * Finds the field that lost focus by identity over every txt cell and records its row, column
	 * and error text.
	 */
	protected void focusLost(FocusEvent focusEvent)
    {
        int ii		= 0;
		int jj		= 0;
		int iRow	= -1;
		int iCol	= -1;
		int iAlert	= 0;

		String sMsg		= new String("");
		String sValue	= new String("");

        // txt is null when the list was empty, so nothing is checked.
        if(txt != null)
        {
			for(ii=0; ii<stStrat.iCount; ii++)
			{
				for(jj=0; jj<2; jj++)
				{
		 			if(focusEvent.getSource() == txt[ii][jj])
					{
						iAlert	=1;
						sValue	= txt[ii][jj].getText();
						iRow	= ii;
						iCol	= jj;
						switch(jj)
						{
							case 0:
								sMsg	= new String("The Minimum depth is a Numeric Field");	
								break;
							case 1:
								sMsg	= new String("The Maximum depth is a Numeric Field");	
								break;
						}
		            }
				}
            }

			if(iAlert == 1)
			{
				// Non-numeric text is replaced with the item's stored start or end depth before
				// the error dialog appears.
				if(!cmnString.isNumeric(sValue))
				{
					if(iCol == 0)
					{
						txt[iRow][iCol].setText(""+stStrat.stItem[iRow].depthStart);
					}
					else
					{
						txt[iRow][iCol].setText(""+stStrat.stItem[iRow].depthEnd);
					}
					JOptionPane.showMessageDialog(null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE);
				}
			}
			// Runs after every focus loss, valid or not, so checkbox states follow the edited
			// depths.
			setButtons();
        }
    }
}
