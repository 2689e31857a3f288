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
 * An AWT canvas that draws a <em> Hingle </em> XY-plot.
 * <br>
 * The X-axis is linear. On the Y-axis the data values are converted to
 * conductivity (1000 / value) and scaled with the exponent 1 / M, where M is the
 * Archie cementation exponent; the grid is labelled in conductivity on the left
 * and in resistivity on the right.
 * <br>
 * Lines of constant water saturation are drawn, normalized as
 * <br><b> Normalized_Sw = ( Sw ^ (N/M) ) </b>.
 * <br>
 * Lines of constant bulk volume water and constant permeability (Wyllie - Rose
 * parameters P, Q and R) can also be drawn. A legend lists the zone, the depth
 * range, the Archie constants and the Wyllie - Rose parameters.
 *
 * @see pf.plot.pfPlotXYStruct
 */

public class pfPlotHingle extends Canvas
{
  private static final String[]   MNEMONICS = pfDataColorsPanel.MNEMONICS;//vector storing log and feature codes
  private double[][]       LIMITS = { {0, 0}, {1, 100}, {0.,1.}, {0., .5}, {0, 150.},
                                      {2.6, 2.87}, {35., 65.}, {4.3, 13.8} };//vector storing minimum and maximum values for each parameter

  private pfPlotXYStruct  stPlot = null;  //structure with X-Y values and Archie parameters
  public int              iXLog = 0;      //flag indicating if X-axis is linear or log-scale
  public int              iXCycles = 1;   //number of decades on a log-scale X-axis
  public double           dXMaximum = 1.0;//maximum X-axis value to plot
  public double           dXMinimum = 0.; //minimum X-axis value to plot
  public double           dXIncrement = 0.1;//increment X-axis value to plot
  public String           sXAxis = "";    //X-axis title
  public int              iYLog = 0;      //flag indicating if Y-axis is linear or log-scale
  public int              iYMaximum = 2000;//maximum Y-axis value to plot
  public int              iYMinimum = 0;  //minimum Y-axis value to plot
  public int              iYIncrement = 100;//increment Y-axis value to plot
  public int              iYCycles = 1;   //number of decades on a log-scale Y-axis
  public double           dYMaximum = 0.;  //maximum scaled Y-axis value to plot
  public double           dYMinimum = 0.; //minimum scaled Y-axis value to plot
  public double           dYIncrement = 0.0; //increment Y-axis value to plot
  public String           sYAxis = "";    //Y-axis title

  //Plot variables
  private int             iXBegin = 80;   //position of X-origin on device (pixels)
  private int             iYBegin = 80;   //position of Y-origin on device (pixels)
  private int             iWidth = 500;   //Plot area width in horizontal direction (pixels)
  private int             iHeight = 625;  //Plot area width in vertical direction (pixels)
  private int             iRows = 0;      //number of data lines
  private int[]           iX = null;      //X values for plot (converted to pixels)
  private int[]           iY = null;      //Y values for plot (converted to pixels)
  private plotSymbolStruct[] stSymbol = null; //symbols to use for each plot point
  private double[]        dSw = { 100.,};   //Sw values on plot
  private double[]        dBvw = null;    //Bvw values on plot
  private double[]        dK = null;      //K values on plot
  private int             iSw = 1;        //active flag, 1 when Sw values are set
  private int             iBvw = 0;       //active flag, 1 when Bvw values are set
  private int             iK = 0;         //active flag, 1 when K values are set
  private int             iConnect = 0;
  private int             iLegend = 0;
  private plotSymbolStruct[] stLegend;
  private plotSymbol         pSymbol = new plotSymbol();
  private boolean         bFlag = false;

  /**
   * Class constructor
   *
   * @param stPointer the plot structure
   */

  public pfPlotHingle( pfPlotXYStruct stPointer )
  {
    super();
    setBackground( Color.white );
    stPlot = stPointer;
    // The structure's Y values are drawn horizontally and its X values vertically, so the Y title
    // and maximum go to the X axis and the X title and minimum go to the Y axis.
    setXAxis( stPointer.sYAxis, stPointer.dYMaximum );
    setYAxis( stPointer.sXAxis, stPointer.dXMinimum );
    iRows = stPointer.iRows;
    if ( null != stPointer.stSymbols ) {
      stSymbol = stPointer.stSymbols;
    }
    LIMITS = stPointer.dLimits;
    iLegend = stPointer.iLegend;
    if ( null != stPointer.stLegend ) stLegend = stPointer.stLegend;

    convertDataToPixels();
  }// end of method constructor

  /**
   * Set all vectors and matricies to null before leaving
   */

  public void close()
  {
    stPlot = null;
    iX = null;
    iY = null;
    stSymbol = null;
    stLegend = null;
    sXAxis = null;
    sYAxis = null;
    // stLegend is cleared twice in this method, which has no effect beyond the first time.
    if ( null != pSymbol ) pSymbol.close();
    pSymbol = null;
    dSw = null;
    iLegend = 0;
    stLegend = null;
  }

  /**
   * Gets an image of the chart.
   * @return     a buffered image holding the image.
   */

  public BufferedImage getImage()
  {
    BufferedImage image = null;
    int width = getWidth();
    int height = getHeight();
    image = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
    Graphics2D g2d = image.createGraphics();
    g2d.setColor( Color.white );
    g2d.fillRect( 0, 0, width, height );
    // The white fill first gives the image the same background as the canvas, because paint draws
    // no background of its own.
    paint( g2d );
    g2d.dispose();

    return image;
  }// end of method getImage

  /**
   * reads the structure pointed via pointer
   *
   * @param stPointer points to a pfPlotXYStruct class of data values
   */

  public void setData( pfPlotXYStruct stPointer )
  {
    stPlot = stPointer;

    // As in the constructor, the structure's Y title and maximum go to the X axis.
    setXAxis( stPointer.sYAxis, stPointer.dYMaximum );
    setYAxis( stPointer.sXAxis, stPointer.dXMinimum );
    iRows = stPointer.iRows;
    if ( stPointer.stSymbols != null ) {
      stSymbol = stPointer.stSymbols;
    }
    LIMITS = stPointer.dLimits;
    iLegend = stPointer.iLegend;
    if ( null != stPlot.stLegend ) {
      stLegend = stPlot.stLegend;
    }
    convertDataToPixels();
    repaint();
  }// end of method setData

  /**
   * Method for assigning water saturation intervals to plot
   *
   * @param sfSw floating point array of water saturations, in percent (0-100)
   */

