/*
 * Renders one vertical track of a depth plot from rock-column intervals, in one of three styles
 * chosen by draw(): a lithology column (76), a texture column (77) or grainsize bars (78).
 * setPlotHeight turns the depth range and scale into a pixel height below a fixed 100-pixel
 * header. Together with setRockColumn it rebuilds stColumn, the scale-specific interval list that
 * every drawing method reads. Each style fills the header band, then draws a grid and the interval
 * fills, mapping interval depths linearly onto y between PLOT_TITLES and iHeight, flipped when
 * iDataType is 1. Colours, tile sizes and masks come from the stSymbols table, looked up by each
 * interval's primary and secondary names, and tiles are painted through rockColumnPlotSymbol.
 */
package lith.rock.plot;

import iqstrat.iqstratTracksStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnUtility;

import parse.parseRockColumnSymbolsListStruct;
import parse.parseRockColumnSymbolsUtility;

/**
 * Extends Canvas, but its own paint only clears the background; the track graphics appear only
 * when a caller passes a Graphics to draw().
 */
public class rockColumnPlotTrack extends Canvas {
	private int iUnits = 0;
	/**
	 * Any value other than 1 draws top to bottom, with depthStart at the header edge of the data
	 * area.
	 */
	private int iDataType = -1; // 1=bottom to top
	/**
	 * depthStart maps to the edge next to the header (or to iHeight when flipped), and depthEnd
	 * maps to the opposite edge of the data area.
	 */
	private double depthStart = 0.0;
	private double depthEnd = 0.0;
	/**
	 * Index into iqstratTracksStruct.SCALE; it is also passed to rockColumnUtility.getData, so
	 * stColumn depends on it.
	 */
	private int iScale = -1;
	
	/**
	 * stList is the interval list as given by the caller; stColumn is what getData derives from it
	 * for iScale, and it is the only list the draw methods read.
	 */
	private rockColumnListStruct stList = null;
	private rockColumnListStruct stColumn = null;
	private parseRockColumnSymbolsListStruct stSymbols = null;
	/**
	 * Paints the individual blocks and symbol masks; it is built from stSymbols in the
	 * constructor.
	 */
	private rockColumnPlotSymbol plotLith = null;

	/**
	 * iWidth and iHeight are used together only by paint(); iHeight is the header plus iLogHeight
	 * and also serves as the lower limit of the data area.
	 */
	private int iWidth = 100;
	private int iHeight = 100;
	private int iLogHeight = 100;
	/**
	 * Major grid spacing in pixels; the grid methods split it into five minor steps of 20 pixels.
	 */
	private int iIncrementY = 100;

	/**
	 * Height in pixels of the header; the data area starts at this y.
	 */
	public static final int PLOT_TITLES = 100;
	/**
	 * The y at which the header box and the coloured title band begin.
	 */
	public static final int LABELSTART = 25;
        
	public rockColumnPlotTrack(int iDataType, double depthStart,
			double depthEnd, int iScale, 
			parseRockColumnSymbolsListStruct stSymbols) {

		this.iDataType = iDataType;
		this.stSymbols = stSymbols;
		plotLith = new rockColumnPlotSymbol(this.stSymbols);
		// Computes iLogHeight and iHeight and calls getData with stList, which is still null here;
		// real intervals arrive later through setRockColumn.
		setPlotHeight(iScale, depthEnd, depthStart);
		setBackground(Color.white);
	}

	/**
	 * close - free up memory
	 */
	public void close() {
		// Once stColumn is null, both drawColumn overloads and drawGrainsize return before
		// touching plotLith.
		stList = null;
		stSymbols = null;
		if (stColumn != null) stColumn.delete();
		stColumn = null;
		if (plotLith != null) plotLith.close();
		plotLith = null;
	}
        
	/**
	 * setPlotHeight - set depth information and ajust plot window
	 * 
	 * @param iScale
	 * @param depthEnd
	 * @param depthStart
	 */
	public void setPlotHeight(int iScale, double depthEnd, double depthStart) {
		this.depthStart = depthStart;
		this.depthEnd = depthEnd;
		this.iScale = iScale;
		// The pixel height is 100 pixels per SCALE[iScale] depth units, truncated to int. For
		// example, a 1000 to 1100 range with a SCALE entry of 50 gives 200 pixels, so iHeight
		// becomes 300. Because of the absolute value, depthEnd may lie above depthStart.
		iLogHeight = (int) (100.0 * Math.abs(depthEnd - depthStart) / 
			iqstratTracksStruct.SCALE[iScale]);
		iHeight = PLOT_TITLES + iLogHeight;

		// rebuild the column data for this scale
		if (stColumn != null) stColumn.delete();
		stColumn = null;
		// stColumn is rebuilt here because the derived interval list depends on the scale.
		stColumn = rockColumnUtility.getData(stList, iScale);
	}

	/**
	 * setRockColumn - set rock column information
	 * 
	 * @param stList
	 */
	public void setRockColumn(rockColumnListStruct stList) {
		this.stList = stList;
		// Uses the iScale stored by the constructor or by the last setPlotHeight call; a later
		// scale change rebuilds this list again.
		stColumn = rockColumnUtility.getData(this.stList, iScale);
	}

