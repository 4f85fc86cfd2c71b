/*
 * Packs LZW codes from its LzwEncoder base into bytes, least significant bit first, and writes
 * them to the sink in blocks, each a length byte followed by up to 255 data bytes. finishEncoding
 * emits the end code, writes whatever remains, then a zero byte and the pixel value.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;

public class NodeContainer extends LzwEncoder {

    private int prefixSize = 1;
    private final int bufferLength;
    private final byte[] buffer;
    private int bitCount;
    private int bitBuffer;
    private int bufferPos;
    private int bitMask;

    public NodeContainer(StreamController bitStream, int tableBitsSize) {
        this(bitStream, tableBitsSize, 1, 0);
    }

    protected NodeContainer(StreamController bitStream, int tableBitsSize, int prefixSize, int additionalTableEntries) {
        super(bitStream, tableBitsSize, additionalTableEntries);
        this.prefixSize = prefixSize;
        this.buffer = new byte[255 + this.prefixSize];
        this.bufferPos = this.prefixSize;
        this.bufferLength = buffer.length;
        bitMask = (1 << codeBits()) - 1;
    }

    /**
     * Fewer than 8 bits can remain after the end code. They join the current block if it has room;
     * otherwise the full block is written and flushBits sends them, as it also does when the
     * buffer is empty.
     */
    @Override
    public void finishEncoding(int pixel) {
        super.finishEncoding(pixel);
        emitCode(getEndCode());
        if (this.bufferPos != this.prefixSize) {
            if (this.bitCount != 0) {
                if (this.bufferPos < this.bufferLength) {
                    this.buffer[this.bufferPos++] = (byte) (this.bitBuffer & 0xFF);
                    writeBlock(this.bufferPos - this.prefixSize);
                } else {
                    writeBlock(this.bufferPos - this.prefixSize);
                    flushBits();
                }
            } else {
                writeBlock(this.bufferPos - this.prefixSize);
            }
        } else {
            if (this.bitCount != 0) {
                flushBits();
            }
        }
        resetTable();
        getSink().writeValue(pixel);
    }

    @Override
    protected void emitCode(int code) {
        // Masking keeps high bits out of the next code. With 9-bit codes, the first code stores
        // one byte and keeps 1 bit, and the second stores one byte and keeps 2.
        int writeBits = code & this.bitMask;
        this.bitBuffer |= writeBits << this.bitCount;
        this.bitCount += codeBits();
        while (this.bitCount >= 8) {
            if (this.bufferPos < this.bufferLength) {
                this.buffer[this.bufferPos++] = (byte) (this.bitBuffer & 0xFF);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            } else {
                writeBlock(bufferPos - this.prefixSize);
                this.bufferPos = this.prefixSize;
            }
        }
    }

    @Override
    protected void onCodeSizeChanged() {
        bitMask = (1 << codeBits()) - 1;
        super.onCodeSizeChanged();
    }

    /**
     * buffer[0] takes the data length, so writing size + 1 bytes sends the prefix and the data
     * together.
     */
    protected void writeBlock(int size) {
        buffer[0] = (byte) size;
        getSink().writeBytes(buffer, size + 1);
    }

    /**
     * Writes a single zero byte after the last data block.
     */
    protected void resetTable() {
        byte[] buf = new byte[1];
        getSink().writeBytes(buf, 1);
    }

    private void flushBits() {
        byte[] buf;
        if (prefixSize > 0) {
            buf = new byte[2];
            buf[0] = 1;
            buf[1] = (byte) (this.bitBuffer & 0xFF);
        } else {
            buf = new byte[1];
            buf[0] = (byte) (this.bitBuffer & 0xFF);
        }
        getSink().writeBytes(buf, buf.length);
    }
}
