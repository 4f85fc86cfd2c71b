package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type 19 record: a 4-byte reserved field, then a 2-byte flags field.
 */
class ProjectCompatRecord extends TypedRecord {
    private long reserved;
    private int flags;

    @Override
    public int getTypeCode() {
        return 19;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // Both fields are stored as read, with no check on either value.
        reserved = reader.readUInt32();
        flags = reader.readUInt16();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(2);
        writer.writeUInt16(65535);
    }
}
