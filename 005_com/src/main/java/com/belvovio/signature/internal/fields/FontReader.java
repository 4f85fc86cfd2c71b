/*
 * Turns chart formatting into drawing inputs: font metrics for text, pens and brushes for borders
 * and fills, and layout numbers for bounds, spacing and interpolated points. Pen and brush
 * building always goes through a ShapeStyleBase, whose renderer is reset before a format resolves
 * against it. The text-frame path styles a frame and then either adds it to a bucket group or
 * hands it to EffectsApplier. Number format codes are classified as date or percent with the
 * static patterns below, and date codes are rewritten to another format syntax. Text blocks are
 * built from strings one paragraph per line.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.GradientFill;
import com.belvovio.signature.internal.pdf.GradientStop;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.ShadingFill;
import com.belvovio.signature.internal.pdf.SolidFill;
import com.belvovio.signature.internal.pdf.SplitOptions;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Chart rendering helpers: text metrics, pens and brushes, number format
 * checks and layout computations.
 */
final class FontReader {

    /**
     * Matches double-quoted literal text or a backslash-escaped character, so literals are
     * stripped before a format code is examined.
     */
    private static RegexReplacer QuotedTextPattern = new RegexReplacer(
            "(\".*\")|(\\\\\\S)", 0);

    private static RegexReplacer FormatCodePattern = new RegexReplacer(
            "K|[ghHmst]{1,2}|z{1,3}|[dM]{1,4}|y{1,5}|[fF]{1,7}", 0);

    private static RegexReplacer PercentPattern = new RegexReplacer("%", 0);

    /**
     * Hour code, then any separators, quoted text or escapes, then a one- or two-letter M code;
     * group 5 is that M code.
     */
    private static RegexReplacer HourPattern = new RegexReplacer(
            "(h{1,2}([-\\$\\+\\(:\\^'\\{<=/\\)!&~}>\\s]|(\".*\")|(\\\\\\S))*)(M{1,2})",
            0);

    /**
     * One- or two-letter M code followed by separators, quoted text or escapes and a seconds code;
     * group 1 is the M code.
     */
    private static RegexReplacer MinutePattern = new RegexReplacer(
            "(M{1,2})(([-\\$\\+\\(:\\^'\\{<=/\\)!&~}>\\s]|(\".*\")|(\\\\\\S))*s{1,2})",
            0);

    /**
     * Measures with the regular run properties; of the four measure methods only measureTextWidth
     * passes its bold argument on.
     */
    static float measureLineHeight(TextFormat format,
            ChartStyle style, boolean bold) throws Exception {
        return resolveFontMetrics(format, false, style)
                .getLineHeight();
    }

    static float measureAscent(TextFormat format,
            ChartStyle style, boolean bold) throws Exception {
        return resolveFontMetrics(format, false, style)
                .getAscentPoints();
    }

    static float measureDescent(TextFormat format,
            ChartStyle style, boolean bold) throws Exception {
        return resolveFontMetrics(format, false, style)
                .getDescent();
    }

    static float measureTextWidth(String text, TextFormat format,
            ChartStyle style, boolean bold) throws Exception {
        return resolveFontMetrics(format, bold, style)
                .measureWidth(text);
    }

    /**
     * Applies the bold or regular run properties to the format and measures it.
     */
    private static FontMetrics2 resolveFontMetrics(TextFormat format,
            boolean bold, ChartStyle style) throws Exception {
        // Both property sets come from the text helper of the ChartStyle's text metrics, so every
        // measurement of a chart uses the same pair.
        RunProperties3 runProps = bold
                ? style.getTextMetrics().getTextHelper().getBoldProperties()
                : style.getTextMetrics().getTextHelper().getRegularProperties();

        // The format's first run keeps these properties after the call, so the format object is
        // changed as a side effect of measuring.
        format.getFirstRunBody().setProperties(runProps);
        return style.getMeasurer().measure(format.getFirstRunBody());
    }

    static EmfPlusImageInfo resolveStartBorder(
            StyleSet2 style, ShapeStyleBase baseStyle, int index)
            throws Exception {
        return resolveBorderStyle(style.getParagraphFormat(),
                baseStyle, index, false);
    }

