/*
 * Record of type 1056 holding one byte as an unsigned int, readable and settable, with a fixed
 * one-byte body.
 */
package com.belvovio.signature.internal.binary.records;

public class UnsignedByteValueRecord extends RecordBase {
    public UnsignedByteValueRecord() {
        getHeader().setRecordType(1056);
    }

    private int value;

    public final int getValue() {
        return value;
    }

    /**
     * Any int is accepted, but only its low 8 bits are written; setValue(300) writes 44, while
     * getValue keeps returning 300 until the next read.
     */
    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void readBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.setValue(reader.readByte() & 255);
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        writer.writeByte((byte) this.value);
    }

    @Override
    public int getBodySize() {
        return 1;
    }
}
