/*
 * Draws a quadrilateral from the segment origin a: the edge from a+b to a+c is copied along the
 * parent corner turned a quarter turn, d = a + (-startY, startX).
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.stroke.PathSink;

public class SquareHead extends EndDecorator {
    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by, float cx, float cy) {
        float dx = ax - startY, dy = ay + startX;
        pathSink.moveTo(ax + bx, ay + by);
        pathSink.lineTo2(dx + bx, dy + by);
        pathSink.lineTo2(dx + cx, dy + cy);
        pathSink.lineTo2(ax + cx, ay + cy);
        pathSink.closePath2();
    }
}
