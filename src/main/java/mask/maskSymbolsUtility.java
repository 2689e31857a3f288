package mask;

import lith.lithology.lithologySymbolsUtility;

/** Static look-ups in the mask symbol set's groups and colour tables (lithologySymbolsUtility's). */
public class maskSymbolsUtility extends lithologySymbolsUtility
{
}
