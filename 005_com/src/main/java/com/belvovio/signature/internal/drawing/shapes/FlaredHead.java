/*
 * Fills a quadrilateral that stretches the end's width from the margin origin out to the point
 * where the direction toward the target meets the stroke ellipse. Because it is symmetric, a
 * compound margin is drawn child by child.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

public class FlaredHead extends TransformedDecorator {

    public FlaredHead(float pathWidth, AffineTransform tx) {
        super(pathWidth, tx);
    }

    @Override
    protected boolean isSymmetric() {
        return true;
    }

    @Override
    protected void drawOriented(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by, float cx, float cy, boolean reversed) {
        PointF intersection = findIntersection(cx, cy, reversed);
        // The intersection is relative to the origin, so it is shifted onto startX/startY before
        // both width offsets are added.
        float targetX = startX + intersection.getX(), targetY = startY + intersection.getY();
        pathSink.moveTo(startX + ax, startY + ay);
        pathSink.lineTo2(targetX + ax, targetY + ay);
        pathSink.lineTo2(targetX + bx, targetY + by);
        pathSink.lineTo2(startX + bx, startY + by);
        pathSink.closePath2();
    }
}
