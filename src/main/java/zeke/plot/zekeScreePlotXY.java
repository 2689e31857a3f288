/*
 * Draws a scatter plot on an AWT canvas from a plotXYStruct. It shows titles, axis labels, a
 * linear or log grid for each axis, an optional legend, a red vertical line and a green horizontal
 * line at two set values, and each point as a small colored square. convertDataToPixels turns the
 * data values into the cached iX and iY pixel arrays whenever the data or an axis scale changes,
 * and paint reads those arrays. The plot area starts at (iXBegin, iYBegin) and is iWidth by
 * iHeight pixels, with y flipped so that larger values sit higher. The setters write straight into
 * the shared struct and then repaint; those that change scale convert the points again first.
 */
package zeke.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

public class zekeScreePlotXY extends Canvas {

    /**
     * Held by reference, so the title and axis setters below also change the caller's struct.
     */
    private plotXYStruct stPlot = null;

    /**
     * Left and top offsets of the plot area in pixels; the title baselines at 10, 30 and 50 fit
     * above the top offset of 60.
     */
    private int iXBegin = 80;
    private int iYBegin = 60;

    /**
     * Plot area size in pixels; the default of 300 is kept whenever the struct gives 0.
     */
    private int iWidth = 300;
    private int iHeight = 300;

    /**
     * Point count; convertDataToPixels reloads it from the struct, and drawPlotData loops over it.
     */
    private int iRows = 0;

    /**
     * Pixel positions of the points, with the same index as stPlot.dX, stPlot.dY and stSymbol.
     */
    private int iX[];
    private int iY[];

    /**
     * Color of each point by row; drawPlotData reads only the rows that fall inside the plot area.
     */
    private plotSymbolStruct stSymbol[];

    /**
     * Number of legend entries drawn; paint draws them only when stPlot.bLegend is set.
     */
    private int iLegend = 0;
    private plotSymbolStruct stLegend[];

    /**
     * X value for the red vertical line and y value for the green horizontal line; a value of zero
     * or below hides that line.
     */
    private double dClusters = 0.0;
    private double dRsqrd = 0.0;


    /**
     * A zero size or a null symbol or legend array in the struct leaves the field's current value
     * in place. stPlot.dX and stPlot.dY need at least iRows entries for the conversion.
     */
    public zekeScreePlotXY(plotXYStruct stPlot) {
        setBackground(Color.white);

        this.stPlot = stPlot;
        if (stPlot.iWidth != 0) {
            this.iWidth = stPlot.iWidth;
        }
        if (stPlot.iHeight != 0) {
            this.iHeight = stPlot.iHeight;
        }

        this.iRows = stPlot.iRows;

        if (stPlot.stSymbols != null) {
            this.stSymbol = stPlot.stSymbols;
        }

        this.iLegend = stPlot.iLegend;

        if (stPlot.stLegend != null) {
            this.stLegend = stPlot.stLegend;
        }

        convertDataToPixels();
   
    }


    /**
     * Drops every reference but does not call stPlot.delete, unlike delete below.
     */
    public void close() {

        this.stPlot = null;

        this.iX = null;
        this.iY = null;

        this.stSymbol = null;

        this.stLegend = null;

    }


    /**
     * Runs the same steps as the constructor and then repaints, so a zero size keeps the size set
     * earlier rather than going back to 300.
     */
    public void setData(plotXYStruct stPlot) {
        this.stPlot = stPlot;
        if (stPlot.iWidth != 0) {
            this.iWidth = stPlot.iWidth;
        }
        if (stPlot.iHeight != 0) {
            this.iHeight = stPlot.iHeight;
        }

        this.iRows = stPlot.iRows;

        if (stPlot.stSymbols != null) {
            this.stSymbol = stPlot.stSymbols;
        }

        this.iLegend = stPlot.iLegend;

        if (stPlot.stLegend != null) {
            this.stLegend = stPlot.stLegend;
        }

        convertDataToPixels();
        repaint();
    }


