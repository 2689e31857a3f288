package las3;

/** Section ids, section names and table columns of a LAS 3 file. */
public class las3Constants
{
  // Section ids (the same values as las3.gui.las3CurvesLogPanel's section ids)
  public static final int _NONE          = -1;
  /**
   * Section ids are indices into SECTIONS; a new id needs its name at the same index.
   */
  public static final int _VERSION       = 0;
  public static final int _WELL          = 1;
  public static final int _LOG           = 2;
  public static final int _CORE          = 3;
  public static final int _DRILLING      = 4;
  public static final int _INCLINOMETRY  = 5;
  public static final int _TOPS          = 6;
  public static final int _TEST          = 7;
  public static final int _PERFORATION   = 8;
  public static final int _IQ_CONTROL    = 9;
  public static final int _IQ_LOG        = 10;
  public static final int _IQ_CORE       = 11;
  public static final int _IQ_SEQ_STRAT  = 12;
  public static final int _IQ_FLOW       = 13;
  /**
   * Id 14 is not used; SECTIONS keeps an empty entry there so the ids stay indices.
   */
  public static final int _IQ_GEO_REPORT = 15;
  public static final int _IQ_SHALE      = 16;
  public static final int _IQ_IMAGES     = 17;
  public static final int _IQ_BRINE      = 18;
  public static final int _IQ_BIO        = 19;
  public static final int _IQ_ENV        = 20;

  /** Section names as written in the file (~<name>_Parameter ...), indexed by section id. */
  public static final String SECTIONS[] = {
    "Version",          //  0
    "Well",             //  1
    "Log",              //  2
    "Core",             //  3
    "Drilling",         //  4
    "Inclinometry",     //  5
    "Tops",             //  6
    "Test",             //  7
    "Perforation",      //  8
    "IQ_Control",       //  9
    "IQ_Log",           // 10
    "IQ_Core",          // 11
    "IQ_Seq_Strat",     // 12
    "IQ_Flow",          // 13
    "",                 // 14 (not used)
    "IQ_Geo_Report",    // 15
    "IQ_Shale",         // 16
    "IQ_Images",        // 17
    "IQ_Brine",         // 18
    "IQ_Bio",           // 19
    "IQ_Env",           // 20
  };

  // Kinds of lines of a section
  public static final int _PARAMETER  = 0;
  /**
   * ReadFile matches the second value of las3Parse.getSection against _DATA to find data rows.
   */
  public static final int _DEFINITION = 1;
  public static final int _DATA       = 2;

  // Columns of the parameter, definition and selection tables
  public static final int _MNEMONIC    = 0;
  public static final int _UNIT        = 1;
  public static final int _VALUE       = 2;
  public static final int _DESCRIPTION = 3;
  public static final int _FORMAT      = 4;
  public static final int _ASSOCIATION = 5;
  /**
   * _COLUMNS is the count of the columns above, one past _ASSOCIATION.
   */
  public static final int _COLUMNS     = 6;
}
