/*
 * Copies line settings from an ODF graphic-properties element onto a FillHolder line format.
 * applyLineFormat checks its arguments, picks the fill mode, then sets the solid color and
 * transparency, the arrowheads and the width, and last the fill type and dash style for that mode.
 * Arrowheads and dash patterns look up marker and stroke-dash definitions by id in the context's
 * style registry, and ids missing from the registry are passed over. Mode 2 hands off to
 * applyDashPattern, which turns a stroke-dash definition into a custom dash array of dash and gap
 * pairs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.odf.text.PathElement;
import com.belvovio.signature.internal.chart.layout.PresentationElement;
import com.belvovio.signature.internal.odf.text.StrokeDashElement;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;

class LineFormatApplier {
    /**
     * Fill modes 0 to 3 are handled; any other mode read from graphicProperties throws
     * ArgumentOutOfRangeException, but only after color, arrowheads and width have already been
     * written.
     */
    public static void applyLineFormat(FillHolder lineFormat, PresentationElement graphicProperties, PresentationContext context) {
        if (lineFormat == null) {
            throw new ArgumentNullException("lineFormat");
        }

        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        int fillMode = graphicProperties.getFillMode();
        // A line format whose dash style is still undefined (-1), paired with properties in mode
        // 0, is handled as mode 1, so it ends with fill type 0 and dash style 0 instead of being
        // left as it was.
        if (lineFormat.getDashStyle() == -1 && graphicProperties.getFillMode() == 0) {
            fillMode = 1;
        }

        // The parsed color goes into the format's gradient fill, which the cast expects to be a
        // SolidColorFormat.
        if (DataUtils.hasText(graphicProperties.getFillColor())) {
            ((SolidColorFormat)lineFormat.getFillFormat().getGradientFill()).setColor(DataUtils.parseColor(graphicProperties.getFillColor()).copyOf());

            if (DataUtils.hasText(graphicProperties.getFillTransparency())) {
                int alpha = DataUtils.parseIntPercent(graphicProperties.getFillTransparency());
                // Only percentages from 0 to 99 are applied; 100 or more, or a negative value,
                // keeps the color set just above.
                if (alpha < 100 && alpha >= 0) {
                    ((SolidColorFormat)lineFormat.getFillFormat().getGradientFill()).setColor(DataUtils.withAlpha(((SolidColorFormat)lineFormat.getFillFormat().getGradientFill()).getColorValue().copyOf(), alpha).copyOf());
                }
            }
        }

        applyArrowheads(lineFormat, graphicProperties, context);
        if (DataUtils.hasText(graphicProperties.getLineWidth()))
        {
            // A width that parses to NaN is not written, so the format keeps its previous width.
            double width = DataUtils.parseLength(graphicProperties.getLineWidth());
            if (!DoubleUtil.isNaN(width))
                lineFormat.setWidth(width);
        }

        switch (fillMode)
        {
            // Mode 0 leaves fill type and dash style as they were.
            case 0:
                break;
            case 1:
                lineFormat.getFillFormat().setFillType((byte)0);
                lineFormat.setDashStyle((byte)0);
                break;
            case 2:
                applyDashPattern(lineFormat, graphicProperties, context);
                break;
            case 3:
                lineFormat.getFillFormat().setFillType((byte)1);
                lineFormat.setDashStyle((byte)0);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Begin and end markers are resolved the same way, each only when its id has text and names a
     * marker in the registry. Both use the line width parsed from graphicProperties, not the width
     * held by lineFormat.
     */
    private static void applyArrowheads(FillHolder lineFormat, PresentationElement graphicProperties, PresentationContext context) {
        if (DataUtils.hasText(graphicProperties.getBeginMarkerId()) && context.getStyleRegistry().getMarkers().containsKey(graphicProperties.getBeginMarkerId())) {
            PathElement marker = (PathElement)context.getStyleRegistry().getMarkers().get_Item(graphicProperties.getBeginMarkerId());

            int style = 0;
            int length = 0;
            int width = 0;

            // One-element arrays serve as out parameters for ArrowheadResolver.resolve; they start
            // at 0, and the results are narrowed back to byte for the setters.
            byte[] styleOut = { (byte)style };
            byte[] lengthOut = { (byte)length };
            byte[] widthOut = { (byte)width };

            ArrowheadResolver.resolve(marker.getPathData(), marker.getViewBox(), DataUtils.parseLength(graphicProperties.getLineWidth()), DataUtils.parseLength(graphicProperties.getBeginMarkerLength()), styleOut, lengthOut, widthOut);
            style = styleOut[0];
            length = lengthOut[0];
            width = widthOut[0];

            lineFormat.setBeginArrowheadStyle((byte)style);
            lineFormat.setBeginArrowheadLength((byte)length);
            lineFormat.setBeginArrowheadWidth((byte)width);
        }

        if (DataUtils.hasText(graphicProperties.getEndMarkerId()) && context.getStyleRegistry().getMarkers().containsKey(graphicProperties.getEndMarkerId())) {
            PathElement marker = (PathElement)context.getStyleRegistry().getMarkers().get_Item(graphicProperties.getEndMarkerId());

            int style = 0;
            int length = 0;
            int width = 0;

            byte[] styleOut = { (byte)style };
            byte[] lengthOut = { (byte)length };
            byte[] widthOut = { (byte)width };

            ArrowheadResolver.resolve(marker.getPathData(), marker.getViewBox(), DataUtils.parseLength(graphicProperties.getLineWidth()), DataUtils.parseLength(graphicProperties.getEndMarkerLength()), styleOut, lengthOut, widthOut);
            style = styleOut[0];
            length = lengthOut[0];
            width = widthOut[0];

            lineFormat.setEndArrowheadStyle((byte)style);
            lineFormat.setEndArrowheadLength((byte)length);
            lineFormat.setEndArrowheadWidth((byte)width);
        }
    }

    /**
     * Fill type 1 and dash style 11 are set before the lookup, so an unknown stroke-dash id still
     * leaves a custom dash style, with no new pattern written.
     */
    private static void applyDashPattern(FillHolder lineFormat, PresentationElement graphicProperties, PresentationContext context) {
        lineFormat.getFillFormat().setFillType((byte)1);
        lineFormat.setDashStyle((byte)11);
        if (!context.getStyleRegistry().getStrokeDashes().containsKey(graphicProperties.getStrokeDashId())) return;

        StrokeDashElement dash = (StrokeDashElement)context.getStyleRegistry().getStrokeDashes().get_Item(graphicProperties.getStrokeDashId());

        // lengths are taken relative to the line width
        double scale = 1;
        if (DataUtils.hasText(graphicProperties.getLineWidth()))
        {
            scale = DataUtils.parseLength(graphicProperties.getLineWidth());
            // A zero width falls back to 1 so the divisions below stay finite.
            if (scale == 0)
                scale = 1;
        }

        double distance = 0;
        if (DataUtils.hasText(dash.getDistance()))
        {
            // Percentages multiply the width: width 0.5 and 200 percent give 0.5 / 100 * 200 =
            // 1.0. Absolute lengths are divided by the width: 0.3 with width 0.1 gives 3.
            if (DataUtils.isPercentage(dash.getDistance()))
                distance = scale / 100 * DataUtils.parseIntPercent(dash.getDistance());
            else
                distance = DataUtils.parseLength(dash.getDistance()) / scale;
        }

        double dots1Length = 0;
        if (DataUtils.hasText(dash.getDots1Length()))
        {
            if (DataUtils.isPercentage(dash.getDots1Length()))
                dots1Length = scale / 100 * DataUtils.parseIntPercent(dash.getDots1Length());
            else
                dots1Length = DataUtils.parseLength(dash.getDots1Length()) / scale;
        }

        double dots2Length = 0;
        // The second dot length is read only when the definition has second dots; otherwise it
        // stays 0.
        if (dash.getDots2() > 0)
        {
            if (DataUtils.isPercentage(dash.getDots2Length()))
                dots2Length = scale / 100 * DataUtils.parseIntPercent(dash.getDots2Length());
            else
                dots2Length = DataUtils.parseLength(dash.getDots2Length()) / scale;
        }

        // With neither dot length given, both take the gap length; with only one given, the other
        // copies it.
        if (dots1Length == 0 && dots2Length == 0)
        {
            dots1Length = distance;
            dots2Length = distance;
        }
        else
        {
            if (dots1Length == 0)
                dots1Length = dots2Length;

            if (dots2Length == 0)
                dots2Length = dots1Length;
        }

        // Each dot takes two entries, dash then gap. Example: dots1 1 and dots2 2 give six
        // entries: d1, gap, d2, gap, d2, gap. No dots at all gives an empty array.
        float[] pattern = new float[(dash.getDots1() + dash.getDots2()) * 2];
        for (int k = 0; k < dash.getDots1() * 2; k += 2)
        {
            pattern[k] = TypeHelper.roundToFloat(dots1Length, 14);
            pattern[k + 1] = TypeHelper.roundToFloat(distance, 14);
        }
        for (int k = dash.getDots1() * 2; k < pattern.length; k += 2)
        {
            pattern[k] = TypeHelper.roundToFloat(dots2Length, 14);
            pattern[k + 1] = TypeHelper.roundToFloat(distance, 14);
        }

        lineFormat.setCustomDashPattern(pattern);
    }
}
