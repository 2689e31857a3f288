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

import parse.parseFossilListStruct;
import parse.parseFossilStruct;

/**
 * The <code>ReadParseFossilXMLFile</code> reads in an XML formatted list of fossil
 * parse data.
 */
public class ReadParseFossilXMLFile extends DefaultHandler
{
	/**
	 * Source types for Read. Any value other than FILE, URL or SERVER is read as gzip-compressed
	 * server output.
	 */
	public	final	static	int FILE = 0;
	public	final	static	int URL = 1;
	public	final	static	int SERVER = 2;
	public	final	static	int SERVER_ZIP = 3;
	
	//--- XML formatted file variables
	private	int iType = FILE;
	public	final	static	String ROOTNAME = "fossils";
	public	final	static	String RECORDS = "records";
	//--- modifiers used as perfix to fossil names
	public	final	static	String MODIFIERS = "modifiers";
	public	final	static	String MODIFIER = "modifier";
	//--- abbreviations used in fossil names
	public	final	static	String ABBREVIATION = "abbreviation";
	public	final	static	String WORDS = "words";
	public	final	static	String ABBREV = "abbrev";
	//--- symbols for each fossil name
	public	final	static	String DATA = "data";
	public	final	static	String SYMBOL = "symbol";
	//--- descriptors, keywords and dictionary
	public	final	static	String DESCRIPTORS = "descriptors";
	public	final	static	String DESCRIPTOR = "descriptor";
	public	final	static	String KEYWORDS = "keywords";
	public	final	static	String DICTIONARY = "dictionary";
	public	final	static	String FOSSIL = "fossil";
	//--- variables used by modifier, abbreviations, and descriptors
	public	final	static	String ID = "id";
	public	final	static	String WORD = "word";		// modifier or abbreviation
	public	final	static	String NAME = "name";		// dictionary
	public	final	static	String MODIFY = "modify";
	public	final	static	String PHRASE = "phrase";
	public	final	static	String TYPE = "type";
		
	/**
	 * iData holds the state of the last recognized start element, and attributes are read
	 * according to it. endElement does nothing, so the state stays until another recognized
	 * element starts.
	 */
	private		int 		iData = _NONE;
	private		int 		iRows = 0;
	/**
	 * iCount indexes stItem under data and stFossil under dictionary. Each of those containers
	 * resets it to -1, so the first child lands at 0.
	 */
	private		int 		iCount = -1;
	/**
	 * One row index is shared by modifiers, abbreviations, descriptors and keywords. Each
	 * container element resets it.
	 */
	private		int 		iRow = 0;
	private		parseFossilListStruct 	stList = new parseFossilListStruct();
	private		int 	iError = 0;
	private		String 	sError = "";
	//--- structure control statements
	private	final	static	int _NONE = 0;
	/**
	 * Only distinctness of these values matters. The indentation mirrors element nesting.
	 */
	private	final	static	int _MODIFIERS = 3;
	private	final	static	int _MODIFIER = 4;
	private	final	static	int _ABBREV = 5;
	private	final	static	int _WORDS = 6;
	private	final	static	int _DATA = 7;
		private	final	static	int _SYMBOL = 8;
			private	final	static	int _DESCRIPTORS = 9;
			private	final	static	int _DESCRIPTOR = 10;
			private	final	static	int _KEYWORDS = 11;
			private	final	static	int _WORD = 12;
		private	final	static	int _DICTIONARY = 13;
			private	final	static	int _FOSSIL = 14;
	
	
	/**
	 * Default constructor.
	 */
	public ReadParseFossilXMLFile()
	{
		// Without a source type the name is read as a local file.
		iType = FILE;
	}
	
	/**
	 * Input constructor.
	 * @param iIn	Source type (FILE, URL, SERVER or SERVER_ZIP).
	 */
	public ReadParseFossilXMLFile(int iIn)
	{
		iType = iIn;
	}

	
	/**
	 * Reads in an XML formatted list of fossil parse data.
	 * @param sFileIn	Name of xml formatted file to read in.
	 * @return list of fossil parse data.
	 */
	public	parseFossilListStruct Process(String sFileIn)
	{
		// Read prints a failure and records it for GetErrorID and GetError. The list holds whatever
		// was filled in before a failure.
		Read(sFileIn);
		return stList;
	}
	
