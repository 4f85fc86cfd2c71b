package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.tags.ExcludedEntry;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.lang.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.helpers.EntryCounter;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.io.TiffStream;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.io.BigEndianTiffStream;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.runtime.collections.generic.ObjectList;

/**
 * Writes one TIFF IFD. Sub-IFDs for Exif and GPS are stored as pointer entries, and their data is
 * written inline.
 */
public class IfdWriter
{
    /**
     * Entries sorted in increasing order
     */
    private final ObjectList<TiffDataType> entries;

    public IfdWriter(TiffDataType[] allEntries, TiffDataType[] exifEntries, TiffDataType[] gpsEntries)
    {
        // The list is a separate copy, so the removals below do not change the caller's array.
        entries = new ObjectList<TiffDataType>(ArrayRef.toEnumerable(allEntries));

        // remove Exif/Gps IFD offset entries
        for (TiffDataType entry : allEntries)
        {
            // 34665 and 34853 are the TIFF Exif and GPS IFD pointer tags. Stale pointers are
            // dropped here because their offsets are rebuilt from exifEntries and gpsEntries.
            // Iterating the array, not the list, keeps removal during the loop valid.
            if ((MathUtil.toUInt16(entry.getTagId(), 8) == ((int)34665)) || (MathUtil.toUInt16(entry.getTagId(), 8) == ((int)34853)))
                entries.removeItem(entry);
        }

        // A null or empty exifEntries leaves the image with no Exif pointer at all.
        if (exifEntries != null && exifEntries.length > 0)
            entries.addItem(new SubIfdEntry(exifEntries, MathUtil.toUInt16(34665, 9)));

        if (gpsEntries != null && gpsEntries.length > 0)
            entries.addItem(new SubIfdEntry(gpsEntries, MathUtil.toUInt16(34853, 9)));

        // Sorting must come last so the added pointer entries land in tag order.
        entries.sort();
    }

    public int getDataSize()
    {
        return EntryCounter.count(entries.toArray(new TiffDataType[0]));
    }

    /**
     * @param stream stream to write
     */
    public static void writeHeader(TiffStream stream)
    {
        short byteOrder = (short) 0x4949;
        if (MathUtil.isInstance(stream, BigEndianTiffStream.class))
            byteOrder = (short) 0x4D4D; // MM
        stream.writeShort(byteOrder);
        stream.writeShort((short) 0x002A); // TIFF magic number

        // write offset of first IFD right after the header
        stream.writeUInt32(MathUtil.toLong(MathUtil.toLong(MathUtil.toLong(stream.getPosition(), 11), 10) + 4L, 10));
    }

    /**
     * Replaces only the first entry with the same tag, in place. Unknown tags are ignored and
     * never added, so the sorted order is kept.
     */
    public void updateEntries(TiffDataType[] newEntries)
    {
        for (TiffDataType entry : newEntries)
        {
            for (int index = 0; index < entries.size(); index++)
            {
                if (MathUtil.toUInt16(entries.get_Item(index).getTagId(), 8) == MathUtil.toUInt16(entry.getTagId(), 8))
                {
                    entries.set_Item(index, entry);
                    break;
                }
            }
        }
    }

    /**
     * Returns the size of the IFD structure: the entry count, 12 bytes per entry and the next IFD offset.
     *
     * @return size of the IFD structure
     */
    public long getNextIfdOffset()
    {
        // Example: 10 entries give 10*12 + 2 + 4 = 126.
        return MathUtil.toLong(getDataSize() * 12 + 2 + 4L, 11);
    }

    public void writeIfd(TiffStream stream, long offset, boolean isLast)
    {
        // calculate how much padding is needed to align the data offset to 4 bytes
        long padding = 4 - (MathUtil.toLong(MathUtil.toLong(offset, 10) % 4L, 10));
        // When the offset is already a multiple of 4, padding computes as 4 and means none.
        // Example: 126 % 4 = 2, so the data starts at 128.
        if (MathUtil.toLong(padding, 10) != 4)
        {
            // there is a need for padding; offset the rest of the data by the padding
            offset = MathUtil.toLong(MathUtil.toLong(offset, 10) + MathUtil.toLong(padding, 10), 10);
        }

        // number of entries
        stream.writeUInt16(MathUtil.toUInt16(getDataSize(), 9));

        // write the entries; each one gets the offset of its data
        TiffDataType[] entryArray = entries.toArray(new TiffDataType[0]);
        // Entries must be written before the seek because each one records its data offset. The
        // returned value is the end of the data area.
        long nextOffset = writeValues(stream, entryArray, offset);

        // set offset to next IFD
        stream.writeUInt32((isLast) ? 0 : nextOffset);

        // move to the start of the data area
        stream.seek(MathUtil.toInt(offset, 10), 0);

        writePadding(stream, entryArray);
    }

