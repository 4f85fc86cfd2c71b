/*
 * Text-warp geometry with shape type 1 that returns two open straight figures, one on the top edge
 * and one on the bottom. Their placement depends on where the clamped "adj" puts an x across the
 * width. createCopy builds a fresh instance and copies only "adj", and cloneT delegates to it.
 */
package com.belvovio.signature.internal.geometry.presets;

public class TriangleShape2 extends PolygonGeometry {
    @Override
    public int getShapeType() {
        return 1;
    }

    public TriangleShape2() {
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }

    @Override
    public TextWarpShape createCopy() {
        TriangleShape2 shape = new TriangleShape2();

        shape.getAdjustValues().setAdjustValue("adj", getAdjustValues().getAdjustValue("adj"));

        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        AdjustableGeometryPath p;

        // "adj" is pinned to 30000..70000 and scaled to an x: width 200 gives 100 for the default
        // 50000 and 120 for 60000.
        double adj = mulDiv(clamp(30000, getAdjustValues().getAdjustValue("adj"), 70000), getTransform().getSize().posX(), 100000);

        double  xadjF = addSubtract(adj, 0, getTransform().getSize().posX() / 2D);
        double xadjL = addSubtract(adj, 0, 0);
        double       xadjr = addSubtract(getTransform().getSize().posX(), 0, adj);

        // vertSpace is twice xadjr or twice xadjL, chosen by the sign of xadjF, the x less half
        // the width. For x = 120 of 200, those candidates are 160 and 240.
        double  vertSpace = selectBySign(xadjF, mulDiv(xadjr, 2, 1), mulDiv(xadjL, 2, 1));
        double complexHeight = addSubtract(0, vertSpace, 0);
        double simpleHeight = addSubtract(getTransform().getSize().posX(), 0, vertSpace);

        // Each line is vertSpace long. The branch chosen by the sign of xadjF anchors the top line
        // at one side of the width (0 or w) and the bottom line at the other.
        double xPoint1 = selectBySign(xadjF, 0, simpleHeight);
        double xPoint2 = selectBySign(xadjF, complexHeight, getTransform().getSize().posX());
        double xPoint3 = selectBySign(xadjF, simpleHeight, 0);
        double xPoint4 = selectBySign(xadjF, getTransform().getSize().posX(), complexHeight);

        p = new AdjustableGeometryPath(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        // Separate startFigure calls keep the two lines apart, at y = 0 and at y = height.
        p.startFigure();
        p.moveTo(xPoint1, 0);
        p.lineTo(xPoint2, 0);
        p.startFigure();
        p.moveTo(xPoint3, getTransform().getSize().posY());
        p.lineTo(xPoint4, getTransform().getSize().posY());

        return p;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 50000D);
    }
}
