package lith.rock;

import iqstrat.iqstratTracksStruct;

/** Static utilities for a well's rock column. */
public class rockColumnUtility
{
  /**
   * getData - rebuild the column data for the plot scale iScale: a new list (never the one
   * passed) holding copies of the intervals, where an interval that starts within one pixel
   * of depth below the previous one and holds the same rocks, texture and grains is merged
   * into it. A null list gives null.
   */
  public static rockColumnListStruct getData(rockColumnListStruct stList, int iScale)
  {
    rockColumnListStruct st = null;
    // Stays 0 when iScale is out of range, and then only intervals that touch exactly are merged.
    double dPixel = 0.0;  // depth of one pixel at this scale

    if (stList == null || stList.stItem == null) return (null);

    // Example: SCALE[iScale] = 50 gives 0.5 depth units per pixel.
    if (iScale > -1 && iScale < iqstratTracksStruct.SCALE.length)
      dPixel = iqstratTracksStruct.SCALE[iScale] / 100.0;

    st = new rockColumnListStruct();
    // Sized for the case of no merges; slots past iCount stay null.
    st.stItem = new rockColumnStruct[stList.iCount];
    for (int i = 0; i < stList.iCount; i++)
    {
      // Null intervals are dropped rather than copied.
      if (stList.stItem[i] == null) continue;
      // Each interval is compared with the last one kept, so a whole run of like intervals
      // collapses into one.
      if (st.iCount > 0 && isSame(st.stItem[st.iCount - 1], stList.stItem[i]) &&
          Math.abs(stList.stItem[i].depthStart - st.stItem[st.iCount - 1].depthEnd) <= dPixel)
      {
        // Only the copy is changed; the intervals passed in keep their depths.
        st.stItem[st.iCount - 1].depthEnd = stList.stItem[i].depthEnd;
      }
      else
      {
        st.stItem[st.iCount] = copy(stList.stItem[i]);
        st.iCount++;
      }
    }
    return (st);
  }

  /** copy - a copy of one interval */
  public static rockColumnStruct copy(rockColumnStruct stOld)
  {
    rockColumnStruct st = new rockColumnStruct();
    st.depthStart = stOld.depthStart;
    st.depthEnd   = stOld.depthEnd;
    st.sPrimary   = stOld.sPrimary;
    st.iSecondary = stOld.iSecondary;
    // The arrays are cloned, so changing the copy leaves the source intact. The strings are
    // shared.
    if (stOld.secondary != null) st.secondary = stOld.secondary.clone();
    st.iTexture   = stOld.iTexture;
    if (stOld.igrains != null) st.igrains = stOld.igrains.clone();
    return (st);
  }

  // true when two intervals hold the same rocks, texture and grains
  private static boolean isSame(rockColumnStruct st1, rockColumnStruct st2)
  {
    if (!java.util.Objects.equals(st1.sPrimary, st2.sPrimary)) return (false);
    if (st1.iSecondary != st2.iSecondary || st1.iTexture != st2.iTexture) return (false);
    // Both secondary arrays must hold at least iSecondary entries.
    for (int i = 0; i < st1.iSecondary; i++)
      if (!java.util.Objects.equals(st1.secondary[i], st2.secondary[i])) return (false);
    // Two null grain arrays count as equal.
    return (java.util.Arrays.equals(st1.igrains, st2.igrains));
  }
}
