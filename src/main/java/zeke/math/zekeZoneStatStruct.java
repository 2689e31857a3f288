package zeke.math;

public class zekeZoneStatStruct
{
	/**
	 * Arrays are indexed by zone number minus one, so zone 1 is index 0.
	 */
	public int nData[] = null; // Number of samples in each zone
	public double minDepth[] = null; // Minimum depth in each zone
	public double maxDepth[] = null; // Maximum depth in each zone
	public double logMeans[][] = null; // logMeans[iCurve][iZone] of means for each zone
	public double logStdvs[][] = null; // logStdvs[iCurve][iZone] of stdevs for each zone

	public zekeZoneStatStruct()
	{
		super();
	}
}
