/*
 * Reads and writes the payload of a Photoshop thumbnail resource: a 28-byte header followed by
 * JPEG data. parse checks each header field against values derived from width and height, and
 * against the fixed format, bit depth and plane count. It keeps every byte after the header as the
 * JPEG. The public constructor instead encodes a raster to JPEG and records its dimensions and
 * size. toBytes writes the same offsets that parse reads.
 */
package com.belvovio.signature.internal.photoshop;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.endian.EndianConverter;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.c.a.i.internal.environment.ShortFormatter;
import com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Photoshop thumbnail image resource block extension structure: - 4 bytes (Int32) - Thumbnail format
 * (kJpegRGB for RGB data) - 4 bytes (Int32) - Thumbnail Width in pixels - 4 bytes (Int32) - Thumbnail
 * Height in pixels - 4 bytes (Int32) - Widthbytes = (ExifThumbnailWidth * BitsPerPixel + 31) / 32 * 4 -
 * 4 bytes (Int32) - Total size in bytes = WidthBytes * Height * NumberOfPlanes - 4 bytes (Int32) -
 * Size after compression. For uncompressed RGB data size is equal to TotalSize - 2 bytes (Int16) - Bits
 * per pixel (24 for kJpegRGB) - 2 bytes (Int16) - Number of planes (1 for kJpegRGB) - JFIF thumbnail
 * byte array
 */
public class PhotoshopThumbnail {
    // Thumbnail Width in pixels
    private int width;
    // Thumbnail Height in pixels
    private int height;
    // Size after compression. For uncompressed RGB data size is equal to TotalSize
    private int compressedSize;
    // JFIF thumbnail byte array
    private byte[] jpegData;

    public PhotoshopThumbnail(RasterImage raster) {
        encodeThumbnail(raster);
    }

    /**
     * Private constructor
     */
    private PhotoshopThumbnail() {
    }

    /**
     * The fixed format, bit depth and plane count are what parse requires and what toBytes writes.
     */
    public int getFormat() {
        return 1;
    }

    public short getBitsPerPixel() {
        return 24;
    }

