/*
 * Measures and lays out one run of text in a single TextFormat. appendChar and removeLastChar keep
 * advance, the run's width, in step with text by adding or subtracting each glyph's width and its
 * pair kerning with the neighbouring character. layoutChars later creates positioned GlyphShape
 * children from the finished text, using the same sums. Font data is looked up once in the
 * constructor from the format's fill value and its bold and italic flags.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.platform.shared.dotnet.System.StringUtils;
import com.belvovio.signature.internal.font2.AbstractObjectReference;
import com.belvovio.signature.internal.font2.ParserContext;

final class TextRunLayout extends ElementContainer {
    private TaggedBinaryData fontSpec;
    private ParserContext fontMetrics;
    private final TextFormat parent;
    private String text;
    private double advance;
    private final double width;

    public TextRunLayout(TextFormat textFormat, Point2D parentSize) {
        // Order matters here: loadFontSpec reads parent, and loadFontMetrics looks up the font by
        // fontSpec's label.
        this.parent = textFormat.copyStyle();
        this.loadFontSpec();
        this.loadFontMetrics();
        advance = 0;
        // width becomes the y of getBounds: the line width minus its toPixels value, times the
        // scale.
        width = (getParent().getLineWidth() - (fontMetrics.getProcessor().toPixels(
                getParent().getLineWidth()))) * getScale();
        text = StringUtils.EMPTY;
    }

    public final TextFormat getParent() {
        return this.parent;
    }

    public final void layoutChars() {
        double progress = 0;
        // Each glyph is placed at the sum of the widths and pair kernings before it, so the last
        // glyph ends at the same total that advance holds.
        for (int index = 0; index < text.length(); index++) {
            char currentChar = text.charAt(index);
            if (index > 0) {
                progress += this.pairAdvance(text.charAt(index - 1), currentChar);
            }
            GlyphShape glyph = new GlyphShape(currentChar, this.getParent(), fontMetrics);
            glyph.setPosition(new Point2(progress, 0.0));
            this.addChild(glyph);
            progress += glyph.getBounds().posX();
        }
    }

    @Override
    public Point2D getBounds() {
        return new Point2D(advance, width);
    }
	
    public final String getText() {
        return text;
    }

    public final void appendChar(char nextChar) {
        // Kerning is added only when a previous character exists. For example, appending 'b' to
        // "a" adds pairAdvance('a','b') plus the width of 'b'.
        if (text.length() > 0) {
            double segmentLen = this.pairAdvance(text.charAt(text.length() - 1), nextChar);
            
            advance += segmentLen;
        }
		
        double charWidth = (new GlyphShape(nextChar, getParent(), fontMetrics)).getBounds().posX();
        advance += charWidth;
        
        text = StringUtils.concatObjects(text, nextChar);        
    }

    public final char removeLastChar() {
        // This reverses appendChar, subtracting the glyph width and the kerning with the preceding
        // character, if there is one. On empty text, charAt throws
        // StringIndexOutOfBoundsException.
        char lastChar = text.charAt(text.length() - 1);
        if (text.length() > 1) {
            double segmentLen = this.pairAdvance(text.charAt(text.length() - 2), lastChar);
            
            advance -= segmentLen;
        }
		
        double charWidth = (new GlyphShape(lastChar, getParent(), fontMetrics)).getBounds().posX();
        advance -= charWidth;
		
		text = StringUtils.substring(text, 0, text.length() - 1);
		
        return lastChar;
    }

    private void loadFontMetrics() {
        // The font comes from the FontCache singleton, keyed by fontSpec's label and the format's
        // bold and italic flags.
        fontMetrics = FontCache.getInstance().findFont(fontSpec.getLabel(), getParent().isBold(),
                getParent().isItalic());
    }

    private void loadFontSpec() {
        fontSpec = getParent().getFillColor();
    }

    // Kerning of the pair, scaled from font units to the line width.
    private double pairAdvance(char ch1, char ch2) {
        AbstractObjectReference ref1 = fontMetrics.getSymbolTable().getRef(ch1);
        AbstractObjectReference ref2 = fontMetrics.getSymbolTable().getRef(ch2);
        // Units per em is widened to an unsigned long before the division. With kerning -50, line
        // width 12 and 1000 units per em, the result is -0.6 times the scale.
        return fontMetrics.getProcessor().getKerning(ref1, ref2) * getParent().getLineWidth()
                / (fontMetrics.getProcessor().getUnitsPerEm() & 0xFFFFFFFFL) * this.getScale();
    }
}
