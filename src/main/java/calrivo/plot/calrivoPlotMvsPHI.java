/*
 * Plots a set of X/Y points as symbols on linear or base-10 log axes, adds a red straight line y =
 * m*x + b spanning the data's X range, and can render the same drawing into an image. The
 * constructor and setData copy a plotXYStruct and the line's coefficients, then getRedLineLimits
 * and convertDataToPixels cache pixel positions inside the plot rectangle that starts at (iXBegin,
 * iYBegin) and spans iWidth by iHeight. paint calls draw, which layers titles, axis labels, grid,
 * symbols, the red line, the legend range and the legend, in that order. The axis setters write
 * into the shared stPlot and must rebuild both pixel caches before repainting, because drawing
 * reads only the cached pixels.
 */
package calrivo.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

/**
*   Class to plot observed M, Phi data with best fit line.
*/

public class calrivoPlotMvsPHI extends Canvas {

  private int iPlot = -1;
  private plotXYStruct stPlot = null;
  /**
   * Slope and intercept of the red line in data units; each end's Y value is m times the end's X
   * value plus b.
   */
  private double m = 0.0;
  private double b = 0.0;

  private int iXmax = 0;
  private int iXmin = 0;
  private int iYmax = 0;
  private int iYmin = 0;
  /**
   * Pixel end points of the red line, written only by getRedLineLimits.
   */
  private int iXo   = 0;
  private int iYo   = 0;
  private int iXe   = 0;
  private int iYe   = 0;
  /**
   * Margins of the plot rectangle: the left one leaves room for Y labels drawn at iXBegin - 45,
   * the top one for titles on baselines 10, 30 and 50.
   */
  private int iXBegin = 80;
  private int iYBegin = 60;
  /**
   * Defaults, replaced by the struct's width and height whenever those are nonzero.
   */
  private int iWidth  = 700;
  private int iHeight = 500;

  private int iRows = 0;

  /**
   * Cached screen positions, one per data row, rebuilt by convertDataToPixels.
   */
  private int[] iX = null;
  private int[] iY = null;

  /**
   * One symbol per data row, indexed like the data, so it needs at least iRows entries.
   */
  private plotSymbolStruct[] stSymbol = null;

  /**
   * Number of legend entries drawLegend draws from stLegend.
   */
  private int iLegend = 0;
  private plotSymbolStruct[] stLegend = null;
  private plotSymbol pSymbol = new plotSymbol();
  private boolean bFlag = false;

  /**
  * Constructor
  */  
  public calrivoPlotMvsPHI( int iP, plotXYStruct stP, double mR, double bR ) {
    setBackground( Color.white );

    iPlot    = iP;
    stPlot   = stP;
    m        = mR;
    b        = bR;

    // A zero width or height in the struct keeps the current size, 700 by 500 on a new canvas.
    if ( stP.iWidth != 0 ) iWidth    = stP.iWidth;
    if ( stP.iHeight != 0 ) iHeight   = stP.iHeight;

    iRows = stP.iRows;
    if ( stP.stSymbols != null ) stSymbol = stP.stSymbols;

    iLegend = stP.iLegend;
    if ( stP.stLegend != null ) stLegend = stP.stLegend;

    // Both caches are computed before the first paint because draw reads iX, iY and the line end
    // points without computing them.
    getRedLineLimits();
    convertDataToPixels();
  }

  /**
  * Get an image of the plot
  */  
  public BufferedImage getImage() {

    BufferedImage biPlot   = null;

    // These locals shadow the plot size fields and take the component's size, so the image covers
    // the whole canvas including margins; BufferedImage rejects a zero width or height, as on a
    // canvas not yet laid out.
    int iWidth  = getWidth( );
    int iHeight = getHeight( );
    
    biPlot   = new BufferedImage( iWidth, iHeight, BufferedImage.TYPE_INT_RGB );

    Graphics2D gbi = biPlot.createGraphics( );
    Color cWhite    = Color.white;

    //  Fill the plot background.
    gbi.setColor( cWhite );
    gbi.fillRect( 0, 0, iWidth, iHeight );

    // paint draws over the white fill, so the image background is white.
    paint( gbi );
    gbi.dispose( );

    return biPlot;
  }

