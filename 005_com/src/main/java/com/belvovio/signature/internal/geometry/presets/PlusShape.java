/*
 * Builds one closed five-point figure on a 10x10 grid. It is a flat top with sides that run down
 * to y 8 and meet at (5, 10). A Bounds is set from the top-left corner to the full width and y2.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PlusShape extends GeometryBuilderBase {

    public PlusShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // y2 uses the ratio 4/5, which matches y = 8 of 10 on the grid, where the side edges end.
        double y2 = mulDiv(getContext().getSize().getHeight(), 4, 5);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(10, 10, 0, false, true);

        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.lineTo(10, 8);
        path.lineTo(5, 10);
        path.lineTo(0, 8);

        path.closeFigure();

        Bounds bounds = new Bounds(0, 0, getContext().getSize().getWidth(), y2);
        path.setTransform(bounds);

        return path;
    }
}
