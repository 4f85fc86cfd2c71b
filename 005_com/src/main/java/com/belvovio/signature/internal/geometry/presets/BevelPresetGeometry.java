/*
 * Builds the closed outline of an upward arrow rising from a full-width box at the bottom of the
 * frame. adj1 sets the stem's width, adj2 the head's half-width, adj3 the head's height and adj4
 * the box's height. Each limit depends on a value clamped before it, so the clamps must run in
 * their current order.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class BevelPresetGeometry extends GeometryBuilderBase {
    public BevelPresetGeometry(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The limits are chained. adj2 is capped relative to the shorter side, and adj1 is capped
        // at twice adj2, so the stem is never wider than the head. For a 2000 by 1000 frame,
        // maxAdj2 = 50000*2000/1000 = 100000.
        double maxAdj2 = mulDiv(50000.0, getContext().getSize().getWidth(),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), maxAdj2);
        double maxAdj1 = mulDiv(adj2, 2.0, 1.0);
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), maxAdj1);
        double maxAdj3 = mulDiv(100000.0, getContext().getSize().getHeight(),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj3 = clamp(0.0, getAdjustValues().getAdjustValue("adj3"), maxAdj3);
        // maxAdj4 is 100000 minus adj3 rescaled from the shorter side to the height. With height
        // and shorter side both 1000 and adj3 25000, it is 75000, so the box top can rise no
        // higher than the head base at y = 250.
        double maxAdj4 = addSubtract(100000.0, 0.0,
                mulDiv(adj3,
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                getContext().getSize().getHeight()));
        double adj4 = clamp(0.0, getAdjustValues().getAdjustValue("adj4"), maxAdj4);
        double headHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj2, 100000.0);
        double stemHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj1, 200000.0);
        // Every x position is symmetric about the centre. With width 2000, shorter side 1000 and
        // the default adj1 and adj2 of 25000, the head spans x = 750..1250 and the stem x =
        // 875..1125.
        double headLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, headHalfWidth);
        double stemLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, stemHalfWidth);
        double stemRight = addSubtract(getContext().getSize().getWidth() / 2.0, stemHalfWidth, 0.0);
        double headRight = addSubtract(getContext().getSize().getWidth() / 2.0, headHalfWidth, 0.0);
        double headBase = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj3, 100000.0);
        // With height 1000 and the default adj4 of 64977, boxTop = 1000 - 649.77 = 350.23.
        double boxHeight = mulDiv(getContext().getSize().getHeight(), adj4, 100000.0);
        double boxTop = addSubtract(getContext().getSize().getHeight(), 0.0, boxHeight);
        addDivide(boxTop, getContext().getSize().getHeight(), 2.0);

        // === Define shape.
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline starts at the box's upper-left corner, climbs the stem's left side to the
        // apex, comes down the right side, then follows the box's right and bottom edges, and
        // closeFigure joins it back to the start.
        path.moveTo(0.0, boxTop);
        path.lineTo(stemLeft, boxTop);
        path.lineTo(stemLeft, headBase);
        path.lineTo(headLeft, headBase);
        path.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
        path.lineTo(headRight, headBase);
        path.lineTo(stemRight, headBase);
        path.lineTo(stemRight, boxTop);
        path.lineTo(getContext().getSize().getWidth(), boxTop);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        // The bounds set after closing cover only the box, from boxTop to the bottom edge across
        // the full width, and leave out the arrow above it.
        path.closeFigure();

        // -------- Bounds
        path.setTransform(new Bounds(0.0, boxTop, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustments) {
        // With the defaults the stem is half as wide as the head, because adj1's half-width
        // divisor is twice adj2's.
        adjustments.defineAdjustValue("adj1", 25000.0);
        adjustments.defineAdjustValue("adj2", 25000.0);
        adjustments.defineAdjustValue("adj3", 25000.0);
        adjustments.defineAdjustValue("adj4", 64977.0);
    }
}
