package las3;

import java.util.ArrayList;

import las3.io.las3ReadFile;

/**
 * Parses the text of a LAS 3.0 or LAS 2.0 file into its sections (las3ListStruct), and
 * splits the text lines of LAS 3 and comma-delimited files.
 * <UL>
 * <LI>A section line "~Name_Parameter[n]", "~Name_Definition[n]" or "~Name_Data[n] | ..." starts
 *     the parameter, definition or data lines of the section group Name (las3Constants.SECTIONS)
 *     with array index n. The LAS 2.0 sections ~V, ~W, ~C, ~P and ~A are the Version and Well
 *     parameters and the Log definition, parameters and data. Other sections are skipped.
 * <LI>A parameter or definition line is "MNEM.UNIT VALUE : DESCRIPTION {FORMAT} | ASSOC, ...".
 * <LI>Data lines are split by the delimiter of ~Version DLM (SPACE, COMMA or TAB). The data of
 *     the Log section is not kept: it is read again from the file when its curves are loaded.
 * </UL>
 */
public class las3Parse
{
  /**
   * Splits a line at every sDelimiter and trims each cell; empty cells are kept, so a cell's
   * position is its column. A space delimiter splits at each run of blanks, a tab delimiter at
   * each run of tabs (a value may hold spaces). Text in
   * double quotes is one cell, without its quotes. Returns null for a null line or delimiter.
   */
  public static String[] splitDataLine(String sLine, String sDelimiter)
  {
    String s[] = null;

    if ((sLine != null) && (sDelimiter != null) && (sDelimiter.length() > 0))
    {
      // Any whitespace delimiter, space or tab, takes the run-of-blanks path. Its line is trimmed,
      // so there is no empty first or last cell.
      boolean bBlank = (sDelimiter.trim().length() == 0);
      ArrayList<String> list = new ArrayList<String>();
      StringBuilder sb = new StringBuilder();
      boolean bQuote = false;
      boolean bCell  = false;  // a cell has started (blank delimiter)
      String  sLn    = bBlank ? sLine.trim() : sLine;

      for (int i = 0; i < sLn.length(); i++)
      {
        char c = sLn.charAt(i);

        // Quote characters are never kept. Delimiters between quotes stay in the cell. bCell is
        // set so that "" still yields an empty cell.
        if (c == '"')
        {
          bQuote = !bQuote;
          bCell  = true;
        }
        else if (!bQuote && bBlank && (sDelimiter.equals("\t") ? (c == '\t') : Character.isWhitespace(c)))
        {
          if (bCell) { list.add(sb.toString().trim()); sb.setLength(0); bCell = false; }
        }
        else if (!bQuote && !bBlank && sLn.startsWith(sDelimiter, i))
        {
          list.add(sb.toString().trim());
          sb.setLength(0);
          // A delimiter longer than one character is skipped as a whole.
          i += sDelimiter.length() - 1;
        }
        else
        {
          sb.append(c);
          bCell = true;
        }
      }
      // With a non-blank delimiter the last cell is always added, so "a,b," gives {"a", "b", ""}.
      // With blanks it is added only if a cell started.
      if (!bBlank || bCell) list.add(sb.toString().trim());

      s = list.toArray(new String[list.size()]);
    }

    return (s);
  }

  /** The delimiter of a ~Version DLM value: "SPACE" (or empty), "COMMA" or "TAB". */
  public static String getDelimiter(String sDLM)
  {
    String s = (sDLM == null) ? "" : sDLM.trim().toUpperCase();

    if (s.equals("COMMA")) return (",");
    if (s.equals("TAB"))   return ("\t");
    // Any other value, including an unknown one, falls back to a space.
    return (" ");
  }

