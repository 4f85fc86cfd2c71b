/*
 * Record over a byte buffer that reads a type byte at position + 1 and a 32-bit length at position
 * + 2, so it needs six bytes from position.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class LengthRecord extends BinaryRecord
{
    private final byte type;
    private final int length;

    public LengthRecord(byte[] buffer, int position)
    {
        super(buffer, position);
        this.type = buffer[1 + position];
        this.length = BitConverter.toInt32(buffer, 2 + position);
    }

    public final int getLength()
    {
        return length;
    }
}
