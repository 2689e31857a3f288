package gui;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/***********************************************************************
* guiTable - a simple list in a JTable inside its own scroll pane
* (the general form of guiCalrivoTable). An empty list shows one
* placeholder row of empty strings that is not counted as a row.
* <UL><LI>Constructor( )
* <LI>createTableModel( )
* <LI>resizeColumn( )
* <LI>showHorScroll( )
* <LI>setSelectedRow( )
* <LI>reload( )
* <LI>clear( )
* <LI>getRowCount( )
* <LI>getSelectedRow( )
* <LI>getSelectedRows( )
* <LI>getData( )
* <LI>getScrollPane( )
* <LI>close( )
* </UL>
***********************************************************************/
public class guiTable
{
/**
 * Passed as iMode; any other value is treated as multiple selection.
 */
public static final int _SINGLE_SELECTION = 0;
public static final int _MULTI_SELECTION  = 1;

private int        iSelect   = 0;     // column of the selected object
private int        iMode     = _SINGLE_SELECTION;
private int        iRows     = 0;     // rows of data, 0 while the placeholder row is shown
private int        iColumns  = 0;
private String[]   sColumn   = null;  // all column titles
private boolean[]  bColumn   = null;  // writable flag per column, null = read only
private boolean    bEditable = false; // Cell is writable
private Object[][] oData     = null;
private AbstractTableModel dataModel = null;
private JTable      pTable   = null;
private JScrollPane pScroll  = null;

/** Read only, single selection, empty list. */
public guiTable( int iSelect, int iColumns, final String[] sTempTitle )
{
this( null, iSelect, 0, iColumns, sTempTitle, null, _SINGLE_SELECTION );
} // End Constructor( )

/** Read only, single selection, with iRows rows of oTempData (kept by reference). */
public guiTable( int iSelect, int iRows, int iColumns, final String[] sTempTitle, final Object[][] oTempData )
{
this( null, iSelect, iRows, iColumns, sTempTitle, oTempData, _SINGLE_SELECTION );
} // End Constructor( )

/** Read only, empty list; iMode is _SINGLE_SELECTION or _MULTI_SELECTION. */
public guiTable( int iSelect, int iColumns, final String[] sTempTitle, int iMode )
{
this( null, iSelect, 0, iColumns, sTempTitle, null, iMode );
} // End Constructor( )

/** Read only, with data; iMode is _SINGLE_SELECTION or _MULTI_SELECTION. */
public guiTable( int iSelect, int iRows, int iColumns, final String[] sTempTitle, final Object[][] oTempData, int iMode )
{
this( null, iSelect, iRows, iColumns, sTempTitle, oTempData, iMode );
} // End Constructor( )

/** Editable per column (bTemp, null = all columns), with data; edits go straight into the data array. */
public guiTable( boolean[] bTemp, int iSelect, int iRows, int iColumns, final String[] sTempTitle, final Object[][] oTempData )
{
this( bTemp, iSelect, iRows, iColumns, sTempTitle, oTempData, _SINGLE_SELECTION );
// Set after the model is built; the model reads bEditable on every call, so the late setting still
// takes effect.
bEditable = true;
} // End Constructor( )

private guiTable( boolean[] bTemp, int iSelect, int iRows, int iColumns,
                  final String[] sTempTitle, final Object[][] oTempData, int iMode )
{
this.bColumn  = bTemp;
this.iSelect  = iSelect;
this.iMode    = iMode;
this.iColumns = iColumns;
// sTempTitle must hold at least iColumns titles, or an ArrayIndexOutOfBoundsException is thrown;
// extra titles are ignored.
sColumn = new String[iColumns];
for ( int i=0; i<iColumns; i++ )
	{
	sColumn[i] = new String( sTempTitle[i] );
	} // End for( ... )
// The table must exist before reload, which clears its selection and fires the change event on the
// model.
createTableModel( );
reload( iRows, oTempData );
} // End Constructor( )


/*****************************************************************************
* createTableModel - Create the table model and the table.
******************************************************************************/
private void createTableModel( )
{
dataModel = new AbstractTableModel( ) {
	public int getColumnCount( ) { return iColumns; }
	// The table shows all of oData, so the placeholder row is drawn while getRowCount() reports 0,
	// and rows past iRows are drawn too.
	public int getRowCount( ) { return ( oData == null ) ? 0 : oData.length; }
	public Object getValueAt( int row, int column ) { return oData[row][column]; }
	public String getColumnName( int column ) { return sColumn[column]; }
	public Class<?> getColumnClass( int column )
		{
		// Column classes come from the first row; a null cell there gives Object. The placeholder
		// row makes every column String.
		if (( oData == null ) || ( oData.length == 0 ) || ( oData[0][column] == null )) return Object.class;
		return oData[0][column].getClass( );
		}
	public boolean isCellEditable( int row, int column )
		{
		if ( !bEditable ) return false;
		if ( bColumn == null ) return true;
		// When given, bColumn must have an entry for every column.
		return bColumn[column];
		}
	// Edits are written into the caller's array, which reload keeps by reference.
	public void setValueAt( Object value, int row, int column ) { oData[row][column] = value; }
	};
pTable = new JTable( dataModel );
// Whole rows are selected, never single cells.
pTable.setCellSelectionEnabled( false );
pTable.setShowHorizontalLines( true );
if ( iMode == _SINGLE_SELECTION ) pTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
else pTable.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
pTable.setColumnSelectionAllowed( false );
pTable.setRowSelectionAllowed( true );
pTable.setBackground( Color.white );
pTable.setForeground( Color.black );
pScroll = new JScrollPane( pTable );
} // End createTableModel( )


/*****************************************************************************
* resizeColumn - fix the width of a column.
* @param column 0 based column index.
* @param width  width in characters (8 pixels each).
*****************************************************************************/
public void resizeColumn( int column, int width )
{
TableColumn col = pTable.getColumnModel( ).getColumn( column );
// Minimum, maximum and preferred widths are the same, so the column cannot be resized; width 10
// gives 80 pixels.
col.setMinWidth( width*8 );
col.setMaxWidth( width*8 );
col.setPreferredWidth( width*8 );
} // End resizeColumn( )


/*****************************************************************************
* showHorScroll - true = keep the column widths and scroll horizontally,
*                 false = squeeze all columns into the view.
*****************************************************************************/
public void showHorScroll( boolean selection )
{
if ( selection ) pTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
else pTable.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
} // End showHorScroll( )


/*****************************************************************************
* setSelectedRow - select a row from outside (0 based).
*****************************************************************************/
public void setSelectedRow( int iSelectedRow )
{
// Checked against the drawn rows, so row 0 of the placeholder can still be selected.
if (( iSelectedRow > -1 ) && ( iSelectedRow < dataModel.getRowCount( ) ))
	pTable.setRowSelectionInterval( iSelectedRow, iSelectedRow );
} // End setSelectedRow( )


/*****************************************************************************
* reload - replace the contents of the table.
* @param iRows number of rows of data; 0 or less shows the placeholder row.
* @param oData the new contents (kept by reference).
******************************************************************************/
public void reload( int iRows, final Object[][] oData )
{
if (( iRows > 0 ) && ( oData != null ))
	{
	// iRows is capped at the array length: 5 rows asked of a 3-row array gives 3.
	this.iRows = Math.min( iRows, oData.length );
	this.oData = oData;
	} // End if( ... )
else
	{
	// The placeholder keeps one drawn row with String columns while the list is empty.
	Object[][] oTemp = new Object[1][iColumns];
	for ( int i=0; i<iColumns; i++ ) oTemp[0][i] = new String( "" );
	this.iRows = 0;
	this.oData = oTemp; // one empty placeholder row
	} // End else
// Old selected indexes may point past the new data, so the selection is cleared before the change
// is fired.
pTable.clearSelection( );
dataModel.fireTableDataChanged( );
} // End reload( )


/*****************************************************************************
* clear - deselect any selected row.
*****************************************************************************/
public void clear( )
{
pTable.clearSelection( );
} // End clear( )


/** @return the number of rows of data (0 while the placeholder row is shown). */
public int getRowCount( ) { return iRows; }

/** @return the selected row (0 based), -1 when none. */
public int getSelectedRow( ) { return pTable.getSelectedRow( ); }

/** @return the selected rows (0 based), an empty array when none. */
public int[] getSelectedRows( ) { return pTable.getSelectedRows( ); }

/** @return the data array itself, so edits made in the table show. */
public Object[][] getData( ) { return oData; }

/** @return the scroll pane that holds the table. */
public JScrollPane getScrollPane( ) { return pScroll; }


/*****************************************************************************
* close - release memory used by the table.
*****************************************************************************/
public void close( )
{
// After close every method throws NullPointerException; the table cannot be used again.
sColumn   = null;
bColumn   = null;
oData     = null;
dataModel = null;
pScroll   = null;
pTable    = null;
} // End close( )
} // End guiTable.java
