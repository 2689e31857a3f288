package horizon.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;

import cmn.cmnString;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;
import las3.las3Parse;

/**
 * Reads a comma-delimited formation tops file into a stratListStruct. Rows
 * and columns count from 1; the first two lines are usually the header and
 * the units. The 16 columns of getData are, in order: top depth, base depth,
 * rank (a word of stratStruct.RANK), name, alternate name, era, system,
 * subsystem, series, subseries, stage, group, subgroup, formation, start age
 * and end age (Ma); column number 0 means the file has no such column.
 */
public class topsCSVFile
{
  public static final int URL_FILE   = 0; // File on a server
  public static final int LOCAL_FILE = 1; // File on this computer

  private BufferedReader  pRead  = null;
  private String          sFilename = "";
  private String          sLine1 = "";
  private String          sLine2 = "";
  private stratListStruct stList = null;
  private String          sError = "";

  public topsCSVFile() { }

  /**
   * Opens the file.
   * @param iMethod    LOCAL_FILE or URL_FILE
   * @param sDirectory the folder (or the address before the file name)
   * @param sFilename  the file name
   */
  public void Open(int iMethod, String sDirectory, String sFilename)
  {
    // Kept for the source field of every top read.
    this.sFilename = (sFilename == null) ? "" : sFilename;
    try
    {
      if (iMethod == URL_FILE)
      {
        String sDir = (sDirectory == null) ? "" : sDirectory;
        // Adds a missing separator, so "data" and "tops.csv" give "data/tops.csv"; an empty
        // directory leaves the name alone.
        if ((sDir.length() > 0) && !sDir.endsWith("/")) sDir = sDir + "/";
        pRead = new BufferedReader(new InputStreamReader(new URL(sDir + sFilename).openStream()));
      }
      else
      {
        // A null directory makes File use the file name on its own.
        pRead = new BufferedReader(new FileReader(new File(sDirectory, sFilename)));
      }
    }
    catch (Exception e)
    {
      sError = "topsCSVFile.Open() " + e;
      System.err.println(sError);
      // After a failure the reader stays null, so get2Rows and getData read nothing and getTops
      // returns null.
      pRead = null;
    }
  }

  /** Reads the first two lines of the file (the header and the units). */
  public void get2Rows()
  {
    sLine1 = "";
    sLine2 = "";
    try
    {
      if (pRead != null)
      {
        // These lines are consumed, so a later getData counts its rows from the third line of the
        // file.
        String s = pRead.readLine();
        if (s != null) sLine1 = s;
        s = pRead.readLine();
        if (s != null) sLine2 = s;
      }
    }
    catch (Exception e)
    {
      sError = "topsCSVFile.get2Rows() " + e;
      System.err.println(sError);
    }
  }

  /** Closes the file. */
  public void Close()
  {
    try
    {
      if (pRead != null) pRead.close();
    }
    catch (Exception e)
    {
      System.err.println("topsCSVFile.Close() " + e);
    }
    // The reader is dropped even when close fails, so Close may be called again safely from
    // delete.
    pRead = null;
  }

  /** @return the first line of the file, "" when there is none */
  public String getLine1() { return (sLine1); }

  /** @return the second line of the file, "" when there is none */
  public String getLine2() { return (sLine2); }

  /**
   * Reads the tops from row iStartRow on. A row whose top depth is not a
   * number is skipped.
   * @param iStartRow the first data row, counted from 1
   * @param iColumn   the 16 column numbers (from 1, 0 = none)
   */
  public void getData(int iStartRow, int[] iColumn)
  {
    String sLine = null;
    int    iRow  = 0;

    stList = null;
    try
    {
      // iRow counts lines from the reader's current position: after get2Rows, iStartRow 1 is the
      // file's third line.
      while ((pRead != null) && ((sLine = pRead.readLine()) != null))
      {
        iRow++;
        if (iRow < iStartRow) continue;

        // Tabs become spaces before the split on commas; getCell trims each cell.
        String sCell[] = las3Parse.splitDataLine(sLine.replace('\t', ' '), ",");
        String sTop    = getCell(sCell, iColumn, 0);

        // A row without a numeric top, such as a repeated header or a blank line, is skipped
        // without ending the read.
        if (!cmnString.isNumeric(sTop)) continue;

        stratStruct st = new stratStruct();
        // Each top gets a generated key rather than one from the file.
        st.sKEY       = cmnString.UniqueName();
        st.source     = new String(sFilename);
        st.depthStart = cmnString.stringToDouble(sTop);
        st.depthEnd   = cmnString.stringToDouble(getCell(sCell, iColumn, 1));
        st.iRank      = stratUtility.getRank(getCell(sCell, iColumn, 2));
        st.sName      = getCell(sCell, iColumn, 3);
        st.sAltName   = getCell(sCell, iColumn, 4);
        st.sEra       = getCell(sCell, iColumn, 5);
        st.system     = getCell(sCell, iColumn, 6);
        st.subSystem  = getCell(sCell, iColumn, 7);
        st.series     = getCell(sCell, iColumn, 8);
        st.subSeries  = getCell(sCell, iColumn, 9);
        st.stage      = getCell(sCell, iColumn, 10);
        st.sGroup     = getCell(sCell, iColumn, 11);
        st.subGroup   = getCell(sCell, iColumn, 12);
        st.sFormation = getCell(sCell, iColumn, 13);
        st.dAgeStart  = cmnString.stringToDouble(getCell(sCell, iColumn, 14));
        st.dAgeEnd    = cmnString.stringToDouble(getCell(sCell, iColumn, 15));

        stList = stratUtility.add(st, stList);
      }
    }
    catch (Exception e)
    {
      // An error ends the loop, but the tops read before it stay in stList.
      sError = "topsCSVFile.getData() " + e;
      System.err.println(sError);
    }
  }

  /** @return the tops read by getData, or null when none was read */
  public stratListStruct getTops() { return (stList); }

  /** Releases the file and the data. */
  public void delete()
  {
    Close();
    sLine1 = null;
    sLine2 = null;
    stList = null;
  }

  /* The trimmed cell of field iField, "" when it has no column or the row is short. */
  private String getCell(String sCell[], int iColumn[], int iField)
  {
    if ((sCell == null) || (iColumn == null) || (iField >= iColumn.length)) return ("");
    // Column numbers count from 1, so 0 maps to -1 and yields "". A column past the end of a short
    // row also yields "".
    int iCol = iColumn[iField] - 1;
    if ((iCol < 0) || (iCol >= sCell.length)) return ("");
    return (sCell[iCol].trim());
  }
}
