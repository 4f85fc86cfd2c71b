/*
 * Produces the text path for shape type 25 from one adjustment value, "adj", which getTextGeometry
 * clamps to 0..20000 and scales by the height. The result sets where the ends of each line sit
 * and, through a third of it, how far the middle points reach past the edges. Each line is one
 * addCurve through two middle points, one third and two thirds of the way across. createCopy, and
 * cloneT through it, copy only that value, and defineAdjustDefaults seeds 18750.
 */
package com.belvovio.signature.internal.geometry.presets;

// Text path: two wavy lines, top and bottom, whose swing is set by the adjustment value.
public class TriangleGeometry extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 25;
    }

    @Override
    public ShapeDefinition createCopy() {
        TriangleGeometry triangleGeometry = new TriangleGeometry();
        triangleGeometry.getAdjustValues().setAdjustment("adj", getAdjustValues().getAdjustment("adj"));
        return triangleGeometry;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // With 18750 and height 160, val_by_key is 30 and x2 is -10, so the top line's ends sit 30
        // down and its middle points sit 10 above the top edge.
        double val_by_key = mulDiv(clamp(0.0, getAdjustValues().getAdjustment("adj"), 20000.0), getContext().getSize().getHeight(), 100000.0);
        double x2 = addSubtract(0.0, 0.0, mulDiv(val_by_key, 1.0, 3.0));
        // y is the height minus x2, 170 in that example, so the bottom middle points fall below
        // the box while that line's ends are at y2 = 130.
        double y = addSubtract(getContext().getSize().getHeight(), 0.0, x2);
        double x3 = addSubtract(0.0, val_by_key, 0.0);
        double y2 = addSubtract(getContext().getSize().getHeight(), 0.0, val_by_key);
        double x4 = addSubtract(0.0, x2, 0.0);
        double x5 = addSubtract(0.0, y, 0.0);
        // x6 and x7 sit one third in from each side: width 300 gives 100 and 200.
        double x6 = addSubtract(0.0, getContext().getSize().getWidth() / 3.0, 0.0);
        double x7 = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 3.0);
        AdjustableGeometryPath path = new AdjustableGeometryPath(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.startFigure();
        path.moveTo(0.0, x3);
        path.addCurve(new PointD(x6, x4), new PointD(x7, x4), new PointD(getContext().getSize().getWidth(), x3));
        path.startFigure();
        path.moveTo(0.0, y2);
        path.addCurve(new PointD(x6, x5), new PointD(x7, x5), new PointD(getContext().getSize().getWidth(), y2));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
        adjustmentMap.defineAdjustValue("adj", 18750.0);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
