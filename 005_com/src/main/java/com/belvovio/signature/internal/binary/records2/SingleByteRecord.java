package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * One raw byte with no type code or length; read, write and writeTo each handle exactly that byte.
 */
class SingleByteRecord extends Token {
    private byte value;


    @Override
    void read(BinaryReader reader) {
        value = reader.readByte();
    }

    @Override
    void write(BinaryWriter writer) {
        writer.writeByte(value);
    }

    @Override
    public void writeTo(BinaryWriter writer) {
        writer.writeByte(value);
    }

    public final void setValue(byte value) {
        this.value = value;
    }
}
