package calrivo.math;

/**
 * calrivoMath - CalriVo computations of a flow unit.
 */
public class calrivoMath
{
  /**
   * Units of the matrix and fluid constants (calrivoDataStruct.dGrain, dFluid),
   * indexed by the porosity method iPHIt: 0 the bulk density curve (RHOB),
   * 1 a porosity curve taken as it is (no constants), 2 the sonic curve (DT).
   */
  public static final String[] UNITS = { "gm/cc", "", "usec/ft" };
}
