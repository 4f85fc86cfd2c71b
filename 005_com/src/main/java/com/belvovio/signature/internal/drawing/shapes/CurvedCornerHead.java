/*
 * Closes a shape of two cubic arcs about the margin origin: one from a to a turned a quarter turn,
 * then one from b turned back a quarter turn to b.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.stroke.PathSink;

public class CurvedCornerHead extends BaseDecorator {
    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by) {
        pathSink.moveTo(startX + ax, startY + ay);
        pathSink.curveTo2(startX + ax - 0.5522848f * ay, startY + ay + 0.5522848f * ax, startX - ay + 0.5522848f * ax, startY + ax + 0.5522848f * ay, startX - ay, startY + ax);
        // This curve begins where the first one ended only when b equals -a, because then (by,
        // -bx) is (-ay, ax).
        pathSink.curveTo2(startX + by + 0.5522848f * bx, startY - bx + 0.5522848f * by, startX + bx + 0.5522848f * by, startY + by - 0.5522848f * bx, startX + bx, startY + by);
        pathSink.closePath2();
    }
}
