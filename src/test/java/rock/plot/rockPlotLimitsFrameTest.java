/*
 * Opens the core plot limits frame from iqstratFrame for a two-row core list that holds only
 * depths, PCORE and one KMAX value. The test checks that rows are shown just for those curves. It
 * then types a PCORE maximum, commits it by firing focus-lost, and checks that the well's
 * dRockLimits holds the value for the whole porosity group. Finally it closes the frame with its
 * Close button and reopens it to see the kept value.
 */
package rock.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import iqstrat.gui.iqstratFrame;
import rock.rockDataListStruct;
import rock.rockDataStruct;
import rock.rockPlotLimitsUtility;
import rock.rockStandardTools;

public class rockPlotLimitsFrameTest
{
  /**
   * Collects every component, not only fields, in container order. maximum depends on labels and
   * fields appearing in layout order.
   */
  private static void collect(Container c, List<Component> found)
  {
    for (Component k : c.getComponents())
    {
      found.add(k);
      if (k instanceof Container) collect((Container) k, found);
    }
  }

  private static List<Component> parts(rockPlotLimitsFrame p)
  {
    List<Component> found = new ArrayList<Component>();
    collect(p.getContentPane(), found);
    return found;
  }

  /** Mnemonics of the rows the frame shows. */
  private static TreeSet<String> shownRows(rockPlotLimitsFrame p)
  {
    // Only labels that are showing and match one of the first ROWS mnemonics count. The TreeSet
    // makes the comparison independent of order.
    TreeSet<String> rows = new TreeSet<String>();
    for (Component k : parts(p))
      if ((k instanceof JLabel) && k.isShowing())
        for (int i = 0; i < rockPlotLimitsUtility.ROWS; i++)
          if (rockStandardTools.ROCK_TOOLS[i][0].equals(((JLabel) k).getText()))
            rows.add(((JLabel) k).getText());
    return rows;
  }

  /** The maximum field of a row: the second text field after the row's mnemonic label. */
  private static JTextField maximum(rockPlotLimitsFrame p, String sMnem)
  {
    // iSeen is -1 until a label with the mnemonic is found and is reset to 0 at each such label.
    // The second text field after it is returned, or null if the label never appears.
    int iSeen = -1;
    for (Component k : parts(p))
    {
      if ((k instanceof JLabel) && sMnem.equals(((JLabel) k).getText())) iSeen = 0;
      else if ((iSeen >= 0) && (k instanceof JTextField) && (++iSeen == 2)) return (JTextField) k;
    }
    return null;
  }

  @Test
  public void coreLimitsShowTheCurvesHeldAndKeepTheEdits() throws Exception
  {
    rockDataListStruct st = new rockDataListStruct();
    st.iCount = 2;
    st.stItem = new rockDataStruct[] { new rockDataStruct(), new rockDataStruct() };
    for (int i = 0; i < 2; i++)
    {
      st.stItem[i].depthStart = 3000 + i;
      st.stItem[i].depthEnd   = 3001 + i;
      st.stItem[i].dPCORE     = 10 + i;
    }
    // Only the second row has KMAX, yet one value is enough for the KMAX row to be shown.
    st.stItem[1].dKMAX = 3.5;

    // The one-element array lets the lambda assign the frame.
    iqstratFrame frame[] = new iqstratFrame[1];
    SwingUtilities.invokeAndWait(() -> {
      frame[0] = new iqstratFrame();
      frame[0].stStruct.stCore = st;
      frame[0].showCorePlotLimits();
    });
    rockPlotLimitsFrame p = frame[0].pRockLimits;

    SwingUtilities.invokeAndWait(() -> {
      assertEquals(new TreeSet<String>(java.util.Arrays.asList("BASE", "KMAX", "PCORE", "TOP")),
                   shownRows(p));

      // A typed maximum is kept in the well and set on the whole porosity group
      JTextField txt = maximum(p, "PCORE");
      txt.setText("25");
      // The listeners are called directly because a test cannot move focus. Losing focus is how
      // the frame takes in a typed value.
      for (java.awt.event.FocusListener l : txt.getFocusListeners())
        l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
    });
    double dKept[][] = frame[0].stStruct.dRockLimits;
    assertEquals(25.0, dKept[rockStandardTools._PCORE][rockPlotLimitsUtility.MAXIMUM], 0.0);
    // PEFF also holds 25, which shows the edit reached the rest of PCORE's group.
    assertEquals(25.0, dKept[rockStandardTools._PEFF][rockPlotLimitsUtility.MAXIMUM], 0.0);

    SwingUtilities.invokeAndWait(() -> {
      for (Component k : parts(p))
        if ((k instanceof JButton) && "Close".equals(((JButton) k).getToolTipText()))
          ((JButton) k).doClick();
    });
    // Closing clears the main window's reference, so the next show builds a new frame from the
    // kept limits.
    assertNull(frame[0].pRockLimits);

    // Opened again, the frame shows the kept limits
    SwingUtilities.invokeAndWait(() -> {
      frame[0].showCorePlotLimits();
      // The kept double is shown as "25.0", not as the "25" that was typed.
      assertEquals("25.0", maximum(frame[0].pRockLimits, "PCORE").getText());
      frame[0].close();
    });
  }
}
