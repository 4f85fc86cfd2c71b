/*
 * Draws a fixed zigzag polygon of eleven vertices whose coordinates are literals in a 21600 by
 * 21600 space, so the outline ignores adjust values. The frame size affects only the transform
 * bounds, built from left() and top() scaled by fractions of 21600.
 */
package com.belvovio.signature.internal.geometry.presets;

public class Gb18030Lookup extends PresetGeometry {

    public Gb18030Lookup(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        mulDiv(getFrame().getSize().left(), 5022.0, 21600.0);
        mulDiv(getFrame().getSize().left(), 8472.0, 21600.0);
        double left3 = mulDiv(getFrame().getSize().left(), 8757.0, 21600.0);
        mulDiv(getFrame().getSize().left(), 10012.0, 21600.0);
        mulDiv(getFrame().getSize().left(), 12860.0, 21600.0);
        double left6 = mulDiv(getFrame().getSize().left(), 13917.0, 21600.0);
        mulDiv(getFrame().getSize().left(), 16577.0, 21600.0);

        mulDiv(getFrame().getSize().top(), 3890.0, 21600.0);
        mulDiv(getFrame().getSize().top(), 6080.0, 21600.0);
        double top3 = mulDiv(getFrame().getSize().top(), 7437.0, 21600.0);
        mulDiv(getFrame().getSize().top(), 9705.0, 21600.0);
        mulDiv(getFrame().getSize().top(), 12007.0, 21600.0);
        double top6 = mulDiv(getFrame().getSize().top(), 14277.0, 21600.0);
        mulDiv(getFrame().getSize().top(), 14915.0, 21600.0);

        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getFrame());
        {
            // The segment is declared 21600 by 21600 rather than the frame size, which is why the
            // vertex coordinates below are literals instead of size-derived values.
            graphicsPath2.addSegment(21600.0, 21600.0, 0, false, true);

            // The vertices run from the top edge at x 8472 out to the corner (21600, 21600) and
            // back to the left edge at y 3890; closeFigure then joins that last point to the
            // start.
            graphicsPath2.moveTo(8472.0, 0.0);
            graphicsPath2.lineTo(12860.0, 6080.0);
            graphicsPath2.lineTo(11050.0, 6797.0);
            graphicsPath2.lineTo(16577.0, 12007.0);
            graphicsPath2.lineTo(14767.0, 12877.0);
            graphicsPath2.lineTo(21600.0, 21600.0);
            graphicsPath2.lineTo(10012.0, 14915.0);
            graphicsPath2.lineTo(12222.0, 13987.0);
            graphicsPath2.lineTo(5022.0, 9705.0);
            graphicsPath2.lineTo(7602.0, 8382.0);
            graphicsPath2.lineTo(0.0, 3890.0);
            graphicsPath2.closeFigure();

        }
        // The bounds use the 8757 and 13917 horizontal fractions and the 7437 and 14277 vertical
        // fractions of 21600.
        Bounds rect = new Bounds(left3, top3, left6, top6);
        graphicsPath2.setTransform(rect);
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(AdjustmentValues.AdjustmentValueSetter adjustDefaultSetter) {
    }
}
