/*
 * Builds an L-shaped outline as one closed polygon: a vertical bar whose width comes from adj2 and
 * a bar along the bottom whose height comes from adj1. Both are scaled by the shorter side. The
 * text bounds cover one bar or the other, depending on whether the shape is wider than it is tall.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.engine.core.shared.ms.System.MathUtils;

public class TwoAdjustShape extends GeometryBuilderBase {
    public TwoAdjustShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
        adjustMap.defineAdjustValue("adj1", 50000.0);
        adjustMap.defineAdjustValue("adj2", 50000.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // These are the upper bounds for the two clamps. Reading mulDiv as a*b/c, a 200 by 100
        // shape allows adj1 up to 100000 and adj2 up to 200000, so each bar can reach the full
        // height or width.
        double adj1Value = mulDiv(100000.0, getContext().getSize().getHeight(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj2Value = mulDiv(100000.0, getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));

        double adjClamp1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), adj1Value);
        double adjClamp2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), adj2Value);

        // The names cross over: adjBase1, the vertical bar's width, comes from adj2, and adjBase2,
        // the bottom bar's height, comes from adj1.
        double adjBase1 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjClamp2, 100000.0);
        double adjBase2 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjClamp1, 100000.0);

        double adjPos1 = addSubtract(getContext().getSize().getHeight(), 0.0, adjBase2);

        double adjHalf = mulDiv(adjBase1, 1.0, 2.0);
        double adjHalfPos = addDivide(adjPos1, getContext().getSize().getHeight(), 2.0);

        // Reading selectBySign(x, y, z) as x > 0 ? y : z, a wider shape gets adjY = adjPos1 and
        // adjX = width, which covers the bottom bar. A tall or square shape gets adjY = 0 and adjX
        // = adjBase1, which covers the vertical bar.
        double adjDiff = addSubtract(getContext().getSize().getWidth(), 0.0, getContext().getSize().getHeight());
        double adjY = selectBySign(adjDiff, adjPos1, 0.0);
        double adjX = selectBySign(adjDiff, getContext().getSize().getWidth(), adjBase1);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The polygon runs clockwise from the top-left corner, and closing it draws the left edge.
        path.moveTo(0.0, 0.0);
        path.lineTo(adjBase1, 0.0);
        path.lineTo(adjBase1, adjPos1);
        path.lineTo(getContext().getSize().getWidth(), adjPos1);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.closeFigure();

        path.setTransform(new Bounds(0.0, adjY, adjX, getContext().getSize().getHeight()));
        return path;
    }
}
