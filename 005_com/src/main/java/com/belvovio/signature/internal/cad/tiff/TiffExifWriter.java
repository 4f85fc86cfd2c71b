/*
 * Builds an Exif block with a TIFF structure in memory from the entries set through the collection
 * and returns its bytes. Absent resolution and Exif entries are added with defaults first.
 * serializeExifData writes a header, then the main, Exif and GPS directories. When exifData is
 * set, it also writes a second directory describing data that exifData writes after it. The
 * setters store with group -1, so TiffEntry.store picks the group.
 */
package com.belvovio.signature.internal.cad.tiff;

import com.belvovio.signature.internal.components.imaging.cad.BreakType;
import com.belvovio.signature.internal.cad.CadImage;
import com.belvovio.signature.internal.components.imaging.cad.runtime.collections.generic.CadList;
import com.belvovio.signature.internal.components.imaging.cad.runtime.io.MemoryBuffer;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.TiffRational;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.TiffValue;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.writers.TiffWriter;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.entries.TiffByteEntry;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.entries.TiffLongEntry;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.entries.TiffRationalEntry;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.entries.TiffShortEntry;
import com.belvovio.signature.internal.components.imaging.cad.internal.base.AnonymousArray;
import com.belvovio.signature.internal.components.imaging.cad.internal.util.NumberConverter;
import com.belvovio.signature.internal.components.imaging.cad.internal.ifd.TiffIfdWriter;

public final class TiffExifWriter extends TiffEntryAccessor
{
    /**
     * When null, serialization writes only the first set of directories and no trailing data.
     */
    private CadImage exifData;

    public void setResolutionUnit(int value) {
        // Group -1 lets the store keep an existing group for the id or use its default.
        setTiffShortValue(296, value, -1);
    }

    public void setXResolution(TiffRational value) {
        setEntry(282, value, -1);
    }

    public void setYResolution(TiffRational value) {
        setEntry(283, value, -1);
    }