	/**
	 * Reads the given xml formatted file.
	 * @param sFileIn	Name of xml formatted file to read in.
	 */
	public	void Read(String sFileIn) 
	{
		//--- Create a JAXP SAXParserFactory and configure it
		SAXParserFactory spf = SAXParserFactory.newInstance();

		// Validity errors reach error(), which rethrows them, so a document that fails its DTD
		// stops parsing at that point.
		spf.setValidating(true);

		// If the parser does not support the external-entity feature, setFeature throws and
		// nothing is parsed.
		try
		{
			//--- do not resolve external general entities
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			//--- Create a JAXP SAXParser
			SAXParser saxParser = spf.newSAXParser();
			//--- parse the file
			if (iType == FILE)		// Local file
				saxParser.parse(new File(sFileIn), this);
			else if (iType == URL)		// Via web site
			{
				// Exceptions here, including parse errors rethrown by error(), are caught,
				// printed and recorded locally. They never reach the outer handlers.
				try
				{
					saxParser.parse(new InputSource(sFileIn), this);
				} catch (Exception e) { System.err.println("ReadParseFossilXMLFile.Read() " + e); e.printStackTrace(); iError = -1; sError = e.toString(); }
			}
			else if (iType == SERVER)		// Via server
			{
				try
				{
					// The POST carries no body. The request goes out when the input stream is
					// opened, and the response is parsed as the document.
					HttpURLConnection con = (HttpURLConnection)(new URL(sFileIn)).openConnection();
					con.setDoOutput(true);  
					con.setDoInput(true);  
					con.setRequestMethod ("POST");
					InputStream in = con.getInputStream();
					saxParser.parse(new InputSource(in), this);
					in.close();
					con.disconnect();
				} catch (Exception e) { System.err.println("ReadParseFossilXMLFile.Read() " + e); e.printStackTrace(); iError = -1; sError = e.toString(); }
			}
			else													// Via server with gzip support
			{
				try
				{
					HttpURLConnection con = (HttpURLConnection)(new URL(sFileIn)).openConnection();
					con.setDoOutput(true);  
					con.setDoInput(true);  
					con.setRequestMethod ("POST");
					// The response must be gzip-compressed, otherwise the GZIPInputStream
					// constructor throws. That failure is printed and recorded.
					GZIPInputStream in = new GZIPInputStream (con.getInputStream ());
					saxParser.parse(new InputSource(in), this);
					in.close();
					con.disconnect();
				} catch (Exception e) { System.err.println(e); iError = -1; sError = e.toString(); }
			}
		} catch (SAXParseException spe)
		{
			// Error generated by the parser
			System.out.println("\n** Parsing error"
					+ ", line " + spe.getLineNumber()
					+ ", uri " + spe.getSystemId());
			System.out.println("   " + spe.getMessage() );

			// Use the contained exception, if present
			Exception x = spe;
			if (spe.getException() != null)
				x = spe.getException();
				// Runs whether or not a nested exception exists. x is the cause when present, else
				// the parse exception itself.
				x.printStackTrace();
			iError = -1;
			sError = spe.toString();
		} catch (SAXException sxe)
		{
			// Error generated by this application
			// (or a parser-initialization error)
			Exception x = sxe;
			if (sxe.getException() != null)
				x = sxe.getException();
			x.printStackTrace();
			iError = -1;
			sError = sxe.toString();
		} catch (ParserConfigurationException pce)
		{
		// Parser with specified options can't be built
			pce.printStackTrace();
			iError = -1;
			sError = pce.toString();
		} catch (IOException ioe)
		{
		// I/O error
			ioe.printStackTrace();
			iError = -1;
			sError = ioe.toString();
		}
	}
	
	/**
	 * Set document locator.
	 * @param locator
	 */
	public	void setDocumentLocator ( Locator locator )
	{
	}

	/**
	 * Start document.
	 * @exception SAXException
	 */
	public	void startDocument() throws SAXException
	{
	}

	/**
	 * End document.
	 * @exception SAXException
	 */
	public	void endDocument() throws SAXException
	{
	}

