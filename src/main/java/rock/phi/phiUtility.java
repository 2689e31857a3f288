/*
 * Keeps lists of phi items, where each item carries a depth interval, a phi value and paired
 * ID/type/text arrays of textural symbols. copy is the deep-copy step that every list operation
 * builds on. add, modify and remove never edit the list they receive: they copy its items into a
 * scratch list, call delete on the input, and return a newly built list, so callers must keep only
 * the returned reference. addHeaderData, computeDepthRange and bubbleSort change the passed list
 * in place. setLegend marks which symbols are used by the items.
 */
package rock.phi;

import iqstrat.iqstratHeadersStruct;

import mask.maskSymbolsListStruct;

public class phiUtility
 {

  /**
   * Copies well identity and location fields from header into target and returns the same object;
   * depth range, sKGS, source and items are left as they were, and a null argument leaves target
   * unchanged.
   */
  public static phiListStruct addHeaderData(iqstratHeadersStruct header, phiListStruct target)
   { if ( header != null && target != null )
      { target.sKID      = new String(header.sKID);
        target.sKEY      = new String(header.sKEY);
        target.iType     = header.iType;
        target.sAPI      = new String(header.sAPI);
        target.sName     = new String(header.sName);
        target.status    = new String(header.status);
        target.dLatitude = header.dLatitude;
        target.dLongitude= header.dLongitude;
        target.depth     = header.depth;
        target.dGL       = header.dGL;
       }
      return target;
    }

  // Set the list depth range from the items' starting and ending depths
  public static phiListStruct computeDepthRange(phiListStruct struct)
   { double dummyStart=0.0D,dummyEnd=0.0D;
     // An empty list keeps its current range. Otherwise the range becomes the smallest start and
     // largest end over all items, e.g. items (100,120) and (90,110) give start 90 and end 120.
     if ( struct != null)
      { for (int i=0;i<struct.iCount;i++)
         { dummyStart = struct.stItem[i].depthStart;
           dummyEnd   = struct.stItem[i].depthEnd;
           // The first item seeds the range so the 0.0 defaults cannot win the minimum when all
           // depths are positive.
           if ( i == 0 )
            { struct.depthStart = dummyStart;
              struct.depthEnd   = dummyEnd;
             }
           if ( struct.depthStart > dummyStart ) struct.depthStart = dummyStart;
           if ( struct.depthEnd   < dummyEnd   ) struct.depthEnd   = dummyEnd;
          }
       }
      return struct;
    }


  // Add PHI to list of ID's - Text
  public static phiStruct addPHI(
                                 String sID,
                                 String sType,
                                 String sText,
                                 phiStruct struct
                                )
   { int i=0,j=0,iExist=0;
     String[] dummyID   = null;
     String[] dummyType = null;
     String[] dummyText = null;

     // Scratch arrays get one spare slot for the new entry; the loop copies every existing entry
     // and flags a duplicate when either the text or the ID is already present.
     if ( struct != null )
      { dummyID   = new String [struct.iTotal+1];
        dummyType = new String [struct.iTotal+1];
        dummyText = new String [struct.iTotal+1];
        for (i=0;i<struct.iTotal;i++)
         { if ( sText.equals(struct.sText[i]) ||
                sID.equals(struct.sID[i])
              ) iExist = 1;
           dummyID[j]   = new String(struct.sID[i]);
           dummyType[j] = new String(struct.sType[i]);
           dummyText[j] = new String(struct.sText[i]);
           j++;
          }
        // A matching text or ID means nothing is appended, e.g. iTotal 2 with the new ID equal to
        // sID[1] leaves iTotal at 2.
        if ( iExist == 0 )
         { dummyID[j]   = new String(sID);
           dummyType[j] = new String(sType);
           dummyText[j] = new String(sText);
           j++;
          }
        // The arrays are rebuilt at exactly j entries so iTotal always equals their length, which
        // drops the spare slot when a duplicate was found.
        struct.iTotal = j;
        struct.sID    = new String[j];
        struct.sType  = new String[j];
        struct.sText  = new String[j];
        for (i=0;i<j;i++)
         { struct.sID[i]   = new String(dummyID[i]);
           struct.sType[i] = new String(dummyType[i]);
           struct.sText[i] = new String(dummyText[i]);
          }
      }
     return struct;
   }

  // Add to list Function
  public static phiListStruct add(
                                  phiStruct  newItem,
                                  phiListStruct list
                                 )
   { int iMax=0,i=0,j=0;
     String sKGS="YES",source="",sCreated="";
     phiListStruct response=null,dummyList=null;

     // A null list is treated as empty, so the result then holds just the new item.
     if (list != null ) iMax = list.iCount+1;
     else iMax = 1;

     dummyList = new phiListStruct();
     dummyList.stItem = new phiStruct[iMax];

     // Only sKGS, source and sCreated carry over to the result; its other header fields and depth
     // range return to constructor defaults.
     if ( list != null)
      { sKGS = new String(list.sKGS);
        source = new String(list.source);
        sCreated = new String(list.sCreated);
        if ( list.iCount > 0)
         { for (i=0;i<list.iCount;i++)
            { if ( j < iMax )
               { dummyList.stItem[j] = copy(list.stItem[i]);
                 j++;
               }
            }
          }
       }
     // The input list is deleted once its items are copied, so the caller's object no longer holds
     // usable data.
     if ( list != null) list.delete();
     dummyList.stItem[j] = new phiStruct();
     // Storing a copy means later changes to newItem do not reach the list.
     dummyList.stItem[j] = copy(newItem);
     j++;
     dummyList.iCount = j;
     response = new phiListStruct();
     response.stItem = new phiStruct[j];
     response.iCount = j;
     response.sKGS = new String(sKGS);
     response.source = new String(source);
     response.sCreated = new String(sCreated);
     for (i=0;i<dummyList.iCount;i++)
       response.stItem[i] = copy(dummyList.stItem[i]);
     dummyList.delete(); dummyList=null;
     return response;
   }

  // Modify list Function
  public static phiListStruct modify(
                                     String sKey,
                                     phiStruct  newItem,
                                     phiListStruct list
                                    )
   { int i=0;
     String sKGS=null,source=null,sCreated=null;
     phiListStruct dummyList=null;

     // A null list returns null. Every item whose key equals sKey is replaced by a copy of
     // newItem, not only the first, and the count never changes.
     if ( list != null)
      { sKGS = new String(list.sKGS);
        source = new String(list.source);
        sCreated = new String(list.sCreated);
        dummyList = new phiListStruct();
        dummyList.stItem = new phiStruct[list.iCount];
        dummyList.iCount = list.iCount;
        if ( list.iCount > 0)
         { for (i=0;i<list.iCount;i++)
            { if ( sKey.equals(list.stItem[i].sKEY) )
               dummyList.stItem[i] = copy(newItem);
              else dummyList.stItem[i] = copy(list.stItem[i]);
            }
          }
        // Deleting the old list empties the caller's object; only the returned list is valid
        // afterwards.
        list.delete(); list=null;

        // List should be empty - create/copy list from dummyList
        list = new phiListStruct();
        list.stItem = new phiStruct[dummyList.iCount];
        list.iCount = dummyList.iCount;
        list.sKGS = new String(sKGS);
        list.source = new String(source);
        list.sCreated = new String(sCreated);
        for (i=0;i<dummyList.iCount;i++)
         list.stItem[i] = copy(dummyList.stItem[i]);
        dummyList.delete(); dummyList=null;
       }

     return list;
   }

  // Delete phi
  public static phiListStruct remove(
                                    String sKey,
                                    phiListStruct struct
                                      )
   { int i=0,iCount=0,j=0,iDelete=-1;
     phiListStruct listStruct=null,deletedList=null;
     String sKGS=null,source=null,sCreated=null;

     // A single-item list whose key matches is deleted and null is returned instead of an empty
     // list; a null struct also returns null.
     if ( struct != null && struct.iCount == 1 && sKey.equals(struct.stItem[0].sKEY) )
      { struct.delete();
        struct=null;
       }
      else if ( struct != null )
       { if ( struct != null )
          { sKGS = new String(struct.sKGS);
            source = new String(struct.source);
            sCreated = new String(struct.sCreated);
            // iDelete ends at the last matching index, so if several items share the key, only the
            // last one is dropped. Example: keys A,B,C with sKey B give iDelete 1 and iCount 2,
            // and A and C are kept.
            iCount = struct.iCount-1;
            deletedList = new phiListStruct();
            deletedList.stItem = new phiStruct[struct.iCount];
            for (i=0;i<struct.iCount;i++)
             { if ( sKey.equals(struct.stItem[i].sKEY) ) iDelete = i; }
            if ( iDelete == -1 ) iCount = struct.iCount; // no such key: keep every item
           }
     
         if ( struct != null )
          { if ( struct.iCount > 0)
             { for (i=0;i<struct.iCount;i++)
                { if ( j < iCount && i != iDelete )
                   { deletedList.stItem[j] = copy(struct.stItem[i]);
                     j++;
                    }
                 }
              }
            struct.delete(); struct=null;
           }
         deletedList.iCount = j;
         // As in add, only sKGS, source and sCreated survive into the rebuilt list.
         listStruct = new phiListStruct();
         listStruct.stItem = new phiStruct[j];
         listStruct.iCount = j;
         listStruct.sKGS   = new String(sKGS);
         listStruct.source = new String(source);
         listStruct.sCreated = new String(sCreated);
         for (i=0;i<deletedList.iCount;i++)
          listStruct.stItem[i] = copy(deletedList.stItem[i]);
         deletedList.delete(); deletedList=null;
        }
       return listStruct;
      }

  /**
   * Returns null for null input. The depth range, sKGS, source, sCreated and deep item copies
   * carry over, while sKID, sAPI, location and the other header fields stay at defaults.
   */
  public static phiListStruct copyList(phiListStruct struct)
   { int i=0;
     phiListStruct dummy=null;
     if ( struct != null )
      { dummy = new phiListStruct();
        dummy.depthStart = struct.depthStart;
        dummy.depthEnd = struct.depthEnd;
        dummy.sKGS = new String(struct.sKGS);
        dummy.source = new String(struct.source);
        dummy.sCreated = new String(struct.sCreated);
        dummy.iCount = struct.iCount;
        dummy.stItem = new phiStruct[struct.iCount];
        for (i=0;i<struct.iCount;i++) dummy.stItem[i] = copy(struct.stItem[i]);
       }
      return dummy;
     }

  /**
   * Moves the contents into a new list and deletes the original, so the caller must switch to the
   * returned reference.
   */
  public static phiListStruct transfer(phiListStruct struct)
   { phiListStruct dummy=null;
     if ( struct != null )
      { dummy = copyList(struct);
        struct.delete(); struct=null;
       }
     return dummy;
    }

  /**
   * A null source yields a default phiStruct rather than null. The symbol arrays are sized by
   * source.iTotal, so source arrays must hold at least that many entries.
   */
  public static phiStruct copy(phiStruct source)
   { phiStruct dummy=new phiStruct();
     int i=0;

     if ( source != null )
      { dummy.sKEY       = new String(source.sKEY);
        dummy.depthStart = source.depthStart;
        dummy.depthEnd   = source.depthEnd;
        dummy.dPHI       = source.dPHI;
        dummy.iRockType  = source.iRockType;
        dummy.iProcess   = source.iProcess;
        dummy.iStage     = source.iStage;
        dummy.iTime      = source.iTime;
        dummy.iSize      = source.iSize;
        dummy.sGroup     = new String(source.sGroup);
        dummy.iTotal     = source.iTotal;
        dummy.sID        = new String[dummy.iTotal];
        dummy.sType      = new String[dummy.iTotal];
        dummy.sText      = new String[dummy.iTotal];
        for (i=0;i<dummy.iTotal;i++)
         { dummy.sID[i]   = new String(source.sID[i]);
           dummy.sType[i] = new String(source.sType[i]);
           dummy.sText[i] = new String(source.sText[i]);
          }
       }
      return dummy;
     }

  /**
   * legend is parallel to symbols.stItem and needs at least symbols.iCount entries. Each symbol
   * whose sID appears among any item's IDs gets its legend entry set to 0; every other entry is
   * returned unchanged.
   */
  public static int[] setLegend(
                                int[] legend,
                                phiListStruct struct,
                                maskSymbolsListStruct symbols
                               )
   { int i=0,j=0,k=0;
     if ( struct != null && symbols != null )
      { for (i=0;i<struct.iCount;i++)
         { for (j=0;j<struct.stItem[i].iTotal;j++)
            { for (k=0;k<symbols.iCount;k++)
               if ( struct.stItem[i].sID[j].equals(symbols.stItem[k].sID) )
                 legend[k] = 0;
             }
          }
       }
      return legend;
     }

  // Sort items by starting depth
  public static phiListStruct bubbleSort(phiListStruct struct)
   { int i=0,iVariances=1;

     // Sorts in place by ascending depthStart, repeating passes until one makes no swap. Items
     // with equal starts are never swapped, so their order is kept. Each swap replaces both items
     // with fresh copies.
     if ( struct != null && struct.iCount > 1 )
      { while (iVariances != 0)
         { iVariances = 0;
           for (i=0;i<struct.iCount-1;i++)
            { if ( struct.stItem[i].depthStart > struct.stItem[i+1].depthStart )
               { iVariances = 1;
                 phiStruct temp = copy(struct.stItem[i]);
                 struct.stItem[i] = copy(struct.stItem[i+1]);
                 struct.stItem[i+1] = copy(temp); temp=null;
                }
             }
          }
       }
      return struct;
     }

  /**
   * For each item, prints key, start, end and phi on one line, then one indented line per symbol
   * with its index, ID and text, then a separator line.
   */
  public static void print(phiListStruct struct)
   { int i=0,j=0;
     if ( struct != null )
      { for (i=0;i<struct.iCount;i++)
         { System.out.println(struct.stItem[i].sKEY+" "+
                              struct.stItem[i].depthStart+" "+
                              struct.stItem[i].depthEnd+" "+
                              struct.stItem[i].dPHI
                             );
           for (j=0;j<struct.stItem[i].iTotal;j++)
            { System.out.println("  "+j+" "+struct.stItem[i].sID[j]+" "+struct.stItem[i].sText[j]);
             }
          System.out.println(" ----------------------------------------------- ");
          }
       }
     }

 }
