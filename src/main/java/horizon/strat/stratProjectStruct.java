/*
 * Holds one stratigraphic project record as public fields, with access-level constants and a
 * method that clears the record's strings.
 */
package horizon.strat;

/**
 * <p />
 * Class definition for stratigraphic project data structure
 *
 */
public class stratProjectStruct {
    public static final int USER_ONLY   = 0;
    public static final int GROUP_READ  = 1;
    public static final int GROUP_WRITE = 2;

    /**
     * Takes one of the three access constants above and starts as USER_ONLY.
     */
    public int iAccess = USER_ONLY;
    /**
     * These identifier strings start as "0" rather than empty.
     */
    public String sKID = "0";
    public String sKEY = "0";
    public String sUserKID = "0";
    public String sProject = "";
    public String sDescription = "";
    public String sCreated = "";

    public String sError = "";

    public stratProjectStruct() {
    }

    /**
     * Sets every String field to null but leaves iAccess unchanged.
     */
    public void delete() {
        sKID = null;
        sKEY = null;
        sUserKID = null;
        sProject = null;
        sDescription = null;
        sCreated = null;
        sError = null;
    }

} // End of stratProjectStruct class definition
