/*
 * Serializes a 12-byte body of an unsigned 32-bit offset, a signed 32-bit size and a reserved
 * 32-bit word.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BlipIndexRecord extends RecordBase {
    public BlipIndexRecord() {
        getHeader().setRecordType(4049);
        offset = 0;
        size = 1;
    }

    private long offset;

    public final void setOffset(long value) {
        offset = value;
    }

    private int size;

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        offset = binaryReader.readUInt32();
        size = binaryReader.readInt32();
        // The third word is read only to move past it; its value is dropped, and writeBody always
        // emits 0 there.
        binaryReader.readInt32();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        // Masking keeps only the low 32 bits, so an offset above 0xFFFFFFFF is written truncated.
        binaryWriter.writeUInt32(offset & 0xFFFFFFFFL);
        binaryWriter.writeInt32(size);
        binaryWriter.writeInt32(0);
    }

    @Override
    public int getBodySize() {
        return 12;
    }
}
