/*
 * Turns loose match candidates into merged match sets. mergeStrokes groups the candidates on two
 * levels and hands the groups to GroupMergeTask. Each of its workers clusters a group tightly into
 * sets and runs a nested MergeTask, which rescans the bitmap around each set through mergeStroke.
 * The worker then re-clusters the returned candidates loosely, drops clusters under four points,
 * recalculates the rest and appends them to the shared result. Both tasks copy the shared
 * Candidate under the range lock before using it and write results under the same lock.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.vendor.barcode.core.Quadrilateral;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.vendor.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.vendor.barcode.core.impl.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.vendor.barcode.core.impl.parallel.ParallelRunner;
import com.belvovio.signature.internal.vendor.barcode.core.impl.parallel.ParallelTask;
import com.belvovio.signature.internal.vendor.barcode.core.impl.parallel.WorkRange;

class StrokeMerger {

    public static ObjectList<MatchSet> mergeStrokes(
            ObjectList<MatchCandidate> candidates,
            Bitmap bitmap, Candidate stroke, Settings scale) {
        ObjectList<ObjectList<MatchCandidate>> groups =
                PointClusters.groupByTwoLevels(candidates);
        GroupMergeTask task = new GroupMergeTask(groups, bitmap, stroke, scale);
        return (task.execute());
    }

    /**
     * The scan area is built from two offsetStroke calls that swap the roles of the first and last
     * ranges. The pair is oriented, scaled by the set's weight and grown by 1, and the bitmap
     * inside it is scanned for candidates.
     */
    public static ObjectList<MatchCandidate> mergeStroke(MatchSet matchSet, Candidate stroke,
                                                         Bitmap bitmap, boolean direction, float ratio, float strokeThreshold,
                                                         float scoreStepDist) {
        ObjectList<MatchCandidate> expanded = new ObjectList<MatchCandidate>();
        Quadrilateral expand = PathGeometry.scaleQuad(
                PathGeometry.orientSegmentPair(
                        PathGeometry.offsetStroke(matchSet.firstRange, matchSet.lastRange,
                                matchSet.weight, ratio, MathHelper.abs(strokeThreshold), false,
                                scoreStepDist),
                        PathGeometry.offsetStroke(matchSet.lastRange, matchSet.firstRange,
                                matchSet.weight, ratio, MathHelper.abs(strokeThreshold), false,
                                scoreStepDist)),
                matchSet.weight);
        int quadType = 0;
        int fudge = 1;
        ObjectList<MatchCandidate> stretched = QuadScanner.scanCandidates(bitmap,
                PathGeometry.growQuad(new CornerQuad(expand), fudge), stroke,
                direction, quadType);
        // Keeps only scanned candidates with the set's unit and index. The index is unboxed with
        // intValue.
        ObjectList<MatchCandidate> subslices = PointClusters.filterByLayerAndType(stretched,
                matchSet.unit, matchSet.index.intValue());
        // Then keeps weights inside the interval around minScore made with 0.7 and 1.3, e.g. [7,
        // 13] for minScore 10.
        ObjectList<MatchCandidate> filtered = StrokeFilter.filterByScaledRange(
                subslices, matchSet.minScore, 0.7f, 1.3f);
        // Falls back to the set's own candidates when nothing survives, so a set with candidates
        // never yields an empty list.
        if (filtered.size() <= 0) {
            expanded.addAll(matchSet.candidates);
        } else {
            expanded.addAll(filtered);
        }

        return (expanded);
    }

    protected static class MergeTask implements ParallelTask {
        public ObjectList<MatchCandidate> results = new ObjectList<MatchCandidate>();

        protected ObjectList<MatchSet> items;

        protected Bitmap context;

        protected Candidate source;

        protected Settings scale;

        public MergeTask(ObjectList<MatchSet> groups, Bitmap bitmap, Candidate stroke,
                         Settings scale) {
            this.items = groups;
            this.context = bitmap;
            this.source = stroke;
            this.scale = scale;
        }

        /**
         * At least one worker is requested; execute returns early for an empty list anyway.
         */
        protected int taskCount() {
            return (MathHelper.maxInt(this.items.size(), 1));
        }

        public ObjectList<MatchCandidate> execute() {
            this.results = new ObjectList<MatchCandidate>();
            if (this.items.size() <= 0) {
                return (this.results);
            }

            int worker = this.taskCount();
            ParallelRunner.instance.run(worker, this);
            return (this.results);
        }

        @Override
        public void process(WorkRange range) {
            // Each worker scans with its own copy of the shared Candidate, and the copy is taken
            // under the lock.
            Candidate stroke = null;
            synchronized (range.syncRoot) {
                stroke = this.source.copy();
            }

            ObjectList<MatchCandidate> merged =
                    new ObjectList<MatchCandidate>();
            for (int i = range.start; i < this.items.size();
                 i += range.step) {
                MatchSet matchSet = this.items.get(i);
                // The set is recalculated against the bitmap before its minScore and maxScore feed
                // the scan parameters below.
                PointClusters.recalculate(matchSet, this.context, 0);
                float candidateMatchStep =
                        PathGeometry.maxOfThree(matchSet.minScore * 0.1f + this.scale.limit * 2.0f, 5,
                                40);
                float offset = PathGeometry.maxOfThree(matchSet.maxScore * 2, 5, 20);
                ObjectList<MatchCandidate> expanded = mergeStroke(matchSet,
                        stroke, this.context, true, candidateMatchStep, offset, 10);
                merged.addAll(expanded);
            }

            synchronized (range.syncRoot) {
                this.results.addAll(merged);
            }
        }
    }

    protected static class GroupMergeTask implements ParallelTask {
        protected ObjectList<ObjectList<MatchCandidate>> groups;

        protected Bitmap context;

        protected Candidate source;

        protected Settings scale;

        private ObjectList<MatchSet> merged = new ObjectList<MatchSet>();

        public GroupMergeTask(ObjectList<ObjectList<MatchCandidate>> composites, Bitmap bitmap,
                              Candidate stroke, Settings scale) {
            this.groups = composites;
            this.context = bitmap;
            this.source = stroke;
            this.scale = scale;
        }

        protected int taskCount() {
            return (MathHelper.maxInt(this.groups.size(), 1));
        }

        public ObjectList<MatchSet> execute() {
            this.merged = new ObjectList<MatchSet>();
            if (this.groups.size() <= 0) {
                return (this.merged);
            }

            int worker = this.taskCount();
            ParallelRunner.instance.run(worker, this);
            return (this.merged);
        }

        @Override
        public void process(WorkRange range) {
            Candidate stroke = null;
            synchronized (range.syncRoot) {
                stroke = this.source.copy();
            }

            ObjectList<MatchSet> working = new ObjectList<MatchSet>();
            PointClusters.RelaxedClusterSettings relax =
                    new PointClusters.RelaxedClusterSettings();
            // The tight settings use minRadius 0.5 and ratio 3, and widen minLength and maxRadius
            // by twice scale.limit on top of their defaults; limit 3 adds 6 to each. The relaxed
            // settings are used as constructed.
            PointClusters.ClusterSettings tighten = new PointClusters.ClusterSettings();
            tighten.minRadius = 0.5f;
            tighten.minLength += (float) (this.scale.limit * 2);
            tighten.maxRadius += (float) (this.scale.limit * 2);
            tighten.ratio = 3f;
            for (int i = range.start; i < this.groups.size();
                 i += range.step) {
                // Per group: sort by direction, cluster tightly, rescan through MergeTask, sort
                // again, cluster loosely, drop sets under four points, recalculate.
                ObjectList<MatchCandidate> points =
                        DirectionalSorter.sortByDirection(this.groups.get(i));
                ObjectList<MatchSet> sets =
                        PointClusters.clusterByProximity(points, tighten);
                // This nested task makes its own ParallelRunner call from inside the current
                // worker.
                MergeTask merger = new MergeTask(sets, this.context,
                        stroke, this.scale);
                points = DirectionalSorter.sortByDirection(merger.execute());
                sets = PointClusters.clusterByProximityRelaxed(points, relax);
                StrokeFilter.FilterThreshold minPoints = new StrokeFilter.FilterThreshold();
                sets = StrokeFilter.filterByMinPoints(sets, minPoints);
                PointClusters.recalculateAll(sets, this.context, 0);
                working.addAll(sets);
            }

            synchronized (range.syncRoot) {
                this.merged.addAll(working);
            }
        }
    }
}
