/*
 * Holds one zone's name, depth range, curve-selection indexes, model parameters and eight per-row
 * curve arrays. pfDataUtility.copy fills it, and pfDataFilterByPanel reads it point by point
 * through the index-based getData accessor. Both accessors trust iRows as the row count rather
 * than checking array lengths.
 */
package pf;

public class pfDataStruct  {

  // Constants
  public static final int _NONE  = -1;
    
    /* Imported Data */
  public static final int _DEPTH = 0;
  /**
   * Type codes for getData; pfDataFilterByPanel uses them as its row indexes, so their values and
   * order must match that panel's own constants.
   */
  public static final int _RT = 1;
  public static final int _VSH = 2;
  public static final int _PHIT = 3;
    
  public static final int _GR = 4;
  public static final int _RHOMAA = 5;
  public static final int _TMAA = 6;
  public static final int _UMAA = 7;
  
  /**
   * Counts the type codes above; it is not a data row count, which is iRows.
   */
  public static final int _ROWS = 8;
  
    // Members

    /*
      Zone Info
    */
  public String sZone = "";
  /**
   * copy takes these from the calrivo zone; the filter panel rounds them outward to whole units
   * for its default depth limits.
   */
  public double depthStart = 0.0;
  public double depthEnd = 0.0;
    
    /*
      Imported las file
    */
  public int    iRt     = _NONE, 
    iVsh    = _NONE,
    iPHIt   = _NONE;
    
    /*
      Density Vsh parameters
    */
  public double dClean = 0.0;
  public double dShale = 0.0;
    
  /**
   * _NONE is the default for each of these integer selections.
   */
  public int    iPHI1  = _NONE,
    iPHI2  = _NONE;
  public double dGrain = 0.0;
  public double dFluid = 0.0;
    
  public int    iPHIVsh = _NONE;
  public double dPHIShale1 = 0.0;
  public double dPHIShale2 = 0.0;
    
    /*
      Archie parameters
    */
  public double A = 1.0, 
    M  = 2.0, 
    N  = 2.0,
    Rw = 0.01;
    
    /*
      Saturation Height parameters
    */
  public double P = 8581.0;
  public double Q = 4.4;
  public double R = 2.0;
    
    // Data arrays
  public int    iRows = 0;
  /**
   * Parallel arrays indexed by row; each non-null array must hold at least iRows entries because
   * the accessors index them up to iRows.
   */
  public double[] depth   = null;
  public double[] Rt      = null;
  public double[] Vsh     = null;
  public double[] PHIt    = null;
    
  public double[] GR      = null;

  public double[] RHOmaa  = null;
  public double[] DTmaa   = null;
  public double[] Umaa    = null;
 
  /**
   * Drops the arrays and the zone name but leaves iRows and every scalar parameter unchanged.
   */
  public void delete() {

    sZone = null;
    depth = null;
    Rt = null;
    Vsh = null;
    PHIt = null;

    GR = null;

    RHOmaa = null;
    DTmaa = null;
    Umaa = null;
    
  }
 
  public double[] getData(int iType) {
    
    // Returns null when iRows is 0 or less. Otherwise it returns the struct's own array for a
    // known type, not a copy, so writes show through; for an unknown type, it returns a new
    // zero-filled array of iRows.
    double[] dArray  = null;
    if (iRows > 0) {
      
      // This allocation survives only for an unknown type; each known type replaces it with the
      // field, which may itself be null.
      dArray = new double[iRows];
  
      switch (iType) {

        case _DEPTH:
          dArray = depth;
          break;
  
        case _RT:
          dArray = Rt;
          break;
  
        case _VSH:
          dArray = Vsh;
          break;
  
        case _PHIT:
          dArray = PHIt;
          break;
          
        case _GR:
          dArray = GR;
          break;
  
        case _RHOMAA:
          dArray = RHOmaa;
          break;
  
        case _TMAA:
          dArray = DTmaa;
          break;

        case _UMAA:
          dArray = Umaa;
          break;
  
        default:
          break;
        
      }
      
    }

    return(dArray);


  }
  
  /*
    Return a specified point
  */
  public double getData(int iType, int iIndex) {
    
    // Returns 0.0 when iIndex is not below iRows or the type is unknown; a negative index still
    // reaches the array and throws.
    double dData = 0.0;
    
    if (iRows > iIndex) {
      
  
      switch (iType) {
  
        case _DEPTH:
          dData = depth[iIndex];
          break;
  
        case _RT:
          dData = Rt[iIndex];
          break;
  
        case _VSH:
          dData = Vsh[iIndex];
          break;
  
        case _PHIT:
          dData = PHIt[iIndex];
          break;
          
        case _GR:
          dData = GR[iIndex];
          break;
  
        case _RHOMAA:
          dData = RHOmaa[iIndex];
          break;
  
        case _TMAA:
          dData = DTmaa[iIndex];
          break;

        case _UMAA:
          dData = Umaa[iIndex];
          break;
  
        default:
          break;
        
      }
      
    }

    return(dData);


  }
  
}
