package com.belvovio.signature.internal.c.a.s.i.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;

import java.util.Arrays;

/**
 * A helper for primitive types.
 */
public class PrimitiveArrays {

    /**
     * Caps the first allocation so a large declared count does not reserve memory before any
     * element has been read. The array grows only as reads succeed.
     */
    private static final int INITIAL_CAPACITY = 1024;

    private static int initialCapacity(int count) {
        return Math.min(count, INITIAL_CAPACITY);
    }

    /**
     * Doubles the array but never past count. It is computed in long so doubling cannot overflow
     * int. For count 3000 the sizes go 1024, then 2048, then 3000.
     */
    private static int grownCapacity(int length, int count) {
        return (int) Math.min((long) count, (long) length << 1);
    }

    /**
     * Reads 16bit signed integer values.
     * 
     * @param count
     *            The count.
     * @param reader
     *            The stream reader.
     * @return The values.
     */
    public static short[] readShorts(int count, BinaryReader reader) {
        short[] values = new short[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            // Grows only when full. The last step clamps to count, so the returned array always
            // has exactly count elements, and count 0 returns an empty array.
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, count));
            }
            values[i] = reader.readInt16();
        }

        return values;
    }

    /**
     * @param count
     *            The count.
     * @param reader
     *            The reader.
     * @return a 32-bit signed {@code int} array.
     */
    public static int[] readInts(int count, BinaryReader reader) {
        int[] values = new int[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, count));
            }
            values[i] = reader.readInt32();
        }

        return values;
    }

    /**
     * @param length
     *            The length.
     * @param reader
     *            The reader.
     * @return a {@code long} array.
     */
    public static long[] readLongs(long length, BinaryReader reader) {
        // Only the low 32 bits of length are used. Values of 2^31 or more become negative after
        // the cast, and the allocation throws.
        int count = (int) (length & 0xFFFFFFFFL);
        long[] values = new long[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, count));
            }
            values[i] = reader.readInt64();
        }

        return values;
    }

    /**
     * Moves the stream forward to the next multiple of the given size.
     * 
     * @param stream
     *            The stream.
     * @param size
     *            The size order.
     */
    public static void alignPosition(RandomAccessStream stream, int size) {
        // Position 10 with size 4 leaves 2, so 2 bytes are skipped to reach 12. An aligned
        // position is not moved, and size 0 throws ArithmeticException.
        int bytesLeft = (int) (stream.getPosition() % size);
        if (bytesLeft > 0) {
            int toSkip = size - bytesLeft;
            // origin 1: relative to the current position
            stream.seek(toSkip, 1);
        }
    }

    /**
     * @param count
     *            The count.
     * @param reader
     *            The reader.
     * @return The floats.
     */
    public static float[] readFloats(int count, BinaryReader reader) {
        float[] values = new float[initialCapacity(count)];
        for (int i = 0; i < count; i++) {
            if (i == values.length) {
                values = Arrays.copyOf(values, grownCapacity(i, count));
            }
            values[i] = reader.readSingle();
        }

        return values;
    }

    /**
     * @param count
     *            The count.
     * @param reader
     *            The reader.
     * @return The floats.
     */
    public static float[] readFloatsLong(long count, BinaryReader reader) {
        return readFloats((int) count, reader);
    }

    /**
     * @param length
     *            The length.
     * @param reader
     *            The reader.
     * @return The string.
     */
    public static String readString(int length, BinaryReader reader) {
        // length counts UTF-16 code units of two bytes each, so length 5 reads 10 bytes.
        byte[] bytes = reader.readBytes(length << 1);
        return Encoding.getLittleEndianUnicode().getString(bytes);
    }

    /**
     * @param length
     *            The length.
     * @param reader
     *            The reader.
     * @return The string.
     */
    public static String readStringLong(long length, BinaryReader reader) {
        return readString((int) length, reader);
    }

    /**
     * Decodes the bytes up to the first two-byte zero terminator.
     * 
     * @param array
     *            The array.
     * @return The string.
     */
    public static String decodeString(byte[] array) {
        int len = array.length;
        // Only pairs starting at even offsets are tested, so a zero pair straddling two code units
        // does not end the string.
        for (int i = 0; i < array.length - 1; i += 2) {
            if ((array[i] & 0xFF) == 0 && (array[i + 1] & 0xFF) == 0) {
                len = i;
                break;
            }
        }

        return Encoding.getLittleEndianUnicode().getString(array, 0, len);
    }

    /**
     * @param array
     *            The array.
     * @return The string.
     */
    public static String encodeString(short[] array) {
        byte[] bytes = new byte[array.length << 1];
        for (int i = 0; i < array.length; i++) {
            // Low byte first, then high byte, to match the little-endian decoder; 0x0041 becomes
            // 41 00.
            bytes[i << 1] = (byte) array[i];
            bytes[(i << 1) + 1] = (byte) (array[i] >> 8);
        }

        return Encoding.getLittleEndianUnicode().getString(bytes);
    }
}
