/*
 * Builds one closed six-point figure on a 10x10 grid. Its left and right points sit at mid-height,
 * and its top and bottom edges run from x 2 to x 8. A Bounds is set from width / 5.0 to x1 over
 * the full height.
 */
package com.belvovio.signature.internal.geometry.presets;

public class StarShape extends GeometryBuilderBase {

    public StarShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // x1 uses the ratio 4/5, which matches x = 8 of 10 on the grid. With width / 5.0 on the
        // left, the Bounds spans the straight top and bottom edges.
        double x1 = mulDiv(getContext().getSize().getWidth(), 4, 5);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(10, 10, 0, false, true);

        path.moveTo(0, 5);
        path.lineTo(2, 0);
        path.lineTo(8, 0);
        path.lineTo(10, 5);
        path.lineTo(8, 10);
        path.lineTo(2, 10);

        path.closeFigure();

        Bounds bounds = new Bounds(getContext().getSize().getWidth() / 5.0, 0, x1, getContext().getSize().getHeight());
        path.setTransform(bounds);

        return path;
    }
}
