package horizon.seq;

/**
 * Static methods on sequence stratigraphy lists: copy, add, modify, remove
 * and sort by depth.
 */
public class seqUtility
{
  /**
   * Copies one interval.
   * @param  stOld the interval
   * @return a new interval with the same values, or null
   */
  public static seqStruct copy(seqStruct stOld)
  {
    seqStruct stNew = null;

    if (stOld != null)
    {
      stNew            = new seqStruct();
      // new String throws on a null argument, so every string of stOld must be set.
      stNew.sKEY       = new String(stOld.sKEY);
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd   = stOld.depthEnd;
      stNew.sequence   = new String(stOld.sequence);
      stNew.abbrev     = new String(stOld.abbrev);
      stNew.sMnemonic  = new String(stOld.sMnemonic);
    }

    return (stNew);
  }

  /**
   * Adds an interval to the end of a list.
   * @param  stNew  the interval
   * @param  stList the list, may be null
   * @return the list with the interval added
   */
  public static seqListStruct add(seqStruct stNew, seqListStruct stList)
  {
    // Always a new list. Existing intervals are shared by reference; the added one is a copy.
    seqListStruct st = new seqListStruct();
    // A null list is taken as empty.
    int iCount = (stList == null) ? 0 : stList.iCount;

    st.stItem = new seqStruct[iCount + 1];
    for (int i = 0; i < iCount; i++)
      st.stItem[i] = stList.stItem[i];
    st.stItem[iCount] = copy(stNew);
    st.iCount = iCount + 1;

    return (st);
  }

  /**
   * Replaces the interval that has the key.
   * @param  sKEY   the key of the interval
   * @param  stNew  the new values
   * @param  stList the list
   * @return the list
   */
  public static seqListStruct modify(String sKEY, seqStruct stNew, seqListStruct stList)
  {
    if (stList != null)
    {
      // Every interval with the key is replaced by its own copy of stNew, including stNew's sKEY,
      // so the key can change here. References held elsewhere to the old interval do not see the
      // change.
      for (int i = 0; i < stList.iCount; i++)
      {
        if (stList.stItem[i].sKEY.equals(sKEY))
          stList.stItem[i] = copy(stNew);
      }
    }

    return (stList);
  }

  /**
   * Removes the interval that has the key.
   * @param  sKEY   the key of the interval
   * @param  stList the list
   * @return the list without the interval, or null when it is empty
   */
  public static seqListStruct remove(String sKEY, seqListStruct stList)
  {
    seqListStruct st = null;
    // Matches are counted first to size the new array exactly, e.g. 4 intervals with 1 match give
    // 3.
    int iFound = 0;

    if (stList != null)
    {
      for (int i = 0; i < stList.iCount; i++)
        if (stList.stItem[i].sKEY.equals(sKEY)) iFound++;

      // Null, not an empty list, when every interval matches or the list is null.
      if (stList.iCount - iFound > 0)
      {
        st = new seqListStruct();
        st.stItem = new seqStruct[stList.iCount - iFound];
        for (int i = 0; i < stList.iCount; i++)
        {
          if (!stList.stItem[i].sKEY.equals(sKEY))
          {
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
   * @return the list
   */
  public static seqListStruct bubbleSort(seqListStruct st)
  {
    // Passes repeat until one makes no swap. Only strictly deeper tops are swapped, so equal tops
    // keep their order. Sorts in place.
    boolean   swappedOnPrevRun = true;
    seqStruct stTemp           = null;

    if (st != null)
    {
      while (swappedOnPrevRun)
      {
        swappedOnPrevRun = false;
        for (int i = 0; i < st.iCount - 1; i++)
        {
          if (st.stItem[i].depthStart > st.stItem[i + 1].depthStart)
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
