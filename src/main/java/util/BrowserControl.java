package util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web page (a help page) in the desktop's default browser, for the
 * standalone program; utilBrowser does the same inside an applet.
 */
public class BrowserControl
{
  /**
   * Shows the page in the desktop's browser. When the desktop has no browser
   * the address is printed, so the user can open it by hand.
   * @param url the address of the page
   */
  public static void displayURL(String url)
  {
    try
    {
      // Both checks are needed because browse() throws on a platform that lacks a desktop or the
      // BROWSE action.
      if (Desktop.isDesktopSupported() &&
          Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
      {
        Desktop.getDesktop().browse(new URI(url));
        return;
      }
    }
    catch (Exception e)
    {
      System.err.println("BrowserControl.displayURL(): " + e);
    }
    // This line is reached when browsing is unsupported and also after any failure above, so the
    // address is always printed then.
    System.err.println("Open this page in a browser: " + url);
  }
}
