/*
 * Builds a shape with pointed ends at both sides joined by a horizontal band that folds through
 * the middle, using three adjust values. buildPath clamps the values in order and derives a set of
 * y levels and fold-arc sizes from the bounds. It then emits three segments: a filled outline, a
 * separate fold piece, and a stroked copy of the outline with two open fold lines. Finally it sets
 * a text rectangle.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class ThreeAdjustShapeGeometry extends GeometryBuilderBase {

    public ThreeAdjustShapeGeometry(ShapeContext context){
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap adjustments) {
        // buildPath clamps each default, and adj1's range depends on adj3, so defaults here only
        // take effect within those limits.
        adjustments.defineAdjustValue("adj1", 50000.0);
        adjustments.defineAdjustValue("adj2", 50000.0);
        adjustments.defineAdjustValue("adj3", 16667.0);
    }

    @Override
    public DataLabels buildPath(){
        // adj3 is clamped before adj1 because adj1's maximum is 100000 minus adj3, which keeps
        // their sum within 100000.
        final double adj3 = clamp(0.0, getAdjustValues().getAdjustValue("adj3"), 33333.0);
        final double maxAdjust1 = addSubtract(100000.0, 0.0, adj3);
        final double adjust1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), maxAdjust1);
        // For bounds 320x160: (160 - 10) × 100000 / 160 = 93750. This caps lipWidth at 150, so
        // lipWidth never passes xc0 and x11 never falls left of xc1.
        final double maxAdjust2 = mulDiv(100000.0, addSubtract((getContext().getBounds().getWidth() / 2.0), 0.0,
                (getContext().getBounds().getWidth() / 32.0)),
                MathUtils.min(getContext().getBounds().getHeight(), getContext().getBounds().getWidth()));
        final double lip = clamp(0.0, getAdjustValues().getAdjustValue("adj2"), maxAdjust2);
        final double lipWidth = mulDiv(MathUtils.min(getContext().getBounds().getHeight(),
                getContext().getBounds().getWidth()), lip, 100000.0);
        final double x11 = addSubtract(getContext().getBounds().getWidth(), 0.0, lipWidth);
        final double shaftOffset = mulDiv(getContext().getBounds().getHeight(), adjust1, 200000.0);
        final double foldOffset = mulDiv(getContext().getBounds().getHeight(), adj3, -200000.0);
        // For h = 160 with the defaults: shaftOffset = 40 and foldOffset ≈ -13.33. That gives y6 ≈
        // 26.67, y7 ≈ 133.33, y4 ≈ 66.67, y5 ≈ 93.33, y2 ≈ 133.33, y1 ≈ 26.67, y3 ≈ 106.67 and y0
        // ≈ 53.33.
        final double y6 = addSubtract((getContext().getBounds().getHeight() / 2.0), foldOffset, shaftOffset);
        final double y7 = addSubtract((getContext().getBounds().getHeight() / 2.0), shaftOffset, foldOffset);
        final double y4 = addSubtract(y6, shaftOffset, 0.0);
        final double y5 = addSubtract(getContext().getBounds().getHeight(), 0.0, y4);
        final double y2 = mulDiv(y4, 2.0, 1.0);
        final double y1 = addSubtract(getContext().getBounds().getHeight(), 0.0, y2);
        final double y3 = addSubtract(y2, 0.0, y6);
        final double y0 = addSubtract(getContext().getBounds().getHeight(), 0.0, y3);
        // With adj3 = 16667 and a shorter side of 160, the arc radius is about 6.67.
        final double arcRadius = mulDiv(adj3,
                MathUtils.min(getContext().getBounds().getHeight(), getContext().getBounds().getWidth()),
                400000.0);
        final double xc0 = addSubtract((getContext().getBounds().getWidth() / 2.0), 0.0, (getContext().getBounds().getWidth() / 32.0));
        final double xc1 = addSubtract((getContext().getBounds().getWidth() / 2.0), (getContext().getBounds().getWidth() / 32.0), 0.0);
        final double arcTopY = addSubtract(y6, arcRadius, 0.0);
        final double arcBottomY = addSubtract(y0, 0.0, arcRadius);

        DataLabels createdPath = new DataLabels(getContext());

        // Filled outline
        createdPath.addSegment(getContext().getBounds().getWidth(), getContext().getBounds().getHeight(), 0, false, false);
        // The outline starts at the left point; lipWidth sets how far in the point's edges reach.
        createdPath.moveTo(0.0, y4);
        createdPath.lineTo(lipWidth, 0.0);
        createdPath.lineTo(lipWidth, y6);
        createdPath.lineTo((getContext().getBounds().getWidth() / 2.0), y6);
        // The two arcs with opposite sweeps form the fold curl at the centre, turning back down
        // toward x11 at y0.
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 1.62E07, 1.08E07);
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 1.62E07, -1.08E07);
        createdPath.lineTo(x11, y0);
        createdPath.lineTo(x11, y1);
        createdPath.lineTo(getContext().getBounds().getWidth(), y5);
        createdPath.lineTo(x11, getContext().getBounds().getHeight());
        createdPath.lineTo(x11, y7);
        createdPath.lineTo((getContext().getBounds().getWidth() / 2.0), y7);
        // A single arc rounds the lower fold before the line back to xc0 at level y3.
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 5.4E06, 5.4E06);
        createdPath.lineTo(xc0, y3);
        createdPath.lineTo(lipWidth, y3);
        createdPath.lineTo(lipWidth, y2);
        createdPath.closeFigure();

        // Shaded fold
        createdPath.addSegment(getContext().getBounds().getWidth(), getContext().getBounds().getHeight(), 2, false, false);
        // The fold piece starts above y6 by one arc radius and is closed on its own, separately
        // from the outline.
        createdPath.moveTo(xc1, arcTopY);
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 0.0, 5.4E06);
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 1.62E07, -1.08E07);
        createdPath.lineTo(xc1, y0);
        createdPath.closeFigure();

        // Stroked outline and fold lines
        createdPath.addSegment(getContext().getBounds().getWidth(), getContext().getBounds().getHeight(), 5, false, true);
        // This repeats the filled outline step for step, so any change to one must be made to the
        // other.
        createdPath.moveTo(0.0, y4);
        createdPath.lineTo(lipWidth, 0.0);
        createdPath.lineTo(lipWidth, y6);
        createdPath.lineTo((getContext().getBounds().getWidth() / 2.0), y6);
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 1.62E07, 1.08E07);
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 1.62E07, -1.08E07);
        createdPath.lineTo(x11, y0);
        createdPath.lineTo(x11, y1);
        createdPath.lineTo(getContext().getBounds().getWidth(), y5);
        createdPath.lineTo(x11, getContext().getBounds().getHeight());
        createdPath.lineTo(x11, y7);
        createdPath.lineTo((getContext().getBounds().getWidth() / 2.0), y7);
        createdPath.arcTo(arcRadius, (getContext().getBounds().getWidth() / 32.0), 5.4E06, 5.4E06);
        createdPath.lineTo(xc0, y3);
        createdPath.lineTo(lipWidth, y3);
        createdPath.lineTo(lipWidth, y2);
        createdPath.closeFigure();
        // After closeFigure, these two moveTo/lineTo pairs draw open strokes at xc1 and xc0 that
        // mark the fold edges.
        createdPath.moveTo(xc1, arcTopY);
        createdPath.lineTo(xc1, y0);
        createdPath.moveTo(xc0, arcBottomY);
        createdPath.lineTo(xc0, y3);
        // The text rectangle spans from lipWidth to x11 horizontally and from y6 to y7 vertically.
        createdPath.setTransform(new GuideValues(lipWidth, y6, x11, y7));
        return createdPath;
    }
}
