/*
 * Record of type 61763 carrying one signed 32-bit int, with a fixed body of 4 bytes and a plain
 * getter and setter.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeContext extends RecordBase {
    public ShapeContext() {
        getHeader().setRecordType(61763);
    }

    private int value;


    @Override
    protected void readBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.value = reader.readInt32();
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        writer.writeInt32(this.value);
    }


    @Override
    public int getBodySize() {
        return 4;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
