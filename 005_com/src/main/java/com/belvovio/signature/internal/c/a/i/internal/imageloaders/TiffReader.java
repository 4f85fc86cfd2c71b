/*
 * Reads a TIFF stream into a TiffImage with one TiffFrame per page. readTiffStream checks the
 * header's byte order and marker and builds a TiffDataReader. readPages then follows the chain of
 * image directories (IFDs) from the offset stored at byte 4. For each IFD it reads the entries,
 * builds TiffOptions, collects EXIF, GPS and XMP data and repairs missing strip byte counts. It
 * then creates the frame with TiffFrameReader, or, for a compression not in the supported list,
 * with a system-decoded RasterBitmap. JPEG tables found on one page stay in use for later pages
 * that carry none.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreSimpleException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ImageStateCopier;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SizeEstimator;
import com.belvovio.signature.internal.watermark.PixelReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.runtime.BaseObject;
import com.belvovio.signature.internal.core.graphics.imaging.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.bitmap.RasterBitmap;
import com.belvovio.signature.internal.core.graphics.imaging.internal.dimensions.BitmapRegion;
import com.belvovio.signature.internal.core.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.core.graphics.imaging.internal.readers.TextDecoder;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xmpparser.XmpDocumentParser;
import com.belvovio.signature.internal.tiff.codec.TiffColorConverter;
import com.belvovio.signature.internal.tiff.codec.TiffFrameReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.core.graphics.imaging.system.io.InternalStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.LongArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.TiffShortTag;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffByteOrder;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDirectoryReader;
import com.belvovio.signature.internal.exif.ExifTagContainer;
import com.belvovio.signature.internal.xmp.XmpMetadata;

import java.util.HashSet;
import java.util.Set;

/**
 * Tiff file reader.
 */
public class TiffReader implements ImageLoader
{
    /**
     * Compression ids that readPages hands straight to TiffFrameReader. When a page has the
     * compression tag and its id is not in this list, the page takes the system-codec path
     * instead.
     */
    private static final ObjectList<Integer> supportedCompressions = new ObjectList<Integer>();

    static
    {
        // Supported compressions.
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

        // binarySearch in readPages needs ascending order, but the ids are added unsorted (for
        // example 7 comes before 1). Without this sort, lookups could miss ids that are in the
        // list.
        supportedCompressions.sort();
    }

    /**
     * Returns byte order from tiff file header.
     *
     * @param header           Header of tiff file.
     * @param bThrow           Specifies that need to throw an exception if header bytes are unknown.
     * @param return_byteOrder Receives the byte order in tiff file, or 0 if it is unknown.
     * @return True if the byte order is known.
     */
    public static boolean parseByteOrder(short header, boolean bThrow, int[] return_byteOrder)
    {
        boolean return_value;

        return_value = true;

        // Only two header values are accepted, and readTiffStream reads the marker big-endian for
        // 19789. The caller reads the result back from slot 0 of the one-element array.
        if (header == 18761)
        {
            return_byteOrder[0] = 18761;
        }
        else if (header == 19789)
        {
            return_byteOrder[0] = 19789;
        }
        else
        {
            // An unknown value leaves 0 in the out slot and returns false. It throws only when
            // bThrow is set, which is how canLoad gets a quiet false where readImages gets an
            // exception.
            return_byteOrder[0] = 0;
            return_value = false;
            if (bThrow)
            {
                throw new CoreFormatException("The tiff header byte order is unknown. Probably it is not a tiff file format.");
            }
        }
        return return_value;
    }

    /**
     * Returns a directory reader for the stream, or null when the header fails and bThrow is
     * false. It moves the stream position and does not restore it, so TiffFormatHandler.canLoad
     * saves and resets the position around this call.
     */
    public static TiffDataReader readTiffStream(OffsetStream stream, boolean bThrow)
    {
        TiffDataReader result = null;

        byte[] bytes = new byte[4];

        // The seek and read are locked together on the stream's sync root, so another user of the
        // same stream cannot move the position between them.
        synchronized (stream.getSyncRoot())
        {
            stream.seek(0L, 0);
            stream.read(bytes, 0, bytes.length);
        }

        // The first two bytes are read in one fixed order before the byte order is known. This
        // works because both accepted values have equal high and low bytes (0x4949 and 0x4D4D), so
        // either reading gives the same number.
        short byteOrder = (short) ByteConverter.toUInt16(bytes, 0);

        int[] return_byteOrder = new int[1];
        boolean _0;
        _0 = parseByteOrder(byteOrder, bThrow, return_byteOrder);
        byteOrder = (short) return_byteOrder[0];

        if (_0)
        {
            short marker;

            // The marker in bytes 2-3 is read in the byte order just found and must equal 42. An
            // unknown order never reaches this point, because parseByteOrder returned false.
            if (byteOrder == 19789)
            {
                marker = (short) BigEndianConverter.readShort(bytes, 2);
            }
            else
            {
                marker = (short) ByteConverter.toUInt16(bytes, 2);
            }

            boolean _1 = true;

            if (marker != 42)
            {
                _1 = false;
                if (bThrow)
                {
                    throw new CoreFormatException("The tiff header is unknown. Probably it is not a tiff file format.");
                }
            }

            if (_1)
            {
                synchronized (stream.getSyncRoot())
                {
                    // After the header read the position is at 4, so the stream is rewound to 0
                    // before the directory reader is created over it.
                    stream.seek(0L, 0);

                    result = TiffDirectoryReader.createReader(stream,
                            byteOrder);
                }
            }
        }

        return result;
    }

