/*
 * Reads unsigned counts, offset widths and offset arrays through a DataReader. It remembers the
 * stream position at construction, so seekRelative moves relative to that point.
 */
package com.belvovio.signature.internal.pdf;

final class OffsetReader
{
    private DataReader reader;
    private long startPosition;

    public OffsetReader(DataReader reader) throws Exception
    {
        this.reader = reader;
        this.startPosition = reader.getStream().getPosition();
    }

    public final byte[] readBytes(int count) throws Exception
    {
        return reader.readBytes(count);
    }

    public final short readUByte() throws Exception
    {
        return (short) (reader.readByte() & 255);
    }

    public final short readUShort() throws Exception
    {
        // The value comes back as a short, so callers mask it with 0xFFFF to get counts above
        // 32767.
        short value = reader.readUShort();
        return value;
    }

    public final short readUShortAlt() throws Exception
    {
        short value = reader.readUShort();
        return value;
    }

    public final short readOffsetSize() throws Exception
    {
        short size = (short) (reader.readByte() & 255);
        return size;
    }

    /**
     * Reads count offsets, each offSize bytes wide. Widths 1 and 2 are masked to unsigned values,
     * widths 3 and 4 use readInt24 and readUInt, and any other width throws.
     */
    public final int[] readOffsets(short offSize, int count) throws Exception
    {
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++)
        {
            switch (offSize)
            {
                case 1:
                    offsets[i] = reader.readByte() & 0xFF;
                    break;
                case 2:
                    offsets[i] = reader.readUShort() & 0xFFFF;
                    break;
                case 3:
                    offsets[i] = (int) reader.readInt24();
                    break;
                case 4:
                    offsets[i] = (int) reader.readUInt();
                    break;
                default:
                    throw new IllegalStateException("Unexpected offset size.");
            }
        }
        return offsets;
    }

    // seeks relative to the position at construction
    public final void seekRelative(int offset) throws Exception
    {
        reader.getStream().seek(startPosition + offset);
    }

    public final PageSource getStream()
    {
        return reader.getStream();
    }
}
