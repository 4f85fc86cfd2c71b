/*
 * Holds the parameters and outlines of a custom line cap and uses them to fit an open line to its
 * cap and to place or draw the cap at a line end. deepClone copies fields through copyToChecked,
 * copyTo and copyFields, then createCopy picks the concrete class from the type field. offsetPaths
 * flattens the line and reverses it for a start cap. It calls computeJoinOffsets to find where the
 * cap outline crosses the line, then trims or extends the tip by the scaled inset. drawShape and
 * drawShapeWithTransforms go through drawShapeInternal to tryDrawLine or computeLineTransform,
 * which share computeTransform.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.thirdparty.imaging.ms.convert.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Pen;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RenderContext;
import com.belvovio.signature.internal.thirdparty.imaging.ms.core.graphics.java2d.ImageResampler;
import com.belvovio.signature.internal.thirdparty.imaging.ms.core.graphics.java2d.geometry.BorderSource2;
import com.belvovio.signature.internal.thirdparty.imaging.ms.core.graphics.java2d.geometry.ExtendedGeneralPath;
import com.belvovio.signature.internal.ms.core.geometry.path.GeometryUtils;
import com.belvovio.signature.internal.thirdparty.imaging.ms.core.graphics.java2d.geometry.PathConverter;
import com.belvovio.signature.internal.thirdparty.imaging.ms.lang.NodeContainer;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

/**
 * This class represents a custom line cap, an end or start cap of a vector
 * line/curve.
 */
public class CustomLineCap implements DeepCloneable, Disposable {
    /**
     * Set once dispose has run disposeResources, so later dispose calls do nothing.
     */
    private boolean disposed = false;

    protected int baseCap;
    protected float baseInset;
    protected int strokeJoin;
    protected float widthScale;
    /**
     * Selects the class createCopy builds: 0 gives a plain CustomLineCap, 1 an ArrowLineCap, and
     * any other value makes deepClone throw.
     */
    protected int type;

    /**
     * Cap shape in cap-local units. computeTransform uses it only when endOutline is null, and
     * offsetPaths prefers it over endOutline.
     */
    protected VectorPath startOutline;
    /**
     * When present, computeTransform scales this outline by the pen width and fills it, and the
     * start outline is ignored.
     */
    protected VectorPath endOutline;
    protected int startCap, endCap;

    /**
     * Leaves every field at its Java default, so widthScale is 0 here and not the 1 that
     * gdip_custom_linecap_init sets.
     */
    CustomLineCap() {
    }

    /**
     * @return the custom linecap's base inset.
     */

    public float getBaseInset() {
        return baseInset;
    }

    /**
     * @return the custom linecap's width scale.
     */

    public float getWidthScale() {
        return widthScale;
    }

    /**
     * Makes an exact copy of this CustomLineCap.
     *
     * @return The CustomLineCap this method creates.
     */
    @Override
    public Object deepClone() {
        // The container starts empty; copyToChecked stores an intermediate copy in it.
        NodeContainer<CustomLineCap> customLineCap = new NodeContainer<>(null);
        if (!copyToChecked(customLineCap))
            throw new ArgumentException2();

        // createCopy works on the intermediate copy, not on this object, so a failing type
        // disposes only the copy's cloned outlines.
        return createCopy(customLineCap.value);
    }

    /**
     * Releases all resources used by this object.
     */
    @Override
    public void dispose() {
        // The base dispose(boolean) does not read its argument, so both values release the
        // outlines, and only once.
        dispose(true);
    }

    /**
     * Releases the resources used by this object.
     *
     * @param disposing true to release both managed and unmanaged resources;
     *                  false to release only unmanaged resources.
     */
    protected void dispose(boolean disposing) {
        if (!disposed) {
            disposeResources();
            disposed = true;
        }
    }

    /**
     * Resets the fields to their defaults, with a width scale of 1 and no outlines; type is left
     * unchanged.
     */
    protected void gdip_custom_linecap_init() {
        baseCap = 0;
        startCap = 0;
        endCap = 0;
        strokeJoin = 0;
        baseInset = 0.0f;
        widthScale = 1.0f;
        startOutline = null;
        endOutline = null;
    }

    /**
     * Returns false and copies nothing if either side is null. Otherwise it copies the scalar
     * fields, including type, into the destination.
     */
    protected static boolean copyFields(CustomLineCap clcs, CustomLineCap clcd) {
        if (clcs == null || clcd == null) {
            return false;
        }

        clcd.baseCap = clcs.baseCap;
        clcd.startCap = clcs.startCap;
        clcd.endCap = clcs.endCap;
        clcd.strokeJoin = clcs.strokeJoin;
        clcd.baseInset = clcs.baseInset;
        clcd.widthScale = clcs.widthScale;
        clcd.type = clcs.type;

        // Outlines are copied through deepClone rather than by reference, and a null outline stays
        // null.
        clcd.startOutline = clcs.startOutline != null ? (VectorPath) clcs.startOutline.deepClone() : null;
        clcd.endOutline = clcs.endOutline != null ? (VectorPath) clcs.endOutline.deepClone() : null;

        return true;
    }