  public void setSw( double[] sfSw )
  {
    dSw = null;
    iSw = 0;
    if ( sfSw != null ) {
      iSw = 1;
      dSw = new double[sfSw.length];
      for ( int j = 0; j < sfSw.length; j++ ) {
        dSw[j] = sfSw[j];
      }
    }
    repaint();
  }// end of method setSw

  /**
   * Method for assigning bulk volume water intervals to plot
   *
   * @param sfBvw floating point array of bulk volume water values
   */

  public void setBvw( double[] sfBvw )
  {
    dBvw = null;
    iBvw = 0;
    if ( sfBvw != null ) {
      iBvw = 1;
      dBvw = new double[sfBvw.length];
      for ( int j = 0; j < sfBvw.length; j++ ) {
        dBvw[j] = sfBvw[j];
      }
    }
    repaint();
  }// end of method setBvw

  /**
   * Method for assigning permeability intervals to plot
   *
   * @param sfK floating point array of permeabilities
   */

  public void setK( double[] sfK )
  {
    dK = null;
    iK = 0;
    if ( sfK != null ) {
      iK = 1;
      dK = new double[sfK.length];
      for ( int j = 0; j < sfK.length; j++ ) {
        dK[j] = sfK[j];
      }
    }
    repaint();
  }// end of method setK

  /**
   * set method for legend symbols and number of legend entries
   */

  public void setLegend( int iFlag, plotSymbolStruct[] stPointer )
  {
    iLegend = iFlag;
    stLegend = stPointer;
  }// end of method setLegend

  /**
   * set method for number of legend entries
   */

  public void setLegendFlag( int iFlag )
  {
    iLegend = iFlag;

    repaint();
  }// end of method setLegendFlag

  /**
   * Sets Archie and Wyllie-Rose parameters into plot and rescales the Y-axis
   *
   */

  public void setParameters( pfPlotXYStruct stData )
  {
    stPlot.A = stData.A;
    stPlot.M = stData.M;
    stPlot.N = stData.N;
    stPlot.Rw = stData.Rw;

    stPlot.P = stData.P;
    stPlot.Q = stData.Q;
    stPlot.R = stData.R;

    // The Y maximum depends on M, so it is recomputed here before the points are converted again.
    dYMaximum = Math.pow( iYMaximum, 1. / stPlot.M );
    convertDataToPixels();
    repaint();
  }// end of method setParameters

  /**
   * set method for title line 1
   *
   * @param sString string for title line 1
   */

  public void setTitle1( String sString )
  {
    stPlot.sTitle1 = new String( sString );
    repaint();
  }// end of method setTitle1

  /**
   * set method for title line 2
   *
   * @param sString string for title line 2
   */

  public void setTitle2( String sString )
  {
    stPlot.sTitle2 = new String( sString );
    repaint();
  }// end of method setTitle2

  /**
   * set method for title line 3
   *
   * @param sString string for title line 3
   */

  public void setTitle3( String sString )
  {
    stPlot.sTitle3 = new String( sString );
    repaint();
  }// end of method setTitle3

  /**
   * set method for X-axis title
   *
   * @param sString string for X-axis curve title
   */

  public void setXAxis( String sString, double dTemp )
  {
    sXAxis = new String( sString );
    dXMaximum = dTemp;

    convertDataToPixels();
    repaint();
  }// end of method setXAxis

  /**
   * set method for Y-axis title
   *
   * @param sString string for Y-axis curve
   */

  public void setYAxis( String sString, double dTemp )
  {
    sYAxis = new String( sString );
    // The lowest resistivity on the other axis sets the highest conductivity: 1000 / 0.5 gives
    // 2000. A zero minimum divides to infinity, and the cast then yields Integer.MAX_VALUE.
    iYMaximum = (int)( 1000. / dTemp );

    // The cap keeps the top of the axis at the last grid division, 1000000.
    if ( iYMaximum > 1000000 ) {
      iYMaximum = 1000000;
    }

    // stPlot must already be set when this runs, because M is read from it; the constructor
    // assigns stPlot before calling this.
    dYMaximum = Math.pow( iYMaximum, 1. / stPlot.M );
    convertDataToPixels();
    repaint();
  }// end of method setYAxis

  /**
   * set method for the plot flag
   * @param bTemp    true or false
   */

  public void setFlag( boolean bTemp )
  {
    bFlag = bTemp;
    repaint();
  }// end of method setFlag

  /**
   * set method for connecting data points
   *
   * @param iFlag connect flag (1 means connect, otherwise don't connect)
   */

  public void setConnect( int iFlag )
  {
    iConnect = iFlag;
    repaint();
  }// end of method setConnect

  /**
   * Converts data values into pixel positions
   */

  private void convertDataToPixels()
  {
    double  dTemp = 0.;
    double  dYTemp = 0.;

    // iRows is reread from the structure so the pixel arrays always match its current row count.
    iRows = stPlot.iRows;
    iX = new int[iRows];
    iY = new int[iRows];

    for ( int j = 0; j < iRows; j++ ) {
      dTemp = stPlot.dY[j];
      dYTemp = dTemp - dXMinimum;

      // The structure's Y values supply the horizontal pixel positions, scaled linearly between
      // dXMinimum and dXMaximum.
      iX[j] = (int)( iWidth * dYTemp / ( dXMaximum - dXMinimum ));
      iX[j] = iXBegin + iX[j];
    }// end of for on J

    for ( int j = 0; j < iRows; j++ ) {
      dTemp = stPlot.dX[j];
      // Each X value becomes a conductivity, 1000 / value, and is raised to 1 / M; a value of 10
      // with M = 2 gives 100 ^ 0.5 = 10. A zero value divides to infinity and lands far off the
      // plot.
      dTemp = Math.pow( 1000. / dTemp, 1. / stPlot.M );

      dYTemp = dTemp - dYMinimum;

      iY[j] = (int)( iHeight * dYTemp / ( dYMaximum - dYMinimum ));
      // Screen Y grows downward, so the scaled height is subtracted from the bottom edge of the
      // plot area.
      iY[j] = iHeight + iYBegin - iY[j];

    }// end of for on J

  }// end of method convertDataToPixels

  /**
   * This method draws the plot titles
   *
   * @param g graphics context for image
   */

