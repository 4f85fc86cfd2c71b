/*
 * Builds the closed outline of a vertical double-headed arrow. Its full-width heads point to the
 * top and bottom centres and are joined by a centred stem. adj1 sets the stem's width as a share
 * of the frame width. adj2 sets each head's height from the shorter side and is capped so the two
 * heads together never exceed the height.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class TrapezoidPresetGeometry extends GeometryBuilderBase {
    public TrapezoidPresetGeometry(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Each head's height, minDim*adj2/100000, is at most half the height. For width 1000 and
        // height 2000, maxAdj2 is 100000, allowing heads 1000 tall.
        double maxAdj2 = mulDiv(50000.0, getContext().getSize().getHeight(),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 100000.0);
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), maxAdj2);
        double topHeadBase = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj2, 100000.0);
        double bottomHeadBase = addSubtract(getContext().getSize().getHeight(), 0.0, topHeadBase);
        double stemHalfWidth = mulDiv(getContext().getSize().getWidth(), adj1, 200000.0);
        double stemLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, stemHalfWidth);
        double stemRight = addSubtract(getContext().getSize().getWidth() / 2.0, stemHalfWidth, 0.0);
        // The text bounds start where each head's slanted edge crosses the stem's sides. With a
        // 1000 by 1000 frame and the defaults, topHeadBase is 500, stemLeft is 250, slopeOffset is
        // 250*500/500 = 250, and the bounds span y = 250..750.
        double slopeOffset = mulDiv(stemLeft, topHeadBase, getContext().getSize().getWidth() / 2.0);
        double textTop = addSubtract(topHeadBase, 0.0, slopeOffset);
        double textBottom = addSubtract(bottomHeadBase, slopeOffset, 0.0);

        // === Define shape.
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline runs from the top head's left base up to the apex, down through the right
        // side of the stem to the bottom apex, and back up the stem's left side.
        path.moveTo(0.0, topHeadBase);
        path.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), topHeadBase);
        path.lineTo(stemRight, topHeadBase);
        path.lineTo(stemRight, bottomHeadBase);
        path.lineTo(getContext().getSize().getWidth(), bottomHeadBase);
        path.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
        path.lineTo(0.0, bottomHeadBase);
        path.lineTo(stemLeft, bottomHeadBase);
        path.lineTo(stemLeft, topHeadBase);
        path.closeFigure();

        // -------- Bounds
        path.setTransform(new Bounds(stemLeft, textTop, stemRight, textBottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustments) {
        // With the defaults the stem takes half the width and each head half the shorter side.
        adjustments.defineAdjustValue("adj1", 50000.0);
        adjustments.defineAdjustValue("adj2", 50000.0);
    }
}
