/*
 * Draws a half-circle cap whose computeShape and applyEndpoints do nothing, so the line itself is
 * not changed. When reversed is set, the arc is centered on pointA with the negated arcOffset as
 * its radius vector. Otherwise it is centered near pointC and shifted sideways by arcSpan.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public class ArcCap extends LineEnd {
    private boolean reversed;
    private FloatPoint arcOffset;
    private FloatPoint arcSpan;
    private int capIndex;

    public ArcCap(boolean reversed, float dimension, PathStyle pathStyle, FloatPoint base, FloatPoint tip,
                  FloatPoint side, FloatPoint center, FloatPoint arcOffset, FloatPoint arcSpan, int capIndex) {
        super(dimension, pathStyle, base, tip, side, center);

        this.reversed = reversed;
        this.arcOffset = arcOffset;
        this.arcSpan = arcSpan;
        this.capIndex = capIndex;
    }

    @Override
    public void computeShape() { }

    @Override
    public void applyEndpoints() { }

    @Override
    public void drawBody() {
        if (reversed) {
            drawArc(pointA.getX(), pointA.getY(), -arcOffset.getX(), -arcOffset.getY());
        } else {
            // capIndex 2 shifts the center once and 3 twice by arcSpan turned a quarter, (x, y) to
            // (y, -x); other values keep pointC. For example, arcSpan (0,2) with capIndex 3 moves
            // the center by (4,0).
            int multiplier = 0;
            if (capIndex == 2) {
                multiplier = 1;
            } else if (capIndex == 3) {
                multiplier = 2;
            }
            drawArc(pointC.getX() + arcSpan.getY() * multiplier,
                    pointC.getY() - arcSpan.getX() * multiplier,
                    arcSpan.getX(), arcSpan.getY());
        }
    }

    private void drawArc(float x, float y, float ax, float ay) {
        // Bezier control-point factor for approximating a quarter circle
        float b = 0.5522848f;
        // Starts at the center plus (ax, ay) and sweeps two quarter curves through (x-ay, y+ax) to
        // the opposite point. Center (0,0) with (1,0) passes (1,0), (0,1), (-1,0). The first pair
        // in each curveTo repeats the current point.
        style.moveTo(x + ax, y + ay);
        style.lineTo(x + ax, y + ay);
        style.curveTo(x + ax, y + ay,x + ax - b * ay, y + ay + b * ax, x - ay + b * ax, y + ax + b * ay, x - ay, y + ax);
        style.curveTo(x - ay, y + ax, x - ay - b * ax, y + ax - b * ay, x - ax - b * ay, y - ay + b * ax, x - ax, y - ay);
    }
}
