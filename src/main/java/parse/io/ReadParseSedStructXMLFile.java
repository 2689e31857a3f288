/*
 * Builds a parseSedStructListStruct from a validated XML document read from a file path, a URI, or
 * the body of an HTTP POST reply, which is gzip-compressed in the last mode. Only start-element
 * attributes are used: startElement sets iData to the open tracked element and moves iRow and
 * iCount. A container's records attribute allocates the target array, and child attributes are
 * written into modifier, abbreviation, keyword or symbol rows, with descriptors nested under the
 * current symbol. Read records any failure in iError and sError instead of throwing, and Process
 * returns whatever was filled.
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

import parse.parseSedStructListStruct;
import parse.parseSedStructStruct;

public class ReadParseSedStructXMLFile extends DefaultHandler
{
	// source to read XML from
	public static final int FILE = 0;
	public static final int URL = 1;
	public static final int SERVER = 2;
	/**
	 * In Read, any type outside FILE, URL and SERVER goes to the gzip branch.
	 */
	public static final int SERVER_ZIP = 3;
	/**
	 * Set once by the constructor; Read branches on it.
	 */
	private int iType = FILE;
	
	// tags
	public static final String ROOTNAME = "sed_struct";
	/**
	 * Container attribute whose value fixes the size of the array its children fill; children of a
	 * container without it are not stored.
	 */
	public static final String RECORDS = "records";
	// modifier
	public static final String MODIFIERS = "modifiers";
	public static final String MODIFIER = "modifier";
	public static final String ID = "id";
	/**
	 * word names both an element, the keyword row, and an attribute of modifier and words
	 * elements; startElement and the parse helpers check it separately.
	 */
	public static final String WORD = "word";
	public static final String MODIFY = "modify";
	public static final String PHRASE = "phrase";
	public static final String TYPE = "type";
	// abbreviations
	public static final String ABBREVIATION = "abbreviation";
	public static final String WORDS = "words";
	public static final String ABBREV = "abbrev";
	// data
	public static final String DATA = "data";
	// items
	public static final String SYMBOL = "symbol";
	public static final String NAME = "name";
	public static final String DESCRIPTORS = "descriptors";
	public static final String DESCRIPTOR = "descriptor";
	// keywords
	public static final String KEYWORDS = "keywords";
	
	// cur element
	private static final int _NONE = 0;
	private static final int _MODIFIERS = 3;
	private static final int _MODIFIER = 4;
	private static final int _ABBREV = 5;
	private static final int _WORDS = 6;
	private static final int _DATA = 7;
	private static final int _SYMBOL = 8;
	private static final int _DESCRIPTORS = 9;
	private static final int _DESCRIPTOR = 10; 
	private static final int _KEYWORDS = 11;
	private static final int _WORD = 12;
	
	// counters
	private int iData = _NONE;
	private int iRows = 0;
	/**
	 * Index of the symbol being filled; data resets it to -1, each symbol pre-increments it, and
	 * it still points at the last symbol after that symbol closes.
	 */
	private int iCount = -1;
	/**
	 * One row counter serves modifiers, abbreviation, descriptors and keywords: the container sets
	 * -1 and each child adds one before writing.
	 */
	private int iRow = 0;
	
	// data structure
	private parseSedStructListStruct stList = new parseSedStructListStruct();
	
	// error
	private int iError = 0;
	private String sError = "";
	
	//--------------------------------------------------------------------------
	// constructors
	public ReadParseSedStructXMLFile() {
		super();
		iType = FILE;
	}
	public ReadParseSedStructXMLFile(int type) {
		super();
		iType = type;
	}
	
	//--------------------------------------------------------------------------
	// process
	public parseSedStructListStruct Process(String sFileName) {
		
		// Parse errors are printed and recorded (GetErrorID, GetError), not thrown, so the returned
		// list may be only partly filled.
		Read(sFileName);
			
		// Returns the one list this instance holds; nothing is reset between calls, so reuse
		// writes into the earlier result and keeps an old error code.
		return stList;
	}
	
	//--------------------------------------------------------------------------
	// read xml
	public void Read(String fileName) {
										
		// instantiate
		SAXParserFactory saxFact = SAXParserFactory.newInstance();
		// Validity errors go to error(), which rethrows, ending the parse at the first one.
		saxFact.setValidating(true);
		try {
			// keep external general entities out of the parsed data
			saxFact.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (Exception ex) {
			// feature not supported by this parser
		}
		try {
			SAXParser saxParser = saxFact.newSAXParser();
			
			// parse
			if (iType == FILE)
				saxParser.parse(new File(fileName), this);
			else if (iType == URL) {
				// Failures here are caught, printed and recorded in this block and never reach the outer
				// catches.
				try {
					// The name is handed to the parser as a URI to open.
					InputSource is = new InputSource(fileName);
					saxParser.parse(is, this);
				} catch (Exception ex) {
					System.err.println("ReadParseSedStructXMLFile.Read() " + ex);
					ex.printStackTrace();
					iError = -1;
					sError = ex.toString();
				}
			}
			else if (iType == SERVER) {
				try {
					URL url = new URL(fileName);
					HttpURLConnection con = (HttpURLConnection)url.openConnection();
					con.setDoOutput(true);
					con.setDoInput(true);
					// POST with nothing written to the body; the exchange happens at
					// getInputStream, where an error reply throws into the catch below.
					con.setRequestMethod("POST");
					
					InputStream inputstream = con.getInputStream();
					saxParser.parse(new InputSource(inputstream), this);
					inputstream.close();
					con.disconnect();
																		
				} catch (Exception ex) {
					System.err.println("ReadParseSedStructXMLFile.Read() " + ex);
					ex.printStackTrace();
					iError = -1;
					sError = ex.toString();
				}
			} else {
				// zip
				try {
					// initialize
					URL url = new URL(fileName);
					HttpURLConnection con = (HttpURLConnection)url.openConnection();
					con.setDoOutput(true);
					con.setDoInput(true);
					
					con.setRequestMethod("POST");
		
					// The reply must be gzip data, or the GZIPInputStream constructor throws and
					// the message is printed and recorded.
					GZIPInputStream inputstream = new GZIPInputStream(con.getInputStream());

					saxParser.parse(new InputSource(inputstream), this);
		
					inputstream.close();
					con.disconnect(); 
				} catch (Exception ex) {
					System.err.println(ex);
					iError = -1;
					sError = ex.toString();
				}		
				
			}
			
		} catch (SAXParseException err) {
			// Reached only from the FILE branch; every other branch catches Exception locally.
			System.out.println ("\n** Parsing error"
					 + ", line " + err.getLineNumber ()
					 + ", uri " + err.getSystemId ());
			System.out.println("   " + err.getMessage ());
		
			Exception e = err;
			// A wrapped cause is printed in place of the wrapper, yet sError records the wrapper.
			if (err.getException() != null)
				e = err.getException();
			
			e.printStackTrace();
			iError = -1;
			sError = err.toString();
		} catch (SAXException e) {
			Exception ex = e;
		
			if (e.getException() != null)
				ex = e.getException();
			
			ex.printStackTrace();
			iError = -1;
			sError = e.toString();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			iError = -1;
			sError = e.toString();
		} catch (IOException e) {
			e.printStackTrace();
			iError = -1;
			sError = e.toString();
		}
}


	//--------------------------------------------------------------------------
	// default handler extentions
	public void setDocumentLocator (Locator l) {
		//  Nothing.
	}
	public void startDocument () throws SAXException {
		//  Nothing.
	}
	public void endDocument () throws SAXException {
		//  Nothing.
	}
	public void startElement (String uri, String localName, String qName, 
			Attributes atts) throws SAXException {
		// Without namespace awareness the local name can be empty, so the qualified name is used.
		String elementName = localName;
		
		// get name
		if ("".equals (elementName)) {
			elementName = qName;
		}
		
	  	//  update element found
	  	if (elementName.equals(MODIFIERS)) {
	  		// iData changes only in this method; since endElement is empty, attributes on an
	  		// untracked element are treated as belonging to the last tracked one started.
	  		iData = _MODIFIERS;
	  		iRow = -1;
	  	}
	  	if (elementName.equals(MODIFIER)) {
	  		iData = _MODIFIER;
	  		iRow++;
	  	}
		if (elementName.equals(ABBREVIATION)) {
			iData = _ABBREV;
			iRow = -1;
		}
		if (elementName.equals(WORDS)) {
			iData = _WORDS;
			iRow++;
		}
		if (elementName.equals(DATA)) {
			iData = _DATA;
			iCount = -1;
		}
	  	if (elementName.equals(SYMBOL)) {
	  		iData = _SYMBOL;
	  		iCount++;
	  		// Symbols beyond the records count, or under a data element with no records, get no
	  		// struct, and their attributes are skipped below.
	  		if (inRange(stList.stItem, iCount))
	  			stList.stItem[iCount] = new parseSedStructStruct();
	  	}
	  	if (elementName.equals(DESCRIPTORS)) {
	  		iData = _DESCRIPTORS;
	  		iRow = -1;
	  	}
	  	if (elementName.equals(DESCRIPTOR)) {
	  		iData = _DESCRIPTOR; 
	  		iRow++;
	  		// Example: descriptors records="2" makes a two-slot array on the current symbol;
	  		// descriptors fill rows 0 and 1, and a third one is dropped.
	  		if (inRange(stList.stItem, iCount) && stList.stItem[iCount] != null
	  				&& inRange(stList.stItem[iCount].descriptors, iRow))
	  			stList.stItem[iCount].descriptors[iRow] = new parseSedStructStruct();
	  	}
		if (elementName.equals(KEYWORDS)) {
			iData = _KEYWORDS;
			iRow = -1;
		}
		if (elementName.equals(WORD)) {
			iData = _WORD;
			iRow++;
		}
		
	  	//  read attributes
	  	if (atts != null) {
			String attName, value;
			// Attributes are processed in document order, each through both switches.
			for (int i=0; i<atts.getLength(); i++) {
				attName = atts.getLocalName(i);
				if ("".equals (attName)) {
					attName = atts.getQName(i);
		    	}
				value = atts.getValue(i);
				// Spaces are collapsed and leading ones removed here; the trim at each use strips
				// the single trailing space removeExcess can leave.
				value = removeExcess(new String(value));
				
				// get records
				if (attName.equals(RECORDS)) {
					// Repeating a container reallocates its array and loses rows read earlier.
					switch (iData) {
						case _MODIFIERS:
							iRows = recordCount(value);
							stList.iModifiers = iRows;
							// modifiers records="2" gives a 2 by 3 table of word, modify and
							// phrase.
							stList.sModifier = new String[iRows][3];
						 	break;
						case _ABBREV:
							iRows = recordCount(value);
							stList.iAbbrev = iRows;
							stList.sAbbrev = new String[iRows][2];
						 	break;
						case _DATA:
							iRows = recordCount(value);
							stList.iCount = iRows;
							stList.stItem = new parseSedStructStruct[iRows];
							break;
						case _DESCRIPTORS:
							iRows = recordCount(value);
							// Requires a started symbol; descriptors before any symbol of the
							// current data element are ignored.
							if (inRange(stList.stItem, iCount) && stList.stItem[iCount] != null) {
								stList.stItem[iCount].iCount = iRows;
								stList.stItem[iCount].descriptors = 
									new parseSedStructStruct[iRows];
							}
							break;
						case _KEYWORDS:
							iRows = recordCount(value);
							stList.iKeywords = iRows;
							stList.sKeywords = new String[iRows][2];
							break;
					}
				}	
				  		
			  	// parse data
			  	switch (iData) {
			  		// modifiers
			  		case _MODIFIER:
			  			parseModifier(attName, value.trim());
				  		break;
				  	// abbrev
				  	case _WORDS:
				  		parseAbbreviation(attName, value.trim());
				  		break;
				  	// data
				  	case _SYMBOL:
				  		if (inRange(stList.stItem, iCount) && stList.stItem[iCount] != null)
				  			stList.stItem[iCount] = ParseData(attName, value.trim(),
				  				stList.stItem[iCount]);
				  		break;
				  	// sub-data
				  	case _DESCRIPTOR:
				  		if (inRange(stList.stItem, iCount) && stList.stItem[iCount] != null
				  				&& inRange(stList.stItem[iCount].descriptors, iRow)
				  				&& stList.stItem[iCount].descriptors[iRow] != null)
				  			stList.stItem[iCount].descriptors[iRow] = ParseData(attName, value.trim(),
				  					stList.stItem[iCount].descriptors[iRow]);
				  		break;
				  	// keywords
				  	case _WORD:
				  		parseKeywords(attName, value.trim());
				  		break;
			  	}
			  	
			}
		}
		
	}
	public void endElement (String uri, String localName, String qName) throws SAXException {
		//  Nothing.   
	}
	public void characters (char [] ch, int start, int length) throws SAXException {
		//  Nothing.   
	}
	
	public void ignorableWhitespace (char [] ch, int start, int length) throws SAXException {
		//  Nothing.
	}

	public void processingInstruction (String target, String data) throws SAXException {
		//  Nothing.
	}

	//  saxError()
	public void error(SAXParseException ex) throws SAXParseException {
		// Rethrowing ends the parse early; Read prints and records it.
		throw ex;
	}
	
	//  saxWarning()
	public void warning(SAXParseException ex) throws SAXParseException {
		// A warning is only printed; parsing goes on.
		System.out.println ("** Warning"
                 + ", line " + ex.getLineNumber ()
                 + ", uri " + ex.getSystemId ());
		System.out.println("   " + ex.getMessage ());
	}
	
	//--------------------------------------------------------------------------
	//  remove excess whitespace
	private String removeExcess(String strg) {
		char[] chars = strg.toCharArray();
		String str = "";
		char ch=' ';
		
		// Example: " x   y" becomes "x y"; the first character is compared with itself, so a
		// leading space counts as following a space and is dropped. Only ' ' is collapsed, not
		// tabs or newlines.
		for (int i=0; i<chars.length; i++) {
			if (i == 0)
				ch = chars[i];
				
			if (ch != ' ') {
				str = new String(str + chars[i]);
			}
			else if ((ch == ' ') && (chars[i] != ' ')) {
				str = new String(str + chars[i]);
			}
			ch = chars[i];
		}
		return(str);
	}

	//--------------------------------------------------------------------------
	// parse data

	// check that an index lies inside an array
	private boolean inRange(Object[] array, int index) {
		// Guards each indexed write in this class against a null array or an out-of-range index.
		return array != null && index > -1 && index < array.length;
	}
	// record count read from an attribute
	private int recordCount(String value) {
		// Clamps negative values to 0 so the allocation that follows cannot be given a negative
		// size.
		int count = cmnString.stringToInt(value.trim());
		return (count < 0) ? 0 : count;
	}

	// modifier
	private void parseModifier(String name, String data) {
		
		// id
		if (name.equals(ID)) {
		}
		// word
		if (name.equals(WORD) && inRange(stList.sModifier, iRow)) {
			// Modifier row columns: word 0, modify 1, phrase 2.
			stList.sModifier[iRow][0] = new String(data);
		}
		// modify
		if (name.equals(MODIFY) && inRange(stList.sModifier, iRow)) {
			stList.sModifier[iRow][1] = new String(data);
		}
		// phrase
		if (name.equals(PHRASE) && inRange(stList.sModifier, iRow)) {
			stList.sModifier[iRow][2] = new String(data);
		}
	}
	// abbreviation
	private void parseAbbreviation(String name, String data) {
		
		// abbrev
		if (name.equals(ABBREV) && inRange(stList.sAbbrev, iRow)) {
			// abbrev goes to column 0, word to column 1.
			stList.sAbbrev[iRow][0] = new String(data);
		}
		// word
		if (name.equals(WORD) && inRange(stList.sAbbrev, iRow)) {
			stList.sAbbrev[iRow][1] = new String(data);
		}
	}
	// keywords
	private void parseKeywords(String name, String data) {
		
		// phrase
		if (name.equals(PHRASE) && inRange(stList.sKeywords, iRow)) {
			// phrase in column 0, type in column 1.
			stList.sKeywords[iRow][0] = new String(data);
		}
		// type
		if (name.equals(TYPE) && inRange(stList.sKeywords, iRow)) {
			stList.sKeywords[iRow][1] = new String(data);
		}
	}
	
	/**
	 * Fills symbol and descriptor structs: id to sID, phrase to sPhrase, abbrev to sAbrev, name to
	 * sName; other names are ignored, and the same st is returned.
	 */
	private parseSedStructStruct ParseData(String name, String data, parseSedStructStruct st) {
		
		// id
		if (name.equals(ID))
			st.sID = new String(data);
		// phrase
		if (name.equals(PHRASE))
			st.sPhrase = new String(data);
		// abbrev
		if (name.equals(ABBREV))
			st.sAbrev = new String(data);
		// name
		if (name.equals(NAME))
			st.sName = new String(data);
		
		return st;
	}
		
	//--------------------------------------------------------------------------
	// getters

	public int GetErrorID() {
		// 0 until a read fails, then -1.
		return(iError);
	}
	public String GetError() {
		// Empty until a failure is recorded.
		return(sError);
	}

}
