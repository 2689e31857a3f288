package pf.gui;

/**
 * pfDataColorsPanel - the curves that colour the points of the Pickett and
 * Hingle plots. pfPlotXYStruct.iColor[red, green, blue] holds indexes into
 * MNEMONICS, in the row order of pfDataStruct and pfDataFilterByPanel;
 * index 0 means no curve.
 */
public class pfDataColorsPanel
{
  /**
   * iColor stores positions in this array, so inserting or reordering names changes which curve a
   * stored index selects.
   */
  public static final String[] MNEMONICS = { "None",
                                             "Rt",
                                             "Vsh",
                                             "PHIt",

                                             "GR",
                                             "RHOmaa",
                                             "DTmaa",
                                             "Umaa" };
}
