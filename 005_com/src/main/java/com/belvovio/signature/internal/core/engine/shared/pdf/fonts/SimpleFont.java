/*
 * Tracks which single-byte codes a font uses and writes a simple font dictionary whose /Widths
 * covers the lowest to highest used code. Text is registered through addText. writeTo then writes
 * the font dictionary, which creates the widths object, followed by that object and the descriptor
 * set up by the subclass.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;

/// <summary>
/// Base class for simple PDF fonts.
/// </summary>
public abstract class SimpleFont extends BaseFont {
    /**
     * This array is indexed by code 0 to maxChar, and the subclass must assign it before addText
     * runs.
     */
    private boolean[] usedChars;
    private char firstChar;
    private char lastChar = '\0';
    private FontDescriptor fontDescriptor;
    private TextObject widths;
    /**
     * addText ignores codes above this value.
     */
    public static int maxChar = 0xFF;

    protected SimpleFont(PdfContext context, int style, FontInfo metrics, int fontType) {
        super(context, style, metrics, fontType);
    }

    public void addText(String s0) {
        for (int i = 0; i < s0.length(); i++) {
            char ch = s0.charAt(i);
            if (ch <= SimpleFont.maxChar) {
                this.getUsedChars()[ch] = true;
                // The range only grows, so the subclass starts firstChar high; if no text is added
                // the range stays empty and the width array is [].
                if (ch < this.getFirstChar())
                    this.setFirstChar(ch);
                if (ch > this.getLastChar())
                    this.setLastChar(ch);
            }
        }
    }

    @Override
    public void writeTo(PdfWriter d) {
        this.writeFontDictionary(d);
        // This must follow writeFontDictionary, because that is where widths is created.
        widths.writeTo(d);
        fontDescriptor.writeTo(d);
    }

    public final String getWidthArray() {
        ManagedStringBuilder text = new ManagedStringBuilder();

        text.appendString("[");
        // Unused codes inside the range get width 0, so with only codes 65 and 67 used the array
        // reads [w65 0 w67], each w scaled to 1000 units.
        for (char ch = firstChar; ch <= lastChar; ch++) {
            if ((usedChars[ch] == true)) {
                text.appendInt(scale(metrics.getGlyphMap().getGlyph(ch).getAdvanceWidth()));
            } else {
                text.appendString("0");
            }
            if (ch < lastChar)
                text.appendString(" ");
        }
        text.appendString("]");
        return text.toString();
    }

    protected final void writeFontDictionary(PdfWriter d) {
        d.writeObjectHeader(this);
        d.beginDictionary();
        d.writeEntry("/Type", "/Font");
        d.writeEntry("/Subtype", this.getSubtype());
        d.writeEntry("/BaseFont", StringUtils.format("/{0}", this.getFontName()));
        d.writeIntEntry("/FirstChar", this.getFirstChar());
        d.writeIntEntry("/LastChar", this.getLastChar());
        // A new widths object is made on each call from the characters added so far.
        this.setWidths(new TextObject(this.context, this.getWidthArray()));
        d.writeEntry("/Widths", this.getWidths().getReference());
        d.writeEntry("/FontDescriptor", this.getDescriptor().getReference());
        d.writeEntry("/Encoding", "/WinAnsiEncoding");
        d.endDictionary();
        d.writeObjectEnd();
    }

    public abstract String getSubtype();

    protected final boolean[] getUsedChars() {
        return usedChars;
    }

    protected final void setUsedChars(boolean[] usedChars) {
        this.usedChars = usedChars;
    }

    protected final char getFirstChar() {
        return firstChar;
    }

    protected final void setFirstChar(char firstChar) {
        this.firstChar = firstChar;
    }

    protected final char getLastChar() {
        return lastChar;
    }

    protected final void setLastChar(char lastChar) {
        this.lastChar = lastChar;
    }

    protected final TextObject getWidths() {
        return widths;
    }

    protected final void setWidths(TextObject widths) {
        this.widths = widths;
    }

    protected final FontDescriptor getDescriptor() {
        return fontDescriptor;
    }

    protected final void setDescriptor(FontDescriptor fontDescriptor) {
        this.fontDescriptor = fontDescriptor;
    }
}
