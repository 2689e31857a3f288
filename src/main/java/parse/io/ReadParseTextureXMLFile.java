/*
 * Parses an XML document describing rock texture terms and fills one parseTextureListStruct with a
 * color table, modifier triples, abbreviation pairs, keyword pairs and mineral records with nested
 * descriptors. Read picks the source from the type given to the constructor and hands this object
 * to a SAX parser as its handler. All data comes from attributes: startElement sets the current
 * section code and row counters, sizes arrays when a container's records attribute arrives, then
 * routes each attribute to a parse helper. Failures are caught and stored in iError and sError
 * rather than thrown, so callers should check GetErrorID after Process.
 */
package parse.io;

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

import parse.parseTextureListStruct;
import parse.parseTextureStruct;
import parse.parseTextureUtility;

/**
* Reads XML file for details on parsing rock texture.
*/
public class ReadParseTextureXMLFile extends DefaultHandler {

	/**
	 * Source selectors for iType; Read treats any value other than FILE, URL or SERVER as a
	 * gzip-compressed server response.
	 */
	public static final int FILE = 0, URL = 1, SERVER = 2, SERVER_ZIP = 3;
	private int iType = FILE;

	public static final String ROOTNAME = "texture";

	/**
	 * Attribute on a section's container element giving how many rows to allocate for that
	 * section.
	 */
	public static final String RECORDS = "records";
	public static final String BACKGROUND = "background";

	/**
	 * The color element's name attribute and its r, g and b integer components.
	 */
	public static final String COLOR = "color";
	public static final String RED = "r", GREEN = "g", BLUE = "b";

	public static final String MODIFIERS = "modifiers";
	public static final String MODIFIER = "modifier";
	public static final String ID = "id";
	public static final String WORD = "word", MODIFY = "modify";
	public static final String PHRASE = "phrase";

	public static final String ABBREVIATION = "abbreviation";
	public static final String WORDS = "words";
	public static final String ABBREV = "abbrev";

	public static final String DATA = "data";
	public static final String MINERAL = "mineral";
	public static final String NAME = "name", SYMBOL = "symbol";

	public static final String ENERGY = "energy";

	public static final String PRIMARY = "first";
	public static final String SECONDARY = "second";
	public static final String OTHER = "other";
	public static final String PERCENT = "per";
	public static final String GR = "gr";

	public static final String TYPE = "type";

	public static final String DESCRIPTORS = "descriptors";
	public static final String DESCRIPTOR = "descriptor";

	public static final String KEYWORDS = "keywords";

	/**
	 * Section codes kept in iData. Each element start overwrites the code, so attributes are
	 * routed by the most recently opened element, not by nesting.
	 */
	private static final int _NONE = 0;
	private static final int _BG = 1;
	private static final int _COLOR = 2;
	private static final int _MODIFIERS = 3;
	private static final int _MODIFIER = 4;
	private static final int _ABBREV = 5;
	private static final int _WORDS = 6;
	private static final int _DATA = 7;
	private static final int _MINERAL = 8;
	private static final int _DESCRIPTORS = 9;
	private static final int _DESCRIPTOR = 10;
	private static final int _KEYWORDS = 11;
	private static final int _WORD = 12;

	private int iData = _NONE;

	/**
	 * Last records value read; each section copies it into its own count field in stList.
	 */
	private int iRows = 0;
	/**
	 * iCount indexes the current mineral in stItem and is -1 until the first mineral. iRow indexes
	 * the current row of the open section; each container resets it to -1, so its first child
	 * moves it to 0.
	 */
	private int iCount = -1, iRow = 0;

	/**
	 * Result object, created once per instance and returned by Process.
	 */
	private parseTextureListStruct stList = new parseTextureListStruct();

	private int iError = 0;		/* Store any errors */
	private String sError = "";	/* Store text of errors */


	// Process an XML File according to the above scheme.
	public ReadParseTextureXMLFile() {
		iType = FILE;
	} // ReadParseTextureXMLFile

	public ReadParseTextureXMLFile(int iValue) {
		iType = iValue;
	} // ReadParseTextureXMLFile

	// Read an XML file and return the parsed texture list.
	public parseTextureListStruct Process(String sFile) {
		Read(sFile);
		return stList;
	} // Process