    /**
     * Searches from the last tag backwards, so the last entry with tagId wins, and it stops at
     * that first match even if the match cannot be used. It returns null when the tag is absent,
     * when its count is not 1 and it is not a LongArrayTag, or when its offset lies past the
     * reader's length. It returns the same array when the offset points back at the current IFD,
     * which callers detect by reference comparison.
     */
    private static TiffDataType[] findSubIfdTags(TiffDataType[] tiffTags, TiffDataReader reader,
                                                 long currentOffset, int tagId, RenderState state)
    {
        TiffDataType[] subIfdTags = null;

        for (int index = tiffTags.length - 1; index >= 0; index--)
        {
            if ((tiffTags[index].getId() & 0xFFFF) == (tagId & 0xFFFF))
            {
                if ((tiffTags[index].getCount() & 0xFFFFFFFFL) == 1 || ArrayHelper.getType(tiffTags[index]) == TypeHelper.toType(LongArrayTag.class))
                {
                    // Only the first value is taken as the sub-IFD offset. It is masked to an
                    // unsigned 32-bit number.
                    long offset = TypeHelper.cast(tiffTags[index].getValue(), long[].class)[0]
                            & 0xFFFFFFFFL;

                    if (offset <= reader.getLength())
                    {
                        if (offset == currentOffset)
                        {
                            subIfdTags = tiffTags;
                        }
                        else
                        {
                            subIfdTags = readIfdEntries(reader, state, offset).entries;
                        }
                    }
                }
                // The search ends here even when the matching tag was rejected, so an earlier
                // duplicate of the same tag is never tried.
                break;
            }
        }

        return subIfdTags;
    }

    /**
     * The loop does not break, so the last tag with id 700 is used. Returns null when there is no
     * such tag or its value is not an ArrayFactory instance. Otherwise it decodes the tag's data
     * size in bytes as ASCII and parses the text as an XMP document.
     */
    private static XmpMetadata extractXmp(TiffDataType[] tiffTags)
    {
        final int TIFFTAG_XMLPACKET = 700;

        TiffDataType xmpTag = null;
        for (TiffDataType tag : tiffTags)
        {
            if ((tag.getId() & 0xFFFF) == TIFFTAG_XMLPACKET)
            {
                xmpTag = tag;
            }
        }

        XmpMetadata xmpMetadata = null;

        if (xmpTag != null
                && xmpTag.getValue() != null
                && TypeHelper.isInstance(xmpTag.getValue(), ArrayFactory.class))
        {
            InternalStream xmpData = new MemoryStream(TypeHelper.cast(
                    xmpTag.getValue(), byte[].class));
            try
            {
                TextDecoder textDecoder = new TextDecoder(
                        AsciiEncoding.getInstance());
                String xmpString = textDecoder.readString(xmpData, (int) (xmpTag.getDataSize() & 0xFFFFFFFFL));
                XmpDocumentParser xmpReader = new XmpDocumentParser(xmpString);
                xmpMetadata = xmpReader.parse();
            }
            finally
            {
                // The memory stream is closed even when decoding or parsing throws, and the
                // exception still propagates to readPages.
                xmpData.close();
            }
        }

        return xmpMetadata;
    }