    // internal accessor (does not clone)

    /**
     * Returns the start outline of this custom linecap, if present.
     */
    public VectorPath getStartOutline() {
        // Returns the field itself, so callers that transform it must clone it first, as
        // offsetPaths and computeTransform do.
        return startOutline;
    }

    /**
     * Returns the end outline of this custom linecap, if present.
     */
    protected VectorPath getEndOutline() {
        return endOutline;
    }

    // Computes the nearest and farthest distances from the line end at which
    // the cap outline crosses the line.
    private static float[] computeJoinOffsets(VectorPath vectorPathLine, VectorPath vectorPathCap, float penWidth,
                                              NodeContainer<Boolean> hasJoinPoints, NodeContainer<Boolean> joinCompletelyInside) {
        // The line needs at least one segment and the cap at least one point. Otherwise {0, 0} is
        // returned and both flags keep the caller's values.
        if (vectorPathLine == null || vectorPathCap == null) {
            return new float[]{0, 0};
        }
        if (vectorPathLine.getPointCount() < 2 || vectorPathCap.getPointCount() < 1) {
            return new float[]{0, 0};
        }

        VectorPath lineClone = (VectorPath) vectorPathLine.deepClone();
        FloatPoint[] lineP = lineClone.getPoints();

        // The last segment runs from capStart to capEnd, and capEnd is the tip where the cap is
        // anchored.
        FloatPoint capStart = lineP[lineP.length - 2];
        FloatPoint capEnd = lineP[lineP.length - 1];

        // The cap clone is rotated by the last segment's direction minus 90 degrees, then moved to
        // the tip, so it lies in line coordinates.
        Matrix capTransform = new Matrix();
        capTransform.rotate(-90);

        double angle = GeometryUtils.angleBetween(capStart, capEnd);
        float angleDegrees = (float) Math.toDegrees(angle);
        capTransform.rotate(angleDegrees);
        VectorPath capClone = (VectorPath) vectorPathCap.deepClone();
        capClone.transform2(capTransform);

        Matrix translateMatrix = new Matrix();
        translateMatrix.translate(capEnd.getX(), capEnd.getY());
        capClone.transform2(translateMatrix);

        // Smallest and largest segment end index whose stroked area the cap overlaps; -1 means no
        // segment has been hit yet.
        int firstLineJoin = -1;
        int lastLineJoin = -1;
        boolean aCompletelyInsideB = true;

        // Each segment is tested by its end index i, from the last segment (i = length - 1) down
        // to the first (i = 1).
        for (int i = lineP.length - 1; i > 0; i--) {
            VectorPath capClone2 = (VectorPath) capClone.deepClone();

            // For pens of width 1.5 or more, the cap copy is stroked with a pen of that width
            // before testing. Thinner pens test the bare outline.
            if (penWidth >= 1.5f) {
                Pen pen2 = new Pen(Color2.getKnownColor35(), penWidth);
                capClone2.stroke(pen2);
            }

            // Both the cap copy and the segment are rotated by the negative segment angle, so the
            // segment's stroked area can be built as an upright rectangle.
            angle = GeometryUtils.angleBetween(lineP[i - 1], lineP[i]);
            Matrix capTransform2 = new Matrix();
            capTransform2.rotate(-(float) Math.toDegrees(angle));
            capClone2.transform2(capTransform2);

            VectorPath linePath = new VectorPath();
            linePath.addLineBetweenPoints(lineP[i - 1], lineP[i]);
            linePath.closeAllFigures();
            linePath.transform2(capTransform2);
            // The rectangle spans the segment's x range and is penWidth high, centred on the left
            // point's y. For example, (10,5)-(30,5) with width 4 gives x 10, y 3, width 20, height
            // 4.
            RectangleF lineBounds = (linePath.getPoints()[1].getX() >= linePath.getPoints()[0].getX())
                    ? new RectangleF(linePath.getPoints()[0].getX(),
                    linePath.getPoints()[0].getY() - (penWidth / 2),
                    linePath.getPoints()[1].getX() - linePath.getPoints()[0].getX(), penWidth)
                    : new RectangleF(linePath.getPoints()[1].getX(),
                    linePath.getPoints()[1].getY() - (penWidth / 2),
                    linePath.getPoints()[0].getX() - linePath.getPoints()[1].getX(), penWidth);

            // A cheap bounds test runs first, then the exact shape test, before the segment index
            // is recorded.
            if (capClone2.getOutlineBounds().intersects(lineBounds)
                    && capClone2.intersects(lineBounds.getX(), lineBounds.getY(), lineBounds.getWidth(), lineBounds.getHeight())) {
                if (firstLineJoin == -1 || firstLineJoin > i) {
                    firstLineJoin = i;
                }
                if (lastLineJoin == -1 || lastLineJoin < i) {
                    lastLineJoin = i;
                }
            }

            // check if caps arrow is totally inside the line bounds rectangle
            if (!capClone2.getBounds().contains(lineBounds.getX(), lineBounds.getY(), lineBounds.getWidth(), lineBounds.getHeight())) {
                // The flag stays true only if, for every segment, the segment rectangle lies
                // inside the cap copy's bounds.
                aCompletelyInsideB = false;
            }
        }

        // Written only when the loop ran; the early returns above leave it untouched.
        joinCompletelyInside.value = aCompletelyInsideB;
        // Uses the cap in line coordinates, without the per-segment rotation, and flattens it so
        // every cap edge is a straight piece.
        VectorPath flatCap = (VectorPath) capClone.deepClone();
        flatCap.flatten();
        FloatPoint[] cap2 = flatCap.getPoints();

        boolean none = false;
        if (firstLineJoin == -1 && lastLineJoin == -1) {
            none = true;
        }

        int firstIntersection = -1;
        int lastIntersection = -1;
        // Every flattened cap edge is intersected with every line segment. The intersection uses
        // the full lines, so a point may lie outside both pieces.
        for (int i1 = lineP.length - 1; i1 > 0; i1--) {
            for (int i2 = cap2.length - 1; i2 > 0; i2--) {
                FloatPoint i = GeometryUtils.intersectLines(cap2[i2], cap2[i2 - 1], lineP[i1], lineP[i1 - 1]);
                if (i != null) {
                    if (GeometryUtils.isBetween(cap2[i2], cap2[i2 - 1], i)
                            && GeometryUtils.isBetween(lineP[i1], lineP[i1 - 1], i)) {
                        // Set only for a crossing that lies within both the cap edge and the line
                        // segment.
                        hasJoinPoints.value = true;
                    }
                    // Unlike hasJoinPoints, these indices are recorded for any non-null
                    // intersection, even one outside the segments.
                    if (firstIntersection == -1 || firstIntersection > i1) {
                        firstIntersection = i1;
                    }
                    if (lastIntersection == -1 || lastIntersection < i1) {
                        lastIntersection = i1;
                    }
                }
            }
        }

        // The cap neither overlaps a segment rectangle nor lines up with any segment, so there is
        // nothing to cut.
        if (none && firstIntersection == -1 && lastIntersection == -1) {
            return new float[]{0, 0};
        }

        float minDistance = -1;
        float maxDistance = 0;
        if (none) {
            int start = firstIntersection;
            // Without rectangle overlaps, the segment index comes from the intersection pass
            // instead.
            lastLineJoin = lastIntersection;
        }
        // end is at least 1 here, so end - 1 is a valid index.
        int end = lastLineJoin;

        int interc = 0;
        // Each cap edge is intersected with the line through segment end. Only hits within the cap
        // edge count, and their distances to the tip give the range. For example, hits 3 and 7
        // units from the tip give {3, 7}.
        for (int i = cap2.length - 1; i > 0; i--) {
            FloatPoint i1 = GeometryUtils.intersectLines(cap2[i], cap2[i - 1], lineP[end], lineP[end - 1]);
            if (i1 != null) {
                float d = GeometryUtils.distance(i1, capEnd);
                if (GeometryUtils.isBetween(cap2[i], cap2[i - 1], i1)) {
                    if (d > maxDistance) {
                        maxDistance = d;
                    }
                    if (d < minDistance || minDistance == -1) {
                        minDistance = d;
                    }
                    interc++;
                }
            }

        }

        // If no hit lies within a cap edge, this returns {-1, 0}, and offsetPaths then skips the
        // cut.
        return new float[]{minDistance, maxDistance};
    }

