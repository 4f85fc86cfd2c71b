package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;

/**
 * Font program stream whose dictionary carries a /Subtype. FontDescriptor passes /CIDFontType0C
 * for font types 0 and 1.
 */
public class CffFontFile extends FontFile {
    /// <summary>
    /// Font file subtype.
    /// </summary>
    private final String subtype;

    /// <summary>
    /// Initializes a new instance of the <see cref="CffFontFile" /> class.
    /// </summary>
    /// <param name="context">The context.</param>
    /// <param name="subtype">The subtype.</param>
    public CffFontFile(PdfContext context, String subtype) {
        super(context);
        this.subtype = subtype;
    }

    @Override
    public void writeHeaderEntries(PdfWriter d) {
        d.writeEntry("/Subtype", this.subtype);
    }

    @Override
    public String getStreamKey() {
        return "/FontFile3";
    }
}
