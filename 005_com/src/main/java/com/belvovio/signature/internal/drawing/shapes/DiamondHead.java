/*
 * Draws a closed quadrilateral about the margin origin, with all offsets scaled by a fixed factor.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.stroke.PathSink;

public class DiamondHead extends BaseDecorator {
    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by) {
        final float factor = 1.45f;

        // The left and right anchors are the origin moved by factor times a, turned a quarter turn
        // each way; with b = -a the result is a square of side 2·factor·|a|.
        float startLeftX = startX - factor * ay, startLeftY = startY + factor * ax;
        float startRightX = startX + factor * ay, startRightY = startY - factor * ax;
        pathSink.moveTo(startLeftX + factor * ax, startLeftY + factor * ay);
        pathSink.lineTo2(startRightX + factor * ax, startRightY + factor * ay);
        pathSink.lineTo2(startRightX + factor * bx, startRightY + factor * by);
        pathSink.lineTo2(startLeftX + factor * bx, startLeftY + factor * by);
        pathSink.closePath2();
    }
}
