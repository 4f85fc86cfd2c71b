/*
 * Re-detects each cluster's strokes in a window aligned to the cluster and keeps the richest
 * clustering. A band width is averaged from the segments' values, and a grey threshold is built
 * from the pixels along the current segments. A margin-padded crop is then rotated into an upright
 * window by buildPlacement. Rows of that window are rescanned, and lines are traced between the
 * cluster's left and right end diagonals. Hits are rotated back to page coordinates and
 * re-clustered together with the existing segments. The state's mode and segments are overwritten
 * in place; buildPlacement must run before collectCandidates and transformPoints because both
 * reuse its angle and offset.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.collections.ObjectList;
import com.belvovio.signature.internal.conversion.IntBits;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.Rect;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.raster.Bitmap;

/**
 * Re-scans the neighbourhood of each cluster and replaces its segments with the richest result.
 * <p>
 * The scan proceeds in the following stages:
 * </p>
 *
 * <ol>
 *   <li>{@link #refineAll} iterates clusters and invokes {@link #refineAlignment}.</li>
 *   <li>{@link #refineAlignment} crops a patch containing the region, scans it again and keeps
 *   the clustering with the most segments.</li>
 *   <li>
 *     {@link #buildPlacement} rotates the patch, {@link #collectCandidates} traces further
 *     segments in it and {@link #transformPoints}/{@link #rotatePoints} map them back
 *     to page coordinates, rounding each point to whole pixels.
 *   </li>
 * </ol>
 */
public class StrokeAligner {

    /**
     * Refines the states in list order. Each ScanState is changed in place (its mode and
     * segments), so the caller's list carries the results.
     */
    public static void refineAll(final ObjectList<ScanState> states, final Bitmap scanned)
    {
        for (int i = 0; i < states.size(); i++)
        {
            refineAlignment(states.get(i), scanned);
        }
    }

    /**
     * Derives a pixel band from the segments, pads the cluster bounds by it, and rescans that
     * region. It then replaces state.segments with the largest cluster found among the new hits
     * plus the old segments.
     */
    public static void refineAlignment(final ScanState state, final Bitmap page)
    {
        int totalPixels =0;
        // Each segment adds its reversed value plus 0.5, converted to an int. The total is later
        // divided by the segment count to give the average band width.
        for (int i = 0; i < state.segments.size(); i++)
        {
            float length = 0.5F + state.segments.get(i).reversed;

            int widthExpansion = IntBits.toInt(length, 13);

            totalPixels += widthExpansion;
        }

        int bandPx;
        // With no segments there is nothing to average, so a 1-pixel band is used.
        if (state.segments.size() <= 0)
        {
            bandPx = 1;
        }
        else
        {
            float fTotalPixels = IntBits.toFloat(totalPixels, 9) / IntBits.toFloat(state.segments.size(), 9);

            float pixels = 0.5F + fTotalPixels;

            bandPx = IntBits.toInt(pixels, 13);
        }
        // The threshold must be stored in state.mode before any scanning, because both the row
        // scan and the traced candidates read it.
        state.mode = computeThreshold(state, page);
        Rect r0 = state.bounds.getRect().copy();

        // Grows the bounds by bandPx on every side; for example, bounds (10,20,30,40) with bandPx
        // 3 give (7,17,36,46).
        Rect margin = new Rect(r0.getX() - bandPx,
                r0.getY() - bandPx,
                r0.getWidth() + 2 * bandPx,
                r0.getHeight() + 2 * bandPx);
        // Clamping keeps the crop inside the page. The clamped rectangle's corner is what
        // buildPlacement later uses to translate between patch and page coordinates.
        margin = ImageCropper.clampRect(page, margin);
        Bitmap patch = ImageCropper.cropBitmap(page, margin.copy());
        Placement placed = buildPlacement(state, margin.copy(), bandPx, patch);
        Object obj = null;
        // First pass: a plain row scan of the rotated window at the cluster's threshold. Its hits
        // are still in window coordinates.
        ObjectList<RenderState> raw = PatternScanner.scanRowsWithThreshold(placed.image,
                1, 0, 0, state.mode);
        // Adds the lines traced between the end diagonals, which are in the same window frame, so
        // one transform maps both sets back.
        raw.addAll(collectCandidates(state, placed, state.mode));
        ObjectList<RenderState> mapped = transformPoints(state, raw, placed);
        ObjectList<ScanState> variants = Clusterer.createClusters(mapped);
        // Keeps the variant with the most segments; the strict comparison means the earliest
        // variant wins a tie.
        ScanState best = variants.get(0);
        for (int i = 0; i < variants.size(); i++)
        {
            if (best.segments.size() < variants.get(i).segments.size())
            {
                best = variants.get(i);
            }
        }
        state.segments = best.segments;
        // Statistics are recomputed because the segment list was just replaced.
        Clusterer.computeStats(state);
    }