    /**
     * Changes origLine in place through setPathData, so callers see the shorter path.
     */
    private static void shortenLastSegment(VectorPath origLine, float penWidth) {
        byte[] pathTypes = origLine.getPathTypes();
        FloatPoint[] floatPoints = origLine.getPoints();

        // part less than a line width?
        float dist = GeometryUtils.distance(floatPoints[floatPoints.length - 1], floatPoints[floatPoints.length - 2]);
        // The length is measured between the last two stored points, which for a curve means the
        // last control point and the end point.
        if (dist >= penWidth) {
            // line long enough to stay the way it is
            return;
        }

        // take away the last (very small) part from the path (last part can
        // either be a line or a curve)
        byte[] pathTypes2 = null;
        FloatPoint[] floatPoints2 = null;
        int lastSegStartIndex;
        // A last point type of 3 takes the curve branch that the comment below describes.
        if (pathTypes[pathTypes.length - 1] == 3) {
            // flattened copy of the last bezier segment
            VectorPath cap4Clone = new VectorPath();

            // The last three points become a separate curve. It is flattened under an identity
            // matrix, with the pen width as the second argument.
            cap4Clone.addCurve(new FloatPoint[]{floatPoints[floatPoints.length - 3],
                    floatPoints[floatPoints.length - 2], floatPoints[floatPoints.length - 1]});
            cap4Clone.flattenTransformed(new Matrix(), penWidth);
            byte[] lastSegmentPathTypes = cap4Clone.getPathTypes();
            FloatPoint[] lastSegmentPathPoints = cap4Clone.getPoints();

            // The last three original entries are dropped, and all flattened points except the
            // final one are appended. For example, 10 points and a 6-point flattening give 7 + 5 =
            // 12 points.
            lastSegStartIndex = pathTypes.length - 3;
            // remove big bezier line, add new small line segments
            pathTypes2 = new byte[lastSegStartIndex + lastSegmentPathTypes.length - 1];
            floatPoints2 = new FloatPoint[floatPoints.length - 3 + lastSegmentPathPoints.length - 1];

            for (int p = 0; p < pathTypes2.length; p++) {
                if (p < lastSegStartIndex) {
                    pathTypes2[p] = pathTypes[p];
                    floatPoints2[p] = floatPoints[p];
                } else {
                    pathTypes2[p] = lastSegmentPathTypes[p - lastSegStartIndex];
                    floatPoints2[p] = lastSegmentPathPoints[(p - (floatPoints.length - 3))];
                }
            }
        } else {
            // remove last anchor point
            pathTypes2 = new byte[pathTypes.length - 1];
            floatPoints2 = new FloatPoint[floatPoints.length - 1];
            for (int p = 0; p < pathTypes2.length; p++) {
                pathTypes2[p] = pathTypes[p];
                floatPoints2[p] = floatPoints[p];
            }
        }

        // is path closed?
        if (origLine.getPath().getLastFigureClosed()) {
            // The dropped last point carried the figure's close flag, so the flag is set again on
            // the new last type.
            pathTypes2[pathTypes2.length - 1] |= 0x80;
        }

        // take the new path and put it back into the outer path to change its
        // data
        origLine.setPathData(floatPoints2, pathTypes2);

    }

