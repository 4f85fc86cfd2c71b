/*
 * Builds a text geometry path of two straight lines spanning the full width, driven by one adj
 * value clamped with 2.857E4 and 100000. The first line runs from a start height derived from adj
 * to (width, 0), and the second runs from (0, height) to a y derived from adj. createCopy and
 * cloneT carry over only adj.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Shape type 39 - OffsetWedge shape.
 */
public class OffsetWedgeShape extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 39;
    }

    public OffsetWedgeShape() {
    }

    @Override
    public TextWarpShape createCopy() {
        OffsetWedgeShape copy = new OffsetWedgeShape();
        // adj is the only state copied across; cloneT delegates here.
        copy.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));
        return copy;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // The lower clamp argument here is 2.857E4, against 5.0E4 in the tab shapes, and the
        // registered value 44444 lies between it and 100000.
        double adj = clamp(2.857E4, getAdjustValues().getAdjustValue("adj"), 100000.0);
        double divVal158 = mulDiv(adj, getTransform().getSize().getHeight(), 100000.0);
        double frac159_max156 = addSubtract(0.0, divVal158, 0.0);
        double frac163 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal158);
        double divVal164 = mulDiv(frac163, 1.0, 4.0);
        double frac165_max156 = addSubtract(0.0, divVal164, 0.0);
        double sz167 = getTransform().getSize().getWidth();
        AdjustableGeometryPath path = new AdjustableGeometryPath(
                getTransform().getSize().getWidth(),
                getTransform().getSize().getHeight(),
                0,
                false,
                true);
        path.startFigure();
        // The first start y comes from height and divVal158, reduced through mulDiv with 1 and 4.
        // The second line's end, frac159_max156, is built from divVal158 alone.
        path.moveTo(0.0, frac165_max156);
        path.lineTo(sz167, 0.0);
        path.startFigure();
        path.moveTo(0.0, getTransform().getSize().getHeight());
        path.lineTo(sz167, frac159_max156);
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 44444.0);
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
