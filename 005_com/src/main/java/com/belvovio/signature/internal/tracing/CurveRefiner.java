/*
 * Refines the corners of a quadrilateral and the end pivots of a stroke outline by sampling lines
 * of pixels in a bitmap. process first gets a gray threshold by warping the current quad.
 * refineFirstStage then moves three corners to where edge lines found by findBestMatch intersect.
 * refineEnds recomputes the fourth corner from endpoints that findEndpoint picks out of zero-count
 * histograms. Every stage changes the shared Transform's corner points in place, so each later
 * stage reads the earlier results. adjustStroke runs the same edge search on one Outline and may
 * replace its two end pivots.
 */
package com.belvovio.signature.internal.tracing;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.recognition.impl.raster.Bitmap;
import com.belvovio.signature.internal.core.engine.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.recognition.impl.primitives.Point2;
import com.belvovio.signature.internal.core.engine.recognition.impl.primitives.PointF;
import com.belvovio.signature.internal.core.engine.recognition.impl.primitives.Size;
import com.belvovio.signature.internal.core.engine.recognition.impl.numerics.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.c.a.b.i.layout.ContourUtils;
import com.belvovio.signature.internal.c.a.b.i.layout.Transform;

public class CurveRefiner {
    /**
     * Parallel arrays indexed like the candidate list given to measureRegions; a candidate whose
     * sample was too short keeps zero in both arrays.
     */
    protected static class Histogram
    {
        public int[] lengths = null;
        public int[] zeroCounts = null;

        public Histogram()
        {
        }

        public Histogram(int size
        )
        {
            lengths = new int[size];
            zeroCounts = new int[size];
        }
    }

    /**
     * Pixel count and dark-pixel count of one thresholded line sample, as measureRegion fills
     * them.
     */
    protected static class ByteStats
    {
        public int length = 0;
        public int zeroCount = 0;
    }

    /**
     * A candidate edge segment from findBestMatch. Its score is the mean of the segment's dark
     * ratio and the light ratio of the next segment.
     */
    protected static class Match
    {
        public Point2 start = new Point2();
        public Point2 end = new Point2();
        public double score;

        public Match(Point2 seg_start, Point2 seg_end, double
                match_score)
        {
            seg_start.copyTo(start);
            seg_end.copyTo(end);
            score = match_score;
        }
    }


    /**
     * Moves along the line from baseline to access by step_width sevenths of lineA's length, never
     * less than min_delta; for example, a length of 28 with step 0.25 gives 1.0. findEndpoint
     * passes a floor of 0.
     */
    protected static PointF offsetPoint(PointF access, PointF baseline, Outline contour,
                                        double step_width, double min_delta)
    {
        ContourUtils.Axes axes = ContourUtils.computeAxes(contour, baseline.copy(), access.copy());

        double actual_delta = MathHelper.maxDouble(step_width * (axes.lineA.length / 7.0), min_delta);

        return ContourUtils.projectPoint(new Line(baseline, access), actual_delta,
                access.copy(), baseline.copy(), false).copy();
    }


    /**
     * Returns the pixel run of a crosswise segment that tangentPair builds at access, at width
     * sevenths of lineA's length with min_len as the floor; findEndpoint passes 2 and 3, so a
     * lineA length of 14 gives max(4, 3) = 4.
     */
    protected static ObjectList<Point2> candidateSegments(PointF access, PointF base, Outline cont,
                                                          double width, double
                                                                  min_len)
    {
        ObjectList<Point2> res = new ObjectList<Point2>();

        ContourUtils.Axes axes = ContourUtils.computeAxes(cont, base.copy(), access.copy());

        double actual_width = MathHelper.maxDouble(width * (axes.lineA.length / 7.0), min_len);

        Line l = new Line(base, access);
        VectorPair dd = Geometry.tangentPair(actual_width, l, access);

        Point2 p1 = new Point2();
        Point2 p2 = new Point2();

        // the end nearer to base comes first
        if (Geometry.distance(dd.min, base) < Geometry.distance(dd.max, base))
        {
            p1 = Geometry.toIntPoint(dd.min);
            p2 = Geometry.toIntPoint(dd.max);
        }
        else
        {
            p1 = Geometry.toIntPoint(dd.max);
            p2 = Geometry.toIntPoint(dd.min);
        }

        res = LinePairs.pointsBetween(p1.copy(), p2.copy());

        return res;
    }