    /**
     * Fits the end (or, when drawing the start cap, the start) of a line to
     * the custom cap: the line is shortened or extended by the cap's inset and
     * cut where the cap outline crosses it.
     *
     * @param origLineOutlinePath the line
     * @param lineWidth           the pen width
     * @param customLineCap       the cap, or null
     * @param drawStartCap        true to fit the start of the line, false for its end
     * @return a flattened copy of the line and the fitted line; the fitted line
     * is empty when the cap covers the line end
     */
    public static VectorPath[] offsetPaths(VectorPath origLineOutlinePath, float lineWidth, CustomLineCap customLineCap,
                                           boolean drawStartCap) {
        // The first returned path is the flattened line trimmed where the cap crosses it. The
        // second is that line after the inset is applied.
        VectorPath offsetLine = null; // modified line (cut-off)
        VectorPath line = null;
        // With no cap, one clone fills both result slots, so the two entries are the same object.
        if (customLineCap == null) {
            offsetLine = (VectorPath) origLineOutlinePath.deepClone();
            return new VectorPath[]{offsetLine, offsetLine};
        }

        // The inset is later multiplied by the line width.
        float absoluteInset = customLineCap.getBaseInset(); // offset for custom
        // cap

        boolean lineIsPossiblyOverlapped = !origLineOutlinePath.getPath().getLastFigureClosed()
                && origLineOutlinePath.getPath().getPointCount() >= 2;
        if (!lineIsPossiblyOverlapped) {
            offsetLine = (line == null) ? (VectorPath) origLineOutlinePath.deepClone() : line;
            return new VectorPath[]{offsetLine, offsetLine};
        }

        // This may change the caller's path in place before it is cloned.
        if (origLineOutlinePath.getPoints().length > 2) {
            // Drops or flattens a last segment shorter than the line width.
            shortenLastSegment(origLineOutlinePath, lineWidth);
        }

        offsetLine = (line == null) ? (VectorPath) origLineOutlinePath.deepClone() : line;
        // Flattening lets the trimming below treat every segment as a straight line between stored
        // points.
        offsetLine.flatten();

        new Pen(Color2.getKnownColor35());

        int c = drawStartCap ? 0 : 1;
        Matrix[] transforms = new Matrix[2];
        transforms[0] = new Matrix();
        transforms[1] = new Matrix();

        // Works out the cap matrices for the chosen end of the flattened line.
        drawShapeWithTransforms(new Pen(Color2.getKnownColor35()), offsetLine, drawStartCap ? customLineCap : null,
                drawStartCap ? null : customLineCap, transforms);

        // The start outline takes priority. The end outline is used only when the start outline is
        // absent.
        VectorPath capOutlinePath = customLineCap.getStartOutline();
        VectorPath endCapOutlinePath = customLineCap.getEndOutline();

        float[] cutPosOffsets = new float[]{0, 0};

        VectorPath clonedOutlinePath = null;
        NodeContainer<Boolean> hasJoinPoints = new NodeContainer<>(false);
        NodeContainer<Boolean> joinCompletelyInside = new NodeContainer<>(false);
        if (capOutlinePath != null) {
            clonedOutlinePath = (VectorPath) capOutlinePath.deepClone();
            // Outlines are scaled by the line width only for widths above 1. For example, width 3
            // triples every coordinate, and width 1 or less keeps the native size.
            if (lineWidth > 1.0f) {
                Matrix lineStartScale = new Matrix();
                lineStartScale.scale(lineWidth, lineWidth);

                clonedOutlinePath.transform2(lineStartScale);
            }

            if (!drawStartCap) {
                cutPosOffsets = computeJoinOffsets(offsetLine, clonedOutlinePath, lineWidth, hasJoinPoints,
                        joinCompletelyInside);

            } else {
                // computeJoinOffsets always works at the last point, so the line is reversed to
                // bring its start there. The reversal is undone near the end of this method.
                offsetLine.reverse();
                cutPosOffsets = computeJoinOffsets(offsetLine, clonedOutlinePath, lineWidth, hasJoinPoints,
                        joinCompletelyInside);
            }

        } else if (endCapOutlinePath != null) {
            clonedOutlinePath = (VectorPath) endCapOutlinePath.deepClone();
            if (!drawStartCap) {
                cutPosOffsets = computeJoinOffsets(offsetLine, clonedOutlinePath, lineWidth, hasJoinPoints,
                        joinCompletelyInside);
            } else {
                offsetLine.reverse();
                cutPosOffsets = computeJoinOffsets(offsetLine, clonedOutlinePath, lineWidth, hasJoinPoints,
                        joinCompletelyInside);

            }

        } else {
            // Even without outlines, the line is reversed so the inset below applies to the start.
            if (drawStartCap) {
                offsetLine.reverse();
            }
        }

        FloatPoint[] points = offsetLine.getPoints();
        byte[] pathTypes = offsetLine.getPathTypes();

        // end of line point
        FloatPoint end = points[points.length - 1];
        int previous = points.length - 2;

        boolean lineOutInside = false;
        // The inset is scaled by the width, with widths below 1 treated as 1. For example, inset 2
        // gives 6 at width 3 and 2 at width 0.5.
        float absoluteEndCapOffset = absoluteInset * (lineWidth > 1.0f ? lineWidth : 1.0f); // distance to
        // subtract from line end to start of cap outline
        if (cutPosOffsets[1] > 0) {

            float distanceToAdd = 0;
            // Walking back from the tip, the first point at least cutPosOffsets[1] away is kept.
            // The points between it and the tip are dropped, and the tip is appended again.
            for (int j = points.length - 1; j >= 0; j--) {
                // For example, points 9, 5, 2 and 0 units from the tip with offset 4 keep the
                // point at 5, drop the one at 2, and set previous to it.
                distanceToAdd = GeometryUtils.distance(points[j], offsetLine.getLastPoint())
                        - cutPosOffsets[1];
                if (distanceToAdd >= 0) {
                    byte[] newByteArray = new byte[j + 2];
                    FloatPoint[] newFloatArray = new FloatPoint[j + 2];
                    for (int i = 0; i <= j; i++) {
                        newFloatArray[i] = points[i];
                        newByteArray[i] = pathTypes[i];
                    }
                    newFloatArray[j + 1] = end;
                    newByteArray[j + 1] |= 1;
                    previous = j;
                    offsetLine = new VectorPath(newFloatArray, newByteArray);
                    break;
                }
            }
            // A negative final value means no point lies beyond the cap's far crossing, so the cap
            // reaches over the whole line.
            lineOutInside = distanceToAdd < 0;
            // The line is dropped only if the cap's bounds contain every segment rectangle, or if
            // real crossings exist and the cap is not a curved start outline.
            if (lineOutInside && !joinCompletelyInside.value
                    && (clonedOutlinePath.hasNonFlatCurve() && capOutlinePath != null || !hasJoinPoints.value)) {
                lineOutInside = false;
            }
        }

        // Keeps the crossing-trimmed line before the inset is applied; it becomes the first
        // result.
        VectorPath lineCpy = (VectorPath) offsetLine.deepClone();
        // A non-negative inset pulls the tip back along the last segment. For example, segment
        // length 10 and offset 6 place the tip 4 from previous.
        if (absoluteEndCapOffset >= 0) {

            float lastSegDist = GeometryUtils.distance(end, points[previous]);

            FloatPoint[] newFloatPoints = new FloatPoint[previous + 2];
            byte[] newPathTypes = new byte[previous + 2];
            for (int i = 0; i <= previous; i++) {
                newFloatPoints[i] = points[i];
                newPathTypes[i] = pathTypes[i];
            }
            if (absoluteEndCapOffset <= lastSegDist) {
                newFloatPoints[previous + 1] = GeometryUtils.offsetPoint(points[previous],
                        GeometryUtils.angleBetween(points[previous], end), lastSegDist - absoluteEndCapOffset);
            } else {
                // If the offset exceeds the segment, the tip goes past previous in the reversed
                // direction. For example, offset 13 on length 10 lands 3 units beyond previous.
                newFloatPoints[previous + 1] = GeometryUtils.offsetPoint(points[previous],
                        GeometryUtils.angleBetween(end, points[previous]), absoluteEndCapOffset - lastSegDist);
            }
            newPathTypes[previous + 1] |= 1;

            offsetLine = new VectorPath(newFloatPoints, newPathTypes);

        } else {
            FloatPoint[] floatPoints = lineCpy.getPoints();
            FloatPoint apoint = floatPoints[floatPoints.length - 2];
            FloatPoint bpoint = floatPoints[floatPoints.length - 1];

            // A negative inset extends the line past the tip along the last segment's direction,
            // by the inset's absolute value.
            offsetLine.addLineBetweenPoints(bpoint, GeometryUtils.offsetPoint(bpoint,
                    GeometryUtils.angleBetween(apoint, bpoint), Math.abs(absoluteEndCapOffset)));
        }

        // Undoes the earlier reversal so both results run in the original direction.
        if (drawStartCap) {
            offsetLine.reverse();
        }

        if (drawStartCap) {
            lineCpy.reverse();
        }

        // When the cap covers the line, the second result is an empty path while the first keeps
        // the trimmed line.
        if (!lineOutInside) {
            return new VectorPath[]{lineCpy, offsetLine};
        } else {
            offsetLine = new VectorPath();
            // the custom cap is faded totally out during the
            // join of line and cap,
            // so an empty line is returned
            return new VectorPath[]{lineCpy, offsetLine};
        }
    }

