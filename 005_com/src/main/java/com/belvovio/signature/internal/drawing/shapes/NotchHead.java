/*
 * Draws a closed triangle whose base spans the origin offset by a and by b. Its tip is the
 * stroke-ellipse intersection, chosen toward or away from the target. It is not symmetric, so a
 * compound margin is drawn whole.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.AffineTransform;

public class NotchHead extends TransformedDecorator {

    public NotchHead(float pathWidth, AffineTransform tx) {
        super(pathWidth, tx);
    }

    @Override
    protected void drawOriented(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by, float cx, float cy, boolean reversed) {
        PointF intersection = findIntersection(cx, cy, reversed);
        float targetX = startX + intersection.getX(), targetY = startY + intersection.getY();
        pathSink.moveTo(startX + ax, startY + ay);
        pathSink.lineTo2(targetX, targetY);
        pathSink.lineTo2(startX + bx, startY + by);
        pathSink.closePath2();
    }
}