  public void drawTitles( Graphics g )
  {
    int iTemp = 0;

    g.setColor( Color.black );
    g.setFont( new Font( "Monospaced", Font.BOLD, 14 ) );

    if ( stPlot.sTitle1 != null ) {
      iTemp = iWidth - ( 6 * stPlot.sTitle1.length());
      iTemp = Math.abs( iTemp );

      g.drawString( stPlot.sTitle1, iTemp / 2, 10 );
    }// end of if

    if ( stPlot.sTitle2 != null ) {
      iTemp = iWidth - ( 6 * stPlot.sTitle2.length());
      iTemp = Math.abs( iTemp );

      g.drawString( stPlot.sTitle2, iTemp / 2, 10 + 20 );
    }// end of if

    if ( stPlot.sTitle3 != null ) {
      iTemp = iWidth - ( 6 * stPlot.sTitle3.length());
      iTemp = Math.abs( iTemp );

      g.drawString( stPlot.sTitle3, iTemp / 2, 10 + 40 );
    }// end of if

    g.drawString( "Hingle Plot", iXBegin + iWidth + 15, 10 );
  }// end of method drawTitles

  /**
   * This method draws the x and y axis labels of the plotted data
   *
   * @param g graphics context for image
   */

  public void drawLabels( Graphics g )
  {
    int iTemp = 0;
    String sTemp = "";

    g.setColor( Color.black );

    //X axis label
    if ( sXAxis != null ) {
      iTemp = iWidth + 100;
      iTemp = iTemp / 2;
      iTemp = iTemp - (int)( 3. * sXAxis.length() );

      g.drawString( sXAxis, iTemp, iYBegin + iHeight + 35 );
    }// end of if

    sTemp = new String( "Conductivity [mmho/m]" );
    iTemp = ( iHeight + 100 ) / 2;
    iTemp = iTemp - (int)( 3. * sTemp.length() );

    if ( sYAxis != null ) {
      Graphics2D g2d = (Graphics2D)g;
      g2d.rotate( Math.PI / 2. );
      g2d.drawString( sTemp, iTemp, -10 );
      g2d.rotate( -Math.PI / 2. );
    }// end of if

    //Y axis label on the right side
    if ( sYAxis != null ) {
      iTemp = ( iHeight + 100 ) / 2;
      iTemp = iTemp - (int)( 3. * sYAxis.length() );

      Graphics2D g2d = (Graphics2D)g;
      g2d.rotate( Math.PI / 2. );
      g2d.drawString( sYAxis, iTemp, -1 * ( iXBegin + iWidth + 35 ));
      g2d.rotate( -Math.PI / 2. );
    }// end of if

  }// end of method drawLabels

  /**
   * This method draws grid with values for X-Y plot.
   *
   * @param g graphics context for image
   */

  public void drawGrid( Graphics g )
  {

    drawLinearXAxisGrid( g );
    drawLinearYAxisGrid( g );
  }// end of method drawGrid

  /**
   * This method draws Linear X-axis grid with values for X-Y plot.
   *
   * @param g graphics context for image
   */

  public void drawLinearXAxisGrid( Graphics g )

  {
    int iTemp;

    int iX1 = 0;
    int iMinorX;

    double dTemp;

    int j = 0;
    // This is the pixel width of one major step, and the minor lines divide it into fifths.
    int iIncrement = (int)( iWidth * dXIncrement / ( dXMaximum - dXMinimum ));
    iX1 = iXBegin;

    // The 5 pixel allowance lets a major line that falls on the right edge still be drawn despite
    // integer rounding.
    while ( iX1 < iXBegin + iWidth + 5 ) {
      dTemp = dXMinimum + ( j * dXIncrement );

      iTemp = (int)( iWidth * ( dTemp - dXMinimum ) / ( dXMaximum - dXMinimum ));
      iX1 = iXBegin + iTemp;

      if ( iX1 < iXBegin + iWidth + 5 ) {
        //Major grid marker
        g.setColor( Color.darkGray );
        g.drawLine( iX1, iYBegin, iX1, iYBegin + iHeight );

        //draw index value of grid line
        g.setColor( Color.black );
        g.setFont( new Font( "Monospaced", Font.BOLD, 10 ) );
        // The label is rounded to three decimals so that accumulated floating point error such as
        // 0.30000000000000004 is not shown.
        dTemp = Math.round( 1000. * ( dXMinimum + j * dXIncrement )) / 1000.;
        g.drawString( "" + dTemp, iX1, iYBegin + iHeight + 15 );

        //minor grid markers
        for ( int i = 1; i < 5; i++ ) {
          iMinorX = iX1 + ( i * iIncrement / 5 );

          if ( iMinorX < iXBegin + iWidth ) {
            g.setColor( Color.lightGray );
            g.drawLine( iMinorX, iYBegin, iMinorX, iYBegin + iHeight );
          }
        }//end of for on I
      }//end of if

      j++;
    } //end of while

  }// end of method drawLinearXAxisGrid

  /**
   * This method draws Log X-axis grid with values for X-Y plot.
   *
   * @param g graphics context for image
   */

  public void drawLogXAxisGrid( Graphics g )

  {
    int iTemp;

    int iX1 = 0;
    int iX2 = 0;

    int iMinorX;
    double dTemp;
    double dTemp2;

    int j = 1;
    // One decade takes iWidth / iXCycles pixels; the added 1 keeps the last decade from ending
    // short of the edge.
    int iIncrement = 1 + ( iWidth / iXCycles );
    iX1 = iXBegin;

    //Major grid marker at origin
    g.setColor( Color.darkGray );
    g.drawLine( iX1, iYBegin, iX1, iYBegin + iHeight );

    iX2 = iXBegin + iIncrement;

    while ( iX2 < iXBegin + iWidth + 10 ) {
      //Major grid marker
      g.setColor( Color.darkGray );
      g.drawLine( iX2, iYBegin, iX2, iYBegin + iHeight );

      //minor grid markers within the decade ending at this marker
      g.setColor( Color.lightGray );

      for ( int i = 2; i < 10; i++ ) {
        // Minor lines sit at log10(i) of the decade width; i = 2 falls about 30% of the way
        // across.
        iTemp = (int)( 1. + iIncrement * Math.log( i ) / Math.log( 10. ));
        iMinorX = iX2 - iIncrement + iTemp;
        g.drawLine( iMinorX, iYBegin, iMinorX, iYBegin + iHeight );
      }//end of for on I

      iX2 = iX2 + iIncrement;
    }//end of while

    //draw index value of grid line
    g.setFont( new Font( "Monospaced", Font.BOLD, 10 ));
    j = 1;
    dTemp2 = dXIncrement;

    g.setColor( Color.black );
    dTemp = dXMinimum;
    g.drawString( "" + dTemp, iXBegin - 10, iYBegin + iHeight + 15 );

    iX2 = iXBegin + iIncrement;

    while ( iX2 < iXBegin + iWidth + 10 ) {
      //draw index value of grid line
      g.setColor( Color.darkGray );
      // The labels grow tenfold each decade from dXMinimum; a minimum of 0.1 gives 1, 10, 100.
      dTemp = j * 10. * dXMinimum;
      j = j * 10;

      g.setColor( Color.black );
      g.drawString( "" + dTemp, iX2 - 10, iYBegin + iHeight + 15 );

      iX2 = iX2 + iIncrement;
      dTemp2 = dTemp2 + dXIncrement;
    }//end of while

  }// end of method drawLogXAxisGrid