  /**
  * Replace the current plot data
  */  
  public void setData( plotXYStruct stP, double mR, double bR ) {
    stPlot = stP;
    m      = mR;
    b      = bR;

    if ( stP.iWidth != 0 ) iWidth    = stP.iWidth;
    if ( stP.iHeight != 0 ) iHeight   = stP.iHeight;

    iRows = stP.iRows;
    // A struct with null symbols or legend keeps the arrays from the previous data.
    if ( stP.stSymbols != null ) stSymbol = stP.stSymbols;

    iLegend = stP.iLegend;
    if ( stP.stLegend != null ) stLegend = stP.stLegend;

    getRedLineLimits();
    convertDataToPixels();

    repaint( );
  }

  /**
  * Set the legend data
  */  
  public void setLegend( int iLegendR, plotSymbolStruct[] stLegendR ) {
    // Takes effect at the next repaint only, as this method does not request one.
    iLegend = iLegendR;
    stLegend = stLegendR;
  }

  /**
  * Set the legend flag
  */  
  public void setLegendFlag( int iLegendR ) {
    // Replaces only the number of entries drawn; drawLegend still runs only when stPlot.bLegend is
    // set.
    iLegend = iLegendR;

    repaint( );
  }

  /**
  * Set the first title
  */  
  public void setTitle1( String sTitle1R ) {
    // Copying through new String throws NullPointerException for a null title.
    stPlot.sTitle1 = new String( sTitle1R );

    repaint( );
  }

  /**
  * Set the second title
  */  
  public void setTitle2( String sTitle2R ) {
    stPlot.sTitle2 = new String( sTitle2R );

    repaint( );
  }

  /**
  * Set the third title
  */  
  public void setTitle3( String sTitle3R ) {
    stPlot.sTitle3 = new String( sTitle3R );

    repaint( );
  }

  /**
  * Set the X Axis title and scale
  */  
  public void setXAxis( String sX, int iXLog, double dXMax, double dXMin, double dXIncrement, int iXCycles ) {
    stPlot.sXAxis    = new String( sX );
    stPlot.iXLog      = iXLog;
    stPlot.dXMaximum   = dXMax;
    stPlot.dXMinimum   = dXMin;
    stPlot.dXIncrement = dXIncrement;
    stPlot.iXCycles     = iXCycles;

    // The axis range and log flag feed both pixel caches, so both are rebuilt before repainting.
    getRedLineLimits();
    convertDataToPixels();

    repaint( );
  }

  /**
  * Set the Y Axis title and scale
  */  
  public void setYAxis( String sY, int iYLog, double dYMax, double dYMin, double dYIncrement, int iYCycles ) {
    stPlot.sYAxis    = new String( sY );
    stPlot.iYLog      = iYLog;
    stPlot.dYMaximum   = dYMax;
    stPlot.dYMinimum   = dYMin;
    stPlot.dYIncrement = dYIncrement;
    stPlot.iYCycles     = iYCycles;

    getRedLineLimits();
    convertDataToPixels();

    repaint( );
  }

  /**
  * Set the layer flag
  *
  * @param    bFlag  value of flag
  */  
  public void setFlag( boolean bFlag ) {
    this.bFlag = bFlag;
    repaint( );
  }

  public void close( ) {
    // After this the canvas must not be painted again, since draw reads stPlot directly.
    stPlot = null;
    iX   = null;
    iY   = null;
    stSymbol  = null;
    stLegend  = null;
    if ( pSymbol != null ) pSymbol.close( );
    pSymbol   = null;
  }

