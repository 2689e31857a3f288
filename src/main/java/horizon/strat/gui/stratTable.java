package horizon.strat.gui;

import gui.guiTable;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import javax.swing.JScrollPane;

/**
 * <p />
 * Class definition to create/utilize a table for multiple stratigraphic chart data files
 *
 */
public class stratTable {
    private int iRows = 0;
    private int iColumns = 13;
    private String[] sColumn = {"Source", "Top", "Base", "Name", "Rank",
                    "System", "Series", "SubSystem",
                    "SubSeries", "Stage",
                    "Group", "Subgroup", "Formation"};
    private int[] iColLength = {14, 6, 6, 24, 10, 14, 12, 14, 12, 14, 14, 14, 14};
    private Object[][] oData = null;
    private guiTable pTable = null;

    private stratListStruct st = null;

    private int iChange = 0;

    /**
     * Filter modes for iFilter; the same values select the mode in getSelected. _BY_SOURCE is the
     * default.
     */
    public static final int _ALL_DATA   = 0;
    public static final int _BY_SOURCE  = 1;
    public static final int _BY_TABLE   = 2;
    private int iFilter = _BY_SOURCE;
    private String source = "";
    private int iSources = 0;
    /**
     * iStatus[i] is i when item i of st is shown in the table and -1 otherwise; getSelected and
     * getRowData rely on it to map table rows back to list items.
     */
    private int[] iStatus = null;
    private String[] sources = null;

    /**
     * Default constructor
     *
     */
    public stratTable() {

        pTable = new guiTable( 0, iColumns, sColumn, 1 );
        resetColumnWidths();
        pTable.showHorScroll(true);

    } // End of stratTable()


    /**
     * Constructor when stratigraphic data list is given
     *
     */
    public stratTable(stratListStruct st) {
        this.st = st;
        // iStatus is sized to the list and stays null when the list is null or empty.
        if (st!=null) {
            if (st.iCount>0) {
                iStatus = new int[st.iCount];
                for (int i=0; i<st.iCount; i++) iStatus[i] = -1;
            } // End of if (st.iCount>0
        } // End of if (st!=null)

        // The first source name becomes the active filter; with no names, source keeps its earlier
        // value.
        sources = stratUtility.getSourceNames(st);
        if (sources!=null) {
            iSources = sources.length;
            if ( iSources>0 ) { // Use first source
                source = new String( sources[0] );
            }
        } // End of if (sources!=null)

        populateList();
        if ( iRows > 0 ) {
            pTable = new guiTable( 0, iRows, iColumns, sColumn, oData, 1 );
        }
        else {
            pTable = new guiTable( 0, iColumns, sColumn, 1 );
        }
        resetColumnWidths();
        pTable.showHorScroll(true);
        // iChange 0 means only the placeholder row was written, so no rows count.
        if (iChange == 0) iRows = 0;

    } // End of stratTable(stratListStruct)


