/*
 * Contract for reading booleans, bytes, chars, Decimal values, numbers of several widths and
 * strings, with each read given the FormatProvider that controls how its value is interpreted.
 */
package com.belvovio.signature.internal.dotnet.System;

public interface PrimitiveReader {
    boolean readBoolean(FormatProvider formatProvider);

    byte readByte(FormatProvider formatProvider);

    char readChar(FormatProvider formatProvider);

    Decimal readValue(FormatProvider formatProvider);

    double readDouble(FormatProvider formatProvider);

    short readShort(FormatProvider formatProvider);

    int readInt(FormatProvider formatProvider);

    long readLong(FormatProvider formatProvider);

    float readFloat(FormatProvider formatProvider);

    String readString(FormatProvider formatProvider);

    long readUnsignedLong(FormatProvider formatProvider);

}
