/*
 * Builds a triangular arrowhead at one end of a stroke and emits it into the StrokeBuilder's front
 * path. initialize derives a tip and two base corners from a pair of control points, and paintCap
 * traces corner, tip, corner as one move and two lines. initialize must run before paintCap, or
 * the three point fields are still null. adjustCurve leaves the stroke body unchanged.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke.StrokeBuilder;

public class ArrowCap extends StrokeGeometry {
    /**
     * True builds the arrow from controlPoint2 toward controlPoint1; false builds it from
     * controlPoint4 toward controlPoint3.
     */
    private boolean reversed;
    private FloatPoint tip;
    private FloatPoint leftCorner;
    private FloatPoint rightCorner;


    protected ArrowCap(boolean reversed, float strokeWidth, StrokeBuilder strokeBuilder, FloatPoint p1, FloatPoint p2,
                       FloatPoint p3, FloatPoint p4) {
        super(strokeWidth, strokeBuilder, p1, p2, p3, p4);
        this.reversed = reversed;
    }

    @Override
    public void initialize() {
        if (this.reversed) {
            computeArrowCorners(this.controlPoint2, this.controlPoint1);
        } else {
            computeArrowCorners(this.controlPoint4, this.controlPoint3);
            // Java passes references by value, so swapPoints can reach these two fields only
            // through the points' coordinates, not by rebinding the fields.
            swapPoints(this.leftCorner, this.rightCorner);
        }
    }

    @Override
    public void adjustCurve() {
    }

    @Override
    public void paintCap() {
        if (this.reversed) {
            strokeBuilder.addFrontMoveTo(this.rightCorner.getX(), this.rightCorner.getY());
            strokeBuilder.addFrontLineTo(this.tip.getX(), this.tip.getY());
            strokeBuilder.addFrontLineTo(this.leftCorner.getX(), this.leftCorner.getY());
        } else {
            strokeBuilder.addFrontMoveTo(this.leftCorner.getX(), this.leftCorner.getY());
            strokeBuilder.addFrontLineTo(this.tip.getX(), this.tip.getY());
            strokeBuilder.addFrontLineTo(this.rightCorner.getX(), this.rightCorner.getY());
        }
    }

    /**
     * Puts both base corners at p2, half the line width to either side of the segment, and the tip
     * half the width past p2 along the p1-to-p2 direction. p1 and p2 must differ, because their
     * distance d3 is a divisor. signX holds |dy|/d3 and signY holds |dx|/d3. Example: p1 (0,0), p2
     * (10,0) and width 4 give coefX 0 and coefY 2, so the tip is (12,0).
     */
    private void computeArrowCorners(FloatPoint p1, FloatPoint p2) {
        float halfWidth = lineWidth / 2.0F;
        float d1 = Math.abs(p1.getY() - p2.getY());
        float d2 = Math.abs(p1.getX() - p2.getX());
        float d3 = (float) Math.sqrt(d2 * d2 + d1 * d1);
        float signX = d1 / d3;
        float signY = d2 / d3;
        float coefX = halfWidth * signX;
        float coefY = halfWidth * signY;
        float x0 = (p1.getX() < p2.getX()) ? p2.getX() + coefY : p2.getX() - coefY;
        float y0 = (p1.getY() < p2.getY()) ? p2.getY() + coefX : p2.getY() - coefX;
        // Stepping back by the same offsets returns (x1, y1) to p2. crossDirVector is therefore
        // the p1-to-p2 direction scaled to half the width, (2,0) in the example.
        float x1 = (p1.getX() < p2.getX()) ? x0 - coefY : x0 + coefY;
        float y1 = (p1.getY() < p2.getY()) ? y0 - coefX : y0 + coefX;

        FloatPoint crossDirVector = new FloatPoint(x0 - x1, y0 - y1);

        // vector perpendicular to crossDirVector, scaled to half the width
        FloatPoint coeffs = scaleVector(crossDirVector.getY() == 0.0F
                ? new FloatPoint(-crossDirVector.getY() / crossDirVector.getX(), 1.0F)
                : new FloatPoint(1.0F, -crossDirVector.getX() / crossDirVector.getY()), this.lineWidth / 2.0F);

        // When crossDirVector's y is 0, its x must be nonzero; the perpendicular is then (0,1)
        // before scaling. In the example dy is 2, y is not above 0, and the inner else branch
        // gives left (10,2) and right (10,-2).
        float dx = Math.abs(coeffs.getX());
        float dy = Math.abs(coeffs.getY());
        if (crossDirVector.getX() > 0) {
            if (crossDirVector.getY() > 0) {
                this.leftCorner = new FloatPoint(x1 - dx, y1 + dy);
                this.rightCorner = new FloatPoint(x1 + dx, y1 - dy);
            } else {
                this.leftCorner = new FloatPoint(x1 + dx, y1 + dy);
                this.rightCorner = new FloatPoint(x1 - dx, y1 - dy);
            }
        } else {
            if (crossDirVector.getY() > 0) {
                this.leftCorner = new FloatPoint(x1 - dx, y1 - dy);
                this.rightCorner = new FloatPoint(x1 + dx, y1 + dy);
            } else {
                this.leftCorner = new FloatPoint(x1 + dx, y1 - dy);
                this.rightCorner = new FloatPoint(x1 - dx, y1 + dy);
            }
        }

        this.tip = new FloatPoint(x0, y0);
    }
}