    /**
     * Method to close
     *
     */
    public void close() {
        sColumn = null;
        iColLength = null;
        oData = null;
        st = null;
        iStatus = null;
        sources = null;
        if ( pTable!=null ) pTable.close();
        pTable = null;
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
        int iCount = 0;
        int iIndex = 0;
        iChange = 0;
        iRows = 1;

        oData = new String[1][iColumns];
        for ( i=0; i<iColumns; i++ ) oData[0][i] = new String("");

        if (st!=null) {
            // st is replaced by the sorted list first, so iStatus indexes and table rows both
            // follow sorted order.
            st = stratUtility.bubbleSort(st);
            if (st.iCount>0) {
                // The first pass only counts matching items, so oData can be sized exactly.
                if ( iFilter==_BY_SOURCE ) { // Only include current source data
                    for (i=0; i<st.iCount; i++) {
                        if ( source.equals( st.stItem[i].source )==true ) {
                            row++;
                        } // End if ( source.equals( st.stItem[i].source ) )
                    } // End for (i=0; i<st.iCount; i++)
                    iCount = row;
                } // End of if ( iFilter==_BY_SOURCE )
                else {
                    iCount = st.iCount;
                }
                // When nothing matches, oData stays the single blank row and iChange stays 0.
                if (iCount>0) {
                    iChange = 1;
                    oData = new Object[iCount][iColumns];
                    row = 0;
                } // End if (iCount>0)

            } // End if (st.iCount>0)

            if (iChange>0) {
                for (i=0; i<st.iCount; i++) {
                    iIndex = 0;
                    if ( iFilter==_BY_SOURCE ) { // Only include current source data
                        if ( source.equals( st.stItem[i].source )==true ) {
                            iIndex = 1;
                        } // End if ( source.equals( st.stItem[i].source ) )
                    } // End of if ( iFilter==_BY_SOURCE )
                    else {
                        iIndex = 1;
                    }
                    // row<iCount keeps writes inside oData.
                    if ( iIndex==1 && (row<iCount) ) {
                        // Marks item i as shown; its table row is its position among the marked
                        // items.
                        iStatus[i] = i;
                        oData[row][0] = new String(st.stItem[i].source);
                        oData[row][1] = new Double(st.stItem[i].depthStart);
                        oData[row][2] = new Double(st.stItem[i].depthEnd);
                        oData[row][3] = new String(st.stItem[i].sName);
                        // iRank is used as an index into stratStruct.RANK and must be within that
                        // array.
                        oData[row][4] = new String(stratStruct.RANK[st.stItem[i].iRank]);
                        oData[row][5] = new String(st.stItem[i].system);
                        oData[row][6] = new String(st.stItem[i].series);
                        oData[row][7] = new String(st.stItem[i].subSystem);
                        oData[row][8] = new String(st.stItem[i].subSeries);
                        oData[row][9] = new String(st.stItem[i].stage);
                        oData[row][10] = new String(st.stItem[i].sGroup);
                        oData[row][11] = new String(st.stItem[i].subGroup);
                        oData[row][12] = new String(st.stItem[i].sFormation);
                        row++;
                    } // End of if ( iIndex==1 && (row<iCount) )

                } // End of for (i=0; i<st.iCount; i++)

                iRows = row;

            } // End of if (iChange>0)

        } // End of if (st!=null)

        return;

    } // End of populateList()


    /**
     * Method to update table data
     *
     */
    public void repopulateList(stratListStruct st) {
        this.st = st;
        // iStatus is rebuilt for the new list so marks from the old list do not carry over.
        if (iStatus!=null) iStatus = null;
        if (st!=null) {
            if (st.iCount>0) {
                iStatus = new int[st.iCount];
                for (int i=0; i<st.iCount; i++) iStatus[i] = -1;
            } // End of if (st.iCount>0
        } // End of if (st!=null)

        // The source names and the active source are taken again from the new list.
        if (sources!=null) {
            iSources = 0;
            sources = null;
        }
        sources = stratUtility.getSourceNames(st);
        if (sources!=null) {
            iSources = sources.length;
            if ( iSources>0 ) { // Use first source
                source = new String( sources[0] );
            }
        } // End of if (sources!=null)

        populateList();
        pTable.reload( iRows, oData );
        if (iChange == 0) iRows = 0;

        return;

    } // End of repopulateList()


    /**
     * Method to set filter on stratigraphic data source
     *
     */
    public void setFilter(int iFilter) {
        // The new filter takes effect at the next populateList, run by setSource or
        // repopulateList.
        this.iFilter = iFilter;
    }


    /**
     * Method to set source by which to view stratigraphic data
     *
     */
    public void setSource(String source) {
        int i = 0;
        this.source = source;
        // Requires a loaded, non-empty list, since both st and iStatus are read here. All marks
        // are cleared before the rows are rebuilt.
        for (i=0; i<st.iCount; i++) iStatus[i] = -1;
        populateList();
        pTable.reload( iRows, oData );
    } // End of setSource(String)

