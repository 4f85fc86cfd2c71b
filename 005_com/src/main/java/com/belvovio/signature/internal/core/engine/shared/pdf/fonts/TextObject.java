/*
 * Wraps a ready-made string as a PDF object and writes it unchanged between the object header and
 * end; SimpleFont uses it for its width array.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;

public class TextObject extends PdfObject {
    private String content;

    public TextObject(PdfContext context, String text) {
        super(context);
        this.content = text;
    }

    @Override
    public void writeTo(PdfWriter d) {
        d.writeObjectHeader(this);
        d.writeString(this.content);
        d.writeObjectEnd();
    }
}
