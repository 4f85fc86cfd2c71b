/*
 * Parses TIFF data into frames and EXIF-style metadata by walking its chain of image file
 * directories. readTiffDirectory and readExifDirectory check the 4-byte header, a byte-order
 * marker plus the magic value 42, and wrap the stream in a TiffStream of that byte order.
 * readImageFrames then follows the next-directory pointers from offset 4 and reads each
 * directory's 12-byte entries through readDirectoryEntries. For each directory it fills in missing
 * strip byte counts, checks the compression and builds a TiffFrame over a TiffRasterImage.
 * readMetadata walks the same structure to collect tags for a TiffExifWriter, and read and decode
 * are the entry points that tie the steps together.
 */
package com.belvovio.signature.internal.shaded.platform.ms.core.graphics.imaging.raster.common.readers;

import com.belvovio.signature.internal.shaded.platform.ms.system.io.DataStream;
import com.belvovio.signature.internal.shaded.platform.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.shaded.platform.ms.system.ArrayHelper;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.shaded.platform.ms.lang.TypeConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;
import com.belvovio.signature.internal.shaded.platform.ms.core.graphics.imaging.raster.common.Image;
import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.ms.core.io.buffer.TiffMetadataOptions;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.tiff.TiffExifWriter;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.tiff.TiffIfdBase;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.JpegInterchangeStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff.JpegStripDecoder;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.BaseDecoder;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffFrame;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffImage;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffRasterImage;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.shaded.platform.ms.core.graphics.imaging.raster.common.formats.tiff.enums.TiffCompressions;
import com.belvovio.signature.internal.shaded.platform.ms.core.graphics.imaging.raster.common.formats.tiff.stream.TiffStream;
import com.belvovio.signature.internal.shaded.platform.ms.core.graphics.imaging.raster.common.formats.tiff.stream.TiffStreamFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.LongTagEntry;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UInt16ArrayTag;

import java.util.HashSet;
import java.util.Set;

/**
 * Represent TIFF reader. Offers static methods to read TIFF image.
 */
public class TiffReader {
    /**
     * Compression codes that readImageFrames accepts when a directory carries tag 259. The list is
     * shared by all readers and is filled only once, in the static block.
     */
    private final static ArrayList2<Integer> supportedCompressions = new ArrayList2<Integer>();

    static {
        supportedCompressions.addItem(5);
        supportedCompressions.addItem(3);
        supportedCompressions.addItem(2);
        supportedCompressions.addItem(4);
        supportedCompressions.addItem(7);
        supportedCompressions.addItem(1);
        supportedCompressions.addItem(32946);
        supportedCompressions.addItem(8);
        supportedCompressions.addItem(6);
        supportedCompressions.addItem(32773);
        // Sorting is required because readImageFrames looks codes up with binarySearch, which
        // gives wrong answers on an unsorted list.
        supportedCompressions.sort();
    }

    /**
     * Checks an EXIF block that starts at the current stream position and returns a TiffStream
     * over it. An unknown byte order or magic value throws, because throwOnError is passed as
     * true.
     */
    public static TiffStream readExifDirectory(DataStream dataStream) {
        TiffStream stream = null;
        byte[] header = new byte[4];
        dataStream.read(header, 0, header.length);
        // The first two header bytes are read in the platform's order here; getLittleBigEndian
        // only compares them against the two marker values.
        short byteOrder = (short) BitConverter.toInt16(header, 0);
        int[] tempVar = {0};
        if (getLittleBigEndian(byteOrder, true, tempVar)) {
            int order = tempVar[0];
            // valid byte order so far
            short magickNumber;
            // Per the comment below, 19789 marks big-endian data, so the magic value is decoded
            // big-endian; any other accepted order uses BitConverter's order.
            if (order == 19789) {
                // big endian
                magickNumber = BigEndianConverter.fromBigEndianToInt16(header, 2);
            } else {
                magickNumber = (short) BitConverter.toInt16(header, 2);
            }
            if (magickNumber != 42) {
                throw new InvalidOperationException2(
                        "ImageLoadException: The EXIF header is unknown. " + "Probably it is not a EXIF data format.");
            }
            // Rewinds by the 4 header bytes rather than seeking to 0, so an EXIF block embedded
            // partway into a larger stream keeps its own start as the TiffStream origin.
            dataStream.setPosition(dataStream.getPosition() - 4L);
            stream = TiffStreamFactory.create(dataStream, order);
        }
        return stream;
    }

