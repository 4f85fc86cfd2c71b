/*
 * Builds a byte array from this collection's three entry groups, adding default entries for absent
 * tags. serialize writes a header and a main directory into a memory stream; when setWriter has
 * supplied an ImageData, it then writes that image at a 4-byte aligned offset and a second
 * six-entry directory that records where the data lies. The accessors read and write single tags
 * by number through inherited helpers.
 */
package com.aspose.tasks.private_.metadata;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.streams.StreamAdapter;
import com.aspose.tasks.private_.tiff.IfdEntry;
import com.aspose.tasks.private_.tiff.ImageFileDirectory;
import com.aspose.tasks.private_.tiff.Rational;
import com.aspose.tasks.private_.tagvalue.ByteArrayValue;
import com.aspose.tasks.private_.tagvalue.LongValue;
import com.aspose.tasks.private_.tagvalue.RationalValue;
import com.aspose.tasks.private_.tagvalue.UnsignedShortArrayValue;
import com.aspose.tasks.private_.decimal.SystemArray;

public final class TrackWriter extends TrackBase {
    /**
     * Reads tag 296 through getShortValue and narrows the result to an int with castToInt32.
     */
    public int getFlags() {
        return NumericConverter.castToInt32(Integer.valueOf(getShortValue(296, 2)), 8);
    }

    public void setFlags(int value) {
        setShortValue(296, value, -1);
    }

    /**
     * A non-null writer makes serialize add image data and a second directory; with null, only the
     * main directory is written.
     */
    public void setWriter(ImageData value) {
        m_pWriter = value;
    }

    /**
     * When tag 282 is absent, fillDefaults adds 96; tag 283 is handled the same way, while the
     * second directory always holds 72/1 for both.
     */
    public Rational getOffsetA() {
        return getRationalValue(282);
    }

    public void setOffsetA(Rational value) {
        setRationalValue(282, value, -1);
    }

    public Rational getOffsetB() {
        return getRationalValue(283);
    }

    public void setOffsetB(Rational value) {
        setRationalValue(283, value, -1);
    }

