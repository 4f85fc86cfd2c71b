/*
 * Parses TIFF and EXIF headers and walks the chain of image file directories (IFDs) to build one
 * frame per page of a multi-page TIFF. readTiff and readExif check the byte-order mark and the
 * version word, then hand the stream to a TiffStreamReader. readImageDirectories follows each
 * IFD's next-offset pointer from the header onward. For each IFD it reads the 12-byte entries,
 * merges any Exif and GPS sub-directories, rebuilds missing strip byte counts from the file
 * layout, and rejects unsupported compressions. It then wires a TiffFrameLoader and its codec into
 * a TiffFrame. JPEG tables found in one IFD carry over to later pages that lack their own.
 */
package com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.loading;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.JpegStripReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.RawStripReader;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.directory.TiffDirectory;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.enums.TiffCompressions;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.exceptions.ImageException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff.TiffIfd;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff.TiffIfdBase;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.io.TiffStreamFactory;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.io.TiffStreamReader;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.sources.BigEndianConverter;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.sources.ImageBase;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.sources.LoadOptions;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.sources.StreamContainer;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.sources.StreamSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.tiff.TiffDirectoryHelper;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.tiff.TiffFrame;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.tiff.TiffFrameLoader;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.tiff.TiffImage;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.tifftags.TiffLongType;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.tifftags.TiffShortType;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.core.util.MathUtil;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.system.EnumUtil;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.system.collections.generic.ObjectList;
import com.belvovio.signature.internal.ext.lib.cad.internal.imaging.system.io.Stream;

import java.util.HashSet;
import java.util.Set;

/**
 * The multi-page tiff image loader.
 */
public class TiffImageLoader
{

    // TIFF compression codes this loader can handle, sorted for binary search
    private final static ObjectList<Integer> supportedCompressions = new ObjectList<Integer>();

    /**
     * Items may be added in any order because the list is sorted at the end of this block;
     * readImageDirectories uses binarySearch on it, which gives wrong answers on an unsorted list.
     */
    static
    {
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

        supportedCompressions.sort();
    }

    /**
     * Checks the 4-byte TIFF header at the stream's current position, which need not be the start
     * of the stream. It builds a reader whose header is at that position. Unlike readTiff it
     * always throws on a bad byte order or version word, so it never returns quietly on bad input.
     */
    public static TiffStreamReader readExif(Stream stream)
    {
        TiffStreamReader reader = null;
        int byteOrderMark;
        {
            byte[] buffer = new byte[4];
            // Reading the header moves the stream 4 bytes forward; the rewind below undoes that so
            // the reader starts on the header itself.
            stream.read(buffer, 0, 4);

            int[] byteOrder = {0};

            final short s = (short) ByteConverter.readInt32(buffer, 0);
            // The one-element array is an out-parameter that receives the recognised mark, or 0.
            final boolean result = checkByteOrder((short) s, true, byteOrder);
            byteOrderMark = byteOrder[0];
            if (result == true)
            {
                short word;
                // 19789 is the "MM" (big-endian) byte order mark
                if (byteOrderMark == 19789)
                {
                    word = BigEndianConverter.readInt16(buffer, 2);
                }
                else
                {
                    word = (short) ByteConverter.readUInt16(buffer, 2);
                }

                // 42 is the TIFF version word that must follow the byte-order mark.
                if (word == 42)
                {
                    // Steps back over the 4 header bytes rather than seeking to 0, so an EXIF
                    // block embedded at any offset keeps its own header as the reader's origin.
                    stream.setPosition(stream.getPosition() - 4L);
                    reader = TiffStreamFactory.create(stream, byteOrderMark);
                }
                else
                {
                    throw new ImageException("ImageLoadException: The EXIF header is unknown. Probably it is not a EXIF data format.");
                }
            }
        }

        return reader;
    }

