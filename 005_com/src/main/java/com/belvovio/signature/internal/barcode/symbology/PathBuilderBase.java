/*
 * Grows chains of MatchSet segments across a Bitmap, one step at a time. Each step builds a search
 * quadrilateral next to the current set's edge, finds match candidates on its side 1, and sorts
 * them along the box direction. The candidates are then filtered by score range and side,
 * clustered, and passed to RegionBuilder.splitBranch, which gives the next set or null. Codewords
 * from combined candidates go to resolvers tried from the last to the first, and each hit is
 * stamped with the combination's average and quality. The nested state classes keep their own copy
 * of the builder and the sets, then hand the point count and themselves to a graphics loop runner
 * that fills results.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.collections.CharCodeMap;
import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.drawing.Bitmap;
import com.belvovio.signature.internal.barcode.graphics.GeneralGraphics;
import com.belvovio.signature.internal.barcode.graphics.LoopBody;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

abstract class PathBuilderBase extends Candidate {
    protected static ObjectList<MatchSet> mergeStrokes(ObjectList<MatchCandidate> candidates, Bitmap bitmap,
            Candidate candidate, Settings settings) {
        // Passes every argument unchanged to StrokeMerger.
        return StrokeMerger.mergeStrokes(candidates, bitmap, candidate, settings);
    }

    protected static ResolverBase.MatchResult matchReverse(ObjectList<ResolverBase> resolvers, Integer[] codewords,
            BarCodeTypeBase type, DecodeOptions options) {
        // Walks the resolvers backwards, so one later in the list wins over an earlier one that
        // would also match. An empty list, or no match at all, gives null.
        for (int i = resolvers.size() - 1; 0 <= i; --i) {
            ResolverBase.MatchResult result = resolvers.get(i).match(codewords, type, options);
            if (null != result) {
                return result;
            }
        }

        return null;
    }

    /**
     * Always returns a new list. A null replacement gives a plain copy; otherwise the last element
     * (atEnd) or the first is swapped out. When a replacement is given, sets must not be empty,
     * since index size-1 or 0 is removed.
     */
    protected static ObjectList<MatchSet> replaceEdge(ObjectList<MatchSet> sets, MatchSet replacement, boolean atEnd) {
        ObjectList result = new ObjectList(sets.size());
        if (null == replacement) {
            result.addAll(sets);
        } else if (atEnd) {
            result.addAll(sets);
            result.removeAt(result.size() - 1);
            result.add(replacement);
        } else {
            result.addAll(sets);
            result.removeAt(0);
            result.insert(0, replacement);
        }

        return result;
    }

    /**
     * The flag here means "at start", the reverse of replaceEdge's atEnd. A null extra gives a
     * copy; otherwise extra is prepended or appended.
     */
    protected static ObjectList<MatchSet> extendEdge(ObjectList<MatchSet> sets, MatchSet extra, boolean atStart) {
        ObjectList result = new ObjectList(sets.size() + 1);
        if (null == extra) {
            result.addAll(sets);
        } else if (atStart) {
            result.add(extra);
            result.addAll(sets);
        } else {
            result.addAll(sets);
            result.add(extra);
        }

        return result;
    }

    protected static MatchSet buildCandidateStep(MatchSet set, Bitmap bitmap, Candidate candidate, int mode,
            boolean forward, float offset, int remainder, boolean filterRemainder) {
        // The step of 10 also goes to the filters and splitBranch through
        // buildCandidateFromMatches.
        float step = 10.0F;
        float size = PathGeometry.maxOfThree(set.minScore * 0.1F, 5.0F, 40.0F);
        float dx = 0.0F;
        float dy = 0.0F;
        float along = MathHelper.maxFloat(set.maxScore * offset, offset);
        // With minScore 3 and maxScore 1, the two choices are 7 and 11.
        float across = MathHelper.maxFloat(set.minScore + set.maxScore * 4.0F, set.minScore + 8.0F);
        // Forward puts the across distance on x with a negative sign and the along distance on y.
        // Backward swaps the axes, so the region is placed on the other side of the set.
        if (forward) {
            dx = -across;
            dy = along;
        } else {
            dx = along;
            dy = -across;
        }

        CornerQuad region = RegionBuilder.createRegion(set, forward, size, dx, dy, step);
        ObjectList matches = BoxMatcher.findMatches(bitmap, PathGeometry.getQuadSide(region, 1), candidate,
                mode);
        // Sorting happens before any filtering, so the later filters see candidates in the
        // region's direction order.
        matches = DirectionalSorter.sortByBoxDirection(matches, region);
        return buildCandidateFromMatches(set, bitmap, candidate, forward, matches, step, remainder, filterRemainder);
    }

    /**
     * Applies the remainder filter (keyed on set.index) only when asked, then keeps candidates
     * within the 0.8–1.3 band of the set's min/max score ratio. It passes !forward, forward to the
     * side filter and splitBranch, where buildFilteredCandidate passes forward twice.
     */
    protected static MatchSet buildCandidateFromMatches(MatchSet set, Bitmap bitmap, Candidate candidate, boolean forward,
            ObjectList<MatchCandidate> matches, float step, int remainder, boolean filterRemainder) {
        ObjectList filtered = matches;
        if (filterRemainder) {
            filtered = StrokeFilter.filterByRemainder(filtered, set.index, remainder);
        }
        float ratio = set.minScore / set.maxScore;
        ObjectList ranged = StrokeFilter.filterByRange(filtered, ratio, set.minScore, 0.8F, 1.3F, 3.0F,
                MathHelper.maxFloat(set.maxScore * 3.0F, 15.0F));
        // With maxScore 4, the tolerance choices are 1.0 and 0.5.
        float tolerance = MathHelper.maxFloat(set.maxScore * 0.25F, 0.5F);
        ObjectList sideCandidates = RegionBuilder.filterCandidatesBySide(set, ranged, !forward, forward, tolerance,
                MathHelper.maxFloat(set.maxScore * 1.5F, 3.0F), step);
        ObjectList clusters = PointClusters.clusterByProximity(sideCandidates, new PointClusters.RelaxedClusterSettings());
        clusters = StrokeFilter.filterByMinPoints(clusters, new StrokeFilter.FilterThreshold());
        // The returned value is not kept; the size check below tests clusters after this call.
        PointClusters.filterByLayerAndType(clusters, bitmap, 0);
        return clusters.size() <= 0
                ? null
                : RegionBuilder.splitBranch(set, bitmap, sideCandidates, clusters, !forward, forward, tolerance, step, 0.0F);
    }

    /**
     * Extends from start, which is not itself added, until no next set is found, the next set's
     * index is in stopIndices, or maxCount is reached. A maxCount of 0 or less means no count
     * limit.
     */
    protected static ObjectList<MatchSet> buildCandidateChain(MatchSet start, Bitmap bitmap, Candidate candidate,
            boolean forward, float firstGap, float nextGap, boolean wide, CharCodeMap<Integer, Integer> stopIndices,
            int maxCount) {
        ObjectList chain = new ObjectList();
        MatchSet current = start;

        while (null != current) {
            float step = 10.0F;
            boolean includeAll = true;
            float size;
            // Wide chains search a larger window: 2.4× maxScore within 5..40 instead of 1.5×
            // within 2..15.
            if (wide) {
                size = PathGeometry.maxOfThree(current.maxScore * 2.4F, 5.0F, 40.0F);
            } else {
                size = PathGeometry.maxOfThree(current.maxScore * 1.5F, 2.0F, 15.0F);
            }

            float margin = 0.0F;
            float gap;
            // Only the very first step uses firstGap; every later step uses nextGap.
            if (chain.size() <= 0) {
                gap = firstGap;
            } else {
                gap = nextGap;
            }

            // With maxScore 2, minScore 3 and gap 1.5, reach is 6 and the other choice is 4.5; the
            // thickness choices are 3.0 and 2.5.
            float reach = current.maxScore * gap + current.minScore;
            float thickness = MathHelper.maxFloat(current.maxScore * 1.5F, 2.5F);
            float dx = 0.0F;
            float dy = 0.0F;
            if (forward) {
                dx = -thickness;
                dy = MathHelper.maxFloat(reach, current.minScore + gap);
            } else {
                dy = -thickness;
                dx = MathHelper.maxFloat(reach, current.minScore + gap);
            }

            // The chain built so far is passed in, so the region can take account of sets already
            // found.
            CornerQuad region = RegionBuilder.createRegionWithNeighbours(current, forward, chain, size, dx, dy,
                    step, 0.8F, 3);
            // This search is keyed on the includeAll flag, not on a mode value like the other
            // searches.
            ObjectList matches = BoxMatcher.findMatchesByFlag(bitmap, PathGeometry.getQuadSide(region,
                    1), candidate, includeAll);
            matches = DirectionalSorter.sortByBoxDirection(matches, region);
            MatchSet next = buildFilteredCandidate(current, bitmap, candidate, forward, matches, step, wide, 0.0F);
            if (null == next) {
                break;
            }

            // Backward steps are inserted at the front, so the chain stays in spatial order and
            // the newest set is always at the growing end.
            if (forward) {
                chain.add(next);
            } else {
                chain.insert(0, next);
            }

            current = next;
            // && binds tighter than ||, so either test alone ends the loop.
            if (null != stopIndices && stopIndices.containsKey(next.index)
                    || 0 < maxCount && maxCount <= chain.size()) {
                break;
            }
        }

        return chain;
    }

    /**
     * Differs from buildCandidateChain in four ways: it searches by mode, it passes splitOffset,
     * in wide mode it adds matches found between boxes, and in wide mode it retries once before
     * giving up. A non-wide chain stops at its first miss.
     */
    protected static ObjectList<MatchSet> buildCandidateChainWide(MatchSet start, Bitmap bitmap, Candidate candidate,
            int mode, boolean forward, float firstGap, float nextGap, boolean wide, CharCodeMap<Integer, Integer> stopIndices,
            int maxCount, float splitOffset) {
        ObjectList chain = new ObjectList();
        MatchSet current = start;

        while (null != current) {
            float step = 10.0F;
            float size;
            if (wide) {
                size = PathGeometry.maxOfThree(current.maxScore * 2.4F, 5.0F, 40.0F);
            } else {
                size = PathGeometry.maxOfThree(current.maxScore * 1.5F, 2.0F, 15.0F);
            }

            float margin = 0.0F;
            float gap;
            if (chain.size() <= 0) {
                gap = firstGap;
            } else {
                gap = nextGap;
            }

            float reach = current.maxScore * gap + current.minScore;
            float thickness = MathHelper.maxFloat(current.maxScore * 1.5F, 2.5F);
            float dx = 0.0F;
            float dy = 0.0F;
            if (forward) {
                dx = -thickness;
                dy = MathHelper.maxFloat(reach, current.minScore + gap);
            } else {
                dy = -thickness;
                dx = MathHelper.maxFloat(reach, current.minScore + gap);
            }

            CornerQuad region = RegionBuilder.createRegionWithNeighbours(current, forward, chain, size, dx, dy,
                    step, 0.8F, 3);
            ObjectList matches = BoxMatcher.findMatches(bitmap, PathGeometry.getQuadSide(region,
                    1), candidate, mode);
            matches = DirectionalSorter.sortByBoxDirection(matches, region);
            if (wide) {
                // Uses 0.5 as the angle-ratio limit, 10 as the angle limit and 40 as the base
                // size.
                ObjectList between = matchBetweenBoxes(start, chain, bitmap, current, forward, mode, candidate, 0.5F, 10.0F, 40.0F,
                        dx, dy, step);
                if (0 < between.size()) {
                    // The in-between matches are thinned against the existing ones with a distance
                    // of 2.1 before they are appended.
                    matches.addAll(PointThinner.thinOut(matches, between, 2.1F));
                }
            }

            MatchSet next = buildFilteredCandidate(current, bitmap, candidate, forward, matches, step, wide, splitOffset);
            if (null == next) {
                if (!wide) {
                    return chain;
                }

                // Retry once with a larger search region.
                region = RegionBuilder.createRegionWithNeighbours(current, forward, chain, PathGeometry.maxOfThree(current.maxScore * 8.0F,
                        10.0F, 40.0F), dx, dy, step, 0.8F, 2);
                // The retry's region uses 8× maxScore within 10..40 and passes 2 instead of 3.
                matches = BoxMatcher.findMatches(bitmap, PathGeometry.getQuadSide(region, 1), candidate, mode);
                matches = DirectionalSorter.sortByBoxDirection(matches, region);
                next = buildFilteredCandidate(current, bitmap, candidate, forward, matches, step, wide, splitOffset);
                // If the retry also finds nothing, the chain built so far is returned.
                if (null == next) {
                    return chain;
                }
            }

            if (forward) {
                chain.add(next);
            } else {
                chain.insert(0, next);
            }

            current = next;
            if (null != stopIndices && stopIndices.containsKey(next.index)
                    || 0 < maxCount && maxCount <= chain.size()) {
                break;
            }
        }

        return chain;
    }

    /**
     * Compares the leading edge's angle with the largest edge angle seen on start and on every set
     * in the chain. It returns an empty list when the edge is too steep, either relative to that
     * maximum or in absolute terms. Otherwise it searches a region whose size shrinks as the angle
     * grows.
     */
    protected static ObjectList<MatchCandidate> matchBetweenBoxes(MatchSet start, ObjectList<MatchSet> chain,
            Bitmap bitmap, MatchSet current, boolean forward, int mode, Candidate candidate, float ratioLimit, float angleLimit,
            float maxSize, float dx, float dy, float step) {
        ObjectList empty = new ObjectList();
        double maxAngle = MathHelper.maxDouble(Geometry.angleBetweenLines(start.startEdge.topRight.toPoint(),
                start.startEdge.bottomRight.toPoint()),
                Geometry.angleBetweenLines(start.endEdge.topRight.toPoint(), start.endEdge.bottomRight.toPoint()));

        double angle;
        // angle is only a scratch value inside this loop; it gets its real meaning just below.
        for (int i = 0; i < chain.size(); ++i) {
            MatchSet set = chain.get(i);
            angle = MathHelper.maxDouble(maxAngle, Geometry.angleBetweenLines(set.startEdge.topRight.toPoint(),
                    set.startEdge.bottomRight.toPoint()));
            maxAngle = MathHelper.maxDouble(angle, Geometry.angleBetweenLines(set.endEdge.topRight.toPoint(),
                    set.endEdge.bottomRight.toPoint()));
        }

        // Forward chains grow from the end edge and backward chains from the start edge, so that
        // edge is the one measured.
        if (forward) {
            angle = Geometry.angleBetweenLines(current.endEdge.topRight.toPoint(), current.endEdge.bottomRight.toPoint());
        } else {
            angle = Geometry.angleBetweenLines(current.startEdge.topRight.toPoint(), current.startEdge.bottomRight.toPoint());
        }

        // Float division is used: if maxAngle is 0, a positive angle gives infinity and returns
        // empty, while 0/0 gives NaN, whose comparison is false. With maxSize 40 and angle 4, the
        // size choices are 36 and 20; the result is halved and 0.9 is added.
        return ratioLimit < angle / maxAngle || angleLimit < angle
                ? empty
                : BoxMatcher.findMatches(bitmap, PathGeometry.getQuadSide(RegionBuilder.createRegion(current, forward,
                MathHelper.maxFloat(maxSize - (float) angle, 20.0F) / 2.0F + 0.9F, dx, dy, step), 1), candidate,
                mode);
    }

    /**
     * Like buildCandidateFromMatches, but with a lower band bound of 0.7 and no remainder filter.
     * It uses the single-flag side filter and passes splitOffset through to splitBranch.
     */
    protected static MatchSet buildFilteredCandidate(MatchSet set, Bitmap bitmap, Candidate candidate, boolean forward,
            ObjectList<MatchCandidate> matches, float step, boolean wide, float splitOffset) {
        float ratio = set.minScore / set.maxScore;
        ObjectList ranged = StrokeFilter.filterByRange(matches, ratio, set.minScore, 0.7F, 1.3F, 3.0F,
                MathHelper.maxFloat(set.maxScore * 3.0F, 15.0F));
        float tolerance = MathHelper.maxFloat(set.maxScore * 0.25F, 0.5F);
        ObjectList sideCandidates = RegionBuilder.filterCandidates(set, ranged, forward, tolerance, MathHelper.maxFloat(set.maxScore * 1.5F,
                3.0F), step);
        // Chosen but not used: the clustering below always uses the relaxed settings.
        Object clusterSettings = null;
        if (wide) {
            clusterSettings = new PointClusters.RelaxedClusterSettings();
        } else {
            clusterSettings = new PointClusters.DenseClusterSettings();
        }

        ObjectList clusters = PointClusters.clusterByProximity(sideCandidates, new PointClusters.RelaxedClusterSettings());
        clusters = StrokeFilter.filterByMinPoints(clusters, new StrokeFilter.FilterThreshold());
        // Wide mode also clusters the same candidates with sparse settings, merges the two cluster
        // lists and removes duplicates.
        if (wide) {
            ObjectList sparse = PointClusters.clusterByProximity(sideCandidates, new PointClusters.SparseClusterSettings());
            sparse = StrokeFilter.filterByMinPoints(sparse, new StrokeFilter.FilterThreshold());
            clusters.addAll(sparse);
            clusters = StrokeFilter.removeDuplicates(clusters);
        }

        PointClusters.filterByLayerAndType(clusters, bitmap, 0);
        return clusters.size() <= 0
                ? null
                : RegionBuilder.splitBranch(set, bitmap, sideCandidates, clusters, forward, forward, tolerance, step, splitOffset);
    }

    /**
     * Subclasses supply the resolvers to use for a given barcode type.
     */
    protected abstract ObjectList<ResolverBase> createCandidates(BarCodeTypeBase type);

    /**
     * Resolves the combinations in order and leaves out the ones with no match, so the result can
     * be shorter than the input.
     */
    protected ObjectList<ResolverBase.MatchResult> buildCandidateList(ObjectList<CandidateCombiner.CombinationResult> combinations,
            ObjectList<ResolverBase> resolvers, BarCodeTypeBase type, DecodeOptions options) {
        ObjectList results = new ObjectList();

        for (int i = 0; i < combinations.size(); ++i) {
            ResolverBase.MatchResult result = resolveCandidate(combinations.get(i), resolvers, type, options);
            if (null != result) {
                results.add(result);
            }
        }

        return results;
    }

    protected ResolverBase.MatchResult resolveCandidate(CandidateCombiner.CombinationResult combination, ObjectList<ResolverBase> resolvers,
            BarCodeTypeBase type, DecodeOptions options) {
        ResolverBase.MatchResult result = matchReverse(resolvers, combination.codewords, type, options);
        if (null == result) {
            return null;
        } else {
            // Whatever the resolver set for these fields is overwritten with the combination's
            // average and quality, and level is set to 1.
            result.threshold = combination.average;
            result.weight = combination.quality;
            result.level = 1;
            return result;
        }
    }

    protected abstract static class ConfiguredPathBase extends PathBuilderState {
        /**
         * Replaced with a new list on every collectResults call.
         */
        public ObjectList<Candidate2> results = new ObjectList<Candidate2>();

        public ConfiguredPathBase(PathBuilderBase builder, ObjectList<MatchSet> sets, Bitmap bitmap,
                BarCodeTypeBase type, DecodeOptions options, Settings settings) {
            super(builder, sets, bitmap, type, options, settings);
        }

        /**
         * With no points it returns a new empty list without calling the runner. Otherwise results
         * holds whatever the loop body adds while the runner works.
         */
        public ObjectList<Candidate2> collectResults() {
            results = new ObjectList<Candidate2>();
            if (points.size() <= 0) {
                return results;
            } else {
                int count = this.pointCount();
                GeneralGraphics.GraphicsPathServiceProvider.run(count, this);
                return results;
            }
        }
    }

    /**
     * Holds the inputs for one loop run. As the constructor shows, options holds the Bitmap,
     * document holds the barcode type and context holds the decode options.
     */
    protected abstract static class PathBuilderState implements LoopBody {
        protected PathBuilderBase owner;
        protected ObjectList<MatchSet> points;
        protected Bitmap options;
        protected BarCodeTypeBase document;
        protected DecodeOptions context;
        protected Settings settings;

        public PathBuilderState(PathBuilderBase builder, ObjectList<MatchSet> sets, Bitmap options,
                BarCodeTypeBase document, DecodeOptions context, Settings settings) {
            // owner is whatever builder.copy() returns, cast back to PathBuilderBase.
            owner = (PathBuilderBase) builder.copy();
            // points is a new list, so later adds to or removals from sets do not change it; the
            // MatchSet objects themselves are shared.
            points = new ObjectList();
            points.addAll(sets);
            this.options = options;
            this.document = document;
            this.context = context;
            this.settings = settings;
        }

        /**
         * Used by collectResults as the count given to the loop runner.
         */
        protected int pointCount() {
            return points.size();
        }
    }
}
