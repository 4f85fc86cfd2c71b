/*
 * Builds one open straight line from (0, 0) to (width, height), with bounds equal to the whole
 * frame.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FixedPathGeometry extends PresetGeometry {
    public FixedPathGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0d, 0d);
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
        path.setTransform(new Bounds(0d, 0d, this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight()));

        return path;
    }

    /**
     * This shape has no adjust values, so none are defined here and buildPath reads none.
     */
    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {

    }
}
