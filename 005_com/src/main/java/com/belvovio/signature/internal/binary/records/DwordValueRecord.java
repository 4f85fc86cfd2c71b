/*
 * Stores one unsigned 32-bit value as a record whose body is always 4 bytes; the constructor sets
 * the header type that RecordFactory maps back to this class.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class DwordValueRecord extends RecordBase {

    private long value;

    DwordValueRecord() {
        this.getHeader().setType(0x2B0D);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.value = reader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeUInt32(this.value & 4294967295L);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

}