    /**
     * Builds a 256-bin histogram of the pixel values under a line mask for each current segment.
     * It returns ImageSmoother.otsuThreshold of that histogram, narrowed to a byte.
     */
    protected static byte computeThreshold(final ScanState state, final Bitmap patch)
    {
        int[] cnt = new int[256];
        for (int i = 0; i < state.segments.size(); i++)
        {
            RenderState seg = state.segments.get(i).renderState;
            Bitmap mask = LinePairs.lineMask(patch, seg.startPoint.copy(),
                    seg.endPoint.copy(), (byte) -1);
            byte[] data = mask.getData();
            for (int j = 0; j < data.length; j++)
            {
                // Masking with 255 turns the signed byte into an index from 0 to 255; for example,
                // byte -1 counts in bin 255.
                cnt[(data[j] & 255)] = cnt[(data[j] & 255)] + 1;
            }
        }
        int t = ImageSmoother.otsuThreshold(cnt);
        return (byte) t;
    }

    /**
     * Collects the segments' start points and end points into two sets and finds the extreme pair
     * of each as a diagonal. Both diagonals are rotated into the window frame, and traceCandidates
     * runs four times, from each side toward the other and starting from each end.
     */
    protected static ObjectList<RenderState> collectCandidates(final ScanState state, final Placement place,
                                                               final byte thr)
    {
        ObjectList<RenderState> res = new ObjectList<>();
        ObjectList<Point2> leftEnds = new ObjectList<>();
        ObjectList<Point2> rightEnds = new ObjectList<>();
        float avgLen = 0.0F;
        for (int i = 0; i < state.segments.size(); i++)
        {
            RenderState seg = state.segments.get(i).renderState;
            leftEnds.addItem(seg.startPoint.copy());
            rightEnds.addItem(seg.endPoint.copy());
            double d =
                    Geometry.distance(seg.startPoint, seg.endPoint);
            avgLen += IntBits.toFloat(d, 14);
        }
        // Average segment length; half of it later becomes the span used when tracing.
        avgLen = avgLen / IntBits.toFloat(state.segments.size(), 9);
        QuadFinder.Diagonal ldiag = QuadFinder.findExtremes(leftEnds, state.threshold);

        QuadFinder.Diagonal rdiag = QuadFinder.findExtremes(rightEnds, state.threshold);
        ObjectList<PointF> pfL = new ObjectList<PointF>();
        pfL.add(Geometry.toFloatPoint(ldiag.startPoint.copy()));
        pfL.add(Geometry.toFloatPoint(ldiag.endPoint.copy()));
        // Uses the same offset and angle as the window so the diagonals line up with place.image
        // pixels.
        ObjectList<PointF> rl = ImageCropper.rotateAround(pfL,
                place.offset.copy(), place.angle, true);
        ldiag = new QuadFinder.Diagonal(rl.get(0).copy(), rl.get(1).copy());
        ObjectList<PointF> pfR = new ObjectList<PointF>();
        pfR.add(Geometry.toFloatPoint(rdiag.startPoint.copy()));
        pfR.add(Geometry.toFloatPoint(rdiag.endPoint.copy()));
        ObjectList<PointF> rr = ImageCropper.rotateAround(pfR,
                place.offset.copy(), place.angle, true);
        rdiag = new QuadFinder.Diagonal(rr.get(0).copy(), rr.get(1).copy());
        Point2 la = ldiag.startPoint.copy();
        Point2 lb = ldiag.endPoint.copy();
        Point2 ra = rdiag.startPoint.copy();
        Point2 rb = rdiag.endPoint.copy();
        // Compares la's distance to both right-hand ends to decide whether the right diagonal must
        // be reversed.
        double d1 = Geometry.distance(la, ra);
        double d2 = Geometry.distance(la, rb);
        if (d2 < d1)
        {
            // swap the right-hand ends so that ra lies nearest to la
            rdiag.endPoint.copyTo(ra);
            rdiag.startPoint.copyTo(rb);
        }
        Object tmp = null;
        ObjectList<RenderState> h1;
        ObjectList<RenderState> h2;
        // Tracing constants: a 5-pixel near offset, a far offset of half the average length, at
        // most 2 start points, and a minimum start spacing of 2.9 pixels.
        float d3 = 5.0F;
        float d4 = avgLen / 2.0F;
        int d5 = 2;
        float d6 = 2.9F;

        h1 = traceCandidates(place.image, la.copy(), lb.copy(), ra.copy(), rb.copy(), d3, d4, d5, d6,
                true, thr);
        res.addAll(h1);
        h2 = traceCandidates(place.image, ra.copy(), rb.copy(), la.copy(), lb.copy(),
                d3, d4, d5, d6, false, thr);
        res.addAll(h2);

        // These last two calls repeat the first pair with each diagonal's ends reversed, so
        // tracing also starts from the b ends.
        h1 = traceCandidates(place.image, lb.copy(), la.copy(), rb.copy(), ra.copy(),
                d3, d4, d5, d6, true, thr);
        res.addAll(h1);

        h2 = traceCandidates(place.image, rb.copy(), ra.copy(), lb.copy(), la.copy(),
                d3, d4, d5, d6, false, thr);

        res.addAll(h2);
        return res;
    }

