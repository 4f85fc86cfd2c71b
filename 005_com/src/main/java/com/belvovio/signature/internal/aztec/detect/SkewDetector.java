/*
 * Reads skewed square symbols from an image and returns their decoded text runs, with corners in
 * the input image's coordinates. refineCandidates first gives each candidate an angle: run lengths
 * around its centre give a box, and the Hough lines found in that box give the dominant direction.
 * extractSkewedLines then traces four edges around each candidate along rotated probes, intersects
 * them into a quad, warps the quad upright and passes the result to ShapeDetector. When that finds
 * nothing, it recentres the warped image on the candidate, searches for an inner quad and warps
 * once more. The inherited image and blackPoint are read throughout, and a candidate's radian must
 * be set before its quad is built.
 */
package com.belvovio.signature.internal.aztec.detect;

import com.belvovio.signature.internal.aztec.Numbers.DetectionException;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.aztec.bits.IntBits;
import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.aztec.code.RegionCalc;
import com.belvovio.signature.internal.aztec.collections.IntList;
import com.belvovio.signature.internal.aztec.collections.PointList;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection.Detector;
import com.belvovio.signature.internal.aztec.geometry.Point2;
import com.belvovio.signature.internal.aztec.geometry.Rect;
import com.belvovio.signature.internal.aztec.geometry.Size;
import com.belvovio.signature.internal.aztec.hough.HoughLine;
import com.belvovio.signature.internal.aztec.hough.HoughTransform;
import com.belvovio.signature.internal.aztec.hough.LineFilter;
import com.belvovio.signature.internal.aztec.image.Bitmap;
import com.belvovio.signature.internal.aztec.image.BitmapWrapper;
import com.belvovio.signature.internal.aztec.image.ImageFrame;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.c.a.b.i.imaging.SamplePoint;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.aztec.lists.ObjectList;
import com.belvovio.signature.internal.aztec.lists.PointKey;
import com.belvovio.signature.internal.aztec.maps.Dictionary;
import com.belvovio.signature.internal.aztec.probes.EdgeTracer;
import com.belvovio.signature.internal.aztec.probes.HorizontalProbe;
import com.belvovio.signature.internal.aztec.probes.NegativeSlopeProbe;
import com.belvovio.signature.internal.aztec.probes.PositiveSlopeProbe;
import com.belvovio.signature.internal.aztec.probes.Probe;
import com.belvovio.signature.internal.aztec.probes.ProbeTools;
import com.belvovio.signature.internal.aztec.probes.VerticalProbe;
import com.belvovio.signature.internal.detection.regions.RegionContext;
import com.belvovio.signature.internal.aztec.shapes.Quad;
import com.belvovio.signature.internal.aztec.shapes.ScanMode;
import com.belvovio.signature.internal.aztec.stats.ImageStats;
import com.belvovio.signature.internal.core.recognition.barcode.engine.tiles.TileIterator;

/**
 * Adds a skew-tolerant pass on top of AztecDetector, working on the frame given to the
 * constructor.
 */
public class SkewDetector extends AztecDetector {
    public SkewDetector(ImageFrame image){
        super(image);
    }

    /**
     * Caller-supplied candidates are refined here so each has a radian before extractSkewedLines
     * builds quads from it; an empty list returns an empty result without touching the image.
     */
    @Override
    public TextRunList detectCandidates(ObjectList<Candidate> candidates) {
        if (candidates.size() == 0){
            return new TextRunList();
        }

        refineCandidates(candidates);

        return this.extractSkewedLines(candidates);
    }

    /**
     * Candidates come from Detector and are already refined by collectCandidates, which returns
     * null when none are found, hence the null check.
     */
    @Override
    public TextRunList detect(ChannelSet channels) {
        ObjectList<Candidate> candidates = this.collectCandidates(channels);
        if ((candidates == null) || (candidates.size() == 0)){
            return new TextRunList();
        }

        return this.extractSkewedLines(candidates);
    }

