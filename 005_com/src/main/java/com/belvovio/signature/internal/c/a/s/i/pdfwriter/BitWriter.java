/*
 * Packs values into a byte stream, mixing whole-byte writes with bit fields that fill each byte
 * from its most significant bit down. currentByte and bitCount form a one-byte buffer shared by
 * all bit-level calls: writeBits packs bits into it, writeUBits, writeSBits and writeFixedBits
 * build wider fields on top of it, and writeRect and writeMatrix combine those fields into
 * width-prefixed records. Byte-level writes skip the buffer, so pending bits must be flushed first
 * to keep the stream in order.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.engine.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class BitWriter {
    private byte currentByte;
    private int bitCount;
    private BinaryWriter output;

    public BitWriter(RandomAccessStream stm) {
        this.output = new BinaryWriter(stm);
    }

    public final void writeByte(int arg) {
        output.writeByte((byte) arg);
    }

    public final void writeBytes(byte[] arg) {
        output.writeBytes(arg);
    }

    public final void writeShort(int arg) {
        output.writeShort((short) arg);
    }

    public final void writeInt(int arg) {
        output.writeInt(arg);
    }

    /**
     * The n-th pending bit lands at 1 << (8 - n), so the first bit goes to 0x80; with flush set, a
     * partial byte is padded and written.
     */
    public final void writeBit(boolean data, boolean flush) {
        bitCount += 1;
        if (data) {
            currentByte |= ((byte) (1 << (8 - bitCount)));
        }
        flushIfFull(flush);
    }

    /**
     * For length 1 or less only the sign bit is written, and the method returns before any flush.
     */
    public final void writeSBits(int data, int length, boolean flush) {
        writeBit(data < 0, false);
        if (length <= 1) {
            return;
        }
        // Negative values are stored as two's complement within the remaining bits
        data = (int) (data < 0 ? (0xFFFFFFFFL + data + 1L) & (0xFFFFFFFFL >> (32 - length + 1)) : MathUtils.abs(data));
        writeUBits(data, length - 1, flush);
    }

    /**
     * Length can be at most 32 because data is split into four bytes. Data must also fit in length
     * bits, because the top byte goes to writeBits unmasked.
     */
    public final void writeUBits(int data, int length, boolean flush) {
        // For length 13: two bytes, with five bits taken from dataOctets[1] and then eight from
        // dataOctets[0]. Length 0 writes nothing.
        int octetLength = length / 8 + (length % 8 > 0 ? 1 : 0);
        int bitsCount = 8 + length - octetLength * 8;
        byte[] dataOctets = new byte[4];
        CodecUtils.writeIntLittleEndian(data, dataOctets, 0);
        for (int i = octetLength - 1; i >= 0; i--) {
            if (i == octetLength - 1) {
                writeBits(dataOctets[i], bitsCount, false);
            } else {
                writeBits(dataOctets[i], 8, false);
            }
        }
        flushIfFull(flush);
    }

    public final void writeFixedBits(double data, int length, boolean flush) {
        if (length < 17) {
            throw new ArgumentException2("length cannot be less than 18");
        }

        boolean isNegative = data < 0;
        // The integer part takes length - 16 signed bits, so length must be at least 17. Negative
        // values are moved up by Integer.MAX_VALUE + 1 so the split works on a positive number.
        // Only Integer.MAX_VALUE is subtracted back afterwards, which keeps the 16-bit fraction
        // positive.
        if (isNegative) {
            data = Integer.MAX_VALUE + data + 1;
        }

        int integerData = TypeHelper.toFixedInt(data, 14);
        int fractionData = TypeHelper.toFixedInt((data - integerData) * 65536.0, 14);
        if (isNegative) {
            integerData -= Integer.MAX_VALUE;
        }
        writeSBits(integerData, length - 16, false);
        writeUBits(fractionData, 16, false);
        flushIfFull(flush);
    }

    private void writeBits(byte data, int length, boolean flush) {
        while (length > 0) {
            int mask = 8 - length;
            // Shifting left by 8 - length moves the wanted bits to the top of a byte, and shifting
            // right by bitCount places them after the used bits. Bits pushed past bit 7 fall out
            // in the byte cast. Example: bitCount 5, data 101101, length 6: the first pass adds
            // 101 and fills the byte, and the second pass puts the remaining 101 at the top of the
            // next byte.
            currentByte |= ((byte) (((data & 0xFF) << mask) >> bitCount));
            int prev = bitCount;
            bitCount += (length < 8 - bitCount) ? length : 8 - bitCount;
            length -= bitCount - prev;
            flushIfFull(false);
        }
        flushIfFull(flush);
    }

    /**
     * Padding stops one bit short so that writeBits never reaches 8 and flushes the byte itself,
     * which would make this method write a second byte. For bitCount 3, four zero bits bring it to
     * 7 and the byte is then written here.
     */
    public final void flushBits() {
        if (bitCount != 0) {
            if (bitCount != 8) {
                writeUBits(0, 8 - bitCount - 1, false);
            }

            output.writeByte(currentByte);
            currentByte = 0;
            bitCount = 0;
        }
    }

    private void flushIfFull(boolean isForceFlush) {
        if ((isForceFlush && bitCount != 0) || bitCount == 8) {
            flushBits();
        }
    }

    public final void writeString(String data) {
        byte[] bytes = Encoding.getUTF8().getBytes(data);
        output.writeBytes(bytes);
        output.writeByte((byte) 0);
    }

    public final void writeRgb(Color2 color) {
        output.writeByte((byte) color.getRed());
        output.writeByte((byte) color.getGreen());
        output.writeByte((byte) color.getBlue());
    }

    public final void writeRgba(Color2 color) {
        writeRgb(color);
        output.writeByte((byte) color.getAlpha());
    }

    /**
     * One 5-bit width covers all four values, so it must stay at most 31. The final flush
     * byte-aligns whatever follows.
     */
    public final void writeRect(int xMin, int xMax, int yMin, int yMax) {
        int[] ranges = new int[]
                {xMin, xMax, yMin, yMax};
        int length = getBitsNeeded(ranges);
        writeUBits(length, 5, false);
        writeSBits(xMin, length, false);
        writeSBits(xMax, length, false);
        writeSBits(yMin, length, false);
        writeSBits(yMax, length, true);
    }

    /**
     * Scale and skew pairs follow a one-bit flag only when they differ from identity, while the
     * translation is always written. A zero translation gives width 2, so a 5-bit 2 is followed by
     * two 2-bit fields.
     */
    public final void writeMatrix(Matrix matrix) {
        boolean isScalePresent = matrix.getScaleX() != 1 || matrix.getScaleY() != 1;
        boolean isSkewPresent = matrix.getShearY() != 0 || matrix.getShearX() != 0;
        writeBit(isScalePresent, false);
        if (isScalePresent) {
            writeFloatPair(matrix.getScaleX(), matrix.getScaleY());
        }

        writeBit(isSkewPresent, false);
        if (isSkewPresent) {
            writeFloatPair(matrix.getShearY(), matrix.getShearX());
        }

        int translategX = CodecUtils.roundToInt(matrix.getTranslateX());
        int tranlateY = CodecUtils.roundToInt(matrix.getTranslateY());
        int length = getBitsNeeded(new int[]
                {translategX, tranlateY});
        writeUBits(length, 5, false);
        writeSBits(translategX, length, false);
        writeSBits(tranlateY, length, true);
    }

    private void writeFloatPair(float x, float y) {
        x = x < 0 ? x - 1 : x;
        y = y < 0 ? y - 1 : y;
        int ix = TypeHelper.toFixedInt(x, 13);
        int iy = TypeHelper.toFixedInt(y, 13);
        int length = getBitsNeeded(new int[]
                {ix, iy}) + 16;
        writeUBits(length, 5, false);
        writeFixedBits(x, length, false);
        writeFixedBits(y, length, false);
    }

    /**
     * All six low bits are set, so a 32-bit length always follows. tagType 1 gives header 0x7F.
     */
    public final void writeTagHeader(int tagType, int length) {
        int header = 0;
        header |= (tagType << 6);
        header |= (0x3F);
        writeShort((short) header);
        writeInt(length);
    }

    /**
     * Returns the width for the largest magnitude plus a sign bit, or 0 for an empty array.
     * Integer.MIN_VALUE counts as 0, and all zeros give 2.
     */
    public static int getBitsNeeded(int[] value) {
        if (value.length == 0) {
            return 0;
        }
        long[] uValues = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            uValues[i] = value[i] == Integer.MIN_VALUE ? 0 : MathUtils.abs(value[i]) & 0xFFFFFFFFL;
        }
        return getMaxBits(uValues) + 1;
    }

    /**
     * Returns 1 when the unsigned maximum is zero, otherwise one more than the converted base-2
     * logarithm. arg must not be empty, since arg[0] is read first.
     */
    public static int getMaxBits(long[] arg) {
        long aux = arg[0];
        for (int i = 0; i < arg.length; i++) {
            aux = MathUtils.maxUnsignedLong(aux, arg[i]);
        }
        return (aux & 0xFFFFFFFFL) == 0 ? 1 : (TypeHelper.toFixedInt(Double.valueOf(MathUtils.logBase(aux & 0xFFFFFFFFL, 2.0)), 14) + 1);
    }

    public final BinaryWriter getOutput() {
        return output;
    }
}
