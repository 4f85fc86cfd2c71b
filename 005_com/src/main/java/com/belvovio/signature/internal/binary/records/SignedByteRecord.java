/*
 * Record of type 1061 whose one-byte body is kept as a signed Java byte and written back
 * unchanged, so any of the 256 bit patterns round-trips.
 */
package com.belvovio.signature.internal.binary.records;

public class SignedByteRecord extends RecordBase {
    SignedByteRecord() {
        getHeader().setRecordType(1061);
    }

    private byte value;


    @Override
    protected void readBody( com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataReader reader) {
        this.value = reader.readByte();
    }


    @Override
    public void writeBody(com.belvovio.signature.internal.core.formats.presentation.impl.io.BinaryDataWriter writer) {
        writer.writeByte(this.value);
    }


    @Override
    public int getBodySize() {
        return 1;
    }

}