    /**
     * Each unused candidate yields zero or more text runs, and one that yields any is flagged used
     * so a later pass over the same list skips it. Candidates whose quad is too elongated or too
     * large, or whose fallback search finds no valid inner quad, are skipped without being
     * flagged.
     */
    protected final TextRunList extractSkewedLines(ObjectList<Candidate> candidates) {
        TextRunList extractedLines = new TextRunList();
        for (Candidate candidate : candidates){
            if (candidate.isUsed()) {
                continue;
            }

            Quad boundingQuad = this.computeBoundingQuad(candidate);

            if (boundingQuad == null){
                continue;
            }
            // skip quads that are far from square
            if ((MathHelper.abs(boundingQuad.getWidthX()) + MathHelper.abs(boundingQuad.getWidthY())) * 8 < MathHelper.abs(boundingQuad.getHeightX()) + MathHelper.abs(boundingQuad.getHeightY())
                    || (MathHelper.abs(boundingQuad.getHeightX()) + MathHelper.abs(boundingQuad.getHeightY())) * 8 < MathHelper.abs(boundingQuad.getWidthX()) + MathHelper.abs(boundingQuad.getWidthY())) {
                // Example: width sums of 10 and height sums of 90 give 10*8 = 80 < 90, so the quad
                // is dropped; with a height sum of 80 it would be kept.
                continue;
            }

            // The source quad holds the traced corners and the target quad the upright shape they
            // are mapped onto; the next two checks bound the larger coordinate of the target's
            // bottom-right corner.
            WarpOps.WarpQuad fromQuad = ProbeTools.sourceQuad(boundingQuad);
            WarpOps.WarpQuad toQuad = ProbeTools.targetQuad(boundingQuad);

            // Skip when that corner lies beyond 1510 in either axis.
            if (MathHelper.maxInt(toQuad.bottomRight.getX(), toQuad.bottomRight.getY()) > 1510F)
                continue;
            // Also skip when it exceeds twice the larger input dimension; a 600×400 input allows
            // at most 1200.
            if (MathHelper.maxInt(toQuad.bottomRight.getX(), toQuad.bottomRight.getY()) > MathHelper.maxInt(this.image.width, this.image.height) * 2)
                continue;

            // context holds the warped image plus the homography used later to map corners back.
            RegionContext context = ProbeTools.warp(this.image, fromQuad, toQuad);

            TextRunList lines = new TextRunList();
            // ShapeDetector scans the warped image tile by tile in the default scan mode.
            TextRunList textRuns = new ShapeDetector( context.getImage()).detect( new TileIterator(context.getImage(), ScanMode.DEFAULT));
            for (TextRun line : textRuns){
                lines.add(line);
            }

            if (textRuns.size() == 0){// may contain an inner quad
                // With no hit in the upright image, the candidate centre is mapped into warped
                // coordinates through the homography built from the target and source quads, so
                // the inner search can start from it.
                Point2 center = WarpOps.findNearestInverse(context.getImage().width, context.getImage().height, new WarpOps.Homography(toQuad, fromQuad), candidate.getCenter().copy()).copy();

                // Requires a 6-pixel margin on every side; a centre at x = 4, or within 6 pixels
                // of the right or bottom edge, is skipped.
                if (center.getX() < 6 || center.getY() < 6 || center.getX() + 6 > context.getImage().width || center.getY() + 6 > context.getImage().height ){
                    continue;
                }

                // recenterImage stretches the warped image so the centre lands at its midpoint,
                // which findInnerQuad assumes.
                ImageFrame bounds = recenterImage(context.getImage(), center.copy());

                new Quad(Rect.of(0, 0, bounds.width, bounds.height));

                boolean invalid = false;
                // The inner quad is invalid unless it exists and its extents and every corner
                // coordinate stay within ten times the larger side of bounds. For a 140×120 image
                // that limit is 1400, and corners holding Integer.MIN_VALUE are rejected too.
                Quad innerQuad = this.findInnerQuad(candidate, bounds);
                if( innerQuad !=  null){
                    int maximum = MathHelper.maxInt(bounds.width, bounds.height);
                    if (innerQuad.getWidthY() > maximum * 10 || innerQuad.getHeightX() > maximum * 10){
                        invalid = true;
                    } else {
                        for (Point2 point : innerQuad.getPoints()){
                            if(point.getX() == Integer.MIN_VALUE || point.getY() == Integer.MIN_VALUE || MathHelper.maxInt(MathHelper.abs(point.getX()), MathHelper.abs(point.getY())) > maximum * 10){
                                invalid = true;
                                break;
                            }
                        }
                    }
                } else {
                    invalid = true;
                }

                if (invalid){
                    continue;
                }

                // The second warp maps the inner quad upright within the recentred image.
                RegionContext innerContext = ProbeTools.warp(bounds, ProbeTools.sourceQuad(innerQuad), ProbeTools.targetQuad(innerQuad));
                TextRunList continuationLines = new ShapeDetector(innerContext.getImage()).detect( new TileIterator(innerContext.getImage(), ScanMode.DEFAULT));
                for (TextRun line : continuationLines){
                    // Corners found in the inner warp are first mapped back to recentred-image
                    // coordinates with the inner homography.
                    WarpOps.Homography homography = innerContext.getVerticalProfile();
                    PointList vector1 = new PointList();
                    vector1.add(homography.mapPoint(line.getCorners().get(0)));
                    vector1.add(homography.mapPoint(line.getCorners().get(1)));
                    vector1.add(homography.mapPoint(line.getCorners().get(2)));
                    vector1.add(homography.mapPoint(line.getCorners().get(3)));

                    // Recentred coordinates are then scaled by the ratio of the warped to the
                    // recentred size. For example, widths 100 and 140 give deltaX ≈ 0.714, so x =
                    // 70 becomes 50; results truncate to int.
                    float deltaX = ((float)context.getImage().width / bounds.width);
                    float deltaY = ((float)context.getImage().height / bounds.height);
                    for(int i = 0; i < vector1.size(); i++){
                        Point2 point = vector1.get(i);
                        vector1.set(i, new Point2((int)(point.getX() * deltaX), (int)(point.getY() * deltaY)));
                    }

                    // The copy keeps kind, content, quality and orientation and replaces only the
                    // corners, so these runs can join the first-level ones below.
                    TextRun textRun = new TextRun(line.getKind(), line.getContent(), vector1);
                    textRun.setQuality(line.getQuality());
                    textRun.setOrientation(line.getOrientation());
                    lines.add(textRun);
                }
            }

            // First-level and inner runs are both in warped-image coordinates at this point, and
            // the outer homography maps their four corners into the input image.
            for (TextRun line : lines){
                WarpOps.Homography homography = context.getVerticalProfile();
                PointList vector1 = new PointList();
                vector1.add(homography.mapPoint(line.getCorners().get(0)));
                vector1.add(homography.mapPoint(line.getCorners().get(1)));
                vector1.add(homography.mapPoint(line.getCorners().get(2)));
                vector1.add(homography.mapPoint(line.getCorners().get(3)));
                TextRun textRun = new TextRun(line.getKind(), line.getContent(), vector1);
                textRun.setQuality(line.getQuality());
                textRun.setOrientation(line.getOrientation());
                extractedLines.add(textRun);
            }

            // Only a candidate that produced runs is flagged; the others stay open for a later
            // call.
            if (lines.size() > 0){
                candidate.setUsed(true);
            }
        }
        return extractedLines;
    }

