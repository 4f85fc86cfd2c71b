/*
 * Draws a rectangle that covers the frame, then, in its own segment, an open line whose ends are
 * placed by four adjust values: adj1 and adj3 as parts of the height, adj2 and adj4 as parts of
 * the width.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FourAdjustShape extends  PresetGeometry {
    public FourAdjustShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The values are in units of 1/100000 and are not clamped. For example, the default adj1
        // of 18750 on a height of 400 gives 75. The default adj2 of -8333 puts the start of the
        // line left of the frame, and the default adj3 of 112500 puts its end below the frame.
        double g1 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000f);
        double g2 = mulDiv(getFrame() .getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000f);
        double g3 = mulDiv(getFrame().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000f);
        double g4 = mulDiv(getFrame() .getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000f);
        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        //Path #0
        path.moveTo(0, 0);
        path.lineTo(getFrame().getSize().getWidth(), 0);
        path.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
        path.lineTo(0, getFrame().getSize().getHeight());
        path.closeFigure();
        // Opening a second segment before moveTo keeps the line apart from the closed rectangle.
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
        //Path #1
        path.moveTo(g2, g1);
        path.lineTo(g4, g3);
        // The bounds stay at the whole frame wherever the ends of the line fall.
        path.setTransform(new Bounds(0, 0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 18750f);
        setter.defineAdjustValue("adj2", -8333f);
        setter.defineAdjustValue("adj3", 112500f);
        setter.defineAdjustValue("adj4", -38333f);
    }
}