    // Set legend flag and set legend values.
    public void setLegend(int iLegend, plotSymbolStruct stLegend[]) {
        // Does not repaint; drawLegend reads the first iLegend entries of this array at the next
        // paint.
        this.iLegend = iLegend;
        this.stLegend = stLegend;
    }

    // Set legend flag and repaint.
    public void setLegendFlag(int iLegend) {
        this.iLegend = iLegend;
        repaint();
    }

    // Set the second title line and repaint.
    public void setTitle1(String sTitle2) {
        // Writes sTitle2 of the shared struct, which drawTitles shows as the middle title line at
        // baseline 30.
        stPlot.sTitle2 = new String(sTitle2);
        repaint();
    }


    // Set the third title line and repaint.
    public void setTitle2(String sTitle3) {
        stPlot.sTitle3 = new String(sTitle3);
        repaint();
    }


    // Set x-axis label and scale, then recompute the pixel positions.
    public void setXAxis(String sXAxis, int iXLog, double dXMaximum, double dXMinimum, 
                         double dXIncrement, int iXCycles) {
        // A nonzero iXLog selects the log scale, which takes log10 of the minimum and maximum, so
        // both need to be positive to map points to real pixels.
        stPlot.sXAxis = new String(sXAxis);
        stPlot.iXLog = iXLog;
        stPlot.dXMaximum = dXMaximum;
        stPlot.dXMinimum = dXMinimum;
        stPlot.dXIncrement = dXIncrement;
        stPlot.iXCycles = iXCycles;
        convertDataToPixels();
        repaint();
    }


    // Set y-axis label and scale, then recompute the pixel positions.
    public void setYAxis(String sYAxis, int iYLog, double dYMaximum, double dYMinimum, 
                         double dYIncrement, int iYCycles) {
        stPlot.sYAxis = new String(sYAxis);
        stPlot.iYLog = iYLog;
        stPlot.dYMaximum = dYMaximum;
        stPlot.dYMinimum = dYMinimum;
        stPlot.dYIncrement = dYIncrement;
        stPlot.iYCycles = iYCycles;
        convertDataToPixels();
        repaint();
    }


    /**
     * Only stores the values and repaints; drawValues turns them into pixels, so a later scale
     * change moves the lines too.
     */
    public void setValues(double dClusters, double dRsqrd) {
        this.dClusters = dClusters;
        this.dRsqrd = dRsqrd;
        repaint();
    }


    // Set both axis ranges, then recompute the pixel positions.
    public void setXYMinMax(double dXMinimum, double dXMaximum, double dYMinimum, double dYMaximum) {
        stPlot.dXMinimum = dXMinimum;
        stPlot.dXMaximum = dXMaximum;
        stPlot.dYMinimum = dYMinimum;
        stPlot.dYMaximum = dYMaximum;      
        convertDataToPixels();
        repaint();
    }


    /**
     * Fixed at the 425 by 450 size that paint clears, whatever iWidth and iHeight are.
     */
    public int getPlotWidth() {
        return 425;
    }


    public int getPlotHeight() {
        return 450;
    }


    /**
     * Unlike close, this also calls delete on the struct shared with the caller.
     */
    public void delete() {
 
        this.stPlot.delete();
        this.stPlot = null;

        this.iX = null;
        this.iY = null;

        this.stSymbol = null;

        this.stLegend = null;
    }


