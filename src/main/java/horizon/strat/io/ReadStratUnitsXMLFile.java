package horizon.strat.io;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import xml.ReadXMLFile;

/**
 * Reads an XML list of stratigraphic units with SAX from a file, a URL or a
 * server (plain or gzip compressed) into a stratListStruct: a stratigraphic
 * chart (the ICS chart, a state's units, with ages and colours) or the tops
 * of a well (with depths). The document carries its DTD (see DTD below):
 * <pre>
 * &lt;strat_units records="2" source="ICS"&gt;
 *   &lt;unit key="..." name="Permian" rank="SYSTEM" eon="Phanerozoic" era="Paleozoic"
 *         system="Permian" age_start="298.9" age_end="251.902" r="240" g="64" b="40"/&gt;
 *   &lt;unit name="Lansing" rank="GROUP" top="3050.0" base="3120.5" .../&gt;
 * &lt;/strat_units&gt;
 * </pre>
 * The rank is a word of stratStruct.RANK; a unit of a time rank (eon to
 * stage) gets the level of the same number. The source of a unit is its own
 * source attribute, else the list's.
 */
public class ReadStratUnitsXMLFile extends ReadXMLFile
{
  // Element and attribute names
  public static final String ROOTNAME   = "strat_units";
  /**
   * Number of unit elements; it sizes the array of units.
   */
  public static final String RECORDS    = "records";
  public static final String SOURCE     = "source";
  public static final String TOPS       = "tops";      // source of the tops (stratListStruct.sTOPS)
  public static final String TOPDR      = "topdr";     // depth reference (stratListStruct.sTOPDR)

  public static final String UNIT       = "unit";
  public static final String KEY        = "key";
  public static final String NAME       = "name";
  public static final String ALT_NAME   = "alt_name";
  public static final String RANK       = "rank";
  public static final String EON        = "eon";
  public static final String ERA        = "era";
  public static final String SYSTEM     = "system";
  public static final String SUBSYSTEM  = "subsystem";
  public static final String SERIES     = "series";
  public static final String SUBSERIES  = "subseries";
  public static final String STAGE      = "stage";
  public static final String GROUP      = "group";
  public static final String SUBGROUP   = "subgroup";
  public static final String FORMATION  = "formation";
  public static final String TOP        = "top";       // top depth
  public static final String BASE       = "base";      // base depth
  public static final String AGE_START  = "age_start"; // age at the base (Ma)
  public static final String AGE_END    = "age_end";   // age at the top (Ma)
  public static final String RED        = "r";
  public static final String GREEN      = "g";
  public static final String BLUE       = "b";

  // The document type, to put in each document
  public static final String DTD =
    "<!ELEMENT " + ROOTNAME + " (" + UNIT + "*)>\n" +
    "<!ATTLIST " + ROOTNAME + " " + RECORDS + " CDATA #REQUIRED " + SOURCE + " CDATA #IMPLIED\n" +
    "          " + TOPS + " CDATA #IMPLIED " + TOPDR + " CDATA #IMPLIED>\n" +
    "<!ELEMENT " + UNIT + " EMPTY>\n" +
    "<!ATTLIST " + UNIT + " " + KEY + " CDATA #IMPLIED " + NAME + " CDATA #REQUIRED " +
    ALT_NAME + " CDATA #IMPLIED " + RANK + " CDATA #IMPLIED " + SOURCE + " CDATA #IMPLIED\n" +
    "          " + EON + " CDATA #IMPLIED " + ERA + " CDATA #IMPLIED " + SYSTEM + " CDATA #IMPLIED " +
    SUBSYSTEM + " CDATA #IMPLIED " + SERIES + " CDATA #IMPLIED " + SUBSERIES + " CDATA #IMPLIED " +
    STAGE + " CDATA #IMPLIED\n" +
    "          " + GROUP + " CDATA #IMPLIED " + SUBGROUP + " CDATA #IMPLIED " + FORMATION + " CDATA #IMPLIED " +
    TOP + " CDATA #IMPLIED " + BASE + " CDATA #IMPLIED " + AGE_START + " CDATA #IMPLIED " +
    AGE_END + " CDATA #IMPLIED\n" +
    "          " + RED + " CDATA #IMPLIED " + GREEN + " CDATA #IMPLIED " + BLUE + " CDATA #IMPLIED>\n";

  /**
   * Source of the list, given to each unit before its own attributes are read.
   */
  private String sSource = "";

  private stratListStruct stList = new stratListStruct();

  /** @param iType FILE, URL, SERVER or SERVER_ZIP (ReadXMLFile) */
  public ReadStratUnitsXMLFile(int iType) { super(iType); }