  /**
   * This method draws the Linear Y axis grid of the plotted data.
   *
   * @ param g graphics context for image
   */

  public void drawLinearYAxisGrid( Graphics g )
  {
    double dTemp = 0.;

    int iY = 0;

    double dDecade[] = { 1000., 100., 10., 1., .1, .01, .001 };
    int iDivision[] = { 1, 10, 100, 1000, 10000, 100000, 1000000 };
    int iLowerDivision[] = { 1, 10, 100, 1000, 10000, 100000, 1000000 };

    //draw top and bottom borders of the plot area
    g.setColor( Color.darkGray );
    g.drawLine( iXBegin, iYBegin, iXBegin + iWidth, iYBegin );
    g.drawLine( iXBegin, iYBegin + iHeight, iXBegin + iWidth, iYBegin + iHeight );

    g.setColor( Color.black );
    g.drawString( "0", iXBegin - 45, iYBegin + iHeight );

    // Each division is a conductivity, drawn at its 1 / M power. The left label shows conductivity
    // and the right label shows the matching resistivity, 1000 / conductivity; for example 10
    // pairs with 100.
    for ( int j = 0; j < iDivision.length; j++ ) {
      dTemp = iDivision[j];
      dTemp = Math.pow( dTemp, 1. / stPlot.M );

      iY = (int)( iHeight * ( dTemp - dYMinimum ) / ( dYMaximum - dYMinimum ));
      iY = iHeight + iYBegin - iY;

      // Divisions outside the plot area are skipped. A small M can push most of the decades past
      // dYMaximum.
      if ( iY >= iYBegin && iY <= iYBegin + iHeight ) {
        //draw index value of grid line
        g.setColor( Color.darkGray );
        g.drawLine( iXBegin, iY, iXBegin + iWidth, iY );

        g.setColor( Color.black );
        g.setFont( new Font( "Monospaced", Font.BOLD, 10 ));

        g.drawString( "" + iDivision[j], iXBegin - 45, iY );
        g.drawString( "" + dDecade[j], iXBegin + iWidth + 5, iY );

      }// end of if

      //Minor divisions
      for ( int i = 1; i <= 9; i++ ) {
        // The minor lines fill each decade in steps of its lower bound; with j = 1 they fall at
        // 20, 30 up to 100, and only those inside the plot area are drawn.
        dTemp = iDivision[j] + i * iLowerDivision[j];

        dTemp = Math.pow( dTemp, 1. / stPlot.M );

        iY = (int)( iHeight * ( dTemp - dYMinimum ) / ( dYMaximum - dYMinimum ));
        iY = iHeight + iYBegin - iY;

        if ( iY >= iYBegin && iY <= iYBegin + iHeight ) {
          g.setColor( Color.lightGray );
          g.drawLine( iXBegin, iY, iXBegin + iWidth, iY );

        }// end of if
      }// end of for on I
    }// end of for on J
  }// end of method drawLinearYAxisGrid

  /**
   * This method draws the Log Y axis grid of the plotted data.
   *
   * @ param g graphics context for image
   */

  public void drawLogYAxisGrid( Graphics g )
  {
    int iTemp = 0;
    int iY1 = 1;
    int iY2 = 0;
    int iMinorY = 0;

    double dTemp = 0.;

    int j = 1;
    // One decade takes iHeight / iYCycles pixels, with 1 added as in the X log grid.
    int iIncrement = 1 + ( iHeight / iYCycles );
    iY2 = iYBegin + iHeight;

    while ( iY2 > iYBegin ) {
      iY1 = iY2;

      //Major grid marker
      g.setColor( Color.darkGray );
      g.drawLine( iXBegin, iY2, iXBegin + iWidth, iY2 );

      //minor grid markers
      g.setColor( Color.lightGray );

      for ( int i = 2; i < 10; i++ ) {
        iTemp = (int)( 1. + iIncrement * Math.log( i ) / Math.log( 10. ));
        iMinorY = iY2 - iTemp;
        g.drawLine( iXBegin, iMinorY, iXBegin + iWidth, iMinorY );
      }//end of for on I

      iY2 = iY2 - iIncrement;
    }//end of while

    g.setColor( Color.darkGray );
    // This closes the top of the last decade, one increment above the last major line drawn.
    g.drawLine( iXBegin, iY1 - iIncrement, iXBegin + iWidth, iY1 - iIncrement );

    //draw index value of grid line
    g.setFont( new Font( "Monospaced", Font.BOLD, 10 ));
    j = 1;

    g.setColor( Color.black );
    dTemp = dYMinimum;
    g.drawString( "" + dTemp, iXBegin - 45, iYBegin + iHeight );

    iY2 = iYBegin + iHeight;

    while ( iY2 > iYBegin ) {
      //draw index value of grid line
      dTemp = j * 10.;
      dTemp = dTemp * dYMinimum;
      j = j * 10;

      g.drawString( "" + dTemp, iXBegin - 45, iY2 - iIncrement );
      iY2 = iY2 - iIncrement;
    }//end of while

  }// end of method drawLogYAxisGrid

  /**
   * This method draws the plotted data.
   *
   * @ param g Graphics object to plot with
   */

  public void drawPlotData( Graphics g )
  {
    int iXPos = 0;
    int iYPos = 0;

    //Draw symbols for X-Y data
    for ( int j = 0; j < iRows; j++ ) {
      //Draw X-Y data
      iXPos = iX[j];
      iYPos = iY[j];

      // Only points strictly inside the plot area get a symbol. stSymbol must hold at least iRows
      // entries.
      if ( iXPos > iXBegin && iXPos < iXBegin + iWidth &&
           iYPos > iYBegin && iYPos < iYBegin + iHeight ) {
        pSymbol.drawSymbol( g, stSymbol[j], iX[j], iY[j] );
      }

    }//end of for on J

  }// end of method drawPlotData

