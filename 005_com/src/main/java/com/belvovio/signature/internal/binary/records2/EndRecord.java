package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type 40 record whose 4-byte body must be zero; reading any other value throws DirException.
 */
class EndRecord extends TypedRecord {
    @Override
    public int getTypeCode() {
        return 40;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0) {
            throw new DirException();
        }
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(0);
    }
}
