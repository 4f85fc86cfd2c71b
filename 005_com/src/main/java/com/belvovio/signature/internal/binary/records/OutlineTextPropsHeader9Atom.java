/*
 * Fixed eight-byte atom of record type 4015 holding a persist id and an offset, both read and
 * written as unsigned 32-bit values; OutlineTextProps9 matches headers on getPersistId.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class OutlineTextPropsHeader9Atom extends RecordBase
{
    private long persistId;

    private long offset;

    OutlineTextPropsHeader9Atom()
    {
        getHeader().setRecordType(4015);
    }


    @Override
    public void writeBody(BinaryWriter writer)
    {
        // Masking keeps only the low 32 bits of each long so it fits the unsigned 32-bit field.
        writer.writeUInt32(persistId & 0xFFFFFFFFL);
        writer.writeUInt32(offset & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize()
    {
        // Must equal the two 4-byte fields that writeBody writes.
        return 8;
    }

    @Override
    protected void readBody(BinaryReader reader)
    {
        persistId = reader.readUInt32();
        offset = reader.readUInt32();
    }

    public final long getPersistId()
    {
        return persistId;
    }
}
