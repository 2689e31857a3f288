package mask;

import lith.lithology.lithologyGroupsStruct;

/**
 * The groups of the mask symbol set, as a lithology symbol set's: sGroups[i][0] mnemonic,
 * sGroups[i][1] description.
 */
public class maskGroupsStruct extends lithologyGroupsStruct
{
}
