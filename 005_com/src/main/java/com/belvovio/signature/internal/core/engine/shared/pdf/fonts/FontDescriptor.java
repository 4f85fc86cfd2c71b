/*
 * Writes a font descriptor dictionary from a BaseFont's metrics, followed by the streams it refers
 * to: the font file chosen by font type and, under compliance, a CIDSet stream. Those objects are
 * created in the constructor so their references exist when the dictionary is written. Their
 * contents are filled and written after it.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.core.engine.shared.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;

/// Font descriptor dictionary.
public class FontDescriptor extends PdfObject {
    private BaseFont font;
    private FontFile fontFile;
    private PdfStreamObject cidSet;

    public FontDescriptor(PdfContext context, BaseFont font) {
        super(context);
        this.font = font;
        // Types 0 and 1 get a CFF font file and type 2 a TrueType font file; type 3 gets none, and
        // any other type throws.
        switch (font.getFontType()) {
            case 0:
            case 1:
                this.fontFile = new CffFontFile(context, "/CIDFontType0C");
                break;

            case 2:
                this.fontFile = new TrueTypeFontFile(context);
                break;

            case 3:
                break;

            default:
                throw new InvalidOperationException("Unexpected font type.");
        }

        if (this.context.hasCompliance()) {
            this.cidSet = new PdfStreamObject(context);
        }
    }

    @Override
    public void writeTo(PdfWriter d) {
        this.writeDescriptor(d);
        if (this.fontFile != null) {
            // The font fills the file's buffer just before the stream is written; a type with no
            // file skips this step, so its writeContent is not called here.
            this.font.writeContent(this.fontFile.getBuffer());
            this.fontFile.writeTo(d);
        }

        if (this.context.hasCompliance()) {
            this.cidSet.addByte((byte) 0x80);

            this.cidSet.writeTo(d);
        }
    }

    private void writeDescriptor(PdfWriter d) {
        d.writeObjectHeader(this);

        d.beginDictionary();

        d.writeEntry("/Type", "/FontDescriptor");

        d.writeEntry("/FontName", StringUtils.format("/{0}", this.font.getFontName()));

        // StemV is always 80 and is not taken from the metrics.
        d.writeIntEntry("/StemV", 80);
        d.writeIntEntry("/Descent", this.font.getDescent());
        d.writeIntEntry("/Ascent", this.font.getAscent());
        d.writeIntEntry("/CapHeight", this.font.getCapHeight());
        d.writeIntEntry("/Flags", this.font.getFlags());
        d.writeFloatEntry("/ItalicAngle", this.font.getItalicAngle());
        d.writeRectEntry("/FontBBox", this.font.getFontBBox().copy());

        if (this.context.hasCompliance()) {
            // cidSet is created only under compliance, and the same check guards each use of it.
            d.writeEntry("/CIDSet", this.cidSet.getReference());
        }

        if (this.fontFile != null) {
            d.writeEntry(this.fontFile.getStreamKey(), this.fontFile.getReference());
        }

        d.endDictionary();
        d.writeObjectEnd();
    }
}
