package zeke.math;

public class zekeCluster
{
	public zekeCluster()
	{
		super();
	}

	// Agglomerative hierarchical clustering of depth-ordered samples,
	// where only adjacent clusters may be coalesced.

	public static zekeClusterStruct zekeHDCCA(double[][] dLog, int iMax, double dNULL)
	{
		int i = 0;
		int j = 0;
		int k = 0;
		int iCurves = dLog.length;
		int iData = dLog[0].length;

		// Standardize the log curves (make avg = 0, sdev = 1)

		double dZLog[][] = new double[iCurves][iData];
		boolean bNull[] = new boolean[iData];
		int iWide = 0;

		for (j = 0; j < iData; j++)
		{
			bNull[j] = false;

			for (i = 0; i < iCurves; i++)
			{
				// Each sample is copied into column iWide before it is checked. A sample with
				// dNULL on any curve sets bNull true and leaves iWide unchanged, so the next
				// sample overwrites it and the first iWide columns hold only complete samples.
				dZLog[i][iWide] = dLog[i][j];

				if (Math.abs(dLog[i][j] - dNULL) < 0.00000001)
				{
					bNull[j] = true;
				}
			}

			if (bNull[j] == false)
			{
				iWide = iWide + 1;
			}
		}

		for (i = 0; i < iCurves; i++)
		{
			stdize(dZLog[i], iWide);
		}

		// Create Agglomerative Hierarchical Clustering Structure
		// System Variables Used:
		//    iWide = number of data points
		//    iCurves = numer of variables in each data point
		//    iMax - 1 = number of stored cluster levels

		zekeClusterStruct ag = new zekeClusterStruct();

		// Levels iMax down to 2 are stored, hence iMax - 1 slots; iMax = 5 fills levels 5, 4, 3
		// and 2.
		ag.nclus = new int[iMax - 1];
		ag.newg = new int[iMax - 1];
		ag.Rsq = new double[iMax - 1];
		ag.jclus = new int[iMax - 1][iData];

		// Determine the degrees of freedom for parameter R^2

		double dMaxVar = iCurves * (iWide - 1.0);
		int iCluster[] = new int[iWide];
		int iClusterSize[] = new int[iWide];

		for (i = 0; i < iWide; i++)
		{
			// Set initial cluster numbers and sizes

			iCluster[i] = i;
			iClusterSize[i] = 1;
		}

		double dH[] = new double[iWide];

		for (j = 0; j < iWide - 1; j++)
		{
			// Initial coalescence levels between adjacent samples

			dH[j] = 0.0;

			for (i = 0; i < iCurves; i++)
			{
				// Ward merge cost for two single samples: n1*n2/(n1+n2) = 0.5 times the squared
				// distance.
				dH[j] = dH[j] + 0.5 * Math.pow(dZLog[i][j + 1] - dZLog[i][j], 2.0);
			}
		}

		double dRsq = 0.0;
		int iBest = 0;
		int iIndex = 0;
		double dMin = 0.0;

		// iZone is the current cluster count; each pass records that state, then merges one
		// adjacent pair.
		for (int iZone = iWide; iZone > 2; iZone--)
		{
			// Save cluster assignments if class count <= iMax

			if (iZone <= iMax)
			{
				// Store cluster count, merged group and R^2 value

				ag.nclus[iIndex] = iZone;
				ag.newg[iIndex] = iBest + 1;
				ag.Rsq[iIndex] = dRsq / dMaxVar;

				// Store cluster assignments, 0 for samples with null values

				k = 0;

				for (i = 0; i < iData; i++)
				{
					if (bNull[i] == true)
					{
						ag.jclus[iIndex][i] = 0;
					}
					else
					{
						ag.jclus[iIndex][i] = iCluster[k] + 1;
						k = k + 1;
					}
				}

				iIndex = iIndex + 1;
			}

			// Find next pair of adjacent clusters to coalesce

			dMin = dH[0];
			iBest = 0;

			// Only the first iZone - 1 gaps are live; strict < keeps the shallowest pair on ties.
			for (j = 1; j < iZone - 1; j++)
			{
				if (dH[j] < dMin)
				{
					dMin = dH[j];
					iBest = j;
				}
			}

			dRsq = dRsq + dH[iBest];

			// Update the cluster pointer

			for (i = 0; i < iWide; i++)
			{
				// Cluster numbers above iBest drop by one, which also folds cluster iBest + 1 into
				// iBest.
				if (iCluster[i] > iBest)
				{
					iCluster[i] = iCluster[i] - 1;
				}
			}

			// Update cluster centers

			for (i = 0; i < iCurves; i++)
			{
				// Uses the old sizes, so it must run before the size update below.
				dZLog[i][iBest] = ((iClusterSize[iBest] * dZLog[i][iBest]) + (iClusterSize[iBest + 1] * dZLog[i][iBest + 1])) / (iClusterSize[iBest] + iClusterSize[iBest + 1]);
			}

			// Update cluster size

			iClusterSize[iBest] = iClusterSize[iBest] + iClusterSize[iBest + 1];

			// Update coalescence level with the left neighbour

			if (iBest > 0)
			{
				dH[iBest - 1] = 0.0;

				for (i = 0; i < iCurves; i++)
				{
					dH[iBest - 1] = dH[iBest - 1] + Math.pow(dZLog[i][iBest - 1] - dZLog[i][iBest], 2.0) / ((1.0 / iClusterSize[iBest - 1]) + (1.0 / iClusterSize[iBest]));
				}
			}

			// Update coalescence level with the right neighbour and shift the remaining clusters down

			if (iBest < iZone - 2)
			{
				dH[iBest] = 0.0;

				for (i = 0; i < iCurves; i++)
				{
					// iBest + 2 is still the old right neighbour; this must run before the shift
					// moves it to iBest + 1.
					dH[iBest] = dH[iBest] + Math.pow(dZLog[i][iBest] - dZLog[i][iBest + 2], 2.0) / ((1.0 / iClusterSize[iBest]) + (1.0 / iClusterSize[iBest + 2]));
				}

				for (j = iBest + 1; j < iZone - 1; j++)
				{
					iClusterSize[j] = iClusterSize[j + 1];
					dH[j] = dH[j + 1];

					for (i = 0; i < iCurves; i++)
					{
						dZLog[i][j] = dZLog[i][j + 1];
					}
				}
			}
		}

		// The loop ends after the merge down to two clusters, so that level is stored here.
		ag.nclus[iIndex] = 2;
		ag.Rsq[iIndex] = dRsq / dMaxVar;
		ag.newg[iIndex] = iBest + 1;

		k = 0;

		for (i = 0; i < iData; i++)
		{
			if (bNull[i] == true)
			{
				ag.jclus[iIndex][i] = 0;
			}
			else
			{
				ag.jclus[iIndex][i] = iCluster[k] + 1;
				k = k + 1;
			}
		}

		return ag;
	}

