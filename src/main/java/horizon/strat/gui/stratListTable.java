package horizon.strat.gui;

import gui.guiTable;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import javax.swing.JScrollPane;

/**
 * <p />
 * Class definition to create/utilize a table of stratigraphic chart data
 *
 *
 */
public class stratListTable {
    /**
     * iRows is the row count reported to callers; it is 0 whenever only the blank placeholder row
     * exists.
     */
    private int iRows = 0;
    private int iColumns = 14;
    private String[] sColumn = {"Top", "Base", "Name", "Level",
                    "Eon", "Era", "System",
                    "Series", "SubSystem",
                    "SubSeries", "Stage",
                    "Group", "Subgroup", "Formation"};
    private int[] iColLength = {8, 8, 24, 7, 14, 14, 14, 12, 14, 12, 14, 14, 14, 14};
    private Object[][] oData = null;
    private guiTable pTable = null;

    private stratListStruct st = null;

    private int iChange = 0;

    /**
     * Default constructor
     *
     */
    public stratListTable() {

        pTable = new guiTable( 0, iColumns, sColumn );
        resetColumnWidths();
        pTable.showHorScroll(true);

    } // End of stratListTable()


    /**
     * Constructor when stratigraphic data list is given
     *
     */
    public stratListTable(stratListStruct st) {
        this.st = st;
        populateList();
        // populateList leaves one blank row when st is null and zero rows when st is empty, so an
        // empty list gets a header-only table.
        if ( iRows > 0 ) {
            pTable = new guiTable( 0, iRows, iColumns, sColumn, oData );
        }
        else {
            pTable = new guiTable( 0, iColumns, sColumn );
        }
        resetColumnWidths();
        pTable.showHorScroll(true);
        // iChange 0 means no data rows were written, so no row counts and none is selected.
        if (iChange == 0) iRows = 0;
        if ( iRows > 0 ) pTable.setSelectedRow(0);

    } // End of stratListTable(stratListStruct)


    /**
     * Method to close
     *
     */
    public void close() {
        sColumn = null;
        iColLength = null;
        oData = null;
        pTable = null;
        st = null;
    }


    /**
     * Method to reset column widths
     *
     */
    private void resetColumnWidths() {
        for ( int i=0; i<iColumns; i++ )    pTable.resizeColumn(i, iColLength[i]);
        return;
    }

    /**
     * Method to set up table data
     *
     */
    private void populateList() {
        int i = 0;
        int row = 0;
        iChange = 0;
        // Starts with one blank placeholder row so the table always has data to show when there is
        // no list.
        iRows = 1;

        oData = new String[1][iColumns];
        for ( i=0; i<iColumns; i++ ) oData[0][i] = new String("");

        if (st!=null) {
            if (st.iCount>0) {
                iChange = 1;
                oData = new Object[st.iCount][iColumns];
                row = 0;
            } // End if (st.iCount>0)

            // st is replaced by the sorted list before rows are written, so table row i matches
            // st.stItem[i] in getRowData.
            st = stratUtility.bubbleSort(st);

            for (i=0; i<st.iCount; i++) {

                oData[row][0]  = new Double(st.stItem[i].depthStart);
                oData[row][1]  = new Double(st.stItem[i].depthEnd);
                oData[row][2]  = new String(st.stItem[i].sName);
                // iLevel is used as an index into stratStruct.LEVEL and must be within that array.
                oData[row][3]  = new String(stratStruct.LEVEL[st.stItem[i].iLevel]);
                oData[row][4]  = new String(st.stItem[i].sEon);
                oData[row][5]  = new String(st.stItem[i].sEra);
                oData[row][6]  = new String(st.stItem[i].system);
                oData[row][7]  = new String(st.stItem[i].series);
                oData[row][8]  = new String(st.stItem[i].subSystem);
                oData[row][9] = new String(st.stItem[i].subSeries);
                oData[row][10] = new String(st.stItem[i].stage);
                oData[row][11] = new String(st.stItem[i].sGroup);
                oData[row][12] = new String(st.stItem[i].subGroup);
                oData[row][13] = new String(st.stItem[i].sFormation);
                row++;

            } // End of for (i=0; i<st.iCount; i++)

            iRows = row;

        } // End of if (st!=null)

        return;

    } // End of populateList()


    /**
     * Method to update table data
     *
     */
    public void repopulateList(stratListStruct st) {
        this.st = st;
        populateList();
        // reload has to follow populateList, which rebuilds both oData and iRows.
        pTable.reload( iRows, oData );
        if (iChange == 0) iRows = 0;
        if ( iRows > 0 ) pTable.setSelectedRow(0);
        return;
    }


    /**
     * Method to return user selected row
     *
     * @return - Integer Index of selected row
     */
    public int getTotalRows()   {   return iRows;   }
    public int getRow()         {   return pTable.getSelectedRow();   }

    /**
     * The selected row is used directly as an index into st.stItem.
     */
    public stratStruct getRowData() {
        int i=0;
        i = pTable.getSelectedRow();
        return st.stItem[i];
    } // End of getRowData()

    public stratListStruct getAllData() {   return st;   }

    /**
     * Method to return scroll pane for table
     *
     * @return - JScrollPane for table
     */
    public JScrollPane getScrollPane() {    return pTable.getScrollPane();   }

} // End of stratListTable class definition
