/*
 * Produces the text path for shape type 27 from one adjustment value, "adj", which getTextGeometry
 * clamps and scales by the height to place both ends of the curve. createCopy, and cloneT through
 * it, give a new instance carrying only that value, and defineAdjustDefaults seeds 60000, the
 * lower clamp bound.
 */
package com.belvovio.signature.internal.geometry.presets;

// Text path: a straight top line over a curve that dips to the bottom centre.
public class BevelGeometry2 extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 27;
    }

    @Override
    public ShapeDefinition createCopy() {
        BevelGeometry2 bevelGeometry2 = new BevelGeometry2();
        bevelGeometry2.getAdjustValues().setAdjustment("adj", getAdjustValues().getAdjustment("adj"));
        return bevelGeometry2;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // With adj 80000 and height 200 this gives 160; values under 60000 clamp up, so the curve
        // ends never sit above 60 percent of the height.
        double x2 = addSubtract(0.0, mulDiv(clamp(6.0E4, getAdjustValues().getAdjustment("adj"), 100000.0), getContext().getSize().getHeight(), 100000.0), 0.0);
        AdjustableGeometryPath path = new AdjustableGeometryPath(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.startFigure();
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        // Starting a second figure keeps the curve apart from the top line, so the two are not
        // joined.
        path.startFigure();
        path.moveTo(0.0, x2);
        path.addCurve(new PointD(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight()), new PointD(getContext().getSize().getWidth(), x2));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
        adjustmentMap.defineAdjustValue("adj", 60000.0);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
