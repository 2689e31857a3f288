package zeke.math;

public class zekeClusterStruct
{
	public int nclus[] = null; // Number of clusters at each level
	public int newg[] = null; // Pointers to coalesced clusters
	public double Rsq[] = null; // R-Squared of each cluster level
	/**
	 * Cluster numbers are 1-based; 0 marks a sample holding a null value.
	 */
	public int jclus[][] = null; // jclus[iLevel][iSample] the cluster assignment for
	// each sample

	public zekeClusterStruct()
	{
		super();
	}
}
