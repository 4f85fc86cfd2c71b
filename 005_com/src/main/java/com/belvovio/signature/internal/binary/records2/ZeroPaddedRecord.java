package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type 37 record whose 4-byte body must be zero; any other value throws DirException.
 */
class ZeroPaddedRecord extends TypedRecord {
    @Override
    public int getTypeCode() {
        return 37;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0L) {
            throw new DirException();
        }
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(0);
    }
}
