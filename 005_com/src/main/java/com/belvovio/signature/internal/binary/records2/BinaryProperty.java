/*
 * Holds a record with type code 0x0033 whose body is a 32-bit unsigned length followed by raw
 * bytes. readBody fills both fields from a BinaryReader, and writeBody writes them back in the
 * same order.
 */
package com.belvovio.signature.internal.binary.records2;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class BinaryProperty extends TypedRecord
{
    private long length;
    private byte[] data;

    @Override
    public int getTypeCode() {
        return 0x0033;
    }

    @Override
    protected void readBody(BinaryReader br)
    {
        this.length = br.readUInt32();
        this.data = readData(br, this.length);
    }

    private static byte[] readData(BinaryReader br, long count)
    {
        // readUInt32 is stored in a long, so a value above Integer.MAX_VALUE can reach this check;
        // such a value is rejected because no Java array could hold that many bytes.
        if (count < 0 || count > Integer.MAX_VALUE)
            throw new DirException();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long remaining = count;
        while (remaining > 0)
        {
            // Reads in pieces of at most 65536 bytes, so a length of 70000 takes one read of 65536
            // bytes and one of 4464.
            int chunk = (int)Math.min(remaining, 0x10000);
            byte[] part = br.readBytes(chunk);
            out.write(part, 0, part.length);
            // A short read ends the loop and keeps the bytes obtained so far, so data can be
            // shorter than length.
            if (part.length < chunk)
                break;
            remaining -= chunk;
        }
        return out.toByteArray();
    }

    @Override
    protected void writeBody(BinaryWriter bw)
    {
        bw.writeUInt32(this.length & 0xFFFFFFFFl);
        bw.writeBytes(this.data);
    }
}
