/*
 * Record of type 3037 holding one byte as an unsigned int from 0 to 255, with a read-only getter.
 */
package com.belvovio.signature.internal.binary.records;

public class UnsignedByteRecord extends RecordBase {
    UnsignedByteRecord() {
        getHeader().setRecordType(3037);
    }


    private int value;

    public final int getValue() {
        return value;
    }


    @Override
    protected void readBody( com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        // Masking with 255 undoes sign extension, so the stored byte 0xFF becomes 255 rather than
        // -1.
        this.value = reader.readByte() & 255;
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        // Casting back to byte writes the same bit pattern, so 255 goes out as 0xFF.
        writer.writeByte((byte) this.value);
    }


    @Override
    public int getBodySize() {
        return 1;
    }

}
