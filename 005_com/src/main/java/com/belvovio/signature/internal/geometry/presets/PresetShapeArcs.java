/*
 * Builds a closed outline whose four straight edges each stop short of a corner by r, one sixth of
 * the smaller of the width and height. A quadTo call bridges each corner between the straight
 * edges. The text bounds are then set to the frame inset on every side by num3, a fixed fraction
 * of r. No adjust values are defined, so the result depends only on the frame size.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class PresetShapeArcs extends PresetGeometry {

    public PresetShapeArcs(ShapeFrame paramShapeFrame) {
        super(paramShapeFrame);
    }

    @Override
    public GraphicsPath2 buildPath() {

        // min(height, width) / 6 is recomputed inline at every use below, so a change to it must
        // be made at each place together or the corner calls stop meeting the straight edges; for
        // a 600 by 300 frame it is 50, making num0 550 and num1 250.
        double num0 = addSubtract(getTransform().getSize().getWidth(), 0.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0);
        double num1 = addSubtract(getTransform().getSize().getHeight(), 0.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0);
        // num3 is r * 29289 / 100000, about 14.64 for r of 50, so num4 and num5 come to about
        // 585.36 and 285.36 on the 600 by 300 frame.
        double num3 = mulDiv(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, 29289.0, 100000.0);
        double num4 = addSubtract(getTransform().getSize().getWidth(), 0.0, num3);
        double num5 = addSubtract(getTransform().getSize().getHeight(), 0.0, num3);
        GraphicsPath2 graphicsPath2 = new GraphicsPath2(getTransform());
        graphicsPath2.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        // The outline starts at (0, r) and runs to (num0, 0), (width, num1) and (r, height), with
        // a quadTo call before each straight edge and one more before the close.
        graphicsPath2.moveTo(0.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0);
        graphicsPath2.quadTo(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, 10800000.0, 5400000.0);
        graphicsPath2.lineTo(num0, 0.0);
        graphicsPath2.quadTo(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, 16200000.0, 5400000.0);
        graphicsPath2.lineTo(getTransform().getSize().getWidth(), num1);
        graphicsPath2.quadTo(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, 0.0, 5400000.0);
        graphicsPath2.lineTo(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, getTransform().getSize().getHeight());
        graphicsPath2.quadTo(MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth()) / 6.0, 5400000.0, 5400000.0);
        graphicsPath2.closeFigure();
        // The bounds run from num3 to width minus num3 and height minus num3, an equal inset on
        // every side.
        graphicsPath2.setTransform(new Bounds(num3, num3, num4, num5));
        return graphicsPath2;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
    }
}
