/*
 * Renders depth-based log tracks onto an AWT Canvas: a scale grid, curve headers and curves,
 * stacked fluid-volume fills, porosity-difference fills, lithology texture blocks, and zone bands
 * with their boundaries. The drawing methods read shared state that is set beforehand: the depth
 * range and scale from setPlotHeight, samples from setData, per-zone override data from the list
 * form of setData (with setZone choosing the zone), curve limits from setPlotLimits, and texture
 * and the null value from setLASFileData. draw takes a track type from 44 to 50 and calls the
 * helpers in a fixed order, so the header colour and zone backgrounds lie under the fills, and the
 * grid and curves lie over them. Each helper converts depths to pixels itself from depthStart,
 * depthEnd, iLogHeight and iHeight. Where a zone item with the current zone name covers a sample
 * interval, its values replace those from stData. paint only clears the canvas to white and does
 * not draw tracks.
 */
package calrivo.plot;

import cmn.cmnString;

import iqstrat.iqstratTracksStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import las.lasFileDataStruct;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsUtility;
import lith.lithology.plot.lithologyPlotSymbol;
import lith.texture.textureListStruct;
import lith.texture.textureUtility;

import calrivo.calrivoDataListStruct;
import calrivo.calrivoDataStruct;
import calrivo.calrivoPlotLimitsUtility;
import calrivo.calrivoStandardTools;

/**
 * Canvas that draws the Calrivo tracks for track types 44 to 50. Every depth is mapped into a log
 * area that starts PLOT_TITLES pixels down, below the header. When iDataType is 1 the depth axis
 * is flipped, so it is measured upward from iHeight.
 */
public class calrivoPlotTrack extends Canvas {
 private int iDataType = -1;
 private double depthStart = 0;
 private double depthEnd = 0;
 /**
  * Index into iqstratTracksStruct.SCALE. It sets the pixel height of the depth range and, in
  * drawTexture, how many texture slices share one 5-pixel row.
  */
 private int iScale = -1;
 public static final Color cRED = new Color(180,0,0);
 public static final Color cGREEN = new Color(0,180,0);
 public static final Color cBLUE = new Color(0,0,180);
 public static final Color cCYAN = new Color(0,180,180);
 public static final Color cMAGENTA = new Color(180,0,180);
 public static final Color cYELLOW = new Color(180,180,0);
 public static final Color cORANGE = new Color(204,102,0);
 public static final Color cBROWN = new Color(102,102,0);
 /**
  * Curve slot n of a track is drawn and labelled in COLORS[n]. drawTrackCurves and drawTrackLabels
  * use slots 0 to 4, and drawTrackLabelM uses COLORS[1].
  */
 public static final Color[] COLORS = {cRED, cGREEN, cBLUE, cBROWN, cMAGENTA, cORANGE, cYELLOW, cCYAN};
 /**
  * Fill for zone bands in drawBackground.
  */
 public static final Color cFlow = new Color(255,255,220);
 /**
  * cBVW, cCBW and cBVH fill the nested bands and the legend strips in drawFluid.
  */
 public static final Color cBVW = new Color(0,255,255);
 public static final Color cCBW = new Color(65,105,225);
 public static final Color cBVH = new Color(0,0,0);
 /**
  * Fill colour for the porosity-difference areas and legend strips of draw2ndPhi and drawPHIr.
  */
 public static final Color c2nd = new Color(255,204,0);
 /**
  * Samples must be strictly greater than this to be drawn in drawFluid, draw2ndPhi and drawPHIr.
  * Until setLASFileData supplies a null value it stays 0, so zero and negative samples are also
  * skipped.
  */
 private double dNull = 0;

 /**
  * Zone name that an stList item's sZone must equal before its values override stData, or before
  * drawTrackLabelM prints its equation. After close it is null, and equals(null) is false, so no
  * item matches.
  */
 private String sZone = "";

 /**
  * Per-depth samples. depth[i] pairs with the values returned by getData(curve)[i].
  */
 private calrivoDataStruct stData = null;
 /**
  * Zone items, each with its own depth range, depth array, per-row curve values and M
  * coefficients.
  */
 private calrivoDataListStruct stList = null;
 /**
  * Texture slices covering depthStart to depthEnd. They are rebuilt by builidDataStructure and
  * filled from LAS data in setLASFileData.
  */
 private textureListStruct stTexture = null;
 private lithologySymbolsListStruct stLithology = null;
 private lithologyPlotSymbol plotLith = null;
 /**
  * Optional per-curve limits indexed [curve][MINIMUM or MAXIMUM]. When set they replace the string
  * limits in calrivoStandardTools.CURVES for every curve and fill.
  */
 private double[][] dLIMITS = null;

 /**
  * Only getPlotWidth and paint read this. Nothing in this class changes it from 100.
  */
 private int iWidth = 100;
 private int iHeight = 100;
 /**
  * Pixel height of the depth range. It is recomputed by setPlotHeight, and the log area spans
  * PLOT_TITLES to iHeight.
  */
 private int iLogHeight = 100;
 /**
  * Pixel spacing of the major horizontal grid lines. Each gap is split into five minor steps of
  * iIncrementY / 5 = 20 pixels.
  */
 private int iIncrementY = 100;
 /**
  * Height of the header area above the log area. The header frame runs from LABELSTART (25) down
  * to PLOT_TITLES (100).
  */
 public static final int PLOT_TITLES = 100;
 public static final int LABELSTART = 25;

 /**
  * Note the parameter order of setPlotHeight below (depthEnd before depthStart). setPlotHeight
  * must run before builidDataStructure, because the empty texture list is built from the depth
  * fields it sets.
  */
 public calrivoPlotTrack(int iDataType, double depthStart, double depthEnd, int iScale,
                         lithologySymbolsListStruct stLithology) {
  this.iDataType = iDataType;
  this.stLithology = stLithology;
  plotLith = new lithologyPlotSymbol(stLithology);
  setPlotHeight(iScale, depthEnd, depthStart);
  builidDataStructure();
  setBackground(Color.white);
 }

 /**
  * Drops all data references and lets plotLith and stTexture release their own resources.
  * Afterwards the data-driven draw methods find null data and skip their plotting, and sZone is
  * null.
  */
 public void close() {
  stLithology = null;
  stData =  null;
  stList =  null;
  dLIMITS = null;
  sZone = null;
  if (plotLith != null) plotLith.close();
  plotLith = null;
  if (stTexture != null) stTexture.delete();
  stTexture = null;
 }

 public int getPlotWidth() {
  return(iWidth);
 }

 public int getPlotHeight() {
  return(iHeight);
 }

 /**
  * Derives the log-area height from the depth span. SCALE[iScale] is the depth shown per 100
  * pixels: for a span of 1000 to 1500 and a SCALE value of 50, iLogHeight = 100 * 500 / 50 = 1000
  * and iHeight = 1100. Because of abs the height ignores the order of the two depths, but the draw
  * methods use the signed difference.
  */
 public void setPlotHeight(int iScale, double depthEnd, double depthStart) {
  this.depthStart = depthStart;
  this.depthEnd = depthEnd;
  this.iScale = iScale;
  iLogHeight = (int) (100.0 * Math.abs(depthEnd - depthStart) /
               iqstratTracksStruct.SCALE[iScale]);
  iHeight = PLOT_TITLES + iLogHeight;
 }

 public void setZone(String sZone) {
  // Keeps a copy of the zone name. A null argument makes the String constructor throw
  // NullPointerException.
  this.sZone = new String(sZone);
 }

 public void setData(calrivoDataStruct stData) {
  this.stData = stData;
 }

