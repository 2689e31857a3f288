package horizon.env;

/**
 * Static methods on depositional environment lists: copy, add, modify,
 * remove and sort by depth.
 */
public class envUtility
{
  /**
   * Copies one interval.
   * @param  stOld the interval
   * @return a new interval with the same values, or null
   */
  public static envStruct copy(envStruct stOld)
  {
    // Every String field must be non-null, because new String throws NullPointerException on null;
    // a record after delete cannot be copied.
    envStruct stNew = null;

    if (stOld != null)
    {
      stNew            = new envStruct();
      stNew.sKEY       = new String(stOld.sKEY);
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd   = stOld.depthEnd;
      stNew.dBed       = stOld.dBed;
      stNew.icontl     = stOld.icontl;
      stNew.icstl      = stOld.icstl;
      stNew.ifrsh      = stOld.ifrsh;
      stNew.ibrcksh    = stOld.ibrcksh;
      stNew.ihyper     = stOld.ihyper;
      stNew.ishore     = stOld.ishore;
      stNew.ioff_tran  = stOld.ioff_tran;
      stNew.ioffshr    = stOld.ioffshr;
      stNew.ishlf_m    = stOld.ishlf_m;
      stNew.ishlf_o    = stOld.ishlf_o;
      stNew.ibthyl_u   = stOld.ibthyl_u;
      stNew.ibthyl_m   = stOld.ibthyl_m;
      stNew.ibthyl_l   = stOld.ibthyl_l;
      stNew.iabyssl    = stOld.iabyssl;
      stNew.sDepEnv    = new String(stOld.sDepEnv);
      stNew.sDescrip   = new String(stOld.sDescrip);
      stNew.iType      = stOld.iType;
      stNew.sType      = new String(stOld.sType);
      stNew.sGroup     = new String(stOld.sGroup);
      stNew.sGroup2    = new String(stOld.sGroup2);
      stNew.sGroup3    = new String(stOld.sGroup3);
    }

    return (stNew);
  }

  /**
   * Adds an interval to the end of a list.
   * @param  stNew  the interval
   * @param  stList the list, may be null
   * @return the list with the interval added
   */
  public static envListStruct add(envStruct stNew, envListStruct stList)
  {
    // Always builds a new list. Existing records are shared with stList, not copied, while stNew
    // is copied, so later changes to stNew do not reach the list. A list of 3 gives a new array of
    // 4 with the copy at index 3.
    envListStruct st = new envListStruct();
    int iCount = (stList == null) ? 0 : stList.iCount;

    st.stItem = new envStruct[iCount + 1];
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
  public static envListStruct modify(String sKEY, envStruct stNew, envListStruct stList)
  {
    if (stList != null)
    {
      // Every record with the key is replaced, not just the first, and each gets its own copy of
      // stNew; the list is changed in place.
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
  public static envListStruct remove(String sKEY, envListStruct stList)
  {
    envListStruct st = null;
    int iFound = 0;

    if (stList != null)
    {
      // The first pass counts matches so the new array is sized exactly; for example, 5 records
      // with 2 matches give an array of 3.
      for (int i = 0; i < stList.iCount; i++)
        if (stList.stItem[i].sKEY.equals(sKEY)) iFound++;

      // Removing the last record yields null, not an empty list, so callers must handle null.
      if (stList.iCount - iFound > 0)
      {
        st = new envListStruct();
        st.stItem = new envStruct[stList.iCount - iFound];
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
  public static envListStruct bubbleSort(envListStruct st)
  {
    boolean   swappedOnPrevRun = true;
    envStruct stTemp           = null;

    if (st != null)
    {
      // Swaps only on a strictly greater top, so intervals with equal tops keep their order. The
      // loop ends after a pass with no swap, and the caller's list is reordered in place.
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
