/*
 * Builds a square cap, one line width on a side and centered on an end point of the stroke, and
 * emits three of its edges into the StrokeBuilder's front path. initialize picks the end and
 * computes four corners, two on each side of the stroke. paintCap traces them in an order that
 * depends on reversed and leaves out the edge facing back along the stroke. initialize must run
 * first, since paintCap reads the corner fields it fills. adjustCurve does nothing.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class SquareCap2 extends StrokeGeometry {
    /**
     * True centers the square on controlPoint1; false centers it on controlPoint3.
     */
    private boolean reversed;
    /**
     * Outer corners lie half the width before the center, toward p1; inner corners lie half the
     * width past it.
     */
    protected FloatPoint outerLeft;
    protected FloatPoint innerLeft;
    protected FloatPoint outerRight;
    protected FloatPoint innerRight;

    public SquareCap2(boolean reversed, float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2,
                      FloatPoint p3, FloatPoint p4) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
        this.reversed = reversed;
    }

    @Override
    public void initialize() {
        if (this.reversed) {
            computeCorners(this.controlPoint2, this.controlPoint1);
        } else {
            computeCorners(this.controlPoint4, this.controlPoint3);
            // The corners arrive here as references passed by value, so any swap can only work on
            // their coordinates.
            swapPoints(this.outerLeft, this.outerRight);
            swapPoints(this.innerLeft, this.innerRight);
        }
    }

    @Override
    public void adjustCurve() {
    }

    @Override
    public void paintCap() {
        // In both orders the path runs outer, inner, inner, outer along three sides; only the
        // starting side differs.
        if (this.reversed) {
            strokeBuilder.addFrontMoveTo(this.outerRight.getX(), this.outerRight.getY());
            strokeBuilder.addFrontLineTo(this.innerRight.getX(), this.innerRight.getY());
            strokeBuilder.addFrontLineTo(this.innerLeft.getX(), this.innerLeft.getY());
            strokeBuilder.addFrontLineTo(this.outerLeft.getX(), this.outerLeft.getY());
        } else {
            strokeBuilder.addFrontMoveTo(this.outerLeft.getX(), this.outerLeft.getY());
            strokeBuilder.addFrontLineTo(this.innerLeft.getX(), this.innerLeft.getY());
            strokeBuilder.addFrontLineTo(this.innerRight.getX(), this.innerRight.getY());
            strokeBuilder.addFrontLineTo(this.outerRight.getX(), this.outerRight.getY());
        }
    }

    /**
     * Centers the square on p2, so p1 and p2 must differ, because their distance divides both sign
     * ratios. Example: p1 (0,0), p2 (10,0) and width 4 give coefX 0 and coefY 2, so x1 = 8, x2 =
     * 12 and crossDirVector = (2,0). That yields outerLeft (8,2), innerLeft (12,2), outerRight
     * (8,-2) and innerRight (12,-2).
     */
    protected void computeCorners(FloatPoint p1, FloatPoint p2) {
        float halfWidth = lineWidth / 2.0F;
        float d1 = Math.abs(p1.getY() - p2.getY());
        float d2 = Math.abs(p1.getX() - p2.getX());
        float distance = (float) Math.sqrt(d2 * d2 + d1 * d1);
        float signX = d1 / distance;
        float signY = d2 / distance;
        float coefX = halfWidth * signX;
        float coefY = halfWidth * signY;
        // central point
        float x0 = p2.getX();
        float y0 = p2.getY();

        // points half the width before and beyond the central point along the segment
        float x1 = (p1.getX() < p2.getX()) ?  x0 - coefY : x0 + coefY;
        float y1 = (p1.getY() < p2.getY()) ?  y0 - coefX : y0 + coefX;
        float x2 = (p1.getX() < p2.getX()) ?  x0 + coefY : x0 - coefY;
        float y2 = (p1.getY() < p2.getY()) ?  y0 + coefX : y0 - coefX;

        // This vector points from p1 to p2 and has length half the width, so its signs choose
        // which branch below places the left and right corners.
        FloatPoint crossDirVector = new FloatPoint(x0 - x1, y0 - y1);
        // vector perpendicular to crossDirVector, scaled to half the width
        FloatPoint coeffs = scaleVector(crossDirVector.getY() == 0.0F
                ? new FloatPoint(-crossDirVector.getY() / crossDirVector.getX(), 1.0F)
                : new FloatPoint(1.0F, -crossDirVector.getX() / crossDirVector.getY()), halfWidth);

        // now compute our corners using coeffs
        float dx = Math.abs(coeffs.getX());
        float dy = Math.abs(coeffs.getY());

        // In every branch the left and right corners lie on opposite sides of the segment. The
        // signs of dx and dy are chosen so the offset stays perpendicular to crossDirVector.
        if (crossDirVector.getX() > 0) {
            if (crossDirVector.getY() > 0) {
                this.outerLeft = new FloatPoint(x1 - dx, y1 +dy);
                this.innerLeft = new FloatPoint(x2 - dx, y2 +dy);
                this.outerRight = new FloatPoint(x1 + dx, y1 - dy);
                this.innerRight = new FloatPoint(x2 + dx, y2 - dy);
            } else {
                this.outerLeft = new FloatPoint(x1 + dx, y1 + dy);
                this.innerLeft = new FloatPoint(x2 + dx, y2 + dy);
                this.outerRight = new FloatPoint(x1 - dx, y1 - dy);
                this.innerRight = new FloatPoint(x2 - dx, y2 - dy);
            }
        } else {
            if (crossDirVector.getY() > 0) {
                this.outerLeft = new FloatPoint(x1 - dx, y1 - dy);
                this.innerLeft = new FloatPoint(x2 - dx, y2 - dy);
                this.outerRight = new FloatPoint(x1 + dx, y1 + dy);
                this.innerRight = new FloatPoint(x2 + dx, y2 + dy);
            } else {
                this.outerLeft = new FloatPoint(x1 + dx, y1 - dy);
                this.innerLeft = new FloatPoint(x2 + dx, y2 - dy);
                this.outerRight = new FloatPoint(x1 - dx, y1 + dy);
                this.innerRight = new FloatPoint(x2 - dx, y2 + dy);
            }
        }
    }
}
