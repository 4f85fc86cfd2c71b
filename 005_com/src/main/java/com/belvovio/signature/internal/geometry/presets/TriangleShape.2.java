/*
 * Builds a closed shape from two cubic curves between (width/2, height/4) and (width/2, height),
 * one bulging right and the other left, and sets a bounds box in its middle. The control points
 * lie above the frame's top and past its sides, which widens the curves. No adjust values are
 * defined.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TriangleShape extends PresetGeometry
{
    public TriangleShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Taking mulDiv as a·b/c, a 96 by 120 frame gives xTopLeftControl 98 and
        // xBottomLeftControl 20. The control x positions are then -50 and 28 on the left and 68
        // and 146 on the right, with yLineEnd at -40.
        double xTopLeftControl = mulDiv(getFrame().getSize().width(), 49.0, 48.0);
        double xBottomLeftControl = mulDiv(getFrame().getSize().width(), 10.0, 48.0);
        double halfTopXTopLeftControl = addSubtract(getFrame().getSize().width() / 2.0, 0.0, xTopLeftControl);
        double halfTopXBottomLeftControl = addSubtract(getFrame().getSize().width() / 2.0, 0.0, xBottomLeftControl);
        double halfBottomXTopLeftControl = addSubtract(getFrame().getSize().width() / 2.0, xBottomLeftControl, 0.0);
        double halfBottomXBottomLeftControl = addSubtract(getFrame().getSize().width() / 2.0, xTopLeftControl, 0.0);
        double yLineEnd = addSubtract(0.0, 0.0, getFrame().getSize().height() / 3.0);
        double xLineStart = mulDiv(getFrame().getSize().width(), 1.0, 6.0);
        double xLineEnd = mulDiv(getFrame().getSize().width(), 5.0, 6.0);
        double fullHeight = mulDiv(getFrame().getSize().height(), 2.0, 3.0);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, true);
        geometry.moveTo(getFrame().getSize().width() / 2.0, getFrame().getSize().height() / 4.0);
        // The first curve runs down the right side using the right-hand control points. The second
        // climbs the left side using their mirror images, so the shape is symmetric about width/2.
        geometry.cubicTo(new PointD(halfBottomXTopLeftControl, yLineEnd), new PointD(halfBottomXBottomLeftControl, getFrame().getSize().height() / 4.0), new PointD(getFrame().getSize().width() / 2.0, getFrame().getSize().height()));
        geometry.cubicTo(new PointD(halfTopXTopLeftControl, getFrame().getSize().height() / 4.0), new PointD(halfTopXBottomLeftControl, yLineEnd), new PointD(getFrame().getSize().width() / 2.0, getFrame().getSize().height() / 4.0));
        geometry.closeFigure();
        // The box runs from width/6 to 5·width/6 across and from height/4 to 2·height/3 down,
        // which is 16 to 80 and 30 to 80 in the example.
        geometry.setTransform(new Bounds(xLineStart, getFrame().getSize().height() / 4.0, xLineEnd, fullHeight));
        return geometry;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter) {
    }
}
