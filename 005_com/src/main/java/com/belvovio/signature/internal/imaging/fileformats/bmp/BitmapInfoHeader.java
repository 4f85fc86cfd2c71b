/*
 * Parses a raw bitmap information header into the base fields plus compression, image size,
 * resolution and colour counts, and writes those same eleven fields back to a stream. The layout
 * is chosen from the byte array's length and not from the stored size field. A 12-byte array uses
 * 16-bit width and height. Longer arrays use 32-bit values, and the extended fields are read only
 * from 40 bytes up. readExtraBitMasks must run after the header is parsed, because it depends on
 * the compression value. It also adds the mask bytes it consumes to the caller's
 * rasterState[0].rowStride.
 */
package com.belvovio.signature.internal.imaging.fileformats.bmp;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.bmpheader.RasterState;
import com.belvovio.signature.internal.environment.ByteConverter;

public class BitmapInfoHeader extends BitmapHeaderBase {
    /**
     * Compression, image size and colour counts are held in long fields so that unsigned 32-bit
     * values keep their full range.
     */
    private long compression;
    private long imageSize;
    private int xPelsPerMeter;
    private int yPelsPerMeter;
    private long colorsUsed;
    private long colorsImportant;
    /**
     * Stays null until readExtraBitMasks finds compression 3 or 6; after that it holds three
     * 32-bit masks.
     */
    private int[] extraBitMasks;

    /**
     * Default header: size 40, 32 bits per pixel, one plane; every other field stays zero.
     */
    BitmapInfoHeader() {
        setHeaderSize(40L);
        setBitsPerPixel(32);
        setBitmapPlanes(1);
    }

    /**
     * A null array throws NullPointerException when its length is read. An array shorter than 12
     * bytes, or 13 to 15 bytes long, matches neither branch and leaves every field zero.
     */
    BitmapInfoHeader(byte[] rawHeader) {
        if (rawHeader.length == 12) {
            setHeaderSize(ByteConverter.toUInt32(rawHeader, 0));
            // In the 12-byte layout width and height are signed 16-bit values at offsets 4 and 6,
            // followed by planes and bit depth at 8 and 10.
            setBitmapWidth(ByteConverter.toInt16(rawHeader, 4));
            setBitmapHeight(ByteConverter.toInt16(rawHeader, 6));
            setBitmapPlanes(ByteConverter.toUInt16(rawHeader, 8));
            setBitsPerPixel(ByteConverter.toUInt16(rawHeader, 10));
        }
        else if (rawHeader.length > 12 && rawHeader.length >= 16) {
            setHeaderSize(ByteConverter.toUInt32(rawHeader, 0));
            // From 16 bytes up, width and height are signed 32-bit values at 4 and 8, so planes
            // and bit depth move to 12 and 14.
            setBitmapWidth(ByteConverter.toInt32(rawHeader, 4));
            setBitmapHeight(ByteConverter.toInt32(rawHeader, 8));
            setBitmapPlanes(ByteConverter.toUInt16(rawHeader, 12));
            setBitsPerPixel(ByteConverter.toUInt16(rawHeader, 14));
            // An array of 16 to 39 bytes sets only the base fields, and compression, size,
            // resolution and colour counts stay zero.
            if (rawHeader.length >= 40) {
                setBitmapCompression(ByteConverter.toUInt32(rawHeader, 16));
                setBitmapImageSize(ByteConverter.toUInt32(rawHeader, 20));
                setBitmapXPelsPerMeter(ByteConverter.toInt32(rawHeader, 24));
                setBitmapYPelsPerMeter(ByteConverter.toInt32(rawHeader, 28));
                setBitmapColorsUsed(ByteConverter.toUInt32(rawHeader, 32));
                setBitmapColorsImportant(ByteConverter.toUInt32(rawHeader, 36));
            }
        }
    }

    public static BitmapInfoHeader createDefault() {
        return new BitmapInfoHeader();
    }