    /**
     * True when the angle that Geometry.angleAtVertexAbs reports for n, m and a point offset by
     * (100, 100) from n is at most 90 degrees; callers use it to choose which side of an edge
     * transition to keep.
     */
    protected static boolean isAcuteAngle(PointF m, PointF n)
    {
        boolean is_acute_angle = false;
        double angle = Geometry.angleAtVertexAbs(n, m, new PointF(n.getX() + 100, n.getY() + 100));
        if (angle <= Math.PI / 2)
            is_acute_angle = true;

        return is_acute_angle;
    }


    /**
     * Samples the line from 'from' to 'to', starting at the first point at least cut_dist away,
     * thresholds the sample with tog and counts the pixels that end up zero; returns null when the
     * sample has at most one pixel.
     */
    protected static ByteStats measureRegion(Bitmap img, byte tog, Point2 from, Point2 to, double
            cut_dist)
    {
        ByteStats res = new ByteStats();

        ObjectList<Point2> check_points = LinePairs.pointsBetween(from.copy(), to.copy());

        // skip the points that lie closer than cut_dist to the start
        int start_index = 0;
        // If no point reaches cut_dist, the loop ends with start_index on the last point.
        for (int i = 0; i < check_points.size(); i++)
        {
            start_index = i;
            if (cut_dist <= Geometry.pixelDistance(from, check_points.get(i)))
                break;
        }

        Bitmap region = LinePairs.drawLine(img, check_points.get(start_index).copy(),
                check_points.get(check_points.size() - 1).copy(), (byte) 255);
        if (region.pixels.length <= 1)
            return null;

        region = ImageSmoother.smooth(region, tog);

        res.length = region.pixels.length;

        int n_zeros = 0;
        for (int y = 0; y < region.pixels.length; y++)
        {
            int val = region.pixels[y] & 0xFF;
            if (0 == val)
                n_zeros++;
        }
        res.zeroCount = n_zeros;

        return res;
    }


    /**
     * Measures one line per candidate from the shared anchor; a candidate with a null result
     * counts as zero dark pixels in findThreshold.
     */
    protected static Histogram measureRegions(Bitmap pic, byte col, Point2 anchor,
                                              ObjectList<Point2> check_points, double shift_dist)
    {
        Histogram res = new Histogram(check_points.size());

        for (int i = 0; i < check_points.size(); i++)
        {
            ByteStats rc = measureRegion(pic, col, anchor, check_points.get(i), shift_dist);
            if (null != rc)
            {
                res.zeroCounts[i] = rc.zeroCount;
                res.lengths[i] = rc.length;
            }
        }

        return res;
    }


    /**
     * Marks each entry whose zero count is at least a third of the maximum or at least 75% of the
     * integer average. It returns the first unmarked index, or the index before it when mode_up is
     * false, and -1 when every entry is marked. Example: counts 9, 8, 2, 1 give a max of 9 and an
     * average of 5, which marks indices 0 and 1, so the result is 2 with mode_up and 1 without.
     */
    protected static int findThreshold(Histogram data, boolean
            mode_up)
    {
        int res = -1;

        int[] thresholds = new int[data.zeroCounts.length];
        int max_val = 0;
        int avg = 0;

        for (int i = 0; i < thresholds.length; i++)
        {
            int zerocount = data.zeroCounts[i];
            max_val = MathHelper.maxInt(max_val, zerocount);
            avg += zerocount;
        }

        // Needs at least one entry, since integer division by zero throws ArithmeticException;
        // findEndpoint returns early for fewer than two candidates.
        avg /= thresholds.length;

        // mark the entries with a large zero count; the first unmarked one is the result
        for (int i = 0; i < thresholds.length; i++)
        {
            float curr = data.zeroCounts[i];

            if (max_val <= curr * 3)
                thresholds[i] = 255;

            if (avg * 0.75F <= curr)
                thresholds[i] = 255;
        }

        // If index 0 is the first unmarked entry and mode_up is false, the result is -1, the same
        // as no match.
        for (int i = 0; i < thresholds.length; i++)
        {
            if (0 == thresholds[i])
            {
                if (!mode_up)
                    res = i - 1;
                else
                    res = i;
                break;
            }
        }

        return res;
    }


