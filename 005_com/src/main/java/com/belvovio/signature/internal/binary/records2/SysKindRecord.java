package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class SysKindRecord extends TypedRecord {

    private long size;
    private long value;

    @Override
    public int getTypeCode() {
        return 1;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.size = reader.readUInt32();
        this.value = reader.readUInt32();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(4L);
        writer.writeUInt32(1L);
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
