/*
 * Parses one record from a BinaryReader into a title, a file name, a link target and an optional
 * byte payload. read takes the fields in a fixed order and branches on a type code. Code 1 gives a
 * link with no payload, code 3 gives a link plus length-prefixed bytes, and any other code leaves
 * both unset. Strings are read by readString up to a zero char.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

/**
 * Represents File entry. 
 */
public class FileEntry 
{
    String linkTarget;
    private String title;
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    byte[] payload;
    private OleStorageEntry owner;

    FileEntry()
    {
    }

    FileEntry(OleStorageEntry owner)
    {
        this.owner = owner;
    }

    final void read(BinaryReader reader) throws Exception
    {
        int sz;

        // A leading value other than 0x02 returns at once, with every field still null.
        if ((sz = reader.readUInt16()) != 0x02) { return; }

        title = readString(reader);
        fileName = readString(reader);

        reader.readUInt16(); //skipped
        switch (reader.readUInt16())
        {
        case 1: //linked object, no payload
            reader.readUInt16(); //unused
            linkTarget = readString(reader);
            payload = null;
            break;
        case 3: //embedded object
            reader.readInt32();
            linkTarget = readString(reader);
            // The length comes from the int32 read as the argument, after the link target; the
            // earlier int32 is discarded.
            payload = readPayload(reader, reader.readInt32());
            break;
        default:
            break;
        }
    }

    private static byte[] readPayload(BinaryReader reader, int length) throws Exception
    {
        if (length < 0)
        {
            throw new java.io.IOException("Invalid embedded object size: " + length);
        }
        final int chunkSize = 8192;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.min(length, chunkSize));
        int remaining = length;
        // Reads in chunks of at most 8192 bytes, so a length of 20000 requests 8192, 8192, then
        // 3616. An empty or short read stops the loop, so the result may be shorter than length.
        while (remaining > 0)
        {
            int requested = Math.min(remaining, chunkSize);
            byte[] chunk = reader.readBytes(requested);
            if (chunk == null || chunk.length == 0)
            {
                break;
            }
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
            if (chunk.length < requested)
            {
                break;
            }
        }
        return out.toByteArray();
    }

    private static String readString(BinaryReader reader) throws Exception
    {
        StringBuilder str = new StringBuilder();
        char c;
        while ((c = reader.readChar()) != 0x00)
        {
            str.append(c);
        }
        return str.toString();
    }
}
