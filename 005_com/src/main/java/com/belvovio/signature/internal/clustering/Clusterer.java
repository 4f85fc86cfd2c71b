package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.clustering.ScanState.Candidate;
import com.belvovio.signature.internal.common.media.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.common.media.core.impl.conversion.IntBits;
import com.belvovio.signature.internal.common.media.core.impl.drawing.Point2;
import com.belvovio.signature.internal.common.media.core.impl.drawing.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.spatialindex.QuadTree;
import com.belvovio.signature.internal.spatialindex.SpatialIndex;

/**
 * Groups matched line segments into clusters for further analysis
 */
public class Clusterer {

    /**
     * Create segment clusters based on the match rate data and default growth parameters
     *
     * @param renders    List of segments with attached corresponding matches
     * @return Clusters
     */
    public static ObjectList<ScanState> createClusters(ObjectList<RenderState> renders)
    {
        // Uses the GrowParams defaults: a growth radius of half the average score, clamped to
        // 5..40, and at most 50% score deviation.
        return growClusters(renders, new GrowParams());
    }

    /**
     * Create segment clusters based on the match rate data
     *
     * @param renders    List of segments with attached corresponding matches
     * @param growParams Growth parameters
     * @return Clusters
     */
    public static ObjectList<ScanState> growClusters(ObjectList<RenderState> renders, GrowParams growParams)
    {
        ObjectList<ScanState> clusters = new ObjectList<>();

        // convert to candidates with state
        ObjectList<Candidate> candidates = new ObjectList<>();
        for (int i = 0; i < renders.size(); i++)
        {
            candidates.addItem(new Candidate(renders.getItem(i)));
        }
        // The index is built once over all candidates. Growth only marks candidates as taken, so
        // the index never needs rebuilding.
        SpatialIndex quads = new QuadTree<>(candidates);

        // loop candidates
        for (int i = 0; i < candidates.size(); i++)
        {
            Candidate current = candidates.getItem(i);
            // valid marks a candidate already taken by a cluster. Each candidate ends up in
            // exactly one cluster, and earlier candidates seed clusters first.
            if (current.valid) continue;

            // create new cluster for this candidate
            ScanState cluster = new ScanState();
            cluster.segments.addItem(current);
            // Only candidates with the seed's segment index may join this cluster.
            cluster.direction = current.segment.index;
            // scaleX and scaleY stay the running score sum and member count. Their ratio is the
            // average score that sets the growth radius.
            cluster.scaleY += 1;
            cluster.scaleX += current.score;
            current.valid = true;
            clusters.addItem(cluster);

            // loop along the growth direction
            ObjectList<Candidate> growset = new ObjectList<>();
            ObjectList<Candidate> growing = new ObjectList<>();
            growset.addItem(current);
            // Breadth-first growth: growset is the current frontier and growing collects newly
            // attached members. The loop ends when a pass attaches nothing, which must happen
            // because each candidate is attached at most once.
            while (0 < growset.size())
            {
                for (int k = 0; k < growset.size(); k++)
                {
                    Candidate e = growset.getItem(k);
                    // Recomputed for each frontier element, because neighbours attached earlier in
                    // the pass shift the average.
                    float avgScore = cluster.scaleX / cluster.scaleY;
                    // With the defaults, an average of 20 gives a radius of 10, 4 gives 2 raised
                    // to 5, and 100 gives 50 capped at 40.
                    float grownDistance = avgScore * growParams.scaleFactor;
                    if (grownDistance < growParams.minDistance) grownDistance = growParams.minDistance;
                    if (growParams.maxDistance < grownDistance) grownDistance = growParams.maxDistance;

                    // find suiting neighbours
                    ObjectList neighbours = quads.findNearby(e.center.copy(), grownDistance + 3.0);
                    for (int l = 0; l < neighbours.size(); l++)
                    {
                        Candidate n = (Candidate) neighbours.getItem(l);
                        if (n.valid) continue;
                        if (n.segment.index != cluster.direction) continue;

                        // Relative deviation from the cluster average. With average 20, a score of
                        // 28 gives 0.4 and joins, while 31 gives 0.55 and is rejected against
                        // maxRatio 0.5.
                        float deltaRatio = MathHelper.abs(n.score - avgScore) / avgScore;
                        if (growParams.maxRatio < deltaRatio) continue;

                        double deltaDistance = Geometry.distance(e.center, n.center);
                        if (grownDistance < deltaDistance) continue;

                        // attach neighbour to the cluster
                        cluster.segments.addItem(n);
                        cluster.scaleY += 1;
                        cluster.scaleX += n.score;
                        n.valid = true;
                        growing.addItem(n);
                    }
                }
                growset = growing;
                growing = new ObjectList<>();
            }
        }
        return clusters;
    }

