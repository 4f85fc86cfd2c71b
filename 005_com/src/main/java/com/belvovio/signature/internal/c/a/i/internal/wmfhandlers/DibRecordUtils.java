/*
 * Parses and serializes the device-independent bitmap block embedded in WMF records: a header in
 * one of two layouts, an optional color table, then the pixel bits. readDibData picks the header
 * layout from the leading size field and derives the pixel-data length. It then treats whatever
 * bytes remain in the record before the pixels as the color table. writeDibData emits the stored
 * header, color table and pixel bytes in the same order, first building the header from a bitmap
 * stream when none is set. imageSize is the overflow-guarded row-times-stride product both size
 * paths use.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapCoreHeaderRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.BitmapInfoHeaderRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.wmfpath.BitmapConverter;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * Dib record utils class
 */
class DibRecordUtils {
    /**
     * Reads the dib data.
     *
     * @param dibData    The dib data.
     * @param reader     The wmf records reader.
     * @param usageColor The usage color.
     * @param maxOffset  The max offset.
     */
    
    static void readDibData(DibBitmapData dibData, WmfReader reader, int usageColor, long maxOffset) {
        int dInBits = 0;
        long dibSize;
        int size = reader.readInt32();
        // A header size of 12 selects the short layout with 16-bit width and height; any other
        // value is read as the longer layout with 32-bit fields.
        if (size == 12) {
            BitmapCoreHeaderRecord header = new BitmapCoreHeaderRecord();
            dibData.setPalette(header);
            header.setHeaderSize(size);
            header.setWidth(reader.readInt16());
            header.setHeight(reader.readInt16());
            header.setPlanes(reader.readInt16());
            header.setBitCount((short)reader.readUInt16());

            BitmapCoreHeaderRecord paletteHeader = TypeHelper.tryCast(dibData.getPalette(), BitmapCoreHeaderRecord.class);
            // Row length in bytes, padded up to a multiple of 4 bytes: for width 10, one plane and
            // 24 bits per pixel, 240 + 31 = 271, masked down to 256 bits, shifted to 32 bytes.
            long stride = (((long) paletteHeader.getWidth() * paletteHeader.getPlanes() * paletteHeader.getBitCount() + 31) & ~31L) >> 3;
            // Height may be negative, so its absolute value is the row count; width 10 by height
            // -5 at 24 bits gives 32 * 5 = 160 bytes.
            dibSize = imageSize(stride, Math.abs((long) paletteHeader.getHeight()));
        } else {
            BitmapInfoHeaderRecord header = new BitmapInfoHeaderRecord();
            dibData.setPalette(header);
            header.setHeaderSize(size);
            header.setWidth(reader.readInt32());
            header.setHeight(reader.readInt32());
            header.setPlanes(reader.readInt16());
            header.setBitCount((short)reader.readUInt16());
            header.setCompression(reader.readInt32());
            header.setImageSize(reader.readInt32());
            header.setXPelsPerMeter(reader.readInt32());
            header.setYPelsPerMeter(reader.readInt32());
            header.setColorUsed(reader.readInt32());
            header.setColorImportant(reader.readInt32());

            BitmapInfoHeaderRecord paletteHeader = TypeHelper.tryCast(dibData.getPalette(), BitmapInfoHeaderRecord.class);
            // Only compression codes 0, 3 and 11 derive the size from the dimensions; every other
            // code takes the header's stored image size as given.
            switch (paletteHeader.getCompression()) {
                case 0:
                case 3:
                case 11:
                    long stride = (((long) paletteHeader.getWidth() * paletteHeader.getPlanes() * paletteHeader.getBitCount() + 31) & ~31L) >> 3;
                    dibSize = imageSize(stride, Math.abs((long) paletteHeader.getHeight()));
                    break;
                default:
                    dibSize = paletteHeader.getImageSize();
                    break;
            }
        }

        // maxOffset is doubled, treating it as a count of 16-bit words measured from
        // reader.getOffset(); the result is the number of bytes left in the record from the
        // current position.
        long available = reader.getOffset() + maxOffset * 2L - reader.getPosition();
        // A negative size comes from imageSize's -1 or a negative stored image size; either of
        // these, or a size larger than the record remainder, aborts before any pixel bytes are
        // read.
        if (dibSize < 0 || dibSize > available) {
            throw new CoreFormatException("Bitmap data size exceeds the record size");
        }
        dInBits = (int) dibSize;

        // Calculate the size of various sections of the DIB so we're sure to leave the reader in the
        // correct position

        // Read the color table if it exists
        int dColorTableSize = (int)((reader.getOffset() + maxOffset * 2L - reader.getPosition()) - dInBits);
        // Three or fewer spare bytes are skipped entirely, leaving the colors data unset.
        if (dColorTableSize > 3) {
            // With 6 spare bytes, usage 0 keeps 4 and usage 1 keeps 6; the pixel read then starts
            // at the first byte not taken here.
            switch (usageColor) {
                case 0:
                    // Result should be in DWords so truncate the lower 2 bits
                    dColorTableSize = dColorTableSize & ~3;
                    break;
                case 1:
                    // Result should be in words so truncate off the lower bit.
                    dColorTableSize = dColorTableSize & ~1;
                    break;
                // Any other usage value reads zero bytes, so the pixel read starts right after the
                // header.
                default:
                    dColorTableSize = 0;
                    break;
            }
            dibData.setColorsData(reader.readBytes(dColorTableSize));
        }
        // Pixel bytes are read last, dInBits of them, a count already checked against the record
        // remainder.
        dibData.setAData(reader.readBytes(dInBits));
    }

