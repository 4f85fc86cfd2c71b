/*
 * Reads two unsigned 32-bit values from a buffer at offsets 0 and 4.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class UInt32Pair
{
    public long first;
    public long second;

    public UInt32Pair(byte[] data)
    {
        this.first = BitConverter.toUInt32(data, 0);
        this.second = BitConverter.toUInt32(data, 4);
    }
}
