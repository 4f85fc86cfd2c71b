/*
 * Fits a four-corner region to a traced outline in a bitmap and returns it as a Curve, or null.
 * fitBitwise runs fitBest, and if that fails it retraces the outline's two sides in place and runs
 * fitBest once more. fitBest samples four points around the outline's anchor. For each point,
 * fitCurve orders the four into a Quad, counts module-sized runs along two sides to pick a size
 * from candidateSizes, and projects the far corners from the averaged module width. isAcceptable
 * then samples lines inside the fitted corners, and fitBest keeps the accepted fit whose size
 * index is highest; a module is taken throughout as a side length divided by seven.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.core.engine.barcode.recognition.Numbers.InvalidOperationException;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.barcode.recognition.bitmaps.Bitmap;
import com.belvovio.signature.internal.core.engine.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.recognition.drawing.PointF;
import com.belvovio.signature.internal.core.engine.barcode.recognition.drawing.Size;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.core.engine.barcode.recognition.imaging.RunLengths.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.core.engine.barcode.recognition.numerics.IntBits;
import com.belvovio.signature.internal.tracing.Outline;
import com.belvovio.signature.internal.tracing.Pivot;
import com.belvovio.signature.internal.core.engine.barcode.recognition.tracing.Tracer;

class CurveFitter {
    /**
     * These are the allowed run counts per side. nearestSizeIndex returns 1-based positions into
     * this array, so quality 1 means 4 and quality 4 means 10.
     */
    protected static final int[] candidateSizes = new int[]{4, 6, 8, 10};

    /**
     * Offsets twice. First it takes two points that Geometry.tangentPair places from the anchor
     * relative to the primary side, then two more from each of those relative to the secondary
     * side, giving four points ordered min-min, min-max, max-min, max-max. Each offset is hypahen
     * modules of the primary side: with a length of 70 and hypahen 3, that is 30 pixels.
     */
    public static PointF[] sampleCorners(Outline core, double hypahen) {
        PointF[] sampleCorners = new PointF[4];

        {
            // Sample points along primary corner line
            Line baseline = new Line(core.primaryEnd.start.toPointF(), core.primaryEnd.end.toPointF());
            double magnitude = (core.primaryEnd.length / 7.0);
            VectorPair samples = Geometry.tangentPair(magnitude * hypahen, baseline, core.anchor);

            // Sample points along secondary corner line
            Line heading = new Line(core.secondaryEnd.start.toPointF(), core.secondaryEnd.end.toPointF());
            double origin = (core.secondaryEnd.length / 7.0);

            VectorPair sampleCorner1 = Geometry.tangentPair(magnitude * hypahen, heading, samples.min);
            sampleCorners[0] = sampleCorner1.min;
            sampleCorners[1] = sampleCorner1.max;

            VectorPair sampleCorner2 = Geometry.tangentPair(magnitude * hypahen, heading, samples.max);
            sampleCorners[2] = sampleCorner2.min;
            sampleCorners[3] = sampleCorner2.max;
        }
        return sampleCorners;
    }


    /**
     * Orders four points into a Quad. first is the point nearest impression, fourth is the point
     * farthest from first, and the remaining two become second and third by winding. Values are
     * copied into the Quad, so the repeats array is not written. It throws if repeats does not
     * hold four points, or if anything other than two points lies more than one pixel from both
     * first and fourth, as happens when an input coincides with a corner.
     */
    protected static Quad buildQuad(PointF impression, PointF[] repeats) {
        if (repeats.length != 4) throw new InvalidOperationException("points must be 4");

        Quad source = new Quad();

        {
            // Strict comparisons keep the earliest point on a tie, both here and in the
            // farthest-point search below.
            double againstD = Integer.MAX_VALUE;
            for (int i = 0; i < repeats.length; ++i) {
                double sqrt = Geometry.distance(impression, repeats[i]);
                if (sqrt < againstD) {
                    againstD = sqrt;
                    repeats[i].copyTo(source.first);
                }
            }
        }
        {
            // Starts below any distance, so the first point examined always takes fourth before
            // larger distances replace it.
            double Gempty = -1.0;
            for (int i = 0; i < repeats.length; ++i) {
                double sqrt = Geometry.distance(source.first, repeats[i]);
                if (Gempty < sqrt) {
                    Gempty = sqrt;
                    repeats[i].copyTo(source.fourth);
                }
            }
        }
        ObjectList<PointF> over = new ObjectList<PointF>();
        {
            for (int i = 0; i < repeats.length; ++i) {
                // A point within one pixel of first or fourth counts as that corner itself and is
                // not a side point.
                if (1.0 < MathHelper.minDouble(Geometry.distance(source.first, repeats[i]),
                        Geometry.distance(source.fourth, repeats[i]))) {
                    over.add(repeats[i].copy());
                }
            }
        }

        if (over.size() != 2) throw new InvalidOperationException("side points must be 2");

        // Fixes the winding so that first, second, third turn counter-clockwise per
        // Geometry.isCounterClockwise, whatever order the side points arrived in.
        if (Geometry.isCounterClockwise(source.first, over.get(0), over.get(1))) {
            over.get(0).copyTo(source.second);
            over.get(1).copyTo(source.third);
        } else {
            over.get(0).copyTo(source.third);
            over.get(1).copyTo(source.second);
        }

        return source;
    }

    /**
     * Counts how many consecutive runs, starting at the first non-zero one, have a length close to
     * colors, and stops at the first run that is not. A run passes if it is within 1.5 pixels or
     * its error divided by colors is below devL. With colors 10 and devL 0.9, a run of 18 passes
     * (error 8, ratio 0.8), while a run of 20 ends the count (ratio 1.0). Returns -1 for fewer
     * than two runs or when both leading runs have a zero value byte.
     */
    protected static int countNearPoints(ObjectList<RunSegment> BL_OBJECT, double colors, double devL) {
        if (BL_OBJECT.size() < 2) return -1;

        int K_END = 0;
        // Skips one leading zero-valued run so that counting begins on a non-zero run.
        if ((BL_OBJECT.get(0).value & 0xff) <= 0) K_END = 1;
        if ((BL_OBJECT.get(K_END).value & 0xff) == 0) return -1;

        int ZEOS = 0;

        for (int i = K_END; i < BL_OBJECT.size(); ++i) {
            double z = MathHelper.abs(BL_OBJECT.get(i).length - colors);
            boolean epsilon = z <= 1.5; //max error
            boolean byRatio = (z / colors) < devL; //relative error
            if (!(epsilon || byRatio)) break;
            ZEOS++;
        }
        return ZEOS;
    }

    /**
     * Estimates the size along the side from sharp toward dull. Runs are traced from dull out to a
     * point 13 modules along the line, and the best near-run count over all traced paths is
     * snapped to candidateSizes. A best count of 7 gives 6, because 6 and 8 tie and the earlier
     * one wins; a count of 12 gives -1, because 10 is 2 away and the limit is 1.1.
     */
    protected static int pickSize(Outline core, PointF sharp, PointF dull, Bitmap bitmap) {
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(core, sharp.copy(), dull.copy());

        Line G = new Line(sharp, dull);
        // k1 is the expected run length and the step for the end point; k2 is passed to
        // traceSegmentPaths.
        double k1 = axes.lineA.length / 7.0;
        double k2 = axes.lineB.length / 7.0;

        // Point 13 module widths along the line, measured from dull
        PointF check = ContourUtils.projectPoint(G, k1 * 13, dull.copy(), sharp.copy(), false).copy();

        // Trace segment runs between dull and check
        ObjectList<ObjectList<RunSegment>> arr2 = ContourUtils.traceSegmentPaths(dull.copy(), check.copy(), k2, bitmap);

        // Longest count of module-sized runs over all traced paths
        int ZEOS = -1;
        // Because the count starts at -1, the result stays -1 when there are no paths or every
        // path is too short, and nearestSizeIndex then rejects it.
        for (int i = 0; i < arr2.size(); ++i) {
            ZEOS = MathHelper.maxInt(ZEOS, countNearPoints(arr2.get(i), k1, 0.9));
        }

        double devL = 1.1;
        int k = nearestSizeIndex(ZEOS, devL);
        if (k <= 0) return -1;

        return candidateSizes[k - 1];
    }

    /**
     * Traces the same paths as pickSize. It returns the mean length of runs 1 to count-1 from the
     * first path whose near-run count equals count and that has more than count runs, or -1.0 when
     * no path qualifies. With count 6 and runs 1 to 5 of lengths 10, 11, 10, 12, 12, the result is
     * 11.
     */
    protected static double measureSpacing(Outline core, PointF sharp, PointF level, Bitmap bitmap, int count) {
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(core, sharp.copy(), level.copy());

        Line G = new Line(sharp, level);
        double k1 = axes.lineA.length / 7.0;
        double k2 = axes.lineB.length / 7.0;

        // Point 13 module widths along the line, measured from level
        PointF check = ContourUtils.projectPoint(G, k1 * 13, level.copy(), sharp.copy(), false).copy();

        // Trace segment runs between level and check
        ObjectList<ObjectList<RunSegment>> arr2 = ContourUtils.traceSegmentPaths(level.copy(), check.copy(), k2, bitmap);

        // Mean run length of the first path with the expected count
        for (int i = 0; i < arr2.size(); ++i) {
            if ((countNearPoints(arr2.get(i), k1, 0.9) == count) && (arr2.get(i).size() > count)) {
                double GlobnormalizeSpread = 0.0;
                // Run 0 is not summed, so count-1 runs make up the average.
                for (int ascV = 1; ascV < count; ++ascV) {
                    GlobnormalizeSpread += arr2.get(i).get(ascV).length;
                }
                return GlobnormalizeSpread / (double) (count - 1);
            }
        }

        return -1.0;
    }

    /**
     * Returns the 1-based index of the candidate size nearest slide, taking the earlier one on
     * ties, or -1 when even the nearest is more than devL away.
     */
    protected static int nearestSizeIndex(double slide, double devL) {

        int k = -1;
        double MinDist = Integer.MAX_VALUE;


        for (int i = 0; i < candidateSizes.length; ++i) {
            double TemplateDist = MathHelper.abs(candidateSizes[i] - slide);
            if (TemplateDist < MinDist) {
                MinDist = TemplateDist;
                k = i + 1;
            }
        }

        // k is already set at this point for any finite slide, because the first distance always
        // beats Integer.MAX_VALUE.
        double z = MathHelper.abs(candidateSizes[k - 1] - slide);
        if (devL < z) {
            return -1;
        }

        return k;
    }

    /**
     * Builds the Quad for one anchor and requires both sides from first to agree on a positive
     * size; otherwise it returns null. It then resamples the corners further out, snaps startPoint
     * to the sample nearest first, and projects midPoint and endPoint from a Quad rebuilt around
     * startPoint.
     */
    protected static Curve fitCurve(Outline core, PointF anchor, PointF[] repeats, Bitmap bitmap) {
        Curve output = null;

        Quad quad = buildQuad(anchor.copy(), repeats);


        int ZEOS1 = pickSize(core, quad.first.copy(), quad.second.copy(), bitmap);
        int ZEOS2 = pickSize(core, quad.first.copy(), quad.third.copy(), bitmap);

        // Checking ZEOS1 is enough, since equal values mean ZEOS2 is positive too.
        if ((ZEOS1 != ZEOS2) || (0 >= ZEOS1)) {
            return output;
        }

        output = new Curve(core);
        output.segments = ZEOS1;
        // ZEOS1 is itself a candidate size, so this is its 1-based position; for example, 8 gives
        // 3. fitBest prefers higher values.
        output.quality = nearestSizeIndex(ZEOS1, 1.1);

        // A factor of 3.5 places the samples further from the anchor than the factor of 3 used in
        // fitBest.
        repeats = sampleCorners(core, 3.5);

        {
            double seq = Integer.MAX_VALUE;
            for (int i = 0; i < repeats.length; ++i) {
                double sqrt = Geometry.distance(quad.first, repeats[i]);
                if (sqrt < seq) {
                    seq = sqrt;
                    repeats[i].copyTo(output.startPoint);
                }
            }
        }

        // The refined Quad is ordered from startPoint, so its sides can differ from those of the
        // first Quad.
        Quad refined = buildQuad(output.startPoint.copy(), repeats);
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(core, refined.first.copy(), refined.second.copy());

        // The module is the axis length plus one, divided by seven, and is then averaged with the
        // spacing measured on the first Quad when that spacing is positive. An axis of 69 gives
        // 10, and a measured spacing of 12 raises it to 11.
        double bitblt = (Geometry.distance(axes.lineA.start, axes.lineA.end) + 1);
        double bound = (bitblt / 7.0);


        // Average the module width with the spacing measured on the first quad

        double debug = measureSpacing(core, quad.first.copy(), quad.second.copy(), bitmap, ZEOS1);
        if (debug > 0) {
            bound = (debug + bound) / 2;
        }

        double drawBorder = (Geometry.distance(axes.lineB.start, axes.lineB.end) + 1);
        double bitBltXor = (drawBorder / 7.0);

        debug = measureSpacing(core, quad.first.copy(), quad.third.copy(), bitmap, ZEOS2);
        if (debug > 0) {
            bitBltXor = (debug + bitBltXor) / 2;
        }

        // Project the far corners along both sides, the mid point shifted one pixel in x
        PointF projected = ContourUtils.projectPoint(new Line(refined.first, refined.second),
                bound * (ZEOS1 + 7), refined.first.copy(), refined.second.copy(), true).copy();
        output.midPoint = new PointF(projected.getX() + 1.0f, projected.getY());
        // endPoint follows the same rule on the third side: bitBltXor*(ZEOS2+7), so a module of 11
        // with size 6 puts it 143 pixels out.
        ContourUtils.projectPoint(new Line(refined.first, refined.third),
                bitBltXor * (ZEOS2 + 7), refined.first.copy(), refined.third.copy(), true)
                .copy().copyTo(output.endPoint);

        Line lineA = new Line(output.startPoint, output.midPoint);
        Line lineB = new Line(output.startPoint, output.endPoint);
        // controlPoint is where a line through endPoint, built from lineA's B coefficient, meets a
        // line through midPoint, built from lineB's. The origin-valued controlPoint is passed as
        // the third argument to intersectLinesOrDefault.
        Geometry.intersectLinesOrDefault(
                Geometry.lineFromAngle2(lineA.getCoefB(), output.endPoint),
                Geometry.lineFromAngle2(lineB.getCoefB(), output.midPoint),
                output.controlPoint.copy())
                .copyTo(output.controlPoint);

        return output;
    }

    /**
     * Returns true only when the primary and secondary sides meet at 1.3744467859455345 radians
     * (78.75 degrees) or more. When it returns false, fitBest returns null before sampling
     * anything.
     */
    protected static boolean needsRefinement(Outline core) {
        Line thatLine = new Line(core.primaryEnd.start.toPointF(), core.primaryEnd.end.toPointF());
        Line thatLine2 = new Line(core.secondaryEnd.start.toPointF(), core.secondaryEnd.end.toPointF());

        if (Geometry.angleBetweenLines(thatLine, thatLine2) < 1.3744467859455345) {
            return false;
        }
        return true;
    }


    /**
     * Retraces both sides from the anchor: at direction 0 for the primary side and a right angle
     * for the secondary side, each up to 0.7 of the old length plus 2 pixels (37 for a side of
     * 50). A side is replaced only when the Tracer returns a result. core is changed in place, and
     * the second fitBest in fitBitwise relies on that.
     */
    protected static void refineCorners(Outline core, Bitmap bitmap) {
        float imprint = ((core.primaryEnd.length) * 0.7f) + 2;


        // retrace the primary side from the anchor
        Tracer tracer = new Tracer(new Tracer.Options());
        Pivot chart = tracer.trace(core.anchor.copy(), 0.0, imprint, bitmap);
        if (null != chart) {
            core.primaryEnd = chart;
        }


        // retrace the secondary side at a right angle
        imprint = ((core.secondaryEnd.length) * 0.7f) + 2;
        chart = tracer.trace(core.anchor.copy(), 1.5707963267948966, imprint, bitmap);
        if (null != chart) {
            core.secondaryEnd = chart;
        }
    }

    /**
     * Warps the region inside the corners, taken in the order start, mid, control, end, to a grid
     * sized from the start-mid and start-end distances plus 1.5. Each dimension goes through
     * IntBits.roundToBits with 14, and 0xff is passed as the fill byte. The result is packed into
     * the single byte that scoreRegion smooths with.
     */
    protected static byte encodeMask(Curve candidate, Bitmap bitmap) {
        WarpOps.Quad against = new WarpOps.Quad(
                candidate.startPoint.copy()
                , candidate.midPoint.copy()
                , candidate.controlPoint.copy()
                , candidate.endPoint.copy()
        );


        int BW_bit = IntBits.roundToBits(1.5 + Geometry.distance(candidate.startPoint, candidate.midPoint), 14);
        int dotsize = IntBits.roundToBits(1.5 + Geometry.distance(candidate.startPoint, candidate.endPoint), 14);

        bitmap = WarpOps.warpNearestToQuad(bitmap, new Size(BW_bit, dotsize).toMatrix(), against, (byte) 0xff);

        return ImageSmoother.pack(bitmap);
    }

    /**
     * Scores one line across the fitted region. The line starts inrichable modules along startA
     * toward endA and ends inrichable modules along startB toward endB. The score is the fraction
     * of smoothed samples along it that are non-zero, so 20 samples with 2 zeros score 0.9.
     */
    protected static double scoreRegion(Outline core, Bitmap bitmap, PointF startA, PointF endA, PointF startB, PointF endB, double inrichable, byte encodeMask) {
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(core, startA.copy(), endA.copy());

        double k1 = axes.lineA.length / 7.0;
        double k2 = axes.lineB.length / 7.0;

        // Each offset is at least one pixel, so each end point moves off its corner even when a
        // side is very short.
        k1 = MathHelper.maxDouble(inrichable * k1, 1.0);
        k2 = MathHelper.maxDouble(inrichable * k2, 1.0);

        PointF B = ContourUtils.projectPoint(new Line(startA, endA),
                k1, startA.copy(), endA.copy(), false).copy();
        PointF K = ContourUtils.projectPoint(new Line(startB, endB),
                k2, startB.copy(), endB.copy(), false).copy();

        Bitmap linePixels = LinePairs.sampleLine(bitmap, Geometry.toIntPoint(B), Geometry.toIntPoint(K), (byte) 0xFF);

        byte[] subscores = ImageSmoother.smooth(linePixels, encodeMask).toBytes();

        int ZEOS = 0;

        for (int i = 0; i < subscores.length; ++i) {
            if (0 == (subscores[i] & 0xff)) {
                ZEOS++;
            }
        }

        return 1.0 - (IntBits.toFixedPoint(ZEOS, 9)
                / IntBits.toFixedPoint(subscores.length, 9));
    }

    /**
     * score1 samples from near the start-mid side to near the end-control side, and score2 from
     * near the start-end side to near the mid-control side. Scores of 0.86 and 0.92 both clear the
     * per-side floor, but their mean of 0.89 falls below 0.9, so such a fit is rejected.
     */
    protected static boolean isAcceptable(Curve candidate, Bitmap bitmap) {
        double inrichable = 1.5;
        double devL = 0.85; //minimum score of each side
        double encodeScore = 0.9; //minimum mean score of both sides


        byte encodeMask = encodeMask(candidate, bitmap);
        double score1 = scoreRegion(candidate.source, bitmap, candidate.startPoint.copy(), candidate.midPoint.copy(), candidate.endPoint.copy(), candidate.controlPoint.copy(), inrichable, encodeMask);
        double score2 = scoreRegion(candidate.source, bitmap, candidate.startPoint.copy(), candidate.endPoint.copy(), candidate.midPoint.copy(), candidate.controlPoint.copy(), inrichable, encodeMask);

        // if a component is so bad, we don't trust choice
        if ((score1 < devL) || (score2 < devL)) {
            return false;
        }


        double RBS = ((score1 + score2) / 2.0);
        if (RBS < encodeScore) {
            return false;
        }


        return true;
    }

    /**
     * Returns null when needsRefinement is false or when no sampled anchor yields an acceptable
     * fit. On equal quality the earlier fit is kept, because the comparison is strict.
     */
    protected static Curve fitBest(Outline core, Bitmap bitmap) {
        Curve swCount = null;

        if (!needsRefinement(core)) {
            return swCount;
        }

        // try every sampled corner and keep the acceptable fit with the highest quality
        PointF[] repeats = sampleCorners(core, 3);
        for (int i = 0; i < repeats.length; ++i) {
            PointF initialize = repeats[i].copy();
            PointF[] hYears = repeats.clone();
            Curve equalChars = fitCurve(core, initialize, hYears, bitmap);
            if (null == equalChars) {
                continue;
            }

            if (isAcceptable(equalChars, bitmap)) {
                if (null == swCount) {
                    swCount = equalChars;
                } else {
                    if (swCount.quality < equalChars.quality) {
                        swCount = equalChars;
                    }
                }
            }
        }

        return swCount;
    }

    /**
     * Public entry point. It tries fitBest first; only if that finds nothing does it retrace the
     * outline's sides with refineCorners, which changes core for the caller too, and then tries
     * once more. Null means both attempts failed.
     */
    public static Curve fitBitwise(Outline core, Bitmap bitmap) {
        Curve response = fitBest(core, bitmap);
        if (null != response) {
            return response;
        }

        refineCorners(core, bitmap);
        return fitBest(core, bitmap);
    }

    /**
     * Corners as buildQuad orders them: first is nearest the anchor, fourth lies opposite it, and
     * first, second, third turn counter-clockwise.
     */
    protected static class Quad {
        public PointF first = new PointF(0.0f, 0.0f);
        public PointF second = new PointF(0.0f, 0.0f);
        public PointF third = new PointF(0.0f, 0.0f);
        public PointF fourth = new PointF(0.0f, 0.0f);
    }
}