 public void setData(calrivoDataListStruct stList) {
  this.stList = stList;
 }

 /**
  * A null lasData keeps the current dNull, but the texture is still rebuilt. The order matters: an
  * empty texture list for the current depth range is built first, then filled from the LAS data,
  * and only then are gaps filled by fillEmptySpaces.
  */
 public void setLASFileData(lasFileDataStruct lasData) {
  if (lasData != null)
   dNull = lasData.dNull;
  builidDataStructure();
  stTexture = textureUtility.computeLASPlotTexture(lasData, stTexture, stLithology);
  stTexture = textureUtility.fillEmptySpaces(stTexture);
 }

 public void setPlotLimits(double[][] dLIMITS) {
  this.dLIMITS = dLIMITS;
 }

 /**
  * Deletes the previous texture list before replacing it with an empty one spanning depthStart to
  * depthEnd.
  */
 private void builidDataStructure() {
  if (stTexture != null) stTexture.delete();
  stTexture = null;
  stTexture = textureUtility.buildNew(0, depthStart, depthEnd);
 }

 /**
  * Draws the grid for curve tracks. The horizontal lines follow depth, and the vertical lines are
  * either four equal linear columns or log decades, chosen from the unit of the track's first
  * curve.
  */
 public void drawGrid(Graphics g, int iType, int iTrackX1, int iTrackW) {
  int y = 0; int iY = 0;
  int i=0, ii=0;
  int iIsLog = 0;
  int iMajorLog = 1;
  double dFromLog = 0;
  double dToLog = 0;
  int iNumMajor = 4;
  int iIncrement = iTrackW / iNumMajor;
  int iX2 = iTrackX1 + iTrackW;
  // Track types start at 44, so iType - 44 indexes the CALRIVO_TRACK and CALRIVO_DESC rows. Column
  // 0 is the curve that sets the grid scale.
  int iCurveNumber = iqstratTracksStruct.CALRIVO_TRACK[iType-44][0];
  // The limits from the curve table apply unless dLIMITS is set, in which case the dLIMITS row for
  // the same curve wins.
  double dFromWell = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MINIMUM]);
  double dToWell = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MAXIMUM]);
  if (dLIMITS != null) {
   dFromWell = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MINIMUM];
   dToWell = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MAXIMUM];
  }
  // Only curves whose unit is exactly "OHM-M" get the logarithmic grid.
  if (calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._UNIT].equals("OHM-M")) iIsLog = 1;
  if (iIsLog == 1) {
   // Limits are rounded to whole decades. For example, limits of 0.2 and 2000 give log10 values of
   // -0.70 and 3.30, which round to -1 and 3, so iMajorLog = 4 decades.
   dFromLog = Math.round(Math.log(dFromWell) / Math.log(10));
   dToLog = Math.round(Math.log(dToWell) / Math.log(10));
   iMajorLog = (int) dToLog - (int) dFromLog;
  }
  g.setColor(Color.black);
  Font fPlot = new Font("Serif", Font.BOLD, 12);
  g.getFontMetrics(fPlot);
  g.setFont(fPlot);
  // Each major step draws five minor lines, and only those strictly inside the log area are kept.
  // The major line itself is drawn without that check, so at y = 0 it lands on PLOT_TITLES, or on
  // iHeight when the axis is flipped.
  for (y=0; y<=iLogHeight; y+=iIncrementY) {
   if (iDataType == 1) iY = iHeight - y;
   else iY = y + PLOT_TITLES;
   int iIN = iIncrementY / 5;
   for (i=0; i<5; i++) {
    if (iDataType == 1) ii = (iHeight - (y + i*iIN));
    else ii = (y + i*iIN) + PLOT_TITLES;
    if ((ii >= PLOT_TITLES) && (ii < iHeight)) {
     g.setColor(Color.lightGray);
     g.drawLine(iTrackX1,ii,iX2,ii);
    }
   }
   g.setColor(Color.gray);
   g.drawLine(iTrackX1,iY,iX2,iY);
  }
  // The two outer vertical lines reach up through the header to LABELSTART, while interior lines
  // start at PLOT_TITLES. If iTrackW is not a multiple of 4, the last step misses iTrackW: with a
  // width of 150 the steps are 0, 37, 74, 111 and 148, so the right edge comes from the separate
  // iX2 line.
  if (iIsLog == 0) {
   g.setColor(Color.gray);
   g.drawLine(iX2,LABELSTART,iX2,PLOT_TITLES + iLogHeight);
   for (i=0; i<=iTrackW; i+=iIncrement) {
    if ((i == 0) || (i == iTrackW)) g.drawLine(iTrackX1 + i,LABELSTART,iTrackX1+i,PLOT_TITLES + iLogHeight);
    else g.drawLine(iTrackX1 + i,PLOT_TITLES,iTrackX1+i,PLOT_TITLES + iLogHeight);
   }
  }
  else {
   // Each decade gets iTrackW / iMajorLog pixels, so iMajorLog must be at least 1 here.
   int iFinalX = iTrackW / iMajorLog;
   g.drawLine(iX2,LABELSTART,iX2,PLOT_TITLES + iLogHeight);
   for (i=0; i<iTrackW; i+=iFinalX) {
    g.setColor(Color.gray);
    if (i == 0) g.drawLine(iTrackX1 + i,LABELSTART,iTrackX1+i,PLOT_TITLES + iLogHeight);
    g.setColor(Color.gray);
    g.drawLine(iTrackX1+i,PLOT_TITLES,iTrackX1+i,PLOT_TITLES+iLogHeight);
    g.setColor(Color.lightGray);
    for (ii=1; ii<5; ii++) {
     // Minor lines within a decade sit at log10 of 2, 4, 6 and 8, that is at about 0.30, 0.60,
     // 0.78 and 0.90 of the decade width. Any line past the right edge is dropped.
     int iX = iTrackX1 + i + (int)(iFinalX * Math.log(ii*2) / Math.log(10));
     if (iX <= iX2) g.drawLine(iX,PLOT_TITLES,iX,PLOT_TITLES+iLogHeight);
    }
   }
  }
  // The black frame outlines the header from LABELSTART, the header/log boundary at PLOT_TITLES,
  // and both sides down to the bottom of the log area.
  g.setColor(Color.black);
  g.drawLine(iTrackX1,LABELSTART,iX2,LABELSTART);
  g.drawLine(iTrackX1,PLOT_TITLES,iX2,PLOT_TITLES);
  g.drawLine(iTrackX1,LABELSTART,iTrackX1,PLOT_TITLES+iLogHeight);
  g.drawLine(iX2,LABELSTART,iX2,PLOT_TITLES+iLogHeight);
 }

 /**
  * Writes one header row per used curve slot of the track: the mnemonic centred, the left-end
  * value at the left edge and the right-end value right-aligned. Slot entries of -1 are skipped,
  * and the track description goes on the first row.
  */
 public void drawTrackLabels(Graphics g, int iType, int iTrackX1, int iTrackW) {
  int i=0;
  int iPrint = 1;
  int iCurveNumber = -1;
  int k=0;
  String sMnemonic = "";
  double dTrackCurve_LeftLim = 0;
  double dTrackCurve_RightLim = 0;
  int iX2 = iTrackX1 + iTrackW;
  int iType1 = iType - 44;
  // Rows are 14 pixels apart, starting at LABELSTART + 28. Slot 0 sits at y = 53 and slot 3 at y =
  // 95, while slot 4 lands at y = 109, below PLOT_TITLES.
  for (i=0; i<5; i++) {
   k = i;
   iCurveNumber = iqstratTracksStruct.CALRIVO_TRACK[iType1][i];
   if ((iCurveNumber > -1) && (iPrint == 1)) {
    sMnemonic = new String(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MNEMONIC]);
    int iStringLength = sMnemonic.length();
    String sType = new String(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._UNIT]);
    // porosity curves are plotted from the maximum on the left to the minimum on the right
    if (sType.equals("PU")) {
     dTrackCurve_LeftLim = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MAXIMUM]);
     dTrackCurve_RightLim = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MINIMUM]);
     if (dLIMITS != null) {
      dTrackCurve_LeftLim = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MAXIMUM];
      dTrackCurve_RightLim = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MINIMUM];
     }
    }
    else {
     dTrackCurve_LeftLim = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MINIMUM]);
     dTrackCurve_RightLim = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MAXIMUM]);
     if (dLIMITS != null) {
      dTrackCurve_LeftLim = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MINIMUM];
      dTrackCurve_RightLim = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MAXIMUM];
     }
    }
    Font fMedium = new Font("Serif", Font.BOLD, 10);
    g.setFont(fMedium);
    if (k > -1) {
     g.setColor(COLORS[i]);
     // Centring is estimated at 4 pixels per character. A 4-letter mnemonic starts 16 pixels left
     // of the track centre.
     g.drawString(sMnemonic, iTrackX1 + iTrackW / 2 - iStringLength*4, LABELSTART + (k+2)*14);
     g.drawString("" + dTrackCurve_LeftLim, iTrackX1 + 1, LABELSTART + (k+2)*14);
     String sBRight = new String("" + dTrackCurve_RightLim);
     int iPixelsRight = sBRight.length();
     // Right alignment is estimated at 5 pixels per character of the value's text. "0.5" starts 15
     // pixels before the right edge.
     g.drawString("" + dTrackCurve_RightLim, iX2 - iPixelsRight*5, LABELSTART + (k+2)*14);
    }
   }
  }
  g.setColor(Color.black);
  g.drawLine(iTrackX1,LABELSTART,iX2,LABELSTART);
  String sYLabel = new String(iqstratTracksStruct.CALRIVO_DESC[iType1]);
  int iStringLength = sYLabel.length();
  // The description is centred using 9/4 pixels per character, on the row at LABELSTART + 14 = 39.
  g.drawString(sYLabel, iTrackX1 + iTrackW / 2 - 9 * iStringLength/4, LABELSTART+14);
 }

 /**
  * For the track that shows the M relation, prints "M = Mp * PHI + M" from each zone item whose
  * depth range equals this plot's range exactly and whose zone matches sZone. For example, Mp 2.0
  * and M 1.5 print "M = 2.0 * PHI + 1.5". Nothing is drawn unless both stData and stList are set,
  * even though only stList values are used. All matches are written at the same spot, y =
  * LABELSTART + 70.
  */
 public void drawTrackLabelM(Graphics g, int iType, int iTrackX1, int iTrackW) {
  String sM = "";
  double dMp = 0;
  double dM = 0;
  Font fMedium = new Font("Serif", Font.BOLD, 10);
  g.setFont(fMedium);
  g.setColor(COLORS[1]);
  if ((stData != null) && (stList != null)) {
   int i = 0;
   for(i=0; i<stList.iCount; i++) {
    if ((depthStart == stList.stItem[i].depthStart) && (depthEnd == stList.stItem[i].depthEnd) &&
        (stList.stItem[i].sZone.equals(sZone))) {
     dMp = stList.stItem[i].Mp;
     dM = stList.stItem[i].M;
     sM = new String("M = " + dMp + " * PHI + " + dM);
     g.drawString(sM, iTrackX1 + 4, LABELSTART + 14 + 56);
    }
   }
  }
 }

 /**
  * Draws each used curve slot of the track as line segments between consecutive samples. It swaps
  * in zone values where they apply, scales to the curve limits, and folds values beyond one edge
  * of the track back into it.
  */
 public void drawTrackCurves(Graphics g, int iType, int iTrackX1, int iTrackW) {
  int i=0, ii=0, iii=0, k=0;
  int iY1 = 0, iY2 = 0;
  int iX1 = 0, iX2 = 0;
  int iIsLog = 0;
  double dDataTopFinal = 0; double dDataBotFinal = 0;
  String sCurveType = "";
  Color c = null;
  double dLIMITS_LeftLim = 0;
  double dLIMITS_RightLim = 0;
  int iTrackX2 = iTrackX1 + iTrackW;
  double dTop = 0;
  double dBottom = 0;
  int iCurveNumber = 0;
  int iType1 = iType - 44;
  int iCurveNumber_Old = iqstratTracksStruct.CALRIVO_TRACK[iType1][0];
  // Only the first slot's unit decides log scaling, and that choice then applies to every curve in
  // the track.
  if (calrivoStandardTools.CURVES[iCurveNumber_Old][calrivoStandardTools._UNIT].equals("OHM-M")) iIsLog = 1;
  if (stData != null) {
   for (ii=0; ii<5; ii++) {
    c = null;
    iCurveNumber = iqstratTracksStruct.CALRIVO_TRACK[iType1][ii];
    if (iCurveNumber > -1) {
     c = COLORS[ii];
     int iRows = stData.iRows - 1;
     double[] dCurve = stData.getData(iCurveNumber);
     if (dCurve != null) {
      // Segments join sample i to sample i + 1. With the two decrements, i runs from 0 to
      // stData.iRows - 3.
      for (i=0; i<iRows-1; i++) {
       if (stData != null) {
        dTop = stData.depth[i];
        dBottom = stData.depth[i+1];
        dDataTopFinal = dCurve[i];
        dDataBotFinal = dCurve[i+1];
        // A zone item applies only if the whole segment lies within its depth range and its zone
        // matches. The item must also hold a depth exactly equal to dTop among its first iRows - 1
        // entries, so that row k + 1 exists for the bottom value. If several items match, the last
        // one wins.
        if (stList != null) {
         for(iii=0; iii<stList.iCount; iii++) {
          if ((dTop >= stList.stItem[iii].depthStart) && (dBottom <= stList.stItem[iii].depthEnd) &&
              (stList.stItem[iii].sZone.equals(sZone))) {
           for (k=0; k<stList.stItem[iii].iRows-1; k++) {
            if (dTop == stList.stItem[iii].depth[k]) {
             dDataTopFinal = stList.stItem[iii].getData(iCurveNumber, k);
             dDataBotFinal = stList.stItem[iii].getData(iCurveNumber, k+1);
            }
           }
          }
         }
        }
        sCurveType = "";
        dLIMITS_LeftLim = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MINIMUM]);
        dLIMITS_RightLim = cmnString.stringToDouble(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._MAXIMUM]);
        sCurveType = new String(calrivoStandardTools.CURVES[iCurveNumber][calrivoStandardTools._UNIT]);
        if (dLIMITS != null) {
         dLIMITS_LeftLim = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MINIMUM];
         dLIMITS_RightLim = dLIMITS[iCurveNumber][calrivoPlotLimitsUtility.MAXIMUM];
        }
        // On a log track, data values of zero or below are clamped to 0.00001 (log10 = -5) before
        // taking log10. The limits are converted too, so the same linear mapping below works in
        // decades.
        if (iIsLog == 1) {
         if (dDataTopFinal <= 0) dDataTopFinal = 0.00001;
         if (dDataBotFinal <= 0) dDataBotFinal = 0.00001;
         dDataTopFinal = Math.log(dDataTopFinal) / Math.log(10);
         dDataBotFinal = Math.log(dDataBotFinal) / Math.log(10);
         dLIMITS_LeftLim = Math.log(dLIMITS_LeftLim) / Math.log(10);
         dLIMITS_RightLim = Math.log(dLIMITS_RightLim) / Math.log(10);
        }
        int iPlot = 0;
        // The y mapping is linear in depth. With a range of 1000 to 1500 and iLogHeight 1000, a
        // depth of 1100 maps to 100 + 200 = 300, or to iHeight - 200 = 900 when the axis is
        // flipped.
        iY1 = PLOT_TITLES + (int) (iLogHeight * (dTop - depthStart) / (depthEnd - depthStart));
        if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (dTop - depthStart) /
                                                 (depthEnd - depthStart));
        iY2 = PLOT_TITLES + (int) (iLogHeight * (dBottom - depthStart) / (depthEnd - depthStart));
        if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (dBottom - depthStart) /
                                                 (depthEnd - depthStart));
        // A segment is drawn only if both ends lie strictly inside the log area. Segments touching
        // PLOT_TITLES or iHeight are skipped.
        if ((iY1 > PLOT_TITLES) && (iY2 > PLOT_TITLES) &&
            (iY1 < iHeight) && (iY2 < iHeight)) iPlot = 1;
        // values outside the track are wrapped back into it by whole track widths
        if (sCurveType.equals("PU")) {
         // Porosity runs from the maximum at the left edge to the minimum at the right. With
         // limits 0 to 0.5 and a width of 200, a value of 0.1 maps to 200 * 0.4 / 0.5 = 160 pixels
         // in. A value of 0.6 maps to -40, and adding one width brings it to 160.
         iX1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dDataTopFinal) /
                                 (dLIMITS_RightLim - dLIMITS_LeftLim));
         iX2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dDataBotFinal) /
                                 (dLIMITS_RightLim - dLIMITS_LeftLim));
         if ((iX1 < iTrackX1) && (iX2 < iTrackX1)) {
          while (iX1 < iTrackX1) iX1 += iTrackW;
          while (iX2 < iTrackX1) iX2 += iTrackW;
         }
         else if ((iX1 >= iTrackX1) && (iX2 < iTrackX1)) {
          g.setColor(c);
          while (iX2 < iTrackX1) iX2 += iTrackW;
          if (iPlot == 1) g.drawLine(iTrackX2, iY1, iX2, iY2);
          iX2 = iTrackX1;
         }
         else if ((iX1 < iTrackX1) && (iX2 >= iTrackX1)) {
          g.setColor(c);
          while (iX1 < iTrackX1) iX1 += iTrackW;
          if (iPlot == 1) g.drawLine(iX1, iY1, iTrackX2, iY2);
          iX1 = iTrackX1;
         }
        }
        else {
         // Other curves run from the minimum on the left to the maximum on the right. Values past
         // the right edge are folded back by whole widths, mirroring the porosity case. Values
         // left of the track are not folded and fail the final range check.
         iX1 = iTrackX1 + (int) (iTrackW * (dDataTopFinal - dLIMITS_LeftLim) /
                                 (dLIMITS_RightLim - dLIMITS_LeftLim));
         iX2 = iTrackX1 + (int) (iTrackW * (dDataBotFinal - dLIMITS_LeftLim) /
                                 (dLIMITS_RightLim - dLIMITS_LeftLim));
         if ((iX1 > iTrackX2) && (iX2 > iTrackX2)) {
          while (iX1 > iTrackX2) iX1 -= iTrackW;
          while (iX2 > iTrackX2) iX2 -= iTrackW;
         }
         else if ((iX1 <= iTrackX2) && (iX2 > iTrackX2)) {
          g.setColor(c);
          while (iX2 > iTrackX2) iX2 -= iTrackW;
          if (iPlot == 1) g.drawLine(iTrackX1, iY1, iX2, iY2);
          iX2 = iTrackX2;
         }
         else if ((iX1 > iTrackX2) && (iX2 <= iTrackX2)) {
          g.setColor(c);
          while (iX1 > iTrackX2) iX1 -= iTrackW;
          if (iPlot == 1) g.drawLine(iX1, iY1, iTrackX1, iY2);
          iX1 = iTrackX2;
         }
        }
        // This draws the segment, or its remaining in-track piece after a split, only when both
        // ends are within the track.
        if ((iX1 >= iTrackX1) && (iX2 >= iTrackX1) && (iX1 <= iTrackX2) && (iX2 <= iTrackX2)) {
         g.setColor(c);
         if (iPlot == 1) g.drawLine(iX1, iY1, iX2, iY2);
        }
       }
      }
     }
    }
   }
  }
 }
 
 /**
  * Paints lithology texture as rows of symbol blocks. Consecutive texture slices are grouped so
  * each group fills roughly one 5-pixel row, and the group's symbol and colour are drawn as ten
  * 10-pixel blocks per row, a fixed 100 pixels wide whatever iTrackW is.
  */
 public void drawTexture(Graphics g, int iTrackX1, int iTrackW) {
  int x = 0, y = 0, i = 0, ii = 0;
  int k = 0;
  int iY1 = 0, iY2 = 0;
  double dTopFinalFinal = 0; double dBottomFinalFinal = 0;
  int iSlice = 0;
  double dSliceHeight = 0;
  String[][] sBinary = null;
  int[] iRGB = {255, 255, 255};
  int iSymbol = -1;
  int iMaxHeight = 0;
  int iCnt = 0;
  boolean bNew = false;
  textureListStruct stTexture1 = stTexture;
  if ((stTexture1 != null) && (stTexture1.iCount > 0)) {
   if (stTexture1.stItem[0] != null) {
    double dFirst = stTexture1.stItem[0].depthStart;
    // All slices are taken to have the height of the first one.
    dSliceHeight = stTexture1.stItem[0].depthEnd - dFirst;
    // number of texture slices drawn together as one 5 pixel row
    k = (int) (5.0 / dSliceHeight * (iqstratTracksStruct.SCALE[iScale] / 100.0));
    if (k < 1) k = 1;
    iCnt = -1;
    for (i=0; i<stTexture1.iCount; i++) {
     if (stTexture1.stItem[i] != null) {
      dTopFinalFinal = stTexture1.stItem[i].depthStart;
      // The group spans k slice heights from the top of its first slice.
      dBottomFinalFinal = dTopFinalFinal + dSliceHeight * k;
      // Skips ahead k - 1 slices, stopping at the last one, so the symbol and colour come from the
      // group's last slice. The outer loop's increment then starts the next group.
      for (ii=1; ii<k; ii++) {
       if (i < stTexture1.iCount-1) {
        i++;
       }
      }
      iSymbol = stTexture1.stItem[i].iSymbol;
      // This is the same linear mapping as in the other methods, with both differences negated.
      iY1 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dTopFinalFinal) / (depthStart - depthEnd));
      if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (depthStart - dTopFinalFinal) / (depthStart - depthEnd));
      iY2 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dBottomFinalFinal) / (depthStart - depthEnd));
      if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (depthStart - dBottomFinalFinal) / (depthStart - depthEnd));
      iSlice = Math.abs(iY2 - iY1);
      // The first group's height starts the running maximum. Shorter groups are stretched to the
      // tallest height seen so far, so pixel rounding does not give rows of unequal height.
      if (!bNew) {
       iMaxHeight = iSlice;
       bNew = true;
      }
      if (iSlice > iMaxHeight) iMaxHeight = iSlice;
      if (iSlice < iMaxHeight) {
       iSlice = iMaxHeight;
       iY2 = iY1 + iMaxHeight;
       if (iDataType == 1) iY2 = iY1 - iMaxHeight;
      }
      if ((iY1 >= PLOT_TITLES) && (iY2 > PLOT_TITLES) && (iY1 < iHeight) && (iY2 < iHeight)) {
       // With the flipped axis iY2 is the upper pixel, so rows are drawn downward from it.
       if (iDataType == 1) iY1 = iY2;
       // One symbol row per 5 pixels of slice height, and at least one.
       int iRows = iSlice / 5;
       if (iRows == 0) iRows = 1;
       int iSqSize = 5; int iL = 10; int ii1 = 10;
       if (iSymbol > -1) {
        iRGB = stTexture1.stItem[i].iRGB;
        sBinary = lithologySymbolsUtility.getSymbol(iSymbol, stLithology);
        for (y=0; y<iRows; y++) {
         // iCnt counts rows across all groups and is passed to plotLith.getOrder for each row. A
         // slice whose symbol is -1 draws nothing and does not advance it.
         iCnt++;
         for (x=0; x<ii1; x++) {
          plotLith.drawBlock(g, iRGB[0], iRGB[1], iRGB[2], iTrackX1 + x*iL, iY1 + y*iSqSize, iL, iSqSize);
          plotLith.drawLithologySymbolMask(g, iSqSize, plotLith.getOrder(iCnt), sBinary, iTrackX1 + x*iL, iY1 + y*iSqSize);
         }
        }
       }
      }
     }
    }
   }
  }
 }
 
 /**
  * Fills three nested porosity bands per sample interval, each polygon running from its value's
  * edge to the right edge of the track. It then draws the band legend in the header. All five
  * curves must be present, and samples are skipped unless both Rt and PHIT exceed dNull.
  */
 public void drawFluid(Graphics g, int iTrackX1, int iTrackW) {
  int i = 0, ii = 0, iii = 0;
  int[] aPx = new int[5];
  int[] aPy = new int[5];
  int iY1 = 0, iY2 = 0;
  double dTop = 0;
  double dBottom = 0;
  int iX2 = iTrackX1 + iTrackW;
  int x1 = 0, x2 = 0;
  Font fSmall = new Font("Serif", Font.BOLD, 10);
  g.setFont(fSmall);
  if (stData != null) {
   double[] dRt = stData.getData(calrivoStandardTools._RT);
   double[] dBVW1 = stData.getData(calrivoStandardTools._BVW);
   double[] dPHIT1 = stData.getData(calrivoStandardTools._PHIT);
   double[] dSW1 = stData.getData(calrivoStandardTools._SW);
   double[] dBVH1 = stData.getData(calrivoStandardTools._BVH);
   if ((dBVW1 != null) && (dPHIT1 != null) && (dSW1 != null) && (dRt != null) && (dBVH1 != null)) {
    int iRows = stData.iRows - 1;
    // The horizontal scale comes from the PHIT limits, defaulting to 0 to 0.5. As with porosity
    // curves, larger values lie further left.
    double dLIMITS_LeftLimBVWRT = 0;
    double dLIMITS_RightLimBVWRT = 0.5;
    if (dLIMITS != null) {
     dLIMITS_LeftLimBVWRT = dLIMITS[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MINIMUM];
     dLIMITS_RightLimBVWRT = dLIMITS[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MAXIMUM];
    }
    for(i=0; i<iRows-1; i++) {
     if ((dRt[i] > dNull) && (dPHIT1[i] > dNull)) {
      dTop = stData.depth[i];
      dBottom = stData.depth[i+1];
      iY1 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
      if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
      iY2 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dBottom) / (depthStart - depthEnd));
      if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (depthStart - dBottom) / (depthStart - depthEnd));
      int iPlot = 0;
      if ((iY1 > PLOT_TITLES) && (iY2 > PLOT_TITLES) && (iY1 < iHeight) && (iY2 < iHeight)) {
       // Only rows 0 to 3 of the point arrays are used, since every polygon has four corners. The
       // y values are set once per interval and shared by all three fills.
       aPy[0] = iY1; aPy[1] = iY1;
       aPy[2] = iY2; aPy[3] = iY2;
       iPlot = 1;
      }
      if (iPlot == 1) {
       // Top values come from sample i and bottom values from sample i + 1. A zone item matching
       // as in drawTrackCurves replaces all eight values.
       double dPHIT1_Top = dPHIT1[i]; double dSW1_Top = dSW1[i];
       double dBVH1_Top = dBVH1[i]; double dBVW1_Top = dBVW1[i];
       double dPHIT1_Bottom = dPHIT1[i+1]; double dSW1_Bottom = dSW1[i+1];
       double dBVH1_Bottom = dBVH1[i+1]; double dBVW1_Bottom = dBVW1[i+1];
       if (stList != null) {
        for(ii=0; ii<stList.iCount; ii++) {
         if ((dTop >= stList.stItem[ii].depthStart) && (dBottom <= stList.stItem[ii].depthEnd) &&
             (stList.stItem[ii].sZone.equals(sZone))) {
          for (iii=0; iii<stList.stItem[ii].iRows-1; iii++) {
           if (dTop == stList.stItem[ii].depth[iii]) {
            dPHIT1_Top = stList.stItem[ii].getData(calrivoStandardTools._PHIT, iii);
            dSW1_Top = stList.stItem[ii].getData(calrivoStandardTools._SW, iii);
            dBVH1_Top = stList.stItem[ii].getData(calrivoStandardTools._BVH, iii);
            dBVW1_Top = stList.stItem[ii].getData(calrivoStandardTools._BVW, iii);
            dPHIT1_Bottom = stList.stItem[ii].getData(calrivoStandardTools._PHIT, iii+1);
            dSW1_Bottom = stList.stItem[ii].getData(calrivoStandardTools._SW, iii+1);
            dBVH1_Bottom = stList.stItem[ii].getData(calrivoStandardTools._BVH, iii+1);
            dBVW1_Bottom = stList.stItem[ii].getData(calrivoStandardTools._BVW, iii+1);
           }
          }
         }
        }
       }
       // SW is capped at 1. A BVH above 1 is capped and BVW is set equal to PHIT.
       if (dSW1_Top > 1) dSW1_Top = 1;
       if (dBVH1_Top > 1) {dBVH1_Top = 1; dBVW1_Top = dPHIT1_Top;}
       if (dSW1_Bottom > 1) dSW1_Bottom = 1;
       if (dBVH1_Bottom > 1) {dBVH1_Bottom = 1; dBVW1_Bottom = dPHIT1_Bottom;}
       // If BVH + SW exceeds 1 at the top sample, SW is reduced at both samples: by BVH when BVH
       // <= SW, otherwise to 1 - BVH. The choice is made from the top sample alone.
       if ((dBVH1_Top + dSW1_Top) > 1) {
        if (dBVH1_Top <= dSW1_Top) {
         dSW1_Top -= dBVH1_Top;
         dSW1_Bottom -= dBVH1_Bottom;
        }
        else {
         dSW1_Top = 1 - dBVH1_Top;
         dSW1_Bottom = 1 - dBVH1_Bottom;
        }
       }
       // FCIE + CIBF + BVW equals PHIT, so the outermost band edge sits at total porosity. For
       // PHIT 0.3, SW 0.4 and BVW 0.05: CIBF = 0.12 and FCIE = 0.13, so with width 200 the edges
       // are at 80 (0.3), 132 (0.17) and 180 (0.05) pixels.
       double dCIBF = dPHIT1_Top * dSW1_Top;
       double dCIBF1 = dPHIT1_Bottom * dSW1_Bottom;
       double dFCIE = (dPHIT1_Top - dBVW1_Top - dCIBF);
       double dFCIE1 = (dPHIT1_Bottom - dBVW1_Bottom - dCIBF1);
       // The outer band is filled only when FCIE is positive at both samples and both edges lie
       // within the track.
       if ((dFCIE > 0) && (dFCIE1 > 0)) {
        x1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLimBVWRT - (dFCIE + dCIBF + dBVW1_Top)) /
                              (dLIMITS_RightLimBVWRT - dLIMITS_LeftLimBVWRT));
        x2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLimBVWRT - (dFCIE1 + dCIBF1 + dBVW1_Bottom)) /
                              (dLIMITS_RightLimBVWRT - dLIMITS_LeftLimBVWRT));
        if ((x1 >= iTrackX1) && (x2 >= iTrackX1) && (x1 <= iX2) && (x2 <= iX2)) {
         aPx[0] = x1;
         aPx[1] = iX2;
         aPx[2] = iX2;
         aPx[3] = x2;
         g.setColor(cBVH); if (iPlot == 1) g.fillPolygon(aPx, aPy, 4);
        }
       }
       // The edge of the middle band is pinned to the left edge of the track, so a value beyond
       // the left limit fills the whole width instead of being dropped.
       x1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLimBVWRT - (dCIBF+dBVW1_Top)) / (dLIMITS_RightLimBVWRT - dLIMITS_LeftLimBVWRT));
       x2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLimBVWRT - (dCIBF1+dBVW1_Bottom)) / (dLIMITS_RightLimBVWRT - dLIMITS_LeftLimBVWRT));
       if (x1 < iTrackX1) x1 = iTrackX1;
       if (x2 < iTrackX1) x2 = iTrackX1;
       if ((x1 >= iTrackX1) && (x2 >= iTrackX1) && (x1 <= iX2) && (x2 <= iX2)) {
        aPx[0] = x1;
        aPx[1] = iX2;
        aPx[2] = iX2;
        aPx[3] = x2;
        g.setColor(cCBW); if (iPlot == 1) g.fillPolygon(aPx, aPy, 4);
       }
       // The inner band is drawn last, over the other two. Its edge is not pinned, so out-of-range
       // values skip it.
       x1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLimBVWRT - (dBVW1_Top)) / (dLIMITS_RightLimBVWRT - dLIMITS_LeftLimBVWRT));
       x2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLimBVWRT - (dBVW1_Bottom)) / (dLIMITS_RightLimBVWRT - dLIMITS_LeftLimBVWRT));
       if ((x1 >= iTrackX1) && (x2 >= iTrackX1) && (x1 <= iX2) && (x2 <= iX2)) {
        aPx[0] = x1;
        aPx[1] = iX2;
        aPx[2] = iX2;
        aPx[3] = x2;
        g.setColor(cBVW); if (iPlot == 1) g.fillPolygon(aPx, aPy, 4);
       }
      }
     }
    }
   }
  }
  // The legend bars overlap: the 30-pixel BVH bar is partly covered by the 20-pixel CBW bar and
  // then the 10-pixel BVW bar. This leaves three 10-pixel strips above PLOT_TITLES, each labelled
  // 9 pixels below its top.
  g.setColor(cBVH);
  g.fillRect(iTrackX1, PLOT_TITLES-30, iTrackW, 30);
  g.setColor(Color.white);
  String sT = new String("BVH");
  int iStringLength = sT.length();
  g.drawString(sT, iTrackX1 + iTrackW / 2 - iStringLength*4, PLOT_TITLES-30+9);
  g.setColor(cCBW);
  g.fillRect(iTrackX1, PLOT_TITLES-20, iTrackW, 20);
  g.setColor(Color.lightGray);
  sT = new String("CBW");
  iStringLength = sT.length();
  g.drawString(sT, iTrackX1 + iTrackW / 2 - iStringLength*4, PLOT_TITLES-20+9);
  g.setColor(cBVW);
  g.fillRect(iTrackX1, PLOT_TITLES-10, iTrackW, 10);
  g.setColor(Color.black);
  sT = new String("BVW");
  iStringLength = sT.length();
  g.drawString(sT, iTrackX1 + iTrackW / 2 - iStringLength*4, PLOT_TITLES-10+9);
 }
 
 /**
  * Shades the area between PHIT and PHIS wherever PHIT is the larger, on the PHIT-limit porosity
  * scale. Intervals need PHIS, PHIT and DT all above dNull, although DT is not plotted.
  */
 public void draw2ndPhi(Graphics g, int iTrackX1, int iTrackW) {
  int i = 0, ii = 0, iii = 0;
  int[] aPx = new int[5];
  int[] aPy = new int[5];
  int iY1 = 0, iY2 = 0;
  double dTop = 0;
  double dBottom = 0;
  double dLIMITS_LeftLim = 0;
  double dLIMITS_RightLim =  0.5;
  int iX2 = iTrackX1 + iTrackW;
  int x1 = 0, x2 = 0;
  int i1 = 0, i2 = 0;
  Font fSmall = new Font("Serif", Font.BOLD, 10);
  g.setFont(fSmall);
  if (dLIMITS != null) {
   dLIMITS_LeftLim = dLIMITS[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MINIMUM];
   dLIMITS_RightLim = dLIMITS[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MAXIMUM];
  }
  if ((stData != null)) {
   double[] dPHIT = stData.getData(calrivoStandardTools._PHIT);
   double[] dPHIS = stData.getData(calrivoStandardTools._PHIS);
   double[] dDT = stData.getData(calrivoStandardTools._DT);
   if ((dPHIT != null) && (dPHIS != null) && (dDT != null)) {
    int iRows = stData.iRows - 1;
    for(i=0; i<iRows-1; i++) {
     if ((dPHIS[i] > dNull) && (dPHIT[i] > dNull) && (dDT[i] > dNull)) {
      dTop = stData.depth[i];
      dBottom = stData.depth[i+1];
      iY1 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
      if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
      iY2 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dBottom) / (depthStart - depthEnd));
      if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (depthStart - dBottom) / (depthStart - depthEnd));
      int iPlot = 0;
      if ((iY1 > PLOT_TITLES) && (iY2 > PLOT_TITLES) && (iY1 < iHeight) && (iY2 < iHeight)) {
       iPlot = 1;
      }
      if (iPlot == 1) {
       double dPHIT_Top = dPHIT[i];
       double dPHIS_Top = dPHIS[i];
       double dPHIT_Bottom = dPHIT[i+1];
       double dPHIS_Bottom = dPHIS[i+1];
       if (stList != null) {
        for(ii=0; ii<stList.iCount; ii++) {
         if ((dTop >= stList.stItem[ii].depthStart) && (dBottom <= stList.stItem[ii].depthEnd) &&
             (stList.stItem[ii].sZone.equals(sZone))) {
          for (iii=0; iii<stList.stItem[ii].iRows-1; iii++) {
           if (dTop == stList.stItem[ii].depth[iii]) {
            dPHIT_Top = stList.stItem[ii].getData(calrivoStandardTools._PHIT, iii);
            dPHIS_Top = stList.stItem[ii].getData(calrivoStandardTools._PHIS, iii);
            dPHIT_Bottom = stList.stItem[ii].getData(calrivoStandardTools._PHIT, iii+1);
            dPHIS_Bottom = stList.stItem[ii].getData(calrivoStandardTools._PHIS, iii+1);
           }
          }
         }
        }
       }
       // Both edges are pinned into the track before comparing them. With limits 0 to 0.5 and
       // width 200, PHIT 0.25 gives i1 = 100 and PHIS 0.15 gives x1 = 140, so i1 < x1 and the band
       // from 100 to 140 is filled.
       x1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIS_Top) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       x2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIS_Bottom) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       i1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIT_Top) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       i2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIT_Bottom) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       if (i1 < iTrackX1) i1 = iTrackX1;
       if (i2 < iTrackX1) i2 = iTrackX1;
       if (x1 < iTrackX1) x1 = iTrackX1;
       if (x2 < iTrackX1) x2 = iTrackX1;
       if (i1 > iX2) i1 = iX2;
       if (i2 > iX2) i2 = iX2;
       if (x1 > iX2) x1 = iX2;
       if (x2 > iX2) x2 = iX2;
       // Whether to fill is decided at the top sample only. The bottom corners are used as they
       // are, even if they cross.
       if (i1 < x1) {
        aPx[0] = i1; aPy[0] = iY1;
        aPx[1] = x1; aPy[1] = iY1;
        aPx[2] = x2; aPy[2] = iY2;
        aPx[3] = i2; aPy[3] = iY2;
        g.setColor(c2nd); if (iPlot == 1) g.fillPolygon(aPx, aPy, 4);
       }
      }
     }
    }
   }
  }
  g.setColor(c2nd);
  g.fillRect(iTrackX1, PLOT_TITLES-10, iTrackW, 10);
  g.setColor(Color.black);
  String sT = new String("2nd Porosity");
  int iStringLength = sT.length();
  // The legend label is centred with an estimate of 2 pixels per character.
  g.drawString(sT, iTrackX1 + iTrackW / 2 - iStringLength*2, PLOT_TITLES-10+9);
 }
 
 /**
  * Shades the area between PHIT and PHIR wherever PHIR is the larger. It uses the same scale, zone
  * override and edge pinning as draw2ndPhi.
  */
 public void drawPHIr(Graphics g, int iTrackX1, int iTrackW) {
  int i = 0, ii = 0, iii = 0;
  int[] aPx = new int[5];
  int[] aPy = new int[5];
  int iY1 = 0, iY2 = 0;
  double dTop = 0;
  double dBottom = 0;
  double dLIMITS_LeftLim = 0;
  double dLIMITS_RightLim =  0.5;
  int iX2 = iTrackX1 + iTrackW;
  int x1 = 0, x2 = 0;
  int i1 = 0, i2 = 0;
  Font fSmall = new Font("Serif", Font.BOLD, 10);
  g.setFont(fSmall);
  if (dLIMITS != null) {
   dLIMITS_LeftLim = dLIMITS[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MINIMUM];
   dLIMITS_RightLim = dLIMITS[calrivoStandardTools._PHIT][calrivoPlotLimitsUtility.MAXIMUM];
  }
  if ((stData != null)) {
   double[] dPHIT = stData.getData(calrivoStandardTools._PHIT);
   double[] dPHIR = stData.getData(calrivoStandardTools._PHIR);
   if ((dPHIT != null) && (dPHIR != null)) {
    int iRows = stData.iRows - 1;
    for(i=0; i<iRows-1; i++) {
     if ((dPHIR[i] > dNull) && (dPHIT[i] > dNull)) {
      dTop = stData.depth[i];
      dBottom = stData.depth[i+1];
      iY1 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
      if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
      iY2 = PLOT_TITLES + (int) (iLogHeight * (depthStart - dBottom) / (depthStart - depthEnd));
      if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (depthStart - dBottom) / (depthStart - depthEnd));
      int iPlot = 0;
      if ((iY1 > PLOT_TITLES) && (iY2 > PLOT_TITLES) && (iY1 < iHeight) && (iY2 < iHeight)) {
       iPlot = 1;
      }
      if (iPlot == 1) {
       double dPHIT_Top = dPHIT[i];
       double dPHIR_Top = dPHIR[i];
       double dPHIT_Bottom = dPHIT[i+1];
       double dPHIR_Bottom = dPHIR[i+1];
       if (stList != null) {
        for(ii=0; ii<stList.iCount; ii++) {
         if ((dTop >= stList.stItem[ii].depthStart) && (dBottom <= stList.stItem[ii].depthEnd) &&
             (stList.stItem[ii].sZone.equals(sZone))) {
          for (iii=0; iii<stList.stItem[ii].iRows-1; iii++) {
           if (dTop == stList.stItem[ii].depth[iii]) {
            dPHIT_Top = stList.stItem[ii].getData(calrivoStandardTools._PHIT, iii);
            dPHIR_Top = stList.stItem[ii].getData(calrivoStandardTools._PHIR, iii);
            dPHIT_Bottom = stList.stItem[ii].getData(calrivoStandardTools._PHIT, iii+1);
            dPHIR_Bottom = stList.stItem[ii].getData(calrivoStandardTools._PHIR, iii+1);
           }
          }
         }
        }
       }
       x1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIR_Top) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       x2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIR_Bottom) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       i1 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIT_Top) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       i2 = iTrackX1 + (int) (iTrackW * (dLIMITS_RightLim - dPHIT_Bottom) / (dLIMITS_RightLim - dLIMITS_LeftLim));
       if (i1 < iTrackX1) i1 = iTrackX1;
       if (i2 < iTrackX1) i2 = iTrackX1;
       if (x1 < iTrackX1) x1 = iTrackX1;
       if (x2 < iTrackX1) x2 = iTrackX1;
       if (i1 > iX2) i1 = iX2;
       if (i2 > iX2) i2 = iX2;
       if (x1 > iX2) x1 = iX2;
       if (x2 > iX2) x2 = iX2;
       // On this reversed scale, x1 < i1 means PHIR is greater than PHIT at the top sample. The
       // polygon runs from the PHIR edge to the PHIT edge.
       if (x1 < i1) {
        aPx[0] = x1; aPy[0] = iY1;
        aPx[1] = i1; aPy[1] = iY1;
        aPx[2] = i2; aPy[2] = iY2;
        aPx[3] = x2; aPy[3] = iY2;
        g.setColor(c2nd); if (iPlot == 1) g.fillPolygon(aPx, aPy, 4);
       }
      }
     }
    }
   }
  }
  g.setColor(c2nd);
  g.fillRect(iTrackX1, PLOT_TITLES-10, iTrackW, 10);
  g.setColor(Color.black);
  String sT = new String("OHM Porosity");
  int iStringLength = sT.length();
  g.drawString(sT, iTrackX1 + iTrackW / 2 - iStringLength*2, PLOT_TITLES-10+9);
 }
  
 /**
  * Marks each zone item's top depth with a line across the track and writes the zone name 10
  * pixels below it. Unlike curve drawing, the range test here is inclusive, so a boundary exactly
  * at PLOT_TITLES or iHeight is still drawn.
  */
 public void drawFlowUnits(Graphics g, int iTrackX1, int iTrackW) {
  int i = 0;
  int iY1 = 0, iY2 = 0;
  int iX2 = iTrackX1 + iTrackW;
  double dTopFinal = 0; double dBottomFinal = 0;
  String sString = "";
  Font fSmall = new Font("Serif", Font.BOLD, 10);
  g.getFontMetrics(fSmall);
  g.setFont(fSmall);
  g.setColor(Color.black);
  if (stList != null) {
   for (i=0; i<stList.iCount; i++) {
    if (stList.stItem[i] != null) {
     dTopFinal = stList.stItem[i].depthStart;
     dBottomFinal = stList.stItem[i].depthEnd;
     iY1 = PLOT_TITLES + (int) (iLogHeight * (dTopFinal - depthStart) / (depthEnd - depthStart));
     if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (dTopFinal - depthStart) / (depthEnd - depthStart));
     iY2 = PLOT_TITLES + (int) (iLogHeight * (dBottomFinal - depthStart) / (depthEnd - depthStart));
     if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (dBottomFinal - depthStart) / (depthEnd - depthStart));
     // iY2 is used only in this test. Zones reaching past the log area are not marked, even if
     // their top lies inside it.
     if ((iY1 >= PLOT_TITLES) && (iY2 >= PLOT_TITLES) && (iY1 <= iHeight) && (iY2 <= iHeight)) {
      g.drawLine(iTrackX1,iY1,iX2,iY1);
      if (stList.stItem[i].sZone != null) {
       sString = new String("  " + stList.stItem[i].sZone);
       g.drawString(sString, iTrackX1, iY1+10);
      }
     }
    }
   }
  }
 }

 /**
  * Fills each zone item's depth range with cFlow. Zones extending past the log area are left
  * unfilled.
  */
 public void drawBackground(Graphics g, int iTrackX1, int iTrackW) {
  int i = 0;
  int iY1 = 0, iY2 = 0;
  double dTopFinal = 0; double dBottomFinal = 0;
  if (stList != null) {
   for (i=0; i<stList.iCount; i++) {
    dTopFinal = stList.stItem[i].depthStart;
    dBottomFinal = stList.stItem[i].depthEnd;
    iY1 = PLOT_TITLES + (int) (iLogHeight * (dTopFinal - depthStart) / (depthEnd - depthStart));
    if (iDataType == 1) iY1 = iHeight - (int) (iLogHeight * (dTopFinal - depthStart) / (depthEnd - depthStart));
    iY2 = PLOT_TITLES + (int) (iLogHeight * (dBottomFinal - depthStart) / (depthEnd - depthStart));
    if (iDataType == 1) iY2 = iHeight - (int) (iLogHeight * (dBottomFinal - depthStart) / (depthEnd - depthStart));
    if ((iY1 >= PLOT_TITLES) && (iY2 >= PLOT_TITLES) && (iY1 <= iHeight) && (iY2 <= iHeight)) {
     g.setColor(cFlow);
     // With the flipped axis the base is the upper pixel.
     g.fillRect(iTrackX1, Math.min(iY1, iY2), iTrackW, Math.abs(iY2-iY1));
    }
   }
  }
 }

 /**
  * Grid for the flow-unit track: the "Flow Units" title, the same depth lines as the curve grid,
  * and four linear columns. iIsLog stays 0 here, so the linear branch always runs.
  */
 public void drawGrid(Graphics g, int iTrackX1, int iTrackW) {
  int i=0, ii=0, y=0;
  int iIsLog = 0;
  int iX2 = iTrackX1 + iTrackW;
  int iMajorColumns = 4;
  int iIncrement = iTrackW / iMajorColumns;
  String sString = new String("Flow Units");
  int iString = 0;
  Font fPlot = new Font("Serif", Font.BOLD, 10);
  g.getFontMetrics(fPlot);
  g.setFont(fPlot);
  g.setColor(Color.black);
  iString = sString.length();
  // Centring uses 9/4 pixels per character, so the 10-character title starts 22 pixels left of
  // centre.
  g.drawString(sString, iTrackX1 + iTrackW / 2 - 9 * iString/4, LABELSTART+14);
  for (y=0; y<=iLogHeight; y+=iIncrementY) {
   int iY = 0;
   if (iDataType == 1) iY = iHeight - y;
   else iY = y + PLOT_TITLES;
   int iIN = iIncrementY / 5;
   for (i=0; i<5; i++) {
    if (iDataType == 1) ii = (iHeight - (y + i*iIN));
    else ii = (y + i*iIN) + PLOT_TITLES;
    if ((ii >= PLOT_TITLES) && (ii < iHeight)) {
     g.setColor(Color.lightGray);
     g.drawLine(iTrackX1,ii,iX2,ii);
    }
   }
   g.setColor(Color.gray);
   g.drawLine(iTrackX1,iY,iX2,iY);
  }
  if (iIsLog == 0) {
   g.setColor(Color.gray);
   g.drawLine(iX2,LABELSTART,iX2,PLOT_TITLES + iLogHeight);
   for (i=0; i<=iTrackW; i+=iIncrement) {
    if ((i == 0) || (i == iTrackW)) g.drawLine(iTrackX1 + i,LABELSTART,iTrackX1+i,PLOT_TITLES + iLogHeight);
    else g.drawLine(iTrackX1 + i,PLOT_TITLES,iTrackX1+i,PLOT_TITLES + iLogHeight);
   }
  }
  g.setColor(Color.black);
  g.drawLine(iTrackX1,LABELSTART,iX2,LABELSTART);
  g.drawLine(iTrackX1,PLOT_TITLES,iX2,PLOT_TITLES);
  g.drawLine(iTrackX1,LABELSTART,iTrackX1,PLOT_TITLES+iLogHeight);
  g.drawLine(iX2,LABELSTART,iX2,PLOT_TITLES+iLogHeight);
 }

 /**
  * Entry point for one track, drawn in layers. First a header band from row 3 of
  * iqstratTracksStruct.COLORS and the zone backgrounds, then fills for types 45 to 47, then grid,
  * labels and curves (or the flow-unit grid and boundaries for 50), and finally the M equation for
  * 49. Types outside 44 to 50 draw nothing.
  */
 public void draw(Graphics g, int iType, int iTrackX1, int iTrackW) {
  int i = 3;
  switch(iType) {
   case 44:
   case 45:
   case 46:
   case 47:
   case 48:
   case 49:
   case 50:
                 g.setColor(new Color(iqstratTracksStruct.COLORS[i][0],
                            iqstratTracksStruct.COLORS[i][1],iqstratTracksStruct.COLORS[i][2]));
                 // The coloured band covers the top 20 pixels of the header, from LABELSTART to
                 // 45.
                 g.fillRect(iTrackX1,LABELSTART,iTrackW,20);
                 drawBackground(g,iTrackX1 ,iTrackW );
                 break;
   default     : break;
  }
  switch(iType) {
   // The texture is painted first, so the fluid bands cover it where they are filled.
   case 45:     drawTexture( g,  iTrackX1 ,  iTrackW );
                drawFluid( g,  iTrackX1 ,  iTrackW ); break;
   case 46:     draw2ndPhi( g,  iTrackX1 ,  iTrackW ); break;
   case 47:     drawPHIr( g,  iTrackX1 ,  iTrackW ); break;
   default     : break;
  }
  switch (iType) {
   case  44:
   case  45:
   case  46:
   case  47:
   case  48:
   case  49: drawGrid(g,iType,iTrackX1,iTrackW);
             drawTrackLabels(g,iType,iTrackX1,iTrackW);
             drawTrackCurves(g,iType,iTrackX1,iTrackW); break;
   case  50: drawGrid(g,iTrackX1,iTrackW);
             drawFlowUnits(g,iTrackX1,iTrackW); break;
   default: break;
  }
  switch (iType) {
   // Falling through to default only reaches a break, so type 49 gets the M equation and nothing
   // else.
   case  49:  drawTrackLabelM(g,iType,iTrackX1,iTrackW);
   default: break;
  }
 }

 @Override
 public void paint(Graphics g) {
  g.setColor(Color.white);
  g.fillRect(0,0, iWidth, iHeight);
 }
}
