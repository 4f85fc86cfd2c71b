/*
 * Builds a framed outline with curved corner pieces from the single key adj, which
 * defineAdjustDefaults registers with 8333. buildPath bounds adj, turns it into two insets taken
 * from the shorter side, and derives every coordinate from those insets and the context size. It
 * then emits the outline twice: first as a closed figure in a segment opened with 0, false, false,
 * then as an open stroke in a segment opened with 5, false, true. Last, it sets the text bounds
 * from a third, smaller inset.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.engine.core.shared.ms.System.MathUtils;

public class ArcShape2 extends GeometryBuilderBase {
    public ArcShape2(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
        adjustMap.defineAdjustValue("adj", 8333.0);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj is passed through clamp with bounds 0 and 25000 before any coordinate is derived
        // from it, so an out-of-range stored value cannot stretch the insets.
        double adjustedClamp = clamp(0.0, this.getAdjustValues().getAdjustValue("adj"), 25000.0);
        // adjustedBase and baseOver2 scale the same shorter side by the same clamped value and
        // differ only in the divisor, 100000 against 50000, so baseOver2 is twice adjustedBase;
        // reading mulDiv(a, b, c) as a*b/c, a 200 by 100 shape with the default 8333 gives
        // adjustedBase 8.333 and baseOver2 16.666.
        double adjustedBase = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjustedClamp, 100000.0);
        double baseOver2 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adjustedClamp, 50000.0);
        // Each of these positions is measured back from the right edge, the bottom edge or the
        // vertical centre by one of the two insets; the path reuses them at mirrored places.
        double width_baseOverPositive = addSubtract(getContext().getSize().getWidth(), 0.0, baseOver2);
        double width_baseNegative = addSubtract(getContext().getSize().getWidth(), 0.0, adjustedBase);
        double height2_baseNegative = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, adjustedBase);
        double height2_basePositive = addSubtract(getContext().getSize().getHeight() / 2.0, adjustedBase, 0.0);
        double height_baseNegative = addSubtract(getContext().getSize().getHeight(), 0.0, adjustedBase);
        // basePositive, baseNegative and the two positions after them feed only the text bounds
        // set at the end, not the outline itself.
        double basePositive = mulDiv(adjustedBase, 29289.0, 100000.0);
        double baseNegative = addSubtract(adjustedBase, basePositive, 0.0);
        double width_baseNegative67 = addSubtract(getContext().getSize().getWidth(), 0.0, baseNegative);
        double height_basePositive71 = addSubtract(getContext().getSize().getHeight(), 0.0, basePositive);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // The filled figure starts at (baseOver2, height), and every curve uses adjustedBase for
        // both radius arguments, so all corner pieces keep the same size.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(baseOver2, getContext().getSize().getHeight());
        path.quadTo(adjustedBase, adjustedBase, 5400000.0, 5400000.0);
        path.lineTo(adjustedBase, height2_basePositive);
        path.quadTo(adjustedBase, adjustedBase, 0.0, -5400000.0);
        path.quadTo(adjustedBase, adjustedBase, 5400000.0, -5400000.0);
        path.lineTo(adjustedBase, adjustedBase);
        path.quadTo(adjustedBase, adjustedBase, 10800000.0, 5400000.0);
        path.lineTo(width_baseOverPositive, 0.0);
        path.quadTo(adjustedBase, adjustedBase, 16200000.0, 5400000.0);
        path.lineTo(width_baseNegative, height2_baseNegative);
        path.quadTo(adjustedBase, adjustedBase, 10800000.0, -5400000.0);
        path.quadTo(adjustedBase, adjustedBase, 16200000.0, -5400000.0);
        path.lineTo(width_baseNegative, height_baseNegative);
        path.quadTo(adjustedBase, adjustedBase, 0.0, 5400000.0);
        // closeFigure is called only on the filled figure; the stroke below is left open.
        path.closeFigure();
        // The stroke repeats the filled outline step by step, so a change to one sequence usually
        // has to be made in the other too.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(baseOver2, getContext().getSize().getHeight());
        path.quadTo(adjustedBase, adjustedBase, 5400000.0, 5400000.0);
        path.lineTo(adjustedBase, height2_basePositive);
        path.quadTo(adjustedBase, adjustedBase, 0.0, -5400000.0);
        path.quadTo(adjustedBase, adjustedBase, 5400000.0, -5400000.0);
        path.lineTo(adjustedBase, adjustedBase);
        path.quadTo(adjustedBase, adjustedBase, 10800000.0, 5400000.0);
        // moveTo here, where the fill uses lineTo, leaves the straight run along the top edge out
        // of the stroke, and the stroke ends after its last curve without closing back to its
        // start.
        path.moveTo(width_baseOverPositive, 0.0);
        path.quadTo(adjustedBase, adjustedBase, 16200000.0, 5400000.0);
        path.lineTo(width_baseNegative, height2_baseNegative);
        path.quadTo(adjustedBase, adjustedBase, 10800000.0, -5400000.0);
        path.quadTo(adjustedBase, adjustedBase, 16200000.0, -5400000.0);
        path.lineTo(width_baseNegative, height_baseNegative);
        path.quadTo(adjustedBase, adjustedBase, 0.0, 5400000.0);

        // The text bounds are inset on the left and top by baseNegative and on the right and
        // bottom by amounts derived from baseNegative and basePositive.
        path.setTransform(new Bounds(baseNegative, baseNegative, width_baseNegative67, height_basePositive71));
        return path;
    }
}
