/*
 * Holds a record body as a raw byte array. readBody copies as many bytes as the header's length
 * gives, or fewer if the stream runs short, and writeBody emits the array unchanged. getBodySize
 * reports the array's length, so the header can be rebuilt to match.
 */
package com.belvovio.signature.internal.binary.records;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class BinaryDataAtom extends com.belvovio.signature.internal.binary.records.RecordBase {

    private byte[] data;

    public BinaryDataAtom() {
        getHeader().setType(5003);
        getHeader().setInstance((short) 0x3);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        long remaining = getHeader().getLength();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        while (remaining > 0) {
            // Reads at most 65536 bytes at a time, so a large header length never needs one huge
            // read; a length of 100000 becomes reads of 65536 and 34464.
            int requested = (int) Math.min(remaining, 65536L);
            byte[] chunk = reader.readBytes(requested);
            buffer.write(chunk, 0, chunk.length);
            // A short chunk means the stream had no more bytes, so the loop stops and keeps what
            // it got.
            if (chunk.length < requested)
                break;
            remaining -= chunk.length;
        }
        data = buffer.toByteArray();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        if (data != null)
            writer.writeBytes(data);
    }

    @Override
    public int getBodySize() {
        if (data == null)
            return 0;
        return data.length;
    }
}
