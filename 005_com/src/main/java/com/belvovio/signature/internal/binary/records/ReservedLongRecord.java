/*
 * Carries one unsigned 32-bit value as a 4-byte body, with header record type 11008.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ReservedLongRecord extends RecordBase {
    public ReservedLongRecord() {
        getHeader().setRecordType(11008);
    }

    /**
     * No accessors exist, so the value only passes from readBody to writeBody; a new instance
     * writes 0.
     */
    private long value;

    @Override
    protected void readBody(BinaryReader binaryReader) {
        value = binaryReader.readUInt32();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeUInt32(value & 0xFFFFFFFFL);
    }

    @Override
    public int getBodySize() {
        return 4;
    }
}
