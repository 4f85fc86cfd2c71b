package com.belvovio.signature.internal.c.a.i.internal.bytes2;

/**
 * Helper class for {@code byte[]} conversion.
 */
public class ByteConverter {

    /**
     * Return an array of byte[] values converted to an array of short values.
     * See {@link #copyToShorts(byte[] src, int offset, short[] dst, int offset2, int len)}
     *
     * @param src byte[] input ( length must be less than or equal to (2^31)-1 )
     * @return short[] array
     */
    public static short[] toShorts(byte[] src) {
        // Each short takes two bytes, so a 6-byte input yields 3 values; the copy reads all
        // src.length bytes.
        short[] result = new short[src.length / 2];
        copyToShorts(src, 0, result, 0, src.length);
        return result;
    }

    /**
     * Copies the contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each pair of little-endian bytes is converted to a {@code short} value. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes read
     * from {@code src} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     *
     * @param src     byte[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     short[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code src}
     */
    public static void copyToShorts(byte[] src, int offset, short[] dst, int offset2, int len) {
        // i walks src two bytes per step while j counts outputs from 0; offset2 shifts only the
        // write position. The end is offset + len, so len counts bytes, not values.
        for (int i = offset, j = 0, n = offset + len; i < n; i += 2, j++) {
            // The 0xFF mask undoes the sign extension of Java's signed byte, so 0xFF reads as 255,
            // not -1.
            int v1 = src[i] & 0xFF;
            int v2 = src[i + 1] & 0xFF;
            // Low byte first: bytes {0x34, 0x12} give 0x1234.
            int v = (v2 << 8) | v1;
            // The cast keeps the low 16 bits, so values of 0x8000 and up become negative shorts;
            // 0xFFFF is stored as -1.
            dst[j + offset2] = (short) v;
        }
    }

    /**
     * Return an array of byte[] values converted to an array of int values.
     * See {@link #copyToInts(byte[] src, int offset, int[] dst, int offset2, int len)}
     *
     * @param src byte[] input ( length must be less than or equal to (2^31)-1 )
     * @return int[] array
     */
    public static int[] toInts(byte[] src) {
        // Two bytes per value, so the result holds src.length / 2 entries.
        int[] result = new int[src.length / 2];
        copyToInts(src, 0, result, 0, src.length);
        return result;
    }

    /**
     * Copies the contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each pair of little-endian bytes is converted to an {@code int} value. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes read
     * from {@code src} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     * Output int data has unsigned 16-bit values
     *
     * @param src     byte[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     int[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code src}
     */
    public static void copyToInts(byte[] src, int offset, int[] dst, int offset2, int len) {
        for (int i = offset, j = 0, n = offset + len; i < n; i += 2, j++) {
            int v1 = src[i] & 0xFF;
            int v2 = src[i + 1] & 0xFF;
            int v = (v2 << 8) | v1;
            // Stored without narrowing, so each int lies in 0 to 65535; bytes {0xFF, 0xFF} give
            // 65535, not -1.
            dst[j + offset2] = v;
        }
    }

    /**
     * Return an array of byte[] values converted to an array of int values.
     * See {@link #copyToInt32s(byte[] src, int offset, int[] dst, int offset2, int len)}
     *
     * @param src byte[] input ( length must be less than or equal to (2^31)-1 )
     * @return int[] array
     */
    public static int[] toInt32s(byte[] src) {
        // Four bytes per value, so a 12-byte input yields 3 ints.
        int[] result = new int[src.length / 4];
        copyToInt32s(src, 0, result, 0, src.length);
        return result;
    }

    /**
     * Copies the contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each 4 little-endian bytes are converted to an {@code int} value. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes read
     * from {@code src} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     *
     * @param src     byte[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     int[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code src}
     */
    public static void copyToInt32s(byte[] src, int offset, int[] dst, int offset2, int len) {
        for (int i = offset, j = 0, n = offset + len; i < n; i += 4, j++) {
            int v1 = src[i] & 0xFF;
            int v2 = src[i + 1] & 0xFF;
            int v3 = src[i + 2] & 0xFF;
            int v4 = src[i + 3] & 0xFF;
            // Least significant byte first: {0x78, 0x56, 0x34, 0x12} gives 0x12345678. A top byte
            // of 0x80 or more makes the int negative.
            int v = (v4 << 24) | (v3 << 16) | (v2 << 8) | v1;
            dst[j + offset2] = v;
        }
    }

    /**
     * Return an array of byte[] values converted to an array of long values. See {@link #copyToLongs}
     *
     * @param src byte[] input
     * @return long[] array
     */
    public static long[] toLongs(byte[] src) {
        // Four bytes per long, because each long holds one unsigned 32-bit value.
        long[] result = new long[src.length / 4];
        copyToLongs(src, 0, result, 0, src.length);
        return result;
    }

    /**
     * Copies the contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each 4 little-endian bytes are converted to a {@code long} value. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes read
     * from {@code src} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     * Output long data has unsigned 32-bit values
     *
     * @param src     byte[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     long[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code src}
     */
    public static void copyToLongs(byte[] src, int offset, long[] dst, int offset2, int len) {
        for (int i = offset, j = 0, n = offset + len; i < n; i += 4, j++) {
            long v1 = (long) (src[i] & 0xFF);
            long v2 = (long) (src[i + 1] & 0xFF);
            long v3 = (long) (src[i + 2] & 0xFF);
            long v4 = (long) (src[i + 3] & 0xFF);
            long v = (v4 << 24) | (v3 << 16) | (v2 << 8) | v1;
            // On a long, v4 << 24 never reaches the sign bit, so v is already within 0 to
            // 0xFFFFFFFF; {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295.
            dst[j + offset2] = 0xffffffffL & v;
        }
    }

