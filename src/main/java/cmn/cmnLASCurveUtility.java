/*
 * Makes independent copies of LAS curve definitions: each string field becomes a new String, with
 * null replaced by that field's default, and the association array is rebuilt element by element.
 */
package cmn;

/** Static helpers for LAS curve definitions. */
public class cmnLASCurveUtility
{
  /** A deep copy of a curve definition, or null for null. */
  public static cmnLASCurveStruct copy(cmnLASCurveStruct stOld)
  {
    cmnLASCurveStruct stNew = null;

    if (stOld != null)
    {
      stNew = new cmnLASCurveStruct();
      stNew.sToolKID          = copy(stOld.sToolKID, "0");
      stNew.sMnemonic         = copy(stOld.sMnemonic, "");
      stNew.sCurveUnits       = copy(stOld.sCurveUnits, "");
      stNew.sCurveName        = copy(stOld.sCurveName, "");
      stNew.sCurveDescription = copy(stOld.sCurveDescription, "");
      stNew.sFormat           = copy(stOld.sFormat, "");
      stNew.iCurveNumber      = stOld.iCurveNumber;
      stNew.iAssoc            = stOld.iAssoc;
      if (stOld.sAssoc != null)
      {
        stNew.sAssoc = new String[stOld.sAssoc.length];
        for (int i = 0; i < stOld.sAssoc.length; i++)
          stNew.sAssoc[i] = copy(stOld.sAssoc[i], "");
      }
    }

    return (stNew);
  }

  /**
   * Null gives sEmpty, so a copy never holds a null string, even when delete() has already nulled
   * the source.
   */
  private static String copy(String str, String sEmpty)
  {
    return ((str == null) ? sEmpty : new String(str));
  }
}
