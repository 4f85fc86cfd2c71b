package com.belvovio.signature.internal.c.a.s.i.stream;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * LZW stream.
 */
public class LzwStream extends DelegatingStream {

    /**
     * Open-addressed hash table keyed by (prefix code, next byte); codeTable holds -1 in empty
     * slots.
     */
    private final int[] codeTable = new int[5021];
    private final int[] prefixTable = new int[5021];
    private final byte[] suffixTable = new byte[5021];
    private MemoryStream input;
    private int bitBuffer;
    private int bitMask;
    private int codeSize;
    private PngPredictor predictor;

    /**
     * CTOR.
     *
     * @param target Stream to write into.
     */
    public LzwStream(RandomAccessStream target) {
        super(target);
    }

    /**
     * CTOR with predictor parameters.
     *
     * @param target           Stream to write into.
     * @param predictor        Predictor.
     * @param colors           Number of colors per pixel.
     * @param columns          Number of pixels per row.
     * @param bitsPerComponent Number of bits per color component.
     */
    public LzwStream(RandomAccessStream target,
                     int predictor,
                     int colors,
                     int columns,
                     int bitsPerComponent) {
        // Predictor 1 leaves predictor null, so rows go to the encoder unfiltered.
        this(target);
        if (predictor != 1) {
            this.predictor = new PngPredictor(predictor, colors, columns, bitsPerComponent);
        } else {
            this.predictor = null;
        }
    }

    @Override
    public void write(byte[] buffer,
                      int offset,
                      int count) {
        // Each call is a separate LZW sequence that begins with a clear code and ends with EOD, so
        // the whole payload must arrive in one write.
        if (predictor != null) {
            input = predictor.applyPredictor(new MemoryStream(buffer, offset, count));
            // The predictor leaves its result positioned at the end, so rewind before encoding.
            input.setPosition(0L);
        } else {
            input = new MemoryStream(buffer, offset, count);
        }

        resetState();
        clearTable();
        encode();
    }

    /**
     * Resets the encoding state.
     */
    private void resetState() {
        bitBuffer = 0;
        // Bits fill each byte from the MSB; codes start at 9 bits.
        bitMask = 128;
        codeSize = 9;
    }

    /**
     * Clears the translation table.
     */
    private void clearTable() {
        for (int i = 0; i < codeTable.length; i++) {
            codeTable[i] = -1;
        }
    }

    /**
     * Writes any remaining bits in the bit buffer into the output stream.
     */
    private void flushBits() {
        // A partial last byte is written with its unused low bits as zero.
        if (bitMask != 128) {
            target.writeByte((byte) bitBuffer);
        }
    }

    /**
     * Writes a bit to output and updates the bit buffer.
     *
     * @param bit Bit to write.
     */
    private void writeBit(
            boolean bit) {
        if (bit) {
            bitBuffer |= bitMask;
        }

        bitMask >>= 1;

        if (bitMask == 0) {
            target.writeByte((byte) bitBuffer);
            bitBuffer = 0;
            bitMask = 128;
        }
    }

    /**
     * Writes a code to the output (as bits).
     *
     * @param value Integral code to write.
     */
    private void writeCode(
            int value) {
        // MSB is first.
        for (int mask = 1 << codeSize - 1; mask != 0; mask >>= 1) {
            // The loop emits exactly codeSize bits: 1 << codeSize - 1 parses as 1 << (codeSize -
            // 1), so at 9 bits the mask runs from 256 down to 1.
            writeBit((mask & value) != 0);
        }
    }

    /**
     * Finds the slot of an entry in the code table, or an empty slot for it.
     *
     * @param prev Previous code.
     * @param next Next code.
     * @return Index of entry slot.
     */
    private int findSlot(int prev,
                         int next) {
        // Shift binds tighter than XOR. The index stays below 5021: at 12 bits, 255 << 4 = 4080,
        // and XOR with a prefix below 4096 gives at most 4095.
        int index = next << (codeSize - 8) ^ prev;
        // Probing steps backward by 5021 - index, wrapping at 0; index 0 steps by 1 so the probe
        // still moves.
        int displacement = (index == 0) ? 1 : 5021 - index;

        while ((codeTable[index] != -1)
                       && ((prefixTable[index] != prev)
                                   || (suffixTable[index] != (byte) next))) {
            index -= displacement;
            if (index < 0) {
                index += 5021;
            }
        }

        return index;
    }

    private void encode() {
        // 256 is the clear code, 257 is EOD, and new codes start at 258.
        int nc = 256 + 2;
        int prev = input.readByte();

        // On empty input prev becomes EOD, so only clear and EOD codes are written.
        if (prev == -1) {
            prev = (256 + 1);
        }

        writeCode(256);

        int next;
        while ((next = input.readByte()) != -1) {
            int index = findSlot(prev, next);

            // Grow the code size, or restart with a clear code once the largest size is used up.
            if (nc == 1 << codeSize) {
                if (codeSize < 12) {
                    codeSize++;
                } else {
                    nc = 256 + 2;
                    clearTable();
                    writeCode(256);
                    codeSize = 9;
                }
            }

            // When the string is known, extend it; otherwise add the new entry, emit the longest
            // known prefix, and restart the string from this byte.
            if (codeTable[index] != -1) {
                prev = codeTable[index];
            } else {
                codeTable[index] = nc++;
                prefixTable[index] = prev;
                suffixTable[index] = (byte) next;
                writeCode(prev);
                prev = next;
            }
        }

        // Write out the last code.
        writeCode(prev);

        // Signal end of stream with a special EOD code of value 257.
        writeCode((256 + 1));

        // make sure that the full buffer is flushed.
        flushBits();
    }

}
