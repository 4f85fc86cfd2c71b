/*
 * Builds a text geometry path of two arcs, one starting near the top and one near the bottom, from
 * a single adj value clamped with 5.0E4 and 99000. The adj value scaled by height is halved to
 * give the arc's first argument and both starting heights, while half the width is its second
 * argument. Apart from shape type 7 and a positive last arcTo argument, it mirrors
 * NegativeTabShape.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Shape type 7 - PositiveTab shape.
 */
public class PositiveTabShape extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 7;
    }

    public PositiveTabShape() {
    }

    @Override
    public TextWarpShape createCopy() {
        PositiveTabShape copy = new PositiveTabShape();
        // Only adj is copied into the new instance; cloneT returns this same copy.
        copy.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));
        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double adj = clamp(5.0E4, getAdjustValues().getAdjustValue("adj"), 99000.0);
        double divVal21 = mulDiv(adj, getTransform().getSize().getHeight(), 100000.0);
        double frac22_max19 = addSubtract(0.0, divVal21, 0.0);
        // divVal23 is divVal21 passed through mulDiv with 1 and 2. It drives the first arcTo
        // argument and, alone or with height, the two start y values.
        double divVal23 = mulDiv(divVal21, 1.0, 2.0);
        double frac26_max19 = addSubtract(0.0, divVal23, 0.0);
        double frac28 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal23);
        double sz30 = getTransform().getSize().getWidth() / 2.0;
        AdjustableGeometryPath path = new AdjustableGeometryPath(
                getTransform().getSize().getWidth(),
                getTransform().getSize().getHeight(),
                0,
                false,
                true);
        path.startFigure();
        path.moveTo(0.0, frac26_max19);
        // The last arcTo argument is positive here; NegativeTabShape passes the same value
        // negated.
        path.arcTo(divVal23, sz30, 1.08E7, 2.1599999E7);
        path.startFigure();
        path.moveTo(0.0, frac28);
        path.arcTo(divVal23, sz30, 1.08E7, 2.1599999E7);
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 60000.0);
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
