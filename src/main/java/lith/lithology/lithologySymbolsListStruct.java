package lith.lithology;

/**
 * The lithology symbol set (iqstratStruct.stSymbols). It is the rock column symbol set read from
 * the data folder by parse.io.ReadRockColumnSymbolsXMLFile (root element "lithology"), whose list
 * parse.parseRockColumnSymbolsListStruct extends this class and holds its colours, groups and
 * rocks; a lithology symbol number is the row of a rock in that list.
 */
public class lithologySymbolsListStruct
{
}
