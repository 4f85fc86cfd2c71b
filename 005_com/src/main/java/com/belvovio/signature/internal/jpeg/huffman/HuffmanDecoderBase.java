package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegScanReader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.TableSet;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;

/**
 * Base huffman decoder.
 */
public abstract class HuffmanDecoderBase {

    /**
     * Math table.
     */
    private static final int[] extendOffsets = {0,
            -1,
            -3,
            -7,
            -15,
            -31,
            -63,
            -127,
            -255,
            -511,
            -1023,
            -2047,
            -4095,
            -8191,
            -16383,
            -32767
    };

    /**
     * Math table.
     */
    private static final int[] extendThresholds = {0,
            (1 << 0),
            (1 << 1),
            (1 << 2),
            (1 << 3),
            (1 << 4),
            (1 << 5),
            (1 << 6),
            (1 << 7),
            (1 << 8),
            (1 << 9),
            (1 << 10),
            (1 << 11),
            (1 << 12),
            (1 << 13),
            (1 << 14)
    };

    /**
     * The data stream.
     */
    protected final JpegScanReader reader;
    /**
     * DC predictor per component index, sized by JpegLimits.quality and cleared at each restart.
     */
    protected int[] previousDc;
    /**
     * The scan.
     */
    protected DecoderContext scan;
    /**
     * Amount of remaining compressed data units before a restart.
     */
    protected int restartCountdown;
    /**
     * Bits buffer.
     */
    protected Coord bitBuffer = new Coord();
    /**
     * Is decoder awaiting a reset
     */
    protected boolean resetPending = false;

    /**
     * Initializes a new instance of the <see cref="HuffmanDecoderBase"/> class.
     *
     * @param scan The scan.
     */
    protected HuffmanDecoderBase(DecoderContext scan) {
        this.scan = scan;
        this.reader = scan.getReader();
        this.previousDc = new int[JpegLimits.quality];

    }

    /**
     * Gets the scan.
     *
     * @return The scan.
     */
    public DecoderContext getScan() {
        return this.scan;
    }

    /**
     * Decodes identifier by Huffman table.
     *
     * @param table  Huffman table.
     * @param symbol Output argument
     * @param buffer Bits buffer
     * @return true if identifier is decoded
     */
    public boolean decodeSymbol(HuffmanTable table, int[] symbol, Coord[] buffer) {
        int codeLength;
        int bits;
        boolean decoded = false;
        // Fast path: peek JpegLimits.precision bits and look up the code length. A zero length
        // means a longer code, decoded bit by bit from precision + 1 bits. If fewer than precision
        // bits remain after filling, decoding starts from 1 bit.
        if (buffer[0].col < JpegLimits.precision) {
            if (!this.fillBits(buffer, 0)) {
                symbol[0] = -1;
                return false;
            }
            if (buffer[0].col < JpegLimits.precision) {
                decoded = true;
            }
        }
        if (!decoded) {
            bits = peekBits(JpegLimits.precision, buffer[0].copy());
            if ((codeLength = table.getHuffCodes()[bits]) != 0) {
                int[] col = {buffer[0].col};
                consumeBits(codeLength, col);
                buffer[0].col = col[0];
                symbol[0] = table.getLookupValues()[bits];
                return true;
            }
            bits = JpegLimits.precision + 1;
        } else {
            bits = 1;
        }
        symbol[0] = this.decodeCode(buffer, table, bits);
        if (symbol[0] < 0) {
            return false;
        }
        return true;
    }

    /**
     * Decodes code.
     *
     * @param buffer Bits buffer
     * @param table  Huffman table.
     * @param minbit Minimum amount of bits.
     * @return Decoded code.
     */
    protected int decodeCode(Coord[] buffer, HuffmanTable table, int minbit) {
        int temp;
        int code;
        code = 0;
        temp = minbit;
        // decode code
        if (!this.ensureBits(temp, buffer)) {
            return -1;
        }
        code = readBits(temp, buffer);

        // While the code exceeds getValueOffsets()[temp], it is longer than temp bits, so one more
        // bit is appended.
        while (code > table.getValueOffsets()[temp]) {
            code <<= 1;

            if (!this.ensureBits(1, buffer)) {
                return -1;
            }
            code |= readBits(1, buffer);

            temp++;
        }
        // validate
        if (temp > 16) {
            // A code longer than 16 bits yields symbol 0 rather than an error.
            return 0;
        }
        return table.getSymbols()[code + table.getLookupOffsets()[temp]] & 0xFF;
    }

