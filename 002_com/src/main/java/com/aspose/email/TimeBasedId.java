/*
 * Identifier made either from a Guid2 built with ticks times 3, or by decoding text with
 * BinaryEncoder; toString encodes the bytes back. getKind reads 32 bits at byte 0 and getTicks
 * reads 64 bits at byte 8 divided by 3.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ArrayCopy;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;

class TimeBasedId
{

    private final byte[] data;

    TimeBasedId(short variant, long ticks)
    {
        // Ticks are stored multiplied by 3, and getTicks divides by 3 again: ticks of 10 are
        // stored as 30 and read back as 10.
        Guid2 guid = new Guid2(0, (short) 197, variant, BitConverter.getBytesInt64(ticks * 3));
        data = guid.toByteArray();
    }

    TimeBasedId(String value)
    {
        data = BinaryEncoder.decode(value);
    }

    final TimeBasedId appendInt(int value)
    {

        // Zero and negative values skip the copy; a positive value's four bytes are copied to
        // offset 0, the same offset getKind reads.
        if (value > 0)
        {
            byte[] valueBytes = BitConverter.getBytesInt32(value);
            ArrayCopy.copy(Array.boxing(valueBytes), 0, Array.boxing(data), 0, valueBytes.length);
        }
        return this;
    }

    @Override
    public String toString()
    {
        return BinaryEncoder.encode(data);
    }

    final long getTicks()
    {
        return BitConverter.toInt64(data, 8) / 3;
    }

    final int getKind()
    {
        return BitConverter.toInt32(data, 0);
    }
}