	/**
	 * Start tag.
	 * @param	uri	URI for prefixed tags.
	 * @param	localName	String containing the tag.
	 * @param	name	String containing qualified name.
	 * @param	atts	List of tags for this level of the xml.
	 * @exception SAXException
	 */
	public	void startElement(	String uri, String localName, String name,
							Attributes atts ) throws SAXException
	{
		String eName = localName;		// element name
		// A parser that is not namespace-aware, the factory default here, may leave localName
		// empty, so the qualified name is used.
		if ("".equals (eName))
			eName = name; // not namespace-aware

		//--- modifiers used with fossil names
		if (eName.equals(MODIFIERS))
		{
			iData = _MODIFIERS;		// data variable level
			// Starting at -1 lets each child's increment give rows 0, 1, 2 and so on.
			iRow = -1;				// reset index
		}
		if (eName.equals(MODIFIER))
		{
			iData = _MODIFIER;		// data variable level
			iRow++;					// increment index
		}
		//--- abbreviations used with fossil names
		if (eName.equals(ABBREVIATION))
		{
			iData = _ABBREV;		// data variable level
			iRow = -1;				// reset index
		}
		if (eName.equals(WORDS))
		{
			iData = _WORDS;			// data variable level
			iRow++;					// increment index
		}
		
		if (eName.equals(DATA))		// data for each symbol
		{
			iData = _DATA;			// data variable level
			iCount = -1;			// reset index
		}
		if (eName.equals(SYMBOL))		// data for each symbol
		{
			iData = _SYMBOL;			// data variable level
			// Symbols are numbered from 0 after data. A symbol beyond the records count fails
			// isIndex, so it and its descriptors are dropped.
			iCount++;				// increment index
			if (isIndex(stList.stItem, iCount))
				stList.stItem[iCount] = new parseFossilStruct();
		}
		if (eName.equals(DESCRIPTORS))
		{
			iData = _DESCRIPTORS;	// data variable level
			iRow = -1;				// reset index
		}
		if (eName.equals(DESCRIPTOR))
		{
			iData = _DESCRIPTOR;	// data variable level
			iRow++;					// increment index
			// The descriptor is stored only if the current symbol exists and a descriptors records
			// attribute has already sized its array.
			if (isIndex(stList.stItem, iCount) && stList.stItem[iCount] != null &&
				isIndex(stList.stItem[iCount].descriptors, iRow))
				stList.stItem[iCount].descriptors[iRow] = new parseFossilStruct();
			
		}
		if (eName.equals(KEYWORDS))
		{
			iData = _KEYWORDS;		// data variable level
			iRow = -1;				// reset index
		}
		if (eName.equals(WORD))
		{
			iData = _WORD;			// data variable level
			iRow++;					// increment index
		}
		if (eName.equals(DICTIONARY))	// list of fossil names
		{
			iData = _DICTIONARY;		// data variable level
			// Fossil names reuse iCount, so the symbol position is lost from here on. Symbol
			// descriptors must come before this element.
			iCount = -1;			// reset index
		}
		if (eName.equals(FOSSIL))	// fossil name
		{
			iData = _FOSSIL;			// data variable level
			// Until dictionary resets iCount, this continues from the last symbol index.
			iCount++;				// increment index
			if (isIndex(stList.stFossil, iCount))
				stList.stFossil[iCount] = new parseFossilStruct();
		}
				
		// Standard attributes
		if ( atts != null )
		{
			for ( int i =0; i < atts.getLength(); i++)
			{
				String aName = atts.getLocalName( i );	// attribute name
				
				if ( "".equals( aName ) )
					aName = atts.getQName( i ) ; // not namespace aware
				
				// get attribute data and remove excessive spaces
				String sString = new String( atts.getValue( i ) );
				// Callers also trim the result, which drops the single trailing space removeExcess
				// can leave.
				sString = removeExcess(sString);
				
				// The records attribute sizes the container's array. It must sit on the container
				// element, because children are stored only up to that count.
				if (aName.equals(RECORDS))			// # of values to read in
				{
					// A repeated records attribute for the same container replaces the array and
					// discards rows already read.
					switch (iData)
					{
					case _MODIFIERS:
						iRows = getRecords(sString.trim());
						stList.iModifiers = iRows;
						// Three columns, filled by parseModifier: word, modify, phrase.
						stList.sModifier = new String[iRows][3];
						break;
					case _ABBREV:
						iRows = getRecords(sString.trim());
						stList.iAbbrev = iRows;
						stList.sAbbrev = new String[iRows][2];
						break;
					case _DATA:	
						iRows = getRecords(sString.trim());
						stList.iCount = iRows;
						stList.stItem = new parseFossilStruct[iRows];
						break;
					case _DESCRIPTORS:
						iRows = getRecords(sString.trim());
						// A descriptors count with no current symbol is dropped, and its
						// descriptor elements are then skipped too.
						if (isIndex(stList.stItem, iCount) && stList.stItem[iCount] != null)
						{
							stList.stItem[iCount].iCount = iRows;
							stList.stItem[iCount].descriptors = new parseFossilStruct[iRows];
						}
						break;
					case _KEYWORDS:
						iRows = getRecords(sString.trim());
						stList.iKeywords = iRows;
						// Two columns: phrase, type.
						stList.sKeywords = new String[iRows][2];
						break;
					case _DICTIONARY:
						iRows = getRecords(sString.trim());
						stList.iFossil = iRows;
						stList.stFossil = new parseFossilStruct[iRows];
						break;
					}
				}

				switch (iData)
				{
				case _MODIFIER:	// modifiers
					parseModifier(aName, sString.trim());
					break;
				case _WORDS:	// abbreviations
					parseAbbreviation(aName, sString.trim());
					break;
				case _SYMBOL:		// symbols
					if (isIndex(stList.stItem, iCount) && stList.stItem[iCount] != null)
						stList.stItem[iCount] =
							ParseData(aName, sString.trim(), stList.stItem[iCount]);
					break;
				case _DESCRIPTOR:		// descriptors for symbols
					if (isIndex(stList.stItem, iCount) && stList.stItem[iCount] != null &&
						isIndex(stList.stItem[iCount].descriptors, iRow) &&
						stList.stItem[iCount].descriptors[iRow] != null)
						stList.stItem[iCount].descriptors[iRow] =
							ParseData(aName, sString.trim(), stList.stItem[iCount].descriptors[iRow]);
					break;
				case _WORD:		// keywords
					parseKeywords(aName, sString.trim());
					break;
				case _FOSSIL:	// fossil names
					if (isIndex(stList.stFossil, iCount) && stList.stFossil[iCount] != null)
						stList.stFossil[iCount] =
							ParseData(aName, sString.trim(), stList.stFossil[iCount]);
					break;
				}
			}
		}
	}

