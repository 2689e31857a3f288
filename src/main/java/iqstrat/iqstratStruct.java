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
  public double depthStart = 0.0;  // Depth range of the well profile
  public double depthEnd   = 0.0;
  public horizon.strat.stratListStruct stICS = null;  // ICS stratigraphic chart (with colours)
  public horizon.strat.stratListStruct stTops = null; // Tops of the well
  public horizon.strat.stratListStruct stState = null;   // A state's stratigraphic units
  public horizon.regions.regionsListStruct stPerf = null; // Perforations of the well
  public horizon.seq.seqListStruct stSeq = null;          // Sequence stratigraphy of the well
  public horizon.env.envListStruct stEnv = null;          // Depositional environments of the well
  public parse.parseRockColumnSymbolsListStruct stSymbols = null; // Lithology symbol set (rock column symbols, data folder)
  public lith.rock.rockColumnListStruct stRockColumn = null; // Rock column of the well (lithology intervals)
  public double dCalrivoLimits[][] = null;  // CalriVo plot limits (calrivoPlotLimitsUtility)

  // Other LAS 3 section results, kept for the parts that show them
  public brine.brineListStruct               stBrine   = null; // ~IQ_Brine analyses
  public dst.dstStruct                       stDST     = null; // ~Test drill stem test
  public horizon.bio.bioStratListStruct      stBio     = null; // ~IQ_Bio fossil occurrences
  public iqstrat.iqstratControlStruct        stControl = null; // ~IQ_Control profile control
  public iqstrat.iqstratRemarkListStruct     stRemarks = null; // ~IQ_Geo_Report remarks
  public iqstrat.iqstratShaleListStruct      stShale   = null; // ~IQ_Shale limits
  public rock.rockImagesListStruct           stImages  = null; // ~IQ_Images core images
  public las3.las3ListStruct                 stLAS3    = null; // Sections of the LAS file read last
  public double dLimits[][] = null;  // LAS curve plot limits (lasPlotLimitsUtility)
}