    protected static void refineClusters(ObjectList<ScanState> clusters)
    {
        for (int i = 0; i < clusters.size(); i++)
        {
            ScanState cluster = clusters.getItem(i);
            keepDominantOrientation(cluster);
        }
    }

    /**
     * Packs rows and visibility into one key: 2 * rows, plus 1 when visible, so rows 2 and visible
     * give 5. Keys index arrays of length 8, so rows must stay within 0..3.
     */
    protected static int orientationKey(Candidate candidate)
    {
        int r = 0;
        r += 2 * candidate.segment.rows;
        if (candidate.segment.visible)
        {
            r += 1;
        }
        return r;
    }

    /**
     * Drops every segment whose orientation key differs from the most frequent one, with ties
     * going to the lowest key. scaleX and scaleY are left unchanged, so stats must be recomputed
     * afterwards.
     */
    protected static void keepDominantOrientation(ScanState cluster)
    {
        int[] orientations = new int[2 * 4];
        for (int i = 0; i < cluster.segments.size(); i++)
        {
            orientations[orientationKey(cluster.segments.getItem(i))] += 1;
        }

        int maxScore = orientations[0];
        int maxIndex = 0;
        for (int i = 0; i < orientations.length; i++)
        {
            if (maxScore < orientations[i])
            {
                maxScore = orientations[i];
                maxIndex = i;
            }
        }

        ObjectList<Candidate> newSegments = new ObjectList<>();
        for (int i = 0; i < cluster.segments.size(); i++)
        {
            if (maxIndex == orientationKey(cluster.segments.getItem(i)))
            {
                newSegments.addItem(cluster.segments.getItem(i));
            }
        }
        cluster.segments = newSegments;
    }

    public static void computeAllStats(ObjectList<ScanState> clusters)
    {
        for (int i = 0; i < clusters.size(); i++)
        {
            ScanState cluster = clusters.getItem(i);
            computeStats(cluster);
        }
    }

    /**
     * Recomputes the score sum, count and hull bounds from the current segments. It then takes
     * reversed (odd key, meaning visible) and minSize (rows) from the dominant orientation key.
     */
    public static void computeStats(ScanState cluster)
    {
        int[] orientations = new int[2 * 4];
        cluster.scaleX = 0;
        cluster.scaleY = 0;
        ObjectList points = new ObjectList<>();
        for (int i = 0; i < cluster.segments.size(); i++)
        {
            Candidate item = cluster.segments.getItem(i);
            cluster.scaleX += item.score;
            cluster.scaleY += 1;

            points.addItem(item.segment.startPoint.copy());
            points.addItem(item.segment.endPoint.copy());

            orientations[orientationKey(item)] += 1;
        }
        cluster.bounds = new Hull(points);

        int maxScore = orientations[0];
        int maxIndex = 0;
        for (int i = 0; i < orientations.length; i++)
        {
            if (maxScore < orientations[i])
            {
                maxScore = orientations[i];
                maxIndex = i;
            }
        }

        cluster.reversed = false;
        if (0 < maxIndex % 2)
        {
            cluster.reversed = true;
        }
        // Here minSize holds the dominant rows value, 0..3, not a segment count.
        cluster.minSize = maxIndex / 2;
    }

    /**
     * A cluster passes when it has at least filterParams.minSize segments and its segment count
     * divided by the average score reaches minDensity. For example, 10 segments with average 20
     * give 0.5 against 0.2. computeStats must have run first.
     */
    protected static boolean isValid(ScanState cluster, FilterParams filterParams)
    {
        float avgScore = cluster.scaleX / cluster.scaleY;
        // For rows values 1 and 3, the average score is divided by the IntBits.convert result of
        // sqrt 2 before the density test.
        if (cluster.minSize == 1 || cluster.minSize == 3)
        {
            avgScore /= IntBits.convert(MathHelper.sqrt(2.0), 14);
        }

        float density = cluster.segments.size() / avgScore;
        // With minSize above zero this also rejects empty clusters, whose 0/0 float average yields
        // NaN rather than an exception.
        if (cluster.segments.size() < filterParams.minSize) return false;
        if (density < filterParams.minDensity) return false;
        return true;
    }

