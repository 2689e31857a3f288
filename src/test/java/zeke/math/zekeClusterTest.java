/*
 * Tests zekeHDCCA clustering and zekeZoneStats directly on small arrays, with the null value given
 * to the clustering and zone 0 marking samples to leave out.
 */
package zeke.math;

import static org.junit.Assert.*;

import org.junit.Test;

/** The clustering and zone statistics the cluster analysis window rests on. */
public class zekeClusterTest
{
  @Test public void nullSampleInsideALogIsSkippedAndItsNeighboursStillCluster()
  {
    double n = -999.25;
    double[][] log = { { 10, 11, n, 10, 50, 51, 50, 49 },
                       { 1, 1, 1, 1, 5, 5, 5, 5 } };
    // The result steps from 4 clusters down to 2, and jclus[2] is the two-cluster labelling. The
    // null sample gets 0, the values near 10 get 1, and those near 50 get 2.
    zekeClusterStruct st = zekeCluster.zekeHDCCA(log, 4, n);

    assertArrayEquals(new int[] { 4, 3, 2 }, st.nclus);
    assertArrayEquals(new int[] { 1, 1, 0, 1, 2, 2, 2, 2 }, st.jclus[2]);
    // within-cluster share of the variance: small for the two clear groups, rising as k falls
    assertTrue(st.Rsq[2] < 0.01);
    assertTrue(st.Rsq[0] <= st.Rsq[1] && st.Rsq[1] <= st.Rsq[2]);
  }

  @Test public void zoneStatisticsGiveCountMeanSampleDeviationAndDepthRange()
  {
    double[] depth = { 100, 101, 102, 103, 104, 105 };
    double[][] log = { { 2, 4, 9, 1, 2, 3 } };
    // Zone 0 leaves out the 9. Zone 1 (2, 4) has mean 3 and sample deviation sqrt((1 + 1) / 1) =
    // sqrt(2). Zone 2 (1, 2, 3) has mean 2 and deviation sqrt(2 / 2) = 1.
    int[] zone = { 1, 1, 0, 2, 2, 2 };

    zekeZoneStatStruct st = zekeCluster.zekeZoneStats(depth, log, zone);

    assertArrayEquals(new int[] { 2, 3 }, st.nData);
    assertArrayEquals(new double[] { 3.0, 2.0 }, st.logMeans[0], 1e-12);
    assertArrayEquals(new double[] { Math.sqrt(2.0), 1.0 }, st.logStdvs[0], 1e-12);
    assertArrayEquals(new double[] { 100, 103 }, st.minDepth, 1e-12);
    assertArrayEquals(new double[] { 101, 105 }, st.maxDepth, 1e-12);
  }
}
