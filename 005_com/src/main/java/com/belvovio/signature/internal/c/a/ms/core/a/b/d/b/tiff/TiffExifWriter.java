/*
 * Builds a serialized EXIF block for a TIFF image from the tag groups held by TiffIfdBase, and
 * exposes tags 282, 283 and 296 as typed properties. serializeExifData copies the IFD0 and EXIF
 * groups into local lists and lets ensureRequiredTags append defaults for absent tags. It then
 * writes a header and the main tag block into one in-memory BufferWriter. When a thumbnail writer
 * has been set, it reserves room for a six-tag thumbnail block, writes the thumbnail data past
 * that room, and seeks back to fill the block with the offset and length it now knows.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.tiff;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.shared.platform.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.shared.platform.ms.convert.io.DisposableStream;
import com.belvovio.signature.internal.shared.platform.ms.lang.TypeConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.ms.core.io.buffer.TiffMetadataOptions;
import com.belvovio.signature.internal.shared.platform.ms.core.formats.image.metadata.exif.codec.ifd.Border;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.RationalLong;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.shared.platform.ms.core.formats.image.metadata.exif.codec.ifd.stream.BufferWriter;
import com.belvovio.signature.internal.shared.platform.ms.core.formats.image.metadata.exif.codec.ifd.tags.AssignmentList;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.ByteArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.LongTagEntry;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UInt16ArrayTag;

/**
 * Provides capabilities to modify and populate the EXIF metadata info properties of a TIFF image.
 */
public final class TiffExifWriter extends TiffIfdBase {
    /**
     * Optional source of thumbnail bytes; when null, serializeExifData writes only the main tag
     * block.
     */
    private TiffMetadataOptions thumbnailWriter;

    /**
     * Gets the resolution unit of the image.
     *
     * @return The resolution unit.
     */
    public int getResolutionUnit() {
        // Tag 296 is the same entry that ensureRequiredTags fills with 2 when it is absent at
        // serialization time.
        return TypeConverter.castToInt32(getTiffShortValue(296, 2), 8);
    }

    /**
     * Sets the resolution unit of the image.
     *
     * @param value The resolution unit.
     */
    public void setResolutionUnit(int value) {
        // Once this is set, exists(296) holds, so serialization keeps this value instead of adding
        // the default.
        setTiffShortValue(296, value, -1);
    }

    /**
     * Sets thumbnail writer object.
     *
     * @param writer The thumbnail writer.
     */
    public void setThumbnailWriter(TiffMetadataOptions writer) {
        this.thumbnailWriter = writer;
    }

    /**
     * Gets the X resolution of the image.
     *
     * @return X resolution of the image.
     */
    public RationalLong getXResolution() {
        return getIfdValue(282);
    }

    /**
     * Sets the X resolution of the image.
     *
     * @param value X resolution of the image.
     */
    public void setXResolution(RationalLong value) {
        // Once set, tag 282 counts as existing, so ensureRequiredTags adds no 96 default for it;
        // the same holds for 283 below.
        setIfdValue(282, value, -1);
    }

    /**
     * Gets the Y resolution of the image.
     *
     * @return Y resolution of the image.
     */
    public RationalLong getYResolution() {
        return getIfdValue(283);
    }

    /**
     * Sets the Y resolution of the image.
     *
     * @param value Y resolution of the image.
     */
    public void setYResolution(RationalLong value) {
        setIfdValue(283, value, -1);
    }

