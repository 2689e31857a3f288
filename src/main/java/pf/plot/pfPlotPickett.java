/*
 * Renders a Pickett plot on an AWT canvas. Data rows from a pfPlotXYStruct are scaled to pixel
 * positions whenever the data or an axis changes. Every paint then redraws, in order, the titles,
 * axis grid, parameter text, an optional colour-cube key, the depth legend, the Sw, Bvw and
 * permeability curves, and finally the point symbols. The struct is held by reference, so the
 * title, axis and constant setters write straight into it; only data and axis changes need a new
 * pixel conversion, because the curves are recomputed from the struct's constants on each paint.
 * The grid is an iWidth by iHeight rectangle with its top-left corner at (iXBegin, iYBegin), and
 * screen y grows downward, so larger values sit higher.
 */
package pf.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pf.gui.pfDataColorsPanel;

import calrivo.math.calrivoMath;

import plot.plotSymbol;
import plot.plotSymbolStruct;

/**
 * pfPlotPickett -- Canvas for drawing a Pickett plot on an initialised graphics area.
 */


public class pfPlotPickett extends Canvas{

    /**
     * Column names shared with the colour panel; drawColorlith indexes this array with the same
     * stPlot.iColor values it uses for LIMITS.
     */
    private static final String[] MNEMONICS = pfDataColorsPanel.MNEMONICS;
    /**
     * Per-variable [minimum, maximum] pairs indexed by a colour choice; the constructor and
     * setData replace this table with stPlot.dLimits, so drawColorlith labels come from the
     * struct.
     */
    private double[][] LIMITS =
    {
        { 0,  0},
        { 1,100},
        { 0,  1},
        { 0,.50},
        { 0,150},
        {2.6,2.87},
        { 35, 65},
        { 4.3,13.8}
    };

    /**
     * Held by reference, so the setters below also change the caller's object.
     */
    private pfPlotXYStruct stPlot = null;
    /**
     * Pixel x for each data row, rebuilt with length iRows by convertDataToPixels.
     */
    private int [] iX = null;
    /**
     * Pixel y for each row, already flipped so that a larger value gives a smaller screen y.
     */
    private int [] iY = null;
    /**
     * One symbol per data row, read by drawPlotData at the same index; it keeps its previous value
     * when a new struct supplies none.
     */
    private plotSymbolStruct[] stSymbol = null;
    private plotSymbolStruct[] stLegend = null;
    private plotSymbol pSymbol = new plotSymbol();
    /**
     * Left and top margins of the grid; the titles, y-axis numbers and y label are drawn inside
     * these 80 pixels.
     */
    private int iXBegin = 80;
    private int iYBegin = 80;
    /**
     * Size of the grid rectangle, not of the canvas; the text and keys are placed to its right,
     * beyond iXBegin + iWidth.
     */
    private int iWidth = 500;
    private int iHeight = 500;

    private int iRows = 0;      // number of data rows

    /**
     * Starts with a single 100% line, matching iSw = 1, so the full-saturation line shows until
     * setSw replaces it.
     */
    private double[] dSw = {100.0};    // water saturation percentage
    private double[] dBvw = null;      // Bulk volume water
    private double[] dK = null;        // Permeability
    /**
     * Presence flags, 1 or 0, for the curve families; drawBvw and drawK multiply iSw and iBvw by
     * 15 to stack their legend lines.
     */
    private int iSw = 1;
    private int iBvw = 0;
    private int iK = 0;
    /**
     * When 1, drawConnectData joins consecutive rows with lines; any other value draws none.
     */
    private int iConnect = 0;
    /**
     * Number of depth-legend entries that drawDepthLegend reads from stLegend; it must not exceed
     * stLegend's length.
     */
    private int iLegend = 0;

    private boolean bFlag = false;

    /**
     * Copies sizes, row count, symbols, limits and legend settings from the struct, then converts
     * the data to pixels. stPlot must be non-null, and its dX and dY arrays must hold at least
     * iRows values. A width or height of 0 keeps the 500-pixel default.
     */
    public pfPlotPickett(pfPlotXYStruct stPlot)
    {
        super();
        setBackground(Color.white);
        this.stPlot = stPlot;

        if (stPlot.iWidth != 0)
            iWidth = stPlot.iWidth;
        if (stPlot.iHeight != 0)
            iHeight = stPlot.iHeight;

        iRows = stPlot.iRows;
        if (stPlot.stSymbols != null)
        {
            stSymbol = stPlot.stSymbols;
        }

        LIMITS = stPlot.dLimits;

        iLegend = stPlot.iLegend;
        if (stPlot.stLegend != null)
        {
            stLegend = stPlot.stLegend;
        }

        // Must run before the first paint, since drawPlotData and drawConnectData read iX and iY
        // without checks.
        convertDataToPixels();

    }  // pfPlotPickett

    /**
     * Drops references so they can be reclaimed. The canvas should not be painted afterwards,
     * because drawTitles and other draw methods read stPlot without a null check.
     */
    public void close()
    {
        stPlot = null;
        iX = null;
        iY = null;
        stSymbol = null;
        stLegend = null;
        if (pSymbol != null)
            pSymbol.close();
        pSymbol = null;

        dSw = null;
        iLegend = 0;
        stLegend = null;

    } // close

    /**
     * Paints into an off-screen RGB image the size of the laid-out component, not the grid size. A
     * component that has not been sized gives a zero width or height, which the BufferedImage
     * constructor rejects with IllegalArgumentException.
     */
    public BufferedImage getImage()
    {
        BufferedImage bi = null;
        int iWidth = getWidth ();
        int iHeight = getHeight ();
        bi = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = bi.createGraphics();
        // Filled white first because paint draws only lines, shapes and text, and a new
        // TYPE_INT_RGB image starts out black.
        g2.setColor(Color.white);
        g2.fillRect(0, 0, iWidth, iHeight);
        paint(g2);
        g2.dispose();
         
        return bi;
        
    }  // getImage

    /**
     * Does the same field copying as the constructor, then repaints. Symbols and legend entries
     * keep their old values when the new struct has null for them, while the limits table is
     * always replaced.
     */
    public void setData(pfPlotXYStruct stPlot)
    {
        this.stPlot = stPlot;

        if (stPlot.iWidth != 0)
            iWidth = stPlot.iWidth;
        if (stPlot.iHeight != 0)
            iHeight = stPlot.iHeight;

        iRows = stPlot.iRows;
        if (stPlot.stSymbols != null)
        {
            stSymbol = stPlot.stSymbols;
        }

        LIMITS = stPlot.dLimits;

        iLegend = stPlot.iLegend;
        if (stPlot.stLegend != null)
        {
            stLegend = stPlot.stLegend;
        }

        convertDataToPixels();
        repaint();

    }  // setData(stPlotXY)