    /**
     * Linear example: width 300, x range 0 to 10, x = 2.5 gives 300 * 2.5 / 10 = 75, so iX = 80 +
     * 75 = 155. Height 300, y range 0 to 1, y = 0.8 gives 240, so iY = 300 + 60 - 240 = 120.
     * Values outside the range map outside the area, and drawPlotData skips them.
     */
    private void convertDataToPixels() {

        int iValue = 0;

        double dLogXMin = 0;
        double dLogXMax = 0;

        double dLogYMin = 0;
        double dLogYMax = 0;

        iRows = this.stPlot.iRows;
        // New arrays each call, sized to the current row count, so a change in iRows never reads
        // past the old arrays.
        this.iX = new int[iRows];
        this.iY = new int[iRows];
       
       if (this.stPlot.iXLog == 0) {
            for(int iRow = 0; iRow < iRows; iRow++) { 
                iValue = (int) (this.iWidth * (this.stPlot.dX[iRow] -
                          this.stPlot.dXMinimum) / (this.stPlot.dXMaximum - this.stPlot.dXMinimum));
                this.iX[iRow] = this.iXBegin + iValue;
            }
       } else {
            // Base-10 log taken as a ratio of natural logs; the same formula as getLogPixels.
            dLogXMin = Math.log(this.stPlot.dXMinimum) / Math.log(10);
            dLogXMax = Math.log(this.stPlot.dXMaximum) / Math.log(10);
            for(int iRow = 0; iRow < iRows; iRow++) { 
                iValue = (int) (this.iWidth * (Math.log(this.stPlot.dX[iRow]) / Math.log(10) -
                          dLogXMin) / (dLogXMax - dLogXMin));
                this.iX[iRow] = this.iXBegin + iValue;
            }
       }

        if (this.stPlot.iYLog == 0) {
            for(int iRow = 0; iRow < iRows; iRow++) { 
                iValue = (int) (this.iHeight * (this.stPlot.dY[iRow] -
                          this.stPlot.dYMinimum) / (this.stPlot.dYMaximum - this.stPlot.dYMinimum));
                // Screen y grows downward, so the offset is taken up from the bottom edge at
                // iYBegin + iHeight.
                this.iY[iRow] = this.iHeight + this.iYBegin - iValue;
            }
       } else {
            dLogYMin = Math.log(this.stPlot.dYMinimum) / Math.log(10);
            dLogYMax = Math.log(this.stPlot.dYMaximum) / Math.log(10);
            for(int iRow = 0; iRow < iRows; iRow++) { 
                iValue = (int) (this.iHeight * (Math.log(this.stPlot.dY[iRow]) / Math.log(10) -
                          dLogYMin) / (dLogYMax - dLogYMin));
                this.iY[iRow] = this.iHeight + this.iYBegin - iValue;
            }
       }
    }


    /**
     * Centers each title on iWidth, taking about 6 pixels per character. Example: width 300 and 20
     * characters give |300 - 120| / 2 = 90. The absolute value keeps x positive when a title is
     * wider than the area.
     */
    public void drawTitles(Graphics g) {

        int i = 0;

        g.setColor(Color.black);

        // Draw main titles
        g.setFont(new Font("Monospaced", Font.BOLD, 14));
        if (this.stPlot.sTitle1 != null) {
            i = Math.abs(this.iWidth - 6 * this.stPlot.sTitle1.length());
            g.drawString(this.stPlot.sTitle1, i / 2, 10);
        }
        if (this.stPlot.sTitle2 != null) {
            i = Math.abs(this.iWidth - 6 * this.stPlot.sTitle2.length());
            g.drawString(this.stPlot.sTitle2,  i / 2, 30);
        }
        if (this.stPlot.sTitle3 != null) {
            i = Math.abs(this.iWidth - 6 * this.stPlot.sTitle3.length());
            g.drawString(this.stPlot.sTitle3,  i / 2, 50);
        }
 
        return;
    }


    /**
     * The x label is centered near (iWidth + 100) / 2, taking about 3 pixels per half character,
     * 35 pixels below the plot. For the y label, rotating by a quarter turn maps the drawing point
     * (iy, -10) to screen point (10, iy), so the text reads downward near the left edge. The
     * reverse rotation restores the transform for later drawing.
     */
    public void drawLabels(Graphics g) {

        g.setColor(Color.black);

        if (this.stPlot.sXAxis != null) {
            int ix = (this.iWidth + 100) / 2 - 3 * this.stPlot.sXAxis.length();
            g.drawString(this.stPlot.sXAxis, ix, this.iYBegin + this.iHeight + 35);
        }

        if (this.stPlot.sYAxis != null) {
            int iy = (this.iHeight + 100) / 2 - 3 * this.stPlot.sYAxis.length();
            Graphics2D g2 = (Graphics2D)g;
            g2.rotate(Math.PI / 2);
            g2.drawString(this.stPlot.sYAxis, iy, -10);
            g2.rotate(-Math.PI / 2);        
        }
 
        return;
    }


