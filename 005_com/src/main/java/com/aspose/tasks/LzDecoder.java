/*
 * Decompresses a byte array in one forward pass and collects the result in an internal byte list
 * that toByteArray later copies into an array. decode checks a signature byte, then repeatedly has
 * decodeBlock read a 2-byte block header and either copy raw bytes or walk flag bytes whose bits
 * choose between literal bytes and back-references into the output. All read positions, block
 * limits and output counters are instance fields shared by these methods, so one instance decodes
 * one input once.
 */
package com.aspose.tasks;

import static com.aspose.tasks.EndianReader.readBigEndian;
import static com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractBits;
import static com.aspose.tasks.private_.NumericConverter.ArrayConverter.packBits;
import static com.aspose.tasks.private_.NumericConverter.ArrayConverter.toIntBits;
import static com.aspose.tasks.private_.decimal.MathHelper.logBase;
import static com.aspose.tasks.private_.decimal.MathHelper.truncate;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors2.ManagedException;

/**
 * A decoder for LZ-compressed data.
 */
class LzDecoder {
    /**
     * Selects the header bit that marks a block as holding tokens rather than raw bytes.
     */
    private static final int B_0X80 = 0x80;

    private byte[] input;
    private int inputLength;
    /**
     * Position of read from input
     */
    private int readPos;

    /**
     * Start of current block in input
     */
    private int blockStart;

    /**
     * End of current block in input
     */
    private int blockEnd;

    /**
     * Size of output
     */
    private int outCount;
    /**
     * Starting position in output for current block
     */
    private int blockOutStart;
    /**
     * Output
     */
    private ObjectList<Byte> output = new ObjectList<>();

    /**
     * Flags byte
     */
    private byte flags;

    /**
     * Compared with the first input byte to accept the input before any block is read.
     */
    private byte magic = (byte) 1;


    LzDecoder(byte[] input) {
        this.inputLength = input.length;
        this.input = input;
    }

    /**
     * Call after decode; each boxed Byte in the output list is unboxed in order, and an instance
     * that never decoded gives an empty array.
     */
    byte[] toByteArray() {
        int length = this.output.size();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = this.output.get(i);
        }

