/*
 * Path record that carries one 32-bit value after its type word, with an optional flag folded into
 * that type word; write emits the six bytes that getSize reports.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryWriter;

public class FlaggedLongRecord extends PathRecord2
{
    private long value;
    public FlaggedLongRecord(int type, long value)
    {
        super(type, false);
        this.value = value;
    }

    public FlaggedLongRecord(int type, boolean flag, long value)
    {
        super(type, flag);
        this.value = value;
    }

    @Override
    void write(BinaryWriter writer)
    {
        // The flag sets bit 0x4000 of the written type; for example, type 0x85 with the flag
        // becomes 0x4085.
        writer.writeShort((short)(getType() | (isFlag() ? 0x4000 : 0x0)));
        writer.writeUnsignedInt(value & 0xFFFFFFFFL);
    }

    @Override
    int getSize()
    {
        return 6;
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