    /**
     * Stores the matching mark in byteOrder[0] and returns true for either recognised mark. Any
     * other word stores 0 and either throws or returns false, depending on throwExceptionIfFail.
     */
    public static boolean checkByteOrder(short word, boolean throwExceptionIfFail, int[] byteOrder)
    {
        boolean result = true;
        // 18761 is "II" (little-endian), 19789 is "MM" (big-endian)
        if (word == 18761)
        {
            byteOrder[0] = 18761;
        }
        else if (word == 19789)
        {
            byteOrder[0] = 19789;
        }
        else
        {
            byteOrder[0] = 0;
            if (throwExceptionIfFail)
            {
                throw new ImageException("ImageLoadException: The tiff header byte order is unknown. Probably it is not a tiff file format.");
            }
            result = false;
        }
        return result;
    }

    /**
     * Validates the header like readExif but assumes the TIFF starts at stream offset 0. With
     * throwExceptionIfFail false it returns null instead of throwing, both for an unknown byte
     * order and for a version word other than 42.
     */
    public static TiffStreamReader readTiff(Stream stream, boolean throwExceptionIfFail)
    {
        TiffStreamReader reader = null;
        int byteOrderMark;
        {
            byte[] buffer = new byte[4];
            stream.read(buffer, 0, 4);
            int[] byteOrder = {0};

            final short s = (short) ByteConverter.readInt32(buffer, 0);
            final boolean result = checkByteOrder((short) s, throwExceptionIfFail, byteOrder);
            byteOrderMark = byteOrder[0];
            if (result == true)
            {
                short word;
                // The version word must be read in the byte order just detected; for a big-endian
                // file the little-endian read would give a different value than 42.
                if (byteOrderMark == 19789)
                {
                    word = BigEndianConverter.readInt16(buffer, 2);
                }
                else
                {
                    word = (short) ByteConverter.readUInt16(buffer, 2);
                }


                boolean isTiffHeader = true;
                if (word != 42)
                {
                    isTiffHeader = false;
                    if (throwExceptionIfFail)
                    {
                        throw new ImageException("ImageLoadException: The tiff header is unknown. Probably it is not a tiff file format.");
                    }
                }

                if (isTiffHeader)
                {
                    // Rewinds to absolute offset 0 so all IFD offsets in the file, which count
                    // from the start of the TIFF, line up with reader positions.
                    stream.seek(0L, 0);
                    reader = TiffStreamFactory.create(stream, byteOrderMark);
                }
            }
        }

        return reader;
    }

    /**
     * Throws rather than returning null on a non-TIFF stream, because readTiff is called with
     * throwExceptionIfFail set. loadOptions is passed through to each frame loader and may be
     * null, as load shows.
     */
    public ImageBase loadImage(StreamSource imageStreamSource, LoadOptions loadOptions)
    {
        TiffStreamReader reader = readTiff(imageStreamSource.getStream(), true);
        TiffFrame[] pages = readImageDirectories(reader, loadOptions);
        return new TiffImage(pages);
    }

