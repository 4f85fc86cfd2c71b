/*
 * Traces the whole frame as a closed rectangle, clockwise from the top-left corner, and sets the
 * path's bounds to the full frame. It uses no adjust values.
 */
package com.belvovio.signature.internal.geometry.presets;

public class RectangleGeometry extends GeometryBuilderBase {
    public RectangleGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 path2 = new GraphicsPath2(this.getFrame());
        path2.addSegment(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight(), 0, false, true);
        path2.moveTo(0, 0);
        path2.lineTo(this.getFrame().getSize().getWidth(), 0);
        path2.lineTo(this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight());
        path2.lineTo(0, this.getFrame().getSize().getHeight());
        path2.closeFigure();
        path2.setTransform(new Bounds(0, 0, this.getFrame().getSize().getWidth(), this.getFrame().getSize().getHeight()));
        return path2;
    }

    /**
     * Left empty because the outline depends only on width and height, so no adjust value needs a
     * default.
     */
    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) {
    }
}