    /**
     * Stores a private copy, so later changes to the caller's array do not move the lines. Passing
     * null clears the lines and sets iSw to 0, which lowers the Bvw and K legend entries by 15
     * pixels.
     */
    public void setSw(double dSw[])
    {
        this.dSw = null;
        iSw = 0;
        if (dSw != null)
        {
            iSw = 1;
            this.dSw = new double[dSw.length];
            for (int i=0; i<dSw.length; i++)
            {
                this.dSw[i] = dSw[i];
            }
        }
        repaint();

    }  // setSw

    /**
     * Same copy and flag logic as setSw; the values are fractions, since drawBvw takes their log10
     * directly without dividing by 100.
     */
    public void setBvw(double dBvw[])
    {
        this.dBvw = null;
        iBvw = 0;
        if (dBvw != null)
        {
            iBvw = 1;
            this.dBvw = new double[dBvw.length];
            for (int i=0; i<dBvw.length; i++)
            {
                this.dBvw[i] = dBvw[i];
            }
        }
        repaint();

    }  // setBvw

    /**
     * Same copy and flag logic as setSw; the values are permeabilities in millidarcies, as the
     * legend text drawn by drawK states.
     */
    public void setK(double dK[])
    {
        this.dK = null;
        iK = 0;
        if (dK != null)
        {
            iK = 1;
            this.dK = new double[dK.length];
            for (int i=0; i<dK.length; i++)
            {
                this.dK[i] = dK[i];
            }
        }
        repaint();

    }  // setK

    /**
     * Replaces the legend entries without repainting; follow it with setLegendFlag or another
     * setter to show them.
     */
    public void setLegend(int iLegend, plotSymbolStruct[] stLegend)
    {
        this.iLegend = iLegend;
        this.stLegend = stLegend;
    }

    /**
     * Changes only the entry count; the value must not exceed the number of entries in stLegend.
     */
    public void setLegendFlag(int iLegend)
    {
        this.iLegend = iLegend;
        repaint();
    }

    /**
     * Copies only the Archie and permeability constants into the held struct, which must be
     * non-null. No pixel conversion is needed, because the Sw, Bvw and K curves are recomputed
     * from these fields on every paint.
     */
    public void setParameters(pfPlotXYStruct st)
    {
        stPlot.A   = st.A;
        stPlot.M   = st.M;
        stPlot.N   = st.N;
        stPlot.Rw  = st.Rw;
        stPlot.P = st.P;
        stPlot.Q = st.Q;
        stPlot.R = st.R;
        repaint();

    }  // setParameters(pfPlotXYStruct)

    public void setTitle1(String sTitle1)
    {
        // new String throws NullPointerException on null, so a title cannot be cleared through
        // this setter, while drawTitles skips only null titles.
        stPlot.sTitle1 = new String(sTitle1);
        repaint();

    }  // setTitle1

    public void setTitle2(String sTitle2)
    {
        stPlot.sTitle2 = new String(sTitle2);
        repaint();

    }  // setTitle2

    public void setTitle3(String sTitle3)
    {
        stPlot.sTitle3 = new String(sTitle3);
        repaint();

    }  // setTitle3

    /**
     * Axis changes alter the value-to-pixel mapping, so the points are reconverted before the
     * repaint. iXLog 0 selects a linear axis and any other value a log axis. iXCycles is the
     * number of decades that drawLogXAxisGrid divides the width into, so it must be non-zero for a
     * log axis.
     */
    public void setXAxis(String sXAxis, int iXLog, double dXMaximum,
                         double dXMinimum, double dXIncrement, int iXCycles)
    {
        stPlot.sXAxis = new String(sXAxis);
        stPlot.iXLog = iXLog;
        stPlot.dXMaximum = dXMaximum;
        stPlot.dXMinimum = dXMinimum;
        stPlot.dXIncrement = dXIncrement;
        stPlot.iXCycles = iXCycles;

        convertDataToPixels();
        repaint();

    }  // setXAxis

    /**
     * Works like setXAxis for the vertical axis; iYCycles must be non-zero when iYLog is set,
     * since drawLogYAxisGrid divides the height by it.
     */
    public void setYAxis(String sYAxis, int iYLog, double dYMaximum,
                         double dYMinimum, double dYIncrement, int iYCycles)
    {
        stPlot.sYAxis = new String(sYAxis);
        stPlot.iYLog = iYLog;
        stPlot.dYMaximum = dYMaximum;
        stPlot.dYMinimum = dYMinimum;
        stPlot.dYIncrement = dYIncrement;
        stPlot.iYCycles = iYCycles;

        convertDataToPixels();
        repaint();

    }  // setYAxis

    public void setFlag(boolean bFlag)
    {
        this.bFlag = bFlag;
        repaint();

    }  // setFlag

    public void setConnect(int iConnect)
    {
        this.iConnect = iConnect;
        repaint();

    }  // setConnect

    /**
     * Maps each row onto the grid by its fraction of the axis range, using log10 values on a log
     * axis, then adds the margins. Example for a linear x axis with iWidth 500, range 0 to 100 and
     * dX 25: 500 × 0.25 = 125, so x = 205. The int cast truncates each offset toward zero.
     */
    private void convertDataToPixels()
    {
        int i=0;
        int iY0=0;
        double d0=0.0;
        double d1=0.0;
        double d2=0.0;
        double d3=0.0;

        // The arrays are reallocated on each call, so their length always matches stPlot.iRows as
        // of the latest conversion.
        iRows = stPlot.iRows;
        iX = new int[iRows];
        iY = new int[iRows];

        // Convert X values

        if (stPlot.iXLog == 0)
        {
            // Linear
            for (i=0; i<iRows; i++)
            {
                d0 = iWidth * (stPlot.dX[i] - stPlot.dXMinimum) / (stPlot.dXMaximum - stPlot.dXMinimum);
                iX[i] = iXBegin + (int)d0;
            }
        }
        else
        {
            // Log
            d2 = Math.log(stPlot.dXMinimum) / Math.log(10);
            d3 = Math.log(stPlot.dXMaximum) / Math.log(10);

            // Example with minimum 0.1, maximum 1000 and dX 10: d2 = −1, d3 = 3 and d1 = 1, so d0
            // = 500 × 2/4 = 250 and x = 330. A zero value gives a negative infinite log, and a
            // negative value gives NaN, which the int cast turns into 0.
            for (i=0; i<iRows; i++)
            {
                d1 = Math.log(stPlot.dX[i]) / Math.log(10);
                d0 = iWidth * (d1 - d2) / (d3 - d2);
                iX[i] = iXBegin + (int)d0;
            }
        }

        // Convert Y values

        if (stPlot.iYLog == 0)
        {
            // Linear
            for (i=0; i<iRows; i++)
            {
                // Example with iHeight 500, range 0 to 1 and dY 0.2: d0 = 100, so y = 500 + 80 −
                // 100 = 480, which is 100 pixels above the grid bottom.
                d0 = iHeight * (stPlot.dY[i] - stPlot.dYMinimum) / (stPlot.dYMaximum - stPlot.dYMinimum);
                iY0 = (int)d0;
                iY[i] = iHeight + iYBegin - iY0;
            }
        }
        else
        {
            // Log
            d2 = Math.log(stPlot.dYMinimum) / Math.log(10);
            d3 = Math.log(stPlot.dYMaximum) / Math.log(10);

            for (i=0; i<iRows; i++)
            {
                d1 = Math.log(stPlot.dY[i]) / Math.log(10);
                d0 = iHeight * (d1 - d2) / (d3 - d2);
                iY0 = (int)d0;
                iY[i] = iHeight + iYBegin - iY0;
            }
        }

    } // convertDataToPixels

