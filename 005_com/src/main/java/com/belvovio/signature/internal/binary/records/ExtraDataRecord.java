/*
 * Record of type 4009, version 0 and instance 0 whose body is one ExtraData value. Reading,
 * writing and the body size are all delegated to it, so ExtraData decides the byte layout. The
 * ExtraData instance is created once and never replaced.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ExtraDataRecord extends RecordBase {
    private final ExtraData data;

    public ExtraDataRecord() {
        getHeader().setVersion((byte) 0);
        getHeader().setInstance((short) 0);
        getHeader().setType(4009);
        data = new ExtraData();
    }

    public final ExtraData getData() {
        return data;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        data.read(reader);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        data.write(writer);
    }

    @Override
    public int getBodySize() {
        return data.computeSize();
    }
}
