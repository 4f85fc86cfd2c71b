/*
 * Supplies the element conversions that ReaderFactory selects for the 19789 byte order marker,
 * while stream reading, short-read handling and write framing all stay in LittleEndianReader. It
 * overrides every protected decode and encode hook of the base class, converting each element
 * through BigEndianConverter at offset index times element size.
 */
package com.belvovio.signature.internal.c.a.s.i.tiff;

import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public final class BigEndianReader extends LittleEndianReader {
    public BigEndianReader(RandomAccessStream stream) {
        super(stream);
    }

    @Override
    protected double[] decodeDoubles(byte[] buffer) {
        // The element count is the buffer length divided by eight, with trailing bytes dropped: a
        // 20-byte buffer gives two doubles, read from offsets 0 and 8, and bytes 16 to 19 are
        // ignored.
        double[] doubles = new double[buffer.length / 8];

        for (int i = 0; i < buffer.length / 8; i++) {
            doubles[i] = BigEndianConverter.readDouble(buffer, i * 8);
        }

        return doubles;
    }

    @Override
    protected float[] decodeFloats(byte[] buffer) {
        float[] floats = new float[buffer.length / 4];
        for (int i = 0; i < buffer.length / 4; i++) {
            floats[i] = BigEndianConverter.readFloat(buffer, i * 4);
        }

        return floats;
    }

    @Override
    protected int[] decodeInts(byte[] buffer) {
        int[] ints = new int[buffer.length / 4];

        for (int i = 0; i < buffer.length / 4; i++) {
            ints[i] = BigEndianConverter.readInt(buffer, i * 4);
        }

        return ints;
    }

    @Override
    protected short[] decodeShorts(byte[] buffer) {
        short[] shorts = new short[buffer.length / 2];

        for (int i = 0; i < buffer.length / 2; i++) {
            shorts[i] = BigEndianConverter.readShort(buffer, i * 2);
        }

        return shorts;
    }

    @Override
    protected long[] decodeUInts(byte[] buffer) {
        long[] uints = new long[buffer.length / 4];
        for (int i = 0; i < buffer.length / 4; i++) {
            // The mask keeps the low 32 bits of the signed int inside a long, so a value read as
            // -1 becomes 4294967295 instead of staying negative.
            uints[i] = BigEndianConverter.readInt(buffer, i * 4) & 0xffffffffL;
        }
        return uints;
    }

    @Override
    protected int[] decodeUShorts(byte[] buffer) {
        int[] shorts = new int[buffer.length / 2];
        for (int i = 0; i < buffer.length / 2; i++) {
            // Masking with 0xffff turns the signed short into its unsigned value, so -2 becomes
            // 65534.
            shorts[i] = BigEndianConverter.readShort(buffer, i * 2) & 0xffff;
        }

        return shorts;
    }

    @Override
    protected void encodeInts(int[] ints, byte[] buffer) {
        // The buffer needs four bytes per int; writeSignedRationals passes a 4-byte buffer for
        // each single value.
        for (int i = 0; i < ints.length; i++) {
            BigEndianConverter.writeInt(ints[i], buffer, i * 4);
        }
    }

    @Override
    protected void encodeUInts(long[] uints, byte[] buffer) {
        for (int i = 0; i < uints.length; i++) {
            BigEndianConverter.writeLong(uints[i], buffer, i * 4);
        }
    }

    @Override
    protected void encodeShorts(short[] shorts, byte[] buffer) {
        for (int i = 0; i < shorts.length; i++) {
            BigEndianConverter.writeShort(shorts[i], buffer, i * 2);
        }
    }

    @Override
    protected void encodeUShorts(int[] uints, byte[] buffer) {
        for (int i = 0; i < uints.length; i++) {
            BigEndianConverter.writeUInt16(uints[i], buffer, i * 2);
        }
    }

    @Override
    protected void encodeFloats(float[] floats, byte[] buffer) {
        for (int i = 0; i < floats.length; i++) {
            BigEndianConverter.writeFloat(floats[i], buffer, i * 4);
        }
    }

    @Override
    protected void encodeDoubles(double[] doubles, byte[] buffer) {
        for (int i = 0; i < doubles.length; i++) {
            BigEndianConverter.writeDouble(doubles[i], buffer, i * 8);
        }
    }
}
