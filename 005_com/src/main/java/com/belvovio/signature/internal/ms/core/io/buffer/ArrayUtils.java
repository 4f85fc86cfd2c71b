package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentException;
import com.belvovio.signature.internal.vendor.engine.ms.convert.ArgumentNullException;

/**
 * Array helper functions.
 */
public class ArrayUtils {
    /**
     * Copies the byte array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static byte[] copyByte(byte[] source) {
        // Each copy method returns null for null input and otherwise a new array of equal length.
        // Elements are primitives, so the copy is independent of the source.
        byte[] res = null;

        if (source != null) {
            res = new byte[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the Int16 array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static short[] copyInt16(short[] source) {
        short[] res = null;

        if (source != null) {
            res = new short[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the UInt16 array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static int[] copyUInt16(int[] source) {
        // Unsigned 16-bit values are held in int. Values are copied as they are, with no range
        // check.
        int[] res = null;

        if (source != null) {
            res = new int[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the Int32 array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static int[] copyInt32(int[] source) {
        int[] res = null;

        if (source != null) {
            res = new int[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the UInt32 array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static long[] copyUInt32(long[] source) {
        // Unsigned 32-bit values are held in long. Values are copied as they are, with no range
        // check.
        long[] res = null;

        if (source != null) {
            res = new long[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the SByte array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static byte[] copySByte(byte[] source) {
        // Same as copyByte. Java bytes are already signed.
        byte[] res = null;

        if (source != null) {
            res = new byte[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the float array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static float[] copySingle(float[] source) {
        float[] res = null;

        if (source != null) {
            res = new float[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Copies the double array.
     *
     * @param source The source array.
     * @return Copy of the instance.
     */
    public static double[] copyDouble(double[] source) {
        double[] res = null;

        if (source != null) {
            res = new double[source.length];
            System.arraycopy(source, 0, res, 0, source.length);
        }

        return res;
    }

    /**
     * Gets the colors.
     *
     * @param numberOfColors The number of colors.
     * @return colors
     */
    public static int[] getColors(int numberOfColors) {
        // Returns a zero-filled array. A negative count throws NegativeArraySizeException.
        return new int[numberOfColors];
    }

    /**
     * Clears the byte array.
     *  @param arrayToClear The input array.
     *
     */
    public static void clear(byte[] arrayToClear, int index, int length) {
        if (arrayToClear == null) {
            throw new ArgumentNullException("array");
        }

        // Length must be non-negative. A zero length passes and clears nothing.
        if (length < 0) {
            throw new ArgumentException("Non-negative number required.");
        }

        // Written as a subtraction so index + length cannot overflow. Example: size 10, length 3,
        // index 8 fails since 8 > 7.
        if (index > arrayToClear.length - length) {
            throw new ArgumentException("index + length > size");
        }

        for (int i = index; i < index + length; i++) {
            arrayToClear[i] = 0x00;
        }
    }

    /**
     * Clears the integer array.
     *  @param arrayToClear The input array.
     *
     */
    public static void clear(int[] arrayToClear, int index, int length) {
        if (arrayToClear == null) {
            throw new ArgumentNullException("array");
        }

        if (length < 0) {
            throw new ArgumentException("Non-negative number required.");
        }

        // Same bounds rule as the byte overload: the range must end within the array.
        if (index > arrayToClear.length - length) {
            throw new ArgumentException("index + length > size");
        }

        for (int i = index; i < index + length; i++) {
            arrayToClear[i] = 0x00;
        }
    }

    /**
     * Clears the long array.
     *  @param arrayToClear The input array.
     *
     */
    public static void clear(long[] arrayToClear, int index, int length) {
        if (arrayToClear == null) {
            throw new ArgumentNullException("array");
        }

        if (length < 0) {
            throw new ArgumentException("Non-negative number required.");
        }

        // Same bounds rule as the byte overload: the range must end within the array.
        if (index > arrayToClear.length - length) {
            throw new ArgumentException("index + length > size");
        }

        for (int i = index; i < index + length; i++) {
            arrayToClear[i] = 0x00L;
        }
    }
}