    /**
     * Fans lines from a few start points near a0 toward a run of target pixels beside a1. Each
     * line is stretched to the window's left and right edges where they are crossed, clipped to
     * the image, and handed to PatternScanner.shiftSegments; every resulting state is returned.
     */
    protected static ObjectList<RenderState> traceCandidates(final Bitmap image, final Point2 a0, final Point2 b0,
                                                             final Point2 a1, final Point2 b1,
                                                             final float lineWidth, final float span, final int baseCnt,
                                                             final float thr, final boolean swap,
                                                             final byte intensity)
    {
        ObjectList<RenderState> res = new ObjectList<RenderState>();
        Line l1 = new Line(a1.copy(), b1.copy());
        Line l0 = new Line(a0.copy(), a1.copy());
        double x = 0.0D;
        double y = 0.0D;
        // Of the two points tangentPair gives at lineWidth from a1 on line a1-b1, p1 keeps the one
        // nearer b1.
        VectorPair p0 = Geometry.tangentPair(lineWidth, l1,
                Geometry.toFloatPoint(a1));
        PointF p1 = p0.min.copy();
        double d = Geometry.floatDistance(Geometry.toFloatPoint(b1),
                p0.min);
        double d2 = Geometry.floatDistance(Geometry.toFloatPoint(b1),
                p0.max);
        if (d2 < d)
            p0.max.copyTo(p1);
        // At the span distance the choice is the opposite: p2 keeps the point farther from b1, so
        // the target run goes from near b1 outward.
        p0 = Geometry.tangentPair(span, l1, Geometry.toFloatPoint(a1));
        PointF p2 = p0.min.copy();
        d = Geometry.floatDistance(Geometry.toFloatPoint(b1), p0.min);
        d2 = Geometry.floatDistance(Geometry.toFloatPoint(b1), p0.max);
        if (d < d2)
            p0.max.copyTo(p2);
        // The target run is the pixel line between p1 and p2, each coordinate shifted by 0.5
        // before conversion to int.
        ObjectList<Point2> ptsT = LinePairs.linePoints(new Point2(IntBits.toInt(p1.getX() + 0.5F, 13), IntBits.toInt(p1.getY() + 0.5F, 13))
                , new Point2(IntBits.toInt(p2.getX() + 0.5F, 13), IntBits.toInt(p2.getY() + 0.5F, 13)));

        ObjectList<Point2> ptsV = LinePairs.linePoints(a0, b0);
        ObjectList<Point2> sel = new ObjectList<Point2>();
        sel.addItem(a0.copy());
        Point2 last = a0.copy();
        // Start points are a0 plus later pixels of a0-b0, each at least thr from the last one
        // chosen, until baseCnt points are held. For example, with pixels (1,0),(2,0),(3,0) after
        // a0=(0,0) and thr 2.9, (3,0) is chosen and then the list is full.
        for (int i = 1; i < ptsV.size(); i++)
        {
            if (baseCnt > sel.size())
            {
                Point2 p = ptsV.get(i).copy();
                double d3 = Geometry.distance(last, p);
                if (thr <= d3)
                {
                    sel.addItem(p.copy());
                    p.copyTo(last);
                }
            }
        }
        // The window's left (x=0) and right (x=width) edges, used to stretch each traced line
        // across the full width.
        Line l2 = new Line(new Point2(0, 0), new Point2(0, image.getHeight()));
        Line l3 = new Line(new Point2(image.getWidth(), 0),
                new Point2(image.getWidth(), image.getHeight()));
        for (int i = 0; i < sel.size(); i++)
        {
            Point2 sp = sel.get(i).copy();
            for (int j = 0; j < ptsT.size(); j++)
            {
                Point2 ep = ptsT.get(j).copy();
                Line l4 = new Line(sp.copy(), ep.copy());
                Point2 end1 = new Point2();
                Point2 end2 = new Point2();
                // swap fixes which original end stands for the left side and which for the right
                // when intersectLines reports no crossing with that edge.
                if (swap)
                {
                    end1 = sp.copy();
                    end2 = ep.copy();
                }
                else
                {
                    end1 = ep.copy();
                    end2 = sp.copy();
                }

                SamplePoint inter = Geometry.intersectLines(l4, l2);

                if (null != inter)
                    inter.getPixel().copyTo(end1);

                inter = Geometry.intersectLines(l4, l3);
                if (null != inter)
                    inter.getPixel().copyTo(end2);

                // Drops lines whose ends lie more than twice the width apart; with width 20, a
                // line with ends 41 pixels apart is skipped, as near-vertical lines give far-off
                // edge crossings.
                if (image.getWidth() * 2 < Geometry.distance(end1, end2))
                    continue;
                ObjectList<Point2> eps = LinePairs.linePoints(end1, end2);
                ObjectList<Point2> ept = new ObjectList<Point2>();
                // Only pixels inside the image are kept, so shiftSegments receives in-bounds
                // points only.
                for (int k = 0; k < eps.size(); k++)
                {
                    Point2 p = eps.get(k);
                    int x1 = p.getX();
                    int y1 = p.getY();
                    if (x1 >= 0 && (y1 >= 0) && image.getWidth() > x1 && image.getHeight() > y1)
                        ept.addItem(p.copy());
                }
                ObjectList<RenderState> lst = PatternScanner.shiftSegments(image, 0, ept, 0, 0, intensity);

                res.addAll(lst);
            }
        }
        return res;
    }

