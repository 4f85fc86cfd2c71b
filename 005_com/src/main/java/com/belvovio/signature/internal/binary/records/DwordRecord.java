/*
 * Record of type 0xffb whose body is a single unsigned 32-bit value, read and written as exactly
 * four bytes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class DwordRecord extends RecordBase
{
    private long value;
    DwordRecord()
    {
        getHeader().setType((short)0xffb);
    }

    @Override
    protected void readBody(BinaryReader reader)
    {
        value = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer)
    {
        // Masking keeps only the low 32 bits, so a value above 0xFFFFFFFF passed to setValue is
        // truncated when written.
        writer.writeUnsignedInt(value & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize()
    {
        return 4;
    }

    public final void setValue(long value)
    {
        this.value = value;
    }
}
