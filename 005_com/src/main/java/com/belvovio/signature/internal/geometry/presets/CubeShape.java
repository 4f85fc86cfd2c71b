/*
 * Builds one closed figure on a 6x6 grid from two lines and two quadTo calls. It then sets a
 * Bounds spanning the full height, from width / 6.0 on the left to x4 on the right.
 */
package com.belvovio.signature.internal.geometry.presets;

public class CubeShape extends GeometryBuilderBase {

    public CubeShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // x4 uses the ratio 5/6, mirroring the width / 6.0 used for the left side of the Bounds.
        double x4 = mulDiv(getContext().getSize().getWidth(), 5, 6);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(6, 6, 0, false, true);

        path.moveTo(1, 0);
        path.lineTo(6, 0);
        // Both quadTo calls pass 3 and 1 and differ only in their last two values. The sweep is
        // negative here and positive in the second call.
        path.quadTo(3, 1,16200000,-10800000);
        path.lineTo(1, 6);
        path.quadTo(3, 1,5400000,10800000);

        path.closeFigure();

        Bounds bounds = new Bounds(getContext().getSize().getWidth() / 6.0, 0, x4, getContext().getSize().getHeight());
        path.setTransform(bounds);

        return path;
    }
}
