package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Base functionality for packing of indexed formats.
 */
public abstract class IndexedPackBase extends GraphicsCanvas {
    /**
     * Gets the maximum available index in palette.
     */
    protected final int maxIndex;
    /**
     * Gets the palette.
     */
    protected final PaletteReader destinationPalette;
    /**
     * Gets the index of color to be used in case no appropriate colors found in palette.
     */
    protected final int fallbackIndex;
    /**
     * Initial shift in the first byte.
     */
    protected final int startBitOffset;
    /**
     * The values per pixel.
     */
    protected final int valuesPerPixel;
    /**
     * The bytes per pixel.
     */
    protected final int bytesPerPixel;
    /**
     * The indices per byte.
     */
    protected final int indicesPerByte;

    protected IndexedPackBase(int rowIndex, int pixelIndex, int bytesPerRow, PixelFormat sourceFormat, Rectangle2 rect, PixelFormat destinationFormat, int bytesPerDestRow, PaletteReader palette, int fallbackIndex) {
        super(rowIndex, pixelIndex, bytesPerRow, sourceFormat, rect.copy(), destinationFormat, bytesPerDestRow);
        // A null palette is rejected only when the destination has 8 or fewer bits per pixel.
        if (this.destBitsPerPixel <= 8 && palette == null) {
            throw new ArgumentNullException2("destinationPalette");
        }
        this.destinationPalette = palette;
        // For example, 4 bits per pixel gives 15.
        this.maxIndex = (int) MathUtils.pow(2.0D, this.destBitsPerPixel) - 1;
        this.fallbackIndex = fallbackIndex;
        // For example, 1 bit gives 8, 4 bits give 2 and 8 bits give 1.
        this.indicesPerByte = 8 / this.destBitsPerPixel;
        this.valuesPerPixel = this.srcBitsPerPixel / this.destBitsPerPixel;
        this.bytesPerPixel = this.srcBitsPerPixel / 8;
        // Indices are packed from the most significant bits down, and the first index of a byte
        // sits at this shift. For 4-bit output the shift is 4.
        this.startBitOffset = 8 - this.destBitsPerPixel;
    }

    @Override
    protected void convertRows(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow) {
        // This is the bit shift of the first index. The source pixel number bitStart /
        // srcBitsPerPixel selects the slot inside the output byte. For 4-bit output from a 24-bit
        // source, bitStart 0 gives 4 (high nibble) and bitStart 24 gives 0 (low nibble).
        int startBit = (this.indicesPerByte - bitStart / this.srcBitsPerPixel % this.indicesPerByte - 1) * this.destBitsPerPixel;
        packIndexedRow(pixels, offset, bitStart, rowIndex, pixelIndex, destPixels, destOffset, bytesPerDestRow, startBit);
    }

    protected abstract void packIndexedRow(byte[] pixels, int offset, int bitStart, int rowIndex, int pixelIndex, byte[] destPixels, int destOffset, int bytesPerDestRow, int startBit);
}