    /**
     * Performs no checks of its own beyond the constructor's length dispatch.
     */
    public static BitmapInfoHeader parse(byte[] rawHeaderBytes) {
        return new BitmapInfoHeader(rawHeaderBytes);
    }

    public long getBitmapCompression() {
        return compression;
    }

    public void setBitmapCompression(long value) {
        compression = value;
    }

    public long getBitmapImageSize() {
        return imageSize;
    }

    public void setBitmapImageSize(long value) {
        imageSize = value;
    }

    public int getBitmapXPelsPerMeter() {
        return xPelsPerMeter;
    }

    public void setBitmapXPelsPerMeter(int value) {
        xPelsPerMeter = value;
    }

    public int getBitmapYPelsPerMeter() {
        return yPelsPerMeter;
    }

    public void setBitmapYPelsPerMeter(int value) {
        yPelsPerMeter = value;
    }

    public long getBitmapColorsUsed() {
        return colorsUsed;
    }

    public void setBitmapColorsUsed(long value) {
        colorsUsed = value;
    }

    public long getBitmapColorsImportant() {
        return colorsImportant;
    }

    public void setBitmapColorsImportant(long value) {
        colorsImportant = value;
    }

    public int[] getExtraBitMasks() {
        return extraBitMasks;
    }

    public void setExtraBitMasks(int[] value) {
        extraBitMasks = value;
    }

    /**
     * Reads the masks from the stream's current position, so the stream must sit just after the
     * header. With compression 6 it reads 16 bytes but keeps only the first three 32-bit values.
     * Any other compression value reads nothing and leaves the stride unchanged.
     */
    public static void readExtraBitMasks(BitmapInfoHeader header, RasterState[] rasterState, OffsetStream stream) {
        byte[] masks;
        // only compression values 3 and 6 carry colour masks after the header
        if ((header.getBitmapCompression() & 0xffffffffL) == 3L)
        {
            masks = new byte[12];
        }
        else if ((header.getBitmapCompression() & 0xffffffffL) == 6L)
        {
            masks = new byte[16];
        }
        else
            return;
        stream.read(masks, 0, masks.length);
        int[] dwMasks = new int[] {
            ByteConverter.toInt32(masks, 0),
            ByteConverter.toInt32(masks, 4),
            ByteConverter.toInt32(masks, 8)
        };

        header.setExtraBitMasks(dwMasks);
        // The sum is masked to unsigned 32 bits. For example, a stride of 100 with compression 6
        // becomes 116, while 0xFFFFFFF0 plus 12 wraps to 0xFFFFFFFC.
        rasterState[0].rowStride = (rasterState[0].rowStride & 0xffffffffL) + (masks.length & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Writes exactly 40 bytes in the same order and at the same offsets the parser reads them,
     * always in the 32-bit width and height form, whatever header size is stored. Masks and any V4
     * or V5 fields are not written here.
     */
    public static void writeHeader(OffsetStream stream, BitmapInfoHeader header) {
        stream.write(ByteConverter.getUInt32Bytes(header.getHeaderSize()));
        stream.write(ByteConverter.getInt32Bytes(header.getBitmapWidth()));
        stream.write(ByteConverter.getInt32Bytes(header.getBitmapHeight()));
        stream.write(ByteConverter.getUInt16Bytes(header.getBitmapPlanes()));
        stream.write(ByteConverter.getUInt16Bytes(header.getBitsPerPixel()));
        stream.write(ByteConverter.getUInt32Bytes(header.getBitmapCompression()));
        stream.write(ByteConverter.getUInt32Bytes(header.getBitmapImageSize()));
        stream.write(ByteConverter.getInt32Bytes(header.getBitmapXPelsPerMeter()));
        stream.write(ByteConverter.getInt32Bytes(header.getBitmapYPelsPerMeter()));
        stream.write(ByteConverter.getUInt32Bytes(header.getBitmapColorsUsed()));
        stream.write(ByteConverter.getUInt32Bytes(header.getBitmapColorsImportant()));
    }
}
