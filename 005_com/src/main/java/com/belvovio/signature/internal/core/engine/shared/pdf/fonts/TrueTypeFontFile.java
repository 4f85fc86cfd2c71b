/*
 * Writes a TrueType font file stream plus a separate object holding the buffer's length, which the
 * stream's /Length1 entry refers to.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.c.a.s.i.filter.ParameterizedFilter;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;

public class TrueTypeFontFile extends FontFile {
    private ParameterizedFilter lengthFilter;

    public TrueTypeFontFile(PdfContext context) {
        super(context);
    }

    @Override
    public void writeTo(PdfWriter d) {
        // The length object must exist before super.writeTo, since writeHeaderEntries reads its
        // reference; the object itself is written after the stream.
        this.lengthFilter = new ParameterizedFilter(this.getContext());
        this.lengthFilter.setParameter((int) this.getBuffer().getLength());
        super.writeTo(d);
        this.lengthFilter.writeTo(d);
    }

    @Override
    public void writeHeaderEntries(PdfWriter d) {
        d.writeEntry("/Length1", this.lengthFilter.getReference());
    }

    @Override
    public String getStreamKey() {
        return "/FontFile2";
    }
}
