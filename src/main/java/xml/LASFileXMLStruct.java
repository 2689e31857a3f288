/*
 * Holds the element and attribute names for an XML list of LAS files, and a DTD string built from
 * those same constants, so renaming a constant also changes the DTD. The root carries a record
 * count and optional identifiers. Each las element describes one file: key, location, path, name,
 * version, null value, depth range and proprietary flag. A type element carries one attribute per
 * log kind.
 */
package xml;

/**
 *   Element and attribute names and the DTD of the LAS file list XML.
 */
public class LASFileXMLStruct {
    /**
     * The root's content model allows any number of las elements, each run optionally followed by
     * one type element, repeated one or more times.
     */
    public static final String ROOTNAME = "las_files";

    /**
     * Required root attribute holding the record count.
     */
    public static final String RECORDS = "records";
    public static final String PROCESS = "app";
    /**
     * The names v1 to v3 are used as they stand; the DTD declares all three as optional root
     * attributes.
     */
    public static final String PROCESS_ID = "v1";
    public static final String API_NUMBER = "v2";
    public static final String WELL_KID = "v3";

    // LAS file Data
    public static final String LAS = "las";
    /**
     * Key, well key, path and filename are the las attributes the DTD marks required; the others
     * are optional.
     */
    public static final String KEY = "key";
    public static final String WELL_KEY = "well_key";
    public static final String PATH_TYPE = "location";
    public static final String PATH = "path";
    public static final String FILENAME = "filename";
    public static final String VERSION = "ver";
    public static final String NULL_VALUE = "log_null";
    public static final String START_DEPTH = "start";
    public static final String END_DEPTH = "end";
    public static final String PROPRIETARY = "proprietary";

    public static final String TYPE = "type";
    /**
     * Each log-kind name is an attribute of the type element.
     */
    public static final String RESISTIVITY = "ohm";
    public static final String DENSITY = "density";
    public static final String NEUTRON = "neutron";
    public static final String SONIC = "sonic";
    public static final String SP = "sp";
    public static final String GAMMA_RAY = "gamma";
    public static final String CALIPER = "caliper";
    public static final String PE = "pe";
    public static final String THOR = "th";
    public static final String URAN = "u";
    public static final String POTA = "p";

    // Data definations
    public static final String DTD =
     "<!ELEMENT " + ROOTNAME + " (" + LAS + "*, " + TYPE + "?)+>\n" +
     "<!ATTLIST " + ROOTNAME + " " + RECORDS  + " CDATA #REQUIRED" +
        "\n                    " + PROCESS    + "     CDATA #IMPLIED" +
        "\n                    " + PROCESS_ID + "      CDATA #IMPLIED" +
        "\n                    " + API_NUMBER + "      CDATA #IMPLIED" +
        "\n                    " + WELL_KID   + "      CDATA #IMPLIED>\n" +
     "<!ELEMENT " + LAS + "  EMPTY>\n" +
     "<!ATTLIST " + LAS + " " + KEY + "      CDATA #REQUIRED" +
          "\n              " + WELL_KEY   + " CDATA #REQUIRED" +
          "\n              " + PATH_TYPE  + " CDATA #IMPLIED" +
          "\n              " + PATH       + "     CDATA #REQUIRED" +
          "\n              " + FILENAME   + " CDATA #REQUIRED" +
          "\n              " + VERSION    + "      CDATA #IMPLIED" +
          "\n              " + NULL_VALUE + " CDATA #IMPLIED" +
          "\n              " + START_DEPTH + "    CDATA #IMPLIED" +
          "\n              " + END_DEPTH  + "      CDATA #IMPLIED" +
          "\n              " + PROPRIETARY  + " CDATA #IMPLIED" + ">" +

     "<!ELEMENT " + TYPE + " EMPTY>\n" +
     "<!ATTLIST " + TYPE + " " +
                            RESISTIVITY   + "      CDATA #IMPLIED" +
          "\n               " + DENSITY + "  CDATA #IMPLIED" +
          "\n               " + NEUTRON + " CDATA #IMPLIED" +
          "\n               " + SONIC   + "    CDATA #IMPLIED" +
          "\n               " + SP      + "       CDATA #IMPLIED" +
          "\n               " + GAMMA_RAY + "    CDATA #IMPLIED" +
          "\n               " + CALIPER + "  CDATA #IMPLIED" +
          "\n               " + PE + "       CDATA #IMPLIED" + ">"
         ;
}