    /**
     * Builds the candidate's quad from four edge traces centred on it, with the diameter and the
     * folded angle setting how far the tracers may travel. As written it never returns null, since
     * a missing intersection falls back to Point2.fallback.
     */
    private Quad computeBoundingQuad(Candidate candidate) {
        float diameter = RegionCalc.measureDiameter(candidate.getCenter().copy(), this.image, this.blackPoint);
        double radian = candidate.getRadian();

        // bring the angle into [-pi/4, pi/4]
        while (radian < -Math.PI / 4 || radian > Math.PI / 4){

            // Each pass shifts by a quarter turn. For example, 2.0 becomes 2.0 − π/2 ≈ 0.429, and
            // -1.0 becomes ≈ 0.571, each after one step.
            if (radian < -Math.PI / 4){
                radian = radian + Math.PI / 2;
            }

            if (radian > Math.PI / 4){
                radian = radian - Math.PI / 2;
            }
        }


        // Projected width along the folded angle; the fold keeps cos(radian) at or above cos(π/4)
        // ≈ 0.707, so width stays between about 71% and 100% of the diameter.
        float width = (float)(diameter * MathHelper.cos(radian));
        int ideal = IntBits.quantize(width, 13);

        // A second quantisation of width + 0.5 can raise ideal by one.
        if (IntBits.quantize(width + 0.5, 14) > ideal){
            ideal += 1;
        }
        Point2 center = candidate.getCenter().copy();
        // The probes use the unfolded candidate angle plus π/4, not the folded value used for the
        // width.
        double rotation = candidate.getRadian() + Math.PI / 4;

        Point2  a1 = new Point2();
        Point2  b1 = new Point2();
        Point2[] a1Out = { a1 };
        Point2[] b1Out = { b1 };
        // The step budget is ideal*8 in mode 0 and ideal*10 otherwise. The single-element arrays
        // serve as out-parameters, and each edge's two end points are read back from slot 0 after
        // the call.
        traceEdge(    candidate.getMode() == 0 ? ideal * 8: ideal * 10,
                new NegativeSlopeProbe(center.copy(), rotation),
                new HorizontalProbe(center.copy(), rotation),
                a1Out,
                b1Out);
        a1 = a1Out[0];
        b1 = b1Out[0];

        Point2  a2 = new Point2();
        Point2  b2 = new Point2();
        Point2[] a2Out = { a2 };
        Point2[] b2Out = { b2 };
        traceEdge(    candidate.getMode() == 0 ? ideal * 8: ideal * 10,
                new HorizontalProbe(center.copy(), rotation),
                new VerticalProbe(center.copy(), rotation),
                a2Out,
                b2Out);
        a2 = a2Out[0];
        b2 = b2Out[0];

        Point2  a3 = new Point2();
        Point2  b3 = new Point2();
        Point2[] a3Out = { a3 };
        Point2[] b3Out = { b3 };
        traceEdge(    candidate.getMode() == 0 ? ideal * 8: ideal * 10,
                new NegativeSlopeProbe(center.copy(), rotation),
                new PositiveSlopeProbe(center.copy(), rotation),
                a3Out,
                b3Out);
        a3 = a3Out[0];
        b3 = b3Out[0];

        Point2  a4 = new Point2();
        Point2  b4 = new Point2();
        Point2[] a4Out = { a4 };
        Point2[] b4Out = { b4 };
        traceEdge(           candidate.getMode() == 0 ? ideal * 8: ideal * 10,
                new PositiveSlopeProbe(center.copy(), rotation),
                new VerticalProbe(center.copy(), rotation),
                a4Out,
                b4Out);
        a4 = a4Out[0];
        b4 = b4Out[0];

        // Each corner is where two traced edges cross, taking edges 3 and 1, 1 and 2, 4 and 3,
        // then 2 and 4; segments that do not cross yield Point2.fallback.
        Point2 c1 = Geometry.intersectSegmentsOrDefault(a3, b3, a1, b1, Point2.fallback);
        Point2 c2 = Geometry.intersectSegmentsOrDefault(a1, b1, a2, b2, Point2.fallback);
        Point2 c3 = Geometry.intersectSegmentsOrDefault(a4, b4, a3, b3, Point2.fallback);
        Point2 c4 = Geometry.intersectSegmentsOrDefault(a2, b2, a4, b4, Point2.fallback);

        return new Quad(c1, c2, c3, c4);
    }

