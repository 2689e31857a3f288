package las3.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import las3.las3Constants;
import las3.las3Parse;

/**
 * Reads a LAS 3.0 or LAS 2.0 file, local or from a URL, line by line: every line (getLine, for
 * las3Parse), or the data rows of one section (ReadFile, then getNextLine). It only moves
 * forward; open it again to read the file again.
 */
public class las3ReadFile
{
  /**
   * With a file name, it is appended to the base with one "/" between: "data" and "a.las" give
   * "data/a.las". Without one, sDirectory is the whole URL.
   */
  public static final int URL_FILE   = 0;  // Open: the file is read from a URL
  public static final int LOCAL_FILE = 1;  // Open: the file is a local file

  private BufferedReader pReader = null;
  private String         sError  = "";

  public las3ReadFile() { }

  /**
   * Opens the file sFilename of the directory (or URL base) sDirectory.
   *   iMode  URL_FILE (0) or LOCAL_FILE (1)
   */
  public void Open(int iMode, String sDirectory, String sFilename)
  {
    sError = "";
    try
    {
      InputStream in = null;
      if (iMode == URL_FILE)
      {
        String sURL = sDirectory;
        if (sFilename != null && sFilename.length() > 0)
        {
          if (sURL.length() > 0 && !sURL.endsWith("/")) sURL = sURL + "/";
          sURL = sURL + sFilename;
        }
        in = new URL(sURL).openStream();
      }
      else
      {
        // With no directory, sFilename is used as given.
        File f = (sDirectory == null || sDirectory.length() == 0) ? new File(sFilename)
                                                                   : new File(sDirectory, sFilename);
        in = new FileInputStream(f);
      }
      // ISO-8859-1 maps every byte to one character, so no byte of the file fails to decode.
      pReader = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
    }
    catch (Exception e)
    {
      // A failed Open leaves no reader, so getLine returns null at once and the file reads as
      // empty.
      pReader = null;
      sError  = "Can not open " + sFilename + ": " + e.getMessage();
      System.err.println("las3ReadFile.Open: " + sError);
    }
  }

  /** The error of the last Open, or "". */
  public String GetError() { return (sError); }

  /** The next line of the file, or null at the end (or when the file is not open). */
  public String getLine()
  {
    String sLine = null;
    try
    {
      if (pReader != null) sLine = pReader.readLine();
    }
    catch (Exception e)
    {
      // A read error ends the file: null is returned as at the end.
      System.err.println("las3ReadFile.getLine: " + e.getMessage());
    }
    return (sLine);
  }

  /**
   * Moves to the data rows of section iSection (las3Constants._LOG = 2 reads ~Log_Data or the
   * LAS 2.0 ~A section; the first such section of the file). Returns 1 when data rows follow,
   * -1 when the section is not there.
   *   iFormat  0 = ASCII, the only format of a LAS file's data
   *   dLimit   not used by ASCII data
   */
  public int ReadFile(int iSection, int iFormat, double dLimit)
  {
    String sLine = null;

    // Every line up to and including the matching ~ line is consumed, so getNextLine starts at the
    // first data row.
    while ((sLine = getLine()) != null)
    {
      String sTrim = sLine.trim();
      if (sTrim.startsWith("~"))
      {
        int[] iSect = las3Parse.getSection(sTrim);
        if (iSect[0] == iSection && iSect[1] == las3Constants._DATA)
          return (1);
      }
    }
    return (-1);
  }

  /**
   * The next data row split into iColumns cells (missing cells are ""), or null at the end of
   * the section's data.
   *   sDelimiter         the delimiter of the cells (" ", "," or "\t")
   *   sLineEndDelimiter  a delimiter that may end each line, removed first
   */
  public String[] getNextLine(String sDelimiter, String sLineEndDelimiter,
                              double dLimit, int iColumns)
  {
    String sLine = null;

    while ((sLine = getLine()) != null)
    {
      String sTrim = sLine.trim();
      // The next section's ~ line is consumed here, so a later ReadFile cannot match that section.
      if (sTrim.startsWith("~"))
        return (null);
      if (sTrim.length() == 0 || sTrim.startsWith("#"))
        continue;

      // A blank end delimiter is ignored; one trailing copy is removed: "1 2," with "," gives "1
      // 2".
      if (sLineEndDelimiter != null && sLineEndDelimiter.trim().length() > 0 &&
          sTrim.endsWith(sLineEndDelimiter))
        sTrim = sTrim.substring(0, sTrim.length() - sLineEndDelimiter.length());

      String[] sCells = las3Parse.splitDataLine(sTrim, sDelimiter);
      // Always iColumns cells: extra cells are dropped and short rows are padded with "".
      String[] sRow   = new String[iColumns];
      for (int i = 0; i < iColumns; i++)
        sRow[i] = (sCells != null && i < sCells.length) ? sCells[i] : "";
      return (sRow);
    }
    return (null);
  }

  public void Close()
  {
    try
    {
      if (pReader != null) pReader.close();
    }
    catch (Exception e) { }
    pReader = null;
  }

  public void delete()
  {
    Close();
    sError = null;
  }
}
