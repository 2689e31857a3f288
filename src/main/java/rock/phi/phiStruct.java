package rock.phi;

/**
 * One depth interval with a PHI value. sID, sType and sText are parallel arrays whose length is
 * iTotal.
 */
public class phiStruct
 {
  public String sKEY;        // Key value of rock
  public double depthStart;  // Starting depth in well log (0 if unknown)
  public double depthEnd;    // Ending depth in well log (0 if unknown)
  public double dPHI;        // PHI
  public int iRockType;      // RockType ID
  public int iProcess;       // Process ID
  public int iStage;         // Stage ID
  public int iTime;          // Time ID
  public int iSize;          // Size ID
  public String sGroup;      // Textural Group
  // Define symbol by Text definition
  public int iTotal;         // Number of Texts
  public String[] sID;       // Array of ID's for textural symbols
  public String[] sType;     // Array of Types for textural symbols
  public String[] sText;     // Array of Text for textural symbols

  public phiStruct()
  { sKEY = "0";
    depthStart = 0.0;
    depthEnd   = 0.0;
    dPHI       = 0.0;
    // These IDs start at -1 until a value is assigned.
    iRockType  = -1;
    iProcess   = -1;
    iStage     = -1;
    iTime      = -1;
    iSize      = -1;
    sGroup     = "";
    iTotal     = 0;
    sID        = null;
    sType      = null;
    sText      = null;
  }
  /**
   * iTotal is kept while the arrays are nulled, so the item should not be read after this.
   */
  public void delete()
  { sKEY  = null;
    sID   = null;
    sType = null;
    sText = null;
    sGroup = null;
  }
 }
