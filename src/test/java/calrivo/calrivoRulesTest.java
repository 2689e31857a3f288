/*
 * Tests three calrivo rules: setByGroup on the plot-limits table, the least-squares fit in
 * calrivoMath that drops null samples, and getFlowUnit, which cuts a depth range out of a well and
 * fits it. Each test builds its input by hand and checks values worked out from the arithmetic.
 */
package calrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import calrivo.math.calrivoMath;

/** The rules the CalriVo jobs rest on. */
public class calrivoRulesTest
{
  @Test
  public void setByGroupMovesTheWholeGroupAndNothingForNoGroup()
  {
    double d[][] = calrivoPlotLimitsUtility.initialize();
    double dBefore[][] = calrivoPlotLimitsUtility.copy(d);

    // Group -1 must leave both limits of every row equal to the copy taken first.
    calrivoPlotLimitsUtility.setByGroup(-1, 5, 6, d);
    for (int i=0; i<calrivoPlotLimitsUtility.ROWS; i++)
      for (int j=0; j<2; j++) assertEquals(dBefore[i][j], d[i][j], 0.0);

    // Setting the _MO group also sets the _MC maximum, so the two rows move together, while _SW
    // keeps its old limit.
    calrivoPlotLimitsUtility.setByGroup(calrivoStandardTools._MO, 0.5, 5.0, d);
    assertEquals(0.5, d[calrivoStandardTools._MO][0], 0.0);
    assertEquals(5.0, d[calrivoStandardTools._MC][1], 0.0);
    assertEquals(dBefore[calrivoStandardTools._SW][1], d[calrivoStandardTools._SW][1], 0.0);
  }

  @Test
  public void leastSquaresSkipsNullsAndFallsBackToTheMean()
  {
    double dNull = -999.25;
    double x[] = { 0.1, 0.2, dNull, 0.3, 0.4 };
    double y[] = { 1.8, 2.1, 7.0, dNull, 2.7 };
    // Pairs with a null in either array are dropped, which leaves (0.1, 1.8), (0.2, 2.1) and (0.4,
    // 2.7) on y = 3x + 1.5. fit[0] is the slope and fit[1] the intercept.
    double fit[] = calrivoMath.getLeastSquares(x, y, 5, dNull);
    assertEquals(3.0, fit[0], 1e-9);
    assertEquals(1.5, fit[1], 1e-9);

    // With every x equal there is no slope, so it is 0 and the intercept is the mean y, (2 + 3) /
    // 2.
    fit = calrivoMath.getLeastSquares(new double[] { 0.2, 0.2 }, new double[] { 2.0, 3.0 }, 2, dNull);
    assertEquals(0.0, fit[0], 0.0);
    assertEquals(2.5, fit[1], 1e-9);
  }

  @Test
  public void flowUnitTakesTheRowsBetweenItsTopAndBase()
  {
    calrivoDataStruct stWell = new calrivoDataStruct();
    stWell.iRows = 4;
    stWell.depth = new double[] { 10, 11, 12, 13 };
    stWell.PHIt  = new double[] { 0.1, 0.2, -999.25, 0.3 };
    stWell.Mo    = new double[] { 1.8, 2.1, 2.4, 2.4 };

    // Depths 11 to 13 inclusive give three rows. Row 1 has a null PHIt, so its Mc stays null, and
    // row 2 gets Mc = 3 * 0.3 + 1.5.
    calrivoDataStruct st = calrivoMath.getFlowUnit(stWell, "A", 11, 13, -999.25);
    assertEquals(3, st.iRows);
    assertEquals(11.0, st.depth[0], 0.0);
    assertEquals(3.0, st.Mp, 1e-9);           // (0.2, 2.1) and (0.3, 2.4)
    assertEquals(1.5, st.M, 1e-9);
    assertEquals(3.0 * 0.3 + 1.5, st.getData(calrivoStandardTools._MC, 2), 1e-9);
    assertEquals(-999.25, st.Mc[1], 0.0);
    assertNull(st.getData(calrivoStandardTools._GR));

    // A null well gives an empty unit, not null.
    assertEquals(0, calrivoMath.getFlowUnit(null, "B", 0, 1, -999.25).iRows);
  }
}