    /**
     * Finds the edge from c toward each neighbour and returns the point where the two edges
     * intersect. It returns (-10000, -10000) when either edge is missing, when their mean score is
     * below avg_cut, or when the lines do not intersect; that far-off point keeps snapPoint from
     * moving the corner. control_dist is the per-segment ratio floor passed to findBestMatch.
     */
    protected static PointF resolveJoint(Bitmap x, Outline gon, PointF c, PointF first_neighbour, PointF second_neighbour,
                                         double dist, byte col,
                                         double control_dist, double avg_cut)
    {
        PointF bad_point = new PointF(-10000, -10000);
        Match m1 = findBestMatch(x, gon, c.copy(), first_neighbour.copy(), dist, col, control_dist, 0.90);
        Match m2 = findBestMatch(x, gon, c.copy(), second_neighbour.copy(), dist, col, control_dist, 0.90);

        if (null == m1 || null == m2)
            return bad_point;

        if ((m1.score + m2.score) / 2 < avg_cut)
            return bad_point;

        Line l1 = new Line(m1.start.copy(), m1.end.copy());
        Line l2 = new Line(m2.start.copy(), m2.end.copy());
        SamplePoint sp = Geometry.intersectLines(l1, l2);
        if (null != sp)
        {
            // bad_point doubles as the output: the intersection is set into it before it is
            // returned.
            sp.getExactPoint().set(bad_point);
        }
        return bad_point;
    }


    /**
     * Searches for the stroke edge across the outline. Two search lines are built by
     * buildSearchLine around the points tangentPair gives beside a base point. Every segment
     * joining point i of one line to point j of the other is tested together with the segment from
     * i+1 to j+1. The highest score wins, the earliest on ties. A winner above avg_ratio is raised
     * to 1, and null means no pair passed min_ratio.
     */
    protected static Match findBestMatch(Bitmap x, Outline f2c, PointF u, PointF v,
                                         double gray, byte tog, double
                                                 min_ratio, double avg_ratio)
    {
        Match res = null;

        Line l = new Line(v, u);

        ContourUtils.Axes axis = ContourUtils.computeAxes(f2c, v.copy(), u.copy());
        double l1_scale = axis.lineA.length / 7.0;
        double l2_scale = axis.lineB.length / 7.0;

        Line l1 = new Line(axis.lineA.start.copy(), axis.lineA.end.copy());
        // Three and a half sevenths, half of lineA's length, as projectPoint places it from the
        // anchor.
        PointF base = ContourUtils.projectPoint(l1, l1_scale * 3.5, f2c.anchor.copy(), v.copy(),
                false).copy();
        Line l2 = new Line(axis.lineB.start.copy(), axis.lineB.end.copy());
        VectorPair dd = Geometry.tangentPair(l2_scale * 3.0, l2, base);
        // Clamped to [2, 7]: a lineA length of 21 gives scale 3 and shift 4, while a length of 70
        // gives 11, capped at 7.
        double search_shift = MathHelper.minDouble(7, MathHelper.maxDouble(2, l1_scale + 1));
        ObjectList<Point2> points1 = buildSearchLine(dd.min.copy(), l1, search_shift, v.copy());
        ObjectList<Point2> points2 = buildSearchLine(dd.max.copy(), l1, search_shift, v.copy());

        boolean mode_up = isAcuteAngle(u.copy(), v.copy());

        ObjectList<Match> ca = new ObjectList<Match>();

        // a segment qualifies when it is mostly dark and the next one is mostly light
        for (int i = 0; i < points1.size() - 1; i++)
            for (int j = 0; j < points2.size() - 1; j++)
            {
                // Every pair draws and smooths two lines, so the cost grows with the product of
                // the two point counts.
                double r1_1 = blackRatio(x, points1.get(i).copy(), points2.get(j).copy(), tog);
                double r1_2 = 1 - blackRatio(x, points1.get(i + 1).copy(), points2.get(j + 1).copy(), tog);
                if (r1_1 < min_ratio || r1_2 < min_ratio)
                    continue;
                // With mode_up the lighter segment just past the transition is kept; otherwise the
                // dark segment before it is kept.
                if (mode_up)
                    ca.add(new Match(points1.get(i + 1).copy(), points2.get(j + 1).copy(),
                            (r1_1 + r1_2) / 2));
                else
                    ca.add(new Match(points1.get(i).copy(), points2.get(j).copy(),
                            (r1_1 + r1_2) / 2));
            }

        int index = 0;

        if (0 < ca.size())
        {
            res = ca.get(index);
            for (int i = 0; i < ca.size(); i++)
                if (res.score < ca.get(i).score)
                {
                    index = i;
                    res = ca.get(index);
                }
        }

        // A strong winner is reported as 1, which raises the mean that resolveJoint checks against
        // avg_cut and adjustStroke checks against required_ratio.
        if (null != res && avg_ratio < res.score)
            res.score = 1;

        return res;
    }


