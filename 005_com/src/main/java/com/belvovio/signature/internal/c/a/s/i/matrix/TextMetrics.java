package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.font.ObjectEquality;

/**
 * The text metrics.
 */
public class TextMetrics {

    /**
     * The trueType font.
     */
    private FontInfo font;

    /**
     * The style.
     */
    private int style;

    /**
     * The mode.
     */
    private int mode;

    /**
     * The space factor.
     */
    private float spaceFactor;

    /**
     * The font size.
     */
    private float fontSize;

    /**
     * Max ascent of the font.
     */
    private float ascent;

    /**
     * Max descent of the font.
     */
    private float descent;

    /**
     * Leading (space between lines)
     */
    private float leading;

    /**
     * Initializes a new instance of the {@link TextMetrics} class.
     *
     * @param fontSize The font size.
     * @param style    The style.
     * @param font     The trueType font.
     */
    public TextMetrics(float fontSize, int style, FontInfo font) {
        // Mode defaults to 1, in which widths come straight from the font's measureString.
        this(fontSize, style, font, 1);
    }

    /**
     * Initializes a new instance of the {@link TextMetrics}
     * class.
     *
     * @param fontSize The font size.
     * @param style    The style.
     * @param font     The trueType font.
     * @param mode     The mode.
     */
    public TextMetrics(float fontSize, int style, FontInfo font, int mode) {
        // A null font is rejected before any metric is derived. Note that the exception names
        // trueTypeFont.
        if (font == null) {
            throw new ArgumentNullException2("trueTypeFont");
        }

        this.font = font;
        this.fontSize = fontSize;
        this.style = style;
        // Ascent, descent and leading are scaled once, here, from unitsPerEm, cap height and
        // weight. Later calls to setFontSize do not rescale them.
        this.ascent = this.font.scaleWidth(this.font.getUnitsPerEm(), this.fontSize);
        this.descent = this.font.scaleWidth(this.font.getCapHeight(), this.fontSize);
        this.leading = this.font.scaleWidth(this.font.getWeight(), this.fontSize);

        this.mode = mode;

        // spaceFactor is computed only in mode 2. In every other mode it stays 0.
        if (mode == 2) {
            float size = 1000 * ObjectEquality.unitsPerEmOf(this.font);
            float width = 1000 * ObjectEquality.spaceAdvanceOf(this.font);
            // Adds 10 percent to the space advance. With unitsPerEm 1000 and a space advance of
            // 250, the factor is 275000 / 1000000 = 0.275, since the two 1000 multipliers cancel.
            width = width + (width * 0.1f);
            this.spaceFactor = width / size;
        }
    }

    public final FontInfo getFont() {
        return this.font;
    }

    /**
     * Gets the style.
     */
    public final int getStyle() {
        return this.style;
    }

    /**
     * Gets a value indicating whether this instance is bold.
     */
    public final boolean isBold() {
        // Bit 0 marks bold and bit 1 marks italic, and both may be set.
        return (this.style & 0x01) != 0;
    }

    /**
     * Gets a value indicating whether this instance is italic.
     */
    public final boolean isItalic() {
        return (this.style & 0x02) != 0;
    }

    /**
     * Gets a metrics mode.
     */
    public final int getMode() {
        return this.mode;
    }

    /**
     * Gets the space factor of font.
     */
    public final float getSpaceFactor() {
        return this.spaceFactor;
    }

    /**
     * Gets the name of the font.
     */
    public final String getFontName() {
        return this.font.getFamilyName();
    }

    /**
     * Gets the size of the font.
     */
    public final float getFontSize() {
        return this.fontSize;
    }

    /**
     * Affects only later width measurements. Ascent, descent and leading keep the size given at
     * construction.
     */
    public final void setFontSize(float value) {
        this.fontSize = value;
    }

    /**
     * Gets the max ascent of the font.
     */
    public final float getAscent() {
        return this.ascent;
    }

    /**
     * Gets the max descent of the font.
     */
    public final float getDescent() {
        return this.descent;
    }

    /**
     * Gets the line height.
     */
    public final float getHeight() {
        // Leading is not included in the height.
        return this.ascent + this.descent;
    }

    /**
     * Measures the width of text string.
     *
     * @param text The text.
     * @return The measured width.
     */
    public final float measureWidth(String text) {
        // Mode 1 measures the whole string through the font. Every other mode goes run by run.
        if (this.mode == 1) {
            return this.font.measureString(text, this.fontSize);
        }

        // Null text fails at length().
        return this.measureWidthRange(text, 0, text.length());
    }

    /**
     * Measure part of the text string.
     *
     * @param text  The test.
     * @param index The index.
     * @param count The count.
     * @return THe measured width.
     */
    public final float measureWidthRange(String text, int index, int count) {
        if (this.mode == 1) {
            return this.font.measureSubstring(text, index, count, this.fontSize);
        }

        float width = 0f;
        // The index/count range is split into runs by WordIterator's isWhitespace flag.
        WordIterator iterator = new WordIterator(StringUtils.substring(text, index, count));
        while (iterator.hasNext()) {
            if (!iterator.getCurrent().isWhitespace()) {
                // Non-whitespace runs are measured as they are. Whitespace runs are upper-cased and
                // multiplied by spaceFactor, so outside mode 2 they add zero width.
                width += this.font.measureString(iterator.getCurrent().getText(), this.fontSize) * 1000f;
            } else {
                width += (this.font.measureString(StringUtils.toUpperInvariant(iterator.getCurrent().getText()),
                        this.fontSize) * 1000f) * this.spaceFactor;
            }
        }

        // The multiply by 1000 on each run and this divide cancel, so the sum is in
        // measureString's units.
        return width / 1000f;
    }

    /**
     * Measures the size of text string.
     *
     * @param text The text.
     * @return THe measured size.
     */
    public final SizeF measureSize(String text) {
        // Height is ascent plus descent whatever the text is, and only the width depends on it.
        return new SizeF(this.measureWidth(text), this.getHeight());
    }
}
