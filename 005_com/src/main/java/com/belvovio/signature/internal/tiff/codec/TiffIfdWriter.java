package com.belvovio.signature.internal.tiff.codec;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.common.graphics.drawing.fileformats.tiff.filemanagement.TiffBigEndianWriter;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.common.graphics.drawing.fileformats.tiff.tifftagtypes.TiffDeferredTag;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffPageCounter;
import com.belvovio.signature.internal.common.graphics.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.common.graphics.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.common.graphics.drawing.system.collections.Generic.ObjectList;

/**
 * Builds and writes one image file directory. EXIF and GPS entries are written as sub-directories
 * inside the value area of a pointer entry.
 */
public class TiffIfdWriter {

    private final ObjectList<TiffDataType> entries;

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffIfdWriter"/> class.
    /// </summary>
    /// <param name="ifdEntries">The ifd entries.</param>
    /// <param name="exifEntries">The exif entries.</param>
    /// <param name="gpsEntries">The GPS entries.</param>
    /// <param name="extraEntries">The additional entries.</param>
    public TiffIfdWriter(
            TiffDataType[] ifdEntries,
            TiffDataType[] exifEntries,
            TiffDataType[] gpsEntries,
            TiffDataType[] extraEntries) {
        // ifdEntries and its elements must be non-null, since the loop below reads each id.
        this.entries = new ObjectList<TiffDataType>(ArrayFactory.<TiffDataType>asList(ifdEntries));
        for (TiffDataType entry : ifdEntries) {
            // Incoming Exif (0x8769), GPS (0x8825) and XMP (0x02BC) tags are dropped. The first
            // two are rebuilt below from the sub-entry arrays, and XMP survives only if supplied
            // again in extraEntries.
            if ((entry.getId() & 0xFFFF) == 0x8769 || (entry.getId() & 0xFFFF) == 0x8825 || (entry.getId() & 0xFFFF) == 0x02BC) {
                this.entries.removeItem(entry);
            }
        }

        if (exifEntries != null && exifEntries.length > 0) {
            // A pointer tag is added only when its sub-entry array is non-empty.
            this.entries.addItem(new IfdPointerTag(exifEntries, 0x8769));
        }

        if (gpsEntries != null && gpsEntries.length > 0) {
            this.entries.addItem(new IfdPointerTag(gpsEntries, 0x8825));
        }

        if (extraEntries != null && extraEntries.length > 0) {
            for (TiffDataType entry : extraEntries) {
                this.entries.addItem(entry);
            }
        }

        // TIFF requires directory entries in ascending tag order, so the list is sorted after
        // every addition.
        this.entries.sort();
    }

    /// <summary>
    /// Gets the entry count.
    /// </summary>
    public int getEntryCount() {
        // Counts only the tags TiffPageCounter accepts as valid, which can be fewer than
        // entries.size().
        return TiffPageCounter.countValidTags(this.entries.toArray(new TiffDataType[0]));
    }

    /// <summary>
    /// Writes the header.
    /// </summary>
    /// <param name="writer">The writer.</param>
    public static void writeHeader(TiffDataWriter writer) {
        // "II" marks little-endian and "MM" big-endian, chosen by the writer's class.
        short byteOrderValue = 0x4949;
        if (TypeHelper.isInstanceOf(writer, TiffBigEndianWriter.class)) {
            byteOrderValue = 0x4D4D;
        }

        writer.writeSShort(byteOrderValue);

        short version = 0x002A;
        writer.writeSShort(version);

        // Points the first directory right after this 4-byte field, i.e. offset 8 when the header
        // starts at 0.
        writer.writeULong((writer.getPosition() + 4) & 0xFFFFFFFFL);
    }

    /// <summary>
    /// Updates the entries.
    /// </summary>
    /// <param name="ifdEntries">The IFD entries.</param>
    public void updateEntries(TiffDataType[] ifdEntries) {
        // Entries are matched by tag id, and only the first match is replaced. Ids not already
        // present are ignored rather than added.
        for (TiffDataType entry : ifdEntries) {
            int count = this.entries.size();
            for (int i = 0; i < count; i++) {
                if ((this.entries.get_Item(i).getId() & 0xFFFF) == (entry.getId() & 0xFFFF)) {
                    this.entries.set_Item(i, entry);
                    break;
                }
            }
        }
    }

    /// <summary>
    /// Gets the dir length in bytes.
    /// </summary>
    public long getSizeInBytes() {
        // A 2-byte count, 12 bytes per entry and a 4-byte next-directory offset, so 10 entries
        // give 126. Values stored outside the entries are not included.
        return 2 + 12 * (long) this.getEntryCount() + 4;
    }

    /// <summary>
    /// Writes the dir.
    /// </summary>
    /// <param name="writer">The writer.</param>
    /// <param name="startOffset">The start offset.</param>
    /// <param name="isLast">if set to <c>true</c> [is last directory].</param>
    public void write(TiffDataWriter writer, long startOffset, boolean isLast) {
        // Rounds the value area start up to a multiple of 4: 13 becomes 16, and 16 stays.
        long alignment = 4 - (startOffset % 4);
        if (alignment != 4) {
            startOffset += alignment;
        }

        writer.writeUShort(this.getEntryCount() & 0xFFFF);
        TiffDataType[] orderedEntries = this.entries.toArray(new TiffDataType[0]);

        // Writes the 12-byte entries and assigns value offsets from startOffset upward. The result
        // is the first byte after all values.
        long offset = writeData(writer, orderedEntries, startOffset);

        // Zero ends the directory chain. Otherwise the next directory is expected right after
        // these values.
        writer.writeULong(isLast ? 0L : (offset & 0xFFFFFFFFL));

        // Write the tag values with their padding.
        writer.setPosition(startOffset);

        // Values must be written in the same order and with the same filter as in writeData, or
        // they land away from their recorded offsets.
        writePadding(writer, orderedEntries);
    }

