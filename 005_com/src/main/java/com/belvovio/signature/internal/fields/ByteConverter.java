package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Represents single data point information.
 */
abstract class ByteConverter implements Cloneable, Comparable {
    private int index;
    private int pointType;

    /**
     * Creates a point info.
     */
    protected ByteConverter(int index, int pointType) {
        this.index = index;
        this.pointType = pointType;
    }

    /**
     * Compares by the value.
     */
    @Override
    public int compareTo(Object obj) {
        // Orders by value. Equal values fall back to the index in descending order, because the
        // argument's index is compared against this one.
        int result = Adapters.compareValues(getValue(), ((ByteConverter) obj).getValue());
        if (result == 0) {
            result = Adapters.compareInts(((ByteConverter) obj).index, this.index);
        }
        return result;
    }

    final TextMeasurer2 layoutText(float maxWidth, TextFormat format, StyleSet2 shapeProperties, ChartStyle style) throws Exception {
        // A maxHeight of 0 means no height limit, and 22 is the text length limit.
        return layoutWrapped(maxWidth, 0.0f, 22, format, shapeProperties, style);
    }

    final TextMeasurer2 layoutWrapped(float maxWidth, float maxHeight, int maxTextLength, TextFormat format, StyleSet2 shapeProperties, ChartStyle style) throws Exception {
        TextBlock textBlock = createTextRun(maxTextLength);
        String text = getTruncatedText(maxTextLength);
        ChartStyle tmp = style;
        TextFormat textFormat = format;
        // Splits after each whitespace character. The widest part sets the minimum layout width,
        // so no single word has to wrap.
        String[] textParts = new RegexReplacer("(?<=\\s)").split(text);
        float manualMaxWidth = 0.0f;
        for (String textPart : textParts) {
            manualMaxWidth = Math.max(manualMaxWidth, FontReader.measureTextWidth(textPart, textFormat, tmp, false));
        }

        final float INDENT_MARKER_WIDTH = 91440.0f;
        // The layout width is at least the widest part plus two indent markers of 91440 each.
        LayoutInput input = new LayoutInput(format, shapeProperties, style.getTextMetrics().getFontInfo().getAscent(), style.getTextMetrics().getFontInfo().getDescent(), style.getTextMetrics().getLineHeight(), Math.max(maxWidth, manualMaxWidth + INDENT_MARKER_WIDTH + INDENT_MARKER_WIDTH));
        TextMeasurer2 measurer = TextMeasurer2.layoutRun(textBlock, input, style, false);
        // A zero maxHeight disables shortening, and the first layout is returned as is.
        if (MathHelper.isZeroFloat(maxHeight)) {
            return measurer;
        }

        String visibleText = getStringValue();
        // Points of type 3 are laid out again from their full string value instead of the
        // truncated text.
        if (pointType == 3) {
            measurer = TextMeasurer2.layoutRun(FontReader.parseTextLines(visibleText), input, style, false);
        }
        int prefixCount = 1;
        // Cut words from the end while the text is not lower than the allowed height.
        while (maxHeight <= measurer.getBounds().getHeight() && prefixCount > 0) {
            // Cuts at the last space (code 32) and appends "...". When no space remains after the
            // first character, prefixCount drops to 0 or below and the loop stops, even if the
            // text is still too tall.
            if ((prefixCount = visibleText.lastIndexOf(32)) > 0) {
                visibleText = StringHelper.format("{0}...", visibleText.substring(0, 0 + prefixCount));
            }
            measurer = TextMeasurer2.layoutRun(FontReader.parseTextLines(visibleText), input, style, false);
        }
        return measurer;
    }

    protected TextBlock createTextRun(int maxTextLength) {
        return FontReader.parseTextLines(getTruncatedText(maxTextLength));
    }

    final String getTruncatedText(int maxTextLength) {
        // A limit of 0 means the full string value is used.
        if (maxTextLength == 0) {
            return getStringValue();
        }
        String[] words = StringHelper.split(getStringValue(), ' ');
        int maxWordLength = words[0].length();
        for (String word : words) {
            maxWordLength = Math.max(maxWordLength, word.length());
        }
        if (maxWordLength < maxTextLength && (words.length > 0 || getStringValue().length() <= maxTextLength)) {
            return getStringValue();
        }
        // Truncates to the smaller of the limit and the first word's length.
        return FontReader.getTruncatedText(this, Math.min(maxTextLength, words[0].length()));
    }

    final long measureSize(float maxLineWidth, int maxTextLength, TextFormat format, ChartStyle style) throws Exception {
        TextMeasurer2 measurer = layoutWrapped(maxLineWidth, 0, maxTextLength, format, new StyleSet2(), style);
        return measurer.getBounds().getSize();
    }

    /**
     * Measures single text token with respect to explicit line breaks.
     * @param text Text to render.
     * @param format Current format.
     * @param layoutProvider Layout provider.
     * @param lineWidth Width of the line.
     * @return Max line length to match the line width.
     * @throws Exception Error happened.
     */
    static float measureWidth(String text, TextFormat format, ChartStyle layoutProvider, float lineWidth) throws Exception {
        // Splits after each non-word character. For every starting part, it adds the following
        // widths while the sum stays below lineWidth and keeps the largest sum. For example,
        // widths 30, 40 and 50 with lineWidth 100 give sums 70, 90 and 50, so the result is 90 +
        // 182880.
        String[] parts = new RegexReplacer("(?<=[^\\w])").split(text);
        float[] lengths = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            lengths[i] = FontReader.measureTextWidth(parts[i], format, layoutProvider, false);
        }
        float max = lengths[0];
        for (int i = 0; i < lengths.length; i++) {
            float curWidth = 0.0f;
            for (int j = i; j < lengths.length; j++) {
                if (curWidth + lengths[j] >= lineWidth) {
                    break;
                }
                curWidth += lengths[j];
            }
            max = Math.max(max, curWidth);
        }
        return max + 91440.0f + 91440.0f;
    }

    /**
     * Creates a shallow copy of the point.
     */
    ByteConverter copy() {
        // Shallow: the copy shares any referenced objects with this point.
        return (ByteConverter) memberwiseClone();
    }

    /**
     * Gets data point index.
     */
    final int getIndex() {
        return index;
    }

    /**
     * Gets point type.
     */
    final int getPointType() {
        return pointType;
    }

    /**
     * Gets number of parts.
     */
    int getItemCount() {
        return 1;
    }

    /**
     * Gets specific part of the number.
     */
    ByteConverter getPartAt(int index) {
        // An index inside the item range returns this point. Any other index gets a new Range with
        // this point's index and float value.
        if ((index >= 0) && (index < getItemCount())) {
            return this;
        }
        return new Range(this.index, getFloatValue());
    }

    /**
     * @returns Whether does point have a value.
     */
    boolean isVisible() {
        return true;
    }

    /**
     * Gets a point value as string.
     */
    abstract String getStringValue();

    /**
     * Gets a point value as float.
     */
    abstract float getFloatValue();

    /**
     * Gets a point value as double.
     */
    abstract double getValue();

    /**
     * Gets whether point has a value.
     */
    abstract boolean hasValue();

    /**
     * Goes through the overridable clone(), so a subclass that overrides clone also changes what
     * copy() returns.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
