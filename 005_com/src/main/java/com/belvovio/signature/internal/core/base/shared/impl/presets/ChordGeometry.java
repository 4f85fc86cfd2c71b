/*
 * Builds a closed diamond through the midpoints of the frame's four sides; the shape has no
 * adjustment values.
 */
package com.belvovio.signature.internal.core.base.shared.impl.presets;

/**
 * Represents chord preset shape
 */
public class ChordGeometry extends PresetGeometry {

    public ChordGeometry(ShapeFrame size) {
        super(size);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double x = mulDiv(getTransform().getSize().width(), 3f, 4f);
        double y = mulDiv(getTransform().getSize().height(), 3f, 4f);

        GraphicsPath2 path = new GraphicsPath2(getTransform());

        path.addSegment(getTransform().getSize().width(), getTransform().getSize().height(), 0, false, true);
        // The outline starts at the left midpoint and passes through the top, right and bottom
        // midpoints in that order before closing.
        path.moveTo(0, getTransform().getSize().height() / 2f);
        path.lineTo(getTransform().getSize().width() / 2f, 0);
        path.lineTo(getTransform().getSize().width(), getTransform().getSize().height() / 2f);
        path.lineTo(getTransform().getSize().width() / 2f, getTransform().getSize().height());

        path.closeFigure();
        // The bounds span from a quarter of the width and height to x and y, which are derived
        // from the width and height with the factors 3 and 4.
        path.setTransform(new Bounds(getTransform().getSize().width() / 4f, getTransform().getSize().height() / 4f, x, y));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValueTable.AdjustValueSetter values) {
        // no adjust values
    }
}