  /**
   * This method draws the plotted lines drawn between data points to produce s curve.
   *
   * @ param g Graphics object to plot with
   */

  public void drawConnectData( Graphics g )
  {
    int iXPos = 0;
    int iYPos = 0;
    int iX1 = 0;
    int iY1 = 0;

    g.setColor( Color.black );

    //draw lines connecting points
    if ( iConnect == 1 ) {
      // Each segment runs from the previous point to this one, and it is drawn only when both ends
      // lie inside the plot area, so no line crosses the border.
      for ( int j = 1; j < iRows; j++ ) {
        iXPos = iX[j];
        iYPos = iY[j];

        iX1 = iX[j - 1];
        iY1 = iY[j - 1];

        if ( iXPos >= iXBegin && iXPos <= iXBegin + iWidth && iYPos >= iYBegin && iYPos <= iYBegin + iHeight &&
             iX1 >= iXBegin && iX1 <= iXBegin + iWidth && iY1 >= iYBegin && iY1 <= iYBegin + iHeight ) {
          g.drawLine( iX1, iY1, iXPos, iYPos );
        } //end of if

      }//end of for on J
    }//end of if

  }// end of method drawConnectData

  /**
   * This method draws the lines representing constant water saturation (Sw) on the Hingle plot.
   *
   * @param g Graphics object to plot with
   */

  public void drawSw( Graphics g )
  {
    double dX0 = 0.;
    double dY0 = 0.;
    double dX1 = 0.;
    double dY1 = 0.;

    int iTemp = 0;
    int iX0 = 0;
    int iY0 = 0;
    int iPrevX0 = 0;
    int iPrevY0 = 0;
    int iX1 = 0;
    int iY1 = 0;

    double dSwNormal = 1.;

    g.setColor( Color.blue );
    g.setFont( new Font( "Monospaced", Font.BOLD, 11 ));

    //double check data
    if ( null == stPlot ) return;

    // The Sw = 100% line passes through the origin with slope (1000 / (Rw * A)) ^ (1 / M). Any Sw
    // line scales that slope by the normalized Sw.
    double dA = 1000. / ( stPlot.Rw * stPlot.A );
    dA = Math.pow( dA, 1. / stPlot.M );

    double dTempXMin = dXMinimum;
    double dTempXMax = dXMaximum;
    double dTempYMin = dYMinimum;
    double dTempYMax = dYMaximum;

    if ( null != dSw ) {
      for ( int j = 0; j < dSw.length; j++ ) {
        //Determine normalized Sw
        if ( stPlot.N != stPlot.M ) {
          dSwNormal = dSw[j];
          dSwNormal = dSwNormal / 100.;
          // For example, Sw = 50 with N = 2 and M = 1.8 gives 0.5 ^ 1.111, about 0.463.
          dSwNormal = Math.pow( dSwNormal, ( stPlot.N / stPlot.M ));
        } else {
          dSwNormal = dSw[j];
          dSwNormal = dSwNormal / 100.;
        } //end of if

        iPrevX0 = 0;
        iPrevY0 = 0;

        //Draw line for current Sw
        for ( int i = 0; i < 1000; i++ ) {
          //draw line from current point to next point
          dX0 = i;
          dX0 = dX0 / 1000.;

          iTemp = (int)( iWidth * ( dX0 - dTempXMin ) / ( dTempXMax - dTempXMin ));
          iX0 = iXBegin + iTemp;

          dY0 = ( dA * dSwNormal * dX0 );
          iTemp = (int)( iHeight * ( dY0 - dTempYMin ) / ( dTempYMax - dTempYMin ));
          iY0 = iHeight + iYBegin - iTemp;

          dX1 = i + 1;
          dX1 = dX1 / 1000.;

          iTemp = (int)( iWidth * ( dX1 - dTempXMin ) / ( dTempXMax - dTempXMin ));
          iX1 = iXBegin + iTemp;

          dY1 = ( dA * dSwNormal * dX1 );
          iTemp = (int)( iHeight * ( dY1 - dTempYMin ) / ( dTempYMax - dTempYMin ));
          iY1 = iHeight + iYBegin - iTemp;

          if ( iX0 >= iXBegin && iX0 <= iXBegin + iWidth && iX1 >= iXBegin && iX1 <= iXBegin + iWidth && iY0 >= iYBegin && iY0 <= iYBegin + iHeight && iY1 >= iYBegin && iY1 <= iYBegin + iHeight ) {
            //Starting position for line
            if ( iPrevX0 == 0 ) {
              iPrevX0 = iX0;
              iPrevY0 = iY0;
            } //end of if

            g.drawLine( iX0, iY0, iX1, iY1 );
            // After the loop this holds the last visible point, where the Sw label is placed.
            iPrevX0 = iX1;
            iPrevY0 = iY1;
          } //end of if

        }// end of for on I

        g.drawString( "" + dSw[j], iPrevX0 - 30, iPrevY0 );
      }// end of for on J

      //Add Sw to legend section
      g.drawLine( iXBegin + iWidth, iYBegin - 20, iXBegin + iWidth + 15, iYBegin - 20 );
      g.drawString( "Water Saturation (Sw) [%]", iXBegin + iWidth + 17, iYBegin - 17 );
    }
  }// end of method drawSw

  /**
   * This method draws the lines representing constant bulk volume water (Bvw) on the Hingle plot.
   *
   * @param g Graphics object to plot with
   */