    /**
     * Fraction of pixels on the line from m to n that are zero after smoothing with col; 0 means
     * no dark pixels and 1 means all of them.
     */
    protected static double blackRatio(Bitmap pic, Point2 m, Point2 n, byte col)
    {
        Bitmap ch = LinePairs.drawLine(pic, m.copy(), n.copy(), (byte) 0xFF);
        ch = ImageSmoother.smooth(ch, col);
        int n_zeros = 0;
        for (int y = 0; y < ch.pixels.length; y++)
        {
            int val = ch.pixels[y] & 0xFF;
            if (0 == val)
                n_zeros++;
        }
        double ratio = (double) n_zeros / ch.pixels.length;

        return ratio;
    }


    /**
     * Returns the candidate where dark pixels stop on lines from a base near r toward a crosswise
     * segment through e. It returns (-100, -100) when there are fewer than two candidates or when
     * findThreshold gives -1; refineEnds tests x < -1 to catch this.
     */
    protected static PointF findEndpoint(Bitmap angle, PointF r, PointF s, Outline f, PointF e,
                                         PointF other_base, Outline other_outline, double gauge,
                                         double mag, byte shade)
    {
        PointF foot = new PointF(-100, -100);

        boolean mode_up = isAcuteAngle(r.copy(), s.copy());

        PointF base = offsetPoint(r.copy(), s.copy(), f, gauge, 0).copy();
        ObjectList<Point2> check_points = candidateSegments(e.copy(), other_base.copy(), other_outline, mag, 3);
        if (check_points.size() <= 1)
            return foot;

        ContourUtils.Axes axes = ContourUtils.computeAxes(f, s.copy(), r.copy());
        // Pixels closer to the base than 8/7 of lineB's length are skipped; a lineB length of 14
        // gives 16.
        double cut_dist = axes.lineB.length / 7.0 * 8.0;

        Histogram data = measureRegions(angle, shade, Geometry.toIntPoint(base).copy(), check_points,
                cut_dist);

        int best_index = findThreshold(data, mode_up);
        if (0 <= best_index)
            foot = Geometry.toFloatPoint(check_points.get(best_index));

        return foot;
    }


