/*
 * Builds a closed eleven-point outline from four adjustment values clamped in a chain, each limit
 * depending on a value read earlier: adj2 limits adj1, and adj3 limits adj4. The left point sits
 * at mid-height, the band offsets are scaled by the smaller side, and the box starts at x4, a
 * share of the width set by adj4 measured from the right edge. setTransform receives a Bounds that
 * covers only the box. defineAdjustDefaults seeds all four keys.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.shaded.vendor.engine.ms.System.MathUtils;

// Left-pointing arrow attached to a box on the right.
public class SmileyFaceGeometry extends GeometryBuilderBase {
    public SmileyFaceGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Adjustment values are clamped before use.
        double x = mulDiv(50000.0, getContext().getSize().getHeight(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        // adj2 is capped so val_by_xykeys reaches at most half the height; height 100 and width
        // 300 give x 50000 and at most 50.
        double val_by_key = clamp(0.0, getAdjustValues().getAdjustment("adj2"), x);
        double x2 = mulDiv(val_by_key, 2.0, 1.0);
        // adj1 may reach twice the clamped adj2, but val_by_xykeys2 divides by 200000, so the
        // inner band never grows past the outer one.
        double val_by_xkey = clamp(0.0, getAdjustValues().getAdjustment("adj1"), x2);
        double x3 = mulDiv(100000.0, getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double val_by_ykey = clamp(0.0, getAdjustValues().getAdjustment("adj3"), x3);
        // adj4's ceiling is 100000 minus the share of the width used by adj3, so x4 cannot fall
        // left of val_by_yxkeys: width 300, height 100 and adj3 25000 give val_by_yxkeys 25, a cap
        // of about 91667 and then x4 exactly 25.
        double val_by_key2 = clamp(0.0, getAdjustValues().getAdjustment("adj4"), addSubtract(100000.0, 0.0, mulDiv(val_by_ykey, MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getWidth())));
        double val_by_xykeys = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val_by_key, 100000.0);
        double val_by_xykeys2 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val_by_xkey, 200000.0);
        // y and y4 bound the outer band and y2 and y3 the inner one, all symmetric about
        // mid-height; the defaults with height 100 give 25, 37.5, 62.5 and 75.
        double y = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, val_by_xykeys);
        double y2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, val_by_xykeys2);
        double y3 = addSubtract(getContext().getSize().getHeight() / 2.0, val_by_xykeys2, 0.0);
        double y4 = addSubtract(getContext().getSize().getHeight() / 2.0, val_by_xykeys, 0.0);
        double val_by_yxkeys = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), val_by_ykey, 100000.0);
        double val_by_key3 = mulDiv(getContext().getSize().getWidth(), val_by_key2, 100000.0);
        // With width 300 and adj4 64977, val_by_key3 is about 194.9 and x4 about 105.1.
        double x4 = addSubtract(getContext().getSize().getWidth(), 0.0, val_by_key3);
        addDivide(x4, getContext().getSize().getWidth(), 2.0);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        graphicsPath.moveTo(0.0, getContext().getSize().getHeight() / 2.0);
        graphicsPath.lineTo(val_by_yxkeys, y);
        graphicsPath.lineTo(val_by_yxkeys, y2);
        graphicsPath.lineTo(x4, y2);
        graphicsPath.lineTo(x4, 0.0);
        graphicsPath.lineTo(getContext().getSize().getWidth(), 0.0);
        graphicsPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        graphicsPath.lineTo(x4, getContext().getSize().getHeight());
        graphicsPath.lineTo(x4, y3);
        graphicsPath.lineTo(val_by_yxkeys, y3);
        graphicsPath.lineTo(val_by_yxkeys, y4);
        graphicsPath.closeFigure();
        // The Bounds run from x4 to the right edge over the full height.
        graphicsPath.setTransform(new Bounds(x4, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return graphicsPath;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustmentMap) {
        adjustmentMap.defineAdjustValue("adj1", 25000.0);
        adjustmentMap.defineAdjustValue("adj2", 25000.0);
        adjustmentMap.defineAdjustValue("adj3", 25000.0);
        adjustmentMap.defineAdjustValue("adj4", 64977.0);
    }
}