    /**
     * Draws through the render context; the matrix slots are not filled.
     */
    public static void drawShape(RenderContext renderContext, Pen aPen, CustomLineCap startCap, CustomLineCap endCap,
                                 Shape outline) {
        drawShapeInternal(renderContext, aPen, outline, startCap, endCap, new Matrix[]{null, null}, false);
    }

    /**
     * Only computes the cap matrices, with no context. Slot 0 gets the start cap and slot 1 the
     * end cap, so the array needs at least two entries.
     */
    static void drawShapeWithTransforms(Pen aPen, Shape outline, CustomLineCap startCap, CustomLineCap endCap,
                                        Matrix[] transformMatrices) {
        drawShapeInternal(null, aPen, outline, startCap, endCap, transformMatrices, true);
    }

    private static void drawShapeInternal(RenderContext renderContext, Pen aPen, Shape outline, CustomLineCap startCap,
                                          CustomLineCap endCap, Matrix[] transformMatrices, boolean returnMatrix) {
        // Shapes that are neither a GeneralPath nor a Line2D get no caps.
        if (startCap == null && endCap == null) {
            return;
        }

        if ((outline instanceof GeneralPath || outline instanceof Line2D)) {
            float x1 = 0;
            float y1 = 0;
            float x2 = 0;
            float y2 = 0;
            if (outline instanceof Line2D) {
                x1 = (float) ((Line2D) outline).getP1().getX();
                y1 = (float) ((Line2D) outline).getP1().getY();
                x2 = (float) ((Line2D) outline).getP2().getX();
                y2 = (float) ((Line2D) outline).getP2().getY();

                // draw line start symbols
                if (startCap != null) {
                    if (returnMatrix) {
                        transformMatrices[0] = aPen.getCustomStartCap().computeLineTransform(aPen, x1, y1, x2, y2);
                    } else {
                        aPen.getCustomStartCap().tryDrawLine(renderContext, aPen, x1, y1, x2, y2);
                    }
                }
                // draw line end symbols
                if (endCap != null) {
                    if (returnMatrix) {
                        // The end cap is anchored at P2 and aimed back toward P1, with the
                        // arguments swapped relative to the start cap.
                        transformMatrices[1] = aPen.getCustomEndCap().computeLineTransform(aPen, x2, y2, x1, y1);
                    } else {
                        aPen.getCustomEndCap().tryDrawLine(renderContext, aPen, x2, y2, x1, y1);
                    }
                }
            } else if (outline instanceof GeneralPath) {

                ExtendedGeneralPath path = PathConverter.toExtendedPath(outline);

                // Closed figures and paths with fewer than two points get no caps.
                if (path.getLastFigureClosed() || path.getPointCount() < 2) {
                    return;
                }

                // The anchors are the path's first and last points. The aim points are the second
                // and the second-to-last flattened points, so a curved end uses its first or last
                // flattened piece.
                float x4 = path.getLastPoint().getX();
                float y4 = path.getLastPoint().getY();

                float[] coords = path.getCoords();
                x1 = coords[0];
                y1 = coords[1];

                VectorPath vectorPath = new VectorPath();
                vectorPath.getPath().append(outline);
                vectorPath.flatten();
                FloatPoint[] flatP = vectorPath.getPoints();

                float x3 = flatP[vectorPath.getPointCount() - 2].getX();
                float y3 = flatP[vectorPath.getPointCount() - 2].getY();

                x2 = flatP[1].getX();
                y2 = flatP[1].getY();

                if (startCap != null) {
                    if (returnMatrix) {
                        transformMatrices[0] = aPen.getCustomStartCap().computeLineTransform(aPen, x1, y1, x2, y2);
                    } else {
                        aPen.getCustomStartCap().tryDrawLine(renderContext, aPen, x1, y1, x2, y2);
                    }
                }
                // draw line end symbols
                if (endCap != null) {
                    if (returnMatrix) {
                        transformMatrices[1] = aPen.getCustomEndCap().computeLineTransform(aPen, x4, y4, x3, y3);
                    } else {
                        aPen.getCustomEndCap().tryDrawLine(renderContext, aPen, x4, y4, x3, y3);
                    }
                }
            }
        }
    }