    /**
     * Passes the detector's image and blackPoint through to EdgeTracer.
     */
    private void traceEdge(int iterations, Probe firstExplorer, Probe secondExplorer,
                           Point2[] outputFirstEdge, Point2[] outputSecondEdge) {
        EdgeTracer.trace(this.image, this.blackPoint, iterations, firstExplorer, secondExplorer, outputFirstEdge, outputSecondEdge, false);
    }

    /**
     * Walks both probes outward in lockstep from step iterations until the segment between them
     * crosses no colour change or the step passes the larger side of bounds. It then reports the
     * points one step beyond the stop.
     */
    private void traceEdgeInBounds(ImageFrame bounds, int iterations, Probe firstExplorer, Probe secondExplorer, Point2[] outputFirstEdge, Point2[] outputSecondEdge)
    {
        int width = bounds.width;
        int height = bounds.height;

        int i = iterations;
        int j = iterations;

        Dictionary<PointKey, Integer> visited = new Dictionary<PointKey, Integer>();

        while (true)
        {
            Point2 p1 = firstExplorer.pointAt(i).copy();
            Point2 p2 = secondExplorer.pointAt(j).copy();

            // For a 140×120 bounds the walk stops once the step exceeds 140; if iterations already
            // exceeds that, the loop exits at once and the outputs sit at iterations + 1.
            if (MathHelper.maxInt(i, j) > MathHelper.maxInt(width, height))
            {
                break;
            }

            // A single run means the segment between the two probe points lies in one colour under
            // blackPoint, so the walk ends.
            if (RegionCalc.lineRuns(p1.copy(), p2.copy(), this.blackPoint, bounds).size() == 1)
            {
                break;
            }

            if(visited.containsKey(new PointKey(i, j)))
            {
                break;
            }

            visited.put(new PointKey(i, j), 0);

            i++;
            j++;
        }

        visited.clear();

        // Outputs are taken at i + 1 and j + 1, one step past the last index tested.
        outputFirstEdge[0] = firstExplorer.pointAt(i + 1);
        outputSecondEdge[0] = secondExplorer.pointAt(j + 1);
    }