	/**
	 * drawGrid - draw logging grid
	 * 
	 * @param g2
	 * @param iX
	 * @param iWidth
	 */
	public void drawGrid(Graphics g2, int iX, int iWidth) {
		int iYStart = 0;
		// iXIncr, a tenth of the width, only positions the title text.
		int iXIncr = iWidth / 10;
		int iXEnd = iX + iWidth;
		int i = 0, iY = 0;
		int iGridLine = 0;

		g2.setColor(Color.black);
		Font f1 = new Font("Serif", Font.BOLD, 10);
		g2.getFontMetrics(f1);
		g2.setFont(f1);

		// One pass per major line, at 0, 100, 200 ... pixels into the data area while within
		// iLogHeight. For example, iLogHeight 250 gives majors at y 100, 200 and 300 when drawn
		// top to bottom.
		for (i = 0; i <= iLogHeight; i += iIncrementY) {

			if (iDataType == 1) { // reverse grid labeling
				iGridLine = iHeight - i;
			} else {
				iGridLine = i + PLOT_TITLES;
			}

			// draw minor grid lines
			int iMinorIncr = iIncrementY / 5;
			// The j = 0 minor lies on the major line and is overdrawn in gray afterwards. Minors
			// falling outside the data area are dropped by the test below, so the last, shorter
			// step keeps only those that fit.
			for (int j = 0; j < 5; j++) { // draw minor grid lines
				if (iDataType == 1) {
					iY = iHeight - (i + j * iMinorIncr);
				} else {
					iY = i + j * iMinorIncr + PLOT_TITLES;
				}
				if (iY >= PLOT_TITLES && iY < iHeight) {
					g2.setColor(Color.lightGray);
					g2.drawLine(iX, iY, iXEnd, iY);
				}
			}

			// draw major grid lines
			g2.setColor(Color.gray);
			g2.drawLine(iX, iGridLine, iXEnd, iGridLine);

		}

		// left border
		g2.setColor(Color.lightGray);
		// Only the left edge is drawn, running from the top of the header to the bottom of the
		// data area.
		g2.drawLine(iX, iYStart + LABELSTART, iX, PLOT_TITLES
				+ iLogHeight);

		g2.setColor(Color.black);
		// Baselines 39 and 53 place both title lines inside the header box between y 25 and 100.
		g2.drawString("Lithology", iX + iXIncr * 3, 39);
		g2.drawString("Rock Column", iX + iXIncr * 2, 53);

		// draw box around header
		g2.drawLine(iX, iYStart + LABELSTART, iXEnd, iYStart + LABELSTART);
		g2.drawLine(iX, iYStart + PLOT_TITLES, iXEnd, iYStart + PLOT_TITLES);

	}

