/*
 * Base for ends shaped by the stroke's ellipse, which is built once from the path width and
 * transform. Both callbacks pass the origin, the two bound corners and the target to drawOriented,
 * and differ only in the reversed flag. Symmetric subclasses get one call per child of a compound
 * margin; others get one call for the whole margin. Subclasses use findIntersection to find where
 * the line toward the target meets the ellipse.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.arcgeometry.Ellipse;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;
import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.decorator.Decorator;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

public abstract class TransformedDecorator implements Decorator {
    private final Ellipse transformer;

    protected TransformedDecorator(float pathWidth, AffineTransform tx) {
        this.transformer = Ellipse.fromTransform(pathWidth, tx);
    }

    @Override
    public void drawStart(PathSink pathSink, MarginData marginData, Position position) {
        if (isSymmetric() && marginData.isCompound()) {
            for (MarginData compoundMargin : marginData.getCompoundMargins()) {
                drawForward(pathSink, compoundMargin);
            }
        } else {
            drawForward(pathSink, marginData);
        }
    }

    @Override
    public void drawEnd(PathSink pathSink, MarginData marginData, Position position) {
        if (isSymmetric() && marginData.isCompound()) {
            for (MarginData compoundMargin : marginData.getCompoundMargins()) {
                drawBackward(pathSink, compoundMargin);
            }
        } else {
            drawBackward(pathSink, marginData);
        }
    }

    /**
     * Only subclasses that return true split compound margins; by default a compound margin is
     * drawn as one.
     */
    protected boolean isSymmetric() {
        return false;
    }

    private void drawForward(PathSink pathSink, MarginData marginData) {
        drawOriented(pathSink,
                marginData.origin.getX(), marginData.origin.getY(),
                marginData.bounds.x1, marginData.bounds.y1,
                marginData.bounds.x2, marginData.bounds.y2,
                marginData.target.getX(), marginData.target.getY(), false);
    }

    /**
     * The corner order is the same as in drawForward; the flag is passed on so findIntersection
     * can pick the opposite intersection.
     */
    private void drawBackward(PathSink pathSink, MarginData marginData) {
        drawOriented(pathSink,
                marginData.origin.getX(), marginData.origin.getY(),
                marginData.bounds.x1, marginData.bounds.y1,
                marginData.bounds.x2, marginData.bounds.y2,
                marginData.target.getX(), marginData.target.getY(),
                true);
    }

    protected abstract void drawOriented(PathSink pathSink, float startX, float startY,
                                         float ax, float ay, float bx, float by,
                                         float cx, float cy, boolean reversed);

    /**
     * Intersects the ellipse with the line through (0, 0) and (cx, cy), so the result is relative
     * to the margin origin; intersectLine must return one point, and two whenever a flip happens.
     */
    protected PointF findIntersection(float cx, float cy, boolean reversed) {
        Line line = new Line(new PointF(0, 0), new PointF(cx, cy));
        PointF[] intersections = transformer.intersectLine(line);
        PointF intersection = intersections[0];
        float angle = (float) Math.toDegrees(GeometryUtil.angleBetween(intersection.getX(), intersection.getY(), cx, cy));
        // Forward keeps intersections[0] only when its angle to the target is at or beyond ±90
        // degrees, and reversed keeps it only when the angle is strictly inside that range. For
        // example, at 30 degrees forward takes intersections[1] and reversed keeps [0], while at
        // exactly 90 degrees the choices swap.
        boolean isFlipped = reversed && (-90 >= angle || angle >= 90) || !reversed && -90 < angle && angle < 90;
        if (isFlipped) {
            intersection = intersections[1];
        }
        return intersection;
    }
}
