package iqstrat;

import cmn.cmnStruct;

/** The program's main data holder, handed to every part the main window opens. */

public class iqstratStruct
{
  public cmnStruct stCMN = new cmnStruct(); // Run context and data folder

  public rock.rockDataListStruct stCore = null; // Core data of the well (core CSV, LAS 3 core section)
  public double dRockLimits[][] = null;          // Core data plot limits (rockPlotLimitsUtility)

  public iqstrat.iqstratHeadersStruct stHeader = null;  // Well header
  public las.lasFileDataStruct        stLAS    = null;  // LAS curves of the well
  public calrivo.calrivoDataListStruct stCalrivo = null; // CalriVo flow units
}
