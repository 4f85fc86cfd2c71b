/*
 * Supplies LZW codes to LzwDecoder from data stored as length-prefixed blocks, each a length byte
 * followed by the data bytes. Codes are taken least significant bit first across byte and block
 * boundaries, and a zero-length block ends the code stream. readCodeCopy can slide through the
 * bits one at a time until it meets a clear code.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging2.Settings;
import com.aspose.tasks.private_.imaging2.SubStream;

public class LzwStreamDecoder extends LzwDecoder {
    private final int offset;
    private final SubStream stream;
    private byte[] buffer;
    private int bitBuffer;
    private int bitCount;
    private int readPos;
    private int mask;
    private int limit;
    private int lastBits;
    private int lastCount;

    public LzwStreamDecoder(SubStream stream, int tableBitsSize) {
        this(stream, tableBitsSize, 0, 1);
    }

    protected LzwStreamDecoder(SubStream stream, int tableBitsSize, int options, int offset) {
        super(tableBitsSize, options);
        if (stream == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        this.stream = stream;
        this.offset = offset;
        // Holds one block's length byte and up to 255 data bytes.
        this.buffer = new byte[255 + this.offset];
        this.mask = (1 << getCodeSize()) - 1;
        this.limit = this.offset;
        this.readPos = this.offset;
    }

    @Override
    protected Settings readCode() {
        Settings result = new Settings();
        result.flag = true;
        int code = getEndCode();
        // Example at code size 9: two bytes are loaded to reach 16 bits, 9 bits are taken and 7
        // stay for the next code.
        while (this.bitCount < getCodeSize()) {
            if (this.readPos < this.limit) {
                this.bitBuffer |= (this.buffer[this.readPos] & 0xFF) << this.bitCount;
                this.readPos++;
                this.bitCount += 8;
            } else {
                Settings chunk = readChunk().copy();
                if (chunk.flag) {
                    this.limit = chunk.count;
                    if (this.limit > 0) {
                        this.limit += this.offset;
                        this.readPos = this.offset;
                    } else {
                        // A zero-length block leaves limit at 0, so no bits are consumed and the
                        // end code is returned.
                        break;
                    }
                } else {
                    return chunk;
                }
            }
        }
        if (this.limit > 0) {
            code = this.bitBuffer & this.mask;
            // The bits before this code are saved so rewindBits can restore them.
            this.lastBits = this.bitBuffer;
            this.bitBuffer >>= getCodeSize();
            this.lastCount = this.bitCount;
            this.bitCount -= getCodeSize();
        }
        result.count = code;
        return result;
    }

    @Override
    protected Settings readCodeCopy() {
        Settings copy = readCode().copy();
        // Stops at a clear code, a read failure or the end of the data.
        while (this.limit != 0 && copy.flag && copy.count != getClearCode()) {
            // Not a clear code yet: step back one bit and try again
            rewindBits();
            copy = readCode().copy();
        }
        return copy;
    }

    protected void rewindBits() {
        this.bitBuffer = this.lastBits;
        // Restores the state from before the last code and drops one bit, so the next read starts
        // one bit later.
        this.bitBuffer >>= 1;
        this.bitCount = this.lastCount;
        this.bitCount--;
    }

    @Override
    protected void onCodeSizeChanged() {
        this.mask = (1 << getCodeSize()) - 1;
    }

    /**
     * Reads the length byte into buffer[0] and the block data from buffer[1]. A short read gives
     * flag false with an error label.
     */
    protected Settings readChunk() {
        Settings result = new Settings();
        result.flag = false;
        if (this.stream.read(this.buffer, 0, 1) != 1) {
            result.label = "Unexpected end of stream. Cannot decompress data.";
        } else {
            int length = this.buffer[0] & 255;
            if (this.stream.read(this.buffer, 1, length) == length) {
                result.flag = true;
                result.count = length;
            } else {
                result.label = "Unexpected end of stream. Cannot decompress data.";
            }
        }
        return result;
    }
}