  public void drawBvw( Graphics g )
  {
    double dX0 = 0.;
    double dY0 = 0.;
    double dX1 = 0.;
    double dY1 = 0.;

    int iTemp = 0;
    int iX0 = 0;
    int iY0 = 0;
    int iPrevX0 = 0;
    int iPrevY0 = 0;
    int iX1 = 0;
    int iY1 = 0;

    double dB = 0.;
    double dCstep = .01;

    g.setColor( new Color( 0, 150, 0 ));
    g.setFont( new Font( "Monospaced", Font.BOLD, 11 ));

    //double check data
    if ( null == stPlot ) return;

    // The Bvw and K lines work in log10 space, so dXMinimum, dYMinimum and dYMaximum must be
    // positive; a zero minimum gives negative infinity.
    double dC0 = Math.log( ( stPlot.Rw * stPlot.A )) / Math.log( 10. );
    double dTempXMin = Math.log( dXMinimum ) / Math.log( 10. );
    double dTempXMax = Math.log( dXMaximum ) / Math.log( 10. );
    double dTempYMin = Math.log( dYMinimum ) / Math.log( 10. );
    double dTempYMax = Math.log( dYMaximum ) / Math.log( 10. );

    // The number of steps is the log span of the Y axis in 0.01 increments, truncated to a whole
    // number.
    dCstep = ( dTempYMax - dTempYMin ) / .01;
    dCstep = (int)dCstep;

    if ( null != dBvw ) {
      for ( int j = 0; j < dBvw.length; j++ ) {
        //value for equation
        dB = Math.log( dBvw[j] ) / Math.log( 10. );
        iPrevX0 = 0;
        iPrevY0 = 0;

        //Draw line for current Bvw
        for ( int i = 0; i < dCstep; i++ ) {
          //draw line from current point to next point
          dY0 = dB + ( i * (( dTempYMax - dTempYMin ) / dCstep ));

          iTemp = (int)( iHeight * ( dY0 - dTempYMin ) / ( dTempYMax - dTempYMin ));
          iY0 = iHeight + iYBegin - iTemp;

          // For each log Y, the constant Bvw relation gives log X = log(Rw*A) - (M - N) * logY - N
          // * log(Bvw).
          dX0 = dC0 - ( stPlot.M - stPlot.N ) * dY0 - ( stPlot.N * dB );

          iTemp = (int)( iWidth * ( dX0 - dTempXMin ) / ( dTempXMax - dTempXMin ));
          iX0 = iXBegin + iTemp;

          dY1 = dB + (( i + 1 ) * (( dTempYMax - dTempYMin ) / dCstep ));
          iTemp = (int)( iHeight * ( dY1 - dTempYMin ) / ( dTempYMax - dTempYMin ));
          iY1 = iHeight + iYBegin - iTemp;

          dX1 = dC0 - ( stPlot.M - stPlot.N ) * dY1 - ( stPlot.N * dB );

          iTemp = (int)( iWidth * ( dX1 - dTempXMin ) / ( dTempXMax - dTempXMin ));
          iX1 = iXBegin + iTemp;

          if ( iX0 >= iXBegin && iX0 <= iXBegin + iWidth && iX1 >= iXBegin && iX1 <= iXBegin + iWidth && iY0 >= iYBegin && iY0 <= iYBegin + iHeight && iY1 >= iYBegin && iY1 <= iYBegin + iHeight ) {
            //Starting position for line
            if ( iPrevX0 == 0 ) {
              iPrevX0 = iX0;
              iPrevY0 = iY0;
            } //end of if

            g.drawLine( iX0, iY0, iX1, iY1 );
            iPrevX0 = iX1;
            iPrevY0 = iY1;
          } //end of if

        }// end of for on I

        g.drawString( "" + dBvw[j], iPrevX0, iPrevY0 - 5 );
      }// end of for on J

      //Add Bvw to legend section
      int iSpacing = iSw * 15;
      g.drawLine( iXBegin + iWidth, iYBegin - 20 - ( iSpacing ), iXBegin + iWidth + 15, iYBegin - 20 - ( iSpacing ) );
      g.drawString( "Bulk Volume Water (Bvw)", iXBegin + iWidth + 17, iYBegin - 17 - ( iSpacing ));
    }
  }// end of method drawBvw

  /**
   * This method draws the lines representing constant permeability (K) on the Hingle plot.
   *
   * @param g Graphics object to plot with
   */

  public void drawK( Graphics g )
  {
    double dX0 = 0.;
    double dY0 = 0.;
    double dX1 = 0.;
    double dY1 = 0.;

    int iTemp = 0;
    int iX0 = 0;
    int iY0 = 0;
    int iPrevX0 = 0;
    int iPrevY0 = 0;
    int iX1 = 0;
    int iY1 = 0;

    double dB = 0.;
    double dCstep = .01;

    g.setColor( new Color( 180, 0, 0 ));
    g.setFont( new Font( "Monospaced", Font.BOLD, 11 ));

    //double check data
    if ( null == stPlot ) return;

    double dC0 = Math.log( ( stPlot.Rw * stPlot.A )) / Math.log( 10. );
    // This is log10 of the Wyllie-Rose P, which is combined with Q and R below to place the
    // constant K lines.
    double dC1 = Math.log( stPlot.P ) / Math.log( 10. );
    double dTempXMin = Math.log( dXMinimum ) / Math.log( 10. );
    double dTempXMax = Math.log( dXMaximum ) / Math.log( 10. );
    double dTempYMin = Math.log( dYMinimum ) / Math.log( 10. );
    double dTempYMax = Math.log( dYMaximum ) / Math.log( 10. );

    dCstep = ( dTempXMax - dTempXMin ) / .01;
    dCstep = (int)dCstep;

    if ( null != dK ) {
      for ( int j = 0; j < dK.length; j++ ) {
        //value for equation
        dB = Math.log( dK[j] ) / Math.log( 10. );
        iPrevX0 = 0;
        iPrevY0 = 0;

        //starting X value of the line
        double dXStart = dC0 - ( stPlot.M * ( dB - dC1 ) / stPlot.Q );
        int iExtent = 0;

        if ( dXStart < dTempXMin ) {
          iExtent = (int)(( dTempXMin - dXStart ) / .01 );
        }

        //Draw line for current K
        for ( int i = 0; i < dCstep + iExtent; i++ ) {
          //draw line from current point to next point
          dX0 = dXStart + ( i * (( dTempXMax - dTempXMin ) / dCstep ));
          iTemp = (int)( iWidth * ( dX0 - dTempXMin ) / ( dTempXMax - dTempXMin ));
          iX0 = iXBegin + iTemp;

          // This solves the Wyllie-Rose and Archie relations for log Y at a given log X. A zero
          // denominator, M * R + N * Q = 0, gives infinite or NaN positions.
          dY0 = ( stPlot.R * ( dC0 - dX0 ) - ( stPlot.N * ( dC1 - dB ))) / (( stPlot.M * stPlot.R ) + ( stPlot.N * stPlot.Q ));
          iTemp = (int)( iHeight * ( dY0 - dTempYMin ) / ( dTempYMax - dTempYMin ));
          iY0 = iHeight + iYBegin - iTemp;

          dX1 = dXStart + (( i + 1 ) * (( dTempXMax - dTempXMin ) / dCstep ));
          iTemp = (int)( iWidth * ( dX1 - dTempXMin ) / ( dTempXMax - dTempXMin ));
          iX1 = iXBegin + iTemp;

          dY1 = ( stPlot.R * ( dC0 - dX1 ) - ( stPlot.N * ( dC1 - dB ))) / (( stPlot.M * stPlot.R ) + ( stPlot.N * stPlot.Q ));
          iTemp = (int)( iHeight * ( dY1 - dTempYMin ) / ( dTempYMax - dTempYMin ));
          iY1 = iHeight + iYBegin - iTemp;

          if ( iX0 >= iXBegin && iX0 <= iXBegin + iWidth && iX1 >= iXBegin && iX1 <= iXBegin + iWidth && iY0 >= iYBegin && iY0 <= iYBegin + iHeight && iY1 >= iYBegin && iY1 <= iYBegin + iHeight ) {
            //Starting position for line
            if ( iPrevX0 == 0 ) {
              iPrevX0 = iX0;
              iPrevY0 = iY0;
            } //end of if

            g.drawLine( iX0, iY0, iX1, iY1 );
            iPrevX0 = iX1;
            iPrevY0 = iY1;

          } //end of if

        }// end of for on I

        g.drawString( "" + dK[j], iPrevX0 + 5, iPrevY0 );
      }// end of for on J

      //Add K to legend section
      int iSpacing = ( iSw + iBvw ) * 15;
      g.drawLine( iXBegin + iWidth, iYBegin - 20 - ( iSpacing ), iXBegin + iWidth + 15, iYBegin - 20 - ( iSpacing ) );
      g.drawString( "Permeability (K) [md]", iXBegin + iWidth + 17, iYBegin - 17 - ( iSpacing ));
    }
  }// end of method drawK