    /**
     * Call setWriter before this if image data should be included, since m_pWriter is only read
     * here.
     */
    public byte[] serialize() {

        StreamAdapter pStream =
                new StreamAdapter(new MemoryStream());

        // The first two groups go into lists so fillDefaults can append to them; the third group
        // gets no defaults and is passed through unchanged.
        ObjectList<IfdEntry> pEntries1 = new ObjectList<>(SystemArray.asList(getFirstEntries()));

        ObjectList<IfdEntry> pEntries2 =
                new ObjectList<>(SystemArray.asList(getSecondEntries()));

        IfdEntry[] pEntries3 =
                getThirdEntries();

        fillDefaults(pEntries1, pEntries2);

        ImageFileDirectory pImageFileDirectory = new ImageFileDirectory(
                (IfdEntry[]) pEntries1.toArray(new IfdEntry[0]), (IfdEntry[]) pEntries2.toArray(new IfdEntry[0]), pEntries3);

        ImageFileDirectory.writeHeader(pStream);
        // The size is measured before writing so the offset passed to writeTo can point just past
        // this directory.
        long lDirectorySize = pImageFileDirectory.getTotalSize();

        // The offset is the position after the header plus the directory size, for example 8 + 100
        // = 108; the last argument is true only when no writer is set.
        pImageFileDirectory.writeTo(pStream, NumericConverter.castToUInt32(Long.valueOf(
                NumericConverter.castToUInt32(Long.valueOf(NumericConverter.castToUInt32(Long.valueOf(pStream.getPosition()), 11)), 10)
                        + NumericConverter.castToUInt32(Long.valueOf(lDirectorySize), 10)), 10), null == m_pWriter);

        if (null != m_pWriter) {
            // The two long entries start at 0 because the data offset and size are known only
            // after the image is saved.
            IfdEntry[] pEntries = new IfdEntry[6];

            UnsignedShortArrayValue pCompressionEntry = new UnsignedShortArrayValue(259);
            pCompressionEntry.setValues(new int[] {6});
            RationalValue pOffsetAEntry = new RationalValue(282);
            pOffsetAEntry.setRationals(new Rational[] {new Rational(72L, 1L)});
            RationalValue pOffsetBEntry = new RationalValue(283);
            pOffsetBEntry.setRationals(new Rational[] {new Rational(72L, 1L)});
            UnsignedShortArrayValue pFlagsEntry = new UnsignedShortArrayValue(296);
            pFlagsEntry.setValues(new int[] {2});
            LongValue pStreamOffsetEntry = new LongValue(513);
            pStreamOffsetEntry.setLongs(new long[] {0L});
            LongValue pStreamSizeEntry = new LongValue(514);
            pStreamSizeEntry.setLongs(new long[] {0L});

            pEntries[0] = pCompressionEntry;
            pEntries[1] = pOffsetAEntry;
            pEntries[2] = pOffsetBEntry;
            pEntries[3] = pFlagsEntry;
            pEntries[4] = pStreamOffsetEntry;
            pEntries[5] = pStreamSizeEntry;

            ImageFileDirectory pRasterDescription = new ImageFileDirectory(pEntries, null, null);

            // Measured while the long entries still hold 0, so room for this directory is reserved
            // before the data that follows it.
            long lMetaSize = pRasterDescription.getTotalSize();

            // The second directory goes right after the main one, and the data after both.
            long lMetaOffset = NumericConverter.castToUInt32(pStream.getPosition(), 11);
            long lStreamOffset = NumericConverter.castToUInt32(
                    (NumericConverter.castToUInt32(lMetaOffset, 10) + NumericConverter.castToUInt32(lMetaSize, 10)), 10);

            // pad the image data offset to a 4-byte boundary
            long lStreamAlign = 4L - NumericConverter.castToUInt32(NumericConverter.castToUInt32(lStreamOffset, 10) % 4L, 10);
            // For example, offset 130 gives 130 % 4 = 2 and a pad of 2, so data starts at 132;
            // offset 128 gives a pad of 4, which this check skips.
            if (NumericConverter.castToUInt32(Long.valueOf(lStreamAlign), 10) != 4L)
                lStreamOffset = NumericConverter.castToUInt32(
                        (NumericConverter.castToUInt32(lStreamOffset, 10) + NumericConverter.castToUInt32(lStreamAlign, 10)), 10);

            pStream.seek(NumericConverter.castToInt64(Long.valueOf(lStreamOffset), 10), 0);

            m_pWriter.saveTo(SubStream.baseStreamOf(pStream));

            // Data length is the stream position after the save minus the aligned start.
            long lStreamSize =
                    NumericConverter.castToUInt32((NumericConverter.castToUInt32(NumericConverter.castToUInt32(pStream.getPosition(), 11), 10) - NumericConverter
                            .castToUInt32(lStreamOffset, 10)), 10);

            // Replace the placeholder zeros with the real data start and length.
            pStreamOffsetEntry.setLongs(new long[] {lStreamOffset});
            pStreamSizeEntry.setLongs(new long[] {lStreamSize});

            // Position just past the image data, given as the offset argument for the second
            // directory.
            long lInnerOffset =
                    (NumericConverter.castToUInt32((NumericConverter.castToUInt32(lStreamOffset, 10) + NumericConverter.castToUInt32
                            (lStreamSize, 10)), 10));

            // go back and write the raster directory now that the data offsets are known
            pStream.seek(NumericConverter.castToInt64(Long.valueOf(lMetaOffset), 10), 0);

            // Written with true as the last argument, whereas the main directory received false on
            // this path.
            pRasterDescription.writeTo(pStream, lInnerOffset, true);
        }

        return pStream.toArray();
    }

    private ImageData m_pWriter;


    /**
     * Appends an entry for a tag only when hasTag reports it absent, so values already in the
     * collection are kept: tags 282, 283, 296 and 531 go to the first list and 36864, 37121 and
     * 40961 to the second.
     */
    private void fillDefaults(ObjectList<IfdEntry> pEntries1, ObjectList<IfdEntry> pEntries2) {
        if (!hasTag(282)) {
            RationalValue pEntry = new RationalValue(282);
            pEntry.setRationals(new Rational[] {new Rational(96L)});
            pEntries1.append(pEntry);
        }

        if (!hasTag(283)) {
            RationalValue pEntry = new RationalValue(283);
            pEntry.setRationals(new Rational[] {new Rational(96L)});
            pEntries1.append(pEntry);
        }

        if (!hasTag(296)) {
            UnsignedShortArrayValue pEntry = new UnsignedShortArrayValue(296);
            pEntry.setValues(new int[] {2});
            pEntries1.append(pEntry);
        }

        if (!hasTag(531)) {
            UnsignedShortArrayValue pEntry = new UnsignedShortArrayValue(531);
            pEntry.setValues(new int[] {1});
            pEntries1.append(pEntry);
        }

        if (!hasTag(36864)) {
            ByteArrayValue pEntry = new ByteArrayValue(36864);
            pEntry.setBytes(new byte[] {});
            pEntries2.append(pEntry);
        }

        if (!hasTag(37121)) {
            ByteArrayValue pEntry = new ByteArrayValue(37121);
            pEntry.setBytes(new byte[] {});
            pEntries2.append(pEntry);
        }

        if (!hasTag(40961)) {
            UnsignedShortArrayValue pEntry = new UnsignedShortArrayValue(40961);
            pEntry.setValues(new int[] {1});
            pEntries2.append(pEntry);
        }
    }
}
