package iqstrat;

import cmn.cmnStruct;

/** The program's main data holder, handed to every part the main window opens. */

public class iqstratStruct
{
  public cmnStruct stCMN = new cmnStruct(); // Run context and data folder
}
