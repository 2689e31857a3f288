package zeke.plot;

import iqstrat.iqstratTracksStruct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import las.lasFileDataStruct;

import lith.plot.lithPlotColorlith;

import zeke.math.zekeZoneStatStruct;

public class zekePlot extends Canvas
{
	private double depthStart = 0.0; // start depth of plot
	private double depthEnd = 0.0; // end depth of plot (logs printed sorted by depth)
	private int iScale = -1; // plot scale (index into iqstratTracksStruct.SCALE)

	private int[] iStart = null; // Starting position of each plot
	private int[] iWide = null; // Width of each plot
	private int iButtons = 0; // Total buttons in the top panel
	private int[] iLog = null; // Log number for each button
	private int[] iZone = null; // Zone of the log for each curve

	private int nLogs = 0; // length of arrays passed to contructor
	private int[] iOrder = null; // logs true order in data list
	private boolean[] bLog = null; // show array sized number of logs passed
	private String[] sGroup = null;
	private zekeLASPlotTrack plotLAS = null; // log plot manager
	private lithPlotColorlith plotColorlith = null; // colorlith ternary plot
	private zekeZoneStatStruct stZone = null; // for coloring on the histograms often NULL
	private lasFileDataStruct stLAS = null; // original LAS file

	private int iWidth = 650; // with of the plot window
	private int iHeight = 100; // height of the plot window
	private int iLogHeight = 100; // height of the logs in the plot window
	private int iIncrementY = 100; // # y pixels to vertical grid to
	private double dIncrementDepth = 0.0; // # depth units for each vertical grid
	private int iStartDepthLabel = 10; // x-coordinate to start drawing depth labels
	public final static int PLOT_TITLES = 100; // vertical space allocated to plot titles
	public final static int DEPTH_TRACK = 50; // width of the depth track
	public final static int LABELSTART = 50; // vertical space for log curve buttons

	private String sTitle1 = "";
	private String sTitle2 = "";
	private String sTitle3= "";
	private String sTitle4 = "";
	private String sTitle5 = "";
	private String sTitle6 = "";

	public zekePlot(double start, double end, int iSc, int nLogsInput, int[] iPos, boolean[] bLogInput, lasFileDataStruct stFile, zekeZoneStatStruct stZoneInput)
	{
		// These must be set before setPlotWidth, which reads nLogs, bLog and iOrder; bLog needs at
		// least nLogsInput entries.
		nLogs = nLogsInput; // number of logs to display
		iOrder = iPos; // logs true order in data list
		bLog = bLogInput; // show array sized nlogs
		stZone = stZoneInput; // for coloring on the histograms
		stLAS = stFile;
		setPlotWidth(); // set the plot's width
		setPlotHeight(iSc, end, start);
		plotLAS = new zekeLASPlotTrack(start, end, iSc, iPos, bLogInput, stFile, stZoneInput);
		plotColorlith = new lithPlotColorlith(0, start, end, iSc);
		plotColorlith.setLASFileData(stFile);

		setBackground(Color.white);
	}

	public void close()
	{
		iStart = null; // Starting position of each plot
		iWide = null; // Width of each plot
		iLog = null; // Log number for each button
		iZone = null; // Zone of the log for each curve
		iOrder = null; // logs true order in data list
		bLog = null; // show array sized nlogs
		sGroup = null;
		stZone = null; // for coloring on the histograms often NULL
		stLAS = null; // original LAS file

		sTitle1 = null;
		sTitle2 = null;
		sTitle3 = null;
		sTitle4 = null;
		sTitle5 = null;
		sTitle6 = null;
		
		if(plotLAS != null)
			plotLAS.close();
		plotLAS = null;
		if(plotColorlith != null)
			plotColorlith.close();
		plotColorlith = null;
	}

	public int getPlotWidth()
	{
		return iWidth;
	}

	public int getPlotHeight()
	{
		return iHeight;
	}

	// Render the plot into an RGB buffered image
	//--------------------------------------------------------------------------------

	public BufferedImage getImage() 
	{
		final int width = getWidth();
		final int height = getHeight();

		// Uses the component's laid-out size, not iWidth/iHeight; BufferedImage rejects a zero
		// width or height, so the canvas must be sized first.
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

		final Graphics2D g2d = image.createGraphics();

		// A new RGB image starts black, hence the white fill.
		g2d.setColor(Color.white);
		g2d.fillRect(0, 0, width, height);

		paint(g2d);
		g2d.dispose();

		return image;
	}

