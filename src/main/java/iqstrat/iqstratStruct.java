package iqstrat;

import brine.brineListStruct;

import calrivo.calrivoDataListStruct;

import cmn.cmnStruct;

import dst.dstStruct;

import horizon.bio.bioStratListStruct;
import horizon.env.envListStruct;
import horizon.regions.regionsListStruct;
import horizon.seq.seqListStruct;
import horizon.strat.stratListStruct;

import las.lasFileDataStruct;

import las3.las3ListStruct;

import lith.rock.rockColumnListStruct;

import parse.parseRockColumnSymbolsListStruct;

import rock.rockDataListStruct;
import rock.rockImagesListStruct;

/** The program's main data holder, handed to every part the main window opens. */

public class iqstratStruct
{
  /**
   * The only field created with the struct; every other reference starts null until its data is
   * loaded.
   */
  public cmnStruct stCMN = new cmnStruct(); // Run context and data folder

  public rockDataListStruct stCore = null; // Core data of the well (core CSV, LAS 3 core section)
  /**
   * Null until the core plot limits are worked out.
   */
  public double dRockLimits[][] = null;          // Core data plot limits (rockPlotLimitsUtility)

  public iqstratHeadersStruct stHeader = null;  // Well header
  public lasFileDataStruct    stLAS    = null;  // LAS curves of the well
  public calrivoDataListStruct stCalrivo = null; // CalriVo flow units
  /**
   * Both start at 0.0, so a range of zero means no profile range has been set.
   */
  public double depthStart = 0.0;  // Depth range of the well profile
  public double depthEnd   = 0.0;
  /**
   * Three lists of the same type: the chart, the well's own tops, and a state's units. Keep them
   * apart when assigning.
   */
  public stratListStruct stICS = null;  // ICS stratigraphic chart (with colours)
  public stratListStruct stTops = null; // Tops of the well
  public stratListStruct stState = null; // A state's stratigraphic units
  public regionsListStruct stPerf = null; // Perforations of the well
  public seqListStruct stSeq = null;      // Sequence stratigraphy of the well
  public envListStruct stEnv = null;      // Depositional environments of the well
  public parseRockColumnSymbolsListStruct stSymbols = null; // Lithology symbol set (rock column symbols, data folder)
  public rockColumnListStruct stRockColumn = null; // Rock column of the well (lithology intervals)
  public double dCalrivoLimits[][] = null;  // CalriVo plot limits (calrivoPlotLimitsUtility)

  // Other LAS 3 section results, kept for the parts that show them
  public brineListStruct             stBrine   = null; // ~IQ_Brine analyses
  public dstStruct                   stDST     = null; // ~Test drill stem test
  public bioStratListStruct          stBio     = null; // ~IQ_Bio fossil occurrences
  public iqstratControlStruct        stControl = null; // ~IQ_Control profile control
  public iqstratRemarkListStruct     stRemarks = null; // ~IQ_Geo_Report remarks
  public iqstratShaleListStruct      stShale   = null; // ~IQ_Shale limits
  public rockImagesListStruct        stImages  = null; // ~IQ_Images core images
  /**
   * Holds the sections of the file read last, so reading another file replaces it.
   */
  public las3ListStruct              stLAS3    = null; // Sections of the LAS file read last
  /**
   * Null until the LAS plot limits are worked out; a separate array from dRockLimits and
   * dCalrivoLimits.
   */
  public double dLimits[][] = null;  // LAS curve plot limits (lasPlotLimitsUtility)
}