	// Setup to read an XML file.
	public void Read(String sFile) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With validation on, validity errors go to error(), which rethrows them and so ends the
		// parse.
		factory.setValidating(true);
		try {
			// Do not resolve external entities.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Each branch below passes this object, so the callbacks in this class receive the
			// parse events.
			SAXParser parser = factory.newSAXParser();
			if (iType == FILE) {
				// Exceptions from this branch reach the outer catch blocks; the other branches
				// catch their own.
				parser.parse(new File(sFile), this);
			} else if (iType == URL) {
				try {
					// Here sFile is used as a system identifier (URI) rather than a local path.
					parser.parse(new InputSource(sFile), this);
				} catch (Exception e) {
					System.err.println("ReadParseTextureXMLFile.Read() " + e);
					e.printStackTrace();
					iError = -1;
					sError = e.toString();
				}
			} else if (iType == SERVER) {
				try {
					// Opens the URL as an HTTP POST with no request body and parses the response
					// stream.
					HttpURLConnection con = (HttpURLConnection) (new URL(sFile).openConnection());
					con.setDoOutput(true);
					con.setDoInput(true);
					con.setRequestMethod("POST");
					InputStream stream = con.getInputStream();
					parser.parse(new InputSource(stream), this);
					stream.close();
					con.disconnect();
				} catch (Exception e) {
					System.err.println("ReadParseTextureXMLFile.Read() " + e);
					e.printStackTrace();
					iError = -1;
					sError = e.toString();
				}
			} else {        /* type == SERVER_ZIP */

				try {
					HttpURLConnection con = (HttpURLConnection) (new URL(sFile).openConnection());
					con.setDoOutput(true);
					con.setDoInput(true);
					con.setRequestMethod("POST");
					// The response body is gunzipped before parsing.
					GZIPInputStream stream = new GZIPInputStream(con.getInputStream());
					parser.parse(new InputSource(stream), this);
					stream.close();
					con.disconnect();
				} catch (Exception e) {
					// Unlike the other branches, this one prints only the exception text, with no
					// stack trace.
					System.err.println(e);
					iError = -1;
					sError = e.toString();
				}
			}
		} catch (SAXParseException err) {
			System.out.println("\n** Parsing error, line " + err.getLineNumber() + ", uri " + err.getSystemId());
			System.out.println("   " + err.getMessage());
			// Prints the wrapped cause when there is one, otherwise the parse exception itself.
			Exception x = err;
			if (err.getException() != null) {
				x = err.getException();
			}
			x.printStackTrace();
			iError = -1;
			sError = err.toString();
		} catch (SAXException e) {
			Exception x = e;
			if (e.getException() != null) {
				x = e.getException();
			}
			x.printStackTrace();
			iError = -1;
			sError = e.toString();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
			iError = -1;
			sError = pce.toString();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			iError = -1;
			sError = ioe.toString();
		}
	} // Read

	public void setDocumentLocator(Locator locator) {
	} // setDocumentLocator

	public void startDocument() throws SAXException {
	} // startDocument

	public void endDocument() throws SAXException {
	} // endDocument

	/**
	 * Works only from element names and attributes; text content is ignored. Example: a background
	 * element with records="3" allocates three colors, resets iRow to -1, and its three color
	 * children move iRow to 0, 1 and 2.
	 */
	public void startElement(String namespaceURI, String sName,
							 String qName, Attributes attrs)
			throws SAXException {
		String eName = sName;    // element name

		// When the factory is not namespace-aware, the local name is empty and the qualified name
		// is used.
		if ("".equals(eName)) eName = qName; // not namespaceAware
		// Independent checks rather than else-if; an element name matches at most one of them.
		if (eName.equals(ReadParseTextureXMLFile.BACKGROUND)) {
			iData = _BG;
			iRow = -1;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.COLOR)) {
			iData = _COLOR;
			iRow++;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.MODIFIERS)) {
			iData = _MODIFIERS;
			iRow = -1;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.MODIFIER)) {
			iData = _MODIFIER;
			iRow++;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.ABBREVIATION)) {
			iData = _ABBREV;
			iRow = -1;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.WORDS)) {
			iData = _WORDS;
			iRow++;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.DATA)) {
			iData = _DATA;
			iCount = -1;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.MINERAL)) {
			iData = _MINERAL;
			iCount++;
			// A fresh mineral goes in the next slot. stItem must already have been sized by a
			// preceding data element's records attribute.
			stList.stItem[iCount] = new parseTextureStruct();
		} // if
		if (eName.equals(ReadParseTextureXMLFile.DESCRIPTORS)) {
			iData = _DESCRIPTORS;
			iRow = -1;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.DESCRIPTOR)) {
			iData = _DESCRIPTOR;
			iRow++;
			// Each descriptor is stored under the current mineral, in the array sized by that
			// mineral's descriptors records attribute.
			stList.stItem[iCount].descriptors[iRow] = new parseTextureStruct();
		} // if
		if (eName.equals(ReadParseTextureXMLFile.KEYWORDS)) {
			iData = _KEYWORDS;
			iRow = -1;
		} // if
		if (eName.equals(ReadParseTextureXMLFile.WORD)) {
			iData = _WORD;
			iRow++;
		} // if
		// Get any attributes.
		if (attrs != null) {    // check for attributes
			for (int y = 0; y < attrs.getLength(); y++) {
				String aName = attrs.getLocalName(y); // attr name
				if ("".equals(aName)) {
					aName = attrs.getQName(y); // not namespaceAware
				}
				String sTemp = new String(attrs.getValue(y));
				sTemp = removeExcess(sTemp);    // remove extra blanks
				// Handled before the value switch below, so arrays exist before any row writes
				// into them. Container codes have no case in that second switch, so on containers
				// records only sizes arrays.
				if (aName.equals(RECORDS)) {    // store number of rows, if any
					switch (iData) {
						case _BG:
							iRows = cmnString.stringToInt(sTemp.trim());
							stList.iColors = iRows;
							stList.sColors = new String[iRows];
							stList.iRGB = new int[iRows][3];
							break;
						case _MODIFIERS:
							iRows = cmnString.stringToInt(sTemp.trim());
							stList.iModifiers = iRows;
							stList.sModifier = new String[iRows][3];
							break;
						case _ABBREV:
							iRows = cmnString.stringToInt(sTemp.trim());
							stList.iAbbrev = iRows;
							stList.sAbbrev = new String[iRows][2];
							break;
						case _DATA:
							iRows = cmnString.stringToInt(sTemp.trim());
							stList.iCount = iRows;
							stList.stItem = new parseTextureStruct[iRows];
							break;
						case _DESCRIPTORS:
							iRows = cmnString.stringToInt(sTemp.trim());
							// Descriptor arrays can only be attached while a mineral is open.
							if (iCount > -1 && stList.stItem[iCount] != null) {
								stList.stItem[iCount].iCount = iRows;
								stList.stItem[iCount].descriptors = new parseTextureStruct[iRows];
							} // if
							break;
						case _KEYWORDS:
							iRows = cmnString.stringToInt(sTemp.trim());
							stList.iKeywords = iRows;
							stList.sKeywords = new String[iRows][2];
							break;
					} // switch
				} // if
				// Parse data value.
				switch (iData) {
					case _COLOR:
						parseColor(aName, sTemp.trim());
						break;
					case _MODIFIER:
						parseModifier(aName, sTemp.trim());
						break;
					case _WORDS:
						parseAbbreviation(aName, sTemp.trim());
						break;
					case _MINERAL:
						// Each attribute of the mineral sets one field of the current item, and
						// the updated item is stored back.
						stList.stItem[iCount] = ParseData(aName, sTemp.trim(), stList.stItem[iCount]);
						break;
					case _DESCRIPTOR:
						stList.stItem[iCount].descriptors[iRow] =
								ParseData(aName, sTemp.trim(), stList.stItem[iCount].descriptors[iRow]);
						break;
					case _WORD:
						parseKeywords(aName, sTemp.trim());
						break;
				} // switch
			} // for y
		} // if
	} // startElement

	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
	} // endElement

	public void characters(char buf[], int offset, int len) throws SAXException {
	} // characters

	public void ignorableWhitespace(char buf[], int offset, int len)
			throws SAXException {
	} // ignorableWhitespace

	public void processingInstruction(String target, String data)
			throws SAXException {
	} // processingInstruction

	/**
	 * Rethrowing turns recoverable errors into parse failures, which Read records as an error.
	 */
	public void error(SAXParseException e) throws SAXParseException {
		throw e;
	} // error

	/**
	 * Warnings are only printed; parsing continues.
	 */
	public void warning(SAXParseException err) throws SAXParseException {
		System.out.println("** Warning, line " + err.getLineNumber()
				+ ", uri " + err.getSystemId());
		System.out.println("   " + err.getMessage());
	} // warning