    public byte[] serializeExifData() {
        BreakType stream = new BreakType(new MemoryBuffer(), true);

        try {
            TiffWriter writer = new TiffWriter(stream);

            // Copied into lists so addMissingEntries can append defaults without changing the
            // stored entries.
            CadList<TiffValue> mainEntries = new CadList<TiffValue>(AnonymousArray.toList(getMainEntries()));
            CadList<TiffValue> exifEntries = new CadList<TiffValue>(AnonymousArray.toList(getExifEntries()));
            TiffValue[] gpsEntries = getGpsEntries();

            // Must run before the directory writer is built, because that writer takes its arrays
            // from these lists.
            addMissingEntries(mainEntries, exifEntries);

            TiffIfdWriter ifdWriter = new TiffIfdWriter(
                    mainEntries.toArray(new TiffValue[0]),
                    exifEntries.toArray(new TiffValue[0]),
                    gpsEntries,
                    null);

            TiffIfdWriter.writeHeader(writer);

            long ifdSize = ifdWriter.getSize();
            // Directory data is placed right after the directories. The flag is true only when no
            // second directory follows, matching the true passed for that directory below.
            ifdWriter.write(writer, writer.getPosition() + ifdSize, exifData == null);

            if (exifData != null) {
                // write an additional directory that points at the data stored after it

                TiffValue[] values = new TiffValue[6];

                // The offset and length entries start at zero so the directory can be sized before
                // the data exists. Both are filled in once the data is written.
                TiffShortEntry compressionEntry = new TiffShortEntry(259);
                compressionEntry.setValues(new int[]{6});

                TiffRationalEntry xresEntry = new TiffRationalEntry(282);
                xresEntry.setValues(new TiffRational[]{new TiffRational(72, 1)});

                TiffRationalEntry yresEntry = new TiffRationalEntry(283);
                yresEntry.setValues(new TiffRational[]{new TiffRational(72, 1)});

                TiffShortEntry resunEntry = new TiffShortEntry(296);
                resunEntry.setValues(new int[]{2});

                TiffLongEntry jpegOffsetEntry = new TiffLongEntry(513);
                jpegOffsetEntry.setValues(new long[]{0});

                TiffLongEntry jpegLengthEntry = new TiffLongEntry(514);
                jpegLengthEntry.setValues(new long[]{0});

                values[0] = compressionEntry;
                values[1] = xresEntry;
                values[2] = yresEntry;
                values[3] = resunEntry;
                values[4] = jpegOffsetEntry;
                values[5] = jpegLengthEntry;

                TiffIfdWriter ifdWriterX1 = new TiffIfdWriter(values, null, null, null);
                long ifdSize1 = ifdWriterX1.getSize();
                long position = writer.getPosition();

                // Data starts after the second directory, rounded up to a multiple of 4. For
                // example, position 100 and size 90 give 190; 190 % 4 is 2, so the offset becomes
                // 192. An aligned offset gives a diff of 4 and stays unchanged.
                long offset = position + ifdSize1;
                long offsetDiff = 4 - (offset % 4);
                if (offsetDiff != 4) {
                    offset += offsetDiff;
                }

                // Jumps past the gap reserved for the directory and lets exifData write from
                // there. The stream's position afterwards marks the end of that data.
                stream.setPosition(offset);
                exifData.setDataSource(stream.getDataSource());

                long jpegLength = stream.getPosition() - offset;
                jpegOffsetEntry.setValues(new long[]{NumberConverter.convertBase(offset, 11)});
                jpegLengthEntry.setValues(new long[]{NumberConverter.convertBase(jpegLength, 11)});

                // Given to the second directory as the place for any data of its own, after the
                // written block.
                long tableEndingOffset = offset + jpegLength;

                // Returns to the reserved gap and writes the directory now that its offset and
                // length entries hold real values.
                writer.setPosition(position);
                ifdWriterX1.write(writer, tableEndingOffset, true);
            }

            return stream.toBytes();
        } finally {
            // Disposes the buffer stream on both the return and the exception path.
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Adds a default only when the id is absent from the whole collection, in any group. The main
     * list gets resolutions of 96, unit 2 and id 531 set to 1. The Exif list gets three fixed
     * entries.
     */
    private void addMissingEntries(CadList<TiffValue> mainEntries,
                                   CadList<TiffValue> exifEntries) {
        if (!exists(282)) {
            TiffRationalEntry rationalEntry = new TiffRationalEntry(282);
            rationalEntry.setValues(new TiffRational[]{new TiffRational(96)});
            mainEntries.addItem(rationalEntry);
        }
        if (!exists(283)) {
            TiffRationalEntry rationalEntry = new TiffRationalEntry(283);
            rationalEntry.setValues(new TiffRational[]{new TiffRational(96)});
            mainEntries.addItem(rationalEntry);
        }
        if (!exists(296)) {
            TiffShortEntry shortEntry = new TiffShortEntry(296);
            shortEntry.setValues(new int[]{2});
            mainEntries.addItem(shortEntry);
        }
        if (!exists(531)) {
            TiffShortEntry shortEntry = new TiffShortEntry(531);
            shortEntry.setValues(new int[]{1});
            mainEntries.addItem(shortEntry);
        }

        if (!exists(36864)) {
            TiffByteEntry byteEntry = new TiffByteEntry(36864);
            byteEntry.setData(new byte[]{'0', '2', '3', '0'});
            exifEntries.addItem(byteEntry);
        }
        if (!exists(37121)) {
            TiffByteEntry byteEntry = new TiffByteEntry(37121);
            byteEntry.setData(new byte[]{0x1, 0x2, 0x3, 0x0});
            exifEntries.addItem(byteEntry);
        }
        if (!exists(40961)) {
            TiffShortEntry shortEntry = new TiffShortEntry(40961);
            shortEntry.setValues(new int[]{1});
            exifEntries.addItem(shortEntry);
        }
    }
}
