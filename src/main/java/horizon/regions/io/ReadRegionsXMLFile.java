/*
 * Parses a regions XML document through SAX callbacks. Process makes an empty list and Read drives
 * the parse, during which startElement sizes the item array from the root's records attribute and
 * then fills one regionsStruct per region element from its attributes. The list and the row
 * counters are instance state shared between Process and the callbacks, so one reader handles one
 * document at a time.
 */
package horizon.regions.io;

import cmn.cmnString;

import horizon.regions.regionsListStruct;
import horizon.regions.regionsStruct;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import xml.ReadXMLFile;

/**
 *   This class reads the regions XML of a well (e.g. its perforations) into a
 *   regionsListStruct. The document carries its DTD:
 *   <pre>
 *   &lt;regions records="1"&gt;
 *     &lt;region key="301" id="1" type="PERF" top="3010.0" base="3016.0" shots="4"/&gt;
 *   &lt;/regions&gt;
 *   </pre>
 */
public class ReadRegionsXMLFile extends ReadXMLFile {
   public static final String ROOTNAME = "regions";
   public static final String RECORDS  = "records";
   public static final String REGION   = "region";
   public static final String KEY      = "key";
   public static final String ID       = "id";
   public static final String TYPE     = "type";
   public static final String TOP      = "top";
   public static final String BASE     = "base";
   public static final String SHOTS    = "shots";

   /**
    * The DTD requires key and top on each region and records on the root, and lets the other
    * attributes be left out.
    */
   public static final String DTD =
     "<!ELEMENT " + ROOTNAME + " (" + REGION + "*)>\n" +
     "<!ATTLIST " + ROOTNAME + " " + RECORDS + " CDATA #REQUIRED>\n" +
     "<!ELEMENT " + REGION + " EMPTY>\n" +
     "<!ATTLIST " + REGION + " " + KEY + " CDATA #REQUIRED " + ID + " CDATA #IMPLIED " +
        TYPE + " CDATA #IMPLIED " + TOP + " CDATA #REQUIRED " + BASE + " CDATA #IMPLIED " +
        SHOTS + " CDATA #IMPLIED>\n";

   private regionsListStruct stList = null;

   public ReadRegionsXMLFile(int inType) {
      super(inType);
   }

   /**
    *   This public method parses one document; the list is empty when nothing was read
    */
   public regionsListStruct Process(String inValue) {
      // The list is recreated before Read so that the callbacks, which write into it during
      // parsing, never add to the previous document's list.
      stList = new regionsListStruct();
      Read(inValue);
      stList.iCount = getCount();
      return stList;
   }

   public void startElement(String namespaceURI, String localName,
                            String qName, Attributes atts) throws SAXException {
      // A parser that is not namespace-aware passes an empty localName, so the qualified name is
      // used instead.
      String elementName = "".equals(localName) ? qName : localName;

      if (elementName.equals(ROOTNAME)) {
         iRows = cmnString.stringToInt(value(atts, RECORDS));
         // A negative records count gives an empty array instead of a NegativeArraySizeException.
         stList.stItem = new regionsStruct[Math.max(iRows, 0)];
      }

      // The pre-incremented counter must stay below the size taken from records, so region
      // elements beyond that count are ignored rather than written past the array.
      if (elementName.equals(REGION) && (++iCount < iRows)) {
         regionsStruct st = new regionsStruct();
         st.sKID       = value(atts, KEY);
         // The file's key is kept in sKID, while sKEY gets a fresh unique name, so list keys stay
         // distinct even if the document repeats a key.
         st.sKEY       = cmnString.UniqueName();
         st.id         = cmnString.stringToInt(value(atts, ID));
         st.sID        = value(atts, TYPE);
         st.depth_top  = cmnString.stringToDouble(value(atts, TOP));
         st.depth_base = cmnString.stringToDouble(value(atts, BASE));
         st.shots      = cmnString.stringToInt(value(atts, SHOTS));
         stList.stItem[iCount] = st;
      }
   }
}
