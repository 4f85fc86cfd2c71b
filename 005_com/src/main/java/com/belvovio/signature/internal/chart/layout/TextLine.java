/*
 * Holds one laid-out line of text: its rectangle, the cursor and run positions it spans, its
 * paragraph and font formatting, and flags such as wrapped, justified and hyphenated. Almost
 * everything is fixed at construction; only the rectangle, current position, maximum width and
 * language change later, through applyOffset, scale, setCurPos, setMaxWidth and setLanguage.
 * distributeSpacing spreads the line's leftover width across its characters and passes the
 * resulting start positions to the text box. It measures each character with the glyph measurer
 * through a static cache that every instance shares.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

final class TextLine {
    private final com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor fillProperties;
    private final ShapeContext3 indentation;
    private final LineFormat4 lineLayout;
    private final byte horizontalAlign;
    private final ShapeFill lineSpacing;
    private final EffectiveRunProperties lineFormat;
    private final byte verticalAlign;
    private final SolidFill kerning;
    private final LinePortionText textRun;
    private final TextCursor trailingRuns;
    private final TextBlock fontSpec;
    private final TextCursor endRuns;
    private final TextCursor wordGlyphs;
    private final boolean hyphenated;
    private final com.belvovio.signature.internal.c.a.s.i.codec.SizeF layoutMetrics;
    private final float lineWidth;
    private final byte fontKind;
    private final boolean wrapped;
    private final GeometryBuilderBase paragraphStyle;
    private final TextExtent fontSizer;
    private final boolean justified;
    private final com.belvovio.signature.internal.c.a.s.i.codec.PointF textOffset;
    private final SegmentBuffer lineBreak;
    private final TextCursor startRuns;
    private final boolean trailingSpace;
    private final PathGuide paragraphMetrics;
    private final ElementRenderer glyphMeasurer;
    private final PortionState fontMetrics;
    private final ScanIterator textBox;
    private String language;
    /**
     * The line's rectangle: filled from the constructor's bounds, moved by applyOffset, and
     * stretched along x by scale.
     */
    private com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle textState;
    /**
     * Start x for the first character in distributeSpacing; scale multiplies it along with the
     * rectangle.
     */
    private float curPos;
    private float maxWidth;
    private float maxHeight;
    private final String text;
    /**
     * Created on first use and shared by all lines; each key pairs a text box instance with a
     * one-character string, and the value is that character's measured width.
     */
    private static com.belvovio.signature.internal.chart.layout.impl.cache.GlyphWidthCache<com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry<ScanIterator, String>, Float> glyphWidthCache;

    /**
     * Bounds, cursors, fill color, offset and layout size are copied through copyTo into instances
     * the line allocates itself; every other argument is stored by reference. sizerIndex and
     * sizerScale are used only to build the font sizer.
     */
    public TextLine(PortionState fontMetrics, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds, GeometryBuilderBase paragraphStyle, ScanIterator textBox, ElementRenderer glyphMeasurer, LinePortionText textRun, TextCursor startCursor, TextCursor endCursor, SegmentBuffer lineBreak, boolean wrapped, boolean justified, boolean hyphenated, TextCursor trailingCursor, PathGuide paragraphMetrics, boolean trailingSpace, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor fillColor, ShapeFill lineSpacing, byte fontKind, TextBlock fontSpec, LineFormat4 lineLayout, com.belvovio.signature.internal.c.a.s.i.codec.PointF offset, SolidFill kerning, ShapeContext3 indentation, byte horizontalAlign, EffectiveRunProperties lineFormat, TextCursor wordCursor, int sizerIndex, float sizerScale, String language, float curPos, float maxWidth, float maxHeight, byte verticalAlign, com.belvovio.signature.internal.c.a.s.i.codec.SizeF layoutSize) {
        this.textState = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle();
        this.wordGlyphs = new TextCursor();
        this.startRuns = new TextCursor();
        this.endRuns = new TextCursor();
        this.trailingRuns = new TextCursor();
        this.fillProperties = new com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor();
        this.textOffset = new com.belvovio.signature.internal.c.a.s.i.codec.PointF();
        this.layoutMetrics = new com.belvovio.signature.internal.c.a.s.i.codec.SizeF();
        this.fontMetrics = fontMetrics;
        bounds.copyTo(this.textState);
        this.textBox = textBox;
        this.glyphMeasurer = glyphMeasurer;
        this.paragraphStyle = paragraphStyle;
        this.textRun = textRun;
        wordCursor.copyTo(this.wordGlyphs);
        startCursor.copyTo(this.startRuns);
        endCursor.copyTo(this.endRuns);
        this.lineBreak = lineBreak;
        this.wrapped = wrapped;
        this.justified = justified;
        this.hyphenated = hyphenated;
        trailingCursor.copyTo(this.trailingRuns);
        this.paragraphMetrics = paragraphMetrics;
        this.trailingSpace = trailingSpace;
        fillColor.copyTo(this.fillProperties);
        this.lineSpacing = lineSpacing;
        this.fontKind = fontKind;
        this.fontSpec = fontSpec;
        this.lineLayout = lineLayout;
        offset.copyTo(this.textOffset);
        this.kerning = kerning;
        this.indentation = indentation;
        this.horizontalAlign = horizontalAlign;
        this.lineFormat = lineFormat;
        this.language = language;
        this.curPos = curPos;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.verticalAlign = verticalAlign;
        layoutSize.copyTo(this.layoutMetrics);
        // A line-end font spec takes the layout size's height in place of width; otherwise the
        // bounds width is used. For example, bounds 120 wide and layout 14 high give 14 at a line
        // end and 120 otherwise.
        this.lineWidth = this.fontSpec.isLineEnd() ? this.layoutMetrics.getHeight() : this.textState.getWidth();
        this.text = this.textRun.getDisplayString();
        // Assigned last because the non-empty branch passes this line to TextExtent, and every
        // other field, text included, is already set by then. Null or empty text gets a one-unit
        // extent at the effective font height instead.
        this.fontSizer = com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.isNullOrEmpty(this.text)
                ? new TextExtent(1, this.getFontMetrics().getEffectiveFormat().getFontHeight())
                : new TextExtent(this, sizerIndex, sizerScale);
    }

    @Override
    public String toString() {
        com.belvovio.signature.internal.encoding.ManagedStringBuilder sb = new com.belvovio.signature.internal.encoding.ManagedStringBuilder();
        sb.appendFormat("Text: {0}, CurPos: {1}, Rect: {2}", this.text, this.curPos, this.textState.copy());
        // ", first" is appended only when the applied flags are set and hold true; ", last"
        // follows the same rule on the pending flags.
        boolean first = this.getTextBox().getAppliedFlags().isSet();
        boolean last = this.getTextBox().getAppliedFlags().isSet() && (boolean)this.getTextBox().getAppliedFlags().getValue(boolean.class);
        if (first && last) {
            sb.appendString(", first");
        }
        first = this.getTextBox().getPendingFlags().isSet();
        last = (this.getTextBox().getPendingFlags().isSet() && (boolean)this.getTextBox().getPendingFlags().getValue(boolean.class));
        if (first && last) {
            sb.appendString(", last");
        }
        return sb.toString();
    }

    public final PortionState getFontMetrics() {
        return this.fontMetrics;
    }

    public final FloatRectangle getTextState() {
        return this.textState;
    }

    public final ScanIterator getTextBox() {
        return this.textBox;
    }

    public final ElementRenderer getGlyphMeasurer() {
        return this.glyphMeasurer;
    }

    public final GeometryBuilderBase getParagraphStyle() {
        return this.paragraphStyle;
    }

    public final LinePortionText getTextRun() {
        return this.textRun;
    }

    public final TextCursor getStartRuns() {
        return this.startRuns;
    }

    public final TextCursor getEndRuns() {
        return this.endRuns;
    }

    public final SegmentBuffer getLineBreak() {
        return this.lineBreak;
    }

    public final boolean isWrapped() {
        return this.wrapped;
    }

    public final boolean isJustified() {
        return this.justified;
    }

    public final boolean isHyphenated() {
        return this.hyphenated;
    }

    public final TextCursor getTrailingRuns() {
        return this.trailingRuns;
    }

    public final PathGuide getParagraphMetrics() {
        return this.paragraphMetrics;
    }

    public final ShapeFill getLineSpacing() {
        return this.lineSpacing;
    }

    public final boolean isTrailingSpace() {
        return this.trailingSpace;
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor getFillProperties() {
        return this.fillProperties;
    }

    public final byte getFontKind() {
        return this.fontKind;
    }

    public final TextBlock getFontSpec() {
        return this.fontSpec;
    }

    public final LineFormat4 getLineLayout() {
        return this.lineLayout;
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.PointF getTextOffset() {
        return this.textOffset;
    }

    public final SolidFill getKerning() {
        return this.kerning;
    }

    public final ShapeContext3 getIndentation() {
        return this.indentation;
    }

    public final byte getHorizontalAlign() {
        return this.horizontalAlign;
    }

    public final EffectiveRunProperties getLineFormat() {
        return this.lineFormat;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final float getCurPos() {
        return this.curPos;
    }

    public final float getMaxWidth() {
        return this.maxWidth;
    }

    public final float getMaxHeight() {
        return this.maxHeight;
    }

    public final TextCursor getWordGlyphs() {
        return this.wordGlyphs;
    }

    public final byte getVerticalAlign() {
        return this.verticalAlign;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }

    public final TextExtent getFontSizer() {
        return this.fontSizer;
    }

    /**
     * Only the rectangle moves: a copy of the offset becomes its location, and textOffset keeps
     * the value given at construction.
     */
    public final void applyOffset(com.belvovio.signature.internal.c.a.s.i.codec.PointF offset) {
        this.textState.setLocation(offset.copy());
    }

    public final void setCurPos(float curPos) {
        this.curPos = curPos;
    }

    public final void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * True when the text trims to the empty string, such as "" or "   ".
     */
    public final boolean isBlankText() {
        return com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.trim(this.text), com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.Empty);
    }

    /**
     * Scales only horizontal values; height and y stay put. For example, f = 0.5 turns curPos 40
     * into 20, width 100 into 50, and x 10 into 5.
     */
    public final void scale(float f) {
        this.curPos *= f;
        this.textState.setWidth(this.textState.getWidth() * f);
        this.textState.setLocation(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(this.textState.getLocation().getX() * f, this.textState.getLocation().getY()));
    }

    /**
     * Returns early on empty text, so measureCharLengths never throws from here.
     */
    public final void distributeSpacing() {
        if (com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.isNullOrEmpty(this.getText())) {
            return;
        }
        int length = this.getText().length();
        float[] charWidths = new float[length];
        float[] charLengths = this.measureCharLengths();
        float[] total = {0.0f};
        for (int i = 0; i < charLengths.length; ++i) {
            total[0] += charLengths[i];
        }
        // Spread the space left in the line evenly between the characters.
        float residual = this.textState.getWidth() - total[0];
        // Worked example: "abc" in a 60-wide rectangle with each character 10 wide leaves 30;
        // adding 30/2 gives 45, so each gap is 15. Starting from curPos 0, the characters start at
        // 0, 25 and 50, and the last one ends exactly at 60.
        residual += residual / (length - 1);
        float distribute = residual / length;
        float pos = this.curPos;
        for (int i = 0; i < charWidths.length; ++i) {
            // Despite the array's name, each entry holds a character's start x, not its width.
            charWidths[i] = pos;
            pos += distribute + charLengths[i];
        }
        this.textBox.setCharWidths(charWidths);
    }

    /**
     * Returns one width per character, in text order. It throws on null or empty text, because
     * there is nothing to measure.
     */
    private float[] measureCharLengths() {
        if (com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.isNullOrEmpty(this.getText())) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2("It's not allowed to call GetCharLengths for an empty string");
        }
        if (TextLine.glyphWidthCache == null) {
            TextLine.glyphWidthCache = new com.belvovio.signature.internal.chart.layout.impl.cache.GlyphWidthCache<>(com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry.class, Float.class, 1024, new EntryComparer());
        }
        int length = this.getText().length();
        float[] charLengths = new float[length];
        for (int i = 0; i < length; ++i) {
            char character = this.getText().charAt(i);
            // Widths are keyed by text box instance, so the same character in another text box is
            // measured and cached separately.
            com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry entry = new com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry<>(this.textBox, com.belvovio.signature.internal.chart.layout.ms.System.CharClass.toStringChar(character));
            Float[] value = {0.0f};
            final boolean found = TextLine.glyphWidthCache.tryGetValue(entry, value);
            final float charLen = value[0];
            if (found) {
                charLengths[i] = charLen;
            }
            else {
                // On a cache miss, the character is measured alone by the glyph measurer and its
                // width is stored for later lines.
                final float measuredLen = this.glyphMeasurer.measure(com.belvovio.signature.internal.chart.layout.ms.System.CharClass.toStringChar(character), this.textBox).copy().getWidth();
                charLengths[i] = measuredLen;
                TextLine.glyphWidthCache.put(entry, measuredLen);
                if (TextLine.glyphWidthCache.size() == 1024) {
                    continue;
                }
            }
        }
        return charLengths;
    }
}
