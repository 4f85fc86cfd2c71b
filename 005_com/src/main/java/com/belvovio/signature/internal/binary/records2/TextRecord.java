/*
 * Holds a record with type code 0x000D whose body is two 32-bit fields, text in the record's code
 * page, then a 32-bit zero and a 16-bit zero. readBody decodes as many bytes as the second field,
 * offset, gives and rejects nonzero trailers. writeBody recomputes the first field from the
 * encoded text and writes offset as stored.
 */
package com.belvovio.signature.internal.binary.records2;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.Encoding;

public class TextRecord extends TypedRecord
{
    private final int codePage;

    private long length;
    private long offset;
    private String text;

    TextRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTypeCode() {
        return 0x000D;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    protected void readBody(BinaryReader br)
    {
        // The first field is kept but is not used to size the text; the byte count comes from
        // offset.
        this.length = br.readUInt32();
        this.offset = br.readUInt32();

        this.text = StringDecoder.decodeWithCodePage(readData(br, this.offset), this.codePage);
        // Both trailing fields must be zero, otherwise DirException is thrown.
        if ((br.readUInt32() & 0xFFFFFFFFl) != 0L)
            throw new DirException();
        if ((br.readUInt16() & 0xFFFF) != 0)
            throw new DirException();
    }

    private static byte[] readData(BinaryReader br, long count)
    {
        if (count < 0 || count > Integer.MAX_VALUE)
            throw new DirException();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long remaining = count;
        while (remaining > 0)
        {
            // Reads in pieces of at most 65536 bytes and keeps whatever a short read returned.
            int chunk = (int)Math.min(remaining, 0x10000);
            byte[] part = br.readBytes(chunk);
            out.write(part, 0, part.length);
            if (part.length < chunk)
                break;
            remaining -= chunk;
        }
        return out.toByteArray();
    }

    @Override
    protected void writeBody(BinaryWriter bw)
    {
        byte[] data = Encoding.getEncoding(this.codePage).getBytes(this.text);

        // The first field becomes the encoded byte count plus 10, masked to 32 bits, so 5 bytes of
        // text give 15.
        this.length = (data.length & 0xFFFFFFFFl) + 10l & 0xFFFFFFFFl;

        bw.writeUInt32(this.length & 0xFFFFFFFFl);
        bw.writeUInt32(this.offset & 0xFFFFFFFFl);
        bw.writeBytes(data);
        bw.writeUInt32(0L);
        bw.writeUInt16(0);
    }
}