  /**
  * Set the data points in pixels
  */  
  private void convertDataToPixels( ) {
    int i = 0;
    int iXPix   = 0;
    int iYPix   = 0;
    double dXLog  = 0.0;
    double dYLog  = 0.0;
    double dXLogMax = 0.0;
    double dXLogMin = 0.0;
    double dYLogMax = 0.0;
    double dYLogMin = 0.0;

    iRows    = stPlot.iRows;
    // Arrays are reallocated on every call, sized to the row count in the current struct.
    iX = new int[ iRows ];
    iY = new int[ iRows ];

    if ( stPlot.iXLog == 0 ) {
      for( i = 0; i < iRows; i++ ) {
        // Linear mapping: with minimum 0, maximum 10 and width 700, x = 2.5 gives 175 pixels, so
        // iX = 255.
        iXPix = (int)( iWidth * ( stPlot.dX[i] - stPlot.dXMinimum ) / ( stPlot.dXMaximum - stPlot.dXMinimum ) );
        iX[i] = iXBegin + iXPix;
      }
    } else {
      // Log mapping uses base-10 logs of the axis limits: with minimum 1, maximum 1000 and width
      // 700, x = 10 gives 700 * 1 / 3 = 233, so iX = 313; a negative x gives NaN, cast to 0, which
      // lands exactly on iXBegin and is skipped by drawPlotData's strict bounds.
      dXLogMin = Math.log( stPlot.dXMinimum ) / Math.log( 10.0 );
      dXLogMax = Math.log( stPlot.dXMaximum ) / Math.log( 10.0 );
      for( i = 0; i < iRows; i++ ) {
        dXLog = Math.log( stPlot.dX[i] ) / Math.log( 10.0 );
        iXPix = (int)( iWidth * ( dXLog - dXLogMin ) / ( dXLogMax - dXLogMin ) );
        iX[i] = iXBegin + iXPix;
      }
    }
    if ( stPlot.iYLog == 0 ) {
      for( i = 0; i < iRows; i++ ) {
        iYPix = (int)( iHeight * ( stPlot.dY[i] - stPlot.dYMinimum ) / ( stPlot.dYMaximum - stPlot.dYMinimum ) );
        // Screen Y grows downward, so the value is subtracted from the bottom edge: at the axis
        // minimum with height 500, iY = 560.
        iY[i] = iHeight + iYBegin - iYPix;
      }
    } else {
      dYLogMin = Math.log( stPlot.dYMinimum ) / Math.log( 10.0 );
      dYLogMax = Math.log( stPlot.dYMaximum ) / Math.log( 10.0 );
      for( i = 0; i < iRows; i++ ) {
        dYLog = Math.log( stPlot.dY[i] ) / Math.log( 10.0 );
        iYPix = (int)( iHeight * ( dYLog - dYLogMin ) / ( dYLogMax - dYLogMin ) );
        iY[i] = iHeight + iYBegin - iYPix;
      }
    }
  }

