package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

/**
 * Represents IHDR PNG chunk.
 */
public class PngHeaderChunk extends PngChunk {
    public PngHeaderChunk() {
    }

    /**
     * Compression and filter methods start at 0, the only methods PNG defines. The other fields
     * come from the image state.
     */
    public PngHeaderChunk(PngImageState imageState) {
        bitDepth = imageState.getBitDepth();
        colorType = imageState.getColorType();
        compressionMethod = 0;
        filterMethod = 0;
        width = imageState.getDataOffset();
        height = imageState.getDataLength();
        interlaceMethod = imageState.getInterlaceMethod();
    }

    /**
     * Held as a signed byte; PngImageState masks it with 255 when it computes sizes.
     */
    private byte bitDepth;
    /**
     * Gets the bit depth per channel.
     */
    public byte getBitDepth() {
        return bitDepth;
    }
    /**
     * Sets the bit depth per channel.
     *
     * @param value
     *         The value.
     */
    public void setBitDepth(byte value) {
        bitDepth = value;
    }

    private int colorType;
    /**
     * Gets the type of the color of the image.
     */
    public int getColorType() {
        return colorType;
    }
    /**
     * Sets the type of the color of the image.
     *
     * @param value
     *         The value.
     */
    public void setColorType(int value) {
        colorType = value;
    }

    private byte compressionMethod;
    /**
     * Sets the deflate compression method.
     *
     * @param value
     *         The value.
     */
    public void setCompressionMethod(byte value) {
        compressionMethod = value;
    }

    private byte filterMethod;
    /**
     * Sets the filter method.
     *
     * @param value
     *         The value.
     */
    public void setFilterMethod(byte value) {
        filterMethod = value;
    }

    private long width;
    /**
     * Gets the width of the image, in pixels.
     */
    public long getWidth() {
        return width;
    }
    /**
     * Sets the width of the image, in pixels.
     *
     * @param value
     *         The value.
     */
    public void setWidth(long value) {
        width = value;
    }

    private byte interlaceMethod;
    /**
     * Gets the interlace method.
     */
    public byte getInterlaceMethod() {
        return interlaceMethod;
    }
    /**
     * Sets the interlace method.
     *
     * @param value
     *         The value.
     */
    public void setInterlaceMethod(byte value) {
        interlaceMethod = value;
    }

    private long height;
    /**
     * Gets the height.
     */
    public long getHeight() {
        return height;
    }
    /**
     * Sets the height.
     *
     * @param value
     *         The value.
     */
    public void setHeight(long value) {
        height = value;
    }

    /**
     * Builds chunk data.
     */
    @Override
    protected byte[] buildData() {
        // 17 bytes: the chunk type, then two 32-bit big-endian fields written from height and then
        // width. One byte each follows for bit depth, color type, compression, filter and
        // interlace.
        byte[] data = new byte[17];
        BigEndianConverter.writeLong(1229472850, data, 0);
        BigEndianConverter.writeLong(height, data, 4);
        BigEndianConverter.writeLong(width, data, 8);
        data[12] = bitDepth;
        // Only the low 8 bits of the color type are kept.
        data[13] = (byte) colorType;
        data[14] = compressionMethod;
        data[15] = filterMethod;
        data[16] = interlaceMethod;
        return data;
    }
}
