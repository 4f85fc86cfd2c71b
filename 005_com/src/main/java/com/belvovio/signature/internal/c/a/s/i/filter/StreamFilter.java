package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;

/**
 * Stream filter.
 */
public abstract class StreamFilter {
    /**
     * Wraps an existing stream to form a new stack of streams
     * using the current filter as an outermost encoding layer.
     *
     * @param target Stream to wrap.
     * @return Created outer stream.
     */
    public abstract RandomAccessStream wrapStream(RandomAccessStream target);

    /**
     * Writes a filter for the PDF stream.
     *
     * @param writer PDF writer.
     */
    public abstract void writeDictionary(
            PdfWriter writer);
}