    /**
     * Returns stride * rows, or -1 when either is negative or the product would exceed
     * Integer.MAX_VALUE; stride 32 with 100 rows gives 3200, stride 70000 with 40000 rows gives
     * -1, and zero rows gives 0 without dividing.
     */
    private static long imageSize(long stride, long rows) {
        if (stride < 0 || rows < 0 || (rows != 0 && stride > Integer.MAX_VALUE / rows)) {
            return -1;
        }
        return stride * rows;
    }

    /**
     * Writes the dib data.
     *
     * @param dibData The dib data.
     * @param writer  The wmf records writer.
     */
    
    static void writeDibData(DibBitmapData dibData, WmfWriter writer) {
        // With no header but a bitmap stream present, BitmapConverter.fillBitmapData is asked to
        // populate the header and data before anything is written.
        if (dibData.getPalette() == null && dibData.getBitmapStream() != null) {
            BitmapConverter.fillBitmapData(dibData);
        }
        // The long layout is checked first; the short layout is tried only when this cast yields
        // null, and if neither matches an InvalidValueException is thrown.
        BitmapInfoHeaderRecord header = TypeHelper.tryCast(dibData.getPalette(), BitmapInfoHeaderRecord.class);
        if (header != null) {
            // Write the header information
            writer.writeInt32(header.getHeaderSize());
            writer.writeInt32(header.getWidth());
            writer.writeInt32(header.getHeight());
            writer.writeInt16(header.getPlanes());
            writer.writeUInt16(header.getBitCount());
            writer.writeInt32(header.getCompression());
            // The image size field is written from the current pixel array length rather than the
            // stored header value, so it matches the bytes that follow.
            writer.writeInt32(dibData.getAData().length);
            writer.writeInt32(header.getXPelsPerMeter());
            writer.writeInt32(header.getYPelsPerMeter());
            writer.writeInt32(header.getColorUsed());
            writer.writeInt32(header.getColorImportant());
        } else {
            BitmapCoreHeaderRecord coreHeader = TypeHelper.tryCast(dibData.getPalette(), BitmapCoreHeaderRecord.class);
            if (coreHeader != null) {
                writer.writeInt32(coreHeader.getHeaderSize());
                // The short layout writes width and height as 16-bit values, matching how
                // readDibData reads them.
                writer.writeInt16(coreHeader.getWidth());
                writer.writeInt16(coreHeader.getHeight());
                writer.writeInt16(coreHeader.getPlanes());
                writer.writeUInt16(coreHeader.getBitCount());
            } else {
                throw new InvalidValueException("wmfDeviceIndependentBitmap header error!");
            }
        }
        // Write palette entries and bitmap data
        if (dibData.getColorsData() != null) {
            writer.writeBytes(dibData.getColorsData());
        }
        if (dibData.getAData() != null) {
            writer.writeBytes(dibData.getAData());
        }
    }
}
