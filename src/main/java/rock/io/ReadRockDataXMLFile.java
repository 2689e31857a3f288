package rock.io;

import cmn.cmnString;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import rock.rockDataListStruct;
import rock.rockDataStruct;
import rock.rockStandardTools;

import xml.ReadXMLFile;

/**
 *   This class reads the core data XML of a well into a rockDataListStruct. Each
 *   row's attributes are named by the rockStandardTools.ROCK_TOOLS mnemonics; the
 *   document carries its DTD:
 *   <pre>
 *   &lt;core_data records="1" api="15-001-00001"&gt;
 *     &lt;core TOP="3010.0" BASE="3011.0" PCORE="18.2" KMAX="120" FORM="Lansing"/&gt;
 *   &lt;/core_data&gt;
 *   </pre>
 */
public class ReadRockDataXMLFile extends ReadXMLFile {
   public static final String ROOTNAME = "core_data";
   public static final String RECORDS  = "records";
   public static final String API      = "api";
   public static final String CORE     = "core";

   /**
    * Built once from ROCK_TOOLS, so every tool mnemonic becomes an optional attribute of core.
    */
   public static final String DTD = buildDTD();

   private rockDataListStruct stList = null;

   public ReadRockDataXMLFile(int inType) {
      super(inType);
   }

   private static String buildDTD() {
      String sAtts = "";
      for (int i = 0; i < rockStandardTools.TOTAL; i++)
         sAtts = sAtts + " " + rockStandardTools.ROCK_TOOLS[i][0] + " CDATA #IMPLIED";

      return "<!ELEMENT " + ROOTNAME + " (" + CORE + "*)>\n" +
             "<!ATTLIST " + ROOTNAME + " " + RECORDS + " CDATA #REQUIRED " + API + " CDATA #IMPLIED>\n" +
             "<!ELEMENT " + CORE + " EMPTY>\n" +
             "<!ATTLIST " + CORE + sAtts + ">\n";
   }

   /**
    *   This public method parses one document; the list is empty when nothing was read
    */
   public rockDataListStruct Process(String inValue) {
      stList = new rockDataListStruct();
      Read(inValue);
      stList.iCount = getCount();

      stList.setDepthRange();
      return stList;
   }

   public void startElement(String namespaceURI, String localName,
                            String qName, Attributes atts) throws SAXException {
      // Falls back to qName when the parser is not namespace-aware and leaves localName empty.
      String elementName = "".equals(localName) ? qName : localName;

      if (elementName.equals(ROOTNAME)) {
         iRows = cmnString.stringToInt(value(atts, RECORDS));
         // The array is sized from the records attribute; a negative count gives an empty array.
         stList.stItem = new rockDataStruct[Math.max(iRows, 0)];
         stList.sAPI   = value(atts, API);
      }

      // Cores beyond the declared records count are skipped, so every store stays inside stItem.
      if (elementName.equals(CORE) && (++iCount < iRows)) {
         rockDataStruct st = new rockDataStruct();
         // Each row gets a generated key, not one from the file.
         st.sKEY = cmnString.UniqueName();
         for (int i = 0; i < rockStandardTools.TOTAL; i++) {
            String sValue = value(atts, rockStandardTools.ROCK_TOOLS[i][0]);
            // An empty value leaves that field at its default.
            if (sValue.length() == 0) continue;
            // Column 3 marked "S" is a text tool; every other tool takes a number, and non-numeric
            // text for it is dropped.
            if (rockStandardTools.ROCK_TOOLS[i][3].equals("S"))
               st.setText(i, sValue);
            else if (cmnString.isNumeric(sValue))
               st.setData(i, cmnString.stringToDouble(sValue));
         }
         stList.stItem[iCount] = st;
      }
   }
}