	/**
	 * End tag.
	 * @param	uri	URI for prefixed tags.
	 * @param	localName	String containing the tag.
	 * @param	name	String containing qualified name.
	 * @exception SAXException
	 */
	public	void endElement(	String uri, String localName, String name) throws SAXException
	{
	}

	/**
	 * Character data.
	 * @param	buf	Array of characters.
	 * @param	offset	Beginning of characters.
	 * @param	len	Length of characters.
	 * @exception SAXException
	 */
	public	void characters(char buf[], int offset, int len) throws SAXException
	{
	}

	/**
	 * Ignorable white space.
	 * @param	buf	Array of characters.
	 * @param	offset	Beginning of characters.
	 * @param	len	Length of characters.
	 * @exception SAXException
	 */
	public	void ignorableWhitespace(char buf[], int offset, int len) throws SAXException
	{
	}

	/**
	 * React to processing instruction.
	 * @param target
	 * @param data
	 * @exception SAXException
	 */
	public	void processingInstruction(String target, String data) throws SAXException
	{
	}
	
	/**
	 * Parse Error.
	 * @param e <code>SAXParseException</code>
	 */
	public	void error(SAXParseException e) throws SAXParseException
	{
		//--- throw the error up to the next level
		throw e;
	}
	
	/**
	 * Parse warning.
	 * @param e <code>SAXParseException</code>
	 */
	public	void warning(SAXParseException e) throws SAXParseException
	{
		// Warnings are only printed, and parsing continues.
		System.out.println("** Warning"
								+ ", line " + e.getLineNumber()
								+ ", uri " + e.getSystemId());
		System.out.println("   " + e.getMessage());
	}
	
