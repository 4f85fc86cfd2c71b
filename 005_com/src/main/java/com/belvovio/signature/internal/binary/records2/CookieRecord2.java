package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class CookieRecord2 extends TypedRecord {

    private long cookie;
    private int flags;

    @Override
    public int getTypeCode() {
        return 0x2c;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        this.cookie = reader.readUInt32();
        this.flags = reader.readUInt16();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(2L);
        writer.writeUInt16(0xFFFF);
    }
}
