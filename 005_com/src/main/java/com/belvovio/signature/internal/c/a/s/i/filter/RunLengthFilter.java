/*
 * Pairs the /RunLengthDecode filter entry with a RunLengthStream, which encodes each written block
 * as literal and repeat runs followed by an end-of-data byte.
 */
package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.stream.RunLengthStream;

/**
 * Run length filter.
 */
public class RunLengthFilter extends StreamFilter {

    @Override
    public RandomAccessStream wrapStream(
            RandomAccessStream target) {
        return new RunLengthStream(target);
    }

    @Override
    public void writeDictionary(
            PdfWriter writer) {
        writer.writeEntry("/Filter", "/RunLengthDecode");
    }
}
