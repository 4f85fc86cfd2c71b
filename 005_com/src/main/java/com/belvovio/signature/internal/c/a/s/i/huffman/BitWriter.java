/*
 * Packs bits most-significant-first into bytes held in an in-memory stream; callers write bits,
 * call flush to emit a partial final byte, then read the bytes with toArray.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.StreamWriter;

public class BitWriter {
    private StreamWriter writer = new StreamWriter(new MemoryStream());
    private byte currentByte;
    private int bitCount;

    public BitWriter() {
        this.writer.setAutoFlush(true);
        this.bitCount = 0;
        this.currentByte = 0;
    }

    public final void writeBit(int i) {
        // Each bit goes to position 7 - bitCount, so the first bit of a byte becomes its top bit.
        this.currentByte = (byte) (this.currentByte & 255 | (byte) (i << 7 - this.bitCount) & 255);
        ++this.bitCount;
        if (this.bitCount == 8) {
            this.writer.getBaseStream().writeByte(this.currentByte);
            this.currentByte = 0;
            this.bitCount = 0;
        }
    }

    public final void writeBool(boolean z) {
        writeBit(z ? 1 : 0);
    }

    /**
     * Emits the low i2 bits of i, highest first; writeBits(5, 3) then flush yields 0xA0.
     */
    public final void writeBits(int i, int i2) {
        for (int j = i2 - 1; j >= 0; --j) {
            writeBit(i >> j & 1);
        }
    }

    /**
     * Pads the partial byte with zero low bits; pending bits are absent from toArray until this
     * runs.
     */
    public final void flush() {
        if (this.bitCount > 0) {
            this.writer.getBaseStream().writeByte(this.currentByte);
            this.currentByte = 0;
            this.bitCount = 0;
        }
    }

    public final byte[] toArray() {
        return ((MemoryStream) this.writer.getBaseStream()).toArray();
    }
}
