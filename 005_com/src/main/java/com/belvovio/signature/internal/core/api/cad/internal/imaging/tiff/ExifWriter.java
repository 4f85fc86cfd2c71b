/*
 * Collects tag values and serializes them in memory as a TIFF-structured EXIF block, optionally
 * followed by a thumbnail directory and image. Setters store entries in the inherited collection
 * with group -1, so the collection resolves each tag's group. serializeExifData copies the three
 * groups, adds defaults for tags never set, writes the header and main directories, and then, if a
 * thumbnail is set, writes the image before its directory so that directory can hold the real
 * offset and length. The thumbnail is owned here: replacing it disposes the previous one.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.tiff;

import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.lang.ObjectExt;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.tiffwriter.TiffDirectoryWriter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.runtime.collections.generic.ObjectList;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.runtime.io.MemoryStream;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.TiffEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.TiffRational;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffLongEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffRationalEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffShortEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffUndefinedEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.io.TiffStreamWriter;

public final class ExifWriter extends com.belvovio.signature.internal.core.api.cad.internal.imaging.tiff.FillFormat {
    /**
     * Owned image; the old value is disposed when setThumbnail replaces it.
     */
    private RasterImage2 thumbnail;

    public void setDateTime(String value) {
        // Group -1 lets the collection keep the tag's current group or look it up in its tag map;
        // a second call replaces the stored value for this tag.
        this.setTiffStringValue((int) 306, value, -1);
    }

    public void setResolutionUnit(int value) {
        this.setTiffShortValue((int) 296, value, -1);
    }

    public RasterImage2 getThumbnail() {
        return this.thumbnail;
    }


    public void setThumbnail(RasterImage2 value) {
        // Setting the same instance again is skipped, so the image being stored is not disposed.
        if (this.thumbnail == value) return;

        // The old thumbnail is released only when it is Disposable, before its reference is
        // dropped.
        Disposable disposable = ObjectExt.as(this.thumbnail, Disposable.class);
        if (disposable != null) {
            disposable.dispose();
        }

        this.thumbnail = value;

    }

    public void setXResolution(TiffRational value) {
        // 282 equals 0x011A, the XResolution tag that addDefaultEntries checks before adding its
        // own default.
        this.setRationalValue((int) 282, value, -1);
    }

    public void setYResolution(TiffRational value) {
        this.setRationalValue((int) 283, value, -1);
    }

    public byte[] serializeExifData() {
        // Everything is written to an in-memory stream, so every offset placed in a directory is a
        // position in this stream.
        OffsetStream output = new OffsetStream(new MemoryStream(), true);
        try {
            TiffStreamWriter writer = new TiffStreamWriter(output);

            // Groups are copied into new lists so the defaults added below never enter the stored
            // collection, and repeated calls start from the same entries.
            ObjectList ifd0 = new ObjectList(ArrayRef.toList(this.getGroup0Entries()));
            ObjectList exif = new ObjectList(ArrayRef.toList(this.getGroup1Entries()));
            TiffEntry[] gpsTag = this.getGroup2Entries();

            this.addDefaultEntries(ifd0, exif);

            // The GPS group is passed unchanged and the fourth directory slot is left null.
            TiffDirectoryWriter directoryWriter = new TiffDirectoryWriter((TiffEntry[]) ifd0.toArray(new TiffEntry[0]), (TiffEntry[]) exif.toArray(new TiffEntry[0]), gpsTag, null);
            TiffDirectoryWriter.writeHeader(writer);
            // The directory size is known before writing, so entry data is placed right after the
            // directories.
            long dataOffset = directoryWriter.getIfdSize();
            // The last argument is true only when no thumbnail directory follows.
            directoryWriter.write(writer, writer.getPosition() + dataOffset, this.thumbnail == null);

            if (this.thumbnail != null) {
                // Compression
                TiffShortEntry compression = new TiffShortEntry(0x103);
                compression.setValues(new int[]{6});
                // XResolution
                TiffRationalEntry xResolution = new TiffRationalEntry((int) 0x011A);
                xResolution.setRationalValues(new TiffRational[]{new TiffRational(72L, 1L)});
                // YResolution
                TiffRationalEntry yResolution = new TiffRationalEntry((int) 0x011B);
                yResolution.setRationalValues(new TiffRational[]{new TiffRational(72L, 1L)});
                // ResolutionUnit
                TiffShortEntry resolutionUnit = new TiffShortEntry(0x0128);
                resolutionUnit.setValues(new int[]{2});
                // JPEGInterchangeFormat
                TiffLongEntry jpegOffset = new TiffLongEntry((int) 0x0201);
                // Offset and length start as zero placeholders and are overwritten once the
                // thumbnail has been written and measured.
                jpegOffset.setValues(new long[]{0L});
                // JPEGInterchangeFormatLength
                TiffLongEntry jpegLength = new TiffLongEntry((int) 0x0202);
                jpegLength.setValues(new long[]{0L});

                TiffEntry[] entries = new TiffEntry[]{
                        compression,
                        xResolution,
                        yResolution,
                        resolutionUnit,
                        jpegOffset,
                        jpegLength,
                };

                TiffDirectoryWriter thumbWriter = new TiffDirectoryWriter(entries, null, null, null);
                dataOffset = thumbWriter.getIfdSize();
                long start = writer.getPosition();
                long thumbnailOffset = start + dataOffset;
                // Aligns the image start to a multiple of 4: with start 100 and directory size 30,
                // offset 130 gets padding 2 and becomes 132; an offset of 128 gives padding 4,
                // which is not applied.
                long padding = 4 - (thumbnailOffset % 4);
                if (padding != 4) {
                    thumbnailOffset += padding;
                }

                // The image goes first, past the space reserved for its directory, because that
                // directory needs the final offset and length.
                output.setPosition(thumbnailOffset);
                this.thumbnail.save(output.getBaseStream());

                // The length is how far the stream position moved while the image was saved.
                long thumbnailSize = output.getPosition() - thumbnailOffset;

                jpegOffset.setValues(new long[]{ObjectExt.convertToLong(thumbnailOffset, 0b1011)});
                jpegLength.setValues(new long[]{ObjectExt.convertToLong(thumbnailSize, 0b1011)});

                long dataEnd = thumbnailOffset + thumbnailSize;
                // Rewinds to the reserved gap and writes the thumbnail directory, passing the
                // image end as the data position so its data cannot overwrite the image.
                writer.setPosition(start);

                thumbWriter.write(writer, dataEnd, true);
            }

            // The bytes are taken before the finally block disposes the stream; disposal also runs
            // if any write throws.
            return output.toBytes();
        } finally {
            if (output != null) output.dispose();
        }
    }

    /**
     * Adds a value only for tags never set on this writer; exists checks every group, so a tag
     * stored in any group suppresses its default. The first list gets resolution and positioning
     * defaults, the second gets version, component and color space defaults.
     */
    private void addDefaultEntries(ObjectList<TiffEntry> ifd0, ObjectList<TiffEntry> subIfd) {
        if (!this.exists(282)) {
            TiffRationalEntry xRes = new TiffRationalEntry((int) 0x011A);
            // Built from a single number here, unlike the explicit 72/1 pair used for the
            // thumbnail directory.
            xRes.setRationalValues(new TiffRational[]{new TiffRational(96L)});
            ifd0.addItem(xRes);
        }

        if (!this.exists(283)) {
            TiffRationalEntry yRes = new TiffRationalEntry((int) 0x011B);
            yRes.setRationalValues(new TiffRational[]{new TiffRational(96L)});
            ifd0.addItem(yRes);
        }

        if (!this.exists(296)) {
            TiffShortEntry resUnit = new TiffShortEntry(0x0128);
            resUnit.setValues(new int[]{2});
            ifd0.addItem(resUnit);
        }

        if (!this.exists(531)) {
            TiffShortEntry ycbcrPos = new TiffShortEntry(0x0213);
            ycbcrPos.setValues(new int[]{1});
            ifd0.addItem(ycbcrPos);
        }

        if (!this.exists(36864)) {
            final TiffUndefinedEntry exifVersion = new TiffUndefinedEntry((int) 0x9000);
            exifVersion.setData(new byte[]{'0', '2', '3', '0'});
            subIfd.addItem(exifVersion);
        }

        if (!this.exists(37121)) {
            final TiffUndefinedEntry componentsConfig = new TiffUndefinedEntry((int) 0x9101);
            componentsConfig.setData(new byte[]{1, 2, 3, 0});
            subIfd.addItem(componentsConfig);
        }

        if (!this.exists(40961)) {
            TiffShortEntry colorSpace = new TiffShortEntry(0xA001);
            colorSpace.setValues(new int[]{1});
            subIfd.addItem(colorSpace);
        }
    }
}