  /**
   * Reads one document.
   * @param  sValue the path of the file or the address
   * @return the units read, or null when none was read
   */
  public stratListStruct Process(String sValue)
  {
    // A fresh list on each call, so the reader can be used again without touching an earlier
    // result.
    stList = new stratListStruct();

    Read(sValue);

    // The count kept while parsing becomes the list size. Below 1 means nothing was read, and null
    // is returned.
    stList.iCount = getCount();
    if (stList.iCount < 1) return (null);

    return (stList);
  }

  /** The list element gives the number of units; each unit element is one unit. */
  public void startElement(String namespaceURI, String localName,
                           String qName, Attributes atts) throws SAXException
  {
    String sElement = localName;
    // Without namespace processing, SAX gives an empty localName; the qualified name is used then.
    if ("".equals(sElement)) sElement = qName;

    if (sElement.equals(ROOTNAME))
    {
      // The records attribute is read on the root element, before any unit. When it is missing or
      // not above 0, no array is made and no unit is stored.
      iRows = cmnString.stringToInt(value(atts, RECORDS));
      if (iRows > 0) stList.stItem = new stratStruct[iRows];
      sSource       = value(atts, SOURCE);
      stList.sTOPS  = value(atts, TOPS);
      stList.sTOPDR = value(atts, TOPDR);
    }

    if (sElement.equals(UNIT))
    {
      iCount++;
      // Units past the records count are counted but not stored, so a low count drops units
      // instead of overflowing the array.
      if (iCount < iRows)
      {
        stratStruct st = new stratStruct();
        // The list's source goes in first; a source attribute on the unit replaces it.
        st.source = sSource;
        for (int i = 0; i < atts.getLength(); i++)
        {
          String sName = atts.getLocalName(i);
          // Same fallback to the qualified name as for elements.
          if ("".equals(sName)) sName = atts.getQName(i);
          // Values are trimmed before they are parsed.
          ParseData(sName, atts.getValue(i).trim(), st);
        }
        // A unit without a key attribute, with sKEY still "0", gets a unique key.
        if (st.sKEY.equals("0")) st.sKEY = cmnString.UniqueName();
        stList.stItem[iCount] = st;
      }
    }
  }

  /* Sets the field of an attribute. */
  private void ParseData(String sTag, String sValue, stratStruct st)
  {
    // The key fills both sKEY and sKID.
    if (sTag.equals(KEY))        { st.sKEY = new String(sValue); st.sKID = new String(sValue); }
    if (sTag.equals(NAME))       st.sName      = new String(sValue);
    if (sTag.equals(ALT_NAME))   st.sAltName   = new String(sValue);
    if (sTag.equals(SOURCE))     st.source     = new String(sValue);
    if (sTag.equals(EON))        st.sEon       = new String(sValue);
    if (sTag.equals(ERA))        st.sEra       = new String(sValue);
    if (sTag.equals(SYSTEM))     st.system     = new String(sValue);
    if (sTag.equals(SUBSYSTEM))  st.subSystem  = new String(sValue);
    if (sTag.equals(SERIES))     st.series     = new String(sValue);
    if (sTag.equals(SUBSERIES))  st.subSeries  = new String(sValue);
    if (sTag.equals(STAGE))      st.stage      = new String(sValue);
    if (sTag.equals(GROUP))      st.sGroup     = new String(sValue);
    if (sTag.equals(SUBGROUP))   st.subGroup   = new String(sValue);
    if (sTag.equals(FORMATION))  st.sFormation = new String(sValue);
    // top and base are depths; age_start and age_end are ages in Ma.
    if (sTag.equals(TOP))        st.depthStart = cmnString.stringToDouble(sValue);
    if (sTag.equals(BASE))       st.depthEnd   = cmnString.stringToDouble(sValue);
    if (sTag.equals(AGE_START))  st.dAgeStart  = cmnString.stringToDouble(sValue);
    if (sTag.equals(AGE_END))    st.dAgeEnd    = cmnString.stringToDouble(sValue);
    if (sTag.equals(RED))        st.iRed       = cmnString.stringToInt(sValue);
    if (sTag.equals(GREEN))      st.iGreen     = cmnString.stringToInt(sValue);
    if (sTag.equals(BLUE))       st.iBlue      = cmnString.stringToInt(sValue);
    if (sTag.equals(RANK))
    {
      st.iRank  = stratUtility.getRank(sValue);
      // A time rank, one below LEVEL.length, uses its own number as its level. Any other rank gets
      // level 0.
      st.iLevel = (st.iRank < stratStruct.LEVEL.length) ? st.iRank : 0;
    }
  }
}
