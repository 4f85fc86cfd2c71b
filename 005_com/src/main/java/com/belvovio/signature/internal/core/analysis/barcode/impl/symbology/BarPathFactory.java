/*
 * Runs barcode candidates along straight pixel paths through a bitmap and gathers the matches
 * found. The static entry points either take the caller's paths or lay a grid of horizontal,
 * vertical, diagonal or anti-diagonal lines over a cropped region, then pick one builder subclass.
 * Every builder shares AbstractPathBuilder's flow: run works out a step count from the total path
 * length and hands itself to Scheduler.DEFAULT. Each execute call then clips its share of the
 * paths to the bitmap and runs the subclass's matchSegment. matchSegment samples the pixels under
 * the path, turns them into one or more byte strips, run-length encodes them and matches them
 * against the candidates, thinning each stage's matches against the earlier ones.
 */
package com.belvovio.signature.internal.core.analysis.barcode.impl.symbology;

import com.belvovio.signature.internal.core.analysis.barcode.impl.raster.Bitmap;
import com.belvovio.signature.internal.core.analysis.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.analysis.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.core.analysis.barcode.impl.drawing.Rect;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.analysis.barcode.impl.threading.Scheduler;
import com.belvovio.signature.internal.core.analysis.barcode.impl.threading.Task;
import com.belvovio.signature.internal.core.analysis.barcode.impl.threading.TaskContext;
import com.belvovio.signature.internal.core.analysis.barcode.impl.runtime.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.ConvolutionFilters;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.LineSampler;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.RegionClipper;

/**
 * Stateless holder for the factory methods and the builder classes; every public method makes a
 * fresh builder and returns a new list that holds that builder's results.
 */
class BarPathFactory {

