/*
 * Reads profile values from a binary stream. Integer reads pass through decode helpers that
 * reverse byte order, and the array helpers scale fixed-point values to floats. The constructor
 * rewinds the stream to position 0, so reading always starts at the profile's first byte.
 * getPosition and setPosition act directly on the underlying stream, which is how IccProfileReader
 * seeks to tags.
 */
package com.belvovio.signature.internal.cad.internal.icc;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.core.ByteOrderUtil;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.core.ByteConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.io.BinaryStreamReader;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.NumberConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.shared.streams.RandomAccessStream;

public class ProfileStreamReader {
    private BinaryStreamReader reader;

    public ProfileStreamReader(RandomAccessStream stream) {
        stream.setPosition(0L);
        reader = new BinaryStreamReader(stream);
    }

    public byte readByte() {
        return reader.readByte();
    }

    /**
     * Reads 2 bytes, and the two bytes trade places.
     */
    public int readInt() {
        return decodeInt(reader.readUInt16());
    }

    /**
     * Reads 4 bytes and reverses them, so 0x11223344 as read becomes 0x44332211.
     */
    public long readLong() {
        return decodeLong(reader.readUInt32());
    }

    /**
     * Reads 8 bytes and reverses all eight.
     */
    public long readUnsignedInt() {
        return decodeUnsignedLong(reader.readUInt64());
    }

    public byte[] readBytes(int count) {
        return reader.readBytes(count);
    }

    /**
     * One byte per element divided by 255, so 255 gives 1.0 and 0 gives 0.0.
     */
    public float[] readUFixed16Array(int count) {
        float[] res = new float[count];

        for (int i = 0; i < count; i++) {
            res[i] = NumberConverter.toFloat(readByte(), 6) / 255.0f;
        }
        return res;
    }

    /**
     * One 2-byte read per element divided by 65535, so 65535 gives 1.0.
     */
    public float[] readU16Fixed16Array(int count) {
        float[] res = new float[count];

        for (int i = 0; i < count; i++) {
            res[i] = NumberConverter.toFloat(readInt(), 8) / 65535.0f;
        }
        return res;
    }

    /**
     * One 4-byte read per element divided by 65536, so 32768 gives 0.5 and 65536 gives 1.0.
     */
    public float[] readS15Fixed16Array(int count) {
        float[] res = new float[count];

        for (int i = 0; i < count; i++) {
            res[i] = NumberConverter.toInt32(readLong(), 10) / 65536.0f;
        }
        return res;
    }

    public long[] readLongs(int count) {
        long[] res = new long[count];

        for (int i = 0; i < count; i++) {
            res[i] = readLong();
        }
        return res;
    }

    // the profile is big-endian: swap the two low bytes
    private static int decodeInt(int value) {
        byte[] src = ByteConverter.getBytes(value);
        return NumberConverter.toUInt16(Integer.valueOf((NumberConverter.toInt32(Byte.valueOf(src[0]), 6) << 8)
            | NumberConverter.toInt32(Byte.valueOf(src[1]), 6)), 9);
    }

    private static long decodeLong(long value) {
        byte[] src = ByteConverter.getUInt32Bytes(value);
        ByteOrderUtil.reverse(ByteOrderUtil.wrap(src));
        return ByteConverter.toUInt32(src, 0);
    }

    private static long decodeUnsignedLong(long value) {
        byte[] buf = ByteConverter.getUInt64Bytes(value);
        ByteOrderUtil.reverse(ByteOrderUtil.wrap(buf));
        return ByteConverter.toUInt64(buf, 0);
    }

    /**
     * Reports the shared stream position, which readHeader uses to bound the tag count.
     */
    public long getPosition() {
        return reader.getBaseStream().getPosition();
    }

    public void setPosition(long value) {
        reader.getBaseStream().setPosition(value);
    }
}
