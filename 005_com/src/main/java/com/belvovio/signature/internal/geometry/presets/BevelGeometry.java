/*
 * Builds a three-figure path for the bevel preset from the shape size and one adjust value, "adj".
 * buildPath first resolves the adjust value against an upper bound that depends on the size, turns
 * it into a radius, and derives two vertical positions from that radius. It then adds the three
 * figures in order and sets a Bounds transform made from those positions. defineAdjustDefaults
 * registers "adj" with 25000.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class BevelGeometry extends GeometryBuilderBase {
    public BevelGeometry(ShapeContext c) {
        super(c);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The upper bound for adj is built from the height and the smaller of height and width, so
        // it changes with the shape's proportions, and the clamp on the next line depends on it
        // being computed first.
        double limit = mulDiv(50000, getContext().getSize().posY(),
                MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()));
        double adjust = clamp(0, getAdjustValues().getAdjustValue("adj"), limit);
        // The radius passes 200000 as the last mulDiv argument, where SimpleBevelGeometry passes
        // 100000 for the same kind of adjust value.
        double radius = mulDiv(
                MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()), adjust, 200000);
        // span and inset become the top and bottom edges of the Bounds given to setTransform;
        // inset is also the y reached by the lineTo in the first and third figures.
        double span = addSubtract(radius, radius, 0);
        double inset = addSubtract(getContext().getSize().posY(), 0, radius);
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 0, false,
                false);
        path.moveTo(0, radius);
        path.quadTo(radius, getContext().getSize().posX() / 2, 60 * 180000, -60 * 180000);
        path.lineTo(getContext().getSize().posX(), inset);
        path.quadTo(radius, getContext().getSize().posX() / 2, 0, 60 * 180000);

        path.closeFigure();
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 3, false,
                false);
        path.moveTo(0, radius);
        path.quadTo(radius, getContext().getSize().posX() / 2, 60 * 180000, 60 * 180000);
        path.quadTo(radius, getContext().getSize().posX() / 2, 0, 60 * 180000);

        path.closeFigure();
        // The third figure is the only one added with true as the last addSegment flag, and it
        // ends with lineTo(0, radius) rather than closeFigure.
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 5, false,
                true);
        path.moveTo(getContext().getSize().posX(), radius);
        path.quadTo(radius, getContext().getSize().posX() / 2, 0, 60 * 180000);
        path.quadTo(radius, getContext().getSize().posX() / 2, 60 * 180000, 60 * 180000);
        path.lineTo(getContext().getSize().posX(), inset);
        path.quadTo(radius, getContext().getSize().posX() / 2, 0, 60 * 180000);

        path.lineTo(0, radius);

        // With left 0 and right equal to the width, the resulting Bounds size is (width, inset
        // minus span).
        path.setTransform(new Bounds(0, span, getContext().getSize().posX(), inset));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj", 25000);
    }
}
