package com.belvovio.signature.internal.c.a.s.i.stream;

import com.belvovio.signature.internal.c.a.s.i.bitmap.Border;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.util.Arrays;

/**
 * CCITT fax stream.
 */
public class CcittFaxStream extends DelegatingStream {

    private final int k;
    private final float factor;
    private final int columns;

    /**
     * CTOR.
     *
     * @param target  Stream to write into.
     * @param k       K parameter.
     * @param factor  Resolution factor.
     * @param columns Number of columns per row.
     */
    public CcittFaxStream(RandomAccessStream target,
                          int k,
                          float factor,
                          int columns) {
        super(target);

        this.k = k;
        this.factor = factor;
        this.columns = columns;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // A fresh encoder is built on every call, so each write is encoded as a separate image.
        Border border = new Border();
        border.setK(1);
        border.setByteAlign(false);
        border.setBlackIs1(false);
        // Only the requested range of the array is passed to the encoder.
        border.encode(Arrays.copyOfRange(buffer, offset, offset + count), k, factor, columns, target);
    }

}
