/*
 * Produces the text path for shape type 29 from one adjustment value, "adj", which getTextGeometry
 * clamps and scales by the height to place the ends of the arched curve. createCopy, and cloneT
 * through it, give a new instance holding only that value, and defineAdjustDefaults seeds 40000.
 */
package com.belvovio.signature.internal.geometry.presets;

// Text path: an arched top line over a straight bottom line.
public class ParallelogramGeometry extends AdjustableShapeBase {
    @Override
    public int getShapeType() {
        return 29;
    }

    @Override
    public ShapeDefinition createCopy() {
        ParallelogramGeometry parallelogramGeometry = new ParallelogramGeometry();
        parallelogramGeometry.getAdjustValues().setAdjustment("adj", getAdjustValues().getAdjustment("adj"));
        return parallelogramGeometry;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // With 40000 and height 150, x2 is 60, so the curve ends sit 60 down while its middle
        // point is at the top; the 50000 ceiling keeps the ends in the upper half.
        double x2 = addSubtract(0.0, mulDiv(clamp(0.0, getAdjustValues().getAdjustment("adj"), 50000.0), getContext().getSize().getHeight(), 100000.0), 0.0);
        AdjustableGeometryPath path = new AdjustableGeometryPath(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.startFigure();
        path.moveTo(0.0, x2);
        path.addCurve(new PointD(getContext().getSize().getWidth() / 2.0, 0.0), new PointD(getContext().getSize().getWidth(), x2));
        // The new figure keeps the bottom line separate from the curve.
        path.startFigure();
        path.moveTo(0.0, getContext().getSize().getHeight());
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        return path;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
        adjustmentMap.defineAdjustValue("adj", 40000.0);
    }

    @Override
    public Object cloneT() {
        return createCopy();
    }
}
