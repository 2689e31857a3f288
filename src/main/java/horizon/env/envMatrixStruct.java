/*
 * Supplies the fixed classification rows behind the matrix pages. envMatrixTable counts and copies
 * the rows whose first column exactly equals one of envDataEntryPanel.TYPE's names, shows columns
 * 1 to 4 of each, and records each table row's index into ENV, so a selection is reported as an
 * index into this array. Rows are grouped by model: Continental, then Transitional, then Marine.
 * Because callers hold these raw indices, inserting, removing or reordering rows changes which
 * environment an index refers to. A row whose model text differs from the page name in any
 * character appears on no page.
 */
package horizon.env;

/**
 * The classification matrix of depositional environments. Each row is
 * {model, type of environment, group, subgroup, environment, marks}:
 * the model is one of Continental, Transitional, Marine; the marks have
 * one character per environment level, 'X' = the environment lies at that
 * level, in the order of the levels of envStruct:
 * <pre>
 *   0 continental       5 shoreface             10 upper bathyal
 *   1 coastal           6 offshore transition   11 middle bathyal
 *   2 fresh water       7 offshore              12 lower bathyal
 *   3 brackish          8 middle shelf          13 abyssal
 *   4 hypersaline       9 outer shelf
 * </pre>
 */
public class envMatrixStruct
{
  /**
   * Each mark string holds 14 characters, one per level, lined up with the ruler above. Position i
   * matches the i-th level field of envStruct, from icontl at 0 to iabyssl at 13. For example,
   * Delta Front / Distributary Mouth Bar has the marks .X.X.X........ with X at positions 1, 3 and
   * 5, meaning coastal, brackish and shoreface. An empty string in the subgroup or environment
   * column means the row stops at a coarser level, and the table shows it as an empty cell.
   */
  public static final String ENV[][] = {
    //                                                                                       01234567890123
    { "Continental",  "Alluvial",   "Alluvial Fan",     "Proximal Fan",     "",                  "X............." },
    { "Continental",  "Alluvial",   "Alluvial Fan",     "Distal Fan",       "",                  "X............." },
    { "Continental",  "Fluvial",    "Braided River",    "Channel Bar",      "",                  "X.X..........." },
    { "Continental",  "Fluvial",    "Meandering River", "Channel",          "",                  "X.X..........." },
    { "Continental",  "Fluvial",    "Meandering River", "Point Bar",        "",                  "X.X..........." },
    { "Continental",  "Fluvial",    "Meandering River", "Levee",            "",                  "X.X..........." },
    { "Continental",  "Fluvial",    "Meandering River", "Crevasse Splay",   "",                  "X.X..........." },
    { "Continental",  "Fluvial",    "Floodplain",       "",                 "",                  "X.X..........." },
    { "Continental",  "Fluvial",    "Floodplain",       "Paleosol",         "",                  "X............." },
    { "Continental",  "Paludal",    "Swamp",            "",                 "Coal Swamp",        "X.X..........." },
    { "Continental",  "Lacustrine", "Fresh Water Lake", "",                 "",                  "X.X..........." },
    { "Continental",  "Lacustrine", "Saline Lake",      "",                 "Playa",             "X...X........." },
    { "Continental",  "Eolian",     "Dune Field",       "Dune",             "",                  "X............." },
    { "Continental",  "Eolian",     "Dune Field",       "Interdune",        "",                  "X............." },
    { "Continental",  "Eolian",     "Sand Sheet",       "",                 "",                  "X............." },
    { "Continental",  "Glacial",    "Moraine",          "",                 "Till",              "X............." },
    { "Continental",  "Glacial",    "Outwash Plain",    "",                 "",                  "X.X..........." },

    { "Transitional", "Deltaic",    "Delta Plain",      "Distributary Channel", "",              ".XX..........." },
    { "Transitional", "Deltaic",    "Delta Plain",      "Interdistributary Bay", "",             ".X.X.........." },
    { "Transitional", "Deltaic",    "Delta Front",      "Distributary Mouth Bar", "",            ".X.X.X........" },
    { "Transitional", "Deltaic",    "Prodelta",         "",                 "",                  "......XX......" },
    { "Transitional", "Estuarine",  "Estuary",          "Tidal Channel",    "",                  ".X.X.........." },
    { "Transitional", "Estuarine",  "Estuary",          "Central Basin",    "",                  ".X.X.........." },
    { "Transitional", "Coastal",    "Tidal Flat",       "",                 "",                  ".X.X.........." },
    { "Transitional", "Coastal",    "Salt Marsh",       "",                 "",                  ".X.X.........." },
    { "Transitional", "Coastal",    "Lagoon",           "",                 "",                  ".X.X.........." },
    { "Transitional", "Coastal",    "Lagoon",           "Restricted Lagoon", "",                 ".X..X........." },
    { "Transitional", "Coastal",    "Sabkha",           "",                 "",                  ".X..X........." },
    { "Transitional", "Coastal",    "Barrier Island",   "Washover Fan",     "",                  ".X...X........" },
    { "Transitional", "Coastal",    "Beach",            "Foreshore",        "",                  ".X...X........" },

    { "Marine",       "Shallow Marine", "Shoreface",    "Upper Shoreface",  "",                  ".....X........" },
    { "Marine",       "Shallow Marine", "Shoreface",    "Lower Shoreface",  "",                  ".....X........" },
    { "Marine",       "Shallow Marine", "Offshore Transition", "",          "",                  "......X......." },
    { "Marine",       "Shallow Marine", "Offshore",     "",                 "",                  ".......X......" },
    { "Marine",       "Shelf",      "Siliciclastic Shelf", "Middle Shelf",  "",                  "........X....." },
    { "Marine",       "Shelf",      "Siliciclastic Shelf", "Outer Shelf",   "",                  ".........X...." },
    { "Marine",       "Shelf",      "Carbonate Platform", "Tidal Flat",     "",                  ".X.X.........." },
    { "Marine",       "Shelf",      "Carbonate Platform", "Restricted Platform", "",             "....X...X....." },
    { "Marine",       "Shelf",      "Carbonate Platform", "Open Platform",  "",                  "........X....." },
    { "Marine",       "Shelf",      "Carbonate Platform", "Ooid Shoal",     "",                  ".....XX......." },
    { "Marine",       "Shelf",      "Carbonate Platform", "Reef",           "",                  "......XXX....." },
    { "Marine",       "Shelf",      "Carbonate Ramp",   "Inner Ramp",       "",                  ".....XX......." },
    { "Marine",       "Shelf",      "Carbonate Ramp",   "Middle Ramp",      "",                  ".......XX....." },
    { "Marine",       "Shelf",      "Carbonate Ramp",   "Outer Ramp",       "",                  ".........XX..." },
    { "Marine",       "Deep Marine", "Slope",           "",                 "",                  "..........XX.." },
    { "Marine",       "Deep Marine", "Submarine Fan",   "Channel Levee",    "",                  "..........XXX." },
    { "Marine",       "Deep Marine", "Submarine Fan",   "Lobe",             "",                  "...........XXX" },
    { "Marine",       "Deep Marine", "Basin Plain",     "",                 "",                  "............XX" },
    { "Marine",       "Deep Marine", "Pelagic",         "",                 "",                  "............XX" },
  };
}