    /**
     * Keeps only the raw states whose index equals state.direction. It sets their visible to
     * state.reversed and their rows to state.minSize, then rotates them back to page coordinates.
     * Finally it appends the cluster's existing segment states, which are already in page
     * coordinates.
     */
    protected static ObjectList<RenderState> transformPoints(final ScanState state,
                                                             final ObjectList<RenderState> raw, final Placement place)
    {
        ObjectList<RenderState> kept = new ObjectList<>();
        for (int i = 0; i < raw.size(); i++)
        {
            RenderState trs = raw.get(i);
            if (trs.index == state.direction)
            {

                trs.visible = state.reversed;
                trs.rows = state.minSize;
                kept.addItem(trs);
            }
        }
        // With flip false this applies the rotation opposite to the one used to build the window,
        // plus the window origin. The kept states are changed in place, so the objects in raw are
        // altered too.
        rotatePoints(kept, place.offset.copy(), place.angle, false);
        for (int i = 0; i < state.segments.size(); i++)
        {
            kept.addItem(state.segments.get(i).renderState);
        }
        return kept;
    }

    /**
     * Averages the panel's pixels at positions where a 5-step erosion of the panel is non-zero.
     * The mean is clamped to 0..255 and shifted by 0.5 before conversion; when no position
     * qualifies the result is (byte)-1.
     */
    protected static byte averageIntensity(final Bitmap panel)
    {
        int acc = -1;
        byte reduced = 0;
        byte[] data = null;
        byte[] core = null;
        float sum = 0.0F;
        float count = 0.0F;
        Bitmap ero = ImageSmoother.erode(panel, 5);
        data = panel.getData();
        core = ero.getData();
        for (int i = 0; i < core.length; i++)
        {
            if ((core[i] & 255) != 0)
            {
                count++;
                sum += IntBits.toFloat(data[i], 6);
            }
        }
        if (count == 0.0F)
        {
            reduced = (byte) acc;
            return reduced;
        }
        else
        {
            float avg = sum / count;
            if (avg < 0.0F)
                avg = 0.0F;
            if (255.0F < avg)
                avg = 255.0F;
            avg = 0.5F + avg;
            avg = IntBits.toByte(avg, 13);
            return (byte) avg;
        }

    }