  /**
   * The section a "~" line starts: {section id, line kind (las3Constants._PARAMETER,
   * _DEFINITION or _DATA), array index}. The id is las3Constants._NONE for a section the
   * program does not know.
   */
  public static int[] getSection(String sLine)
  {
    int    iType  = las3Constants._NONE;
    int    iKind  = las3Constants._PARAMETER;
    int    iArray = 0;
    String sName  = sLine.trim();

    if (sName.startsWith("~")) sName = sName.substring(1);
    int iEnd = 0;
    // The name ends at the first blank or '|', so "~Core_Data[2] | Core_Definition[2]" becomes
    // "Core_Data[2]".
    while (iEnd < sName.length() && !Character.isWhitespace(sName.charAt(iEnd)) &&
           sName.charAt(iEnd) != '|')
      iEnd++;
    sName = sName.substring(0, iEnd);

    // Array index "[n]"
    int iOpen = sName.indexOf('[');
    if (iOpen > -1)
    {
      int iClose = sName.indexOf(']', iOpen);
      if (iClose > iOpen)
        iArray = cmn.cmnString.stringToInt(sName.substring(iOpen + 1, iClose));
      sName = sName.substring(0, iOpen);
    }

    // The last underscore splits the name, so a group name may itself hold underscores:
    // "IQ_Shale_Data" gives the group "IQ_Shale" and the kind "DATA".
    int iUnder = sName.lastIndexOf('_');
    if (iUnder > 0)
    {
      String sKind = sName.substring(iUnder + 1).toUpperCase();
      String sSect = sName.substring(0, iUnder);

      if (sKind.startsWith("PARAMETER"))       iKind = las3Constants._PARAMETER;
      else if (sKind.startsWith("DEFINITION")) iKind = las3Constants._DEFINITION;
      else if (sKind.startsWith("DATA"))       iKind = las3Constants._DATA;
      else sSect = "";

      // The last matching SECTIONS entry wins. Empty entries are skipped.
      for (int i = 0; i < las3Constants.SECTIONS.length; i++)
      {
        if (las3Constants.SECTIONS[i].length() > 0 &&
            las3Constants.SECTIONS[i].equalsIgnoreCase(sSect))
          iType = i;
      }
    }
    else if (sName.length() > 0)
    {
      // LAS 2.0 sections (and ~Version, ~Well of LAS 3) by their first letter
      switch (Character.toUpperCase(sName.charAt(0)))
      {
        case 'V': iType = las3Constants._VERSION; break;
        case 'W': iType = las3Constants._WELL;    break;
        case 'P': iType = las3Constants._LOG;     break;
        case 'C': iType = las3Constants._LOG; iKind = las3Constants._DEFINITION; break;
        case 'A': iType = las3Constants._LOG; iKind = las3Constants._DATA;       break;
      }
    }

    return (new int[] { iType, iKind, iArray });
  }

  /**
   * Splits a parameter or definition line "MNEM.UNIT VALUE : DESCRIPTION {FORMAT} | ASSOC"
   * into the six columns MNEMONIC, UNIT, VALUE, DESCRIPTION, FORMAT, ASSOCIATION.
   */
  public static String[] parseLine(String sLine)
  {
    String s[]  = { "", "", "", "", "", "" };
    String sTxt = sLine.trim();

    // Association
    int iBar = sTxt.lastIndexOf('|');
    // A '|' counts as the association start only after the last colon, so a '|' inside the value
    // or before the description stays in place.
    if (iBar > -1 && iBar > sTxt.lastIndexOf(':'))
    {
      s[las3Constants._ASSOCIATION] = sTxt.substring(iBar + 1).trim();
      sTxt = sTxt.substring(0, iBar).trim();
    }

    // Mnemonic and unit
    int iDot = sTxt.indexOf('.');
    // Without a dot the mnemonic ends at the colon and the unit stays empty.
    if (iDot < 0) iDot = sTxt.indexOf(':');
    if (iDot < 0) { s[las3Constants._MNEMONIC] = sTxt; return (s); }
    s[las3Constants._MNEMONIC] = sTxt.substring(0, iDot).trim();
    sTxt = sTxt.substring(iDot);
    if (sTxt.startsWith("."))
    {
      int iSp = 1;
      // The unit runs from the dot to the first blank or colon. "DEPT.M 100 : Depth" has the unit
      // "M", and "DEPT. 100" has the unit "".
      while (iSp < sTxt.length() && !Character.isWhitespace(sTxt.charAt(iSp)) &&
             sTxt.charAt(iSp) != ':')
        iSp++;
      s[las3Constants._UNIT] = sTxt.substring(1, iSp);
      sTxt = sTxt.substring(iSp);
    }

    // Format {F} at the end of the description
    String sTrim = sTxt.trim();
    // Only a braced group at the end is a format: "Depth {F10.2}" gives "F10.2".
    if (sTrim.endsWith("}") && sTrim.lastIndexOf('{') > -1)
    {
      int iBrace = sTrim.lastIndexOf('{');
      s[las3Constants._FORMAT] = sTrim.substring(iBrace + 1, sTrim.length() - 1).trim();
      sTxt = sTrim.substring(0, iBrace);
    }

    // Value : Description (the last colon)
    int iColon = sTxt.lastIndexOf(':');
    if (iColon > -1)
    {
      s[las3Constants._VALUE]       = sTxt.substring(0, iColon).trim();
      s[las3Constants._DESCRIPTION] = sTxt.substring(iColon + 1).trim();
    }
    else
      s[las3Constants._VALUE] = sTxt.trim();

    return (s);
  }

  /** The value of parameter sMnem of a section, or "" when the section lacks it. */
  public static String getValue(las3Struct st, String sMnem)
  {
    return (getParameter(st, sMnem, las3Constants._VALUE));
  }

  /** The unit of parameter sMnem of a section, or "" when the section lacks it. */
  public static String getUnit(las3Struct st, String sMnem)
  {
    return (getParameter(st, sMnem, las3Constants._UNIT));
  }

