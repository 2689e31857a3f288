package las;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;

import las3.las3Struct;
import las3.las3Utility;

/** Static helpers for a loaded LAS file (lasFileDataStruct). */
public class lasFileDataUtility
{
  /**
   * Records, for each curve of stSet mapped to a standard tool (sToolKID = LAS_TOOLS[i][0]),
   * its column in the file (iCurveNumber) in st.iColumn[i] and in the iGR ... iK fields.
   * Every other tool gets -1. stSet may be null and may hold null slots.
   */
  public static lasFileDataStruct findCurves(cmnLASCurveListStruct stSet, lasFileDataStruct st)
  {
    // A null st is replaced by a new struct, so the result is never null.
    if (st == null) st = new lasFileDataStruct();

    // Reset first, so a tool mapped by an earlier call but absent from stSet does not keep its old
    // column.
    for (int i = 0; i < lasStandardTools.TOTAL; i++)
      st.iColumn[i] = -1;

    if (stSet != null && stSet.stItem != null)
    {
      // Bounded by both iCount and the array length, so a count larger than the array cannot
      // overrun it.
      for (int j = 0; j < stSet.iCount && j < stSet.stItem.length; j++)
      {
        cmnLASCurveStruct stCurve = stSet.stItem[j];
        if (stCurve == null || stCurve.sToolKID == null) continue;
        // No break: when two curves map to the same tool, the later curve in the list sets the
        // column.
        for (int i = 0; i < lasStandardTools.TOTAL; i++)
        {
          if (stCurve.sToolKID.equals(lasStandardTools.LAS_TOOLS[i][lasStandardTools._KID]))
            st.iColumn[i] = stCurve.iCurveNumber;
        }
      }
    }

    // Copied after the loop, so these shortcuts match the final mapping.
    st.iGR   = st.iColumn[lasPlotLimitsUtility._GR];
    st.iNPHI = st.iColumn[lasPlotLimitsUtility._NPHI];
    st.iRHOB = st.iColumn[lasPlotLimitsUtility._RHOB];
    st.iPE   = st.iColumn[lasPlotLimitsUtility._PE];
    st.iTh   = st.iColumn[lasPlotLimitsUtility._TH];
    st.iU    = st.iColumn[lasPlotLimitsUtility._U];
    st.iK    = st.iColumn[lasPlotLimitsUtility._K];

    return (st);
  }

  /** A deep copy of every field of the loaded file, or null for null. */
  public static lasFileDataStruct copy(lasFileDataStruct stOld)
  {
    lasFileDataStruct stNew = null;

    if (stOld != null)
    {
      stNew = new lasFileDataStruct();
      try
      {
        // getFields returns the public fields, which is every field of lasFileDataStruct.
        for (Field f : lasFileDataStruct.class.getFields())
        {
          if (Modifier.isStatic(f.getModifiers())) continue;
          f.set(stNew, copyValue(f.get(stOld)));
        }
      }
      catch (IllegalAccessException e)
      {
        // When a copy fails, the fields not yet copied keep their constructor defaults in stNew.
        e.printStackTrace();
      }
    }

    return (stNew);
  }

  /** Strings and numbers are shared; arrays are copied level by level; sections without data. */
  private static Object copyValue(Object o)
  {
    // Strings and boxed numbers are shared as they are. Only a las3Struct is copied, and only
    // without its data.
    if (o == null || !o.getClass().isArray())
    {
      if (o instanceof las3Struct) return (las3Utility.copyWOData((las3Struct) o));
      return (o);
    }

    int    iLength = Array.getLength(o);
    // The new array has the same component type, so a double[][] copies to a double[][]. Array.get
    // boxes each primitive and Array.set unboxes it.
    Object oNew    = Array.newInstance(o.getClass().getComponentType(), iLength);
    // Recurses one level per dimension; for example dCurves [81][n] gets a new outer array of 81,
    // each non-null row copied and null rows kept null.
    for (int i = 0; i < iLength; i++)
      Array.set(oNew, i, copyValue(Array.get(o, i)));
    return (oNew);
  }
}