    /**
     * Reports the byte order through orderOut[0], a one-element array used as an out parameter.
     * Only the two marker values succeed, and each is copied unchanged; anything else sets 0 and
     * returns false, or throws when throwOnError is set.
     */
    public static boolean getLittleBigEndian(short firstTwoBytes, boolean throwOnError,
                                             int[] orderOut) {
        boolean result = true;
        // check big/little endian
        if (firstTwoBytes == 18761) {
            orderOut[0] = 18761;
        } else if (firstTwoBytes == 19789) {
            orderOut[0] = 19789;
        } else {
            orderOut[0] = 0;
            result = false;
            if (throwOnError) {
                throw new InvalidOperationException2(
                        "ImageLoadException: The tiff header byte order is unknown. "
                                + "Probably it is not a tiff file format.");
            }
        }
        return result;
    }

    /**
     * Same header check as readExifDirectory, but with throwOnError false it returns null for an
     * unknown byte order or a magic value other than 42. The returned stream always starts at
     * absolute position 0.
     */
    public static TiffStream readTiffDirectory(DataStream dataStream, boolean throwOnError) {
        TiffStream stream = null;
        byte[] header = new byte[4];
        dataStream.read(header, 0, header.length);
        short byteOrder = (short) BitConverter.toInt16(header, 0);
        int[] tempVar = {0};
        if (getLittleBigEndian(byteOrder, throwOnError, tempVar)) {
            int order = tempVar[0];
            // valid byte order so far
            short magickNumber;
            if (order == 19789) {
                // big endian
                magickNumber = BigEndianConverter.fromBigEndianToInt16(header, 2);
            } else {
                magickNumber = (short) BitConverter.toInt16(header, 2);
            }
            // isTiff is kept as an int flag so the non-throwing path can fall through to the null
            // return.
            int isTiff = 1;
            if (magickNumber != 42) {
                isTiff = 0;
                if (throwOnError) {
                    throw new InvalidOperationException2(
                            "ImageLoadException: The tiff header is unknown. Probably it is not a tiff file format.");
                }
            }
            // valid tiff format
            if (isTiff != 0) {
                // Rewinds to the file start so that offsets stored in the directories, which count
                // from byte 0, line up with stream positions.
                dataStream.seek(0L, 0);
                stream = TiffStreamFactory.create(dataStream, order);
            }
        }
        return stream;
    }

    /**
     * Reads the header with throwOnError set, so a non-TIFF stream throws instead of handing null
     * to readImageFrames.
     */
    public Image decode(SubStream stream, ImageLoadOptions loadOptions) {
        TiffStream tiffStream = readTiffDirectory(stream.getStream(), true);
        TiffFrame[] frames = readImageFrames(tiffStream, loadOptions);

        return new TiffImage(frames);
    }

