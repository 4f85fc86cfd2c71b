/*
 * Geometric helpers for a layout stage that work on traced outlines and binary rasters. The
 * orientation helpers order an outline's two end pivots against a reference line, and the scale,
 * triangle and quad routines build on that ordering and on the pivot lengths. findComponents
 * labels connected zero-valued cells by flood fill. findMatchingRegions runs it on two masks and
 * pairs a component of non-zero pixels with a nearby component of zero pixels of expected size.
 * The trace methods sample pixels along segments and return run profiles; all methods are static
 * and share no state, though findComponents writes into the container it is given.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.c.a.b.i.imaging.FloodFill;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.core.engine.common.recognition.imaging.RunProfile;
import com.belvovio.signature.internal.core.engine.common.recognition.imaging.RunProfile.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.Quad;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.core.engine.common.recognition.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.common.recognition.conversion.NumberConverter;
import com.belvovio.signature.internal.core.engine.common.recognition.drawing.Point2;
import com.belvovio.signature.internal.core.engine.common.recognition.drawing.PointF;
import com.belvovio.signature.internal.core.engine.common.recognition.drawing.Rect;
import com.belvovio.signature.internal.tracing.Outline;
import com.belvovio.signature.internal.tracing.Pivot;
import com.belvovio.signature.internal.core.engine.common.recognition.raster.Bitmap;
import com.belvovio.signature.internal.core.engine.common.recognition.raster.NodeContainer;

public class ContourUtils {
    
    /**
     * Compares the coefB of the baseline with the coefB of a line through each end pivot's start
     * and end. The pivot with the smaller angle difference becomes lineA and the other becomes
     * lineB, and the outline's anchor is copied into origin. The pivots themselves are assigned,
     * not copied, so they stay the same objects the outline holds.
     */
    public static Axes buildOrientedAxes(Outline outline, Line baseline) {
        Axes axes = new Axes();

        float primaryAzimuth = NumberConverter.toFloat(Geometry.angleDifference(baseline.getCoefB(), 
            new Line(outline.primaryEnd.start.copy(), outline.primaryEnd.end.copy()).getCoefB()), 14);

        float secondaryAzimuth = NumberConverter.toFloat(Geometry.angleDifference(baseline.getCoefB(), 
            new Line(outline.secondaryEnd.start.copy(), outline.secondaryEnd.end.copy()).getCoefB()), 14);
        
        outline.anchor.copyTo(axes.origin);
        
        // Swaps only when the secondary difference is strictly smaller, so equal differences keep
        // primaryEnd as lineA.
        boolean swap = secondaryAzimuth < primaryAzimuth;
        
        axes.lineA = outline.primaryEnd;
        axes.lineB = outline.secondaryEnd;        
        
        if (swap) {
            axes.lineA = outline.secondaryEnd;
            axes.lineB = outline.primaryEnd;
        }
        
        return axes;
    }
    
    public static Axes buildOrientedAxesFromPoints(Outline outline, PointF side1, PointF side2) {
        // The reference line runs from side1 to side2.
        return buildOrientedAxes(outline, new Line(side1, side2));
    }
    
    /**
     * Averages the ratios that measureScale gives for origin-to-side1 and origin-to-side2, then
     * passes that mean to scaleFromDistance for each side; angleB and angleC receive the resulting
     * spacing values.
     */
    public static Angles buildAngles(Outline originOutline, Outline side1Outline, Outline side2Outline) {
        Angles angles = new Angles();
        
        Scale scale1 = measureScale(originOutline, side1Outline);
        Scale scale2 = measureScale(originOutline, side2Outline);
        float meanScale = (scale1.ratio + scale2.ratio) / 2f;
        
        Scale angleB = scaleFromDistance(meanScale, originOutline.anchor.copy(), side1Outline.anchor.copy());
        Scale angleC = scaleFromDistance(meanScale, originOutline.anchor.copy(), side2Outline.anchor.copy());
        
        angles.scale = meanScale;
        angles.angleB = angleB.spacing;
        angles.angleC = angleC.spacing;
        
        return angles;
    }
    
    /**
     * Orients both outlines against the line joining their anchors and sums their lineA lengths.
     * Spacing is that sum over 14, and ratio is the anchor distance over spacing plus 7. Example:
     * distance 70 with lineA lengths 56 and 84 gives spacing 10 and ratio 14.
     */
    public static Scale measureScale(Outline line, Outline tangent) {
        Scale scale = new Scale();
        
        double distance = Geometry.distance(line.anchor, tangent.anchor);
        
        Axes axes1 = buildOrientedAxesFromPoints(line, line.anchor.copy(), tangent.anchor.copy());
        Axes axes2 = buildOrientedAxesFromPoints(tangent, line.anchor.copy(), tangent.anchor.copy());
        
        // If both lineA lengths are zero, spacing is zero and the double division yields infinity
        // or NaN rather than throwing.
        double spacing = (axes1.lineA.length + axes2.lineA.length) / 14d;
        
        scale.ratio = NumberConverter.toFloat(distance / spacing, 14) + 7f;
        scale.spacing = NumberConverter.toFloat(spacing, 14);
        
        return scale;
    }
    
    /**
     * Works back from a ratio: spacing = (distance + 1) / (scale - 7), and ratio just echoes the
     * input. Example: scale 14 and distance 69 give spacing 10. A scale of exactly 7 divides by
     * zero and gives an infinite spacing.
     */
    public static Scale scaleFromDistance(float scale, PointF origin, PointF tangent) {
        Scale output = new Scale();
        
        double distance = Geometry.distance(origin, tangent);

        double spacing = (distance + 1.0) / (scale - 7.0);
        
        output.ratio = scale;
        output.spacing = NumberConverter.toFloat(spacing, 14);
        
        return output;
    }
    
    /**
     * All three tests must pass. The angle at the origin anchor must be within the threshold of a
     * right angle. Each leg, normalised by its local radius and rescaled to the larger radius,
     * must agree with the other within the same angle threshold. The measured hypotenuse must be
     * within 5% of the one implied by the legs.
     */
    public static boolean isValidTriangle(Transform t) {
        // 5 degrees in radians
        float angleThreshold = NumberConverter.toFloat(0.08726646259971647, 14);
        float lengthThreshold = 0.05f;

        double orthogonalityError = MathHelper.abs(1.5707963267948966 - Geometry.angleAtVertexAbs(t.origin.anchor, t.axisX.anchor, t.axisY.anchor));
        
        ContourUtils.Axes axesX1 = buildOrientedAxesFromPoints(t.origin, t.origin.anchor.copy(), t.axisX.anchor.copy());
        ContourUtils.Axes axesX2 = buildOrientedAxesFromPoints(t.axisX, t.origin.anchor.copy(), t.axisX.anchor.copy());
        
        // A leg's radius is the mean lineA length of its two end outlines, each oriented along
        // that leg.
        float radiusX = (axesX1.lineA.length + axesX2.lineA.length) / 2f;        
        // Adding 1 keeps each length at least 1 even when the anchors coincide.
        float adjacentX = NumberConverter.toFloat(Geometry.distance(t.origin.anchor, t.axisX.anchor), 14) + 1f;
        
        ContourUtils.Axes axesY1 = buildOrientedAxesFromPoints(t.origin, t.origin.anchor.copy(), t.axisY.anchor.copy());
        ContourUtils.Axes axesY2 = buildOrientedAxesFromPoints(t.axisY, t.origin.anchor.copy(), t.axisY.anchor.copy());
        
        float radiusY = (axesY1.lineA.length + axesY2.lineA.length) / 2f;        
        float adjacentY = NumberConverter.toFloat(Geometry.distance(t.origin.anchor, t.axisY.anchor), 14) + 1f;
                
        float opposite1 = NumberConverter.toFloat(Geometry.distance(t.axisX.anchor.copy(), t.axisY.anchor.copy()), 14) + 1f;
        float maxRadius = MathHelper.maxFloat(radiusX, radiusY);
        // Example: adjacentX 41 with radiusX 4 and adjacentY 31 with radiusY 3 give maxRadius 4,
        // opposite2 41 and opposite3 about 41.33, so fraction1 is about 0.008 and passes.
        float opposite2 = adjacentX / radiusX * maxRadius;
        float opposite3 = adjacentY / radiusY * maxRadius;
        
        float fraction1 = MathHelper.absFloat(opposite2 - opposite3) / MathHelper.maxFloat(opposite2, opposite3);
        
        // Example: legs 31 and 41 imply about 51.4. A measured opposite1 of 52 gives fraction2
        // about 0.0115, under 0.05.
        float opposite4 = NumberConverter.toFloat(MathHelper.sqrt(adjacentX * adjacentX + adjacentY * adjacentY), 14);
        
        float fraction2 = MathHelper.absFloat(opposite4 - opposite1) / MathHelper.maxFloat(opposite4, opposite1);
        
        // The checks are independent, and any one that fails clears valid.
        boolean valid = true;
        if (angleThreshold < orthogonalityError)
            valid = false;
        if (angleThreshold < fraction1)
            valid = false;
        if (lengthThreshold < fraction2)
            valid = false;
        
        return valid;
    }
    
    /**
     * Scans row by row. Every cell still holding 0 is set to 1 and used as the seed of a flood
     * fill. The fill's points, their centroid and their hull form one Component. Cells with any
     * other value, such as 255, never start a component.
     */
    public static ObjectList<Component> findComponents(NodeContainer input) {
        ObjectList<Component> components = new ObjectList<Component>();
        
        byte[] elements = input.getData();
        int width = input.getWidth();
        
        for (int y = 0; y < input.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                if (0 == elements[index]) {
                    byte boundaryColor = 1;
                    byte fillColor = boundaryColor;
                    elements[index] = fillColor;
                    
                    Component comp = new Component();
                    
                    ObjectList<Point2> seeds = new ObjectList<Point2>();
                    seeds.add(new Point2(x, y));
                                        
                    // The point limit given to the fill is the whole area, width times height.
                    FloodFill.fillRegion(input, seeds, fillColor, false, comp.points, input.getWidth() * input.getHeight());
                    
                    double sumX = 0, sumY = 0;
                    
                    for (int i = 0; i < comp.points.size(); i++) {
                        Point2 src = comp.points.getItem(i);
                        
                        sumX += (double) src.getX();
                        sumY += (double) src.getY();
                    }
                    
                    // The centroid is the plain mean of the collected coordinates. If the fill
                    // collected no points, 0/0 would give NaN.
                    double meanX = sumX / NumberConverter.toDouble(comp.points.size(), 9);
                    double meanY = sumY / NumberConverter.toDouble(comp.points.size(), 9);
                    
                    comp.center = new PointF(NumberConverter.toFloat(Double.valueOf(meanX), 14),
                        NumberConverter.toFloat(Double.valueOf(meanY), 14));                     
                    comp.polygon = new Hull(comp.points);
                    
                    components.addItem(comp);
                }
            }
        }
        
        return components;
    }
    
    /**
     * Builds two masks in which the wanted cells are 0 and the rest 255, so findComponents labels
     * only that class: zero pixels in one mask, non-zero pixels in the other. A non-zero component
     * about three times the expected size is paired with the first unvisited zero component whose
     * center is within maxDistance and whose bounds are near the expected size. The two point
     * sets, shifted by base, form a Region.
     */
    public static ObjectList<Region> findMatchingRegions(Point2 base, Bitmap input, float approxWidth, float approxHeight) {
        ObjectList<Region> regions = new ObjectList<Region>();
        
        // components of zero-valued pixels
        byte[] bitmap = input.getPixels();
        NodeContainer bitmapM = new NodeContainer(input.getWidth(), input.getHeight(), (byte)255);
        byte[] darkRegions = bitmapM.getData();
        for (int i = 0; i < bitmap.length; i++)
            if (0 == (bitmap[i] & 0xff))
                darkRegions[i] = 0;
                
        ObjectList<Component> dark = findComponents(bitmapM);
        
        // components of non-zero pixels
        NodeContainer bitmap2M = new NodeContainer(input.getWidth(), input.getHeight(), (byte)255);
        byte[] filteredRegions = bitmap2M.getData();
        for (int i = 0; i < bitmap.length; i++)
            if (0 != (bitmap[i] & 0xff))
                filteredRegions[i] = 0;
                
        ObjectList<Component> filtered = findComponents(bitmap2M);
        
        // Half the smaller expected dimension, with a floor of 1.5. Example: 10 by 6 gives 3.
        float maxDistance = MathHelper.minFloat(approxWidth, approxHeight) * 0.5f;
        if (maxDistance < 1.5f)
            maxDistance = 1.5f;
        
        // for each filtered component
        for (int i = 0; i < filtered.size(); i++) {
            Component component1 = filtered.getItem(i);
            
            // approximate bounds around this area
            Rect componentBounds = component1.polygon.getBounds().copy();            

            // widthDifference <= 2.0 || widthDifference / (approxWidth * 3) <= 0.2
            float widthDifference = MathHelper.absFloat(NumberConverter.toFloat(Integer.valueOf(componentBounds.getWidth()), 9) - approxWidth * 3.0f);
            float widthProportion = widthDifference / (approxWidth * 3.0f);
            // A component is rejected only when both the absolute difference exceeds 2 and the
            // relative one exceeds 0.2. Example: approxWidth 10 targets 30, so a width of 35 (diff
            // 5, ratio 0.167) passes and 37 (diff 7, ratio 0.233) is skipped.
            if (2.0f < widthDifference && 0.2f < widthProportion)
                continue;

            // heightDifference <= 2.0 || heightDifference / (approxHeight * 3) <= 0.2
            float heightDifference = MathHelper.absFloat(NumberConverter.toFloat(Integer.valueOf(componentBounds.getHeight()), 9) - approxHeight * 3.0f);
            float heightProportion = heightDifference / (approxHeight * 3.0f);
            if (2.0f < heightDifference && 0.2f < heightProportion)
                continue;
            
            Component comp = null;
            for (int j = 0; j < dark.size(); j++) {
                Component component2 = dark.getItem(j);
                
                // skip visited components
                if (component2.visited)
                    continue;
                
                // distance(component1, component2) <= maxDistance
                if (maxDistance < Geometry.distance(component1.center, component2.center))
                    continue;                    
                
                // widthDifference <= 2.0 || widthDifference / approxWidth <= 0.5
                component2.polygon.getBounds().copyTo(componentBounds);

                // componentBounds now holds the zero component's bounds, overwriting the non-zero
                // component's copy, which is no longer needed after its checks.
                widthDifference = MathHelper.absFloat(NumberConverter.toFloat(Integer.valueOf(componentBounds.getWidth()), 9) - approxWidth);
                widthProportion = widthDifference / approxWidth;
                // Here the target is the expected size itself and the relative tolerance is 0.5.
                // Example: approxWidth 10 accepts 14 (diff 4, ratio 0.4) but skips 16 (diff 6,
                // ratio 0.6).
                if (2.0f < widthDifference && 0.5f < widthProportion)
                    continue;

                // heightDifference <= 2.0 || heightDifference / approxHeight <= 0.5
                heightDifference = MathHelper.absFloat(NumberConverter.toFloat(Integer.valueOf(componentBounds.getHeight()), 9) - approxHeight);
                heightProportion = heightDifference / approxHeight;
                if (2.0f < heightDifference && 0.5f < heightProportion)
                    continue;

                // select first matching
                comp = component2;
                break;
            }
            
            // if found candidate
            if (null != comp) {
                // Marks the zero component as visited so no later non-zero component can claim it;
                // the order of the filtered list decides which one gets it first.
                comp.visited = true;
                
                Region region = new Region();
                
                // Holds every pixel of both components, not only their border: the zero
                // component's pixels first, then the non-zero ones, each offset by base into the
                // caller's frame.
                ObjectList<Point2> outline = new ObjectList<Point2>();
                
                for (int j = 0; j < comp.points.size(); j++) {
                    Point2 src = comp.points.getItem(j).copy();
                    
                    outline.addItem(new Point2(src.getX() + base.getX(), src.getY() + base.getY()));
                }

                for (int j = 0; j < component1.points.size(); j++) {
                    Point2 src = component1.points.getItem(j).copy();
                    
                    outline.addItem(new Point2(src.getX() + base.getX(), src.getY() + base.getY()));
                }         
                
                region.outline = outline;
                region.polygon = new Hull(outline);
                
                // Example: centers (4,6) and (6,8) with base (100,50) give anchor (105,57).
                region.anchor = new PointF(
                    NumberConverter.toFloat(Integer.valueOf(base.getX()), 9) + (component1.center.getX() + comp.center.getX()) / 2f,
                    NumberConverter.toFloat(Integer.valueOf(base.getY()), 9) + (component1.center.getY() + comp.center.getY()) / 2f
                );
                
                regions.addItem(region);
            }
        }
        
        return regions;
    }
    
    /**
     * Orients the outline against the anchor line; in both branches the pivots keep that order.
     * When reversed, the point lines are the caller's anchor and origin Line objects, shared
     * rather than copied. Otherwise the point lines are new Lines built from copies of each
     * pivot's endpoints.
     */
    public static Placement buildPlacement(Outline outline, Line anchor, Line origin, boolean reversed) {
        Placement placement = new Placement();
        
        Axes axes = buildOrientedAxes(outline, anchor);
        
        if (reversed) {
            placement.startPoints = anchor;
            placement.endPoints = origin;
            
            placement.startLine = axes.lineA;
            placement.endLine = axes.lineB;
        } else {
            placement.startLine = axes.lineA;
            placement.endLine = axes.lineB;
            
            placement.startPoints = new Line(placement.startLine.start.copy(), placement.startLine.end.copy());
            placement.endPoints = new Line(placement.endLine.start.copy(), placement.endLine.end.copy());
        }
        
        return placement;
    }
    
    /**
     * Takes the two candidates that tangentPair gives at the given distance along the edge from
     * the anchor, then picks one by its distance to tipPoint. With anchor2Tip true it keeps the
     * candidate closer to the tip; with false, the farther one. Ties keep pair.min, and the result
     * is always a fresh copy.
     */
    public static PointF projectPoint(
            Line edge, double distance, PointF anchor, PointF tipPoint, boolean anchor2Tip) {
        // find points along edge
        VectorPair pair = Geometry.tangentPair(distance, edge, anchor);

        PointF min = pair.min.copy();

        // compute min tangent distance
        double minDistance = Geometry.distance(pair.min, tipPoint);

        // compute max tangent distance
        double maxDistance = Geometry.distance(pair.max, tipPoint);
        
        boolean keepMin = anchor2Tip;
        
        if (keepMin) {
            if (maxDistance < minDistance)
                pair.max.copyTo(min);                
        } else if (minDistance < maxDistance)
            pair.max.copyTo(min);
        
        PointF edgePoint = min;
        return edgePoint;
    }

    /**
    * Build a quad from tl and the points projected along the edges from tl
    * to tr, ml and mr, each edge length scaled by scaleY / scaleX
    */
    public static Quad buildQuad(
        PointF tl, PointF tr, PointF ml, PointF mr, float scaleX, float scaleY) {
        // Each distance gets 1 added before scaling. Example: a tl-to-tr distance of 99 gives 100,
        // which with scaleX 2 and scaleY 3 becomes 150.
        double lengthD = Geometry.distance(tl, tr) + 1.0;
        double lengthA = Geometry.distance(tl, ml) + 1.0;
        double lengthB = Geometry.distance(tl, mr) + 1.0;
                
        Line edge1 = new Line(tl, tr);
        Line edge2 = new Line(tl, ml);
        Line edge3 = new Line(tl, mr);
        
        // With anchor2Tip true, each projected corner lies on the side of its edge nearer the
        // original point.
        PointF maxTR = projectPoint(edge1, lengthD / scaleX * scaleY, tl.copy(), tr.copy(), true).copy();
        PointF maxML = projectPoint(edge2, lengthA / scaleX * scaleY, tl.copy(), ml.copy(), true).copy();
        PointF maxMR = projectPoint(edge3, lengthB / scaleX * scaleY, tl.copy(), mr.copy(), true).copy();

        // The corners are passed in the order topLeft, topRight, bottomRight, bottomLeft, the same
        // order rotateQuad uses, so mr acts as the corner diagonal from tl.
        Quad quad = new Quad(
            tl.copy(), maxTR.copy(), maxMR.copy(), maxML.copy()
        );
        
        return quad;
    }
    
    /**
     * Takes the side lengths from the edge outline's oriented pivots divided by 7. lineA, which is
     * ordered by closeness in angle to the tl-to-tr line, sets the tr side and lineB sets the ml
     * side. The diagonal toward mr comes from those two sides and the corner angle.
     */
    public static Quad buildQuadFromAxes(
        Outline edge, PointF tl, PointF tr, PointF ml, PointF mr, float scaleX, float scaleY) {
        
        Line edge1 = new Line(tl, tr);
        Line edge2 = new Line(tl, ml);
        
        Axes axes = buildOrientedAxes(edge, edge1);

        float lengthD = axes.lineA.length / 7f;
        float lengthA = axes.lineB.length / 7f;
        
        // find max. point along edge1
        PointF maxTR = projectPoint(edge1, lengthD * scaleX, tl.copy(), tr.copy(), true).copy();
        PointF maxML = projectPoint(edge2, lengthA * scaleY, tl.copy(), ml.copy(), true).copy();

        // length of the diagonal from tl, from both edge lengths and the angle between them
        double descent = 3.141592653589793 - Geometry.angleAtVertexAbs(tl, maxTR, maxML);
        descent = Geometry.lawOfCosines(lengthD * scaleX, lengthA * scaleY, descent);
        PointF maxMR = projectPoint(new Line(tl, mr), descent, tl.copy(), mr.copy(), true).copy();

        Quad quad = new Quad(
            tl.copy(), maxTR.copy(), maxMR.copy(), maxML.copy()
        );
        
        return quad;
    }
    
    /**
    * Rotate quad vertexes clockwise or counter-clockwise given number of times
    */
    public static Quad rotateQuad(Quad quad, int times, boolean cc) {
        PointF[] points = new PointF[4];
        
        points[0] = quad.topLeft;
        points[1] = quad.topRight;
        points[2] = quad.bottomRight;
        points[3] = quad.bottomLeft;
        
        for (int i = 0; i < times; i++) {
            PointF[] newPoints = new PointF[4]; 
            
            if (!cc) {
                newPoints[0] = points[3];
                newPoints[1] = points[0];
                newPoints[2] = points[1];
                newPoints[3] = points[2];
            } else {
                newPoints[0] = points[1];
                newPoints[1] = points[2];
                newPoints[2] = points[3];
                newPoints[3] = points[0];
            }
            
            points = newPoints;
        }
        
        return new Quad(
            points[0].copy(), points[1].copy(), points[2].copy(), points[3].copy()
        );        
    }
    
    /**
     * Samples the input along start to end, smooths the samples and extracts runs. The raw runs
     * form the first path, and the joined and reduced runs are added only if their count differs.
     * Run lengths are then converted from sample units to pixel distance.
     */
    public static ObjectList<ObjectList<RunSegment>> traceBoundaryPaths(
        Point2 start, Point2 end, Bitmap input) {
        ObjectList<ObjectList<RunSegment>> paths = new ObjectList<ObjectList<RunSegment>>();
        
        byte[] pixels = ImageSmoother.smooth(LinePairs.sampleLine(input, start.copy(), end.copy(), (byte)255)).getPixels();
        ObjectList<RunSegment> runSegments = RunProfile.extractRuns(pixels);
        
        paths.addItem(runSegments);
        
        ObjectList<RunSegment> runSegments2 = RunProfile.reduceRuns(RunProfile.joinRuns(runSegments), 1);
        // Only the counts are compared, so a reduced list of equal size is not added.
        if (runSegments2.size() != runSegments.size())
            paths.addItem(runSegments2);
        
        double scale = (Geometry.pixelDistance(start, end) + 1.0) / pixels.length;
        // The scale is clamped to at least 1, so lengths never shrink. Example: pixelDistance 199
        // over 100 samples gives scale 2, turning a run of 7 into 14. The int cast truncates, so
        // 2.5 times 3 gives 7.
        scale = Math.max(1.0, scale);
        
        for (int i = 0; i < paths.size(); i++)
            for (int j = 0; j < paths.get(i).size(); j++) {
                // The segment objects are changed in place, not replaced.
                paths.get(i).get(j).length = (int)(scale * paths.get(i).get(j).length);
            }
        
        return paths;
    }    
    
    public static ObjectList<ObjectList<RunSegment>> traceSegmentPaths(
        PointF anchor, PointF tip, double primary, Bitmap input
    ) {
        ObjectList<ObjectList<RunSegment>> paths = new ObjectList<ObjectList<RunSegment>>();
        
        Point2 start = Geometry.toIntPoint(anchor);
        Point2 end = Geometry.toIntPoint(tip);        
        
        // Below a primary of 2.5 only the direct anchor-to-tip trace is returned.
        if (primary < 2.5) {
            ObjectList<ObjectList<RunSegment>> externalPaths = traceBoundaryPaths(
                start.copy(), end.copy(), input);
            paths.addRange(externalPaths);
            
            return paths;
        }
        
        Line main = new Line(anchor, tip);
        
        // external path
        ObjectList<ObjectList<RunSegment>> externalPaths = traceBoundaryPaths(
            start.copy(), end.copy(), input);
        paths.addRange(externalPaths);
        
        // Builds lines at main's coefB through the anchor and through the tip, and takes
        // candidates at distance 1 on each, rounded to integer pixels.
        Line startTangent = Geometry.lineFromAngle(main.getCoefB(), anchor);
        double length = primary * 0.4;
        VectorPair startPair = Geometry.tangentPair(1.0, startTangent, anchor);        
        Point2 startEdge1 = Geometry.toIntPoint(startPair.min);
        Point2 startEdge2 = Geometry.toIntPoint(startPair.max);

        Line endTangent = Geometry.lineFromAngle(main.getCoefB(), tip);
        VectorPair endPair = Geometry.tangentPair(1.0, endTangent, tip);        
        // Only the min candidate beside the tip is used as an end point.
        Point2 endEdge = Geometry.toIntPoint(endPair.min);
        Geometry.toIntPoint(endPair.max);

        externalPaths = traceBoundaryPaths(start.copy(), end.copy(), input);
        paths.addRange(externalPaths);

        // paths between the tangent edge points
        externalPaths = traceBoundaryPaths(startEdge1.copy(), endEdge.copy(), input);
        paths.addRange(externalPaths);
        externalPaths = traceBoundaryPaths(startEdge1.copy(), endEdge.copy(), input);
        paths.addRange(externalPaths);
        externalPaths = traceBoundaryPaths(startEdge2.copy(), endEdge.copy(), input);
        paths.addRange(externalPaths);
        externalPaths = traceBoundaryPaths(startEdge2.copy(), endEdge.copy(), input);
        paths.addRange(externalPaths);
        
        return paths;
    }
    
    /**
     * The mean of the two pivot lengths, each divided by 7. Example: lengths 14 and 21 give 2 and
     * 3, so 2.5.
     */
    public static double averageRadius(Outline outline) {
        double primaryLength = outline.primaryEnd.length / 7.0;
        double secondaryLength = outline.secondaryEnd.length / 7.0;
        return (primaryLength + secondaryLength) / 2.0;
    }
    
    /**
     * The mean of averageRadius over the three outlines of the transform.
     */
    public static double averageTriangleRadius(Transform t) {
        double length1 = averageRadius(t.origin);
        double length2 = averageRadius(t.axisX);
        double length3 = averageRadius(t.axisY);

        return (length1 + length2 + length3) / 3.0;
    }
    
    public static boolean isTriangleLargeEnough(Transform t) {
        double length = averageTriangleRadius(t);
        // A value of exactly 2.1 passes. Example: radii 2.0, 2.1 and 2.3 average about 2.133 and
        // pass.
        if (length < 2.1) {
            return false;
        }
        return true;
    }
   
    public static boolean isShapeLargeEnough(Curve curve) {
        double length = averageRadius(curve.source);
        // Only the curve's source outline is measured, against a higher bar of 2.3.
        if (length < 2.3) {
            return false;
        }
        return true;
    }       
    
    /**
     * Result of buildOrientedAxes; lineA and lineB stay null until it assigns them.
     */
    public static class Axes {
        
        public Pivot lineA = null;        
        public Pivot lineB = null;
        public PointF origin = new PointF();
    }
    
    /**
     * startPoints and endPoints may be the caller's Lines or new Lines copied from the pivots,
     * depending on reversed in buildPlacement.
     */
    static class Placement {
        
        public Pivot startLine = null;
        public Line startPoints = null;
        public Pivot endLine = null;
        public Line endPoints = null;
    }
    
    /**
     * ratio and spacing as set by measureScale or scaleFromDistance.
     */
    static class Scale {
        public float ratio = 0;
        public float spacing = 0;
    }
   
    static class Angles {
        
        public float scale = 0;
        public float angleB = 0;
        public float angleC = 0;
    }
    
    /**
     * visited is read and set only by findMatchingRegions, so that each zero component joins at
     * most one region.
     */
    static class Component {
        
        public ObjectList<Point2> points = new ObjectList<Point2>();
        public PointF center = new PointF(0f, 0f);
        public Hull polygon = null;
        public boolean visited = false;
    }
    
    /**
     * outline holds all pixels of both paired components, already offset by base; anchor is the
     * midpoint of their centers.
     */
    static class Region {
        
        public PointF anchor = new PointF(0f, 0f);
        public ObjectList<Point2> outline = new ObjectList<Point2>();
        public Hull polygon = null;
    }
}