    /**
     * Centres each title over the grid by assuming about 6 pixels per character; a 20-character
     * title on a 500-pixel grid starts at (500 − 120)/2 = 190. Math.abs keeps the start positive
     * when a title is wider than the grid, though it is then no longer centred.
     */
    public void drawTitles(Graphics g)
    {
        int i=0;

        g.setColor(Color.black);
        g.setFont (new Font("Monospaced", Font.BOLD, 14));
        if (stPlot.sTitle1 != null)
        {
            i = Math.abs(iWidth - 6 * stPlot.sTitle1.length()) ;
            g.drawString(stPlot.sTitle1, i/2, 10);
        }
        if (stPlot.sTitle2 != null)
        {
            i = Math.abs(iWidth - 6 * stPlot.sTitle2.length()) ;
            g.drawString(stPlot.sTitle2, i/2, 30);
        }
        if (stPlot.sTitle3 != null)
        {
            i = Math.abs(iWidth - 6 * stPlot.sTitle3.length()) ;
            g.drawString(stPlot.sTitle3, i/2, 50);
        }
        // Placed to the right of the grid, in the column where the keys are drawn.
        g.drawString("Pickett Plot", iXBegin + iWidth + 15, 10);

    }  // drawTitles

    public void drawLabels(Graphics g)
    {
        int x=0;
        int y=0;

        g.setColor(Color.black);
        if (stPlot.sXAxis != null)
        {
            // Centres on half of iWidth + 100, allowing 3 pixels per half character, and sets the
            // label 35 pixels below the grid.
            x = ((iWidth + 100) / 2) - (3 * stPlot.sXAxis.length());
            g.drawString(stPlot.sXAxis, x, iYBegin + iHeight + 35);
        }
        if (stPlot.sYAxis != null)
        {
            y = ((iHeight + 100) / 2) - (3 * stPlot.sYAxis.length());
            Graphics2D g2d = (Graphics2D) g;
            // A quarter-turn rotation maps (y, −10) to screen point (10, y), so the label runs
            // downward along the left margin; the second rotate restores the transform for the
            // drawing that follows.
            g2d.rotate(Math.PI / 2);
            g2d.drawString(stPlot.sYAxis, y, -10);
            g2d.rotate(-Math.PI / 2);
        }

    }  // drawLabels

    /**
     * Each axis is chosen independently, so one axis can be linear while the other is logarithmic.
     */
    public void drawGrid(Graphics g)
    {
        if (stPlot.iXLog == 0)
            drawLinearXAxisGrid(g);
        else
            drawLogXAxisGrid(g);

        if (stPlot.iYLog == 0)
            drawLinearYAxisGrid(g);
        else
            drawLogYAxisGrid(g);

    }  // drawGrid

    /**
     * Draws a dark line with its value below the grid at every dXIncrement from the minimum, plus
     * four light lines at fifths of each interval. dXIncrement must be positive, or x never
     * advances and the loop does not end.
     */
    public void drawLinearXAxisGrid(Graphics g)
    {
        int i=0;
        int j=0;
        int x=0;
        int x0=0;
        int xScale=0;
        int xScale5 = 0;
        double dValue=0.0;
        double dRound=0.0;

        // Pixel width of one increment; with iWidth 500, a range of 0 to 1 and an increment of 0.2
        // this is 100, which puts minor lines every 20 pixels.
        xScale = (int)(iWidth * stPlot.dXIncrement / (stPlot.dXMaximum -
            stPlot.dXMinimum));

        // Lines up to 4 pixels past the right edge are still drawn, so a last value that
        // floating-point accumulation puts slightly above the maximum keeps its line.
        for (x=iXBegin, i=0; x<iXBegin+iWidth+5; i++)
        {
            dValue = stPlot.dXMinimum + (i * stPlot.dXIncrement);
            x0 = (int)(iWidth * (dValue -
                stPlot.dXMinimum) / (stPlot.dXMaximum -
                stPlot.dXMinimum));
            x = iXBegin + x0;

            if (x < iXBegin+iWidth+5)
            {
                g.setColor(Color.darkGray);
                g.drawLine(x, iYBegin, x, iYBegin+iHeight);

                // Axis labels numbers
                g.setColor(Color.black);
                g.setFont (new Font("Monospaced", Font.BOLD, 10));
                // Rounds to three decimals so that accumulated sums such as 3 × 0.1 print as 0.3
                // rather than a long fraction.
                dRound = (Math.round(dValue * 1000)) / 1000.0;
                g.drawString("" + dRound, x, iYBegin+iHeight+15);

                // Minor tick marks between intervals
                for (j=1; j<5; j++)
                {
                    xScale5 = j * xScale/5;
                    // Keeps minor lines strictly inside the grid, so none are drawn past the right
                    // edge.
                    if (x + xScale5 < iXBegin + iWidth)
                    {
                        g.setColor(Color.lightGray);
                        g.drawLine(x + xScale5, iYBegin,
                                   x + xScale5, iYBegin+iHeight);
                    }
                }
            }
        }

    }  // drawLinearXAxisGrid

