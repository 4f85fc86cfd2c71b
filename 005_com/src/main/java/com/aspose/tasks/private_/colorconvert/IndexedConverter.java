/*
 * Maps 3-byte blue, green, red pixels to palette indices and packs several indices into each
 * output byte, filling it from the high bits down. The palette and the bit layout (qbpp bits per
 * index, firstShift for each new byte) come from base class fields. The pixel field carries the
 * partly filled byte from one pixel to the next, and it is cleared to 0 after every byte is
 * written.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class IndexedConverter extends PackedPixelConverter {
    private byte pixel;

    public IndexedConverter(int width, int height, int bitsPerPixel, PixelFormat sourceFormat, Rectangle2 sourceBounds, PixelFormat targetFormat, int targetBitsPerPixel, ColorTable colorTable, int colorCount) {
        super(width, height, bitsPerPixel, sourceFormat, sourceBounds.getLineSize(), targetFormat, targetBitsPerPixel, colorTable, colorCount);
    }

    @Override // com.aspose.tasks.private_.colorconvert.PackedPixelConverter
    protected void convertPacked(byte[] source, int sourceOffset, int sourceLength, int width, int height, byte[] target, int targetOffset, int targetStride, int startShift) {
        for (int row = 0; row < height; row++) {
            int rowStart = sourceOffset + (this.sourceLineSize * row);
            int targetPos = (row * targetStride) + targetOffset;
            // Every row starts at startShift and ends by writing its last byte even if that byte
            // is only partly filled, so two rows never share an output byte.
            int shift = startShift;
            int x = 0;
            int pos = rowStart;
            while (x < width) {
                int bluePos = pos;
                int greenPos = bluePos + 1;
                byte blue = source[bluePos];
                int redPos = greenPos + 1;
                byte green = source[greenPos];
                // Alpha is forced to opaque before the lookup, so only the three color channels
                // decide the index.
                int argb = 0xff000000 | (source[redPos] & 255) << 16 | (green & 255) << 8 | blue & 255;
                int index = this.palette.lookup(argb);
                // Indices above maxPalette are replaced by indexFallback.
                if (index > this.maxPalette) {
                    index = this.indexFallback;
                }
                // Pack the palette index into the current output byte
                this.pixel = (byte) ((((byte) (this.pixel & 255)) | ((byte) ((index & 255) << shift))) & 255);
                // Example with qbpp 4 and startShift 4: the first index lands in bits 4-7 and the
                // second at shift 0, then shift drops to -4 and the byte is written.
                shift -= this.qbpp;
                if (shift < 0 || x + 1 == width) {
                    shift = this.firstShift;
                    target[targetPos] = this.pixel;
                    targetPos++;
                    this.pixel = (byte) 0;
                }
                x++;
                pos += this.sourcePixelStride;
            }
        }
    }
}
