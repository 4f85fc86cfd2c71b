/*
 * Widens a path to a target width. clipShape measures the path's bounds and, when they are
 * narrower than maxWidth, visits every curve and moves each point lying right of the horizontal
 * middle of the bounds by the missing width, leaving points on the left in place.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.BoundsCalculator;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;

final class ShapeClipper extends NodeVisitor {
    private float clipX;
    private Matrix clipTransform;

    private ShapeClipper(float x, EmfPlusPoint bounds) {
        this.clipX = bounds.getX() + bounds.getWidth() / 2.0F;
        this.clipTransform = new Matrix();
        // The shift is maxWidth minus the current width, e.g. bounds at x 10 with width 40 and
        // maxWidth 100 give a middle of 30 and a shift of 60, so a point at 45 moves to 105.
        this.clipTransform.translate(x - bounds.getWidth(), 0.0F);
    }

    public static void clipShape(EmfPlusPathData oldData, float maxWidth) throws Exception {
        BoundsCalculator calculator = new BoundsCalculator();
        EmfPlusPoint bounds = calculator.getBounds(oldData);
        if (bounds.getWidth() >= maxWidth) {
            return;
        }

        oldData.accept(new ShapeClipper(maxWidth, bounds));
    }

    @Override
    public final void visit(EmfPlusCurve emfPlusCurve) {
        emfPlusCurve.setPoint1(this.clampCoordinate(emfPlusCurve.getPoint1()));
        emfPlusCurve.setPoint2(this.clampCoordinate(emfPlusCurve.getPoint2()));
        emfPlusCurve.setPoint3(this.clampCoordinate(emfPlusCurve.getPoint3()));
        emfPlusCurve.setPoint4(this.clampCoordinate(emfPlusCurve.getPoint4()));
    }

    @Override
    public final void visit(PathCurve pathCurve) {
        for (int i = 0; i < pathCurve.getPoints().getCount(); ++i) {
            pathCurve.getPoints().set(i, this.clampCoordinate(pathCurve.getPoints().get(i)));
        }

    }

    // Points right of the middle of the bounds are shifted by the transform
    private long clampCoordinate(long coordinate) {
        // The low 32 bits of the packed point hold x as float bits.
        float coord = Float.intBitsToFloat((int)coordinate);
        return coord > this.clipX ? this.clipTransform.transformPoint(coordinate) : coordinate;
    }
}
