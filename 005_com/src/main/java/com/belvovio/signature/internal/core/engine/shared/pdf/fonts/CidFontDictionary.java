/*
 * Writes the descendant CIDFont dictionary of a Type0Font, taking its name and widths from that
 * font. Its FontDescriptor is then written as a separate object right after it.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.core.engine.shared.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;

/// Descendant dictionary for Type0 fonts.
public class CidFontDictionary extends PdfObject {
    private final Type0Font font;
    private final FontDescriptor descriptor;

    public CidFontDictionary(PdfContext context, Type0Font font) {
        super(context);
        this.font = font;
        this.descriptor = new FontDescriptor(context, font);
    }


    @Override
    public void writeTo(PdfWriter d1) {
        d1.setEncryptor(this.getParentRef());
        d1.writeObjectHeader(this);

        d1.beginDictionary();
        d1.writeEntry("/Type", "/Font");

        d1.writeEntry("/Subtype", this.getCidFontType());
        d1.writeEntry("/BaseFont", StringUtils.format("/{0}", this.font.getFontName()));

        d1.writeEntry("/CIDToGIDMap", "/Identity");

        d1.writeEntry("/FontDescriptor", this.descriptor.getReference());

        // buildWidths leaves out glyphs whose width equals this default, so /W lists only glyphs
        // of another width.
        int defaultWidth = 1000;

        d1.writeIntEntry("/DW", defaultWidth);
        d1.writeEntry("/W", this.font.buildWidths(defaultWidth));

        d1.writeString("/CIDSystemInfo ");

        d1.beginDictionary();
        d1.writeStringValue("/Ordering", "Identity", true);
        d1.writeStringValue("/Registry", "Adobe", true);
        d1.writeIntEntry("/Supplement", 0);
        d1.endDictionary();

        d1.endDictionary();
        d1.writeObjectEnd();

        // The descriptor is written after writeObjectEnd so the two objects do not nest; this
        // dictionary holds only its reference.
        this.descriptor.writeTo(d1);
    }

    private String getCidFontType() {
        // Types 0 and 1 map to CIDFontType0 and type 2 to CIDFontType2; any other type, including
        // 3, throws.
        switch (font.getFontType()) {
            case 0:
            case 1:
                return "/CIDFontType0";

            case 2:
                return "/CIDFontType2";
        }

        throw new InvalidOperationException("Unexpected font type.");
    }
}