    /**
     * Filter valid clusters from the list based on default thresholds
     *
     * @param clusters List of clusters to filter
     * @return List of valid clusters
     */
    public static ObjectList<ScanState> filterClusters(ObjectList<ScanState> clusters)
    {
        return filterByThreshold(clusters, new FilterParams());
    }

    /**
     * Filter valid clusters from the list based on provided match thresholds
     *
     * @param clusters Clusters to filter
     * @param filterParams Match filtering parameters
     * @return New list of filtered clusters
     */
    public static ObjectList<ScanState> filterByThreshold(ObjectList<ScanState> clusters, FilterParams filterParams)
    {
        ObjectList<ScanState> newClusters = new ObjectList<>();
        for (int i = 0; i < clusters.size(); i++)
        {
            ScanState cluster = clusters.getItem(i);
            // Stats are recomputed here, so the result does not depend on earlier stats calls.
            computeStats(cluster);
            if (isValid(cluster, filterParams))
            {
                newClusters.addItem(cluster);
            }
        }
        return newClusters;
    }

    /**
     * Drops a cluster when another cluster's bounding-box center lies within half of the larger of
     * the two average scores and that other box has a strictly larger area. Equal areas keep both.
     * Each cluster is compared against the full input list, so a cluster that is itself dropped
     * can still drop a smaller one. Cost is quadratic in the cluster count.
     */
    protected static ObjectList<ScanState> removeContained(ObjectList<ScanState> clusters)
    {
        ObjectList<ScanState> valid = new ObjectList<>();
        // loop all clusters
        for (int i = 0; i < clusters.size(); i++)
        {
            ScanState current = clusters.getItem(i);
            Rect rect = current.bounds.getBounds().toRect();
            Point2 center = new Point2(rect.getX() + rect.getWidth()/2,
                                        rect.getY() + rect.getHeight()/2);
            int score = rect.getWidth()*rect.getHeight();
            float avgDistance = current.scaleX/current.scaleY;

            // check if a larger cluster contains it
            boolean isInnerCluster = false;
            for (int k = 0; k < clusters.size(); k++)
            {
                // dont check itself
                if (i == k) continue;

                ScanState other = clusters.getItem(k);
                Rect otherRect = other.bounds.getBounds().toRect();
                Point2 otherCenter = new Point2(otherRect.getX() + otherRect.getWidth()/2,
                        otherRect.getY() + otherRect.getHeight()/2);
                int otherScore = otherRect.getWidth()*otherRect.getHeight();
                float otherAvgDistance = other.scaleX / other.scaleY;
                // if the distance between the centers is not too large
                double distance = Geometry.distance(otherCenter, center);
                if (IntBits.convert(distance,14) < MathHelper.maxFloat(avgDistance, otherAvgDistance) / 2f)
                {
                    // if the other is larger, its our outer cluster, drop current from list
                    if (score < otherScore) { isInnerCluster = true; break; }
                }
            }

            // add to valid list
            if (!isInnerCluster)
            {
                valid.addItem(current);
            }
        }
        return valid;
    }

    /**
     * Render segments into rectangular clusters
     *
     * @param matchedItems Segments with matches for clustering
     * @return Clusters
     */
    public static ObjectList<ScanState> cluster(ObjectList<RenderState> matchedItems)
    {
        ObjectList<ScanState> clusters = createClusters(matchedItems);
        // Order matters. Refining removes minority orientations, then stats are rebuilt for bounds
        // and averages, and filtering recomputes them once more. removeContained relies on the
        // resulting bounds and scaleX/scaleY.
        refineClusters(clusters);
        computeAllStats(clusters);
        return removeContained(filterClusters(clusters));
    }

    /**
     * Parameters class which represents the thresholds to filter basic clusters
     */
    static class FilterParams
    {
        public float minDensity = 0.2f;
        public float minSize = 5f;
    }

    /**
     * Growth parameters which are to be used while finding new line segments corresponding to this cluster,
     * when driving breadth-first search.
     */
    static class GrowParams
    {
        public float scaleFactor = 0.5f;
        public float minDistance = 5;
        public float maxDistance = 40;
        public float maxRatio = 0.5f; // relative score difference
    }
}
