/*
 * Describes a CCITT fax filter in two ways. wrapStream stacks a CcittFaxStream over the target.
 * writeDictionary emits the /CCITTFaxDecode filter with /DecodeParms holding K, Columns and Rows.
 * Both methods derive K from the same compression code, each through its own mapping, and take the
 * row length from the rectangle's width.
 */
package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.transform.ScaledRectangle;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.stream.CcittFaxStream;

/**
 * CCITT Fax filter.
 */
public class CcittFaxFilter extends StreamFilter {

    private final int compression;
    private final ScaledRectangle parameters;

    /**
     * CTOR.
     *
     * @param compression Compression.
     * @param parameters  Format output related parameters.
     */
    public CcittFaxFilter(int compression,
                          ScaledRectangle parameters) {
        this.compression = compression;
        this.parameters = parameters;
    }

    @Override
    public RandomAccessStream wrapStream(RandomAccessStream target) {
        // Compression code 7 selects 3 and any other code selects 4. The stream also takes the
        // rectangle's vertical scale as its resolution factor and its width as the number of
        // columns per row.
        int k = (compression == 7) ? 3 : 4;

        return new CcittFaxStream(target, k, (float) parameters.getScaleY(), parameters.getWidth());
    }

    @Override
    public void writeDictionary(PdfWriter writer) {
        writer.writeEntry("/Filter", "/CCITTFaxDecode");
        writer.writeLine("/DecodeParms <<");
        writer.writeIntEntry("/K", computeK());
        writer.writeIntEntry("/Columns", parameters.getWidth());
        writer.writeIntEntry("/Rows", parameters.getHeight());
        writer.writeLine(">>");
    }

    /**
     * Maps compression code 7 to K 0 and code 8 to K -1. Any other code throws, so writeDictionary
     * fails for such a filter while wrapStream still succeeds.
     */
    private int computeK() {
        switch (compression) {
            case 7:
                return 0;
            case 8:
                return -1;
            default:
                throw new InvalidOperationException2("Unexpected compression.");
        }
    }
}