	/**
	 * drawColumn - draw rock column along track
	 * 
	 * @param g2
	 * @param iX
	 * @param iWidth
	 */
	public void drawColumn(Graphics g2, int iX, int iWidth) {
		String sPrimary = null;
		String sSecondary = null;
		double dTop = 0.0;
		double dBot = 0.0;
		int iTop = 0;
		int iBot = 0;
		int iBlockHeight = 0;
		int iWeather = 0;
		int iRows = 0;
		int iColumns = 0;
		int[] iRGB = { 255, 255, 255 }; // default
		int iDrawSecondary = 1;
		int iOrder = 0;
		// Reads the scale-specific list built by setPlotHeight or setRockColumn.
		rockColumnListStruct stSub = stColumn;

		int id = 0;
		// Counts drawn symbol rows across all intervals, not per interval, and is passed to
		// plotLith.getOrder. Rows skipped by the window test do not advance it.
		int iSymCount = 0;

		if (stSub == null || stSub.iCount <= 0)
			return;// no data
		for (int i = 0; i < stSub.iCount; i++) {
			dTop = stSub.stItem[i].depthStart;
			dBot = stSub.stItem[i].depthEnd;

			// Linear depth-to-pixel map. With depthStart 1000, depthEnd 1100 and iLogHeight 200,
			// an interval from 1025 to 1050 gives fractions 0.25 and 0.5, so iTop is 150 and iBot
			// is 200.
			iTop = PLOT_TITLES
					+ (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
			// When flipped, the same fractions are measured up from iHeight; with iHeight 300,
			// that interval gives iTop 250 and iBot 200.
			if (iDataType == 1)
				iTop = iHeight
						- (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd)); // bottom
																						// to
																						// top
			iBot = PLOT_TITLES
					+ (int) (iLogHeight * (depthStart - dBot) / (depthStart - depthEnd));
			if (iDataType == 1)
				iBot = iHeight
						- (int) (iLogHeight * (depthStart - dBot) / (depthStart - depthEnd));
			iBlockHeight = Math.abs(iBot - iTop);
			// In the flipped example, starting from iBot makes rows run downward from 200 to 250,
			// the same drawing direction as the unflipped case.
			if (iDataType == 1) iTop = iBot; // bottom to top: draw down from the upper edge

			sPrimary = stSub.stItem[i].sPrimary;

			// Intervals whose primary name is not in stSymbols, where getID returns -1, are
			// skipped entirely.
			id = parseRockColumnSymbolsUtility.getID(sPrimary, stSymbols);
			if (id > -1) {
				// The primary's attributes are copied into locals because id is reused below for
				// the secondary lookups.
				iWeather = stSymbols.stItem[id].iWeather;
				iRows = stSymbols.stItem[id].iRows;
				iColumns = stSymbols.stItem[id].iColumns;
				iRGB = stSymbols.stItem[id].iRGB;
				iOrder = stSymbols.stItem[id].iOrder;

				// draw texture
				int iyCount = iBlockHeight / iRows;
				// The block is cut into full rows of iRows pixels plus a remainder; a 47-pixel
				// block with iRows 10 gives four full rows and a 7-pixel partial row. iRows must
				// be nonzero, or the division above throws ArithmeticException.
				int iPartial = iBlockHeight - iyCount * iRows;
				for (int k = 0; k < iyCount; k++) {
					// Rows whose top lies in the header, or at or below iHeight, are not drawn;
					// this clips intervals that reach past the depth range.
					if (iTop + k * iRows < PLOT_TITLES || iTop + k * iRows >= iHeight) continue;
					
					// draw primary symbol
					for (int w = 0; w < iWeather; w++) {
						// draw texture
						plotLith.drawBlock(g2, iRGB[0], iRGB[1], iRGB[2], iX
								+ w * iColumns, iTop + k * iRows, iColumns, iRows);
						// draw symbol
						plotLith.drawSymbolMask(g2, iRows,
								plotLith.getOrder(iSymCount),
								parseRockColumnSymbolsUtility.getSymbol(sPrimary,
										stSymbols), iX + w * iColumns, iTop + k
										* iRows);

					}
					// draw secondary symbol
					if (stSub.stItem[i].iSecondary > 0) {
						// check for secondary textures
						for (int js = 0; js < stSub.stItem[i].iSecondary; js++) {
							// Each secondary name is looked up separately, and names not found are
							// skipped.
							sSecondary = stSub.stItem[i].secondary[js];
							id = parseRockColumnSymbolsUtility.getID(sSecondary,
									stSymbols);
							if (id > -1) {
								int iRowsS = stSymbols.stItem[id].iRows;
								int iColumnsS = stSymbols.stItem[id].iColumns;
								int iOrderS = stSymbols.stItem[id].iOrder;
								// Secondary masks use the primary colour, except when the primary
								// has order 0 and the secondary has order 1 or 2; then the
								// secondary's own colour is used.
								int[] iRGBSec = iRGB; // default same as primary
														// texture
								if (iOrder == 0 
										&& (iOrderS == 1 || iOrderS == 2)) // if primary is "background"
											iRGBSec = stSymbols.stItem[id].iRGB;
								// Secondary tiles are placed using the secondary's own iColumnsS
								// and iRowsS, so they line up with the primary tiles only when
								// both symbols share the same sizes.
								for (int w = 0; w < iWeather; w++) {
									iDrawSecondary = 1;
									if (iDrawSecondary == 1)
										plotLith.drawSymbolMask(g2, iRowsS,
												plotLith.getOrder(iSymCount),
												iRGBSec,
												parseRockColumnSymbolsUtility
														.getSymbol(sSecondary,
																stSymbols), iX
														+ w * iColumnsS, iTop + k
														* iRowsS);
								}
							} // secondary texture defined
						} // secondary texture defined
					}
					// For primaries with order above 3, the mask is drawn a second time after the
					// secondaries, so it ends up on top of them.
					if (iOrder > 3) {
						for (int w = 0; w < iWeather; w++) {
							plotLith.drawSymbolMask(
									g2,
									iRows,
									plotLith.getOrder(iSymCount),
									parseRockColumnSymbolsUtility.getSymbol(
											sPrimary, stSymbols), iX + w
											* iColumns, iTop + k * iRows);
						}
					}
					iSymCount++;
				} // increment symbols

				// The partial row is drawn only when it starts inside the data area and the
				// remainder is nonzero; iPartial then serves as the block and mask height.
				if (iTop + iyCount * iRows >= PLOT_TITLES 
						&& iTop + iyCount * iRows < iHeight
						&& iPartial > 0) { // draw partial symbol
					// ** draw partial symbol
					for (int w = 0; w < iWeather; w++) {
						// draw texture
						plotLith.drawBlock(g2, iRGB[0], iRGB[1], iRGB[2], iX
								+ w * iColumns, iTop + iyCount * iRows,
								iColumns, iPartial);
						// draw symbol
						plotLith.drawSymbolMask(g2, iPartial, plotLith
								.getOrder(iSymCount),
								parseRockColumnSymbolsUtility.getSymbol(
										sPrimary, stSymbols), iX + w * iColumns,
								iTop + iyCount * iRows);
					}
					// draw secondary symbol
					if (stSub.stItem[i].iSecondary > 0) {
						// check for secondary textures
						for (int js = 0; js < stSub.stItem[i].iSecondary; js++) {
							sSecondary = stSub.stItem[i].secondary[js];
							id = parseRockColumnSymbolsUtility.getID(sSecondary,
									stSymbols);
							if (id > -1) {
								int iRowsS = stSymbols.stItem[id].iRows;
								int iColumnsS = stSymbols.stItem[id].iColumns;
								int iOrderS = stSymbols.stItem[id].iOrder;
								int[] iRGBSec = iRGB; // default same as primary
														// texture
								if (iOrder == 0 
										&& (iOrderS == 1 || iOrderS == 2)) // if primary is "background"
											iRGBSec = stSymbols.stItem[id].iRGB;
								for (int w = 0; w < iWeather; w++) {
									iDrawSecondary = 1;
									// This clamp changes iPartial itself, so later secondaries and
									// the order-above-3 overlay below also use the clamped height.
									if (iPartial > iRowsS) iPartial = iRowsS;
									if (iDrawSecondary == 1)
										plotLith.drawSymbolMask(g2, iPartial,
												plotLith.getOrder(iSymCount),
												iRGBSec,
												parseRockColumnSymbolsUtility
														.getSymbol(sSecondary,
																stSymbols), iX
														+ w * iColumnsS, iTop
														+ iyCount * iRowsS);
								}
							} // secondary texture defined
						} // secondary texture defined
					}
					if (iOrder > 3) {
						for (int w = 0; w < iWeather; w++) {
							plotLith.drawSymbolMask(
									g2,
									iPartial,
									plotLith.getOrder(iSymCount),
									parseRockColumnSymbolsUtility.getSymbol(
											sPrimary, stSymbols), iX + w
											* iColumns, iTop + iyCount * iRows);
						}
					}
				} // draw partial symbol
			} //valid primary symbol
		} // for i
	}

