/*
 * Record of type 0xfd3 whose four-byte body holds one unsigned 32-bit value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TimestampRecord extends RecordBase
{
    private long value;
    public TimestampRecord()
    {
        getHeader().setType((short) 0xfd3);
    }

    @Override
    protected void readBody(BinaryReader reader)
    {
        value = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer)
    {
        // Only the low 32 bits are written, so a larger value passed to setValue is truncated and
        // reads back as a different number.
        writer.writeUnsignedInt(value & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize()
    {
        return 4;
    }

    public final long getValue()
    {
        return value;
    }

    public final void setValue(long value)
    {
        this.value = value;
    }
}