    /**
     * Divides the width into iXCycles equal decades and places light lines at log10 of 2 to 9
     * within each; the labels are the minimum times successive powers of ten. Because the spacing
     * comes from iXCycles alone, the points from convertDataToPixels line up with it only when the
     * maximum equals the minimum times 10 to the power iXCycles. An iXCycles of 0 throws
     * ArithmeticException.
     */
    public void drawLogXAxisGrid(Graphics g)
    {
        int i=1;  //adjust for log values starting at 1 not zero
        int j=0;
        int x=iXBegin+1;
        int xScale=1;
        int xScale5=0;
        double dValue=0;

        // Pixels per decade; iWidth 500 with 4 cycles gives 126, and the extra 1 per decade puts
        // the last line at 584, just past the right edge at 580.
        xScale = 1 + (iWidth / stPlot.iXCycles);

        g.setColor(Color.darkGray);
        g.drawLine(iXBegin, iYBegin, iXBegin, iYBegin+iHeight);
        // Lines are drawn while they are less than 10 pixels past the right edge, so the example
        // draws lines at 206, 332, 458 and 584.
        for (i=1; iXBegin+xScale*i < iXBegin+iWidth+10; i++)
        {
            x = iXBegin + xScale * i;
            g.setColor(Color.darkGray);
            g.drawLine(x, iYBegin, x, iYBegin+iHeight);

            // Minor ticks
            g.setColor(Color.lightGray);
            for (j=2; j<10; j++)
            {
                // Minor lines sit at the fraction log10(j) of the decade to the left of the
                // current line; for j = 2 in the example this is 1 + 126 × 0.301, truncated to 38.
                xScale5 = (int)(1 + xScale * Math.log(j) / Math.log(10));
                g.drawLine(x-xScale+xScale5, iYBegin,
                           x-xScale+xScale5, iYBegin+iHeight);
            }
        }

        // Labels
        g.setFont (new Font("Monospaced", Font.BOLD, 10));
        g.setColor(Color.black);
        i=1;
        dValue = stPlot.dXIncrement;
        g.drawString("" + stPlot.dXMinimum, iXBegin-10, iYBegin+iHeight+15);
        for (x=iXBegin+xScale; x<iXBegin+iWidth+10; x+=xScale)
        {
            g.setColor(Color.darkGray);
            // i grows tenfold on each pass, so the labels read 10, 100 and 1000 times the minimum
            // at successive decade lines.
            dValue = i*10.0*stPlot.dXMinimum;
            i *= 10;
            g.setColor(Color.black);
            g.drawString(""+dValue, x-10, iYBegin+iHeight+15);
            dValue += stPlot.dXIncrement;
        }

    }  // drawLogXAxisGrid

    /**
     * Mirrors drawLinearXAxisGrid but works upward from the bottom edge, printing values 45 pixels
     * left of the grid; dYIncrement must be positive for the loop to end.
     */
    public void drawLinearYAxisGrid(Graphics g)
    {
        int i=0;
        int j=0;
        int y=0;
        int y0=0;
        int yScale=0;
        int yScale5 = 0;
        double dValue=0.0;
        double dRound=0.0;

        yScale = (int)(iHeight * stPlot.dYIncrement / (stPlot.dYMaximum -
            stPlot.dYMinimum));

        // The loop continues while the latest line is no more than 4 pixels above the top edge.
        for (y=iYBegin+iHeight, i=0; y>iYBegin-5; i++)
        {
            dValue = stPlot.dYMinimum + (i * stPlot.dYIncrement);
            y0 = (int)(iHeight * (dValue -
                stPlot.dYMinimum) / (stPlot.dYMaximum -
                stPlot.dYMinimum));
            y = iHeight + iYBegin - y0;

            if (y > iYBegin-5)
            {
                g.setColor(Color.darkGray);
                g.drawLine(iXBegin, y, iXBegin+iWidth, y);

                // Axis labels values
                g.setColor(Color.black);
                g.setFont (new Font("Monospaced", Font.BOLD, 10));
                dRound = (Math.round(dValue * 1000)) / 1000.0;
                g.drawString("" + dRound, iXBegin-45, y);

                // Minor tick marks between major intervals
                for (j=1; j<5; j++)
                {
                    yScale5 = j * yScale/5;
                    // Minor lines go above each major line and stop before the top edge.
                    if (y - yScale5 > iYBegin)
                    {
                        g.setColor(Color.lightGray);
                        g.drawLine(iXBegin, y - yScale5,
                                   iXBegin+iWidth, y - yScale5);
                    }
                }
            }
        }

    }  // drawLinearYAxisGrid


    /**
     * Steps up from the bottom edge one decade at a time, drawing a dark line with the light
     * log10(2..9) lines above it, and then a closing line one decade above the last one. With
     * iHeight 500 and 4 cycles, yScale is 126, the lines fall at 580, 454, 328 and 202, and the
     * closing line at 76. An iYCycles of 0 throws ArithmeticException.
     */
    public void drawLogYAxisGrid(Graphics g)
    {
        int i=0;
        int j=0;
        int y=0;
        int yLast=1;
        int yScale=1;
        int yScale5=0;
        double dValue=0;

        yScale = 1 + (iHeight / stPlot.iYCycles);

        for (y=iYBegin+iHeight; y>iYBegin; y-=yScale)
        {
            yLast = y;
            g.setColor(Color.darkGray);
            g.drawLine(iXBegin, y, iXBegin+iWidth, y);

            // Minor ticks
            g.setColor(Color.lightGray);
            for (j=2; j<10; j++)
            {
                yScale5 = (int)(1 + yScale * Math.log(j) / Math.log(10));
                g.drawLine(iXBegin, y - yScale5, iXBegin+iWidth, y - yScale5);
            }
        }

        // Closing line one cycle above the last grid line
        g.setColor(Color.darkGray);
        // yLast is the highest line the loop drew, and the loop stops before the top of the final
        // cycle; in the example this closing line is at 202 − 126 = 76, 4 pixels above the grid.
        g.drawLine(iXBegin, yLast-yScale, iXBegin+iWidth, yLast-yScale);

        // Labels
        g.setFont (new Font("Monospaced", Font.BOLD, 10));
        g.setColor(Color.black);
        i=1;
        // The minimum is printed level with the bottom edge.
        g.drawString("" + stPlot.dYMinimum, iXBegin - 45, iYBegin + iHeight);
        // Each pass labels the line one decade above the current one, so the example prints 10,
        // 100, 1000 and 10000 times the minimum at 454, 328, 202 and 76.
        for (y=iYBegin+iHeight; y>iYBegin; y-=yScale)
        {
            dValue = i*10.0*stPlot.dYMinimum;
            i *= 10;
            g.drawString(""+dValue, iXBegin - 45, y - yScale);
        }

    }  // drawLogYAxisGrid

    /**
     * Draws the symbol of each row whose pixel lies strictly inside the grid; points on the frame,
     * including those exactly at a linear axis minimum, are skipped. stSymbol must have an entry
     * for every row that falls inside.
     */
    public void drawPlotData(Graphics g)
    {
        int i=0;
        int x=0;
        int y=0;

        for (i=0; i<iRows; i++)
        {
            x = iX[i];
            y = iY[i];
            if (x > iXBegin && x < iXBegin+iWidth &&
                y > iYBegin && y < iYBegin+iHeight)
                pSymbol.drawSymbol (g, stSymbol[i], iX[i], iY[i]);

        } // for each row

    } // drawPlotData

