/*
 * Tests rockPlotLimitsUtility's limits table, with one row per tool and the columns MINIMUM,
 * MAXIMUM, GROUP and DATA: group-wide setting, and limits built from data.
 */
package rock;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class rockPlotLimitsUtilityTest
{
  private static final int MIN = rockPlotLimitsUtility.MINIMUM;
  private static final int MAX = rockPlotLimitsUtility.MAXIMUM;

  @Test
  public void setByGroupSetsEveryRowOfTheGroupAndNoOther()
  {
    double d[][] = rockPlotLimitsUtility.initialize(null);
    // Clones the GR row beforehand to prove that setting another group leaves it alone.
    double dGR[] = d[rockStandardTools._GR].clone();

    rockPlotLimitsUtility.setByGroup(rockStandardTools._KMAX, 0.1, 100.0, d);

    // The test expects every row from KMAX through KPVRT to share KMAX's group.
    for (int i = rockStandardTools._KMAX; i <= rockStandardTools._KPVRT; i++)
    {
      assertEquals(0.1,   d[i][MIN], 0.0);
      assertEquals(100.0, d[i][MAX], 0.0);
    }
    assertEquals(dGR[MIN], d[rockStandardTools._GR][MIN], 0.0);
    assertEquals(dGR[MAX], d[rockStandardTools._GR][MAX], 0.0);
  }

  @Test
  public void setByGroupOfARowWithoutGroupChangesNothing()
  {
    double d[][] = rockPlotLimitsUtility.initialize(null);
    // Copies the whole table so that each cell can be compared after the call.
    double e[][] = rockPlotLimitsUtility.copy(d);

    // The frame calls it with the edited row's group, -1 for Thorium
    rockPlotLimitsUtility.setByGroup(d[rockStandardTools._THOR][rockPlotLimitsUtility.GROUP],
                                     5.0, 6.0, d);

    for (int i = 0; i < rockPlotLimitsUtility.ROWS; i++)
      for (int j = 0; j < rockPlotLimitsUtility.COLUMNS; j++)
        assertEquals(e[i][j], d[i][j], 0.0);
  }

  @Test
  public void userLogCurveLimitsWidenToPowersOfTenOfTheData()
  {
    rockDataListStruct st = new rockDataListStruct();
    st.iCount = 2;
    st.stItem = new rockDataStruct[] { new rockDataStruct(), new rockDataStruct() };
    // The data spans 0.37 to 240. The limits widen to the power of ten below (0.1) and above
    // (1000), and DATA is 1 for this curve and -1 for LOG_1, which holds no values.
    st.stItem[0].dLOG_2 = 0.37;
    st.stItem[1].dLOG_2 = 240.0;

    double d[][] = rockPlotLimitsUtility.initialize(st);

    assertEquals(0.1,    d[rockStandardTools._LOG_2][MIN], 1e-12);
    assertEquals(1000.0, d[rockStandardTools._LOG_2][MAX], 1e-9);
    assertEquals(1.0,    d[rockStandardTools._LOG_2][rockPlotLimitsUtility.DATA], 0.0);
    assertEquals(-1.0,   d[rockStandardTools._LOG_1][rockPlotLimitsUtility.DATA], 0.0);
  }
}