    /**
     * Does not clean up current object
     */
    private boolean copyTo(NodeContainer<CustomLineCap> clc) {
        // Without a container nothing is copied. Otherwise it stores a new plain CustomLineCap
        // that keeps the source's type value.
        if (clc == null) {
            return false;
        }

        CustomLineCap result = new CustomLineCap();
        copyFields(this, result);
        clc.value = result;
        return true;
    }

    /**
     * Disposes and clears each outline that is present, and always returns true.
     */
    private boolean disposeOutlines() {
        if (startOutline != null) {
            startOutline.dispose();
            startOutline = null;
        }
        if (endOutline != null) {
            endOutline.dispose();
            endOutline = null;
        }
        return true;
    }

    /**
     * Computes the angle, in radians, of the line from (x1, y1) to (x2, y2).
     */
    public static double angle(float x1, float y1, float x2, float y2) {
        // The angle is measured from the direction of decreasing y, turning toward increasing x.
        // Toward larger x gives π/2, toward larger y gives π, and toward smaller y gives 2π.
        float slope = 0;
        double offset = 0;

        if (x1 == x2) // |
        {
            offset = (y1 < y2) ? Math.PI : 2 * Math.PI;
        } else if (y1 == y2) // -
        {
            offset = (x1 < x2) ? Math.PI / 2 : -1.0 * Math.PI / 2;
        } else if (y1 < y2) // \
        {
            // For example, (0,0) to (1,1) gives π/2 + atan(1) = 3π/4. Leftward lines get a -π/2
            // offset, so results can be negative.
            slope = (y2 - y1) / (x2 - x1);
            offset = (x1 < x2) ? Math.PI / 2 : -1 * Math.PI / 2;
        } else // /
        {
            // With y1 > y2 the slope is taken against the upward axis and the offset is 0. For
            // example, (0,0) to (1,-1) gives π/4.
            slope = (x2 - x1) / (y1 - y2);
        }

        return offset + Math.atan(slope);
    }

