package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.external.vendor.cad.internal.imaging.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;

public final class ByteConversions {
    /**
     * Reverses the byte order that ByteConverter returns.
     */
    public static byte[] floatToBytes(float value) {
        byte[] data = ByteConverter.floatToBytes(value);
        return new byte[]{data[3], data[2], data[1], data[0]};
    }

    public static byte[] doubleToBytes(double value) {
        byte[] data = ByteConverter.doubleToBytes(value);
        return new byte[]{data[7], data[6], data[5], data[4], data[3], data[2], data[1], data[0]};
    }

    /**
     * Big-endian: 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int value) {
        byte[] data = new byte[4];
        data[0] = (byte) (value >> 24 & 0xFF);
        data[1] = (byte) (value >> 16 & 0xFF);
        data[2] = (byte) (value >> 8 & 0xFF);
        data[3] = (byte) (value & 0xFF);
        return data;
    }

    /**
     * Only the low 32 bits of value are written, big-endian, as 4 bytes, the same as intToBytes.
     */
    public static byte[] longToBytes(long value) {
        byte[] data = new byte[4];
        data[0] = (byte) (value >> 24 & 0xFF);
        data[1] = (byte) (value >> 16 & 0xFF);
        data[2] = (byte) (value >> 8 & 0xFF);
        data[3] = (byte) (value & 0xFF);
        return data;
    }

    public static byte[] shortToBytes(short value) {
        byte[] data = new byte[2];
        // The (byte) cast keeps only the low 8 bits, so the 0xFFFF mask has no effect.
        data[0] = (byte) (value >> 8 & 0xFFFF);
        data[1] = (byte) (value & 0xFFFF);
        return data;
    }

    public static byte[] intToShortBytes(int value) {
        byte[] data = new byte[2];
        data[0] = (byte) (value >> 8 & 0xFFFF);
        data[1] = (byte) (value & 0xFFFF);
        return data;
    }

    /**
     * Writes 4 big-endian bytes starting at data[shift]. It needs shift + 3 to be inside the
     * array.
     */
    public static void writeInt(int value, byte[] data, int shift) {
        data[shift] = (byte) (value >> 24 & 0xFF);
        data[shift + 1] = (byte) (value >> 16 & 0xFF);
        data[shift + 2] = (byte) (value >> 8 & 0xFF);
        data[shift + 3] = (byte) (value & 0xFF);
    }

    /**
     * Like writeInt, it writes only the low 32 bits.
     */
    public static void writeLong(long value, byte[] data, int shift) {
        data[shift] = (byte) (value >> 24 & 0xFF);
        data[shift + 1] = (byte) (value >> 16 & 0xFF);
        data[shift + 2] = (byte) (value >> 8 & 0xFF);
        data[shift + 3] = (byte) (value & 0xFF);
    }

    public static void writeShort(short value, byte[] data, int shift) {
        data[shift] = (byte) (value >> 8 & 0xFFFF);
        data[shift + 1] = (byte) (value & 0xFFFF);
    }

    public static void writeIntAsShort(int value, byte[] data, int shift) {
        data[shift] = (byte) (value >> 8 & 0xFFFF);
        data[shift + 1] = (byte) (value & 0xFFFF);
    }

    public static int readInt(byte[] bytes, int startIndex) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        // Needs four whole bytes from startIndex onward. A negative index or a short array is
        // rejected.
        if (startIndex < 0 || startIndex + 4 > bytes.length) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }
        // Each byte is masked before shifting so that sign extension cannot set higher bits.
        return (bytes[startIndex] & 0xFF) << 24 | (bytes[startIndex + 1] & 0xFF) << 16 | (bytes[startIndex + 2] & 0xFF) << 8 | bytes[startIndex + 3] & 0xFF;
    }
}
