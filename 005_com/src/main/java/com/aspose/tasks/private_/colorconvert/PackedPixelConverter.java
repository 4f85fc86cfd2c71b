/*
 * Base class for converters whose destination packs one or more palette indices into each byte.
 * The constructor requires a palette when the destination has 8 or fewer bits per pixel, and it
 * precomputes the packing constants. convertLine works out where the first pixel falls inside its
 * destination byte and passes that shift to the subclass's convertPacked.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.MathHelper;

public abstract class PackedPixelConverter extends BitDepthConverter {
    /**
     * Largest index that fits in destinationBitsPerPixel bits, for example 15 at 4 bits per pixel.
     */
    protected final int maxIndex;
    protected final ColorTable palette;
    protected final int fallbackIndex;
    /**
     * Shift that places an index in the top bits of a byte, 8 - destinationBitsPerPixel: 4 at 4
     * bits per pixel, 7 at 1 bit.
     */
    protected final int firstShift;
    protected final int packedRowLength;
    /**
     * Bytes per source pixel, sourceBitsPerPixel / 8, for example 4 for a 32-bit source.
     */
    protected final int packedRowBytes;
    /**
     * Indices per destination byte, for example 2 at 4 bits per pixel or 8 at 1 bit.
     */
    protected final int pixelsPerByte;

    protected PackedPixelConverter(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride, ColorTable destinationPalette, int fallbackIndex) {
        super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride);
        // A destination of 8 or fewer bits per pixel needs a palette to turn colours into indices,
        // so a null palette is rejected here before any conversion runs.
        if (this.destinationBitsPerPixel <= 8 && destinationPalette == null)
            throw new ArgumentNullException2("destinationPalette");
        this.palette = destinationPalette;
        this.maxIndex = (int)MathHelper.pow(2.0D, this.destinationBitsPerPixel) - 1;
        this.fallbackIndex = fallbackIndex;
        this.pixelsPerByte = 8 / this.destinationBitsPerPixel;
        this.packedRowLength = this.sourceBitsPerPixel / this.destinationBitsPerPixel;
        this.packedRowBytes = this.sourceBitsPerPixel / 8;
        this.firstShift = 8 - this.destinationBitsPerPixel;
    }

    protected abstract void convertPacked(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize, int startShift);

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        // Bit shift of the first pixel inside its destination byte.
        int startShift = (this.pixelsPerByte - sourceBitOffset / this.sourceBitsPerPixel % this.pixelsPerByte - 1) * this.destinationBitsPerPixel;
        // Example: a 4-bit destination (2 pixels per byte) and a 32-bit source at sourceBitOffset
        // 32 gives pixel 1, 1 % 2 = 1, so startShift = (2 - 1 - 1) * 4 = 0, the low nibble; at
        // offset 0 the shift is 4, the high nibble.
        convertPacked(source, sourceOffset, sourceBitOffset, pixelCount, lineCount, destination, destinationOffset, destinationLineSize, startShift);
    }
}