    /**
     * Serializes data stored in this TIFF image file into an array of bytes.
     *
     * @return Array of serialized EXIF metadata.
     */
    public byte[] serializeExifData() {
        // Header, tag blocks and thumbnail all go through this one writer, and its positions
        // become the offsets stored in the tags.
        BufferWriter tagsInfoBlock = new BufferWriter(
                new DisposableStream());

        // The IFD0 and EXIF groups go into growable lists so that ensureRequiredTags can append
        // defaults to them; the GPS group is used as returned.
        ArrayList2<TiffTag> ifd0Tags = new ArrayList2<TiffTag>(
                ArrayConverter.asEnumerable(getIfd0Tags()));
        ArrayList2<TiffTag> exifTags = new ArrayList2<TiffTag>(
                ArrayConverter.asEnumerable(getExifTags()));
        TiffTag[] gpsTags = getGpsTags();

        ensureRequiredTags(ifd0Tags, exifTags);
        Border mainTagsBlock = new Border(
                (TiffTag[]) ifd0Tags.toArray(new TiffTag[] { }),
                (TiffTag[]) exifTags.toArray(new TiffTag[] { }), gpsTags);

        // The header is written first, so the position read next is where the main tag block
        // starts.
        Border.writeHeader(tagsInfoBlock);

        // writeTags gets the block start plus its estimated size, the first byte past the
        // estimated block; for example, start 10 and estimate 200 give 210.
        long mainTagsBlockLength = mainTagsBlock.estimateTagsInfoSize();
        long mainTagsVarDataBlockOffset = tagsInfoBlock.getPosition();
        // The last argument is true only when no thumbnail block will follow the main block.
        mainTagsBlock.writeTags(tagsInfoBlock,
                TypeConverter.castToUInt32(
                        TypeConverter.castToUInt32(
                                TypeConverter.castToUInt32(
                                        mainTagsVarDataBlockOffset, 11), 10) +
                                TypeConverter.castToUInt32(
                                        mainTagsBlockLength, 10), 10), thumbnailWriter == null);

        if (thumbnailWriter != null) {
            // The thumbnail block holds these six tags in this order: compression 6, X and Y
            // resolution 72/1, resolution unit 2, then offset and length.
            TiffTag[] thumbnailTags = new TiffTag[6];
            UInt16ArrayTag imageCompressionTag = new UInt16ArrayTag(259);
            imageCompressionTag.setValues(new int[] { 6 });

            AssignmentList imageXResolutionTag = new AssignmentList(282);
            imageXResolutionTag.setRationalValues(new RationalLong[] { new RationalLong(72L, 1L) });
            AssignmentList imageYResolutionTag = new AssignmentList(283);
            imageYResolutionTag.setRationalValues(new RationalLong[] { new RationalLong(72L, 1L) });
            UInt16ArrayTag imageResolutionUnitTag = new UInt16ArrayTag(296);
            imageResolutionUnitTag.setValues(new int[] { 2 });

            LongTagEntry thumbnailOffsetTag = new LongTagEntry(513);
            LongTagEntry thumbnailLengthTag = new LongTagEntry(514);

            // Offset and length start as 0 placeholders, because their real values are known only
            // after the thumbnail bytes have been written.
            thumbnailOffsetTag.setValues(new long[] { 0 });
            thumbnailLengthTag.setValues(new long[] { 0 });

            thumbnailTags[0] = imageCompressionTag;
            thumbnailTags[1] = imageXResolutionTag;
            thumbnailTags[2] = imageYResolutionTag;
            thumbnailTags[3] = imageResolutionUnitTag;
            thumbnailTags[4] = thumbnailOffsetTag;
            thumbnailTags[5] = thumbnailLengthTag;

            Border thumbnailTagsBlock = new Border(
                    thumbnailTags,
                    null, null);
            long thumbnailTagsBlockLength = thumbnailTagsBlock.estimateTagsInfoSize();
            // The thumbnail tag block will start here, just past the main block, and its estimated
            // size is the gap left before the thumbnail data.
            long thumbnailTagsVarDataBlockOffset = TypeConverter.castToUInt32(tagsInfoBlock.getPosition(), 11);
            long thumbnailOpeningVarDataBlockOffset = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(thumbnailTagsVarDataBlockOffset, 10) +
                            TypeConverter.castToUInt32(thumbnailTagsBlockLength, 10), 10);

            // Align the thumbnail data to a 4-byte boundary.
            long align = 4 -
                    TypeConverter.castToUInt32(
                            TypeConverter.castToUInt32(
                                    thumbnailOpeningVarDataBlockOffset, 10) % 4, 10);

            // align is 4 minus offset % 4, which is 4 when the offset is already a multiple of 4;
            // for example, 1001 gives align 3 and moves to 1004, while 1000 stays.
            if (TypeConverter.castToUInt32(Long.valueOf(align), 10) != 4) {
                thumbnailOpeningVarDataBlockOffset = TypeConverter.castToUInt32(
                        TypeConverter.castToUInt32(thumbnailOpeningVarDataBlockOffset, 10) +
                                TypeConverter.castToUInt32(align, 10), 10);
            }

            // The thumbnail data is written first, then the tag block before it is filled in.
            tagsInfoBlock.seek(
                    TypeConverter.castToInt64(
                            thumbnailOpeningVarDataBlockOffset, 10), 0);

            // The thumbnail bytes go to the stream under the BufferWriter at the seeked position,
            // and the writer's position afterwards marks the end of that data.
            thumbnailWriter.writeTo(SubStream.getUnderlyingStreamOf(tagsInfoBlock));
            long thumbnailClosingVarDataBlockOffset = TypeConverter.castToUInt32(tagsInfoBlock.getPosition(), 11);
            // Length is end minus start; for example, data running from 1004 to 5004 gives 4000.
            long thumbnailLength = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(thumbnailClosingVarDataBlockOffset, 10) -
                            TypeConverter.castToUInt32(thumbnailOpeningVarDataBlockOffset, 10), 10);

