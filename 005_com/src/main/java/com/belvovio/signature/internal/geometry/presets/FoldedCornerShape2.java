/*
 * Text-warp geometry with shape type 19 that returns two open figures, each a single arcTo with
 * the same arguments. One figure starts at y = h - a and the other at the bottom edge, where a
 * comes from the clamped "adj" and the height. createCopy builds a fresh instance and moves across
 * only "adj", and cloneT delegates to it.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FoldedCornerShape2 extends PolygonGeometry {
    @Override
    public int getShapeType() {
        return 19;
    }

    @Override
    public TextWarpShape createCopy() {
        FoldedCornerShape2 shape = new FoldedCornerShape2();

        // Only "adj" is transferred by this method.
        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        AdjustableGeometryPath p;
        double adj;

        // "adj" is pinned to 66667..100000; with the default 85714 and height 140, a = 120 and c3d
        // = 20.
        adj = clamp(66667D, getAdjustValues().getAdjustValue("adj"), 100000D);

        double a = mulDiv(adj, getTransform().getSize().posY(), 100000D);

        double  c3d = addSubtract(getTransform().getSize().posY(), 0, a);
        double       c4 = addSubtract(0, a, 0);
        // d2 equals c3d, so the first figure starts at y = h - a, which is 20 in the example.
        double       d2 = addSubtract(0, c3d, 0);

        p = new AdjustableGeometryPath(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        p.startFigure();
        p.moveTo(0, d2);
        // Both arcs take c3d, half the width and the same 10800000 start and sweep, so the two
        // figures differ only in their start point.
        p.arcTo(c3d, getTransform().getSize().posX() / 2D, 10800000D, 10800000D);
        p.startFigure();
        p.moveTo(0, getTransform().getSize().posY());
        p.arcTo(c3d, getTransform().getSize().posX() / 2D, 10800000D, 10800000D);

        return p;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 85714D);
    }

    public FoldedCornerShape2() {
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