        return bytes;
    }

    // The input starts with a signature byte followed by blocks. Each block has a 2-byte header holding
    // its size and a compressed flag; a compressed block is a sequence of flag bytes, each followed by
    // up to 8 items that are either literal bytes or 2-byte copy tokens, otherwise the block is raw data.
    void decode() {
        if (extractBits(input[readPos], 6) == extractBits(magic, 6)) {
            readPos++;
            // A block header needs two bytes, so a single trailing byte is never read as a block.
            while (readPos < inputLength - 1) {
                blockStart = readPos;
                decodeBlock();
            }
        } else {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
    }

    /**
     * Bytes are appended one at a time and read back from the growing list, so a copy may overlap
     * its own output: offset 1 with count 4 repeats the last byte four times.
     */
    private void copyBack(int from, int count) {
        int to = outCount;
        for (int i = 1; i <= count; i++) {
            output.append(output.getAt(from));
            from++;
            to++;
        }
    }

    /**
     * Computes bit masks and values used to calculate offsets and lengths from
     * compressed integer values.
     *
     * @return length mask, offset mask, offset bit count
     */
    private int[] computeMasks() {
        // Only bytes produced by the current block count, so the split between offset and length
        // bits grows as the block fills.
        int outLength = outCount - blockOutStart;
        int mask = 0xFFFF;
        double bitTrash = logBase(outLength, 2.0);
        double wholeBits = truncate(bitTrash);
        int startBit;
        if (bitTrash - wholeBits > 0.0) {
            startBit = extractBits(Double.valueOf(wholeBits), 14) + 1;
        } else {
            startBit = extractBits(Double.valueOf(wholeBits), 14);
        }
        // The offset part is rounded up to a whole bit count and kept at least 4; e.g. 100 output
        // bytes gives log2 ≈ 6.64, so 7 offset bits and a length mask of 0x1FF.
        startBit = (startBit > 4) ? startBit : 4;
        int lMask = mask >> startBit;
        int oMask = ~lMask;
        int oShift = (mask >> startBit) + 3;
        return new int[]{lMask, oMask, startBit};
    }

    private void decodeBlock() {
        int block = readLength(input, blockStart);
        // A size that is negative or runs past the input ends decoding by moving readPos to the
        // end.
        if (block < 0 || block > inputLength - blockStart) {
            readPos = inputLength;
            return;
        }

        // Token list
        boolean tokens = isMatch(input, blockStart);
        blockOutStart = outCount;
        // Clamped so a block that claims more than is left stops at the end of the input.
        blockEnd = inputLength < blockStart + block ? inputLength : blockStart + block;
        // Skips the 2-byte header.
        readPos = blockStart + 2;
        if (tokens) {
            while (readPos < blockEnd) {
                readFlags();
            }
        } else {
            // Raw data
            copyLiterals();
        }
    }

    private void copyLiterals() {
        int count = 0;
        // Raw blocks copy at most 4096 bytes, bounded by the input length rather than blockEnd.
        while (count < 4096 && readPos < inputLength) {
            output.append(input[readPos++]);
            count++;
        }
        outCount += count;
    }

    private void readFlags() {
        flags = input[readPos];
        readPos++;
        if (readPos < blockEnd) {
            // One flag byte governs up to eight following items, stopping early at the block end.
            for (int flagIndex = 0; flagIndex <= 7 && readPos < blockEnd; flagIndex++) {
                decodeToken(flagIndex);
            }
        }
    }

    private void decodeToken(int flagIndex) {
        int[] maskBits;
        if (flagBit(flagIndex) == 0) {
            output.append(input[readPos]);
            outCount++;
            readPos++;
        } else {
            // A copy token needs two bytes; if only one is left, decoding ends.
            if (readPos + 1 >= inputLength) {
                readPos = inputLength;
                return;
            }
            byte[] copyToken = new byte[2];
            copyToken[0] = input[readPos++];
            copyToken[1] = input[readPos++];
            maskBits = decodeOffsetAndLength(copyToken);
            int from = outCount - maskBits[1];
            // A back-reference before the start of the output stops decoding instead of copying.
            if (from < 0 || outCount > output.size()) {
                readPos = inputLength;
                return;
            }
            copyBack(from, maskBits[0]);
            outCount += maskBits[0];
        }
    }

    /**
     * Bit 0 of the flags governs the first item after the flag byte, bit 7 the last; a 0 bit is a
     * literal, a 1 bit a copy token.
     */
    private int flagBit(int b) {
        return (extractBits(flags, 6) >> b) & 1;
    }

    private boolean isMatch(byte[] buffer, int bufferIndex) {
        return (extractBits(packBits(extractBits(buffer[bufferIndex + 1], 6) & B_0X80, 9), 6) == B_0X80);
    }

    private int readLength(byte[] buffer, int bufferIndex) {
        byte[] compressedLength = new byte[2];
        compressedLength[0] = buffer[bufferIndex];
        compressedLength[1] = buffer[bufferIndex + 1];

        // Only the low four bits of the second header byte join the size; its top bit is the token
        // flag read by isMatch.
        compressedLength[1] = packBits(extractBits(compressedLength[1], 6) & 0xF, 9);
        long bigEndianBits;

        bigEndianBits = readBigEndian(compressedLength, 0, 2);

        // The stored size excludes 3 bytes, so a stored 0 gives a block of 3 bytes.
        return extractBits(Integer.valueOf(toIntBits(bigEndianBits, 11)), 8) + 3;
    }

    private int[] decodeOffsetAndLength(byte[] inBytes) {
        long bigEndianBits;
        bigEndianBits = readBigEndian(inBytes, 0, 2);

        int shortCount = extractBits(bigEndianBits, 11);

        int[] maskBits = computeMasks();
        int length = (shortCount & maskBits[0]) + 3;
        // With 4 offset bits the length mask is 0x0FFF and the shift is 12, so token 0x1005 gives
        // length 5 + 3 = 8 and offset 1 + 1 = 2.
        int offset = ((shortCount & maskBits[1]) >> 16 - maskBits[2]) + 1;
        return new int[]{length, offset};
    }
}