    /**
     * Reads metadata of the tiff images and returns initialized processor of the tiff exif data
     *
     * @param tiffStream
     *            The TIFF data stream.
     * @return initialized processor of the tiff exif data
     */
    static TiffExifWriter readMetadata(TiffStream tiffStream) {
        // get offset of the first directory
        tiffStream.seek(4L, 0);
        // Bytes 4 to 7 of the header hold the offset of the first directory; 0 means there is none
        // and the method returns null.
        long firstDirectoryOffset = TypeConverter.castToInt64(tiffStream.readULong(), 10);

        if (firstDirectoryOffset > 0) {
            ArrayList2<TiffTag> tags = new ArrayList2<TiffTag>();
            long dirStart = tiffStream.seek(firstDirectoryOffset, 0);
            TiffTag[] entries = readDirectoryEntries(tiffStream);
            // A directory is a 2-byte entry count followed by 12-byte entries, so the 4-byte
            // next-directory pointer starts here. For example, a directory at 8 with 10 entries
            // gives 8 + 120 + 2 = 130.
            long blockEnd = dirStart + entries.length * 12 + 2L;

            // move to next IFD offset in the block
            tiffStream.seek(blockEnd, 0);
            // Seeking to blockEnd is needed because readDirectoryEntries leaves the position
            // wherever the last tag read stopped.
            int nextDirectoryId = TypeConverter.castToInt32(tiffStream.readULong(), 10);

            // Only the first directory's own tags and its sub-directory tags go into the result;
            // entries of the second directory are scanned but not added.
            tags.addRange(ArrayHelper.toEnumerable(entries));

            // read next directory if any
            if (nextDirectoryId != 0) {
                // The second directory is only searched for tag 259, whose first value is compared
                // with 6, and for tags 0x201 and 0x202, whose first values are taken as a start
                // offset and a length.
                tiffStream.seek(nextDirectoryId, 0);
                // There can be the Jpeg frame.
                TiffTag[] nextEntries = readDirectoryEntries(tiffStream);

                boolean hasJpegCompresstion = false;
                long jpegStartOffset = 0;
                long jpegDataLength = 0;
                for (int i = 0; i < nextEntries.length; i++) {
                    // The casts assume tag 259 is a UInt16ArrayTag and tags 0x201 and 0x202 are
                    // LongTagEntry; any other type fails with a ClassCastException.
                    if (TypeConverter.castToUInt16(nextEntries[i].getId(), 8) == 259) {
                        if (TypeConverter.castToUInt16(( (UInt16ArrayTag) nextEntries[i] ).getValues()[0], 8) == 6) {
                            hasJpegCompresstion = true;
                        }
                    }
                    if (TypeConverter.castToUInt16(nextEntries[i].getId(), 8) == 0x201) {
                        jpegStartOffset = ( (LongTagEntry) nextEntries[i] ).getValues()[0];
                    }
                    if (TypeConverter.castToUInt16(nextEntries[i].getId(), 8) == 0x202) {
                        jpegDataLength = ( (LongTagEntry) nextEntries[i] ).getValues()[0];
                    }
                }
                if (hasJpegCompresstion) {
                    // The byte range is read only when both values are positive and start plus
                    // length stays within the stream length. For example, start 1000 and length
                    // 500 need a stream of at least 1500 bytes.
                    if (TypeConverter.castToUInt32(jpegStartOffset, 10) > 0 &&
                            TypeConverter.castToUInt32(jpegDataLength, 10) > 0 &&
                            TypeConverter.castToUInt32(jpegStartOffset, 10)
                                    + TypeConverter.castToUInt32(jpegDataLength, 10) <= tiffStream.getLength()) {
                        tiffStream.seek(TypeConverter.castToInt64(jpegStartOffset, 10), 0);
                        // the JPEG frame data is read but not used further
                        byte[] jpegData =
                                new byte[(int) TypeConverter.castToUInt32(jpegDataLength, 10)];
                        tiffStream.read(jpegData, 0,
                                TypeConverter.castToInt32(jpegDataLength, 10));
                    }
                }
            }
            // read the tags of the sub IFDs referenced by the first directory
            TiffTag[] subTags = readSubIfdEntries(entries, tiffStream);
            // readSubIfdEntries returns null rather than an empty array when no sub-directory was
            // found.
            if (subTags != null) {
                tags.addRange(ArrayHelper.toEnumerable(subTags));
            }

            // if TIFF has tags then init tiff processor
            if (tags.size() > 0) {
                // A writer is built only when at least one tag was collected; otherwise the method
                // falls through to return null.
                TiffExifWriter tiffProcessor = new TiffExifWriter();
                tiffProcessor.appendTags(tags.toArray(new TiffTag[0]));

                TiffMetadataOptions tiffMetadataOptions = null;
                // The thumbnail writer is always set to null options here.
                tiffProcessor.setThumbnailWriter(tiffMetadataOptions);

                return tiffProcessor;

            }
        }
        return null;
    }

