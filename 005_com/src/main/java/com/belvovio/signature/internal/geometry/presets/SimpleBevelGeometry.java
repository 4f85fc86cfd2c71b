/*
 * Builds a two-figure path for the simple bevel preset from the shape size and one adjust value,
 * adj, registered with 8333. The adjust is clamped to a bound that depends on the size and turned
 * into a radius. That radius is combined with scaleByCosAngle and scaleBySinAngle results to give
 * the Bounds used as the transform. Both figures run the same moveTo, quadTo, lineTo, quadTo
 * sequence; the first is closed and the second is added with a true final flag.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class SimpleBevelGeometry extends GeometryBuilderBase {
    public SimpleBevelGeometry(ShapeContext c) {
        super(c);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double limit = mulDiv(50000, getContext().getSize().posY(),
                MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()));
        double adjust = clamp(0, getAdjustValues().getAdjustValue("adj"), limit);
        // Same bound and clamp as BevelGeometry, but the radius passes 100000 where BevelGeometry
        // passes 200000.
        double radius = mulDiv(
                MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()), adjust, 100000);
        // result is not used
        addSubtract(getContext().getSize().posY(), 0, radius);
        // dx comes from the full width, unlike CoupledBevelGeometry, which uses half; right, top
        // and bottom are read only by the Bounds at the end.
        double dx = scaleByCosAngle(getContext().getSize().posX(), 45 * 60000);
        double dy = scaleBySinAngle(radius, 45 * 60000);
        double right = addSubtract(getContext().getSize().posX(), 0, dx);
        double top = addSubtract(radius, 0, dy);
        double bottom = addSubtract(getContext().getSize().posY(), dy, radius);
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 0, false,
                false);
        path.moveTo(getContext().getSize().posX(), getContext().getSize().posY());
        path.quadTo(radius, getContext().getSize().posX(), 90 * 60000, 90 * 60000);
        path.lineTo(0, radius);
        path.quadTo(radius, getContext().getSize().posX(), 180 * 60000, 90 * 60000);

        path.closeFigure();
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 5, false,
                true);
        path.moveTo(getContext().getSize().posX(), getContext().getSize().posY());
        path.quadTo(radius, getContext().getSize().posX(), 90 * 60000, 90 * 60000);
        path.lineTo(0, radius);
        path.quadTo(radius, getContext().getSize().posX(), 180 * 60000, 90 * 60000);

        // Bounds(right, top, width, bottom) gives a size of width minus right by bottom minus top.
        path.setTransform(new Bounds(right, top, getContext().getSize().posX(), bottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj", 8333);
    }
}
