/*
 * Reads a lithology symbol definition XML document into one parseRockColumnSymbolsListStruct. That
 * structure holds colour tables, lithology groups, modifiers, abbreviations, rock column patterns
 * with their caps and thesaurus phrases, and keywords. Read chooses a file, a URL, an HTTP POST or
 * a gzip-compressed POST as the source and runs a validating SAX parser with this object as the
 * handler. All data comes from element attributes in startElement, through the state fields iData,
 * iColor, iRow and iCount, which persist between calls. Each container's records attribute must
 * size its arrays before its child elements fill them by index. Failures are stored as an error
 * code and message instead of being thrown.
 */
package parse.io;

import cmn.cmnString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import lith.lithology.lithologyColorsStruct;
import lith.lithology.lithologyGroupsStruct;
import lith.lithology.lithologySymbolsUtility;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import parse.parseRockColumnSymbolsListStruct;
import parse.parseRockColumnSymbolsStruct;

/**
 * Acts as both the driver that opens the source and the SAX handler that receives its events. One
 * instance holds both the parse state and the result, so every parse on the same instance reuses
 * the same counters and list.
 */
public class ReadRockColumnSymbolsXMLFile extends DefaultHandler
  {
    // i/o types
    public static final int FILE = 0;
    public static final int URL = 1;
    public static final int SERVER = 2;
    public static final int SERVER_ZIP = 3;
    /**
     * Chooses the branch in Read. Any value other than FILE, URL or SERVER falls through to the
     * compressed server branch.
     */
    private int iType = FILE;
    // cap definitions
    public static final int _NON = -1;
    /**
     * Codes stored in a rock's iTypes to label its three cap columns. A two-column cap set uses
     * the left and right row codes and puts _NON in the unused third slot.
     */
    public static final int _TOP = 0;
    public static final int _CENTER = 1;
    public static final int _BASE = 2;
    public static final int _ROW_l = 3;
    public static final int _ROW_r = 4;
    // common data element and attribute names
    public static final String ROOTNAME = "lithology";
    public static final String RECORDS = "records";
    // data variables
    public static final String BACKGROUND = "background";
    public static final String FOREGROUND = "foreground";
    public static final String COLOR = "color";
    public static final String SYMBOL = "symbol";
    public static final String RED = "r";
    public static final String GREEN = "g";
    public static final String BLUE = "b";
    public static final String GROUPS = "groups";
    public static final String GROUP = "group";
    public static final String MNEMONIC = "mnemonic";
    public static final String DESCRIPTION = "desc";
    public static final String MODIFIERS = "modifiers";
    public static final String MODIFIER = "modifier";
    public static final String ID = "id";
    public static final String WORD = "word";
    public static final String MODIFY = "modify";
    public static final String PHRASE = "phrase";
    public static final String ABBREVIATION = "abbreviation";
    public static final String ABBREV = "abbrev";
    // constants
    public static final String ROCKS = "rocks";
    public static final String TYPE = "type";
    public static final String ROWS = "rows";
    public static final String COLUMNS = "columns";
    // nested elements, attributes
    public static final String WORDS = "words";
    public static final String ROCK = "rock";
    public static final String COLUMN = "column";
    public static final String NAME = "name";
    public static final String ABREV = "abrv";
    public static final String CYCLE = "cycle";
    public static final String ORDER = "order";
    public static final String WEATHER = "wthr";
    // nested elements, attributes
    public static final String SYMBOLS = "symbols";
    public static final String ROW = "row";
    public static final String LEFT = "l";
    public static final String RIGHT = "r";
    public static final String CENTER = "c";
    // nested elements, attributes
    public static final String CAPS = "caps";
    public static final String CAP = "cap";
    public static final String TOP = "t";
    public static final String BASE = "b";
    // thesaurus
    public static final String THESAURUS = "thesaurus";
    public static final String KEYWORDS = "keywords";
    // XML parsing variables
    private static final int _NONE = 0;
    /**
     * Section codes held in iData, telling startElement which table the current element's
     * attributes belong to. _BACKGROUND and _FOREGROUND are also stored in iColor.
     */
    private static final int _BACKGROUND = 1;
    private static final int _FOREGROUND = 2;
    private static final int _COLOR = 3;
    private static final int _GROUPS = 4;
    private static final int _GROUP = 5;
    private static final int _MODIFIERS = 6;
    private static final int _MODIFIER = 7;
    private static final int _ABBREV = 8;
    private static final int _WORDS = 9;
    private static final int _ROCKS = 10;
    private static final int _ROCK = 11;
    private static final int _COLUMN = 12;
    private static final int _SYMBOLS = 13;
    private static final int _SYMBOL = 14;
    private static final int _CAPS = 15;
    private static final int _CAP = 16;
    private static final int _THESAURUS = 17;
    private static final int _WORD = 18;
    private static final int _KEYWORDS = 19;
    private static final int _KEYWORD = 20;
    /**
     * Count taken from the most recent records attribute.
     */
    private int iRows = 0;
    /**
     * Index inside the current rock's symbols, caps or thesaurus, or inside the keywords list.
     * Each of those containers sets it to -1. Word elements then advance it by one, while symbol
     * and cap elements take it from their row attribute.
     */
    private int iCount = -1;
    /**
     * Index of the current record in the active section. A container sets it to -1 and each child
     * element adds one, so the first child is record 0. Inside a rock it stays on that rock,
     * because column, symbols, caps and thesaurus never change it.
     */
    private int iRow = 0;
    private int iData = _NONE;
    private int iColor = _NONE;
    /**
     * The single result object. Every Process call on this instance fills and returns this same
     * object.
     */
    private parseRockColumnSymbolsListStruct stList = new parseRockColumnSymbolsListStruct();
    // errors
    private int iError = 0;
    private String sError = "";

    public ReadRockColumnSymbolsXMLFile ()
      {
        // The no-argument form reads from a local file path.
        this.iType = FILE;
      }

    public ReadRockColumnSymbolsXMLFile (int iType)
      {
        // The value should be one of FILE, URL, SERVER or SERVER_ZIP.
        this.iType = iType;
      }

    public parseRockColumnSymbolsListStruct Process (String strFile)
      {
        // The list is returned even when Read failed, possibly only partly filled, so callers must
        // check GetErrorID afterwards.
        this.Read (strFile);
        return (stList);
      }

    public void Read (String file)
      {
        // Validation is enabled and error() rethrows, so a document that breaks its declared DTD
        // stops the parse with a SAXParseException.
        SAXParserFactory saxFactory = SAXParserFactory.newInstance();
        saxFactory.setValidating(true);
        try
          {
            // do not resolve external general entities
            saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            SAXParser parser = saxFactory.newSAXParser();
            // read an XML file, URL or server
            if (this.iType == FILE)
              {
                // The local path is handed to the parser as a File, and any failure reaches the
                // outer catch blocks.
                File xmlfile = new File (file);
                parser.parse (xmlfile, this);
              } else
            if (this.iType == URL)
              {
                // This branch and both server branches catch every exception themselves. The outer
                // catch blocks therefore see only failures from the file branch and from building
                // the parser.
                try
                  {
                    // The string is used as a system identifier, so the parser itself opens and
                    // reads the resource it names.
                    parser.parse( new InputSource (file), this);
                  } catch (Exception e)
                  {
                    System.err.println ("ReadRockColumnSymbolsXMLFile.Read() " + e);
                    e.printStackTrace();
                    iError = -1;
                    sError = e.toString();
                  }
              } else
            if (this.iType == SERVER)
              {
                try
                  {
                    // Opens the address as an HTTP POST connection and parses the response body as
                    // it streams in.
                    URL url = new URL (file);
                    HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                    urlConn.setDoOutput(true);
                    urlConn.setDoInput(true);
                    urlConn.setRequestMethod("POST");
                    // read data
                    InputStream is = urlConn.getInputStream();
                    parser.parse( new InputSource (is), this);
                    is.close();
                    urlConn.disconnect();
                  } catch (Exception e)
                  {
                    System.err.println ("ReadRockColumnSymbolsXMLFile.Read() " + e);
                    e.printStackTrace();
                    iError = -1;
                    sError = e.toString();
                  }
              } else            // server and compressed stream
              {
                try
                  {
                    URL url = new URL (file);
                    HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                    urlConn.setDoOutput(true);
                    urlConn.setDoInput(true);
                    urlConn.setRequestMethod("POST");
                    // read data
                    GZIPInputStream zipStream = new GZIPInputStream (urlConn.getInputStream());
                    parser.parse (new InputSource (zipStream), this);
                    zipStream.close();
                    urlConn.disconnect();
                  } catch (Exception e)
                  {
                    System.err.println (e);
                    iError = -1;
                    sError = e.toString();
                  }
              }
          }
        catch (SAXParseException spe)
          { System.out.println ("\n** Parsing error"
                                + ", line " + spe.getLineNumber()
                                + ", uri " + spe.getSystemId());
            System.out.println("   " + spe.getMessage() );
            // use Exception wrapped by SAXParseException if any
            Exception  x = spe;
            if (spe.getException() != null)
              x = spe.getException();
            x.printStackTrace();
            // Only the file branch and parser construction land here. The other branches record
            // their failures in their own catch blocks with the same -1 code.
            iError = -1;
            sError = spe.toString();
          }
        catch (SAXException sxe)
          {
            // use Exception wrapped by SAXException if any
            Exception  x = sxe;
            if (sxe.getException() != null)
              x = sxe.getException();
            x.printStackTrace();
            iError = -1;
            sError = sxe.toString();
          }
        catch (ParserConfigurationException pce)
          {
            // parser with specified options can't be built
            pce.printStackTrace();
            iError = -1;
            sError = pce.toString();
          }
        catch (IOException ioe)
          {
            // I/O error
            ioe.printStackTrace();
            iError = -1;
            sError = ioe.toString();
          }
      }

    // SAX protocol
    public void setDocumentLocator (Locator locator)
      {
      }

    /**
     * Document start and end carry no data for this reader, so the result keeps whatever state
     * earlier calls left.
     */
    public void startDocument() throws SAXException
      {
      }

    public void endDocument() throws SAXException
      {
      }

    /**
     * Does all of the parsing. The element name first updates the section state, then each
     * attribute is routed by that state. endElement and characters ignore everything, so text
     * content is never read. A section also stays active until a later start tag replaces it.
     */
    public void startElement (String namespaceURI, String sName,
                              String qName, Attributes attrs)
      throws SAXException
      {
        // Without namespace processing the local name arrives empty, so the qualified name is used
        // in its place.
        String eName = sName;           // element name
        String aName = "";              // attribute name
        String aValue = "";             // attribute value
        int i;
        // search for element name
        if ("".equals (eName)) eName = qName;
        // nested elements
        if (eName.equals (ROOTNAME)) { iRow = -1; iData = _NONE; }
        // Opening a colour table allocates a new struct and records the table in iColor, which
        // later color elements use to choose their target. iRow restarts at -1.
        if (eName.equals (BACKGROUND))
          { iRow = -1; iData = _BACKGROUND; this.iColor = _BACKGROUND; stList.stBackground = new lithologyColorsStruct(); }
        if (eName.equals (FOREGROUND))
          { iRow = -1; iData = _FOREGROUND; this.iColor = _FOREGROUND; stList.stForeground = new lithologyColorsStruct(); }
        // Each color element is the next record of whichever table iColor names.
        if (eName.equals (COLOR)) { iData = _COLOR; iRow++; }
          // groups
        if (eName.equals (GROUPS))
          { iRow = -1; this.iColor = _NONE; iData = _GROUPS; stList.stGroups = new lithologyGroupsStruct(); }
        if (eName.equals (GROUP)) { iData = _GROUP; iRow++; }
        // modifiers
        if (eName.equals (MODIFIERS)) { iData = _MODIFIERS; iRow = -1; }
        // Each modifier element is the next modifier row.
        if (eName.equals (MODIFIER)) { iData = _MODIFIER; iRow++; }
        // abbreviations
        if (eName.equals (ABBREVIATION)) { iData = _ABBREV; iRow = -1; }
        // Each words element is the next abbreviation row.
        if (eName.equals (WORDS)) { iData = _WORDS; iRow++; }
        // rock column
        if (eName.equals (ROCKS))
          { iData = _ROCKS; iRow = -1; }
        // A rock element moves to the next slot. It creates that slot's struct only if the rocks
        // records attribute has already sized stItem and the slot exists. Rock elements beyond the
        // count are dropped, and bRock then skips their children.
        if (eName.equals (ROCK))
          {
            iData = _ROCK; iRow++;
            if (isIndex (stList.stItem, iRow)) stList.stItem[iRow] = new parseRockColumnSymbolsStruct();
          }
        // column, symbols, symbol, caps and cap all leave iRow on the current rock. Symbols and
        // caps reset iCount, which each symbol or cap element then sets from its row attribute.
        if (eName.equals (COLUMN)) { iData = _COLUMN; }
          if (eName.equals (SYMBOLS)) { iData = _SYMBOLS; iCount = -1; }
            if (eName.equals (SYMBOL)) { iData = _SYMBOL; }
          if (eName.equals (CAPS)) { iData = _CAPS; iCount = -1; }
            if (eName.equals (CAP)) { iData = _CAP; }
        // thesaurus
        if (eName.equals (THESAURUS)) { iData = _THESAURUS; iCount = -1; }
        // thesaurus belongs to the current rock, while keywords belongs to the whole list. Both
        // restart the word counter at -1.
        if (eName.equals (KEYWORDS)) { iData = _KEYWORDS; iCount = -1; }
        // The first word element switches the section to _WORD or _KEYWORD. Later word siblings
        // match neither container code, so they keep that mode and only advance iCount; the third
        // word in a thesaurus writes index 2.
        if (eName.equals (WORD))
          {
            if (iData == _THESAURUS) iData = _WORD;
            else
            if (iData == _KEYWORDS) iData = _KEYWORD;
            iCount++;
          }
        // attributes
        if (attrs != null)
          {
            // Each attribute passes through two routings: first as a possible size or layout
            // setting, then as data for the current section.
            for (i = 0; i < attrs.getLength(); i++)
              {
                aName = attrs.getLocalName(i);          // Attr name
                if ("".equals (aName)) aName = attrs.getQName(i);
                // Runs of spaces collapse before anything is stored. Each use also trims the
                // value, which removes the single leading or trailing space removeExcess can
                // leave.
                aValue = new String (attrs.getValue(i));
                aValue = this.removeExcess (aValue);
                // Recomputed for every attribute. It is true only when iRow points at an allocated
                // rock struct, and every write to a rock below is skipped otherwise.
                boolean bRock = isIndex (stList.stItem, iRow) && stList.stItem[iRow] != null;
                // A caps columns attribute fixes the cap layout. A value of 2 gives left and right
                // row slots with the third unused; any other value gives top, base and center. For
                // example, columns="3" yields {_TOP, _BASE, _CENTER}.
                if (this.iData == _CAPS)              // number of columns
                  {
                    if (aName.equals (COLUMNS) && bRock)
                      {
                        int iCap = cmnString.stringToInt (aValue.trim());
                        stList.stItem[iRow].iCaps = iCap;
                        stList.stItem[iRow].iTypes = new int[3];
                        if (iCap == 2)
                          {
                            stList.stItem[iRow].iTypes[0] = _ROW_l;
                            stList.stItem[iRow].iTypes[1] = _ROW_r;
                            stList.stItem[iRow].iTypes[2] = _NON;
                          } else
                          {
                            stList.stItem[iRow].iTypes[0] = _TOP;
                            stList.stItem[iRow].iTypes[1] = _BASE;
                            stList.stItem[iRow].iTypes[2] = _CENTER;
                          }
                      }
                  }
                // A records attribute sizes the arrays of the section it sits on, and children
                // then write into them by index. Any child beyond the count is ignored through
                // isIndex, and a negative count such as "-2" is clamped by toCount to empty
                // arrays.
                if (aName.equals (RECORDS))          // number of rows
                  {
                    switch (iData)
                      {
                        // Background rows default to an empty symbol and white (255, 255, 255)
                        // until color children overwrite them.
                        case _BACKGROUND:       // number of records
                          iRows = toCount (aValue.trim());
                          stList.stBackground.iColors = iRows;
                          stList.stBackground.sColors = new String[iRows];
                          stList.stBackground.iRGB = new int[iRows][3];
                          for (int i1 = 0; i1 < iRows; i1++)
                            {
                              stList.stBackground.sColors[i1] = new String ("");
                              for (int i2 = 0; i2 < 3; i2++)
                                {
                                  stList.stBackground.iRGB[i1][i2] = 255;
                                }
                            }
                          break;
                        // Foreground symbols are single characters that default to a space, with
                        // colours defaulting to white as in the background table.
                        case _FOREGROUND:       // number of records
                          iRows = toCount (aValue.trim());
                          stList.stForeground.iColors = iRows;
                          stList.stForeground.colors = new char[iRows];
                          stList.stForeground.iRGB = new int[iRows][3];
                          for (int i1 = 0; i1 < iRows; i1++)
                            {
                              stList.stForeground.colors[i1] = ' ';
                              for (int i2 = 0; i2 < 3; i2++)
                                {
                                  stList.stForeground.iRGB[i1][i2] = 255;
                                }
                            }
                          break;
                        case _GROUPS:          // number of records
                          iRows = toCount (aValue.trim());
                          stList.stGroups.iGroups = iRows;
                          stList.stGroups.sGroups = new String[iRows][2];
                          for (int i1 = 0; i1 < iRows; i1++)
                            {
                              for (int i2 = 0; i2 < 2; i2++)
                                {
                                  stList.stGroups.sGroups[i1][i2] = new String ("");
                                }
                            }
                          break;
                        // Modifier, abbreviation and keyword rows are allocated with null entries
                        // that stay null until children set them.
                        case _MODIFIERS:         // number of records
                          iRows = toCount (aValue.trim());
                          stList.iModifiers = iRows;
                          stList.sModifier = new String[iRows][3];
                          break;
                        case _ABBREV:         // number of records
                          iRows = toCount (aValue.trim());
                          stList.iAbbrev = iRows;
                          stList.sAbbrev = new String[iRows][2];
                          break;
                        // Rock slots stay null until each rock element creates its struct.
                        case _ROCKS:           // number of records
                          iRows = toCount (aValue.trim());
                          stList.iCount = iRows;
                          stList.stItem = new parseRockColumnSymbolsStruct[iRows];
                          break;
                        // Both the left and right entry of every symbol row start as a run of dots
                        // until symbol elements replace them.
                        case _SYMBOLS:          // number of records
                          if (!bRock) break;
                          iRows = toCount (aValue.trim());
                          stList.stItem[iRow].iRows = iRows;
                          stList.stItem[iRow].symbol = new String[iRows][2];
                          for (int i1 = 0; i1 < iRows; i1++)
                            {
                              for (int i2 = 0; i2 < 2; i2++)
                                {
                                  stList.stItem[iRow].symbol[i1][i2] = new String ("....................");
                                }
                            }
                          break;
                        case _CAPS:             // number of records
                          if (!bRock) break;
                          iRows = toCount (aValue.trim());
                          stList.stItem[iRow].iCapRows = iRows;
                          stList.stItem[iRow].caps = new String[iRows][3];
                          for (int i1 = 0; i1 < iRows; i1++)
                            {
                              for (int i2 = 0; i2 < 3; i2++)
                                {
                                  stList.stItem[iRow].caps[i1][i2] = new String ("");
                                }
                            }
                          break;
                        // Thesaurus entries default to an empty phrase and type 5 until word
                        // children replace them. The two arrays share one length, so one index
                        // check covers both.
                        case _THESAURUS:          // number of records
                          if (!bRock) break;
                          iRows = toCount (aValue.trim());
                          stList.stItem[iRow].iThesaurus = iRows;
                          stList.stItem[iRow].sThesaurus = new String[iRows];
                          stList.stItem[iRow].iType = new int[iRows];
                          for (int i1 = 0; i1 < iRows; i1++)
                            {
                              stList.stItem[iRow].sThesaurus[i1] = new String ("");
                              stList.stItem[iRow].iType[i1] = 5;
                            }
                          break;
                        case _KEYWORDS:          // number of records
                          iRows = toCount (aValue.trim());
                          stList.iKeywords = iRows;
                          stList.sKeywords = new String[iRows][2];
                          break;
                      }
                  }
                // parse color/symbol information
                switch (iData)
                  {
                    // Colour attributes go to the table named by iColor. A color element outside a
                    // background or foreground table stores nothing.
                    case _COLOR:
                      switch (iColor)
                        {
                          case _BACKGROUND:
                            stList.stBackground = this.ParseData (aName, aValue.trim(),
                                                                       stList.stBackground);
                            break;
                          case _FOREGROUND:
                            stList.stForeground = this.ParseData (aName, aValue.trim(),
                                                                       stList.stForeground);
                            break;
                        }
                      break;
                    // parse module values
                    case _GROUP:
                      // The group attributes fill row iRow of the groups table.
                      stList.stGroups = this.ParseData (aName, aValue.trim(),
                                                        stList.stGroups);
                      break;
                    case _MODIFIER:
                      this.parseModifier (aName, aValue.trim());
                      break;
                    case _WORDS:
                      this.parseAbbreviation (aName, aValue.trim());
                      break;
                    // rock information
                    case _COLUMN:
                      // The column element's attributes describe the current rock itself.
                      if (bRock)
                        stList.stItem[iRow] = this.ParseData (aName, aValue.trim(),
                                                            stList.stItem[iRow]);
                      break;
                    // symbols
                    case _SYMBOLS:
                      if (aName.equals (COLUMNS) && bRock)
                        {
                          if (cmnString.isNumeric (aValue.trim()))
                            stList.stItem[iRow].iColumns = cmnString.stringToInt (aValue.trim());
                        }
                      break;
                    case _SYMBOL:
                      if (bRock)
                        stList.stItem[iRow] = this.ParseSymbol (aName, aValue.trim(),
                                                              stList.stItem[iRow]);
                      break;
                    // caps
                    case _CAPS:
                      if (aName.equals (COLUMNS) && bRock)
                        {
                          if (cmnString.isNumeric (aValue.trim()))
                            stList.stItem[iRow].iCaps = cmnString.stringToInt (aValue.trim());
                        }
                      break;
                    case _CAP:
                      if (bRock)
                        stList.stItem[iRow] = this.ParseCap (aName, aValue.trim(),
                                                              stList.stItem[iRow]);
                      break;
                    // thesaurus
                    case _WORD:
                      // Phrase and type go to slot iCount of the current rock's thesaurus. They
                      // are dropped if the thesaurus records count was smaller than the number of
                      // word elements.
                      if (aName.equals (PHRASE) && bRock &&
                          isIndex (stList.stItem[iRow].sThesaurus, iCount))
                        stList.stItem[iRow].sThesaurus[iCount] = new String (aValue.trim());
                      if (aName.equals (TYPE) && bRock &&
                          isIndex (stList.stItem[iRow].iType, iCount))
                        {
                          if (cmnString.isNumeric (aValue.trim()))
                            stList.stItem[iRow].iType[iCount] = cmnString.stringToInt (aValue.trim());
                        }
                      break;
                    // keywords
                    case _KEYWORD:
                      this.parseKeywords (aName, aValue.trim());
                      break;
                  }
                aValue = "";
              }
          }
      }

    public void endElement (String namespaceURI, String sName,
                            String qName) throws SAXException
      {
      }

    public void characters (char buf [], int offset, int len) throws SAXException
      {
      }

    public void ignorableWhitespace (char buf [], int offset, int len)
            throws SAXException
      {
      }

    public void processingInstruction (String target, String data)
            throws SAXException
      {
      }

    /**
     * Rethrowing turns every recoverable error, validation failures included, into a stopped parse
     * that Read records.
     */
    public void error (SAXParseException e) throws SAXParseException
      {
        throw e;
      }

    /**
     * Warnings are only printed, and parsing continues.
     */
    public void warning (SAXParseException e)
            throws SAXParseException
      {
        System.out.println ("** Warning"
                              + ", line " + e.getLineNumber()
                              + ", uri " + e.getSystemId());
        System.out.println ("   " + e.getMessage() );
      }

    // collapse repeated spaces
    private String removeExcess (String value)
      {
        // Drops every space that follows another space. Leading spaces are dropped too, because
        // last starts as the first character. For example, "  a   b " becomes "a b ". Only the
        // space character is handled, so tabs and newlines pass through unchanged.
        String newvalue = new String ("");
        int i = 0;
        char last = ' ';
        char[] chars = value.toCharArray();
        for (i = 0; i < chars.length; i++)
          {
            if (i == 0) last = chars[i];
            if (last != ' ')
              {
                newvalue = new String (newvalue + chars[i]);
              } else
              if (last == ' ' && chars[i] != ' ')
                {
                  newvalue = new String (newvalue + chars[i]);
                }
              last = chars[i];
          }
        return newvalue;
      }

    // true if index addresses an element of the given array
    private static boolean isIndex (Object array, int index)
      {
        // Uses reflection, so one guard serves String[], char[], int[] and two-dimensional arrays.
        // A null array, or the -1 index left by a container with no children yet, returns false.
        return array != null && index > -1 && index < Array.getLength (array);
      }

    // number of records, never negative
    private static int toCount (String value)
      {
        // Clamps negative counts to 0, so "-5" allocates empty arrays instead of failing with a
        // negative array size.
        int count = cmnString.stringToInt (value);
        return (count < 0) ? 0 : count;
      }


    /**
     * Writes into row iRow of a colour table. The background keeps the whole symbol string, while
     * the foreground keeps only its first character, and an empty foreground symbol leaves the
     * default. r, g or b values that cmnString.isNumeric rejects keep the 255 default.
     */
    private lithologyColorsStruct ParseData (String aName, String aValue,
                                             lithologyColorsStruct stset)
      {
        char[] chars = null;
        if (aName.equals (SYMBOL))
          {
            switch (iColor)
              {
                case _BACKGROUND:
                  if (isIndex (stset.sColors, iRow))
                    stset.sColors[iRow] = new String (aValue);
                  break;
                case _FOREGROUND:
                  chars = aValue.toCharArray();
                  if (chars.length > 0 && isIndex (stset.colors, iRow)) stset.colors[iRow] = chars[0];
                  break;
              }
          }
        // color
        if (aName.equals (RED))
          { if (isIndex (stset.iRGB, iRow) &&
                cmnString.isNumeric (aValue))
              stset.iRGB[iRow][0] = cmnString.stringToInt (aValue);
          }
        if (aName.equals (GREEN))
          { if (isIndex (stset.iRGB, iRow) &&
                cmnString.isNumeric (aValue))
              stset.iRGB[iRow][1] = cmnString.stringToInt (aValue);
          }
        if (aName.equals (BLUE))
          { if (isIndex (stset.iRGB, iRow) &&
                cmnString.isNumeric (aValue))
              stset.iRGB[iRow][2] = cmnString.stringToInt (aValue);
          }
        return stset;
      }

    /**
     * mnemonic fills column 0 and desc fills column 1 of group row iRow.
     */
    private lithologyGroupsStruct ParseData (String aName, String aValue,
                                             lithologyGroupsStruct stset)
      {
        if (aName.equals (MNEMONIC) && isIndex (stset.sGroups, iRow))
          { stset.sGroups[iRow][0] = new String (aValue); }
        if (aName.equals (DESCRIPTION) && isIndex (stset.sGroups, iRow))
          { stset.sGroups[iRow][1] = new String (aValue); }
        return stset;
      }

    /**
     * Fills the current rock from its column element. The group and color attributes are resolved
     * through lithologySymbolsUtility against the groups and background tables parsed so far.
     * Those sections must therefore come before the rocks for the lookups to see their data, and
     * the group lookup is skipped when no groups table exists.
     */
    private parseRockColumnSymbolsStruct ParseData (String aName, String aValue,
                                                    parseRockColumnSymbolsStruct stset)
      {
        if (aName.equals (ID)) stset.sID = new String (aValue);
        if (aName.equals (GROUP) && stList.stGroups != null)
          {
            stset.iGroup = lithologySymbolsUtility.getGroupID (0, aValue, stList.stGroups);
            stset.sGroup = new String (lithologySymbolsUtility.getGroup (1, stset.iGroup, stList.stGroups));
          }
        if (aName.equals (COLOR))
          stset.iRGB = lithologySymbolsUtility.getRGB (lithologySymbolsUtility.getColor (aValue, stList.stBackground),
                                                       stList.stBackground);
        if (aName.equals (ABREV)) stset.sAbrev = new String (aValue);
        if (aName.equals (NAME)) stset.sName = new String (aValue);
        if (aName.equals (TYPE)) stset.sType = new String (aValue);
        if (aName.equals (CYCLE)) stset.sCycle = new String (aValue);
        if (aName.equals (ORDER))
          { if (cmnString.isNumeric (aValue))
              stset.iOrder = cmnString.stringToInt (aValue);
          }
        if (aName.equals (WEATHER))
          { if (cmnString.isNumeric (aValue))
              stset.iWeather = cmnString.stringToInt (aValue);
          }
        return stset;
      }

    /**
     * The row attribute sets iCount directly, so it must be processed before l and r on the same
     * element. Without a row attribute the index stays where the previous symbol put it, or at -1
     * right after symbols, in which case nothing is written.
     */
    private parseRockColumnSymbolsStruct ParseSymbol (String aName, String aValue,
                                                      parseRockColumnSymbolsStruct stset)
      {
        if (aName.equals (ROW))
          {
            if (cmnString.isNumeric (aValue)) iCount = cmnString.stringToInt (aValue);
          }
        if (aName.equals (LEFT) && isIndex (stset.symbol, iCount))
          {
            stset.symbol[iCount][0] = new String (aValue);
          }
        if (aName.equals (RIGHT) && isIndex (stset.symbol, iCount))
          {
            stset.symbol[iCount][1] = new String (aValue);
          }
        return stset;
      }

    /**
     * Takes its row the same way as ParseSymbol. l and t share column 0, r and b share column 1,
     * and c uses column 2, matching the left/right or top/base/center order chosen from the caps
     * columns count.
     */
    private parseRockColumnSymbolsStruct ParseCap (String aName, String aValue,
                                                   parseRockColumnSymbolsStruct stset)
      {
        if (aName.equals (ROW))
          {
            if (cmnString.isNumeric (aValue)) iCount = cmnString.stringToInt (aValue);
          }
        // Unlike ParseSymbol, one range check here guards all five writes.
        if (!isIndex (stset.caps, iCount))
          return stset;
        if (aName.equals (LEFT))
          {
            stset.caps[iCount][0] = new String (aValue);
          }
        if (aName.equals (RIGHT))
          {
            stset.caps[iCount][1] = new String (aValue);
          }
        if (aName.equals (TOP))
          {
            stset.caps[iCount][0] = new String (aValue);
          }
        if (aName.equals (BASE))
          {
            stset.caps[iCount][1] = new String (aValue);
          }
        if (aName.equals (CENTER))
          {
            stset.caps[iCount][2] = new String (aValue);
          }
        return stset;
      }


    // modifiers
    private void parseModifier (String aName, String aValue)
      {
        // Fills modifier row iRow with word, modify and phrase in columns 0, 1 and 2. The id
        // attribute is matched but not stored.
        if (aName.equals (ID)) {}
        if (aName.equals (WORD) && isIndex (stList.sModifier, iRow))
          stList.sModifier[iRow][0] = new String (aValue);
        if (aName.equals (MODIFY) && isIndex (stList.sModifier, iRow))
          stList.sModifier[iRow][1] = new String (aValue);
        if (aName.equals (PHRASE) && isIndex (stList.sModifier, iRow))
          stList.sModifier[iRow][2] = new String (aValue);
      }

    // abbreviations
    private void parseAbbreviation (String aName, String aValue)
      {
        // Fills abbreviation row iRow, which each words element advances: abbrev goes in column 0
        // and word in column 1.
        if (aName.equals (ABBREV) && isIndex (stList.sAbbrev, iRow))
          stList.sAbbrev[iRow][0] = new String (aValue);
        if (aName.equals (WORD) && isIndex (stList.sAbbrev, iRow))
          stList.sAbbrev[iRow][1] = new String (aValue);
      }

    // keywords
    private void parseKeywords (String aName, String aValue)
      {
        // Keywords are indexed by the word counter iCount, not by iRow, because the keywords
        // element never resets iRow.
        if (aName.equals (PHRASE) && isIndex (stList.sKeywords, iCount))
          stList.sKeywords[iCount][0] = new String (aValue);
        if (aName.equals (TYPE) && isIndex (stList.sKeywords, iCount))
          stList.sKeywords[iCount][1] = new String (aValue);
      }

    // get error information
    public int GetErrorID()
      {
        // Returns -1 after any failure in Read on this instance, otherwise 0.
        return iError;
      }

    /**
     * Returns the text of the last recorded exception, or an empty string when none was recorded.
     */
    public String GetError()
      {
        return sError;
      }
  }
