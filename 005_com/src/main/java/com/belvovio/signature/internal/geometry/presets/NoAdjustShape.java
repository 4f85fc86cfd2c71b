/*
 * Builds a full-size rectangle with an emblem centred inside it. The emblem sits in a square whose
 * side is three quarters of the shorter side of the shape. It is made of a triangle from the top
 * centre to the square's mid-height corners, a body below it, a small rectangle at the upper right
 * and a rectangle cut into the bottom of the body. The emblem is emitted over segments opened with
 * 0, 2, 1 and 5, each covering different pieces. No adjust values are defined, and the text bounds
 * are the whole shape.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.engine.core.shared.ms.System.MathUtils;

public class NoAdjustShape extends GeometryBuilderBase {
    public NoAdjustShape(ShapeContext shapeContext) {
        super(shapeContext);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustmentMap adjustMap) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        double baseValue;
        // Reading mulDiv(a, b, c) as a*b/c, a 200 by 100 shape gives baseValue 37.5. The inner
        // square then spans 62.5..137.5 horizontally and 12.5..87.5 vertically.
        baseValue = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 8.0);
        double centerMinusBase = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, baseValue);
        double centerPlusBase = addSubtract(getContext().getSize().getHeight() / 2.0, baseValue, 0.0);
        double centerMinusBase1 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, baseValue);
        double centerPlusBase1 = addSubtract(getContext().getSize().getWidth() / 2.0, baseValue, 0.0);
        // baseRef is the inner square's side, 75 in the same example, and the sixteenths below
        // measure positions inside it; baseRef16 is 4.6875.
        double baseRef = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3.0, 4.0);
        double baseRef16 = mulDiv(baseRef, 1.0, 16.0);
        double baseRef8 = mulDiv(baseRef, 1.0, 8.0);
        double baseRef3by16 = mulDiv(baseRef, 3.0, 16.0);
        double pos5by16 = mulDiv(baseRef, 5.0, 16.0);
        double pos7by16 = mulDiv(baseRef, 7.0, 16.0);
        double pos9by16 = mulDiv(baseRef, 9.0, 16.0);
        double pos11by16 = mulDiv(baseRef, 11.0, 16.0);
        double baseRef3by4 = mulDiv(baseRef, 3.0, 4.0);
        double pos13by16 = mulDiv(baseRef, 13.0, 16.0);
        double baseRef7by8 = mulDiv(baseRef, 7.0, 8.0);

        // Key positions vertically
        double centerPlusBaseRef16 = addSubtract(centerMinusBase, baseRef16, 0.0);
        double centerPlusBaseRef8 = addSubtract(centerMinusBase, baseRef3by16, 0.0);
        double centerPlusBaseRef3by16 = addSubtract(centerMinusBase, pos5by16, 0.0);
        double centerPlusBaseRef3by4 = addSubtract(centerMinusBase, baseRef3by4, 0.0);

        // Key positions horizontally
        double centerMinusBaseRef8 = addSubtract(centerMinusBase1, baseRef8, 0.0);
        double pos7by16Offset = addSubtract(centerMinusBase1, pos7by16, 0.0);
        double pos9by16Offset = addSubtract(centerMinusBase1, pos9by16, 0.0);
        double pos11by16Offset = addSubtract(centerMinusBase1, pos11by16, 0.0);
        double pos13by16Offset = addSubtract(centerMinusBase1, pos13by16, 0.0);
        double baseRef7by8Offset = addSubtract(centerMinusBase1, baseRef7by8, 0.0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // The outer rectangle and the whole emblem silhouette share this first segment, each as
        // its own closed figure.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.closeFigure();

        // The silhouette runs from the top centre down the left slope to the body, around the
        // body, back up to the right slope, and then around the small upper-right rectangle.
        // Closing returns it to the top centre.
        path.moveTo(getContext().getSize().getWidth() / 2.0, centerMinusBase);
        path.lineTo(centerMinusBase1, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerMinusBaseRef8, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerMinusBaseRef8, centerPlusBase);
        path.lineTo(baseRef7by8Offset, centerPlusBase);
        path.lineTo(baseRef7by8Offset, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerPlusBase1, getContext().getSize().getHeight() / 2.0);
        path.lineTo(pos13by16Offset, centerPlusBaseRef3by16);
        path.lineTo(pos13by16Offset, centerPlusBaseRef16);
        path.lineTo(pos11by16Offset, centerPlusBaseRef16);
        path.lineTo(pos11by16Offset, centerPlusBaseRef8);
        path.closeFigure();


        // This segment holds the small upper-right rectangle and the body. The body is traced with
        // the bottom notch cut in, so the notch area is left out of this segment.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
        path.moveTo(pos13by16Offset, centerPlusBaseRef3by16);
        path.lineTo(pos13by16Offset, centerPlusBaseRef16);
        path.lineTo(pos11by16Offset, centerPlusBaseRef16);
        path.lineTo(pos11by16Offset, centerPlusBaseRef8);
        path.closeFigure();

        path.moveTo(centerMinusBaseRef8, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerMinusBaseRef8, centerPlusBase);
        path.lineTo(pos7by16Offset, centerPlusBase);
        path.lineTo(pos7by16Offset, centerPlusBaseRef3by4);
        path.lineTo(pos9by16Offset, centerPlusBaseRef3by4);
        path.lineTo(pos9by16Offset, centerPlusBase);
        path.lineTo(baseRef7by8Offset, centerPlusBase);
        path.lineTo(baseRef7by8Offset, getContext().getSize().getHeight() / 2.0);
        path.closeFigure();


        // This segment holds the triangle and the notch rectangle, the pieces not covered by the
        // previous segment.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        path.moveTo(getContext().getSize().getWidth() / 2.0, centerMinusBase);
        path.lineTo(centerMinusBase1, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerPlusBase1, getContext().getSize().getHeight() / 2.0);
        path.closeFigure();

        path.moveTo(pos7by16Offset, centerPlusBaseRef3by4);
        path.lineTo(pos9by16Offset, centerPlusBaseRef3by4);
        path.lineTo(pos9by16Offset, centerPlusBase);
        path.lineTo(pos7by16Offset, centerPlusBase);
        path.closeFigure();

        // The stroke segment redraws the silhouette in reverse order. It then adds three open
        // runs: the base of the small rectangle, the line between triangle and body, and the three
        // sides of the notch.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(getContext().getSize().getWidth() / 2.0, centerMinusBase);
        path.lineTo(pos11by16Offset, centerPlusBaseRef8);
        path.lineTo(pos11by16Offset, centerPlusBaseRef16);
        path.lineTo(pos13by16Offset, centerPlusBaseRef16);
        path.lineTo(pos13by16Offset, centerPlusBaseRef3by16);
        path.lineTo(centerPlusBase1, getContext().getSize().getHeight() / 2.0);
        path.lineTo(baseRef7by8Offset, getContext().getSize().getHeight() / 2.0);
        path.lineTo(baseRef7by8Offset, centerPlusBase);
        path.lineTo(centerMinusBaseRef8, centerPlusBase);
        path.lineTo(centerMinusBaseRef8, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerMinusBase1, getContext().getSize().getHeight() / 2.0);
        path.closeFigure();

        path.moveTo(pos11by16Offset, centerPlusBaseRef8);
        path.lineTo(pos13by16Offset, centerPlusBaseRef3by16);

        path.moveTo(baseRef7by8Offset, getContext().getSize().getHeight() / 2.0);
        path.lineTo(centerMinusBaseRef8, getContext().getSize().getHeight() / 2.0);

        path.moveTo(pos7by16Offset, centerPlusBase);
        path.lineTo(pos7by16Offset, centerPlusBaseRef3by4);
        path.lineTo(pos9by16Offset, centerPlusBaseRef3by4);
        path.lineTo(pos9by16Offset, centerPlusBase);

        // A further stroke segment outlines the outer rectangle on its own.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getSize().getWidth(), 0.0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0.0, getContext().getSize().getHeight());
        path.closeFigure();

        path.setTransform(new Bounds(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }
}