    /**
     * Returns a copy of p, replaced by q when q lies within averageRadius times snap_coeff; a
     * radius of 4 with a coefficient of 1.5 reaches 6 pixels.
     */
    protected static PointF snapPoint(Outline fu, PointF p, PointF q, double snap_coeff)
    {
        PointF res = p.copy();
        double actual_snap_dist = ContourUtils.averageRadius(fu);
        double dist = Geometry.distance(p, q);
        // close enough: the result takes the value of q
        if (dist <= actual_snap_dist * snap_coeff)
            q.set(res);
        return res;
    }


    /**
     * Returns the pixels of a segment that tangentPair builds at distance shift_dist around d,
     * ordered from the end nearer to point_outside.
     */
    protected static ObjectList<Point2> buildSearchLine(PointF d, Line l, double shift_dist,
                                                        PointF point_outside)
    {
        ObjectList<Point2> res = new ObjectList<Point2>();

        VectorPair dd = Geometry.tangentPair(shift_dist, l, d);
        PointF min = dd.min.copy();
        PointF max = dd.max.copy();

        // min ends up as the end nearer to point_outside
        if (Geometry.distance(dd.max, point_outside) < Geometry.distance(dd.min, point_outside))
        {
            dd.max.set(min);
            dd.min.set(max);
        }

        // extend the segment by a tenth of its length on both sides
        float scale = 0.1f;
        PointF start = new PointF(min.getX() + (min.getX() - max.getX()) * scale,
                min.getY() + (min.getY() - max.getY()) * scale);
        PointF end = new PointF(max.getX() - (min.getX() - max.getX()) * scale,
                max.getY() - (min.getY() - max.getY()) * scale);
        res = LinePairs.pointsBetween(Geometry.toIntPoint(start), Geometry.toIntPoint(end));

        return res;
    }


    /**
     * Snaps three corners, each from the outline at that corner and its two neighbours. minCorner
     * comes from origin toward the axisX and axisY anchors; maxCorner comes from axisX, and
     * topLeft from axisY, both toward the origin anchor and topRight. topRight itself is left to
     * refineEnds.
     */
    protected static void refineFirstStage(Transform h, Bitmap pic, byte col)
    {
        // Passed to resolveJoint as dist, control_dist and avg_cut: 0.65 is the per-segment ratio
        // floor and 0.75 is the required mean score.
        double control_dist = 1.0, min_ratio = .65, required_ratio = .75;
        double snap_power = 1.5;
        PointF cross = resolveJoint(pic, h.origin, h.origin.anchor, h.axisX.anchor, h.axisY.anchor,
                control_dist, col, min_ratio, required_ratio).copy();
        h.minCorner = snapPoint(h.origin, h.minCorner, cross, snap_power);
        cross = resolveJoint(pic, h.axisX, h.axisX.anchor, h.origin.anchor, h.topRight, control_dist,
                col, min_ratio, required_ratio).copy();
        h.maxCorner = snapPoint(h.axisX, h.maxCorner, cross, snap_power);
        cross = resolveJoint(pic, h.axisY, h.axisY.anchor, h.origin.anchor, h.topRight, control_dist,
                col, min_ratio, required_ratio).copy();
        h.topLeft = snapPoint(h.axisY, h.topLeft, cross, snap_power);
    }


    /**
     * Finds an endpoint on each side, then sets topRight to where the line from topLeft through
     * the first endpoint meets the line from maxCorner through the second, with the current
     * topRight as the default.
     */
    protected static void refineEnds(Transform h, Bitmap pic, byte shade)
    {
        PointF first_end = findEndpoint(pic, h.topLeft.copy(), h.minCorner.copy(), h.axisY, h.topRight.copy(),
                h.maxCorner.copy(), h.axisX, 0.25, 2, shade).copy();
        // not found: fall back to the current corner
        if (first_end.getX() < -1)
            h.topRight.set(first_end);

        PointF second_end = findEndpoint(pic, h.maxCorner.copy(), h.minCorner.copy(), h.axisX, h.topRight.copy(),
                h.topLeft.copy(), h.axisY, 0.25, 2, shade).copy();
        // When both searches fall back, both lines pass through topRight, so topRight stays where
        // it is.
        if (second_end.getX() < -1)
            h.topRight.set(second_end);

        Geometry.intersectLinesOrDefault(new Line(h.topLeft.copy(), first_end.copy()),
                new Line(h.maxCorner.copy(), second_end.copy()), h.topRight.copy()).set(h.topRight);
    }


