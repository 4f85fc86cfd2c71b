/*
 * Holds the three points of a cubic Bézier as a path command; when it is applied, it appends a
 * curve from the given start point through the two controls to the third point and returns that
 * end point as the start for the next command.
 */
package com.belvovio.signature.internal.geometry.presets;

final class CubicCurve extends PathCommand {
    public final void setFirstControl(PointD value) {
        value.copyTo(firstControl);
    }

    public final void setSecondControl(PointD value) {
        value.copyTo(secondControl);
    }

    public final void setThirdControl(PointD value) {
        value.copyTo(thirdControl);
    }

    /**
     * The fields start as fresh points because each setter calls copyTo on them and so needs a
     * target.
     */
    private PointD firstControl = new PointD();
    private PointD secondControl = new PointD();
    private PointD thirdControl = new PointD();

    public CubicCurve(PointD p0, PointD p1, PointD p2) {
        setFirstControl(p0.copy());
        setSecondControl(p1.copy());
        setThirdControl(p2.copy());
    }

    @Override
    public PathCommand copy() {
        return new CubicCurve(firstControl.copy(),
                secondControl.copy(), thirdControl.copy());
    }

    @Override
    PointD applyTo(GraphicsPath g, PointD startPoint) {
        g.addCurve(startPoint
                .toDrawingPointF().toPoint(), firstControl
                .toDrawingPointF().toPoint(), secondControl
                .toDrawingPointF().toPoint(), thirdControl
                .toDrawingPointF().toPoint());
        // The stored end point is returned as the field itself rather than as a copy.
        return thirdControl;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