    /**
     * Returns the angle of the line LineFilter ranks last, found by a Hough transform over the
     * cropped region. The angle is the asin of the unit direction's y component, so it lies in
     * [-π/2, π/2] and ignores the sign of x. Throws DetectionException when no line is found, and
     * findInnerQuad catches it and gives up.
     */
    private static double measureSkewAngle(ImageFrame image, Rect bounds)
    {
        Bitmap bc = ImageCropper.crop(image, bounds.copy());

        float light = ImageStats.brightness(bc);
        // Shrinks the crop to 80% with truncation; for example, 50×37 becomes 40×29.
        Bitmap b4 = Resampler.resampleBilinear(bc, new Size((int)(bc.width * 0.8f), (int)(bc.height * 0.8f)));

        // Brightness above 0.9 selects prepareBright; anything else goes through prepareDark.
        Bitmap b5 = (light > 0.9) ? ImageCropper.prepareBright(b4) : ImageCropper.prepareDark(b4, 1);

        BitmapWrapper bitmap = new BitmapWrapper(b5);

        HoughTransform transform = new HoughTransform();

        ObjectList<HoughLine> lines = transform.detectLines(bitmap, 0.8f);
        if (lines.size() == 0){
            throw new DetectionException("Didn't find lines");
        }

        // Sorting and then reversing puts LineFilter's last-ranked line first; refineCandidates
        // keeps the same tail of that ordering.
        lines.sort(new LineFilter());
        lines.reverse();

        HoughLine line = lines.get(0);
        line.normalize();
        double length = MathHelper.sqrt(MathHelper.pow(line.getDirectionX(), 2) + MathHelper.pow(line.getDirectionY(), 2));
        double theta = MathHelper.asin(line.getDirectionY() / length);

        return theta;
    }

    /**
     * Locates a quad around the midpoint of an already recentred image. Four strips around the
     * centre each give an edge angle, each angle steers a pair of slope probes, and the four
     * traced edges are intersected. Returns null when the strips would not fit, a strip has no
     * Hough line, or two edges do not meet.
     */
    private Quad findInnerQuad(Candidate candidate, ImageFrame image){
        Point2 center = new Point2(image.width / 2, image.height / 2);
        float diameter = RegionCalc.measureDiameter(center.copy(), image, this.blackPoint);
        int ideal = IntBits.quantize(diameter, 13);

        if (IntBits.quantize(diameter + 0.5, 14) > ideal){
            ideal += 1;
        }
        // The budget is ideal*10 in mode 0 and ideal*12 otherwise, larger than the outer trace's 8
        // and 10.
        int iterations = candidate.getMode() == 0 ? ideal * 10 : ideal * 12;
        Point2 a1 = new Point2();
        Point2 b1 = new Point2();

        Point2 a2 = new Point2();
        Point2 b2 = new Point2();

        Point2 a3 = new Point2();
        Point2 b3 = new Point2();

        Point2 a4 = new Point2();
        Point2 b4 = new Point2();
        try{
            // inner is the half-extent of the measurement strips. If 2*inner reaches either side,
            // as with inner 60 in a 140×120 image, the strips cannot fit and the search stops.
            int inner = IntBits.quantize(iterations * 0.6, 14);
            if (inner * 2 >= image.width || inner * 2 >= image.height){
                return null;
            }
            double rightAngle = Math.PI / 4;

            // Left strip: from centre (70, 60) with inner 20 this is Rect(50, 40, 20, 40). The two
            // loops shift the angle by whole multiples of π against the target π/2; for example,
            // -1.2 becomes about 1.942, then radian ≈ 1.157.
            double angle1 = measureSkewAngle(image, new Rect(center.getX() - inner, center.getY()  - inner, inner, (inner * 2)).copy());
            while(angle1 + rightAngle < Math.PI / 2){
                angle1 += Math.PI;
            }

            while(angle1 - rightAngle > (Math.PI / 2)){
                angle1 -= Math.PI;
            }

            double radian = angle1 - rightAngle;

            Point2[] a1Out = { a1 };
            Point2[] b1Out = { b1 };
            traceEdgeInBounds(image, iterations,
                    new PositiveSlopeProbe(center, radian),
                    new NegativeSlopeProbe(center, radian),
                    a1Out,
                    b1Out);
            a1 = a1Out[0];
            b1 = b1Out[0];

            // Top strip, 2*inner wide and inner tall above the centre; its angle is aligned
            // against 0 in the same way.
            double angle2 = (measureSkewAngle(image, new Rect(center.getX() - inner, center.getY() - inner, inner * 2, inner).copy()));

            while(angle2 + rightAngle < 0){
                angle2 += Math.PI;
            }

            while(angle2 - rightAngle > (0)){
                angle2 -= Math.PI;
            }


            radian = angle2 - rightAngle;

            Point2[] a2Out = { a2 };
            Point2[] b2Out = { b2 };
            traceEdgeInBounds(image, iterations,
                    new PositiveSlopeProbe(center, radian),
                    new NegativeSlopeProbe(center, radian),
                    a2Out,
                    b2Out);
            a2 = a2Out[0];
            b2 = b2Out[0];

            // Right strip, starting at the centre column.
            double angle3 = (measureSkewAngle(image, new Rect(center.getX(), center.getY() - inner, inner, inner * 2).copy()));

            // 3π/2, the target angle for the right edge.
            double c270degrees = 4.71238898038469;

            while(angle3 + rightAngle < c270degrees){
                angle3 += Math.PI;
            }

            while(angle3 - rightAngle > (c270degrees)){
                angle3 -= Math.PI;
            }

            radian = angle3 - rightAngle;

            Point2[] a3Out = { a3 };
            Point2[] b3Out = { b3 };
            traceEdgeInBounds(image, iterations,
                    new PositiveSlopeProbe(center, radian),
                    new NegativeSlopeProbe(center, radian),
                    a3Out,
                    b3Out);
            a3 = a3Out[0];
            b3 = b3Out[0];

            // Bottom strip below the centre; its angle is aligned against π.
            double angle4 = (measureSkewAngle(image, new Rect(center.getX() - inner, center.getY(), inner * 2, inner).copy()));

            double piRadian = Math.PI;

            while(angle4 + rightAngle < piRadian){
                angle4 += Math.PI;
            }

            while(angle4 - rightAngle > (Math.PI)){
                angle4 -= Math.PI;
            }

            radian = angle4 - rightAngle;

            Point2[] a4Out = { a4 };
            Point2[] b4Out = { b4 };
            traceEdgeInBounds(image, iterations,
                    new PositiveSlopeProbe(center.copy(), radian),
                    new NegativeSlopeProbe(center.copy(), radian),
                    a4Out,
                    b4Out);
            a4 = a4Out[0];
            b4 = b4Out[0];
        }catch(DetectionException ex){
            return null;
        }

        // If any pair gives null, the check below drops the quad.
        SamplePoint c1 = Geometry.intersectSegments(a1, b1, a2, b2);
        SamplePoint c2 = Geometry.intersectSegments(a2, b2, a3, b3);
        SamplePoint c3 = Geometry.intersectSegments(a3, b3, a4, b4);
        SamplePoint c4 = Geometry.intersectSegments(a4, b4, a1, b1);

        if (null == c1 || null == c2 || null == c3 || null == c4){
            return null;
        }

        // Corners are passed as c1, c2, c4, c3, so the third point is where edges 4 and 1 meet and
        // the fourth is where edges 3 and 4 meet.
        return new Quad(c1.getPixel(), c2.getPixel(), c4.getPixel(), c3.getPixel());
    }

