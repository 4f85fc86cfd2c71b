/*
 * Atom of record type 3998 that wraps a RecordTree through NodeCursor and carries one signed
 * 32-bit value, read and written as the whole body and exposed by getValue and setValue.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class OutlineTextRefAtom extends NodeCursor
{
    private int value;

    public OutlineTextRefAtom(RecordTree obj)
    {
        super(obj);
        getHeader().setRecordType(3998);
    }


    @Override
    protected void readBody(BinaryReader reader)
    {
        value = reader.readInt32();
    }


    @Override
    public void writeBody(BinaryWriter writer)
    {
        writer.writeInt32(value);
    }


    @Override
    public int getBodySize()
    {
        // Matches the single writeInt32 in writeBody.
        return 4;
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