//******************************* removeExcess ***********************************
	/* Removes any extra spaces in the word. */
	private String removeExcess(String sWord) {
		String sPhrase = new String("");
		char cSave = ' ';
		char c[] = sWord.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (i == 0) cSave = c[i];
			if (cSave != ' ') sPhrase = new String(sPhrase + c[i]);
			else if (cSave == ' ' && c[i] != ' ') {
				sPhrase = new String(sPhrase + c[i]);
			} // else if
			cSave = c[i];
		} // for i

		return sPhrase;
	} // removeExcess

	/**
	 * Writes into the row given by iRow. Non-numeric r, g or b values are skipped, leaving the 0
	 * from the freshly created int array.
	 */
	private void parseColor(String sField, String sValue) {
		if (sField.equals(NAME) && iRow > -1) {
			stList.sColors[iRow] = new String(sValue);
		} // if
		if (sField.equals(RED) && iRow > -1 && cmnString.isNumeric(sValue)) {
			stList.iRGB[iRow][0] = cmnString.stringToInt(sValue);
		} // if
		if (sField.equals(GREEN) && iRow > -1 && cmnString.isNumeric(sValue)) {
			stList.iRGB[iRow][1] = cmnString.stringToInt(sValue);
		} // if
		if (sField.equals(BLUE) && iRow > -1 && cmnString.isNumeric(sValue)) {
			stList.iRGB[iRow][2] = cmnString.stringToInt(sValue);
		} // if
	} // parseColor

	/**
	 * Columns are 0 the word, 1 the modify text and 2 the phrase; the id attribute is matched but
	 * not stored.
	 */
	private void parseModifier(String sField, String sValue) {
		if (sField.equals(ID)) {
		} // if
		if (sField.equals(WORD) && iRow > -1) {
			stList.sModifier[iRow][0] = new String(sValue);
		} // if
		if (sField.equals(MODIFY) && iRow > -1) {
			stList.sModifier[iRow][1] = new String(sValue);
		} // if
		if (sField.equals(PHRASE) && iRow > -1) {
			stList.sModifier[iRow][2] = new String(sValue);
		} // if
	} // parseModifier

	/**
	 * Column 0 holds the abbreviation and column 1 the full word.
	 */
	private void parseAbbreviation(String sField, String sValue) {
		if (sField.equals(ABBREV) && iRow > -1) {
			stList.sAbbrev[iRow][0] = new String(sValue);
		} // if
		if (sField.equals(WORD) && iRow > -1) {
			stList.sAbbrev[iRow][1] = new String(sValue);
		} // if
	} // parseAbbreviation

	/**
	 * Column 0 holds the keyword phrase and column 1 its type.
	 */
	private void parseKeywords(String sField, String sValue) {
		if (sField.equals(PHRASE) && iRow > -1) {
			stList.sKeywords[iRow][0] = new String(sValue);
		} // if
		if (sField.equals(TYPE) && iRow > -1) {
			stList.sKeywords[iRow][1] = new String(sValue);
		} // if
	} // parseKeywords

	/**
	 * Shared by minerals and descriptors. It mutates the given struct and returns that same
	 * object; attributes with unknown names leave it unchanged.
	 */
	private parseTextureStruct ParseData(String sField, String sValue, parseTextureStruct stLocal) {
		if (sField.equals(SYMBOL)) {
			// The symbol is always kept as text, and as an integer id only when it is numeric.
			stLocal.sID = new String(sValue);
			if (cmnString.isNumeric(sValue)) stLocal.id = cmnString.stringToInt(sValue);
		} // if
		if (sField.equals(ABBREV)) {
			stLocal.sAbrev = new String(sValue);
		} // if
		if (sField.equals(NAME)) {
			stLocal.sName = new String(sValue);
		} // if
		if (sField.equals(COLOR)) {
			// Receives the list as filled so far, so only colors read earlier in the document are
			// in it.
			stLocal.iRGB = parseTextureUtility.getColor(sValue, stList);
		} // if
		// Numeric fields are set only when the value passes isNumeric; otherwise the previous
		// value stays.
		if (sField.equals(ENERGY) && cmnString.isNumeric(sValue)) {
			stLocal.iEnergy = cmnString.stringToInt(sValue);
		} // if
		if (sField.equals(PRIMARY)) {
			stLocal.sPrimary = new String(sValue);
		} // if
		if (sField.equals(SECONDARY)) {
			stLocal.sSecondary = new String(sValue);
		} // if
		if (sField.equals(OTHER)) {
			stLocal.sOther = new String(sValue);
		} // if
		if (sField.equals(PERCENT) && cmnString.isNumeric(sValue)) {
			stLocal.dPercent = cmnString.stringToDouble(sValue);
		} // if
		if (sField.equals(GR) && cmnString.isNumeric(sValue)) {
			stLocal.dGR = cmnString.stringToDouble(sValue);
		} // if
		// Matching is case-sensitive, so a value such as "sandstone" falls through to 4.
		if (sField.equals(TYPE)) {
			// Rock type: 0 sandstone, 1 carbonate, 2 evaporite, 3 organic, 4 other
			if (sValue.equals("Sandstone")) stLocal.iType = 0;
			else if (sValue.equals("Carbonate")) stLocal.iType = 1;
			else if (sValue.equals("Evaporite")) stLocal.iType = 2;
			else if (sValue.equals("Organic")) stLocal.iType = 3;
			else stLocal.iType = 4;
		} // if

		return stLocal;
	} // ParseData


	//******************************** CLASS methods ********************************

	/* Returns the error number. */
	public int GetErrorID() {
		return (iError);
	} // GetErrorID

	/* Returns the error text. */
	public String GetError() {
		return (sError);
	} // GetError

} // class
