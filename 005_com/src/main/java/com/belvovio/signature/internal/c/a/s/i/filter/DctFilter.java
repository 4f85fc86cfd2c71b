/*
 * Passes JPEG data through unchanged: wrapStream adds a plain DelegatingStream over the target,
 * and writeDictionary only names the /DCTDecode filter, so the bytes written must already be
 * DCT-encoded.
 */
package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.stream.DelegatingStream;

/**
 * DCT filter for JPEG.
 */
public class DctFilter extends StreamFilter {

    @Override
    public RandomAccessStream wrapStream(RandomAccessStream target) {
        return new DelegatingStream(target);
    }

    @Override
    public void writeDictionary(
            PdfWriter writer) {
        writer.writeEntry("/Filter", "/DCTDecode");
    }
}
