/*
 * Parses a symbol-definition XML document into one maskSymbolsListStruct: background and
 * foreground color tables, groups, mask and modifier entries with their display symbols, thesaurus
 * phrases and lithology values, and a keyword list. The document can come from a local file, a URL
 * opened by the parser, or an HTTP POST response that may be gzip-compressed. All the work happens
 * in startElement, and element text is ignored, so every value arrives as an attribute. Each start
 * tag sets shared state fields such as iData, iSymbol, iWord, iRow and iCount, which later
 * attributes and nested elements use to find their target array. A records attribute sizes each
 * array before its children fill it. Failures are stored in iError and sError rather than thrown,
 * so callers check GetErrorID after Process.
 */
package mask.io;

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

import mask.maskColorsStruct;
import mask.maskGroupsStruct;
import mask.maskSymbolsListStruct;
import mask.maskSymbolsStruct;
import mask.maskSymbolsUtility;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that also acts as the error handler for its own parse, so validation errors and
 * warnings come back to error() and warning() below.
 */
public class ReadMaskSymbolsXMLFile extends DefaultHandler {

	public static final int FILE = 0;
	public static final int URL = 1;
	public static final int SERVER = 2;
	public static final int SERVER_ZIP = 3;
	/**
	 * Source selector used by Read: FILE, URL or SERVER pick their own branch, and any other
	 * value, including SERVER_ZIP, takes the gzip branch.
	 */
	private int iType = 0;

  public static final String ROOTNAME = "symbol_data";

  public static final String RECORDS = "records";
  public static final String BACKGROUND = "background";
  public static final String FOREGROUND = "foreground";
  public static final String COLOR = "color";
  public static final String SYMBOL = "symbol";
  /**
   * RED and RIGHT share the attribute name "r". Which meaning applies is chosen by iData: a color
   * element goes to the color parser and a symbol element goes to ParseSymbol.
   */
  public static final String RED = "r";
  public static final String GREEN = "g";
  public static final String BLUE = "b";

  public static final String GROUPS = "groups";
  public static final String GROUP = "group";
  public static final String MNEMONIC = "mnemonic";
  public static final String DESCRIPTION = "desc";

  public static final String MODIFIERS = "modifiers";
  public static final String MASKS = "masks";
  public static final String TYPE = "type";
  public static final String ROWS = "rows";
  public static final String WORDS = "words";
  public static final String DATA = "data";
  public static final String COLUMNS = "columns";
  public static final String COLUMN = "column";
  public static final String ID = "id";
  public static final String SID = "sid";
  public static final String SHOW = "show";
  public static final String ORDER = "order";
  public static final String SIZE = "size";
  public static final String MINIMUM = "min";
  public static final String MAXIMUM = "max";
  public static final String ABREV = "abrv";
  public static final String NAME = "name";
  public static final String SYMBOLS = "symbols";
  public static final String ROW = "row";
  public static final String LEFT = "l";
  public static final String RIGHT = "r";
  public static final String CENTER = "c";
  public static final String THESAURUS = "thesaurus";
  public static final String KEYWORDS = "keywords";
  public static final String WORD = "word";
  public static final String PHRASE = "phrase";

  public static final String LITHOLOGY = "lith";
  public static final String _1 = "o1";
  public static final String _2 = "o2";
  public static final String _3 = "o3";
  public static final String _4 = "o4";
  public static final String _5 = "o5";
  public static final String _6 = "o6";
  public static final String _7 = "o7";
  public static final String _8 = "o8";
  public static final String _9 = "o9";
  public static final String _10 = "o10";

  /**
   * Internal state codes stored in iData, iColor, iSymbol and iWord to remember which element or
   * section is being read. They are not element names.
   */
  private static final int _NONE = 0;
  private static final int _BACKGROUND = 1;
  private static final int _FOREGROUND = 2;
  private static final int _COLOR = 3;
  private static final int _GROUPS = 4;
  private static final int _GROUP = 5;
  private static final int _MASKS = 6;
  private static final int _DATA = 7;
  private static final int _COLUMN = 8;
  private static final int _SYMBOLS = 9;
  private static final int _SYMBOL = 10;
  private static final int _THESAURUS = 11;
  private static final int _WORD = 12;
  private static final int _LITHOLOGY = 13;
  private static final int _MODIFIERS = 14;
  private static final int _KEYWORDS = 15;

