/*
 * Reads LZW codes from data split into length-prefixed blocks of up to 255 bytes. readBits refills
 * the buffer a block at a time, packs bytes least significant bit first into an int, then hands
 * out one code of the current width. GraphicsState carries the results: enabled for success, width
 * for the code or block size, and fontName for an error.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;

public class BlockLzwDecoder extends LzwDecoder {

    private final int prefixSize;
    private final OffsetStream stream;
    private byte[] buffer;
    private int bitBuffer;
    private int bitCount;
    private int bufferPos;
    private int bitMask;
    private int blockLength;
    private int savedBitBuffer;
    private int savedBitCount;

    public BlockLzwDecoder(OffsetStream streamContainer, int tableBitsSize) {
        this(streamContainer, tableBitsSize, 0, 1);
    }

    protected BlockLzwDecoder(OffsetStream streamContainer, int tableBitsSize, int additionalTableEntries, int prefixSize) {
        super(tableBitsSize, additionalTableEntries);
        if (streamContainer == null)
            throw new ArgumentNullException2("streamContainer");

        this.stream = streamContainer;
        this.prefixSize = prefixSize;
        // Holds the length byte plus the largest block of 255 data bytes.
        this.buffer = new byte[255 + this.prefixSize];

        this.bitMask = (1 << codeBits()) - 1;

        // With both at the prefix, the buffer looks empty, so the first read fetches a block.
        this.blockLength = this.prefixSize;
        this.bufferPos = this.prefixSize;
    }

    @Override
    protected GraphicsState readBits() {
        GraphicsState retVal = new GraphicsState();
        retVal.enabled = true;

        // Stays the end code when a zero-length block ends the data.
        int check = getEndCode();
        // Because codes are at most 12 bits, the bit buffer never holds more than 19 bits.
        while (this.bitCount < codeBits()) {
            if (this.bufferPos < this.blockLength) {
                this.bitBuffer |= (this.buffer[this.bufferPos++] & 0xFF) << this.bitCount;
                this.bitCount += 8;
            } else {
                GraphicsState block = readBlockHeader().copy();
                if (!block.enabled) {
                    return block;
                } else {
                    this.blockLength = block.width;
                    if (this.blockLength <= 0) {
                        break;
                    } else {
                        // Data follows the length prefix, so the end index is shifted by the
                        // prefix too.
                        this.blockLength += this.prefixSize;
                        this.bufferPos = this.prefixSize;
                    }
                }
            }
        }
        if (this.blockLength > 0) {
            check = this.bitBuffer & this.bitMask;
            // Snapshot taken before consuming, so rewindBits can restart from this code's first
            // bit.
            this.savedBitBuffer = this.bitBuffer;
            this.bitBuffer >>= codeBits();
            this.savedBitCount = this.bitCount;
            this.bitCount -= codeBits();
        }
        retVal.width = check;
        return retVal;
    }

    @Override
    protected GraphicsState readCode() {
        while (true) {
            GraphicsState bitsReadResult = readBits().copy();

            // Stops at the terminator block, at a read error or at a clear code; any other value makes
            // it slide one bit and try again, looping once per bit.
            if ((this.blockLength == 0) || (!bitsReadResult.enabled) || (bitsReadResult.width == getClearCode()))
                return bitsReadResult;

            // Shift by one bit and read again until the clear code is found.
            rewindBits();
        }
    }

    /**
     * Restores the state from before the last code minus one bit, so the next read starts one bit
     * later; 12 bits held before a 9-bit code leave 11.
     */
    protected void rewindBits() {
        this.bitBuffer = this.savedBitBuffer;
        this.bitBuffer >>= 1;
        this.bitCount = this.savedBitCount;
        this.bitCount--;
    }

    @Override
    protected void onCodeSizeChanged() {
        this.bitMask = (1 << codeBits()) - 1;
    }

    /**
     * Reads the length byte into buffer[0] and that many bytes after it. A short read returns a
     * disabled state with a message rather than throwing.
     */
    protected GraphicsState readBlockHeader() {
        GraphicsState retVal = new GraphicsState();
        retVal.enabled = false;

        if (this.stream.readSegment(this.buffer, 0, 1) != 1) {
            retVal.fontName = "Unexpected end of stream. Cannot decompress data.";
            return retVal;
        }
        int blockSize = this.buffer[0] & 0xFF;
        if (this.stream.readSegment(this.buffer, 1, blockSize) != blockSize) {
            retVal.fontName = "Unexpected end of stream. Cannot decompress data.";
            return retVal;
        }

        retVal.enabled = true;
        retVal.width = blockSize;
        return retVal;
    }
}
