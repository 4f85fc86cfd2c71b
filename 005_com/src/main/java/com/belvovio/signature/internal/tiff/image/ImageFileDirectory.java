package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.external.library.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.external.library.core.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.BigEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUnknownValue;
import com.belvovio.signature.internal.external.library.core.ms.System.SystemArray;

/**
 * TIFF image file directory with its tags, including the EXIF and GPS sub directories.
 */
public class ImageFileDirectory {
    /**
     * Kept sorted by tag id once the constructor finishes. replaceTags swaps entries in place, so
     * the order holds as long as replacements keep their ids.
     */
    private final GenericList<TiffTag> tags;

    /**
     * The EXIF and GPS pointer tags found in tags are dropped and rebuilt from exifTags and
     * gpsTags. A null or empty sub list leaves no pointer at all.
     */
    public ImageFileDirectory(TiffTag[] tags, TiffTag[] exifTags, TiffTag[] gpsTags) {
        this.tags = new GenericList<TiffTag>(SystemArray.asList(tags));
        // Loops over the input array rather than the list, so removing items from the list does
        // not disturb the iteration.
        for (TiffTag tag : tags) {
            // EXIF and GPS directory pointers are replaced by the sub directory tags below.
            if (TypeHelper.toInt(Integer.valueOf(tag.getTag()), 8) == 34665 || TypeHelper.toInt(Integer.valueOf(tag.getTag()), 8) == 34853)
                this.tags.removeItem(tag);
        }

        // A pointer tag is added only for a non-empty sub directory, so an empty sub IFD is never
        // written.
        if (exifTags != null && exifTags.length > 0)
        {
            this.tags.addItem(new SubIfdTag(exifTags, TypeHelper.toInt(34665, 9)));
        }
        if (gpsTags != null && gpsTags.length > 0)
        {
            this.tags.addItem(new SubIfdTag(gpsTags, TypeHelper.toInt(34853, 9)));
        }
        // Keep the tags ordered by tag id.
        this.tags.sort();
    }

    public int countBytes() {
        // getLength multiplies this result by 12, so it is used as the directory's entry count.
        return TiffOptions.countTags(tags.toArray(new TiffTag[0]));
    }

