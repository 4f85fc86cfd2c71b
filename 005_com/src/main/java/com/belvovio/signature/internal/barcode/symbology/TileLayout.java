/*
 * Turns a list of patches into match candidates in parallel. buildTiles wraps the inputs in a
 * TileTask, and its execute hands the patch indices to ParallelExecutor in strided ranges. For
 * each patch, one of four direction sectors is taken from its score. A tile factor can be chosen
 * from the patch's span along that direction, and buildLevel then calls the matching TileGenerator
 * method. Each range works on what CompositeGlyph.copyAll returns for the shared glyph list, and
 * merges its candidates into one result list under the range's lock.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.vendor.core.engine.imaging.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.features.PatchInfo;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;
import com.belvovio.signature.internal.vendor.core.engine.imaging.graphics.Bitmap;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.vendor.core.engine.imaging.parallel.ParallelExecutor;
import com.belvovio.signature.internal.vendor.core.engine.imaging.parallel.ParallelTask;
import com.belvovio.signature.internal.vendor.core.engine.imaging.parallel.WorkRange;

/**
 * Builds match candidates for a list of patches.
 */
class TileLayout {
    /**
     * Parallel task that builds the candidates of each patch.
     */
    protected static class TileTask implements ParallelTask {
        /**
         * Rebuilt by every execute call and filled only inside the locked merge in processRange,
         * so read it after execute returns.
         */
        public ObjectList<MatchCandidate> result = new ObjectList<MatchCandidate>();
        protected ObjectList<PatchInfo> sources;
        protected Bitmap canvas;
        protected ObjectList<CompositeGlyph> sharedState;
        protected boolean autoAngle;
        protected boolean smooth;
        protected int tileSize = 0;

        public TileTask(ObjectList<PatchInfo> sources, Bitmap canvas, ObjectList<CompositeGlyph> sharedState, boolean autoAngle, boolean smooth, int tileSize) {
            this.sources = sources;
            this.canvas = canvas;
            this.sharedState = sharedState;
            this.autoAngle = autoAngle;
            this.smooth = smooth;
            this.tileSize = tileSize;
        }

        protected int getTaskCount() {
            // Asks for one worker per patch, never fewer than one; execute returns before reaching
            // this when the list is empty.
            return MathHelper.maxInt(sources.size(), 1);
        }

        public ObjectList<MatchCandidate> execute() {
            // Resetting here keeps a second execute on the same task from adding to the candidates
            // of the first.
            result = new ObjectList<MatchCandidate>();
            if (sources.size() <= 0) return result;
            int cores = getTaskCount();
            ParallelExecutor.INSTANCE.run(cores, this);
            return result;
        }

        @Override
        public void processRange(WorkRange range) {
            ObjectList<CompositeGlyph> state;
            // The shared glyph list is read under the range lock, and the generators below receive
            // the list copyAll returns rather than sharedState itself.
            synchronized (range.lock) {
                state = CompositeGlyph.copyAll(this.sharedState);
            }
            ObjectList<MatchCandidate> buffer = new ObjectList<MatchCandidate>();
            // Range start and step split the indices: with step 3 and start 1 this range handles
            // patches 1, 4, 7 and so on.
            for (int i = range.start; i < sources.size(); i += range.step) {
                PatchInfo patch = sources.get(i);
                int tileFactor = 1;
                // Without autoAngle every patch uses factor 1 whatever its size.
                if (autoAngle) tileFactor = getTileFactor(patch);
                buffer.addRange(buildLevel(patch, canvas, state, tileFactor, smooth, tileSize));
            }
            // Candidates are merged once per range under the lock, so each range's candidates stay
            // together, but the order of ranges in result follows the order in which they merge.
            synchronized (range.lock) {
                result.addRange(buffer);
            }
        }
    }

    public static ObjectList<MatchCandidate> buildTiles(ObjectList<PatchInfo> patches, Bitmap canvas, ObjectList<CompositeGlyph> sharedState, boolean autoAngle, boolean smooth, int tileSize) {
        // Returns a new list on each call; an empty patch list gives an empty list without running
        // the executor.
        return new TileTask(patches, canvas, sharedState, autoAngle, smooth, tileSize).execute();
    }