  /**
  * Compute the pixel end points of the best fit line
  */  
  private void getRedLineLimits( ) {
    int i = 0;
    int iXPix   = 0;
    int iYPix   = 0;
    double dXPlot  = 0.0;
    double dYPlot  = 0.0;
    double dY  = 0.0;
    boolean bSeeded = false;
    double dXMin  = 0.0;
    double dYMin  = 0.0;
    double dXMax  = 0.0;
    double dYMax  = 0;

    int iRows = stPlot.iRows;
    // The first row seeds the extremes and later rows widen them; with no rows the extremes stay
    // 0, so the line is computed at x = 0.
    for( i = 0; i < iRows; i++ ) {
      if ( !bSeeded ) { 
        dXPlot = dXMin = dXMax = stPlot.dX[i]; 
        dYPlot = dYMin = dYMax = stPlot.dY[i]; 
        bSeeded = true;
      }
      if ( dXMin > stPlot.dX[i] ) dXMin = stPlot.dX[i];
      if ( dXMax < stPlot.dX[i] ) dXMax = stPlot.dX[i];
      if ( dYMin > stPlot.dY[i] ) dYMin = stPlot.dY[i];
      if ( dYMax < stPlot.dY[i] ) dYMax = stPlot.dY[i];
    }
    // A log axis maps the end points as convertDataToPixels maps the points, from the base-10
    // log of its minimum.
    dXPlot = Math.log( stPlot.dXMinimum ) / Math.log( 10.0 );
    dYPlot = Math.log( stPlot.dYMinimum ) / Math.log( 10.0 );
    // The line's ends sit at the data's smallest and largest X, not at the axis limits, mapped
    // exactly as convertDataToPixels maps points.
    iXPix = (int)( iWidth * ( dXMin - stPlot.dXMinimum ) / ( stPlot.dXMaximum - stPlot.dXMinimum ) );
    if ( stPlot.iXLog != 0 )
      iXPix = (int)( iWidth * ( Math.log( dXMin ) / Math.log( 10.0 ) - dXPlot ) / ( Math.log( stPlot.dXMaximum ) / Math.log( 10.0 ) - dXPlot ) );
    iXo = iXBegin + iXPix;
    iXPix = (int)( iWidth * ( dXMax - stPlot.dXMinimum ) / ( stPlot.dXMaximum - stPlot.dXMinimum ) );
    if ( stPlot.iXLog != 0 )
      iXPix = (int)( iWidth * ( Math.log( dXMax ) / Math.log( 10.0 ) - dXPlot ) / ( Math.log( stPlot.dXMaximum ) / Math.log( 10.0 ) - dXPlot ) );
    iXe = iXBegin + iXPix;

    // Example: m = 2, b = 1 and a smallest X of 3 give a start Y of 7, which is then mapped like a
    // data Y.
    dY = ( dXMin * m ) + b;
    iYPix = (int)( iHeight * ( dY - stPlot.dYMinimum ) / ( stPlot.dYMaximum - stPlot.dYMinimum ) );
    if ( stPlot.iYLog != 0 )
      iYPix = (int)( iHeight * ( Math.log( dY ) / Math.log( 10.0 ) - dYPlot ) / ( Math.log( stPlot.dYMaximum ) / Math.log( 10.0 ) - dYPlot ) );
    iYo = iHeight + iYBegin - iYPix;
    dY = ( dXMax * m ) + b;
    iYPix = (int)( iHeight * ( dY - stPlot.dYMinimum ) / ( stPlot.dYMaximum - stPlot.dYMinimum ) );
    if ( stPlot.iYLog != 0 )
      iYPix = (int)( iHeight * ( Math.log( dY ) / Math.log( 10.0 ) - dYPlot ) / ( Math.log( stPlot.dYMaximum ) / Math.log( 10.0 ) - dYPlot ) );
    iYe = iHeight + iYBegin - iYPix;
  }

  /**
  * Draw the titles
  */  
  public void drawTitles( Graphics g ) {
    int i = 0;

    //  Setup the titles.
    g.setColor( Color.black );
    g.setFont( new Font( "Monospaced", Font.BOLD, 14 ) );
    if ( stPlot.sTitle1 != null ) {
      // Centres a title by assuming 6 pixels per character: width 700 and a 20-character title
      // give |700 - 120| / 2 = 290.
      i = Math.abs( iWidth - (6 * stPlot.sTitle1.length()) );
      g.drawString( stPlot.sTitle1, i/2, 10 );
    }
    if ( stPlot.sTitle2 != null ) {
      i = Math.abs( iWidth - (6 * stPlot.sTitle2.length()) );
      g.drawString( stPlot.sTitle2, i/2, 30 );
    }
    if ( stPlot.sTitle3 != null ) {
      i = Math.abs( iWidth - (6 * stPlot.sTitle3.length()) );
      g.drawString( stPlot.sTitle3, i/2, 50 );
    }
  }

  /**
  * Draw the labels
  */  
  public void drawLabels( Graphics g ) {
    int iStringWidth = 0;
    Graphics2D g2d = null;

    //  Setup the labels.
    g.setColor( Color.black );
    if ( stPlot.sXAxis != null ) {
      // Centres the X label about (iWidth + 100) / 2 at 3 pixels per half character, 35 pixels
      // below the plot's bottom edge.
      iStringWidth = ( iWidth + 100 ) / 2 - 3 *  stPlot.sXAxis.length();
      g.drawString( stPlot.sXAxis, iStringWidth, iYBegin + iHeight + 35 );
    }
    if ( stPlot.sYAxis != null ) {
      iStringWidth = ( iHeight + 100 ) / 2 - 3 * stPlot.sYAxis.length();
      g2d = (Graphics2D)g;
      // After a quarter turn, drawing at (s, -10) lands at screen (10, s), so the Y label runs
      // downward along the left edge starting s pixels from the top.
      g2d.rotate( Math.PI/2.0 );
      g2d.drawString( stPlot.sYAxis, iStringWidth, -10 );
      // The rotation is undone because draw keeps using this Graphics for the grid and data.
      g2d.rotate( -Math.PI/2.0 );
    }
  }