    /**
     * Collects the first IFD's entries plus its Exif and GPS sub-IFD entries into one TiffIfd. It
     * returns null when the header's first-IFD offset is 0 or nothing was collected. The returned
     * directory's container is always null.
     */
    static TiffIfd readThumbnail(TiffStreamReader reader)
    {
        // Offset 4 holds the first IFD offset, just after the byte-order mark and the version
        // word.
        reader.seek(4L, 0);
        StreamContainer container = null;
        long firstIfdOffset = MathUtil.widenLong(reader.readUInt32(), 10);
        if (firstIfdOffset > 0L)
        {
            ObjectList<TiffDataType> thumbnailEntries = new ObjectList<TiffDataType>();
            long ifdPosition = reader.seek(firstIfdOffset, 0);

            TiffDataType[] entries = readEntries(reader);
            // readEntries does not leave the reader at the table's end, so this seeks explicitly
            // to the next-IFD field. The field sits after the 2-byte count and the 12-byte
            // entries; for example, 5 entries at offset 8 give 8 + 2 + 60 = 70.
            reader.seek(ifdPosition + entries.length * 12 + 2L, 0);
            int nextIfdOffset = MathUtil.toInt(Long.valueOf(reader.readUInt32()), 10);

            thumbnailEntries.addRange(ArrayRef.asList(entries));
            if (nextIfdOffset != 0)
            {
                reader.seek(nextIfdOffset, 0);
                TiffDataType[] ifdEntries = readEntries(reader);
                boolean hasJpeg = false;
                long jpegOffset = 0L;
                long jpegLength = 0L;
                for (int i = 0; i < ifdEntries.length; i++)
                {
                    // 259 = Compression, 6 = old-style JPEG
                    if (MathUtil.intValue(Integer.valueOf(ifdEntries[i].getTagId()), 8) == 259
                        && MathUtil.intValue(Integer.valueOf(((TiffShortType) ifdEntries[i]).getValues()[0]), 8) == 6)
                    {
                        hasJpeg = true;
                    }
                    // 513 = JPEG interchange format offset
                    if (MathUtil.intValue(Integer.valueOf(ifdEntries[i].getTagId()), 8) == 513)
                    {
                        jpegOffset = ((TiffLongType) ifdEntries[i]).getValues()[0];
                    }
                    // 514 = JPEG interchange format length
                    if (MathUtil.intValue(Integer.valueOf(ifdEntries[i].getTagId()), 8) == 514)
                    {
                        jpegLength = ((TiffLongType) ifdEntries[i]).getValues()[0];
                    }
                }

                // The thumbnail is read only if it fits in the stream. For example, offset 100 and
                // length 50 in a 120-byte stream fail the last test, because 50 > 120 - 100.
                // Writing the test as a subtraction avoids adding offset and length.
                if (hasJpeg
                    && MathUtil.toLong(Long.valueOf(jpegOffset), 10) > 0L
                    && MathUtil.toLong(Long.valueOf(jpegLength), 10) > 0L
                    && MathUtil.toLong(Long.valueOf(jpegOffset), 10) <= reader.getLength()
                    && MathUtil.toLong(Long.valueOf(jpegLength), 10) <= reader.getLength() - MathUtil.toLong(Long.valueOf(jpegOffset), 10))
                {
                    reader.seek(MathUtil.widenLong(Long.valueOf(jpegOffset), 10), 0);
                    // the thumbnail data is read past but not kept
                    final byte[] jpgData = new byte[(int) MathUtil.toLong(Long.valueOf(jpegLength), 10)];
                    reader.read(jpgData, 0, MathUtil.toInt(Long.valueOf(jpegLength), 10));
                }
            }
            // Exif and GPS entries are appended after the first IFD's own entries, so they come
            // later in the merged array.
            TiffDataType[] subEntries = readSubIfdEntries(entries, reader);
            if (subEntries != null)
            {
                thumbnailEntries.addRange(ArrayRef.asList(subEntries));
            }
            if (thumbnailEntries.size() > 0)
            {
                TiffIfd imgDir = new TiffIfd();
                imgDir.setEntries(thumbnailEntries.toArray(new TiffDataType[0]));
                imgDir.setContainer(container);
                return imgDir;
            }
        }
        return null;
    }