    public short getPlanes() {
        return 1;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Widthbytes = (ExifThumbnailWidth * BitsPerPixel + 31) / 32 * 4
     */
    public int getWidthBytes() {
        // Rows are rounded up to whole 4-byte words; width 100 gives (2400 + 31) / 32 * 4 = 300.
        return (getWidth() * getBitsPerPixel() + 31) / 32 * 4;
    }

    /**
     * Total size in bytes = WidthBytes * Height * NumberOfPlanes
     */
    public int getTotalSize() {
        // With 300 width bytes and height 50 this gives 15000.
        return getWidthBytes() * height * getPlanes();
    }

    public byte[] getJpegData() {
        return jpegData;
    }

    public static PhotoshopThumbnail parse(byte[] bimThumbnailBytes) {

        // A 28-byte header is the minimum; exactly 28 bytes means empty JPEG data.
        if (bimThumbnailBytes == null || bimThumbnailBytes.length < 28) {
            throw new InvalidValueException("Photoshop thumbnail resource byte array is null or smaller than header size");
        }

        PhotoshopThumbnail imageThumbnail = new PhotoshopThumbnail();

        int format = EndianConverter.readBigEndianInt(bimThumbnailBytes, 0);
        if (format != imageThumbnail.getFormat()) {
            throw new InvalidValueException("Photoshop thumbnail resource format should be 1 for kJpegRGB");
        }
        // width
        imageThumbnail.width = EndianConverter.readBigEndianInt(bimThumbnailBytes, 4);
        // height
        imageThumbnail.height = EndianConverter.readBigEndianInt(bimThumbnailBytes, 8);
        // widthBytes
        int widthBytes = EndianConverter.readBigEndianInt(bimThumbnailBytes, 12);
        // Validated only after width is read, because the expected value is derived from it.
        if (widthBytes != imageThumbnail.getWidthBytes()) {
            throw new InvalidValueException(StringHelper.concat(new String[]{
                    "Photoshop thumbnail resource WidthBytes value is invalid: ",
                    NumberFormatter.format(widthBytes)}));
        }
        // totalSize
        int totalSize = EndianConverter.readBigEndianInt(bimThumbnailBytes, 16);
        if (totalSize != imageThumbnail.getTotalSize()) {
            throw new InvalidValueException(StringHelper.concat(new String[]{
                    "Photoshop thumbnail resource TotalSize value is invalid: ",
                    NumberFormatter.format(totalSize)}));
        }
        // compressed size
        imageThumbnail.compressedSize = EndianConverter.readBigEndianInt(bimThumbnailBytes, 20);
        // The stored compressed size must equal the byte count after the header exactly.
        int jpegDataSize = bimThumbnailBytes.length - 28;
        if (imageThumbnail.compressedSize != jpegDataSize) {
            throw new InvalidValueException(
                    "Photoshop thumbnail resource compressed size value differs from actual value");
        }
        // bitsPerPixel
        short bitsPerPixel = EndianConverter.readBigEndianShort(bimThumbnailBytes, 24);
        if (imageThumbnail.getBitsPerPixel() != bitsPerPixel) {
            throw new InvalidValueException(StringHelper.concat(new String[]{
                    "Photoshop thumbnail resource bits per pixel value should be 24 instead of: ",
                    ShortFormatter.format(bitsPerPixel)}));
        }
        // planes
        short planes = EndianConverter.readBigEndianShort(bimThumbnailBytes, 26);
        if (planes != imageThumbnail.getPlanes()) {
            throw new InvalidValueException(StringHelper.concat(new String[]{
                    "Photoshop thumbnail resource number of planes value should be 1 instead of: ",
                    ShortFormatter.format(planes)}));
        }
        // jpegData
        imageThumbnail.jpegData = new byte[jpegDataSize];
        System.arraycopy(bimThumbnailBytes, 28, imageThumbnail.jpegData, 0,
                jpegDataSize);

        return imageThumbnail;
    }

    /**
     * Convert object state to byte array representation
     *
     * @return object state converted to byte array
     */
    public byte[] toBytes() {
        byte[] result = new byte[28 + getJpegData().length];

        // Fields go to the same offsets parse reads them from; the two 16-bit values take 2 bytes
        // each.
        System.arraycopy(ByteConverter.toBytes(getFormat()), 0, result, 0,
                4);
        System.arraycopy(ByteConverter.toBytes(width), 0, result, 4, 4);
        System.arraycopy(ByteConverter.toBytes(height), 0, result, 8, 4);
        System.arraycopy(ByteConverter.toBytes(getWidthBytes()), 0, result, 12, 4);
        System.arraycopy(ByteConverter.toBytes(getTotalSize()), 0, result, 16, 4);
        System
                .arraycopy(ByteConverter.toBytes(compressedSize), 0, result, 20, 4);
        System.arraycopy(ByteConverter.toBytes(getBitsPerPixel()), 0, result, 24,
                2);
        System.arraycopy(ByteConverter.toBytes(getPlanes()), 0, result, 26, 2);
        System
                .arraycopy(getJpegData(), 0, result, 28, getJpegData().length);

        return result;
    }

    private void encodeThumbnail(RasterImage raster) {
        MemoryStream thumbnailStream = new MemoryStream();
        try {
            JpegOptions options = new JpegOptions();

            // The encoder uses 8 bits per channel and quality 100.
            options.setCompressionType(0);
            options.setBitsPerChannel((byte) 8);
            options.setColorType(4);
            options.setQuality(100);

            // The JPEG is written into the memory stream and then taken out as a byte array.
            raster.saveToSource(thumbnailStream, options, Rectangle2.getEmpty());

            byte[] thumb = thumbnailStream.toArray();
            jpegData = thumb;
            // Recording the encoded length as compressedSize keeps toBytes output consistent with
            // the size check in parse.
            storeEncoded(thumb, raster.getWidth(), raster.getHeight());

        } finally {
            // The stream is disposed on every path, after its bytes were taken with toArray.
            thumbnailStream.dispose();
        }
    }

    private void storeEncoded(byte[] encodedThumbnail, int width, int height) {
        this.jpegData = encodedThumbnail;
        this.width = width;
        this.height = height;
        this.compressedSize = encodedThumbnail.length;
    }
}
