/*
 * Draws a closed circle of fixed radius centred on the margin origin; it ignores the bound
 * offsets, so every end gets the same shape whatever its direction.
 */
package com.belvovio.signature.internal.drawing.shapes;

import com.belvovio.signature.internal.stroke.PathSink;

public class CircleHead extends BaseDecorator {
    private final float radius;

    public CircleHead(float radius) {
        this.radius = radius;
    }

    @Override
    protected void drawShape(PathSink pathSink, float startX, float startY, float ax, float ay, float bx, float by) {
        // Standard cubic Bézier factor for a quarter circle: each control point sits this fraction
        // of the radius along the tangent.
        float r = 0.5522847498f;
        float rRadius = r * radius;
        // The path starts at (startX, startY - radius), and the four curves pass through the other
        // three axis points of the circle before returning there.
        float targetX = startX, targetY = startY - radius;
        pathSink.moveTo(targetX, targetY);
        pathSink.curveTo2(targetX + rRadius, targetY, targetX + radius, targetY + radius - rRadius, targetX + radius, targetY + radius);
        pathSink.curveTo2(targetX + radius, targetY + radius + rRadius, targetX + rRadius, targetY + 2 * radius, targetX, targetY + 2 * radius);
        pathSink.curveTo2(targetX - rRadius, targetY + 2 * radius, targetX - radius, targetY + radius + rRadius, targetX - radius, targetY + radius);
        pathSink.curveTo2(targetX - radius, targetY + radius - rRadius, targetX - rRadius, targetY, targetX, targetY);
        pathSink.closePath2();
    }

}
