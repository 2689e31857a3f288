/*
 * Draws a stratigraphic column track onto a caller-supplied Graphics: colored backgrounds for the
 * era, system, series, subsystem and subseries units, a depth grid with column headers, horizontal
 * tops for members, beds, formations and unranked records, and rotated run labels for the higher
 * ranks. Construction fixes the plotted range and pixel height through setPlotHeight, setData
 * supplies the records, and draw then calls drawBackground, drawGrid and both drawData overloads
 * in that order so lines and labels land on top of the fills. Every drawing method maps a value to
 * a pixel with the same linear formula, from depthStart..depthEnd onto iLogHeight pixels below the
 * PLOT_TITLES header, flipped when iDataType is 1, and reads either depths or times according to
 * bSonic.
 */
package horizon.strat.plot;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import iqstrat.iqstratTracksStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class stratPlotTrack extends Canvas {
	/**
	 * When true, every drawing method reads each record's dTimeStart/dTimeEnd instead of
	 * depthStart/depthEnd, so the range fields below then hold times.
	 */
	private boolean			bSonic		= false;
	/**
	 * A value of 1 draws the track bottom up, measuring each pixel up from iHeight instead of down
	 * from PLOT_TITLES; any other value draws top down.
	 */
	private int				iDataType	= -1;
	/**
	 * Top and bottom of the plotted range; a value v maps to iLogHeight*(depthStart -
	 * v)/(depthStart - depthEnd) pixels into the data area, so the two must differ.
	 */
	private double			depthStart	= 0.;
	private double			depthEnd	= 0.;
	/**
	 * Index into iqstratTracksStruct.SCALE, kept from the last setPlotHeight call.
	 */
	private int				iScale		= -1;
	/**
	 * Number of equal-width columns the track width w is split into; column c begins at x +
	 * c*(w/_TOTAL).
	 */
	public static final int	_TOTAL		= 25;
	/**
	 * Column indices of the rank label columns at the right of the track; _FORMATION is where
	 * formation names start, and _SUBGROUP is also where formation lines end.
	 */
	public static final int	_ERA		= 24;
	public static final int	_SYSTEM		= 23;
	public static final int	_SUBSYSTEM	= 22;
	public static final int	_SERIES		= 21;
	public static final int	_STAGE		= 20;
	public static final int	_GROUP		= 19;
	public static final int	_SUBGROUP	= 18;
	public static final int	_FORMATION	= 9;
	/**
	 * Records to plot, set by setData; while null, every drawing method draws no data.
	 */
	private stratListStruct	stStrat		= null;
	/**
	 * Chart color entries whose names are matched against unit names in drawBackground; while
	 * null, no background is filled.
	 */
	private stratListStruct	stICS		= null;
	/**
	 * Area cleared by paint; iWidth stays 100 in this class, while iHeight follows setPlotHeight.
	 */
	private int				iWidth		= 100;
	private int				iHeight		= 100;
	/**
	 * Height in pixels of the plotted range, below the header.
	 */
	private int				iLogHeight	= 100;
	/**
	 * Pixel spacing of the major grid lines in drawGrid.
	 */
	private int				iIncrementY	= 100;
	/**
	 * Height in pixels of the header band; every data pixel is offset by it, and data and labels
	 * are only drawn at or below it.
	 */
	public static final int	PLOT_TITLES	= 100;
	public static final int	LABELSTART	= 25;

	// ----------------------------------------------------- CONSTRUCTORS

	public stratPlotTrack(int iDataType, double dStart, double dEnd, int iScale, stratListStruct stICS) {

		this.iDataType = iDataType;

		this.stICS = stICS;

		// Arguments go as scale, end, start to match the parameter order of setPlotHeight.
		setPlotHeight(iScale, dEnd, dStart);

		setBackground(Color.white);
	}

	/**
	 * Same as the other constructor but also sets bSonic, so records are placed by their time
	 * values.
	 */
	public stratPlotTrack(boolean bSonic, int iDataType, double dStart, double dEnd, int iScale, stratListStruct stICS) {

		this.bSonic = bSonic;

		this.iDataType = iDataType;

		this.stICS = stICS;

		setPlotHeight(iScale, dEnd, dStart);

		setBackground(Color.white);
	}

	// --------------------------------------------------------- METHODS
	public void close() {

		// Afterwards the drawing methods find stStrat null and draw no data.
		stStrat = null;

		stICS = null;
	}

	public int getPlotWidth() {
		return iWidth;
	}

	public int getPlotHeight() {

		return iHeight;
	}

	public stratListStruct getTopsData() {

		return stStrat;
	}

	public void setPlotHeight(int iScale, double dEnd, double dStart) {

		depthStart = dStart;

		depthEnd = dEnd;

		this.iScale = iScale;

		// Pixels = 100 * range / scale entry; for example a range of 1000 to 1500 with a scale
		// entry of 50 gives 100*500/50 = 1000 px and iHeight 1100. Math.abs lets start and end
		// come in either order, and the int cast truncates.
		iLogHeight = (int) (100.0 * Math.abs(dEnd - dStart) / iqstratTracksStruct.SCALE[iScale]);

		iHeight = PLOT_TITLES + iLogHeight;
	}

	public void setData(stratListStruct stListStrat) {
		// The list is held by reference and read again on every drawing call.
		stStrat = stListStrat;
	}

	public void drawGrid(Graphics g, int x, int w) {
		int		iPixelY;
		int		i, j;
		int		iSUBDIVISIONS = 5;

		// Width of one of the 25 columns; integer division drops any remainder, so the last column
		// may end short of x + w.
		int iWidthSUBCHAR = w / _TOTAL;
		int iXpos		  = x + w;

		Font	strikeFont = new Font("Serif", Font.BOLD, 12);

		// Setup the font
		g.getFontMetrics(strikeFont);
		g.setFont(strikeFont);
		g.setColor(Color.black);

		// draw horizontal grid lines, data type 1 is plotted from the bottom up
		for (j = 0; j <= iLogHeight; j += iIncrementY) {
			if (iDataType == 1) {
				iPixelY = iHeight - j;
			} else {
				iPixelY = j + PLOT_TITLES;
			}

			// Five minor lines per major interval, 20 px apart with the default spacing.
			int iStep = iIncrementY / iSUBDIVISIONS;

			for (i = 0; i < iSUBDIVISIONS; i++) {
				int iCurrentY;

				if (iDataType == 1) {
					iCurrentY = iHeight - (j + (i * iStep));
				} else {
					iCurrentY = j + (i * iStep) + PLOT_TITLES;
				}

				// Minor lines of the last interval can run past the data area (offset 280 in the
				// example above), so only those inside PLOT_TITLES..iHeight-1 are drawn.
				if ((iCurrentY >= PLOT_TITLES) && (iCurrentY < iHeight)) {
					g.setColor(Color.lightGray);
					g.drawLine(x, iCurrentY, iXpos, iCurrentY);
				}
			}

			// The major line is drawn after its minor lines so its darker gray covers the minor
			// line at the same height.
			g.setColor(Color.gray);
			g.drawLine(x, iPixelY, iXpos, iPixelY);
		}

		// Draw the outer border of the track
		g.setColor(Color.lightGray);
		// PLOT_TITLES-75 = 25 is the top of the title band that draw fills from y 25 to 45.
		g.drawLine(iXpos, PLOT_TITLES-75, iXpos, PLOT_TITLES + iLogHeight);

		// draw vertical lines
		for (j = 0; j <= w; j += iWidthSUBCHAR) {
			if ((j == 0) || (j == w)) {
				g.drawLine(j + x, PLOT_TITLES-75, j + x, PLOT_TITLES + iLogHeight);
			}

		}

		// Fill in the labels for the strat track
		g.setColor(Color.black);
		// Header labels at baseline y 67 over the member column (from column 0) and the formation
		// column (from column 9).
		g.drawString("Members", x + (2 * iWidthSUBCHAR), 67);
		g.drawString("Formations", x + (11 * iWidthSUBCHAR), 67);

		// The line at y 45 closes the title band; the separators below it mark columns 9 and 18
		// through 24, which hold formation names and the seven rank labels.
		g.drawLine(x, 45, x + w, 45);
		g.drawLine(x + 9 * iWidthSUBCHAR, 45, x + 9 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 18 * iWidthSUBCHAR, 45, x + 18 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 19 * iWidthSUBCHAR, 45, x + 19 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 20 * iWidthSUBCHAR, 45, x + 20 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 21 * iWidthSUBCHAR, 45, x + 21 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 22 * iWidthSUBCHAR, 45, x + 22 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 23 * iWidthSUBCHAR, 45, x + 23 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawLine(x + 24 * iWidthSUBCHAR, 45, x + 24 * iWidthSUBCHAR, PLOT_TITLES + iLogHeight);
		g.drawString("Stratigraphic Units", x+ 6 * iWidthSUBCHAR, 39);

		Graphics2D g2 = (Graphics2D) g;

		// Column titles are drawn rotated
		g2.rotate(Math.PI / 2);
		g2.drawString("Era", 65, -1 * (x + 24 * iWidthSUBCHAR));
		g2.drawString("System", 55, -1 * (x + 23 * iWidthSUBCHAR));
		g2.drawString("Subsystem", 45, -1 * (x + 22 * iWidthSUBCHAR));
		g2.drawString("Series", 55, -1 * (x + 21 * iWidthSUBCHAR));
		g2.drawString("Stage", 55, -1 * (x + 20 * iWidthSUBCHAR));
		g2.drawString("Group", 55, -1 * (x + 19 * iWidthSUBCHAR));
		g2.drawString("Subgroup", 45, -1 * (x + 18 * iWidthSUBCHAR));
		// Rotating back restores the transform for the border lines and for the later drawing
		// methods that share g.
		g2.rotate(-Math.PI / 2);
		g.drawLine(x, PLOT_TITLES-75, x+w, PLOT_TITLES-75);
		g.drawLine(x, PLOT_TITLES-75, x, PLOT_TITLES+iLogHeight);
		g.drawLine(x+w, PLOT_TITLES-75, x+w, PLOT_TITLES+iLogHeight);
	}

	/**
	 * Draw just the horizontal strat. units
	 */
	public void drawData(Graphics g, int x, int w) {
		int iIndex;

		int iWidthSUBCHAR = w / _TOTAL;
		int iLabelStart   = x;
		// These three persist across records, so a record whose rank falls to the default case
		// reuses the setting left by the previous record.
		boolean bTrackGroup = false;
		boolean bBlankGroup = false;

		// Setup the font
		Font	strikeFont = new Font("Serif", Font.BOLD, 10);

		g.getFontMetrics(strikeFont);
		g.setFont(strikeFont);
		g.setColor(Color.black);


		if ((stStrat != null)) {
			for (iIndex = 0; iIndex < stStrat.iCount; iIndex++) {
				// Decide on what type of data to draw and where
				switch(stStrat.stItem[iIndex].iRank) {
				case stratStruct._NONE:
				case stratStruct._MEMBER:
				case stratStruct._BED:
					bBlankGroup = false;
					bTrackGroup = true;
					iLabelStart = x;
					break;

				case stratStruct._SYSTEM:
				case stratStruct._SERIES:
				case stratStruct._SUBSYSTEM:
				case stratStruct._SUBSERIES:
				case stratStruct._STAGE:
				case stratStruct._SUPERGROUP:
				case stratStruct._GROUP:
				case stratStruct._SUBGROUP:
					bTrackGroup = false;
					break;

				case stratStruct._FORMATION:
					bBlankGroup = true;
					bTrackGroup = true;
					iLabelStart = x + (9 * iWidthSUBCHAR);
					break;

				default:
					break;
				}

				if (bTrackGroup) {
					double dstart = 0.;
					if (bSonic) {
						dstart = stStrat.stItem[iIndex].dTimeStart;
					} else {
						dstart = stStrat.stItem[iIndex].depthStart;
					}

					// Top of the unit
					double fdepth = iLogHeight * (depthStart - dstart) / (depthStart - depthEnd);
					int iPixelY2      = PLOT_TITLES + (int) fdepth;
					if (iDataType == 1){
						iPixelY2 = iHeight - (int) fdepth;
					}
					int iPixelY       = iPixelY2;

					// Base of the unit, only if it lies below the top
					boolean bBase = false;
					if (bSonic){
						if (stStrat.stItem[iIndex].dTimeEnd>stStrat.stItem[iIndex].dTimeStart) bBase=true;
					} else if (stStrat.stItem[iIndex].depthEnd>stStrat.stItem[iIndex].depthStart) {
						bBase=true;
					}

					if (bBase){
						double dend = 0.;
						if(bSonic){
							dend = stStrat.stItem[iIndex].dTimeEnd;
						} else {
							dend = stStrat.stItem[iIndex].depthEnd;
						}

						double fdepth2 = iLogHeight * (depthStart - dend) / (depthStart - depthEnd);
						iPixelY = PLOT_TITLES + (int) fdepth2;

						if (iDataType == 1){
							iPixelY = iHeight - (int) fdepth2;
						}
					}

					// Only the top is checked against the data area; a top outside it draws
					// nothing for the record, even if its base lies inside.
					if ((iPixelY2 >= PLOT_TITLES) && (iPixelY2 < iHeight) ) {

						// Formations draw solid top and base lines across to the subgroup
						// column. Other units get a short dashed top line.
						if (bBlankGroup) {
							// Solid lines span from x to the left edge of the subgroup column
							// (column 18), covering the member and formation columns.
							g.drawLine(x, iPixelY2, x + (_SUBGROUP * iWidthSUBCHAR), iPixelY2);
							g.drawLine(x, iPixelY, x + (_SUBGROUP * iWidthSUBCHAR), iPixelY);
							// The name sits 10 px below the top line, from the start column chosen
							// by the rank.
							g.drawString(stStrat.stItem[iIndex].sName, iLabelStart, iPixelY2 + 10);
						} else {
							// Dashed line for the top of the unit
							g.setColor(Color.gray);
							g.drawLine(x, iPixelY2, x + (1* iWidthSUBCHAR), iPixelY2);
							g.drawLine(x + ( 2 * iWidthSUBCHAR), iPixelY2, x + (3* iWidthSUBCHAR), iPixelY2);
							g.drawLine(x + (4 * iWidthSUBCHAR), iPixelY2, x + (5* iWidthSUBCHAR), iPixelY2);
							g.drawLine(x + (6 * iWidthSUBCHAR), iPixelY2, x + (7* iWidthSUBCHAR), iPixelY2);
							// Black is restored for the label and for the records that follow.
							g.setColor(Color.black);
							g.drawString(stStrat.stItem[iIndex].sName, iLabelStart, iPixelY2 + (10));
						}
					}
				}
			}  // end of well numbers loop
		}
	}

	/**
	 * Draw the rotated labels of one stratigraphic rank column
	 */
	public void drawData(Graphics g, int iRank, int x, int w) {
		// Groups consecutive records sharing a non-empty name at iRank into one unit, spanning
		// from the first record's start to the largest start or end seen, and draws each unit
		// once, when the name changes or the list ends. For example A 100-150, A 150-200, B
		// 200-260 (B last) draws A over 100-200 and then B over 200-260.
		int iIndex;

		int iWidthSUBCHAR = w / _TOTAL;
		int iLabelStart   = x;
		boolean bStarted  = false;
		// sPrev names the unit being gathered; sName is the name at this rank of the latest record
		// that had one, and it keeps that value across records whose field is empty.
		String sPrev   = "";
		String sName = "";

		// Top and base of the current unit and of the following one
		double dStartDepth = 0., dEndDepth = 0.;
		double dNextStart  = 0., dNextEnd  = 0.;

		Font	strikeFont = new Font("Serif", Font.BOLD, 12);

		// Setup the font
		g.getFontMetrics(strikeFont);
		g.setFont(strikeFont);
		g.setColor(Color.black);


		if ((stStrat != null)) {
			for (iIndex = 0; iIndex < stStrat.iCount; iIndex++) {
				boolean bDraw       = false;
				boolean bTrackGroup = false;
				// The last record forces a final draw even when its own field is empty.
				boolean bLast       = (iIndex == stStrat.iCount - 1);

				// Decide on what type of data to draw and where
				switch (iRank) {
				case stratStruct._ERA:
					iLabelStart = x + _ERA * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].sEra.length() > 0) {
						bTrackGroup = true;
						// sPrev is seeded with the first non-empty name, so the first unit
						// compares equal to itself.
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].sEra);
						}
						sName = new String(stStrat.stItem[iIndex].sEra);
					}
					break;

				case stratStruct._SYSTEM:
					iLabelStart = x + _SYSTEM * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].system.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].system);
						}
						sName = new String(stStrat.stItem[iIndex].system);
					}
					break;

				case stratStruct._SERIES:
					iLabelStart = x + _SERIES * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].series.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].series);
						}
						sName = new String(stStrat.stItem[iIndex].series);
					}
					break;

				case stratStruct._SUBSYSTEM:
					iLabelStart = x + _SUBSYSTEM * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].subSystem.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].subSystem);
						}
						sName = new String(stStrat.stItem[iIndex].subSystem);
					}
					break;

				case stratStruct._SUBSERIES:
					iLabelStart = x + _SERIES * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].subSeries.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].subSeries);
						}
						sName = new String(stStrat.stItem[iIndex].subSeries);
					}
					break;

				case stratStruct._STAGE:
					iLabelStart = x + _STAGE * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].stage.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].stage);
						}
						sName = new String(stStrat.stItem[iIndex].stage);
					}
					break;

				case stratStruct._GROUP:
					iLabelStart = x + _GROUP * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].sGroup.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].sGroup);
						}
						sName = new String(stStrat.stItem[iIndex].sGroup);
					}
					break;

				case stratStruct._SUBGROUP:
					iLabelStart = x + _SUBGROUP * iWidthSUBCHAR;
					if (stStrat.stItem[iIndex].subGroup.length() > 0) {
						bTrackGroup = true;
						if (sPrev.length() == 0) {
							sPrev = new String(stStrat.stItem[iIndex].subGroup);
						}
						sName = new String(stStrat.stItem[iIndex].subGroup);
					}
					break;

				default:
					break;
				}

				double dstart = 0., dend = 0.;
				if (bSonic) {
					dstart = stStrat.stItem[iIndex].dTimeStart;
					dend   = stStrat.stItem[iIndex].dTimeEnd;
				} else {
					dstart = stStrat.stItem[iIndex].depthStart;
					dend   = stStrat.stItem[iIndex].depthEnd;
				}

				// Nothing happens until a non-empty name has been seen; records without a name at
				// this rank matter only when they are last.
				if ((bTrackGroup || bLast) && (sPrev.length() > 0)) {
					// Extend the current unit while the name stays the same
					if (sPrev.equals(sName) && bTrackGroup) {
						if (!bStarted) {
							bStarted    = true;
							dStartDepth = dstart;
							dEndDepth   = dstart;
						}
						if (dstart > dEndDepth) {
							dEndDepth = dstart;
						}
						if ((dend > dstart) && (dend > dEndDepth)) {
							dEndDepth = dend;
						}
					}

					// The name changed or the list ended, so the current unit is complete
					if (!sPrev.equals(sName) || bLast) {
						bDraw = true;
						if (!bStarted) {
							bStarted    = true;
							dStartDepth = dstart;
							dEndDepth   = dstart;
							if (dend > dstart) {
								dEndDepth = dend;
							}
						}
						dNextStart = dstart;
						dNextEnd   = dstart;
						if (dend > dstart) {
							dNextEnd = dend;
						}
					}
				}

				if (bDraw) {
					double dTop  = dStartDepth;
					double dBase = dEndDepth;

					// A unit lying wholly above or wholly below the range is skipped; one that
					// overlaps is clamped to the range before mapping.
					if ((dTop <= depthStart) && (dBase < depthStart) || (dTop > depthEnd) && (dBase >= depthEnd)) {
						bDraw = false;
					}

					if (bDraw) {
						if (dTop < depthStart) {
							dTop = depthStart;
						}
						if (dBase > depthEnd) {
							dBase = depthEnd;
						}

						double fdepth = iLogHeight * (depthStart - dTop) / (depthStart - depthEnd);
						int iTop = PLOT_TITLES + (int) fdepth;
						if (iDataType == 1) {
							iTop = iHeight - (int) fdepth;
						}

						double fdepth2 = iLogHeight * (depthStart - dBase) / (depthStart - depthEnd);
						int iBase = PLOT_TITLES + (int) fdepth2;
						if (iDataType == 1) {
							iBase = iHeight - (int) fdepth2;
						}

						int iMid = (iTop + iBase) / 2;

						// Ranks below subseries also get a boundary line at the unit top, across to the
						// right edge of their column.
						if (iRank > stratStruct._SUBSERIES) {
							g.drawLine(x, iTop, iLabelStart + iWidthSUBCHAR, iTop);
						}

						// Center the rotated label on the unit
						Graphics2D g2 = (Graphics2D) g;
						g2.rotate(Math.PI / 2);
						// Assumes about 7 px per character, e.g. mid 400 and a 7-letter name gives
						// 400 - 24 = 376. The label is then held at or below the unit's upper edge,
						// which is its base with data type 1.
						int iLabelY = iMid - 7 * sPrev.length() / 2;
						if (iLabelY < Math.min(iTop, iBase)) {
							iLabelY = Math.min(iTop, iBase);
						}
						// A label whose start would fall in the header is dropped rather than
						// drawn there.
						if (iLabelY >= PLOT_TITLES) {
							g.drawString(sPrev, iLabelY, -1 * iLabelStart);
						}
						// Rotating back leaves the transform unchanged for the next record and for
						// the caller.
						g2.rotate(-Math.PI / 2);
					}

					// The last record starts a new unit that must be drawn as well
					if (bLast && !sPrev.equals(sName)) {
						String sLast = new String(sName);
						double dTop2  = dNextStart;
						double dBase2 = dNextEnd;

						// The flag may still be false from the unit just skipped, so it is taken anew.
						bDraw = true;
						// The same range test and clamping as above, applied to the unit seeded by
						// the last record.
						if ((dTop2 <= depthStart) && (dBase2 < depthStart) || (dTop2 > depthEnd) && (dBase2 >= depthEnd)) {
							bDraw = false;
						}

						if (bDraw) {
							if (dTop2 < depthStart) {
								dTop2 = depthStart;
							}
							if (dBase2 > depthEnd) {
								dBase2 = depthEnd;
							}

							double fdepth = iLogHeight * (depthStart - dTop2) / (depthStart - depthEnd);
							int iTop = PLOT_TITLES + (int) fdepth;
							if (iDataType == 1) {
								iTop = iHeight - (int) fdepth;
							}

							double fdepth2 = iLogHeight * (depthStart - dBase2) / (depthStart - depthEnd);
							int iBase = PLOT_TITLES + (int) fdepth2;
							if (iDataType == 1) {
								iBase = iHeight - (int) fdepth2;
							}

							int iMid = (iTop + iBase) / 2;

							if (iRank > stratStruct._SUBSERIES) {
								g.drawLine(x, iTop, iLabelStart + iWidthSUBCHAR, iTop);
							}

							Graphics2D g2 = (Graphics2D) g;
							g2.rotate(Math.PI / 2);
							int iLabelY = iMid - 7 * sLast.length() / 2;
							if (iLabelY < Math.min(iTop, iBase)) {
								iLabelY = Math.min(iTop, iBase);
							}
							if (iLabelY >= PLOT_TITLES) {
								g.drawString(sLast, iLabelY, -1 * iLabelStart);
							}
							g2.rotate(-Math.PI / 2);
						}
					}

					// The new unit begins at the record that ended the previous one; bStarted
					// stays true, so the extend branch only moves its end.
					sPrev       = new String(sName);
					dStartDepth = dNextStart;
					dEndDepth   = dNextEnd;
				}
			}    // end of well numbers loop
		}
	}

	/**
	 * Fills each era, system, series, subsystem or subseries unit with its chart color; other
	 * ranks count no units and draw nothing. Three passes: count the runs of names, record each
	 * run's name and span, then map and fill.
	 */
	public void drawBackground(Graphics g, int iRank, int x, int w) {
		int iIndex;

		int iWidthSUBCHAR = w / _TOTAL;
		int iCount = 0;
		// Right edge of the rank's column measured from x, set in the counting loop; the fill
		// width iXpos + one column reaches that column's right edge.
		int iXpos  = x;

		String	   sPrev  = "";
		String	   sICSName = "";

		// Fill color, kept from the last matching ICS entry
		int iRed   = 255;
		int iGreen = 255;
		int iBlue  = 255;

		if ((stStrat != null)) {

			// Count the units of this rank
			for (iIndex = 0; iIndex < stStrat.iCount; iIndex++) {
				switch (iRank) {
				case stratStruct._ERA:
					iXpos = _ERA * iWidthSUBCHAR;
					if (!sPrev.equals(stStrat.stItem[iIndex].sEra) && (stStrat.stItem[iIndex].sEra.length() > 0)) {
						iCount++;
					}
					sPrev = new String(stStrat.stItem[iIndex].sEra);
					break;

				case stratStruct._SYSTEM:
					iXpos = _SYSTEM * iWidthSUBCHAR;
					if (!sPrev.equals(stStrat.stItem[iIndex].system) && (stStrat.stItem[iIndex].system.length() > 0)) {
						iCount++;
					}
					sPrev = new String(stStrat.stItem[iIndex].system);
					break;

				case stratStruct._SERIES:
					iXpos = _SERIES * iWidthSUBCHAR;
					// Series are keyed by system plus series, so one series name under two systems
					// counts as two units; subseries pair with the subsystem the same way.
					if (!sPrev.equals(new String(stStrat.stItem[iIndex].system + " " + stStrat.stItem[iIndex].series)) && (stStrat.stItem[iIndex].series.length() > 0)) {
						iCount++;
					}
					sPrev = new String(stStrat.stItem[iIndex].system + " " + stStrat.stItem[iIndex].series);
					break;

				case stratStruct._SUBSYSTEM:
					iXpos = _SUBSYSTEM * iWidthSUBCHAR;
					if (!sPrev.equals(stStrat.stItem[iIndex].subSystem) && (stStrat.stItem[iIndex].subSystem.length() > 0)) {
						iCount++;
					}
					sPrev = new String(stStrat.stItem[iIndex].subSystem);
					break;

				case stratStruct._SUBSERIES:
					iXpos = _SERIES * iWidthSUBCHAR;
					if (!sPrev.equals(new String(stStrat.stItem[iIndex].subSystem + " " + stStrat.stItem[iIndex].subSeries)) && (stStrat.stItem[iIndex].subSeries.length() > 0)) {
						iCount++;
					}
					sPrev = new String(stStrat.stItem[iIndex].subSystem + " " + stStrat.stItem[iIndex].subSeries);
					break;

				default:
					break;
				}
			}
			String sNamePrev = new String("");

			if (iCount > 0) {
				String sUnitNames[] = new String[iCount];

				double dUnitDepths[][] = new double[iCount][2];

				for (int i2 = 0; i2 < iCount; i2++){
					sUnitNames[i2]  = new String("");
					dUnitDepths[i2][0] = 0.;
					dUnitDepths[i2][1] = 0.;
				}

				// Index of the unit being recorded; it starts at -1 so the first new name moves it
				// to 0.
				int iCount2 = -1;

				// Get the start and end values for each of the units
				for (iIndex = 0; iIndex < stStrat.iCount; iIndex++) {
					boolean bName = false;
					double dstart = 0., dend = 0.;

					if (bSonic){
						dstart = stStrat.stItem[iIndex].dTimeStart;
						dend = stStrat.stItem[iIndex].dTimeEnd;
					} else {
						dstart = stStrat.stItem[iIndex].depthStart;
						dend = stStrat.stItem[iIndex].depthEnd;
					}

					switch (iRank) {
					case stratStruct._ERA:
						if (!sNamePrev.equals(stStrat.stItem[iIndex].sEra) && (stStrat.stItem[iIndex].sEra.length() > 0)) {
							iCount2++;
							sNamePrev  = new String(stStrat.stItem[iIndex].sEra);
							// The bound checks keep writes inside the arrays sized by the counting
							// pass.
							if (iCount2 < iCount){
								dUnitDepths[iCount2][0] = dstart;
							}
						}
						if (stStrat.stItem[iIndex].sEra.length() > 0){
							bName = true;
						}
						break;

					case stratStruct._SYSTEM:
						if (!sNamePrev.equals(stStrat.stItem[iIndex].system) && (stStrat.stItem[iIndex].system.length() > 0)) {
							iCount2++;
							sNamePrev  = new String(stStrat.stItem[iIndex].system);
							if (iCount2 < iCount){
								dUnitDepths[iCount2][0] = dstart;
							}
						}
						if (stStrat.stItem[iIndex].system.length() > 0){
							bName = true;
						}
						break;

					case stratStruct._SERIES:
						{
							String sName = new String(stStrat.stItem[iIndex].system + " " + stStrat.stItem[iIndex].series);
							if (!sNamePrev.equals(sName) && (stStrat.stItem[iIndex].series.length() > 0)) {
								iCount2++;
								sNamePrev  = new String(stStrat.stItem[iIndex].system + " " + stStrat.stItem[iIndex].series);
								if (iCount2 < iCount){
									dUnitDepths[iCount2][0] = dstart;
								}
							}
							// sName always holds at least the separating space, so the series
							// field decides whether the record belongs to a unit.
							if ((sName.length() > 1) && (stStrat.stItem[iIndex].series.length() > 0)){
								bName = true;
							}
							break;
						}

					case stratStruct._SUBSYSTEM:
						if (!sNamePrev.equals(stStrat.stItem[iIndex].subSystem) && (stStrat.stItem[iIndex].subSystem.length() > 0)) {
							iCount2++;
							sNamePrev  = new String(stStrat.stItem[iIndex].subSystem);
							if (iCount2 < iCount){
								dUnitDepths[iCount2][0] = dstart;
							}
						}
						if (stStrat.stItem[iIndex].subSystem.length() > 0){
							bName = true;
						}
						break;

					case stratStruct._SUBSERIES:
						{
							String sName = new String(stStrat.stItem[iIndex].subSystem + " " + stStrat.stItem[iIndex].subSeries);
							if (!sNamePrev.equals(sName) && (stStrat.stItem[iIndex].subSeries.length() > 0)) {
								iCount2++;
								sNamePrev  = new String(stStrat.stItem[iIndex].subSystem + " " + stStrat.stItem[iIndex].subSeries);
								if (iCount2 < iCount){
									dUnitDepths[iCount2][0] = dstart;
								}
							}
							if ((sName.length() > 1) && (stStrat.stItem[iIndex].subSeries.length() > 0)){
								bName = true;
							}
							break;
						}

					default:
						break;
					}	// end of switch

					// Each named record of the current unit overwrites its base, so the base ends
					// at the last such record's end, or its start when that end is zero or less
					// than the start; e.g. ends 150 then 200 give 200.
					if (bName && (iCount2 < iCount) && (iCount2 > -1)) {
						sUnitNames[iCount2] = new String(sNamePrev);
						if ((dend != 0.) && !(dend < dstart)){
							dUnitDepths[iCount2][1] = dend;
						} else {
							dUnitDepths[iCount2][1] = dstart;
						}
					}
				}


				for (int i3 = 0; i3 < iCount; i3++) {
					double dTop = dUnitDepths[i3][0], dBase = dUnitDepths[i3][1];
					boolean bFound = true;

					// Skip units outside the plotted range
					if ((dTop <= depthStart) && (dBase < depthStart) || (dTop > depthEnd) && (dBase >= depthEnd)) {
						bFound = false;
					}

					if (bFound){
						if (dTop < depthStart){
							dTop = depthStart;
						}
						if (dBase > depthEnd){
							dBase = depthEnd;
						}

						double fdepth = iLogHeight * (depthStart - dTop) / (depthStart - depthEnd);
						int currentY = PLOT_TITLES + (int) fdepth;
						if (iDataType == 1) {
							currentY = iHeight - (int) fdepth;
						}

						double fdepth2 = iLogHeight * (depthStart - dBase) / (depthStart - depthEnd);
						int currentY2 = PLOT_TITLES + (int) fdepth2;
						if (iDataType == 1) {
							currentY2 = iHeight - (int) fdepth2;
						}

						// The height is an absolute value because with data type 1 the base pixel
						// lies above the top pixel.
						int iFillH = Math.abs(currentY2 - currentY);
						// With data type 1 the base is the upper pixel, so the fill starts there.
						if (iDataType == 1) currentY = currentY2;

						// Fill the unit with its ICS chart color
						if (stICS != null) {
							// Every entry is scanned and names compare in lower case, so the last
							// matching entry sets the color.
							for (int i4 = 0; i4 < stICS.iCount; i4++) {
								// Series and subseries entries are keyed like the unit names,
								// prefixed by their system or subsystem and a space.
								if ((iRank != stratStruct._SERIES) && (iRank != stratStruct._SUBSERIES)) {
									sICSName = new String(stICS.stItem[i4].sName.toLowerCase());
								} else if (iRank == stratStruct._SERIES) {
									sICSName = new String(stICS.stItem[i4].system.toLowerCase() + " "
											+ stICS.stItem[i4].sName.toLowerCase());
								} else if (iRank == stratStruct._SUBSERIES) {
									sICSName = new String(stICS.stItem[i4].subSystem.toLowerCase() + " "
											+ stICS.stItem[i4].sName.toLowerCase());
								}

								if (sICSName.equals(sUnitNames[i3].toLowerCase())) {
									iRed   = stICS.stItem[i4].iRed;
									iGreen = stICS.stItem[i4].iGreen;
									iBlue  = stICS.stItem[i4].iBlue;
								}
							}

							g.setColor(new Color(iRed, iGreen, iBlue));
							// The fill spans from x to the right edge of this rank's column, so
							// fills drawn later paint over the left part of earlier, wider ones;
							// with draw's order the era fill (25 columns) goes first.
							g.fillRect(x, currentY, iXpos + iWidthSUBCHAR, iFillH);
						}
					}
				}
			}
		} // end of if strats not null
	}

	public void draw(Graphics g, int iType, int x, int w){
		// Row index into iqstratTracksStruct.COLORS for the title band color.
		int iDraw = 2;

		// Only iType 53 draws; any other value leaves g untouched.
		if (iType == 53){
			g.setColor(new Color(iqstratTracksStruct.COLORS[iDraw][0], iqstratTracksStruct.COLORS[iDraw][1], iqstratTracksStruct.COLORS[iDraw][2]));
			// Title band from y 25 to 45, under the header lines drawGrid adds.
			g.fillRect(x, PLOT_TITLES-75, w, 20);

			// Backgrounds go first so the grid lines and labels drawn afterwards stay visible on
			// top of the fills.
			drawBackground(g, stratStruct._ERA, x, w);
			drawBackground(g, stratStruct._SYSTEM, x, w);
			drawBackground(g, stratStruct._SERIES, x, w);
			drawBackground(g, stratStruct._SUBSYSTEM, x, w);
			drawBackground(g, stratStruct._SUBSERIES, x, w);
			drawGrid(g, x, w);
			// Member and formation tops come first, then the rotated rank labels column by column.
			drawData(g, x, w);
			drawData(g, stratStruct._ERA, x, w);
			drawData(g, stratStruct._SYSTEM, x, w);
			drawData(g, stratStruct._SERIES, x, w);
			drawData(g, stratStruct._SUBSYSTEM, x, w);
			drawData(g, stratStruct._SUBSERIES, x, w);
			drawData(g, stratStruct._STAGE, x, w);
			drawData(g, stratStruct._GROUP, x, w);
			drawData(g, stratStruct._SUBGROUP, x, w);
		}
	}

	// ---------------------------------------------------- event handlers

	@Override
	public void paint(Graphics g) {
		// Only clears the iWidth by iHeight area to white; the track itself appears when draw is
		// called with a caller's Graphics.
		g.setColor(Color.white);
		g.fillRect(0, 0, iWidth, iHeight);
	}
}  // end of class
