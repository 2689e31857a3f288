package mask;

/**
 * A colour table of the mask symbol set. The background table names its colours (sColors);
 * the foreground table keys each colour by the character a symbol row draws in it (colors).
 */
public class maskColorsStruct
{
  public int      iColors = 0;    // Number of colours
  public String[] sColors = null; // Background: colour names
  public char[]   colors  = null; // Foreground: symbol character drawn in this colour
  public int[][]  iRGB    = null; // [iColors][3] red, green, blue

  public maskColorsStruct() { }

  public void delete()
  {
    sColors = null;
    colors  = null;
    iRGB    = null;
    iColors = 0;
  }
}
