package las3;

/** Splits the text lines of LAS 3 and comma-delimited files. */

public class las3Parse
{
  /**
   * Splits a line at every sDelimiter and trims each cell; empty cells are kept, so a cell's
   * position is its column. Returns null for a null line or delimiter.
   */
  public static String[] splitDataLine(String sLine, String sDelimiter)
  {
    String s[] = null;

    if ((sLine != null) && (sDelimiter != null) && (sDelimiter.length() > 0))
    {
      s = sLine.split(java.util.regex.Pattern.quote(sDelimiter), -1);
      for (int i = 0; i < s.length; i++)
        s[i] = s[i].trim();
    }

    return (s);
  }
}
