/*
 * Reads and writes a property set stream. The stream holds a header (byte order mark, version,
 * system identifier, format GUID and entry count), a table of GUID and offset pairs, then each
 * entry's data. Entries are stored as ErrorValues, read by seeking to their offsets and written
 * back to back after the table.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public final class PropertySet
{
    public PropertySet()
    {
        this.properties = new ArrayList();
    }

    /**
     * Offsets are taken as absolute positions in table, which is read from position 0.
     */
    public PropertySet(PageSource table, int length) throws Exception
    {
        this();

        table.setPosition(0);

        BinaryReader reader = new BinaryReader(table, (BookmarkStart.getBigEndianUnicode()));

        // Byte order mark, not checked.
        reader.readUInt16();
        short version;
        if ((version = reader.readUInt16()) != 0)
            throw new UnsupportedOperationException("Cannot read property set in this format.");

        // System identifier, not used.
        reader.readUInt32();
        this.formatId = new Guid(reader.readBytes(16));
        int numProperties;
        // A count below zero or above length leaves the list empty.
        if (!((numProperties = reader.readInt32()) >= 0 && numProperties <= length))
            return;

        // All GUIDs and offsets are collected first, so that each entry can then be read by
        // seeking.
        Guid[] offsetOfProperty = new Guid[numProperties];
        int[] offsetOfType = new int[numProperties];
        for (int i=0;i<numProperties;i++)
        {
            offsetOfProperty[i] = new Guid(reader.readBytes(16));
            offsetOfType[i] = reader.readInt32();
        }
        for (int i=0;i<numProperties;i++)
        {
            reader.getStream().setPosition(offsetOfType[i]);
            CmapUtils.add(this.properties,(new ErrorValues(offsetOfProperty[i], reader)));
        }
    }

    public final void write(PageSource stream) throws Exception
    {
        IntParser writer = new IntParser(stream, (BookmarkStart.getBigEndianUnicode()));
        writer.writeShort((short) 65534);
        writer.writeShort((short) 0);
        writer.writeUInt(0x00020105);
        writer.writeBytes(this.formatId.toByteArray());
        writer.writeInt(this.properties.size());
        // Each table entry is a 16-byte GUID plus a 4-byte offset, so the data starts 20 bytes per
        // entry after the header. With two entries written from position 0, the header ends at 28
        // and the data starts at 68.
        int offset = 20 * (this.properties.size());

        int startProperties = offset + (int)stream.getPosition();
        ByteArrayBuffer memory = new ByteArrayBuffer();
        for (int i=0;i<this.properties.size();i++)
        {
            ErrorValues prop = (ErrorValues) this.properties.get(i);
            writer.writeBytes(prop.getFormatId().toByteArray());
            // Each offset is the data start plus the bytes already buffered, so the entries follow
            // each other without gaps.
            writer.writeInt(startProperties + (int)memory.getLength());
            byte[] data = prop.toByteArray();
            memory.write(data, 0, data.length);
        }
        // The data is buffered so that the offsets can be written first.
        byte[] output = memory.getBuffer();

        stream.write(output, 0, (int)memory.getLength());
    }

    public final ArrayList getProperties()
    {
        return this.properties;
    }

    private Guid formatId = Guid.EMPTY;

    private ArrayList properties;
}
