package lith.lithology;

/**
 * A colour table of a lithology symbol set. The background table names its colours (sColors);
 * the foreground table keys each colour by the character a symbol row draws in it (colors).
 */
public class lithologyColorsStruct
{
  public int      iColors = 0;    // Number of colours
  public String[] sColors = null; // Background: colour names
  public char[]   colors  = null; // Foreground: symbol character drawn in this colour
  /**
   * Row i holds the colour of sColors[i] or colors[i].
   */
  public int[][]  iRGB    = null; // [iColors][3] red, green, blue

  public lithologyColorsStruct() { }

  /**
   * iColors is reset to 0 along with the arrays.
   */
  public void delete()
  {
    sColors = null;
    colors  = null;
    iRGB    = null;
    iColors = 0;
  }
}
