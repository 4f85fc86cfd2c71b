/*
 * Packs each code, most significant bit first, into 255-byte chunks that go to the sink as they
 * fill. finishEncoding adds the last prefix code and the end code, then writes what remains with a
 * zero-padded final byte. It then calls skip(depth) and clears the bit state for reuse.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;

public class VariableWidthLzwEncoder extends LzwEncoder {

    private int bitBuffer;
    private int bitCount;
    private byte[] pendingBytes = new byte[255];
    private int outputCount;

    public VariableWidthLzwEncoder(StreamController sink, int initialCodeWidth) {
        super(sink, initialCodeWidth, 2);
    }

    @Override
    public void finishEncoding(int depth) {
        super.finishEncoding(depth);
        emitCode(getEndCode());

        if (outputCount > 0) {
            writeBytes(outputCount);
        }

        outputCount = 0;

        // Pad the remaining bits into a last byte.
        if (bitCount > 0) {
            // For example, 3 leftover bits 101 become 10100000.
            pendingBytes[outputCount++] = (byte) (bitBuffer << (8 - bitCount));
        }
        getSink().writeBytes(pendingBytes, outputCount);
        getSink().skip(depth);

        bitCount = 0;
        outputCount = 0;
        bitBuffer = 0;
    }

    @Override
    protected int toCodeIndex(int code) {
        return code - 1;
    }

    @Override
    protected void emitCode(int code) {
        bitBuffer = (bitBuffer << getCodeWidth()) | code;
        bitCount += getCodeWidth();
        // Only the low bitCount bits are read, so older bits shifted out of the int do no harm;
        // bitCount stays under 8 between calls.
        for (; bitCount >= 8; ) {
            pendingBytes[outputCount++] = (byte) (bitBuffer >> (bitCount - 8));
            if (outputCount == pendingBytes.length) {
                writeBytes(outputCount);
                // A fresh array replaces the written one instead of overwriting it.
                pendingBytes = new byte[255];
                outputCount = 0;
            }
            bitCount -= 8;
        }
    }

    private void writeBytes(int count) {
        getSink().writeBytes(pendingBytes, count);
    }
}
