/*
 * Reads one value of each primitive kind, or a Decimal through readObject, each call taking a
 * FormatProvider.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.array.FormatProvider;

public interface ValueReader {
    boolean readBoolean(FormatProvider provider);
    byte readByte(FormatProvider provider);
    char readChar(FormatProvider provider);
    Decimal readObject(FormatProvider provider);
    double readDouble(FormatProvider provider);
    short readShort(FormatProvider provider);
    int readInt(FormatProvider provider);
    long readLong(FormatProvider provider);
    float readFloat(FormatProvider provider);
}
