/*
 * Parses the web service's well header XML into an iqstratHeadersListStruct. Process makes a fresh
 * list and calls the inherited Read, which drives startElement for each element. The root element
 * sizes the item array from its records attribute, and each later well element fills one header
 * from its attributes. The root must come before any well, because wells are stored into the array
 * it creates.
 */
package iqstrat.io;

import cmn.cmnString;

import iqstrat.iqstratHeadersListStruct;
import iqstrat.iqstratHeadersStruct;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import xml.ReadXMLFile;

/**
 *   This class reads the well header XML of the web service into an
 *   iqstratHeadersListStruct. The document carries its DTD:
 *   <pre>
 *   &lt;headers records="1"&gt;
 *     &lt;well kid="1001" api="15-001-00001" name="Smith 1" operator="..." field="..."
 *           county="..." state="KANSAS" status="OIL" lat="37.5" long="-98.2" depth="3500" gl="1820"/&gt;
 *   &lt;/headers&gt;
 *   </pre>
 */
public class ReadHeadersXMLFile extends ReadXMLFile {
   public static final String ROOTNAME = "headers";
   public static final String RECORDS  = "records";
   public static final String WELL     = "well";
   public static final String KID      = "kid";
   public static final String API      = "api";
   public static final String NAME     = "name";
   public static final String OPERATOR = "operator";
   public static final String FIELD    = "field";
   public static final String COUNTY   = "county";
   public static final String STATE    = "state";
   public static final String STATUS   = "status";
   public static final String LATITUDE = "lat";
   public static final String LONGITUDE = "long";
   public static final String DEPTH    = "depth";
   public static final String GL       = "gl";

   /**
    * The root's records attribute is required and each well is empty, with kid and api required
    * and the rest optional; the text is built from the constants above, so renaming one changes
    * the DTD too.
    */
   public static final String DTD =
     "<!ELEMENT " + ROOTNAME + " (" + WELL + "*)>\n" +
     "<!ATTLIST " + ROOTNAME + " " + RECORDS + " CDATA #REQUIRED>\n" +
     "<!ELEMENT " + WELL + " EMPTY>\n" +
     "<!ATTLIST " + WELL + " " + KID + " CDATA #REQUIRED " + API + " CDATA #REQUIRED " +
        NAME + " CDATA #IMPLIED " + OPERATOR + " CDATA #IMPLIED " + FIELD + " CDATA #IMPLIED " +
        COUNTY + " CDATA #IMPLIED " + STATE + " CDATA #IMPLIED " + STATUS + " CDATA #IMPLIED " +
        LATITUDE + " CDATA #IMPLIED " + LONGITUDE + " CDATA #IMPLIED " + DEPTH + " CDATA #IMPLIED " +
        GL + " CDATA #IMPLIED>\n";

   private iqstratHeadersListStruct stList = null;

   public ReadHeadersXMLFile(int inType) {
      super(inType);
   }

   /**
    *   This public method parses one document; the list is empty when nothing was read
    */
   public iqstratHeadersListStruct Process(String inValue) {
      stList = new iqstratHeadersListStruct();
      Read(inValue);
      // The array is sized by records and can keep null slots when fewer wells arrive, so callers
      // should use iCount rather than stItem.length.
      stList.iCount = getCount();
      return stList;
   }

   public void startElement(String namespaceURI, String localName,
                            String qName, Attributes atts) throws SAXException {
      // An empty localName, as without namespace processing, falls back to the qualified name.
      String elementName = "".equals(localName) ? qName : localName;

      if (elementName.equals(ROOTNAME)) {
         iRows = cmnString.stringToInt(value(atts, RECORDS));
         // Math.max turns a negative records count into an empty array instead of a negative size.
         stList.stItem = new iqstratHeadersStruct[Math.max(iRows, 0)];
      }

      // The counter is raised before the test, so a well is kept only while the raised count stays
      // below iRows, and at that index; wells beyond the declared records are dropped and never
      // overflow the array.
      if (elementName.equals(WELL) && (++iCount < iRows)) {
         iqstratHeadersStruct st = new iqstratHeadersStruct();
         st.sKID       = value(atts, KID);
         st.sAPI       = value(atts, API);
         st.sName      = value(atts, NAME);
         st.sOperator  = value(atts, OPERATOR);
         st.sField     = value(atts, FIELD);
         st.sCounty    = value(atts, COUNTY);
         st.state      = value(atts, STATE);
         // The field keeps its default, iqstratStatusStruct row 0, unless the attribute has text.
         if (value(atts, STATUS).length() > 0) st.status = value(atts, STATUS);
         st.dLatitude  = cmnString.stringToDouble(value(atts, LATITUDE));
         st.dLongitude = cmnString.stringToDouble(value(atts, LONGITUDE));
         st.depth      = cmnString.stringToDouble(value(atts, DEPTH));
         st.dGL        = cmnString.stringToDouble(value(atts, GL));
         stList.stItem[iCount] = st;
      }
   }
}
