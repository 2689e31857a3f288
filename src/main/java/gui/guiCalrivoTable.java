package gui;

import java.awt.Color;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/***********************************************************************
* guiCalrivoTable - Modification of a simple list.<P>
* <UL><LI>Constructor( )
* <LI>createTableModel( )
* <LI>isEmptyList( )
* <LI>refresh( )
* <LI>resizeColumn( )
* <LI>showHorScroll( )
* <LI>colorColumns( )
* <LI>colorLTColumns( )
* <LI>colorGTColumns( )
* <LI>addRow( )
* <LI>modifyCell( )
* <LI>modifyRow( )
* <LI>deleteRow( )
* <LI>setSelectedRow( )
* <LI>reload( )
* <LI>clear( )
* <LI>getRowCount( )
* <LI>getColumnCount( )
* <LI>getSelectedRow( )
* <LI>getSelectedObject( )
* <LI>getData( )
* <LI>getScrollPane( )
* <LI>getTable( )
* </UL>
***********************************************************************/
public class guiCalrivoTable
{
/**
 * iEmptyList is 1 while oData holds only the single placeholder row of empty strings. In that
 * state iRows is 0, yet the table still shows one blank row.
 */
private String  sMessage        = null;
private boolean bEditable       = false; // Cell is writable
private int     iSelect         = -1;
private int     iEmptyList  	= 1;     // Init during no data in list
private int     iSelectedRow    = 0;
private int     iSelectedColumn = 0;
private int     iRows           = 0;
private int     iColumns        = 0;
/**
 * sTempTitle must hold at least iColumns titles, or the copy loop fails.
 */
private String[] sColumn		= null;  // all column titles
private boolean[] bColumn		= null;  // all columns read/write
private Object[][] oData		= null;
private Object oSelected		= null;
private TableModel dataModel 	= null;
private JTable pTable		 	= null;
private JScrollPane pScroll		= null;

public static final int _SINGLE_SELECTION = 0;
public static final int _MULTI_SELECTION  = 1;
private int iMode = _SINGLE_SELECTION;
private int[] iSelectedRows = null;

/**
 * Read only, single selection, and starts with one placeholder row. With iColumns <= 0 an error
 * dialog is shown and construction carries on.
 */
public guiCalrivoTable( int iSelect,int iColumns, final String[] sTempTitle )
{
bEditable = false;
this.iSelect = iSelect; // column of the selected object

if ( iColumns > 0 )
	{
    this.iColumns = iColumns;
    sColumn = new String[iColumns];
    oData = new Object[1][iColumns];
	for ( int i=0; i <iColumns; i++ )
		{
    	sColumn[i] = new String( sTempTitle[i] );
    	oData[0][i] = new String( "" );
        iEmptyList = 1;
		} // End for( ... )
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one column.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
   	} // End else
createTableModel( );
} // End Contructor( ) //1


/**
 * bTemp gives a writable flag per column and must cover every column. A null bTemp makes every
 * column writable.
 */
public guiCalrivoTable( boolean[] bTemp, int iSelect,int iColumns, final String[] sTempTitle )
{
bEditable = true;
this.bColumn = bTemp;
this.iSelect = iSelect; // column of the selected object
if ( iColumns > 0 )
	{
    this.iColumns = iColumns;
    sColumn = new String[iColumns];
    oData = new Object[1][iColumns];
	for ( int i=0; i <iColumns; i++ )
		{
    	sColumn[i] = new String( sTempTitle[i] );
    	oData[0][i] = new String( "" );
        iEmptyList = 1;
		} // End for( ... )
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one column.");
	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
	} // End else
createTableModel( );
} // End Contructor( ) //2


/**
 * oTempData is kept by reference, not copied. iRows should equal oTempData.length, because the
 * model counts rows from the array. With iRows <= 0 a dialog is shown and oData stays null.
 */
public guiCalrivoTable( int iSelect, int iRows,int iColumns, final String[] sTempTitle, final Object[][] oTempData )
{
bEditable = false;
this.iSelect = iSelect; // column of the selected object
if ( iColumns > 0 )
	{
    this.iColumns = iColumns;
    sColumn = new String[iColumns];
	for ( int i=0; i <iColumns; i++ )
		{
    	sColumn[i] = new String( sTempTitle[i] );
		} // End for( ... )
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one column.");
	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
	} // End else
if ( iRows > 0 )
	{
    this.iRows = iRows;
    oData = oTempData;
    iEmptyList = 0;
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one row.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
   	} // End else
createTableModel( );
} // End Contructor( ) //3


public guiCalrivoTable( boolean[] bTemp, int iSelect, int iRows,int iColumns, final String[] sTempTitle, final Object[][] oTempData )
{
bEditable = true;
this.bColumn = bTemp;
this.iSelect = iSelect; // column of the selected object
if ( iColumns > 0 )
	{
    this.iColumns = iColumns;
    sColumn = new String[iColumns];
	for ( int i=0; i <iColumns; i++ )
		{
    	sColumn[i] = new String( sTempTitle[i] );
		} // End for( ... )
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one column.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
	} // End else
if ( iRows > 0 )
	{
    this.iRows = iRows;
    oData = oTempData;
	iEmptyList = 0;
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one row.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
   	} // End else
createTableModel( );
} // End Contructor( ) //4


/**
 * iMode selects single or multi selection. Any value other than _SINGLE_SELECTION gives multiple
 * interval selection.
 */
public guiCalrivoTable( int iSelect,int iColumns, final String[] sTempTitle, int iMode )
{
bEditable = false;
this.iSelect = iSelect; // column of the selected object
this.iMode = iMode; // init the mode selection
if ( iColumns > 0 )
	{
    this.iColumns = iColumns;
    sColumn = new String[iColumns];
    oData = new Object[1][iColumns];
	for ( int i=0; i <iColumns; i++ )
		{
    	sColumn[i] = new String( sTempTitle[i] );
    	oData[0][i] = new String( "" );
        iEmptyList = 1;
		} // End for( ... )
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one column.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
   	} // End else
createTableModel( );
} // End Contructor( ) //5


public guiCalrivoTable( int iSelect, int iRows,int iColumns, final String[] sTempTitle, final Object[][] oTempData, int iMode )
{
bEditable = false;
this.iSelect = iSelect; // column of the selected object
this.iMode = iMode;
if ( iColumns > 0 )
	{
    this.iColumns = iColumns;
    sColumn = new String[iColumns];
	for ( int i=0; i <iColumns; i++ )
		{
    	sColumn[i] = new String( sTempTitle[i] );
		} // End for( ... )
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one column.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
   	} // End else
if ( iRows > 0 )
	{
    this.iRows = iRows;
    oData = oTempData;
    iEmptyList = 0;
	} // End if( ... )
else
	{
    sMessage = new String("guiCalrivoTable(): You must have at least one row.");
  	JOptionPane.showMessageDialog( null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE );
   	} // End else
createTableModel( );
} // End Contructor( ) //6


/*****************************************************************************
* close - release memory used by the table.
*
*****************************************************************************/
public void close( )
{
sColumn     = null;
iSelectedRows = null;
bColumn     = null;
oData       = null;
oSelected   = null;
sMessage    = null;
dataModel	= null;
pScroll     = null;
pTable      = null;
} // End close( )


/*****************************************************************************
* createTableModel - Create the table model and the table.
*
******************************************************************************/
public void createTableModel( )
{
// getColumnClass() reads row 0 of each column, so row 0 must exist and hold non-null values. This
// is why an empty list keeps a placeholder row of "".
if ( bEditable )
	{
	dataModel = new AbstractTableModel( ) {
	public int getColumnCount( ) { int i = 0; if ( guiCalrivoTable.this.sColumn != null ) i = guiCalrivoTable.this.sColumn.length; return i; }
	// The row count comes from oData.length, not iRows. The placeholder row is therefore
	// displayed.
	public int getRowCount( ) { int i = 0; if ( guiCalrivoTable.this.oData != null ) i = guiCalrivoTable.this.oData.length; return i; }
	public Object getValueAt(int row, int column) { return guiCalrivoTable.this.oData[row][column]; }
	public String getColumnName(int column) { return guiCalrivoTable.this.sColumn[column]; }
	public Class getColumnClass(int column) { return getValueAt(0,column).getClass(); }
	public boolean isCellEditable(int row, int column) { boolean b = true; if ( guiCalrivoTable.this.bColumn != null ) b = guiCalrivoTable.this.bColumn[column]; return b; }
	// Edits go straight into oData, so getData() returns the edited values.
	public void setValueAt(Object value, int row, int column) { guiCalrivoTable.this.oData[row][column] = value; }
	}; // Write access per column
	} // End if( ... )
else
	{
	dataModel = new AbstractTableModel( ) {
	public int getColumnCount( ) { int i = 0; if ( guiCalrivoTable.this.sColumn != null ) i = guiCalrivoTable.this.sColumn.length; return i; }
	public int getRowCount( ) { int i = 0; if ( guiCalrivoTable.this.oData != null ) i = guiCalrivoTable.this.oData.length; return i; }
	public Object getValueAt(int row, int column) { return guiCalrivoTable.this.oData[row][column]; }
	public String getColumnName(int column) { return guiCalrivoTable.this.sColumn[column]; }
	public Class getColumnClass(int column) { return getValueAt(0,column).getClass(); }
	}; // Read only
	} // End else
pTable = new JTable( dataModel );
pTable.setCellSelectionEnabled( false );

// Needs at least one row in the model. It runs before the listeners are attached, so iSelectedRow
// stays 0 and oSelected stays null until the selection changes.
pTable.setRowSelectionInterval( 0,0 ); // Set row 0 as default
pTable.setShowHorizontalLines( true );
if ( iMode == _SINGLE_SELECTION ) pTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
else pTable.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
pTable.setColumnSelectionAllowed( false );
pTable.setRowSelectionAllowed( true );
pTable.setBackground( Color.white );
pTable.setForeground( Color.black );
// Selected rows use the same colours as unselected ones, so the selection is not highlighted.
pTable.setSelectionBackground( Color.white );
pTable.setSelectionForeground( Color.black );

ListSelectionModel lsmListens = pTable.getSelectionModel( );
// Single mode tracks iSelectedRow and oSelected. Multi mode tracks only iSelectedRows, so
// getSelectedObject() is not updated in multi mode.
if ( iMode == _SINGLE_SELECTION ) lsmListens.addListSelectionListener( new guiListListener( ));
else lsmListens.addListSelectionListener( new RowListener( ));
pScroll = new JScrollPane( pTable );
} // End createTableModel( )


/*****************************************************************************
* isEmptyList - Is the list Populate?
* 
* @return true if the list is Empty.
******************************************************************************/
public boolean isEmptyList( )
{
if ( iEmptyList == 1 ) return true;
return false;
} // End isEmptyList( )


/*****************************************************************************
* refresh - Update the table.
*
******************************************************************************/
public void refresh( )
{
pTable.updateUI( );
} // End refresh( )

/**
 * iSelect is a view column index, passed to JTable.getValueAt().
 */
class guiListListener implements ListSelectionListener
{
/***************************************************************************
* valueChanged - Execute event based on selection action.
*
* @param event the ListSelectionEvent.
***************************************************************************/
public void valueChanged( ListSelectionEvent event )
	{
  	iSelectedRow 	= pTable.getSelectedRow( );
  	iSelectedColumn = pTable.getSelectedColumn( );
  	// When the selection is cleared, iSelectedRow becomes -1 but oSelected keeps the last selected
  	// object.
  	if ( iSelectedRow >= 0 ) // -1 when the selection is cleared
  		oSelected 	= pTable.getValueAt( iSelectedRow,iSelect );
	} // End valueChanged( )
} // End guiListListener(ListSelectionListener)

private class RowListener implements ListSelectionListener
{
public void valueChanged(ListSelectionEvent event)
    {
    // Skips the intermediate events of a drag, so only the final selection is stored.
    if (event.getValueIsAdjusting( ))
        {
        return;
        } // End if (...)
    //Identify current rows selected
    iSelectedRows = pTable.getSelectedRows( );
    }
}

/*****************************************************************************
* resizeColumn( )
* @param column Column selected, which need to be resize. 
* @param width  Set the width (x Time --> *8) of the preferred column.
* 0 based index. 
*****************************************************************************/
public void resizeColumn( int column, int width )
{
// Width is given in characters at 8 pixels each. Example: width 10 fixes the column at 80 pixels.
// Equal min and max widths stop the user from resizing it.
TableColumn col = pTable.getColumnModel( ).getColumn( column );
int pWidth = width*8; // standard size of characters
col.setMinWidth( pWidth );
col.setMaxWidth( pWidth );
pTable.sizeColumnsToFit( 0 );
pTable.updateUI( );
} // End resizeColumn( )


/*****************************************************************************
* showHorScroll( )
* @param selection true=horizontal scroll / false=no scroll of table
* you can only see the whole columns 
*****************************************************************************/
public void showHorScroll( boolean selection )
{
// AUTO_RESIZE_OFF keeps the column widths, so the scroll pane shows a horizontal bar.
// AUTO_RESIZE_ALL_COLUMNS squeezes all columns into the view.
if ( selection )
    pTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
else
    pTable.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
} // End showHorScroll( )


/*****************************************************************************
* colorColumns( ) set background color of the cell
*
* @param column Column selected. 
* @param value from the double comparison measure.
*****************************************************************************/
public void colorColumns( int column, double value, Color bkgndColor ) // > 
{
// The renderer casts each cell to Double, so the column must hold non-null Double values. Strings
// such as the placeholder "" cannot be rendered.
pTable.getColumnModel( ).getColumn( column ).setCellRenderer( new guiCalrivoTableCellRenderer( value, bkgndColor ));
pTable.updateUI( );
} // End colorColumns( )


/*****************************************************************************
* colorLTColumns( ) set background color of the cell
*
* @param column Column selected. 
* @param value from the double comparison measure.
*****************************************************************************/
public void colorLTColumns( int column, double value, Color bkgndColor ) // < 
{
pTable.getColumnModel( ).getColumn( column ).setCellRenderer( new guiCalrivoTableLTCellRenderer( value, bkgndColor ));
pTable.updateUI( );
} // End colorLTColumns( )


/*****************************************************************************
* colorGTColumns( ) set background color of the cell
*
* @param column Column selected. 
* @param checkColumn check the value in this column and compare with GT of column
* double comparison check per row GT/LT from check value.
*****************************************************************************/
public void colorGTColumns( int column, int checkColumn, Color bkgndColor ) // > 
{
// Compares each cell with the cell in checkColumn of the same row. Both columns must hold Double
// values.
pTable.getColumnModel( ).getColumn( column ).setCellRenderer( 
	new guiCalrivoTableGTCellRenderer( pTable, bkgndColor, checkColumn ));
pTable.updateUI( );
} // End colorGTColumns( )


/*****************************************************************************
* addRow( ) - append an empty row.
*
*********************************************************************************/
public void addRow( )
{
// Appends one row of "". On an empty list the placeholder is not copied, because iRows is 0.
// Example: iRows 3 gives 4 rows with the old rows unchanged. From empty, the result is 1 row and
// the list is no longer empty.
int i = 0;
int k = 0;
int pos = 0;

Object temp[][] = new Object[iRows+1][iColumns];
for ( i = 0; i < iRows; i ++ )
	{
	for ( k = 0; k < iColumns; k++ )
		{
		temp[pos][k] = oData[i][k];
		} // End for( ... )
	pos++;
	} // End for( ... )
for ( k = 0; k < iColumns; k++ )
	{
	temp[pos][k] = new String( "" ); // insert new row
	} // End for( ... )
pos++;

oData = new Object[pos][iColumns];
iRows = pos;

for ( i = 0; i < pos; i++ )
	{
	for ( k = 0; k < iColumns; k++ )
		{
		oData[i][k] = temp[i][k];
		} // End for( ... )
	} // End for( ... )
reload( iRows, oData );
} // End addRow( )


/*****************************************************************************
* modifyCell( )
*
* @param iRow index of a row for modification (0 base).
* @param iColumn index of a column for modification (0 base).
* @param value  paramter content for a special row / column.
*****************************************************************************/
public void modifyCell( int iRow, int iColumn, final Object value )
{
// Calls on an empty list or with a row index outside the list (e.g. -1, no selection) or a column
// at or above the count are ignored. The column index must not be negative.
if ( iRows > 0 )
	{
	if (( iRow > -1 ) && ( iRow < iRows ) && ( iColumn < iColumns ))
		{
		oData[iRow][iColumn] = value;
		reload( iRows, oData );
		} // End if( ... )
	} // End if( ... )
} // End modifyCell( )


/*****************************************************************************
* modifyRow( )
*
* @param iRow index of a row for modification (0 base).
* @param value  paramter content for a special row / column.
*****************************************************************************/
public void modifyRow( int iRow, final Object[] value )
{
if ( iRows > 0 )
	{
	if (( iRow > -1 ) && ( iRow < iRows ))
		{
		for( int i=0; i < iColumns; i++ )
			{
			// value must hold at least iColumns entries. Its elements are stored, not copied.
			oData[ iRow ][ i ] = value[i]; 
			} // End for( ... )
		reload( iRows, oData );
		} // End if( ... )
	} // End if( ... )
} // End modifyRow( )


/*****************************************************************************
* deleteRow( )
*
* @param iRow index of a row for deletion (0 base).
*****************************************************************************/
public void deleteRow( int iRow )
{
// Example: 3 rows, deleting row 1 keeps rows 0 and 2 in order, and iRows becomes 2. Deleting the
// only row makes reload() install the placeholder and mark the list empty.
int i = 0;
int k = 0;
int pos = 0;

if ( iRows > 0 )
	{
	if (( iRow > -1 ) && ( iRow < iRows ))
		{
		Object temp[][] = new Object[iRows-1][iColumns];
		for ( i = 0; i < iRows; i ++ )
			{
			if ( i != iRow )
				{
				for ( k = 0; k < iColumns; k++ )
					{
					temp[pos][k] = oData[i][k];
					} // End for( ... )
				pos++;
				} // End if( ... )
			} // End for( ... )
		oData = new Object[pos][iColumns];
		iRows = pos;

		for ( i = 0; i < pos; i++ )
			{
			for ( k = 0; k < iColumns; k++ )
				{
				oData[i][k] = temp[i][k];
				} // End for( ... )
			} // End for( ... )
		reload( iRows, oData );
		} // End if( ... )
	} // End if( ... )
} // End deleteRow( )


/*****************************************************************************
* setSelectedRow( )
*
* @param iSelectedRow index to highlight from external.
*****************************************************************************/
public void setSelectedRow( int iSelectedRow )
{
// The row must exist in the model. In single mode the listener also sets iSelectedRow and
// oSelected.
this.iSelectedRow = iSelectedRow;
pTable.setRowSelectionInterval( iSelectedRow,iSelectedRow );
pTable.updateUI( );
} // End setSelectedRow( )


/*****************************************************************************
* reload - Clean up and reload the table.
*
* @param iRows number rows for new contents.
* @param oData object matrix new contents.
******************************************************************************/
public void reload( int iRows, final Object[][] oData )
{
	// oData is stored by reference. iRows should equal oData.length, because the model counts rows
	// from the array.
	if ( iRows > 0 )
	{
    this.iRows = iRows;
    this.oData = oData;
    iEmptyList = 0;
	}// End if( ... )
else
	{
    // iRows <= 0 replaces the contents with one placeholder row. iRows becomes 0 and the list is
    // marked empty.
    int i = 0;
    Object[][] oTempData = new Object[1][iColumns];
	for ( i=0; i <iColumns; i++ )
		{
        oTempData[0][i] = new String("");
		} // End for( ... )
    this.iRows = 0;
    this.oData = oTempData; // one empty placeholder row
    iEmptyList = 1;
	} // End else
pTable.updateUI( );
} // End reload( )


/*****************************************************************************
* clear( ) - deselect any selected entry.
*
*****************************************************************************/
public void clear( )
{
// In single mode this sets iSelectedRow to -1 through the listener. oSelected keeps its old value.
pTable.clearSelection( );
} // end clear( )


/*****************************************************************************
* getRowCount( )
*
* @return int number of the rows.
*****************************************************************************/
public int getRowCount( )
{
// Returns 0 for an empty list, even though the table shows one placeholder row.
return iRows;
} // End getRowCount( )


/*****************************************************************************
* getColumnCount( )
*
* @return int number of the columns.
*****************************************************************************/
public int getColumnCount( )
{
return iColumns;
} // End getColumnCount( )


/*****************************************************************************
* getSelectedRow( )
*
* @return int number row selected.
*****************************************************************************/
public int getSelectedRow( )
{
// Multi mode leaves this value unchanged, except through setSelectedRow().
return iSelectedRow;
} // End getSelectedRow( )


/*****************************************************************************
* getSelectedRows( )
*
* @return int[] number row selected.
*****************************************************************************/
public int[] getSelectedRows( )
{
// Stays null until a selection change happens in multi mode.
return iSelectedRows;
} // End getSelectedRows( )


/*****************************************************************************
* getSelectedObject( )
*
* @return Object current selected index associated to object array
*****************************************************************************/
public Object getSelectedObject( )
{
return oSelected;
}	// End getSelectedObject( )


/***************************************************************************
* getData( ) - Return the data array.
*
* @return object array
***************************************************************************/
public Object[][] getData( )
{
// Returns the internal array. Changes made to it appear after refresh().
return oData;
} // End getData( )


/***************************************************************************
* getScrollPane( ) - Return the scroll pane.
*
* @return JScrollPane
***************************************************************************/
public JScrollPane getScrollPane( )
{
return pScroll;
} // End getScrollPane( )


/***************************************************************************
* getTable( ) - Return the table.
*
* @return JTable
***************************************************************************/
public JTable getTable( )
{
return pTable;
} // End getTable( )
} // End guiCalrivoTable.java
