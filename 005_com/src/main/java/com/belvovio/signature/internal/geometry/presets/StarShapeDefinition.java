/*
 * Builds a preset geometry from eight adjust values, each scaled to the frame by mulDiv against
 * 100000. adj1, adj3, adj5 and adj7 go with the height and adj2, adj4, adj6 and adj8 with the
 * width, giving four points (x1,y1) to (x4,y4). The path has three segments: a closed frame
 * rectangle, a vertical line at x1 across the full height, and an open polyline through the four
 * points.
 */
package com.belvovio.signature.internal.geometry.presets;

public class StarShapeDefinition extends PresetGeometry {
    public StarShapeDefinition(ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double y1 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getAdjustValue("adj1"), 100000.0);
        double x1 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getAdjustValue("adj2"), 100000.0);
        double y2 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getAdjustValue("adj3"), 100000.0);
        double x2 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getAdjustValue("adj4"), 100000.0);
        double y3 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getAdjustValue("adj5"), 100000.0);
        double x3 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getAdjustValue("adj6"), 100000.0);
        double y4 = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getAdjustValue("adj7"), 100000.0);
        double x4 = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getAdjustValue("adj8"), 100000.0);
        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(this.getTransform().getSize().getWidth(), 0.0);
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
        path.lineTo(0.0, this.getTransform().getSize().getHeight());
        path.closeFigure();
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        // The vertical line spans the full height and shares its x with the polyline's first
        // point.
        path.moveTo(x1, 0.0);
        path.lineTo(x1, this.getTransform().getSize().getHeight());
        // The polyline gets its own segment with the same arguments. Its three lineTo calls leave
        // it open, since no closeFigure follows.
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.setTransform(new Bounds(0.0, 0.0, this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter av) {
        // The even-numbered defaults are negative and adj7 exceeds 100000, so these defaults lie
        // outside the 0 to 100000 span used to scale against the frame's width or height.
        av.defineAdjustValue("adj1", 18750.0);
        av.defineAdjustValue("adj2", -8333.0);
        av.defineAdjustValue("adj3", 18750.0);
        av.defineAdjustValue("adj4", -16667.0);
        av.defineAdjustValue("adj5", 100000.0);
        av.defineAdjustValue("adj6", -16667.0);
        av.defineAdjustValue("adj7", 112963.0);
        av.defineAdjustValue("adj8", -8333.0);
    }
}
