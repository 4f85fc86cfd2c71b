/*
 * Traces a closed nine-point outline driven by three adjust values. Each value is clamped to
 * 0..50000 and defaults to 25000, and every offset is scaled against the smaller of the width and
 * height. adj3 sets num3, a horizontal level below the top. adj2 places the peak at (num6, 0) and
 * its left shoulder at num5. adj1 sets the width of the vertical run between num7 and num8, and
 * how far num9 sits above the bottom. The text bounds cover the block from num9 down to the bottom
 * edge.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class PresetShapeThreeAdjust extends PresetGeometry {

    public PresetShapeThreeAdjust(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double num0 = clamp(0.0, getAdjustValues().getValue("adj1"), 50000.0);
        double num1 = clamp(0.0, getAdjustValues().getValue("adj2"), 50000.0);
        double num2 = clamp(0.0, getAdjustValues().getValue("adj3"), 50000.0);
        // num4 is a scratch value that is reassigned three more times below, so num5, num6, num7
        // with num8, and num9 must each be computed right after their own num4, or they pick up
        // the wrong offset.
        double num3 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), num2, 100000.0);
        double num4 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), num1, 50000.0);
        double num5 = addSubtract(getTransform().getSize().getWidth(), 0.0, num4);
        num4 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), num1, 100000.0);
        double num6 = addSubtract(getTransform().getSize().getWidth(), 0.0, num4);
        num4 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), num0, 200000.0);
        double num7 = addSubtract(num6, 0.0, num4);
        double num8 = addSubtract(num6, num4, 0.0);
        num4 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()), num0, 100000.0);
        double num9 = addSubtract(getTransform().getSize().getHeight(), 0.0, num4);
        double num11 = mulDiv(num8, 1.0, 2.0);
        double num12 = addDivide(num9, getTransform().getSize().getHeight(), 2.0);
        num12 = addDivide(num3, getTransform().getSize().getHeight(), 2.0);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        // For a 400 by 200 frame with all defaults, num3 is 50, num5 300, num6 350, num7 325, num8
        // 375 and num9 150, so the outline visits (0,150), (325,150), (325,50), (300,50), (350,0),
        // (400,50), (375,50), (375,200), (0,200).
        graphicsPath2.moveTo(0.0, num9);
        graphicsPath2.lineTo(num7, num9);
        graphicsPath2.lineTo(num7, num3);
        graphicsPath2.lineTo(num5, num3);
        graphicsPath2.lineTo(num6, 0.0);
        graphicsPath2.lineTo(getTransform().getSize().getWidth(), num3);
        graphicsPath2.lineTo(num8, num3);
        graphicsPath2.lineTo(num8, getTransform().getSize().getHeight());
        graphicsPath2.lineTo(0.0, getTransform().getSize().getHeight());
        graphicsPath2.closeFigure();
        // In that example the bounds are 0, 150, 375, 200.
        graphicsPath2.setTransform(new Bounds(0.0, num9, num8, getTransform().getSize().getHeight()));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
        adjustValueSetter.defineAdjustValue("adj1", 25000.0);
        adjustValueSetter.defineAdjustValue("adj2", 25000.0);
        adjustValueSetter.defineAdjustValue("adj3", 25000.0);
    }
}
