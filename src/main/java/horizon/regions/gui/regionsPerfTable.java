/*
 * Adapts a regionsListStruct to a three-column guiTable of start depth, end depth and shots. The
 * list is passed through regionsUtility.bubbleSort and copied row by row into oData by
 * populateList, so table row i matches st.stItem[i], which getRowData relies on. A null or empty
 * list shows one blank row, but iRows is then reset to 0 so that getTotalRows reports no data.
 */
package horizon.regions.gui;

import gui.guiTable;

import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;
import horizon.regions.regionsUtility;

import javax.swing.JScrollPane;

public class regionsPerfTable
{
    private int iRows                       =    0;
    private int iColumns                    =    3;
    private String sColumn[]                =    {   "Start",
                                                    "End",
                                                    "Shots"};
    private Object oData[][]                =    null;

    private guiTable pTable                 =    null;

    private regionsListStruct st            =    null;
    /**
     * Set to 1 by populateList only when at least one real item is copied; 0 means oData holds the
     * blank placeholder row.
     */
    private int iChange                     =    0;

    public regionsPerfTable()
    {
        pTable = new guiTable(0, iColumns, sColumn);
    }

    public regionsPerfTable(regionsListStruct st)
    {
        this.st = regionsUtility.bubbleSort(st);
        populateList();

        if(iRows > 0)
            pTable = new guiTable(   0, iRows, iColumns, sColumn, oData);

        else
            pTable = new guiTable(   0, iColumns, sColumn);

        // Hides the placeholder from getTotalRows: an empty list leaves iRows at 1 after
        // populateList, and this resets it to 0, so no row gets selected.
        if(iChange == 0) iRows = 0;
        if(iRows > 0) pTable.setSelectedRow(0);
    }

    public void close()
    {
        sColumn = null;
        oData = null;

        if(pTable != null) pTable.close();
        pTable = null;

        st = null;
    }

    private void populateList()
    {
        int x = 0;
        this.iRows = 0;
        iChange = 0;

        if(st != null)
        {
            if(st.iCount > 0)
            {
                oData = new Object[st.iCount][this.iColumns];

                for(int i = 0;i < st.iCount;i++)
                {
                    iChange = 1;
                    oData[x][0] = new Double(st.stItem[i].depth_top);
                    oData[x][1] = new Double(st.stItem[i].depth_base);
                    oData[x][2] = new Integer(st.stItem[i].shots);

                    x++;
                }

                this.iRows = x;
            }
        }

        // With no items, one row of empty strings is supplied so the table still has a row to
        // display.
        if(this.iRows == 0)
        {
            this.iRows = 1;
            oData = new String[1][this.iColumns];

            for(int i = 0;i < this.iColumns;i++)
                this.oData[0][i] = new String("");
        }
    }

    /**
     * Sorts and rebuilds the rows from a new list, which may be null, and reloads the existing
     * table with them; the frame calls this after every list change.
     */
    public void setData(regionsListStruct st)
    {
        this.st = regionsUtility.bubbleSort(st);
        populateList();
        pTable.reload(iRows, oData);

        if(iChange == 0) iRows = 0;
        if(iRows > 0) pTable.setSelectedRow(0);
    }

    public int getTotalRows()
    {
        return iRows;
    }

    public int getRow()
    {
        return pTable.getSelectedRow();
    }

    public regionsStruct getRowData()
    {
        regionsStruct screen = null;

        // NO ROW DATA WHEN THE LIST IS EMPTY OR NOTHING IS SELECTED
        int iRow = pTable.getSelectedRow();
        // The bound is st.iCount rather than iRows, so the blank placeholder row never yields
        // data; the result is regionsUtility.copy of the selected item.
        if((st != null) && (iRow > -1) && (iRow < st.iCount))
            screen = regionsUtility.copy(st.stItem[iRow]);

        return screen;
    }

    public regionsListStruct getData()
    {
        return st;
    }

    public JScrollPane getScrollPane()
    {
        return pTable.getScrollPane();
    }
}