    /**
     * Collects the entries of the sub-directories named by tags 34665 and 34853, at most one
     * directory each. The stream position is saved and restored around each read, so the caller's
     * position is unchanged afterwards.
     */
    static TiffTag[] readSubIfdEntries(TiffTag[] mainEntries, TiffStream tiffStream) {
        ArrayList2<TiffTag> tags = new ArrayList2<TiffTag>();

        // EXIF sub-directory (tag 34665)
        for (int i = mainEntries.length - 1; i >= 0; i--) {
            // The scan runs from the last entry backwards, so if the tag appears twice, the later
            // entry wins.
            if (TypeConverter.castToUInt16(mainEntries[i].getId(), 8) == 34665) {
                TiffTag tag = mainEntries[i];
                // Followed only when the tag holds a single value or is a LongTagEntry; its value
                // is then read as a long array and element 0 is used as the offset.
                if (TypeConverter.castToUInt32(tag.getCount(), 10) == 1
                        || ObjectHelper.getType(tag) == TypeConverter.typeOf(LongTagEntry.class)) {
                    long initialOffset = tiffStream.getPosition();
                    long offset = TypeConverter.cast(mainEntries[i].getValue(), long[].class)[0];
                    if (offset <= tiffStream.getLength()) {
                        tiffStream.seek(offset, 0);
                        TiffTag[] entries = readDirectoryEntries(tiffStream);
                        tags.addRange(ArrayHelper.toEnumerable(entries));
                        tiffStream.seek(initialOffset, 0);
                    }
                }
                // The loop stops at the first matching entry even when its offset was rejected, so
                // an earlier duplicate is never tried.
                break;
            }
        }

        // GPS sub-directory (tag 34853)
        for (int i = mainEntries.length - 1; i >= 0; i--) {
            if (TypeConverter.castToUInt16(mainEntries[i].getId(), 8) == 34853) {
                TiffTag tag = mainEntries[i];
                if (TypeConverter.castToUInt32(tag.getCount(), 10) == 1
                        || ObjectHelper.getType(tag) == TypeConverter.typeOf(LongTagEntry.class)) {
                    long initialOffset = tiffStream.getPosition();
                    long offset = TypeConverter.cast(mainEntries[i].getValue(), long[].class)[0];
                    if (offset <= tiffStream.getLength()) {
                        tiffStream.seek(offset, 0);
                        TiffTag[] entries = readDirectoryEntries(tiffStream);
                        tags.addRange(ArrayHelper.toEnumerable(entries));
                        tiffStream.seek(initialOffset, 0);
                    }
                }
                // Same early stop as for the first sub-directory.
                break;
            }
        }

        // Null signals that neither sub-directory gave any entries, and callers test for it.
        return tags.size() > 0 ? tags.toArray(new TiffTag[0]) : null;
    }

    /**
     * Expects the stream to be positioned at a directory's 2-byte entry count. Returns one TiffTag
     * per entry, or an empty array when the count is 0.
     */
    public static TiffTag[] readDirectoryEntries(TiffStream tiffStream) {
        // The unsigned count allows up to 65535 entries, so the array can be allocated without
        // overflowing an int.
        long entriesCount = TypeConverter.castToUInt32(tiffStream.readUShort(), 8);
        long startPosition = tiffStream.getPosition();
        // init entries collection with current id
        TiffTag[] factoryTags = new TiffTag[(int) TypeConverter.castToUInt32(entriesCount, 10)];

        int index = 0;
        while (index < TypeConverter.castToUInt32(entriesCount, 10)) {
            // Reseeking before each entry keeps every read at its own 12-byte slot, whatever
            // position TiffTag.read leaves behind; for example, entry 2 is always read at start +
            // 24.
            tiffStream.seek(startPosition, 0);
            // init tag based on its id
            factoryTags[index] = TiffTag.read(tiffStream);
            // advance start
            startPosition += 12;
            index++;
        }
        // On return the position is wherever the last TiffTag.read stopped, not at the
        // next-directory pointer, so callers seek explicitly.
        return factoryTags;
    }

    /**
     * Stores the value of the first tag 347 in tables[0]. When no such tag exists, tables[0] keeps
     * whatever the caller put there.
     */
    private static void extractJpegTables(TiffTag[] entries, byte[][] tables) {
        // tables are stored in TIFF file as TIFF_TAG_JPEG_TABLES
        for (TiffTag tag : entries) {
            if (TypeConverter.castToUInt16(tag.getId(), 8) == 347) {
                // JPEG TABLES
                tables[0] = TypeConverter.cast(tag.getValue(), byte[].class);
                break;
            }
        }
    }

