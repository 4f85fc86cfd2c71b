/*
 * Builds one closed figure on a 20x20 grid. It starts at (0, 2) and runs through two quadTo calls,
 * a line to (20, 18), and two more quadTo calls. The Bounds spans the full width and runs from
 * height / 5.0 down to y2.
 */
package com.belvovio.signature.internal.geometry.presets;

public class ParallelogramShape extends GeometryBuilderBase {

    public ParallelogramShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        mulDiv(getContext().getSize().getHeight(), 9d, 10d);
        // y2 uses the ratio 4/5, the counterpart of the height / 5.0 top edge of the Bounds.
        double y2 = mulDiv(getContext().getSize().getHeight(), 4d, 5d);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(20, 20, 0, false, true);

        path.moveTo(0, 2);
        // All four quadTo calls pass 2 and 5. The first pair starts at 10800000 and the second at
        // 0, and each pair uses opposite-signed sweeps.
        path.quadTo(2, 5,10800000.0,-10800000.0);
        path.quadTo(2, 5,10800000.0,10800000.0);
        path.lineTo(20, 18);
        path.quadTo(2, 5,0.0,-10800000.0);
        path.quadTo(2, 5,0.0,10800000.0);

        path.closeFigure();

        Bounds bounds = new Bounds(0, getContext().getSize().getHeight() / 5.0, getContext().getSize().getWidth(), y2);
        path.setTransform(bounds);

        return path;
    }


}
