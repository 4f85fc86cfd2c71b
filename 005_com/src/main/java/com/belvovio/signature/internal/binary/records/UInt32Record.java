/*
 * Record with header type 0x1018 whose 4-byte body is an unsigned 32-bit value, read by readBody
 * and written by writeBody.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class UInt32Record extends RecordBase {
    private long value;

    public UInt32Record() {
        getHeader().setRecordType(0x1018);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.value = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // Only the low 32 bits are written, so a value of 0x100000005 is stored as 5.
        writer.writeUInt32(this.value & 0xFFFFffffL);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
