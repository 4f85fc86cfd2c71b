/*
 * Pairs the /FlateDecode filter entry with a DeflateStream, which compresses each block written
 * through it before handing the result to the target stream.
 */
package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.stream.DeflateStream;

/**
 * Flate filter.
 */
public class FlateFilter extends StreamFilter {

    @Override
    public RandomAccessStream wrapStream(
            RandomAccessStream target) {
        return new DeflateStream(target);
    }

    @Override
    public void writeDictionary(
            PdfWriter writer) {
        writer.writeEntry("/Filter", "/FlateDecode");
    }
}
