/*
 * Turns a LAS file list into an 11-column table of start and end depth plus a Yes or No flag for
 * each curve type, and wraps it in a guiTable. populateList rebuilds the row data from stList. The
 * constructor and setData then load that data into the table and select the first real row. A null
 * or empty list still yields one blank placeholder row, but iRows is reset to 0, so getTotal
 * reports 0 and getRow returns null. Because rows are built one-for-one in list order, a selected
 * row index is also an index into stList.stItem.
 */
package las.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;

import gui.guiTable;

import javax.swing.JScrollPane;

public class lasFilesTable 
{
	private int iRows = 0;
	/**
	 * Must equal the length of sColumn.
	 */
	private int iColumns = 11;
	private String [] sColumn = {"Start", "End", "OHM-M", "Neutron", "Density", "Sonic", "GR", "PE", "THOR", "URAN", "POTA"};
	private Object [][] oData = null;
	private guiTable pTable = null;
	/**
	 * Set to 1 only when the list had at least one item; it tells real rows apart from the blank
	 * placeholder row.
	 */
	private int iChange = 0;
	private cmnLASFileListStruct stList = null;
	
	public lasFilesTable()
	{
		pTable = new guiTable(0, iColumns, sColumn);
		pTable.resizeColumn(0, 8);
		pTable.resizeColumn(1, 8);
	}
	public lasFilesTable(cmnLASFileListStruct stData)
	{
		stList = stData;
		populateList();
		// The table is given row data only when real rows exist; otherwise it is built empty.
		if(iRows > 0 && iChange > 0)
		{	
			pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
		}	
		else	{
			pTable = new guiTable(0, iColumns, sColumn);
		}	
		pTable.resizeColumn(0, 8);
		pTable.resizeColumn(1, 8);
		// With no real data, the placeholder row left in iRows is cleared, so the table counts as
		// empty.
		if(iChange == 0)	{
			iRows = 0;
		}	
		if(iRows > 0)	{
			pTable.setSelectedRow(0);
		}	
	}
	public void close()
	{
		sColumn = null;
		oData = null;
		pTable = null;
		stList = null;
	}
	private void populateList()
	{
		int iCount = 0;
		int iRow = 0;
		iChange = 0;
		// Starts with one row of empty strings, which stays in place when the list is null or has
		// no items.
		iRows = 1;
		oData = new String[1][iColumns];
		for(int i=0;i<iColumns;i++)
		{
			oData[0][i] = new String("");	
		}
		if(stList != null)
		{	
			if(stList.iCount > 0)
			{
				iChange = 1;
				iCount = stList.iCount;
				oData = new Object[iCount][iColumns];
				iRow = 0;
				for(int i=0;i<stList.iCount;i++)
				{
					oData[iRow][0] = new Double(stList.stItem[i].depthStart);
					oData[iRow][1] = new Double(stList.stItem[i].depthEnd);
					oData[iRow][2] = new String("No");
					oData[iRow][3] = new String("No");
					oData[iRow][4] = new String("No");
					oData[iRow][5] = new String("No");
					oData[iRow][6] = new String("No");
					oData[iRow][7] = new String("No");
					oData[iRow][8] = new String("No");
					oData[iRow][9] = new String("No");
					oData[iRow][10] = new String("No");
					// When iLog is null, every curve column keeps "No".
					if(stList.stItem[i].iLog != null)
					{	
						// Maps iLog slots to columns: 0 to OHM-M (2), 1 to Density (4), 2 to
						// Neutron (3), 3 to Sonic (5), 5 to GR, 7 to PE, 8 to THOR, 9 to URAN and
						// 10 to POTA; slots 4 and 6 have no column. For example, iLog starting
						// {1,0,3} gives OHM-M Yes, Density No, Neutron Yes. iLog needs at least 11
						// entries.
						for(int k=0;k<11;k++)
						{
							switch(k)
							{
								case 0:	//--- OHM-M column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][2] = new String("Yes");
									}
								break;
								case 1:	//--- Density column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][4] = new String("Yes");
									}
								break;
								case 2:	//--- Neutron column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][3] = new String("Yes");
									}
								break;
								case 3:	//--- Sonic column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][5] = new String("Yes");
									}
								break;
								case 5:	//--- GR column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][6] = new String("Yes");
									}
								break;
								case 7:	//--- PE column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][7] = new String("Yes");
									}
								break;
								case 8:	//--- THOR column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][8] = new String("Yes");
									}
								break;
								case 9:	//--- URAN column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][9] = new String("Yes");
									}
								break;
								case 10: //--- POTA column
									if(stList.stItem[i].iLog[k] > 0)
									{
										oData[iRow][10] = new String("Yes");
									}
								break;
							}	
						}	
					}	
					iRow += 1;
				}	
				iRows = iRow;
			}	
		}	
	}
	public void setData(cmnLASFileListStruct stData)
	{
		stList = stData;
		populateList();
		// When the list is empty, the table is reloaded with the single blank row, and iRows is
		// zeroed after that.
		pTable.reload(iRows, oData);
		if(iChange == 0)	{
			iRows = 0;
		}	
		if(iRows > 0)	{
			pTable.setSelectedRow(0);
		}	
	}
	public int getTotal()
	{
		return iRows;
	}
	public cmnLASFileStruct getRow()
	{
		cmnLASFileStruct stRow = null;
		
		if(iRows > 0) {
			// The selected table row is used directly as the index into the list's items.
			stRow = stList.stItem[pTable.getSelectedRow()];
		}	
		return stRow;
	}
	public JScrollPane getScrollPane()
	{
		return pTable.getScrollPane();
	}

}