  /**
   * Count from the most recent records attribute, used to size whichever array that element owns.
   */
  private int iRows = 0;
  /**
   * Symbol grid height and width from rows/columns attributes. They are copied into an entry only
   * when that entry's symbol row attribute is read, so they must appear before the symbol
   * elements.
   */
  private int iLines = 0;
  private int iColumns = 0;
  /**
   * Slot in the current symbols or thesaurus array. It is reset to -1 by symbols and thesaurus,
   * incremented by each word, and set directly by a symbol's row attribute.
   */
  private int iCount = -1;
  /**
   * Index of the current color, group, data entry or keyword. Each section start resets it to -1,
   * so the first child lands at 0.
   */
  private int iRow = 0;
  /**
   * Element most recently started. Nothing resets it on end tags, so it stays set until the next
   * recognised start tag.
   */
  private int iData = 0;
  private int iColor = 0;
  /**
   * iSymbol says whether data, column, symbol and lith elements belong to stItem (masks) or
   * stModifiers. iWord says which array word phrases fill, and keywords changes only iWord.
   */
  private int iSymbol = 0;
  private int iWord = 0;

	private maskSymbolsListStruct stList = new maskSymbolsListStruct();

	/**
	 * 0 until any failure in Read, then -1, with sError holding the exception text.
	 */
	private int iError = 0;
	private String sError = "";


	/**
	 * Default constructor, reads from a file
	 * 
	 */
	public ReadMaskSymbolsXMLFile() {	
		iType = FILE;
	}

	/**
	 * Constructor
	 * 
	 * @param iType is number for type
	 */
	public ReadMaskSymbolsXMLFile(int iType) {	
		this.iType = iType;
	}
  
  /**
   * Runs Read and returns this instance's list. On failure the list holds whatever was filled
   * before parsing stopped, so check GetErrorID.
   */
  public maskSymbolsListStruct Process(String sURI) {
    
    Read(sURI);

    return (stList);
    
  }
  
  public void Read(String sURI) {
    
    SAXParserFactory factory = SAXParserFactory.newInstance();

    // Validation is on and error() rethrows, so a document that breaks its DTD aborts the parse
    // instead of loading partially.
    factory.setValidating(true);

    try {

      // These two features stop the parser from pulling external general and parameter entities
      // into the document.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      SAXParser saxParser = factory.newSAXParser();

      // The FILE branch has no inner try, so its parse errors reach the outer SAX and IO catches
      // below. The other branches catch everything themselves.
      if (iType == FILE) {

        saxParser.parse(new File(sURI), this);

      }
      else if (iType == URL) {
        
        try {

          // InputSource(String) treats sURI as a system identifier, which the parser resolves and
          // opens itself.
          saxParser.parse(new InputSource(sURI), this);

        } 
        catch (Exception e) {

          System.err.println("ReadMaskSymbolsXMLFile.Read() " + e);
          e.printStackTrace();
          iError = -1;
          sError = e.toString();

        }
        
      }
      else if (iType == SERVER) {
        
        try {

          URL url = new URL(sURI);
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();

          // The request is sent as a POST with no body written; only the response stream is
          // parsed.
          connection.setDoOutput(true);
          connection.setDoInput(true);
          connection.setRequestMethod("POST");

          InputStream isXMLObject = connection.getInputStream();

          saxParser.parse(new InputSource(isXMLObject), this);

          isXMLObject.close();

          connection.disconnect();

        }
        catch (Exception e) {

          System.err.println("ReadMaskSymbolsXMLFile.Read() " + e);
          e.printStackTrace();
          iError = -1;
          sError = e.toString();

        }
        
      }
      else {
        
        try {

          URL url = new URL(sURI);
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();

          connection.setDoOutput(true);
          connection.setDoInput(true);
          connection.setRequestMethod("POST");

          // The response body must be gzip data. Otherwise GZIPInputStream throws, and the failure
          // is recorded in iError like any other.
          GZIPInputStream zisXMLObject = new GZIPInputStream(connection.getInputStream());

          saxParser.parse(new InputSource(zisXMLObject), this);

          zisXMLObject.close();

          connection.disconnect();

        } 
        catch (Exception e) {
          // Unlike the other branches, this one prints only the exception text, with no stack
          // trace.
          System.err.println(e);
          iError = -1;
          sError = e.toString();
        }
        
      }
      
    }
    catch (SAXParseException spe) {

      // Reports the position of the parse error, including validation errors rethrown by error().
      System.out.println("\n** Parsing error, line " + spe.getLineNumber() + ", uri " + spe.getSystemId());
      System.out.println("   " + spe.getMessage());

      // The embedded cause, when present, is used for the stack trace, but sError keeps the outer
      // exception's text.
      Exception x = spe;
      if (spe.getException() != null)
        x = spe.getException();
      x.printStackTrace();
      iError = -1;
      sError = spe.toString();

    }
    catch (SAXException sxe) {

      Exception x = sxe;
      if (sxe.getException() != null)
        x = sxe.getException();
      x.printStackTrace();
      iError = -1;
      sError = sxe.toString();

    }
    catch (ParserConfigurationException pce) {
      
      pce.printStackTrace();
      iError = -1;
      sError = pce.toString();
	    
    }
    catch (IOException ioe) {
	    
      ioe.printStackTrace();
      iError = -1;
      sError = ioe.toString();
	    
    }
    
  }

