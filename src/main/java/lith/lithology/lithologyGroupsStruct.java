package lith.lithology;

/** The groups of a lithology symbol set: sGroups[i][0] mnemonic, sGroups[i][1] description. */
public class lithologyGroupsStruct
{
  public int        iGroups = 0;    // Number of groups
  public String[][] sGroups = null; // [iGroups][2] mnemonic, description

  public lithologyGroupsStruct() { }

  /**
   * Drops the table and zeroes the count, so every look-up on it then finds no group.
   */
  public void delete()
  {
    sGroups = null;
    iGroups = 0;
  }
}
