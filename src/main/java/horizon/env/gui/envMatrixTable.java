package horizon.env.gui;

import gui.guiTable;
import horizon.env.envMatrixStruct;

import javax.swing.JScrollPane;

/**
 * The table of one page of the depositional environment matrix: the rows of
 * envMatrixStruct.ENV of one model (Continental, Transitional or Marine).
 */
public class envMatrixTable
{
  private int      iColumns     = 4;
  private String   sColumn[]    = { "Type", "Group", "Subgroup", "Environment" };
  private int      iColLength[] = { 12, 16, 20, 14 };
  private int      iPanel       = -1;   // page shown, index of envDataEntryPanel.TYPE
  private int      iIndex[]     = null; // row of ENV for each table row
  private guiTable pTable       = null;

  public envMatrixTable()
  {
    pTable = new guiTable(0, iColumns, sColumn);
    for (int i = 0; i < iColumns; i++) pTable.resizeColumn(i, iColLength[i]);
    pTable.showHorScroll(true);
  }

  /**
   * Shows the rows of one model. The selection is kept when the page is the
   * one already shown.
   * @param iPanel 0 Continental, 1 Transitional, 2 Marine
   */
  public void setData(int iPanel)
  {
    // A repeat of the shown page returns before reload, which keeps the current selection. The
    // first call always loads, because iPanel starts at -1.
    if (iPanel == this.iPanel) return;
    this.iPanel = iPanel;

    String sModel = envDataEntryPanel.TYPE[iPanel];
    int    iRows  = 0;

    // The first pass counts the model's rows to size oData and iIndex, and the second pass fills
    // them.
    for (int i = 0; i < envMatrixStruct.ENV.length; i++)
      if (envMatrixStruct.ENV[i][0].equals(sModel)) iRows++;

    Object oData[][] = new Object[iRows][iColumns];
    iIndex = new int[iRows];
    iRows  = 0;
    for (int i = 0; i < envMatrixStruct.ENV.length; i++)
    {
      if (envMatrixStruct.ENV[i][0].equals(sModel))
      {
        for (int j = 0; j < iColumns; j++)
          oData[iRows][j] = new String(envMatrixStruct.ENV[i][j + 1]);
        // Records the ENV row so getRow can map a filtered table row back to the matrix.
        iIndex[iRows] = i;
        iRows++;
      }
    }

    pTable.reload(iRows, oData);
  }

  /** @return the row of envMatrixStruct.ENV that is selected, -1 when none */
  public int getRow()
  {
    int iRow = pTable.getSelectedRow();
    // A row outside the mapped rows, or any row before a page is loaded, reads as no selection.
    if ((iIndex == null) || (iRow < 0) || (iRow >= iIndex.length)) return (-1);
    return (iIndex[iRow]);
  }

  public JScrollPane getScrollPane() { return (pTable.getScrollPane()); }
}
