/*
 * Builds and draws the decorations at the open ends of a line or path, and shortens the path so it
 * meets the decoration. buildCapPaths flattens a path and measures where the cap outline, placed
 * on the path's last point, overlaps it. It then returns a trimmed connector and a copy cut back
 * by the cap length. applyTo and computeTransforms share applyEnds, which finds each end point and
 * a neighbouring point and hands them to buildTransform. buildTransform either draws the cap on a
 * renderer under a saved graphics state or only returns the placement transform. Cloning copies
 * state into a new instance and rebuilds it by its type code through createByType.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable2;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;
import com.belvovio.signature.internal.cad.internal.imaging.font.ShapeFactory;
import com.belvovio.signature.internal.cad.internal.imaging.font.BaseRenderer;
import com.belvovio.signature.internal.cad.internal.imaging.font.Pen;
import com.belvovio.signature.internal.cad.internal.imaging.font.RectPath;
import com.belvovio.signature.internal.components.ported.cad.internal.imaging.drawing.refs.Holder;
import com.belvovio.signature.internal.components.ported.cad.internal.imaging.drawing.matrix.MatrixFactory;
import com.belvovio.signature.internal.components.ported.cad.internal.imaging.drawing.geometry.PathData;
import com.belvovio.signature.internal.components.ported.cad.internal.imaging.drawing.geometry.ShapeUtils;
import com.belvovio.signature.internal.components.ported.cad.internal.imaging.drawing.geometry.MatrixUtils;
import com.belvovio.signature.internal.components.ported.cad.internal.imaging.drawing.geometry.GeometryUtils;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public class LineEnding implements Disposable, Disposable2 {
    /**
     * Guards release so that the end paths are disposed at most once, however many times dispose
     * is called.
     */
    private boolean disposed = false;
    protected int lineStyle;
    protected float length;
    protected int dashStyle;
    protected float width;
    /**
     * Selects the concrete class in createByType: 0 gives a plain LineEnding, 1 a FlatLineEnding,
     * and any other value makes cloning throw.
     */
    protected int type;
    /**
     * Cap outline that buildTransform fills with the pen's brush, after merging its figures with
     * unionOutline; buildCapPaths measures it against the path when it is set.
     */
    protected LinePath startLine;
    /**
     * Cap outline that buildTransform strokes with a copy of the pen, scaled by the pen width; it
     * takes priority over startLine in buildTransform, and buildCapPaths uses it only when
     * startLine is null.
     */
    protected LinePath endLine;

    protected int join;
    protected int cap;

    LineEnding() {
    }

    public float getLength() {
        return length;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public Object deepClone() {
        Holder<LineEnding> copy = new Holder<LineEnding>(null);
        if (!cloneInto(copy)) {
            // Reached only when cloneInto refuses, and with a fresh non-null holder that case does
            // not arise.
            throw new ArgumentException2();
        }

        // The intermediate copy is rebuilt as the class its type code names, so a type 1 prototype
        // comes back as a FlatLineEnding.
        return createByType(copy.value);
    }

    @Override
    public void dispose() {
        release(true);
    }

    protected void release(boolean disposing) {
        // A second call finds disposed set and does nothing, so the end paths are not disposed
        // twice.
        if (!disposed) {
            releaseResources();
            disposed = true;
        }
    }

    /**
     * Restores defaults: width becomes 1 and both cap paths are dropped without being disposed,
     * while type keeps its current value.
     */
    protected void reset() {
        lineStyle = 0;
        cap = 0;
        join = 0;
        dashStyle = 0;
        length = 0;
        width = 1;
        startLine = null;
        endLine = null;
    }

    /**
     * Returns false, copying nothing, when either side is null; otherwise every field except the
     * disposed flag is copied.
     */
    protected static boolean copyState(LineEnding arrowCap, LineEnding copy) {
        if ((arrowCap == null) || (copy == null)) {
            return false;
        }

        copy.lineStyle = arrowCap.lineStyle;

        copy.join = arrowCap.join;
        copy.cap = arrowCap.cap;

        copy.dashStyle = arrowCap.dashStyle;
        copy.length = arrowCap.length;
        copy.width = arrowCap.width;
        copy.type = arrowCap.type;

        // The paths are cloned rather than shared by reference, so disposing the copy's ends
        // through disposeEnds leaves the source's paths alone.
        copy.startLine = (arrowCap.startLine != null) ? (LinePath) arrowCap.startLine.deepClone() : null;
        copy.endLine = (arrowCap.endLine != null) ? (LinePath) arrowCap.endLine.deepClone() : null;

        return true;
    }

    public LinePath getStartLine() {
        return this.startLine;
    }
    protected LinePath getEndLine() {
        return this.endLine;
    }

    /**
     * Returns {minimum, maximum} distances from the path's last point to where the cap outline
     * meets the path, or {0, 0} when nothing is found. For example, if the cap edges cut the last
     * segment 3 and 5 units from the end, the result is {3, 5}. It also reports through the
     * holders whether a cap edge truly crosses a segment and whether every segment's band lies
     * inside the cap's bounds.
     */
    private static float[] measureOverlap(final LinePath pathClone, final LinePath cap, float pathWidth,
                                          final Holder<Boolean> hasCrossing, final Holder<Boolean> isContained) {


        float[] maxMin = new float[]{0, 0};
        // A path needs at least one segment and the cap at least one point; otherwise there is
        // nothing to measure.
        if (pathClone == null || cap == null || pathClone.getPointCount() < 2 || cap.getPointCount() < 1)
            return maxMin;

        FloatPoint[] clonedPathPoints = ((LinePath) pathClone.deepClone()).getPathPoints();
        FloatPoint p1 = clonedPathPoints[clonedPathPoints.length - 2];
        FloatPoint p2 = clonedPathPoints[clonedPathPoints.length - 1];

        // first prepare necessary transformations
        Transform transform = new Transform();
        // The quarter-turn followed by the last segment's angle turns the cap to face along that
        // segment before it is moved onto the end point p2.
        transform.rotate((float) -90F);
        transform.rotate((float) Math.toDegrees(GeometryUtils.getAngle(p1, p2)));

        LinePath clippingRegion = (LinePath) cap.deepClone();

        clippingRegion.transform(transform);
        transform = new Transform();
        transform.translate(p2.getX(), p2.getY());
        clippingRegion.transform(transform);

        // trace through the path point by point to identify if the path crosses the line or is contained by this line
        int highestIndex = -1;
        int lowestIndex = -1;

        boolean allContained = true;

        // Walks the segments from the end backwards, each time rotating the cap and the segment by
        // the same transform so the segment lies along the x axis and its band is an axis-aligned
        // rectangle.
        for (int i = clonedPathPoints.length - 1; i > 0; i--) {
            LinePath currCutter = (LinePath) clippingRegion.deepClone();
            // Thin pens are tested against the bare outline; from width 1.5 the cap is widened by
            // the pen so a thick line registers contact sooner.
            if (pathWidth >= 1.5f) {
                currCutter.widen(new Pen(ShapeFactory.getDefaultColor(), pathWidth));
            }
            double angle = GeometryUtils.getAngle(clonedPathPoints[i - 1], clonedPathPoints[i]);
            transform = new Transform();
            transform.rotate((float) -Math.toDegrees(angle));
            currCutter.transform(transform);

            // get the bounds
            LinePath lp = new LinePath();
            lp.addLine(clonedPathPoints[i - 1], clonedPathPoints[i]);
            lp.closeFigure();
            lp.transform(transform);
            RectPath bounds = (lp.getPathPoints()[1].getX() >= lp.getPathPoints()[0].getX())
                    ? new RectPath(lp.getPathPoints()[0].getX(), lp.getPathPoints()[0].getY() - pathWidth / 2,
                    lp.getPathPoints()[1].getX() - lp.getPathPoints()[0].getX(), pathWidth)
                    : new RectPath(lp.getPathPoints()[1].getX(), lp.getPathPoints()[1].getY() - pathWidth / 2,
                    lp.getPathPoints()[0].getX() - lp.getPathPoints()[1].getX(), pathWidth);

            if (currCutter.getBoundingRect().intersectsWith(bounds)) {
                if (currCutter.intersects(bounds.getX(), bounds.getY(),
                        bounds.getWidth(), bounds.getHeight())) {
                    // Despite the names, highestIndex ends as the smallest touching segment index
                    // and lowestIndex as the largest, which is the segment nearest the end.
                    if (highestIndex == -1 || highestIndex > i) {
                        highestIndex = i;
                    }
                    if (lowestIndex == -1 || lowestIndex < i) {
                        lowestIndex = i;
                    }
                }
            }

            if (!currCutter.getBounds().contains(bounds.getX(), bounds.getY(),
                    bounds.getWidth(), bounds.getHeight())) {
                allContained = false;
            }

        }
        // Any segment whose band escapes the cap's bounding box clears this flag, so it is true
        // only if every band fits.
        isContained.value = allContained;

        LinePath flattenedCutter = (LinePath) clippingRegion.deepClone();
        flattenedCutter.flatten();
        FloatPoint[] flattenedPoints = flattenedCutter.getPathPoints();
        boolean lineAtOrigin = (highestIndex == -1 && lowestIndex == -1);

        int highestCutterIndex = -1;
        int lowestCutterIndex = -1;
        // Second pass using true edge intersections, needed when the bounding tests found nothing,
        // for instance when the line passes through the cap without touching it at the origin.
        for (int i = clonedPathPoints.length - 1; i > 0; i--) // check if the line overlaps or crosses the overlay
        {
            for (int j = flattenedPoints.length - 1; j > 0; j--) {
                FloatPoint intersection = GeometryUtils.intersection(
                        flattenedPoints[j], flattenedPoints[j - 1],
                        clonedPathPoints[i], clonedPathPoints[i - 1]);
                // The intersection comes from the two infinite lines; a crossing is counted only
                // when the point lies on both segments, but the index range is widened by any
                // non-parallel pair.
                if (intersection != null) {
                    if (GeometryUtils.isOnSegment(flattenedPoints[j], flattenedPoints[j - 1],
                            intersection) && GeometryUtils.isOnSegment(clonedPathPoints[i],
                            clonedPathPoints[i - 1], intersection)) {
                        hasCrossing.value = true;
                    }

                    if (highestCutterIndex == -1 || highestCutterIndex > i) {
                        highestCutterIndex = i;
                    }
                    if (lowestCutterIndex == -1 || lowestCutterIndex < i) {
                        lowestCutterIndex = i;
                    }
                }
            }
        }

        // Neither the bounds test nor the edge test touched the path, so the {0, 0} result tells
        // buildCapPaths not to cut anything.
        if (lineAtOrigin && highestCutterIndex == -1 && lowestCutterIndex == -1) {
            return maxMin;
        }

        // determine if (and where) the line crosses the cap
        float maximum = 0;
        float maxTotal = 0;
        float minimum = -1;
        int cnt = 0;
        if (lineAtOrigin) {
            highestIndex = highestCutterIndex;
            lowestIndex = lowestCutterIndex;
        }

        // Only the touching segment nearest the end is measured, and only points lying on a cap
        // edge count; if none qualify, the minimum stays -1.
        for (int j = flattenedPoints.length - 1; j > 0; j--) {
            FloatPoint intPt = GeometryUtils.intersection(flattenedPoints[j],
                    flattenedPoints[j - 1], clonedPathPoints[lowestIndex],
                    clonedPathPoints[lowestIndex - 1]);
            // get the line portion that overlaps the cap
            if (intPt != null) {
                float dist = GeometryUtils.distance(intPt, p2);
                if (GeometryUtils.isOnSegment(flattenedPoints[j],
                        flattenedPoints[j - 1], intPt)) {
                    if (dist > maximum) maximum = dist;
                    if (dist < minimum || minimum == -1) minimum = dist;
                    cnt++;
                }
            }
        }

        maxMin[0] = minimum;
        maxMin[1] = maximum;

        return maxMin;
    }

    /**
     * When the last segment is shorter than nlineLength, it is merged into what precedes it so
     * that the cap direction does not come from a tiny stub.
     */
    private static void trimLastSegment(LinePath pathClone, float nlineLength) {
        byte[] types = pathClone.getPathTypes();
        FloatPoint[] points = pathClone.getPathPoints();

        // if the length of the last line segment is too short - combine it with
        // the last curve to
        // make a new longer curve
        if (GeometryUtils.distance(points[points.length - 1],
                points[points.length - 2]) < nlineLength) {
            byte[] newTypes = null;
            FloatPoint[] newPoints = null;
            // Type 3 marks a curve point here, so the last three points are re-flattened with
            // nlineLength as tolerance to give longer straight pieces.
            if (types[types.length - 1] == 3) {
                LinePath lastCurveClone = new LinePath();
                lastCurveClone.addCurve(new FloatPoint[]
                        {
                                points[points.length - 3], points[points.length - 2],
                                points[points.length - 1]
                        });
                lastCurveClone.flattenWith(new Transform(), nlineLength);

                byte[] curlyTypes = lastCurveClone.getPathTypes();
                FloatPoint[] curlyPoints = lastCurveClone.getPathPoints();
                // The last three entries are replaced by the flattened points minus one, dropping
                // the final flattened point. For example, 7 points with a 5-point flattening give
                // 7 - 3 + 5 - 1 = 8 points: four kept and the flattened points 0 to 3.
                newTypes = new byte[types.length - 3 + curlyTypes.length - 1];
                newPoints = new FloatPoint[points.length - 3
                        + curlyPoints.length - 1];
                for (int i = 0; i < newTypes.length; i++) {
                    if (i < types.length - 3) {
                        newTypes[i] = types[i];
                        newPoints[i] = points[i];
                    } else {
                        newTypes[i] = curlyTypes[i - (types.length - 3)];
                        newPoints[i] = curlyPoints[i - (points.length - 3)];
                    }
                }
            } else {
                // A plain line end simply drops its last point, which the shorter segment led to.
                newTypes = new byte[types.length - 1];
                newPoints = new FloatPoint[points.length - 1];
                for (int i = 0; i < newTypes.length; i++) {
                    newTypes[i] = types[i];
                    newPoints[i] = points[i];
                }
            }
            if (pathClone.getPathData().isClosed()) {
                // Marks the new last point with the high bit, the same closing flag the path data
                // reports.
                newTypes[newTypes.length - 1] |= 0x80;
            }
            pathClone.resetPoints(newPoints, newTypes);

        }
    }

    /**
     * Returns {connector, cut path}. The connector is trimmed where the cap outline overlaps the
     * path; the cut path is shortened by the cap length times the line width (at least 1), or
     * lengthened when that depth is negative. With no cap, or a closed or single-point path, both
     * entries are the same unmodified copy. trimLastSegment may change pathClone itself.
     */
    public static LinePath[] buildCapPaths(LinePath pathClone, float nlineLength, LineEnding arrowCap, boolean isStartCap) {
        LinePath origPath = null;

        if (arrowCap == null) {
            if (origPath == null) {
                origPath = (LinePath) pathClone.deepClone();
            }
            return new LinePath[]{origPath, origPath};
        }

        float arrowCapLength = arrowCap.getLength();

        boolean lineUsed = pathClone.getPathData().isClosed() || pathClone.getPathData().getPointCount() < 2;
        if (lineUsed) {
            if (origPath == null) {
                origPath = (LinePath) pathClone.deepClone();
            }
            return new LinePath[]{origPath, origPath};
        }

        // first detect if the last segment of the line is too short
        // to not use it for drawing the target cap
        if (pathClone.getPathPoints().length > 2)
            trimLastSegment(pathClone, nlineLength);

        LinePath currentPath = (origPath == null)
                ? (LinePath) pathClone.deepClone()
                : origPath;

        currentPath.flatten();

        Pen modifiedPen = new Pen(ShapeFactory.getDefaultColor());
        int index = (isStartCap) ? 0 : 1;

        Transform[] transforms = new Transform[2];
        transforms[0] = new Transform();
        transforms[1] = new Transform();
        // Only the cap being built is passed; the resulting transforms are not read later in this
        // method.
        computeTransforms(new Pen(ShapeFactory.getDefaultColor()), currentPath, (isStartCap) ? arrowCap : null,
                (isStartCap) ? null : arrowCap, transforms);

        LinePath tempCapStr = arrowCap.getStartLine();
        LinePath tempCapEnd = arrowCap.getEndLine();
        LinePath tempCap = null;
        float[] maxMin = new float[]{0, 0};
        // The cap depth scales with the line width, but never by less than 1. For example, length
        // 2 and width 3 give 6, while width 0.5 still gives 2.
        float depthLimit = arrowCapLength * (nlineLength > 1 ? nlineLength : 1);
        Holder<Boolean> hasCrossing = new Holder<Boolean>(false);
        Holder<Boolean> isContained = new Holder<Boolean>(false);

        if (tempCapStr != null) {
            tempCap = (LinePath) tempCapStr.deepClone();

            // Cap outlines are defined for unit width, so they are scaled by the line width before
            // the overlap is measured.
            if (nlineLength > 1) {
                Transform t = new Transform();
                t.scale(nlineLength, nlineLength);
                tempCap.transform(t);
            }

            // For a start cap the path is reversed so that the cap end is always the last point;
            // it is reversed back before returning.
            if (isStartCap) {
                currentPath.reverse();
            }

            maxMin = measureOverlap(currentPath, tempCap, nlineLength, hasCrossing, isContained);
        } else
        {
            if (tempCapEnd != null) {
                tempCap = (LinePath) tempCapEnd.deepClone();

                if (isStartCap) {
                    currentPath.reverse();
                }

                maxMin = measureOverlap(currentPath, tempCap, nlineLength, hasCrossing, isContained);
            } else if (isStartCap) {
                currentPath.reverse();
            }

        }

        FloatPoint[] pathPoints = currentPath.getPathPoints();
        byte[] pathTypes = currentPath.getPathTypes();
        FloatPoint lastPoint = pathPoints[pathPoints.length - 1];
        int diffPoint = pathPoints.length - 2;
        boolean straightLine = false;

        // cut the arrow case first
        if (maxMin[1] > 0) {
            float dist = 0;
            for (int i = pathPoints.length - 1; i >= 0; i--) {
                dist = GeometryUtils.distance(pathPoints[i], currentPath.getLastPoint()) - maxMin[1];
                if (dist >= 0) {
                    byte[] newTypes = new byte[i + 2];
                    FloatPoint[] newPoints = new FloatPoint[i + 2];

                    for (int j = 0; j <= i; j++) {
                        newPoints[j] = pathPoints[j];
                        newTypes[j] = pathTypes[j];
                    }
                    newPoints[i + 1] = lastPoint;
                    // The new types array starts at zero, so this sets the appended point to type
                    // 1.
                    newTypes[i + 1] |= 1;
                    diffPoint = i;

                    currentPath = new LinePath(newPoints, newTypes);
                    break;
                }
            }

            // A negative distance means even the first point lies within the overlap, so the whole
            // path is swallowed by the cap.
            straightLine = dist < 0;

            if (straightLine && !isContained.value) {
                // An uncontained swallowed path still keeps its cut path if no cap edge really
                // crosses it, or if a non-null startLine scaled to an empty outline.
                if (tempCap.isEmpty() && tempCapStr != null || !hasCrossing.value) {
                    straightLine = false;
                }
            }
        }

        // cut the target point
        LinePath retCurrPath = (LinePath) currentPath.deepClone();

        // The cut is measured from the point kept before the end. If the cap depth fits in that
        // last segment, the new end sits depthLimit back from the end: dist 10 and depth 4 put it
        // 6 from that point. Otherwise it lies depthLimit - dist beyond that point, away from the
        // end.
        if (depthLimit >= 0) {
            float dist = 0;
            dist = GeometryUtils.distance(lastPoint, pathPoints[diffPoint]);
            byte[] newTypes = new byte[diffPoint + 2];
            FloatPoint[] newPoints = new FloatPoint[diffPoint + 2];
            for (int i = 0; i <= diffPoint; i++) {
                newPoints[i] = pathPoints[i];
                newTypes[i] = pathTypes[i];
            }

            if (depthLimit <= dist) {
                double angle = GeometryUtils.getAngle(pathPoints[diffPoint],
                        lastPoint);
                FloatPoint targetPt = GeometryUtils.offsetPoint(pathPoints[diffPoint],
                        angle, dist - depthLimit);
                newPoints[diffPoint + 1] = targetPt;
            } else {
                double angle = GeometryUtils.getAngle(lastPoint,
                        pathPoints[diffPoint]);
                FloatPoint targetPt = GeometryUtils.offsetPoint(pathPoints[diffPoint],
                        angle, depthLimit - dist);

                newPoints[diffPoint + 1] = targetPt;
            }

            newTypes[diffPoint + 1] |= 1;
            currentPath = new LinePath(newPoints, newTypes);
        } else {
            // A negative depth extends the connector's last segment forward by its magnitude
            // instead of cutting.
            FloatPoint[] targetPoints = retCurrPath.getPathPoints();
            FloatPoint p1 = targetPoints[targetPoints.length - 2];
            FloatPoint p2 = targetPoints[targetPoints.length - 1];
            FloatPoint fp = GeometryUtils.offsetPoint(p2, GeometryUtils.getAngle(p1, p2),
                    Math.abs(depthLimit));
            currentPath.addLine(p2, fp);
        }

        if (isStartCap) {
            currentPath.reverse();
        }

        // reverse the current path back for connector
        if (isStartCap) {
            retCurrPath.reverse();
        }

        // A path fully covered by the cap yields an empty second path, so only the cap is shown
        // there.
        return new LinePath[]{retCurrPath, (straightLine) ? new LinePath() : currentPath};
    }

    /**
     * Draws the caps on the renderer; startLine and endLine only decide which ends are handled,
     * while the cap objects used come from the pen.
     */
    public static void applyTo(BaseRenderer gr, Pen pen, LineEnding startLine, LineEnding endLine, Shape path) {
        applyEnds(gr, pen, path, startLine, endLine, new Transform[]{null, null}, false);
    }

    /**
     * Fills transforms[0] and transforms[1] with the start and end placements without drawing; the
     * renderer may be null here.
     */
    static void computeTransforms(Pen pen, Shape path, LineEnding startLine, LineEnding endLine, Transform[] transforms) {
        applyEnds(null, pen, path, startLine, endLine, transforms, true);
    }

    private static void applyEnds(BaseRenderer gr, Pen pen, Shape path, LineEnding startLine, LineEnding endLine,
                                  Transform[] transforms, boolean createTransforms) {
        if ((startLine == null) && (endLine == null)) return;

        // Only straight lines and general paths are supported; any other shape gets no caps.
        if (!(path instanceof GeneralPath) && !(path instanceof Line2D)) return;

        // A straight line puts the start cap on P1 aimed along toward P2 and the end cap on P2
        // aimed toward P1.
        if (path instanceof Line2D) {
            float p1x = (float) ((Line2D) path).getP1().getX();
            float p1y = (float) ((Line2D) path).getP1().getY();
            float p2x = (float) ((Line2D) path).getP2().getX();
            float p2y = (float) ((Line2D) path).getP2().getY();
            if (startLine != null) {
                if (createTransforms)
                    transforms[0] = pen.getStartCap().computeTransform(pen, p1x, p1y, p2x, p2y);
                else
                    pen.getStartCap().applyTransform(gr, pen, p1x, p1y, p2x, p2y);
            }
            if (endLine != null) {
                if (createTransforms)
                    transforms[1] = pen.getEndCap().computeTransform(pen, p2x, p2y, p1x, p1y);
                else
                    pen.getEndCap().applyTransform(gr, pen, p2x, p2y, p1x, p1y);
            }
        } else if (path instanceof GeneralPath) {
            PathData gp = ShapeUtils.toPathData(path);

            // Closed figures have no free ends, and a single point gives no direction.
            if (gp.isClosed() || gp.getPointCount() < 2)
                return;

            float startX = gp.getCurrentPoint().getX();
            float startY = gp.getCurrentPoint().getY();
            float[] coordinates = gp.getCoordinates();
            float lastX = coordinates[0];
            float lastY = coordinates[1];

            // The flattened copy supplies the second and second-to-last points, so each cap is
            // aimed along the straight piece next to its end even when the end is curved.
            LinePath rp = new LinePath();
            rp.getPathData().append(path);
            rp.flatten();

            FloatPoint[] points = rp.getPathPoints();
            float nearEndX = points[rp.getPointCount() - 2].getX();
            float nearEndY = points[rp.getPointCount() - 2].getY();
            float nearStartX = points[1].getX();
            float nearStartY = points[1].getY();

            if (startLine != null) {
                // The start cap is anchored at the first stored coordinate, while the end cap
                // below uses the path's current point.
                if (createTransforms)
                    transforms[0] = pen.getStartCap().computeTransform(pen, lastX, lastY, nearStartX, nearStartY);
                else
                    pen.getStartCap().applyTransform(gr, pen, lastX, lastY, nearStartX, nearStartY);
            }

            if (endLine != null) {
                if (createTransforms)
                    transforms[1] = pen.getEndCap().computeTransform(pen, startX, startY, nearEndX,
                            nearEndY);
                else
                    pen.getEndCap().applyTransform(gr, pen, startX, startY, nearEndX, nearEndY);
            }
        }
    }

    /**
     * Always succeeds for a non-null holder and stores a plain LineEnding, whatever this
     * instance's class.
     */
    private boolean tryCloneInto(Holder<LineEnding> copy) {
        if (copy == null) {
            return false;
        }

        LineEnding newLineEnding = new LineEnding();
        copyState(this, newLineEnding);
        copy.value = newLineEnding;
        return true;
    }

    /**
     * Disposes each path and clears the field, so a second call finds both null and disposes
     * nothing.
     */
    private boolean disposeEnds() {
        if (startLine != null) {
            startLine.dispose();
            startLine = null;
        }

        if (endLine != null) {
            endLine.dispose();
            endLine = null;
        }

        return true;
    }

    /**
     * Returns the rotation in radians used to turn a cap at (lastX, lastY) toward (nextX, nextY).
     * Vertical pairs give PI or 2*PI, and horizontal pairs give plus or minus PI/2. For example,
     * (0,0) to (1,1) gives PI/2 + atan(1) = 3*PI/4, and (0,1) to (1,0) gives atan(1) = PI/4.
     */
    public static double angleBetween(float lastX, float lastY, float nextX, float nextY) {
        double ang = 0;
        float m = 0;
        if (lastX == nextX) {
            ang = (lastY < nextY) ? Math.PI : 2 * Math.PI;
            return ang;
        } else if (lastY == nextY) {
            ang = (lastX < nextX) ? Math.PI / 2 : -Math.PI / 2;
            return ang;
        }

        if (lastY < nextY) {
            m = (nextY - lastY) / (nextX - lastX);
            ang = (lastX < nextX) ? Math.PI / 2 : -Math.PI / 2;
        } else {
            m = (nextX - lastX) / (lastY - nextY);
        }

        ang += Math.atan(m);

        return ang;
    }

    /**
     * Draws the cap on the renderer and reports whether a transform was built; this is false when
     * the renderer or pen is null.
     */
    public boolean applyTransform(BaseRenderer gr, Pen pen, float lastX, float lastY, float nextX, float nextY) {
        if (gr == null || pen == null) return false;

        Transform t = buildTransform(gr, pen, this, lastX, lastY, nextX, nextY,
                false);
        return t != null;
    }

    Transform computeTransform(Pen pen, float lastX, float lastY, float nextX, float nextY) {
        if (pen == null) return null;

        Transform t = buildTransform(null, pen, this, lastX, lastY, nextX,
                nextY, true);
        return t;
    }

    /**
     * Merges the cap's separate figures into one area, so overlapping parts are filled once as a
     * single region.
     */
    private static LinePath unionOutline(LinePath shape) {
        LinePath[] splits = shape.splitFigures(false);
        Area area = new Area();
        for (LinePath split : splits) area.add(new Area(ShapeUtils.toShape(split)));
        return ShapeUtils.fromArea(area);
    }

    private static Transform buildTransform(BaseRenderer gr, Pen pen, LineEnding arrowCap, float lastX,
                                            float lastY, float nextX, float nextY, boolean prepareOnly) {
        // Drawing needs a renderer, but preparing alone does not; a null pen always yields null.
        if (gr == null && !prepareOnly || pen == null) return null;

        float penWidth = pen.getWidth();

        double angle = angleBetween(lastX, lastY, nextX, nextY);

        Transform transform = new Transform();

        // Without a renderer there is no device scale, so unit factors stand in and the cap is
        // sized from the pen width alone.
        float[] lineAxis = !prepareOnly ? MatrixUtils.getScaleFactors(gr.getTransform()) : new float[]{1, 1};

        // The renderer is translated and rotated to the anchor below, and the finally block
        // restores this state so later drawing is unaffected.
        GraphicsState state = (prepareOnly) ? null : gr.save();
        try {
            transform = new Transform();
            float scaleValue = 1.0f;
            if (!prepareOnly) {
                scaleValue = MatrixUtils.getScale(new Transform(MatrixFactory.create(gr.getTransform().getAffineTransform(),
                        gr.getPageUnit(), gr.getPageScale())).getElements());
                gr.translateTransform(lastX, lastY);
                gr.rotateTransform((float) Math.toDegrees(angle));
            }

            // The returned transform tracks the same translate and rotate as the renderer, plus
            // the cap's own scaling, so callers can place the cap without drawing it.
            transform.translate(lastX, lastY);
            transform.rotate((float) Math.toDegrees(angle));

            // part used in starting line
            if (arrowCap != null) {
                if (arrowCap.endLine != null) {
                    Pen tempPen = pen.copy();

                    float startWidth = tempPen.getWidth();
                    Transform t1 = new Transform();
                    t1.scale(startWidth, startWidth);

                    LinePath endClone = (LinePath) arrowCap.endLine.deepClone();
                    endClone.transform(t1);

                    if (!prepareOnly && startWidth > 0)
                        gr.drawPath(tempPen, endClone);

                    transform.scale(startWidth, startWidth);
                } else if (lineAxis.length == 2 && arrowCap.startLine != null) {
                    LinePath lpClone = unionOutline((LinePath) arrowCap.startLine.deepClone());
                    Transform t1 = new Transform();

                    lineAxis[0] = (float) Math.abs(lineAxis[0]);
                    lineAxis[1] = (float) Math.abs(lineAxis[1]);

                    float boundedX = 1;
                    float boundedY = 1;

                    // Uneven device scaling is countered by stretching the shorter axis by the
                    // ratio of the two. For example, factors 1 and 2 scale y by 2 before both axes
                    // are divided by their own factors.
                    if (lineAxis[0] != lineAxis[1]) {
                        if (lineAxis[0] < lineAxis[1]) {
                            boundedY = lineAxis[1] / lineAxis[0];
                            boundedX = 1;
                            t1.scale(boundedX, boundedY);
                        } else if (lineAxis[0] > lineAxis[1]) {
                            boundedX = lineAxis[0] / lineAxis[1];
                            boundedY = 1;
                            t1.scale(boundedX, boundedY);
                        }
                    }

                    t1.scale(1 / lineAxis[0], 1 / lineAxis[1]);
                    t1.scale(2, 2);
                    // For pens wider than 1, the device-scale compensation is undone and the cap
                    // is scaled by the pen width. For example, unit factors and width 3 give 2,
                    // then 1, then 3. An axis factor below 2 / width enlarges that axis so the cap
                    // does not shrink below that size.
                    if (penWidth > 1) {
                        t1.scale(lineAxis[0], lineAxis[1]);
                        t1.scale(0.5f, 0.5f);
                        float minAdjusted = Math.min(lineAxis[0], lineAxis[1]);
                        t1.scale(penWidth / boundedX, penWidth / boundedY);
                        float mx = lineAxis[0] * penWidth;
                        float my = lineAxis[1] * penWidth;
                        float mm = 2 / penWidth;
                        if (lineAxis[0] < mm)
                            t1.scale(mm / lineAxis[0], 1);
                        if (lineAxis[1] < mm)
                            t1.scale(1, mm / lineAxis[1]);

                    }

                    lpClone.transform(t1);

                    if (!prepareOnly)
                        gr.fillPath(pen.getBrush(), lpClone);

                    transform.multiply(t1);
                } else if (arrowCap.startLine != null) {
                    // Falls back to a uniform size: the cap is divided by the renderer's overall
                    // scale when it is non-zero, then doubled.
                    LinePath lpClone = unionOutline((LinePath) arrowCap.startLine.deepClone());
                    Transform t1 = new Transform();

                    if (Math.abs(scaleValue) > 0)
                        t1.scale(1 / scaleValue, 1 / scaleValue);
                    t1.scale(2, 2);
                    lpClone.transform(t1);

                    if (!prepareOnly)
                        gr.fillPath(pen.getBrush(), lpClone);

                    transform.multiply(t1);
                }
            }

        } finally {
            if (!prepareOnly) gr.restore(state);
        }

        return transform;
    }

    /**
     * A type with no case releases the prototype's end paths before throwing, so a failed clone
     * leaves no paths held by the prototype.
     */
    private static LineEnding createByType(LineEnding prototype) {
        switch (prototype.type) {
            case 0:
                LineEnding lineEnding = new LineEnding();
                copyState(prototype, lineEnding);
                return lineEnding;
            case 1:
                return new FlatLineEnding(prototype);
        }
        prototype.releaseResources();
        throw new NotImplementedException();
    }

    private boolean releaseResources() {
        return disposeEnds();
    }

    /**
     * A null holder yields false, which makes deepClone throw.
     */
    private boolean cloneInto(Holder<LineEnding> copy) {
        if (copy == null) {
            return false;
        }

        return tryCloneInto(copy);
    }
}