    /**
     * Builds a rotated window that runs along the cluster, 2*border wide and 2*border plus the
     * mean end-diagonal length tall. It also returns the rotation angle and the page position of
     * the rotation origin.
     */
    protected static Placement buildPlacement(final ScanState state, final Rect patch, final float border,
                                              final Bitmap panel)
    {
        Placement result = new Placement();
        Rect r0 = state.bounds.getRect().copy();
        // Centre of the cluster bounds in floating point, through which the cluster's line is
        // built.
        PointF p0 = new PointF(IntBits.toFloat(r0.getX(), 9) +
                IntBits.toFloat(r0.getWidth(), 9) / 2.0F,
                IntBits.toFloat(r0.getTop(), 9) +
                        IntBits.toFloat(r0.getHeight(), 9) / 2.0F);
        Line l = Geometry.transformLine(state.threshold, p0);
        VectorPair perp = Geometry.tangentPair(border, l, p0);
        ObjectList<Point2> L = new ObjectList<>();
        ObjectList<Point2> R = new ObjectList<>();
        for (int i = 0; i < state.segments.size(); i++)
        {
            RenderState rs = state.segments.get(i).renderState;
            L.addItem(rs.startPoint.copy());
            R.addItem(rs.endPoint.copy());
        }
        // The mean length of the left-end and right-end diagonals sets the window's height.
        QuadFinder.Diagonal LL = QuadFinder.findExtremesForIndex(L, state.minSize);
        QuadFinder.Diagonal RR = QuadFinder.findExtremesForIndex(R, state.minSize);
        double length = 0.5D * (Geometry.distance(LL.startPoint, LL.endPoint) + Geometry
                .distance(RR.startPoint, RR.endPoint));
        Line pl = Geometry.transformLineFromPoint(state.threshold, perp.min);
        Line ol = Geometry.transformLineFromPoint(state.threshold, perp.max);
        double ds = Geometry.absDistanceToLine(LL.startPoint.copy(), pl);
        double ds2 = Geometry.absDistanceToLine(LL.startPoint.copy(), ol);
        PointF startPt = perp.min.copy();
        PointF endPt = perp.max.copy();
        // Swaps the two offset lines so that pl, and startPt, lie on the side nearer LL's start
        // point.
        if (ds2 < ds)
        {
            Line l0 = ol;
            ol = pl;
            pl = l0;
            perp.max.copyTo(startPt);
            perp.min.copyTo(endPt);
        }
        // Steps half the length plus border along each offset line, giving the window's two long
        // edges.
        double reach = length / 2.0D + border;
        VectorPair lift = Geometry.tangentPair(reach, pl, startPt);
        VectorPair drop = Geometry.tangentPair(reach, ol, endPt);
        // Size example: border 3 and length 40 give ph1 = 46 (height) and ph2 = 6 (width).
        double ph1 = 2.0F * border + length;
        double ph2 = 2.0F * border;
        PointF px = lift.min.copy();
        PointF p2 = lift.max.copy();
        PointF p3 = new PointF(px.getX(), px.getY() + 100.0F);
        // The angle is that between the lift edge and the downward vertical at px (a point 100
        // below it). Its sign follows the edge's x direction, and a zero sign counts as positive.
        double angle = MathHelper.signum(p2.getX() - px.getX());
        if (0.0D <= angle)
            angle = 1.0D;
        angle *= Geometry.angleAtVertexAbs(px, p2, p3);
        ObjectList<PointF> ps = new ObjectList<PointF>();
        ps.add(drop.min);
        ps.add(drop.max);
        // Test rotation: the opposite edge should land to the right of the origin after rotating
        // about px.
        ps = ImageCropper.rotateAround(ps, px.copy(), angle, true);
        if (ps.get(0).getX() < border / 2.0F)
        {
            // the opposite side ends up left of the origin: walk the line the other way
            lift.max.copyTo(px);
            lift.min.copyTo(p2);
            PointF p4 = new PointF(px.getX(), px.getY() + 100.0F);
            angle = MathHelper.signum(p2.getX() - px.getX());
            if (0.0D <= angle)
                angle = 1.0D;
            angle *= Geometry.angleAtVertexAbs(px, p2, p4);
        }
        PointF origin = new PointF(px.getX(), px.getY());
        // The origin expressed relative to the cropped panel's top-left, since panel was cut from
        // the page at patch's corner.
        PointF off = new PointF(origin.getX() - patch.getX(), origin.getY() - patch.getTop());
        // Byte passed to rotateAndCrop together with the size, offset and angle.
        byte mx = averageIntensity(panel);
        Bitmap win =
                ImageCropper.rotateAndCrop(panel, new Size(IntBits.toInt(Double.valueOf(ph2 + 0.5D), 14),
                                IntBits.toInt(Double.valueOf(ph1 + 0.5D), 14)),off.copy(),
                        angle, mx, true);
        result.angle = angle;
        result.image = win;
        // Adding the patch corner back gives the rotation origin in page coordinates, which the
        // later rotations use as their centre.
        result.offset = new PointF(patch.getX() + off.getX(), patch.getTop() + off.getY());
        return result;
    }


/**
 * Rotates the start and end points of every state by {@code theta}, offsets them by {@code xy}
 * and rounds them to whole pixels, writing the results back into the states.
 * {@code flip} selects the inverse rotation.
 */


