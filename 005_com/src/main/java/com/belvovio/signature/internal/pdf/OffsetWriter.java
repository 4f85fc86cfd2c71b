/*
 * Writes counts, offset widths and offset arrays through a DataWriter, in the same layout that
 * OffsetReader reads.
 */
package com.belvovio.signature.internal.pdf;

final class OffsetWriter
{
    private DataWriter writer;

    public OffsetWriter(DataWriter writer)
    {
        this.writer = writer;
    }

    public final void writeBytes(byte[] value) throws Exception
    {
        writer.writeBytes(value);
    }

    public final void writeUShort(short value) throws Exception
    {
        writer.writeUShort(value & 0xFFFF);
    }

    public final void writeOffsetByte(short value) throws Exception
    {
        // A width that is negative or above 4 is rejected.
        if (value < 0 || value > 4)
        {
            throw new IllegalStateException("Invalid offset.");
        }
        writer.writeByte((byte) value);
    }

    public final void writeOffsets(int[] offsets, short offsetSize) throws Exception
    {
        int lText = offsets.length;
        int l = lText;
        int le = l;
        int len
                = le;
        for (int i = 0; i < len; i++)
        {
            int offset = offsets[i];
            // Each offset is written in the given width, and any other width throws. The 1-byte
            // case keeps only the low 8 bits, so the width must fit the largest offset, which
            // IndexTable.offsetSize ensures.
            switch (offsetSize)
            {
                case 1:
                    writer.writeByte((byte) offset);
                    break;
                case 2:
                    writer.writeUShort(offset);
                    break;
                case 3:
                    writer.writeInt24(offset);
                    break;
                case 4:
                    writer.writeUInt(offset);
                    break;
                default:
                    throw new IllegalStateException("Unexpected offset size.");
            }
        }
    }
}
