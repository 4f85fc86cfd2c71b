/*
 * Builds the text path for shape type 34 as two separate lines set apart by one "adj" value, 33333
 * by default. The top line starts num2 down the left edge and rises to the top-right corner. The
 * bottom line starts num3 on the left and drops to the bottom-right corner, so the lines spread
 * apart toward the right. createCopy and cloneT return a fresh instance that carries over only
 * adj.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PresetShape34 extends PolygonGeometry {

    @Override
    public int getShapeType() {
        return 34;
    }

    @Override
    public TextWarpShape createCopy() {
        PresetShape34 instance = new PresetShape34();
        instance.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return instance;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // adj is pinned to 0..49999 and scaled as a fraction of 100000 of the height; with the
        // default on a height of 300 this gives about 100, and num3 gives about 200.
        double num1 = mulDiv(clamp(0.0, getAdjustValues().getValue("adj"), 49999.0), getTransform().getSize().getHeight(), 100000.0);
        double num2 = addSubtract(0.0, num1, 0.0);
        double num3 = addSubtract(getTransform().getSize().getHeight(), 0.0, num1);
        AdjustableGeometryPath adjustableGeometryPath = new AdjustableGeometryPath(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        adjustableGeometryPath.startFigure();
        adjustableGeometryPath.moveTo(0.0, num2);
        adjustableGeometryPath.lineTo(getTransform().getSize().getWidth(), 0.0);
        // The lower line is a separate figure, so it is not joined to the end of the upper line.
        adjustableGeometryPath.startFigure();
        adjustableGeometryPath.moveTo(0.0, num3);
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
