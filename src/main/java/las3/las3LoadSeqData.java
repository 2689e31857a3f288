package las3;

import cmn.cmnLASCurveListStruct;
import cmn.cmnString;
import horizon.seq.seqListStruct;
import horizon.seq.seqStandardTools;
import horizon.seq.seqStruct;
import horizon.seq.seqTypesStruct;

/**
 * Loads the ~IQ_Seq_Strat section of a LAS 3 file: one seqStruct for each data row, with the values of the
 * columns the user selected. A column is selected by a curve whose KID is a seqStandardTools.CURVES row;
 * its column in the data is the curve's iCurveNumber. Empty values and the file's null value
 * leave the field at its default.
 * The name or the mnemonic of a sequence type fills the name, abbreviation and mnemonic of the
 * matching seqTypesStruct.NAME row.
 */
public class las3LoadSeqData
{
  /**
   * Its row indices are the case labels in setValue.
   */
  private static final String TOOLS[][] = seqStandardTools.CURVES;

  /** One empty record for each data row of the section (an empty list for a section without data). */
  public static seqListStruct getData(las3Struct stLAS3)
  {
    seqListStruct st = new seqListStruct();

    if ((stLAS3 != null) && (stLAS3.sData != null))
    {
      st.iCount = stLAS3.iRows;
      st.stItem = new seqStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
      {
        st.stItem[i] = new seqStruct();
        // Each record gets its own key so intervals with equal depths stay distinct.
        st.stItem[i].sKEY = new String(cmnString.UniqueName());
      }
    }

    return (st);
  }

  /** Fills the records of st from the selected columns of the section. */
  public static seqListStruct loadData(double dNull, las3Struct stLAS3, cmnLASCurveListStruct stSelected, seqListStruct st)
  {
    // A list passed in is filled in place. Its iCount is passed on as the row count, so it must
    // hold at least that many items.
    seqListStruct stList = (st == null) ? getData(stLAS3) : st;

    las3Utility.loadValues(stLAS3, stSelected, TOOLS, 0, stList.iCount,
                           (iRow, sValue, i) -> setValue(iRow, sValue, dNull, stList.stItem[i]));

    return (stList);
  }

  /** Stores one value of row iRow of the standard table in the record. */
  private static void setValue(int iRow, String sValue, double dNull, seqStruct st)
  {
    if (sValue != null) sValue = sValue.trim();

    switch (iRow)
    {
      // The top and base are stored only when they pass isNumber.
      case seqStandardTools._SEQT: if (las3Utility.isNumber(sValue, dNull)) st.depthStart = cmnString.stringToDouble(sValue); break;
      case seqStandardTools._SEQB: if (las3Utility.isNumber(sValue, dNull)) st.depthEnd = cmnString.stringToDouble(sValue); break;
      // The name and the mnemonic each run setType, so whichever column is read second can rewrite
      // the values the first one set.
      case seqStandardTools._SEQN:
        if (!las3Utility.isNull(sValue, dNull))
        {
          st.sequence = new String(sValue);
          setType(st);
        }
        break;
      case seqStandardTools._SEQM:
        if (!las3Utility.isNull(sValue, dNull))
        {
          st.sMnemonic = new String(sValue);
          setType(st);
        }
        break;
    }
  }

  /** Fills name, abbreviation and mnemonic from the seqTypesStruct.NAME row that matches the name or the mnemonic. */
  private static void setType(seqStruct st)
  {
    // The loop starts at 1, so row 0 of NAME is never matched.
    for (int i = 1; i < seqTypesStruct.NAME.length; i++)
    {
      // The match is case-insensitive, on either the mnemonic (column 2) or the name (column 0).
      // There is no break, so a later matching row overwrites an earlier one.
      if (st.sMnemonic.equalsIgnoreCase(seqTypesStruct.NAME[i][2]) ||
          st.sequence.equalsIgnoreCase(seqTypesStruct.NAME[i][0]))
      {
        // The file's spelling is replaced by the table's, so "abc" and "ABC" end up with the same
        // text.
        st.sequence  = new String(seqTypesStruct.NAME[i][0]);
        st.abbrev    = new String(seqTypesStruct.NAME[i][1]);
        st.sMnemonic = new String(seqTypesStruct.NAME[i][2]);
      }
    }
  }
}
