/*
 * Record of type 61750 whose 8-byte body is a 32-bit flags word followed by an unsigned 32-bit
 * value. The flag accessors test, set and clear single low bits of that word.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ShapeOptionsAtom extends RecordBase {
    private int flags;
    private long value;

    public ShapeOptionsAtom() {
        getHeader().setType(61750);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.flags = reader.readInt();
        // Masking keeps the value unsigned, so the bytes of -1 are stored as 4294967295.
        this.value = reader.readInt() & 0xffffffffL;
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(this.flags);
        // Only the low 32 bits are written; setValue does no masking, so 0x100000005 goes out as
        // 5.
        writer.writeUInt32(this.value & 0xffffffffL);
    }

    @Override
    public int getBodySize() {
        return 8;
    }

    public final boolean isFlag0() {
        return ((this.flags & 0x01) == 0x01);
    }

    public final void setFlag0(boolean value) {
        // Setting ORs the bit in, and clearing ANDs with its complement, so the other bits keep
        // their values.
        if (value)
            this.flags |= 0x01;
        else
            this.flags &= ~0x01;
    }

    public final boolean isFlag1() {
        return ((this.flags & 0x02) == 0x02);
    }

    public final void setFlag1(boolean value) {
        if (value)
            this.flags |= 0x02;
        else
            this.flags &= ~0x02;
    }

    public final void setFlag2(boolean value) {
        if (value)
            this.flags |= 0x04;
        else
            this.flags &= ~0x04;
    }

    public final void setFlag3(boolean value) {
        if (value)
            this.flags |= 0x08;
        else
            this.flags &= ~0x08;
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
