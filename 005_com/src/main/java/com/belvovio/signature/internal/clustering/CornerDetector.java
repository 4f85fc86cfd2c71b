/*
 * Groups scan measurements into Linker pairs. buildQuads turns each ScanState into a MatchMetrics,
 * drops poorly filled ones and sorts the rest by descending avgLength. Each unvalidated depth-0
 * metric then seeds a Linker and takes as its partner the nearest depth-1 metric that points the
 * same way, has a similar distance and lies ahead of it. A linker is returned only when its attach
 * calls have filled both its left and right member lists.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.common.lib.base.impl.arrays.NumberComparer;
import com.belvovio.signature.internal.common.lib.base.impl.collections.ObjectList;
import com.belvovio.signature.internal.common.lib.base.impl.drawing.PointF;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;

import java.util.Comparator;

public class CornerDetector
{
	/**
	 * Negating NumberComparer's result puts larger avgLength first, so groups are seeded from the
	 * biggest metrics before smaller ones.
	 */
	protected static class KeyComparator implements Comparator
	{
        // Descending by average length
		public int compareKeys(MatchMetrics l, MatchMetrics r)
		{
			return -NumberComparer.compare(l.avgLength, r.avgLength);
		}

		/**
		 * Raw Comparator bridge used by ObjectList.sortItems; any argument that is not a
		 * MatchMetrics fails the cast.
		 */
		public int compare(Object l, Object r)
		{
			return compareKeys((MatchMetrics)l, (MatchMetrics)r);
		}
	}

	public static ObjectList<Linker> buildQuads(ObjectList<ScanState> scans)
    {
        ObjectList<Linker> result = new ObjectList();
        ObjectList<MatchMetrics> metrics = new ObjectList();

        for (int i = 0; i < scans.size(); ++i)
        {
            ScanState state = scans.getItem(i);
            MatchMetrics metric = new MatchMetrics(state);
            // Keeps a metric when avgLength/distance is at least 0.4: avgLength 30 over distance
            // 100 gives 0.3 and is dropped. A NaN ratio (both zero) passes, because the test is
            // negated.
            if (!(metric.avgLength / metric.distance < 0.4))
                metrics.addItem(metric);
        }

        metrics.sortItems(new KeyComparator());

        // Go from big to small
        for (int sidx = 0; sidx < metrics.size(); ++sidx)
        {
            MatchMetrics smain = metrics.getItem(sidx);

            // Only unvalidated depth-0 metrics seed a group; depth-1 metrics are only ever
            // considered as partners in the inner loop.
            if (smain.valid || smain.depth != 0)
                continue;
            Linker counter = new Linker();
            smain.delta.copyTo(counter.bounds);
            counter.tolerance = smain.source.threshold;
            counter.weight = smain.distance;
            counter.attach(smain);
            ObjectList<MatchMetrics> solutions = new ObjectList();

            for (int cidx = 0; cidx < metrics.size(); ++cidx)
            {
                MatchMetrics nMetric = metrics.getItem(cidx);
                if (nMetric.valid || nMetric.depth != 1)
                    continue;

                // Compared against the linker's bounds, seeded from the main delta. Rejects a
                // partner whose delta differs by π/25 radians (7.2°) or more.
                if (0.12566370614359174 <= Geometry.angleAtVertexAbs(new PointF(0.0f, 0.0f), counter.bounds, nMetric.delta))
                    continue; // Directions differ too much

                // Relative difference measured against the larger distance: weight 100 against 60
                // gives 0.4 and passes, against 40 gives 0.6 and is rejected.
                if (0.5 < MathHelper.abs(counter.weight - nMetric.distance) / MathHelper.maxFloat(counter.weight, nMetric.distance))
                    continue; // Distances are too different

                // Check this counter is on right side
                PointF seg = new PointF(nMetric.srcCenter.getX() - smain.dstCenter.getX(), nMetric.srcCenter.getY() - smain.dstCenter.getY());
                // The vector from the main destination center to the candidate's source center
                // must lie within π/6 (30°) of the main delta.
                if (0.5235987755982988 <= Geometry.angleAtVertexAbs(new PointF(0.0f, 0.0f), smain.delta, seg))
                    continue; // Too far off the main direction

                solutions.addItem(nMetric);
            }

            if (solutions.size() > 0)
            {
                MatchMetrics mMetric = solutions.getItem(0);
                double mDist = Geometry.floatDistance(smain.dstCenter, mMetric.srcCenter);

                // Chooses the partner whose source center is nearest the main destination center.
                // Because the test is strict, the earliest in sort order wins a tie.
                for (int k = 0; k < solutions.size(); ++k)
                {
                    MatchMetrics sol = solutions.getItem(k);
                    double nDist = Geometry.floatDistance(smain.dstCenter, sol.srcCenter);
                    if (nDist < mDist)
                    {
                        mDist = nDist;
                        mMetric = sol;
                    }
                }

                counter.attach(mMetric);
                // attach fills leftMembers and rightMembers; a linker missing either side is
                // dropped even though the partner was attached.
                if (0 < counter.leftMembers.size() && 0 < counter.rightMembers.size())
                    result.addItem(counter);
            }
        }

        return result;
    }
}