    static EmfPlusImageInfo resolveEndBorder(
            Annotation2 border, ShapeStyleBase baseStyle,
            int index) throws Exception {
        return resolveBorderStyle(border, baseStyle, index,
                true);
    }

    /**
     * Builds the pen for a border, falling back to the style's pen and, when
     * nothing is set, to an empty pen.
     */
    private static EmfPlusImageInfo resolveBorderStyle(
            Annotation2 border, ShapeStyleBase baseStyle,
            int index, boolean end) throws Exception {
        // The style's pen is the starting value and is kept only when the border is null or has no
        // entries.
        EmfPlusImageInfo pen = baseStyle.createStyledPen(index);

        if (border != null && border.getCount() > 0) {
            baseStyle.applyStyle(border, index);
            baseStyle.getRenderer().reset(null);
            // The border's own pen replaces the style pen; if it is null it becomes the empty pen
            // below.
            pen = border.toPen(baseStyle.getRenderer());
        }

        if (pen == null) {
            pen = new EmfPlusImageInfo(Brush2.DEFAULT, 0.0f);
        }

        boolean isEndBorder = end;
        // End borders get cap, arrow and join set to 2 unless the border carries property 3, and
        // line style set to 2 unless it carries property 6; start borders are returned as built.
        if (isEndBorder) {
            if (border == null
                    || !border.hasProperty(3)) {
                pen.setEndCap(2);
                pen.setStartArrow(2);
                pen.setLineJoinStyle(2);
            }
            if (border == null
                    || !border.hasProperty(6)) {
                pen.setLineStyle(2);
            }
        }

        return pen;
    }

    static Candidate resolveFill(
            StyleSet2 style, ShapeStyleBase baseStyle, int index,
            Page target) throws Exception {
        return resolveFillStyle(style.getCharacterFormat(),
                baseStyle, index, target);
    }

    /**
     * Builds the brush for a fill; shading brushes are moved to the
     * renderer's current position.
     */
    private static Candidate resolveFillStyle(FillBase fill,
            ShapeStyleBase baseStyle, int index, Page target)
            throws Exception {
        Candidate result =
                baseStyle.createBrush(index, target);

        // A fill of type 6 keeps the brush the style created; any other type is resolved against a
        // freshly reset renderer.
        if (fill.getType2() != 6) {
            baseStyle.getRenderer().reset(null);
            result = fill.resolveFill(baseStyle.getRenderer());
        }

        // The position is read after any reset, so it is the renderer's position at the time the
        // brush was resolved.
        EmfPlusPoint position = baseStyle.getRenderer().getPosition();
        Candidate fillPaint = result;
        // Only brushes of type 2 are shading brushes; a transform is created if missing and then
        // translated, so an existing transform is added to rather than replaced.
        if (fillPaint != null && fillPaint.getType() == 2) {
            ShadingFill shadingPaint = (ShadingFill) fillPaint;
            if (shadingPaint.getTransform() == null) {
                shadingPaint.setTransform(new Matrix());
            }
            shadingPaint.getTransform().translate(position.getX(),
                    position.getY(), 1);
        }

        return result;
    }

    /**
     * Gives an empty line the element's fill.
     */
    static void clearEmptyFill(EmfPlusPathData element) {
        // Acts only when the line exists and its fill is empty; the line then takes the element's
        // fill and line style 1. With no element fill the line is left as it is.
        if (element.getLine() != null && element.getLine().getFill().isEmpty()) {
            if (element.getFill() == null) {
                return;
            }

            element.getLine().setFill(element.getFill());
            element.getLine().setLineStyle(1);
        }
    }

    static void applyFrameStyle(EmfPlusPathData dest,
            DataLabels labels, ShapeStyleBase baseStyle, int dataIndex)
            throws Exception {
        dest.setFill(resolveFillStyle(
                selectStyleVariant(labels.getOrCreateFormatting()
                        .getCharacterFormat(),
                        labels.getDataSource()),
                baseStyle, dataIndex, dest));

        // Label frames resolve their border as an end border, while applyDefaultFrame resolves it
        // as a start border.
        dest.setLine(resolveBorderStyle(
                labels.getOrCreateFormatting().getParagraphFormat(),
                baseStyle, dataIndex, true));
    }

