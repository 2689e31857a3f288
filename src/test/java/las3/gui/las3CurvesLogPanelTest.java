/*
 * Tests the per-section getters of las3CurvesLogPanel on sections parsed from small LAS 3 texts.
 * Each test writes a text to a temporary file, reads it with las3ReadFile, parses it with
 * las3Parse, and builds one panel for a single section type. The panel gets an empty iqstratStruct
 * and a header whose null value is -999.25. Some tests first change the panel's check boxes, or
 * map a curve through las3ToolsFrame, before calling a getter. This shows that those choices
 * decide what is loaded.
 */
package las3.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;
import las3.io.las3ReadFile;
import las3.las3ListStruct;
import las3.las3Parse;
import las3.las3Struct;
import rock.rockDataListStruct;
import rock.rockDataStruct;

/** The section getters of las3CurvesLogPanel on sections parsed from a small LAS 3 text. */
public class las3CurvesLogPanelTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Shared Version and Well sections: comma-delimited, one line per depth, null value -999.25.
   */
  private static final String HEAD =
    "~Version\nVERS.   3.0   : LAS version\nWRAP.   NO    : one line per depth\nDLM .   COMMA : delimiter\n" +
    "~Well\nSTRT.F 1000.0 : start\nSTOP.F 1001.0 : stop\nSTEP.F 0.5 : step\nNULL.  -999.25 : null value\n";

  /**
   * The second core row has a null PCORE and an empty GMCC cell; the second top's base is the null
   * value.
   */
  private static final String CORE_TOPS = HEAD +
    "~Core_Definition\nTOP  .F  : Core Top\nBASE .F  : Core Base\nPCORE.PU : Core Porosity\n" +
    "KMAX .MD : Maximum Permeability\nGMCC .GM/CC : Grain Density\n" +
    "~Core_Data | Core_Definition\n1000.0,1000.5,12.5,35.1,2.71\n1000.5,1001.0,-999.25,2.4,\n" +
    "~Tops_Definition\nTOPT.F : Top\nTOPB.F : Base\nTOPN.  : Name\nRANK.  : Rank\n" +
    "~Tops_Data | Tops_Definition\n1000.0,1040.5,Lansing Group,GROUP\n1040.5,-999.25,Kansas City,FORMATION\n";

  /** Parses the text as a LAS 3 file and builds one panel for the section iType. */
  private las3CurvesLogPanel panel(String sText, int iType) throws Exception
  {
    // newFile() picks a new name on each call, so one test can build several panels.
    File f = tmp.newFile();
    FileWriter w = new FileWriter(f);
    w.write(sText);
    w.close();

    las3ReadFile pFile = new las3ReadFile();
    pFile.Open(las3ReadFile.LOCAL_FILE, f.getParent(), f.getName());
    // The file must still be open while it is parsed; it is closed only afterwards.
    las3ListStruct stList = las3Parse.parse(pFile);
    pFile.Close();

    las3Struct st = null;
    // If the type occurs more than once, the last section of it is used.
    for (int i = 0; i < stList.iCount; i++)
      if (stList.stItem[i].iType == iType) st = stList.stItem[i];
    assertNotNull("section " + iType + " parsed", st);

    iqstratStruct stStruct = new iqstratStruct();
    // The panel's path is the temporary folder, so anything it looks up there is local to the
    // test.
    stStruct.stCMN.sPath = tmp.getRoot().getPath();
    lasFileDataStruct stHeader = new lasFileDataStruct();
    stHeader.dNull = -999.25;
    // Builds the panel with no parent, as version 3.0, for the section found above.
    return (new las3CurvesLogPanel(null, stStruct, stHeader, 3.0, -1, st));
  }

  /** The components of type c inside a container, in layout order. */
  private static <T> ArrayList<T> find(Container p, Class<T> c, ArrayList<T> list)
  {
    for (Component comp : p.getComponents())
    {
      if (c.isInstance(comp)) list.add(c.cast(comp));
      if (comp instanceof Container) find((Container) comp, c, list);
    }
    return (list);
  }

  @Test
  public void coreSectionLoadsDepthsValuesAndNulls() throws Exception
  {
    las3CurvesLogPanel p = panel(CORE_TOPS, las3CurvesLogPanel._CORE);
    assertEquals(las3CurvesLogPanel._CORE_TYPE, p.getDataType());
    assertNull(p.getTops());

    rockDataListStruct st = p.getRockData();
    assertEquals(2, st.iCount);
    assertEquals(1000.0, st.stItem[0].depthStart, 1e-9);
    assertEquals(1000.5, st.stItem[0].depthEnd,   1e-9);
    assertEquals(12.5,   st.stItem[0].dPCORE,     1e-9);
    assertEquals(35.1,   st.stItem[0].dKMAX,      1e-9);
    assertEquals(2.71,   st.stItem[0].dGMCC,      1e-9);
    // A file null and an empty cell both map to rockDataStruct.dNULL, not to -999.25 or 0.
    assertEquals(rockDataStruct.dNULL, st.stItem[1].dPCORE, 0.0); // file null
    assertEquals(2.4,    st.stItem[1].dKMAX,      1e-9);
    assertEquals(rockDataStruct.dNULL, st.stItem[1].dGMCC, 0.0);  // empty cell
    assertEquals(1000.0, st.depthStart, 1e-9);
    assertEquals(1001.0, st.depthEnd,   1e-9);
    // The list records one LAS 3 source section, typed Core.
    assertEquals(1, st.iLogs);
    assertEquals("Core", st.stLAS3[0].sType);
  }

  @Test
  public void uncheckedCoreColumnIsNotLoaded() throws Exception
  {
    las3CurvesLogPanel p = panel(CORE_TOPS, las3CurvesLogPanel._CORE);
    // One check box per column in definition order (TOP, BASE, PCORE, KMAX, GMCC), so index 2 is
    // PCORE.
    ArrayList<JCheckBox> cb = find(p, JCheckBox.class, new ArrayList<JCheckBox>());
    assertEquals(5, cb.size());
    assertTrue(cb.get(2).isSelected());   // PCORE is mapped and checked by default
    cb.get(2).doClick();                   // the user unchecks it

    rockDataListStruct st = p.getRockData();
    // Unchecking a column leaves it at dNULL in every row, while the other columns still load.
    assertEquals(rockDataStruct.dNULL, st.stItem[0].dPCORE, 0.0);
    assertEquals(35.1, st.stItem[0].dKMAX, 1e-9);
  }

  @Test
  public void remappedCoreColumnLoads() throws Exception
  {
    // Renaming PCORE to XPOR leaves the column unmapped; its button shows the raw mnemonic.
    las3CurvesLogPanel p = panel(CORE_TOPS.replace("PCORE.PU", "XPOR .PU"), las3CurvesLogPanel._CORE);
    ArrayList<JButton> btn = find(p, JButton.class, new ArrayList<JButton>());
    assertEquals("? ( XPOR )", btn.get(2).getText());    // not a standard mnemonic
    btn.get(2).doClick();                                // opens the standard curve list
    las3ToolsFrame pTools = null;
    // Window.getWindows also lists closed windows, so isDisplayable keeps only the open curve
    // window.
    for (Window w : Window.getWindows())
      if (w instanceof las3ToolsFrame && w.isDisplayable()) pTools = (las3ToolsFrame) w;
    // Selects PCORE in the standard curve list; this alone does not commit the choice.
    find(pTools, JList.class, new ArrayList<JList>()).get(0).setSelectedIndex(rock.rockStandardTools._PCORE);
    assertFalse(p.isCurve());                            // picked, not yet selected
    for (JButton b : find(pTools, JButton.class, new ArrayList<JButton>()))
      if ("Select".equals(b.getText())) b.doClick();
    assertTrue(p.isCurve());
    // getCurve copies the pick into the row; the check box is then clicked so the newly mapped
    // column is loaded.
    p.getCurve();                                        // the window applies the user's pick
    find(p, JCheckBox.class, new ArrayList<JCheckBox>()).get(2).doClick();

    rockDataListStruct st = p.getRockData();
    assertEquals(12.5, st.stItem[0].dPCORE, 1e-9);
  }

  @Test
  public void topsSectionLoadsNamesRanksAndMissingBase() throws Exception
  {
    las3CurvesLogPanel p = panel(CORE_TOPS, las3CurvesLogPanel._TOPS);
    assertEquals(las3CurvesLogPanel._TOPS_TYPE, p.getDataType());

    stratListStruct st = p.getTops();
    assertEquals(2, st.iCount);
    assertEquals("Lansing Group", st.stItem[0].sName);
    assertEquals(1000.0, st.stItem[0].depthStart, 1e-9);
    assertEquals(1040.5, st.stItem[0].depthEnd,   1e-9);
    assertEquals(stratStruct._GROUP, st.stItem[0].iRank);
    assertEquals("Kansas City", st.stItem[1].sName);
    assertEquals(stratStruct._FORMATION, st.stItem[1].iRank);
    assertEquals(1040.5, st.stItem[1].depthStart, 1e-9);
    assertEquals(0.0, st.stItem[1].depthEnd, 0.0);    // null base: left for fillBaseDepth
    // Each top gets its own key.
    assertFalse(st.stItem[0].sKEY.equals(st.stItem[1].sKEY));
  }
  /**
   * One small section for each remaining type the panel handles, all after the shared header.
   */
  private static final String OTHERS = HEAD +
    "~Perforation_Definition\nPERFT.F : Top\nPERFB.F : Base\nSHOTS. : Shots\n~Perforation_Data\n1010.0,1012.0,4\n" +
    "~Test_Definition\nTOP.F : Top\nBASE.F : Base\nISIP.PSI : ISIP\nREC. : Recovery\n~Test_Data\n1005,1015,1200.5,Mud\n" +
    "~IQ_Control_Definition\nSTRT.F : Start\nSTOP.F : Stop\nSCALE. : Scale\n~IQ_Control_Data\n900,1100,20\n" +
    "~IQ_Seq_Strat_Definition\nSEQT.F : Top\nSEQB.F : Base\nSEQM. : Mnemonic\n~IQ_Seq_Strat_Data\n1000,1020,TST\n" +
    "~IQ_Env_Definition\nENVT.F : Top\nENVB.F : Base\nMODEL. : Model\nLEVEL. : Levels\n~IQ_Env_Data\n1000,1010,Marine,........X.....\n" +
    "~IQ_Geo_Report_Definition\nTOP.F : Top\nBASE.F : Base\nTEXT. : Remark\n~IQ_Geo_Report_Data\n1000,1001,Oolitic limestone\n" +
    "~IQ_Shale_Definition\nTOP.F : Top\nBASE.F : Base\nGRSH.API : Shale\n~IQ_Shale_Data\n1000,1001,120\n" +
    "~IQ_Images_Definition\nTOP.F : Top\nFILE. : File\n~IQ_Images_Data\n1000.2,core1.jpg\n" +
    "~IQ_Brine_Definition\nTOP.F : Top\nCL.MG/L : Chloride\n~IQ_Brine_Data\n1000,150000\n" +
    "~IQ_Bio_Definition\nTOP.F : Top\nGENUS. : Genus\n~IQ_Bio_Data\n1000,Fusulina\n" +
    "~IQ_Flow_Definition\nDEPTH.F : Depth\nZONE. : Unit\nPHIT.PU : Porosity\nM. : M\n" +
    "~IQ_Flow_Data\n1000.0,A,0.12,1.9\n1000.5,A,0.15,1.9\n1001.0,B,-999.25,2.1\n";

  @Test
  public void otherSectionsLoadThroughTheirGetters() throws Exception
  {
    // Each call builds a new panel from the whole text and reads only its own section.
    assertEquals(4, panel(OTHERS, las3CurvesLogPanel._PERFORATION).getPerf().stItem[0].shots);
    dst.dstStruct stDST = panel(OTHERS, las3CurvesLogPanel._TEST).getDST();
    assertEquals(1200.5, stDST.dISIP, 1e-9);
    assertEquals("Mud", stDST.sRecovery);
    // The test section has no FSIP column, so that field stays at dstStruct.dNULL.
    assertEquals(dst.dstStruct.dNULL, stDST.dFSIP, 0.0);
    assertEquals(20.0, panel(OTHERS, las3CurvesLogPanel._IQ_CONTROL).getControl().dScale, 1e-9);

    horizon.seq.seqStruct stSeq = panel(OTHERS, las3CurvesLogPanel._IQ_SEQ_STRAT).getSeq().stItem[0];
    // The TST mnemonic is expanded to its full name.
    assertEquals("Transgressive Systems Tract", stSeq.sequence);
    horizon.env.envStruct stEnv = panel(OTHERS, las3CurvesLogPanel._IQ_ENV).getEnv().stItem[0];
    // The type and level flags are set from the MODEL and LEVEL columns.
    assertEquals(2, stEnv.iType);
    assertEquals(5, stEnv.ishlf_m);
    assertEquals(0, stEnv.ioffshr);

    assertEquals("Oolitic limestone", panel(OTHERS, las3CurvesLogPanel._IQ_GEO_REPORT).getRemarks().stItem[0].sText);
    assertEquals(120.0, panel(OTHERS, las3CurvesLogPanel._IQ_SHALE).getShale().stItem[0].dGammaShale, 1e-9);
    assertEquals("core1.jpg", panel(OTHERS, las3CurvesLogPanel._IQ_IMAGES).getImages().stItem[0].sFilename);
    assertEquals(150000.0, panel(OTHERS, las3CurvesLogPanel._IQ_BRINE).getBrine().stItem[0].dCL, 1e-9);
    assertEquals("Fusulina", panel(OTHERS, las3CurvesLogPanel._IQ_BIO).getBio().stItem[0].genus);

    calrivo.calrivoDataListStruct stFlow = panel(OTHERS, las3CurvesLogPanel._IQ_FLOW).getCalrivo();
    // Rows are grouped by the ZONE column: unit A collects the first two rows, and its depthEnd is
    // its last row's depth, 1000.5. The null porosity of unit B stays as -999.25.
    assertEquals(2, stFlow.iCount);                        // rows grouped by flow unit
    assertEquals("A", stFlow.stItem[0].sZone);
    assertEquals(2, stFlow.stItem[0].iRows);
    assertEquals(0.15, stFlow.stItem[0].PHIt[1], 1e-9);
    assertEquals(1000.5, stFlow.stItem[0].depthEnd, 1e-9);
    assertEquals(1.9, stFlow.stItem[0].M, 1e-9);
    assertEquals(-999.25, stFlow.stItem[1].PHIt[0], 0.0);
    assertEquals(2.1, stFlow.stItem[1].M, 1e-9);
  }
}