    /**
     * Looks up the Exif pointer and the GPS pointer in a directory and reads the entries of the
     * IFD each one points to. Both searches scan from the last entry backwards and stop at the
     * first match, so if a pointer tag appears twice, only its last occurrence is followed.
     */
    static TiffDataType[] readSubIfdEntries(TiffDataType[] ifdEntries, TiffStreamReader reader)
    {
        ObjectList<TiffDataType> subEntries = new ObjectList<TiffDataType>();
        // 34665 = Exif IFD pointer
        for (int i = ifdEntries.length - 1; i >= 0; i--)
        {
            if (MathUtil.intValue(Integer.valueOf(ifdEntries[i].getTagId()), 8) == 34665)
            {
                final TiffDataType tag = ifdEntries[i];
                // The pointer is followed when it has a single value or is a long-typed tag; the
                // offset is taken as the first element of its value.
                if (MathUtil.toLong(Long.valueOf(tag.getCount()), 10) == 1L
                    || ObjectHelper.getTypeId(tag) == MathUtil.typeIdOf(TiffLongType.class))
                {
                    // Position is saved and restored around the detour, so callers such as
                    // readImageDirectories see the reader where they left it.
                    long currentOffset = reader.getPosition();
                    long offset = MathUtil.castTo(tag.getValue(), long[].class)[0];
                    // Pointers beyond the stream's length are skipped without an error; the GPS
                    // pointer is still tried.
                    if (offset <= reader.getLength())
                    {
                        reader.seek(offset, 0);
                        TiffDataType[] exifIfdEntries = readEntries(reader);
                        subEntries.addRange(ArrayRef.asList(exifIfdEntries));
                        reader.seek(currentOffset, 0);
                    }
                }
                break;
            }
        }
        // 34853 = GPS IFD pointer
        for (int i = ifdEntries.length - 1; i >= 0; i--)
        {
            if (MathUtil.intValue(Integer.valueOf(ifdEntries[i].getTagId()), 8) == 34853)
            {
                TiffDataType tag = ifdEntries[i];
                if (MathUtil.toLong(Long.valueOf(tag.getCount()), 10) == 1L
                    || ObjectHelper.getTypeId(tag) == MathUtil.typeIdOf(TiffLongType.class))
                {
                    long currentOffset = reader.getPosition();
                    long offset = MathUtil.castTo(tag.getValue(), long[].class)[0];
                    if (offset <= reader.getLength())
                    {
                        reader.seek(offset, 0);
                        TiffDataType[] gpsIfdEntries = readEntries(reader);
                        subEntries.addRange(ArrayRef.asList(gpsIfdEntries));
                        reader.seek(currentOffset, 0);
                    }
                }
                break;
            }
        }
        // Returns null instead of an empty array when neither sub-IFD was found; both callers test
        // for null.
        if (subEntries.size() > 0)
        {
            return subEntries.toArray(new TiffDataType[0]);
        }
        else
        {
            return null;
        }
    }

    /**
     * Expects the reader at the start of an IFD, where a 16-bit entry count is followed by fixed
     * 12-byte entries. Each entry is read only after seeking to its computed slot, so entry i
     * always comes from start + 2 + 12 * i, wherever the previous read left the reader. For
     * example, with a count of 3 at offset 8, the entries are read at 10, 22 and 34. On return the
     * reader's position is not defined, so callers seek to the next-IFD field themselves.
     */
    public static TiffDataType[] readEntries(TiffStreamReader reader)
    {
        long count = MathUtil.toLong(Integer.valueOf(reader.readUInt16()), 8);
        long entriesOffset = reader.getPosition();
        TiffDataType[] entries = new TiffDataType[(int) MathUtil.toLong(Long.valueOf(count), 10)];
        for (int i = 0; i < MathUtil.toLong(Long.valueOf(count), 10); i++)
        {
            reader.seek(entriesOffset, 0);
            entries[i] = TiffDataType.read(reader);
            // each IFD entry takes 12 bytes
            entriesOffset += 12L;
        }
        return entries;
    }

    /**
     * result is a one-element out-parameter. It takes the value of the first JPEG-tables entry and
     * is left untouched when there is none, so the caller's earlier tables survive.
     */
    private static void readJpegTables(TiffDataType[] entries, byte[][] result)
    {
        for (TiffDataType entry : entries)
        {
            // 347 = JPEG tables
            if (MathUtil.intValue(Integer.valueOf(entry.getTagId()), 8) == 347)
            {
                result[0] = MathUtil.<byte[]>castTo(entry.getValue(), byte[].class);
                return;
            }
        }
    }

