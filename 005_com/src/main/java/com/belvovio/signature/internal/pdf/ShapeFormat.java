/*
 * Reads a block whose third header byte gives its full length, and keeps the whole block, header
 * included, as raw bytes that write copies out unchanged.
 */
package com.belvovio.signature.internal.pdf;

final class ShapeFormat
{
    private byte[] data;

    private ShapeFormat()
    {
    }

    public static ShapeFormat read(OffsetReader reader) throws Exception
    {
        ShapeFormat shapeFormat = new ShapeFormat();
        reader.readUByte();
        reader.readUByte();
        // This length counts the four header bytes too, since the read after the rewind starts at
        // the header.
        short length = reader.readUByte();
        reader.readOffsetSize();
        // rewind over the four header bytes so they are part of the data
        reader.getStream().seek(reader.getStream().getPosition() - 4);
        shapeFormat.data = reader.readBytes(length);
        return shapeFormat;
    }

    public final void write(OffsetWriter writer) throws Exception
    {
        writer.writeBytes(this.data);
    }

    public final int getSize()
    {
        return this.data.length;
    }
}
