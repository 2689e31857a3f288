/*
 * Cell renderer that gives a cell the chosen background colour when its Double value is less than
 * a fixed threshold, and white otherwise; guiCalrivoTable.colorLTColumns installs it. With a
 * threshold of 5.0, a cell holding 4.2 is coloured and one holding 5.0 stays white.
 */
package gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**********************************************************************
* guiCalrivoTableLTCellRenderer
**********************************************************************/
class guiCalrivoTableLTCellRenderer extends DefaultTableCellRenderer 
{
double dValue = 0.0;
Color bkgndColor = null;

public guiCalrivoTableLTCellRenderer( double dValue, Color bkgndColor )
{
this.dValue = dValue;
this.bkgndColor = bkgndColor;
} // End Constructor( )


public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
{
Component cell = super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
if( (( Double )value).doubleValue( ) < dValue ) // LT Simple check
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
