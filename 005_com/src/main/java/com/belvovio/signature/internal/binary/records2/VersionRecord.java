package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type 7 record: a 4-byte reserved field, then a 4-byte value.
 */
class VersionRecord extends TypedRecord {
    private long reserved;
    private long value;

    @Override
    public int getTypeCode() {
        return 7;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        reserved = reader.readUInt32();
        value = reader.readUInt32();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        // The reserved field is always written as 4, whatever was read.
        writer.writeUInt32(4);
        writer.writeUInt32((value & 0xFFFFFFFFL));
    }
}
