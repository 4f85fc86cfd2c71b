/*
 * Maps three-byte colour pixels to palette indices and packs several indices into each output
 * byte. Each pixel becomes an opaque 0xFFRRGGBB value, which the inherited palette looks up. The
 * index is ORed into packedByte at the current shift. The byte is written once the shift drops
 * below zero or the row ends, and packedByte is zero again after every write.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.palette.NodeContainer;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

class CharHelper extends IndexedConverter {
    /**
     * Holds the partly filled output byte between pixels. The last pixel of each row always forces
     * a write, so no bits carry over into the next row.
     */
    private byte packedByte;

    public CharHelper(final int height, final int width, final int lineSize1, final PixelFormat pixelFormat1, final ColorModelSource colorModelSource1, final PixelFormat pixelFormat2, final int pixelBits,
                      final NodeContainer palette, final int colors) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits, palette, colors);
    }

    @Override
    protected void convertRow(final byte[] lineSrc1, final int skip1, final int lineSkip2, final int width1, final int height1, final byte[] lineDst1, final int skip2, final int lineSkip1,
                              final int startIndex) {
        for (int ry = 0; ry < height1; ry++) {
            int rowSrcSkip2 = skip1 + sourceLineSize * ry;
            int rowDstSkip1 = ry * lineSkip1 + skip2;
            int currShift = startIndex;
            int currSrcSkip1 = rowSrcSkip2;
            for (int rx = 0; rx < width1; rx++) {
                final int rgb = 0xFF000000 | ((lineSrc1[currSrcSkip1++] & 0xFF) << 16) | ((lineSrc1[currSrcSkip1++] & 0xFF) << 8) | (lineSrc1[currSrcSkip1++] & 0xFF);
                int index = palette.findIndex(rgb);
                // Indices above paletteSize are replaced by defaultIndex, while an index equal to
                // paletteSize is kept.
                if (index > paletteSize)
                    index = defaultIndex;
                // pack palette indices into the output byte, highest bits first
                packedByte = (byte) (((packedByte & 0xFF) | ((byte) ((index << currShift) & 0xFF))) & 0xFF);
                // With one bit per pixel and a start shift of 7, pixels land in bits 7 down to 0.
                // The eighth pixel makes the shift -1, which writes the byte.
                currShift -= destinationBitsPerPixel;
                if ((currShift < 0) || ((rx + 1) == width1)) {
                    // Later bytes in the same row restart at bitsPerByte, so startIndex only
                    // applies to the first byte of each row.
                    currShift = bitsPerByte;
                    lineDst1[rowDstSkip1++] = packedByte;
                    packedByte = 0;
                }
            }
        }
    }
}
