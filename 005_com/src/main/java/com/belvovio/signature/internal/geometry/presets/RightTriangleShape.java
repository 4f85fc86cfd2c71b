/*
 * Builds one closed five-point figure on a 5x5 grid: a square whose top-left corner is cut by an
 * edge from (0, 1) to (1, 0). A Bounds spanning the full width, from height / 5.0 to the full
 * height, is set on the path.
 */
package com.belvovio.signature.internal.geometry.presets;

public class RightTriangleShape extends GeometryBuilderBase {

    public RightTriangleShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(5, 5, 0, false, true);

        path.moveTo(0, 1);
        path.lineTo(1, 0);
        path.lineTo(5, 0);
        path.lineTo(5, 5);
        path.lineTo(0, 5);

        path.closeFigure();

        // The top of the Bounds at height / 5.0 matches y = 1 of 5 on the grid, where the cut edge
        // meets the left side.
        Bounds bounds = new Bounds(0, getContext().getSize().getHeight() / 5.0, getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.setTransform(bounds);

        return path;
    }
}