	/**
	 * drawTextureGrid - draw texture grid
	 * 
	 * @param g2
	 * @param iX
	 * @param iWidth
	 */
	public void drawTextureGrid(Graphics g2, int iX, int iWidth) {
		int iYStart = 0;
		// A fourteenth of the width; the dividers and legend swatches sit on even multiples of it.
		int iXIncr = iWidth / 14;
		int iXEnd = iX + iWidth;
		int i = 0, iY = 0;
		int iGridLine = 0;

		g2.setColor(Color.black);
		Font f1 = new Font("Serif", Font.BOLD, 10);
		g2.getFontMetrics(f1);
		g2.setFont(f1);

		for (i = 0; i <= iLogHeight; i += iIncrementY) {
			
			if (iDataType == 1) { // reverse grid labeling
				iGridLine = iHeight - i;
			} else {
				iGridLine = i + PLOT_TITLES;
			}

			// draw minor grid lines
			int iMinorIncr = iIncrementY / 5;
			for (int j = 0; j < 5; j++) { // draw minor grid lines
				if (iDataType == 1) {
					iY = iHeight - (i + j * iMinorIncr);
				} else {
					iY = i + j * iMinorIncr + PLOT_TITLES;
				}
				if (iY >= PLOT_TITLES && iY < iHeight) {
					g2.setColor(Color.lightGray);
					g2.drawLine(iX, iY, iXEnd, iY);
				}
			}

			// draw major grid lines
			g2.setColor(Color.gray);
			g2.drawLine(iX, iGridLine, iXEnd, iGridLine);

		}

		// borders and column dividers
		g2.setColor(Color.lightGray);
		g2.drawLine(iX, iYStart + LABELSTART, iX, PLOT_TITLES
				+ iLogHeight);
		g2.setColor(Color.lightGray);
		g2.drawLine(iX + iWidth, iYStart + LABELSTART, iX + iWidth,
				PLOT_TITLES + iLogHeight);
		// Dividers are spaced two iXIncr apart, and only the outer ones reach up into the header.
		// With iWidth 140, iXIncr is 10 and lines fall at 0, 20, ... 140, with only 0 and 140
		// starting at LABELSTART. If iWidth is not a multiple of 2*iXIncr, no divider lands on i
		// == iWidth, and the border drawn above forms the right edge.
		for (i = 0; i <= iWidth; i += 2 * iXIncr) {
			if (i == 0 || i == iWidth) {
				g2.drawLine(i + iX, iYStart + LABELSTART, i + iX, PLOT_TITLES
						+ iLogHeight);
			} else {
				g2.drawLine(i + iX, PLOT_TITLES, i + iX, PLOT_TITLES
						+ iLogHeight);
			}
		}

		Font f12 = new Font("Serif", Font.BOLD, 10);
		g2.getFontMetrics(f12);
		g2.setFont(f12);

		// First legend row: swatches 11 pixels tall starting at y 56; the first one is 60 pixels
		// wide and spans three divider steps when iXIncr is 10.
		g2.setColor(new Color(0, 157, 118)); // mudstone
		g2.fillRect(iX, 56, 60, 11);
		g2.setColor(new Color(105, 156, 160)); // wackstone
		g2.fillRect(iX + 6 * iXIncr, 56, 20, 11);
		g2.setColor(new Color(0, 180, 204)); // packstone
		g2.fillRect(iX + 8 * iXIncr, 56, 20, 11);
		g2.setColor(new Color(128, 255, 255)); // grainstone
		g2.fillRect(iX + 10 * iXIncr, 56, 20, 11);
		g2.setColor(new Color(186, 132, 195)); // boundstone
		g2.fillRect(iX + 12 * iXIncr, 56, 20, 11);

		g2.setColor(Color.black);
		// These tick offsets are fixed pixels; they coincide with 6, 8, 10 and 12 times iXIncr
		// only when iXIncr is 10, as with iWidth 140.
		g2.drawLine(iX + 60, 56, iX + 60, 67);
		g2.drawLine(iX + 80, 45, iX + 80, 67);
		g2.drawLine(iX + 100, 56, iX + 100, 67);
		g2.drawLine(iX + 120, 45, iX + 120, 67);
		// Group names sit on baseline 56, just above the swatches, and class names sit on baseline
		// 67, the lower edge of the swatches.
		g2.drawString("Mud", iX + 5 * iXIncr, 56);
		g2.drawString("Grain", iX + 9 * iXIncr, 56);
		g2.drawString("Mdst", iX + 2 * iXIncr, 67);
		g2.drawString("Wk", iX + 6 * iXIncr + 2, 67);
		g2.drawString("Pk", iX + 8 * iXIncr + 2, 67);
		g2.drawString("Gn", iX + 10 * iXIncr + 2, 67);
		g2.drawString("Bd", iX + 12 * iXIncr + 2, 67);

		Font f = new Font("Serif", Font.BOLD, 10);
		g2.getFontMetrics(f);
		g2.setFont(f);

		// The second legend row uses the same layout 33 pixels lower, from y 89 to 100, ending at
		// PLOT_TITLES.
		g2.setColor(new Color(127, 127, 127)); // clay
		g2.fillRect(iX, 89, 20, 11);
		g2.setColor(new Color(190, 190, 190)); // shale
		g2.fillRect(iX + 2 * iXIncr, 89, 20, 11);
		g2.setColor(new Color(229, 229, 229)); // silt
		g2.fillRect(iX + 4 * iXIncr, 89, 20, 11);
		g2.setColor(new Color(255, 204, 51)); // VF sand
		g2.fillRect(iX + 6 * iXIncr, 89, 20, 11);
		g2.setColor(new Color(255, 230, 0)); // FN sand
		g2.fillRect(iX + 8 * iXIncr, 89, 20, 11);
		g2.setColor(new Color(255, 255, 52)); // MD sand
		g2.fillRect(iX + 10 * iXIncr, 89, 20, 11);
		g2.setColor(new Color(204, 255, 0)); // CS sand
		g2.fillRect(iX + 12 * iXIncr, 89, 20, 11);

		// draw ticks on sand symbol field
		g2.setColor(Color.black);
		// The taller ticks at 60 and 120 rise to y 78 and split the row into the mud and sand
		// groups labelled below.
		g2.drawLine(iX + 20, 89, iX + 20, 100);
		g2.drawLine(iX + 40, 89, iX + 40, 100);
		g2.drawLine(iX + 60, 78, iX + 60, 100);
		g2.drawLine(iX + 80, 89, iX + 80, 100);
		g2.drawLine(iX + 100, 89, iX + 100, 100);
		g2.drawLine(iX + 120, 78, iX + 120, 100);

		// Labels
		g2.setColor(Color.black);
		g2.drawString("Mud", iX + 2 * iXIncr, 89);
		g2.drawString("Sand", iX + 8 * iXIncr, 89);
		g2.drawString("Clay", iX, 100);
		g2.drawString("Shle", iX + 2 * iXIncr, 100);
		g2.drawString("Silt", iX + 4 * iXIncr + 2, 100);
		g2.drawString("Fn", iX + 6 * iXIncr + 2, 100);
		g2.drawString("Med", iX + 8 * iXIncr + 2, 100);
		g2.drawString("Crs", iX + 10 * iXIncr + 2, 100);
		g2.drawString("Grv", iX + 12 * iXIncr + 2, 100);
		
		g2.setColor(Color.black);
		// Title baseline 39 matches the other track styles.
		g2.drawString("Texture", iX + 3 * iXIncr, 39);

		// draw box around header
		g2.drawLine(iX, iYStart + LABELSTART, iXEnd, iYStart + LABELSTART);
		g2.drawLine(iX, iYStart + PLOT_TITLES, iXEnd, iYStart + PLOT_TITLES);

	}
        