  /** Column iColumn of the parameter row sMnem (compared without case) of a section, or "". */
  private static String getParameter(las3Struct st, String sMnem, int iColumn)
  {
    if (st != null && st.sParams != null)
    {
      for (int i = 0; i < st.iParamRows; i++)
      {
        if (st.sParams[i][las3Constants._MNEMONIC].equalsIgnoreCase(sMnem))
          return (st.sParams[i][iColumn]);
      }
    }
    return ("");
  }

  /** Reads every line of an opened file and returns its sections. */
  public static las3ListStruct parse(las3ReadFile pFile)
  {
    ArrayList<las3Struct>         sections = new ArrayList<las3Struct>();
    ArrayList<ArrayList<String[]>> params  = new ArrayList<ArrayList<String[]>>();
    ArrayList<ArrayList<String[]>> curves  = new ArrayList<ArrayList<String[]>>();
    ArrayList<ArrayList<String[]>> data    = new ArrayList<ArrayList<String[]>>();
    las3Struct st        = null;
    int        iKind     = las3Constants._PARAMETER;
    int        iCurrent  = -1;
    String     sDelimiter = " ";
    String     sLine      = null;

    while ((sLine = pFile.getLine()) != null)
    {
      String sTrim = sLine.trim();

      // Blank lines and "#" comment lines are skipped in every section.
      if (sTrim.length() == 0 || sTrim.startsWith("#"))
        continue;

      if (sTrim.startsWith("~"))
      {
        int[] iSection = getSection(sTrim);
        // iCurrent is reset first, so the lines after an unknown "~" line are skipped until the
        // next section line.
        iCurrent = -1;
        iKind    = iSection[1];
        if (iSection[0] == las3Constants._NONE)
          continue;                                    // unknown section: its lines are skipped

        // The Parameter, Definition and Data lines of one group and array index, such as
        // ~Core_Parameter[1] and ~Core_Data[1], go into one las3Struct.
        for (int i = 0; i < sections.size(); i++)
        {
          if (sections.get(i).iType == iSection[0] && sections.get(i).iArray == iSection[2])
            iCurrent = i;
        }
        if (iCurrent < 0)
        {
          st = new las3Struct();
          st.iType  = iSection[0];
          st.iArray = iSection[2];
          st.sType  = new String(las3Constants.SECTIONS[iSection[0]]);
          sections.add(st);
          params.add(new ArrayList<String[]>());
          curves.add(new ArrayList<String[]>());
          data.add(new ArrayList<String[]>());
          iCurrent = sections.size() - 1;
        }
        continue;
      }

      if (iCurrent < 0)
        continue;

      st = sections.get(iCurrent);
      switch (iKind)
      {
        case las3Constants._PARAMETER:
          String[] sParam = parseLine(sTrim);
          params.get(iCurrent).add(sParam);
          // DLM only affects data lines read after it, so ~Version must come before any data.
          if (st.iType == las3Constants._VERSION &&
              sParam[las3Constants._MNEMONIC].equalsIgnoreCase("DLM"))
            sDelimiter = getDelimiter(sParam[las3Constants._VALUE]);
          break;
        case las3Constants._DEFINITION:
          curves.get(iCurrent).add(parseLine(sTrim));
          break;
        case las3Constants._DATA:
          // Log rows are only counted; the Log data is not kept.
          st.iRows++;
          if (st.iType != las3Constants._LOG)
            data.get(iCurrent).add(splitDataLine(sTrim, sDelimiter));
          break;
      }
    }

    las3ListStruct stList = new las3ListStruct();
    stList.iCount = sections.size();
    stList.stItem = new las3Struct[stList.iCount];
    for (int i = 0; i < stList.iCount; i++)
    {
      st = sections.get(i);

      st.iParamRows = params.get(i).size();
      st.iParamCols = las3Constants._COLUMNS;
      st.sParams    = params.get(i).toArray(new String[st.iParamRows][]);

      st.iCurveRows = curves.get(i).size();
      st.iCurveCols = las3Constants._COLUMNS;
      st.sCurves    = curves.get(i).toArray(new String[st.iCurveRows][]);

      // There is one data column for each definition row.
      st.iColumns = st.iCurveRows;
      if (st.iType != las3Constants._LOG)
      {
        // For the other sections iRows is set again from the rows kept, which equals the count.
        st.iRows = data.get(i).size();
        st.sData = new String[st.iRows][st.iColumns];
        for (int j = 0; j < st.iRows; j++)
        {
          String[] sRow = data.get(i).get(j);
          for (int k = 0; k < st.iColumns; k++)
            st.sData[j][k] = (k < sRow.length) ? sRow[k] : "";
        }
      }

      stList.stItem[i] = st;
    }

    return (stList);
  }
}