    protected static int getTileFactor(PatchInfo patch) {
        // Picks a tile factor from the patch size along its dominant direction.
        int sector = getAngleSector(patch.score);
        int tileFactor = 1;
        switch (sector) {
            case 0:
            case 1: {
                // Vertical/horizontal: use span to choose factor.
                int majorAxis = sector == 0 ? patch.area.getHeight() : patch.area.getWidth();
                // Example: a vertical patch 250 high gives 5 and one 199 high gives 1; a span of
                // exactly 200 already gives 5.
                tileFactor = majorAxis < 200 ? 1 : 5;
                break;
            }
            case 2:
            case 3: {
                // Diagonal: based on the shorter span.
                int diagSpan = MathHelper.minInt(patch.area.getWidth(), patch.area.getHeight());
                // Example: a 400 by 280 diagonal patch uses 280, below 300, so factor 1; 400 by
                // 320 gives 3.
                tileFactor = diagSpan < 300 ? 1 : 3;
                break;
            }
            default: {
                tileFactor = 1;
            }
        }
        return tileFactor;
    }

    protected static int getAngleSector(double angle) {
        // Nearest sector: 0 vertical, 1 horizontal, 2 and 3 the two diagonals.
        angle = Orientations.arcTangentRaw(angle);
        int direction = 0;
        // best starts at 2π, so the horizontal test wins for any smaller difference. The
        // comparisons are strict, so on a tie the earlier sector is kept, in the order horizontal,
        // vertical, diagonal, antidiagonal.
        double best = Math.PI * 2;
        double dist = Geometry.angleDifference(angle, 0);
        if (dist < best) {
            best = dist;
            direction = 1;
        }
        // Vertical counts as the closer of π/2 and -π/2.
        dist = MathHelper.minDouble(
                Geometry.angleDifference(angle, Math.PI / 2),
                Geometry.angleDifference(angle, -Math.PI / 2));
        if (dist < best) {
            best = dist;
            direction = 0;
        }
        dist = Geometry.angleDifference(angle, Math.PI / 4);
        if (dist < best) {
            best = dist;
            direction = 2;
        }
        dist = Geometry.angleDifference(angle, -Math.PI / 4);
        if (best > dist) {
            best = dist;
            direction = 3;
        }
        return direction;
    }

    protected static ObjectList<MatchCandidate> buildLevel(PatchInfo patch, Bitmap canvas, ObjectList<CompositeGlyph> sharedState, int tileFactor, boolean smooth, int tileSize) {
        // Dispatch to correct tiling generator based on predominant angle.
        int sector = getAngleSector(patch.score);
        ObjectList<MatchCandidate> result = new ObjectList<MatchCandidate>();
        switch (sector) {
            case 0:
                // Each generator gets patch.area.deepCopy() rather than the patch's own area, and
                // the sharedState here is the per-range list built in processRange.
                result.addRange(TileGenerator.generateVertical(canvas, patch.area.deepCopy(), sharedState, tileFactor, true, true, smooth, tileSize));
                break;
            case 1:
                result.addRange(TileGenerator.generateHorizontal(canvas, patch.area.deepCopy(), sharedState, tileFactor, true, true, smooth, tileSize));
                break;
            case 2:
                result.addRange(TileGenerator.generateDiagonal(canvas, patch.area.deepCopy(), sharedState, tileFactor, true, true, smooth, tileSize));
                break;
            case 3:
                result.addRange(TileGenerator.generateAntiDiagonal(canvas, patch.area.deepCopy(), sharedState, tileFactor, true, true, smooth, tileSize));
                break;
            default:
                result.addRange(TileGenerator.generateVertical(canvas, patch.area.deepCopy(), sharedState, tileFactor, true, true, smooth, tileSize));
                break;
        }
        return result;
    }
}
