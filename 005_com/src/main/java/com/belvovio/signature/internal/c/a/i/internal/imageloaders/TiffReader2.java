/*
 * Reads EXIF data stored as a TIFF structure. readExifDirectory checks the byte-order mark and
 * magic value and wraps the bytes in a TiffDataReader. readExifWriter walks that reader's first
 * IFD, the IFD chained after it, and the EXIF and GPS sub-IFDs that the first IFD points to,
 * collecting their tags and an optional JPEG thumbnail into an ExifWriter. Every IFD is parsed by
 * readIfdResult as a 16-bit entry count followed by 12-byte entries, and the nested classes only
 * carry parsed tag arrays between these steps.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreSimpleException;
import com.belvovio.signature.internal.exif.ExifWriter;
import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDirectoryReader;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.LongArrayTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.TiffShortTag;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.core.lib.imaging.internal.types.BaseObject;
import com.belvovio.signature.internal.core.lib.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.lib.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

@SuppressWarnings({"FieldCanBeLocal", "PointlessBooleanExpression", "ConstantConditions"})
public class TiffReader2 {
    private static final ObjectList<Integer> supportedCompressions = new ObjectList<Integer>();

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
        supportedCompressions.sort();
    }

    // Returns null only when fewer than 4 bytes remain after offset. An unknown byte order or a
    // wrong magic value throws CoreFormatException.
    public static TiffDataReader readExifDirectory(byte[] data, int offset) {
        TiffDataReader result = null;
        if ((data.length - offset) >= 4) {
            // The mark is read with ByteConverter whatever the file's order, and isByteOrderKnown
            // then compares it against both accepted values.
            short byteOrder = (short) ByteConverter.readShort(data, offset);
            offset += 2;
            int realByteOrder = 0;
            int[] values = {realByteOrder};
            // The exception flag is true, so an unknown mark throws here and isKnown is false only
            // in no case that returns.
            boolean isKnown = isByteOrderKnown(byteOrder, true, values);
            realByteOrder = values[0];
            if (isKnown) {
                // 19789 is the "MM" (big-endian) byte order mark
                short magic = (short) ((realByteOrder == 19789) ? BigEndianConverter.readShort(data, offset) : ByteConverter.readShort(data, offset));
                if (magic != 0x2A) {
                    throw new CoreFormatException("The EXIF header is unknown. Probably it is not a EXIF data format.");
                }
                // Steps back to the byte-order mark so the directory reader spans the whole TIFF
                // header. Example: with offset 6 in 100 bytes, the reader covers bytes 6 to 99, a
                // length of 94.
                offset -= 2;
                result = TiffDirectoryReader.createReader(data, offset, data.length - offset,
                        realByteOrder);
            }
        }
        return result;
    }

    // Reports the recognised mark through retval[0], which is set to 0 when unknown. False is
    // returned only when isExceptionNeeded is false, because otherwise an unknown mark throws.
    public static boolean isByteOrderKnown(short value, boolean isExceptionNeeded, int[] retval) {
        boolean result = true;
        // 18761 is "II" (little-endian), 19789 is "MM" (big-endian)
        if (value == 18761)
            retval[0] = 18761;
        else if (value == 19789)
            retval[0] = 19789;
        else {
            retval[0] = 0;
            result = false;
            if (isExceptionNeeded)
                throw new CoreFormatException(
                        "The tiff header byte order is unknown." + " Probably it is not a tiff file format.");
        }
        return result;
    }

    // Passes null options, so any bad entry throws instead of being truncated. The returned length
    // therefore always equals the declared entry count.
    public static TiffDataType[] readTagsAt(TiffDataReader reader, long tiffIfdOffset) {
        return readIfdResult(reader, null, tiffIfdOffset).tags;
    }

    // Returns null when the first IFD offset is 0, or when the first IFD has no tags and there are
    // no EXIF or GPS sub-IFDs.
    public static ExifWriter readExifWriter(TiffDataReader reader) {
        // The first IFD offset is stored right after the 2-byte byte-order mark and the 2-byte
        // magic value.
        long startOffset = 4;
        RasterImage thumbnail = null;
        long ifdOffset =
                ((reader.readULong(startOffset) & 0xFFFFFFFFL));
        ExifWriter result = null;
        if (ifdOffset > 0) {
            // The next-IFD pointer follows the entries. Example: an IFD at 8 with 10 entries has
            // its pointer at 8 + 120 + 2 = 130.
            TiffDataType[] exif0Tags = readTagsAt(reader, ifdOffset);
            // each IFD entry takes 12 bytes, preceded by a 2-byte entry count
            int nextIfd = (int) (reader.readULong(ifdOffset + exif0Tags.length * 12 + 2) &
                    0xFFFFFFFFL);
            if (nextIfd != 0) {
                TiffDataType[] exif1Tags = readTagsAt(reader, nextIfd);
                // This flag is set by any compression tag in the chained IFD whose value is 6, not
                // only by the first tag.
                boolean firstTagOfIfd1IsJpegInterchangeFormat = false;
                long jpegOffset = 0;
                long jpegLength = 0;
                // When a tag ID repeats, later matches overwrite earlier ones. The casts expect
                // the compression tag to be a TiffShortTag and tags 513 and 514 to be
                // LongArrayTag.
                for (int i = 0; i < exif1Tags.length; i++) {
                    // 259: compression, 6: JPEG
                    if ((exif1Tags[i].getId() & 0xffff) == 259 && ((int) (
                            ((TiffShortTag) exif1Tags[i]).getValues()[0] & 0xffff) == 6))
                        firstTagOfIfd1IsJpegInterchangeFormat = true;
                    // 513: JPEG interchange format offset
                    if ((exif1Tags[i].getId() & 0xffff) == 513)
                        jpegOffset = (((LongArrayTag) exif1Tags[i]).getValues()[0] & 0xffffffffL);
                    // 514: JPEG interchange format length
                    if ((exif1Tags[i].getId() & 0xffff) == 514)
                        jpegLength = (((LongArrayTag) exif1Tags[i]).getValues()[0] & 0xffffffffL);
                }
                // The thumbnail is read only if the JPEG bytes lie wholly inside the reader.
                // Example: offset 500 with length 200 needs a length of at least 700.
                if (firstTagOfIfd1IsJpegInterchangeFormat && (jpegOffset > 0) && (jpegLength > 0)
                        && (jpegOffset + jpegLength <= reader.getLength())) {
                    byte[] thumbData = reader.readBytes(jpegOffset, jpegLength);
                    MemoryStream stream = new MemoryStream(thumbData);
                    // The thumbnail is decoded by the general loader and cast to RasterImage.
                    thumbnail = (RasterImage) Flag.loadDefault(stream);
                }
            }
            // Sub-IFDs are read with null options, so a malformed sub-IFD throws.
            ExifIfdSet ifds = readSubIfds(exif0Tags, reader, ifdOffset, null);
            if (ifds.hasAny()) {
                ObjectList<TiffDataType> list = new ObjectList<TiffDataType>();
                list.addRange(ArrayFactory.asList(exif0Tags));
                // Sub-IFD tags that turned out to be the first IFD itself are appended only when
                // they are a different array from exif0Tags.
                if ((ifds.getSameTags() != null) && (ifds.getSameTags() != exif0Tags))
                    list.addRange(ArrayFactory.asList(ifds.getSameTags()));
                result = new ExifWriter();
                result.setIfd0Tags(list.toArray(new TiffDataType[0]));
                // The writer's IFD1 slot receives the EXIF sub-IFD tags, not the chained IFD that
                // supplied the thumbnail.
                result.setIfd1Tags(ifds.getExifTags());
                result.setIfd2Tags(ifds.getGpsTags());
                result.setThumbnail(thumbnail);
            } else if (exif0Tags.length > 0) {
                // Without sub-IFDs, only the first IFD's tags and the thumbnail are kept.
                result = new ExifWriter();
                result.setIfd0Tags(exif0Tags);
                result.setThumbnail(thumbnail);
            }
        }
        return result;
    }

    // Returns the tags of the sub-IFD that tagId points to. The result is tifftags itself when the
    // pointer leads back to ifdOffset, and null when the tag is missing, is not a single value or
    // LongArrayTag, or points past the end of the data.
    private static TiffDataType[] findSubIfdTags(TiffDataType[] tifftags, TiffDataReader reader, long ifdOffset,
                                                 int tagId,
                                                 RenderState options) {
        TiffDataType[] retval = null;
        // Scans from the end and stops at the first match, so the last occurrence of the ID is the
        // only one considered.
        for (int i = tifftags.length - 1; i >= 0; i--) {
            if ((tifftags[i].getId() & 0xffff) != (tagId & 0xffff)) continue;
            if (((tifftags[i].getCount() & 0xffffffffL) == 1) ||
                    ArrayHelper.getRuntimeType(tifftags[i]) ==
                            TypeHelper.typeOf(LongArrayTag.class)) {
                // Only the first pointer value is used, taken as an unsigned 32-bit offset.
                long offset = TypeHelper.cast(tifftags[i].getValue(),
                        long[].class)[0] & 0xffffffffL;
                if (offset <= reader.getLength()) {
                    // A pointer back to the current IFD reuses the array, so the IFD is not parsed
                    // again.
                    if (offset == ifdOffset)
                        retval = tifftags;
                    else {
                        IfdReadResult res = readIfdResult(reader, options, offset);
                        retval = res.tags;
                    }
                }
            }
            // This break runs even when the match was rejected, so earlier duplicates are never
            // tried.
            break;
        }
        return retval;
    }

    // Looks up the EXIF pointer first and then the GPS pointer. If both lead back to the current
    // IFD, the GPS lookup simply sets sameTags again.
    private static ExifIfdSet readSubIfds(TiffDataType[] tifftags, TiffDataReader reader, long ifdOffset,
                                          RenderState options) {
        ExifIfdSet result = new ExifIfdSet();
        // 34665: EXIF IFD pointer
        TiffDataType[] tags = findSubIfdTags(tifftags, reader, ifdOffset, 34665, options);
        if (tags != null) {
            if (tags == tifftags)
                result.setSameTags(tags);
            else
                result.setExifTags(tags);
        }
        // 34853: GPS IFD pointer
        tags = findSubIfdTags(tifftags, reader, ifdOffset, 34853, options);
        if (tags != null) {
            if (tags == tifftags)
                result.setSameTags(tags);
            else
                result.setGpsTags(tags);
        }
        return result;
    }

    // Parses one IFD. Example: a count of 3 at offset 100 gives entries at 102, 114 and 126.
    private static IfdReadResult readIfdResult(TiffDataReader reader, RenderState options, long ifdOffset) {
        // The count is an unsigned 16-bit value, so an IFD holds at most 65535 entries.
        long entriesCount = reader.readUShort(ifdOffset) & 0xffff;
        long offset = ifdOffset + 2;
        TiffDataType[] tifftags = new TiffDataType[(int) (entriesCount & 0xffffffffL)];
        for (int i = 0; i < (entriesCount & 0xffffffffL); i++) {
            try {
                tifftags[i] = TiffDataType.readEntry(reader, offset);
            } catch (CoreSimpleException ex) {
                // without data recovery the error is rethrown, otherwise the tags read so far are kept
                if ((options == null) || (options.getDataRecoveryMode() == 0)) throw ex;
                // On recovery, the array is cut to the i entries read before the failure.
                TiffDataType[] truncated_array = new TiffDataType[i];
                System.arraycopy(tifftags, 0, truncated_array, 0, i);
                tifftags = truncated_array;
                break;
            }
            offset += 12;
        }
        IfdReadResult result = new IfdReadResult();
        // entryCount keeps the declared count, so after truncation it can exceed tags.length.
        result.entryCount = entriesCount & 0xffffffffL;
        result.tags = tifftags;
        return result;
    }

    // Holds a parsed tag array together with the declared entry count. Copies share the tags array
    // reference.
    private static class IfdReadResult extends BaseObject {

        public TiffDataType[] tags;
        public long entryCount;

        @SuppressWarnings("CloneDoesntCallSuperClone")
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return duplicate();
            }
        }

        /**
         * Builds a new instance and copies both fields into it through copyTo.
         */
        public IfdReadResult duplicate() {
            IfdReadResult result = new IfdReadResult();
            this.copyTo(result);
            return result;
        }

        public void copyTo(IfdReadResult value) {
            value.tags = tags;
            value.entryCount = entryCount;
        }

        @Override
        public boolean equals(Object obj) {
            // Instances are equal when entryCount matches and the tag arrays compare equal through
            // ArrayHelper.arrayEquals.
            if (ArrayHelper.referenceEquals(null, obj))
                return false;
            if (ArrayHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof IfdReadResult))
                return false;
            return isEqualTo((IfdReadResult) obj);
        }

        private boolean isEqualTo(IfdReadResult value) {
            return ArrayHelper.arrayEquals(value.tags, tags) && value.entryCount == entryCount;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        /**
         * The capitalised BaseObject clone methods go through duplicate and copyTo, like clone.
         */
        @Override
        public Object Clone() {
            return duplicate();
        }

        @Override
        public void CloneTo(Object obj) {
            copyTo((IfdReadResult) obj);
        }
    }

    // Collects the results of the sub-IFD lookups. sameTags marks a pointer that led back to the
    // IFD being scanned.
    private static class ExifIfdSet {

        private TiffDataType[] sameTags;
        private TiffDataType[] exifTags;
        private TiffDataType[] gpsTags;

        public TiffDataType[] getSameTags() {
            return sameTags;
        }

        public void setSameTags(TiffDataType[] sameTags) {
            this.sameTags = sameTags;
        }

        public TiffDataType[] getExifTags() {
            return exifTags;
        }

        public void setExifTags(TiffDataType[] exifTags) {
            this.exifTags = exifTags;
        }

        public TiffDataType[] getGpsTags() {
            return gpsTags;
        }

        public void setGpsTags(TiffDataType[] gpsTags) {
            this.gpsTags = gpsTags;
        }

        /**
         * True when at least one lookup found tags.
         */
        public boolean hasAny() {
            return (getSameTags() != null) || (getExifTags() != null) || (getGpsTags() != null);
        }
    }
}
