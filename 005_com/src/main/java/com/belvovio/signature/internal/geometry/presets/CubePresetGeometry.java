/*
 * Builds the closed outline of a bent arrow. Its shaft rises along the left edge, runs along the
 * top through a rounded outer corner and rounded inner corner, and comes down on the right into a
 * head that points down. Five adjust values are clamped in a fixed order, because each limit uses
 * values clamped before it. The inner corner's radius is derived from the outer one, so the shaft
 * keeps a constant width around the bend.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class CubePresetGeometry extends GeometryBuilderBase {

    public CubePresetGeometry(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj1 is capped at twice adj2, so the shaft width, minDim*adj1/100000, is never more than
        // the head's full span of 2*minDim*adj2/100000.
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), 25000.0);
        double maxAdj1 = mulDiv(adj2, 2.0, 1.0);
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), maxAdj1);
        // This cap keeps the head's height at most the height minus the shaft width. With height
        // and shorter side both 1000 and adj1 25000, it is 75000, or 750 units.
        double maxAdj3 = mulDiv(addSubtract(100000.0, 0.0,
                mulDiv(adj1,
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                getContext().getSize().getHeight())), getContext().getSize().getHeight(),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj3 = clamp(0.0, getAdjustValues().getAdjustValue("adj3"), maxAdj3);
        // The lower bound for adj5 makes the head base sit at least one shaft width below the top.
        // With height and shorter side both 1000 and adj1 and adj3 at 25000, adj5 must be at least
        // 50000, and the default of 75000 gives tipY 750 and headBaseY 500.
        double adj5 = clamp(mulDiv(addSubtract(adj3, adj1, 0.0),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                getContext().getSize().getHeight()), getAdjustValues().getAdjustValue("adj5"), 100000.0);
        double shaftWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj1, 100000.0);
        double headWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj2, 100000.0);
        double headOverhang = addSubtract(headWidth, 0.0, mulDiv(shaftWidth, 1.0, 2.0));
        double tipY = mulDiv(getContext().getSize().getHeight(), adj5, 100000.0);
        double headBaseY = addSubtract(tipY, 0.0,
                mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj3, 100000.0));
        // The right-hand shaft runs from shaftLeft to shaftRight, always one shaftWidth apart.
        // With width 1000 and defaults, tipX is 750, the head spans x = 500..1000, and the shaft
        // spans x = 625..875.
        double shaftRight = addSubtract(getContext().getSize().getWidth(), 0.0, headOverhang);
        // The outer radius is limited to half of shaftRight and to headBaseY. With the defaults in
        // a 1000 by 1000 frame that is min(437.5, 500) = 437.5, giving a maxAdj4 of 43750, equal
        // to the default.
        double maxAdj4 = mulDiv(MathUtils.minDouble(mulDiv(shaftRight, 1.0, 2.0),
                headBaseY), 100000.0,
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj4 = clamp(0.0, getAdjustValues().getAdjustValue("adj4"), maxAdj4);
        double outerRadius = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj4, 100000.0);
        // The inner radius is the outer radius less the shaft width, floored at 0. With the
        // defaults it is 437.5 - 250 = 187.5, and innerArcEnd is 437.5.
        double innerRadius = MathUtils.maxDouble(addSubtract(outerRadius, 0.0, shaftWidth), 0.0);
        double innerArcEnd = addSubtract(shaftWidth, innerRadius, 0.0);
        double tipX = addSubtract(getContext().getSize().getWidth(), 0.0, headWidth);
        double headLeft = addSubtract(tipX, 0.0, headWidth);
        double shaftLeft = addSubtract(headLeft, headOverhang, 0.0);
        double outerArcEndX = addSubtract(shaftRight, 0.0, outerRadius);
        addSubtract(shaftLeft, 0.0, innerRadius);
        addDivide(shaftWidth, shaftLeft, 2.0);

        // === Define shape.
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline starts at the bottom-left corner, goes up and over the outer corners, down
        // to the head's tip and back, then returns along the inner corners to the shaft's
        // lower-right end, where closeFigure closes it.
        path.moveTo(0.0, getContext().getSize().getHeight());
        path.lineTo(0.0, outerRadius);
        path.quadTo(outerRadius, outerRadius, 1.08E07, 5.4E06);
        path.lineTo(outerArcEndX, 0.0);
        path.quadTo(outerRadius, outerRadius, 1.62E07, 5.4E06);
        path.lineTo(shaftRight, headBaseY);
        path.lineTo(getContext().getSize().getWidth(), headBaseY);
        path.lineTo(tipX, tipY);
        path.lineTo(headLeft, headBaseY);
        path.lineTo(shaftLeft, headBaseY);
        path.lineTo(shaftLeft, innerArcEnd);
        path.quadTo(innerRadius, innerRadius, 0.0, -5.4E06);
        path.lineTo(innerArcEnd, shaftWidth);
        path.quadTo(innerRadius, innerRadius, 1.62E07, -5.4E06);
        path.lineTo(shaftWidth, getContext().getSize().getHeight());
        path.closeFigure();

        // -------- Bounds
        path.setTransform(new Bounds(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustments) {
        // The default adj4 of 43750 equals the cap that the other defaults produce for a square
        // frame.
        adjustments.defineAdjustValue("adj1", 25000.0);
        adjustments.defineAdjustValue("adj2", 25000.0);
        adjustments.defineAdjustValue("adj3", 25000.0);
        adjustments.defineAdjustValue("adj4", 43750.0);
        adjustments.defineAdjustValue("adj5", 75000.0);
    }
}
