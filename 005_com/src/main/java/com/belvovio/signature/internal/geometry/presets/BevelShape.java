/*
 * Builds a path from three segments on small unit grids: a 1x1 square, two vertical lines at x 1
 * and 7 on an 8x8 grid, and a second 1x1 square. It then sets a Bounds spanning the full height
 * and from one eighth of the width to x4.
 */
package com.belvovio.signature.internal.geometry.presets;

public class BevelShape extends GeometryBuilderBase {

    public BevelShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // x4 is the right side of the Bounds and uses the ratio 7/8. The left side uses width /
        // 8.0.
        double x4 = mulDiv(getContext().getSize().getWidth(), 7d, 8d);

        GraphicsPath2 path = new GraphicsPath2(getContext());

        // The first and last segments draw the same closed square. Their only difference is the
        // third argument, 0 here and 5 later.
        path.addSegment(1, 1, 0, false, false);

        path.moveTo(0, 0);
        path.lineTo(1, 0);
        path.lineTo(1, 1);
        path.lineTo(0, 1);

        path.closeFigure();

        path.addSegment(8, 8, 5, false, true);

        path.moveTo(1, 0);
        // Both lines stay open and run the full 8-unit grid height.
        path.lineTo(1, 8);

        path.moveTo(7, 0);
        path.lineTo(7, 8);

        path.addSegment(1, 1, 5, false, true);

        path.moveTo(0, 0);
        path.lineTo(1, 0);
        path.lineTo(1, 1);
        path.lineTo(0, 1);

        path.closeFigure();

        Bounds bounds = new Bounds(getContext().getSize().getWidth() / 8.0, 0,x4 , getContext().getSize().getHeight());
        path.setTransform(bounds);

        return path;
    }
}