	//===========================================================
	// SAX DocumentHandler methods
	//===========================================================

	public void setDocumentLocator(Locator l) {
	}

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	/**
	 * Reads every value in the document. Because elements are never popped, parent elements must
	 * come before their children, and sections that others depend on must come earlier in the
	 * document. Background and groups are both read while parsing mask columns.
	 */
	public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {

		String eName = sName; // element name
		String aName = "";    // attribute name
		int iC = 0;

		// if empty use qualified name
		if ("".equals(eName))
			eName = qName;

		// select on element
    if (eName.equals(BACKGROUND)) {
    	
    	// A new background element replaces any earlier table. Its colors are then indexed from 0
    	// by the color elements that follow.
    	iRow = -1;
    	iData = _BACKGROUND;
    	iColor = _BACKGROUND;
    	
    	stList.stBackground = new maskColorsStruct();
    
    }

    if (eName.equals(FOREGROUND)) {
    	
    	iRow = -1;
    	iData = _FOREGROUND;
    	iColor = _FOREGROUND;
    	
    	stList.stForeground = new maskColorsStruct();
    
    }

    if (eName.equals(COLOR)) {
    
    	iData = _COLOR;
    	// Each color element advances to the next slot of the table chosen by iColor. For example,
    	// the third color after background writes row 2.
    	iRow++;
    	
    }
    
    if (eName.equals(GROUPS)) {
    
    	iRow = -1;
    	// Clearing iColor means color elements after the groups section write into neither color
    	// table.
    	iColor = 0;
    	iData = _GROUPS;
    	
    	stList.stGroups = new maskGroupsStruct();
    
    }

    if (eName.equals(GROUP)) {
    
    	iData = _GROUP;
    	iRow++;
    
    }    
    
    if (eName.equals(MASKS)) {

    	iRow = -1;
    	iSymbol = _MASKS;    	
    	iData = _MASKS;
    	iWord = _MASKS;
    	
    }
    
    if (eName.equals(MODIFIERS)) {

    	iRow = -1;
    	iSymbol = _MODIFIERS;
    	iData = _MODIFIERS;
    	iWord = _MODIFIERS;
    	
    }

    if (eName.equals(DATA)) {
    	
    	iData = _DATA;
    	// Each data element opens the next mask or modifier entry. The records attribute on masks
    	// or modifiers must already have allocated stItem or stModifiers with at least this many
    	// slots.
    	iRow++;

    	switch(iSymbol) {
    	  
      	case _MASKS:
      		stList.stItem[iRow] = new maskSymbolsStruct();
      		break;

      	case _MODIFIERS:
      		stList.stModifiers[iRow] = new maskSymbolsStruct();
      		break;
      			
      }	
    	
    }
    
    if (eName.equals(COLUMN)) {
    
    	iData = _COLUMN;
    
    }

    if (eName.equals(SYMBOLS)) {
    
    	iData = _SYMBOLS;
    	// The counter is reset so the next symbol sets its slot through its row attribute.
    	iCount = -1;
    
    }

    if (eName.equals(SYMBOL)) {
    
    	iData = _SYMBOL;
    
    }
    
    if (eName.equals(THESAURUS)) {
    
    	iData = _THESAURUS;
    	iCount = -1;
    	
    }
    
    if (eName.equals(WORD)) {
    
    	iData = _WORD;
    	// Each word takes the next thesaurus slot. For example, the first word after thesaurus
    	// fills sThesaurus[0].
    	iCount++;
    	
    }
    
    if (eName.equals(LITHOLOGY)) {
    
    	iData = _LITHOLOGY;
    
    }  

    if (eName.equals(KEYWORDS)) {
    	
    	// Keywords leaves iSymbol unchanged. Word phrases inside it are routed by iWord alone and
    	// numbered by iRow.
    	iRow = -1;
    	iData = _KEYWORDS;
    	iWord = _KEYWORDS;
    	
    }
    
    // get attribute list
    if (attrs != null) {
      
    	for (iC = 0; iC < attrs.getLength(); iC++) {
      
    		// Falls back to the qualified name when the parser does not report local names, as is
    		// done for element names above.
    		aName = attrs.getLocalName(iC);

    		if ("".equals(aName))
    			aName = attrs.getQName(iC);
    		// Runs of spaces are collapsed before use, and most branches trim the result again.
    		String sData = removeExcess(new String (attrs.getValue(iC)));

    		// .. get the record counts and allocate the arrays
    		if (aName.equals(RECORDS)) {
    		
	    		switch(iData) {
	    		  
	        	case _BACKGROUND:
	        		// Background names start as empty strings and every RGB component starts at
	        		// 255. Colors without r, g or b attributes therefore keep 255 in those
	        		// components.
	        		iRows = cmnString.stringToInt(sData.trim());
	        		stList.stBackground.iColors = iRows;
	        		stList.stBackground.sColors = new String[iRows];
	        		stList.stBackground.iRGB = new int[iRows][3];
	        		for (int iR = 0; iR < iRows; iR++) {
	        			stList.stBackground.sColors[iR] = new String("");
		        		for (int iRGB = 0; iRGB < 3; iRGB++)
		        			stList.stBackground.iRGB[iR][iRGB] = 255;
	        		}
	        		break;
	        		
	        	case _FOREGROUND:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		stList.stForeground.iColors = iRows;
	        		// Foreground colors hold one character each, starting as a space, with RGB
	        		// defaulting to 255 as for background.
	        		stList.stForeground.colors = new char[iRows];
	        		stList.stForeground.iRGB = new int[iRows][3];
	        		for (int iR = 0; iR < iRows; iR++) {
	        			stList.stForeground.colors[iR] = ' ';	        			
		        		for (int iRGB = 0; iRGB < 3; iRGB++)
		        			stList.stForeground.iRGB[iR][iRGB] = 255;
	        		}
	        		break;
	        		
	        	case _GROUPS:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		stList.stGroups.iGroups = iRows;
	        		// Each group row is a pair: column 0 holds the mnemonic and column 1 the
	        		// description. Both start empty.
	        		stList.stGroups.sGroups = new String[iRows][2];
	        		for (int iR = 0; iR < iRows; iR++) {
		        		for (int iV = 0; iV < 2; iV++)		        		
		        			stList.stGroups.sGroups[iR][iV] = new String("");
	        		}
	        		break;
	        		
	        	case _MASKS:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		stList.iCount = iRows;
	        		stList.stItem = new maskSymbolsStruct[iRows];
	        		break;
	        		
	        	case _MODIFIERS:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		stList.iModifiers = iRows;
	        		stList.stModifiers = new maskSymbolsStruct[iRows];
	        		break;
	        		
	        	case _KEYWORDS:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		stList.iKeywords = iRows;
	        		stList.sKeywords = new String[iRows];
	        		break;
	        		
	        	// A records count on symbols sizes the current entry's grid of left and right
	        	// strings. Every cell starts as a dotted placeholder until a symbol element
	        	// overwrites it.
	        	case _SYMBOLS:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		
	        		switch(iSymbol) {
	  		      
		          	case _MASKS:
		          		stList.stItem[iRow].symbol = new String[iRows][2];
		          		for (int iR = 0; iR < iRows; iR++) {
		          			for (int iC2 = 0; iC2 < 2; iC2++)
		            		stList.stItem[iRow].symbol[iR][iC2] = new String("..........");
		          		}
		          		break;

		          	case _MODIFIERS:
		          		stList.stModifiers[iRow].symbol = new String[iRows][2];
		          		for (int iR = 0; iR < iRows; iR++) {
		          			for (int iC2 = 0; iC2 < 2; iC2++)
		            		stList.stModifiers[iRow].symbol[iR][iC2] = new String("..........");
		          		}
		          		break;
		      			
		          }	
	        		
	        		break;
	        		
	        	// A records count on thesaurus sizes the current entry's phrase list, with every
	        	// phrase starting empty.
	        	case _THESAURUS:
	        		iRows = cmnString.stringToInt(sData.trim());
	        		
	        		switch(iSymbol) {
	  		      
		          	case _MASKS:
		          	  stList.stItem[iRow].iThesaurus = iRows;
		          	  stList.stItem[iRow].sThesaurus = new String[iRows];
		          	  
		          		for (int iR = 0; iR < iRows; iR++) {		          			
		            		stList.stItem[iRow].sThesaurus[iR] = new String("");
		          		}
		          		
		          		break;

		          	case _MODIFIERS:
		          		
		          	  stList.stModifiers[iRow].iThesaurus = iRows;
		          	  stList.stModifiers[iRow].sThesaurus = new String[iRows];
		          	  
		          		for (int iR = 0; iR < iRows; iR++) {
		          			          			
		            	  stList.stModifiers[iRow].sThesaurus[iR] = new String("");
		          		}
		          		
		          		break;
		      			
		          }	

	        		break;
		        		
	      }
    		
    	}
    	
    	// Per-attribute dispatch on the element being read. Attributes on data, keywords and
    	// thesaurus elements need no handling here beyond the records step above.
    	switch(iData) {
    		
      	case _COLOR:

      		switch(iColor) {

      			case _BACKGROUND:
      				stList.stBackground = ParseData(aName, sData.trim(), stList.stBackground);
      				break;

      			case _FOREGROUND:
      				stList.stForeground = ParseData(aName, sData.trim(), stList.stForeground);
      				break;

      		}

      		break;
      		
      	case _GROUP:
      		stList.stGroups = ParseData(aName, sData.trim(), stList.stGroups);
      		break;
      		
      	case _DATA:

      		break;
      		
      	case _MASKS:
      		// Attributes on masks or modifiers set default grid dimensions for the entries that
      		// follow. A non-numeric value is ignored.
      		if (aName.equals(ROWS)) {
      			if (cmnString.isNumeric(sData.trim()))
      				iLines = cmnString.stringToInt(sData.trim());
      		}
      		
      		if (aName.equals(COLUMNS)) {
      			if (cmnString.isNumeric(sData.trim()))
      				iColumns = cmnString.stringToInt(sData.trim());
      		}
      		
      		break;
      		
      	case _MODIFIERS:
      		if (aName.equals(ROWS)) {
      			if (cmnString.isNumeric(sData.trim()))
      				iLines = cmnString.stringToInt(sData.trim());
      		}
      		
      		if (aName.equals(COLUMNS)) {
      			if (cmnString.isNumeric(sData.trim()))
      				iColumns = cmnString.stringToInt(sData.trim());
      		}
      		
      		break;
      		
      	case _KEYWORDS:
            		
      		break;
      		
    		// A column element's attributes fill fields of the entry most recently opened by data.
    		case _COLUMN:

          switch(iSymbol) {
  		      
          	case _MASKS:
          		stList.stItem[iRow] = ParseData(aName, sData.trim(), stList.stItem[iRow]);
          		break;

          	case _MODIFIERS:
          		stList.stModifiers[iRow] = ParseData(aName, sData.trim(), stList.stModifiers[iRow]);
          		break;
      			
          }	
          
      		break;
      		
    		case _SYMBOL:

    	    switch(iSymbol) {
  		      
          	case _MASKS:
          		stList.stItem[iRow] = ParseSymbol(aName, sData.trim(), stList.stItem[iRow]);
          		break;

          	case _MODIFIERS:
          		stList.stModifiers[iRow] = ParseSymbol(aName, sData.trim(), stList.stModifiers[iRow]);
          		break;
      			
        }	
    	    
      		break;
      		
    		case _THESAURUS:

    			break;

    		case _WORD:

          switch(iWord) {
  		      
          	case _MASKS:

          		// Only the phrase attribute is stored, at slot iCount of the current entry's
          		// thesaurus.
          		if (aName.equals(PHRASE))
          			stList.stItem[iRow].sThesaurus[iCount] = new String(sData.trim());

          		break;

          	case _MODIFIERS:

          		if (aName.equals(PHRASE))
          			stList.stModifiers[iRow].sThesaurus[iCount] = new String(sData.trim());

          		break;
          		
          	case _KEYWORDS:
          		
          		if (aName.equals(PHRASE)) {

          			// Keywords are numbered by iRow rather than iCount. For example, the first
          			// keyword phrase fills sKeywords[0] because keywords reset iRow to -1.
          			iRow++;
          			stList.sKeywords[iRow] = new String(sData.trim());	
          			
          		}

          		break;
      			
        }	
    	    
      		break;
      		
    		case _LITHOLOGY:

    	    switch(iSymbol) {
  		      
          	case _MASKS:
          		stList.stItem[iRow] = parseLithology(aName, sData.trim(), stList.stItem[iRow]);
          		break;

          	case _MODIFIERS:
          		stList.stModifiers[iRow] = parseLithology(aName, sData.trim(), stList.stModifiers[iRow]);
          		break;
      			
        }	
    	    
      		break;
      		
    	}		
    	
    }
    	
    
	}
	
	}

