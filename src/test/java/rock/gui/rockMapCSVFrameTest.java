/*
 * Tests the core CSV import as the main window runs it. Each test writes a small CSV into a
 * temporary folder and asks iqstratFrame to import it, which opens the mapping frame pRockCSV. The
 * test then either presses that frame's Load Data button and reads the well's core list, or reads
 * back the column numbers the frame put in its text fields. A new iqstratFrame is built before
 * each test and closed after it. Every Swing call goes through invokeAndWait, so each assertion
 * sees the finished state.
 */
package rock.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import iqstrat.gui.iqstratFrame;
import rock.rockDataListStruct;
import rock.rockDataStruct;
import rock.rockStandardTools;

public class rockMapCSVFrameTest
{
  /**
   * JUnit removes this folder after each test. newFile fails if the name already exists, so write
   * can be called only once per test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private iqstratFrame frame = null;

  @Before
  public void open() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame = new iqstratFrame());
  }

  @After
  public void close() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> frame.close());
  }

  /**
   * Writes the text as UTF-8 to core.csv and returns its path, so non-ASCII cells reach the reader
   * unchanged.
   */
  private String write(String sText) throws Exception
  {
    File f = tmp.newFile("core.csv");
    Files.write(f.toPath(), sText.getBytes("UTF-8"));
    return f.getPath();
  }

  /**
   * Walks the tree depth-first in container order, keeping only text fields and buttons. guessed
   * relies on that order to match each field to its tool.
   */
  private static void collect(Container c, List<Component> found)
  {
    for (Component k : c.getComponents())
    {
      if ((k instanceof JTextField) || (k instanceof AbstractButton)) found.add(k);
      if (k instanceof Container) collect((Container) k, found);
    }
  }

  /** The column numbers the frame guessed, in ROCK_TOOLS order (the first field is the start row). */
  private int[] guessed(rockMapCSVFrame p)
  {
    // The first text field holds the start row, so j starts at -1 to skip it. Each later field
    // fills iColumn in ROCK_TOOLS order.
    List<Component> found = new ArrayList<Component>();
    collect(p.getContentPane(), found);
    int iColumn[] = new int[rockStandardTools.TOTAL];
    int j = -1;
    for (Component k : found)
    {
      if (!(k instanceof JTextField)) continue;
      if (j >= 0) iColumn[j] = Integer.parseInt(((JTextField) k).getText());
      j++;
    }
    // The loop ends with j equal to the number of text fields minus one, so this checks for
    // exactly TOTAL + 1 fields.
    assertEquals(rockStandardTools.TOTAL, j);
    return iColumn;
  }

  @Test
  public void importedCsvLandsInTheWellsCoreDataByColumn() throws Exception
  {
    // The first line holds names and the second holds units, so data starts on line three. The
    // quoted cell keeps its comma, and the empty cells test the null value.
    String sPath = write(
        "Depth,End Depth,Core Porosity,KMAX,Core Description,Grain Density\n" +
        "FT,FT,PU,MD,,GM/CC\n" +
        "5000.0,5000.5,12.3,0.45,\"sandstone, fine\",2.65\n" +
        "5000.5,5001.0,11.8,5.2,shale,\n" +
        "5001.0,5001.5,14.1,27.0,,2.71\n");

    SwingUtilities.invokeAndWait(() -> frame.importCoreCSV(sPath));
    assertNotNull(frame.pRockCSV);

    // doClick fires the button's listeners at once, so the load has finished when invokeAndWait
    // returns.
    SwingUtilities.invokeAndWait(() -> {
      List<Component> found = new ArrayList<Component>();
      collect(frame.pRockCSV.getContentPane(), found);
      for (Component k : found)
        if ((k instanceof AbstractButton) && "Load Data".equals(((AbstractButton) k).getText()))
          ((AbstractButton) k).doClick();
    });

    // After loading, the main window no longer holds the mapping frame.
    assertNull(frame.pRockCSV);
    rockDataListStruct st = frame.stStruct.stCore;
    // The list's depth range comes from the first row's start (5000.0) and the last row's end
    // (5001.5).
    assertEquals(3, st.iCount);
    assertEquals(5000.0, st.depthStart, 0.0);
    assertEquals(5001.5, st.depthEnd, 0.0);

    // The second data row is "5000.5,5001.0,11.8,5.2,shale," and its trailing empty cell gives
    // dGMCC the null value.
    rockDataStruct row = st.stItem[1];
    assertEquals(5000.5, row.depthStart, 0.0);
    assertEquals(5001.0, row.depthEnd, 0.0);
    assertEquals(11.8, row.dPCORE, 0.0);
    assertEquals(5.2, row.dKMAX, 0.0);
    assertEquals(rockDataStruct.dNULL, row.dGMCC, 0.0);   // empty cell
    assertEquals(2.71, st.stItem[2].dGMCC, 0.0);
    assertEquals("sandstone, fine", st.stItem[0].sDESC);      // quoted comma stays in its cell
    assertEquals(2.65, st.stItem[0].dGMCC, 0.0);
    // No column maps to plug porosity, so it stays null for every row.
    assertEquals(rockDataStruct.dNULL, row.dPPLUG, 0.0);  // not in the file
  }

  @Test
  public void columnsAreGuessedFromNamesAndTheSecondLineWins() throws Exception
  {
    // The header mixes an alternate name, a padded mnemonic in mixed case, and a second line
    // naming PPLUG in column four.
    String sPath = write(
        "begin depth, BASE ,Plug Porosity,kvrt,Formation Name,porosity\n" +
        "FT,FT,PU,PPLUG,,\n" +
        "4000,4001,10,1.5,Lansing,9\n");

    SwingUtilities.invokeAndWait(() -> frame.importCoreCSV(sPath));

    // The guesses are 1-based column numbers, and 0 means no column was chosen, which matches
    // iExpect's default.
    int iColumn[] = guessed(frame.pRockCSV);
    int iExpect[] = new int[rockStandardTools.TOTAL];
    iExpect[rockStandardTools._TOP]   = 1;  // alternate name of the starting depth
    iExpect[rockStandardTools._BASE]  = 2;  // mnemonic, spaces and case ignored
    iExpect[rockStandardTools._PPLUG] = 4;  // description on line 1, mnemonic on line 2 wins
    iExpect[rockStandardTools._KVRT]  = 4;
    iExpect[rockStandardTools._FORM]  = 5;  // "porosity" names no column
    // Using the mnemonic as the message names the tool whose guess differs.
    for (int j = 0; j < rockStandardTools.TOTAL; j++)
      assertEquals(rockStandardTools.ROCK_TOOLS[j][0], iExpect[j], iColumn[j]);
  }
}
