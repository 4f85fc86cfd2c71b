/*
 * Writes LZW codes as length-prefixed blocks in the layout that LzwStreamDecoder reads. Codes are
 * packed least significant bit first into a buffer whose first blockOffset bytes are reserved for
 * the length, and each full buffer goes to the buffer processor as one block. finishCode emits the
 * end code, sends the last partial byte and block, and then sends a zero byte that closes the
 * block sequence.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.codec.ChunkSink;

public class LzwStreamEncoder extends LzwEncoderBase {
    private int blockOffset = 1;
    private final int bufferLimit;
    private final byte[] buffer;
    private int bitCount;
    private int bitBuffer;
    private int bufferPos;
    private int mask;

    public LzwStreamEncoder(ChunkSink chunkSink, int tableBitsSize) {
        this(chunkSink, tableBitsSize, 1, 0);
    }

    protected LzwStreamEncoder(ChunkSink chunkSink, int tableBitsSize, int blockOffset, int options) {
        super(chunkSink, tableBitsSize, options);
        this.blockOffset = blockOffset;
        this.buffer = new byte[255 + this.blockOffset];
        this.bufferPos = this.blockOffset;
        this.bufferLimit = this.buffer.length;
        this.mask = (1 << getCodeSize()) - 1;
    }

    @Override // com.aspose.tasks.private_.compression.LzwEncoderBase
    public void finishCode(int value) {
        super.finishCode(value);
        emitCode(getEndCode());
        // When bits are pending in a full buffer, the last byte goes out as a separate one-byte
        // block from flushBits.
        if (this.bufferPos != this.blockOffset) {
            if (this.bitCount != 0) {
                if (this.bufferPos < this.bufferLimit) {
                    this.buffer[this.bufferPos++] = (byte) (this.bitBuffer & 255);
                    writeBlock(this.bufferPos - this.blockOffset);
                } else {
                    writeBlock(this.bufferPos - this.blockOffset);
                    flushBits();
                }
            } else {
                writeBlock(this.bufferPos - this.blockOffset);
            }
        } else if (this.bitCount != 0) {
            flushBits();
        }
        resetTable();
        getBufferProcessor().finish(value);
    }

    @Override // com.aspose.tasks.private_.compression.LzwEncoderBase
    protected void emitCode(int code) {
        int masked = code & this.mask;
        // Example at code size 9: after two codes, 18 bits are queued, two bytes are stored and 2
        // bits wait for the next code.
        this.bitBuffer = (masked << this.bitCount) | this.bitBuffer;
        this.bitCount += getCodeSize();
        while (this.bitCount >= 8) {
            if (this.bufferPos < this.bufferLimit) {
                this.buffer[this.bufferPos++] = (byte) (this.bitBuffer & 255);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            } else {
                writeBlock(this.bufferPos - this.blockOffset);
                this.bufferPos = this.blockOffset;
            }
        }
    }

    @Override // com.aspose.tasks.private_.compression.LzwEncoderBase
    protected void onCodeSizeChanged() {
        this.mask = (1 << getCodeSize()) - 1;
        super.onCodeSizeChanged();
    }

    protected void writeBlock(int length) {
        // The first byte of a block holds its length
        this.buffer[0] = (byte) length;
        getBufferProcessor().write(this.buffer, length + 1);
    }

    protected void resetTable() {
        // A single zero byte, which LzwStreamDecoder reads as a zero-length block that ends the
        // data.
        getBufferProcessor().write(new byte[1], 1);
    }

    private void flushBits() {
        byte[] block;
        if (this.blockOffset > 0) {
            block = new byte[2];
            block[0] = 1;
            block[1] = (byte) (this.bitBuffer & 255);
        } else {
            block = new byte[1];
            block[0] = (byte) (this.bitBuffer & 255);
        }
        getBufferProcessor().write(block, block.length);
    }
}
