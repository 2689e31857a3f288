package cmn;

import java.applet.AppletContext;

/** The program's run context: standalone or applet, and the folder of data files. */

public class cmnStruct
{
  public boolean       bStandalone  = true;  // Run as a desktop program
  public AppletContext appletContext = null; // Browser context when run as an applet
  public String        sPath         = "";    // Folder of the data files
}