    /**
     * Returns false without a context or pen. Otherwise computeTransform draws the cap and returns
     * a matrix, so the result is true once drawing has run.
     */
    public boolean tryDrawLine(RenderContext renderContext, Pen aPen, float x1, float y1, float x2, float y2) {
        return renderContext == null || aPen == null
                ? false
                : computeTransform(renderContext, aPen, this, x1, y1, x2, y2, false) != null;
    }

    /**
     * Returns null for a null pen. Otherwise it builds the matrix without drawing anything.
     */
    Matrix computeLineTransform(Pen aPen, float x1, float y1, float x2, float y2) {
        return aPen == null
                ? null
                : computeTransform(null, aPen, this, x1, y1, x2, y2, true);
    }

    /**
     * The outline is split into subpaths, each is turned into an Area, and their union is
     * converted back to a single path.
     */
    private static VectorPath toNativePath(VectorPath originPath) {
        VectorPath[] splitPaths = originPath.splitPaths(false);
        Area a = new Area();
        for (VectorPath splitPath : splitPaths) {
            a.add(new Area(PathConverter.tryExtendedToNative(splitPath)));
        }
        return PathConverter.fromArea(a);
    }

    /**
     * Computes transformation matrix for line or a cap.
     */
    private static Matrix computeTransform(RenderContext gr, Pen p, CustomLineCap customCap, float x1, float y1,
                                           float x2, float y2, boolean computeOnly) {

        // A context is required unless the method only computes, and a pen is always required.
        if (gr == null && !computeOnly || p == null) {
            return null;
        }
        float w = p.getEffectiveWidth();

        // The returned matrix translates to (x1, y1) and then rotates by the angle toward (x2,
        // y2).
        double angle = angle(x1, y1, x2, y2);
        Matrix result = new Matrix();

        // Scale factors come from the brush object only when drawing. Computing alone assumes {1,
        // 1}.
        float[] scale = !computeOnly ? BorderSource2.getScaleFactors(gr.getBrushObject()) : new float[]{1, 1};
        // The state read through getFontObject is put back with setFontObject in finally, so the
        // translate and rotate applied to gr do not persist.
        GraphicsState savESC = computeOnly ? null : gr.getFontObject();

        float factor = 1.0f;
        try {

            Matrix matrix = new Matrix();
            if (!computeOnly) {
                // factor is derived from the final device transform. It is read only by the
                // fallback branch, and it stays 1 when computing alone.
                matrix = new Matrix(ImageResampler.getFinalTransform(gr.getBrushObject().getNativeObject(),
                        gr.getPageUnit(), gr.getPageScale()));
                factor = BorderSource2.getScaleFactor(matrix.copy());
                gr.translateTransform(x1, y1);
                gr.rotateTransform((float) Math.toDegrees(angle));
            }

            result.translate(x1, y1);
            result.rotate((float) Math.toDegrees(angle));

            if (customCap != null) {
                // The end outline, if any, wins. It is scaled by the pen width without custom caps
                // and filled, unless that width is 0. The result is scaled by the same width
                // either way.
                if (customCap.endOutline != null) {
                    Pen savPen = p.cloneWithoutCustomCaps();
                    float savW = savPen.getEffectiveWidth();
                    Matrix transform = new Matrix();
                    transform.scale(savW, savW);
                    VectorPath outline = (VectorPath) customCap.endOutline.deepClone();
                    outline.transform2(transform);
                    if (!computeOnly && savW > 0.0f) {
                        gr.fillPathWithPen(savPen, outline);
                    }
                    result.scale(savW, savW);
                } else {
                    // The scale factors are made absolute. The xDenom and yDenom steps then make
                    // the overall scale uniform, 2 / min(sx, sy).
                    if (scale.length == 2 && customCap.startOutline != null) {
                        VectorPath outline = toNativePath((VectorPath) customCap.startOutline.deepClone());
                        Matrix transform = new Matrix();
                        scale[0] = Math.abs(scale[0]);
                        scale[1] = Math.abs(scale[1]);
                        float sx = scale[0];
                        float sy = scale[1];
                        // adapt scale to page scale

                        float xDenom = 1;
                        float yDenom = 1;

                        if (sx != sy) {
                            if (sx < sy) // correct difference of page scale to
                            // even out differences in h/w
                            {
                                xDenom = 1;
                                // For example, sx 1 and sy 2 give yDenom 2. The x scale is then 1
                                // × 1 × 2 = 2 and the y scale is 2 × 0.5 × 2 = 2.
                                yDenom = sy / sx;
                            } else if (sx > sy) {
                                xDenom = sx / sy;
                                yDenom = 1;
                            }
                            transform.scale(xDenom, yDenom);
                        }

                        transform.scale(1 / sx, 1 / sy);
                        transform.scale(2, 2);

                        // For widths above 1, the extra factors cancel the page correction,
                        // leaving a uniform scale of w on both axes.
                        if (w > 1.0f) {
                            transform.scale(sx, sy);
                            transform.scale(0.5f, 0.5f);

                            float errScaleX = Math.min(sx, sy);
                            float errScaleY = Math.min(xDenom, yDenom);

                            transform.scale(w / xDenom, w / yDenom);

                            float wScaled = sx * w;
                            float hScaled = sy * w;
                            float minVal = 2;
                            // keep each axis scaled to at least 2 / w
                            if (sx < (minVal / w)) {
                                transform.scale(minVal / w / sx, 1.0f);
                            }
                            if (sy < (minVal / w)) {
                                transform.scale(1.0f, minVal / w / sy);
                            }
                        }

                        outline.transform2(transform);
                        if (!computeOnly) {
                            gr.setTextPen(p.cloneBrush(), outline);
                        }
                        // The same transform is folded into the result, so the returned matrix
                        // maps cap coordinates the same way the drawing did.
                        result.concatenate(transform);
                    } else if (customCap.startOutline != null) {
                        VectorPath outline = toNativePath((VectorPath) customCap.startOutline.deepClone());
                        Matrix transform = new Matrix();
                        if (Math.abs(factor) > 0.0f) {
                            transform.scale(1 / factor, 1 / factor);
                        }
                        transform.scale(2, 2);
                        outline.transform2(transform);
                        if (!computeOnly) {
                            gr.setTextPen(p.cloneBrush(), outline);
                        }

                        result.concatenate(transform);
                    }
                }
            }
        } finally {
            // Restores only when drawing, because savESC is null when computing alone.
            if (!computeOnly) {
                gr.setFontObject(savESC);
            }
        }

        return result;
    }

    /**
     * cestm is the intermediate copy built by deepClone, so the default case disposes that copy's
     * outlines before throwing.
     */
    private static CustomLineCap createCopy(CustomLineCap cestm) {
        switch (cestm.type) {
            case 0:
                CustomLineCap lineCap = new CustomLineCap();
                copyFields(cestm, lineCap);
                return lineCap;
            case 1:
                return new ArrowLineCap(cestm);
            default:
                cestm.disposeResources();
                throw new NotImplementedException();
        }
    }

    /**
     * Returns the result of disposeOutlines, which is always true.
     */
    private boolean disposeResources() {
        return disposeOutlines();
    }

    /**
     * Returns false for a null container; otherwise copyTo fills it.
     */
    private boolean copyToChecked(NodeContainer<CustomLineCap> clc) {
        return clc == null ? false : copyTo(clc);
    }
}
