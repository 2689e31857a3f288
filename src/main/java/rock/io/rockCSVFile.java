package rock.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import cmn.cmnString;

import las3.las3Parse;

import rock.rockDataListStruct;
import rock.rockDataStruct;
import rock.rockStandardTools;

/**
 * Reads a comma-delimited core data file: Open names the file (a local file or a URL), get2Rows
 * keeps the first two lines (the column names and, mostly, the units), getData reads the rows from
 * a start row into a rockDataListStruct through a column map, Close ends the reading.
 */
public class rockCSVFile
{
  public static final int URL_FILE   = 0; // File on a server
  public static final int LOCAL_FILE = 1; // File on this computer

  private BufferedReader     pRead    = null;
  private String             sSource  = "";
  private String             sLine1   = "";
  private String             sLine2   = "";
  private rockDataListStruct stList   = null;

  public rockCSVFile() { }

  /**
   * Opens sDirectory/sFilename, a local file for iMode = LOCAL_FILE, a URL for URL_FILE. A file that
   * cannot be opened is reported on the console and reads as empty.
   */
  public void Open(int iMode, String sDirectory, String sFilename)
  {
    // Closing first means a second Open never leaves the earlier reader open. If this Open then
    // fails, pRead stays null and every later read returns null.
    Close();

    try
    {
      if (iMode == URL_FILE)
      {
        // A URL is joined with "/" on any platform; a local path goes through File, which adds the
        // platform's own separator.
        sSource = sDirectory + "/" + sFilename;
        pRead   = new BufferedReader(
                    new InputStreamReader(new URL(sSource).openStream()));
      }
      else
      {
        File pFile = new File(sDirectory, sFilename);
        sSource = pFile.getPath();
        pRead   = new BufferedReader(new FileReader(pFile));
      }
    }
    catch (IOException e)
    {
      System.err.println("rockCSVFile.Open() " + e);
      // With pRead null, get2Rows gives two "" lines and getData returns without building a list,
      // so getRock stays null.
      pRead = null;
    }
  }

  /** Keeps the first two lines of the open file; a missing line reads as "". */
  public void get2Rows()
  {
    sLine1 = readLine();
    sLine2 = readLine();
    if (sLine1 == null) sLine1 = "";
    if (sLine2 == null) sLine2 = "";
  }

  public String getLine1() { return (sLine1); }
  public String getLine2() { return (sLine2); }

  /**
   * Reads the open file from row iStartRow (1-based) to its end, one rockDataStruct per line that
   * is not blank. iColumn holds, per ROCK_TOOLS row, the 1-based file column that feeds it (0 = none).
   * A number cell that is not numeric, or missing, stays rockDataStruct.dNULL. The list's depth range
   * is the range of the starting and ending depths read.
   */
  public void getData(int iStartRow, int iColumn[])
  {
    int      iRow    = 0;
    int      iCol    = 0;
    int      iCount  = 0;
    String   sLine   = null;
    String   sCell[] = null;
    rockDataStruct st      = null;
    rockDataStruct stRow[] = new rockDataStruct[10];

    if (pRead == null) return;

    // Reading continues from the reader's current position. After get2Rows, row 1 here is the
    // third line of the file.
    while ((sLine = readLine()) != null)
    {
      iRow++;
      // Lines before iStartRow are counted as rows even when blank. From iStartRow on, a blank
      // line is skipped and makes no rockDataStruct.
      if ((iRow < iStartRow) || (sLine.trim().length() == 0)) continue;

      // Tabs become spaces before the line is split on commas.
      sCell = las3Parse.splitDataLine(sLine.replace('\t', ' '), ",");
      st    = new rockDataStruct();
      st.sKEY = cmnString.UniqueName();

      // Map entries past TOTAL are ignored. A map shorter than TOTAL leaves the later tools at
      // their defaults.
      for (int j = 0; j < iColumn.length && j < rockStandardTools.TOTAL; j++)
      {
        // A 0 in the map becomes -1 and is skipped. So is a column past the end of this line, so a
        // short line leaves those fields at dNULL or "".
        iCol = iColumn[j] - 1;
        if ((iCol < 0) || (iCol >= sCell.length)) continue;

        // A text cell is trimmed and kept even when it is empty. A number cell that is not numeric
        // leaves dNULL in place.
        if (rockStandardTools.ROCK_TOOLS[j][3].equals("S"))
          st.setText(j, sCell[iCol].trim());
        else if (cmnString.isNumeric(sCell[iCol]))
          st.setData(j, cmnString.stringToDouble(sCell[iCol]));
      }

      // The array doubles when it is full (10, 20, 40 ...), so each row costs a constant number of
      // copies on average.
      if (iCount == stRow.length)
      {
        rockDataStruct stMore[] = new rockDataStruct[2 * iCount];
        System.arraycopy(stRow, 0, stMore, 0, iCount);
        stRow = stMore;
      }
      stRow[iCount++] = st;
    }

    // A new list is built on every call that gets past the null check. A file with no data rows
    // still gives a list, with iCount 0 and depths left at 0.0.
    stList = new rockDataListStruct();
    stList.source = sSource;
    stList.iCount = iCount;
    stList.stItem = new rockDataStruct[iCount];
    System.arraycopy(stRow, 0, stList.stItem, 0, iCount);

    // Tops and bases both count, and dNULL is skipped. For example, rows 1000-1002 and 998 with no
    // base give 998..1002. bFirst lets the first real depth replace the 0.0 defaults.
    boolean bFirst = true;
    for (int i = 0; i < iCount; i++)
    {
      double dDepth[] = { stList.stItem[i].depthStart, stList.stItem[i].depthEnd };
      for (int k = 0; k < 2; k++)
      {
        if (dDepth[k] == rockDataStruct.dNULL) continue;
        if (bFirst || (dDepth[k] < stList.depthStart)) stList.depthStart = dDepth[k];
        if (bFirst || (dDepth[k] > stList.depthEnd))   stList.depthEnd   = dDepth[k];
        bFirst = false;
      }
    }
  }

  /** The rows read by getData, or null before getData or when the file could not be opened. */
  public rockDataListStruct getRock() { return (stList); }

  private String readLine()
  {
    String sLine = null;

    try
    {
      if (pRead != null) sLine = pRead.readLine();
    }
    catch (IOException e)
    {
      System.err.println("rockCSVFile.readLine() " + e);
    }

    return (sLine);
  }

  public void Close()
  {
    try
    {
      if (pRead != null) pRead.close();
    }
    catch (IOException e)
    {
      System.err.println("rockCSVFile.Close() " + e);
    }
    pRead = null;
  }

  /** Drops the lines and the reference to the rows read; the rows themselves are the caller's. */
  public void delete()
  {
    Close();
    sSource = null;
    sLine1  = null;
    sLine2  = null;
    stList  = null;
  }
}
