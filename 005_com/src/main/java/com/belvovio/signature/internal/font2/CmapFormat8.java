/*
 * Parses cmap format 8 subtables: an 8192-byte table followed by groups of character ranges.
 * Lookups of 16-bit chars scan the groups in order. Each group maps startChar through endChar to
 * consecutive glyph indexes based on glyphDelta, and a char in no group maps to 0.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.shaded.vendor.core.collections.Generic.GenericList;

public class CmapFormat8 extends CmapSubtable2
{
    private byte[] is32Table;
    private GroupRecord[] groups;

    private static class GroupRecord
    {
        public long startChar;
        public long endChar;
        public long glyphDelta;
    }

    public CmapFormat8(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(OpenTypeReader reader)
    {
        // Length and language, both 32-bit. The format and its reserved field were already read by
        // readContent of CmapTable2.
        reader.readUInt32();
        reader.readUInt32();
        // Read in full so that the stream ends up at the group count.
        is32Table = new byte[8192];
        for (int i = 0; i < is32Table.length; i++)
        {
            is32Table[i] = reader.readUInt8();
        }

        long groupCount = reader.readUInt32();
        // records are collected as they are read, so storage follows the data actually present
        GenericList<GroupRecord> records = new GenericList<GroupRecord>();
        for (long i = 0; i < (groupCount & 0xffffffffL); i++)
        {
            GroupRecord record = new GroupRecord();
            record.startChar = reader.readUInt32();
            record.endChar = reader.readUInt32();
            record.glyphDelta = reader.readUInt32();
            records.addItem(record);
        }

        groups = records.toArray(new GroupRecord[0]);

        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(char c)
    {
        // groups are checked in order; the search stops once the code lies before the current group
        for (int i = 0; i < groups.length; i++)
        {
            if (c >= (groups[i].startChar & 0xffffffffL) && c <= (groups[i].endChar & 0xffffffffL))
            {
                // The glyph index is glyphDelta + (c - startChar). With startChar 65, glyphDelta
                // 10 and c = 67 it returns 12.
                return (int) ((((groups[i].glyphDelta & 0xffffffffL) + c) & 0xffffffffL) - (groups[i].startChar & 0xffffffffL));
            }

            if (c < (groups[i].endChar & 0xffffffffL) && c < (groups[i].startChar & 0xffffffffL))
            {
                break;
            }
        }

        return 0;
    }
}
