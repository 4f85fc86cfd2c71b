/*
 * Draws a half-circle cap at either end of a stroke into the StrokeBuilder's front path.
 * initialize and adjustCurve do nothing, so all the work happens in paintCap. The reversed end is
 * centered on controlPoint1 and oriented by the negated anchor vector. The other end is centered
 * on or near controlPoint3 and oriented by direction.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class RoundCap extends StrokeGeometry {
    private boolean reversed;
    private FloatPoint anchor;
    private FloatPoint direction;
    /**
     * Only the values 2 and 3 shift the cap; any other value leaves it centered on controlPoint3.
     */
    private int dashCap;

    public RoundCap(boolean reversed, float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2,
                    FloatPoint p3, FloatPoint p4,
                    FloatPoint anchor, FloatPoint direction, int dashCap) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
        this.reversed = reversed;
        this.anchor = anchor;
        this.direction = direction;
        this.dashCap = dashCap;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void adjustCurve() {
    }

    @Override
    public void paintCap() {
        if (reversed) {
            drawRoundEnd(this.controlPoint1.getX(), this.controlPoint1.getY(), -this.anchor.getX(), -this.anchor.getY());
        } else {
            // The shift moves the center perpendicular to direction, by dashCapOffset times the
            // length of direction. For example, dashCap 3 with direction (0,2) moves it from
            // controlPoint3 by (4,0).
            int dashCapOffset = 0;
            if (dashCap == 2) {
                dashCapOffset = 1;
            } else if (dashCap == 3) {
                dashCapOffset = 2;
            }

            drawRoundEnd(this.controlPoint3.getX() + (direction.getY() * (float) dashCapOffset),
                    this.controlPoint3.getY() - (direction.getX() * (float) dashCapOffset),
                    this.direction.getX(), this.direction.getY());
        }
    }

    /**
     * Two quarter arcs sweep from anchor+direction through anchor+(-dy,dx) to anchor-direction,
     * making a half circle whose radius is the length of the direction vector. Each cubic's first
     * coordinate pair repeats the point the path is at. Example: anchor (0,0) and direction (2,0)
     * run from (2,0) through (0,2) to (-2,0), with inner controls 1.1046 off the axes.
     */
    private void drawRoundEnd(float anchorX, float anchorY, float directionX, float directionY) {
        // factor for approximating a quarter circle with a cubic Bezier curve
        float bezierConstant = 0.5522848F;
        this.strokeBuilder.addFrontMoveTo(anchorX + directionX, anchorY + directionY);
        this.strokeBuilder.addFrontLineTo(anchorX + directionX, anchorY + directionY);
        this.strokeBuilder.addFrontCubicTo(
                anchorX + directionX, anchorY + directionY,
                anchorX + directionX - bezierConstant * directionY, anchorY + directionY + bezierConstant * directionX,
                anchorX - directionY + bezierConstant * directionX, anchorY + directionX + bezierConstant * directionY,
                anchorX - directionY, anchorY + directionX);
        this.strokeBuilder.addFrontCubicTo(
                anchorX - directionY, anchorY + directionX,
                anchorX - directionY - bezierConstant * directionX, anchorY + directionX - bezierConstant * directionY,
                anchorX - directionX - bezierConstant * directionY, anchorY - directionY + bezierConstant * directionX,
                anchorX - directionX, anchorY - directionY);
    }
}