    /**
     * Estimates the strip byte counts when they are missing or start with zero.
     *
     * @param tiffOptions
     *            The TIFF options.
     * @param tiffStream
     *            The TIFF data stream.
     * @param fileStartOffset
     *            The offset of the directory.
     * @param fileDirOffset
     *            The offset of the next directory pointer.
     */
    private static void fixStripByteCounts(TiffOptions tiffOptions,
                                           TiffStream tiffStream, long fileStartOffset, long fileDirOffset) {

        // dirCount is the directory's entry count and is used below to rebuild the directory's
        // on-disk size.
        TiffTag[] tags = tiffOptions.getTagArray();
        long dirCount = TypeConverter.castToUInt32(tags.length, 9);
        // check strip byte counts validity
        long[] stripByteCounts = tiffOptions.getStripByteCounts();
        long[] stripOffsets = tiffOptions.getStripOffsets();
        // Nothing is estimated without strip offsets, or when the first offset is 0.
        if (stripOffsets == null || stripOffsets.length <= 0
                || TypeConverter.castToUInt32(stripOffsets[0], 10) == 0) {
            return;
        }
        // Counts that exist and start with a non-zero value are kept as they are. Estimation runs
        // only when counts are absent or start with 0; an empty counts array also returns here.
        if (stripByteCounts != null && (stripByteCounts.length <= 0
                || TypeConverter.castToUInt32(stripByteCounts[0], 10) != 0)) {
            return;
        }

        // Missing counts get one slot per strip offset, so the two arrays stay parallel.
        if (stripByteCounts == null) {
            stripByteCounts = new long[stripOffsets.length];
        }

        // fix strip byte counts
        long endStripByteCounts = tiffStream.readULong();
        // The value just read is the next-directory pointer, because the caller seeked to
        // fileDirOffset. Seeking back leaves the pointer to be read again by readImageFrames'
        // loop.
        tiffStream.seek(fileDirOffset, 0);

        // The next directory's offset serves as the upper bound of this directory's strip data. A
        // 0 pointer, meaning this is the last directory, or one past the stream end falls back to
        // the stream length.
        if (TypeConverter.castToUInt32(endStripByteCounts, 10) == 0
                || TypeConverter.castToUInt32(endStripByteCounts, 10) > tiffStream.getLength()) {
            endStripByteCounts = TypeConverter.castToUInt32(tiffStream.getLength(), 11);
        }
        // Compressed strips have no fixed size, so each strip is given all the space between the
        // end of the directory's tag data and the bound. Uncompressed strips are sized from the
        // image geometry instead.
        if (tiffOptions.getCompression() != 1) {
            // This is the directory start, plus the 2-byte count, plus 12 bytes per entry, plus
            // the 4-byte pointer. With start 8 and 10 entries that gives 8 + 2 + 120 + 4 = 134.
            long estimatedStripEndOffset = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(
                            TypeConverter.castToUInt32(
                                    TypeConverter.castToUInt32(TypeConverter.castToUInt32(fileStartOffset, 11), 10)
                                            + TypeConverter.castToUInt32(2L, 10), 10)
                                    + TypeConverter.castToUInt32(TypeConverter.castToUInt32(dirCount, 10)
                                    * TypeConverter.castToUInt32(12, 9), 10), 10)
                            + 4L, 10);

            // Adds each tag's data size to move past out-of-line tag values; for example, 40 bytes
            // of such data moves 134 to 174. With a bound of 10000, maxStripSize is then 9826.
            for (TiffTag dirEntry : tags) {
                estimatedStripEndOffset =
                        TypeConverter.castToUInt32(TypeConverter.castToUInt32(estimatedStripEndOffset, 10)
                                + TypeConverter.castToUInt32(dirEntry.getDataSize(), 10), 10);
            }
            // Strip sizes compute:
            long maxStripSize =
                    TypeConverter.castToUInt32(TypeConverter.castToUInt32(endStripByteCounts, 10)
                            - TypeConverter.castToUInt32(estimatedStripEndOffset, 10), 10);

            // With planar configuration 2 the space is shared by one plane per sample, so 9826
            // bytes over 3 samples gives 3275 per strip, since the division is an integer
            // division.
            if (tiffOptions.getPlanarConfiguration() == 2) {
                maxStripSize =
                        TypeConverter.castToUInt32(TypeConverter.castToUInt32(maxStripSize, 10)
                                / TypeConverter.castToUInt32(tiffOptions.getSamplesPerPixel(), 8), 10);
            }
            // Every strip gets the same estimate, which is an upper bound rather than an exact
            // size.
            for (int i = 0; i < stripByteCounts.length; i++) {
                stripByteCounts[i] = maxStripSize;
            }
            // The last strip is cut back so that it ends exactly at the bound; for example, offset
            // 9900 with bound 10000 gives it a count of 100.
            int last = stripByteCounts.length - 1;
            if (TypeConverter.castToUInt32(TypeConverter.castToUInt32(stripOffsets[last], 10)
                    + TypeConverter.castToUInt32(stripByteCounts[last], 10), 10) > TypeConverter
                    .castToUInt32(endStripByteCounts, 10)) {
                stripByteCounts[last] =
                        TypeConverter.castToUInt32(TypeConverter.castToUInt32(endStripByteCounts, 10)
                                - TypeConverter.castToUInt32(stripOffsets[last], 10), 10);
            }
        } else {
            // uncompressed data
            long estimatedScanLineSize = estimateScanLineSize(tiffOptions);
            // Each uncompressed strip holds rowsPerStrip rows of one scan line; for example,
            // 300-byte lines and 16 rows give 4800 bytes per strip.
            long rowsPerStrip = TypeConverter.castToUInt32(BaseDecoder.getRowsPerStrip(tiffOptions), 9);
            for (int i = 0; i < stripByteCounts.length; i++) {
                stripByteCounts[i] =
                        TypeConverter.castToUInt32(TypeConverter.castToUInt32(estimatedScanLineSize, 10)
                                * TypeConverter.castToUInt32(rowsPerStrip, 10), 10);
            }
        }

