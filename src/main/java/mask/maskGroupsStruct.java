package mask;

/** The groups of the mask symbol set: sGroups[i][0] mnemonic, sGroups[i][1] description. */
public class maskGroupsStruct
{
  public int        iGroups = 0;    // Number of groups
  public String[][] sGroups = null; // [iGroups][2] mnemonic, description

  public maskGroupsStruct() { }

  public void delete()
  {
    sGroups = null;
    iGroups = 0;
  }
}
