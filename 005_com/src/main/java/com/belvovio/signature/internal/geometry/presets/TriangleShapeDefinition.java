/*
 * Builds a single-segment, open, stepped path from the frame's top-left corner (0,0) to its
 * bottom-right corner (width,height). Its two vertical runs sit at x positions scaled from adj1
 * and adj3, and its horizontal middle run sits at a height scaled from adj2, each against 100000.
 * No closeFigure follows the last lineTo.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TriangleShapeDefinition extends PresetGeometry {
    public TriangleShapeDefinition(ShapeFrame transform) {
        super(transform);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double firstX = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getAdjustValue("adj1"), 100000.0);
        double secondX = this.mulDiv(this.getTransform().getSize().getWidth(), this.getAdjustValues().getAdjustValue("adj3"), 100000.0);
        this.addDivide(firstX, secondX, 2.0);
        double midY = this.mulDiv(this.getTransform().getSize().getHeight(), this.getAdjustValues().getAdjustValue("adj2"), 100000.0);
        this.addDivide(0.0, midY, 2.0);
        this.addDivide(this.getTransform().getSize().getHeight(), midY, 2.0);
        GraphicsPath2 path = new GraphicsPath2(this.getTransform());
        path.addSegment(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(firstX, 0.0);
        path.lineTo(firstX, midY);
        path.lineTo(secondX, midY);
        path.lineTo(secondX, this.getTransform().getSize().getHeight());
        path.lineTo(this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight());
        path.setTransform(new Bounds(0.0, 0.0, this.getTransform().getSize().getWidth(), this.getTransform().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter av) {
        // With the three defaults equal, firstX and secondX come from identical mulDiv calls and
        // so match, which gives the middle run at midY zero length.
        av.defineAdjustValue("adj1", 50000.0);
        av.defineAdjustValue("adj2", 50000.0);
        av.defineAdjustValue("adj3", 50000.0);
    }
}
