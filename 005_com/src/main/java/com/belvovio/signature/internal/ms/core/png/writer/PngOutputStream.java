/*
 * Wraps a DataStream as the SubStream that PNG output is written to, adding a helper that writes a
 * 32-bit value in big-endian order, the byte order PNG uses for its integers.
 */
package com.belvovio.signature.internal.ms.core.png.writer;

import com.belvovio.signature.internal.shaded.system.ms.convert.io.DataStream;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.system.ms.types.TypeConverter;

public class PngOutputStream extends SubStream {

    public PngOutputStream(DataStream input) {
        super(input);
    }

    // Writes the value as four big-endian bytes.
    public void write4Bytes(long value) {
        byte[] bytes = new byte[4];
        // Each byte takes the value shifted right by 24, 16, 8 and 0 bits and masked to its low
        // eight bits, so 300 (0x12C) is written as 00 00 01 2C.
        bytes[0] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) >> 24, 10) & 0xffL, 10), 10);
        bytes[1] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) >> 16, 10) & 0xffL, 10), 10);
        bytes[2] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) >> 8, 10) & 0xffL, 10), 10);
        bytes[3] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) & 0xffL, 10), 10);
        this.write(bytes, 0, bytes.length);
    }
}
