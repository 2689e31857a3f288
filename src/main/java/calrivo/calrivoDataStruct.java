package calrivo;

/**
 * calrivoDataStruct - the CalriVo curves and parameters of a well or of one flow unit (zone).
 * The curve arrays run parallel to depth[0 .. iRows-1]; getData() takes the curve number, which
 * is the calrivoStandardTools.CURVES row.
 */
public class calrivoDataStruct
{
  /**
   * Marks a curve or method index as not chosen.
   */
  public static final int _NONE = -1;

  // Zone (flow unit)
  public String sZone      = "";
  public double depthStart = 0.0;
  public double depthEnd   = 0.0;

  // Curves the analysis started from
  public int    iRt   = _NONE,
                iVsh  = _NONE,
                iPHIt = _NONE;

  // Shale volume parameters
  public double dClean = 0.0;
  public double dShale = 0.0;

  // Porosity parameters (iPHIt indexes calrivoMath.UNITS)
  public int    iPHI1  = _NONE,
                iPHI2  = _NONE;
  public double dGrain = 0.0;
  public double dFluid = 0.0;

  public int    iPHIVsh    = _NONE;
  public double dPHIShale1 = 0.0;
  public double dPHIShale2 = 0.0;

  // Archie parameters; the cementation exponent varies with porosity as M = Mp * PHI + M
  public double A  = 1.0,
                M  = 2.0,
                N  = 2.0,
                Rw = 0.01,
                Mp = 0.0;

  // Saturation Height (Wyllie-Rose) parameters
  public double P = 8581.0;
  public double Q = 4.4;
  public double R = 2.0;

  // Data arrays
  public int      iRows = 0;
  /**
   * Each curve array that is set is indexed like depth, and iRows is the row count they share.
   */
  public double[] depth = null;
  /**
   * The trailing numbers are calrivoStandardTools.CURVES rows. A new curve needs a field here, a
   * case in both getData and setData, and a larger TOTAL.
   */
  public double[] GR    = null;  // CURVES row  0
  public double[] Vsh   = null;  //  1
  public double[] RHOB  = null;  //  2
  public double[] Rt    = null;  //  3
  public double[] PHIt  = null;  //  4
  public double[] SW    = null;  //  5
  public double[] PHIs  = null;  //  6
  public double[] DT    = null;  //  7
  public double[] Ro    = null;  //  8
  public double[] Rwa   = null;  //  9
  public double[] Mo    = null;  // 10
  public double[] Mc    = null;  // 11
  public double[] BVH   = null;  // 12
  public double[] BVW   = null;  // 13
  public double[] PHIe  = null;  // 14
  public double[] PHIr  = null;  // 15
  public double[] NPHI  = null;  // 16
  public double[] PHId  = null;  // 17
  public double[] K     = null;  // 18
  public double[] SWm   = null;  // 19
  public double[] SP    = null;  // 20
  public double[] CAL   = null;  // 21

  public void delete()
  {
    sZone = null;
    depth = null;
    // Drops every curve reference by going through setData for rows 0 to TOTAL - 1, so a curve
    // missing from setData would not be cleared.
    for (int i=0; i<calrivoStandardTools.TOTAL; i++)
      setData(i, null);
  }

  /** Returns the array of a curve (the member itself), or null when the curve is absent. */
  public double[] getData(int iCurve)
  {
    // Unknown curve numbers, including _NONE, give null.
    switch (iCurve)
    {
      case calrivoStandardTools._GR:   return GR;
      case calrivoStandardTools._VSH:  return Vsh;
      case calrivoStandardTools._RHOB: return RHOB;
      case calrivoStandardTools._RT:   return Rt;
      case calrivoStandardTools._PHIT: return PHIt;
      case calrivoStandardTools._SW:   return SW;
      case calrivoStandardTools._PHIS: return PHIs;
      case calrivoStandardTools._DT:   return DT;
      case calrivoStandardTools._RO:   return Ro;
      case calrivoStandardTools._RWA:  return Rwa;
      case calrivoStandardTools._MO:   return Mo;
      case calrivoStandardTools._MC:   return Mc;
      case calrivoStandardTools._BVH:  return BVH;
      case calrivoStandardTools._BVW:  return BVW;
      case calrivoStandardTools._PHIE: return PHIe;
      case calrivoStandardTools._PHIR: return PHIr;
      case calrivoStandardTools._NPHI: return NPHI;
      case calrivoStandardTools._PHID: return PHId;
      case calrivoStandardTools._K:    return K;
      case calrivoStandardTools._SWM:  return SWm;
      case calrivoStandardTools._SP:   return SP;
      case calrivoStandardTools._CAL:  return CAL;
      default: return null;
    }
  }

  /** Returns one value of a curve, or 0.0 when the curve is absent or the row is out of range. */
  public double getData(int iCurve, int iRow)
  {
    double data[] = getData(iCurve);

    // Checks both iRows and the array length, so an array shorter than iRows reads 0.0 past its
    // end instead of throwing. A real 0.0 cannot be told apart from an absent value.
    if ((data == null) || (iRow < 0) || (iRow >= iRows) || (iRow >= data.length))
      return (0.0);

    return (data[iRow]);
  }

  /** Sets the array of a curve (iCurve is the CURVES row). */
  public void setData(int iCurve, double[] data)
  {
    // The array is stored by reference. Unknown curve numbers are ignored and change nothing.
    switch (iCurve)
    {
      case calrivoStandardTools._GR:   GR   = data; break;
      case calrivoStandardTools._VSH:  Vsh  = data; break;
      case calrivoStandardTools._RHOB: RHOB = data; break;
      case calrivoStandardTools._RT:   Rt   = data; break;
      case calrivoStandardTools._PHIT: PHIt = data; break;
      case calrivoStandardTools._SW:   SW   = data; break;
      case calrivoStandardTools._PHIS: PHIs = data; break;
      case calrivoStandardTools._DT:   DT   = data; break;
      case calrivoStandardTools._RO:   Ro   = data; break;
      case calrivoStandardTools._RWA:  Rwa  = data; break;
      case calrivoStandardTools._MO:   Mo   = data; break;
      case calrivoStandardTools._MC:   Mc   = data; break;
      case calrivoStandardTools._BVH:  BVH  = data; break;
      case calrivoStandardTools._BVW:  BVW  = data; break;
      case calrivoStandardTools._PHIE: PHIe = data; break;
      case calrivoStandardTools._PHIR: PHIr = data; break;
      case calrivoStandardTools._NPHI: NPHI = data; break;
      case calrivoStandardTools._PHID: PHId = data; break;
      case calrivoStandardTools._K:    K    = data; break;
      case calrivoStandardTools._SWM:  SWm  = data; break;
      case calrivoStandardTools._SP:   SP   = data; break;
      case calrivoStandardTools._CAL:  CAL  = data; break;
      default: break;
    }
  }
}