            // The placeholders must be filled before the block is written below, or the tags would
            // hold 0.
            thumbnailOffsetTag.setValues(new long[] { thumbnailOpeningVarDataBlockOffset });
            thumbnailLengthTag.setValues(new long[] { thumbnailLength });

            // streamLength is the end of the thumbnail data, 5004 in the example above, and serves
            // as this block's variable-data offset.
            long streamLength = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(thumbnailOpeningVarDataBlockOffset, 10) +
                            TypeConverter.castToUInt32(thumbnailLength, 10), 10);
            // Seeking back writes the thumbnail tag block into the reserved gap, so the block must
            // fit its estimated size or it would run into the thumbnail data.
            tagsInfoBlock.seek(TypeConverter.castToInt64(thumbnailTagsVarDataBlockOffset, 10), 0);
            thumbnailTagsBlock.writeTags(tagsInfoBlock, streamLength, true);
        }

        return tagsInfoBlock.toBytes();
    }

    // Adds default entries for required tags that are not set.
    private void ensureRequiredTags(ArrayList2<TiffTag> ifd0Tags, ArrayList2<TiffTag> exifTags) {
        // Each check goes through exists, so a tag already set keeps its value and only absent
        // tags get defaults; the first four go to IFD0, the last three to EXIF.
        if (!exists(282)) {
            AssignmentList xResolutionTag = new AssignmentList(282);
            xResolutionTag.setRationalValues(new RationalLong[] { new RationalLong(96L) });
            ifd0Tags.addItem(xResolutionTag);
        }

        if (!exists(283)) {
            AssignmentList yResolutionTag = new AssignmentList(283);
            yResolutionTag.setRationalValues(new RationalLong[] { new RationalLong(96L) });
            ifd0Tags.addItem(yResolutionTag);
        }

        if (!exists(296)) {
            UInt16ArrayTag resolutionUnitTag = new UInt16ArrayTag(296);
            resolutionUnitTag.setValues(new int[] { 2 });
            ifd0Tags.addItem(resolutionUnitTag);
        }

        if (!exists(531)) {
            UInt16ArrayTag positioningTag = new UInt16ArrayTag(531);
            positioningTag.setValues(new int[] { 1 });
            ifd0Tags.addItem(positioningTag);
        }

        if (!exists(36864)) {
            ByteArrayTag tag = new ByteArrayTag(36864);
            // These are four ASCII character bytes, unlike the raw byte values used for 37121
            // below.
            tag.setData(new byte[] { '0', '2', '3', '0' });
            exifTags.addItem(tag);
        }

        if (!exists(37121)) {
            ByteArrayTag tag = new ByteArrayTag(37121);
            tag.setData(new byte[] { 1, 2, 3, 0 });
            exifTags.addItem(tag);
        }

        if (!exists(40961)) {
            UInt16ArrayTag tag = new UInt16ArrayTag(40961);
            tag.setValues(new int[] { 1 });
            exifTags.addItem(tag);
        }

    }



}