    /**
     * Each axis picks its grid type on its own, so a plot can mix a linear x-axis with a log
     * y-axis.
     */
    public void drawGrid(Graphics g) {

        if (this.stPlot.iXLog == 0) {
            drawLinearXAxisGrid(g);
        } else {
            drawLogXAxisGrid(g);
        }

        if (this.stPlot.iYLog == 0) {
            drawLinearYAxisGrid(g);
        } else {
            drawLogYAxisGrid(g);
        }

        return;
    }


    /**
     * Pixels from the axis start to value d on a log axis iSize pixels long, the way
     * convertDataToPixels maps the points. Example: size 300, range 1 to 100, d = 10 gives 150.
     */
    private int getLogPixels(int iSize, double d, double dMinimum, double dMaximum) {
        double dLogMin = Math.log(dMinimum) / Math.log(10);
        double dLogMax = Math.log(dMaximum) / Math.log(10);
        return (int) (iSize * (Math.log(d) / Math.log(10) - dLogMin) / (dLogMax - dLogMin));
    }


    // Log x-axis grid over iXCycles tenfold steps: a major line and label at the minimum and at
    // each step above it, minor lines at two to nine times each step, up to the maximum.
    public void drawLogXAxisGrid(Graphics g) {

        int ix = 0;
        double x = 0;

        g.setFont(new Font("Monospaced", Font.BOLD, 10));
        // A break leaves only the inner loop, and every later cycle breaks at its first step too.
        // Example: x range 1 to 100 with 2 cycles draws majors at 1, 10 and 100 (100 sits exactly
        // on the right edge), with minors between them.
        for (int iCycle = 0; iCycle <= stPlot.iXCycles; iCycle++) {
            for (int iSub = 1; iSub < 10; iSub++) {
                x = stPlot.dXMinimum * Math.pow(10, iCycle) * iSub;
                ix = iXBegin + getLogPixels(iWidth, x, stPlot.dXMinimum, stPlot.dXMaximum);
                if (ix > iXBegin + iWidth) {
                    break;
                }
                g.setColor((iSub == 1) ? Color.darkGray : Color.lightGray);
                g.drawLine(ix, iYBegin, ix, iYBegin + iHeight);
                if (iSub == 1) {
                    g.setColor(Color.black);
                    g.drawString("" + Math.round(x * 1000) / 1000.0, ix, iYBegin + iHeight + 15);
                }
            }
        }
        return;
    }


    // Log y-axis grid, as the x-axis one, climbing from the bottom edge.
    public void drawLogYAxisGrid(Graphics g) {

        // Labels are rounded to three decimals and drawn 45 pixels left of the plot.
        int iy = 0;
        double y = 0;

        g.setFont(new Font("Monospaced", Font.BOLD, 10));
        for (int iCycle = 0; iCycle <= stPlot.iYCycles; iCycle++) {
            for (int iSub = 1; iSub < 10; iSub++) {
                y = stPlot.dYMinimum * Math.pow(10, iCycle) * iSub;
                iy = iHeight + iYBegin - getLogPixels(iHeight, y, stPlot.dYMinimum, stPlot.dYMaximum);
                if (iy < iYBegin) {
                    break;
                }
                g.setColor((iSub == 1) ? Color.darkGray : Color.lightGray);
                g.drawLine(iXBegin, iy, iXBegin + iWidth, iy);
                if (iSub == 1) {
                    g.setColor(Color.black);
                    g.drawString("" + Math.round(y * 1000) / 1000.0, iXBegin - 45, iy);
                }
            }
        }
        return;
    }