	/**
	 * Nothing is undone at end tags, so state set by a start tag carries over until the next start
	 * tag that changes it.
	 */
	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {

		
	}

	/**
	 * Element text is ignored because every value is read from attributes.
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {
		
	}


	public void ignorableWhitespace(char[] buf, int offset, int len) throws SAXException {

	}

	/**
	 * Processing instructions are ignored
	 * 
	 * @param target is target of instruction
	 * @param data is data associated with instruction
	 */
	public void processingInstruction(String target, String data) throws SAXException	{

	}

	//===========================================================
	// SAX ErrorHandler methods
	//===========================================================

	// treat validation errors as fatal
	public void error(SAXParseException e) throws SAXParseException {

		// Rethrowing makes every recoverable parse error, including DTD validation errors, stop
		// the parse. Read then records the error.
		throw e;
		
	}

	// dump warnings
	public void warning(SAXParseException err) throws SAXParseException {
	
		// Warnings are printed to standard output and do not stop the parse.
		System.out.println("** Warning, line " + err.getLineNumber() + ", uri " + err.getSystemId());
		System.out.println("   " + err.getMessage());
		
	}

	// Remove excess spaces
	private String removeExcess(String sData) {

		// Keeps a character unless both it and the previous character are spaces, so runs of
		// spaces collapse to one. A leading space is dropped and one trailing space survives. For
		// example, "  a   b " becomes "a b ". Only the space character is treated this way, not
		// tabs.
		String sKept = new String("");
		char cPrevious = ' ';

		char [] cChar = sData.toCharArray();
		for (int iC = 0; iC < cChar.length; iC++) {

			// first character
			if (iC == 0)
				cPrevious = cChar[iC];

			// save character
			if (cPrevious != ' ')
				sKept = new String(sKept + cChar[iC]);
			else if (cPrevious == ' ' && cChar[iC] != ' ')
				sKept = new String(sKept + cChar[iC]);

			cPrevious = cChar[iC];
		}

		return(sKept);
	}