	public void setPlotWidth()
	{
		int i = 0;
		int j = iWidth;
		int k = 100;
		iWidth = DEPTH_TRACK;

		iButtons = 1;

		for (i = 0; i < nLogs; i++)
		{
			if (bLog[i] == true)
			{
				iButtons = iButtons + 1; // add a button for each used curve
			}
		}

		iLog = new int[iButtons];
		iZone = new int[iButtons];

		// Button 0 carries no log curve.
		iLog[0] = -1;
		iZone[0] = -1; // log set to -1 for color ternary

		j = 1;

		for (i = 0; i < nLogs; i++)
		{
			if (bLog[i] == true)
			{
				iLog[j] = iOrder[i]; // assign log to button
				// iZone holds the position in bLog, not the log number taken from iOrder.
				iZone[j] = i; // assign zone height to button
				j = j + 1;
			}
		}

		if (iButtons > 0)
		{
			iStart = new int[iButtons];
			iWide = new int[iButtons];

			for (i = 0; i < iButtons; i++)
			{
				// Every track is 100 px wide after the depth track; three shown logs give 4
				// buttons and a width of 50 + 4 * 100 = 450.
				iStart[i] = iWidth; // Start drawing each log at the last width
				iWide[i] = k;
				iWidth = iWidth + k;
			}
		}
	}

	public void setPlotHeight(int iSc, double end, double start)
	{
		depthStart = start;
		depthEnd = end;
		iScale = iSc;

		// 100 px per SCALE step of depth; start 1000, end 1500 and a scale value of 50 give 1000
		// px. abs allows end above start.
		iLogHeight = (int) (100.0 * Math.abs((end - start)) / iqstratTracksStruct.SCALE[iSc]);

		iHeight = PLOT_TITLES + iLogHeight;

		// One major grid step of iIncrementY (100 px) spans one SCALE value of depth.
		dIncrementDepth = iqstratTracksStruct.SCALE[iSc];
	}

	public void setScale(int iSc, double end, double start)
	{
		// Rescales this canvas and both child plots so their depth axes stay aligned.
		setPlotHeight(iSc, end, start);
		if (plotLAS != null) plotLAS.setPlotHeight(iSc, end, start);
		if (plotColorlith != null) plotColorlith.setPlotHeight(iSc, end, start);

		repaint();
	}

	public void setTitles(String A, String B, String C, String D, String E)
	{
		// new String throws on null, so every title passed must be non-null.
		sTitle1 = new String(A);
		sTitle2 = new String(B);
		sTitle3 = new String(C);
		sTitle4 = new String(D);
		sTitle5 = new String(E);

		repaint();
	}

	public void setGroupName(String sGroup[])
	{
		// Fails after close(), which clears plotLAS.
		plotLAS.setGroup(sGroup);
		repaint();
	}

	public void setPlotLimits(double[][] data_las, double[][] data_pf)
	{
		repaint();
	}

	public void drawTitles(Graphics g)
	{
		String S = "";
		Font f = new Font("Serif", Font.BOLD, 12);

		g.getFontMetrics(f);
		int l = 10;
		int k = 0;

		{
			g.setFont(f);
			g.setColor(Color.black);

			S = sTitle1;
			k = 10;

			// Centering assumes about 6 px per character; a 50-character title on a 650 px plot
			// starts at x = 175, a wider one at x = 10.
			if (6 * S.length() < iWidth)
			{
				k = (iWidth - (6 * S.length())) / 2;
			}

			g.drawString(S, k, l);

			S = sTitle2;
			if (sTitle3.length() > 0)
			{
				// Title 3 joins title 2 on one line only when the pair fits; otherwise it is not
				// drawn.
				if(6 * (S+" "+sTitle3).length() < iWidth)
					S = new String(S+" "+sTitle3);	
			}
			k = 10;

			if (6 * S.length() < iWidth)
			{
				k = (iWidth - (6 * S.length())) / 2;
			}

			g.drawString(S, k, 23);

			S = sTitle4;

			k = 10;

			if (6 * S.length() < iWidth)
			{
				k = (iWidth - (6 * S.length())) / 2;
			}
			g.drawString(S, k, 36);

			S = sTitle5;

			k = 10;

			if(6 * S.length() < iWidth)
				k = (iWidth - (6 * S.length())) / 2;

			g.drawString(S, k, 36 + 13);
		}
	}