    /**
     * Returns an image whose midpoint is center. The shorter side of center is stretched with
     * nearest-neighbour resampling to match the longer side, first horizontally and then
     * vertically, while the other side is copied pixel for pixel. If center already sits at
     * width/2 and height/2, the input itself is returned.
     */
    private static ImageFrame recenterImage(ImageFrame image, Point2 center){
        ImageFrame result = image;

        if (image.width / 2  != center.getX()){
            // Centre left of middle: with width 100 and x 30, columns 0–29 are stretched to 70,
            // giving a 140-wide image with x now at 70.
            if (center.getX() * 2 < image.width){
                Bitmap subImage = Resampler.resampleNearest(ImageCropper.crop(image, new Rect(0, 0, center.getX(), image.height).copy()), new Size(image.width - center.getX(), image.height));

                ImageFrame b2 = new ImageFrame(subImage.width * 2, image.height);
                for (int i = 0; i < subImage.width; i++){
                    for (int k = 0; k < subImage.height; k++){
                        b2.setPixel(i, k, subImage.getPixel(i, k));
                    }
                }

                for (int i = subImage.width; i < b2.width; i++){
                    for (int k = 0; k < b2.height; k++){
                        b2.setPixel(i, k, image.getPixel(i - subImage.width + center.getX(), k));
                    }
                }

                result = b2;
            } else {
                // Centre right of middle: with width 100 and x 70, columns 70–99 are stretched to
                // 70 pixels, giving a 140-wide image whose left part holds the original columns
                // 0–70.
                Bitmap subImage = Resampler.resampleNearest(ImageCropper.crop(image, new Rect(center.getX(), 0, image.width - center.getX(), image.height).copy()), new Size(center.getX(), image.height));

                ImageFrame b2 = new ImageFrame(subImage.width * 2, image.height);
                for (int i = 0; i <= center.getX(); i++){
                    for (int k = 0; k < image.height; k++){
                        b2.setPixel(i, k, image.getPixel(i, k));
                    }
                }

                // Starts at 1 because column center.x was already copied from the original in the
                // previous loop.
                for (int i = 1; i < subImage.width; i++){
                    for (int k = 0; k < subImage.height; k++){
                        b2.setPixel(i + center.getX(), k, subImage.getPixel(i, k));
                    }
                }

                result = b2;
            }
        }

        // The vertical pass works on the horizontally adjusted result, so its width is kept.
        if (result.height / 2 != center.getY()){
            if (center.getY() * 2 < result.height){
                Bitmap subImage = Resampler.resampleNearest(ImageCropper.crop(result, new Rect(0, 0, result.width, center.getY()).copy()), new Size(result.width, result.height - center.getY()));
                ImageFrame b2 = new ImageFrame(result.width, subImage.height * 2);
                for (int i = 0; i < subImage.width; i++){
                    for (int k = 0; k < subImage.height; k++){
                        b2.setPixel(i, k, subImage.getPixel(i, k));
                    }
                }

                for (int i = 0; i < b2.width; i++){
                    for (int k = subImage.height; k < b2.height; k++){
                        b2.setPixel(i, k, result.getPixel(i, k - subImage.height + center.getY()));
                    }
                }

                result = b2;
            } else {
                Bitmap subImage = Resampler.resampleNearest(ImageCropper.crop(result, new Rect(0, center.getY(), result.width, result.height - center.getY()).copy()), new Size(result.width, center.getY()));
                ImageFrame b2 = new ImageFrame(result.width, subImage.height * 2);
                for (int i = 0; i < result.width; i++){
                    for (int k = 0; k <= center.getY(); k++){
                        b2.setPixel(i, k, result.getPixel(i, k));
                    }
                }

                for (int i = 0; i < subImage.width; i++){
                    // Row 0 of the stretched lower part is skipped for the same reason as the
                    // columns above.
                    for (int k = 1; k < subImage.height; k++){
                        b2.setPixel(i, k + center.getY(), subImage.getPixel(i, k));
                    }
                }

                result = b2;
            }
        }

        return result;
    }