   /**
    * Major lines sit at the minimum plus k times dXIncrement, up to 5 pixels past the right edge.
    * Example: range 0 to 10, increment 2, width 300 gives majors at pixels 80, 140, ..., 380; the
    * next one, 440, ends the loop.
    */
   public void drawLinearXAxisGrid(Graphics g) {

        int ix = 0;
        int ixIncrement = 0;
        int iIncrement = 0;
        int iSub = 0;
        int iXLabel = 0;
        double x = 0;
        double dLabel = 0;

        // Calculate the increment from minimum to maximum in pixels
        ixIncrement = (int)(iWidth * this.stPlot.dXIncrement / 
                      (stPlot.dXMaximum - stPlot.dXMinimum));


        iXLabel = iXBegin;
        iIncrement = 0;
        
        // Draw major grid lines
        while(iXLabel < iXBegin + iWidth + 5) {
            // Each major value comes from the step count times the increment, not from adding the
            // increment to a running total.
            x = stPlot.dXMinimum + iIncrement * stPlot.dXIncrement;
            ix = (int)(iWidth * (x - stPlot.dXMinimum) / 
                      (stPlot.dXMaximum - stPlot.dXMinimum));

            iXLabel = iXBegin + ix;

            // Draw linear grid line and label 
            if (iXLabel < (iXBegin + iWidth + 5)) {
               g.setColor(Color.darkGray);
               g.drawLine(iXLabel, iYBegin, iXLabel, iYBegin + iHeight);    
     
               // Set label color and font
               g.setColor(Color.black);
               g.setFont(new Font("Monospaced", Font.BOLD, 10));
      
               // Draw labels with up to three decimal places.
               dLabel = x; 
               dLabel = Math.round(dLabel * 1000);
               dLabel = dLabel / 1000;
               g.drawString("" + dLabel, iXLabel, iYBegin + iHeight + 15); 
  

               // Draw four minor grid lines, splitting the step into fifths
               for(iSub = 1; iSub < 5; iSub++) {
                   // Integer division spaces the minor lines; a 60-pixel step puts them 12, 24, 36
                   // and 48 pixels to the right. Lines at or past the right edge are skipped.
                   ix = iXLabel + (iSub * ixIncrement / 5);
                   if (ix < (iXBegin + iWidth)) {
                       g.setColor(Color.lightGray);
                       g.drawLine(ix, iYBegin, ix, iYBegin + iHeight);
                   } 
               }

            }
            iIncrement += 1;
        }
        return;
    }


    /**
     * Same as the x grid, but it climbs from the bottom edge at iYBegin + iHeight and stops once a
     * major line would be more than 5 pixels above the top.
     */
    public void drawLinearYAxisGrid(Graphics g) {

        int iy = 0;
        int iyIncrement = 0;
        int iIncrement = 0;
        int iSub = 0;
        int iYLabel = 0;
        double y = 0;
        double dLabel = 0;

        // Calculate the increment from minimum to maximum in pixels
        iyIncrement = (int)(this.iHeight * this.stPlot.dYIncrement / 
                 (stPlot.dYMaximum - stPlot.dYMinimum));


        iYLabel = this.iYBegin + this.iHeight;
        iIncrement = 0;

        // Draw major grid lines
        while(iYLabel > this.iYBegin - 5) {
            y = this.stPlot.dYMinimum + iIncrement * this.stPlot.dYIncrement;
            iy = (int)(this.iHeight * (y - this.stPlot.dYMinimum) / 
                      (this.stPlot.dYMaximum - this.stPlot.dYMinimum));

            iYLabel = this.iHeight + this.iYBegin - iy;

            // Draw linear grid line 
            if (iYLabel > (this.iYBegin - 5)) {
               g.setColor(Color.darkGray);
               g.drawLine(this.iXBegin , iYLabel, this.iXBegin + this.iWidth, iYLabel);    
     
               // Set label color and font
               g.setColor(Color.black);
               g.setFont(new Font("Monospaced", Font.BOLD, 10));

               // Draw labels with up to three decimal places.
               dLabel = y;
               dLabel = Math.round(dLabel * 1000);
               dLabel = dLabel / 1000;
               g.drawString("" + dLabel, this.iXBegin - 45, iYLabel); 

               // Draw four minor grid lines, splitting the step into fifths
               for(iSub = 1; iSub < 5; iSub++) {
                   // The minor lines go upward from each major line; those at or above the top
                   // edge are skipped.
                   iy = iYLabel - (iSub * iyIncrement / 5);
                   if (iy > this.iYBegin) {
                       g.setColor(Color.lightGray);
                       g.drawLine(this.iXBegin , iy, this.iXBegin + this.iWidth, iy);
                   }
               } 

            }
            iIncrement += 1;
        }

        return;
    }


