/*
 * Builds one closed outline with four quadTo joins whose sizes come from two adjust values: adj1
 * gives divVal127 and adj2 gives divVal132, each scaled from minDouble of height and width. Both
 * guides are also passed through mulDiv with 29289 and 100000, and scaleToRatio combines them into
 * pick141, the only guide that shapes the Bounds. Defaults register adj1 as 16667 and adj2 as 0.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

/**
 * A preset geometry shape with rounded corners using two adjust values.
 */
public class DualRoundCornerShape extends PresetGeometry {


    public DualRoundCornerShape(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 50000.0);
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), 50000.0);
        double min126 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal127 = mulDiv(min126, adj1, 100000.0);
        double frac130 = addSubtract(getTransform().getSize().getHeight(), 0.0,  divVal127);
        double min131 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal132 = mulDiv(min131, adj2, 100000.0);
        double frac133_max129 = addSubtract(getTransform().getSize().getWidth(), 0.0,  divVal132);
        double frac135_max129 = addSubtract(getTransform().getSize().getHeight(), 0.0,  divVal132);
        double divVal139 = mulDiv(divVal127, 29289.0, 100000.0);
        double divVal140 = mulDiv(divVal132, 29289.0, 100000.0);
        double frac142_max138 = addSubtract(divVal139, 0.0,  divVal140);
        // pick141 is used directly as the Bounds' left and top, and through frac143 and frac148
        // with width and height for its right and bottom, so both adjust values reach the Bounds
        // only through this value.
        double pick141 = scaleToRatio(frac142_max138, divVal139, divVal140);
        double frac143 = addSubtract(getTransform().getSize().getWidth(), 0.0,  pick141);
        double frac148 = addSubtract(getTransform().getSize().getHeight(), 0.0,  pick141);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        // Starting at (divVal127, 0), the quadTo calls after the runs along y = 0 and y = height
        // take divVal132 from adj2. Those after the runs along x = width and x = 0 take divVal127
        // from adj1, so the two sizes alternate around the outline.
        path.moveTo(divVal127, 0.0);
        path.lineTo(frac133_max129, 0.0);
        path.quadTo(divVal132, divVal132, 1.62E7, 5400000.0);
        path.lineTo(getTransform().getSize().getWidth(), frac130);
        path.quadTo(divVal127, divVal127, 0.0, 5400000.0);
        path.lineTo(divVal132, getTransform().getSize().getHeight());
        path.quadTo(divVal132, divVal132, 5400000.0, 5400000.0);
        path.lineTo(0.0, divVal127);
        path.quadTo(divVal127, divVal127, 1.08E7, 5400000.0);
        path.closeFigure();
        path.setTransform(new Bounds(pick141, pick141, frac143, frac148));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 16667.0);
        setter.defineAdjustValue("adj2", 0.0);
    }
}
