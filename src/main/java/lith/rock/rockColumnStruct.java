package lith.rock;

/**
 * One depth interval of a well's rock column: its primary lithology, secondary lithologies,
 * texture class (tiles across in the texture column) and grain size classes.
 */
public class rockColumnStruct
{
  public double   depthStart = 0.0;  // Starting depth of the interval
  public double   depthEnd   = 0.0;  // Ending depth of the interval
  public String   sPrimary   = "";   // Primary lithology (key of the rock column symbol set)
  /**
   * Only the first iSecondary entries of secondary are compared by rockColumnUtility, so the array
   * must hold at least that many.
   */
  public int      iSecondary = 0;    // Number of secondary lithologies
  public String[] secondary  = null; // Secondary lithologies (keys of the rock column symbol set)
  public int      iTexture   = 0;    // Texture class: tiles across in the texture column
  public int[]    igrains    = { -1, -1, -1, -1, -1, -1, -1, -1 }; // Grain classes, > -1 = present:
                                     // crypto, micro, very fine, fine, medium, coarse, very coarse, extr. coarse

  public rockColumnStruct() { }

  /**
   * Only the strings and arrays are nulled. Depths and counts keep their values.
   */
  public void delete()
  {
    sPrimary  = null;
    secondary = null;
    igrains   = null;
  }
}
