/*
 * Abstract stream for font data; each subclass names the descriptor key under which its reference
 * is written.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;

///	Font file.
public abstract class FontFile extends PdfStreamObject {
    protected FontFile(PdfContext context) {
        super(context);
    }

    public abstract String getStreamKey();
}
