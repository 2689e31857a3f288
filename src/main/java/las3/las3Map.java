package las3;

import java.io.File;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import brine.brineStandardTools;
import calrivo.calrivoStandardTools;
import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;
import dst.dstStandardTools;
import horizon.bio.bioStandardTools;
import horizon.env.envStandardTools;
import horizon.regions.regionsStandardTools;
import horizon.seq.seqStandardTools;
import horizon.strat.stratStandardTools;
import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratRemarkStandardTools;
import iqstrat.iqstratShaleStandardTools;
import rock.rockImagesStandardTools;
import rock.rockStandardTools;

/**
 * Maps the curves of a LAS 3 section to the program's standard tools: each curve's sToolKID
 * becomes the KID of the standard tool its mnemonic names, or stays "0" (not mapped).
 * <UL>
 * <LI>Log curves: by the file las_standard_tools.xml, which lists the mnemonics of each KID of
 *     las.lasStandardTools.LAS_TOOLS: &lt;tool kid="GR" mnemonics="GR GRC ..."/&gt;.
 * <LI>The other sections: by the section's standard table, whose rows are
 *     {KID, mnemonic, ...} (core: rockStandardTools.ROCK_TOOLS, mnemonic [0], KID [6]);
 *     the curve's mnemonic is compared with the KID and with the mnemonic.
 * </UL>
 * Mnemonics are compared without case and without a trailing array index "[n]".
 */
public class las3Map
{
  /** The curves of the section's definition rows, in column order, none mapped. */
  public static cmnLASCurveListStruct getLASCurves(las3Struct st)
  {
    cmnLASCurveListStruct stList = null;

    if (st != null && st.iCurveRows > 0 && st.sCurves != null)
    {
      stList = new cmnLASCurveListStruct();
      stList.iCount = st.iCurveRows;
      stList.stItem = new cmnLASCurveStruct[st.iCurveRows];
      for (int i = 0; i < st.iCurveRows; i++)
      {
        String[] s = st.sCurves[i];
        cmnLASCurveStruct stCurve = new cmnLASCurveStruct();
        // "0" marks a curve as not mapped. mapToKGS only overwrites it on a match.
        stCurve.sToolKID          = "0";
        stCurve.sMnemonic         = new String(s[las3Constants._MNEMONIC]);
        stCurve.sCurveUnits       = new String(s[las3Constants._UNIT]);
        stCurve.sCurveDescription = new String(s[las3Constants._DESCRIPTION]);
        // The description also serves as the curve name.
        stCurve.sCurveName        = new String(s[las3Constants._DESCRIPTION]);
        stCurve.sFormat           = new String(s[las3Constants._FORMAT]);
        // The definition row index is the data column, because parse gives sData one column for
        // each definition row, in this order.
        stCurve.iCurveNumber      = i;

        String sAssoc = s[las3Constants._ASSOCIATION].trim();
        if (sAssoc.length() > 0)
        {
          // Splitting at commas with the blanks around them turns "GR , SP" into {"GR", "SP"}. An
          // empty association leaves sAssoc and iAssoc at their defaults.
          stCurve.sAssoc = sAssoc.split("\\s*,\\s*");
          stCurve.iAssoc = stCurve.sAssoc.length;
        }
        stList.stItem[i] = stCurve;
      }
    }

    return (stList);
  }

  /** Maps log curves by the mnemonics of the XML file sStandardXMLFile (a path or an http URL). */
  public static cmnLASCurveListStruct mapToKGS(String sStandardXMLFile, cmnLASCurveListStruct st)
  {
    // The file is read on every call. A file that cannot be read gives an empty map, so every
    // curve keeps "0".
    HashMap<String, String> pMap = readStandardTools(sStandardXMLFile);

    if (st != null)
    {
      for (int i = 0; i < st.iCount; i++)
      {
        // The keys are upper case without an index, so "gr[2]" finds the KID listed for GR.
        String sKID = pMap.get(getMnemonic(st.stItem[i].sMnemonic));
        if (sKID != null)
          st.stItem[i].sToolKID = new String(sKID);
      }
    }

    return (st);
  }

