/*
 * A layer record of declared size 20 that writes the common 22-byte header followed by a 2-byte
 * big-endian padding value, 24 bytes in total.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Layer info block of 20 bytes that ends with a short padding value.
 */
public final class PaddingBlock extends LayerInfoBlock {
    private short padding;

    public PaddingBlock() {
        super(20);
    }

    public void setPadding(short value) {
        this.padding = value;
    }

    @Override
    public void write(OffsetStream stream) {
        this.writeHeader(stream);
        // These 2 bytes plus the 18 header bytes after the size field give the declared 20.
        stream.write(BigEndianConverter.shortToBytes(padding));
    }
}
