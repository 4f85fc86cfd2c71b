/*
 * Record of type 1058 with a fixed 8-byte body: an unsigned 32-bit tick count, a 16-bit flag word
 * and two trailing bytes that are skipped on read and written as zero.
 */
package com.belvovio.signature.internal.binary.records;

public class TimedRecord extends RecordBase {
    public TimedRecord() {
        getHeader().setRecordType(1058);
    }


    private long ticks;

    public final long getTicks() {
        return ticks;
    }

    public final void setTicks(long value) {
        ticks = value;
    }


    private int flags;

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }


    @Override
    protected void readBody(
            com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.setTicks(reader.readUInt32());
        this.setFlags(reader.readUInt16());
        // These two bytes are read only so the stream stays aligned to the 8-byte body, and their
        // value is discarded.
        reader.readUInt16();
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        // Masks cut values that exceed the field widths; ticks 0x100000005 is written as 5, and
        // flags 0x12345 as 0x2345.
        writer.writeUInt32(this.getTicks() & 4294967295L);
        writer.writeUInt16(this.getFlags() & 65535);
        writer.writeUInt16(0);
    }


    @Override
    public int getBodySize() {
        return 8;
    }
}
