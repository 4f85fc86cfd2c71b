/*
 * Builds an 18-byte column-information record from a ColumnSettings object. It holds two 4-byte
 * column indexes, a width scaled by 256, a style looked up in a caller-supplied table, and a
 * 2-byte flag word. The constructor only sets the id, so fillColumnInfo must run before the record
 * has data.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.common.system.ByteConverter;

import java.util.HashMap;

class ColumnInfoRecord extends RecordBase
{
    ColumnInfoRecord()
    {
        recordId = 0x003c;
    }

    void fillColumnInfo(ColumnSettings settings, int nextColumnIndex, int columnCount, HashMap styleTable)
    {
        recordData = new byte[18];
        System.arraycopy(ByteConverter.toBytes(settings.getIndex()), 0x00, recordData, 0x0000, 0x0004);
        System.arraycopy(ByteConverter.toBytes(nextColumnIndex), 0x00, recordData, 0x0004, 0x0004);

        int width = 0x0000;
        if (settings.getWidth() >= 1.0)
        {
            // For widths of 1.0 or more, the count is added after scaling: 10.0 with columnCount 3
            // gives (int)(2560 + 3 + 0.5) = 2563.
            width = (int)(settings.getWidth() * (double)256.0F + columnCount + 0.5);
        }
        else
        {
            // Below 1.0, the count joins the multiplier instead: 0.5 with count 3 gives (int)(0.5
            // * 259 + 0.5) = 130.
            width = (int)(settings.getWidth() * (double)(256.0F + columnCount)  + 0.5);
        }

        System.arraycopy(ByteConverter.toBytes(width), 0x0000, recordData, 0x0008, 0x0004);
        // A style index of -1 is replaced by 0x000f before the lookup. The table must map that
        // boxed Integer key to an Integer, or unboxing throws a NullPointerException.
        System.arraycopy(ByteConverter.toBytes(((Integer)styleTable.get(settings.getStyleIndex() == -1 ? 0x000f : settings.getStyleIndex())).intValue()), 0x0000, recordData, 0x000c, 0x0004);

        int flags = 0x0000;

        if (settings.isHidden())
        {
            flags |= 0x0001;
        }

        if ((settings.getOutlineLevel() & 0x00ff) > 0x0000)
        {
            // Only the low 8 bits of the level are kept and shifted into bits 8-15, so level 2
            // adds 0x0200.
            flags |= (settings.getOutlineLevel() & 0x00ff) << 0x0008;
        }

        if (settings.isCollapsed())
        {
            flags |= 0x1000;
        }

        // Bit 0x0002 is set on every record, whatever the settings say.
        flags |= 0x0002;

        System.arraycopy(ByteConverter.toBytes(flags), 0x00, recordData, 0x0010, 0x0002);
    }
}