    private static long writeData(TiffDataWriter writer, TiffDataType[] entries, long offset) {
        for (TiffDataType tag : entries) {
            if (tag != null) {
                if (tag.isValid() && !TypeHelper.isInstanceOf(tag, TiffDeferredTag.class)) {
                    tag.write(writer, offset);
                    // Advances by the aligned size, matching the padding writePadding adds after
                    // each value.
                    offset += tag.getAlignedDataSize() & 0xFFFFFFFFL;
                }
            }
        }

        return offset;
    }

    private static void writePadding(TiffDataWriter writer, TiffDataType[] entries) {
        for (TiffDataType tag : entries) {
            if (tag != null) {
                if (tag.isValid() && !TypeHelper.isInstanceOf(tag, TiffDeferredTag.class)) {
                    // Pads each value to 4 bytes: 5 written bytes get 3 zero bytes, and 8 get
                    // none.
                    long padding = 4 - (tag.writeData(writer) % 4);
                    if (padding != 4) {
                        writer.write(new byte[(int) padding]);
                    }
                }
            }
        }
    }

    /// <summary>
    /// TiffDataType for writing a SubIFD directory link.
    /// </summary>
    /// <seealso cref="TiffDataType" />
    private static class IfdPointerTag extends TiffDataType {
        private final TiffDataType[] subEntries;
        private final long dataSize;
        private long entryCount;

        /// <summary>
        /// Initializes a new instance of the <see cref="IfdPointerTag"/> class.
        /// </summary>
        /// <param name="subEntries">The sub entries.</param>
        /// <param name="id">The id.</param>
        public IfdPointerTag(TiffDataType[] subEntries, int id) {
            // Points to a sub-directory that is written as this tag's own value.
            super(id);
            this.subEntries = subEntries;

            long size = 0L;
            for (TiffDataType tag : this.subEntries) {
                if (tag != null) {
                    if (tag.isValid() && !TypeHelper.isInstanceOf(tag, TiffDeferredTag.class)) {
                        size = (size & 0xFFFFFFFFL) + (tag.getAlignedDataSize() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                        this.entryCount = this.entryCount + 1;
                    }
                }
            }

            // dataSize is the aligned values plus 12 per entry plus 6, where the 6 matches the
            // 2-byte count and the 4-byte zero that writeData emits. For example, 2 entries with 8
            // value bytes give 8 + 24 + 6 = 38.
            size = (size & 0xFFFFFFFFL) + ((12 * (this.entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            // With no valid sub-entries the size stays 0.
            if ((size & 0xFFFFFFFFL) > 0) {
                size = (size & 0xFFFFFFFFL) + 6L & 0xFFFFFFFFL;
            }

            this.dataSize = size;
        }

        /// <inheritdoc/>
        @Override
        public long getCount() {
            // A single LONG (type 4) holding the offset of the sub-directory.
            return 1L;
        }

        /// <inheritdoc/>
        @Override
        public int getTagType() {
            return 4;
        }

        /// <inheritdoc/>
        @Override
        public long getDataSize() {
            return this.dataSize;
        }

        /// <inheritdoc/>
        @Override
        public Object getValue() {
            // This tag is write-only, so reading or setting a value is unsupported.
            throw new NotSupportedException();
        }

        /// <inheritdoc/>
        @Override
        public void setValue(Object value) {
            throw new NotSupportedException();
        }

        /// <summary>
        /// Writes the data.
        /// </summary>
        /// <param name="writer">The writer.</param>
        /// <returns>The aligned data size.</returns>
        @Override
        public long writeData(TiffDataWriter writer) {
            writer.writeUShort((int) (this.entryCount & 0xFFFFFFFFL));
            // Values start after the entries and the 4-byte zero. At position 100 after the count
            // with 3 entries, they start at 100 + 36 + 4 = 140.
            long valOffset = writer.getPosition() + ((12 * (this.entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + 4L;
            TiffIfdWriter.writeData(writer, this.subEntries, valOffset);
            writer.writeULong(0L);

            // Write the sub-entry values with their padding.
            TiffIfdWriter.writePadding(writer, this.subEntries);

            // Pads up to the aligned size and returns it, so the parent advances by the same
            // amount.
            long delta = this.getAlignedDataSize() & 0xFFFFFFFFL;

            if ((delta - (this.dataSize & 0xFFFFFFFFL)) > 0) {
                writer.write(new byte[(int) (delta - (this.dataSize & 0xFFFFFFFFL))]);
            }

            return delta;
        }

        /// <inheritdoc/>
        @Override
        protected void readValue(TiffDataReader reader, long offset, long count) {
            throw new NotSupportedException();
        }

        /// <inheritdoc/>
        @Override
        protected void writeValue(TiffDataWriter writer, long value) {
            writer.writeULong((value & 0xFFFFFFFFL));
        }

        /// <inheritdoc/>
        @Override
        protected TiffDataType createEmpty() {
            throw new NotSupportedException();
        }

    }

}