    /**
     * Sorts the EXIF and GPS sub-directories of one page into a TiffTagSets. A pointer that leads
     * back to the current IFD puts the page's own tags in the exifIfdTags slot. A pointer to
     * another IFD goes to its own slot, and a missing or unusable pointer leaves the slot null.
     */
    private static TiffTagSets readExifTags(TiffDataType[] tiffTags, TiffDataReader reader,
                                            long currentOffset, RenderState state)
    {
        TiffTagSets realExifTags = new TiffTagSets();

        final int TIFFTAG_EXIFIFD = 34665;

        // Attempt to read exif tags.
        TiffDataType[] subIfdTags = findSubIfdTags(tiffTags, reader, currentOffset, TIFFTAG_EXIFIFD, state);
        if (subIfdTags != null)
        {
            // There are Exif tags.
            if (subIfdTags == tiffTags)
            {
                realExifTags.setExifIfdTags(subIfdTags);
            }
            else
            {
                realExifTags.setExifSubIfdTags(subIfdTags);
            }
        }

        // Attempt to read GPS tags.
        final int TIFFTAG_GPSIFD = 34853;
        subIfdTags = findSubIfdTags(tiffTags, reader, currentOffset, TIFFTAG_GPSIFD, state);
        if (subIfdTags != null)
        {
            // There are GPS tags.
            if (subIfdTags == tiffTags)
            {
                // A GPS pointer that points back to the current IFD writes the same array into the
                // slot the EXIF case uses, so both cases end with one shared entry.
                realExifTags.setExifIfdTags(subIfdTags);
            }
            else
            {
                realExifTags.setGpsIfdTags(subIfdTags);
            }
        }

        return realExifTags;
    }

    /**
     * Only the first JPEGTABLES tag is used. When the page has none, slot 0 keeps the value the
     * caller passed in, so tables from an earlier page carry over to later pages.
     */
    private static void readJpegTables(TiffDataType[] tiffTags, byte[][] jpegTables)
    {
        // Read JPEGTABLES if exist.
        final int TIFFTAG_JPEGTABLES = 347;
        for (TiffDataType tag : tiffTags)
        {
            if ((tag.getId() & 0xFFFF) == TIFFTAG_JPEGTABLES)
            {
                jpegTables[0] = TypeHelper.cast(tag.getValue(), byte[].class);
                break;
            }
        }
    }

