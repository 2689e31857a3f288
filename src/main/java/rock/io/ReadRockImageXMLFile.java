/*
 * Reads a well's core-image XML into a rockImagesListStruct through SAX callbacks. Process makes a
 * new list, lets the inherited Read parse the text, then takes the record count from getCount.
 * startElement shares stList, iRows and iCount with Read: the root element sizes the item array
 * from its records attribute, and each image element fills one rockImagesStruct at the counter's
 * index. The root must therefore arrive before any image.
 */
package rock.io;

import cmn.cmnString;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import rock.rockImagesListStruct;
import rock.rockImagesStandardTools;
import rock.rockImagesStruct;

import xml.ReadXMLFile;

/**
 *   This class reads the core images XML of a well into a rockImagesListStruct.
 *   Each image's attributes are named by the rockImagesStandardTools.CURVES
 *   mnemonics; the document carries its DTD:
 *   <pre>
 *   &lt;core_images records="1"&gt;
 *     &lt;image KEY="501" TOP="3010.0" BASE="3013.0" TYPE="Core" FORMAT="JPG"
 *            LOC="URL" PATH="http://host/images" FILE="core_3010.jpg" TITLE="..."/&gt;
 *   &lt;/core_images&gt;
 *   </pre>
 */
public class ReadRockImageXMLFile extends ReadXMLFile {
   public static final String ROOTNAME = "core_images";
   public static final String RECORDS  = "records";
   public static final String IMAGE    = "image";

   /**
    * Built once when the class loads from the rockImagesStandardTools attribute names; records is
    * required, and every image attribute is optional.
    */
   public static final String DTD = buildDTD();

   private rockImagesListStruct stList = null;

   public ReadRockImageXMLFile(int inType) {
      super(inType);
   }

   private static String buildDTD() {
      String sAtts = "";
      for (int i = 0; i < rockImagesStandardTools.TOTAL; i++)
         sAtts = sAtts + " " + rockImagesStandardTools.CURVES[i][1] + " CDATA #IMPLIED";

      return "<!ELEMENT " + ROOTNAME + " (" + IMAGE + "*)>\n" +
             "<!ATTLIST " + ROOTNAME + " " + RECORDS + " CDATA #REQUIRED>\n" +
             "<!ELEMENT " + IMAGE + " EMPTY>\n" +
             "<!ATTLIST " + IMAGE + sAtts + ">\n";
   }

   /**
    *   This public method parses one document; the list is empty when nothing was read
    */
   public rockImagesListStruct Process(String inValue) {
      stList = new rockImagesListStruct();
      Read(inValue);
      // The count is read from the parser's counter after parsing ends, not from the records
      // attribute.
      stList.iCount = getCount();
      return stList;
   }

   public void startElement(String namespaceURI, String localName,
                            String qName, Attributes atts) throws SAXException {
      // A parser that is not namespace-aware leaves localName empty, so the qualified name is used
      // instead.
      String elementName = "".equals(localName) ? qName : localName;

      if (elementName.equals(ROOTNAME)) {
         iRows = cmnString.stringToInt(value(atts, RECORDS));
         // A negative records value gives an empty array instead of a NegativeArraySizeException.
         stList.stItem = new rockImagesStruct[Math.max(iRows, 0)];
      }

      // The counter is advanced before the test, so an image is stored only while that index is
      // below records. Images beyond it are parsed but not kept.
      if (elementName.equals(IMAGE) && (++iCount < iRows)) {
         rockImagesStruct st = new rockImagesStruct();
         // All attribute values are gathered first, indexed by the tool constants used below.
         String s[] = new String[rockImagesStandardTools.TOTAL];
         for (int i = 0; i < rockImagesStandardTools.TOTAL; i++)
            s[i] = value(atts, rockImagesStandardTools.CURVES[i][1]);

         st.sKEY         = s[rockImagesStandardTools._KEY];
         // TOP, BASE and MAG are set only when numeric; otherwise the struct's defaults remain.
         if (cmnString.isNumeric(s[rockImagesStandardTools._TOP]))
            st.depthStart = cmnString.stringToDouble(s[rockImagesStandardTools._TOP]);
         if (cmnString.isNumeric(s[rockImagesStandardTools._BASE]))
            st.depthEnd   = cmnString.stringToDouble(s[rockImagesStandardTools._BASE]);
         st.sType        = s[rockImagesStandardTools._TYPE];
         st.sFormat      = s[rockImagesStandardTools._FORMAT];
         st.sLocation    = s[rockImagesStandardTools._LOC];
         st.sDirectory   = s[rockImagesStandardTools._PATH];
         st.sFilename    = s[rockImagesStandardTools._FILE];
         st.sTitle       = s[rockImagesStandardTools._TITLE];
         st.sDescription = s[rockImagesStandardTools._DESC];
         st.source       = s[rockImagesStandardTools._SRC];
         st.sDate        = s[rockImagesStandardTools._DATE];
         if (cmnString.isNumeric(s[rockImagesStandardTools._MAG]))
            st.dMagnification = cmnString.stringToDouble(s[rockImagesStandardTools._MAG]);
         st.sComments    = s[rockImagesStandardTools._COMM];
         stList.stItem[iCount] = st;
      }
   }
}
