/*
 * Builds a closed ten-point outline of a preset shape that runs from the left middle across the
 * top to the right middle, then back along the bottom. The x values come in pairs built from half
 * the width and one offset placed in opposite slots of addSubtract, and the y values are paired
 * the same way around half the height. The single adjustment vf, default 105146, is used here
 * without clamping.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

public class WaveGeometry extends PresetGeometry {
    public WaveGeometry(ShapeFrame size) {
        super(size);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // vf scales half the height. scaleByCosAngle and scaleBySinAngle each take one of two
        // angle arguments, giving the horizontal offsets cosWf8 and cosW8 from half the width and
        // the vertical offsets sinVf16 and sinV8 from vf.
        double vf = mulDiv(getTransform().getSize().height() / 2f, getAdjustValues().getAdjustValue("vf"), 100000f);
        double cosWf8 = scaleByCosAngle(getTransform().getSize().width() / 2f, 2160000f);
        double cosW8 = scaleByCosAngle(getTransform().getSize().width() / 2f, 4320000f);
        double x1 = addSubtract(getTransform().getSize().width() / 2f, 0, cosWf8);
        double x10 = addSubtract(getTransform().getSize().width() / 2f, 0, cosW8);
        double x1d = addSubtract(getTransform().getSize().width() / 2f, cosW8, 0);
        double x2 = addSubtract(getTransform().getSize().width() / 2f, cosWf8, 0);
        double sinVf16 = scaleBySinAngle(vf, 4320000f);
        double sinV8 = scaleBySinAngle(vf, 2160000f);
        double y1 = addSubtract(getTransform().getSize().height() / 2f, 0, sinVf16);
        double y2 = addSubtract(getTransform().getSize().height() / 2f, 0, sinV8);
        double y3 = addSubtract(getTransform().getSize().height() / 2f, sinV8, 0);
        double y4 = addSubtract(getTransform().getSize().height() / 2f, sinVf16, 0);

        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.moveTo(0, getTransform().getSize().height() / 2f);
        path.lineTo(x1, y2);
        path.lineTo(x10, y1);

        path.lineTo(x1d, y1);
        path.lineTo(x2, y2);
        path.lineTo(getTransform().getSize().width(), getTransform().getSize().height() / 2f);
        path.lineTo(x2, y3);
        path.lineTo(x1d, y4);
        path.lineTo(x10, y4);
        path.lineTo(x1, y3);
        path.closeFigure();

        // The bounds span between two of the outline's own points, (x1, y2) and (x2, y3).
        path.setTransform(new Bounds(x1, y2, x2, y3));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        values.defineAdjustValue("vf", 105146f);
    }
}
