package xml;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnString;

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
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *   This class reads an LAS file list XML document with SAX from a file,
 *   a URL or a server (plain or gzip compressed) into a cmnLASFileListStruct.
 */
public class ReadLASFileXMLFile extends DefaultHandler {
   /**
    * Source types for Read. Any value other than FILE, URL or SERVER is read as gzip from a
    * server.
    */
   public static final int FILE = 0;
   public static final int URL = 1;
   public static final int SERVER = 2;
   public static final int SERVER_ZIP = 3;

   private int iType = FILE;
   private int iRows = 0;
   /**
    * Index of the last las element seen. It is -1 before the first, so the count is iCount + 1.
    */
   private int iCount = -1;

   // Defaults
   private cmnLASFileListStruct stList = new cmnLASFileListStruct();


   /**
    *   This public constructor is the default
    */
   public ReadLASFileXMLFile() {
      iType = FILE;
   }


   /**
    *   This public constructor sets the source type: file, url, server or zipped server
    */
   public ReadLASFileXMLFile(int inType) {
      iType = inType;
   }

   /**
    *   This public method parses one file at a time
    */
   public cmnLASFileListStruct Process(String inValue) {
      // The same list object is reused and returned on every call. Counters are reset so a new
      // document starts at item 0.
      stList.iCount = 0;
      iRows = 0;
      iCount = -1;

      Read(inValue);
      // Counts every las element read. For example, three las elements leave iCount at 2, giving
      // 3.
      stList.iCount = (iCount + 1);

      return stList;
   }

