package rock.phi;

import iqstrat.iqstratStatusStruct;

/**
 * One well's header fields plus its PHI items. Only the first iCount entries of stItem are in use.
 */
public class phiListStruct
 {
  public String    sKID;      // Internal KID
  public String    sKEY;      // Internal Key
  public int       iType;     // Type of File
  public String    sAPI;      // api of Log
  public String    sName;     // BoreholeFile Name
  public String    status;    // status
  public double    dLatitude; // Latitude of Wellsite
  public double    dLongitude;// Longitude of Wellsite
  public double    depth;     // Max depth drilled
  public double    dGL;       // Ground elevation above sea level
  public double    depthStart;
  public double    depthEnd;
  public String    sKGS;
  public String    source;
  public String    sCreated; // Time stamp

  public int         iCount;  // Number of items
  public phiStruct[] stItem;  // Structures of item details

  public phiListStruct()
  { sKID     = "0";
    sKEY     = "";
    iType    = 0;
    sAPI     = "";
    sName    = "";
    // The list starts with the first status value in the shared status table.
    status   = iqstratStatusStruct.STATUS[0][0];
    dLatitude   = 0.0;
    dLongitude  = 0.0;
    depth       = 0.0;
    dGL         = 0.0;
    depthStart  = 0.0;
    depthEnd    = 0.0;
    sKGS     = "YES";
    source   = "";
    sCreated = "";
    iCount   = 0;
    stItem   = null;
  }
  /**
   * Clears strings and items in place but leaves iCount and numbers as they are. stItem must hold
   * at least iCount entries, or this throws.
   */
  public void delete()
  { sKID     = null;
    sKEY     = null;
    sAPI     = null;
    sName    = null;
    status   = null;
    sKGS     = null;
    source   = null;
    sCreated = null;
    for (int i=0;i<iCount;i++)
     { if (stItem[i] != null) stItem[i].delete();
       stItem[i] = null;
      }
  }
}
