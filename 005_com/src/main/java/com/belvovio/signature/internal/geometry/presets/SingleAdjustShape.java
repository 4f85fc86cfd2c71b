/*
 * Builds an eight-sided outline by cutting each frame corner along a diagonal whose leg follows
 * "adj". It then sets a bounds box inset by half that leg on every side.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.drawing.ms.System.MathUtils;

public class SingleAdjustShape extends PresetGeometry
{
    public SingleAdjustShape(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The 50000 ceiling keeps side at no more than half the shorter dimension, so cuts from
        // opposite corners along that dimension can meet but never cross.
        double adjval = clamp(0.0, getAdjustValues().getValue("adj"), 50000.0);
        // Taking mulDiv as a·b/c, a 200 by 100 frame with the default gives side 29.289, midline
        // 14.6445, x4 170.711 and y4 70.711.
        double side = mulDiv(MathUtils.minDouble(getFrame().getSize().height(), getFrame().getSize().width()), adjval, 100000.0);
        double x4 = addSubtract(getFrame().getSize().width(), 0.0, side);
        double y4 = addSubtract(getFrame().getSize().height(), 0.0, side);
        double midline = mulDiv(side, 1.0, 2.0);
        double x5 = addSubtract(getFrame().getSize().width(), 0.0, midline);
        double y5 = addSubtract(getFrame().getSize().height(), 0.0, midline);

        GraphicsPath2 geometry = new GraphicsPath2(getFrame());
        geometry.addSegment(getFrame().getSize().width(), getFrame().getSize().height(), 0, false, true);
        // The path starts on the left edge just below the top-left cut and runs clockwise through
        // all eight points.
        geometry.moveTo(0.0, side);
        geometry.lineTo(side, 0.0);
        geometry.lineTo(x4, 0.0);
        geometry.lineTo(getFrame().getSize().width(), side);
        geometry.lineTo(getFrame().getSize().width(), y4);
        geometry.lineTo(x4, getFrame().getSize().height());
        geometry.lineTo(side, getFrame().getSize().height());
        geometry.lineTo(0.0, y4);
        geometry.closeFigure();
        geometry.setTransform(new Bounds(midline, midline, x5, y5));
        return geometry;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter) {
        // This default applies when no value is set.
        valueSetter.defineAdjustValue("adj", 29289.0);
    }
}
