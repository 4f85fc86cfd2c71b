/*
 * Builds the closed outline of a double-headed vertical arrow whose stem passes through a
 * full-width box centred on the frame's middle. adj1 sets the stem's width, adj2 the heads'
 * half-width, adj3 each head's height and adj4 the box's height. The top and bottom heads mirror
 * each other, so a change to one side of the outline must be matched on the other.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class BevelVariantPresetGeometry extends GeometryBuilderBase {
    public BevelVariantPresetGeometry(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // Unlike the single-headed version, maxAdj3 uses 50000, so the two heads together can take
        // at most the full height. For a 1000 by 1000 frame, each head is at most 500 tall.
        double maxAdj2 = mulDiv(50000.0, getContext().getSize().getWidth(),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj2 = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), maxAdj2);
        double maxAdj1 = mulDiv(adj2, 2.0, 1.0);
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), maxAdj1);
        double maxAdj3 = mulDiv(50000.0, getContext().getSize().getHeight(),
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj3 = clamp(0.0, getAdjustValues().getAdjustValue("adj3"), maxAdj3);
        // The head height is rescaled against half the height, so the box cannot reach either head
        // base. With height and shorter side both 1000 and adj3 25000, maxAdj4 = 100000 -
        // 25000*1000/500 = 50000, which caps the box at 500 tall, spanning y = 250..750.
        double maxAdj4 = addSubtract(100000.0, 0.0,
                mulDiv(adj3,
                MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                getContext().getSize().getHeight() / 2.0));
        double adj4 = clamp(0.0, getAdjustValues().getAdjustValue("adj4"), maxAdj4);
        double headHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj2, 100000.0);
        double stemHalfWidth = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj1, 200000.0);
        double headLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, headHalfWidth);
        double stemLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, stemHalfWidth);
        double stemRight = addSubtract(getContext().getSize().getWidth() / 2.0, stemHalfWidth, 0.0);
        double headRight = addSubtract(getContext().getSize().getWidth() / 2.0, headHalfWidth, 0.0);
        double topHeadBase = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(),
                getContext().getSize().getWidth()), adj3, 100000.0);
        // The bottom head base mirrors the top one, so it sits topHeadBase above the bottom edge.
        double bottomHeadBase = addSubtract(getContext().getSize().getHeight(), 0.0, topHeadBase);
        // The box is centred on half the height. With height 1000 and the default adj4 of 48123,
        // halfBoxHeight is 240.615, so the box spans y = 259.385..740.615.
        double halfBoxHeight = mulDiv(getContext().getSize().getHeight(), adj4, 200000.0);
        double boxTop = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, halfBoxHeight);
        double boxBottom = addSubtract(getContext().getSize().getHeight() / 2.0, halfBoxHeight, 0.0);

        // === Define shape.
        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // The outline runs from the box's upper-left corner up the stem to the top apex, down the
        // right side, around the bottom head to the bottom apex, and back along the box's lower
        // edge, where closeFigure joins it to the start.
        path.moveTo(0.0, boxTop);
        path.lineTo(stemLeft, boxTop);
        path.lineTo(stemLeft, topHeadBase);
        path.lineTo(headLeft, topHeadBase);
        path.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
        path.lineTo(headRight, topHeadBase);
        path.lineTo(stemRight, topHeadBase);
        path.lineTo(stemRight, boxTop);
        path.lineTo(getContext().getSize().getWidth(), boxTop);
        path.lineTo(getContext().getSize().getWidth(), boxBottom);
        path.lineTo(stemRight, boxBottom);
        path.lineTo(stemRight, bottomHeadBase);
        path.lineTo(headRight, bottomHeadBase);
        path.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
        path.lineTo(headLeft, bottomHeadBase);
        path.lineTo(stemLeft, bottomHeadBase);
        path.lineTo(stemLeft, boxBottom);
        path.lineTo(0.0, boxBottom);
        // The bounds set next cover only the box, from boxTop to boxBottom across the full width.
        path.closeFigure();

        // -------- Bounds
        path.setTransform(new Bounds(0.0, boxTop, getContext().getSize().getWidth(), boxBottom));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustments) {
        // The default adj4 of 48123 stays under the 50000 cap that a square frame with the default
        // adj3 allows.
        adjustments.defineAdjustValue("adj1", 25000.0);
        adjustments.defineAdjustValue("adj2", 25000.0);
        adjustments.defineAdjustValue("adj3", 25000.0);
        adjustments.defineAdjustValue("adj4", 48123.0);
    }
}