	// Given Depth Values and a zone list this method
	// return a structure containing basic logging statistics
	// for each zone.  The zone list is indexed by depth
	// and contains the group number that each depth
	// sample belongs in.  We reject data outside of the
	// zone range.
	//-----------------------------------------------------------

	public static zekeZoneStatStruct zekeZoneStats(double[] dDepth, double[][] dLogData, int iZone[])
	{
		int iCurves = dLogData.length;

		int iData = dLogData[0].length;

		// The zone count is the largest zone number, since a null last sample has zone 0.
		int iZones = java.util.Arrays.stream(iZone).max().getAsInt();

		zekeZoneStatStruct act = new zekeZoneStatStruct();

		act.nData = new int[iZones];

		act.minDepth = new double[iZones];

		act.maxDepth = new double[iZones];

		act.logMeans = new double[iCurves][iZones];

		act.logStdvs = new double[iCurves][iZones];

		int i = 0;

		int j = 0;

		int iZoneNumber = 0;

		for (i = 0; i < iZones; i++)
		{
			act.nData[i] = 0;

			for (j = 0; j < iCurves; j++)
			{
				act.logMeans[j][i] = 0;

				act.logStdvs[j][i] = 0;
			}
		}

		for (i = 0; i < iData; i++)
		{
			if (iZone[i] >= 1 && iZone[i] <= iZones)
			{
				act.nData[iZone[i] - 1] = act.nData[iZone[i] - 1] + 1;

				for (j = 0; j < iCurves; j++)
				{
					act.logMeans[j][iZone[i] - 1] = act.logMeans[j][iZone[i] - 1] + dLogData[j][i];
				}
			}
		}

		for (j = 0; j < iCurves; j++)
		{
			for (i = 0; i < iZones; i++)
			{
				// A zone with no samples gets NaN here; one with a single sample gets a NaN
				// deviation below.
				act.logMeans[j][i] = act.logMeans[j][i] / (act.nData[i]);
			}
		}

		// Compute the standard deviations for each log in each zone

		for (i = 0; i < iData; i++)
		{
			if (iZone[i] >= 1 && iZone[i] <= iZones)
			{
				for (j = 0; j < iCurves; j++)
				{
					act.logStdvs[j][iZone[i] - 1] = act.logStdvs[j][iZone[i] - 1] + Math.pow(dLogData[j][i] - act.logMeans[j][iZone[i] - 1], 2.0);
				}
			}
		}

		for (j = 0; j < iCurves; j++)
		{
			for (i = 0; i < iZones; i++)
			{
				act.logStdvs[j][i] = Math.sqrt(act.logStdvs[j][i] / (act.nData[i] - 1.0));
			}
		}

		// Find the depth ranges for each zone

		iZoneNumber = 0;

		for (i = 0; i < iData; i++)
		{
			if (iZone[i] >= 1 && iZone[i] <= iZones)
			{
				if (iZoneNumber != iZone[i])
				{
					// Zones must appear contiguously in order 1, 2, 3, since the counter steps by
					// one at each change.
					iZoneNumber = iZoneNumber + 1;

					act.minDepth[iZoneNumber - 1] = dDepth[i];
				}

				act.maxDepth[iZoneNumber - 1] = dDepth[i];
			}
		}

		return act;
	}

	// Standardizes dVec into dVec, the z-scores for each entry in the vector
	// iWide = Vector Length

	private static void stdize(double[] dVec, int iWide)
	{
		int i = 0;

		double dMean = 0.0;

		// Compute the mean

		for (i = 0; i < iWide; i++)
		{
			dMean = dMean + dVec[i];
		}

		dMean = dMean / iWide;

		// Compute the standard deviation

		double dStdv = 0;

		for (i = 0; i < iWide; i++)
		{
			dStdv = dStdv + Math.pow(dVec[i] - dMean, 2.0);
		}

		// Sample deviation (n - 1); a curve with no spread divides by zero.
		dStdv = Math.sqrt(dStdv / (iWide - 1.0));

		// Convert dVec into dVec, the z-scores for each data point

		for (i = 0; i < iWide; i++)
		{
			dVec[i] = (dVec[i] - dMean) / dStdv;
		}
	}
}
