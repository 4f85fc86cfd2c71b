/*
 * Reads an index from a stream: a 32-byte header, then a 4064-byte block read as 8-byte entries,
 * 508 in all. Each entry is classified by its first unsigned 32-bit word and added to entries.
 */
package com.aspose.email;

import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class RecordIndex
{
    final FileHeader header;

    List<DataBlock> entries = new List<DataBlock>();

    List<AttachmentRecord> records = new List<AttachmentRecord>();

    RecordIndex(BinaryReader reader)
    {
        byte[] headerBuffersFile = reader.readBytes(32);
        header = new FileHeader(headerBuffersFile);

        byte[] blockData = reader.readBytes(4064);
        BinaryReader currentBlockReader = new BinaryReader(new MemoryStream(blockData));
        BinaryReader reader2 = currentBlockReader;
        try{
            // Each entry is tagged with a running index that starts at the header's first offset
            // and grows by 4 per 8-byte entry.
            long dummyIndex = this.header.firstOffset;
            while (reader2.getBaseStream().getPosition() != reader2.getBaseStream().getLength())
            {
                byte[] blockInfo = reader2.readBytes(8);
                long size = BitConverter.toUInt32(blockInfo, 0);
                // the high bit marks a packed entry
                if ((ObjectConverter.convert(size, 10) & 0x80000000L) != 0)
                {
                    PackedEntry packedEntry = new PackedEntry(dummyIndex, blockInfo);
                    if (!packedEntry.isEmpty())
                    {
                        entries.addItem(packedEntry);
                    }
                }
                else if ( (size & 0xFFFFFFFFL) != 0 && (size & 0xFFFFFFFFL) != 2147483647L)
                {
                    AttachmentRecord attachmentRecord = new AttachmentRecord(blockInfo, dummyIndex);
                    entries.addItem(attachmentRecord);
                }
                // The addition wraps at 32 bits: 0xFFFFFFFE plus 4 gives 2.
                dummyIndex = ((dummyIndex & 0xFFFFFFFFL) + 4L) & 0xFFFFFFFFL;
            }
        } finally {
            { reader2.dispose(); }
        }
    }
}