    /**
     * Fills bits buffer
     *
     * @param bitBuffer Bits buffer
     * @param bits      Amount of bits
     * @return true if success.
     */
    protected boolean fillBits(Coord[] bitBuffer, int bits) {
        int c;
        int marker = 0;
        // fill bits
        if (this.reader.getPendingMarker() == 0) {
            // row accumulates bits and col counts the unread ones at its low end. Filling stops at
            // 25 or more, so at most 24 + 8 = 32 bits are held, which fits an int.
            while (bitBuffer[0].col < 25) {
                int[] byteHolder = {0};
                this.reader.readUInt8(byteHolder);
                c = byteHolder[0];
                // 0xFF 0x00 is a stuffed data byte 0xFF. Repeated 0xFF fill bytes are skipped, and
                // any other byte after them is a marker, which is recorded and ends the fill.
                if (c == 0xff) {
                    do {
                        byteHolder[0] = c;
                        this.reader.readUInt8(byteHolder);
                        c = byteHolder[0];
                    } while (c == 0xff);
                    if (c != 0x00) {
                        this.reader.setMarker(c);
                        marker = 1;
                        break;
                    }
                    c = 0xff;
                }
                bitBuffer[0].row = bitBuffer[0].row << 8 | c;
                bitBuffer[0].col += 8;
            }
        } else {
            marker = 1;
        }
        // At a marker with too few bits for the request, the buffer is padded with zero bits up to
        // 25, and a reset is flagged so decodeBlock stops decoding until resetDecoder runs. A
        // request of 0 bits never pads.
        if ((marker != 0) && (bits > bitBuffer[0].col)) {
            if (!this.resetPending) {
                this.resetPending = true;
            }
            // fill with zeros
            bitBuffer[0].row <<= 25 - bitBuffer[0].col;
            bitBuffer[0].col = 25;
        }
        // Always true here.
        return true;
    }

    /**
     * Extends sign of the specified value.
     *
     * @param value the code
     * @param size  the size
     * @return code with no size bits
     */
    protected static int extendSign(int value, int size) {
        // For size s, a raw value below 2^(s-1) is negative and gets 1 - 2^s added: size 3, raw 2
        // gives 2 - 7 = -5, while raw 5 stays 5. Sizes 0..15 are covered.
        if (value < extendThresholds[size]) {
            value = value + extendOffsets[size];
        }
        return value;
    }

    /**
     * Ensures that required amount of bits is available.
     *
     * @param bits   Amount of bits.
     * @param buffer Bits buffer.
     * @return true if there is required amount of bits.
     */
    protected boolean ensureBits(int bits, Coord[] buffer) {
        if (buffer[0].col < bits) {
            if (!fillBits(buffer, bits)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads specified amount of bits.
     *
     * @param bits   Amount of bits to read.
     * @param buffer Buffer to update.
     * @return Integer value with required bits.
     */
    protected static int readBits(int bits, Coord[] buffer) {
        // Requires col >= bits. For example, row 1011b with col 4 and bits 2 gives col 2 and
        // returns 10b.
        buffer[0].col -= bits;
        return (buffer[0].row >> buffer[0].col) & ((1 << bits) - 1);
    }

    /**
     * Looks at specified amount of bits.
     *
     * @param bits   Amount of bits to peek.
     * @param buffer Buffer.
     * @return Integer value with required bits.
     */
    protected static int peekBits(int bits, Coord buffer) {
        // Like readBits, but leaves col unchanged.
        return (buffer.row >> (buffer.col - bits)) & ((1 << bits) - 1);
    }

    /**
     * Consumes bits.
     *
     * @param bits   Amount of bits.
     * @param buffer Bits buffer.
     */
    protected static void consumeBits(int bits, int[] buffer) {
        buffer[0] -= bits;
    }

    /**
     * Flushes the bit buffer. Increases source position to number of available bytes.
     */
    protected void flushBitBuffer() {
        // Whole unread bytes left in the buffer are passed to the reader's addSkip before the
        // buffer is emptied.
        this.reader.addSkip(bitBuffer.col / 8);
        bitBuffer.col = 0;
    }

    public abstract boolean decodeBlock(TableSet tables);

    /**
     * Initializes the decoder.
     */
    public abstract void initDecoder();

    /**
     * Handles restart segment, flushes decoder and reads marker.
     */
    protected void resetDecoder() {
        this.flushBitBuffer();

        // A missing restart marker throws BaseException.
        if (!this.reader.advanceRestart()) {
            throw new BaseException("Invalid jpeg marker");
        }

        for (int i = 0; i < this.previousDc.length; i++) {
            this.previousDc[i] = 0;
        }
        this.restartCountdown = this.scan.getHeight();

        // resetPending is cleared only if no further marker is pending.
        if (this.reader.getPendingMarker() == 0) {
            this.resetPending = false;
        }
    }
}
