/*
 * Builds the same kind of four-join closed outline as DualRoundCornerShape from adj1 and adj2, but
 * pairs them with different joins and attaches an uneven Bounds. divVal153 from adj1 sizes the
 * joins after the runs along y = 0 and x = 0, and divVal158 from adj2 sizes those after x = width
 * and y = height. All guides are computed before the path is started.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

/**
 * A variant of the dual round corner shape.
 */
public class DualRoundCornerShapeB extends PresetGeometry {

    public DualRoundCornerShapeB(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 50000.0);
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), 50000.0);
        double min152 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal153 = mulDiv(min152, adj1, 100000.0);
        double frac156 = addSubtract(getTransform().getSize().getWidth(), 0.0, divVal153);
        double min157 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal158 = mulDiv(min157, adj2, 100000.0);
        double frac159_max155 = addSubtract(getTransform().getSize().getWidth(), 0.0, divVal158);
        double frac160 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal158);
        double frac161_max155 = addSubtract(divVal153, 0.0, divVal158);
        double divVal166 = mulDiv(divVal153, 29289.0, 100000.0);
        double divVal167 = mulDiv(divVal158, 29289.0, 100000.0);
        // This scaleToRatio call receives frac161_max155, built from divVal153 and divVal158
        // directly. DualRoundCornerShape instead builds its first argument from the guides already
        // reduced by 29289 and 100000.
        double pick168 = scaleToRatio(frac161_max155, divVal166, divVal167);
        double frac169 = addSubtract(getTransform().getSize().getWidth(), 0.0, pick168);
        double frac172 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal167);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(divVal153, 0.0);
        path.lineTo(frac156, 0.0);
        path.quadTo(divVal153, divVal153, 1.62E7, 5400000.0);
        path.lineTo(getTransform().getSize().getWidth(), frac160);
        path.quadTo(divVal158, divVal158, 0.0, 5400000.0);
        path.lineTo(divVal158, getTransform().getSize().getHeight());
        path.quadTo(divVal158, divVal158, 5400000.0, 5400000.0);
        path.lineTo(0.0, divVal153);
        path.quadTo(divVal153, divVal153, 1.08E7, 5400000.0);
        path.closeFigure();
        // This Bounds is not symmetric: left is pick168 and right comes from width and pick168,
        // while top is divVal166 from adj1 and bottom comes from height and divVal167 from adj2.
        path.setTransform(new Bounds(pick168, divVal166, frac169, frac172));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 16667.0);
        setter.defineAdjustValue("adj2", 0.0);
    }
}