    static void applyDefaultFrame(EmfPlusPathData dest,
            StyleSet2 style, CharacterFlags source,
            ShapeStyleBase baseStyle, int dataIndex)
            throws Exception {
        dest.setFill(resolveFillStyle(
                selectStyleVariant(style.getCharacterFormat(), source),
                baseStyle, dataIndex, dest));

        dest.setLine(resolveBorderStyle(
                style.getParagraphFormat(),
                baseStyle, dataIndex, false));
    }

    /**
     * Styles the frame and adds it to the bucket, through the effects when the
     * labels or the style have any.
     */
    static void applyTextFrame(EmfPlusPathData dest, ClipGroup bucket,
            DataLabels labels, ShapeStyleBase baseStyle, int dataIndex)
            throws Exception {
        applyFrameStyle(dest, labels, baseStyle, dataIndex);

        ShapeStyleBase localStyle = baseStyle;
        StyleSet2 localStyleRef = labels.getOrCreateFormatting();
        EffectCollection tabStops = localStyleRef.getTabStops();
        EffectCollection styleTabStops =
                localStyle.getFormat() != null
                        ? localStyle.getFormat().getTabStops()
                        : null;

        EffectCollection resolvedTabStops;
        // The labels' own effects win when they have any entries; otherwise the base style's
        // format effects are used, or null when there is no format.
        if (tabStops == null || tabStops.getCount() == 0) {
            resolvedTabStops = styleTabStops;
        } else {
            resolvedTabStops = tabStops;
        }

        EffectCollection effects = resolvedTabStops;
        // With no effects the frame goes straight into the bucket; otherwise EffectsApplier
        // decides what is added.
        if (effects == null || effects.getCount() == 0) {
            bucket.add(dest);
            return;
        }

        // Either a transparent line fill or a transparent frame fill sets the flag; a frame with
        // no fill counts as transparent because hasTransparentColor returns true for null.
        boolean transparent = false;
        if (dest.getLine() != null
                && hasTransparentColor(dest.getLine().getFill())) {
            transparent = true;
        }
        if (hasTransparentColor(dest.getFill())) {
            transparent = true;
        }

        EffectsApplier.applyEffectsToStream(effects, dest, bucket,
                baseStyle.getOwner().getEngine(), 12700, null,
                transparent);
    }