    /**
     * Joins each row to the one before it, in array order, when both ends lie inside or on the
     * grid edge. A pair with either end outside is left out rather than clipped, so the line shows
     * a gap there.
     */
    public void drawConnectData(Graphics g)
    {
        int i=0;
        int x=0;
        int y=0;
        int xLast=0;
        int yLast=0;

        g.setColor(Color.black);
        if (iConnect == 1)
        {
            for (i=1; i<iRows; i++)
            {
                x = iX[i];
                y = iY[i];
                xLast = iX[i-1];
                yLast = iY[i-1];

                if (x >= iXBegin && x <= iXBegin+iWidth &&
                    y >= iYBegin && y <= iYBegin+iHeight &&
                    xLast >= iXBegin && xLast <= iXBegin+iWidth &&
                    yLast >= iYBegin && yLast <= iYBegin+iHeight)
                    g.drawLine(xLast, yLast, x, y);
            }
        }

    } // drawConnectData

    /**
     * drawSw  Plot one or more values of water saturation on the pickett plot.
     * The values are given as a percentage.
     * @param g
     */
    public void drawSw(Graphics g)
    {
        double dRwA = 0;
        double dLogPhi = 0;
        double dLogSw = 0;
        int i=0;
        int j=0;
        double dMinimumLogRt = 0;
        double dMaximumLogRt = 0;
        double dMinimumLogPhi = 0;
        double dMaximumLogPhi = 0;
        int iSteps = 0;
        int iRt = 0;
        double dLogRt = 0;
        int iPhi = 0;
        int iLastPhi = 0;
        int iLastRt = 0;
        double dNextLogPhi = 0;
        double dNextLogRt = 0;
        int iNextPhi = 0;
        int iNextRt = 0;

        g.setColor(Color.blue);
        g.setFont(new Font("Monospaced", Font.BOLD, 11));

        // Each Sw line follows the Archie relation in log form, log Rt = log(a·Rw) − m·log φ −
        // n·log Sw, with x read as log Rt and y as log φ between the axis limits; the lines match
        // the points only when both axes are logarithmic. Example with a = 1, Rw = 0.05, m = n = 2
        // and Sw 100%: at φ = 0.1, log Rt = −1.301 + 2 = 0.699, so Rt is about 5.
        if (stPlot != null)
        {
            // Archie equation
            dRwA = Math.log(stPlot.Rw * stPlot.A) / Math.log(10);
            dMinimumLogRt = Math.log(stPlot.dXMinimum) / Math.log(10);
            dMaximumLogRt = Math.log(stPlot.dXMaximum) / Math.log(10);
            dMinimumLogPhi = Math.log(stPlot.dYMinimum) / Math.log(10);
            dMaximumLogPhi = Math.log(stPlot.dYMaximum) / Math.log(10);

            // Steps of about 0.01 in log φ; porosity limits of 0.01 to 1 span two decades and give
            // 200 segments.
            iSteps = (int) ((dMaximumLogPhi - dMinimumLogPhi) / 0.01);

            if (dSw != null)
            {
                for (i = 0; i < dSw.length; i++)
                {
                    // The percentage is turned into a fraction before the log, so a value of 100
                    // gives log Sw = 0 and the n term drops out.
                    dLogSw = Math.log(dSw[i] / 100.0) / Math.log(10);

                    // Reset for each line so that the label marks the end of this line's last
                    // segment inside the grid.
                    iLastRt = 0;
                    iLastPhi = 0;

                    // Draw the line in short segments, keeping only those inside the grid
                    for (j = 0; j < iSteps; j++)
                    {
                        dLogPhi = dMinimumLogPhi + j * ((dMaximumLogPhi -
                            dMinimumLogPhi) / iSteps);
                        iPhi = iYBegin + iHeight - (int) (iHeight *
                            (dLogPhi - dMinimumLogPhi) /
                            (dMaximumLogPhi - dMinimumLogPhi));
                        dLogRt = dRwA - stPlot.M * dLogPhi -
                            stPlot.N * dLogSw;
                        iRt = iXBegin + (int) (iWidth *
                            (dLogRt - dMinimumLogRt) /
                            (dMaximumLogRt - dMinimumLogRt));

                        dNextLogPhi = dMinimumLogPhi + (j + 1) * ((dMaximumLogPhi -
                            dMinimumLogPhi) / iSteps);
                        iNextPhi = iYBegin + iHeight - (int) (iHeight *
                            (dNextLogPhi - dMinimumLogPhi) /
                            (dMaximumLogPhi - dMinimumLogPhi));
                        dNextLogRt = dRwA - stPlot.M * dNextLogPhi -
                            stPlot.N * dLogSw;
                        iNextRt = iXBegin + (int) (iWidth *
                            (dNextLogRt - dMinimumLogRt) /
                            (dMaximumLogRt - dMinimumLogRt));

                        // A segment is drawn only when both of its ends lie inside or on the grid,
                        // so the parts beyond the axes are dropped rather than cut at the edge.
                        if (iRt >= iXBegin && iRt <= iXBegin + iWidth &&
                            iNextRt >= iXBegin && iNextRt <= iXBegin + iWidth &&
                            iPhi >= iYBegin && iPhi <= iYBegin + iHeight &&
                            iNextPhi >= iYBegin && iNextPhi <= iYBegin + iHeight)
                        {
                            iLastPhi = iNextPhi;
                            iLastRt = iNextRt;
                            g.drawLine(iRt, iPhi, iNextRt, iNextPhi);
                        }
                    }

                    // Draw one label at end of last line
                    g.drawString("" + dSw[i], iLastRt, iLastPhi);

                } // for each sw

                // Water Saturation Legend

                g.drawLine(iXBegin + iWidth, iYBegin - 20, iXBegin + iWidth + 15, iYBegin - 20);
                // The legend sample sits 20 pixels above the grid's top-right corner; drawBvw and
                // drawK place theirs 15 pixels higher for each family drawn before them.
                g.drawString("Water Saturation (Sw) [%]", iXBegin + iWidth + 17, iYBegin - 17);

            }  // if dSw != null

        }

    }  // drawSw

