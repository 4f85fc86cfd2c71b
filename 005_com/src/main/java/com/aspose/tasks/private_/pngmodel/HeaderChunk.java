/*
 * Models the image header: width, height and five one-byte settings. HeaderChunkReader fills it
 * field by field through the setters, and the other constructor fills it in one step from an
 * ImageFrameState. encodeBody lays the fields out as a 17-byte body that PngChunk.writeTo frames
 * with a data length of 13, the size HeaderChunkReader insists on.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.png.ImageFrameState;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class HeaderChunk extends PngChunk {
    private long width;
    private long height;
    private byte bitDepth;
    private byte compressionMethod;
    private byte filterMethod;
    private int colorType;
    private byte interlaceMethod;

    /**
     * Compression and filter methods are fixed at 0 here; the other five fields come from the
     * state's getters as listed.
     */
    public HeaderChunk(ImageFrameState state) {
        bitDepth = state.getDisposalMethod();
        colorType = state.getColorType();
        compressionMethod = 0;
        filterMethod = 0;
        height = state.getFrameDelay();
        width = state.getPosition();
        interlaceMethod = state.getPackedFlags();
    }

    public HeaderChunk() {
    }

    public byte getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(byte value) {
        bitDepth = value;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int value) {
        colorType = value;
    }

    public void setCompressionMethod(byte value) {
        compressionMethod = value;
    }

    public void setFilterMethod(byte value) {
        filterMethod = value;
    }

    public long getHeight() {
        return height;
    }

    public void setInterlaceMethod(byte value) {
        interlaceMethod = value;
    }

    public byte getInterlaceMethod() {
        return interlaceMethod;
    }

    public void setHeight(long value) {
        height = value;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long value) {
        width = value;
    }

    @Override
    protected byte[] encodeBody() {
        // Layout: type at 0–3, width at 4–7, height at 8–11, then bit depth, colour type,
        // compression, filter and interlace at 12–16.
        byte[] body = new byte[17];
        // "IHDR"
        BigEndianConverter.writeLong(1229472850L, body, 0);
        BigEndianConverter.writeLong(width, body, 4);
        BigEndianConverter.writeLong(height, body, 8);
        body[12] = bitDepth;
        // colorType is kept as an int, but only its low eight bits are written.
        body[13] = (byte) colorType;
        body[14] = compressionMethod;
        body[15] = filterMethod;
        body[16] = interlaceMethod;
        return body;
    }
}
