/*
 * Draws a triangle with its apex on the margin origin and its base pushed out along a turned a
 * quarter turn; with b = -a it is equilateral, with base 4|a| and height 2√3|a|.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.stroke.PathSink;

public class TriangleHead extends BaseDecorator {
    private static final float TWO_SQRT3 = (float) (2 * Math.sqrt(3));

    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by) {
        float endX = startX, endY = startY;
        float middleX = startX + TWO_SQRT3 * ay, middleY = startY - TWO_SQRT3 * ax;

        pathSink.moveTo(endX, endY);
        pathSink.lineTo2(middleX + 2 * ax, middleY + 2 * ay);
        pathSink.lineTo2(middleX + 2 * bx, middleY + 2 * by);
        pathSink.closePath2();
    }
}