	/**
	 * Fills row iRow of whichever color table iColor selects. Example: the second foreground color
	 * with symbol="X" r="0" g="128" b="255" sets colors[1] to 'X' and iRGB[1] to {0,128,255}.
	 */
	private maskColorsStruct ParseData(String aName, String sData, maskColorsStruct stColors) {
		
		char [] cChar = null;
	  		  
	  if (aName.equals(SYMBOL)) {	        			  
	  	
	    switch(iColor)  {
	    
	    case _BACKGROUND:
	      stColors.sColors[iRow] = new String(sData);
	      break;

	    case _FOREGROUND:
	    	// The foreground table stores one char per color, so longer symbol values are cut to
	    	// their first character. An empty value leaves the space default.
	    	cChar = sData.toCharArray(); // only the first character is used
	      if (cChar.length > 0)
	    	  stColors.colors[iRow] = cChar[0]; 
	    	break;
	    
	    }

	  }

	  if (aName.equals(RED)) {
	  	// Non-numeric components are skipped, leaving the 255 default set when the table was
	  	// sized.
	  	if (iRow > -1 && cmnString.isNumeric(sData))
	      stColors.iRGB[iRow][0] = cmnString.stringToInt(sData);
	  }

	  if (aName.equals(GREEN)) {
	  	if (iRow > -1 && cmnString.isNumeric(sData))
	    stColors.iRGB[iRow][1] = cmnString.stringToInt(sData);
	  }

	  if (aName.equals(BLUE)) {
	  	if (iRow > -1 && cmnString.isNumeric(sData))
	      stColors.iRGB[iRow][2] = cmnString.stringToInt(sData);
	  }

	  return(stColors);
		
	}
	
