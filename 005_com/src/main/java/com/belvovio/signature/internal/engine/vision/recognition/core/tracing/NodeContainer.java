/*
 * Finds marks in a grayscale bitmap whose rows and columns both cross a dark/light run pattern in
 * the proportions of the settings kernel, and returns one Outline per confirmed mark. detectNodes
 * drives a fixed pipeline. Every row is scanned into Pivot runs, and each run is cross-checked
 * vertically and along both diagonals. Runs are grouped by proximity and similar length into
 * Outlines, re-probed horizontally and vertically, paired and validated. Each surviving Outline
 * then gets its anchor, end pivots and support score. The Settings object supplies the run kernel
 * and the grouping limits, the static binarizeLevel sets the contrast every sample must reach, and
 * groupPivots rewrites the flagged field of the pivots it is given.
 */
package com.belvovio.signature.internal.engine.vision.recognition.core.tracing;

import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.FloodFill;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.recognition.core.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.recognition.core.primitives.Point2;
import com.belvovio.signature.internal.engine.vision.recognition.core.primitives.PointF;
import com.belvovio.signature.internal.engine.vision.recognition.core.primitives.Rect;
import com.belvovio.signature.internal.spatialindex.QuadTree;
import com.belvovio.signature.internal.spatialindex.SpatialIndex;
import com.belvovio.signature.internal.c.a.b.i.layout.ContourUtils;
import com.belvovio.signature.internal.engine.vision.recognition.core.bitmaps.Bitmap;
import com.belvovio.signature.internal.engine.vision.recognition.core.bitmaps.PixelBuffer;
import com.belvovio.signature.internal.engine.vision.recognition.core.conversion.IntBits;

public class NodeContainer {
    /**
     * Minimum spread between the darkest and the lightest value of a sample; thresholdBitmap
     * returns null below it, so every scanner skips low-contrast rows, columns and paths. It is
     * static, so all instances share it.
     */
    protected static byte binarizeLevel = 25;
    /**
     * Supplies the kernel used by matchSegments and the ratio, spacing and tolerance used by
     * groupPivots; it is set once in the constructor.
     */
    private Settings settings;

    public NodeContainer(Settings settings) {
        this.settings = settings;
    }

    /**
     * Each stage consumes the previous stage's list, so the order matters: mergeOverlapping reads
     * the anchor and scaleX written by assignPrimaries, and refineOutlines reads the
     * secondaryItems from assignSecondaries and divides by their count, which filterValidPairs
     * guarantees is at least two.
     */
    public final ObjectList<Outline> detectNodes(Bitmap source) {
        // A step of 1 visits every row, and zero offsets keep pivot coordinates in source pixels;
        // the three filters below pass zero offsets as well.
        ObjectList<Pivot> positivePivots = scanRows(source, 1, 0, 0);
        // Keeps a horizontal run only if a matching run also crosses its center vertically; the
        // next two filters repeat the test along both diagonals.
        ObjectList<Pivot> filteredPivots = filterPivotsByEnds(source, positivePivots, 0, 0);
        ObjectList<Pivot> verticalPivots = filterPivotsDiagA(source, filteredPivots, 0, 0);
        ObjectList<Pivot> refinedPivots = filterPivotsDiagB(source, verticalPivots, 0, 0);

        // First group pivots into elements
        ObjectList<Outline> outlines = buildOutlines(refinedPivots, settings);
        // Early rejection using only the grouped horizontal runs, before the more expensive
        // probing in assignPrimaries.
        outlines = filterPrimary(outlines, source);

        // Filter out strongly elongated elements
        outlines = filterAspectRatio(outlines);

        // Next, refine the primary items
        assignPrimaries(outlines, source, settings);

        // Merge overlapping elements
        outlines = mergeOverlapping(outlines, source);

        // Find the associated secondary items
        assignSecondaries(outlines, source, settings);

        // Drops outlines whose vertical group has fewer than two runs or whose horizontal and
        // vertical groups are not centered together.
        outlines = filterValidPairs(outlines);

        // Refine anchors, ends and scores
        refineOutlines(outlines, source);

        // Last gate: the anchor must agree with the axes that ContourUtils builds, and the score
        // set by computeScore must be at least 0.2.
        outlines = filterByShape(outlines);
        return outlines;
    }

    protected final void refineOutlines(ObjectList<Outline> outlines, Bitmap source) {
        // Each outline is refined on its own; no outline reads another outline's results.
        for (int i = 0; i < outlines.size(); i++) {
            Outline outline = outlines.getItem(i);
            refineOutline(outline, source);
        }
    }

    /**
     * The mean run lengths computed here are stored as scaleX and scaleY and later size the
     * smoothing window and seed square in refineAnchor. Both lists are non-empty at this point: a
     * group always holds its seed pivot, and filterValidPairs requires two secondaries.
     */
    protected final void refineOutline(Outline outline, Bitmap source) {
        float scaleX = 0.0F;
        for (int i = 0; i < outline.primaryItems.size(); i++) {
            scaleX += outline.primaryItems.getItem(i).length;
        }
        // For example, primary lengths 14, 15 and 16 give scaleX 15.
        scaleX /= outline.primaryItems.size();

        float scaleY = 0.0F;
        for (int i = 0; i < outline.secondaryItems.size(); i++) {
            scaleY += outline.secondaryItems.getItem(i).length;
        }
        scaleY /= outline.secondaryItems.size();

        outline.scaleX = scaleX;
        outline.scaleY = scaleY;

        // Merging both lists lets centroid take the middle of the bounding box around every
        // horizontal and vertical run center, which is the starting anchor that refineAnchor may
        // then move.
        ObjectList<Pivot> tmpPivots = new ObjectList<>();
        tmpPivots.addRange(outline.primaryItems);
        tmpPivots.addRange(outline.secondaryItems);

        PointF center = centroid(tmpPivots);

        outline.anchor = center;

        // refineAnchor replaces the anchor only when the dark blob it finds is close enough;
        // otherwise the bounding-box center stays.
        refineAnchor(outline, source);

        // Center the anchor
        outline.anchor = new PointF(outline.anchor.getX() + 0.5F, outline.anchor.getY() + 0.5F);

        // Choose the ends
        chooseEnds(outline, source);

        // Adjust the stroke
        CurveRefiner.adjustStroke(outline, source);

        // Refine score
        computeScore(outline, source);
    }

    /**
     * Returns the fraction of sampled points, taken along the primary pivot's direction around
     * center, at which a run matching the kernel is found crossing in the secondary pivot's
     * direction with its center within 2 pixels of the point. For example, 7 hits out of 10
     * sampled pixels give 0.7.
     */
    protected final double measureEndSupport(PointF center, Pivot primary, Pivot secondary, Bitmap source) {
        // primary as a line
        Line primaryLine = new Line(primary.start.copy(), primary.end.copy());

        // The sampled extent is tied to the primary length divided by 7, so a 21-pixel primary
        // passes 3 to tangentPair.
        VectorPair pair = Geometry.tangentPair(primary.length / 7.0D * 1.0D, primaryLine, center);

        // The two end points are rounded to pixels, and linePoints gives the integer pixel path
        // between them that is tested point by point.
        ObjectList<Point2> list = LinePairs.linePoints(Geometry.toIntPoint(pair.min),
                Geometry.toIntPoint(pair.max));

        // secondary
        Line secondaryLine = new Line(secondary.start.copy(), secondary.end.copy());

        // The probe reach is 70% of the secondary length, plus the 2 pixels added in the call
        // below, so that a crossing run as long as the secondary fits inside the sampled path.
        float tolerance = secondary.length * 0.7F;

        // count support wrt secondary end
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            PointF p = Geometry.toFloatPoint(list.getItem(i));

            // findPivotNear only returns a pivot centered within 2 pixels of p, so a hit means p
            // itself sits on a crossing of the secondary's kind.
            Pivot pivot = findPivotNear(p, secondaryLine.getCoefB(), tolerance + 2.0F, source);
            if (null != pivot) {
                count++;
            }
        }