    /**
     * Returns null rather than an empty list when the Detector finds nothing, and detect checks
     * for this.
     */
    private ObjectList<Candidate> collectCandidates(ChannelSet channels) {
        Detector detector = new Detector(this.image, this.blackPoint);
        ObjectList<Candidate> candidates = detector.findCandidates(channels);
        if (candidates.size() == 0){
            return null;
        }

        this.refineCandidates(candidates);
        return candidates;
    }

    /**
     * Gives a box to each candidate with enough runs in all four directions, and a radian from
     * averageLineAngle to each box whose Hough pass finds at least four lines. All other
     * candidates keep their existing radian.
     */
    private  void refineCandidates(ObjectList<Candidate> candidates) {
        ObjectList<Rect> bounds = new ObjectList<>();
        ObjectList<Candidate> boundCandidates = new ObjectList<>();
        for (Candidate candidate : candidates){
            // Five runs are needed in mode 0 and seven otherwise, matching the count sumProfile
            // reads.
            int length = 7;

            if (candidate.getMode() == 0){
                length = 5;
            }

            // Runs along the row from the centre to the left edge give y, the left extent; the
            // calls below give right (x1), up (y1) and down (x).
            IntList profile = this.image.runLengths(candidate.getCenter().copy(), new Point2(0, candidate.getCenter().getY()));
            if (profile.size() < length){
                continue;
            }
            int y = sumProfile(profile, candidate.getMode());

            profile = this.image.runLengths(candidate.getCenter().copy(), new Point2(this.image.width - 1, candidate.getCenter().getY()));
            if (profile.size() < length){
                continue;
            }
            int x1 = sumProfile(profile, candidate.getMode());

            profile = this.image.runLengths(candidate.getCenter().copy(), new Point2(candidate.getCenter().getX(), 0));
            if (profile.size() < length){
                continue;
            }
            int y1 = sumProfile(profile, candidate.getMode());

            profile = this.image.runLengths(candidate.getCenter().copy(), new Point2(candidate.getCenter().getX(), this.image.height - 1));
            if (profile.size() < length){
                continue;
            }
            int x = sumProfile(profile, candidate.getMode());
            // The box spans the centre pixel plus the four extents. For example, centre (100, 80)
            // with left 20, right 22, up 18 and down 19 gives Rect(80, 62, 43, 38).
            Rect rect = new Rect(candidate.getCenter().getX() - y, candidate.getCenter().getY() - y1, y + x1 + 1,
                    y1 + x + 1);

            if (rect.getLeft() < 0) {
                rect.setLeft(0);
            }

            if (rect.getTop() < 0){
                rect.setTop(0);
            }

            // A box past the bottom or right edge is moved so its far side sits on that edge.
            if (rect.getBottom() > this.image.height){
                rect.setY(this.image.height - rect.getHeight());
            }

             if (rect.getRight() > this.image.width){
                    rect.setX(this.image.width - rect.getWidth());
            }
            // bounds and boundCandidates grow together, so index i in one matches index i in the
            // other below.
            bounds.add(rect.copy());
            boundCandidates.add(candidate);
        }

        ObjectList<Double> angles = new ObjectList<Double>();
        for (int i = 0; i < bounds.size(); i++){
            Rect bound = bounds.get(i);

            Bitmap bc = ImageCropper.crop(this.image, bound);

            float light = ImageStats.brightness(bc);
            Bitmap b4 = Resampler.resampleBilinear(bc, new Size((int)(bc.width * 0.8f), (int)(bc.height * 0.8f)));

            Bitmap b5 = (light > 0.9) ? ImageCropper.prepareBright(b4) : ImageCropper.prepareDark(b4, 1);

            BitmapWrapper bitmap = new BitmapWrapper(b5);

            HoughTransform transform = new HoughTransform();

            ObjectList<HoughLine> lines = transform.detectLines(bitmap, 0.8f);
            // With fewer than four lines, the candidate's radian stays unchanged.
            if (lines.size() < 4){
                continue;
            }

            lines.sort(new LineFilter());
            // Keeps only the last four lines in LineFilter order.
            lines.removeRange(0, lines.size() - 4);

            double theta = averageLineAngle(lines);

            boundCandidates.get(i).setRadian(theta);

            angles.add(theta);
        }
    }

