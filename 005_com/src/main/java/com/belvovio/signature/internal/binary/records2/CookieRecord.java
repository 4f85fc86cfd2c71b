package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Type 9 record: a size field that must be 4, a 4-byte cookie and a 2-byte flags value.
 */
class CookieRecord extends TypedRecord {
    private long cookie;
    private int flags;

    @Override
    public int getTypeCode() {
        return 9;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 4) {
            throw new DirException();
        }

        cookie = reader.readUInt32();
        flags = reader.readUInt16();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeUInt32(4);
        // The masks keep only the low 32 and 16 bits of the stored values.
        writer.writeUInt32(cookie & 0xFFFFFFFFL);
        writer.writeUInt16(flags & 0xFFFF);
    }

    public final void setCookie(long value) {
        cookie = value;
    }
}
