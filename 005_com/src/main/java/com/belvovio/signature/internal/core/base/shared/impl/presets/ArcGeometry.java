/*
 * Builds the closed outline of a preset shape through four points: (0, dy), (dx, 0), the top right
 * corner and the bottom left corner. dx and dy come from the width and height and from the single
 * adjustment adj, which defaults to 50000 and is clamped to 0..100000.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

public class ArcGeometry extends PresetGeometry {

    public ArcGeometry(ShapeFrame size) {
        super(size);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double adj = clamp(0f, getAdjustValues().getAdjustValue("adj"), 100000f);
        double dx = mulDiv(getTransform().getSize().width(), adj, 100000f);
        mulDiv(dx, 1f, 2f);
        double xEnd1 = addDivide(dx, getTransform().getSize().width(), 2f);
        double dy = mulDiv(getTransform().getSize().height(), adj, 100000f);
        mulDiv(dy, 1f, 2f);
        double yEnd1 = addDivide(dy, getTransform().getSize().height(), 2f);

        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);

        path.moveTo(0, dy);

        path.lineTo(dx, 0);
        path.lineTo(getTransform().getSize().width(), 0);
        path.lineTo(0, getTransform().getSize().height());
        path.closeFigure();

        // The bounds run from the origin to xEnd1 and yEnd1, each combining an adj-based offset
        // with the full side length.
        path.setTransform(new Bounds(0, 0, xEnd1, yEnd1));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        values.defineAdjustValue("adj", 50000f);
    }

}
