/*
 * Builds four closed triangles, one at each corner of the shape, each in its own segment opened
 * with the same arguments. It then sets the text bounds inset by the triangle leg length on every
 * side. No adjust values are defined, so the result depends only on the context size.
 */
package com.belvovio.signature.internal.geometry.presets;

public class CrossShape extends GeometryBuilderBase {
    public CrossShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // clampValue is not clamped: it is mulDiv of 1, magnitude3(width, height, 0) and 20. It is
        // the single leg length shared by all four triangles and the text-bounds inset.
        double clampValue = mulDiv(1.0, magnitude3(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0.0), 20.0);
        // Reading addSubtract(a, b, c) as a+b-c, diffY is height minus the leg length and diffX is
        // width minus it. These are where the bottom and right triangles begin.
        double diffY = addSubtract(0.0, getContext().getSize().getHeight(), clampValue);
        double diffX = addSubtract(0.0, getContext().getSize().getWidth(), clampValue);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // A new segment precedes each triangle, so every triangle is its own closed figure; the
        // four blocks differ only in which corner they touch.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(clampValue, 0.0);
        path.lineTo(0.0, clampValue);
        path.closeFigure();
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0, diffY);
        path.lineTo(clampValue, getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.closeFigure();
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(diffX, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), clampValue);
        path.closeFigure();
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(getContext().getSize().getWidth(), diffY);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(diffX, getContext().getSize().getHeight());
        path.closeFigure();

        // The text bounds run from the leg length to diffX and diffY, which keeps the text clear
        // of all four triangles.
        path.setTransform(new Bounds(clampValue, clampValue, diffX, diffY));
        return path;
    }
}
