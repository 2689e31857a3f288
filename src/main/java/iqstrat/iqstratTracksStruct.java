package iqstrat;

/**
 * The table of track definitions for the well profile plot: the depth
 * scales and the header band colours of the track groups.
 */
public class iqstratTracksStruct
{
  // Depth scale: depth units per 100 pixels, indexed by the plot's iScale
  public static final double SCALE[] = { 1.0, 2.0, 5.0, 10.0, 20.0, 50.0, 100.0, 200.0 };

  // Header band colours {R, G, B} of the track groups
  public static final int COLORS[][] = {
    { 230, 230, 230 },  // 0 depth track
    { 255, 228, 181 },  // 1 rock column (lithology) tracks
    { 204, 255, 204 },  // 2 stratigraphic units track
    { 204, 229, 255 },  // 3 CalriVo tracks
  };

  // CalriVo tracks (types 44 to 49): the calrivoStandardTools.CURVES rows of each track's curves,
  // -1 = none; the first sets the track's scale (log for OHM-M)
  public static final int CALRIVO_TRACK[][] = {
    {  3,  8,  9, -1, -1 },  // 44 resistivity: RT, RO, RWA
    {  4, 13, -1, -1, -1 },  // 45 porosity, fluids and lithology: PHIT, BVW
    {  4,  6, -1, -1, -1 },  // 46 2nd porosity: PHIT, PHIS
    {  4, 15, -1, -1, -1 },  // 47 OHM porosity: PHIT, PHIR
    {  5, 19,  1, -1, -1 },  // 48 saturation: SW, SWM, VSH
    { 10, 11, -1, -1, -1 },  // 49 cementation exponent: MO, MC
  };

  /**
   * One entry for each CALRIVO_TRACK row, in the same order; index = track type - 44. For example,
   * type 46 is index 2, "2nd Porosity".
   */
  public static final String CALRIVO_DESC[] = {
    "Resistivity",
    "Porosity & Fluids",
    "2nd Porosity",
    "OHM Porosity",
    "Saturation",
    "Cementation Exponent",
  };
}
