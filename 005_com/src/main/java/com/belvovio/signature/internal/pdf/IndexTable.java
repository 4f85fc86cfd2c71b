/*
 * Stores its items as one concatenated data block plus count + 1 offsets, where item i spans
 * offsets[i] up to offsets[i + 1]. A table is built from a list of byte arrays or read from an
 * OffsetReader. write emits a 2-byte count and then, for a non-empty table, a 1-byte offset width,
 * the offsets and the data; computeSize predicts that byte count.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

// Indexed list of byte items addressed by 1-based offsets into one data block
final class IndexTable
{
    private int[] offsets;
    private byte[] data;
    private int count;

    private IndexTable()
    {
    }

    public IndexTable(ArrayList<byte[]> items) throws Exception
    {
        if (items.size() == 0)
        {
            data = new byte[0];
            offsets = new int[0];
            count = 0;
        }
        else
        {
            ByteArrayBuffer buffer = new ByteArrayBuffer();
            try
            {
                count = items.size();
                offsets = new int[count + 1];
                offsets[0] = 1;
                for (int i = 0; i < count; i++)
                {
                    byte[] item = items.get(i);
                    buffer.write(item, 0, item.length);
                    // Each offset is the running data length plus 1, so items of 3 and 2 bytes
                    // give offsets 1, 4 and 6 over 5 data bytes.
                    offsets[i + 1] = (int) buffer.getPosition() + 1;
                }
                this.data = buffer.toArray();
            }
            finally
            {
                buffer.close();
            }
        }
    }

    public static IndexTable read(OffsetReader reader) throws Exception
    {
        IndexTable table = new IndexTable();
        table.count = reader.readUShort() & 0xFFFF;
        // An empty table has only the count; no offset width or offsets follow it.
        if (table.count == 0)
        {
            table.data = new byte[0];
            table.offsets = new int[0];
        }
        else
        {
            short offSize = reader.readOffsetSize();
            table.offsets = reader.readOffsets(offSize, table.count + 1);
            // offsets are 1-based and must not decrease
            int previous = 1;
            for (int i = 0; i <= table.count; i++)
            {
                if (table.offsets[i] < previous)
                {
                    throw new IllegalStateException("Invalid offset.");
                }
                previous = table.offsets[i];
            }
            // The last offset minus 1 is the length of the data block.
            table.data = reader.readBytes(table.offsets[table.count] - 1);
        }
        return table;
    }

    public final void write(OffsetWriter writer) throws Exception
    {
        writer.writeUShort((short) count);
        if (count == 0)
        {
            return;
        }
        // The width is recomputed from the data length, not taken from whatever was read.
        short offsetSize = offsetSize(data.length);
        writer.writeOffsetByte(offsetSize);
        writer.writeOffsets(offsets, offsetSize);
        writer.writeBytes(this.data);
    }

    public static int computeSize(int itemCount, int dataSize)
    {
        if (itemCount == 0)
        {
            return 2;
        }
        // The size is 2 bytes of count and 1 of width, then the offsets and the data; 2 items over
        // 5 data bytes need 3 + 1 * 3 + 5 = 11.
        return 3 + offsetSize(dataSize) * (itemCount + 1) + dataSize;
    }

    private static short offsetSize(int maxOffset)
    {
        // The largest offset is the data length plus 1, so 255 data bytes already need 2-byte
        // offsets.
        maxOffset++;
        if (maxOffset < 256)
        {
            return 1;
        }
        else if (maxOffset < 65536)
        {
            return 2;
        }
        else if (maxOffset < 16777216)
        {
            return 3;
        }
        return 4;
    }

    public final int getSize()
    {
        return computeSize(count, data.length);
    }

    public final int getCount()
    {
        return count;
    }

    public final byte[] getItem(int index)
    {
        if (index < 0 || index >= count)
        {
            throw new IllegalArgumentException("Parameter name: index");
        }
        // With offsets 1, 4 and 6, item 1 starts at data index 3 and is 2 bytes long.
        int start = offsets[index] - 1;
        int length = offsets[index + 1] - offsets[index];
        byte[] item = new byte[length];
        for (int i = 0; i < length; i++)
        {
            item[i] = data[start + i];
        }
        return item;
    }
}