    /**
     * Warps the current quad, with corners in the order minCorner, maxCorner, topRight, topLeft,
     * to a grid sized from two of its sides plus 1.5, using 0xFF as the fill value, and returns
     * the Otsu threshold of the result.
     */
    protected static byte computeThreshold(Transform m, Bitmap pic)
    {
        WarpOps.Quad q = new WarpOps.Quad(m.minCorner.copy(), m.maxCorner.copy(), m.topRight.copy(), m.topLeft.copy());
        int max_width = IntBits.scaleToBits(Geometry.distance(m.minCorner, m.maxCorner) + 1.5, 14);
        int max_height = IntBits.scaleToBits(Geometry.distance(m.minCorner, m.topLeft) + 1.5, 14);
        Bitmap warped = WarpOps.warpNearestToQuad(pic, new Size(max_width, max_height).toSize(), q, (byte) 0xFF);

        byte col = ImageSmoother.otsuThreshold(warped);
        return col;
    }


    /**
     * Otsu threshold of the picture masked to the crop of the outline's hull region; this is the
     * single-Outline counterpart of computeThreshold.
     */
    protected static byte computeStrokeLevel(Outline edge, Bitmap pic)
    {
        return ImageSmoother.otsuThreshold(ImageCropper.applyMask(pic,
                ImageCropper.cropRegion(pic, edge.context.getRegion().toMask()).toMask()));
    }

    /**
     * Order matters: the threshold comes from the unrefined quad, and refineEnds reads the corners
     * that refineFirstStage has just moved.
     */
    public static void process(Transform transform, Bitmap picture)
    {
        byte col = computeThreshold(transform, picture);
        refineFirstStage(transform, picture, col);
        refineEnds(transform, picture, col);
    }


    /**
     * Matches edges from the anchor toward the end of primaryEnd and toward the start of
     * secondaryEnd. If both matches exist and their scores average at least 0.65, each end pivot
     * is replaced by the one findPivot finds along the other match's line coefficient, but only
     * when findPivot returns non-null.
     */
    public static void adjustStroke(Outline gon, Bitmap pic)
    {
        double dist = 1.0, grey_bias = 0.6, required_ratio = 0.65;
        byte shade = computeStrokeLevel(gon, pic);
        Match m1 = findBestMatch(pic, gon, gon.anchor.copy(), Geometry.toFloatPoint(gon.primaryEnd.end.copy()).copy(), dist,
                shade, grey_bias, 0.90);
        Match m2 = findBestMatch(pic, gon, gon.anchor.copy(), Geometry.toFloatPoint(gon.secondaryEnd.start.copy()).copy(), dist,
                shade, grey_bias, 0.90);

        if ((null == m1) || (null == m2))
            return;

        if ((m1.score + m2.score) / 2 < required_ratio)
            return;

        Line l2 = new Line(m1.start.copy(), m1.end.copy());
        // The width limit grows with the current end: a length of 10 gives 9.
        float width_treshold = gon.secondaryEnd.length * 0.7F + 2.0F;
        Pivot temp = null;
        // One NodeContainer serves both searches; m1, aimed at primaryEnd, steers the new
        // secondaryEnd, and m2 does the reverse.
        NodeContainer cc = new NodeContainer(new NodeContainer.Options());
        temp = cc.findPivot(gon.anchor.copy(), l2.getCoefB(), width_treshold, pic);
        if (null != temp)
            gon.secondaryEnd = temp;

        l2 = new Line(m2.start.copy(), m2.end.copy());
        width_treshold = gon.primaryEnd.length * 0.7F + 2.0F;
        temp = cc.findPivot(gon.anchor.copy(), l2.getCoefB(), width_treshold, pic);
        if (null != temp)
            gon.primaryEnd = temp;
    }


}