    /**
     * Fills in strip byte counts when a directory has strip offsets but no byte counts, or a first
     * count of zero. The reader must stand at finalOffset, the IFD's next-offset field: it reads
     * that field and then seeks back so the caller's position is kept.
     */
    private static void adjustStripByteCounts(TiffDirectory dir, TiffStreamReader reader, long ifdOffset, long finalOffset)
    {
        TiffDataType[] allValues = dir.getEntries();
        long numberOfEntries = MathUtil.toLong(Integer.valueOf(allValues.length), 9);
        long[] byteCounts = dir.getStripByteCounts();
        long[] offsets = dir.getStripOffsets();

        // byte counts are rebuilt when strip offsets exist but the byte counts are missing or zero
        if (offsets != null && offsets.length > 0
            && MathUtil.toLong(Long.valueOf(offsets[0]), 10) != 0L
            && (byteCounts == null || byteCounts.length > 0
            && MathUtil.toLong(Long.valueOf(byteCounts[0]), 10) == 0L))
        {
            if (byteCounts == null)
            {
                byteCounts = new long[offsets.length];
            }
            long nextIfdOffset = reader.readUInt32();
            reader.seek(finalOffset, 0);
            // A missing or out-of-range next IFD means the strips are assumed to run to the end of
            // the stream.
            if (MathUtil.toLong(Long.valueOf(nextIfdOffset), 10) == 0L
                || MathUtil.toLong(Long.valueOf(nextIfdOffset), 10) > reader.getLength())
            {
                nextIfdOffset = MathUtil.toLong(Long.valueOf(reader.getLength()), 11);
            }

            // compression 1 = uncompressed
            if (dir.getCompression() != 1)
            {
                // Assumes strip data starts just after this IFD's count, entries and next-offset
                // field plus every entry's out-of-line data. For example, an IFD at 8 with 10
                // entries whose data sizes sum to 40 gives 8 + 2 + 120 + 4 + 40 = 174.
                long stripDataStart = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(
                    MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(ifdOffset), 11)), 10)
                    + MathUtil.toLong(Long.valueOf(2L), 10)), 10)
                    + MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(numberOfEntries), 10)
                    * MathUtil.toLong(Integer.valueOf(12), 9)), 10)), 10) + 4L), 10);
                for (TiffDataType dataItem : allValues)
                {
                    stripDataStart = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(stripDataStart), 10)
                        + MathUtil.toLong(Long.valueOf(dataItem.getDataSize()), 10)), 10);
                }

                // Every strip gets the whole gap up to the next IFD. With 174 above and a next IFD
                // at 1174, that is 1000 bytes, or 333 per plane when 3 samples are stored
                // separately.
                long stripByteCount = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(nextIfdOffset), 10)
                    - MathUtil.toLong(Long.valueOf(stripDataStart), 10)), 10);
                // planar configuration 2: each sample is stored separately
                if (dir.getPlanarConfiguration() == 2)
                {
                    stripByteCount = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(stripByteCount), 10)
                        / MathUtil.toLong(Integer.valueOf(dir.getSamplesPerPixel()), 8)), 10);
                }
                int i;
                for (i = 0; i < byteCounts.length; i++)
                {
                    byteCounts[i] = stripByteCount;
                }
                // The loop leaves i one past the end; stepping back makes it index the last strip.
                i--;

                // the last strip must not run past the next IFD
                if (MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(offsets[i]), 10)
                    + MathUtil.toLong(Long.valueOf(byteCounts[i]), 10)), 10) > MathUtil.toLong(Long.valueOf(nextIfdOffset), 10))
                {
                    // Continuing the example, a last strip at offset 900 would end at 1233, so it
                    // is cut to 1174 - 900 = 274 bytes.
                    byteCounts[i] = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(nextIfdOffset), 10)
                        - MathUtil.toLong(Long.valueOf(offsets[i]), 10)), 10);
                }
            }
            else
            {
                // Uncompressed strips have an exact size, one scan line times the rows per strip.
                // For example, 300-byte lines and 16 rows give 4800 bytes per strip.
                long scanLineSize = estimateScanLineSize(dir);
                long rowsPerStrip = MathUtil.toLong(Integer.valueOf(TiffDirectoryHelper.getRowsPerStrip(dir)), 9);

                for (int i = 0; i < byteCounts.length; i++)
                {
                    byteCounts[i] = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(scanLineSize), 10)
                        * MathUtil.toLong(Long.valueOf(rowsPerStrip), 10)), 10);
                }
            }
            dir.setStripByteCounts(byteCounts);
        }
    }

    /**
     * Computes the bytes in one uncompressed row from the width, the samples per pixel and the
     * first bits-per-sample value, rounding bits up to whole bytes. It throws when bits per sample
     * is absent or empty, and also for YCbCr data whose subsampling tag is unusable.
     */
    private static long estimateScanLineSize(TiffDirectory directory)
    {
        int[] bits = directory.getBitsPerSample();
        if (bits != null && bits.length != 0)
        {
            long samplesPerLine;
            // planar configuration 1 = chunky
            if (directory.getPlanarConfiguration() == 1)
            {
                // photometric interpretation 6 = YCbCr
                if (directory.getPhotometricInterpretation() == 6)
                {
                    // 530 = YCbCr subsampling
                    TiffDataType tag = directory.getEntry(530);
                    if (tag == null)
                    {
                        // A missing subsampling tag is treated as a horizontal factor of 2.
                        tag = new TiffShortType(530);
                        tag.setValue(new int[] {2});
                    }
                    if (!MathUtil.isInstance(tag.getValue(), int[].class))
                    {
                        throw new ImageException("TiffImageException: Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
                    }

                    int[] buffer = MathUtil.<int[]>castTo(tag.getValue(), int[].class);
                    if (buffer.length == 0)
                    {
                        throw new ImageException("TiffImageException: Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
                    }
                    int horizontalSampling = buffer[0];

                    if (MathUtil.intValue(Integer.valueOf(horizontalSampling), 8) == 0)
                    {
                        throw new ImageException("TiffImageException: Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
                    }

                    // Rounds up to whole sampling blocks: width 101 with factor 2 gives 51 blocks.
                    // A block count above the int range becomes 0.
                    long amountSamplingBlocks = (MathUtil.widenLong(directory.getImageWidth(), 10)
                        + (MathUtil.widenLong(horizontalSampling, 8) - 1L)) / MathUtil.widenLong(horizontalSampling, 8);
                    if (amountSamplingBlocks > 2147483647L)
                    {
                        amountSamplingBlocks = 0L;
                    }
                    // Luma bytes for the row: continuing the example at 8 bits, (51 * 2 * 8 + 7) /
                    // 8 = 102.
                    long scanLineSizeUncompressed = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(
                        MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(
                        MathUtil.toLong(Long.valueOf(amountSamplingBlocks), 11)), 10)
                        * MathUtil.toLong(Integer.valueOf(horizontalSampling), 8)), 10)), 10)
                        * MathUtil.toLong(Integer.valueOf(bits[0]), 8)), 10) + 7L), 10) / 8L), 10);
                    // Adds the two chroma components, each subsampled by the horizontal factor:
                    // 102 + 2 * (102 / 2) = 204 bytes.
                    return MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(scanLineSizeUncompressed), 10)
                        + MathUtil.toLong(Long.valueOf(2L * MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(scanLineSizeUncompressed), 10)
                        / MathUtil.toLong(Integer.valueOf(horizontalSampling), 8)), 10)), 10)), 10);
                }
                samplesPerLine = MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(directory.getImageWidth()), 10)
                    * MathUtil.toLong(Integer.valueOf(directory.getSamplesPerPixel()), 8)), 10);
            }
            else
            {
                // With separate planes a row of one plane holds one sample per pixel, so the
                // samples per pixel do not multiply in. For example, width 100 at 8 bits gives 100
                // bytes, against 300 for chunky RGB.
                samplesPerLine = directory.getImageWidth();
            }
            return MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(
                MathUtil.toLong(Long.valueOf(samplesPerLine), 10) * MathUtil.toLong(Integer.valueOf(bits[0]), 8)), 10)
                + 7L), 10) / 8L), 10);
        }

        throw new ImageException("TiffImageException: Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
    }

    /**
     * Walks the IFD chain and returns one frame per non-empty directory. The walk stops on a zero
     * next offset, an offset at or past the end of the stream, an offset already visited, or an
     * IFD with no entries; frames built up to that point are kept.
     */
    private TiffFrame[] readImageDirectories(TiffStreamReader reader, LoadOptions loadOptions)
    {
        final ObjectList<TiffFrame> pages = new ObjectList<TiffFrame>();
        byte[] jpegTables = null;

        try
        {
            // Starts at the header's first-IFD field. From then on, ifdOffset alternates between
            // the position of a next-offset field and the offset read from it.
            long ifdOffset = (long) 4;
            final Set<Long> visitedIfdOffsets = new HashSet<Long>();
            do
            {
                reader.seek(ifdOffset, 0);
                ifdOffset = MathUtil.widenLong(reader.readUInt32(), 10);
                if (ifdOffset >= reader.getLength())
                {
                    break;
                }
                // Tracking visited offsets stops a chain that loops back on itself from producing
                // endless pages.
                if (ifdOffset > 0 && !visitedIfdOffsets.add(Long.valueOf(ifdOffset)))
                {
                    break;
                }
                if (ifdOffset > 0)
                {
                    reader.seek(ifdOffset, 0);
                    TiffDataType[] ifdEntries;
                    // Buffering is turned off only while the entry table is read, and the finally
                    // block restores it even if reading fails.
                    reader.setBuffered(false);
                    try
                    {
                        ifdEntries = readEntries(reader);
                    }
                    finally
                    {
                        reader.setBuffered(true);
                    }

                    TiffDirectory directory = new TiffDirectory(ifdEntries);
                    // Read before the seeks below, since this call saves and restores the reader's
                    // position.
                    final TiffDataType[] subIfdEntries = readSubIfdEntries(ifdEntries, reader);
                    final long ifdOffsetMainIfd = ifdOffset;
                    // Moves ifdOffset to this IFD's next-offset field. For example, an IFD at 8
                    // with 10 entries has its field at 130. The loop then repeats, reads the field
                    // there and ends when it holds 0.
                    ifdOffset += 12 * ifdEntries.length + 2;
                    reader.seek(ifdOffset, 0);
                    // Needs the reader positioned on the next-offset field, which the seek just
                    // above ensures.
                    adjustStripByteCounts(directory, reader, ifdOffsetMainIfd, ifdOffset);
                    if (ifdEntries.length <= 0)
                    {
                        break;
                    }
                    final int imageHeight = MathUtil.toInt(Long.valueOf(directory.getImageHeight()), 10);
                    final int imageWidth = MathUtil.toInt(Long.valueOf(directory.getImageWidth()), 10);
                    // Seeding the out-parameter with the current tables lets a page without its
                    // own JPEG tables reuse those of an earlier page.
                    byte[][] buffer = new byte[][] {jpegTables};
                    readJpegTables(ifdEntries, buffer);
                    jpegTables = buffer[0];
                    // 259 = Compression
                    if (directory.hasTag(259) && supportedCompressions.binarySearch(directory.getCompression()) < 0)
                    {
                        throw new NotSupportedException("Unsupported compression type " + EnumUtil.getName(TiffCompressions.class, directory.getCompression()));
                    }
                    // The frame loader works on its own copy of the directory, while the frame
                    // keeps the original.
                    TiffDirectory page = new TiffDirectory(directory);
                    TiffFrameLoader loader = new TiffFrameLoader(page, imageWidth, imageHeight, reader.getStream(), loadOptions);
                    RawStripReader stripReader = MathUtil.tryCast(loader.getCodec(), RawStripReader.class);
                    if (stripReader != null)
                    {
                        stripReader.setStripData(jpegTables);
                    }
                    if (MathUtil.isInstance(loader.getCodec(), JpegStripReader.class))
                    {
                        MathUtil.tryCast(loader.getCodec(), JpegStripReader.class).readTags(ifdEntries);
                    }
                    TiffFrame currentPage = new TiffFrame(directory, imageWidth, imageHeight, loader);
                    if (subIfdEntries != null)
                    {
                        currentPage.setIfd(new TiffIfdBase());
                        currentPage.getIfd().setEntries(subIfdEntries);
                    }
                    pages.addItem(currentPage);
                }
            }
            while (ifdOffset > 0);
            TiffFrame[] resultPages = new TiffFrame[pages.size()];
            pages.copyToTArray(resultPages, 0);
            return resultPages;
        }
        catch (RuntimeException exc)
        {
            // Any RuntimeException raised while walking is rethrown as an ImageException that
            // appends the original message and keeps the original as its cause.
            throw new ImageException(StringUtil.concat(new String[] {"ImageLoadException: Unable to read file. Exception: ", exc.getMessage()}), exc);
        }
    }

    /**
     * Function to load Tiff image
     *
     * @param stream containing Tiff multi-page source file
     * @return TiffImage instance
     */
    public static TiffImage load(Stream stream)
    {
        StreamSource imageStreamSource = new StreamSource(stream);
        ImageBase image = new TiffImageLoader().loadImage(imageStreamSource, null);
        image.load(imageStreamSource);
        return (TiffImage) image;
    }
}