  /** Maps the curves of section iSectionID (las3Constants._CORE ...) by its standard table. */
  public static cmnLASCurveListStruct mapToKGS(int iSectionID, cmnLASCurveListStruct st)
  {
    String[][] sTools = null;
    int        iKID   = 0;
    // Most tables hold the KID in column 0 and the mnemonic in column 1. The core table is laid
    // out differently.
    int        iMnem  = 1;

    switch (iSectionID)
    {
      case las3Constants._CORE:
        sTools = rockStandardTools.ROCK_TOOLS;  iKID = 6; iMnem = 0; break;
      case las3Constants._TOPS:          sTools = stratStandardTools.CURVES;          break;
      case las3Constants._PERFORATION:   sTools = regionsStandardTools.CURVES;        break;
      case las3Constants._TEST:          sTools = dstStandardTools.CURVES;            break;
      case las3Constants._IQ_CONTROL:    sTools = iqstratControlStandardTools.CURVES; break;
      case las3Constants._IQ_SEQ_STRAT:  sTools = seqStandardTools.CURVES;            break;
      case las3Constants._IQ_FLOW:       sTools = calrivoStandardTools.P_CURVES;      break;
      case las3Constants._IQ_GEO_REPORT: sTools = iqstratRemarkStandardTools.CURVES;  break;
      case las3Constants._IQ_SHALE:      sTools = iqstratShaleStandardTools.CURVES;   break;
      case las3Constants._IQ_IMAGES:     sTools = rockImagesStandardTools.CURVES;     break;
      case las3Constants._IQ_BRINE:      sTools = brineStandardTools.CURVES;          break;
      case las3Constants._IQ_BIO:        sTools = bioStandardTools.CURVES;            break;
      case las3Constants._IQ_ENV:        sTools = envStandardTools.CURVES;            break;
    }

    // An unknown section id leaves sTools null, and the curves are returned unchanged.
    if (st != null && sTools != null)
    {
      for (int i = 0; i < st.iCount; i++)
      {
        String sMnem = getMnemonic(st.stItem[i].sMnemonic);
        for (int j = 0; j < sTools.length; j++)
        {
          if (sMnem.equals(sTools[j][iKID].toUpperCase()) ||
              sMnem.equals(sTools[j][iMnem].toUpperCase()))
          {
            st.stItem[i].sToolKID = new String(sTools[j][iKID]);
            // The first matching table row wins.
            break;
          }
        }
      }
    }

    return (st);
  }

  /** The mnemonic in upper case without a trailing "[n]". */
  private static String getMnemonic(String sMnem)
  {
    String s = (sMnem == null) ? "" : sMnem.trim();
    int    i = s.indexOf('[');
    // The test is i > 0, so a mnemonic that starts with "[" is kept whole. "DEPT[1]" becomes
    // "DEPT".
    if (i > 0) s = s.substring(0, i).trim();
    return (s.toUpperCase());
  }

  /** Mnemonic (upper case) to KID, from las_standard_tools.xml (a path or an http URL). */
  private static HashMap<String, String> readStandardTools(String sFile)
  {
    final HashMap<String, String> pMap = new HashMap<String, String>();

    try
    {
      SAXParserFactory.newInstance().newSAXParser().parse(
        sFile.startsWith("http") ? sFile : new File(sFile).toURI().toString(), new DefaultHandler()
      {
        public void startElement(String uri, String local, String qName, Attributes attr)
        {
          if (qName.equals("tool") && attr.getValue("kid") != null &&
              attr.getValue("mnemonics") != null)
          {
            for (String sMnem : attr.getValue("mnemonics").trim().split("\\s+"))
            {
              // The first KID listed for a mnemonic wins. Later tools naming the same mnemonic are
              // ignored.
              if (sMnem.length() > 0 && !pMap.containsKey(sMnem.toUpperCase()))
                pMap.put(sMnem.toUpperCase(), attr.getValue("kid").trim());
            }
          }
        }
      });
    }
    catch (Exception e)
    {
      // The error is printed, not thrown, and the map read so far is returned.
      System.err.println("las3Map: can not read " + sFile + ": " + e.getMessage());
    }

    return (pMap);
  }
}
