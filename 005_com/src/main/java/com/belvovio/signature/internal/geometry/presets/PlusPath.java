/*
 * Draws the frame rectangle and a three-point figure whose apex sits at (leftX, mid-height) and
 * whose other two corners share rightX, at topY and bottomY. The figure appears in three segments,
 * opened with 0, 1 and 5. The rectangle appears in the first and last segments, and Bounds covers
 * the whole size.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.common.support.ms.System.MathUtils;

/**
 * Provides path builder for PlusPath shape
 */
public class PlusPath extends PresetGeometry {
    public PlusPath(ShapeFrame context) {
        super(context);
    }

    /**
     * @return the built path
     */
    @Override
    public GraphicsPath2 buildPath() {
        // size comes from the smaller dimension and sets both the vertical offsets of topY and
        // bottomY and the horizontal offsets of leftX and rightX, so the figure keeps the same
        // proportions at any aspect ratio.
        final double size = mulDiv(MathUtils.min(getContext().getSize().getTop(), getContext().getSize().getLeft()), 3.0, 8.0);
        // Each pair passes size in swapped argument positions around the same centre, so topY and
        // bottomY lie symmetrically about height / 2; with a height of 400, that centre is 200.
        final double topY = addSubtract(getContext().getSize().getTop() / 2, 0, size);
        final double bottomY = addSubtract(getContext().getSize().getTop() / 2, size, 0);
        final double leftX = addSubtract(getContext().getSize().getLeft() / 2, 0, size);
        final double rightX = addSubtract(getContext().getSize().getLeft() / 2, size, 0);
        final GraphicsPath2 path = new GraphicsPath2(this.getContext());
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getLeft(), 0);
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop());
        path.lineTo(0, getContext().getSize().getTop());
        path.closeFigure();
        path.moveTo(leftX, getContext().getSize().getTop() / 2);
        path.lineTo(rightX, topY);
        path.lineTo(rightX, bottomY);
        path.closeFigure();
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 1, false, false);
        path.moveTo(leftX, getContext().getSize().getTop() / 2);
        path.lineTo(rightX, topY);
        path.lineTo(rightX, bottomY);
        path.closeFigure();
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 5, false, true);
        path.moveTo(leftX, getContext().getSize().getTop() / 2);
        path.lineTo(rightX, topY);
        path.lineTo(rightX, bottomY);
        path.closeFigure();
        path.addSegment(getContext().getSize().getLeft(), getContext().getSize().getTop(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getLeft(), 0);
        path.lineTo(getContext().getSize().getLeft(), getContext().getSize().getTop());
        path.lineTo(0, getContext().getSize().getTop());
        path.closeFigure();
        path.setTransform(new Bounds(0, 0, getContext().getSize().getLeft(), getContext().getSize().getTop()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValueSetter) {

    }
}