  /**
  * Draw the grid
  */  
  public void drawGrid( Graphics g ) { 
    //  Lay out the grid.
    if ( stPlot.iXLog == 0 ) {
      drawLinearXAxisGrid( g );
    } else {
      drawLogXAxisGrid( g );
    }

    if ( stPlot.iYLog == 0 ) {
      drawLinearYAxisGrid( g );
    } else {
      drawLogYAxisGrid(  g );
    }
  }

  /**
  * Draw the linear x-axis grid
  */  
  public void drawLinearXAxisGrid( Graphics g ) {
    int i = 0;
    int j = 0;
    int iCycleInc = 0;
    int iXPix   = 0;
    int iXPixel = 0;
    int iXRemainder = 0;
    double dXPlot  = 0.0;

    // Pixel width of one increment: width 700, increment 2 and range 10 give 140, so minor lines
    // fall 28, 56, 84 and 112 pixels past each major line.
    iCycleInc = (int)( iWidth * stPlot.dXIncrement / 
                      ( stPlot.dXMaximum - stPlot.dXMinimum ) );
    iXPixel = iXBegin;
    // Steps through minimum + i * increment until the pixel passes the right edge plus 5 pixels of
    // slack, so a line at the right edge survives rounding; the increment must be positive or the
    // pixel never advances and the loop never ends.
    while( iXPixel < (iXBegin + iWidth + 5) ) {
      dXPlot = stPlot.dXMinimum + i * stPlot.dXIncrement;
      iXPix = (int)( iWidth * ( dXPlot - stPlot.dXMinimum ) / 
                     ( stPlot.dXMaximum - stPlot.dXMinimum ) );
      
      //  Plot the major tick.
      iXPixel = iXBegin + iXPix;
      if ( iXPixel < (iXBegin + iWidth + 5) ) {
        g.setColor( Color.darkGray );
        g.drawLine( iXPixel, iYBegin, iXPixel, iYBegin + iHeight );

        g.setColor( Color.black );
        g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
        // Labels are rounded to three decimals, so 0.33333 prints as 0.333.
        dXPlot = Math.round( dXPlot * 1000.0 ) / 1000.0;
        g.drawString( "" + dXPlot, iXPixel, iYBegin + iHeight + 15 );

        //  Plot minor ticks.
        for( j = 1; j < 5; j++ ) { 
          iXRemainder = j * iCycleInc / 5;
          if ( (iXPixel+iXRemainder) < iXBegin + iWidth ) {
            g.setColor( Color.lightGray );
            g.drawLine( iXPixel+iXRemainder, iYBegin, iXPixel+iXRemainder, iYBegin + iHeight );
          }
        }
      }
      i++;
    }
  }

