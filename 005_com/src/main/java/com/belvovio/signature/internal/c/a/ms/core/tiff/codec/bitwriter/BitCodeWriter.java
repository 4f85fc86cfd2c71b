/*
 * Packs variable-length bit codes into a byte buffer, most significant bit first, and hands
 * complete bytes to a BufferProcessor when the buffer is nearly full or on finishWriting. The
 * inherited currentIndex points at the byte being filled, and bitCount counts that byte's free
 * bits, with 8 meaning the byte is empty.
 */
package com.belvovio.signature.internal.c.a.ms.core.tiff.codec.bitwriter;

import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferAllocator;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.ObjectEquality;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.BufferProcessor;

public class BitCodeWriter extends NodeContainer {
    private final BufferProcessor sink;
    private final byte[] buffer;
    private final int bufferLimit;
    private int bitCount = 8;

    public BitCodeWriter(BufferProcessor sink, int bufferSize) {
        this.sink = sink;
        this.buffer = BufferAllocator.allocate(bufferSize);
        this.bufferLimit = this.buffer.length;
    }

    /**
     * Pads the current partial byte with zero bits and moves to the next byte; does nothing when
     * already on a byte boundary.
     */
    public void alignEncodingArray() {
        if (this.bitCount != 8) {
            ++this.currentIndex;
            this.bitCount = 8;
        }
    }

    /**
     * Only bytes before currentIndex are passed on, so a partly filled byte is included only if
     * alignEncodingArray ran first.
     */
    public void finishWriting() {
        this.flushData();
        this.sink.finishRow();
    }

    public void writeCode(BitCode code) {
        int codeLength = code.getCodeLength();
        int codeValue = code.getCodeValue();

        // High bits that do not fit go into the current byte first. Example: with 3 free bits, a
        // 5-bit code puts its top 3 bits here and leaves 2 for the next byte.
        while(codeLength > this.bitCount) {
            this.buffer[this.currentIndex] = (byte)(this.buffer[this.currentIndex] & 255 | codeValue >> codeLength - this.bitCount);
            codeLength -= this.bitCount;
            ++this.currentIndex;
            this.bitCount = 8;
        }

        // The remaining bits are shifted left by the free-bit count minus their length, so they
        // sit directly after the bits already written.
        this.buffer[this.currentIndex] = (byte)(this.buffer[this.currentIndex] & 255 | (byte)((codeValue & ObjectEquality.Msbmask[codeLength]) << this.bitCount - codeLength) & 255);
        this.bitCount -= codeLength;
        if (this.bitCount == 0) {
            ++this.currentIndex;
            this.bitCount = 8;
        }

        // Flushes once fewer than three bytes remain from currentIndex to the end of the buffer.
        if (this.currentIndex + 3 > this.bufferLimit) {
            this.flushData();
        }

    }

    private void flushData() {
        if (this.currentIndex > 0) {
            this.sink.processBuffer(this.buffer, this.currentIndex);
            if (this.bitCount == 8) {
                // Bytes are cleared because writeCode ORs bits into them.
                ArrayUtils.clear(this.buffer, 0, this.buffer.length);
            } else {
                // keep the partially filled byte at the start of the buffer
                this.buffer[0] = this.buffer[this.currentIndex];
                ArrayUtils.clear(this.buffer, 1, this.buffer.length - 1);
            }

            this.currentIndex = 0;
        }

    }
}
