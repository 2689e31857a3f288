/*
 * Opens a frame titled with the given address, then asks the applet context to show that address
 * in a new browser window. It shows it again whenever newPage supplies another one.
 */
package util;

import java.applet.AppletContext;
import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Opens a URL in a new browser window through the applet context.
 */
public class utilBrowser extends Frame {

   String sPage = "ALPHA";
   String sURLBase = new String("");

   AppletContext appletContext;

   public utilBrowser(AppletContext inContext, String inValue){
      super(inValue);

      sURLBase = new String(inValue);
      appletContext = inContext;

      setURL();
    }

   public void newPage(String inValue)
   {
      sURLBase = new String(inValue);
      setURL();
   }

   public void setURL()
   {
     String sURL = new String(sURLBase);
     URL url = null;
     try {
       url = new URL(sURL);
     } catch (MalformedURLException err) {
       System.err.println("Malformed URL: " + sURL);
     }

     // A malformed address leaves url null, so only the error message is printed.
     if (url != null) {
       appletContext.showDocument(url, "_blank");
     }

   }
}
