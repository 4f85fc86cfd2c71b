/*
 * Builds a three-segment path on a 2x2 grid. The first segment is a closed diamond through the
 * edge midpoints. The second is a horizontal line across its middle, and the third repeats the
 * diamond. The first segment passes 0, false, false, and the later two pass 5, false, true. A
 * Bounds running from a quarter to three quarters of each side is set on the path.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TrapezoidShape extends GeometryBuilderBase {

    public TrapezoidShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // x1 and y1 use the ratio 3/4, and the left and top use a quarter. This makes the Bounds
        // the central half of each axis, with its corners on the diamond's edges; for example,
        // grid point (0.5, 0.5) lies on the edge from (0, 1) to (1, 0).
        double x1 = mulDiv(getContext().getSize().getWidth(), 3, 4);
        double y1 = mulDiv(getContext().getSize().getHeight(), 3, 4);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(2, 2, 0, false, false);

        path.moveTo(0, 1);
        path.lineTo(1, 0);
        path.lineTo(2, 1);
        path.lineTo(1, 2);

        path.closeFigure();

        path.addSegment(2, 2, 5, false, true);

        // This open line is the diamond's horizontal diagonal at y = 1.
        path.moveTo(0, 1);
        path.lineTo(2, 1);

        path.addSegment(2, 2, 5, false, true);

        // This repeats the first diamond call for call, so edits must be made to both.
        path.moveTo(0, 1);
        path.lineTo(1, 0);
        path.lineTo(2, 1);
        path.lineTo(1, 2);

        path.closeFigure();

        Bounds bounds = new Bounds(getContext().getSize().getWidth() / 4.0, getContext().getSize().getHeight() / 4.0, x1, y1);
        path.setTransform(bounds);

        return path;
    }
}
