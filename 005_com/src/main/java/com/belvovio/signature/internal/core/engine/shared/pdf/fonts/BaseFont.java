/*
 * Models a PDF font built from FontInfo metrics. create builds a Type0Font for font types 0 to 2
 * and a TrueTypeFont for type 3. The getters turn metrics into descriptor numbers, with each
 * length scaled to a 1000-unit em. The PostScript name is built on first request and cached, so
 * embedding and style must be settled before getFontName is first called.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.core.engine.shared.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;

///	Base class for all PDF fonts.
public abstract class BaseFont extends PdfObject {
    /**
     * These are the requested style bits; isBold and isItalic compare bits 1 and 2 with the
     * metrics' own style.
     */
    private int style;
    protected FontInfo metrics;

    private int fontType;
    private String fontName;
    protected boolean embedded;

    protected BaseFont(PdfContext context, int style, FontInfo metrics, int fontType) {
        super(context);
        this.style = style;
        this.metrics = metrics;
        this.fontType = fontType;
    }

    /**
     * This hook writes font data into a font file buffer; the base version writes nothing.
     */
    public void writeContent(RandomAccessStream stream) {
    }

    /**
     * Factory method.
     */
    public static BaseFont create(PdfContext context, int style, FontInfo metrics, int fontType, int flags) {
        switch (fontType) {
            case 0:
            case 1:
            case 2:
                return new Type0Font(context, style, metrics, fontType, flags);
            case 3:
                return new TrueTypeFont(context, style, metrics, fontType);
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }
    }

    /**
     * Converts font units to a 1000-unit em with truncating integer division, so with 2048 units
     * per em, 1638 becomes 1638000 / 2048 = 799.
     */
    protected final int scale(int length) {
        return (length * 1000) / this.metrics.getUnitsPerEm();
    }

    public final boolean isItalic() {
        // Returns true only when bit 2 is requested and the metrics' style lacks it; isBold
        // applies the same rule to bit 1.
        return (this.style & 2) != 0 && (this.metrics.getStyle() & 2) == 0;
    }

    public final boolean isBold() {
        return (this.style & 1) != 0 && (this.metrics.getStyle() & 1) == 0;
    }

    /**
     * PostScript font name.
     */
    public final String getFontName() {
        if (this.fontName == null) this.fontName = this.buildFontName();
        return this.fontName;
    }

    public final int getDescent() {
        // The scaled descender is negated, so -434 on a 2048-unit em scales to -211 and is
        // returned as 211.
        return (-this.scale(this.metrics.getDescender()));
    }

    public final int getAscent() {
        return this.scale(this.metrics.getAscender());
    }

    public final int getCapHeight() {
        return this.scale(this.metrics.getCapHeight());
    }

    public final int getFlags() {
        // 0x20 is always set, and 64 and 262144 are added for metrics style bits 2 and 1, so a
        // metrics style of 3 gives 32 + 64 + 262144 = 262240.
        return 0 | 0x20
            | ((this.metrics.getStyle() & 2) != 0 ? 64 : 0)
            | ((this.metrics.getStyle() & 1) != 0 ? 262144 : 0);
    }

    public final FloatRectangle getFontBBox() {
        // The origin is the scaled minimum corner and the size is the scaled span, so on a
        // 1000-unit em xMin -100 and xMax 1900 give x -100 and width 2000.
        return new FloatRectangle(
            this.scale(this.metrics.getXMin()),
            this.scale(this.metrics.getYMin()),
            this.scale(this.metrics.getXMax() - this.metrics.getXMin()),
            this.scale(this.metrics.getYMax() - this.metrics.getYMin()));
    }

    public final float getItalicAngle() {
        return this.metrics.getItalicAngle();
    }

    @Override
    public int getResourceCount() {
        return 1;
    }

    public final int getFontType() {
        return fontType;
    }

    public final boolean isEmbedded() {
        return embedded;
    }

    public final void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    protected final String getBaseName() {
        // A unique id wins when present; otherwise the full name is used with each space written
        // as #20.
        String fontName = this.metrics.getUniqueId();
        if (fontName == null) {
            fontName = StringUtils.replaceString(this.metrics.getFullName(), " ", "#20");
        }

        return fontName;
    }

    protected String buildFontName() {
        ManagedStringBuilder fontName = new ManagedStringBuilder();

        // Embedded fonts get the resource name and "+" as a prefix.
        if (this.isEmbedded()) {
            fontName.appendString(this.getResourceName());
            fontName.appendString("+");
        }

        fontName.appendString(this.getBaseName());

        if (this.isBold() && this.isItalic()) {
            fontName.appendString(",BoldItalic");
        } else if (this.isBold()) {
            fontName.appendString(",Bold");
        } else if (this.isItalic()) {
            fontName.appendString(",Italic");
        }

        // Any spaces still in the name, such as those from a unique id, are dropped.
        return fontName.replace(" ", StringUtils.Empty).toString();
    }
}