    /**
     * Writes the 8-byte TIFF header. If the header starts at position 0, the first-IFD offset
     * written is 4 + 4 = 8, pointing right after the header.
     */
    public static void writeHeader(LittleEndianReader writer) {
        int byteOrder = 0x4949;
        // Big-endian writers use the "MM" byte order mark.
        if (TypeHelper.isInstance(writer, BigEndianReader.class))
            byteOrder = 0x4D4D;
        // TIFF - byte order.
        writer.writeShort((short) byteOrder);
        // TIFF - signature.
        writer.writeShort((short) 42);
        // TIFF - offset of the first IFD, which follows this header.
        writer.writeUInt(TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(writer.getPosition(), 11), 10) + 4L, 10));
    }

    /**
     * Only the first entry with a matching id is replaced. A tag whose id is not already present
     * is not added.
     */
    public void replaceTags(TiffTag[] tags) {
        for (TiffTag tag : tags) {
            for (int i = 0; i < this.tags.size(); i++) {
                // Replace tags with images tags with same tag id,
                // remaining tags are written with original values and can be overwritten.
                if (TypeHelper.toInt(Integer.valueOf(this.tags.get_Item(i).getTag()), 8) == TypeHelper.toInt(Integer.valueOf(tag.getTag()), 8)) {
                    this.tags.set_Item(i, tag);
                    break;
                }
            }
        }
    }

    /**
     * Returns the length of the IFD header.
     */
    public long getLength() {
        // Two bytes of entry count, 12 bytes per entry and a 4-byte next-IFD offset. For example,
        // 10 entries give 10 * 12 + 2 + 4 = 126.
        return TypeHelper.toLong(countBytes() * 12 + 2 + 4L, 11);
    }

    /**
     * Writes the image file directory to the binary writer.
     *
     * @param imageDataOffset - Offset where image data is written to stream.
     */
    public void write(LittleEndianReader writer, long imageDataOffset, boolean isLast) {
        // Align the image data offset to a multiple of four.
        long padding = 4L - TypeHelper.toLong(TypeHelper.toLong(imageDataOffset, 10) % 4L, 10);
        // A remainder of 0 yields a padding of 4, which means the offset is already aligned. For
        // example, offset 1001 gives padding 3 and becomes 1004.
        if (TypeHelper.toLong(Long.valueOf(padding), 10) != 4L)
            imageDataOffset = TypeHelper.toLong(TypeHelper.toLong(imageDataOffset, 10) + TypeHelper.toLong(padding, 10), 10);

        // The entry count is written as an unsigned 16-bit value, so more than 65535 entries
        // cannot be represented.
        writer.writeUShort(TypeHelper.toInt(countBytes(), 9));

        // The entries below point at addresses counted from the aligned imageDataOffset. The value
        // bytes must later land at exactly those addresses.
        TiffTag[] tagsArray = tags.toArray(new TiffTag[0]);

        // Write the value data.
        long startAddress = writeValues(writer, tagsArray, imageDataOffset);

        // IFD writing terminates with four blank bytes if there are no more IFDs
        // or the address of the next IFD.
        writer.writeUInt(isLast ? 0L : startAddress);

        // move to start of data.
        writer.seekTo(TypeHelper.toLongValue(imageDataOffset, 10), 0);
        // This must skip the same tags, in the same order, as writeValues. Otherwise the written
        // values would not sit at the offsets recorded in the entries.
        writePadding(writer, tagsArray);
    }

    /**
     * Writes the tag entries returning the address after the last value.
     */
    private static long writeValues(LittleEndianReader writer, TiffTag[] tags, long startAddress) {
        // Each entry gets the current address, which then advances by the tag's four-aligned byte
        // size. Tags without a count and unknown-type tags get no entry and take no space.
        long address = startAddress;

        for (TiffTag tag : tags) {
            // Say if a tag does not have a value, write nothing but process next tag.
            // Unknown tag types values are not parsed and cannot be written.
            if (tag != null && tag.hasValue() && !TypeHelper.isInstance(tag, TiffUnknownValue.class)) {
                tag.write(writer, address);
                address = TypeHelper.toLong(TypeHelper.toLong(address, 10) + TypeHelper.toLong(tag.getByteSize(), 10), 10);
            }
        }

        // This is the address just past the last value. write uses it as the next-IFD offset, so a
        // following IFD must be placed right after this data.
        return address;
    }

    /**
     * Writes the value data itself, padding each value to a multiple of four so it matches the
     * getByteSize steps used by writeValues.
     */
    private static void writePadding(LittleEndianReader writer, TiffTag[] tags) {
        for (TiffTag tag : tags) {
            // Say if a tag does not have a value, write nothing but process next tag.
            // Unknown tag types values are not parsed and cannot be written.
            if (tag != null && tag.hasValue() && !TypeHelper.isInstance(tag, TiffUnknownValue.class)) {
                // pad tag data if does not end on multiples of four.
                long padding = 4L - TypeHelper.toLong(TypeHelper.toLong(tag.writeTo(writer), 10) % 4L, 10);
                // A length that is already a multiple of four gives padding 4, which is skipped.
                // For example, a length of 6 gets 2 zero bytes.
                if (TypeHelper.toLong(Long.valueOf(padding), 10) != 4L)
                    writer.writeBytes(new byte[(int) TypeHelper.toLong(padding, 10)]);
            }
        }
    }

    /**
     * A pointer entry whose value block is a whole nested directory: a count, the entries, a
     * terminator and the sub tag values.
     */
    private static class SubIfdTag extends TiffTag
    {
        private final TiffTag[] subTags;
        private final long length;

        public SubIfdTag(TiffTag[] subTags, int tag)
                {
                super(tag);
                this.subTags = subTags;

                // Example: 3 sub tags with byte sizes 8, 4 and 12 give 36 + 24 + 6 = 66.
                long size = TypeHelper.toLong(12, 9) * TypeHelper.toLong(TypeHelper.toLong(this.subTags.length, 9), 10);
                for (TiffTag subTag : this.subTags)
                {
                    size = TypeHelper.toLong(TypeHelper.toLong(size, 10) + TypeHelper.toLong(subTag.getByteSize(), 10), 10);
                }

                // The extra 6 bytes cover the 2-byte count and 4-byte next-IFD offset written by
                // writeTo. With no sub tags the length stays 0.
                if (TypeHelper.toLong(size, 10) > 0L)
                {
                    size = TypeHelper.toLong(TypeHelper.toLong(size, 10) + 6L, 10);
                }

                this.length = size;
                }

        @Override
        public long getCount() {
            // Always one value, so hasValue is true and the entry is always written.
            return 1L;
        }

        @Override
        public int getType() {
            // Type 4 is the TIFF LONG type, matching the 4-byte address written by writeData.
            return 4;
        }

        @Override
        public long getLength() {
            return this.length;
        }

        @Override
        public Object getValue() {
            throw new NotImplementedException();
        }

        @Override
        public void setValue(Object value) {
            throw new NotImplementedException();
        }

        @Override
        public long writeTo(LittleEndianReader writer) {
            writer.writeUShort(TypeHelper.toInt(subTags.length, 9));

            // Sub values start after the entries plus the 4-byte next-IFD offset written before them.
            // For example, position 100 with 3 entries gives 100 + 36 + 4 = 140.
            long address = TypeHelper.toLong(
                    TypeHelper.toLong(
                            TypeHelper.toLong(
                                    TypeHelper.toLong(writer.getPosition(), 11),
                                    10)
                                    + TypeHelper.toLong(
                                            TypeHelper.toLong(12, 9)
                                                    * TypeHelper.toLong(
                                                            TypeHelper.toLong(subTags.length, 9),
                                                            10),
                                            10),
                            10)
                            + 4L,
                    10);

            writeValues(writer, this.subTags, address);

            // Occupies the 4 bytes that were reserved by the +4 in the address above.
            writer.writeUInt(0L);
            writePadding(writer, this.subTags);

            long byteCount = getByteSize();

            // Pads up to getByteSize, the four-aligned length that the parent IFD reserved for
            // this block.
            long padding = TypeHelper.toLong(TypeHelper.toLong(byteCount, 10) - TypeHelper.toLong(this.length, 10), 10);
            if (TypeHelper.toLong(padding, 10) > 0L) {
                writer.writeBytes(new byte[(int) TypeHelper.toLong(padding, 10)]);
            }

            return byteCount;
        }

        @Override
        protected void writeBody(LittleEndianReader writer, long address) {
            throw new NotImplementedException();
        }

        @Override
        protected void writeData(LittleEndianReader writer, long address)
        {
            // The entry's value field holds the offset of the nested directory.
            writer.writeUInt(address);
        }

        @Override
        protected TiffTag createInstance() {
            throw new NotImplementedException();
        }
    }
}
