package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes a text file: Open names the folder and file, Write adds text, Close ends the file. */

public class utilFileIO
{
  public static final int URL_FILE   = 0; // File on a server
  public static final int LOCAL_FILE = 1; // File on this computer

  public static final int READ  = 0;
  public static final int WRITE = 1;

  private BufferedWriter pWrite = null;

  public utilFileIO() { }

  /**
   * Opens a local file for writing (iFileID = LOCAL_FILE, iAction = WRITE).
   * An existing file is replaced.
   */
  public void Open(int iFileID, int iAction, String sDirectory, String sFilename)
  {
    try
    {
      // Only a local write is handled. Any other pair leaves pWrite null, so Write and Close then
      // do nothing.
      if ((iFileID == LOCAL_FILE) && (iAction == WRITE))
      {
        File pFile = new File(sDirectory, sFilename);
        pWrite = new BufferedWriter(new FileWriter(pFile));
      }
    }
    catch (IOException e)
    {
      System.out.println("utilFileIO.Open() " + e);
    }
  }

  public void Write(String sText)
  {
    try
    {
      if ((pWrite != null) && (sText != null)) pWrite.write(sText);
    }
    catch (IOException e)
    {
      System.out.println("utilFileIO.Write() " + e);
    }
  }

  public void Close()
  {
    try
    {
      if (pWrite != null) pWrite.close();
    }
    catch (IOException e)
    {
      System.out.println("utilFileIO.Close() " + e);
    }
    // The writer is dropped even when close fails, so later Write calls are ignored until the next
    // Open.
    pWrite = null;
  }
}