  /**
   * This method draws the legend with zone, depths, Archie constants and
   * Wyllie-Rose parameters.
   *
   * @param g graphics context for image
   */

  public void drawLegend( Graphics g )

  {
    int iX = iXBegin + iWidth + 75;
    int iY = iYBegin + 5;

    g.setFont( new Font( "Monospaced", Font.BOLD, 12 ));
    g.setColor( Color.black );

    if ( null != stPlot ) {
      g.drawString( stPlot.sZone, iX, iY );
      iY += 15;

      g.drawString( "Depths: " + stPlot.depthStart + " to " + stPlot.depthEnd, iX, iY );
      iY += 25;

      g.drawString( "Archie Constants",iX, iY );
      iY += 15;

      g.drawString( "A  = " + stPlot.A, iX, iY );
      iY += 15;

      g.drawString( "M  = " + stPlot.M, iX, iY );
      iY += 15;

      g.drawString( "N  = " + stPlot.N, iX, iY );
      iY += 15;

      g.drawString( "Rw = " + stPlot.Rw, iX, iY );
      iY += 25;

      g.drawString( "Wyllie-Rose Equation Parameters",iX, iY );
      iY += 15;

      g.drawString( "p  = " + stPlot.P, iX, iY );
      iY += 15;

      g.drawString( "Q  = " + stPlot.Q, iX, iY );
      iY += 15;

      g.drawString( "R  = " + stPlot.R, iX, iY );

      iY += 25;
      // Porosity constants are printed only when iPHIt is neither -1 nor 1. iPHIt must then be a
      // valid index into calrivoMath.UNITS.
      if ( stPlot.iPHIt != -1 && stPlot.iPHIt != 1 ) {
        g.drawString( "Porosity Constants", iX, iY );
        iY += 15;

        g.drawString( "Matrix = " + stPlot.dGrain + " " + calrivoMath.UNITS[stPlot.iPHIt], iX, iY );
        iY += 15;

        g.drawString( "Fluid  = " + stPlot.dFluid + " " + calrivoMath.UNITS[stPlot.iPHIt], iX, iY );
      }
    }
  }// end of method drawLegend

  /**
   * This method draws the color lithology legend.
   *
   * @param g graphics context for image
   */

  public void drawColorlith( Graphics g )

  {
    int iSize = 20;

    int iX = iXBegin + iWidth + 150;
    int iY = iYBegin + iHeight - 200;
    String sTemp = "";

    Font font = new Font( "Serif", Font.BOLD, 10 );
    g.getFontMetrics( font );
    g.setFont(    font );

    g.setColor( Color.black );

    //Draw rows of cubes, one per blue level
    drawRow( g, iX, iY - ( iSize * 6 ), iSize, 255 );
    drawRow( g, iX, iY - ( iSize * 3 ), iSize, 128 );
    drawRow( g, iX, iY, iSize, 0 );

    //Blue axis labels
    if ( stPlot.iReverse[2] == 0 ) {
      // iColor holds indices into both LIMITS and MNEMONICS, so both tables must cover every
      // selected index.
      sTemp = "" + LIMITS[stPlot.iColor[2]][1];
    } else {
      sTemp = "" + LIMITS[stPlot.iColor[2]][0];
    }

    g.drawString( sTemp, iX - 70, iY - iSize * 4 );

    sTemp = "" + MNEMONICS[stPlot.iColor[2]];
    g.drawString( sTemp, iX - 70, iY - iSize );

    if ( stPlot.iReverse[2] == 0 ) {
      sTemp = "" + LIMITS[stPlot.iColor[2]][0];
    } else {
      sTemp = "" + LIMITS[stPlot.iColor[2]][1];
    }

    g.drawString( sTemp, iX - 70, iY + iSize * 2 );

    //Red axis labels
    if ( stPlot.iReverse[0] == 0 ) {
      sTemp = "" + LIMITS[stPlot.iColor[0]][1];
    } else {
      sTemp = "" + LIMITS[stPlot.iColor[0]][0];
    }

    g.drawString( sTemp, iX - 40, iY + (int)( iSize * 3.25 ));

    sTemp = "" + MNEMONICS[stPlot.iColor[0]];
    g.drawString( sTemp, iX - 10, iY + (int)( iSize * 3.25 ));

    //Value
    if ( stPlot.iReverse[0] == 0 ) {
      sTemp = "" + LIMITS[stPlot.iColor[0]][0];
    } else {
      sTemp = "" + LIMITS[stPlot.iColor[0]][1];
    }

    g.drawString( sTemp, iX + 35, iY + (int)( iSize * 3.25 ));

    //Green axis labels
    if ( stPlot.iReverse[1] == 0 ) {
      sTemp = "" + LIMITS[stPlot.iColor[1]][1];
    } else {
      sTemp = "" + LIMITS[stPlot.iColor[1]][0];
    }

    g.drawString( sTemp, iX + 65, iY + (int)( iSize * 2.25 ));

    sTemp = "" + MNEMONICS[stPlot.iColor[1]];
    g.drawString( sTemp, iX + 75, iY + (int)( iSize * 1.5 ));

    //Value
    if ( stPlot.iReverse[1] == 0 ) {
      sTemp = "" + LIMITS[stPlot.iColor[1]][0];
    } else {
      sTemp = "" + LIMITS[stPlot.iColor[1]][1];
    }

    g.drawString( sTemp, iX + 85, iY + (int)( iSize * 0.75 ));

  }// end of method drawColorlith

