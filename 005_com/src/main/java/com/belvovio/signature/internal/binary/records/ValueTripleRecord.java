/*
 * Record of type 11011 with a fixed 16-byte body: three unsigned 32-bit values, two single-byte
 * flags and two padding bytes written as zero. The unsigned values are kept in long fields so that
 * the full 32-bit range fits without going negative.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ValueTripleRecord extends RecordBase {
    private long valueA;
    private long valueB;
    private long valueC;
    private byte flagA;
    private byte flagB;

    public ValueTripleRecord() {
        getHeader().setType(11011);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.valueA = reader.readUInt32();
        this.valueB = reader.readUInt32();
        this.valueC = reader.readUInt32();
        this.flagA = reader.readByte();
        this.flagB = reader.readByte();
        // skip the two padding bytes
        reader.getStream().seek(2, 1);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // Only the low 32 bits are written, so a stored 0x100000005 goes out as 5.
        writer.writeUInt32(this.valueA & 0xFFFFFFFFL);
        writer.writeUInt32(this.valueB & 0xFFFFFFFFL);
        writer.writeUInt32(this.valueC & 0xFFFFFFFFL);
        writer.writeByte(this.flagA);
        writer.writeByte(this.flagB);
        writer.writeByte((byte) 0x00);
        writer.writeByte((byte) 0x00);
    }

    @Override
    public int getBodySize() {
        // 4 + 4 + 4 + 1 + 1 + 2 padding = 16, which must match both readBody and writeBody.
        return 16;
    }

    public final void setValueA(long value) {
        this.valueA = value;
    }

    public final void setValueB(long value) {
        this.valueB = value;
    }

    public final long getValueC() {
        return valueC;
    }

    public final void setValueC(long value) {
        this.valueC = value;
    }

    public final void setFlagA(byte value) {
        this.flagA = value;
    }

    public final void setFlagB(byte value) {
        this.flagB = value;
    }
}