    /**
     * Method to clear table
     *
     */
    public void clear() {
        pTable.clear();
    }


    /**
     * Method to return user selected row
     *
     * @return - Integer Index of selected row
     */
    public int getTotalRows()   {   return iRows;   }
    public int getRow()         {   return pTable.getSelectedRow();   }

    public stratStruct getRowData() {
        int i=0;
        i = pTable.getSelectedRow();
        // The table row is mapped back to its list item through iStatus, as getSelected does;
        // with no row selected nothing matches and null is returned.
        for (int i2=0, iT=0; i2<st.iCount; i2++) {
            if ((iStatus[i2]>-1) && (iT++==i)) return st.stItem[i2];
        }
        return null;
    } // End of getRowData()

    public stratListStruct getAllData() {   return st;   }


    /**
     * Method to return selected data from table
     *
     * @param iType - Integer option for selected data
     *      0 - (default) entire list
     *      1 - filtered list
     *      2 - selected from table
     * @return st - stratListStruct object
     */
    public stratListStruct getSelected(int iType) {
        // Returns copies of items, or null when st is null, nothing matches the source, or no row
        // is selected. The iType values are the _ALL_DATA, _BY_SOURCE and _BY_TABLE constants.
        int iSel = 0;
        stratListStruct selected = null;

        if (st!=null) {
            switch (iType) {
                case _ALL_DATA:
                    selected = stratUtility.copyList(st);
                    break;
                case _BY_SOURCE:
                    // Counts matches first so the result array has exactly one slot per matching
                    // item.
                    for (int i1=0; i1<st.iCount; i1++) {
                        if ( source.equals( st.stItem[i1].source )==true ) iSel++;
                    }
                    if (iSel>0) {
                        selected = new stratListStruct();
                        selected.stItem = new stratStruct[iSel];
                        iSel = 0;
                        for (int i1=0; i1<st.iCount; i1++) {
                            if ( source.equals( st.stItem[i1].source )==true ) {
                                selected.stItem[iSel] = stratUtility.copy( st.stItem[i1] );
                                iSel++;
                            }
                        }
                        selected.iCount = iSel;
                    }
                    break;
                case _BY_TABLE:
                    // Only non-negative row indexes count toward the result size.
                    int[] index = pTable.getSelectedRows();
                    if (index!=null) {
                        for (int i1=0; i1<index.length; i1++) {
                            if ( index[i1]>-1 ) iSel++;
                        } // End of for (int i1=0; i1<index.length; i1++)
                    } // End of if (index!=null)

                    if (iSel>0) {
                        selected = new stratListStruct();
                        selected.stItem = new stratStruct[iSel];
                        int i1 = 0;
                        int iT = 0;
                        // iT counts shown items in list order, so it equals item i2's table row.
                        // For example, with iStatus {-1,1,-1,3} and row 1 selected, item 3 is
                        // copied.
                        for (int i2=0; i2<st.iCount; i2++) {
                            if (iStatus[i2]>-1) {
                                for (int i3=0; i3<index.length; i3++) { // There are often fewer selected than allocated
                                    if (iT==index[i3]) {
                                        selected.stItem[i1] = stratUtility.copy( st.stItem[i2] );
                                        i1++;
                                    }
                                } // End of for (int i3=0; i3<index.length; i3++)
                                iT++;
                            } // End of if (iStatus[i2]>-1)
                        } // End of for (int i2=0; i2<st.iCount; i2++)

                        // iCount is the number of items copied, which can be less than the array
                        // length when a selected index matches no shown row.
                        selected.iCount = i1;

                    }
                    break;
                default:
                    break;
            } // End of switch (iType)
        } // End of if (st!=null)

        return selected;

    } // End of getSelected()


    /**
     * Method to return scroll pane for table
     *
     * @return - JScrollPane for table
     */
    public JScrollPane getScrollPane() {    return pTable.getScrollPane();   }

} // End of stratTable class definition