    /**
     * Skips the same entries as writePadding, so the offsets assigned here match the order the
     * data is written in.
     */
    private static long writeValues(TiffStream stream, TiffDataType[] entryArray, long offset)
    {
        for (TiffDataType entry : entryArray)
        {
            if (entry == null || !entry.hasValues() || MathUtil.isInstance(entry, ExcludedEntry.class))
                continue;

            entry.write(stream, offset);
            offset = MathUtil.toLong(MathUtil.toLong(offset, 10) + MathUtil.toLong(entry.getLongValue(), 10), 10);
        }
        return offset;
    }

    private static void writePadding(TiffStream stream, TiffDataType[] entryArray)
    {
        for (TiffDataType entry : entryArray)
        {
            if (entry == null || !entry.hasValues() || MathUtil.isInstance(entry, ExcludedEntry.class))
                continue;

            // write the entry data, then pad it to 4 bytes
            long padding = 4 - (MathUtil.toLong(MathUtil.toLong(entry.readValue(stream), 10) % 4L, 10));
            if (MathUtil.toLong(padding, 10) != 4)
                stream.write(new byte[(int)MathUtil.toLong(padding, 10)]);
        }
    }

    /**
     * A sub-IFD entry is just the storage place for a SubIfd's offset.
     */
    private static class SubIfdEntry extends TiffDataType
    {
        private final TiffDataType[] subEntries;
        private final long dataLength;

        public SubIfdEntry(TiffDataType[] subEntries, int tagId)
        {
            super(tagId);
            this.subEntries = subEntries;

            // Example: 3 sub-entries with values 0, 8 and 20 give 36 + 28 + 6 = 70.
            long size = MathUtil.toLong(12, 9) * MathUtil.toLong(MathUtil.toLong(this.subEntries.length, 9), 10);
            for (TiffDataType subEntry : this.subEntries)
                size = MathUtil.toLong(MathUtil.toLong(size, 10) + MathUtil.toLong(subEntry.getLongValue(), 10), 10);

            // if there are entries, then there are also the 2-byte count and the 4-byte link to the next IFD
            if (MathUtil.toLong(size, 10) > 0)
                size = MathUtil.toLong(MathUtil.toLong(size, 10) + 6L, 10);

            dataLength = size;
        }

        @Override
        public long getCount()
        {
            return 1L;
        }

        @Override
        public int getType()
        {
            // Type 4 with a count of 1 is a single TIFF LONG holding the sub-IFD offset.
            return 4;
        }

        @Override
        public long getRawValue()
        {
            return dataLength;
        }

        @Override
        public Object getValue()
        {
            throw new NotImplementedException();
        }

        @Override
        public void setValue(Object value)
        {
            throw new NotImplementedException();
        }

        @Override
        public long readValue(TiffStream stream)
        {
            // write the number of sub-IFD entries
            stream.writeUInt16(MathUtil.toUInt16(subEntries.length, 9));
            // start is just past the 12-byte entries and the 4-byte next-IFD offset written below,
            // which is where the sub-entry data begins.
            long start = MathUtil.toLong(MathUtil.toLong(MathUtil.toLong(MathUtil.toLong(stream.getPosition(), 11), 10)
                    + MathUtil.toLong(MathUtil.toLong(12, 9) * MathUtil.toLong(MathUtil.toLong(subEntries.length, 9), 10), 10), 10) + 4L, 10);
            writeValues(stream, subEntries, start);
            stream.writeUInt32(0); // no more IFDs
            writePadding(stream, subEntries);

            long end = getLongValue();
            long currentPos = MathUtil.toLong(MathUtil.toLong(end, 10) - MathUtil.toLong(dataLength, 10), 10);
            // Zero-fills up to the length given by getLongValue() when it exceeds dataLength.
            if (MathUtil.toLong(currentPos, 10) > 0)
                stream.write(new byte[(int)MathUtil.toLong(currentPos, 10)]);

            return end;
        }

        @Override
        protected void readData(TiffStream stream, long offset)
        {
            throw new NotImplementedException();
        }

        @Override
        protected void writeData(TiffStream stream, long offset)
        {
            stream.writeUInt32(offset);
        }

        @Override
        protected TiffDataType newInstance()
        {
            throw new NotImplementedException();
        }
    }
}
