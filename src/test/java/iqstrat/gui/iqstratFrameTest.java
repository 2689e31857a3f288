/*
 * Opens the main window, checks that it is showing and running standalone, then clicks the memory
 * item to check that the monitor window appears with two progress bars whose values lie between 1
 * and 100.
 */
package iqstrat.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class iqstratFrameTest
{
  /**
   * Collects every JProgressBar in the tree depth-first; a bar is itself a Container, so its
   * children are searched too.
   */
  private static void collectBars(Container c, List<JProgressBar> bars)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof JProgressBar) bars.add((JProgressBar) k);
      if (k instanceof Container) collectBars((Container) k, bars);
    }
  }

  @Test
  public void toolsMemoryShowsTheMonitorWithBothBars() throws Exception
  {
    iqstratFrame[] frame = new iqstratFrame[1];
    SwingUtilities.invokeAndWait(() -> frame[0] = new iqstratFrame());
    assertTrue(frame[0].isShowing());
    assertTrue(frame[0].stStruct.stCMN.bStandalone);

    // Clicking the menu item on the event thread creates the monitor window and stores it in
    // pMemory.
    SwingUtilities.invokeAndWait(() -> frame[0].mMemory.doClick());
    assertNotNull(frame[0].pMemory);
    assertTrue(frame[0].pMemory.isShowing());

    List<JProgressBar> bars = new ArrayList<JProgressBar>();
    collectBars(frame[0].pMemory.getContentPane(), bars);
    assertEquals(2, bars.size());
    // Each bar's value must be above 0 and at most 100, so both readings have been filled in.
    for (JProgressBar bar : bars)
      assertTrue(bar.getValue() > 0 && bar.getValue() <= 100);

    SwingUtilities.invokeAndWait(() -> frame[0].close());
  }
}
