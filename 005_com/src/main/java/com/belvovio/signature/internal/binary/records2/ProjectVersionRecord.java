package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ProjectVersionRecord extends TypedRecord {

    private int typeCode;

    @Override
    public int getTypeCode() {
        return this.typeCode;
    }

    public final boolean isPrimary() {
        return (typeCode & 0xFFFF) == 0x21;
    }

    @Override
    void read(BinaryReader reader) {
        this.typeCode = reader.readUInt16();
        if (((typeCode & 0xFFFF) != 0x21)
                && ((typeCode & 0xFFFF) != 0x22)) {
            throw new DirException();
        }

        this.readBody(reader);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0L) {
            throw new DirException();
        }
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(0L);
    }
}