    /**
     * Matches one candidate along the given paths with an ExtendedPathBuilder. Only the
     * start-to-end pass is enabled (horizontal true, vertical false), and secondPass is false, so
     * primary parts are built. scaled both raises the step count and turns on run compaction in
     * the first matching stage.
     */
    public static ObjectList<MatchCandidate> buildPaths(Bitmap bitmap, ObjectList<PointPair> paths, Candidate candidate, boolean scaled, int variant) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<Candidate> candidates = new ObjectList<>();
        candidates.add(candidate);
        results.addAll(new ExtendedPathBuilder(bitmap, paths, candidates, true, false, scaled, variant, false).run());
        return results;
    }

    /**
     * Same as the variant overload above but uses PrimaryPathBuilder, which adds a second, wider
     * line sampling (LineSampler with 2.0) beside the LinePairs sample.
     */
    public static ObjectList<MatchCandidate> buildPaths(Bitmap bitmap, ObjectList<PointPair> paths, Candidate candidate, boolean scaled) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<Candidate> candidates = new ObjectList<>();
        candidates.add(candidate);
        results.addAll(new PrimaryPathBuilder(bitmap, paths, candidates, true, false, scaled, false).run());
        return results;
    }

    /**
     * Picks one of nine builders by variant; every choice runs only the start-to-end pass and
     * builds primary parts, so variant changes only the sampling and binarizing pipeline and the
     * scaled flag.
     */
    public static ObjectList<MatchCandidate> buildPaths(Bitmap bitmap, ObjectList<PointPair> paths, Candidate candidate, int variant) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<Candidate> candidates = new ObjectList<>();
        candidates.add(candidate);
        AbstractPathBuilder builder = null;
        // Cases 0 and 1 differ only in scaled, which turns on compaction in the single matching
        // stage and multiplies the step-count scale by 4/3. Cases 6 and 7 also pass scaled true.
        // Any variant outside 0 to 8, including negatives, lands in default, which is identical to
        // case 1.
        switch (variant) {
            case 0:
                builder = new SimplePathBuilder(bitmap, paths, candidates, true, false, false, false);
                break;
            case 1:
                builder = new SimplePathBuilder(bitmap, paths, candidates, true, false, true, false);
                break;
            case 2:
                builder = new ArcPathBuilder(bitmap, paths, candidates, true, false, false, false);
                break;
            case 3:
                builder = new FramePathBuilder(bitmap, paths, candidates, true, false, false, false);
                break;
            case 4:
                builder = new DualPathBuilder(bitmap, paths, candidates, true, false, false, false);
                break;
            case 5:
                builder = new AltRunPathBuilder(bitmap, paths, candidates, true, false, false, false);
                break;
            case 6:
                builder = new RunPathBuilder(bitmap, paths, candidates, true, false, true, false);
                break;
            case 7:
                builder = new ScanPathBuilder(bitmap, paths, candidates, true, false, true, false);
                break;
            case 8:
                builder = new SlantedPathBuilder(bitmap, paths, candidates, true, false, false, false);
                break;
            default:
                builder = new SimplePathBuilder(bitmap, paths, candidates, true, false, true, false);
                break;
        }
        results.addAll(builder.run());
        return results;
    }

    /**
     * Builds one path per scanned row of the cropped region, running from its left edge to
     * getRight() - 1. The caller's scaled, transposed and reversed fill the builder's horizontal,
     * vertical and scaled slots in that order. So scaled enables the start-to-end pass, transposed
     * the end-to-start pass, and reversed the compaction and 4/3 step factor. secondPass is true,
     * so candidates build secondary parts.
     */
    public static ObjectList<MatchCandidate> buildHorizontalScans(Bitmap bitmap, Rect region, ObjectList<Candidate> candidates, int step, boolean scaled, boolean transposed, boolean reversed, int variant) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<PointPair> paths = new ObjectList<>();
        // The crop is handed region.copy() rather than region, and its result is copied again
        // before the loop reads it.
        Rect regionCopy = ImageCropper.crop(bitmap, region.copy()).copy();
        // Rows are offsets 0, step, 2*step and so on below the height; a height of 10 with step 3
        // gives rows 0, 3, 6 and 9, four paths. step must be at least 1, since with 0 the offset
        // never advances and the loop does not end.
        for (int i = 0; i < regionCopy.getHeight(); i += step) {
            Point2 start = new Point2(regionCopy.getLeft(), regionCopy.getTop() + i);
            Point2 end = new Point2(regionCopy.getRight() - 1, regionCopy.getTop() + i);
            paths.add(new PointPair(start.toPoint(), end.toPoint()));
        }
        // The argument order here is the same as in the other three scan methods, so the flag
        // slots described above hold for all of them.
        results.addAll(new ExtendedPathBuilder(bitmap, paths, candidates, scaled, transposed, reversed, variant, true).run());
        return results;
    }

    /**
     * Builds one path per scanned column, from the region's top to getBottom() - 1, and matches
     * them with the same ExtendedPathBuilder setup and flag slots as the horizontal scan.
     */
    public static ObjectList<MatchCandidate> buildVerticalScans(Bitmap bitmap, Rect region, ObjectList<Candidate> candidates, int step, boolean scaled, boolean transposed, boolean reversed, int variant) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<PointPair> paths = new ObjectList<>();
        Rect regionCopy = ImageCropper.crop(bitmap, region.copy()).copy();
        for (int i = 0; i < regionCopy.getWidth(); i += step) {
            Point2 start = new Point2(regionCopy.getLeft() + i, regionCopy.getTop());
            Point2 end = new Point2(regionCopy.getLeft() + i, regionCopy.getBottom() - 1);
            paths.add(new PointPair(start.toPoint(), end.toPoint()));
        }
        results.addAll(new ExtendedPathBuilder(bitmap, paths, candidates, scaled, transposed, reversed, variant, true).run());
        return results;
    }

    /**
     * Builds down-right 45-degree paths. The first loop starts them on the top edge and the second
     * on the left edge, and each path runs until it meets the right or bottom side of the region.
     */
    public static ObjectList<MatchCandidate> buildDiagonalScans(Bitmap bitmap, Rect region, ObjectList<Candidate> candidates, int step, boolean scaled, boolean transposed, boolean reversed, int variant) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<PointPair> paths = new ObjectList<>();
        Rect regionCopy = ImageCropper.crop(bitmap, region.copy()).copy();
        int i;
        // limit is how many pixels the path steps in x and in y, bounded by the room to the right
        // and below. For width 10, height 6 and step 2, starts at i = 0, 2, 4 get limit 5, i = 6
        // gets min(3, 5) = 3 and is kept, and i = 8 gets 1 and is skipped.
        for (i = 0; i < regionCopy.getWidth(); i += step) {
            Point2 start = new Point2(regionCopy.getLeft() + i, regionCopy.getTop());
            int limit = MathHelper.minInt(regionCopy.getWidth() - 1 - i, regionCopy.getHeight() - 1);
            // diagonals shorter than three pixels are skipped
            if (limit < 3) continue;
            Point2 end = new Point2(start.getX() + limit, start.getY() + limit);
            paths.add(new PointPair(start.toPoint(), end.toPoint()));
        }
        // Starts at 1 because offset 0 is the top-left corner, which the first loop's i = 0 path
        // already starts from. With the same 10 by 6 region and step 2, i = 1 gives min(9, 4) = 4,
        // while i = 3 and i = 5 fall below 3 and are dropped.
        for (i = 1; i < regionCopy.getHeight(); i += step) {
            Point2 start = new Point2(regionCopy.getLeft(), regionCopy.getTop() + i);
            int limit = MathHelper.minInt(regionCopy.getWidth() - 1, regionCopy.getHeight() - 1 - i);
            if (limit < 3) continue;
            Point2 end = new Point2(start.getX() + limit, start.getY() + limit);
            paths.add(new PointPair(start.toPoint(), end.toPoint()));
        }
        results.addAll(new ExtendedPathBuilder(bitmap, paths, candidates, scaled, transposed, reversed, variant, true).run());
        return results;
    }

    /**
     * Builds up-right 45-degree paths. The first loop starts them on the row at getBottom() - 1
     * and the second on the left edge, and each path climbs until it meets the right side or the
     * top of the region.
     */
    public static ObjectList<MatchCandidate> buildAntiDiagonalScans(Bitmap bitmap, Rect region, ObjectList<Candidate> candidates, int step, boolean scaled, boolean transposed, boolean reversed, int variant) {
        ObjectList<MatchCandidate> results = new ObjectList<>();
        ObjectList<PointPair> paths = new ObjectList<>();
        Rect regionCopy = ImageCropper.crop(bitmap, region.copy()).copy();
        int i;
        // Each path moves up by as many pixels as it moves right, so the end y is start y minus
        // limit; limit uses the full height minus one as the vertical room from the bottom row.
        for (i = 0; i < regionCopy.getWidth(); i += step) {
            Point2 start = new Point2(regionCopy.getLeft() + i, regionCopy.getBottom() - 1);
            int limit = MathHelper.minInt(regionCopy.getWidth() - 1 - i, regionCopy.getHeight() - 1);
            if (limit < 3) continue;
            Point2 end = new Point2(start.getX() + limit, start.getY() - limit);
            paths.add(new PointPair(start.toPoint(), end.toPoint()));
        }
        // A start at row offset i can climb at most i pixels before passing the top, hence
        // min(width - 1, i). Offsets 0 to 2 always give limit below 3 and are skipped. With width
        // 10 and step 2, i = 4 yields a path that steps 4 pixels right and 4 up.
        for (i = 0; i < regionCopy.getHeight() - 1; i += step) {
            Point2 start = new Point2(regionCopy.getLeft(), regionCopy.getTop() + i);
            int limit = MathHelper.minInt(regionCopy.getWidth() - 1, i);
            if (limit < 3) continue;
            Point2 end = new Point2(start.getX() + limit, start.getY() - limit);
            paths.add(new PointPair(start.toPoint(), end.toPoint()));
        }
        results.addAll(new ExtendedPathBuilder(bitmap, paths, candidates, scaled, transposed, reversed, variant, true).run());
        return results;
    }

    /**
     * Builder that samples each path twice, once through LinePairs and once through LineSampler
     * with a 2.0 argument, and runs three matching stages over them.
     */
    protected static class PrimaryPathBuilder
            extends AbstractPathBuilder {
        public PrimaryPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            // The scale is doubled here, so this builder asks for about twice as many scheduler
            // steps as one using the plain scale. For 2000 pixels of path and no 4/3 factors, the
            // value passed to rounding is 2.5 instead of 1.5.
            return this.roundedCount(totalLength, scale * 2.0f, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            Bitmap sampledAlt = LineSampler.sampleLine(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), 2.0, (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            // Only this first stage uses this.scaled for compaction; the later stages pass false,
            // so they never run the absorbShortRuns pass.
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.binarizeBitmap(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            // The wider sample goes through matchBytesWithLength with minLength 2; minLength
            // affects collectMatches only when compaction is on, which this stage leaves off.
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.binarizeBitmap(sampledAlt), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            // The third stage filters the LinePairs sample with the 3x3 kernel before adaptive
            // binarizing. Like every stage, it receives the matches gathered so far as existing
            // for PointThinner.thinOut.
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.kernel3Bytes(sampled), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 1));
            return results;
        }
    }

    /**
     * Default builder for the factory's scan and buildPaths entry points; it runs five stages over
     * a single LinePairs sample.
     */
    protected static class ExtendedPathBuilder
            extends AbstractPathBuilder {
        protected int variant = 0;

        public ExtendedPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, int variant, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
            this.variant = variant;
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale * 2.0f, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            // One sample feeds all five stages, and each stage derives its own byte strip from it:
            // plain binarizing, a 2x linear resize, the 3x3 kernel, 2x edge detection, and one
            // pass of edge filtering at the original width.
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.binarizeBitmap(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            // matchBytesWithLength is used wherever the strip may be longer than the sampled
            // bitmap's width, as after this 2x resize, so the aligner is handed the strip's own
            // length.
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.resizedBytes(sampled, 2), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.kernel3Bytes(sampled), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 1));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.edgeBytes(sampled, 2, true), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            // filteredBytes with factor 1 skips the resize, binarizes, and applies detectEdges
            // once with preferStrong true.
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.filteredBytes(sampled, 1, true, 1), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            return results;
        }
    }

    /**
     * Samples each path once through LineSampler with a 1.0 argument and matches three strips: 2x
     * and 3x linear resizes and an adaptive binarize with block size 11.
     */
    protected static class SlantedPathBuilder
            extends AbstractPathBuilder {
        public SlantedPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale * 2.0f, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LineSampler.sampleLine(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), 1.0, (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            // All three stages here pass this.scaled for compaction, and minLength follows the
            // resize factor (2, then 3, then 1 for the unresized strip). With compaction on, runs
            // shorter than that many samples are the ones absorbShortRuns may fold.
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.resizedBytes(sampled, 2), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 2));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.resizedBytes(sampled, 3), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 3));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.adaptiveBytesDefault(sampled, 11), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            return results;
        }
    }

    /**
     * Matches a plain binarized strip and then two adaptive binarizations of the same sample,
     * block 11 with factor 0.9 and block 15 with factor 1.1.
     */
    protected static class ScanPathBuilder
            extends AbstractPathBuilder {
        public ScanPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale * 2.0f, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.binarizeBitmap(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            // Unlike the ExtendedPathBuilder stages, each stage here keeps this.scaled for
            // compaction rather than passing false.
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.adaptiveBytesDefault(sampled, 11), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.adaptiveBytes(sampled, 15, 1.1f), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            return results;
        }
    }

    /**
     * Matches the binarized strip directly and then four run-merged versions of its run-length
     * encoding.
     */
    protected static class RunPathBuilder
            extends AbstractPathBuilder {
        public RunPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            // Plain scale, not doubled, so this builder schedules about half the steps of the
            // doubled builders for the same path length.
            return this.roundedCount(totalLength, scale, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            // The binarized bytes are kept in a local so the same strip feeds both the direct
            // match and the run encoding below, and so bytes.length can be passed on.
            byte[] bytes = AbstractPathBuilder.binarizeBitmap(sampled);
            results.addAll(AbstractPathBuilder.matchBytes(segment, bytes, candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            // Encoded once; each merge below receives copyRuns(runs), so all four merged variants
            // start from this same encoding.
            ObjectList<RunSegment> runs = com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.runLengthEncode(bytes);
            // The four merges cover run value -1 and run value 0, each with 1 and 2 as the last
            // argument. bytes.length goes into matchSegments' tolerance slot, which is then used
            // as the length for reverseRuns.
            results.addAll(AbstractPathBuilder.matchSegments(segment, com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.mergeShortRuns(com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.copyRuns(runs), (byte) -1, 1), bytes.length, candidates, results, this.horizontal, this.vertical, this.secondPass));
            results.addAll(AbstractPathBuilder.matchSegments(segment, com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.mergeShortRuns(com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.copyRuns(runs), (byte) -1, 2), bytes.length, candidates, results, this.horizontal, this.vertical, this.secondPass));
            results.addAll(AbstractPathBuilder.matchSegments(segment, com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.mergeShortRuns(com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.copyRuns(runs), (byte) 0, 1), bytes.length, candidates, results, this.horizontal, this.vertical, this.secondPass));
            results.addAll(AbstractPathBuilder.matchSegments(segment, com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.mergeShortRuns(com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.copyRuns(runs), (byte) 0, 2), bytes.length, candidates, results, this.horizontal, this.vertical, this.secondPass));
            return results;
        }
    }

    /**
     * Runs a plain binarized match and one 2x edge-detected match with preferStrong false; it
     * differs from DualPathBuilder only in that flag and in lacking the filtered stage.
     */
    protected static class AltRunPathBuilder
            extends AbstractPathBuilder {
        public AltRunPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            // Uses the plain scale like RunPathBuilder, so the step count is half that of the
            // doubled builders.
            return this.roundedCount(totalLength, scale, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.binarizeBitmap(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.edgeBytes(sampled, 2, false), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            return results;
        }
    }

    /**
     * Runs a plain binarized match plus the same 2x edge and one-pass filtered stages that
     * ExtendedPathBuilder uses, without the resize and kernel stages.
     */
    protected static class DualPathBuilder
            extends AbstractPathBuilder {
        public DualPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.binarizeBitmap(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.edgeBytes(sampled, 2, true), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.filteredBytes(sampled, 1, true, 1), candidates, results, false, this.horizontal, this.vertical, this.secondPass, 2));
            return results;
        }
    }

    /**
     * Matches only convolution-filtered strips: a 3x3 kernel at the sampled width, then a 5x5
     * kernel over a 2x linear resize.
     */
    protected static class FramePathBuilder
            extends AbstractPathBuilder {
        public FramePathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale * 2.0f, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            results.addAll(AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.kernel3Bytes(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            // The 5x5 strip is twice the sampled width, so it goes through matchBytesWithLength
            // and lets the aligner see the longer length.
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.kernel5Bytes(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            return results;
        }
    }

    /**
     * Runs the same three stages, with the same minLength values and compaction flag, as
     * SlantedPathBuilder over a LineSampler sample with a 1.0 argument.
     */
    protected static class ArcPathBuilder
            extends AbstractPathBuilder {
        public ArcPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale * 2.0f, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampledDoubleWidth = LineSampler.sampleLine(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), 1.0, (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.resizedBytes(sampledDoubleWidth, 2), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 2));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.resizedBytes(sampledDoubleWidth, 3), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 3));
            results.addAll(AbstractPathBuilder.matchBytesWithLength(segment, AbstractPathBuilder.adaptiveBytesDefault(sampledDoubleWidth, 11), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1));
            return results;
        }
    }

    /**
     * Single-stage builder: binarizes the LinePairs sample and runs one matchBytes call.
     */
    protected static class SimplePathBuilder
            extends AbstractPathBuilder {
        public SimplePathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            super(bitmap, paths, candidates, horizontal, vertical, scaled, secondPass);
        }

        @Override
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale, 2000.0f);
        }

        @Override
        protected ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment) {
            Bitmap sampled = LinePairs.sampleLines(this.bitmap, segment.start.toPoint(), segment.end.toPoint(), (byte) -1);
            ObjectList<MatchCandidate> results = new ObjectList<>();
            // results is still empty here, so thinOut receives no earlier matches and the call's
            // return value is used directly.
            return AbstractPathBuilder.matchBytes(segment, AbstractPathBuilder.binarizeBitmap(sampled), candidates, results, this.scaled, this.horizontal, this.vertical, this.secondPass, 1);
        }
    }

    /**
     * Shared task base. It holds the inputs, splits the paths across scheduler workers, and gives
     * subclasses the matching stages and byte-strip helpers used by their matchSegment.
     */
    protected static abstract class AbstractPathBuilder
            implements Task {
        /**
         * Replaced with a new list on each run call, and appended to under ctx.lock by every
         * worker; it is the list run returns.
         */
        public ObjectList<MatchCandidate> results = new ObjectList<>();
        protected Bitmap bitmap;
        /**
         * Paths in image coordinates; each one is clipped to the bitmap inside execute, so paths
         * may reach past the edges.
         */
        protected ObjectList<PointPair> paths;
        /**
         * Shared by every worker; execute reads it only under ctx.lock and matches against a
         * per-worker copy.
         */
        protected ObjectList<Candidate> candidates;
        /**
         * Used as the forward switch: true runs matching from each path's start to its end. When
         * set together with vertical, it also adds the 4/3 step factor.
         */
        protected boolean horizontal;
        /**
         * Used as the backward switch: true reverses the runs and matches from the path's end to
         * its start.
         */
        protected boolean vertical;
        /**
         * Adds a 4/3 step factor and, in stages that pass it through, turns on the absorbShortRuns
         * compaction pass.
         */
        protected boolean scaled;
        /**
         * Chooses createSecondaryParts over createPrimaryParts for every candidate in every stage.
         */
        protected boolean secondPass;

        public AbstractPathBuilder(Bitmap bitmap, ObjectList<PointPair> paths, ObjectList<Candidate> candidates, boolean horizontal, boolean vertical, boolean scaled, boolean secondPass) {
            this.bitmap = bitmap;
            this.paths = paths;
            this.candidates = candidates;
            this.horizontal = horizontal;
            this.vertical = vertical;
            this.scaled = scaled;
            this.secondPass = secondPass;
        }

        /**
         * For each candidate it builds parts from the raw runs. When compaction changed the runs,
         * it also builds parts from the compacted runs and adds them after thinOut against the
         * raw-run parts. Candidates are handled in list order, and an empty candidate list gives
         * an empty result.
         */
        protected static ObjectList<MatchCandidate> collectMatches(ObjectList<RunSegment> runs, ObjectList<Candidate> candidates, boolean compactFirst, boolean secondary, int minLength) {
            ObjectList<MatchCandidate> matches = new ObjectList<>();
            ObjectList<RunSegment> absorbed = null;
            if (compactFirst) {
                // absorbShortRuns receives a copy, so runs stays as encoded for the primary
                // matching below.
                absorbed = BitmapOps.absorbShortRuns(BitmapOps.copyRuns(runs), minLength);
                // nothing was absorbed, so a second matching pass would only repeat the first
                if (absorbed.size() == runs.size()) {
                    absorbed = null;
                }
            }
            for (int idx = 0; idx < candidates.size(); ++idx) {
                Candidate cand = candidates.get(idx);
                // secondary picks the builder pass: secondary parts when set, primary parts
                // otherwise, and the same choice is used for the compacted runs.
                ObjectList<MatchCandidate> primary = secondary ? cand.createSecondaryParts(runs) : cand.createPrimaryParts(runs);
                if (0 < primary.size()) {
                    matches.addAll(primary);
                }
                if (null == absorbed) continue;
                ObjectList<MatchCandidate> secondary2 = secondary ? cand.createSecondaryParts(absorbed) : cand.createPrimaryParts(absorbed);
                // Only compacted-run parts that thinOut keeps against this candidate's raw-run
                // parts are added, so near-duplicates of the first set are not stacked on top of
                // it.
                matches.addAll(PointThinner.thinOut(primary, secondary2, 2.1f));
            }
            return matches;
        }

        /**
         * Run-level counterpart of matchBytes for callers that already hold runs: compaction is
         * off and minLength is 1. Forward matches are aligned start-to-end and backward matches
         * end-to-start.
         */
        protected static ObjectList<MatchCandidate> matchSegments(PointPair segment, ObjectList<RunSegment> runs, int tolerance, ObjectList<Candidate> candidates, ObjectList<MatchCandidate> existing, boolean forward, boolean backward, boolean secondPass) {
            ObjectList<MatchCandidate> collected = new ObjectList<>();
            if (forward) {
                ObjectList<MatchCandidate> matches = AbstractPathBuilder.collectMatches(runs, candidates, false, secondPass, 1);
                BarPairAligner.alignPairs(matches, segment.start.toPoint(), segment.end.toPoint());
                collected.addAll(matches);
            }
            if (backward) {
                // tolerance is passed straight to reverseRuns as its length argument; the one
                // shown caller supplies the strip's byte count.
                ObjectList<RunSegment> reversed = BitmapOps.reverseRuns(runs, tolerance);
                ObjectList<MatchCandidate> matches = AbstractPathBuilder.collectMatches(reversed, candidates, false, secondPass, 1);
                BarPairAligner.alignPairs(matches, segment.end.toPoint(), segment.start.toPoint());
                collected.addAll(matches);
            }
            // The forward and backward matches are pooled, then thinned against existing, the
            // matches earlier stages of the same segment produced.
            return PointThinner.thinOut(existing, collected, 2.1f);
        }

        /**
         * Encodes the byte strip into runs and matches it forward, backward or both. Each
         * direction's matches are aligned onto the segment with its endpoints swapped for the
         * backward pass. With both flags false it returns thinOut of existing against an empty
         * list.
         */
        protected static ObjectList<MatchCandidate> matchBytes(PointPair segment, byte[] data, ObjectList<Candidate> candidates, ObjectList<MatchCandidate> existing, boolean compactFirst, boolean forward, boolean backward, boolean secondPass, int minLength) {
            ObjectList<MatchCandidate> collected = new ObjectList<>();
            ObjectList<RunSegment> runs = BitmapOps.runLengthEncode(data);
            if (forward) {
                ObjectList<MatchCandidate> matches = AbstractPathBuilder.collectMatches(runs, candidates, compactFirst, secondPass, minLength);
                BarPairAligner.alignPairs(matches, segment.start.toPoint(), segment.end.toPoint());
                collected.addAll(matches);
            }
            if (backward) {
                // data.length tells reverseRuns the full strip length, so reversed positions are
                // measured from the strip's far end.
                ObjectList<RunSegment> reversed = BitmapOps.reverseRuns(runs, data.length);
                ObjectList<MatchCandidate> matches = AbstractPathBuilder.collectMatches(reversed, candidates, compactFirst, secondPass, minLength);
                BarPairAligner.alignPairs(matches, segment.end.toPoint(), segment.start.toPoint());
                collected.addAll(matches);
            }
            // The 2.1 threshold is the same in every matching stage of this file.
            return PointThinner.thinOut(existing, collected, 2.1f);
        }

        /**
         * Same as matchBytes except alignment goes through alignPairsAtOffset with data.length.
         * This suits strips whose length differs from the sampled bitmap's width, such as 2x or 3x
         * resizes.
         */
        protected static ObjectList<MatchCandidate> matchBytesWithLength(PointPair segment, byte[] data, ObjectList<Candidate> candidates, ObjectList<MatchCandidate> existing, boolean compactFirst, boolean forward, boolean backward, boolean secondPass, int minLength) {
            ObjectList<MatchCandidate> collected = new ObjectList<>();
            ObjectList<RunSegment> runs = BitmapOps.runLengthEncode(data);
            if (forward) {
                ObjectList<MatchCandidate> matches = AbstractPathBuilder.collectMatches(runs, candidates, compactFirst, secondPass, minLength);
                // The strip length is passed for both directions, with the endpoints swapped for
                // the backward pass.
                BarPairAligner.alignPairsAtOffset(matches, segment.start.toPoint(), segment.end.toPoint(), data.length);
                collected.addAll(matches);
            }
            if (backward) {
                ObjectList<RunSegment> reversed = BitmapOps.reverseRuns(runs, data.length);
                ObjectList<MatchCandidate> matches = AbstractPathBuilder.collectMatches(reversed, candidates, compactFirst, secondPass, minLength);
                BarPairAligner.alignPairsAtOffset(matches, segment.end.toPoint(), segment.start.toPoint(), data.length);
                collected.addAll(matches);
            }
            return PointThinner.thinOut(existing, collected, 2.1f);
        }

        /**
         * Global binarizing of the sampled pixels with ImageOps.autoBinarize, with no resize or
         * filtering.
         */
        protected static byte[] binarizeBitmap(Bitmap bitmap) {
            return ImageOps.autoBinarize(bitmap.pixels);
        }

        /**
         * The strip grows to width times factor samples before binarizing; factor 3 on a 40-pixel
         * sample gives 120 bytes.
         */
        protected static byte[] resizedBytes(Bitmap bitmap, int factor) {
            return ImageOps.autoBinarize(ImageOps.resizeLinear(bitmap.pixels, bitmap.width * factor));
        }

        /**
         * Nearest-neighbour resize to width times factor, adaptive binarizing with block 15 and
         * factor 0.9, then one detectEdges pass with preferStrong.
         */
        protected static byte[] edgeBytes(Bitmap bitmap, int factor, boolean preferStrong) {
            return ImageOps.detectEdges(ImageOps.binarizeAdaptive(ImageOps.resizeNearest(bitmap.pixels, bitmap.width * factor), 15, 0.9f), preferStrong);
        }

        /**
         * Filters with the 3x3 kernel at the original width, then binarizes adaptively with block
         * 15 and factor 0.9.
         */
        protected static byte[] kernel3Bytes(Bitmap bitmap) {
            return ImageOps.binarizeAdaptive(ConvolutionFilters.applyKernel3(bitmap.pixels, ConvolutionFilters.kernel3Full), 15, 0.9f);
        }

        /**
         * Adaptive binarizing with the given block size and a fixed 0.9 factor.
         */
        protected static byte[] adaptiveBytesDefault(Bitmap bitmap, int blockSize) {
            return ImageOps.binarizeAdaptive(bitmap.pixels, blockSize, 0.9f);
        }

        protected static byte[] adaptiveBytes(Bitmap bitmap, int blockSize, float factor) {
            return ImageOps.binarizeAdaptive(bitmap.pixels, blockSize, factor);
        }

        protected static byte[] filteredBytes(Bitmap bitmap, int factor, boolean preferStrong, int iterations) {
            // A factor above 1 resizes by nearest neighbour. Otherwise the pixels go through
            // SystemArray.wrap and copy unresized and are cast back to byte[].
            byte[] seed = 1 < factor ? ImageOps.resizeNearest(bitmap.pixels, bitmap.width * factor) : com.belvovio.signature.internal.core.analysis.barcode.impl.runtime.IntBits.castTo(SystemArray.wrap(bitmap.pixels).copy(), byte[].class);
            byte[] current = ImageOps.autoBinarize(seed);
            // detectEdges is applied iterations times to the binarized strip; with 0 iterations
            // the binarized strip is returned as is.
            for (int pass = 0; pass < iterations; ++pass) {
                current = ImageOps.detectEdges(current, preferStrong);
            }
            return current;
        }

        /**
         * Resizes linearly to twice the width before the 5x5 kernel, then binarizes globally.
         */
        protected static byte[] kernel5Bytes(Bitmap bitmap) {
            return ImageOps.autoBinarize(ConvolutionFilters.applyKernel5(ImageOps.resizeLinear(bitmap.pixels, bitmap.width * 2), ConvolutionFilters.kernel5Full));
        }

        /**
         * Sums Geometry.distance over every path before clipping, so path length outside the
         * bitmap still counts toward the step count.
         */
        protected float totalLength(ObjectList<PointPair> paths) {
            float accumulator = 0.0f;
            for (int idx = 0; idx < paths.size(); ++idx) {
                accumulator += (float) Geometry.distance(paths.get(idx).start.toPoint(), paths.get(idx).end.toPoint());
            }
            return accumulator;
        }

        // the parameters are ignored; the builder's own flags decide the scale
        protected float computeScale(boolean horizontal, boolean vertical, boolean scaled) {
            // Both 4/3 factors can apply: horizontal, vertical and scaled all true give 16/9,
            // about 1.78, and then the doubled builders pass about 3.56 to roundedCount.
            float factor = 1.0f;
            if (this.horizontal && this.vertical) {
                factor *= 1.3333334f;
            }
            if (this.scaled) {
                factor *= 1.3333334f;
            }
            return factor;
        }

        /**
         * Scales the total length per normalizer units and adds 0.5 before
         * IntBits.roundToPrecision; any result below 1 is raised to 1. For 3000 pixels of path,
         * scale 2 and normalizer 2000, the value passed on is 3000 * 2 / 2000 + 0.5 = 3.5.
         */
        protected int roundedCount(float totalLength, float scale, float normalizer) {
            float adjusted = totalLength * scale / normalizer + 0.5f;
            int stepCount = IntBits.roundToPrecision(adjusted, 13);
            if (stepCount < 1) {
                stepCount = 1;
            }
            return stepCount;
        }

        /**
         * Base step count with the plain scale; every shown subclass overrides it, some with the
         * same plain scale and others doubling it.
         */
        protected int computeStepSize() {
            float totalLength = this.totalLength(this.paths);
            float scale = this.computeScale(this.horizontal, this.vertical, this.scaled);
            return this.roundedCount(totalLength, scale, 2000.0f);
        }

        /**
         * Resets results, returns it untouched when there are no paths, and otherwise schedules
         * stepCount workers with this task. It returns the same list the workers append to.
         */
        public ObjectList<MatchCandidate> run() {
            this.results = new ObjectList<>();
            if (this.paths.size() <= 0) {
                return this.results;
            }
            int stepCount = this.computeStepSize();
            // The step count from computeStepSize is the count passed to the scheduler along with
            // this task.
            Scheduler.DEFAULT.schedule(stepCount, this);
            return this.results;
        }

        protected abstract ObjectList<MatchCandidate> matchSegment(ObjectList<Candidate> candidates, PointPair segment);

        @Override
        public void execute(TaskContext ctx) {
            ObjectList<Candidate> copy;
            // Candidate.copyAll runs under the shared lock, and the worker matches against its own
            // copy of the candidate list.
            synchronized (ctx.lock) {
                copy = Candidate.copyAll(this.candidates);
            }
            ObjectList<MatchCandidate> localResults = new ObjectList<>();
            // each worker takes every step-th path, starting at its own offset
            for (int idx = ctx.start; idx < this.paths.size(); idx += ctx.step) {
                // Clipped against the full bitmap rectangle; a null result means nothing of the
                // path lies inside, and that path is skipped.
                PointPair clipped = RegionClipper.clipRegion(this.paths.get(idx), 0, 0, this.bitmap.width, this.bitmap.height);
                if (null == clipped) continue;
                ObjectList<MatchCandidate> extracted = this.matchSegment(copy, clipped);
                localResults.addAll(extracted);
            }
            // Matches are kept in a local list during the loop, so the shared list is locked once
            // per worker rather than once per path.
            synchronized (ctx.lock) {
                this.results.addAll(localResults);
            }
        }
    }
}