    /**
     * The linear pixel offset is always computed, then replaced by the log offset when that axis
     * is log. Example: linear x range 0 to 10, width 300, dClusters 4 gives 120, so the red line
     * is drawn at x = 200.
     */
    public void drawValues(Graphics g) {

        int ix = 0;
        int iy = 0;
        
        if (this.dClusters > 0) {
            // Calculate the pixel
            ix = (int) (this.iWidth * (this.dClusters - this.stPlot.dXMinimum) / (this.stPlot.dXMaximum - this.stPlot.dXMinimum));
            if (this.stPlot.iXLog != 0) {
                ix = getLogPixels(this.iWidth, this.dClusters, this.stPlot.dXMinimum, this.stPlot.dXMaximum);
            }

            ix += this.iXBegin;

            g.setColor(Color.red);
            g.drawLine(ix,this.iYBegin,ix,this.iYBegin+this.iHeight);
        }

        if (this.dRsqrd > 0) {
            // Calculate the pixel
            iy = (int) (this.iHeight * (this.dRsqrd - this.stPlot.dYMinimum) /
                      (this.stPlot.dYMaximum - this.stPlot.dYMinimum));
            if (this.stPlot.iYLog != 0) {
                iy = getLogPixels(this.iHeight, this.dRsqrd, this.stPlot.dYMinimum, this.stPlot.dYMaximum);
            }

            iy = this.iHeight + this.iYBegin -  iy;

            g.setColor(Color.green);
            g.drawLine(this.iXBegin,iy,this.iXBegin+this.iWidth,iy);
            
        }
        return;
    }


    /**
     * Points on the border count as inside. Each square is 4 by 4 pixels, drawn 2 pixels up and
     * left of the point so it is centered on it.
     */
    public void drawPlotData(Graphics g) {

        int ix = 0;
        int iy = 0;

        // Plot each point inside the grid as a small colored square
        for(int iRow = 0; iRow < iRows; iRow++) {
              ix = this.iX[iRow];
              iy = this.iY[iRow];

              if ((ix >= this.iXBegin && ix <= this.iXBegin + this.iWidth) &&
                  (iy >= this.iYBegin && iy <= this.iYBegin + this.iHeight)) {
                  // stSymbol needs an entry for every row that falls inside the area.
                  g.setColor(new Color(this.stSymbol[iRow].iRed,
                             this.stSymbol[iRow].iGreen, this.stSymbol[iRow].iBlue));
                g.fillRect(this.iX[iRow] - 2, this.iY[iRow] - 2, 4, 4);
                 
              }
          }
    }


    /**
     * Draws each legend entry's symbol string in its own color, to the right of the plot area, 13
     * pixels apart starting at iYBegin.
     */
    public void drawLegend(Graphics g) {

        // get color symbol and label
        for(int i = 0; i < this.iLegend; i++) {
               g.setColor(new Color(this.stLegend[i].iRed, 
                   this.stLegend[i].iGreen,this.stLegend[i].iBlue));
               g.drawString(this.stLegend[i].symbol, 
                     this.iXBegin + this.iWidth + 10, this.iYBegin + i * 13);
       }
    }


    /**
     * The drawing order sets what covers what: the grid covers the titles' background, the value
     * lines cover the grid, and the points are drawn last, on top.
     */
    @Override
    public void paint(Graphics g) {

        // Draw background
        g.setColor(Color.white);
        g.fillRect(0, 0, 425, 450);
        
        drawTitles(g);
        drawLabels(g);
        drawGrid(g);
 
        if (this.stPlot.bLegend) {
           drawLegend(g);
        }

        drawValues(g);

        drawPlotData(g);
    }

}