    /**
     * True for a missing brush or a solid or gradient brush with any alpha
     * below 255.
     */
    private static boolean hasTransparentColor(Candidate mod) {
        if (mod == null) {
            return true;
        }

        // Type 0 is read as a solid brush and types 3 and 4 as gradients; for example a solid
        // brush with alpha 128 is transparent, while a gradient is transparent if any one stop is
        // below 255. Other types count as opaque.
        switch (mod.getType()) {
            case 0: {
                SolidFill monoFill = (SolidFill) mod;
                if (monoFill.getColor().getAlpha() < 255) {
                    return true;
                }
                return false;
            }
            case 3:
            case 4: {
                GradientFill gradFill = (GradientFill) mod;
                for (GradientStop stop : gradFill.getStops()) {
                    if (stop.getColor().getAlpha() < 255) {
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    static boolean hasAnyFill(EmfPlusPathData mod) {
        Candidate fillPaint = mod.getFill();
        EmfPlusImageInfo linePen = mod.getLine();

        // True when either the fill or the line's fill is present and not empty; a frame with
        // neither draws nothing visible.
        return hasContent(fillPaint)
                || (linePen != null && hasContent(linePen.getFill()));
    }

    private static boolean hasContent(Candidate brush) {
        return brush != null && !brush.isEmpty();
    }

    /**
     * Returns a copy of an image fill set to tile or stretch by the source's
     * level; other fills are returned unchanged.
     */
    private static FillBase selectStyleVariant(
            FillBase normalFormat, CharacterFlags source) {
        if (source == null) {
            return normalFormat;
        }

        // Works on a duplicate so the caller's format is never changed; if the duplicate is not an
        // ImageFill it is dropped and the original is returned.
        FillBase clonedFormat =
                normalFormat.duplicate();
        ImageFill monoFill = Adapters.castTo(clonedFormat, ImageFill.class);
        if (monoFill == null) {
            return normalFormat;
        }

        // Levels 0 and 1 tile the image; any other level stretches it.
        switch (source.getLevel()) {
            case 0:
            case 1:
                monoFill.setFill(new TileFill());
                break;
            default:
                monoFill.setFill(new StretchFill());
                break;
        }

        return clonedFormat;
    }

    /**
     * Splits the offsets into chunks given as (start, length) pairs.
     */
    static ArrayList buildSegments(long[] offsets, int[] layout) {
        // An odd count would leave a start without a length, so it is refused before anything is
        // copied.
        if (layout.length % 2 > 0) {
            throw new IllegalArgumentException(
                    "Length of segment indices array must be even.");
        }

        ArrayList segments = new ArrayList();
        for (int idx = 0; idx < layout.length; idx += 2) {
            int start = layout[idx];
            int end = layout[idx + 1];
            // The second value of each pair is a length, not an end index: offsets of length 5
            // with layout {0, 2, 2, 3} give chunks [o0, o1] and [o2, o3, o4]. A range past the end
            // of offsets makes System.arraycopy throw.
            long[] chunk = new long[end];

            System.arraycopy(offsets, start, chunk, 0, end);
            Adapters.add(segments, chunk);
        }

        return segments;
    }

    /**
     * Sums the absolute values per column; zero sums become 1.
     */
    static float[] computeColumnWidths(ChartType ct) {
        // One slot per point count of the type; each series adds the absolute value at each
        // column, so values 3 and -2 give 5, and missing values add nothing.
        float[] sums = new float[ct.getPointCount()];

        for (ChartSeries row : (ArrayList<ChartSeries>) ct.getPoints()) {
            for (int col = 0; col < sums.length; col++) {
                DataPoint item = row.getOutputData().getValueAt(col);
                if (item != null) {
                    sums[col] += Math.abs(item.getFloatValue());
                }
            }
        }

        for (int normalizeIdx = 0; normalizeIdx < sums.length; normalizeIdx++) {
            // A column whose sum is zero, including one with no values at all, becomes 1.0f.
            if (MathHelper.isZeroFloat(sums[normalizeIdx])) {
                sums[normalizeIdx] = 1.0f;
            }
        }

        return sums;
    }

    static int computeRepeatCount(float columnWidth, TextFormat format,
            ChartStyle style) throws Exception {
        return ceilRatio(columnWidth,
                resolveFontMetrics(format, false, style)
                        .getAscentPoints());
    }

    static int ceilRatio(float numerator, float denominator) {
        // A numerator at least as large as the denominator gives 1; otherwise the ratio plus one
        // is truncated, so 10 and 25 give 2.5 + 1 = 3.5, which becomes 3. A zero numerator with a
        // positive denominator gives an infinite ratio, which the int cast turns into
        // Integer.MAX_VALUE.
        if (numerator >= denominator) {
            return 1;
        }

        return (int) (denominator / numerator + 1.0f);
    }

    /**
     * Converts a spreadsheet date format code to a .NET style format string.
     */
    static String normalizeDateFormat(String raw) {
        // All m become M first, and the two passes below turn back to m only the codes that sit
        // after an hour or before a second. For example "h:mm AM/PM" becomes "h:MM AM/PM", then
        // "h:mm AM/PM", then "h:mm tt", and "yyyy-mm-dd" ends as "yyyy-MM-dd".
        String fmt = StringHelper.replaceChar(raw, 'm', 'M');
        fmt = lowercaseFormatCode(fmt, true);
        fmt = lowercaseFormatCode(fmt, false);
        fmt = fmt.replace("AM/PM", "tt");
        fmt = fmt.replace("[$-409]", "");
        fmt = fmt.replace(";@", "");
        // Every g is removed, wherever it appears in the string.
        fmt = fmt.replace("g", "");

        // Without an AM/PM designator the hours are switched to the H code, so "h:mm" ends as
        // "H:mm".
        if (!fmt.contains("tt")) {
            fmt = StringHelper.replaceChar(fmt, 'h', 'H');
        }

        return fmt;
    }

    /**
     * Lowercases the minute code that follows an hour or precedes a second.
     */
    private static String lowercaseFormatCode(String codeStr, boolean hour) {
        RegexReplacer pattern =
                hour ? HourPattern : MinutePattern;
        int groupIdx = hour ? 5 : 1;
        RegexMatch match = pattern.match(codeStr);

        // Only the first match is rewritten, but String.replace changes every copy of the matched
        // text in the string, and every copy of the code inside that match.
        if (StringHelper2.hasValue(match.getValue())) {
            String code = match.getGroups().getGroup(groupIdx)
                    .getValue();
            return codeStr.replace(match.getValue(), match.getValue()
                    .replace(code, code.toLowerCase()));
        }

        return codeStr;
    }

    static boolean isDateFormat(String format) {
        if (NumberFormat.isGeneralOrEmpty(format)) {
            return false;
        }

        // After quoted text and escapes are removed, bracketed sections are dropped unless they
        // hold only h, m or s letters, so "[Red]0.00" leaves "0.00" (not a date) while "[h]:mm"
        // keeps "[h]" and matches.
        String cleaned = QuotedTextPattern.replace(format, "")
                .replaceAll("\\[(?![hHmMsS]+\\])[^\\]]*\\]", "");
        return FormatCodePattern.isMatch(cleaned);
    }

    static boolean isPercentFormat(String format) {
        if (NumberFormat.isGeneralOrEmpty(format)) {
            return false;
        }

        // Quoted text is removed first, so "0%" is a percent format but a % inside quotes, as in
        // "\"%\"0", is not.
        String cleaned = QuotedTextPattern.replace(format, "");
        return PercentPattern.isMatch(cleaned);
    }

    /**
     * Scales the relative layout to the chart size; returns the fallback when
     * there is no layout.
     */
    static EmfPlusPoint computeBounds(EmfPlusPoint fallback,
            ChartRectangle layout, ChartStyle style) {
        if (layout == null || layout.isEmpty()) {
            return fallback;
        }

        // x and width scale the float part of the packed size, while y and height scale the
        // PageSizeUtil.toPoints part.
        float x = (float) (Float.intBitsToFloat((int) style.getSize())
                * layout.getLeft());
        float y = (float) (PageSizeUtil.toPoints(style.getSize())
                * layout.getTop());

        float width = (float) (Float.intBitsToFloat(
                (int) style.getSize()) * layout.getWidth());
        float height = (float) (PageSizeUtil.toPoints(style.getSize())
                * layout.getHeight());

        // A unit of 0 makes the width value act as an end coordinate: with a size of 400, left
        // 0.25 and width 0.75, x is 100 and the width becomes 300 - 100 = 200.
        if (layout.getWidthUnit() == 0) {
            width -= x;
        }

        if (layout.getHeightUnit() == 0) {
            height -= y;
        }

        // A width or height that comes out zero or negative is replaced by everything from x or y
        // to the end of the size.
        if (width <= 0.0f) {
            width = Float.intBitsToFloat((int) style.getSize()) - x;
        }

        if (height <= 0.0f) {
            height = PageSizeUtil.toPoints(style.getSize()) - y;
        }

        return new EmfPlusPoint(x, y, width, height);
    }

    /**
     * Builds a text block with one paragraph per CR LF separated line.
     */
    static TextBlock parseTextLines(String value) {
        TextBlock document = createDocument();
        // Lines are split on CR LF only; each piece becomes one paragraph holding a single text
        // run.
        String[] tokens = StringHelper.split(value, new String[] { ControlChars.CR_LF },
                SplitOptions.DEFAULT);

        for (String line : tokens) {
            appendParagraph(document, line);
        }

        return document;
    }

    static TextBlock fromLines(Iterable lines) {
        TextBlock document = createDocument();

        for (String line : (Iterable<String>) lines) {
            appendParagraph(document, line);
        }

        return document;
    }

    private static TextBlock createDocument() {
        TextBlock document = new TextBlock();
        {
            document.setParagraphs(new Paragraph3());
        }
        return document;
    }

    private static void appendParagraph(TextBlock document, String text) {
        RecordLoaderBase paragraph = new RecordLoaderBase();
        // The paragraph is added to the block before its run and text are set, so it is filled in
        // place.
        document.getParagraphs().add(paragraph);

        TextContent2 run = new TextContent2();
        paragraph.addContent(run);
        run.setText(text);
    }

    /**
     * Returns the point's text, cut to the given length with an ellipsis.
     */
    static String getTruncatedText(DataPoint item, int maxChars) {
        // A limit of zero or less is treated as 1, so at least one character is kept before the
        // ellipsis.
        if (maxChars <= 0) {
            maxChars = 1;
        }

        String content = "";
        // A null point or one of point type 0 gives an empty string.
        if (item == null || item.getPointType() == 0) {
            return content;
        }

        String raw = item.getStringValue();
        if (raw.length() <= maxChars) {
            return raw;
        }

        // Keeps the first maxChars characters and appends "...", so "Revenue" with a limit of 3
        // gives "Rev...".
        return StringHelper.format("{0}...",
                raw.substring(0, maxChars - 0));
    }

    static float computeSpacing(ChartType ct, float baseSize,
            int percentage) {
        // Types without markers take no spacing at all.
        if (!ct.hasMarkers()) {
            return 0.0f;
        }

        int alignment = (Integer) ct.getProperties()
                .getRawProperty(12);
        boolean alignBoth = alignment == 0;
        // The divisor base is the series count for type 11 with alignment 0; it is 2 for type 11
        // with alignment 3, for type 3, or for type 1 without alignment 1 or 2; otherwise it is 1.
        int intersectionMode = ct.getChartType() == 11 && alignBoth
                ? ct.getPoints().size()
                : ((ct.getChartType() == 11
                        && alignment == 3 ? 1 : 0)
                        | (ct.getChartType() == 3 ? 1 : 0)
                        | (ct.getChartType() == 1
                                && !hasSpecialAlignment(ct) ? 1 : 0)) != 0
                                ? 2
                                : 1;

        int overlap = (Integer) ct.getProperties()
                .getRawProperty(11);
        int boxSpacing = (Integer) ct.getProperties()
                .getRawProperty(10);

        // The overlap percentage widens the divisor: base 100 with divisor 2, overlap 0,
        // percentage 50 and box spacing 0 gives 100 / 2 * 0.5 * 1 = 25.
        float offset = baseSize / (intersectionMode
                + overlap / 100.0f);
        return offset * (percentage / 100.0f)
                * (1.0f + boxSpacing / 100.0f);
    }

    /**
     * Alignment is read from raw property 12, the same property computeSpacing checks.
     */
    static boolean hasSpecialAlignment(ChartType ct) {
        int mode = (Integer) ct.getProperties()
                .getRawProperty(12);

        if (mode == 1 || mode == 2) {
            return true;
        }

        return false;
    }

    /**
     * Interpolates linearly between two locations at the given proportion.
     */
    static long interpolateLocation(long left, long right,
            float proportion) {
        // Each location packs an x read from its low 32 bits as a float and a second value read
        // with Metrics.toFloat. When both x values are equal there is no slope, and the right
        // point's second value is passed on.
        if (MathHelper.equals(
                (double) Float.intBitsToFloat((int) left),
                Float.intBitsToFloat((int) right))) {
            return Metrics.interpolate(proportion,
                    Metrics.toFloat(left)
                            + (Metrics.toFloat(right)
                                    - Metrics.toFloat(left)));
        }

        float slope = (Metrics.toFloat(right)
                - Metrics.toFloat(left))
                / (Float.intBitsToFloat((int) right)
                        - Float.intBitsToFloat((int) left));

        // The proportion is used as the x coordinate on the line through both points: left (0, 10)
        // and right (10, 30) give slope 2, and a proportion of 5 gives 2 * 5 + 10 = 20.
        return Metrics.interpolate(proportion,
                slope * (proportion
                        - Float.intBitsToFloat((int) left))
                        + Metrics.toFloat(left));
    }

    static void applyCharacterOffsets(long[] offsets,
            ChartStyle style, ChartSeries series) throws Exception {
        // Offset idx is applied to the labels of the point entry with the same index, all with the
        // series' own index.
        for (int idx = 0; idx < offsets.length; idx++) {
            DataLabels labels = series.getPoints()
                    .getEntry(idx).getLabels();
            ShapeUtils.applyOffset(offsets[idx], labels,
                    series.getIndex(), style);
        }
    }
}
