/*
 * Converts palette-indexed pixels between bit depths through a lookup table built once in the
 * constructor. For each of the 256 possible source bytes, the table holds pixelsPerByte
 * destination bytes. These are stored in blocks of 256, so block j of source byte b sits at b + j
 * * 256. convertRows walks each row of the rectangle one source byte at a time and copies table
 * entries into the destination. It starts mid-byte when the rectangle's x falls inside a source
 * byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.common.shaded.core.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.common.shaded.core.ms.System.MathUtils;

public class PaletteIndexConverter extends PixelConverter {
    protected final byte[] lookupTable;
    /**
     * Number of destination bytes produced per source byte, at least 1. bitsPerPixel is 8 divided
     * by this count.
     */
    private int pixelsPerByte;
    private final int bitsPerPixel;

    public PaletteIndexConverter(int width, int height, int srcLineSize, PaletteReader sourcePalette,
                                 PixelFormat srcFormat, Rectangle2 rect, int destLineSize,
                                 PaletteReader destinationPalette, PixelFormat destFormat, int type,
                                 ChannelConverter channelConverter, int blackPlane) {
        super(width, height, srcLineSize, srcFormat, rect.copy(), destFormat, destLineSize);

        if (sourcePalette == null) {
            throw new ArgumentNullException("sourcePalette");
        }
        if (destinationPalette == null) {
            throw new ArgumentNullException("destinationPalette");
        }

        // Size of the index space at each depth, for example 16 at 4 bits per pixel, with the
        // largest valid index one less.
        int paletteLength = (int) MathUtils.pow(2.0, srcBitsPerPixel);
        int pixelsPerSrcIndex = 8 / srcBitsPerPixel;
        int maxSrcIndexValue = paletteLength - 1;

        int destPaletteLength = (int) MathUtils.pow(2.0, destBitsPerPixel);
        int maxDestIndexValue = destPaletteLength - 1;
        int pixelsPerDestIndex = 8 / destBitsPerPixel;

        this.pixelsPerByte = pixelsPerSrcIndex / pixelsPerDestIndex;
        // When the destination packs more pixels per byte than the source, the division gives 0.
        // Each source byte then maps to a single table byte holding one index in its top
        // destBitsPerPixel bits. For example, 8 to 4 bits gives 1 / 2 = 0, so index 5 is stored as
        // 0x50.
        if (this.pixelsPerByte == 0) {
            this.pixelsPerByte = 1;
            pixelsPerDestIndex = pixelsPerSrcIndex;
        }

        bitsPerPixel = 8 / this.pixelsPerByte;
        lookupTable = new byte[256 * this.pixelsPerByte];
        // expand palette
        if (type == 1) {
            // Type 1 resolves each source index to its expanded palette color and asks the
            // destination palette for the matching index.
            int[] expandedPalette = expandPalette(sourcePalette, srcBitsPerPixel).getColors();

            for (int index = 0; index < 256; index++) {
                // bitsPerP is set once per source byte and keeps shrinking across the j blocks, so
                // each block takes the next pixels of the same byte from the high end. For
                // example, 4 to 8 bits turns byte 0xAB into 0x0A in block 0 and 0x0B in block 1.
                int bitsPerP = 8 - srcBitsPerPixel;
                int start = 0;
                int end = pixelsPerSrcIndex;
                int step = pixelsPerDestIndex;

                for (int i = start, j = 0; i < end; i += step, j++) {
                    byte newByte = 0;
                    int destBitsPerP = 8 - destBitsPerPixel;

                    for (int k = 0; k < step; k++) {
                        int destIndex = destinationPalette.getValue(expandedPalette[(index >> bitsPerP) & maxSrcIndexValue]);
                        // Any index the destination depth cannot hold is replaced by blackPlane.
                        if (destIndex > maxDestIndexValue) {
                            destIndex = blackPlane;
                        }

                        newByte |= ((destIndex << destBitsPerP) & 0xFF);

                        bitsPerP -= srcBitsPerPixel;
                        destBitsPerP -= destBitsPerPixel;
                    }

                    lookupTable[index + (j * 256)] = newByte;
                }
            }
        }
        // copy palette
        else if (type == 0) {
            // Type 0 keeps the index numbers themselves and only repacks them for the destination
            // depth.
            for (int index = 0; index < 256; index++) {
                int bitsPerP = 8 - srcBitsPerPixel;
                int start = 0;
                int end = pixelsPerSrcIndex;
                int step = pixelsPerDestIndex;

                for (int i = start, j = 0; i < end; i += step, j++) {
                    byte newByte = 0;
                    int destBitsPerP = 8 - destBitsPerPixel;

                    for (int k = 0; k < step; k++) {
                        int destIndex = (index >> bitsPerP) & maxSrcIndexValue;
                        if (destIndex > maxDestIndexValue) {
                            destIndex = blackPlane;
                        }

                        newByte |= ((destIndex << destBitsPerP) & 0xFF);

                        bitsPerP -= srcBitsPerPixel;
                        destBitsPerP -= destBitsPerPixel;
                    }

                    lookupTable[index + (j * 256)] = newByte;
                }
            }
        } else // convert palette
        {
            // Every other type maps each source index through the array from convertIndexes, with
            // no blackPlane substitution.
            byte[] convertedIndexes = convertIndexes(channelConverter, srcFormat, destFormat, paletteLength,
                    destPaletteLength);

            for (int index = 0; index < 256; index++) {
                int bitsPerP = 8 - srcBitsPerPixel;
                int start = 0;
                int end = pixelsPerSrcIndex;
                int step = pixelsPerDestIndex;

                for (int i = start, j = 0; i < end; i += step, j++) {
                    byte newByte = 0;
                    int destBitsPerP = 8 - destBitsPerPixel;

                    for (int k = 0; k < step; k++) {
                        newByte |= (((convertedIndexes[(index >> bitsPerP) & maxSrcIndexValue]) << destBitsPerP) & 0xFF);

                        bitsPerP -= srcBitsPerPixel;
                        destBitsPerP -= destBitsPerPixel;
                    }

                    lookupTable[index + (j * 256)] = newByte;
                }
            }
        }
    }

    @Override
    protected void convertRows(byte[] source, int srcOffset, int x, int width, int rows, byte[] dest, int destOffset,
                               int destStrideofRow) {
        // Here x is a bit position in the source row. widthSrc is the span in bits,
        // bytesSrcWidthInBytes the number of source bytes it touches, destWidthInBytes the number
        // of destination bytes to write, and bitOffset the pixel slot of x inside its byte. For
        // example, 4 to 8 bits with x = 4 and width 3 gives 12 bits over 2 source bytes, 3
        // destination bytes and bitOffset 1.
        int widthSrc = width * srcBitsPerPixel;
        int bytesSrcWidthInBytes = (((x + widthSrc - 1) / 8) - (x / 8)) + 1;
        int bytesDestXInBytes = (x * pixelsPerByte / 8);
        int destWidthInBytes = (((x + widthSrc) * pixelsPerByte - 1) / 8) - bytesDestXInBytes + 1;
        int bitOffset = (x / bitsPerPixel) % pixelsPerByte;

        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            int srcIndex = srcOffset + (srcLineSize * rowIndex);
            int destIndex = destOffset + (rowIndex * destStrideofRow);
            // Starting at block bitOffset skips the table entries for pixels left of x in the
            // first byte.
            int end = bitOffset * 256;
            int destIndexInBytes = 0;
            // only the first source byte of a row starts at the bit offset
            int rowBitOffset = bitOffset;

            for (int i = 0; i < bytesSrcWidthInBytes; i++) {
                byte indexOld = source[srcIndex++];
                // Writes no more than the blocks left in this source byte and never past
                // destWidthInBytes. In the example above, the first byte writes 1 entry from block
                // 1 and the second writes 2, from blocks 0 and 1.
                int proc = MathUtils.minInt(
                        MathUtils.minInt(pixelsPerByte, pixelsPerByte - rowBitOffset),
                        destWidthInBytes - destIndexInBytes);
                while (proc > 0) {
                    byte newIndex = lookupTable[end + ((int) indexOld & 0xFF)];
                    dest[destIndex + destIndexInBytes] = newIndex;
                    destIndexInBytes++;
                    proc--;
                    end += 256;
                }

                end = 0;
                rowBitOffset = 0;
            }
        }
    }
}
