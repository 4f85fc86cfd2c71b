/*
 * Closes a triangle about the margin origin through origin plus a, origin plus a turned a quarter
 * turn, and origin plus b.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.stroke.PathSink;

public class OpenArrowHead extends BaseDecorator {
    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by) {
        pathSink.moveTo(startX + ax, startY + ay);
        pathSink.lineTo2(startX - ay, startY + ax);
        pathSink.lineTo2(startX + bx, startY + by);
        pathSink.closePath2();
    }
}
