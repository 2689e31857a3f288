package horizon.strat;

/**
 * Static methods on stratigraphic unit lists: copy, add, modify, remove,
 * sort by depth, the names of the sources, and the base depths of tops.
 */
public class stratUtility
{
  /**
   * Copies one unit.
   * @param  stOld the unit
   * @return a new unit with the same values, or null
   */
  public static stratStruct copy(stratStruct stOld)
  {
    stratStruct stNew = null;

    if (stOld != null)
    {
      stNew            = new stratStruct();
      // new String on a null field throws, so a unit after delete() cannot be copied.
      stNew.sKEY       = new String(stOld.sKEY);
      stNew.sKID       = new String(stOld.sKID);
      stNew.source     = new String(stOld.source);
      stNew.sName      = new String(stOld.sName);
      stNew.sAltName   = new String(stOld.sAltName);
      stNew.iRank      = stOld.iRank;
      stNew.iLevel     = stOld.iLevel;
      stNew.sEon       = new String(stOld.sEon);
      stNew.sEra       = new String(stOld.sEra);
      stNew.system     = new String(stOld.system);
      stNew.subSystem  = new String(stOld.subSystem);
      stNew.series     = new String(stOld.series);
      stNew.subSeries  = new String(stOld.subSeries);
      stNew.stage      = new String(stOld.stage);
      stNew.sGroup     = new String(stOld.sGroup);
      stNew.subGroup   = new String(stOld.subGroup);
      stNew.sFormation = new String(stOld.sFormation);
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd   = stOld.depthEnd;
      stNew.dTimeStart = stOld.dTimeStart;
      stNew.dTimeEnd   = stOld.dTimeEnd;
      stNew.dAgeStart  = stOld.dAgeStart;
      stNew.dAgeEnd    = stOld.dAgeEnd;
      stNew.iRed       = stOld.iRed;
      stNew.iGreen     = stOld.iGreen;
      stNew.iBlue      = stOld.iBlue;
    }

    return (stNew);
  }

  /**
   * Copies a list.
   * @param  stOld the list
   * @return a new list holding copies of the units, or null
   */
  public static stratListStruct copyList(stratListStruct stOld)
  {
    stratListStruct stNew = null;

    if (stOld != null)
    {
      stNew        = new stratListStruct();
      stNew.sTOPS  = new String(stOld.sTOPS);
      stNew.sTOPDR = new String(stOld.sTOPDR);
      stNew.iCount = stOld.iCount;
      // Units are copied one by one; a null entry stays null.
      stNew.stItem = new stratStruct[stOld.iCount];
      for (int i = 0; i < stOld.iCount; i++)
        stNew.stItem[i] = copy(stOld.stItem[i]);

      stNew.iParamRows = stOld.iParamRows;
      stNew.iParamCols = stOld.iParamCols;
      if (stOld.sParams != null)
      {
        // Sized by iParamRows and iParamCols, not by the source array; every cell must be
        // non-null.
        stNew.sParams = new String[stOld.iParamRows][stOld.iParamCols];
        for (int i = 0; i < stOld.iParamRows; i++)
          for (int j = 0; j < stOld.iParamCols; j++)
            stNew.sParams[i][j] = new String(stOld.sParams[i][j]);
      }
    }

    return (stNew);
  }

  /**
   * Adds a unit to the end of a list.
   * @param  stNew  the unit
   * @param  stList the list, may be null
   * @return the list with the unit added
   */
  public static stratListStruct add(stratStruct stNew, stratListStruct stList)
  {
    // Always a new list. Old units are shared, not copied, the added one is a copy, and the
    // parameters are not carried over.
    stratListStruct st = new stratListStruct();
    int iCount = 0;

    if (stList != null)
    {
      st.sTOPS  = stList.sTOPS;
      st.sTOPDR = stList.sTOPDR;
      iCount    = stList.iCount;
    }

    st.stItem = new stratStruct[iCount + 1];
    for (int i = 0; i < iCount; i++)
      st.stItem[i] = stList.stItem[i];
    st.stItem[iCount] = copy(stNew);
    st.iCount = iCount + 1;

    return (st);
  }

  /**
   * Replaces the unit that has the key.
   * @param  sKEY   the key of the unit
   * @param  stNew  the new values
   * @param  stList the list
   * @return the list
   */
  public static stratListStruct modify(String sKEY, stratStruct stNew, stratListStruct stList)
  {
    if (stList != null)
    {
      for (int i = 0; i < stList.iCount; i++)
      {
        if (stList.stItem[i].sKEY.equals(sKEY))
        {
          // Every unit with the key is replaced in place by a copy, which takes stNew's own key.
          stList.stItem[i] = copy(stNew);
        }
      }
    }

    return (stList);
  }

