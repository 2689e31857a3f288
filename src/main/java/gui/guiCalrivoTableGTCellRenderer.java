/*
 * Cell renderer that compares each cell with another cell of the same row. The background takes
 * the chosen colour when the cell's Double value is greater than the Double in the check column,
 * and is white otherwise. It reads the check cell through the table given at construction, which
 * guiCalrivoTable.colorGTColumns passes in.
 */
package gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/*****************************************************************************
* guiCalrivoTableGTCellRenderer
*****************************************************************************/
class guiCalrivoTableGTCellRenderer extends DefaultTableCellRenderer 
{
JTable pTable = null;
Color bkgndColor = null;
int iClmnCheck = -1;

public guiCalrivoTableGTCellRenderer( JTable pTable, Color bkgndColor, int iClmnCheck )
{
this.pTable = pTable;
this.bkgndColor = bkgndColor;
this.iClmnCheck = iClmnCheck;
} // End Constructor( )


public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
{
Component cell = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );

Double measure 		= ( Double )value;
// Both cells must hold Double; JTable.getValueAt takes view indexes, which matches the view row
// handed to the renderer.
Double checkValue 	= ( Double )pTable.getValueAt( row,iClmnCheck );

if( measure.doubleValue( ) > checkValue.doubleValue( )) // GT compare
	{
    cell.setBackground( bkgndColor );
	}
else
    {
    // Resets the colour left over from an earlier cell.
    cell.setBackground( Color.white );
    } // End else

return cell;
} // End getTableCellRendererComponent( )
}