    public static void rotatePoints(final ObjectList<RenderState> res, final PointF xy, final double theta,
                                    final boolean flip)
    {
        // New x = m00*x + m01*y + offset.x and new y = m10*x + m11*y + offset.y. The flip setting
        // swaps the signs of the sine terms, giving the inverse rotation. Example: theta 90
        // degrees, flip false, point (1,0), offset (10,20) gives (10,19).
        float m00, m01, m10, m11;

        if (!flip)
        {
            m00 = IntBits.toFloat(MathHelper.cos(theta), 14);
            m01 = IntBits.toFloat(MathHelper.sin(theta), 14);
            m10 = (float) (-MathHelper.sin(theta));
            m11 = IntBits.toFloat(MathHelper.cos(theta), 14);
        }
        else
        {
            m00 = IntBits.toFloat(MathHelper.cos(theta), 14);
            m01 = (float) (-MathHelper.sin(theta));
            m10 = IntBits.toFloat(MathHelper.sin(theta), 14);
            m11 = IntBits.toFloat(MathHelper.cos(theta), 14);
        }
        Point2 p0;
        float x0;
        float dy0;
        float x1;
        float dy1;
        for (int i = 0; i < res.size(); i++)
        {
            RenderState c = res.get(i);
            p0 = c.startPoint.copy();
            x0 = m00 * IntBits.toFloat(p0.getX(), 9) + m01 * IntBits.toFloat(p0.getY(), 9) + xy.getX();
            dy0 = m10 * IntBits.toFloat(p0.getX(), 9) + m11 * IntBits.toFloat(p0.getY(), 9) + xy.getY();
            c.startPoint = new Point2(IntBits.toInt(x0 + 0.5F, 13), IntBits.toInt(dy0 + 0.5F, 13));
            // p0 is reused for the end point, which is transformed the same way as the start.
            c.endPoint.copyTo(p0);

            x1 = m00 * IntBits.toFloat(p0.getX(), 9) + m01 * IntBits.toFloat(p0.getY(), 9) + xy.getX();
            dy1 = m10 * IntBits.toFloat(p0.getX(), 9) + m11 * IntBits.toFloat(p0.getY(), 9) + xy.getY();
            c.endPoint = new Point2(IntBits.toInt(x1 + 0.5F, 13), IntBits.toInt(dy1 + 0.5F, 13));
        }
    }
    /**
     * Carries the rotated window image, the angle it was rotated by, and the page position of the
     * rotation origin between buildPlacement and the later mapping steps.
     */
    protected static class Placement
    {
        /**
         * Rotation angle shared by the point mappings of collectCandidates and transformPoints.
         */
        public double angle;
        public Bitmap image;
        /**
         * Rotation origin in page coordinates; starts as a default PointF until buildPlacement
         * sets it.
         */
        public PointF offset = new PointF();

        public Placement()
        {
        }
    }
}