    /**
     * Fix strip byte counts in broken Tiff files.
     *
     * @param frameTiffOptions Tiff options of the current page
     * @param reader           Tiff data reader
     * @param prevOffset       Offset of the current page's IFD
     * @param offset           Offset of the field holding the next IFD offset
     */
    private static void fixStripByteCounts(TiffOptions frameTiffOptions, TiffDataReader reader,
                                           long prevOffset, long offset)
    {
        // Fix only tif files with nonzero StripOffsets and absent or zero StripByteCounts
        TiffDataType[] tdata = frameTiffOptions.getTags();
        // The count is taken from the tags actually held by the options. It sizes the IFD when the
        // start of strip data is estimated below.
        long entryCount = tdata.length & 0xFFFFFFFFL;
        long[] stripByteCounts = frameTiffOptions.getCachedLongArray(279);
        long[] stripOffsets = frameTiffOptions.getCachedLongArray(273);
        // A repair runs only when the first strip offset is nonzero and the byte counts are either
        // absent or start with zero. Files with valid counts are left untouched.
        if (stripOffsets != null && stripOffsets.length > 0 && (stripOffsets[0] & 0xFFFFFFFFL) != 0 &&
                ((stripByteCounts == null) ||
                        (stripByteCounts.length > 0 && (stripByteCounts[0] & 0xFFFFFFFFL) == 0)))
        {
            if (stripByteCounts == null)
            {
                // A missing counts array is created with one count per strip offset.
                stripByteCounts = new long[stripOffsets.length];
            }

            // offset is the position of the next-IFD field, so this value is where the next page's
            // directory begins. It is used as the end of this page's strip data; a zero or
            // out-of-range value means the data runs to the end of the file.
            long currentOffset = reader.readULong(offset);
            if ((currentOffset & 0xFFFFFFFFL) == 0 || (currentOffset & 0xFFFFFFFFL) > reader.getLength())
            {
                currentOffset = (reader.getLength() & 0xFFFFFFFFL);
            }

            // For compressed data, the data is assumed to start right after this IFD's count
            // field, its 12-byte entries, the 4-byte next-IFD field and each tag's aligned
            // out-of-line data, and to run up to the next IFD. Example: IFD at 8 with 10 entries
            // and 40 bytes of tag data gives 8+2+120+4+40 = 174; a next IFD at 1174 gives 1000
            // bytes.
            if (frameTiffOptions.getCompression() != 1)
            {
                // Calculate strip byte counts.
                long tagCountSize = ((entryCount & 0xFFFFFFFFL) * 12) & 0xFFFFFFFFL;
                long dataOffset = ((((prevOffset & 0xFFFFFFFFL) + 2) & 0xFFFFFFFFL) +
                        ((tagCountSize & 0xFFFFFFFFL) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                dataOffset = ((dataOffset & 0xFFFFFFFFL) + 4) & 0xFFFFFFFFL;

                for (TiffDataType tiffData : tdata)
                {
                    dataOffset = ((dataOffset & 0xFFFFFFFFL) +
                            (tiffData.getAlignedDataSize() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                }

                long tiffStripByteCount = ((currentOffset & 0xFFFFFFFFL) -
                        (dataOffset & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                // With separate planes, the span is shared evenly among the samples. For example,
                // 3000 bytes with 3 samples per pixel gives 1000 bytes per strip.
                if (frameTiffOptions.getPlanarConfiguration() == 2)
                {
                    // Means planar configuration.
                    tiffStripByteCount = ((tiffStripByteCount & 0xFFFFFFFFL) /
                            (frameTiffOptions.getSamplesPerPixel() & 0xFFFF)) & 0xFFFFFFFFL;
                }

                // Every strip gets the same estimated count, including strips whose original count
                // was nonzero.
                for (int j = 0; j < stripByteCounts.length; j++)
                {
                    stripByteCounts[j] = tiffStripByteCount;
                }

                // Correctness validation for the last strip in the image. In some files it can exceed the file boundary.
                int lastIdx = stripByteCounts.length - 1;
                // The last strip is clipped so it ends at the data bound. Example: offset 900 with
                // count 1000 would end at 1900, past a bound of 1174, so its count becomes 1174 -
                // 900 = 274.
                if ((((stripOffsets[lastIdx] & 0xFFFFFFFFL) +
                        (stripByteCounts[lastIdx] & 0xFFFFFFFFL)) & 0xFFFFFFFFL) > (currentOffset & 0xFFFFFFFFL))
                {
                    stripByteCounts[lastIdx] = (currentOffset & 0xFFFFFFFFL) -
                            (stripOffsets[lastIdx] & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                }
            }
            else
            {
                // Uncompressed data: each strip is the scan line size times the rows per strip.
                long scanSize = estimateScanLineSize(frameTiffOptions);

                // For uncompressed data each strip is one row's byte size times the rows per
                // strip. For example, width 100 with 3 samples of 8 bits gives 300 bytes per row,
                // and 16 rows give 4800 bytes for every strip.
                long rowsPerStrip = (TiffColorConverter.computeRowsPerStrip(frameTiffOptions)
                        & 0xFFFFFFFFL);

                for (int i = 0; i < stripByteCounts.length; i++)
                {
                    stripByteCounts[i] = ((scanSize & 0xFFFFFFFFL) * (rowsPerStrip & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                }
            }
            // The repaired counts are stored on the frame's options, which TiffFrameReader later
            // receives as a copy.
            frameTiffOptions.setStripByteCounts(stripByteCounts);
        }
    }

    /**
     * Returns the byte size of one row: contiguous YCbCr with subsampling, other contiguous data
     * as width times samples, or a single plane as width alone. Only the first bits-per-sample
     * value is used. It throws ImageIndexException when that array is empty or the subsampling tag
     * is unusable.
     */
    private static long estimateScanLineSize(TiffOptions options)
    {
        long scanSize;
        long scanLineWidth;
        int[] bps = options.getBitsPerSample();
        if (bps == null || bps.length == 0)
        {
            throw new ImageIndexException("Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
        }
        if (options.getPlanarConfiguration() == 1) // Contig
        {
            if (options.getPhotometric() == 6)
            {
                // A subsampling factor of 0 is illegal; the factor defaults to 2 when the tag is absent.
                TiffDataType subsamplingDataItem = options.getTag(530);
                // When the subsampling tag is absent, a temporary short tag with factor 2 is used.
                // It is not added to the options.
                if (subsamplingDataItem == null)
                {
                    subsamplingDataItem = new TiffShortTag(
                            530);
                    subsamplingDataItem.setValue(new int[]{2});
                }

                if (!TypeHelper.isInstance(subsamplingDataItem.getValue(), int[].class))
                {
                    throw new ImageIndexException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
                }

                int[] subsampling = TypeHelper.cast(subsamplingDataItem.getValue(),
                        int[].class);
                if (subsampling == null || subsampling.length == 0)
                {
                    throw new ImageIndexException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
                }

                if ((subsampling[0] & 0xFFFF) == 0)
                {
                    throw new ImageIndexException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
                }

                // The width is rounded up to whole subsampling blocks. For example, width 101 with
                // factor 2 gives (101 + 1) / 2 = 51 blocks.
                long stripRows = ((options.getImageWidth() & 0xFFFFFFFFL) + ((subsampling[0] & 0xFFFF) - 1)) /
                        (subsampling[0] & 0xFFFF);
                // A block count above Integer.MAX_VALUE is replaced with 0, which makes the
                // returned size 0.
                if (stripRows > Integer.MAX_VALUE)
                {
                    stripRows = 0;
                }

                // The luma bytes for the rounded width are computed with rounding up to whole
                // bytes. For example, 51 blocks times 2 times 8 bits is 816 bits, which is 102
                // bytes.
                long lineSize =
                        ((((((stripRows & 0xFFFFFFFFL) * (subsampling[0] & 0xFFFF)) & 0xFFFFFFFFL) *
                                (bps[0] & 0xFFFF) & 0xFFFFFFFFL) + 7 & 0xFFFFFFFFL) / 8) & 0xFFFFFFFFL;
                // Two chroma parts of lineSize divided by the factor are added to the luma size.
                // For example, 102 + 2 * (102 / 2) = 204 bytes.
                return (lineSize & 0xFFFFFFFFL) +
                        (2 * ((lineSize & 0xFFFFFFFFL) / (subsampling[0] & 0xFFFF) & 0xFFFFFFFFL) &
                                0xFFFFFFFFL) & 0xFFFFFFFFL;
            }
            else
            {
                // Contiguous samples are interleaved, so a row holds width times samples values.
                // For example, 100 pixels with 3 samples gives 300 values.
                scanLineWidth =
                        ((options.getImageWidth() & 0xFFFFFFFFL) * (options.getSamplesPerPixel() & 0xFFFF)) &
                                0xFFFFFFFFL;
            }
        }
        else
        {
            // With separate planes each row of a plane holds one sample per pixel.
            scanLineWidth = options.getImageWidth();
        }

        // Align on byte bounds
        scanSize = (((((scanLineWidth & 0xFFFFFFFFL) * (bps[0] & 0xFFFF)) & 0xFFFFFFFFL) + 7 &
                0xFFFFFFFFL) / 8) & 0xFFFFFFFFL;
        // scanSize rounds bits up to whole bytes. For example, 300 values at 8 bits give 300
        // bytes, and 10 values at 1 bit give (10 + 7) / 8 = 2 bytes.
        return scanSize;
    }

    /**
     * Reads tiff formats file and returns Image or Exception if was not possible to read
     * at the specified offset.
     *
     * @param stream Tiff file memory stream.
     * @param state  Render state.
     * @return Image
     */
    @Override
    public RasterImage readImages(OffsetStream stream, RenderState state)
    {
        // bThrow is true here, so a bad header raises CoreFormatException instead of producing a
        // null reader.
        TiffDataReader tiffReader = readTiffStream(stream, true);
        TiffFrame[] frames = readPages(stream, tiffReader, state);
        return new TiffImage(frames);
    }

    /**
     * Reads all pages of the tiff file into an array of frames.
     */
    private TiffFrame[] readPages(OffsetStream stream, TiffDataReader reader, RenderState state)
    {
        ObjectList<TiffFrame> frames = new ObjectList<TiffFrame>();

        // Each pass reads the next IFD offset from the field at offset. The first pass reads the
        // header's first-IFD pointer at byte 4; later passes read the field that follows each
        // directory's entries.
        long offset = 4; // start reading offset after Tiff header (bytes: 0-1 Tiff ByteOrder, 2-3 TiffMarker, 4-7 offset)
        byte[] jpegTables = null; // No JPEG tables by default.
        // Remembers the IFD offsets already read, so a chain that points back to an earlier page
        // ends the loop instead of repeating forever.
        Set<Long> visitedOffsets = new HashSet<Long>();
        try
        {
            do
            {
                // A zero offset skips the page body, and the while test then ends the loop. An
                // offset at or past the file length stops the loop at once.
                offset = (reader.readULong(offset) & 0xFFFFFFFFL);

                if (offset >= reader.getLength())
                {
                    break;
                }

                if (offset > 0)
                {
                    if (!visitedOffsets.add(offset))
                    {
                        // This IFD has already been read; the page chain loops back.
                        break;
                    }

                    // The reader's throw flag is cleared only for the IFD read and set again in
                    // finally, so later reads on the shared reader run with exceptions enabled
                    // even if the read fails.
                    reader.setThrowExceptions(false);

                    TiffDataType[] tiffTags;
                    long entryCount;

                    IfdEntries temp_return_ifdEntries = new IfdEntries();
                    try
                    {
                        readIfdEntries(reader, state, offset).copyTo(temp_return_ifdEntries);
                    }
                    finally
                    {
                        reader.setThrowExceptions(true);
                    }
                    entryCount = temp_return_ifdEntries.entryCount;
                    tiffTags = temp_return_ifdEntries.entries;

                    TiffOptions frameTiffOptions = new TiffOptions(tiffTags);

                    // Sub-directories and XMP are read while offset still holds this IFD's
                    // position, which findSubIfdTags needs for its self-reference check.
                    TiffTagSets realExifTags = readExifTags(tiffTags, reader, offset, state);
                    XmpMetadata xmpMetadata = extractXmp(tiffTags);

                    long prevOffset = offset;

                    // One entry's length is 12. 2 is a const which required to add according to specification of Tiff.
                    offset += 12 * entryCount + 2;
                    // offset now points at this IFD's next-IFD field. Example: IFD at 8 with 10
                    // entries gives 8 + 120 + 2 = 130. fixStripByteCounts reads the next page's
                    // position from there, and the next pass of the loop reads it again.
                    fixStripByteCounts(frameTiffOptions, reader, prevOffset, offset);

                    // A directory with no entries stops reading further pages.
                    if (tiffTags.length > 0)
                    {
                        int height = (int) ((frameTiffOptions.getImageLength()) & 0xFFFFFFFFL);
                        int width = (int) ((frameTiffOptions.getImageWidth()) & 0xFFFFFFFFL);

                        // Read JPEG tables if any.
                        byte[][] tempRef_jpegTables = {jpegTables};
                        // Passing the previous page's tables in lets a page without its own
                        // JPEGTABLES reuse them.
                        readJpegTables(tiffTags, tempRef_jpegTables);
                        jpegTables = tempRef_jpegTables[0];

                        // TIFF frame initialization
                        TiffFrame frame = null;

                        // The system-codec path is taken only when the compression tag is present
                        // and its id is missing from the sorted list. Pages without the tag use
                        // TiffFrameReader.
                        if (frameTiffOptions.isTagPresent(259) && supportedCompressions.binarySearch(frameTiffOptions.getCompression()) < 0)
                        {
                            // If compression id is unknown try to attempt to load it using system codecs.
                            boolean ncCodecsLoaded = true;
                            try
                            {
                                synchronized (stream.getSyncRoot())
                                {
                                    // The whole base stream is decoded by the system codec while
                                    // the stream lock is held. The frame selected is the one at
                                    // the index equal to the number of pages read so far, so the
                                    // third page uses frame 2. If the codec reports no frame at
                                    // that index, nothing is added and the normal frame reader is
                                    // used.
                                    RasterBitmap imageSys = new RasterBitmap(
                                            stream.getBaseStream());
                                    try
                                    {
                                        int pagesCount = imageSys.getFrameCount(BitmapRegion.getPage());
                                        if (pagesCount > frames.size())
                                        {
                                            imageSys.selectActiveFrame(BitmapRegion.getPage(), frames.size());
                                            // The frame's options start from the page's tags and
                                            // are overridden with fixed photometric, compression
                                            // and 8,8,8 bits per sample, plus the bitmap's
                                            // resolutions, since its pixels come from the decoded
                                            // bitmap rather than the file's strips.
                                            TiffOptions rasterOptions = new TiffOptions(tiffTags);
                                            rasterOptions.setPhotometric(2);
                                            rasterOptions.setCompression(1);
                                            rasterOptions.setXResolution(new TiffLongValue(
                                                    TypeHelper.toLong(imageSys.getHorizontalResolution()),
                                                    1));
                                            rasterOptions.setYResolution(new TiffLongValue(
                                                    TypeHelper.toLong(imageSys.getVerticalResolution()),
                                                    1));
                                            rasterOptions.setBitsPerSample(new int[]{8, 8, 8});

                                            frame = new TiffFrame(rasterOptions,
                                                    imageSys.getWidth(),
                                                    imageSys.getHeight());

                                            Rectangle2 area = new Rectangle2(0, 0,
                                                    imageSys.getWidth(), imageSys.getHeight());
                                            SizeEstimator pixelSource = new TiffPixelSource(imageSys, frame);
                                            // RegionTiler drives TiffPixelSource over the full
                                            // bitmap area, copying the decoded pixels into the new
                                            // frame.
                                            RegionTiler.processArea(area.copy(), pixelSource);
                                            frames.addItem(frame);
                                            // In this do-while loop, continue jumps to the while
                                            // test. offset already points past this directory, so
                                            // the chain goes on; the finally block still disposes
                                            // the bitmap.
                                            continue;
                                        }
                                    }
                                    finally
                                    {
                                        imageSys.dispose();
                                    }
                                }
                            }
                            catch (RuntimeException e)
                            {
                                // System does not have any codecs for this frame.
                                ncCodecsLoaded = false;
                            }

                            // When the system codec threw, the page is still kept as a frame with
                            // its tags and size but no frame reader, so the page count stays the
                            // same.
                            if (!ncCodecsLoaded)
                            {
                                frame = new TiffFrame(
                                        new TiffOptions(tiffTags), width,
                                        height);
                                frames.addItem(frame);
                                continue;
                            }
                        }

                        // Read frame
                        TiffFrameReader frameReader = new TiffFrameReader(
                                new TiffOptions(frameTiffOptions), width, height,
                                stream.getBaseStream(), state);

                        // The decoder state gets the current JPEG tables (which may come from an
                        // earlier page) and this page's tags before the frame is built around the
                        // reader.
                        ImageStateCopier.configure(frameReader.getDecoderState(), null, jpegTables, tiffTags);
                        frame = TiffFrame.create(frameTiffOptions, width, height,
                                frameReader);
                        // The reader is given the frame it belongs to, linking the two in both
                        // directions.
                        frameReader.setFormat(frame);

                        // EXIF tags
                        // Tags from all three directories are written into one exif collection.
                        if (realExifTags.hasAnyTags())
                        {
                            // The self-referenced tags go to IFD0, the EXIF sub-directory to IFD1
                            // and GPS to IFD2. Any of these may be null. The big-endian flag is
                            // taken from the reader's class.
                            ExifTagContainer exif = new ExifTagContainer();
                            exif.setIfd0Tags(realExifTags.getExifIfdTags());
                            exif.setIfd1Tags(realExifTags.getExifSubIfdTags());
                            exif.setIfd2Tags(realExifTags.getGpsIfdTags());
                            exif.setBigEndian(TypeHelper.isInstance(reader,
                                    TiffByteOrder.class));
                            frame.setExifData(exif);
                        }

                        // XMP tags
                        frame.setXmpData(xmpMetadata);

                        // Frames are appended in chain order, which the system-codec path relies
                        // on when it picks a frame by the current count.
                        frames.addItem(frame);
                    }
                    else
                    {
                        break;
                    }
                }
            } while (offset > 0);

            TiffFrame[] result = new TiffFrame[frames.size()];
            frames.copyToTArray(result, 0);
            return result;
        }
        catch (RuntimeException exc)
        {
            // Any RuntimeException raised while reading pages is rethrown as CoreFormatException
            // carrying its message.
            throw new CoreFormatException(StringHelper.concat(new String[]{"Unable to read file. Exception: ", exc.getMessage()}));
        }
    }

    /**
     * Reads the 16-bit entry count at offset, then one 12-byte entry per count after the 2-byte
     * count field. In data recovery mode a failing entry cuts the array to the entries read so
     * far. entryCount still reports the stored count, so readPages moves past the whole directory.
     */
    private static IfdEntries readIfdEntries(TiffDataReader reader, RenderState state,
                                             long offset)
    {
        // Get entry count
        long entryCount = (reader.readUShort(offset) & 0xFFFF);
        offset += 2;

        // read Tiff tags/entries
        TiffDataType[] tiffTags = new TiffDataType[(int) (entryCount & 0xFFFFFFFFL)];
        // entries loop
        for (int c = 0; c < (entryCount & 0xFFFFFFFFL); c++)
        {
            try
            {
                tiffTags[c] = TiffDataType.readEntry(reader, offset);
                offset += 12; // one entry's length is 12
            }
            catch (CoreSimpleException coreSimpleException)
            {
                // Without a render state, or with recovery mode 0, an entry error is passed up to
                // the caller.
                if (state == null || (state.getDataRecoveryMode() == 0))
                {
                    throw coreSimpleException;
                }
                // Keeps only the c entries already read, dropping the null slots that would follow
                // them.
                TiffDataType[] temp = new TiffDataType[c];
                System.arraycopy(tiffTags, 0, temp, 0, c);
                tiffTags = temp;
                break;
            }
        }

        IfdEntries return_temp = new IfdEntries();
        return_temp.entryCount = entryCount & 0xFFFFFFFFL;
        return_temp.entries = tiffTags;
        return return_temp;
    }

    /**
     * Holds one directory's entries together with the entry count stored on disk, which may exceed
     * entries.length after recovery. copyTo and createCopy share the entries array rather than
     * copying it.
     */
    private static class IfdEntries extends BaseObject
    {
        public TiffDataType[] entries;
        public long entryCount;

        public IfdEntries()
        {
        }

        public void copyTo(IfdEntries dest)
        {
            dest.entries = this.entries;
            dest.entryCount = this.entryCount;
        }

        public IfdEntries createCopy()
        {
            IfdEntries dest = new IfdEntries();
            copyTo(dest);
            return dest;
        }

        @Override
        public Object clone()
        {
            try
            {
                // Uses the base class clone; if that throws CloneNotSupportedException, it falls
                // back to createCopy, which shares the same entries array.
                return (IfdEntries) super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                return createCopy();
            }
        }

        private boolean sameAs(IfdEntries other)
        {
            // Entries are compared through ArrayHelper.areEqual together with the stored count.
            return ArrayHelper.areEqual(other.entries, this.entries) && other.entryCount == this.entryCount;
        }

        @Override
        public boolean equals(Object o)
        {
            if (ArrayHelper.referenceEquals(null, o))
            {
                return false;
            }
            if (ArrayHelper.referenceEquals(this, o))
            {
                return true;
            }
            if (!(o instanceof IfdEntries))
            {
                return false;
            }
            return sameAs((IfdEntries) o);
        }

        @Override
        public int hashCode()
        {
            return super.hashCode();
        }

        @Override
        public Object Clone()
        {
            return createCopy();
        }

        /**
         * The argument must be an IfdEntries; it receives this object's array reference and count.
         */
        @Override
        public void CloneTo(Object VoidParam1)
        {
            this.copyTo((IfdEntries) VoidParam1);
        }
    }

    /**
     * Holds up to three tag arrays for one page. Each stays null unless readExifTags found the
     * matching directory, and the EXIF IFD slot is filled only when a pointer leads back to the
     * page's own directory.
     */
    private static class TiffTagSets
    {

        private TiffDataType[] exifIfdTags;

        public TiffDataType[] getExifIfdTags()
        {
            return exifIfdTags;
        }

        public void setExifIfdTags(TiffDataType[] value)
        {
            exifIfdTags = value;
        }

        private TiffDataType[] exifSubIfdTags;

        public TiffDataType[] getExifSubIfdTags()
        {
            return exifSubIfdTags;
        }

        public void setExifSubIfdTags(TiffDataType[] value)
        {
            exifSubIfdTags = value;
        }

        private TiffDataType[] gpsIfdTags;

        public TiffDataType[] getGpsIfdTags()
        {
            return gpsIfdTags;
        }

        public void setGpsIfdTags(TiffDataType[] value)
        {
            gpsIfdTags = value;
        }

        /**
         * True when at least one of the three tag arrays was found, which is when readPages
         * attaches EXIF data to the frame.
         */
        public boolean hasAnyTags()
        {
            return getExifIfdTags() != null
                    || getExifSubIfdTags() != null
                    || getGpsIfdTags() != null;
        }
    }

    /**
     * Represents a pixel source that can read TIFF region of pixels.
     */
    private static class TiffPixelSource implements SizeEstimator
    {
        /**
         * The bitmap is used only while RegionTiler runs inside readPages. readPages disposes of
         * it right after.
         */
        private final RasterBitmap bitmap;
        private final TiffFrame tiffFrame;

        public TiffPixelSource(RasterBitmap bitmap, TiffFrame tiffFrame)
        {
            this.bitmap = bitmap;
            this.tiffFrame = tiffFrame;
        }

        /**
         * Copies one region: an int buffer of width times height, for example 5000 entries for a
         * 100x50 area, is filled from the bitmap and saved into the frame at the same area.
         */
        @Override
        public void draw(Rectangle2 area)
        {
            int[] buffer = new int[area.getWidth() * area.getHeight()];
            PixelReader.readPixels(this.bitmap, buffer, area.copy());
            this.tiffFrame.savePixels(area.copy(), buffer);
        }

        /**
         * Size of one int per pixel of the region, matching the buffer draw allocates.
         */
        @Override
        public long estimateSize(Rectangle2 bounds)
        {
            return ArrayAllocator.sizeOf((bounds.getWidth() * bounds.getHeight()),
                    Integer.class);
        }

        /**
         * Size of a single row of ints for the region's width.
         */
        @Override
        public long estimateCompressedSize(Rectangle2 bounds)
        {
            return ArrayAllocator.sizeOf(bounds.getWidth(), Integer.class);
        }

        /**
         * Size of one int, the cost of a single pixel.
         */
        @Override
        public long getLength()
        {
            return ArrayAllocator.sizeOf(1, Integer.class);
        }
    }
}
