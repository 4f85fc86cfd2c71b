/*
 * Serialises image header fields into a 17-byte chunk body: the 4-byte type, width and height as
 * four bytes each, then bit depth, color type, compression, filter and interlace as one byte each.
 * writeTo therefore records a length of 13.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.png2.ImageState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;

public class HeaderChunk extends NodeContainer
{
    private byte bitDepth;
    private int colorType;
    private byte compressionMethod;
    private byte filterMethod;
    private long height;
    private byte interlaceMethod;
    private long width;
    
    /**
     * Copies the header fields from an ImageState; compression and filter methods are fixed at 0
     * rather than taken from the state.
     */
    public HeaderChunk(final ImageState state) {
        this.bitDepth = state.getBitDepth();
        this.colorType = state.getColorType();
        this.compressionMethod = 0;
        this.filterMethod = 0;
        this.height = state.getHeight();
        this.width = state.getWidth();
        this.interlaceMethod = state.getInterlaceMethod();
    }
    
    /**
     * Leaves every field at zero, so buildData then writes a header with zero width and height.
     */
    public HeaderChunk() {
    }
    
    @Override
    protected byte[] buildData() {
        final byte[] buffer = new byte[17];
        // chunk type "IHDR"
        BigEndianConverter.writeLong(1229472850L, buffer, 0);
        BigEndianConverter.writeLong(this.width, buffer, 4);
        BigEndianConverter.writeLong(this.height, buffer, 8);
        buffer[12] = this.bitDepth;
        // Only the low 8 bits of colorType survive the cast.
        buffer[13] = (byte)this.colorType;
        buffer[14] = this.compressionMethod;
        buffer[15] = this.filterMethod;
        buffer[16] = this.interlaceMethod;
        return buffer;
    }
}