    /**
     * Finds the pair of lines whose directions are closest to parallel and returns the mean of
     * their two angles, each taken in [0, π). Returns 1E100 if no pair is compared, as with fewer
     * than two lines.
     */
    private static double averageLineAngle(ObjectList<HoughLine> lines)
    {
        for (HoughLine line : lines){
            line.normalize();
        }

        double radian = 1E100;
        double radians = 1E100;

        for (int i = 0; i < lines.size(); i++){

            HoughLine line = lines.get(i);
            double a = MathHelper.sqrt(MathHelper.pow(line.getDirectionX(), 2) + MathHelper.pow(line.getDirectionY(), 2));
            for (int k = i + 1; k < lines.size(); k++){

                HoughLine next = lines.get(k);
                double b = MathHelper.sqrt(MathHelper.pow(next.getDirectionX(), 2) + MathHelper.pow(next.getDirectionY(), 2));

                double v = line.getDirectionX() * next.getDirectionX() + line.getDirectionY() * next.getDirectionY();

                double cos = v / (a * b);

                double currentAngle = MathHelper.acos(cos);

                // Folds the angle between the directions into [0, π/2], so opposite directions
                // count as parallel; for example, 3.0 becomes about 0.142.
                if (currentAngle > (Math.PI / 2)){
                    currentAngle = MathHelper.abs(currentAngle - Math.PI);
                }


                // keep the mean direction of the most parallel pair
                if (currentAngle < radians){

                    radians = currentAngle;


                    // asin gives a value in [-π/2, π/2], and adding π to a negative value moves it
                    // into [0, π); for example, -0.4 becomes about 2.742.
                    double line1Theta = MathHelper.asin(line.getDirectionY() / a);
                    if (line1Theta < 0){
                        line1Theta += Math.PI;
                    }

                    if (line1Theta >= Math.PI){
                        line1Theta -= Math.PI;
                    }

                    double line2Theta = MathHelper.asin(next.getDirectionY() / b);
                    if (line2Theta < 0){
                        line2Theta += Math.PI;
                    }

                    if (line2Theta >= Math.PI){
                        line2Theta -= Math.PI;
                    }

                    // Directions (1, 0) and (1, 0.1) give angles 0 and about 0.0997, so radian is
                    // about 0.05.
                    radian = (line1Theta + line2Theta) / 2;
                }
            }
        }

        return radian;
    }

    /**
     * Sums the first five runs in mode 0, or the first seven otherwise; for example, 3, 4, 5, 4, 3
     * gives 19. The caller ensures the profile has enough entries.
     */
    private static int sumProfile(IntList profile, int mode){
        int sum = 0;
        int length = 7;

        if (mode == 0){
            length = 5;
        }

        for (int i = 0; i < length; i++){
            sum += profile.get(i);
        }

        return 1 * sum;
    }
}