    /**
     * drawBvw
     * Plot one or more values of Bulk Volume Water on the pickett plot.
     * This is plotted like Sw, in dark green (0,150,0).
     * @param g
     */
    public void drawBvw(Graphics g)
    {
        double dRwA = 0;
        double dLogPhi = 0;
        double dLogBvw = 0;
        int i=0;
        int j=0;
        double dMinimumLogRt = 0;
        double dMaximumLogRt = 0;
        double dMinimumLogPhi = 0;
        double dMaximumLogPhi = 0;
        int iSteps = 0;
        int iRt = 0;
        double dLogRt = 0;
        int iPhi = 0;
        int iLastPhi = 0;
        int iLastRt = 0;
        double dNextLogPhi = 0;
        double dNextLogRt = 0;
        int iNextPhi = 0;
        int iNextRt = 0;

        g.setColor(new Color(0,150,0));   // dark green plot color
        g.setFont(new Font("Monospaced", Font.BOLD, 11));

        // Starting the line at φ = Bvw makes its first point the one where Sw is 100%: there log
        // Rt reduces to log(a·Rw) − m·log Bvw, the same value as on the Sw line.
        if (stPlot != null)
        {
            // Archie equation
            dRwA = Math.log(stPlot.Rw * stPlot.A) / Math.log(10);
            dMinimumLogRt = Math.log(stPlot.dXMinimum) / Math.log(10);
            dMaximumLogRt = Math.log(stPlot.dXMaximum) / Math.log(10);
            dMinimumLogPhi = Math.log(stPlot.dYMinimum) / Math.log(10);
            dMaximumLogPhi = Math.log(stPlot.dYMaximum) / Math.log(10);

            iSteps = (int) ((dMaximumLogPhi - dMinimumLogPhi) / 0.01);

            if (dBvw != null)
            {
                for (i = 0; i < dBvw.length; i++)
                {
                    // Bvw values are fractions taken straight to log10, so 0.1 gives −1.
                    dLogBvw = Math.log(dBvw[i]) / Math.log(10);

                    iLastRt = 0;
                    iLastPhi = 0;

                    // The line starts at log Bvw on the vertical axis
                    for (j = 0; j < iSteps; j++)
                    {
                        // Bvw lines start at log Bvw on the y scale, not at the y minimum. They
                        // take iSteps steps of the y-range size upward from there, so part of the
                        // line can pass above the grid and is then clipped.
                        dLogPhi = dLogBvw + j * ((dMaximumLogPhi -
                            dMinimumLogPhi) / iSteps);
                        iPhi = iYBegin + iHeight - (int) (iHeight *
                            (dLogPhi - dMinimumLogPhi) /
                            (dMaximumLogPhi - dMinimumLogPhi));
                        // Substituting Sw = Bvw/φ into the Archie relation gives log Rt =
                        // log(a·Rw) − (m − n)·log φ − n·log Bvw. When m equals n, log Rt does not
                        // depend on φ, so each Bvw line is vertical.
                        dLogRt = dRwA - (stPlot.M - stPlot.N) * dLogPhi -
                            stPlot.N * dLogBvw;
                        iRt = iXBegin + (int) (iWidth *
                            (dLogRt - dMinimumLogRt) /
                            (dMaximumLogRt - dMinimumLogRt));

                        dNextLogPhi = dLogBvw + (j + 1) * ((dMaximumLogPhi -
                            dMinimumLogPhi) / iSteps);
                        iNextPhi = iYBegin + iHeight - (int) (iHeight *
                            (dNextLogPhi - dMinimumLogPhi) /
                            (dMaximumLogPhi - dMinimumLogPhi));
                        dNextLogRt = dRwA - (stPlot.M - stPlot.N) * dNextLogPhi -
                            stPlot.N * dLogBvw;
                        iNextRt = iXBegin + (int) (iWidth *
                            (dNextLogRt - dMinimumLogRt) /
                            (dMaximumLogRt - dMinimumLogRt));

                        if (iRt >= iXBegin && iRt <= iXBegin + iWidth &&
                            iNextRt >= iXBegin && iNextRt <= iXBegin + iWidth &&
                            iPhi >= iYBegin && iPhi <= iYBegin + iHeight &&
                            iNextPhi >= iYBegin && iNextPhi <= iYBegin + iHeight)
                        {
                            iLastPhi = iNextPhi;
                            iLastRt = iNextRt;
                            g.drawLine(iRt, iPhi, iNextRt, iNextPhi);
                        }
                    }

                    // Bvw legend single label
                    g.drawString("" + dBvw[i], iLastRt, iLastPhi - 5);

                } // for each bvw

                // Bulk Volume Water Legend
                i = iSw * 15;   // shift legend below Sw legend
                // Raised 15 pixels above the Sw legend line when Sw lines are set, so the two do
                // not overlap; with no Sw lines it takes the Sw position.
                g.drawLine(iXBegin + iWidth, iYBegin - 20 - i, iXBegin + iWidth + 15, iYBegin - 20 - i);
                g.drawString("Bulk Volume Water (Bvw)", iXBegin + iWidth + 17, iYBegin - 17 - i);

            } // if bvw != null

        }

    }  // drawBvw

