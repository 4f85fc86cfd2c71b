/*
 * Builds a closed seven-point outline from two adjustment values: adj1 sets the thickness of a
 * horizontal band about the middle, and adj2 sets the depth x2 of the part measured from the left
 * edge. buildPath goes from the left-middle point through the band edges y and y2 to the right
 * edge and back, closes the figure, and passes setTransform a Bounds that spans only the band's
 * height. defineAdjustDefaults seeds both keys at 50000.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.shaded.vendor.engine.ms.System.MathUtils;

// Left-pointing block arrow.
public class PieGeometry extends GeometryBuilderBase {
    public PieGeometry(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The adj2 ceiling grows with width over the smaller side, so x2 can reach the width but
        // not pass it: width 300, height 100 gives 300000 and x2 up to 300.
        double x = mulDiv(100000.0, getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double val_by_key = clamp(0.0, getAdjustValues().getAdjustment("adj1"), 100000.0);
        double val_by_xkey = clamp(0.0, getAdjustValues().getAdjustment("adj2"), x);
        double x2 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val_by_xkey, 100000.0);
        double x3 = addSubtract(0.0, x2, 0.0);
        // x4 is half the band: height 100 and adj1 50000 give 25, so y is 25 and y2 is 75.
        double x4 = mulDiv(getContext().getSize().getHeight(), val_by_key, 200000.0);
        double y = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, x4);
        double y2 = addSubtract(getContext().getSize().getHeight() / 2.0, x4, 0.0);
        // x5 pulls the Bounds' left edge back toward the tip by x2 scaled by y over half the
        // height; with x2 50 and y 25 it is 50 - 25 = 25.
        double x5 = addSubtract(x3, 0.0, mulDiv(y, x2, getContext().getSize().getHeight() / 2.0));
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        graphicsPath.moveTo(0.0, getContext().getSize().getHeight() / 2.0);
        graphicsPath.lineTo(x3, 0.0);
        graphicsPath.lineTo(x3, y);
        graphicsPath.lineTo(getContext().getSize().getWidth(), y);
        graphicsPath.lineTo(getContext().getSize().getWidth(), y2);
        graphicsPath.lineTo(x3, y2);
        graphicsPath.lineTo(x3, getContext().getSize().getHeight());
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(x5, y, getContext().getSize().getWidth(), y2));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
        adjustmentMap.defineAdjustValue("adj1", 50000.0);
        adjustmentMap.defineAdjustValue("adj2", 50000.0);
    }
}
