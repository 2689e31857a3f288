/*
 * Wraps a guiTable holding the cluster results. The constructor keeps the passed arrays, builds
 * the grid only when there are more than three columns and at least one row, and sets each column
 * width from iColLength. The frame shows the table's scroll pane and reads column 2 of each row as
 * group names through getGroup. close releases the grid.
 */
package zeke.gui;

import gui.guiTable;

import javax.swing.JScrollPane;

public class zekeBlockResultsTable
{

	private int iRows = 0;
	private int iColumns = 0;
	private String[] sColumn = null;
	private boolean[] bColumn = null;
	private int[] iColLength = null;
	private String[][] sData = null;
	private guiTable pTable = null;

	public zekeBlockResultsTable(int iColumnsInput,
																String[] sColumnInput,
																boolean[] bColumnInput,
																int[] iColLengthInput,
																String[][] sDataInput) {

		iColumns = iColumnsInput;

			sColumn = sColumnInput;
			bColumn = bColumnInput;
			iColLength = iColLengthInput;

			sData = sDataInput;

		// With three or fewer columns, null data or no rows, pTable stays null and iRows stays 0.
		if( iColumns > 3 ){
			if( sData != null ){

				iRows = sData.length;
				if( iRows > 0 ){
					pTable = new guiTable(bColumn,
																0,
																iRows,
																iColumns,
																sColumn,
																sData);


					resetColumnWidths();

					pTable.showHorScroll(true);

				}

			}
		}

	}

	public void close()
	{

		sColumn = null;
		bColumn = null;
		iColLength = null;
		sData = null;
		if( pTable != null ){
			pTable.close();
		}
		pTable = null;

	}

	private void resetColumnWidths()
		// Apply the configured width to each table column
{
		if( iColLength != null ){
			for( int i = 0; i < iColumns; i ++ ){
				pTable.resizeColumn( i, iColLength[i] );
			}
	}
}

	public int getRowCount()
{

		// Refreshes iRows from the grid; getGroup then uses the new count.
		iRows = pTable.getRowCount();

		return iRows;

}

	public String[] getGroup()
{
	String[] sGroup = null;

	Object[][] sData = null;

	// Column 2 of each row is cast to String, so that column must hold text.
	if( iRows > 0 ){

			sGroup = new String[iRows];

				sData = pTable.getData();

		if( sData != null ){

				for( int i = 0; i < iRows; i ++ ){
						sGroup[i] = new String((String)sData[i][2]);
				}

		}

	}

		return sGroup;

}

	public JScrollPane getScrollPane()
{
	return pTable.getScrollPane();
}

}