  /**
  * Draw the log x-axis grid
  */  
  public void drawLogXAxisGrid( Graphics g ) {
    int i = 0;
    int j = 0;
    int iXPixel = 0;
    int iCycles   = 1;
    // Pixel width of one decade: width 700 and 3 cycles give 234; zero cycles throws
    // ArithmeticException.
    int iCycleInc = 1 + iWidth / stPlot.iXCycles; 
    double dXPlot    = 0.0;
    double dXCycles  = 0.0;

    //  Plot major ticks.
    g.setColor( Color.darkGray );
    g.drawLine( iXBegin, iYBegin, iXBegin, iYBegin + iHeight );

    i = iXBegin + iCycleInc;
    while( i < (iXBegin + iWidth + 10) ) {
      g.setColor( Color.darkGray );
      g.drawLine( i, iYBegin, i, iYBegin + iHeight );

      //  Plot minor ticks.
      g.setColor( Color.lightGray );
      for( j = 2; j < 10; j++ ) {
        // Minor lines sit at log10(j) of a decade past the previous major line: j = 2 gives 1 +
        // 234 * 0.301 = 71 pixels.
        iXPixel = i - iCycleInc + (int)( 1.0 + iCycleInc * Math.log(j) / Math.log(10.0) );
        g.drawLine( iXPixel, iYBegin, iXPixel, iYBegin + iHeight );
      }
      i = i + iCycleInc;
    }

    //  Plot labels, one per decade.
    g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
    g.setColor( Color.black );
    dXCycles = stPlot.dXIncrement;
    g.drawString( "" + stPlot.dXMinimum, iXBegin - 10, iYBegin + iHeight + 15 );
    i = iXBegin + iCycleInc;
    while( i < (iXBegin + iWidth + 10) ) {

      //  Plot major ticks.
      g.setColor( Color.darkGray );
      // Decade labels are the axis minimum times successive powers of ten: a minimum of 0.1 labels
      // 1.0, 10.0, 100.0.
      dXPlot = iCycles * 10.0;
      dXPlot = dXPlot * stPlot.dXMinimum;
      iCycles = iCycles * 10;
      g.setColor( Color.black );
      g.drawString( "" + dXPlot, i-10, iYBegin + iHeight + 15 );
      dXCycles = stPlot.dXIncrement + dXCycles;
      i = i + iCycleInc;
    }
  }

  /**
  * Draw the linear y-axis grid
  */  
  public void drawLinearYAxisGrid( Graphics g ) {
    int i = 0;
    int j = 0;
    int iYPix = 0;
    int iYPixel = 0;
    int iCycleInc = 0;
    int iYRemainder = 0;
    double dYPlot  = 0.0;

    // Same increment sizing as the X grid, applied to height and the Y range.
    iCycleInc = (int)( iHeight * stPlot.dYIncrement / 
                      ( stPlot.dYMaximum - stPlot.dYMinimum ) );
    iYPixel = iYBegin + iHeight;
    while( iYPixel > (iYBegin - 5) ) {
      dYPlot = stPlot.dYMinimum + ( i * stPlot.dYIncrement );
      iYPix = (int)( iHeight * ( dYPlot - stPlot.dYMinimum ) / 
                     ( stPlot.dYMaximum - stPlot.dYMinimum ) );

      //  Plot major ticks.
      iYPixel = iHeight + iYBegin - iYPix;
      if ( iYPixel > (iYBegin - 5) ) {
        g.setColor( Color.darkGray );
        g.drawLine( iXBegin, iYPixel, iXBegin + iWidth, iYPixel );

        g.setColor( Color.black );
        g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
        dYPlot = Math.round( dYPlot * 1000.0 ) / 1000.0;
        // Labels sit 45 pixels left of the plot with their baseline on the grid line.
        g.drawString( "" + dYPlot, iXBegin - 45, iYPixel );

        //  Plot minor ticks.
        for( j = 1; j < 5; j++ ) { 
          iYRemainder = j * iCycleInc / 5;
          if ( (iYPixel-iYRemainder) > iYBegin ) {
            g.setColor( Color.lightGray );
            g.drawLine( iXBegin, iYPixel-iYRemainder, iXBegin + iWidth, iYPixel-iYRemainder );
          }
        }
      }
      i++;
    }
  }