	/** Substitutes all consecutive spaces with a single space.
	 * @param sString	original string
	 * @return new string
	 */
	private	String removeExcess(String sString)
	{
		// Only the space character counts; tabs and newlines pass through. For example, "  a   b
		// " becomes "a b ".
		String 	sExcess = new String("");
		char	cLastChar = ' ';
		
		char[] chars = sString.toCharArray();
		for (int i=0; i<chars.length; i++)
		{
			// Seeding with the first character makes a leading space count as a repeat, so it is
			// dropped.
			if (i == 0)		// Set dummy char
				cLastChar = chars[i];
			//--- Add character if it is not a space
			if ( cLastChar != ' ' )
				sExcess = new String(sExcess + chars[i]);
			//--- Add character if it is a space and not a duplicate space
			else if ( cLastChar == ' ' && chars[i] != ' ')
				sExcess = new String(sExcess + chars[i]);
			cLastChar = chars[i];
		}
				
		return sExcess;
	}
	
	/**
	 * Parses modifier data.
	 * @param sName		Name tag.
	 * @param sData		Data tag.
	 */
	private	void parseModifier(String sName, String sData)
	{
		// Modifier ids are accepted but not stored.
		if ( sName.equals(ID) )
		{
		}
		// Modifiers past the records count fail isIndex and are dropped.
		if ( sName.equals(WORD) && isIndex(stList.sModifier, iRow))
		{
			stList.sModifier[iRow][0] = new String(sData);
		}
		if ( sName.equals(MODIFY) && isIndex(stList.sModifier, iRow))
		{
			stList.sModifier[iRow][1] = new String(sData);
		}
		if ( sName.equals(PHRASE) && isIndex(stList.sModifier, iRow))
		{
			stList.sModifier[iRow][2] = new String(sData);
		}
	}

	/**
	 * Reads a record count, treating negative values as zero.
	 * @param sData		Record count text.
	 * @return record count.
	 */
	private	int getRecords(String sData)
	{
		int iValue = cmnString.stringToInt(sData);
		// Clamping keeps a negative count from throwing NegativeArraySizeException when the arrays
		// are allocated. A negative count gives an empty array.
		if (iValue < 0)
			iValue = 0;
		return iValue;
	}

	/**
	 * Checks whether an index lies within an array.
	 * @param array		Array to check.
	 * @param iIndex	Index to check.
	 * @return true if the index lies within the array.
	 */
	private	boolean isIndex(Object[] array, int iIndex)
	{
		// Rejects a null array left by a missing records attribute, the -1 start index, and rows
		// past the declared count.
		return (array != null && iIndex > -1 && iIndex < array.length);
	}
	
	/**
	 * Parses abbreviation data.
	 * @param sName		Name tag.
	 * @param sData		Data tag.
	 */
	private	void parseAbbreviation(String sName, String sData)
	{
		if ( sName.equals(ABBREV) && isIndex(stList.sAbbrev, iRow) )
		{
			stList.sAbbrev[iRow][0] = new String(sData);
		}
		if ( sName.equals(WORD) && isIndex(stList.sAbbrev, iRow) )
		{
			stList.sAbbrev[iRow][1] = new String(sData);
		}
	}
	
	/**
	 * Parses keyword data.
	 * @param sName		Name tag.
	 * @param sData		Data tag.
	 */
	private	void parseKeywords(String sName, String sData)
	{
		if ( sName.equals(PHRASE) && isIndex(stList.sKeywords, iRow) )
		{
			stList.sKeywords[iRow][0] = new String(sData);
		}
		if ( sName.equals(TYPE) && isIndex(stList.sKeywords, iRow) )
		{
			stList.sKeywords[iRow][1] = new String(sData);
		}
	}
	
	/**
	 * Parses data.
	 * @param sName		Name tag.
	 * @param sData		Data tag.
	 * @param st 		<code>parseFossilStruct</code>
	 * @return <code>parseFossilStruct</code>
	 */
	private	parseFossilStruct ParseData(String sName, String sData, parseFossilStruct st)
	{
		if ( sName.equals(ID) )
		{
			st.sID = new String(sData);
		}
		// The name attribute goes into sPhrase. A phrase attribute is not read for symbols,
		// descriptors or dictionary entries.
		if ( sName.equals(NAME) )
			st.sPhrase = new String(sData);
		return st;
	}
	
	/**
	 * Gets the value of iError.
	 * @return iError
	 */
	public	int GetErrorID()
	{
		return iError;
	}
	/**
	 * Gets the value of sError.
	 * @return sError
	 */
	public	String GetError()
	{
		return sError;
	}
}
