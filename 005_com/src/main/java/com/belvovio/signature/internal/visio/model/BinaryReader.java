/*
 * Static helpers that turn raw document bytes into numbers, GUIDs, dates and strings, and write
 * small integers back. Most integer reads go through readLittleEndianValue, which builds the value
 * with the least significant byte first. readInt16 and readDouble instead wrap the array in a
 * MemoryStream and hand it to BinaryStreamReader. Stream-based reads require the full byte count
 * and throw IllegalStateException otherwise. Callers must keep offset plus field width inside the
 * array, or the array access throws.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.Guid;
import com.belvovio.signature.internal.visio.model.runtime.system.Strings;
import com.belvovio.signature.internal.visio.model.runtime.system.io.BinaryStreamReader;
import com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream;
import com.belvovio.signature.internal.visio.model.runtime.system.io.Stream;

class BinaryReader {
    /**
     * Consumes 16 bytes in order: a 32-bit field, two 16-bit fields, then eight single bytes, all
     * passed to Guid before formatting.
     */
    public static String readGuid(byte[] data, int offset) {
        long d0 = readInt32(data, offset);
        offset += 4;

        long d1 = readUInt16(data, offset);
        offset += 2;

        long d2 = readUInt16(data, offset);
        offset += 2;

        Guid guid = new Guid(d0, (int) d1, (int) d2, (short) data[offset], (short) data[offset + 1],
                (short) data[offset + 2], (short) data[offset + 3], (short) data[offset + 4], (short) data[offset + 5],
                (short) data[offset + 6], (short) data[offset + 7]);

        return guid.format("D").toUpperCase();
    }

    /**
     * Reads exactly len bytes and decodes them little-endian; a short read throws instead of
     * returning partial data. The cast keeps only the low 32 bits when len exceeds 4.
     */
    public static int readIntFromStream(Stream stream, int len) throws Exception {
        byte[] data = new byte[len];
        if (stream.read(data, 0, data.length) != data.length)
            throw new IllegalStateException(
                    Strings.format("Cannot read {0} bytes from the stream.", len));
        return (int) readLittleEndianValue(data, 0, len);
    }

    public static int readInt32FromStream(Stream stream) throws Exception {
        return readIntFromStream(stream, 4);
    }

    public static int readInt32(byte[] data, int offset) {
        return (int) readLittleEndianValue(data, offset, 4);
    }

    /**
     * Walks from the last byte back to the first, multiplying by 256 each step, so the last byte
     * ends most significant; e.g. bytes 0x34, 0x12 with len 2 give 0x12, then 0x12*256+0x34 =
     * 0x1234.
     */
    public static long readLittleEndianValue(byte[] data, int offset, int len) {
        long result = 0;
        for (int i = 0; i < len; i++) {
            result = result * 256 + (data[offset + len - i - 1] & 0xff);
        }
        return result;
    }

    public static byte[] readBytesFromStream(Stream stream, int len) throws Exception {
        byte[] data = new byte[len];
        if (stream.read(data, 0, data.length) != data.length)
            throw new IllegalStateException(
                    Strings.format("Cannot read {0} bytes from the stream.", len));
        return data;
    }

    /**
     * Decodes from the start up to the first aligned pair of zero bytes; null input yields null.
     */
    public static String decodeUnicodeString(byte[] data) {
        if (data != null) {
            int len = findUnicodeTerminator(data, 0, data.length);
            return TextEncoding.getDecoder().getString(data, 0, len);
        }
        return null;
    }

    /**
     * Same as decodeUnicodeString, but starts at offset and scans only to the end of the array.
     */
    public static String decodeUnicodeStringAt(byte[] data, int offset) {
        if (data != null) {
            int len = findUnicodeTerminator(data, offset, data.length - offset);
            return TextEncoding.getDecoder().getString(data, offset, len);
        }
        return null;
    }

    // Scans two bytes at a time for a double zero terminator.
    private static int findUnicodeTerminator(byte[] data, int offset, int maxLength) {
        int i;
        // The scan stops when fewer than two bytes remain, so without a terminator an odd span
        // loses its last byte; e.g. maxLength 5 tries i = 0, 2, 4 and returns 4.
        for (i = offset; i + 1 < offset + maxLength; i += 2) {
            if (data[i] == 0 && data[i + 1] == 0)
                break;
        }
        return i - offset;
    }

    public static int readUInt16(byte[] data, int offset) {
        return (int) readLittleEndianValue(data, offset, 2);
    }

    /**
     * Null data yields 0 instead of throwing; the byte order of the two bytes is whatever
     * BinaryStreamReader uses.
     */
    public static short readInt16(byte[] data, int offset) throws Exception {
        if (data == null)
            return 0;

        MemoryStream stream = new MemoryStream(data, offset, 2, true);
        try {
            BinaryStreamReader reader = new BinaryStreamReader(stream);
            return reader.readInt16();
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public static double readDouble(byte[] data, int offset) throws Exception {
        if (data == null)
            return (0);
        MemoryStream stream = new MemoryStream(data, offset, 8, true);
        try {
            BinaryStreamReader reader = new BinaryStreamReader(stream);
            return reader.readDouble();
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Each masked byte is shifted by 8*i, so byte 0 is least significant, and the mask stops sign
     * bits from spilling into higher bytes.
     */
    public static long readInt64(byte[] data, int offset) {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result += (long) (data[offset + i] & 0xff) << (8 * i);
        }
        return result;
    }

    /**
     * The 64-bit little-endian value is handed to Graphics.fromFileTime unchanged.
     */
    public static Graphics readFileTime(byte[] data, int offset) {
        long value = readInt64(data, offset);
        return Graphics.fromFileTime(value);
    }

    public static Graphics readDoubleDate(byte[] data, int offset) throws Exception {
        double value = readDouble(data, offset);
        return Graphics.fromOaDate(value);
    }

    /**
     * Writes the low byte first and drops bits above 16; e.g. 0x1234 stores 0x34 then 0x12.
     */
    public static void writeUInt16(int value, byte[] data, int offset) {
        long x = value;
        for (int i = 0; i < 2; i++) {
            data[offset + i] = (byte) (x & 0xffffffffL & 0xff);
            x = (x & 0xffffffffL) >> 8;
        }
    }

    public static void writeInt32(int value, byte[] data, int offset) {
        long x = value;
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (x & 0xffffffffL & 0xff);
            x = (x & 0xffffffffL) >> 8;
        }
    }

    public static byte[] encodeUnicodeString(String value) {
        if (value == null)
            return null;
        return TextEncoding.getEncoder().getBytes(value);
    }

    /**
     * Only a byte of exactly 1 gives 2; every other value gives 1.
     */
    public static int getWordSize(byte[] data, int position) {
        return data[position] == 1 ? 2 : 1;
    }
}