    /**
     * Writes an array of unsigned 16-bit short values into {@code dst} as little-endian bytes.
     * See {@link #copyShortsToBytes(short[] src, int offset, byte[] dst, int offset2, int len)}
     *
     * @param src short[] input
     * @param dst byte[] output array
     */
    public static void shortsToBytes(short[] src, byte[] dst) {
        // len is a byte count at two bytes per short, so dst must hold at least src.length * 2
        // bytes.
        copyShortsToBytes(src, 0, dst, 0, src.length * 2);
    }

    /**
     * Copies the unsigned contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each value is converted to 2 little-endian {@code byte} values. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes written
     * to {@code dst} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     * Input short data must have unsigned values.
     *
     * @param src     short[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     byte[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code dst}
     */
    public static void copyShortsToBytes(short[] src, int offset, byte[] dst, int offset2, int len) {
        // j indexes src and i indexes dst; n = offset + len / 2 turns the byte count into a value
        // count. i advances twice per value: once by the pre-increment and once in the loop
        // update.
        for (int j = offset, n = offset + len / 2, i = offset2; j < n; j++, i++) {
            short value = src[j];
            dst[i] = (byte) (value & 0xFF);
            // Writes the high byte second: 0x1234 becomes 0x34, 0x12.
            dst[++i] = (byte) ((value >>> 8) & 0xFF);
        }
    }

    /**
     * Writes an array of int values into {@code dst} as 16-bit little-endian bytes. See intsToBytes32.
     *
     * @param src int[] input
     * @param dst byte[] output array
     */
    public static void intsToBytes16(int[] src, byte[] dst) {
        // Two bytes per int, so dst must hold at least src.length * 2 bytes.
        copyIntsToBytes16(src, 0, dst, 0, src.length * 2);
    }

    /**
     * Copies the unsigned contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each value is converted to 2 little-endian {@code byte} values. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes written
     * to {@code dst} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     * Input int data must have unsigned 16-bit values.
     *
     * @param src     int[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     byte[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code dst}
     */
    public static void copyIntsToBytes16(int[] src, int offset, byte[] dst, int offset2, int len) {
        for (int j = offset, n = offset + len / 2, i = offset2; j < n; j++, i++) {
            int value = src[j];
            dst[i] = (byte) (value & 0xFF);
            // Only the low 16 bits are written and higher bits are dropped, so 0x12345 writes
            // 0x45, 0x23.
            dst[++i] = (byte) ((value >>> 8) & 0xFF);
        }
    }

    /**
     * Writes an array of int values into {@code dst} as 32-bit little-endian bytes. See copyIntsToBytes32.
     *
     * @param src int[] input
     * @param dst byte[] output array
     */
    public static void intsToBytes32(int[] src, byte[] dst) {
        // Four bytes per int, so dst must hold at least src.length * 4 bytes.
        copyIntsToBytes32(src, 0, dst, 0, src.length * 4);
    }

    /**
     * Copies the contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each value is converted to 4 little-endian {@code byte} values. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes written
     * to {@code dst} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     *
     * @param src     int[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     byte[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code dst}
     */
    public static void copyIntsToBytes32(int[] src, int offset, byte[] dst, int offset2, int len) {
        // len / 4 values are written. i gains three inside the body and one more in the loop
        // update, so each value fills four consecutive bytes.
        for (int j = offset, n = offset + len / 4, i = offset2; j < n; j++, i++) {
            int value = src[j];
            dst[i] = (byte) (value & 0xFF);
            i++;
            dst[i] = (byte) ((value >> 8) & 0xFF);
            i++;
            dst[i] = (byte) ((value >> 16) & 0xFF);
            i++;
            // The 0xFF mask makes >> and >>> give the same byte here; 0x12345678 writes 0x78,
            // 0x56, 0x34, 0x12.
            dst[i] = (byte) ((value >>> 24) & 0xFF);
        }
    }

    /**
     * Writes an array of long values into {@code dst} as 32-bit little-endian bytes. See copyLongsToBytes.
     *
     * @param src long[] input
     * @param dst byte[] output array
     */
    public static void longsToBytes(long[] src, byte[] dst) {
        // Four bytes per long, so dst must hold at least src.length * 4 bytes.
        copyLongsToBytes(src, 0, dst, 0, src.length * 4);
    }

    /**
     * Copies the unsigned contents of {@code src} starting at {@code offset} into {@code dst}.
     * Each value is converted to 4 little-endian {@code byte} values. Starting position in {@code src} is specified
     * by {@code offset} and starting position in {@code dst} is specified by {@code offset2}. Number of bytes written
     * to {@code dst} is specified by {@code len}.
     * Initial {@code offset} can not be less 0, {@code offset2} can not be less 0.
     * Input long data must have unsigned 32-bit values.
     *
     * @param src     long[] input with values
     * @param offset  starting index in {@code src}
     * @param dst     byte[] output
     * @param offset2 starting index in {@code dst}
     * @param len     byte count in {@code dst}
     */
    public static void copyLongsToBytes(long[] src, int offset, byte[] dst, int offset2, int len) {
        for (int j = offset, n = offset + len / 4, i = offset2; j < n; j++, i++) {
            long value = src[j];
            dst[i] = (byte) (value & 0xFF);
            i++;
            dst[i] = (byte) ((value >> 8) & 0xFF);
            i++;
            dst[i] = (byte) ((value >> 16) & 0xFF);
            i++;
            // Bits above 31 are dropped, so 0x100000001L writes 0x01, 0x00, 0x00, 0x00.
            dst[i] = (byte) ((value >> 24) & 0xFF);
        }
    }
}
