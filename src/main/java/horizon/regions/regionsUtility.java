package horizon.regions;

/**
 * Static methods on region lists: copy, add, modify, remove and sort by depth.
 */
public class regionsUtility
{
  /**
   * Copies one region.
   * @param  stOld the region
   * @return a new region with the same values, or null
   */
  public static regionsStruct copy(regionsStruct stOld)
  {
    regionsStruct stNew = null;

    if (stOld != null)
    {
      stNew            = new regionsStruct();
      // new String throws on a null argument, so every string of stOld must be set.
      stNew.sKEY       = new String(stOld.sKEY);
      stNew.sKID       = new String(stOld.sKID);
      stNew.sID        = new String(stOld.sID);
      stNew.id         = stOld.id;
      stNew.depth_top  = stOld.depth_top;
      stNew.depth_base = stOld.depth_base;
      stNew.shots      = stOld.shots;
    }

    return (stNew);
  }

  /**
   * Adds a region to the end of a list.
   * @param  stNew  the region
   * @param  stList the list, may be null
   * @return the list with the region added
   */
  public static regionsListStruct add(regionsStruct stNew, regionsListStruct stList)
  {
    // Always builds a new list. The old list's regions are shared by reference, while stNew is
    // copied, so later edits to the caller's stNew do not reach the list.
    regionsListStruct st = new regionsListStruct();
    // A null list counts as empty, so the result then holds only the new region.
    int iCount = (stList == null) ? 0 : stList.iCount;

    if (stList != null)
    {
      // The parameter table is carried over by reference, not copied.
      st.iParamRows = stList.iParamRows;
      st.iParamCols = stList.iParamCols;
      st.sParams    = stList.sParams;
    }

    st.stItem = new regionsStruct[iCount + 1];
    for (int i = 0; i < iCount; i++)
      st.stItem[i] = stList.stItem[i];
    st.stItem[iCount] = copy(stNew);
    st.iCount = iCount + 1;

    return (st);
  }

  /**
   * Changes the interval and shots of the region found by its program key
   * (sKEY); the region keeps its own source key and kind.
   * @param  sKID   the source key the caller holds (not used to find it)
   * @param  sKEY   the program key of the region
   * @param  stNew  the new values
   * @param  stList the list
   * @return the list
   */
  public static regionsListStruct modify(String sKID, String sKEY,
                                         regionsStruct stNew, regionsListStruct stList)
  {
    if (stList != null)
    {
      // Every region with the key is changed, not only the first. The list is changed in place and
      // returned as is.
      for (int i = 0; i < stList.iCount; i++)
      {
        // A null sKEY argument matches nothing. sKID and the keys of stNew are not read.
        if (stList.stItem[i].sKEY.equals(sKEY))
        {
          stList.stItem[i].depth_top  = stNew.depth_top;
          stList.stItem[i].depth_base = stNew.depth_base;
          stList.stItem[i].shots      = stNew.shots;
        }
      }
    }

    return (stList);
  }

  /**
   * Removes the region found by its program key (sKEY).
   * @param  sKID   the source key the caller holds (not used to find it)
   * @param  sKEY   the program key of the region
   * @param  stList the list
   * @return the list without the region, or null when it is empty
   */
  public static regionsListStruct remove(String sKID, String sKEY, regionsListStruct stList)
  {
    regionsListStruct st = null;
    // Matches are counted first so the new array has the exact size, e.g. 5 regions with 2
    // matching give an array of 3.
    int iFound = 0;

    if (stList != null)
    {
      for (int i = 0; i < stList.iCount; i++)
        if (stList.stItem[i].sKEY.equals(sKEY)) iFound++;

      // When every region matches, or the list is null, null is returned rather than an empty
      // list.
      if (stList.iCount - iFound > 0)
      {
        st = new regionsListStruct();
        st.iParamRows = stList.iParamRows;
        st.iParamCols = stList.iParamCols;
        st.sParams    = stList.sParams;
        st.stItem = new regionsStruct[stList.iCount - iFound];
        for (int i = 0; i < stList.iCount; i++)
        {
          if (!stList.stItem[i].sKEY.equals(sKEY))
          {
            // st.iCount doubles as the next free index while copying.
            st.stItem[st.iCount] = stList.stItem[i];
            st.iCount++;
          }
        }
      }
    }

    return (st);
  }

  /**
   * Sorts a list by top depth, shallowest first.
   * @param  st the list, may be null
   * @return the list, or null
   */
  public static regionsListStruct bubbleSort(regionsListStruct st)
  {
    // Starts true so at least one pass runs. Passes repeat until one makes no swap; sorts in
    // place.
    boolean       swappedOnPrevRun = true;
    regionsStruct stTemp           = null;

    if (st != null)
    {
      while (swappedOnPrevRun)
      {
        swappedOnPrevRun = false;
        for (int i = 0; i < st.iCount - 1; i++)
        {
          // Only strictly deeper tops are swapped, so regions with equal tops keep their order.
          if (st.stItem[i].depth_top > st.stItem[i + 1].depth_top)
          {
            swappedOnPrevRun = true;
            stTemp           = st.stItem[i];
            st.stItem[i]     = st.stItem[i + 1];
            st.stItem[i + 1] = stTemp;
          }
        }
      }
    }

    return (st);
  }
}