    /**
     * drawK
     * Plot one or more values of permeability on the Pickett plot.
     * @param g
     */
    public void drawK(Graphics g)
    {
        double dRwA = 0;
        int i=0;
        int j=0;
        double dMinimumLogRt = 0;
        double dMaximumLogRt = 0;
        double dMinimumLogPhi = 0;
        double dMaximumLogPhi = 0;
        int iSteps = 0;
        int iExtra = 0;
        int iRt = 0;
        double dLogRt = 0;
        double dStartLogRt = 0;
        double dLogPhi = 0;
        int iPhi = 0;
        int iLastPhi = 0;
        int iLastRt = 0;
        double dLogK = 0;
        double dLogP = 0;
        double dNextLogRt = 0;
        double dNextLogPhi = 0;
        int iNextRt = 0;
        int iNextPhi = 0;

        g.setColor(new Color(180,0,0));   // Red color
        g.setFont(new Font("Monospaced", Font.BOLD, 11));

        // Solves the Archie relation together with k = P·φ^Q / Sw^R for log φ at each log Rt,
        // which gives log φ = (R·(log(a·Rw) − log Rt) − n·(log P − log k)) / (m·R + n·Q). Unlike
        // the Sw and Bvw lines, this line is traced along the Rt axis.
        if (stPlot != null)
        {
            // Archie equation
            dRwA = Math.log(stPlot.Rw * stPlot.A) / Math.log(10);
            dLogP = Math.log(stPlot.P) / Math.log(10);

            dMinimumLogRt = Math.log(stPlot.dXMinimum) / Math.log(10);
            dMaximumLogRt = Math.log(stPlot.dXMaximum) / Math.log(10);
            dMinimumLogPhi = Math.log(stPlot.dYMinimum) / Math.log(10);
            dMaximumLogPhi = Math.log(stPlot.dYMaximum) / Math.log(10);

            // Steps of about 0.01 in log Rt; Rt limits of 0.1 to 1000 span four decades and give
            // 400 steps.
            iSteps = (int) ((dMaximumLogRt - dMinimumLogRt) / 0.01);

            if (dK != null)
            {
                for (i = 0; i < dK.length; i++)
                {
                    dLogK = Math.log(dK[i]) / Math.log(10);
                    // The starting Rt is the Sw = 100% point: with Sw = 1 the permeability
                    // relation gives log φ = (log k − log P)/Q, and the Archie relation then gives
                    // this log Rt.
                    dStartLogRt = dRwA - stPlot.M * (dLogK - dLogP) / stPlot.Q;

                    // Extra steps when the line starts left of the grid
                    iExtra = 0;
                    // A start left of the grid would use up steps before the line reaches the
                    // grid, so the shortfall is added in 0.01 steps to let the line still reach
                    // the right edge; a start one decade below the minimum adds 100 steps.
                    if (dStartLogRt < dMinimumLogRt)
                    {
                        iExtra = (int) ((dMinimumLogRt - dStartLogRt) / 0.01);
                    }

                    iLastRt = 0;
                    iLastPhi = 0;

                    for (j = 0; j < iSteps + iExtra; j++)
                    {
                        dLogRt = dStartLogRt + j * ((dMaximumLogRt - dMinimumLogRt) / iSteps);
                        iRt = iXBegin + (int) (iWidth *
                            (dLogRt - dMinimumLogRt) / (dMaximumLogRt - dMinimumLogRt));
                        dLogPhi = (stPlot.R * (dRwA - dLogRt) - stPlot.N *
                            (dLogP - dLogK)) / (stPlot.M * stPlot.R + stPlot.N * stPlot.Q);
                        iPhi = iYBegin + iHeight - (int) (iHeight *
                            (dLogPhi - dMinimumLogPhi) / (dMaximumLogPhi - dMinimumLogPhi));

                        dNextLogRt = dStartLogRt + (j + 1) * ((dMaximumLogRt - dMinimumLogRt) / iSteps);
                        iNextRt = iXBegin + (int) (iWidth *
                            (dNextLogRt - dMinimumLogRt) / (dMaximumLogRt - dMinimumLogRt));
                        dNextLogPhi = (stPlot.R * (dRwA - dNextLogRt) - stPlot.N *
                            (dLogP - dLogK)) / (stPlot.M * stPlot.R + stPlot.N * stPlot.Q);
                        iNextPhi = iYBegin + iHeight - (int) (iHeight *
                            (dNextLogPhi - dMinimumLogPhi) / (dMaximumLogPhi - dMinimumLogPhi));

                        if (iRt >= iXBegin && iRt <= iXBegin + iWidth &&
                            iNextRt >= iXBegin && iNextRt <= iXBegin + iWidth &&
                            iPhi >= iYBegin && iPhi <= iYBegin + iHeight &&
                            iNextPhi >= iYBegin && iNextPhi <= iYBegin + iHeight)
                        {

                            iLastPhi = iNextPhi;
                            iLastRt = iNextRt;
                            g.drawLine(iRt, iPhi, iNextRt, iNextPhi);
                        }
                    }

                    // Permeability label
                    g.drawString("" + dK[i], iLastRt + 5, iLastPhi);

                } // for each value of dK

                // Permeability Legend

                i = (iSw + iBvw) * 15;   // shift legend below Sw and Bvw legends
                // Raised 15 pixels for each of the Sw and Bvw families present, so the three
                // legend lines stack without overlapping.
                g.drawLine(iXBegin + iWidth, iYBegin - 20 - i, iXBegin + iWidth + 15, iYBegin - 20 - i);
                g.drawString("Permeability (K) [md]", iXBegin + iWidth + 17, iYBegin - 17 - i);

            }  // if dK != null

        }

    } // drawK

    /**
     * Writes the zone name, the depth range and the equation constants in a text column 75 pixels
     * right of the grid, with 15 pixels between lines and 25 between groups. stPlot.sZone must be
     * non-null, since drawString throws NullPointerException on null text.
     */
    public void drawLegend(Graphics g)
    {
        int x=iXBegin + iWidth + 75;
        int y=iYBegin + 5;

        g.setFont(new Font("Monospaced", Font.BOLD, 12));
        g.setColor(Color.black);

        if (stPlot != null)
        {
            g.drawString(stPlot.sZone, x, y);
            y += 15;
            g.drawString("Depths: " + stPlot.depthStart + " to " + stPlot.depthEnd, x, y);

            // Archie equation constants
            y += 25;
            g.drawString("Archie Constants",          x, y); y+=15;
            g.drawString("A  = " + stPlot.A,          x, y); y+=15;
            g.drawString("M  = " + stPlot.M,          x, y); y+=15;
            g.drawString("N  = " + stPlot.N,          x, y); y+=15;
            g.drawString("Rw = " + stPlot.Rw,         x, y); y+=25;

            g.drawString("Wyllie-Rose Equation Parameters",          x, y); y+=15;
            g.drawString("p  = " + stPlot.P,          x, y); y+=15;
            g.drawString("Q  = " + stPlot.Q,          x, y); y+=15;
            g.drawString("R  = " + stPlot.R,          x, y); y+=25;

            // Porosity constants are skipped when iPHIt is -1 or 1. Otherwise iPHIt indexes
            // calrivoMath.UNITS.
            if (stPlot.iPHIt != -1 && stPlot.iPHIt != 1)
            {
               g.drawString("Porosity Constants",       x, y); y+=15;
               g.drawString("Matrix = " + stPlot.dGrain + " " + calrivoMath.UNITS[stPlot.iPHIt], x, y); y+=15;
               g.drawString("Fluid  = " + stPlot.dFluid + " " + calrivoMath.UNITS[stPlot.iPHIt], x, y); y+=15;

            }


        }

    }  // drawLegend

    /**
     * Draws a key of 27 shaded cubes in three layers and labels each of the three tracks with its
     * variable name and the ends of its range from LIMITS. With iReverse 0 the larger limit, at
     * index 1, is shown at the top, and otherwise the smaller one. Each stPlot.iColor entry
     * indexes both LIMITS and MNEMONICS, so it must lie within both arrays.
     */
    public void drawColorlith(Graphics g)
    {
        int x,y,size;
        String s="";

        size=20;
        x = iXBegin + iWidth + 150;
        y = iYBegin + iHeight - 100;

        Font f = new Font ("Serif", Font.BOLD, 10);
        g.getFontMetrics(f);
        g.setFont(f);
        g.setColor(Color.black);

        // The layers are drawn with blue at 255, 128 and 0, from the top down, 60 pixels apart.
        drawRow(g,x,y-120,size,255);
        drawRow(g,x,y-60,size,128);
        drawRow(g,x,y,size,0);

        // Write labels
        // Track 2 top
        if (stPlot.iReverse[2] == 0)
            s = "" + LIMITS[stPlot.iColor[2]][1];
        else
            s = "" + LIMITS[stPlot.iColor[2]][0];
        g.drawString(s, x-70, y-80);

        // Track 2 middle label
        s = "" + MNEMONICS[stPlot.iColor[2]];
        g.drawString(s, x-70, y-20);

        // Track 2 bottom
        if (stPlot.iReverse[2] == 0)
            s = "" + LIMITS[stPlot.iColor[2]][0];
        else
            s = "" + LIMITS[stPlot.iColor[2]][1];
        g.drawString(s, x-70, y+40);

        // Track 0 top
        if (stPlot.iReverse[0] == 0)
            s = "" + LIMITS[stPlot.iColor[0]][1];
        else
            s = "" + LIMITS[stPlot.iColor[0]][0];
        g.drawString(s, x-40, y+65);

        // Track 0 middle label
        s = "" + MNEMONICS[stPlot.iColor[0]];
        g.drawString(s, x-10, y+65);

        // Track 0 bottom
        if (stPlot.iReverse[0] == 0)
            s = "" + LIMITS[stPlot.iColor[0]][0];
        else
            s = "" + LIMITS[stPlot.iColor[0]][1];
        g.drawString(s, x+35, y+65);

        // Track 1 top
        if (stPlot.iReverse[1] == 0)
            s = "" + LIMITS[stPlot.iColor[1]][1];
        else
            s = "" + LIMITS[stPlot.iColor[1]][0];
        g.drawString(s, x+65, y+45);

        // Track 1 middle label
        s = "" + MNEMONICS[stPlot.iColor[1]];
        g.drawString(s, x+75, y+30);

        // Track 1 bottom
        if (stPlot.iReverse[1] == 0)
            s = "" + LIMITS[stPlot.iColor[1]][0];
        else
            s = "" + LIMITS[stPlot.iColor[1]][1];
        g.drawString(s, x+85, y+15);

    }  // drawColorlith

