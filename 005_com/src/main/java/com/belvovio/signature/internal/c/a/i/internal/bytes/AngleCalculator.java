/*
 * Computes the angle in degrees at which start lies around center and returns it in a
 * PathPointFilter, paired with the converted center. The result is empty when start lies directly
 * right of center, or when either radius is zero or NaN.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.bridge.PointConverter;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.geometry.PathPointFilter;
import com.belvovio.signature.internal.environment.MathUtils;

public class AngleCalculator {
    public static PathPointFilter computeArcAngle(PointF center, PointF start, PointF end) {
        PathPointFilter arcAngle = new PathPointFilter();
        if (center.getX() < start.getX() && center.getY() == start.getY()) {
             return arcAngle;
        } 
        double startRadius = GeometryUtil.distance(center, start);
        double endRadius = GeometryUtil.distance(center, end);
        if (!(startRadius > 0) || !(endRadius > 0)) {
             return arcAngle;
        } 
        // asin only spans -90..90 degrees, so a start left of center is mirrored: center (0,0) and
        // start (-1,0) give asin 0, then PI, so 180 degrees.
        double angle = MathUtils.asin((start.getY() - center.getY()) / startRadius);
        if (start.getX() < center.getX()) {
            angle = Math.PI - angle;
        } 
        float degrees = (float)GeometryUtil.toDegrees(angle);
        arcAngle.add(degrees, PointConverter.convert(center));
        return arcAngle;
    }
}
