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
}