	/**
	 * drawColumn - draw texture along track
	 * 
	 * @param g2
	 * @param iPlotType
	 * @param iX
	 * @param iWidth
	 */
	public void drawColumn(Graphics g2, int iPlotType, int iX, int iWidth) {
		String sPrimary = null;
		String sSecondary = null;
		double dTop = 0.0;
		double dBot = 0.0;
		int iTop = 0;
		int iBot = 0;
		int iBlockHeight = 0;
		int iWeather = 0;
		int iRows = 0;
		int iColumns = 0;
		int[] iRGB = { 255, 255, 255 }; // default white
		int iDrawSecondary = 1;
		int iOrder = 0;
		// Same interval layout as the three-argument drawColumn; the only difference is where the
		// number of tiles per row comes from.
		rockColumnListStruct stSub = stColumn;
		int id = 0;

		int iSymCount = 0;

		if (stSub == null || stSub.iCount <= 0)
			return;// no data
		for (int i = 0; i < stSub.iCount; i++) {
			dTop = stSub.stItem[i].depthStart;
			dBot = stSub.stItem[i].depthEnd;

			iTop = PLOT_TITLES
					+ (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
			if (iDataType == 1)
				iTop = iHeight
						- (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
			iBot = PLOT_TITLES
					+ (int) (iLogHeight * (depthStart - dBot) / (depthStart - depthEnd));
			if (iDataType == 1)
				iBot = iHeight
						- (int) (iLogHeight * (depthStart - dBot) / (depthStart - depthEnd));
			iBlockHeight = Math.abs(iBot - iTop);
			if (iDataType == 1) iTop = iBot; // bottom to top: draw down from the upper edge

			sPrimary = stSub.stItem[i].sPrimary;

			id = parseRockColumnSymbolsUtility.getID(sPrimary, stSymbols);
			if (id > -1) {
				// For the rock-column type, the tile count is the symbol's iWeather. Any other
				// iPlotType, such as the 77 that draw passes, uses the interval's own iTexture, so
				// each interval draws iTexture tiles of iColumns pixels; for example, 3 tiles of
				// 10 pixels make a 30-pixel-wide bar.
				if (iPlotType == 76) // rock column plot
					iWeather = stSymbols.stItem[id].iWeather;
				else { 
					iWeather = stSub.stItem[i].iTexture;
				}
				iRows = stSymbols.stItem[id].iRows;
				iColumns = stSymbols.stItem[id].iColumns;
				iRGB = stSymbols.stItem[id].iRGB;
				iOrder = stSymbols.stItem[id].iOrder;

				// draw texture
				int iyCount = iBlockHeight / iRows;
				// Full rows and the remainder are split as in the other drawColumn; iRows must be
				// nonzero here as well.
				int iPartial = iBlockHeight - iyCount * iRows;

				for (int k = 0; k < iyCount; k++) {
					// Rows starting outside the data area are clipped.
					if (iTop + k * iRows < PLOT_TITLES || iTop + k * iRows >= iHeight) continue;
										
					// draw primary symbol
					for (int w = 0; w < iWeather; w++) {
						// draw texture
						plotLith.drawBlock(g2, iRGB[0], iRGB[1], iRGB[2], iX
								+ w * iColumns, iTop + k * iRows, iColumns, iRows);
						// draw symbol
						plotLith.drawSymbolMask(g2, iRows,
								plotLith.getOrder(iSymCount),
								parseRockColumnSymbolsUtility.getSymbol(sPrimary,
										stSymbols), iX + w * iColumns, iTop + k
										* iRows);

					}
					// draw secondary symbol
					if (stSub.stItem[i].iSecondary > 0) {
						// check for secondary textures
						for (int js = 0; js < stSub.stItem[i].iSecondary; js++) {
							sSecondary = stSub.stItem[i].secondary[js];
							id = parseRockColumnSymbolsUtility.getID(sSecondary,
									stSymbols);
							if (id > -1) {
								int iRowsS = stSymbols.stItem[id].iRows;
								int iColumnsS = stSymbols.stItem[id].iColumns;
								int iOrderS = stSymbols.stItem[id].iOrder;
								// The colour rule matches the lithology column: the secondary's
								// own colour is used only over an order-0 primary.
								int[] iRGBSec = iRGB; // default same as primary
														// texture
								if (iOrder == 0 // if primary is "background"
										&& (iOrderS == 1 || iOrderS == 2))
											iRGBSec = stSymbols.stItem[id].iRGB;
								for (int w = 0; w < iWeather; w++) {
									iDrawSecondary = 1;
									if (iDrawSecondary == 1)
										plotLith.drawSymbolMask(g2, iRowsS,
												plotLith.getOrder(iSymCount),
												iRGBSec,
												parseRockColumnSymbolsUtility
														.getSymbol(sSecondary,
																stSymbols), iX
														+ w * iColumnsS, iTop + k
														* iRowsS);
								}
							} // secondary texture defined
						} // secondary texture defined
					}
					// The order-above-3 primary mask is redrawn over the secondaries.
					if (iOrder > 3) {
						for (int w = 0; w < iWeather; w++) {
							// draw symbol
							plotLith.drawSymbolMask(
									g2,
									iRows,
									plotLith.getOrder(iSymCount),
									parseRockColumnSymbolsUtility.getSymbol(
											sPrimary, stSymbols), iX + w
											* iColumns, iTop + k * iRows);
						}
					}
					// Runs on across intervals and feeds plotLith.getOrder for the next drawn row.
					iSymCount++;
				} // increment symbols

				// The partial row is drawn only when it starts inside the data area and has a
				// nonzero height.
				if (iTop + iyCount * iRows >= PLOT_TITLES 
						&& iTop + iyCount * iRows < iHeight
						&& iPartial > 0) { // draw partial symbol
					// ** draw primary symbol
					for (int w = 0; w < iWeather; w++) {
						// draw texture
						plotLith.drawBlock(g2, iRGB[0], iRGB[1], iRGB[2], iX
								+ w * iColumns, iTop + iyCount * iRows,
								iColumns, iPartial);
						// draw symbol
						plotLith.drawSymbolMask(g2, iPartial, plotLith
								.getOrder(iSymCount),
								parseRockColumnSymbolsUtility.getSymbol(
										sPrimary, stSymbols), iX + w * iColumns,
								iTop + iyCount * iRows);
					}
					// draw secondary symbol
					if (stSub.stItem[i].iSecondary > 0) {
						// check for secondary textures
						for (int js = 0; js < stSub.stItem[i].iSecondary; js++) {
							sSecondary = stSub.stItem[i].secondary[js];
							id = parseRockColumnSymbolsUtility.getID(sSecondary,
									stSymbols);
							if (id > -1) {
								int iRowsS = stSymbols.stItem[id].iRows;
								int iColumnsS = stSymbols.stItem[id].iColumns;
								int iOrderS = stSymbols.stItem[id].iOrder;
								int[] iRGBSec = iRGB; // default same as primary
														// texture
								if (iOrder == 0 // if primary is "background"
										&& (iOrderS == 1 || iOrderS == 2))
											iRGBSec = stSymbols.stItem[id].iRGB;
								
								for (int w=0; w<iWeather; w++) {
									iDrawSecondary = 1;
									// Clamping iPartial here carries over to the remaining
									// secondaries and to the overlay below.
									if (iPartial > iRowsS) iPartial = iRowsS;
									if (iDrawSecondary == 1)
										plotLith.drawSymbolMask(g2, iPartial,
													plotLith.getOrder(iSymCount),
													iRGBSec, 
										parseRockColumnSymbolsUtility.getSymbol(sSecondary,stSymbols),
										iX+w*iColumnsS,iTop+iyCount*iRowsS);
								} // for w
							} // secondary texture defined
						} // secondary texture defined
					}
					if (iOrder > 3) {
						for (int w = 0; w < iWeather; w++) {
							// draw symbol
							plotLith.drawSymbolMask(
									g2,
									iPartial,
									plotLith.getOrder(iSymCount),
									parseRockColumnSymbolsUtility.getSymbol(
											sPrimary, stSymbols), iX + w
											* iColumns, iTop + iyCount * iRows);
						}
					}
				} // draw partial symbol
			} // valid primary symbol 
		} // for i
	}
        
	/**
	 * draw - routine used to draw a plot object
	 * 
	 * @param g2
	 * @param plotType
	 * @param iX
	 * @param iWidth
	 */
	public void draw(Graphics g2, int plotType, int iX, int iWidth) {
		// Dispatches on plot type; values other than 76, 77 and 78 draw nothing.
		int iColor = 0;

		if (plotType == 76) { // rock column
			// COLORS row 1 fills the 20-pixel title band starting at LABELSTART before the grid
			// text is written over it.
			iColor = 1;
			g2.setColor(new Color(iqstratTracksStruct.COLORS[iColor][0],
					iqstratTracksStruct.COLORS[iColor][1], iqstratTracksStruct.COLORS[iColor][2]));
			g2.fillRect(iX, LABELSTART, iWidth, 20);
			drawGrid(g2, iX, iWidth);
			// Intervals are painted after the grid, so they cover the grid lines inside filled
			// areas.
			drawColumn(g2, iX, iWidth);
		} 
		if (plotType == 77) { // texture
			iColor = 1;
			g2.setColor(new Color(iqstratTracksStruct.COLORS[iColor][0],
					iqstratTracksStruct.COLORS[iColor][1], iqstratTracksStruct.COLORS[iColor][2]));
			g2.fillRect(iX, LABELSTART, iWidth, 20);
			drawTextureGrid(g2, iX, iWidth);
			drawColumn(g2, plotType, iX, iWidth);
		}
		if (plotType == 78) { // grainsize
			iColor = 1;
			g2.setColor(new Color(iqstratTracksStruct.COLORS[iColor][0],
					iqstratTracksStruct.COLORS[iColor][1], iqstratTracksStruct.COLORS[iColor][2]));
			g2.fillRect(iX, LABELSTART, iWidth, 20);
			// Here the bars come first and the grid after, so grid lines and dividers stay visible
			// over the grainsize fills.
			drawGrainsize(g2, iX, iWidth);
			drawGrainsizeGrid(g2, iX, iWidth);
		}

	}
        
	/**
	 * drawGrainsizeGrid - draw logging grid
	 *
	 * @param g2
	 * @param iX
	 * @param iWidth
	 */
	public void drawGrainsizeGrid(Graphics g2, int iX, int iWidth) {
		int iYStart = 0;
		// Eight equal columns, one per grainsize class labelled below.
		int iXIncr = iWidth / 8;
		int iXEnd = iX + iWidth;
		int i = 0, iY = 0;

		int iGridLine = 0;

		g2.setColor(Color.black);
		Font f1 = new Font("Serif", Font.BOLD, 10);
		g2.getFontMetrics(f1);
		g2.setFont(f1);

		for (i = 0; i <= iLogHeight; i += iIncrementY) {

			if (iDataType == 1) { // reverse grid labeling
				iGridLine = iHeight - i;
			} else {
				iGridLine = i + PLOT_TITLES;
			}

			// draw minor grid lines
			int iMinorIncr = iIncrementY / 5;
			for (int j = 0; j < 5; j++) { // draw minor grid lines
				if (iDataType == 1) {
					iY = iHeight - (i + j * iMinorIncr);
				} else {
					iY = i + j * iMinorIncr + PLOT_TITLES;
				}
				if (iY >= PLOT_TITLES && iY < iHeight) {
					g2.setColor(Color.lightGray);
					g2.drawLine(iX, iY, iXEnd, iY);
				}
			}

			// draw major grid lines
			g2.setColor(Color.black);
			g2.drawLine(iX, iGridLine, iXEnd, iGridLine);

		}

		// borders
		g2.setColor(Color.gray);
		g2.drawLine(iX, iYStart + LABELSTART, iX, PLOT_TITLES + iLogHeight);
		g2.drawLine(iXEnd, iYStart + LABELSTART, iXEnd, PLOT_TITLES + iLogHeight);

		g2.setColor(Color.lightGray);
		// The outer dividers start at PLOT_TITLES, and the inner ones start at y 45 so they also
		// separate the label area of the header.
		for (i = 0; i <= iWidth; i += iXIncr) { // draw column dividers
			if (i == 0 || i == iWidth) {
				g2.drawLine(i + iX, iYStart + PLOT_TITLES, i + iX, PLOT_TITLES + iLogHeight);
			} else {
				g2.drawLine(i + iX, iYStart + 45, i + iX, PLOT_TITLES + iLogHeight);
			}
		}

		// Labels
		g2.setColor(Color.gray);
		// The cast requires the Graphics passed in to be a Graphics2D; otherwise it throws
		// ClassCastException.
		Graphics2D g2d = (Graphics2D) g2;
		// After a quarter-turn rotation, drawString(x, y) lands at device (-y, x). So (55, -iX)
		// starts the text at x = iX, y = 55, reading downward inside the first column, and each
		// following label moves one iXIncr to the right.
		g2d.rotate(Math.PI/2);
		g2d.drawString("Crypto", 55, -1*iX);
		g2d.drawString("Micro", 55, -1*(iX+iXIncr));
		g2d.drawString("Very Fine", 45, -1*(iX+iXIncr*2));
		g2d.drawString("Fine", 55, -1*(iX+iXIncr*3));
		g2d.drawString("Medium", 55, -1*(iX+iXIncr*4));
		g2d.drawString("Coarse", 55, -1*(iX+iXIncr*5));
		g2d.drawString("Very Coarse", 45, -1*(iX+iXIncr*6));
		g2d.drawString("Extr Coarse", 45, -1*(iX+iXIncr*7));
		// The rotation must be undone here, because the title and header lines below are drawn
		// unrotated.
		g2d.rotate(-Math.PI/2);

		g2.setColor(Color.black);
		g2.drawString("Grainsize", iX+(iXIncr), 39);

		// draw box around header
		g2.drawLine(iX, iYStart + LABELSTART, iX, PLOT_TITLES + iLogHeight);
		g2.drawLine(iXEnd, iYStart + LABELSTART, iXEnd, PLOT_TITLES + iLogHeight);
		g2.drawLine(iX, iYStart + LABELSTART, iXEnd, iYStart + LABELSTART);
		// PLOT_TITLES-55 is y 45, the line between the title and the rotated labels.
		g2.drawLine(iX, iYStart + PLOT_TITLES-55, iXEnd, iYStart + PLOT_TITLES-55);
		g2.drawLine(iX,iYStart+PLOT_TITLES,iXEnd,iYStart+PLOT_TITLES);

	}
        
	/**
	 * drawGrainsize - texture lith plot information on logging track
	 *
	 * @param g2
	 * @param iX
	 * @param iWidth
	 */
	public void drawGrainsize(Graphics g2, int iX, int iWidth) {
		double dTop = 0.0;
		double dBot = 0.0;
		int iTop = 0;
		int iBot = 0;
		int iBlockHeight = 0;

		int[] iRGB = {255, 255, 255}; // default white
		// Width of each of the eight grainsize columns; with iWidth 160, each is 20 pixels.
		int iWidthEach = iWidth/8;
                
		rockColumnListStruct stSub = stColumn;
		if (stSub == null || stSub.iCount <= 0)
			return;// no data

		for (int i = 0; i < stSub.iCount; i++) {
			dTop = stSub.stItem[i].depthStart;
			dBot = stSub.stItem[i].depthEnd;

			iTop = PLOT_TITLES + (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd));
			if (iDataType == 1) {
				iTop = iHeight
					- (int) (iLogHeight * (depthStart - dTop) / (depthStart - depthEnd)); // bottom to top
			}
			iBot = PLOT_TITLES + (int) (iLogHeight * (depthStart - dBot) / (depthStart - depthEnd));
			if (iDataType == 1) {
				iBot = iHeight - (int) (iLogHeight * (depthStart - dBot) / (depthStart - depthEnd));
			}
			iBlockHeight = Math.abs(iBot - iTop);
			// When flipped, iTop becomes the upper edge and iBot is recomputed below it, so the
			// bounds test works in both directions.
			if (iDataType == 1) { iTop = iBot; iBot = iTop + iBlockHeight; } // bottom to top: iTop is the upper edge

			// Unlike drawColumn, a whole interval is dropped when any part lies outside the data
			// area, instead of being clipped row by row.
			if (iTop < PLOT_TITLES || iBot <= PLOT_TITLES || iTop >= iHeight || iBot > iHeight) continue; // outside the plot area

			int id = parseRockColumnSymbolsUtility.getID(stSub.stItem[i].sPrimary, stSymbols);
			if (id > -1) {
				iRGB = stSymbols.stItem[id].iRGB; 
				// Each of the first eight igrains entries greater than -1 fills its column across
				// the full interval height in the primary colour; for example, igrains[2] = 0
				// fills the third column, starting at iX + 2*iWidthEach. igrains needs at least
				// eight entries.
				for (int j = 0; j < 8; j++) {
					if (stSub.stItem[i].igrains[j] > -1) {
						g2.setColor(new Color(iRGB[0], iRGB[1], iRGB[2]));
						g2.fillRect(iX + j * iWidthEach, iTop, iWidthEach, iBlockHeight);
					}
				}
			}
		}

	}
    
	/**
	 * Only clears a fixed area to white; iWidth stays 100, since nothing in this class changes it.
	 */
	@Override
	public void paint(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, iWidth, iHeight);
	}
}