	public void drawDepth(Graphics g)
	{
		int i = 0;
		int j = 0;
		int TrackTop = 0;
		int TrackWide = DEPTH_TRACK;
		int k = 0;
		int l = 0;
		int iY = 0;

		g.setColor(Color.black);

		Font f = new Font("Serif", Font.BOLD, 12);

		g.getFontMetrics(f);
		g.setFont(f);

		for (i = 0; i <= iLogHeight; i += iIncrementY)
		{
			// Label is the truncated depth at this major line; start 1000, scale 50 and i = 200
			// give 1100.
			k = (int) (depthStart + (i * dIncrementDepth) / iIncrementY); // Depth label
			l = i + PLOT_TITLES;

			for (j = 0; j < 5; j++)
			{
				// Minor lines fall every iIncrementY / 5 = 20 px; the first is overdrawn by the
				// black major line.
				iY = i + (j * (iIncrementY/ 5)) + PLOT_TITLES;

				if ((iY >= PLOT_TITLES) && (iY < iHeight))
				{
					g.setColor(Color.lightGray);
					g.drawLine(TrackTop, iY, TrackTop + TrackWide, iY); // Horz line across
				}
			}

			{
				g.setColor(Color.black);
				g.drawLine(TrackTop, l, TrackTop + TrackWide, l); // Horz line across
				g.drawString("" + k, iStartDepthLabel, l); // draw depth
			}
		}

		g.drawLine(TrackTop, PLOT_TITLES, TrackTop + TrackWide, PLOT_TITLES);
	}

	public void drawTrackLabels(Graphics g)
	{
		int l = 0;
		int i = 0;
		int j = DEPTH_TRACK;
		String S = "";

		g.setColor(Color.black);

		Font f = new Font("Serif", Font.BOLD, 12);
		g.getFontMetrics(f);
		g.setFont(f);

		l = S.length();
		g.drawString(S, (iWidth / 2) - (l * 4), 14);

		g.drawLine(i, PLOT_TITLES - LABELSTART, j, PLOT_TITLES - LABELSTART); // Horz line across
		g.setColor(Color.black);
		g.drawString("Depth", iStartDepthLabel, PLOT_TITLES - LABELSTART + 10);
	}

	public void plotTable(Graphics g, int iTop, int iCount, double dStart, String sColumn[], String sVal[][])
	{
		Font f = null;
		int i = 0;
		int j = 0;
		int k = 30; // Column Width
		int l = 100; // Wide Column Width
		int iRowHeight = 13; // Row Height
		int iY = iTop;
		int iX = 0;

		f = new Font("Serif", Font.BOLD, 10);

		g.getFontMetrics(f);

		g.setFont(f);
		g.setColor(Color.black);

		if (iCount > 0 && sColumn != null)
		{
			int iWide = sColumn.length;

			iX = 10;

			for (i = 0; i < iWide; i++)
			{
				g.drawString(sColumn[i], iX, iTop);

				// The third column (index 2) is 100 px wide, the others 30 px.
				if (i == 2)
				{
					iX = iX + l;
				}
				else
				{
					iX = iX + k;
				}
			}

			iY = iTop + iRowHeight;

			for (i = 0; i < iCount; i++)
			{
				iX = 10;
				for (j = 0; j < iWide; j++)
				{
					// sVal needs iCount rows, each as wide as sColumn.
					g.drawString(sVal[i][j], iX, iY);

					if (j == 2)
					{
						iX = iX + l;
					}
					else
					{
						iX = iX + k;
					}
				}
				iY = iY + iRowHeight;
			}
		}
	}

	public void draw(Graphics g)
	{
		int i = -1;
		int k = LABELSTART;

		g.setColor(Color.white);
		g.fillRect(0, 0, iWidth, iHeight);

		drawTitles(g);
		drawTrackLabels(g);
		drawDepth(g);

		for (i = 0; i < iButtons; i++)
		{
			plotLAS.draw(g, iLog[i], iZone[i], iStart[i], iWide[i]);
		}

		if (stLAS != null)
		{
			// An index of -1 means the curve is absent; this colorlith needs GR, NPHI and RHOB,
			// and the code passed depends on whether PE is present.
			if (stLAS.iGR > -1 && stLAS.iNPHI > -1 && stLAS.iRHOB > -1)
			{
				if (stLAS.iPE > -1)
				{
					k = 29;
				}
				else
				{
					k = 30;
				}

				plotColorlith.draw(g, k, iWidth, 25);
			}

			if (stLAS.iTh > -1 && stLAS.iU > -1 && stLAS.iK > -1)
			{
				// The gamma colorlith sits 25 px right of the first and needs Th, U and K.
				plotColorlith.draw(g, 18, iWidth + 25, 25); // draw gamma colorlith
			}
		}
	}

	@Override
	public void paint(Graphics g)
	{
		// getImage reuses this to render off screen.
		draw(g);
	}
}
