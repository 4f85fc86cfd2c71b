/*
 * Grows chains of match sets outward from one starting set, recursing up to a given depth.
 * buildChains scans a region past the set's first or last range (buildCandidates) and keeps the
 * nearby candidate sets. It orders them by compatibility score and lets each one claim those of
 * the starting set's points that project inside its own range. Sets that claim points and still
 * fit recurse further. extendChains then rebuilds each resulting chain as a new set made of the
 * starting set's claimed points. A per-pass "used" map stops two chains in one pass from taking
 * the same point.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engine.core.barcode.recognition.collections.CharCodeMap;
import com.belvovio.signature.internal.engine.core.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.engine.core.barcode.recognition.drawing.Point2;
import com.belvovio.signature.internal.engine.core.barcode.recognition.geometry.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.engine.core.barcode.recognition.imaging.Bitmap;
import com.belvovio.signature.internal.engine.core.barcode.recognition.system.DoubleComparer;
import com.belvovio.signature.internal.engine.core.barcode.recognition.system.FloatMath;

class ChainBuilder {
    /**
     * Returns a one-element list holding only set whenever it stops early, and otherwise the
     * extended chains, but only when there are at least two of them.
     */
    public static ObjectList<MatchSet> buildChains(MatchSet set, Bitmap bitmap, CompositeGlyph glyph, boolean fromFirst, int depth, float filterTolerance, float fitLimit, float searchFactor) {
        ObjectList<MatchSet> single = new ObjectList();
        single.add(set);
        // Depth is decremented before the test, so depth 0 returns at once. With depth 1 the
        // candidates are examined, but each recursive call drops to -1 and returns its input
        // unchanged.
        --depth;
        if (depth < 0) {
            return single;
        } else if (!StrokeFilter.fitsWithin(set, fitLimit, 8.0F)) {
            return single;
        } else {
            ObjectList<MatchSet> built = buildCandidates(set, bitmap, glyph, fromFirst, searchFactor);
            ObjectList<MatchSet> nearby = StrokeFilter.filterWithin(built, filterTolerance, 4.0F);
            if (nearby.size() <= 0) {
                return single;
            } else {
                // Higher-scoring sets are visited first, so they claim the shared points before
                // lower-ranked ones.
                ObjectList<MatchSet> ordered = orderByDistance(set, nearby);
                ObjectList<MatchSet> chains = new ObjectList();
                // This map is shared across all iterations. A point claimed by an earlier set is
                // never offered to a later one in this loop.
                CharCodeMap<MatchCandidate, MatchCandidate> used = new CharCodeMap();
                for (int i = 0; i < ordered.size(); i++) {
                    MatchSet next = (MatchSet) ordered.get(i);
                    // The range comes from next, but the points come from the starting set. The
                    // limit -0.5 admits points up to half a unit beyond either edge, and at least
                    // half of next's size, and at least 4 points, must still be free.
                    ObjectList<MatchCandidate> points = collectPoints(next, set.candidates, fromFirst, -0.5D, 0.5D, 4, used);
                    if (points.size() > 0) {
                        if (StrokeFilter.fitsWithin(next, fitLimit, 8.0F) && 0 <= depth) {
                            ObjectList<MatchSet> sub = buildChains(next, bitmap, glyph, fromFirst, depth, filterTolerance, fitLimit, searchFactor);
                            // A sub-result of size 1 is just next itself, so it falls through and
                            // next is added once at the line below.
                            if (1 < sub.size()) {
                                chains.addAll(sub);
                                continue;
                            }
                        }

                        chains.add(next);
                    }
                }

                // extendChains uses its own fresh used map, so points claimed in the loop above
                // can be claimed again there.
                ObjectList<MatchSet> extended = extendChains(set, bitmap, chains, fromFirst, 0.5D);
                return 1 < extended.size() ? extended : single;
            }
        }
    }

    /**
     * For each chain, gathers the starting set's points inside that chain's range into a new set
     * with the starting set's unit and index. It recalculates and refines that set, and keeps it
     * only if it has enough points.
     */
    protected static ObjectList<MatchSet> extendChains(MatchSet set, Bitmap bitmap, ObjectList<MatchSet> chains, boolean fromFirst, double minRatio) {
        ObjectList<MatchSet> result = new ObjectList();
        CharCodeMap<MatchCandidate, MatchCandidate> used = new CharCodeMap();
        StrokeFilter.FilterThreshold threshold = new StrokeFilter.FilterThreshold();

        for (int i = 0; i < chains.size(); ++i) {
            ObjectList<MatchCandidate> points = collectPoints((MatchSet) chains.get(i), set.candidates, fromFirst, -0.5D, minRatio, 4, used);
            if (points.size() > 0) {
                MatchSet joined = new MatchSet(set.unit, set.index);
                joined.candidates.addAll(points);
                PointClusters.recalculate(joined);
                if (!StrokeFilter.hasMinPoints(joined, threshold)) {
                    // A rejected set gives its points back to the map, so later chains in this
                    // loop may claim them.
                    markVisited(points, used);
                } else {
                    PointClusters.refine(joined, bitmap, 0);
                    result.add(joined);
                }
            }
        }

        return result;
    }

    /**
     * Removes each point from the map, freeing it to be claimed again.
     */
    protected static void markVisited(ObjectList<MatchCandidate> points, CharCodeMap<MatchCandidate, MatchCandidate> used) {
        for (int i = 0; i < points.size(); ++i) {
            used.remove(points.get(i));
        }

    }

    /**
     * Pairs each set with its RegionBuilder.scoreCompatibility against origin, sorts by that score
     * through compareTo, and reverses the result.
     */
    protected static ObjectList<MatchSet> orderByDistance(MatchSet origin, ObjectList<MatchSet> sets) {
        ObjectList<DistanceEntry> entries = new ObjectList();

        for (int i = 0; i < sets.size(); ++i) {
            entries.add(new DistanceEntry(origin, (MatchSet) sets.get(i)));
        }

        entries.sort();
        entries.reverse();
        ObjectList<MatchSet> ordered = new ObjectList();

        for (int i = 0; i < entries.size(); ++i) {
            ordered.add(((DistanceEntry) entries.get(i)).point);
        }

        return ordered;
    }

    /**
     * Returns the unclaimed pool points lying between lines through the two ends of set's first
     * range (fromFirst) or last range, and claims them in the map. It returns an empty list when
     * too few are free.
     */
    protected static ObjectList<MatchCandidate> collectPoints(MatchSet set, ObjectList<MatchCandidate> pool, boolean fromFirst, double projectionLimit, double minRatio, int minCount, CharCodeMap<MatchCandidate, MatchCandidate> used) {
        ObjectList<MatchCandidate> result = new ObjectList();
        Point2 from = new Point2();
        Point2 to = new Point2();
        // With fromFirst the points are tested at their endBits positions, and otherwise at their
        // prefixBits positions.
        boolean usePrefix = !fromFirst;
        if (fromFirst) {
            set.firstRange.startPoint.copyTo(from);
            set.firstRange.endPoint.copyTo(to);
        } else {
            set.lastRange.startPoint.copyTo(from);
            set.lastRange.endPoint.copyTo(to);
        }

        Line axis = new Line(from.copy(), to.copy());
        Line startEdge = Geometry.lineThrough(axis.getCoefB(), from.copy());
        Line endEdge = Geometry.lineThrough(axis.getCoefB(), to.copy());
        ObjectList<MatchCandidate> inside = filterByProjection(pool, startEdge, from.copy(), endEdge, to.copy(), usePrefix, projectionLimit);
        ObjectList<MatchCandidate> unused = new ObjectList();

        for (int i = 0; i < inside.size(); ++i) {
            MatchCandidate candidate = (MatchCandidate) inside.get(i);
            if (!used.containsKey(candidate)) {
                unused.add(candidate);
            }
        }

        // Points are taken only when enough of them are still free, both in count and relative to the set's size
        if (unused.size() <= 0 ? true : ((double) unused.size() / (double) set.candidates.size() < minRatio ? true : unused.size() < minCount)) {
            return result;
        } else {
            for (int i = 0; i < unused.size(); ++i) {
                MatchCandidate candidate = (MatchCandidate) unused.get(i);
                result.add(candidate);
                if (!used.containsKey(candidate)) {
                    used.add(candidate, candidate);
                }
            }

            return result;
        }
    }

    /**
     * Keeps each pool entry whose chosen point lies at least limit from both edge lines, measured
     * toward the opposite edge. With limit -0.5, a point 0.3 past the end edge has distance -0.3
     * and is kept, while one 0.7 past it is dropped.
     */
    protected static ObjectList<MatchCandidate> filterByProjection(ObjectList<MatchCandidate> pool, Line startEdge, Point2 startPoint, Line endEdge, Point2 endPoint, boolean usePrefix, double limit) {
        ObjectList<MatchCandidate> result = new ObjectList();
        ObjectList points = new ObjectList(pool.size());
        if (usePrefix) {
            for (int i = 0; i < pool.size(); ++i) {
                points.add(pool.get(i).prefixBits.copy());
            }
        } else {
            for (int i = 0; i < pool.size(); ++i) {
                points.add(pool.get(i).endBits.copy());
            }
        }

        // Distances are signed so that the point of the opposite edge lies on the positive side
        double startSign = 1.0;
        // The sign for distances to the end edge is taken from where the start point lies relative
        // to that edge.
        if (Geometry.signedDistance(startPoint.copy(), endEdge) < 0.0) {
            startSign = -1.0;
        }

        double endSign = 1.0;
        if (Geometry.signedDistance(endPoint.copy(), startEdge) < 0.0) {
            endSign = -1.0;
        }

        ObjectList toEnd = Geometry.signedDistances(points, endEdge);
        if (startSign < 0.0) {
            for (int i = 0; i < toEnd.size(); ++i) {
                toEnd.set(i, Double.valueOf(((Double) toEnd.get(i)).doubleValue() * startSign));
            }
        }

        ObjectList toStart = Geometry.signedDistances(points, startEdge);
        if (endSign < 0.0) {
            for (int i = 0; i < toStart.size(); ++i) {
                toStart.set(i, Double.valueOf(((Double) toStart.get(i)).doubleValue() * endSign));
            }
        }

        for (int i = 0; i < points.size(); ++i) {
            if (limit <= (Double) toEnd.get(i) && limit <= (Double) toStart.get(i)) {
                result.add(pool.get(i));
            }
        }

        return result;
    }

    /**
     * Scans a strip past one end of set for new candidates, filters them by size and position,
     * clusters them, and turns the clusters into candidate sets. Example with maxScore 4, minScore
     * 2 and factor 3: reach = 14 and margin = 6, so fromFirst gives before = -6 and after =
     * max(14, 5) = 14.
     */
    protected static ObjectList<MatchSet> buildCandidates(MatchSet set, Bitmap bitmap, CompositeGlyph glyph, boolean fromFirst, float factor) {
        float spacing = 10.0F;
        float regionWidth = CurveElement.maxOfThree(set.maxScore * 1.5F, 3.0F, 15.0F);
        float scale = factor;
        float reach = set.maxScore * scale + set.minScore;
        float margin = FloatMath.max(set.maxScore * 1.5F, 2.5F);
        float startShift = 0.0F;
        float endShift = 0.0F;
        float before;
        float after;
        // The negative margin goes on the side facing back into the set, and the long reach goes
        // on the side being searched.
        if (fromFirst) {
            before = -margin;
            after = FloatMath.max(reach, set.minScore + scale);
        } else {
            after = -margin;
            before = FloatMath.max(reach, set.minScore + scale);
        }

        ObjectList<MatchCandidate> found = RegionScanner.scan(bitmap, CurveElement.sampleSegments(RegionBuilder.createRegion(set, fromFirst, regionWidth, before, after, spacing), 1), glyph, true);
        float aspect = set.minScore / set.maxScore;
        float maxLength = FloatMath.max(set.maxScore * 3.0F, 15.0F);
        // Lengths are capped at max(3 × maxScore, 15), so maxScore 4 gives a cap of 15.
        found = StrokeFilter.filterByRange(found, aspect, set.minScore, 0.8F, 1.2F, 3.0F, maxLength);
        // The tolerance and band width scale with maxScore but never fall below 0.5 and 3.
        float tolerance = FloatMath.max(set.maxScore * 0.25F, 0.5F);
        float bandWidth = FloatMath.max(set.maxScore * 1.5F, 3.0F);
        ObjectList<MatchCandidate> filtered = RegionBuilder.filterCandidates(set, found, fromFirst, tolerance, bandWidth, spacing);
        ObjectList<MatchSet> clusters = PointClusters.clusterByProximity(filtered, new PointClusters.DenseClusterSettings());
        StrokeFilter.FilterThreshold threshold = new StrokeFilter.FilterThreshold();
        // Clusters with too few points are dropped before refinement, so refineAll only works on
        // survivors.
        clusters = StrokeFilter.filterByMinPoints(clusters, threshold);
        PointClusters.refineAll(clusters, bitmap, 0);
        return RegionBuilder.buildSubRegions(set, bitmap, filtered, clusters, fromFirst, fromFirst, tolerance, spacing);
    }

    /**
     * Holds a set with its compatibility score against the origin. A null argument compares as
     * smaller than any entry.
     */
    protected static class DistanceEntry implements Comparable {
        public MatchSet point;
        private double distance;

        public DistanceEntry(MatchSet origin, MatchSet point) {
            this.point = point;
            this.distance = RegionBuilder.scoreCompatibility(origin, point);
        }

        public int compareDistance(DistanceEntry other) {
            return other == null ? 1 : DoubleComparer.compare(this.distance, other.distance);
        }

        @Override
        public int compareTo(Object other) {
            return this.compareDistance((DistanceEntry) other);
        }
    }
}