  /**
  * Draw the log y-axis grid
  */  
  public void drawLogYAxisGrid( Graphics g ) {
    int i = 0;
    int j = 0;
    int iYLast = 1;
    int iYPixel = 0;
    int iCycles   = 0;
    // Pixel height of one decade; zero cycles throws ArithmeticException.
    int iCycleInc = 1 + iHeight / stPlot.iYCycles;
    double dYPlot    = 0.0;

    iCycles = 1;

    //  Plot major ticks.
    i = iYBegin + iHeight;
    // Major lines are drawn upward from the bottom edge while still below the top edge.
    while( i > iYBegin ) {
      iYLast = i;
      g.setColor( Color.darkGray );
      g.drawLine( iXBegin, i, iXBegin + iWidth, i );

      //  Plot minor ticks.
      g.setColor( Color.lightGray );
      for( j = 2; j < 10; j++ ) {
        iYPixel = i - (int)( 1.0 + iCycleInc * Math.log(j) / Math.log(10.0) );
        g.drawLine( iXBegin, iYPixel, iXBegin + iWidth, iYPixel );
      }
      i = i - iCycleInc;
    }
    g.setColor( Color.darkGray );
    // Closes the last decade: with height 500 and 2 cycles the step is 251, majors fall at 560 and
    // 309, and this adds the line at 58.
    g.drawLine( iXBegin, iYLast - iCycleInc, iXBegin + iWidth, iYLast - iCycleInc );

    //  Plot labels, one per decade.
    g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
    g.setColor( Color.black );
    g.drawString( "" + stPlot.dYMinimum, iXBegin - 45, iYBegin + iHeight );
    i = iYBegin + iHeight;
    while( i > iYBegin ) {
      dYPlot = iCycles * 10.0;
      dYPlot = dYPlot * stPlot.dYMinimum;
      iCycles = iCycles * 10;
      // Each label is placed at the top of its decade, one step above the current major line.
      g.drawString( "" + dYPlot, iXBegin - 45, i-iCycleInc );
      i = i - iCycleInc;
    }
  }

  /**
  * Draw the data
  */  
  public void drawPlotData( Graphics g ) {
    int i = 0;

    for( i = 0; i < iRows; i++ ) {
      // Strict bounds skip points lying exactly on a border, so a point at an axis minimum is not
      // drawn.
      if ( iX[i] > iXBegin && iX[i] < iXBegin + iWidth ) {
        if ( iY[i] > iYBegin && iY[i] < iYBegin + iHeight ) {
          pSymbol.drawSymbol( g, stSymbol[i], iX[i], iY[i] );
        }
      }
    }
  }

  /**
  * Draw the legend
  */  
  public void drawLegend( Graphics g ) {
    int i = 0;

    g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
    g.setColor( Color.black );
    // The legend title must be non-null, since its length is read unconditionally.
    if ( stPlot.sLegTitle.length() > 0 ) {
      //  Draw the legend title.
      g.drawString( stPlot.sLegTitle, iXBegin + iWidth + 10, iYBegin - 13 );
    }
    for( i = 0; i < iLegend; i++ ) {
      // Entries stack 13 pixels apart from iYBegin, 10 pixels right of the plot, with text 8
      // pixels further right.
      pSymbol.drawSymbol( g, stLegend[i], iXBegin + iWidth + 10, iYBegin + (13 * i) );
      g.setColor( Color.black );
      g.drawString( stLegend[i].symbol, iXBegin + iWidth + 10 + 8, iYBegin + (13 * i) );
    }
  }

  /**
  * Draw the plot layer
  */  
  public void draw( Graphics g ) {
    //  Draw the plot titles.
    drawTitles( g );

    //  Draw the plot labels.
    drawLabels( g );

    //  Draw grid.
    drawGrid( g );

    //  Draw the plot data.
    drawPlotData( g  );

    //  Draw the red line.
    g.setColor( Color.red );
    // Drawn after the symbols so the line lies on top of them.
    g.drawLine( iXo, iYo, iXe, iYe );
    g.setColor( Color.black );

    //  Draw the legend range.
    if ( stPlot.sLegRange.length() > 0 ) {
      // The range text sits 26 pixels above the plot, above the legend title at 13; sLegRange must
      // be non-null.
      g.drawString( stPlot.sLegRange, iXBegin + iWidth + 10, iYBegin - 26 );
    }

    //  Draw the legend.
    if ( stPlot.bLegend ) {
      drawLegend( g );
    }
  }

  /**
  * Paint method override
  */  
  public void paint( Graphics g ) {
    draw( g );
  }
}