        tiffOptions.setStripByteCounts(stripByteCounts);
    }

    /**
     * Computes the byte length of one row from the width, bits per sample and layout, rounding
     * bits up to whole bytes. Only bitsPerSample[0] is used, so every sample is taken to have that
     * size. Throws when bits per sample are missing or the subsampling tag cannot be used.
     */
    private static long estimateScanLineSize(TiffOptions tiffOptions) {
        long width = 0;
        int[] bitsPerSample = tiffOptions.getBitsPerSample();
        // Interleaved data packs every sample of a pixel in the row. The other planar layouts hold
        // one sample per pixel in each row, so width alone is used.
        if (bitsPerSample != null && bitsPerSample.length != 0) {
            if (tiffOptions.getPlanarConfiguration() == 1) {
                // Interleaved data
                if (tiffOptions.getPhotometric() == 6) {
                    // YcBcR
                    TiffTag tag = tiffOptions.getTag(530);
                    // A missing tag 530 is treated as the value 2.
                    if (tag == null) {
                        // default value
                        tag = new UInt16ArrayTag(530);
                        tag.setValue(new int[] { 2 });
                    }
                    // The tag's value must be an int array; any other type throws below.
                    if (TypeConverter.is(tag.getValue(), int[].class)) {
                        int[] samplingIterms = TypeConverter.cast(tag.getValue(), int[].class);
                        if (samplingIterms.length == 0) {
                            throw new InvalidOperationException2("TiffImageException: Cannot estimate scan line size for YcBcR since YcbcrSubSampling " +
                                    "tag contains empty array.");
                        }
                        int horiSubSampRef = samplingIterms[0];
                        if (TypeConverter.castToUInt16(horiSubSampRef, 8) != 0) {
                            // Rounds up so that a partly filled chroma block still counts. For
                            // example, width 101 with subsampling 2 gives (101 + 1) / 2 = 51.
                            long chromasPerLine =
                                    (TypeConverter.castToInt64(tiffOptions.getImageWidth(), 10)
                                            + (TypeConverter.castToInt64(horiSubSampRef, 8) - 1L))
                                            / TypeConverter.castToInt64(horiSubSampRef, 8);

                            // A result that does not fit an int is replaced by 0, which makes the
                            // line size below 0.
                            if (chromasPerLine > (long) Integer.MAX_VALUE) {
                                chromasPerLine = 0;
                            }

                            // Continuing the example: 51 * 2 * 8 bits = 816 bits, and (816 + 7) /
                            // 8 = 102 bytes.
                            width = TypeConverter.castToUInt32(
                                    TypeConverter.castToUInt32(
                                            TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(chromasPerLine, 11), 10)
                                                    * TypeConverter.castToUInt32(horiSubSampRef, 8), 10), 10)
                                            * TypeConverter.castToUInt32(bitsPerSample[0], 8), 10);

                            // Adding 7 before dividing by 8 rounds up to a whole byte.
                            width = TypeConverter.castToUInt32(
                                    TypeConverter.castToUInt32(width + 7L, 10)
                                            / 8L, 10);

                            // Now process the total scanline length
                            // The length of the data plus the chroma
                            // components
                            return TypeConverter.castToUInt32(TypeConverter.castToUInt32(width, 10)
                                    + TypeConverter.castToUInt32(2L
                                    * TypeConverter.castToUInt32(TypeConverter.castToUInt32(width, 10)
                                    / TypeConverter.castToUInt32(horiSubSampRef, 8), 10), 10), 10);
                        }
                        // A subsampling factor of 0 would divide by zero, so it is rejected.
                        throw new InvalidOperationException2("TiffImageException: Cannot estimate scan line size for YcBcR since YcbcrSubSampling " +
                                "tag contains invalid value.");
                    }
                    throw new InvalidOperationException2("TiffImageException: Cannot estimate scan line size for YcBcR since YcbcrSubSampling " +
                            "tag is not short type.");
                }
                // For interleaved, non-YCbCr data: 100 pixels with 3 samples give 300 samples, and
                // at 8 bits that is (2400 + 7) / 8 = 300 bytes.
                width = TypeConverter.castToUInt32((long)TypeConverter.castToUInt32(tiffOptions.getImageWidth(),10) *
                        (long)TypeConverter.castToUInt32(tiffOptions.getSamplesPerPixel(), 8),10);
            } else {
                width = tiffOptions.getImageWidth();
            }

            // calculate byte count
            long bitCount = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(width, 10) * TypeConverter.castToUInt32(bitsPerSample[0], 8), 10)
                    + 7L;
            return TypeConverter.castToUInt32(TypeConverter.castToUInt32(bitCount, 10) / 8L, 10);
        }
        // Reached whenever bitsPerSample is null or empty, whatever the photometric value.
        throw new InvalidOperationException2("TiffImageException: Cannot estimate scan line size for YcBcR since bits per sample is " +
                "not specified.");
    }

    /**
     * Follows the directory chain from the header pointer and turns each non-empty directory into
     * a TiffFrame. Any RuntimeException raised on the way is rethrown as an
     * InvalidOperationException2 that keeps the cause.
     */
    private TiffFrame[] readImageFrames(TiffStream tiffStream,
                                        ImageLoadOptions loadOptions) {
        ArrayList2<TiffFrame> frames = new ArrayList2<TiffFrame>();

        byte[] jpegTablesData = null;
        // Directory offsets already read are recorded so that a pointer chain that loops back ends
        // the walk instead of repeating forever.
        Set<Long> visitedDirOffsets = new HashSet<Long>();
        try {
            // fileDirOffset always holds the position of a 4-byte next-directory pointer; the
            // first one is at byte 4 of the header.
            long fileDirOffset = 4L;
            do {
                tiffStream.seek(fileDirOffset, 0);
                // After this read the variable holds a directory offset, not a pointer position,
                // until it is advanced below.
                fileDirOffset = TypeConverter.castToInt64(tiffStream.readULong(), 10);

                // An offset at or past the end of the stream stops the walk, and the frames read
                // so far are returned.
                if (fileDirOffset >= tiffStream.getLength()) {
                    break;
                }

                // Set.add returns false for an offset already seen, which ends the loop.
                if (fileDirOffset > 0 && !visitedDirOffsets.add(fileDirOffset)) {
                    break;
                }

                // read tiff directory entries
                if (fileDirOffset > 0) {
                    tiffStream.seek(fileDirOffset, 0);
                    TiffTag[] tiffDirTags;
                    // The stream's exception mode is turned off only while entries are read, and
                    // the finally block turns it back on even if reading fails.
                    tiffStream.setThrowExceptions(false);
                    try {
                        tiffDirTags = readDirectoryEntries(tiffStream);
                    } finally {
                        tiffStream.setThrowExceptions(true);
                    }

                    // create TIFF structure that will reference input tif file and associated
                    // with single directory
                    TiffOptions tiffOptions = new TiffOptions(tiffDirTags);
                    // Sub-directory entries are read before the pointer position is computed;
                    // readSubIfdEntries restores the stream position when it follows a pointer.
                    TiffTag[] subIfdTags = readSubIfdEntries(tiffDirTags, tiffStream);
                    long dirStart = fileDirOffset;
                    // Moves fileDirOffset to this directory's next-directory pointer; for example,
                    // a directory at 8 with 10 entries puts it at 130.
                    fileDirOffset += (long) (12 * tiffDirTags.length + 2);
                    tiffStream.seek(fileDirOffset, 0);
                    // Must come after the seek above, because fixStripByteCounts reads the pointer
                    // at the current position and then seeks back to fileDirOffset.
                    fixStripByteCounts(tiffOptions, tiffStream, dirStart, fileDirOffset);

                    // A directory with no entries ends the walk and yields no frame for it.
                    if (tiffDirTags.length <= 0) {
                        break;
                    }

                    int height = TypeConverter.castToInt32(tiffOptions.getImageLength(), 10);
                    int width = TypeConverter.castToInt32(tiffOptions.getImageWidth(), 10);

                    // The array carries the previous directory's tables in, so a directory without
                    // tag 347 reuses the last tables seen in the chain.
                    byte[][] tempVar = new byte[][] {jpegTablesData};
                    extractJpegTables(tiffDirTags, tempVar);
                    jpegTablesData = tempVar[0];
                    // The compression is checked only when tag 259 is present; an unlisted code
                    // throws NotSupportedException, which names the code through TiffCompressions.
                    if (tiffOptions.isTagPresent(259)) {
                        if (supportedCompressions.binarySearch(tiffOptions.getCompression()) < 0) {
                            throw new NotSupportedException("Unsupported compression type " +
                                    EnumBase.getName(TiffCompressions.class, tiffOptions.getCompression()));
                        }
                    }

                    // create frame over existing directory
                    TiffOptions imageOptions = new TiffOptions(tiffOptions);
                    // jpegTablesData is only handled out from tiff directory and set to jpeg decoder
                    TiffRasterImage imageFrame = new TiffRasterImage(imageOptions, width, height,
                            tiffStream.getUnderlyingStream(), loadOptions);
                    // The decoder is picked by TiffRasterImage; the JPEG tables are handed over
                    // only when it is a JpegStripDecoder.
                    JpegStripDecoder jpegStripDecoder = TypeConverter.as(imageFrame.getDecoder(), JpegStripDecoder.class);
                    if (jpegStripDecoder != null) {
                        jpegStripDecoder.setTablesData(jpegTablesData);

                    }
                    // A JpegInterchangeStripDecoder is given the directory's raw tags instead.
                    if (TypeConverter.is(imageFrame.getDecoder(), JpegInterchangeStripDecoder.class)) {
                        TypeConverter.as(imageFrame.getDecoder(), JpegInterchangeStripDecoder.class)
                                .setTags(tiffDirTags);
                    }
                    // The frame keeps the original options, while the raster image works on its
                    // own copy built from them.
                    TiffFrame tiffFrame = new TiffFrame(tiffOptions, width, height, imageFrame);

                    // Sub-directory tags, when present, are attached through setColorMap on a new
                    // TiffIfdBase.
                    if (subIfdTags != null) {
                        tiffFrame.setColorMap(new TiffIfdBase());
                        tiffFrame.getColorMap().appendTags(subIfdTags);
                    }

                    frames.addItem(tiffFrame);
                }

            } while (fileDirOffset > 0);

            // Frames keep the order of their directories in the chain.
            TiffFrame[] arrayFrames = new TiffFrame[frames.size()];
            frames.copyToTArray(arrayFrames, 0);
            return arrayFrames;
        } catch (RuntimeException e) {
            // The message is the fixed prefix followed by the original exception's message, and
            // the original is kept as the cause.
            throw new InvalidOperationException2(
                    Strings.concat(new String[]{"ImageLoadException: Unable to read file. Exception: ", e.getMessage()}), e);
        }
    }

    /**
     * Decodes a whole stream with no load options, and throws when the header is not TIFF.
     */
    public static TiffImage read(DataStream dataStream) {

        // The SubStream is created once and used both for decoding and as the image's data source.
        SubStream subStream = new SubStream(dataStream);
        Image image = new TiffReader().decode(subStream, null);
        // The image keeps the SubStream as its data source, so the stream is still referenced
        // after the method returns.
        image.setDataSource(subStream);

        return (TiffImage) image;
    }
}
