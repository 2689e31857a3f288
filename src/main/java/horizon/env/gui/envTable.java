package horizon.env.gui;

import gui.guiTable;
import horizon.env.envListStruct;
import horizon.env.envStruct;
import horizon.env.envUtility;

import javax.swing.JScrollPane;

/**
 * The table of the depositional environment intervals of a well, sorted by
 * depth, one row per interval.
 */
public class envTable
{
  private int        iRows      = 0;  // rows of data, 0 while the placeholder row is shown
  private int        iColumns   = 6;
  private String     sColumn[]  = { "Top", "Base", "Environment", "Model", "Type", "Group" };
  private int        iColLength[] = { 7, 7, 18, 10, 10, 14 };
  private Object     oData[][]  = null;
  private guiTable   pTable     = null;
  private envListStruct st      = null;

  public envTable()
  {
    // Runs before pTable exists; st is still null here, so this only clears the rows.
    populateList();
    pTable = new guiTable(0, iColumns, sColumn);
    for (int i = 0; i < iColumns; i++) pTable.resizeColumn(i, iColLength[i]);
    pTable.showHorScroll(true);
  }

  /* Builds the rows from the sorted list; no rows for a null or empty list. */
  private void populateList()
  {
    iRows = 0;
    oData = null;
    // Sorts st in place, so the caller's list is reordered too. Row i of the table is then
    // stItem[i], which getRowData relies on.
    st    = envUtility.bubbleSort(st);
    if ((st != null) && (st.iCount > 0))
    {
      oData = new Object[st.iCount][iColumns];
      for (int i = 0; i < st.iCount; i++)
      {
        oData[i][0] = Double.valueOf(st.stItem[i].depthStart);
        oData[i][1] = Double.valueOf(st.stItem[i].depthEnd);
        oData[i][2] = new String(st.stItem[i].sDepEnv);
        oData[i][3] = new String(st.stItem[i].sType);
        oData[i][4] = new String(st.stItem[i].sGroup);
        oData[i][5] = new String(st.stItem[i].sGroup2);
      }
      iRows = st.iCount;
    }
  }

  /**
   * Shows a list and selects its first row.
   * @param st the list, may be null
   */
  public void setData(envListStruct st)
  {
    this.st = st;
    populateList();
    pTable.reload(iRows, oData);
    // A null or empty list loads no rows and selects nothing.
    if (iRows > 0) pTable.setSelectedRow(0);
  }

  /** @return the number of intervals shown */
  public int getTotalRows() { return (iRows); }

  /** @return the selected interval (the list's own record), or null */
  public envStruct getRowData()
  {
    int iRow = pTable.getSelectedRow();
    // iRow is checked against iRows, so it only indexes a row that populateList built.
    if ((st == null) || (iRow < 0) || (iRow >= iRows)) return (null);
    return (st.stItem[iRow]);
  }

  public JScrollPane getScrollPane() { return (pTable.getScrollPane()); }
}
