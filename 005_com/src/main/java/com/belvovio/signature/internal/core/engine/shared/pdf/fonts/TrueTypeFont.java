/*
 * Simple TrueType font over single-byte codes 0 to maxChar. Under compliance it also passes each
 * added character to a CharacterMap and writes that map as font content. Its descriptor gets a
 * font file only for font types 0 to 2, and create builds it with type 3, which gets none.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.font.CharacterMap;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.pdf.writer.PdfContext;

public class TrueTypeFont extends SimpleFont {
    private CharacterMap encoder;

    public TrueTypeFont(PdfContext context, int style, FontInfo metrics, int fontType) {
        super(context, style, metrics, fontType);
        this.setDescriptor(new FontDescriptor(context, this));
        // Starting at maxChar lets the first added code lower firstChar, and the array holds
        // maxChar + 1 entries so that code maxChar is a valid index.
        this.setFirstChar((char) SimpleFont.maxChar);
        this.setUsedChars(new boolean[SimpleFont.maxChar + 1]);
        if (this.needsEncoding()) {
            this.encoder = new CharacterMap(metrics, false, false);
        }
    }

    @Override
    public String getSubtype() {
        return "/TrueType";
    }

    @Override
    public void writeContent(RandomAccessStream stream) {
        if (this.needsEncoding()) {
            encoder.writeTo(stream, true, false);
        }

        super.writeContent(stream);
    }

    private boolean needsEncoding() {
        return context.hasCompliance();
    }

    @Override
    public void addText(String s) {
        if (this.needsEncoding()) {
            for (int i = 0; i < s.length(); i++) {
                char symbol = s.charAt(i);
                // Every character reaches the encoder, even those above maxChar that the base
                // class then ignores.
                encoder.getGlyphIndex(symbol);
            }
        }
        super.addText(s);
    }

    /// <inheritdoc/>
    @Override
    protected String buildFontName() {
        // This builds the name the same way as the base class but without the embedded resource
        // prefix.
        ManagedStringBuilder fontName = new ManagedStringBuilder();

        fontName.appendString(this.getBaseName());
        if (this.isBold() && this.isItalic()) {
            fontName.appendString(",BoldItalic");
        } else if (this.isBold()) {
            fontName.appendString(",Bold");
        } else if (this.isItalic()) {
            fontName.appendString(",Italic");
        }

        return fontName.replace(" ", StringUtils.Empty).toString();
    }
}
