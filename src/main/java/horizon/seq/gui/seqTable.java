/*
 * Turns a seqListStruct into rows of a four-column guiTable (start depth, end depth, abbreviation,
 * name) and maps the selected row back to its list entry. populateList sorts the list and fills
 * oData; the constructor or repopulateList then hands oData to guiTable and selects the first row.
 * getRowData indexes the stored list by the selected row number, which lines up because rows are
 * filled from the sorted list in order. iRows is what getTotalRows reports, so a null list still
 * shows one blank row but reports 0.
 */
package horizon.seq.gui;

import gui.guiTable;

import horizon.seq.seqListStruct;
import horizon.seq.seqStruct;
import horizon.seq.seqUtility;

import javax.swing.JScrollPane;

/*	+--------------------------------------------------------------+
	|																							|	
	|	seqTable class.																	|
	|																							|
	|		Builds lists for the seqPanel class.										|
	|																							|
	+--------------------------------------------------------------+*/
public class seqTable
{
	private int iRows=0;
	/**
	 * Column count and headers passed to guiTable; oData is rebuilt by each populateList.
	 */
	private int iColumns=4;
	private String[] sColumn={"Start","End","Abrev","Description"};
	private Object[][] oData=null;

	private guiTable pTable=null;
	/**
	 * List the rows were built from, kept after sorting so that getRowData can index it.
	 */
	private seqListStruct st=null;

	/**
	 * Set to 1 when the last populateList filled rows from a non-empty list, otherwise 0; callers
	 * use it to report zero rows when only the blank placeholder row is shown.
	 */
	private int iChange=0;

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	seqTable method.															|
		|																							|
		|		Public constructor.														|
		|																							|
		+--------------------------------------------------------------+*/
	public seqTable()
	{
		// Starts with no rows; the first three columns get set widths and Description keeps
		// guiTable's default.
		pTable=new guiTable(0, iColumns, sColumn);

		pTable.resizeColumn(0,8);
		pTable.resizeColumn(1,8);
		pTable.resizeColumn(2,4);
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	seqTable method.																	|
		|																							|
		|		Public constructor.																|
		|																							|
		+--------------------------------------------------------------+*/
	public seqTable(seqListStruct list)
	{
		this.st=list;

		populateList();

		// Passes the data to guiTable only when there are rows; otherwise it builds an empty table
		// with the same columns.
		if(iRows>0) { pTable=new guiTable(0, iRows, iColumns, sColumn, oData); }
		else { pTable=new guiTable(0, iColumns, sColumn); }

		pTable.resizeColumn(0,8);
		pTable.resizeColumn(1,8);
		pTable.resizeColumn(2,4);

		// A null list leaves iRows at 1 for the blank row, so this resets it to 0 before the
		// selection check.
		if(iChange==0) { iRows=0; }

		if(iRows>0) { pTable.setSelectedRow(0); }
	}

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	close method.																		|
		|																							|
		|		Prepares the object for removal.														|
		|																							|
		+--------------------------------------------------------------+*/
	public void close()
	{
		sColumn=null;
		oData=null;

		pTable=null;

		st=null;
	}

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	populateList method.																|
		|																							|
		|		Populates table list.															|
		|																							|
		+--------------------------------------------------------------+*/
	private void populateList()

	{
		int i=0;
		int iLoc=0;

		iChange=0;
		// Defaults to one row of empty strings, so the table has something to draw when st is
		// null.
		iRows=1;

		oData=new String[1][iColumns];

		for(i=0;i<iColumns;i++)
		{
			oData[iLoc][i]=new String("");
		}

		if(st!=null)
		{
			// For example, with 3 items oData becomes 3 by 4, iChange becomes 1 and iRows becomes
			// 3; with 0 items oData stays the blank row and iRows drops to 0 below.
			if(st.iCount>0)
			{
				iChange=1;
				oData=new Object[st.iCount][iColumns];
				iLoc=0;
			}

			// Sorting before the fill keeps row i equal to st.stItem[i], which getRowData relies
			// on.
			st=seqUtility.bubbleSort(st);

			for(i=0;i<st.iCount;i++)
			{
				oData[iLoc][0]=new Double(st.stItem[i].depthStart);
				oData[iLoc][1]=new Double(st.stItem[i].depthEnd);
				oData[iLoc][2]=new String(st.stItem[i].abbrev);
				oData[iLoc][3]=new String(st.stItem[i].sequence);
				iLoc++;
			}

			iRows=iLoc;
		}
	}

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	repopulateList method.															|
		|																							|
		|		Repopulates the list.															|
		|																							|
		+--------------------------------------------------------------+*/
	public void repopulateList(seqListStruct list)
	{
		this.st=list;

		populateList();

		// For a null list iRows is still 1 here, so guiTable reloads the blank row, and only
		// afterwards is iRows cleared.
		pTable.reload(iRows, oData);

		if(iChange==0) { iRows=0; }

		if(iRows>0) { pTable.setSelectedRow(0); }
	}

	/*	+--------------------------------------------------------------+
		|																						 	|	
		|	getTotalRows method.															|
		|																							|
		|		Returns the total number of rows.											|
		|																							|
		+--------------------------------------------------------------+*/
	public int getTotalRows() { return iRows; }

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	getRow method.																		|
		|																							|
		|		Returns the selected row.														|
		|																							|
		+--------------------------------------------------------------+*/
	public int getRow() { return pTable.getSelectedRow(); }

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	getRowData method.																|
		|																							|
		|		Returns the structure for the selected row.								|
		|																							|
		+--------------------------------------------------------------+*/
	public seqStruct getRowData()
	{
		// The index comes straight from guiTable's selection, so st must be non-null and the
		// selected row must be below st.iCount.
		return st.stItem[pTable.getSelectedRow()];
	}

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	getAllData method.																|
		|																							|
		|		Returns the entire seqList structure.										|
		|																							|
		+--------------------------------------------------------------+*/
	public seqListStruct getAllData()
	{
		return st;
	}

	/*	+--------------------------------------------------------------+
		|																					 	|	
		|	getScrollPane method.														|
		|																							|
		|		Returns a JScrollPane.														|
		|																							|
		+--------------------------------------------------------------+*/
	public JScrollPane getScrollPane()
	{
		return pTable.getScrollPane();
	}
}
