package xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *   The common part of the web service readers: a validating SAX parse of an XML
 *   document from a file, a URL or a server (plain or gzip compressed). Errors are
 *   kept for GetError() and printed, not thrown.
 */
public abstract class ReadXMLFile extends DefaultHandler {
   public static final int FILE = 0;
   public static final int URL = 1;
   public static final int SERVER = 2;
   public static final int SERVER_ZIP = 3;

   protected int iType = FILE;
   protected int iRows = 0;
   protected int iCount = -1;
   private String sError = "";

   public ReadXMLFile(int inType) {
      iType = inType;
   }

   /**
    *   This public method returns the error of the last read, "" when there was none
    */
   public String GetError() {
      return sError;
   }

   /**
    *   This public method parses the XML from the source given by the type
    */
   public void Read(String inValue) {
      SAXParserFactory spf = SAXParserFactory.newInstance();

      // Validation: each document carries its DTD
      spf.setValidating(true);
      try {
         // External entities are turned off, so a document cannot pull in other files or
         // addresses. A parser that lacks a feature throws here and keeps its default.
         spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (Exception err) {
         // feature not supported by this parser; keep its default
      }

      // The state is reset on every read, so one reader can be reused and GetError reports only
      // the last read.
      sError = "";
      iRows = 0;
      // -1 means no item has been read yet; getCount adds one.
      iCount = -1;
      InputStream in = null;
      HttpURLConnection conn = null;
      try {
         SAXParser saxParser = spf.newSAXParser();

         if (iType == FILE) {
            saxParser.parse(new File(inValue), this);
         } else if (iType == URL) {
            saxParser.parse(new InputSource(inValue), this);
         } else {
            conn = (HttpURLConnection) new URL(inValue).openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            in = conn.getInputStream();
            // For SERVER_ZIP the stream is wrapped so gzip data is inflated before parsing.
            if (iType == SERVER_ZIP) in = new GZIPInputStream(in);
            saxParser.parse(new InputSource(in), this);
         }
      } catch (SAXParseException err) {
         sError = "Parsing error, line " + err.getLineNumber() + ", uri " + err.getSystemId() +
                  ": " + err.getMessage();
      } catch (SAXException | ParserConfigurationException | IOException err) {
         sError = err.toString();
      } finally {
         // Close errors are ignored so they cannot replace the read's own error.
         try { if (in != null) in.close(); } catch (IOException err) { }
         if (conn != null) conn.disconnect();
      }

      if (sError.length() > 0) System.err.println(getClass().getName() + ": " + sError);
   }

   /**
    *   The number of items read, at most the records the root element gives
    */
   protected int getCount() {
      // For example, iCount 4 with iRows 3 gives 3, and iCount -1 gives 0.
      return Math.min(iCount + 1, iRows);
   }

   /**
    *   The trimmed value of an attribute, "" when it is absent
    */
   protected static String value(Attributes atts, String sName) {
      String s = atts.getValue(sName);
      return (s == null) ? "" : s.trim();
   }

   /**
    *   Validity errors stop the read
    */
   public void error(SAXParseException err) throws SAXParseException {
      // The default handler ignores validity errors. Rethrowing ends the parse, and Read records
      // the message.
      throw (err);
   }

   public void warning(SAXParseException err) {
      System.err.println("** Warning, line " + err.getLineNumber() + ": " + err.getMessage());
   }
}
