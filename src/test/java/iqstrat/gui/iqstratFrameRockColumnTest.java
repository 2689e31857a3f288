/*
 * Checks that a new iqstratFrame reads a rock column symbol set with five symbols, including SS,
 * from its data folder when it starts. It then checks that a rock column set on the well structure
 * is painted in the profile. The check counts pure yellow pixels in an offscreen paint of the
 * plot: there are none before the column is set and more than 1000 after the refresh.
 */
package iqstrat.gui;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

import lith.rock.rockColumnListStruct;
import lith.rock.rockColumnStruct;
import parse.parseRockColumnSymbolsUtility;

public class iqstratFrameRockColumnTest
{
  /** The symbol set is read from the data folder at start; the well's rock column shows in the profile. */
  @Test
  public void rockColumnShowsInTheProfileWithTheSymbolSetOfTheDataFolder() throws Exception
  {
    // A one-element array lets the event-thread lambda hand the new frame back to the test.
    iqstratFrame[] frame = new iqstratFrame[1];
    SwingUtilities.invokeAndWait(() -> frame[0] = new iqstratFrame());
    try
    {
      assertEquals(5, frame[0].stStruct.stSymbols.iCount);
      assertTrue(parseRockColumnSymbolsUtility.getID("SS", frame[0].stStruct.stSymbols) > -1);
      // With no rock column set, no pixel of the sandstone colour is painted.
      assertEquals(0, countYellow(frame[0]));

      rockColumnListStruct st = new rockColumnListStruct();
      st.iCount = 2;
      st.stItem = new rockColumnStruct[] { new rockColumnStruct(), new rockColumnStruct() };
      st.stItem[0].depthStart = 2000; st.stItem[0].depthEnd = 2040; st.stItem[0].sPrimary = "SS";
      st.stItem[1].depthStart = 2040; st.stItem[1].depthEnd = 2100; st.stItem[1].sPrimary = "SH";
      frame[0].stStruct.stRockColumn = st;
      // A refresh is needed after replacing stRockColumn; the plot range then spans the two
      // intervals, 2000 to 2100.
      SwingUtilities.invokeAndWait(() -> frame[0].pPlot.refresh());

      assertEquals(2000.0, frame[0].pPlot.getDepthStart(), 0.0);
      assertEquals(2100.0, frame[0].pPlot.getDepthEnd(), 0.0);
      assertTrue(countYellow(frame[0]) > 1000);   // the sandstone of the rock column track
    }
    finally
    {
      SwingUtilities.invokeAndWait(() -> frame[0].close());
    }
  }

  /* Pixels of the sandstone colour in the profile as it is painted */
  private static int countYellow(iqstratFrame frame) throws Exception
  {
    // Paints the plot at its current on-screen size into an RGB image off screen, on the event
    // thread.
    BufferedImage image = new BufferedImage(frame.pPlot.getWidth(), frame.pPlot.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> frame.pPlot.paint(image.getGraphics()));
    int n = 0;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if ((image.getRGB(x, y) & 0xFFFFFF) == 0xFFFF00) n++;
    return (n);
  }
}
