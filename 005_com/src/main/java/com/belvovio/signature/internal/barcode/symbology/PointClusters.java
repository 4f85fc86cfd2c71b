/*
 * Groups barcode match candidates in three ways: by exact unit and index, by unit then index, and
 * by spatial clustering. Clustering wraps each candidate in a VisitedPoint indexed in a quadtree
 * at its bitsCopy point. Each cluster grows outward in waves from an unvisited seed, and a running
 * mean weight sets the search radius. After each wave the new frontier passes through
 * pruneCandidates. ClusterSettings and its subclasses supply the radius, weight, angle and line
 * limits.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.core.imaging.barcode.recognition.collections.CharCodeMap;
import com.belvovio.signature.internal.core.imaging.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.core.imaging.barcode.recognition.drawing.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.spatialindex.Boundable;
import com.belvovio.signature.internal.spatialindex.QuadTree;
import com.belvovio.signature.internal.spatialindex.SpatialIndex;

class PointClusters extends ShapeLayouts {

    /**
     * Returns a new list of the candidates whose index equals index and whose unit is unit by ==,
     * keeping input order. Empty input gives an empty list.
     */
    public static ObjectList<MatchCandidate> filterByLayerAndType(ObjectList<MatchCandidate> bits, BarCodeType unit,
            int index) {
        ObjectList<MatchCandidate> match = new ObjectList<MatchCandidate>();
        for (int i = 0; i < bits.size(); i++) {
            MatchCandidate spot = bits.get_Item(i);
            if (spot.index == index && spot.unit == unit) {
                match.add(spot);
            }
        }

        return match;
    }

    /**
     * Every returned group shares both unit and index: groupByKey splits by unit, then each unit
     * group is split by index and its subgroups are appended.
     */
    public static ObjectList<ObjectList<MatchCandidate>> groupByTwoLevels(final ObjectList<MatchCandidate> bits) {
        final ObjectList<ObjectList<MatchCandidate>> twoLevelSets = new ObjectList<ObjectList<MatchCandidate>>();
        ObjectList<ObjectList<MatchCandidate>> tbs = groupByKey(bits);

        for (int i = 0; i < tbs.size(); i++) {
            twoLevelSets.addAll(groupByLayer(tbs.get_Item(i)));
        }

        return twoLevelSets;
    }

    public static ObjectList<ObjectList<MatchCandidate>> groupByKey(final ObjectList<MatchCandidate> matches) {
        final CharCodeMap<ObjectList<MatchCandidate>> data = new CharCodeMap<ObjectList<MatchCandidate>>();
        for (int i = 0; i < matches.size(); i++) {
            MatchCandidate item = matches.get_Item(i);
            // The one-element array is the out parameter for tryGet. A known unit has its list
            // extended; otherwise a new single-item list is stored under that unit.
            ObjectList<MatchCandidate>[] list = new ObjectList[] {null};
            if (data.tryGet(item.unit, list)) {
                list[0].add(item);
            } else {
                ObjectList<MatchCandidate> ls = new ObjectList<MatchCandidate>();
                ls.add(item);
                data.put(item.unit, ls);
            }
        }

        ObjectList<ObjectList<MatchCandidate>> groups = new ObjectList<ObjectList<MatchCandidate>>();
        groups.addAll(data.values());

        return groups;
    }

    public static ObjectList<ObjectList<MatchCandidate>> groupByLayer(final ObjectList<MatchCandidate> matches) {
        final CharCodeMap<ObjectList<MatchCandidate>> data = new CharCodeMap<ObjectList<MatchCandidate>>();

        for (int i = 0; i < matches.size(); i++) {
            MatchCandidate littos = matches.get_Item(i);

            ObjectList<MatchCandidate>[] t = new ObjectList[] {null};
            // Same bucketing as groupByKey, but keyed on the boxed index, so indices 0, 2, 0 yield
            // one group of two and one group of one.
            if (data.tryGet(Integer.valueOf(littos.index), t)) {
                t[0].add(littos);
            } else {
                ObjectList<MatchCandidate> l = new ObjectList<MatchCandidate>();
                l.add(littos);
                data.put(Integer.valueOf(littos.index), l);
            }
        }

        ObjectList<ObjectList<MatchCandidate>> groups = new ObjectList<ObjectList<MatchCandidate>>();
        groups.addAll(data.values());

        return groups;
    }

    // Grows clusters from unvisited candidates by breadth-first search over nearby candidates
    // of the same type and layer with similar weight and direction.
    public static ObjectList<MatchSet> clusterByProximity(final ObjectList<MatchCandidate> input,
            ClusterSettings cfg) {
        ObjectList<MatchSet> clusters = new ObjectList<MatchSet>();
        // Each candidate is wrapped once, so the quadtree queries and the outer loop share its
        // visited flag. Every unvisited candidate seeds a cluster, so each candidate ends up in
        // exactly one cluster, possibly alone.
        ObjectList<VisitedPoint> bits = VisitedPoint.wrapAll(input);
        SpatialIndex<VisitedPoint> tree = new QuadTree<VisitedPoint>(bits);

        for (int i = 0; i < bits.size(); i++) {
            bits.get_Item(i).visited = false;
        }

        for (int i = 0; i < bits.size(); i++) {
            VisitedPoint starter = bits.get_Item(i);
            if (starter.visited) {
                continue;
            }

            // totalLength comes from the seed and stays fixed for the whole cluster, while mean is
            // recomputed after every addition.
            float totalLength = starter.point.totalLength;
            float mapSum = 0, mapPow2 = 0;
            float mean;
            ObjectList<VisitedPoint> tick, tock, tempList;

            MatchSet cluster = new MatchSet(starter.point.unit, starter.point.index);
            clusters.add(cluster);
            cluster.candidates.add(starter.point);

            starter.visited = true;

            mapSum += starter.point.weight;
            mean = mapSum / cluster.candidates.size();

            tick = new ObjectList<VisitedPoint>();
            tock = new ObjectList<VisitedPoint>();
            tock.add(starter);

            while (0 < tock.size()) {

                // The swap makes tick hold the wave being expanded, while tock, just emptied,
                // collects the next wave.
                tick.clear();
                tempList = tick;
                tick = tock;
                tock = tempList;

                for (int t = 0; t < tick.size(); t++) {
                    VisitedPoint seed = tick.get_Item(t);
                    MatchCandidate current = seed.point;

                    // The radius scales with the running mean and is clamped against minLength
                    // first, then maxRadius. With SparseClusterSettings, mean 20 and totalLength
                    // 10 give 20/10*11 = 22, which lies inside [15, 40], so 22 is used.
                    float distance = mean / totalLength * cfg.minRadius;
                    if (distance < cfg.minLength) {
                        distance = cfg.minLength;
                    }
                    if (cfg.maxRadius < distance) {
                        distance = cfg.maxRadius;
                    }

                    Line line = null;

                    // The line test runs only when ratio is non-negative: the base -1 disables it,
                    // and all three subclasses set 1.5. The line passes through current's bitsCopy
                    // along its prefixBits-to-endBits direction.
                    if (0 <= cfg.ratio) {
                        line = Geometry.lineFromAngle(new Line(current.prefixBits.toPoint(), current.endBits.toPoint()).getCoefB(),
                                current.bitsCopy.toPoint());

                    }

                    // The query is one unit wider than the radius; the exact distance check below
                    // drops the extra neighbors.
                    ObjectList<VisitedPoint> neighbors = tree.query(current.bitsCopy.toPoint(), distance + 1);
                    for (int r = 0; r < neighbors.size(); r++) {
                        VisitedPoint neighbor = neighbors.get_Item(r);
                        MatchCandidate other = neighbor.point;

                        if (neighbor.visited) {
                            continue;
                        }
                        if (other.unit != cluster.unit) {
                            continue;
                        }
                        if (other.index != cluster.index) {
                            continue;
                        }
                        if (distance < Geometry.distance(current.bitsCopy.toPoint(), other.bitsCopy.toPoint())) {
                            continue;
                        }

                        // This is the relative weight deviation from the mean. Mean 20 and weight
                        // 22 give 0.1, which passes the default tolerance of 0.1 because the check
                        // is strict.
                        float varianceProbe = MathHelper.abs(other.weight - mean);
                        varianceProbe = varianceProbe / mean;

                        if (cfg.tolerance < varianceProbe) {
                            continue;
                        }

                        // The absolute angle between the two candidates' prefixBits-to-endBits
                        // segments must not exceed maxAngle, which is π/2 by default and π/6 in
                        // SparseClusterSettings.
                        double turnAngle = MathHelper.abs(Geometry.shiftedAngle(
                                current.prefixBits.toPoint(), current.endBits.toPoint(),
                                other.prefixBits.toPoint(), other.endBits.toPoint()));

                        if (cfg.maxAngle < turnAngle) {
                            continue;
                        }

                        if (null != line) {
                            // The allowed offset is the smaller weight/totalLength times
                            // cfg.ratio. For example, 20/10 and 30/10 give 2, times 1.5 is 3, so a
                            // point 3.5 from the line is skipped.
                            float lengthCurr = current.weight / current.totalLength;
                            float lengthPrev = other.weight / other.totalLength;
                            float lengthStable = MathHelper.minFloat(lengthCurr, lengthPrev);
                            double lineDistance = Geometry.absDistanceToLine(other.bitsCopy.toPoint(), line);

                            if (lengthStable * cfg.ratio < lineDistance) {
                                continue;
                            }
                        }

                        // Visited and the mean update at once. Later neighbors in this pass are
                        // judged against the new mean, and each next seed recomputes its radius
                        // from it.
                        cluster.candidates.add(neighbor.point);
                        neighbor.visited = true;

                        mapSum += neighbor.point.weight;
                        mean = mapSum / cluster.candidates.size();

                        tock.add(neighbor);
                    }

                }

                // Pruning may cut the next wave to its two end points. Dropped points stay in the
                // cluster and stay visited; they only stop being seeds.
                tock = pruneCandidates(tock, 1.5);
                tick = new ObjectList<VisitedPoint>();
            }

            computeGroupMetrics(cluster);
        }

        return clusters;
    }

    // Reduces a nearly collinear frontier to the two points at the ends of its diameter.
    protected static ObjectList<VisitedPoint> pruneCandidates(ObjectList<VisitedPoint> input,
            double maxDistanceToDiameter) {
        ObjectList<VisitedPoint> pruned = new ObjectList<VisitedPoint>();

        // Two or fewer entries are returned as the same list, unpruned.
        if (input.size() <= 2) {
            return input;
        }

        ObjectList<Point2> ps = new ObjectList<Point2>(input.size());
        for (int i = 0; i < input.size(); i++) {
            ps.add(input.get_Item(i).point.bitsCopy.toPoint());
        }

        PointPair diam = PathGeometry.diameterEndpoints(ps);
        // If any value against the diam line exceeds maxDistanceToDiameter, the frontier is
        // returned whole.
        ObjectList<Double> ds = Geometry.absProjectPoints(ps, new Line(diam.start.toPoint(), diam.end.toPoint()));
        for (int i = 0; i < ds.size(); i++) {
            if (maxDistanceToDiameter < ds.get_Item(i)) {
                return input;
            }
        }

        // Takes the first entry whose bitsCopy matches diam.start, then the first that matches
        // diam.end and is not already taken. One entry is never added twice, and the result may
        // hold fewer than two entries.
        for (int i = 0; i < input.size(); i++) {
            if (Point2.isSamePoint(input.get_Item(i).point.bitsCopy, diam.start)) {
                pruned.add(input.get_Item(i));
                break;
            }
        }

        for (int i = 0; i < input.size(); i++) {
            if (Point2.isSamePoint(input.get_Item(i).point.bitsCopy, diam.end) && pruned.indexOf(input.get_Item(i)) < 0) {
                pruned.add(input.get_Item(i));
                break;
            }
        }

        return pruned;
    }

    /**
     * getBounds gives the quadtree the candidate's bitsCopy point as its position.
     */
    protected static class VisitedPoint implements Boundable {
        public MatchCandidate point;
        public boolean visited = false;

        public VisitedPoint(MatchCandidate bit) {
            point = bit;
        }

        public static ObjectList<VisitedPoint> wrapAll(final ObjectList<MatchCandidate> candidates) {
            ObjectList<VisitedPoint> results = new ObjectList<VisitedPoint>(candidates.size());
            for (int i = 0; i < candidates.size(); i++) {
                results.add(new VisitedPoint(candidates.get_Item(i)));
            }
            return results;
        }

        @Override
        public Point2 getBounds() {
            return point.bitsCopy;
        }
    }

    /**
     * Wide search: radius clamped to 15..40, 15% weight tolerance, at most a π/6 turn, and the
     * line test on.
     */
    static class SparseClusterSettings extends ClusterSettings {
        public SparseClusterSettings() {
            minRadius = 11;
            minLength = 15;
            maxRadius = 40;
            tolerance = 0.15f;
            maxAngle = (float) (Math.PI / 6);
            ratio = 1.5f;
        }
    }

    /**
     * Tight search: radius clamped to 2..8, with the default tolerance and maxAngle and the line
     * test on.
     */
    static class DenseClusterSettings extends ClusterSettings {
        public DenseClusterSettings() {
            minRadius = 1.5f;
            minLength = 2;
            maxRadius = 8;
            ratio = 1.5f;
        }
    }

    /**
     * Keeps every default limit and only switches the line test on.
     */
    static class RelaxedClusterSettings extends ClusterSettings {
        public RelaxedClusterSettings() {
            ratio = 1.5f;
        }
    }

    /**
     * Base limits read by clusterByProximity; ratio -1 turns the line test off.
     */
    static class ClusterSettings {
        public float minRadius = 3;
        public float minLength = 5;
        public float maxRadius = 20;
        public float tolerance = 0.1f;
        public float maxAngle = (float) (Math.PI / 2);
        public float ratio = -1;
    }
}