  /**
   * This method draws a color cube as part of the color lithology legend
   *
   * @param g graphics context for image
   * @param iX x position of the front face
   * @param iY y position of the front face
   * @param iSize edge length of the cube
   * @param iRed red component
   * @param iGreen green component
   * @param iBlue blue component
   */

  public void drawCube( Graphics g, int iX, int iY, int iSize, int iRed, int iGreen, int iBlue )

  {
    //front face square
    g.setColor( new Color( iRed, iGreen, iBlue ));
    g.fillRect( iX, iY, iSize, iSize );
    g.setColor( Color.black );
    g.drawRect( iX, iY, iSize, iSize );

    //top face polygon
    int[] iIx = new int[4];
    int[] iIy = new int[4];

    iIx[0] = iX;
    iIy[0] = iY;
    iIx[1] = iX + ( iSize / 2 );
    iIy[1] = iY - ( iSize / 2 );
    iIx[2] = iX + ( iSize / 2 ) + iSize;
    iIy[2] = iY - ( iSize / 2 );
    iIx[3] = iX + iSize;
    iIy[3] = iY;

    g.setColor( new Color( iRed, iGreen, iBlue ));
    g.fillPolygon( iIx, iIy, 4 );
    g.setColor( Color.black );
    g.drawPolygon( iIx, iIy, 4 );

    //right face polygon
    for ( int j = 0; j < 4; j++ ) {
      iIx[j] = 0;
      iIy[j] = 0;
    }// end of for on J

    iIx[0] = iX + iSize;
    iIy[0] = iY;
    iIx[1] = iX + ( iSize / 2 ) + iSize;
    iIy[1] = iY - ( iSize / 2 );
    iIx[2] = iX + ( iSize / 2 ) + iSize;
    iIy[2] = iY - ( iSize / 2 ) + iSize;
    iIx[3] = iX + iSize;
    iIy[3] = iY + iSize;

    g.setColor( new Color( iRed, iGreen, iBlue ));
    g.fillPolygon( iIx, iIy, 4 );
    g.setColor( Color.black );
    g.drawPolygon( iIx, iIy, 4 );

  }// end of method drawcube

  /**
   * This method draws a row of color cubes as part of the color lithology
   * @param g graphics context for image
   */

  public void drawRow( Graphics g, int iX, int iY, int iSize, int iBlue )

  {
    int iStart = iX;

    drawCube( g, iX, iY, iSize, 255, 0, iBlue );
    iX += iSize + iSize / 4;

    drawCube( g, iX, iY, iSize, 128, 0, iBlue );
    iX += iSize + iSize / 4;

    drawCube( g, iX, iY, iSize, 0, 0, iBlue );

    //Next set in row, shifted from the row start
    iX = iStart - (( iSize / 2 ) + 4 );
    iY += ( iSize / 2 ) + 4;

    drawCube( g, iX, iY, iSize, 255, 128, iBlue );
    iX += iSize + iSize / 4;

    drawCube( g, iX, iY, iSize, 128, 128, iBlue );
    iX += iSize + iSize / 4;

    drawCube( g, iX, iY, iSize, 0, 128, iBlue );

    //Next set in row, shifted from the row start
    iX = iStart - 2 * (( iSize / 2 ) + 4 );
    iY += ( iSize / 2 ) + 4;

    drawCube( g, iX, iY, iSize, 255, 255, iBlue );
    iX += iSize + iSize / 4;

    drawCube( g, iX, iY, iSize, 128, 255, iBlue );
    iX += iSize + iSize / 4;

    drawCube( g, iX, iY, iSize, 0, 255, iBlue );

  }// end of method drawRow

  /**
   * Draws legend of depth values, used to color the character symbols in the graph window
   * @param   g    graphics context, for AWT system
   */

  public void drawDepthLegend( Graphics g )
  {
    int iX = iXBegin + iWidth + 65;
    int iY = iYBegin + 260;
    int iCounter = 0;
    int iRowCounter = 0;

    g.setFont( new Font( "Monospaced", Font.BOLD, 10 ));
    g.setColor( Color.black );

    // sLegTitle must not be null, because length() is called on it.
    if ( stPlot.sLegTitle.length() > 0 ) {
      g.drawString( stPlot.sLegTitle, iX, iY - 13 );
    }

    for ( int j = 0; j < iLegend; j++ ) {
      //start a second column after 20 entries
      if ( j > 19 && iCounter == 0 ) {
        iCounter = 1;
        iX = iX + 120;
        iY = iYBegin + 260;
        iRowCounter = 0;
      }

      // stLegend must hold at least iLegend entries.
      pSymbol.drawSymbol( g, stLegend[j], iX, iY + iRowCounter * 13 );

      g.setColor( Color.black );
      g.drawString( stLegend[j].symbol, iX + 8, iY + 4 + iRowCounter * 13 );

      iRowCounter++;
    }
  }// end of method drawDepthLegend

  /**
   * This method draws the X-Y plot.
   *
   * @param g graphics context for image
   */

  public void draw( Graphics g )

  {
    //draw axes and title
    drawTitles( g );
    drawLabels( g );
    drawGrid( g );

    g.setColor( Color.black );
    drawLegend( g );

    //check if Colorlith Box should be drawn
    if ( stPlot.iColor[0] > 0 && stPlot.iColor[1] > 0 && stPlot.iColor[2] > 0 && !stPlot.bLegend ) {
      drawColorlith( g );
    }

    drawDepthLegend( g );

    //Draw Sw lines
    drawSw( g );

    //Draw s curve
    drawConnectData( g );

    //Draw plot data
    drawPlotData( g );
  }// end of method draw

  /**
   * This method draws the X-Y plot using the paint routine.
   *
   * @param g graphics context for image
   */

  public void paint( Graphics g )

  {
    draw( g );
  }// end of method paint

}
