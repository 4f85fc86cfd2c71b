/*
 * Builds the IHDR chunk body from a PngImageHeader: the tag, then width and height as big-endian
 * 32-bit values, then five single-byte fields. Compression and filter method are written as 0
 * whatever the header holds.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;
import com.belvovio.signature.internal.ms.core.png.writer.PngImageHeader;

public class HeaderChunk extends PngChunk {
    private byte bitDepth;
    private int colorType;
    private byte compressionMethod;
    private byte filterMethod;
    private long height;
    private long width;
    private byte interlace;

    public HeaderChunk(PngImageHeader imageHeader) {
        bitDepth = imageHeader.getBitDepth();
        colorType = imageHeader.getColorType();
        compressionMethod = 0;
        filterMethod = 0;
        height = imageHeader.getHeight();
        width = imageHeader.getWidth();
        interlace = imageHeader.getInterlace();
    }

    /**
     * Leaves every field at its default of zero, and no member here can set them later.
     */
    public HeaderChunk() {
    }

    @Override
    protected byte[] getChunkData() {
        // 17 bytes: 4 tag bytes plus 13 header bytes at offsets 4 to 16, so the length field
        // written is 13.
        byte[] data = new byte[17];

        //Tag: IHDR
        BigEndianConverter.writeBigEndianBytesUInt32(1229472850L, data, 0);
        BigEndianConverter.writeBigEndianBytesUInt32(width, data, 4);
        BigEndianConverter.writeBigEndianBytesUInt32(height, data, 8);

        data[12] = bitDepth;
        // colorType is held as an int and narrowed here, keeping only its low 8 bits.
        data[13] = (byte) colorType;
        data[14] = compressionMethod;
        data[15] = filterMethod;
        data[16] = interlace;

        return data;
    }
}
