/*
 * Keeps a record's body as raw bytes: readBody fills data from the reader using the header's
 * record length, writeBody writes the array back unchanged, and getBodySize reports its length.
 */
package com.belvovio.signature.internal.binary.records;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BinaryDataRecord extends RecordBase {
    public BinaryDataRecord() {
        getHeader().setRecordType(4024);
        // Starting with an empty array lets getBodySize return 0 and writeBody write nothing
        // before any read or setData.
        data = new byte[0];
    }

    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    /**
     * The array is stored as given; a null value would make getBodySize throw a
     * NullPointerException.
     */
    public final void setData(byte[] value) {
        data = value;
    }

    @Override
    protected void readBody(BinaryReader binaryReader) {
        data = readBlock(binaryReader, getHeader().getRecordLength());
    }

    // reads the body in pieces so that storage grows with the bytes actually present
    private static byte[] readBlock(BinaryReader binaryReader, int length) {
        final int chunkSize = 8192;
        if (length <= chunkSize) {
            return binaryReader.readBytes(length);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
        int remaining = length;
        // A length of 20000 is read as 8192, 8192 and 3616 bytes; a piece shorter than asked ends
        // the loop, so the result can be shorter than length.
        while (remaining > 0) {
            int count = Math.min(remaining, chunkSize);
            byte[] part = binaryReader.readBytes(count);
            buffer.write(part, 0, part.length);
            if (part.length < count) {
                break;
            }
            remaining -= count;
        }
        return buffer.toByteArray();
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeBytes(data);
    }

    @Override
    public int getBodySize() {
        return data.length;
    }
}
