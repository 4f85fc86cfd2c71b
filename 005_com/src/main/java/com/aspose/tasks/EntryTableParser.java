/*
 * Parses a binary entry table and keeps one PropertyStore for each entry whose stream offset falls
 * inside the data. Each parse clears earlier results first, and getEntries returns that same live
 * collection.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;

class EntryTableParser
{
    public IObjectCollection<PropertyStore> getEntries()
    {
        return entries;
    }

    public void parse(byte[] data)
    {
        entries.clear();

        int offset = 0;

        // The version, endianness, header size and file id are read only to move the offset
        // forward; none of them affects parsing.
        int propertyStoreVersion = BinaryConverter.readShort(data, offset) & 0xFFFF;
        offset += 2;

        int endianness = BinaryConverter.readShort(data, offset) & 0xFFFF;
        offset += 2;

        BinaryConverter.readInt32At(data, offset); // Header size
        offset += 4;

        BinaryConverter.readGuid(data, offset); // File ID
        offset += 16;

        int entryCount = BinaryConverter.readInt32At(data, offset);
        offset += 4;

        // The fixed header is 28 bytes, so entry i starts at 28 + 20*i with a 16-byte id and then
        // a 4-byte offset; entry 2 reads its offset at 84. Out-of-range offsets are skipped
        // without error.
        for (int i = 0; i < entryCount; i++)
        {
            BinaryConverter.readGuid(data, offset); // Stream ID
            offset += 16;

            int streamOffset = BinaryConverter.readInt32At(data, offset);
            offset += 4;

            if (streamOffset >= 0 && streamOffset < data.length)
            {
                PropertyStore store = new PropertyStore();
                store.parse(data, streamOffset);
                entries.append(store);
            }
        }
    }

    private IObjectCollection<PropertyStore> entries = new ObjectList<PropertyStore>();
}
