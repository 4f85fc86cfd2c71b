/*
 * Builds a triangular cap at one end of a stroke. computeCorner places an apex at a path end point
 * and two base corners behind it, toward the previous point. findCornerIntersection then walks the
 * stroke items to find where that base crosses the outline. computeCorner must run first, because
 * findCornerIntersection reads the cornerA and cornerB fields that it sets.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeItem;

import java.util.Iterator;

public abstract class CapStroker extends StrokeGeometry {
    /**
     * Apex of the last triangle from computeCorner, which sets it to that call's endPoint; it
     * stays null until computeCorner runs.
     */
    protected FloatPoint center;
    protected FloatPoint cornerA;
    protected FloatPoint cornerB;
    protected Intersection leftIntersection;
    protected Intersection rightIntersection;
    protected CapStroker(final float lineWidth, final StrokeBuilder strokeBuilder, final FloatPoint controlPoint1, final FloatPoint controlPoint2, final FloatPoint controlPoint3, final FloatPoint controlPoint4) {
        super(lineWidth, strokeBuilder, controlPoint1, controlPoint2, controlPoint3, controlPoint4);
    }
    // Computes the two base corners of a triangle whose apex lies at endPoint, pointing away from startPoint
    protected void computeCorner(final FloatPoint startPoint, final FloatPoint endPoint) {
        // The base midpoint sits hypotenuse = (2 * lineWidth) * sqrt(3) / 2 back from the apex,
        // which is the height of an equilateral triangle with side 2 * lineWidth. The base is also
        // 2 * lineWidth wide, so the cap is equilateral.
        final float lineHalfWidth = this.lineWidth * 2.0f;
        final float hypotenuse = lineHalfWidth * (float)Math.sqrt(3.0) / 2.0f;
        // Absolute lengths are taken here, and the direction is restored below by comparing
        // coordinates. startPoint and endPoint must differ, since their distance divides both
        // offsets.
        final float controlLineYLength = Math.abs(startPoint.getY() - endPoint.getY());
        final float controlLineXLength = Math.abs(startPoint.getX() - endPoint.getX());
        final float controlLineLength = (float)Math.sqrt(controlLineXLength * controlLineXLength + controlLineYLength * controlLineYLength);
        final float controlLineNormalizedYLength = controlLineYLength / controlLineLength;
        final float controlLineNormalizedXLength = controlLineXLength / controlLineLength;
        final float offsetY = hypotenuse * controlLineNormalizedYLength;
        final float offsetX = hypotenuse * controlLineNormalizedXLength;
        final float mainPointX = endPoint.getX();
        final float mainPointY = endPoint.getY();
        // Steps back from endPoint toward startPoint on each axis. Example: start (0,0), end
        // (10,0) and lineWidth 1 give offset (1.732, 0) and base midpoint (8.268, 0); equal
        // coordinates take the + branch with a zero offset.
        final float centerPointX = (startPoint.getX() < endPoint.getX()) ? (mainPointX - offsetX) : (mainPointX + offsetX);
        final float centerPointY = (startPoint.getY() < endPoint.getY()) ? (mainPointY - offsetY) : (mainPointY + offsetY);
        final FloatPoint triangleHeightVector = new FloatPoint(mainPointX - centerPointX, mainPointY - centerPointY);
        // Builds a vector perpendicular to the height: (1, -x/y) has zero dot product with (x, y),
        // and when y is 0 the height is horizontal, so (0, 1) is used. In the example the height
        // (1.732, 0) gives (0, 1).
        final FloatPoint normalizedTriangleHeightVector = (triangleHeightVector.getY() == 0.0f) ? new FloatPoint(-triangleHeightVector.getY() / triangleHeightVector.getX(), 1.0f) : new FloatPoint(1.0f, -triangleHeightVector.getX() / triangleHeightVector.getY());
        final FloatPoint scaledTriangleHeightVector = scaleVector(normalizedTriangleHeightVector, this.lineWidth);
        final float cornerXLength = Math.abs(scaledTriangleHeightVector.getX());
        final float cornerYLength = Math.abs(scaledTriangleHeightVector.getY());
        // The branches give the corner magnitudes signs that put the corners on opposite sides of
        // the base midpoint, along the perpendicular. Example continued: y is not above zero, so
        // cornerA = (8.268, 1) and cornerB = (8.268, -1).
        if (triangleHeightVector.getX() > 0.0f) {
            if (triangleHeightVector.getY() > 0.0f) {
                this.cornerA = new FloatPoint(centerPointX - cornerXLength, centerPointY + cornerYLength);
                this.cornerB = new FloatPoint(centerPointX + cornerXLength, centerPointY - cornerYLength);
            }
            else {
                this.cornerA = new FloatPoint(centerPointX + cornerXLength, centerPointY + cornerYLength);
                this.cornerB = new FloatPoint(centerPointX - cornerXLength, centerPointY - cornerYLength);
            }
        }
        else if (triangleHeightVector.getY() > 0.0f) {
            this.cornerA = new FloatPoint(centerPointX - cornerXLength, centerPointY - cornerYLength);
            this.cornerB = new FloatPoint(centerPointX + cornerXLength, centerPointY + cornerYLength);
        }
        else {
            this.cornerA = new FloatPoint(centerPointX + cornerXLength, centerPointY - cornerYLength);
            this.cornerB = new FloatPoint(centerPointX - cornerXLength, centerPointY + cornerYLength);
        }
        this.center = new FloatPoint(mainPointX, mainPointY);
    }
    /**
     * Consumes the iterator up to the item that ends the crossed segment, or to its end when
     * nothing crosses.
     */
    protected Intersection findCornerIntersection(final Iterator<StrokeItem> iterator) {
        return this.findIntersection(this.cornerA, this.cornerB, iterator);
    }
}
