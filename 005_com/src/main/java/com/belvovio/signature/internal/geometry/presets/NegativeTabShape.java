/*
 * Builds a text geometry path of two arcs, one starting near the top of the frame and one near the
 * bottom, driven by a single adj value clamped with 5.0E4 and 99000. getTextGeometry scales adj by
 * height, halves it, and starts each arc at x = 0 with identical arcTo arguments. It matches
 * PositiveTabShape except for the shape type constant and the sign of the last arcTo argument.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Shape type 8 - NegativeTab shape.
 */
public class NegativeTabShape extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 8;
    }

    public NegativeTabShape() {
    }

    @Override
    public TextWarpShape createCopy() {
        NegativeTabShape copy = new NegativeTabShape();
        // Only the adj entry is carried into the new instance, and cloneT returns the same kind of
        // copy by delegating here.
        copy.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));
        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        double adj = clamp(5.0E4, getAdjustValues().getAdjustValue("adj"), 99000.0);
        double divVal42 = mulDiv(adj, getTransform().getSize().getHeight(), 100000.0);
        double frac43_max40 = addSubtract(0.0, divVal42, 0.0);
        // divVal44 is divVal42 passed through mulDiv with 1 and 2. It is the first arcTo argument
        // and sets both starting heights: frac47_max40 alone, and frac49 together with height.
        double divVal44 = mulDiv(divVal42, 1.0, 2.0);
        double frac47_max40 = addSubtract(0.0, divVal44, 0.0);
        double frac49 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal44);
        double sz51 = getTransform().getSize().getWidth() / 2.0;
        AdjustableGeometryPath path = new AdjustableGeometryPath(
                getTransform().getSize().getWidth(),
                getTransform().getSize().getHeight(),
                0,
                false,
                true);
        path.startFigure();
        path.moveTo(0.0, frac47_max40);
        // The last arcTo argument is negative here and positive in PositiveTabShape; that sign is
        // the only difference between the two paths.
        path.arcTo(divVal44, sz51, 1.08E7, -2.1599999E7);
        path.startFigure();
        path.moveTo(0.0, frac49);
        path.arcTo(divVal44, sz51, 1.08E7, -2.1599999E7);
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
