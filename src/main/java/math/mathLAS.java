package math;

/**
 * mathLAS - static arithmetic on LAS curves.
 */
public class mathLAS
{
  /**
   * The smallest and the largest value of a curve, skipping the null value.
   * @param  data  the curve values (may be null)
   * @param  dNull the null value of the curve
   * @return { minimum, maximum }; { 0, 0 } when the curve holds no value
   */
  public static double[] computeCurveMinMax(double[] data, double dNull)
  {
    // Stays { 0, 0 } when the array is empty or every value is null.
    double[] dMinMax = { 0.0, 0.0 };
    boolean  bFirst  = true;

    if (data != null)
    {
      for (int i=0; i<data.length; i++)
      {
        if (data[i] != dNull)
        {
          // The first non-null value sets both ends, so no extreme starting values are needed.
          if (bFirst)
          {
            dMinMax[0] = data[i];
            dMinMax[1] = data[i];
            bFirst     = false;
          }
          if (data[i] < dMinMax[0]) dMinMax[0] = data[i];
          if (data[i] > dMinMax[1]) dMinMax[1] = data[i];
        }
      }
    }

    return (dMinMax);
  }
}