	/**
	 * Writes the mnemonic and description of the group opened by the current group element.
	 */
	private maskGroupsStruct ParseData(String aName, String sData, maskGroupsStruct stGroups) {

	  if (aName.equals(MNEMONIC))
	  	stGroups.sGroups[iRow][0] = new String(sData);

	  if (aName.equals(DESCRIPTION))
	  	stGroups.sGroups[iRow][1] = new String(sData);
	  	
	  return(stGroups);
		
	}
	
	/**
	 * Applies one column attribute to a mask or modifier entry and returns the same entry.
	 * Attributes it does not recognise leave the entry unchanged.
	 */
	private maskSymbolsStruct ParseData(String aName, String sData, maskSymbolsStruct stArray) {
		
		String sColor = "";
			
  	if (aName.equals(ID)) {
    	if (cmnString.isNumeric(sData))
    	  stArray.id = cmnString.stringToInt(sData);
    }
    
  	if (aName.equals(SID)) {
    	stArray.sID = new String(sData);
    	
    	// When the entry has no id yet, its position in the section becomes its id. The result
    	// depends on attribute order: an id attribute read after sid overwrites it. For example,
    	// an entry at row 3 with only sid gets id 3.
    	if (stArray.id == 0)
    		stArray.id = iRow;
    }
  	
  	// These update the shared defaults, not the entry. The entry receives them when its symbol row
  	// is read.
  	if (aName.equals(ROWS)) {
  		if (cmnString.isNumeric(sData))
  			iLines = cmnString.stringToInt(sData);
  	}
  		
  	if (aName.equals(COLUMNS)) {
  		if (cmnString.isNumeric(sData))
  			iColumns = cmnString.stringToInt(sData);
  	}
  	
  	if (aName.equals(SHOW)) {
  		// Only the exact value "yes" turns on both iShow and iExtend. Any other value leaves them
  		// as they were.
  		if (sData.equals("yes")) {
  			stArray.iShow = 1;
  			stArray.iExtend = 1;
  		}
  	}
  	
  	if (aName.equals(ORDER)) {
    	if (cmnString.isNumeric(sData))
    	  stArray.iOrder = cmnString.stringToInt(sData);
    }
    
  	if (aName.equals(GROUP)) {
  		// The group name is resolved against the groups table, so the groups section must come
  		// earlier in the document. Otherwise the group attribute is ignored.
  		if (stList.stGroups != null) {
  			
  			stArray.iGroup = maskSymbolsUtility.getGroupID(_NONE, sData, stList.stGroups);
  			String sGroup = maskSymbolsUtility.getGroup(_BACKGROUND, stArray.iGroup, stList.stGroups);
  			
  			stArray.sGroup = new String(sGroup);
  			
  		}
  		
  	}
  	
  	if (aName.equals(COLOR)) {	    	    		
    	
  		// The color name is resolved through the background color table, and the RGB values are
  		// taken from that table. Background must therefore be parsed before masks.
  		sColor = maskSymbolsUtility.getColor(sData, stList.stBackground);
  		
  		stArray.iRGB = maskSymbolsUtility.getRGB(sColor, stList.stBackground);
  		
    }
  	
  	if (aName.equals(TYPE))
  		stArray.sType = new String(sData);
  	
  	if (aName.equals(SIZE))
  		stArray.size = new String(sData);
  	
  	if (aName.equals(MINIMUM)) {
    	if (cmnString.isNumeric(sData))
    	  stArray.dMinimum = cmnString.stringToDouble(sData);
    }
  	
  	if (aName.equals(MAXIMUM)) {
    	if (cmnString.isNumeric(sData))
    	  stArray.dMaximum = cmnString.stringToDouble(sData);
    }
  	
  	if (aName.equals(MNEMONIC))
  		stArray.sMnemonic = new String(sData);
  	
  	if (aName.equals(ABREV))
  		stArray.sAbrev = new String(sData);

  	if (aName.equals(NAME))
  		stArray.sName = new String(sData);
  	
  	return(stArray);
  	
	}
	