        return (double) count / list.size();
    }

    /**
     * Scores both directions symmetrically: ep1 walks along the primary end and probes across it
     * with the secondary's direction, and ep2 swaps the roles. For example, 0.8 and 0.6 give scale
     * 0.7; isAlignedWithAxes drops outlines whose scale is below 0.2.
     */
    protected final void computeScore(Outline outline, Bitmap source) {
        double ep1 = measureEndSupport(outline.anchor.copy(), outline.primaryEnd, outline.secondaryEnd, source);
        double ep2 = measureEndSupport(outline.anchor.copy(), outline.secondaryEnd, outline.primaryEnd, source);
        outline.scale = (ep1 + ep2) / 2.0D;
    }

    /**
     * Moves the anchor to the mean position of the dark blob around it. The method crops the
     * outline's bounds, smooths the crop, and seeds a flood fill from dark pixels in a small
     * square at the anchor. The result is accepted only if it lies within 1.5 times the seed range
     * of the old anchor.
     */
    protected static void refineAnchor(Outline outline, Bitmap source) {
        // Clipping first keeps the crop inside the image; later conversions between crop and image
        // coordinates use this clipped rectangle's left and top.
        Rect bounds = ImageCropper.clipRect(source, outline.context.getBounds().copy());

        Bitmap miniImg = ImageCropper.cropBitmap(source, bounds.copy());

        // The window is half the larger mean run length plus 0.5 before conversion; for scaleX 15
        // and scaleY 12 that is 8.0.
        int size = IntBits.roundScaled(MathHelper.maxFloat(outline.scaleX, outline.scaleY) / 2.0F + 0.5F, 13);
        // A floor of 3 keeps the smoothing window meaningful for very small marks.
        if (size < 3) {
            size = 3;
        }

        miniImg = ImageSmoother.smooth(miniImg, 0.05F, size);

        // The buffer starts all 255, and only pixels that are exactly 0 after smoothing become 0.
        // The flood fill therefore sees only those pixels as fillable, and writing 1 marks a pixel
        // as taken.
        PixelBuffer buffer = new PixelBuffer(miniImg.width, miniImg.height, (byte) 255);

        byte[] s = miniImg.data;
        byte[] d = buffer.getData();
        // s and d share one index, which assumes the smoothed crop's data has no row padding
        // beyond the buffer's stride.
        for (int i = 0; i < d.length; i++) {
            if ((s[i] & 0xFF) == 0) {
                d[i] = 0;
            }
        }

        // start with local anchor
        ObjectList<Point2> localSet = new ObjectList<>();

        // Converts the anchor to crop coordinates by subtracting the clipped bounds' left and top.
        PointF localAnchor = new PointF(outline.anchor.getX() - bounds.getLeft(),
                outline.anchor.getY() - bounds.getTop());

        Point2 point2 = Geometry.toIntPoint(localAnchor);

        // The seed square's side follows the smaller mean run length divided by 7, and it is used
        // only when that is at least 2, so both scales must be at least 14. For example, scales 21
        // and 28 give range 3.
        float range = MathHelper.minFloat(outline.scaleX, outline.scaleY) / 7.0F;
        if (2.0F <= range) {
            PointF point = new PointF(localAnchor.getX() - range / 2.0F, localAnchor.getY() - range / 2.0F);

            Point2 s1 = Geometry.toIntPoint(point);
            int s2 = IntBits.roundScaled(range + 0.5F, 13);
            int i = s1.getY();
            for (; i <= s1.getY() + s2; i++) {
                int j = s1.getX();
                for (; j <= s1.getX() + s2; j++) {
                    // Positions of the square that fall outside the crop are skipped rather than
                    // clamped, so a square at the border seeds fewer pixels.
                    if (i < 0 || j < 0 || i >= miniImg.height || j >= miniImg.width) {
                        continue;
                    }
                    int nextPixel = i * buffer.getStride() + j;
                    // Only dark pixels are seeded, and setting them to 1 right away stops the same
                    // pixel from being seeded twice.
                    if (d[nextPixel] != 0) {
                        continue;
                    }

                    localSet.addItem(new Point2(j, i));
                    d[nextPixel] = 1;
                }
            }
        }

        // The anchor pixel itself is added as a seed if it is dark and the square did not already
        // include it, which also covers the case where no square was built.
        int center = localSet.indexOf(point2.copy());
        if (center <= -1) {
            int index = point2.getY() * buffer.getStride() + point2.getX();
            if (d[index] == 0) {
                localSet.addItem(point2.copy());
                d[index] = 1;
            }
        }

        ObjectList<Point2> region = new ObjectList<>();

        // The fill is capped at the area of the bounds, so it cannot grow past the size of the
        // crop.
        FloodFill.fillRegion(buffer, localSet, (byte) 1, false, region, bounds.getWidth() * bounds.getHeight());
        // With no dark pixel reachable from the seeds, the anchor keeps its bounding-box value.
        if (region.size() <= 0) {
            return;
        }

        double secondaryScale = 0.0D;
        double primaryScale = 0.0D;
        // primaryScale accumulates the x coordinates and secondaryScale the y coordinates, and
        // both are divided by the region size to give the blob's mean position in crop
        // coordinates.
        for (int i = 0; i < region.size(); i++) {
            Point2 point = region.getItem(i);
            primaryScale += point.getX();
            secondaryScale += point.getY();
        }
        primaryScale /= region.size();
        secondaryScale /= region.size();

        PointF anchor = new PointF((float) primaryScale + bounds.getLeft(),
                (float) secondaryScale + bounds.getTop());

        // The distance limit scales with range; with range 3 a blob mean up to 4.5 pixels away is
        // accepted, and anything farther is treated as a different blob and ignored.
        double wrt = Geometry.distance(outline.anchor, anchor);

        // ensure anchor in range
        if (wrt < range * 1.5F) {
            outline.anchor = anchor;
        }
    }

    /**
     * The list must be non-empty, since item 0 is the starting guess. Because the comparison is
     * strict, the earliest pivot wins a tie in distance.
     */
    protected static Pivot nearestPivot(ObjectList<Pivot> items, PointF anchor) {
        Pivot nearest = items.getItem(0);
        double best = Geometry.distance(Geometry.toFloatPoint(nearest.center), anchor);
        for (int i = 0; i < items.size(); i++) {
            Pivot pivot = items.getItem(i);
            double distance = Geometry.distance(Geometry.toFloatPoint(pivot.center), anchor);
            if (distance < best) {
                best = distance;
                nearest = pivot;
            }
        }

        return nearest;
    }

    /**
     * Probes at angle first, then at angle plus and minus start times i for i from 1 to maxIndex,
     * and keeps the shortest pivot found. With start 0.0349 and maxIndex 5, as chooseEnds passes,
     * 11 directions cover about plus or minus 0.175 radians. Returns null if no direction hits.
     */
    protected final Pivot findPivotAcrossOffsets(PointF anchor, double angle, double start, int maxIndex,
                                                 float winding, Bitmap source) {
        Pivot result = null;

        Pivot item = findPivotNear(anchor.copy(), angle, winding, source);
        if (null != item) {
            result = item;
        }

        for (int i = 1; i <= maxIndex; i++) {
            for (int k = -1; k <= 1; k += 2) {
                item = findPivotNear(anchor.copy(), k * start * i + angle, winding, source);
                if (null != item) {
                    if (result == null) {
                        result = item;
                    } else if (item.length < result.length) {
                        result = item;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Answers whether point is the center of a kernel-matching run in direction theta. Pixels are
     * sampled along a line through point, reaching tolerance on the line, and the first pivot
     * found whose center is within 2 pixels of point is returned; otherwise the result is null.
     */
    public final Pivot findPivotNear(PointF point, double theta, float tolerance, Bitmap source) {
        // get sample points
        Line line = Geometry.lineFromAngle2(theta, point);

        VectorPair v = Geometry.tangentPair(tolerance, line, point);
        ObjectList<Point2> samples = LinePairs.linePoints(Geometry.toIntPoint(v.min), Geometry.toIntPoint(v.max));
        ObjectList<Pivot> items = findPivotsAlongPoints(source, samples, 0, 0);

        Pivot result = null;
        for (int i = 0; i < items.size(); i++) {
            // A pivot elsewhere on the sampled path is ignored, because only a run centered on
            // point counts as a crossing there.
            if (Geometry.distance(point, Geometry.toFloatPoint(items.getItem(i).center)) <= 2.0D) {
                result = items.getItem(i);
                break;
            }
        }

        return result;
    }

    /**
     * Votes on a direction: every hit's gradient angle from edgeScore joins the first Accumulator
     * within threshold, or starts a new one. The cluster with the most members wins, and the
     * method re-probes once along its average. chooseEnds calls it with theta 0, step 0.0873 and
     * range 18, which gives 37 directions spanning about plus or minus 1.571 radians.
     */
    protected final Pivot findAveragedPivot(PointF point, double theta, double start, int range,
                                            float tolerance, Bitmap source) {
        ObjectList<Accumulator> list = new ObjectList<>();
        // The clustering width is 0.3927 radians, the largest angle difference
        // findMatchingAccumulator still merges.
        float threshold = 0.3926991F;

        {
            // The hit at theta always starts its own Accumulator, without being matched against
            // others, so it is the first cluster in the list.
            Pivot pivot = findPivotNear(point.copy(), theta, tolerance, source);
            if (null != pivot) {
                float score = edgeScore(pivot, source);
                list.addItem(new Accumulator(score));
            }
        }

        for (int i = 1; i <= range; i++) {
            for (int k = -1; k <= 1; k += 2) {
                Pivot pivot = findPivotNear(point.copy(), k * start * i + theta, tolerance, source);
                if (null != pivot) {

                    // generate score based on pivot
                    float score = edgeScore(pivot, source);

                    // add to set
                    Accumulator acc = findMatchingAccumulator(score, list, threshold);
                    if (null == acc) {
                        list.addItem(new Accumulator(score));
                    } else {
                        // must update score based on average
                        acc.add(score);
                    }
                }
            }
        }

        if (list.size() <= 0) {
            return null;
        }

        Accumulator best = list.getItem(0);
        for (int i = 0; i < list.size(); i++) {
            Accumulator candidate = list.getItem(i);
            // The strict comparison means the earliest cluster wins a tie in count, which favors
            // the one started at theta.
            if (best.count < candidate.count) {
                best = candidate;
            }
        }

        // The winning cluster's average is converted back to a probing angle, so the returned
        // pivot can differ from every single hit and is null if nothing lies along that direction.
        float avg = Orientations.arcTangentRaw((float) best.average);

        Pivot pivot = findPivotNear(point.copy(), avg, tolerance, source);
        return pivot;
    }

    /**
     * Collects image gradients over the pixels of the pivot's run and turns them into one angle;
     * the sign is flipped so the value matches the angle convention used when probing.
     */
    protected static float edgeScore(Pivot pivot, Bitmap source) {
        // generate pixels along line
        ObjectList<Point2> pixels = LinePairs.linePoints(pivot.start.copy(), pivot.end.copy());

        // The four-element array is the accumulator that Orientations.accumulateGradients fills
        // and computeAngle reads.
        float[] scaleX = new float[4];
        Orientations.accumulateGradients(pixels, source, scaleX);

        float angle = Orientations.computeAngle(scaleX);
        angle = Orientations.arcTangentRaw(angle);
        return -angle;
    }

    /**
     * Returns the first accumulator whose average lies within threshold of the wrapped score, not
     * the closest one, so the list order decides which cluster gets an ambiguous hit. It returns
     * null when none is close enough.
     */
    protected static Accumulator findMatchingAccumulator(float score, ObjectList<Accumulator> list, float threshold) {
        float avg = Orientations.arcTangentWrapped(score);
        for (int i = 0; i < list.size(); i++) {
            Accumulator acc = list.getItem(i);
            if ((float) Geometry.angleDifference(avg, acc.average) < threshold) {
                return acc;
            }
        }

        return null;
    }

    /**
     * Re-aims a pivot at point using the gradients of the runs found across it. The sample window
     * is the pivot length divided by 7, set to 0 for lengths under 11 and capped at 3. For
     * example, length 14 gives 2, length 28 gives 3, and length 10 gives a single sample at point.
     */
    protected final Pivot refinePivot(PointF point, float tolerance, Pivot pivot, Bitmap source) {
        float angle = pivot.length;
        angle = angle / 7.0F * 1.0F;

        if (pivot.length < 11.0F) {
            angle = 0.0F;
        }

        if (3.0F < angle) {
            angle = 3.0F;
        }

        // consider neighbors
        Line line = new Line(pivot.start.copy(), pivot.end.copy());
        Line perpLine = Geometry.lineFromAngle(line.getCoefB(), point);

        ObjectList<PointF> ptsA = new ObjectList<>();
        // A window under one pixel would yield a degenerate path, so only point itself is probed.
        if (angle < 1.0F) {
            ptsA.addItem(point.copy());
        } else {
            VectorPair v = Geometry.tangentPair(angle, line, point);
            ObjectList<Point2> pts = LinePairs.linePoints(Geometry.toIntPoint(v.min),
                    Geometry.toIntPoint(v.max));
            // transfer to floats
            for (int i = 0; i < pts.size(); i++) {
                PointF p = Geometry.toFloatPoint(pts.getItem(i));
                ptsA.addItem(p.copy());
            }
        }

        ObjectList<Point2> evalA = new ObjectList<>();
        for (int i = 0; i < ptsA.size(); i++) {
            PointF p = ptsA.getItem(i).copy();
            // Each sample is probed in the direction of perpLine's coefficient; the pixels of
            // every run found are pooled for one gradient estimate.
            Pivot item2 = findPivotNear(p.copy(), perpLine.getCoefB(), tolerance, source);

            if (null != item2) {
                // add points
                evalA.addRange(LinePairs.linePoints(item2.start.copy(), item2.end.copy()));
            }
        }

        // do we have enough samples?
        if (evalA.size() <= 0) {
            return pivot;
        }

        float[] s = new float[4];
        Orientations.accumulateGradients(evalA, source, s);

        float gradient = Orientations.computeAngle(s);
        // The negated angle uses the same sign convention as edgeScore.
        gradient = -Orientations.arcTangentRaw(gradient);

        // get a new item
        Pivot pivot1 = findPivotNear(point.copy(), gradient, tolerance, source);

        // If the re-aimed probe misses, the input pivot is kept, so this method never returns null
        // for a non-null input.
        if (pivot1 != null) {
            return pivot1;
        }

        return pivot;
    }

    /**
     * Returns whichever pivot's line coefficient differs less from angle; on a tie primary2 is
     * returned.
     */
    protected static Pivot pickCloserByAngle(double angle, Pivot primary1, Pivot primary2) {
        // check angle of difference of ends
        Line line1 = new Line(primary1.start.copy(), primary1.end.copy());
        Line line2 = new Line(primary2.start.copy(), primary2.end.copy());

        if (Geometry.angleDifference(line1.getCoefB(), angle) < Geometry.angleDifference(line2.getCoefB(),
                angle)) {
            return primary1;
        }

        return primary2;
    }

    /**
     * Sets primaryEnd and secondaryEnd for the outline, always non-null. The primary end comes
     * from direction voting around the anchor, with the nearer grouped pivots as fallback. The
     * secondary end is searched near the angle derived from the primary end's line. Both are then
     * re-aimed by refinePivot.
     */
    protected final void chooseEnds(Outline outline, Bitmap source) {
        PointF anchor = outline.anchor.copy();
        Rect rect = outline.context.getBounds().copy();

        // consider tolerance
        float winding = MathHelper.maxInt(rect.getWidth(), rect.getHeight());
        winding *= 0.7F;
        winding += 2.0F;

        // get nearest primary
        Pivot primaryNearest = nearestPivot(outline.primaryItems, anchor.copy());
        Pivot secondaryNearest = nearestPivot(outline.secondaryItems, anchor.copy());

        Pivot pivotPrimary = findAveragedPivot(anchor.copy(), 0.0D, 0.08726646259971647D, 18, winding, source);
        if (pivotPrimary == null) {
            // The fallback takes the shorter of the two nearest pivots; on equal length the
            // secondary one is used.
            if (primaryNearest.length < secondaryNearest.length) {
                pivotPrimary = primaryNearest;
            } else {
                pivotPrimary = secondaryNearest;
            }
        }

        pivotPrimary = refinePivot(anchor.copy(), winding, pivotPrimary, source);

        // get secondary
        Line line = new Line(pivotPrimary.start.copy(), pivotPrimary.end.copy());

        double angle = Geometry.angleCoefficient(line.getCoefB());

        // The secondary search stays within five steps of 0.0349 on each side of angle, a much
        // narrower span than the primary vote.
        Pivot pivotSecondary =
                findPivotAcrossOffsets(anchor.copy(), angle, 0.03490658503988659D, 5, winding, source);

        // ensure entry
        if (null == pivotSecondary) {
            // The fallback picks whichever nearest pivot's direction is closer to angle.
            pivotSecondary = pickCloserByAngle(angle, primaryNearest, secondaryNearest);
        }

        pivotSecondary = refinePivot(anchor.copy(), winding, pivotSecondary, source);

        // assign
        outline.primaryEnd = pivotPrimary;
        outline.secondaryEnd = pivotSecondary;
    }

    protected final void assignSecondaries(ObjectList<Outline> outlines, Bitmap source, Settings settings) {
        for (int i = 0; i < outlines.size(); i++) {
            assignSecondary(outlines.getItem(i), source, settings);
        }
    }

    /**
     * Replaces secondaryItems with a group of vertical runs found near the outline's horizontal
     * center and widens the outline's context to include them. The probe keeps the bounds' columns
     * and spans twice the bounds' width vertically around the middle row. For example, left 100,
     * top 50, width 30 and height 20 give a probe rectangle at (100, 30) of size 30 by 60.
     */
    protected final void assignSecondary(Outline outline, Bitmap source, Settings settings) {
        Rect bounds = outline.context.getBounds().copy();

        // find area to probe for secondaries
        int size = bounds.getWidth();
        int midPt = (bounds.getTop() + bounds.getBottom()) / 2;
        Rect probeRect = new Rect(bounds.getLeft(), midPt - size, bounds.getWidth(), 2 * size);

        ObjectList<Pivot> list = findVerticalPivots(source, probeRect.copy(), true);

        // Without vertical runs the outline keeps its current secondaryItems, and filterValidPairs
        // will judge those.
        if (list.size() <= 0) {
            return;
        }
        Point2 center = new Point2(bounds.getLeft() + bounds.getWidth() / 2,
                bounds.getTop() + bounds.getHeight() / 2);

        // now group like-sizes
        ObjectList<ObjectList<Pivot>> pivotsList = groupPivots(list, settings);

        if (pivotsList.size() <= 0) {
            return;
        }

        // Group 0 is the starting choice whatever its size; later groups replace it only with at
        // least two runs and a center no farther away, ties going to the later group. If no group
        // has two runs, group 0 is kept and isValidPair later rejects it.
        ObjectList<Pivot> preferred = pivotsList.getItem(0);
        float shortestDistance = centerDistance(preferred, center.copy());
        for (int i = 0; i < pivotsList.size(); i++) {
            float tmp = centerDistance(pivotsList.getItem(i), center.copy());
            if (tmp <= shortestDistance) {
                if (pivotsList.getItem(i).size() >= 2) {
                    preferred = pivotsList.getItem(i);
                    shortestDistance = tmp;
                }
            }
        }

        // convert group to outlines
        outline.secondaryItems = preferred;
        // The context grows rather than being replaced, so it keeps the horizontal runs' hull and
        // adds the vertical runs' hull.
        outline.context.unionWith(boundingHull(outline.secondaryItems));
    }

    protected final void assignPrimaries(ObjectList<Outline> outlines, Bitmap source, Settings settings) {
        for (int i = 0; i < outlines.size(); i++) {
            assignPrimary(outlines.getItem(i), source, settings);
        }
    }

    /**
     * Re-probes horizontally around the outline and replaces primaryItems, context, anchor and
     * scaleX with the group nearest the bounds' center. The probe is widened by the larger of 30%
     * of the width and 5 on each side. Its height is twice about 3/7 of the width plus 3.5; a
     * width of 30 gives a half-height of about 16.4 before conversion.
     */
    protected final void assignPrimary(Outline outline, Bitmap source, Settings settings) {
        Rect bounds = outline.context.getBounds().copy();

        // find area to probe for other primaries
        float kernelSize = bounds.getWidth();
        kernelSize *= 0.3F;

        int kinc = MathHelper.maxInt(IntBits.roundScaled(Float.valueOf(kernelSize), 13), 5);
        int midPt = (bounds.getTop() + bounds.getBottom()) / 2;

        int size = IntBits.roundScaled(bounds.getWidth() * 3.0F / 7.0F + 3.5D, 14);

        Rect probeRect = new Rect(bounds.getLeft() - kinc, midPt - size, bounds.getWidth() + 2 * kinc, size * 2);

        ObjectList<Pivot> list = findHorizontalPivots(source, probeRect.copy(), true);

        // If the probe finds no run, or no group, the outline keeps the fields buildOutlines gave
        // it.
        if (list.size() <= 0) {
            return;
        }

        Point2 center = new Point2(bounds.getLeft() + bounds.getWidth() / 2,
                bounds.getTop() + bounds.getHeight() / 2);

        // now group like-sizes
        ObjectList<ObjectList<Pivot>> pivots = groupPivots(list, settings);

        if (pivots.size() <= 0) {
            return;
        }

        ObjectList<Pivot> preferred = pivots.getItem(0);
        float shortestDistance = centerDistance(preferred, center.copy());

        // Find shorter distance
        for (int i = 1; i < pivots.size(); i++) {
            float tmp = centerDistance(pivots.getItem(i), center.copy());
            if (tmp < shortestDistance) {
                preferred = pivots.getItem(i);
                shortestDistance = tmp;
            }
        }

        // convert group to outlines
        outline.primaryItems = preferred;
        // The context is replaced by the new group's hull, which discards any area from the
        // initial grouping.
        outline.context = boundingHull(outline.primaryItems);
        outline.anchor = centroid(outline.primaryItems);

        // compute average length
        float primaryScale = 0.0F;
        for (int i = 0; i < outline.primaryItems.size(); i++) {
            primaryScale += outline.primaryItems.getItem(i).length;
        }
        primaryScale /= outline.primaryItems.size();

        // scaleX is the mean run length of the chosen group and is what mergeOverlapping uses to
        // size its merge distance.
        outline.scaleX = primaryScale;
    }

    /**
     * Measures from midPt to the integer center of the bounding box of the group's run end points,
     * not to the mean of the run centers.
     */
    protected static float centerDistance(ObjectList<Pivot> pivots, Point2 midPt) {
        Hull hull = boundingHull(pivots);

        Rect rect = hull.getBounds().copy();
        Point2 center =
                new Point2(rect.getLeft() + rect.getWidth() / 2, rect.getTop() + rect.getHeight() / 2);
        return (float) Geometry.pointDistance(midPt, center);
    }

    /**
     * Accepts an outline only when it has at least two vertical runs and the runs are scored well
     * on average. Each group's bounds must be at least 10% away from square, and the horizontal
     * and vertical groups must share a center. For example, 20 by 10 bounds give 0.5 and pass,
     * while 20 by 19 give 0.05 and fail.
     */
    protected static boolean isValidPair(Outline outline) {
        if (outline.secondaryItems.size() < 2) {
            return false;
        }

        float min = 0.0F;
        float avgScale = 0.0F;
        for (int i = 0; i < outline.primaryItems.size(); i++) {
            Pivot pivot = outline.primaryItems.getItem(i);
            min = MathHelper.maxFloat(min, pivot.scale);
            avgScale += pivot.scale;
        }

        for (int i = 0; i < outline.secondaryItems.size(); i++) {
            Pivot pivot = outline.secondaryItems.getItem(i);
            min = MathHelper.maxFloat(min, pivot.scale);
            avgScale += pivot.scale;
        }
        // avgScale is the mean pivot scale across both groups and must exceed 0.7 below.
        avgScale /= outline.primaryItems.size() + outline.secondaryItems.size();

        // symmetry of each
        Hull hullPrimary = boundingHull(outline.primaryItems);
        Hull hullSecondary = boundingHull(outline.secondaryItems);

        Rect rectPrimary = hullPrimary.getBounds().copy();
        Rect rectSecondary = hullSecondary.getBounds().copy();

        float aspectRatioPrimary =
                MathHelper.abs((float) rectPrimary.getHeight() - rectPrimary.getWidth())
                        / MathHelper.maxInt(rectPrimary.getHeight(), rectPrimary.getWidth());

        float aspectRatioSecondary =
                MathHelper.abs((float) rectSecondary.getHeight() - rectSecondary.getWidth())
                        / MathHelper.maxInt(rectSecondary.getHeight(), rectSecondary.getWidth());

        if (0.1F <= aspectRatioPrimary && 0.1F <= aspectRatioSecondary && 0.7D < avgScale) {
            Point2 primaryCenter = new Point2(rectPrimary.getLeft() + rectPrimary.getWidth() / 2,
                    rectPrimary.getTop() + rectPrimary.getHeight() / 2);
            Point2 secondarCenter = new Point2(rectSecondary.getLeft() + rectSecondary.getWidth() / 2,
                    rectSecondary.getTop() + rectSecondary.getHeight() / 2);

            // rst1 is the smaller of the two groups' longer sides, so the center tolerance follows
            // the smaller group.
            int rst1 = MathHelper.minInt(MathHelper.maxInt(rectPrimary.getHeight(), rectPrimary.getWidth()),
                    MathHelper.maxInt(rectSecondary.getHeight(), rectSecondary.getWidth()));

            double stmp = Geometry.pointDistance(primaryCenter, secondarCenter);
            // Centers closer than 1.5 pixels always pass; otherwise the limit is 18% of rst1,
            // capped at 10. For example, rst1 40 allows 7.2 and rst1 80 allows 10.
            if (stmp < 1.5D) {
                return true;
            }
            if (stmp <= MathHelper.minDouble(0.18D * rst1, 10.0D)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires the x of the first axis's center and the y of the second axis's center, both built
     * by ContourUtils from the outline with a horizontal reference, to lie within 3 pixels of the
     * anchor. The score set by computeScore must also be at least 0.2.
     */
    protected static boolean isAlignedWithAxes(Outline outline) {
        ContourUtils.Axes axes = ContourUtils.buildOrientedAxesFromPoints(outline, new PointF(0.0F, 0.0F),
                new PointF(100.0F, 0.0F));
        if (3.0D < MathHelper
                .maxDouble(MathHelper.abs(axes.lineA.center.getX() - outline.anchor.getX()),
                        MathHelper.abs(axes.lineB.center.getY() - outline.anchor.getY()))) {
            return false;
        }

        if (outline.scale < 0.2D) {
            return false;
        }

        return true;
    }

    /**
     * Keeps the input order; outlines are not copied.
     */
    protected static ObjectList<Outline> filterByShape(ObjectList<Outline> outlines) {
        ObjectList<Outline> results = new ObjectList<>();

        for (int i = 0; i < outlines.size(); i++) {
            Outline outline = outlines.getItem(i);

            if (isAlignedWithAxes(outline)) {
                results.addItem(outline);
            }
        }

        return results;
    }

    /**
     * Keeps the input order; outlines are not copied.
     */
    protected static ObjectList<Outline> filterValidPairs(ObjectList<Outline> outlines) {
        ObjectList<Outline> results = new ObjectList<>();
        for (int i = 0; i < outlines.size(); i++) {
            Outline outline = outlines.getItem(i);
            if (isValidPair(outline)) {
                results.addItem(outline);
            }
        }

        return results;
    }

    /**
     * Accepts when the bounds of the horizontal runs are at least 10% away from square and the
     * highest pivot scale exceeds 0.73; the variable min is raised to the largest scale in the
     * loop. Bounds narrower than 45 pixels are accepted regardless of shape or score.
     */
    protected static boolean isPrimaryCandidate(Outline outline, Bitmap source) {
        Hull hull = boundingHull(outline.primaryItems);
        float min = 0.0F;
        float avgScale = 0.0F;
        for (int i = 0; i < outline.primaryItems.size(); i++) {
            Pivot pivot = outline.primaryItems.getItem(i);
            min = MathHelper.maxFloat(min, pivot.scale);
            avgScale += pivot.scale;
        }
        avgScale /= outline.primaryItems.size();

        Rect rect = hull.getBounds().copy();
        float aspect = MathHelper.abs((float) rect.getHeight() - rect.getWidth())
                / MathHelper.maxInt(rect.getHeight(), rect.getWidth());
        if (0.1F <= aspect && 0.73D < min) {
            return true;
        }

        // Try the width
        if (rect.getWidth() < 45) {
            return true;
        }

        return false;
    }

    /**
     * Keeps the input order; outlines are not copied.
     */
    protected static ObjectList<Outline> filterPrimary(ObjectList<Outline> outlines, Bitmap source) {
        ObjectList<Outline> results = new ObjectList<>();
        for (int i = 0; i < outlines.size(); i++) {
            Outline item = outlines.getItem(i);
            if (isPrimaryCandidate(item, source)) {
                results.addItem(item);
            }
        }

        return results;
    }

    /**
     * Accepts only bounds at least 10% away from square, and then requires either a highest pivot
     * scale above 0.9 or a mean scale above 0.65. For example, scales 0.7, 0.6 and 0.8 have mean
     * 0.7 and pass through the second test.
     */
    protected static boolean isSecondaryCandidate(Outline outline, Bitmap source) {
        // size and scale
        Hull hull = boundingHull(outline.primaryItems);
        float min = 0.0F;
        float avgScale = 0.0F;
        for (int i = 0; i < outline.primaryItems.size(); i++) {
            Pivot pivot = outline.primaryItems.getItem(i);
            min = MathHelper.maxFloat(min, pivot.scale);
            avgScale += pivot.scale;
        }
        avgScale /= outline.primaryItems.size();

        Rect rect = hull.getBounds().copy();
        float aspect = MathHelper.abs((float) rect.getHeight() - rect.getWidth())
                / MathHelper.maxInt(rect.getHeight(), rect.getWidth());
        if (0.1F <= aspect && 0.9D < min) {
            return true;
        }

        // Try the average
        if (0.1F <= aspect && 0.65D < avgScale) {
            return true;
        }

        return false;
    }

    /**
     * Filters with isSecondaryCandidate, then merges outlines whose anchors lie closer than a
     * quarter of the smaller scaleX; for scaleX 16 and 20 that is 4 pixels. Of a merged pair, the
     * one with the larger context area is kept in slot i and the other is removed. Each merge
     * shrinks the list, so the loop ends.
     */
    protected static ObjectList<Outline> mergeOverlapping(ObjectList<Outline> outlines, Bitmap source) {
        ObjectList<Outline> results = new ObjectList<>();

        for (int i = 0; i < outlines.size(); i++) {
            Outline item = outlines.getItem(i);
            if (isSecondaryCandidate(item, source)) {
                results.addItem(item);
            }
        }

        // Merge items that are very close
        for (int i = 0; i < results.size(); i++) {
            Outline outline = results.getItem(i);
            Outline matchItem = null;
            int foundIndex = -1;
            for (int index = 0; index < results.size(); index++) {
                Outline tmp = results.getItem(index);
                if (tmp == outline) {
                    continue;
                }

                double maxDistance = MathHelper.minFloat(outline.scaleX, tmp.scaleX);
                maxDistance *= 0.25F;

                // merge points, keep i
                double distance = Geometry.distance(outline.anchor, tmp.anchor);
                // The first other outline within range is merged, not the nearest one.
                if (distance < maxDistance) {
                    matchItem = tmp;
                    foundIndex = index;
                    break;
                }
            }

            if (null != matchItem) {
                // keep the biggest
                Rect rect = outline.context.getBounds().copy();
                float area = rect.getWidth() * rect.getHeight();

                rect = matchItem.context.getBounds();
                float area2 = rect.getWidth() * rect.getHeight();
                // On equal area the outline already in slot i is kept.
                if (area < area2) {
                    outline = matchItem;
                }

                results.setItem(i, outline);
                results.removeAt(foundIndex);
                // The index is stepped back so the loop visits position i again after the removal.
                i--;
            }
        }

        return results;
    }

    protected static ObjectList<Outline> filterAspectRatio(ObjectList<Outline> outlines) {
        ObjectList<Outline> results = new ObjectList<>();
        for (int i = 0; i < outlines.size(); i++) {
            Rect rect = outlines.get(i).context.getBounds();

            // Both ratios use integer division, so bounds of 41 by 2 give 20 and are kept, while
            // 42 by 2 give 21 and are dropped.
            if ((rect.getWidth() / rect.getHeight()) <= 20
                    && (rect.getHeight() / rect.getWidth()) <= 20) {
                results.add(outlines.get(i));
            }
        }

        return results;
    }

    /**
     * Splits the pivots into groups of nearby runs with similar lengths, growing each group
     * breadth-first from the first unflagged pivot. Every pivot ends up in exactly one group, and
     * groups appear in the order of their seeds. The flagged field of every input pivot is
     * overwritten, so the list must not be grouped by two callers at once.
     */
    protected static ObjectList<ObjectList<Pivot>> groupPivots(ObjectList<Pivot> items, Settings settings) {
        ObjectList<ObjectList<Pivot>> registry = new ObjectList<>();

        for (int i = 0; i < items.size(); i++) {
            // Clearing the flags first lets a list that was grouped before be grouped again from
            // scratch.
            items.getItem(i).flagged = false;
        }

        SpatialIndex<Pivot> quadTree = new QuadTree<>(items);

        for (int i = 0; i < items.size(); i++) {
            Pivot item = items.getItem(i);

            // skip flagged items
            if (item.flagged) {
                continue;
            }
            float totalLength = 0.0F;

            ObjectList<Pivot> group = new ObjectList<>();
            registry.addItem(group);

            group.addItem(item);
            item.flagged = true;

            totalLength += item.length;
            // avgDistance holds the group's running mean length; it is updated with every added
            // pivot, so later acceptance tests use the current mean.
            float avgDistance = totalLength / group.size();

            ObjectList<Pivot> processList = new ObjectList<>();
            ObjectList<Pivot> tmpList = new ObjectList<>();

            processList.addItem(item);

            while (0 < processList.size()) {
                for (int k = 0; k < processList.size(); k++) {
                    Pivot tmpItem = processList.getItem(k);
                    // now search for closest neighbors

                    float range = avgDistance * settings.getRatio();

                    if (range < settings.getMinSpacing()) {
                        range = settings.getMinSpacing();
                    }

                    if (settings.getMaxSpacing() < range) {
                        range = settings.getMaxSpacing();
                    }

                    // The spatial query uses a 3-pixel margin, and the exact center distance is
                    // checked against range below.
                    ObjectList<Pivot> matches = quadTree.queryNear(tmpItem.center.copy(), range + 3.0D);

                    for (int j = 0; j < matches.size(); j++) {
                        Pivot match = matches.getItem(j);
                        if (match.flagged) {
                            continue;
                        }

                        // found a match, test for uniform sizing
                        float offsetValue = MathHelper.abs(match.length - avgDistance) / avgDistance;
                        if (settings.getTolerance() < offsetValue) {
                            continue;
                        }

                        // check distance
                        if (range < Geometry.pointDistance(tmpItem.center, match.center)) {
                            continue;
                        }

                        // add match
                        group.addItem(match);

                        match.flagged = true;
                        totalLength += match.length;
                        avgDistance = totalLength / group.size();
                        tmpList.addItem(match);
                    }
                }

                // assign
                processList = tmpList;
                tmpList = new ObjectList<>();
            }
        }

        return registry;
    }

    /**
     * The hull covers both end points of every run, so its bounds span the full width of the runs
     * and not only their centers.
     */
    protected static Hull boundingHull(ObjectList<Pivot> items) {
        ObjectList<Point2> points = new ObjectList<>();
        for (int i = 0; i < items.size(); i++) {
            Pivot item = items.getItem(i);
            points.addItem(item.start.copy());
            points.addItem(item.end.copy());
        }

        Hull hull = new Hull(points);
        return hull;
    }

    /**
     * Returns the center of the bounding box of the run centers, not their mean; for x centers 10,
     * 12 and 20 it gives 15 rather than 14. An empty list gives (0, 0).
     */
    protected static PointF centroid(ObjectList<Pivot> items) {
        if (items.size() == 0) {
            return new PointF(0.0F, 0.0F);
        }

        ObjectList<Point2> points = new ObjectList<>();
        for (int i = 0; i < items.size(); i++) {
            Pivot item = items.getItem(i);
            points.addItem(item.center.copy());
        }

        Hull hull = new Hull(points);
        Rect rect = hull.getBounds().copy();

        // center of the bounds
        float cx = rect.getLeft() + rect.getWidth() / 2.0F;
        float cy = rect.getTop() + rect.getHeight() / 2.0F;

        return new PointF(cx, cy);
    }

    /**
     * Creates one Outline per pivot group, with primaryItems and context set; anchor and the
     * scales are left for assignPrimaries.
     */
    protected static ObjectList<Outline> buildOutlines(ObjectList<Pivot> items, Settings settings) {
        ObjectList<Outline> tmpElements = new ObjectList<>();
        ObjectList<ObjectList<Pivot>> tmp2Elements = groupPivots(items, settings);

        for (int i = 0; i < tmp2Elements.size(); i++) {
            Outline outline1 = new Outline();
            outline1.primaryItems = tmp2Elements.getItem(i);
            tmpElements.addItem(outline1);
        }

        for (int i = 0; i < tmpElements.size(); i++) {
            // Find convex hull
            Outline outline = tmpElements.getItem(i);
            outline.context = boundingHull(outline.primaryItems);
        }

        return tmpElements;
    }

    /**
     * Scans each row of the clipped rectangle for kernel matches and keeps only runs centered
     * within 15% of the clipped height from the unclipped rectangle's center. For a clipped height
     * of 32 that is 4.8 pixels. okToExpand is not read.
     */
    protected final ObjectList<Pivot> findHorizontalPivots(Bitmap source, Rect rect, boolean okToExpand) {
        Point2 center =
                new Point2(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);

        Rect bounds = ImageCropper.clipRect(source, rect);

        ObjectList<Pivot> results = new ObjectList<>();

        for (int Row = bounds.getTop(); Row < bounds.getBottom(); Row++) {
            // The row segment runs from the left edge to the last column inside the clipped
            // bounds, so match indices are offset by the bounds' left.
            Bitmap tmpSegment = BitmapOps.cropSegment(source, Row, bounds.getLeft(), bounds.getRight() - 1, 0,
                    (byte) 255);
            tmpSegment = thresholdBitmap(tmpSegment, binarizeLevel);
            if (null == tmpSegment) {
                continue;
            }

            ObjectList<BitmapOps.MatchResult> matches =
                    findRunMatches(tmpSegment.data, 1.0F - 0.2F, 0.65F);

            for (int i = 0; i < matches.size(); i++) {
                BitmapOps.MatchResult tmp = matches.getItem(i);

                // create a pivot
                Point2 p1 = new Point2(tmp.start + bounds.getLeft(), Row);
                Point2 p2 = new Point2(tmp.end + bounds.getLeft(), Row);
                Pivot item = new Pivot(tmp.score, p1.copy(), p2.copy());

                // ensure close
                if (Geometry.pointDistance(center, item.center) < bounds.getHeight() * 0.15D) {
                    // add to set
                    results.addItem(item);
                }
            }
        }

        return results;
    }

    /**
     * Scans each column of the clipped rectangle for kernel matches and keeps runs centered within
     * 14% of the clipped height from the unclipped rectangle's center. Columns with no direct
     * match get a second try in an eroded copy of the crop, with a stricter slope ratio of 0.75.
     * okToExpand is not read.
     */
    protected final ObjectList<Pivot> findVerticalPivots(Bitmap source, Rect rect, boolean okToExpand) {
        Point2 center =
                new Point2(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);

        Rect bounds = ImageCropper.clipRect(source, rect);

        ObjectList<Pivot> results = new ObjectList<>();

        Rect realBounds = ImageCropper.clipRect(source, bounds);
        // An empty intersection with the image returns no pivots before any cropping.
        if (realBounds.getWidth() <= 0 || realBounds.getHeight() <= 0) {
            return results;
        }

        Bitmap tmp = ImageCropper.cropBitmap(source, bounds.copy());
        // The crop is eroded once before the loop and reused by every column that falls back.
        Bitmap tmp2 = ImageSmoother.erode(tmp, 2);

        for (int col = bounds.getLeft(); col < bounds.getRight(); col++) {
            Bitmap colBmp = BitmapOps.cropColumn(source, col, bounds.getTop(), bounds.getBottom() - 1, 0,
                    (byte) 255);
            colBmp = thresholdBitmap(colBmp, binarizeLevel);
            if (null == colBmp) {
                continue;
            }

            ObjectList<BitmapOps.MatchResult> matches =
                    findRunMatches(colBmp.data, 1.0F - 0.3F, 0.65F);

            if (0 < matches.size()) {
                // add detected pivots
                for (int i = 0; i < matches.size(); i++) {
                    BitmapOps.MatchResult tmpItem = matches.getItem(i);

                    // create a pivot
                    Point2 p1 = new Point2(col, tmpItem.start + bounds.getTop());
                    Point2 p2 = new Point2(col, tmpItem.end + bounds.getTop());
                    Pivot item = new Pivot(tmpItem.score, p1.copy(), p2.copy());

                    // ensure close
                    if (Geometry.pointDistance(center, item.center) < bounds.getHeight() * 0.14D) {
                        // add to set
                        results.addItem(item);
                    }
                }
            } else {
                // Converts the image column to the eroded crop's local column and skips it if it
                // lies outside that crop.
                int localX = col - realBounds.getLeft();
                if (tmp2.width <= localX || 0 > localX) {
                    continue;
                }

                Bitmap tmpCol2 = BitmapOps.cropColumn(tmp2, localX, 0, tmp2.height - 1, 0, (byte) 255);

                ObjectList<BitmapOps.MatchResult> matchesB =
                        findRunMatches(tmpCol2.data, 1.0F - 0.3F, 0.75F);

                // add detected pivots
                for (int i = 0; i < matchesB.size(); i++) {
                    BitmapOps.MatchResult tmpItem = matchesB.getItem(i);

                    // create a pivot
                    Point2 p1 = new Point2(localX + realBounds.getLeft(), tmpItem.start + realBounds.getTop());
                    Point2 p2 = new Point2(localX + realBounds.getLeft(), tmpItem.end + realBounds.getTop());
                    Pivot item = new Pivot(tmpItem.score, p1.copy(), p2.copy());

                    // ensure close
                    if (Geometry.pointDistance(center, item.center) < bounds.getHeight() * 0.14D) {
                        // add to set
                        results.addItem(item);
                    }
                }
            }
        }

        return results;
    }

    /**
     * Reads source pixels along an arbitrary pixel path and finds kernel matches in that
     * one-dimensional profile. The match indices are mapped back through the points list to image
     * coordinates plus the offsets. An empty path or a low-contrast profile gives an empty list.
     */
    protected final ObjectList<Pivot> findPivotsAlongPoints(Bitmap source, ObjectList<Point2> points,
                                                            int xoffset, int yoffset) {
        ObjectList<Pivot> results = new ObjectList<>();

        if (points.size() <= 0) {
            return results;
        }

        Bitmap tmp = BitmapOps.samplePoints(source, points, (byte) 255);

        tmp = thresholdBitmap(tmp, this.binarizeLevel);

        if (null == tmp) {
            return results;
        }

        ObjectList<BitmapOps.MatchResult> matches =
                findRunMatches(tmp.data, 1.0F - 0.3F, 0.6F);

        for (int i = 0; i < matches.size(); i++) {
            BitmapOps.MatchResult tmpItem = matches.getItem(i);

            Point2 tmpP1 = points.getItem(tmpItem.start).copy();
            Point2 p1 = new Point2(tmpP1.getX() + xoffset, tmpP1.getY() + yoffset);

            // the end point is copied into tmpP1
            points.getItem(tmpItem.end).copyTo(tmpP1);
            Point2 p2 = new Point2(tmpP1.getX() + xoffset, tmpP1.getY() + yoffset);

            Pivot item = new Pivot(tmpItem.score, p1.copy(), p2.copy());
            results.addItem(item);
        }

        return results;
    }

    /**
     * Scans every skipRows-th row across the full width and turns each kernel match into a
     * horizontal Pivot, with the offsets added to its coordinates. skipRows must be positive, or
     * Row never advances.
     */
    protected final ObjectList<Pivot> scanRows(Bitmap source, int skipRows, int xoffset, int yoffset) {
        ObjectList<Pivot> positivePivots = new ObjectList<>();
        {
            for (int Row = 0; Row < source.height; Row += skipRows) {
                {
                    Bitmap tmpSegment = BitmapOps.cropRow(source, Row, 0, (byte) 255);
                    tmpSegment = thresholdBitmap(tmpSegment, binarizeLevel);
                    if (null == tmpSegment) {
                        continue;
                    }

                    ObjectList<BitmapOps.MatchResult> matches =
                            findRunMatches(tmpSegment.data, 1.0F - 0.2F, 1.0F - 0.45F);

                    for (int i = 0; i < matches.size(); i++) {
                        BitmapOps.MatchResult match = matches.getItem(i);

                        // create a pivot
                        Point2 p1 = new Point2(match.start + xoffset, Row + yoffset);
                        Point2 p2 = new Point2(match.end + xoffset, Row + yoffset);
                        Pivot item = new Pivot(match.score, p1.copy(), p2.copy());

                        positivePivots.addItem(item);
                    }
                }
            }
        }
        return positivePivots;
    }

    /**
     * Keeps a horizontal run only if some vertical run in its center column is centered within
     * length / 3.5 of its own center row; for length 21 that is 6 pixels. The column spans the
     * center row plus or minus length + 1. The original pivot is kept, not the vertical one.
     */
    protected final ObjectList<Pivot> filterPivotsByEnds(Bitmap source, ObjectList<Pivot> Items, int xoffset,
                                                         int yoffset) {
        // throw out double hits
        ObjectList<Pivot> filteredItems = new ObjectList<>();
        for (int i = 0; i < Items.size(); i++) {
            Pivot item = Items.getItem(i);

            // test vertical at start
            if (item.center.getY() < item.length / 2.0F) {
                continue;
            }

            if (item.center.getY() > source.height - item.length / 2.0F) {
                continue;
            }

            // column span around the item
            int startSize = IntBits.roundScaled(item.center.getY() - item.length - 1.0F, 13);

            if (0 > startSize) {
                startSize = 0;
            }

            // get column, only need one point
            int endSize =
                    IntBits.roundScaled(Float.valueOf(item.center.getY() + item.length + 1.0F), 13);

            Bitmap columnBitmap = BitmapOps.cropColumn(source, item.center.getX() - xoffset,
                    startSize, endSize, 0, (byte) 255);
            columnBitmap = thresholdBitmap(columnBitmap, this.binarizeLevel);

            if (null == columnBitmap) {
                continue;
            }

            ObjectList<BitmapOps.MatchResult> matches =
                    findRunMatches(columnBitmap.data, 1.0F - 0.2F, 1.0F - 0.45F);

            // only want first one
            for (int j = 0; j < matches.size(); j++) {
                BitmapOps.MatchResult match = matches.getItem(j);

                Point2 p1 = new Point2(item.center.getX() + xoffset,
                        match.start + yoffset + startSize);
                Point2 p2 = new Point2(item.center.getX() + xoffset,
                        match.end + yoffset + startSize);

                // create a pivot
                Pivot resultItem = new Pivot(match.score, p1.copy(), p2.copy());
                // must be close to original item
                if (MathHelper.abs(resultItem.center.getY() - item.center.getY()) < item.length / 3.5F) {
                    filteredItems.addItem(item);
                    break;
                }
            }
        }

        return filteredItems;
    }

    /**
     * Checks the run along the diagonal from top-left to bottom-right through its center. The
     * reach s is about length / √2 + 1, and the run is kept if a kernel match in the dilated
     * profile has its midpoint within length / 7 of the profile's middle. For length 21, s is
     * about 15.8 and the tolerance is 3.
     */
    protected final ObjectList<Pivot> filterPivotsDiagA(Bitmap source, ObjectList<Pivot> Items,
                                                        int xoffset, int yoffset) {
        // throw out double hits
        ObjectList<Pivot> filteredItems = new ObjectList<>();
        for (int i = 0; i < Items.size(); i++) {
            Pivot item = Items.getItem(i);

            // test vertical at start
            if (item.center.getY() < item.length / 2.0F) {
                continue;
            }

            if (item.center.getY() > source.height - item.length / 2.0F) {
                continue;
            }

            int s = IntBits.roundScaled(item.length / MathHelper.sqrt(2.0D) + 1.0D, 14);
            Point2 start = new Point2(item.center.getX() - xoffset - s, item.center.getY() - yoffset - s);
            Point2 end = new Point2(item.center.getX() - xoffset + s, item.center.getY() - yoffset + s);

            Bitmap tmp = LinePairs.cropRegion(source, start.copy(), end.copy(), (byte) 255);
            tmp = ImageSmoother.dilate(tmp);

            // Dilation can return null, which drops the run.
            if (null == tmp) {
                continue;
            }

            ObjectList<BitmapOps.MatchResult> matches =
                    findRunMatches(tmp.data, 1.0F - 0.2F, 1.0F - 0.45F);

            // only want first one
            for (int j = 0; j < matches.size(); j++) {
                BitmapOps.MatchResult match = matches.getItem(j);

                int midPt = (match.end + match.start) / 2;
                if (MathHelper.abs(midPt - tmp.data.length / 2) <= item.length / 7.0F) {
                    filteredItems.addItem(item);
                    break;
                }
            }
        }

        return filteredItems;
    }

    /**
     * Same test as filterPivotsDiagA along the other diagonal, from top-right to bottom-left
     * through the center.
     */
    protected final ObjectList<Pivot> filterPivotsDiagB(Bitmap source, ObjectList<Pivot> Items,
                                                        int xoffset, int yoffset) {
        // throw out double hits
        ObjectList<Pivot> filteredItems = new ObjectList<>();
        for (int i = 0; i < Items.size(); i++) {
            Pivot item = Items.getItem(i);

            // test vertical at start
            if (item.center.getY() < item.length / 2.0F) {
                continue;
            }

            if (item.center.getY() > source.height - item.length / 2.0F) {
                continue;
            }

            int s = IntBits.roundScaled(item.length / MathHelper.sqrt(2.0D) + 1.0D, 14);
            Point2 start = new Point2(item.center.getX() - xoffset + s, item.center.getY() - yoffset - s);
            Point2 end = new Point2(item.center.getX() - xoffset - s, item.center.getY() - yoffset + s);

            Bitmap tmp = LinePairs.cropRegion(source, start.copy(), end.copy(), (byte) 255);
            tmp = ImageSmoother.dilate(tmp);

            if (null == tmp) {
                continue;
            }

            ObjectList<BitmapOps.MatchResult> matches =
                    findRunMatches(tmp.data, 1.0F - 0.2F, 1.0F - 0.45F);

            // only want first one
            for (int j = 0; j < matches.size(); j++) {
                BitmapOps.MatchResult match = matches.getItem(j);

                int midPt = (match.end + match.start) / 2;
                if (MathHelper.abs(midPt - tmp.data.length / 2) <= item.length / 7.0F) {
                    filteredItems.addItem(item);
                    break;
                }
            }
        }

        return filteredItems;
    }

    /**
     * Returns a binarized copy of the segment, or null when the segment is empty or its darkest
     * and lightest values differ by less than winding. For example, with winding 25, values from
     * 100 to 120 differ by 20 and give null. The cut level is the histogram peak reported by
     * ImageSmoother.findPeak.
     */
    protected static Bitmap thresholdBitmap(Bitmap segment, byte winding) {
        if (segment.data.length <= 0) {
            return null;
        }

        byte[] s = segment.data;
        int[] tmp = new int[256];
        for (int i = 0; i < s.length; i++) {
            tmp[(s[i] & 0xFF)] += 1;
        }

        // The extremes start from the first pixel and are then widened over every histogram bin
        // that is present.
        int p1 = s[0] & 0xFF;
        int p2 = s[0] & 0xFF;

        for (int i = 0; i < tmp.length; i++) {
            if (0 < tmp[i]) {
                // min
                if (i < p1) {
                    p1 = i;
                }
                // max
                if (p2 < i) {
                    p2 = i;
                }
            }
        }

        if (p2 - p1 < (winding & 0xFF)) {
            return null;
        }

        int level = ImageSmoother.findPeak(tmp);

        int threshold = level;

        return ImageSmoother.binarize(segment, (byte) threshold);
    }

    /**
     * Matches the kernel against the run-length encoding of s, then tries once more after short
     * runs are absorbed into their neighbors. Absorption is tried with a limit of 1 and then 2;
     * only the first pass that changes the run count and, for limit 2, removes at most two runs
     * adds matches. Its matches are added unless an existing match lies within 2 of them.
     */
    protected final ObjectList<BitmapOps.MatchResult> findRunMatches(byte[] s, float nominalThreshold,
                                                                     float minSlopeRatio) {
        ObjectList<BitmapOps.RunSegment> segments = BitmapOps.runLengthEncode(s);

        ObjectList<BitmapOps.MatchResult> results = matchSegments(segments, nominalThreshold, minSlopeRatio);

        for (int maxIndex = 1; maxIndex <= 2; maxIndex++) {
            ObjectList<BitmapOps.RunSegment> tmpSegments =
                    BitmapOps.copyRuns(segments);

            tmpSegments = BitmapOps.absorbShortRuns(tmpSegments, maxIndex);

            // An absorption that changes nothing would only repeat the first matching, so the next
            // limit is tried instead.
            if (tmpSegments.size() == segments.size()) {
                continue;
            }
            if (maxIndex != 1) {
                if (maxIndex == 1) {
                    continue;
                }

                if (segments.size() - tmpSegments.size() > 2) {
                    continue;
                }
            }

            ObjectList<BitmapOps.MatchResult> resultsB =
                    matchSegments(tmpSegments, nominalThreshold, minSlopeRatio);

            for (int k = 0; k < resultsB.size(); k++) {
                int index = BitmapOps.indexOfNearbyCandidate(results, resultsB.getItem(k), 2);

                if (0 > index) {
                    results.addItem(resultsB.getItem(k));
                }
            }

            // After one absorption pass has contributed, the larger limit is not tried.
            break;
        }

        return results;
    }

    /**
     * Slides the kernel over consecutive runs, and a window is tried only when its middle run has
     * value 0. With five kernel entries, the middle index starts at 2 and stops once fewer than 3
     * runs remain from it. At the first and last window positions, a kernel shortened by one entry
     * is also tried so that runs cut off by the sample edge can still match; a single position can
     * therefore add up to three results.
     */
    protected ObjectList<BitmapOps.MatchResult> matchSegments(ObjectList<BitmapOps.RunSegment> segments,
                                                              float nominalThreshold, float minSlopeRatio) {
        // scan segments
        ObjectList<BitmapOps.MatchResult> results = new ObjectList<>();
        int Row = settings.getKernel().length / 2;

        while (Row < segments.size() && segments.size() - Row >= settings.getKernel().length - 2) {
            if ((segments.getItem(Row).value & 0xFF) == 0) {
                // allow partial match against end runs by trimming first value of array
                if (Row - settings.getKernel().length / 2 == 0) {
                    byte[] ker = new byte[settings.getKernel().length - 1];
                    System.arraycopy(settings.getKernel(), 1, ker, 0, ker.length);
                    // The shortened kernel starts one run later, so the middle run still lines up
                    // with the large kernel entry.
                    BitmapOps.MatchResult tmpA =
                            BitmapOps.matchRunsAt(segments, Row - settings.getKernel().length / 2 + 1, ker,
                                    settings.kernelSum(), nominalThreshold, minSlopeRatio);
                    if (tmpA != null) {
                        tmpA.value = segments.getItem(Row - settings.getKernel().length / 2).value;
                        int sum = sumOf(ker);
                        int width = tmpA.end - tmpA.start + 1;
                        // The start is pushed left by one kernel unit to account for the missing
                        // first run. With 1, 3, 1, 1 (sum 6) and a width of 36, that is 6 pixels,
                        // never below 0.
                        tmpA.start = MathHelper.maxInt(0, tmpA.start - width / sum);
                        results.addItem(tmpA);
                    }
                }

                // allow partial match against end runs by trimming last value of array
                if (Row + settings.getKernel().length / 2 + 1 == segments.size()) {
                    byte[] ker = new byte[settings.getKernel().length - 1];
                    System.arraycopy(settings.getKernel(), 0, ker, 0, ker.length);
                    BitmapOps.MatchResult tmpA =
                            BitmapOps.matchRunsAt(segments, Row - settings.getKernel().length / 2, ker,
                                    settings.kernelSum(), nominalThreshold, minSlopeRatio);
                    if (tmpA != null) {
                        int sum = sumOf(ker);
                        int width = tmpA.end - tmpA.start + 1;

                        BitmapOps.RunSegment tmpSeg = segments.getItem(segments.size() - 1);
                        // The end is pushed right by one kernel unit for the missing last run,
                        // limited to the last pixel of the final run.
                        tmpA.end = MathHelper.minInt(tmpSeg.start + tmpSeg.length - 1,
                                tmpA.end + width / sum);
                        results.addItem(tmpA);
                    }
                }

                BitmapOps.MatchResult tmpA =
                        BitmapOps.matchRunsAt(segments, Row - settings.getKernel().length / 2,
                                settings.getKernel(), settings.kernelSum(), nominalThreshold, minSlopeRatio);

                // add match
                if (tmpA != null) {
                    results.addItem(tmpA);
                }

            }

            Row++;
        }

        return results;
    }

    /**
     * Adds the kernel entries as unsigned byte values.
     */
    private static int sumOf(byte[] values) {
        int result = 0;
        for (int i = 0; i < values.length; i++) {
            result += values[i] & 0xFF;
        }
        return result;
    }

    /**
     * Expects dark and light runs in the proportions 1, 1, 3, 1, 1 and keeps the default grouping
     * limits.
     */
    public static class NormalSettings extends Settings {
        public NormalSettings() {
            ratio = 0.2F;
            minSpacing = 5.0F;
            maxSpacing = 20.0F;
            tolerance = 0.1F;
            kernel = new byte[]{1, 1, 3, 1, 1};
        }
    }

    /**
     * Expects seven equal runs and uses a tighter grouping ratio; a mean length of 30 gives 3.9,
     * which minSpacing then raises to 5.
     */
    public static class NarrowSettings extends Settings {
        public NarrowSettings() {
            ratio = 0.13F;
            kernel = new byte[]{1, 1, 1, 1, 1, 1, 1};
        }
    }

    /**
     * Holds the run kernel and the grouping limits; kernel has no default and must be set by a
     * subclass before matchSegments runs. The package-private constructor limits subclasses to
     * this package.
     */
    public abstract static class Settings {
        protected float ratio = 0.2F;
        protected float minSpacing = 5.0F;
        protected float maxSpacing = 20.0F;
        protected float tolerance = 0.1F;
        protected byte[] kernel;

        Settings() {
        }

        public final float getRatio() {
            return this.ratio;
        }

        public final float getMinSpacing() {
            return this.minSpacing;
        }

        public final float getMaxSpacing() {
            return this.maxSpacing;
        }

        public final float getTolerance() {
            return this.tolerance;
        }

        public final byte[] getKernel() {
            return this.kernel;
        }

        /**
         * The unsigned sum of the kernel entries, recomputed on every call; it is 7 for both
         * shipped subclasses.
         */
        public final int kernelSum() {
            int result = 0;
            for (byte aKernel : this.kernel) {
                result += aKernel & 0xFF;
            }
            return result;
        }

    }
}
