/*
 * Draws a closed rectangle over the frame, a vertical line at the x given by adj2, and a
 * three-segment polyline through four points taken from the eight adjust values. Odd-numbered
 * adjusts go through mulDiv with the height and even-numbered ones with the width, each over
 * 100000. These give the y and x of each point. Bounds always cover the whole frame.
 */
package com.belvovio.signature.internal.geometry.presets;

public class EightAdjustGeometry extends PresetGeometry {
    public EightAdjustGeometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // None of the eight values is clamped, so negative defaults or ones above 100000 pass
        // straight into the coordinates.
        double v1 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getValue("adj1"), 100000d);
        double v2 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getValue("adj2"), 100000d);
        double v3 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getValue("adj3"), 100000d);
        double v4 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getValue("adj4"), 100000d);
        double v5 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getValue("adj5"), 100000d);
        double v6 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getValue("adj6"), 100000d);
        double v7 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getValue("adj7"), 100000d);
        double v8 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getValue("adj8"), 100000d);

        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(0d, 0d);
        path.lineTo(this.getTransform().getSize().getWidth(), 0d);
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
        path.lineTo(0d, this.getTransform().getSize().getHeight());
        path.closeFigure();
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        // The vertical line reuses v2, so it shares its x with the polyline's start point (v2,
        // v1).
        path.moveTo(v2, 0d);
        path.lineTo(v2, this.getTransform().getSize().getHeight());
        // Unlike the rectangle, neither the vertical line nor the polyline is closed.
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(v2, v1);
        path.lineTo(v4, v3);
        path.lineTo(v6, v5);
        path.lineTo(v8, v7);

        // The bounds stay at the frame regardless of where the adjust points land.
        path.setTransform(new Bounds(0d, 0d, this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight()));

        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        // The defaults pair adj1/adj2, adj3/adj4, adj5/adj6 and adj7/adj8 as the y/x of the four
        // polyline points. The even ones are negative, and adj7 exceeds 100000.
        setter.defineAdjustValue("adj1", 18750d);
        setter.defineAdjustValue("adj2", -8333d);
        setter.defineAdjustValue("adj3", 18750d);
        setter.defineAdjustValue("adj4", -16667d);
        setter.defineAdjustValue("adj5", 100000d);
        setter.defineAdjustValue("adj6", -16667d);
        setter.defineAdjustValue("adj7", 112963d);
        setter.defineAdjustValue("adj8", -8333d);
    }
}
