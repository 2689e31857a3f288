/*
 * A fixed-size, screen-centred window that lists a well's LAS files in a table and lets the user
 * pick one to load. Pressing Select starts an las3Read on the chosen row's directory and filename,
 * passing this frame's own observable. When that reader sends "LAS 3 - Curves Selected", update
 * copies the LAS data, records its depth range and default colorlith, frees the reader, and tells
 * the parent's observable "KGS LAS File Loaded". The parent can then collect the results through
 * the getters. Cancel, or the parent, calls close, which releases everything and disposes the
 * window.
 */
package las.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnStruct;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

import las3.io.las3Read;
import las3.las3ListStruct;

public class lasFilesFrame extends JFrame implements ActionListener, Observer  {

	/**
	 * The parent's observable; it receives "KGS LAS File Loaded" once a file has been read.
	 */
	private Observable pNotifier = null;
	private iqstratStruct stStruct = null; 
	private cmnStruct stCMN = null;
	private cmnLASFileListStruct stList = null;
	/**
	 * The frame's private observable, given to las3Read; the frame observes it itself, so reader
	 * messages arrive in update.
	 */
	private Observable notifier = null;
	private lasFilesTable pTable = null;
	private las3Read pRead = null;
	private las3ListStruct stLAS3 = null;
    private lasFileDataStruct stLASFileData = null;
	/**
	 * dStart and dEnd keep these defaults (0 to 2000) until a file has loaded, so the getters
	 * return them if nothing was read.
	 */
	private double dStart = 0.0;
	private double dEnd = 2000.0;
	private int iColorlith = 0;
	//----------------------------------------------	
	private JButton btnSelect = new JButton();
	private JButton btnCancel = new JButton();
	//----------------------------------------------
	public lasFilesFrame(iqstratStruct stMain,
		Observable pNot,
		cmnLASFileListStruct stFileList) 
	{
		// Any exception from jbInit is only printed, so the window may be left partly built.
		try {
			stStruct = stMain;
			stCMN = stStruct.stCMN;
			pNotifier = pNot;
			stList = stFileList;
			jbInit();
			
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	private void jbInit() throws Exception 
	{
		JPanel bottom = new JPanel();
		JPanel middle = new JPanel();
		JScrollPane jScrollPane1 = new JScrollPane();
		
		// Created before any reader exists, because select passes this observable to every
		// las3Read it builds.
		notifier = new lasFilesFrameObservable();
		notifier.addObserver(this);
		this.setTitle("Select LAS File");
		getContentPane().setLayout(new BorderLayout());
		bottom.setBorder(BorderFactory.createEtchedBorder());
		btnSelect.setFont(new Font("Dialog", 1, 11));
		btnSelect.setText("Select");
		btnSelect.addActionListener(this);
		btnCancel.setFont(new Font("Dialog", 1, 11));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);
		middle.setLayout(new BorderLayout());
		//---------------------------------------------------------------------------
		//--- Insert table
		//---------------------------------------------------------------------------
		pTable = new lasFilesTable(stList);
		jScrollPane1 = pTable.getScrollPane();
		//---------------------------------------------------------------------------
		getContentPane().add(bottom,  BorderLayout.SOUTH);
			bottom.add(btnSelect, null);
			bottom.add(btnCancel, null);
		getContentPane().add(middle,  BorderLayout.CENTER);
			middle.add(jScrollPane1, BorderLayout.CENTER);
		this.setSize(new Dimension(600, 200));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window; on a 1920 by 1080 screen the 600 by 200 frame lands at x =
		// (1920-600)/2 = 660 and y = (1080-200)/2 = 440.
		this.setLocation((screenSize.width-this.getSize().width)/2,(screenSize.height-this.getSize().height)/2);
		this.setResizable(false);
		// The constructor shows the window itself, so callers need not call setVisible.
		this.setVisible(true);
	}
    public las3ListStruct getLAS3() {
		return stLAS3;
	}
	public lasFileDataStruct getLASDataStructure()	{
	    return stLASFileData;
	}
	public double getStartingDepth()	{
	    return dStart;
	}
	public double getEndingDepth()	{
	    return dEnd;
	}
	public int getColorlith()	{
	    return iColorlith;
	}

	/**
	 * Builds a new reader for the highlighted row on every Select press; the file is addressed as
	 * a "URL" made of the row's directory and filename.
	 */
	private void select()
	{
		cmnLASFileStruct stData = null;
		//-------------------------------------------------------------
		stData = pTable.getRow();
		//-------------------------------------------------------------------------------------
		pRead = new las3Read(notifier, stStruct);
		//---------------------------------------------------------------
		pRead.setPath("URL", stData.sDirectory, stData.sFilename);
	}
	/**
	 * Deletes the owned LAS structures, the reader and the table, then disposes the window; update
	 * never calls this, so the parent must read the getters first and close afterwards.
	 */
	public void close()
	{
		pNotifier = null;
		stStruct = null;
		stCMN = null;
		notifier = null;
		stList = null;
		if(stLAS3 != null)	{
			stLAS3.delete();
		}
		stLAS3 = null;
		if(stLASFileData != null)	{
			stLASFileData.delete();
		}
		stLASFileData = null;
		if(pRead != null)	{
			pRead.delete();
		}
		pRead = null;
		if(pTable != null)	{
			pTable.close();
		}
		pTable = null;
		btnSelect = null;
		btnCancel = null;
		
		dispose();
	}
    public void actionPerformed(ActionEvent e) {
    	if(e.getSource() == btnSelect)	{
    		select();
    	}
    	if(e.getSource() == btnCancel)	{
    		close();
    	}
    }
	public void update(Observable o, Object arg)
	{
	    // The message is cast to String and must match this text exactly; any other notification
	    // is ignored.
	    if(new String((String) arg).equals("LAS 3 - Curves Selected"))
	    {	//-----------------------------------------------------------------------------------
	        //--- LAS File has been read, start process of sending third party event to "parent"
	        //-----------------------------------------------------------------------------------
	        if(pRead != null)	{
	            // A copy is taken because the reader and its data are deleted a few lines further
	            // on.
	            stLASFileData = lasFileDataUtility.copy(pRead.getLASData());
		        //------------------------------------------
		        dStart = stLASFileData.depthStart;
		        dEnd = stLASFileData.depthEnd;
			    iColorlith = stLASFileData.iColorlithDefault;
				//--------------------------------------------------------------------------------
				pRead.delete();
				pRead = null;
			}
			// The parent is notified even when no reader was active.
			if(pNotifier != null)	{
				pNotifier.notifyObservers(new String("KGS LAS File Loaded"));
			}
		}
	}
}
