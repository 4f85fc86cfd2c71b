/*
 * Builds a closed path of one curved call from the bottom-left corner and a line to the
 * bottom-right corner. It then sets bounds whose left and top are the width and height plus their
 * scaleByCosAngle and scaleBySinAngle results at the fixed value 13500000.
 */
package com.belvovio.signature.internal.geometry.presets;

public class EllipseShape extends PresetGeometry {
    public EllipseShape(ShapeFrame spec) {
        super(spec);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 p;

        double g9 = scaleByCosAngle(getTransform().getSize().posX(), 13500000);
        double g10 = scaleBySinAngle(getTransform().getSize().posY(), 13500000);
        // g8 is w + g9 and g11 is h + g10; the full width and height give the other two sides of
        // the bounds.
        double g8 = addSubtract(getTransform().getSize().posX(), g9, 0);
        double g11 = addSubtract(getTransform().getSize().posY(), g10, 0);

        p = new GraphicsPath2(getTransform());
        p.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        p.moveTo(0, getTransform().getSize().posY());
        p.quadTo(getTransform().getSize().posY(), getTransform().getSize().posX(), 10800000, 5400000);
        p.lineTo(getTransform().getSize().posX(), getTransform().getSize().posY());
        p.closeFigure();
        p.setTransform(new Bounds(g8, g11, getTransform().getSize().posX(), getTransform().getSize().posY()));

        return p;
    }


    /**
     * No adjust values are declared, matching buildPath, which reads none.
     */
    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
    }
}
