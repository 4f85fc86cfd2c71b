/*
 * Assembles one TIFF image file directory from core entries plus optional Exif, GPS and extra
 * entries, then writes it as a 2-byte count, 12-byte entry records, a 4-byte next-directory
 * offset, and each entry's data padded to 4 bytes. Exif and GPS are wrapped in SubDirectoryEntry,
 * which writes a nested table and its data the same way inside its own data area. The write loops
 * skip null, invalid and SkippedEntry entries, and data offsets advance by each entry's aligned
 * size.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.tiffwriter;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg.ValidEntryCounter;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.helpers.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.framework.collections.generic.ObjectList;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.fileformats.tiff.IfdEntry;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.fileformats.tiff.io.BigEndianWriter;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.fileformats.tiff.io.StreamWriter;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.fileformats.tiff.entries.SkippedEntry;

public class TiffDirectoryWriter {

    /**
     * Tag type 4 with count 1: the parent record holds a 4-byte offset to this nested table and
     * its data.
     */
    private static class SubDirectoryEntry extends IfdEntry {
        private final IfdEntry[] children;
        private final long dataSize;
        /**
         * Counts only the children that will be written; it is set in the constructor and read by
         * writeData.
         */
        private long childCount;

        public SubDirectoryEntry(IfdEntry[] children, int tag) {
            super(tag);
            this.children = children;

            long sizeMsb = 0;
            for (IfdEntry entry : this.children) {
                if ((entry != null) && (entry.isValid()) &&
                        (!MathUtil.isInstance(entry, SkippedEntry.class))) {
                    // Adds each included child's aligned size, kept within unsigned 32 bits.
                    sizeMsb = (sizeMsb & 0xffffffffL) + (entry.getAlignedDataSize() & 0xffffffffL) & 0xffffffffL;
                    childCount++;
                }
            }
            // Children's data plus 12 bytes per entry: 3 entries with 20 bytes of data give 56.
            // The 6 added below covers the 2-byte count and the 4-byte zero after the table. An
            // empty directory stays 0.
            long totalSize = (sizeMsb & 0xffffffffL) + (12L * (childCount & 0xffffffffL) & 0xffffffffL) & 0xffffffffL;
            if ((totalSize & 0xffffffffL) > 0)
                totalSize = (totalSize & 0xffffffffL) + 6L & 0xffffffffL;

            dataSize = totalSize;
        }

        @Override
        public long getCount() {
            return 1;
        }

        @Override
        public int getTagType() {
            return 4;
        }

        @Override
        public long getDataSize() {
            return this.dataSize;
        }

        @Override
        public Object getValue() {
            throw new NotImplementedException();
        }

        @Override
        public long writeData(StreamWriter writer) {
            writer.writeUShort((int) (childCount & 0xffffffffL));
            // Child data starts past the table and the trailing zero: position 100 with 3 entries
            // gives 140.
            long offset = writer.getPosition() + (12L * (childCount & 0xffffffffL) & 0xffffffffL) + 4L;

            // Records point into the child data area starting at offset.
            writeEntryData(writer, this.children, offset);
            // A zero next-directory offset ends the nested table.
            writer.writeULong(0L);

            // Then each child's data follows, padded to 4 bytes, in record order.
            writePadding(writer, this.children);
            // Fills out to getAlignedDataSize, which is the amount the parent advanced its data
            // offset by for this entry.
            long fullSize = getAlignedDataSize() & 0xffffffffL;
            long delta = fullSize - (dataSize & 0xffffffffL);
            if (delta > 0)
                writer.write(new byte[(int) delta]);
            return fullSize;
        }

        @Override
        protected void writeOffset(StreamWriter writer, long offset) {
            writer.writeULong(offset & 0xffffffffL);
        }
    }

    private final ObjectList<IfdEntry> entries;

    public TiffDirectoryWriter(IfdEntry[] core, IfdEntry[] exif, IfdEntry[] gps, IfdEntry[] extra) {
        this.entries = new ObjectList<IfdEntry>(ArrayRef.toEnumerable(core));

        // Exif IFD, GPS IFD and XMP tags are rebuilt below
        for (IfdEntry entry : core) {
            // Tag ids are compared as unsigned 16-bit values; tag 700 is dropped here and only
            // returns if an extra entry carries it.
            if ((entry.getId() & 0xffff) == 34665 ||
                    (entry.getId() & 0xffff) == 34853 ||
                    (entry.getId() & 0xffff) == 700) {
                this.entries.removeItem(entry);
            }
        }

        // Null or empty arrays add no sub-directory.
        if ((exif != null) && (exif.length > 0))
            this.entries.addItem(new SubDirectoryEntry(exif, 34665));

        if ((gps != null) && (gps.length > 0))
            this.entries.addItem(new SubDirectoryEntry(gps, 34853));

        if ((extra != null) && (extra.length > 0))
            for (IfdEntry extraEntry : extra) {
                this.entries.addItem(extraEntry);
            }

        // Sorting after all additions places the Exif, GPS and extra entries among the core ones
        // in ObjectList's order.
        this.entries.sort();
    }

    /**
     * This count is written as the table size and used by getIfdSize.
     */
    public int getSize() {
        return ValidEntryCounter.countValid(entries.toArray(new IfdEntry[0]));
    }

    /**
     * Writes the byte order mark, 42, and then a first-directory offset just past this field:
     * starting at 0, the offset is 8.
     */
    public static void writeHeader(StreamWriter writer) {
        // "II" byte order mark, or "MM" for big-endian writers
        int writeFrom = 18761;
        if (MathUtil.isInstance(writer, BigEndianWriter.class))
            writeFrom = 19789;

        writer.writeSShort((short) writeFrom);
        writer.writeSShort((short) 42);
        writer.writeULong(writer.getPosition() + 4L & 0xffffffffL);
    }

    /**
     * Table bytes only, not entry data: 5 entries give 5 * 12 + 2 + 4 = 66.
     */
    public long getIfdSize() {
        return getSize() * 12L + 2 + 4L;
    }

    /**
     * Writes the count, records and next offset at the current position, then seeks to the aligned
     * offset and writes entry data there; the next-directory offset is the end of that data.
     */
    public void write(StreamWriter writer, long offset, boolean isLast) {
        //Proper alignment
        long alignDelta = 4L - offset % 4;
        if (alignDelta != 4L)
            offset += alignDelta;
        //Size
        writer.writeUShort(getSize() & 0xffff);
        //Metadata block
        IfdEntry[] local = entries.toArray(new IfdEntry[0]);
        //Writing tags
        long dataOffset = writeEntryData(writer, local, offset);

        //Next IFD offset
        writer.writeULong(isLast ? 0 :dataOffset & 0xffffffffL);

        //writing data
        writer.setPosition(offset);
        writePadding(writer, local);
    }

    /**
     * Writes each included entry's record with its data offset, advancing by its aligned size, and
     * returns the end: 200 with aligned sizes 8 and 4 gives 212.
     */
    private static long writeEntryData(StreamWriter writer, IfdEntry[] local, long offset) {
        long dataOffset = offset;
        for (IfdEntry entry : local) {
            if ((entry != null) && (entry.isValid()) &&
                    (!MathUtil.isInstance(entry, SkippedEntry.class))) {
                entry.writeEntry(writer, dataOffset);
                dataOffset += entry.getAlignedDataSize() & 0xffffffffL;
            }
        }
        return dataOffset;
    }


    private static void writePadding(StreamWriter writer, IfdEntry[] local) {
        for (IfdEntry entry : local) {
            if ((entry != null) && (entry.isValid()) &&
                    (!MathUtil.isInstance(entry, SkippedEntry.class))) {
                // Uses the same filter and order as writeEntryData, so data lands at the offsets
                // recorded there.
                long bytesSize = entry.writeData(writer);
                //Padding bytes
                long paddingSize = 4L - bytesSize % 4;
                if (paddingSize !=  4L)
                    writer.write(new byte[(int) paddingSize]);
            }
        }
    }
}
