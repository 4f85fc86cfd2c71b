/*
 * Builds the text path for shape type 35 from two horizontal lines. The top line is shortened at
 * both ends by an amount set by "adj", which defaults to 33333 and is scaled against the width.
 * The bottom line always spans the full width at the bottom edge. createCopy and cloneT return a
 * fresh instance carrying only adj.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShape35 extends PolygonGeometry {

    @Override
    public int getShapeType() {
        return 35;
    }

    @Override
    public TextWarpShape createCopy() {
        PresetShape35 instance = new PresetShape35();
        instance.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return instance;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // Unlike types 33 and 34, the pinned adj is scaled by the width; for a width of 600 and
        // the default, num1 is about 200, so the top line runs from about 200 to about 400.
        double num1 = mulDiv(clamp(0.0, getAdjustValues().getValue("adj"), 49999.0), getTransform().getSize().getWidth(), 100000.0);
        double num2 = addSubtract(0.0, num1, 0.0);
        double num3 = addSubtract(getTransform().getSize().getWidth(), 0.0, num1);
        AdjustableGeometryPath adjustableGeometryPath = new AdjustableGeometryPath(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        adjustableGeometryPath.startFigure();
        adjustableGeometryPath.moveTo(num2, 0.0);
        adjustableGeometryPath.lineTo(num3, 0.0);
        // The bottom edge line is its own figure, kept apart from the shortened top line.
        adjustableGeometryPath.startFigure();
        adjustableGeometryPath.moveTo(0.0, getTransform().getSize().getHeight());
        adjustableGeometryPath.lineTo(getTransform().getSize().getWidth(), getTransform().getSize().getHeight());
        return adjustableGeometryPath;
    }

    @Override
    protected void defineAdjustDefaults(ShapeGeometry.AdjustValueSetter adjustValueSetter) {
        adjustValueSetter.defineAdjustValue("adj", 33333.0);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
