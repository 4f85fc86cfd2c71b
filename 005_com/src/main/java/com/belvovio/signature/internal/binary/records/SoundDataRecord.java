/*
 * Record of type 2023 whose body is a raw byte array. readBody takes as many bytes as the header
 * length gives, and the body size is the array length.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class SoundDataRecord extends RecordBase {
    private byte[] data;

    SoundDataRecord() {
        getHeader().setType(2023);
        data = new byte[0];
    }

    @Override
    protected void readBody(BinaryReader reader) {
        data = reader.readBytes(getHeader().getLength());
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeBytes(data);
    }

    @Override
    public int getBodySize() {
        return data.length;
    }

    public final byte[] getData() {
        return data;
    }

    /**
     * Stores the given array itself; with null, getBodySize throws NullPointerException.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