  /**
   * Removes the unit that has the key.
   * @param  sKEY   the key of the unit
   * @param  stList the list
   * @return the list without the unit, or null when it is empty
   */
  public static stratListStruct remove(String sKEY, stratListStruct stList)
  {
    stratListStruct st = null;
    int iFound = 0;

    if (stList != null)
    {
      // The first pass counts matches to size the new array exactly.
      for (int i = 0; i < stList.iCount; i++)
        if (stList.stItem[i].sKEY.equals(sKEY)) iFound++;

      // Removing every unit gives null, not an empty list. Kept units are shared, and the
      // parameters are dropped.
      if (stList.iCount - iFound > 0)
      {
        st        = new stratListStruct();
        st.sTOPS  = stList.sTOPS;
        st.sTOPDR = stList.sTOPDR;
        st.stItem = new stratStruct[stList.iCount - iFound];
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
   * Sorts a list by top depth, shallowest first; units at the same depth
   * keep their order.
   * @param  st the list, may be null
   * @return the list
   */
  public static stratListStruct bubbleSort(stratListStruct st)
  {
    boolean     swappedOnPrevRun = true;
    stratStruct stTemp           = null;

    if (st != null)
    {
      while (swappedOnPrevRun)
      {
        swappedOnPrevRun = false;
        for (int i = 0; i < st.iCount - 1; i++)
        {
          // Only strictly deeper pairs swap, so equal depths keep their order. Passes repeat until
          // one makes no swap.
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

  /**
   * The sources of the units, each once, in the order they first appear.
   * @param  st the list
   * @return the source names, or null when the list is null or empty
   */
  public static String[] getSourceNames(stratListStruct st)
  {
    // Keeps the first occurrence of each source, in order; sources differing only in case both
    // appear.
    java.util.LinkedHashSet<String> set = new java.util.LinkedHashSet<String>();

    if (st == null) return (null);
    for (int i = 0; i < st.iCount; i++)
      set.add(st.stItem[i].source);
    if (set.size() == 0) return (null);

    return (set.toArray(new String[0]));
  }

  /**
   * Finds a unit of a chart by name, not minding case.
   * @param  sName  the name
   * @param  stList the chart
   * @return the unit, or null
   */
  public static stratStruct find(String sName, stratListStruct stList)
  {
    if ((stList != null) && (sName != null))
    {
      // Only the searched name is trimmed; the first match in list order is returned.
      for (int i = 0; i < stList.iCount; i++)
        if (stList.stItem[i].sName.equalsIgnoreCase(sName.trim()))
          return (stList.stItem[i]);
    }
    return (null);
  }

  /**
   * The rank number of a rank word, e.g. "FORMATION" (a word of stratStruct.RANK, case ignored).
   * @param  sRank the word
   * @return its index in stratStruct.RANK, stratStruct._NONE when it is not a rank
   */
  public static int getRank(String sRank)
  {
    // A null word throws here. Index 0 ("") is skipped; no match gives _NONE.
    String s = sRank.trim();
    for (int i = 1; i < stratStruct.RANK.length; i++)
      if (stratStruct.RANK[i].equalsIgnoreCase(s)) return (i);
    return (stratStruct._NONE);
  }

  /* The name a unit gives at a rank: its own name at its own rank, else its parent's there. */
  private static String getName(stratStruct st, int iRank)
  {
    if (st.iRank == iRank) return (st.sName);
    switch (iRank)
    {
      case stratStruct._EON:       return (st.sEon);
      case stratStruct._ERA:       return (st.sEra);
      case stratStruct._SYSTEM:    return (st.system);
      case stratStruct._SERIES:    return (st.series);
      case stratStruct._SUBSYSTEM: return (st.subSystem);
      case stratStruct._SUBSERIES: return (st.subSeries);
      case stratStruct._STAGE:     return (st.stage);
      case stratStruct._GROUP:     return (st.sGroup);
      case stratStruct._SUBGROUP:  return (st.subGroup);
      case stratStruct._FORMATION: return (st.sFormation);
    }
    // Ranks not listed, e.g. member, give the unit's own name.
    return (st.sName);
  }

  /**
   * Fills the base depth of each top that has none (base not below the
   * top) with the top of the first deeper top that lies outside its unit.
   * When both units are in the chart (stUnits) with ages, a deeper top lies
   * outside when its unit is as old as the unit's base age or older; else
   * it lies outside when it does not name the unit at the unit's rank (a
   * formation of another group below a group). A top with no such top
   * below it keeps its base.
   * @param  stWell  the tops of the well
   * @param  stUnits the stratigraphic units with their ages, may be null
   * @return the tops sorted by depth, with the base depths filled
   */
  public static stratListStruct fillBaseDepth(stratListStruct stWell, stratListStruct stUnits)
  {
    if (stWell == null) return (null);

    // Sorting first means every later top is at least as deep.
    stWell = bubbleSort(stWell);

    for (int i = 0; i < stWell.iCount; i++)
    {
      stratStruct stTop = stWell.stItem[i];

      // A base already below the top is kept.
      if (stTop.depthEnd > stTop.depthStart) continue;

      stratStruct stUnit = find(stTop.sName, stUnits);

      for (int j = i + 1; j < stWell.iCount; j++)
      {
        stratStruct stNext = stWell.stItem[j];
        boolean bOutside = false;

        // A top at the same depth cannot be the base.
        if (stNext.depthStart <= stTop.depthStart) continue;

        stratStruct stNextUnit = find(stNext.sName, stUnits);

        // Ages decide only when both names are in the chart with base ages above zero. E.g. a unit
        // with base 320 Ma ends at a deeper unit whose top is 320 Ma or older; one with top 310 Ma
        // lies inside, so the search goes on. Otherwise a group ends at the first deeper top
        // naming another group.
        if ((stUnit != null) && (stNextUnit != null) &&
            (stUnit.dAgeStart > 0.0) && (stNextUnit.dAgeStart > 0.0))
          bOutside = (stNextUnit.dAgeEnd >= stUnit.dAgeStart);
        else
          bOutside = !stTop.sName.equalsIgnoreCase(getName(stNext, stTop.iRank));

        if (bOutside)
        {
          // Changes the top in place; the list passed in is returned, now sorted.
          stTop.depthEnd = stNext.depthStart;
          break;
        }
      }
    }

    return (stWell);
  }
}
