/*
 * Holds one unsigned 32-bit value as a 4-byte body, with header record type 11015.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class LongPropertyRecord extends RecordBase {
    public LongPropertyRecord() {
        getHeader().setRecordType(11015);
    }

    private long value;

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        value = binaryReader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        // Only the low 32 bits are written, e.g. 0x100000005L goes out as 5, so a value set above
        // 0xFFFFFFFF does not survive a round trip.
        binaryWriter.writeUInt32(value & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        return 4;
    }
}
