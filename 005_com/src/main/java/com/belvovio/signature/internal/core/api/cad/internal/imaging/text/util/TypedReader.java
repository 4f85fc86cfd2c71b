/*
 * Contract for reading one value as each primitive type, a BoxedValue, a Handle or a String, with
 * every conversion receiving a ValueResolver.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

public interface TypedReader {
    boolean toBoolean(final ValueResolver p0);

    byte toByte(final ValueResolver p0);

    char toChar(final ValueResolver p0);

    BoxedValue toBoxedValue(final ValueResolver p0);

    Handle toHandle(final ValueResolver p0);

    double toDouble(final ValueResolver p0);

    short toShort(final ValueResolver p0);

    int toInt(final ValueResolver p0);

    long toLong(final ValueResolver p0);

    byte toSignedByte(final ValueResolver p0);

    float toFloat(final ValueResolver p0);

    /**
     * The 16- and 32-bit unsigned reads return int and long so their full unsigned range fits.
     */
    int toUInt16(final ValueResolver p0);

    long toUInt32(final ValueResolver p0);

    long toUInt64(final ValueResolver p0);

    String toString(final ValueResolver p0);
}
