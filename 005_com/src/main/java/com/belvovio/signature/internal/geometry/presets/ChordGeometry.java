/*
 * Builds a closed five-point outline from the shape size and one adjustment value. buildPath turns
 * "adj" into a depth x2 measured from the smaller side and sets x3 that far in from the right
 * edge. It traces the points, closes the figure, then hands setTransform a Bounds ending at the
 * midpoint between x3 and the right edge. defineAdjustDefaults seeds 50000.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.shaded.vendor.engine.ms.System.MathUtils;

// Right-pointing pentagon; the adjustment value sets the depth of the point.
public class ChordGeometry extends GeometryBuilderBase {
    public ChordGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The clamp ceiling scales with the aspect ratio, so the depth can reach the width but not
        // pass it: width 400, height 100 gives 400000 and x2 at most 400.
        double x = mulDiv(100000.0, getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double val_by_key = clamp(0.0, getAdjustValues().getAdjustment("adj"), x);
        double x2 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val_by_key, 100000.0);
        double x3 = addSubtract(getContext().getSize().getWidth(), 0.0, x2);
        // With width 400, height 100 and the default, x2 is 50, x3 is 350 and center is 375.
        double center = addDivide(x3, getContext().getSize().getWidth(), 2.0);
        mulDiv(x3, 1.0, 2.0);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        graphicsPath.moveTo(0.0, 0.0);
        graphicsPath.lineTo(x3, 0.0);
        graphicsPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
        graphicsPath.lineTo(x3, getContext().getSize().getHeight());
        graphicsPath.lineTo(0.0, getContext().getSize().getHeight());
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new Bounds(0.0, 0.0, center, getContext().getSize().getHeight()));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustments) {
        adjustments.defineAdjustValue("adj", 50000.0);
    }
}
