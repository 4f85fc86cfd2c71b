/*
 * Holds a ChartStyle (fillFormat) and a ColorStyle (lineFormat) for a chart and builds a
 * SolidColorFormat for each shape from the ColorStyle. The style's method chooses the scheme.
 * Method 0 cycles through the colors and variations. Methods 1 to 4 apply the first color with an
 * opacity ramp that rises up to the middle shape and falls after it, and methods 3 and 4 swap
 * which modifier slot each half uses. hasBothFormats reports whether both styles are set.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ChartStyle;
import com.belvovio.signature.internal.odf.text.ColorStyle;
import com.belvovio.signature.internal.odf.text.ColorStyleVariation;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class ChartStyler {
    private final ShapeBuilder styleBuffer;
    private final Chart context;

    public final ChartStyle getFillFormat() {
        return fillFormat;
    }

    public final void setFillFormat(ChartStyle value) {
        fillFormat = value;
    }

    private ChartStyle fillFormat;

    public final ColorStyle getLineFormat() {
        return lineFormat;
    }

    public final void setLineFormat(ColorStyle value) {
        lineFormat = value;
    }

    private ColorStyle lineFormat;

    public final boolean hasBothFormats() {
        return getFillFormat() != null && getLineFormat() != null;
    }

    public final Chart getContext() {
        return context;
    }

    public final ShapeBuilder getStyleBuffer() {
        return styleBuffer;
    }

    public ChartStyler(Chart context) {
        this.context = context;
        // The ShapeBuilder receives this styler, so context is assigned first.
        this.styleBuffer = new ShapeBuilder(this);
    }

    /**
     * lineFormat must be set before this runs. shapeIndex is zero-based. A method outside 0–4
     * returns the format with no color applied.
     */
    public final SolidColorFormat createStyledShape(IChartElement shadowSettings, int shapeIndex, int totalShapes) {
        SolidColorFormat colorFormat = new SolidColorFormat(shadowSettings);
        switch (getLineFormat().getMethod()) {
            case 0:
                applyStaticStyle(colorFormat, shapeIndex, totalShapes);
                break;
            case 1:
            case 2:
                applyAnimatedStyle(colorFormat, shapeIndex, totalShapes, false);
                break;
            case 3:
            case 4:
                applyAnimatedStyle(colorFormat, shapeIndex, totalShapes, true);
                break;
        }
        return colorFormat;
    }

    private void applyStaticStyle(SolidColorFormat colorFormat, int shapeIndex, int totalShapes) {
        NamedChoice[] colors = getLineFormat().getColors();
        ColorStyleVariation[] variations = getLineFormat().getVariations();
        // Each full pass over the colors moves to the next variation, wrapping around. For
        // example, with 3 colors and 2 variations, shapeIndex 4 gives variation 4 / 3 % 2 = 1 and
        // color (4 - 3) % 3 = 1, while shapeIndex 7 gives variation 0 and color 7 % 3 = 1. With no
        // variations only the colors cycle. Colors must be non-empty, because its length is used
        // as a divisor and a modulus.
        int colorIndex = (variations.length > 0) ? shapeIndex / colors.length % variations.length : 0;
        ColorApplier.applyColorElement(colorFormat, colors[(shapeIndex - colorIndex * colors.length) % colors.length]);
        if (variations.length > 0) {
            ColorApplier.applyColorModifiers(colorFormat, variations[colorIndex].getTransforms());
        }
    }

    private void applyAnimatedStyle(SolidColorFormat colorFormat, int shapeIndex, int totalShapes, boolean animateBackToOriginal) {
        NamedChoice[] colors = getLineFormat().getColors();
        if (colors.length > 0) {
            ColorApplier.applyColorElement(colorFormat, colors[0]);
            // For example, with 6 shapes halfWay is 3.5 and the step is 70 / 3.5 = 20. Shape 0
            // becomes 1 and gets 20 * 1 + 30 = 50. Shape 4 becomes 5, passes halfWay and gets 100
            // - 20 * 1.5 = 70. If colors is empty, nothing is applied.
            double halfWay = totalShapes / 2d + 0.5;
            int alphaStep = Operators.castToInt32(70 / halfWay, 14);
            ++shapeIndex;
            if (shapeIndex <= halfWay) {
                applyOpacity(colorFormat, (!animateBackToOriginal) ? 1 : 0, alphaStep * shapeIndex + 30d);
            } else {
                applyOpacity(colorFormat, (!animateBackToOriginal) ? 0 : 1, 100 - (alphaStep * (shapeIndex - halfWay)));
            }
        }
    }

    private static void applyOpacity(SolidColorFormat colorFormat, int modifierIndex, double opacity) {
        // Opacity is rounded up to a whole percent. Exactly 100 stores nothing; any other value is
        // stored as a fraction, e.g. 50 → 0.5. Index 0 is tint and index 1 is shade in
        // ColorApplier's modifier table.
        int opacityAdjustment = Operators.castToInt32(MathUtils.ceiling(opacity), 14);
        if (opacityAdjustment != 100)
            colorFormat.getColorModifiers().setAt(modifierIndex, opacityAdjustment / 100f);
    }

}