	/**
	 * The row attribute chooses the grid slot, so symbol rows are placed by their stated number,
	 * not by element order. It is read before l, c or r only if the parser reports it first.
	 * Example: row="2" l="ab" r="cd" sets symbol[2][0] to "ab" and symbol[2][1] to "cd".
	 */
	private maskSymbolsStruct ParseSymbol(String aName, String sData, maskSymbolsStruct stArray) {
		
		if (aName.equals(ROW)) {
			
			// Each symbol row copies the current grid dimensions into the entry, so the last rows
			// and columns values seen before the symbols win.
			stArray.iRows = iLines;
			stArray.iColumns = iColumns;

  	  if (cmnString.isNumeric(sData))
  	  	iCount = cmnString.stringToInt(sData);
		  	
		}

    // Centered and left-aligned text share column 0, and right-aligned text uses column 1.
    if (aName.equals(CENTER))
      stArray.symbol[iCount][0] = new String(sData);
    
    if (aName.equals(LEFT))
      stArray.symbol[iCount][0] = new String(sData);
    
    if (aName.equals(RIGHT))
      stArray.symbol[iCount][1] = new String(sData);
    
		return(stArray);
		
	}
	
	/**
	 * Attributes o1 to o10 map to iLithology slots 0 to 9 of the current entry. Non-numeric values
	 * are skipped.
	 */
	private maskSymbolsStruct parseLithology(String aName, String sData, maskSymbolsStruct stArray) {
	
	  if (aName.equals(_1) && cmnString.isNumeric(sData))
        stArray.iLithology[0] = cmnString.stringToInt(sData);
	  
      if (aName.equals(_2) && cmnString.isNumeric(sData))
        stArray.iLithology[1] = cmnString.stringToInt(sData);
      
      if (aName.equals(_3) && cmnString.isNumeric(sData))
        stArray.iLithology[2] = cmnString.stringToInt(sData);
      
      if (aName.equals(_4) && cmnString.isNumeric(sData))
        stArray.iLithology[3] = cmnString.stringToInt(sData);
    
      if (aName.equals(_5) && cmnString.isNumeric(sData))
        stArray.iLithology[4] = cmnString.stringToInt(sData);
      
      if (aName.equals(_6) && cmnString.isNumeric(sData))
        stArray.iLithology[5] = cmnString.stringToInt(sData);
      
      if (aName.equals(_7) && cmnString.isNumeric(sData))
        stArray.iLithology[6] = cmnString.stringToInt(sData);
      
      if (aName.equals(_8) && cmnString.isNumeric(sData))
        stArray.iLithology[7] = cmnString.stringToInt(sData);
    
      if (aName.equals(_9) && cmnString.isNumeric(sData))
        stArray.iLithology[8] = cmnString.stringToInt(sData);
      
      if (aName.equals(_10) && cmnString.isNumeric(sData))
        stArray.iLithology[9] = cmnString.stringToInt(sData);
      
    
		return(stArray);
		
	}

	/**
	 * Returns 0 when Read succeeded and -1 after any failure that Read caught.
	 */
	public int GetErrorID() {

		return(iError);

	}

	/**
	 * Returns the text of the last exception caught by Read, or an empty string when none
	 * occurred.
	 */
	public String GetError() {

		return(sError);

	}

}