   /**
    *   This public method parses the XML from the source given by the type
    */
   public void Read(String inValue) {
      // Create a JAXP SAXParserFactory and configure it
      SAXParserFactory spf = SAXParserFactory.newInstance();

      // Validation part 1: set whether validation occurs
      spf.setValidating(true);

      // Do not resolve external general entities
      try {
         spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      } catch (Exception err) {
         // feature not supported by this parser; keep its default
      }

      // Do not resolve external parameter entities
      try {
         spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (Exception err) {
         // feature not supported by this parser; keep its default
      }

      // Validation is on, so the document must carry a DOCTYPE matching LASFileXMLStruct.DTD. Only
      // FILE parse errors reach the catches below; the other sources catch every exception inside
      // and just print it.
      try {
         // Create a JAXP SAXParser
         SAXParser saxParser = spf.newSAXParser();

         if (iType == FILE) {
            saxParser.parse(new File(inValue), this);
         } else if (iType == URL) {
            try {
               // InputSource takes inValue as a system ID, so the parser opens the URL itself.
               saxParser.parse(new InputSource(inValue), this);
            } catch(Exception err) {
               System.err.println(err);
            }
         } else if (iType == SERVER) {
            try {
               URL url = new URL(inValue);
               HttpURLConnection conn = (HttpURLConnection) url.openConnection();
               // A POST with no request body. The response is parsed as the XML.
               conn.setDoOutput(true);
               conn.setDoInput(true);
               conn.setRequestMethod("POST");

               InputStream in = conn.getInputStream();
               saxParser.parse(new InputSource(in), this);

               // Streams are closed only when parsing succeeds.
               in.close();
               conn.disconnect();
            } catch(Exception err) {
               System.err.println(err);
            }
         } else {
            try {
               URL url = new URL(inValue);
               HttpURLConnection conn = (HttpURLConnection) url.openConnection();
               conn.setDoOutput(true);
               conn.setDoInput(true);
               conn.setRequestMethod("POST");

               // The response must be gzip compressed. Otherwise the GZIP stream fails and the
               // error is only printed.
               GZIPInputStream in = new GZIPInputStream(
                                     conn.getInputStream());
               saxParser.parse(new InputSource(in), this);

               in.close();
               conn.disconnect();
            } catch(Exception err) {
               System.err.println(err);
            }
         }
      } catch (SAXParseException err) {
        System.out.println ("\n** Parsing error, line " +
             err.getLineNumber () + ", uri " + err.getSystemId ());
        System.out.println("   " + err.getMessage ());
        // Report the wrapped cause when there is one, otherwise the parse exception itself.
        Exception x = err;


        if (err.getException () != null)
          x = err.getException ();
        x.printStackTrace ();
      } catch (SAXException sxe) {
        Exception x = sxe;
        if (sxe.getException () != null)
          x = sxe.getException ();
        x.printStackTrace ();
      } catch (ParserConfigurationException pce) {
        // Parser with specified options can't be built
        pce.printStackTrace();
      } catch (IOException ioe) {
        // I/O error
        ioe.printStackTrace();
      }

    }


    /**
    ** Methods to implement the SAX2 ContentHandler interface
    **/
    /**
    ** Receive an object for locating the origin of SAX document events.
    **/
    public void setDocumentLocator(Locator locator) {
    }


    /**
    ** Receive notification of the beginning of the document.
    **/
    public void startDocument() throws SAXException {
    }


    /**
    ** Receive notification of the end of the document.
    **/
    public void endDocument() throws SAXException {
    }


    /**
    ** Receive notification of the beginning of an element.
    ** <p>
    ** Parameters:
    **   namespaceURI The Namespace URI, or the empty string if the element has
    **                no Namespace URI or if Namespace processing is not being
    **                performed.
    **   localName    The local name (without prefix), or the empty string if
    **                Namespace processing is not being performed.
    **   qName        The qualified XML 1.0 name (with prefix), or the empty
    **                string if qualified names are not available.
    **   attributes   The attributes attached to the element. If there are no
    **                attributes, it shall be an empty Attributes object.
    ** @exception SAXException  Any SAX exception, possibly wrapping another
    **                          exception.
    **/
    public void startElement(String namespaceURI, String localName,
       String qName, Attributes atts) throws SAXException {

      // The default factory is not namespace aware, so localName is empty and the qualified name
      // is used.
      String elementName = localName;

      if ("".equals(elementName)) {
         elementName = qName;
      }

      if (elementName.equals(LASFileXMLStruct.LAS)) {
         // Incremented before the attributes are read, so this element's attributes fill its own
         // item.
         iCount ++;

         // las elements beyond records are counted but not stored. With records missing or not
         // positive, nothing is stored.
         if ((iCount < iRows)) {
            stList.stItem[iCount] = new cmnLASFileStruct();

            // One slot per log flag: ohm, density, neutron, sonic, sp, gamma, caliper, pe, th, u,
            // p.
            stList.stItem[iCount].iLog = new int[11];

            for (int i = 0; i < 11; i++) {
               stList.stItem[iCount].iLog[i] = 0;
            }
         }
      }

      if (atts != null) {
         for (int i = 0; i < atts.getLength(); i++) {
            String attName = atts.getLocalName(i); // Attr name
            if ("".equals(attName)) attName = atts.getQName(i);

            String attValue = removeExcess(new String(atts.getValue(i)));

            // Allocates a new item array and drops earlier items. records must therefore come on
            // the root before any las.
            if (attName.equals(LASFileXMLStruct.RECORDS)) {
               iRows = cmnString.stringToInt(attValue.trim());
               if (iRows > 0) {
                  stList.stItem = new cmnLASFileStruct[iRows];
               }
            }

            // Runs for every element after the first las, so a type element's attributes go to the
            // most recent las item. Root attributes are skipped because iCount is still -1.
            if ((iCount > -1) && (iCount < iRows)) {
               stList.stItem[iCount] = ParseData(attName, attValue.trim(), stList.stItem[iCount]);
            }
         }
      }

    }

    /**
    ** Receive notification of the end of an element.
    **/
    public void endElement(String namespaceURI, String localName,
                           String qName) throws SAXException {
    }


    /**
    ** Receive notification of character data inside an element.
    ** <p>
    ** Parameters:
    **   ch           The character array receiving the new data.
    **   start        The starting position in the character array.
    **   length       The number of characters to use from the array.
    **/
    public void characters(char[] ch, int start, int length)
                                               throws SAXException {
    }


    /**
    ** Receive notification of ignorable whitespace in element content.
    ** <p>
    ** Parameters:
    **   ch           The character array receiving the new data.
    **   start        The starting position in the character array.
    **   length       The number of characters to use from the array.
    **/
    public void ignorableWhitespace(char[] ch, int start, int length)
                                                      throws SAXException {
    }

    /**
    ** Receive notification of a processing instruction.
    ** <p>
    ** Parameters:
    **   target       The processing instruction target.
    **   data         The processing instruction data.
    **/
    public void processingInstruction(String target, String data)
                                                    throws SAXException {
    }


    /**
    ** Methods to implement the SAX2 ErrorHandler interface
    **/
    /**
    ** Receive notification of a recoverable parser error; validation
    ** errors are treated as fatal.
    ** <p>
    ** Parameters.
    **   err     Error information encapsulated in a SAX parse exception.
    ** @exception SAXParseException  The error passed in.
    **/
    public void error(SAXParseException err) throws SAXParseException {
       // Rethrowing makes validation errors stop the parse just as fatal ones do.
       throw (err);
    }

    /**
    ** Receive notification of a warning.
    ** <p>
    ** Parameters:
    **   err     Warning information encapsulated in a SAX parse exception.
    **/
    public void warning(SAXParseException err) throws SAXParseException {

       // Warnings are printed and parsing continues.
       System.out.println("** Warning, line " + err.getLineNumber()+ ", uri " + err.getSystemId());
       System.out.println("   " + err.getMessage());

    }

    /**
     * Used to remove all the excess space from the inputted string
     *
    **/
    private String removeExcess(String inValue)
    {
      // Drops leading spaces and collapses each run of spaces to one, keeping a single trailing
      // space for the caller's trim. Only the space character counts. For example, "  a  b " gives
      // "a b ".
      String sWork = new String("");
      char cWorkHold = ' ';

      char[] cWorkData = inValue.toCharArray();

      for (int i = 0; i < cWorkData.length; i++) {
         if (i == 0) {
            cWorkHold = cWorkData[i];
         }

         if (cWorkHold != ' ') {
             sWork = new String(sWork + cWorkData[i]);
         } else if ((cWorkHold == ' ') && (cWorkData[i] != ' ')) {
             sWork = new String(sWork + cWorkData[i]);
         }

         cWorkHold = cWorkData[i];
      }

      return sWork;
   }

   /**
     * Used to parse the value from the tag
    **/
   private cmnLASFileStruct ParseData(String inTag, String inValue, cmnLASFileStruct inLAS)
   {
      // Attribute names are matched exactly. Names not listed leave the item unchanged.
      if (inTag.equals(LASFileXMLStruct.KEY)) { inLAS.sKID = new String(inValue); }
      if (inTag.equals(LASFileXMLStruct.WELL_KEY)) { inLAS.sWellKID = new String(inValue); }
      if (inTag.equals(LASFileXMLStruct.PATH_TYPE)) {
         // Each numeric field is first set to 0, so a non-numeric value leaves 0 rather than any
         // earlier value.
         inLAS.iType = 0;
         if (cmnString.isNumeric(inValue) == true) {inLAS.iType = cmnString.stringToInt(inValue); } 
      }
      if (inTag.equals(LASFileXMLStruct.PATH)) { inLAS.sDirectory = new String(inValue); }
      if (inTag.equals(LASFileXMLStruct.FILENAME)) { inLAS.sFilename = new String(inValue); }
      if (inTag.equals(LASFileXMLStruct.VERSION)) { inLAS.sVersion = new String(inValue); }
      if (inTag.equals(LASFileXMLStruct.NULL_VALUE)) {
         inLAS.dNull = 0;
         if (cmnString.isNumeric(inValue) == true) {inLAS.dNull = cmnString.stringToDouble(inValue); }
      } 
      if (inTag.equals(LASFileXMLStruct.START_DEPTH)) {
         inLAS.depthStart = 0;
         if (cmnString.isNumeric(inValue) == true) {inLAS.depthStart = cmnString.stringToDouble(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.END_DEPTH)) {
         inLAS.depthEnd = 0;
         if (cmnString.isNumeric(inValue) == true) {inLAS.depthEnd = cmnString.stringToDouble(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.PROPRIETARY)) {
         inLAS.iProprietary = 0;
         if (cmnString.isNumeric(inValue) == true) { inLAS.iProprietary = cmnString.stringToInt(inValue); }
      }

      if (inTag.equals(LASFileXMLStruct.RESISTIVITY)) {
         inLAS.iLog[0] = 0;
         if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[0] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.DENSITY)) {
          inLAS.iLog[1] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[1] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.NEUTRON)) {
          inLAS.iLog[2] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[2] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.SONIC)) {
          inLAS.iLog[3] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[3] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.SP)) {
          inLAS.iLog[4] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[4] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.GAMMA_RAY)) {
          inLAS.iLog[5] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[5] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.CALIPER)) {
          inLAS.iLog[6] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[6] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.PE)) {
          inLAS.iLog[7] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[7] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.THOR)) {
          inLAS.iLog[8] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[8] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.URAN)) {
          inLAS.iLog[9] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[9] = cmnString.stringToInt(inValue); }
      }
      if (inTag.equals(LASFileXMLStruct.POTA)) {
          inLAS.iLog[10] = 0;
          if (cmnString.isNumeric(inValue) == true) {inLAS.iLog[10] = cmnString.stringToInt(inValue); }
      }

      return inLAS;
   }
}
