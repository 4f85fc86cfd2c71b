/*
 * Builds one closed figure through the four corners of a 1x1 grid and sets the full width and
 * height as its Bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TriangleShape extends GeometryBuilderBase {

    public TriangleShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {

    }

    @Override
    public GraphicsPath2 buildPath() {

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // No ratio of the size is derived here. The Bounds takes the context width and height
        // directly.
        path.addSegment(1, 1, 0, false, true);

        path.moveTo(0, 0);
        path.lineTo(1, 0);
        path.lineTo(1, 1);
        path.lineTo(0, 1);

        path.closeFigure();

        Bounds bounds = new Bounds(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.setTransform(bounds);

        return path;
    }
}
