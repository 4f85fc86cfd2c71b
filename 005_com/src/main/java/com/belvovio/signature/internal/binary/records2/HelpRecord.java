package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class HelpRecord extends TypedRecord {

    private long size;
    private long value;

    @Override
    protected void readBody(BinaryReader reader) {
        this.size = reader.readUInt32();
        this.value = reader.readUInt32();
    }

    @Override
    public int getTypeCode() {
        return 30;
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(4L);
        writer.writeUInt32(value & 0xFFFFFFFFL);
    }
}
