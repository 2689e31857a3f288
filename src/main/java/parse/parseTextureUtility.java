package parse;

/** Static look-ups in the rock texture parse dictionary. */
public class parseTextureUtility
{
  /** The RGB of the background colour named sColorName, white when it is not in the table. */
  public static int[] getColor(String sColorName, parseTextureListStruct stList)
  {
    // Each call returns a new array, so a caller may change it without touching the table;
    // unmatched names give white.
    int[] iRGB = { 255, 255, 255 };
    if (stList == null || stList.sColors == null || sColorName == null) return (iRGB);
    for (int i = 0; i < stList.iColors; i++)
      if (sColorName.equals(stList.sColors[i]))
      {
        for (int j = 0; j < 3; j++) iRGB[j] = stList.iRGB[i][j];
        return (iRGB);
      }
    return (iRGB);
  }
}