    /**
     * Draws one cube in an oblique view: the front square, a top face offset size/2 up and to the
     * right, and a right face joining them, all in one colour with black outlines. Each colour
     * part must be 0 to 255, or the Color constructor throws IllegalArgumentException.
     */
    public void drawCube(Graphics g, int x, int y, int size,
                         int r, int gg, int b)
    {
        int[] xP = null;
        int[] yP = null;

        // Face 1
        g.setColor(new Color(r,gg,b));
        g.fillRect(x, y, size, size);
        g.setColor(Color.black);
        g.drawRect(x, y, size, size);

        // Face 2
        xP = new int[4];
        yP = new int[4];
        xP[0] = x;          yP[0] = y;
        xP[1] = x + size/2; yP[1] = y-size/2;
        xP[2] = x + size/2 + size; yP[2] = y-size/2;
        xP[3] = x + size;   yP[3] = y;
        g.setColor(new Color(r,gg,b));
        g.fillPolygon(xP,yP,4);
        g.setColor(Color.black);
        g.drawPolygon(xP,yP,4);

        // Face 3
        for (int i=0; i<4; i++)
        {
            xP[i] = 0;
            yP[i] = 0;
        }

        xP[0] = x + size;               yP[0] = y;
        xP[1] = x+ size/2 + size;       yP[1] = y-size/2;
        xP[2] = x+ size/2 + size;       yP[2] = y-size/2 + size;
        xP[3] = x+ size;                yP[3] = y + size;

        g.setColor(new Color(r,gg,b));
        g.fillPolygon(xP,yP,4);
        g.setColor(Color.black);
        g.drawPolygon(xP,yP,4);

    }  // drawCube

    /**
     * Lays out a 3×3 block at one blue level, with red stepping 255, 128, 0 across each row and
     * green stepping 0, 128, 255 down the rows. Columns are s + s/4 apart (25 pixels for size 20),
     * and each later row moves s/2 + 4 (14 pixels) left and down, so the later, lower rows overlap
     * the ones drawn before them.
     */
    public void drawRow(Graphics g, int xBase, int yBase, int size, int b)
    {
        int x = xBase;
        int y = yBase;
        int s = size;

        // Row 0
        drawCube(g, x, y, s, 255,   0,   b);
        drawCube(g, x + s + s/4, y, s, 128,   0,   b);
        drawCube(g, x + 2*(s + s/4), y, s,   0,   0,   b);

        // Row 1
        x -= (s/2 + 4);
        y += (s/2 + 4);
        drawCube(g, x, y, s, 255, 128,   b);
        drawCube(g, x + s + s/4, y, s, 128, 128,   b);
        drawCube(g, x + 2*(s + s/4), y, s,   0, 128,   b);

        // Row 2
        x -= (s/2 + 4);
        y += (s/2 + 4);
        drawCube(g, x, y, s, 255, 255,   b);
        drawCube(g, x + s + s/4, y, s, 128, 255,   b);
        drawCube(g, x + 2*(s + s/4), y, s,   0, 255,   b);

    }   // drawRow

    /**
     * Lists iLegend symbols with their names at 13-pixel spacing, starting 260 pixels below the
     * grid top. After 20 entries it starts a second column 120 pixels to the right, and any
     * further entries continue down that column. stPlot.sLegTitle must be non-null, and stLegend
     * must hold at least iLegend entries.
     */
    public void drawDepthLegend(Graphics g)
    {
        int x=0;
        int y=0;
        int i=0;
        int ix=0;
        int iy=0;

        x = iXBegin + iWidth + 55;
        y = iYBegin + 260;

        g.setFont(new Font("Monospaced", Font.BOLD, 10));
        g.setColor(Color.black);

        if (stPlot.sLegTitle.length() > 0)
        {
            g.drawString(stPlot.sLegTitle, x, y - 13);
        }

        for (i=0; i<iLegend; i++)
        {
            // ix records that the switch to the second column has happened, so it happens only
            // once.
            if (i > 19 && ix == 0)
            {
                // Place symbols in a second column
                x += 120;
                y = iYBegin + 260;
                ix = 1;
                iy = 0;
            }

            pSymbol.drawSymbol (g, stLegend[i], x, y + iy * 13);

            g.setColor(Color.black);
            g.drawString(stLegend[i].symbol, x+8, y + 4 +iy * 13);
            iy++;
        }

    }  // drawDepthLegend

    /**
     * Paints in layers: text and grid first, then the keys, then the curves and the connecting
     * line, and finally the point symbols so they sit on top. The cube key appears only when all
     * three colour indices are above 0 and stPlot.bLegend is false.
     */
    public void draw(Graphics g)
    {
        drawTitles(g);
        drawLabels(g);
        drawGrid(g);
        drawLegend(g);
        if (stPlot.iColor[0] > 0 &&
            stPlot.iColor[1] > 0 &&
            stPlot.iColor[2] > 0 &&
            ! stPlot.bLegend)
            drawColorlith(g);
        drawDepthLegend(g);

        // Draw Pickett plot data
        drawSw(g);
        drawBvw(g);
        drawK(g);
        drawConnectData(g);
        drawPlotData(g);

    }  // draw

    /**
     * AWT calls this on each repaint, and getImage calls it with an image's graphics, so both
     * paths draw the same picture.
     */
    public void paint(Graphics g)
    {
        draw(g);
        return;

    }  // paint

} // pfPlotPickett
