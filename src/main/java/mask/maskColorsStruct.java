package mask;

import lith.lithology.lithologyColorsStruct;

/**
 * A colour table of the mask symbol set: the same table as a lithology symbol set's. The
 * background table names its colours (sColors); the foreground table keys each colour by the
 * character a symbol row draws in it (colors).
 */
public class maskColorsStruct extends lithologyColorsStruct
{
}
