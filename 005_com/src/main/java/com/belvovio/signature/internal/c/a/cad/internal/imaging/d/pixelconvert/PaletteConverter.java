/*
 * Turns rows of three-byte YCbCr pixels into packed palette indices. prepare must run first: it
 * fetches the color cache, checks the palette and sets the packing limits. convertLine derives the
 * starting bit shift from alignment, and convertWithShift rebuilds each pixel's RGB through the
 * inherited tables and cache, matches the nearest palette entry and ORs its index into
 * pendingByte.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.bits.BitUtils;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.palette.PaletteMatcher;
import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.util.MathUtil;

public class PaletteConverter extends YccLookupBase
{
    private PaletteMatcher paletteMatcher;
    private int maxIndex;
    private int shiftReset;
    /**
     * Bits of the destination byte being filled; it is written and zeroed at each row's end, so
     * nothing carries into the next row.
     */
    private byte pendingByte;

    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        // With 4 bits per pixel and two pixels per byte, alignment 0 gives shift 4, so the high
        // nibble is filled first, and alignment 4 gives shift 0.
        int shift = (pixelsPerByte - (alignment / indexBitsPerPixel) % pixelsPerByte - 1) * sourceBitsPerPixel;
        convertWithShift(source, sourceIndex, alignment, length, bytesPerScanLine, destination, destinationIndex, stride, shift);
    }

    @Override
    protected void prepare()
    {
        super.prepare();
        if (sourceBitsPerPixel <= 1 << 3 && destinationPalette == null)
        {
            throw new ArgumentNullException2("DestinationColorPalette");
        }

        paletteMatcher = new PaletteMatcher(destinationPalette);
        // maxIndex is the largest index that fits in sourceBitsPerPixel bits, 15 for 4 bits;
        // shiftReset is the shift of the first field in a fresh byte.
        maxIndex = (1 << sourceBitsPerPixel) - 1;
        shiftReset = (1 << 3) - sourceBitsPerPixel;
    }

    // packs the nearest palette index of every converted pixel into bytes, highest bits first
    protected void convertWithShift(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride, int shift)
    {
        for (int y = 0; y < bytesPerScanLine; y++)
        {
            int readIndex = sourceIndex + this.lineSize * y;
            int writeIndex = y * stride + destinationIndex;
            int z = readIndex;
            int currentShift = shift;
            int offset = this.colorCache.getOffset();
            byte[] cache = this.colorCache.getTable();
            for (int x = 0; x < length; x++)
            {
                byte l = source[z++];
                byte cb = source[z++];
                byte cr = source[z++];

                int r = MathUtil.castToInt(Byte.valueOf(cache[offset + MathUtil.castToInt(Byte.valueOf(l), 6) + crToRedTable[MathUtil.castToInt(Byte.valueOf(cr), 6)]]), 6) << 0x10;
                int g = MathUtil.castToInt(Byte.valueOf(cache[offset + MathUtil.castToInt(Byte.valueOf(l), 6) + BitUtils.shiftRight(cbToGreenTable[MathUtil.castToInt(Byte.valueOf(cb), 6)] + crToGreenTable[MathUtil.castToInt(Byte.valueOf(cr), 6)], 0x10)]), 6) << 8;
                int b = MathUtil.castToInt(Byte.valueOf(cache[offset + MathUtil.castToInt(Byte.valueOf(l), 6) + cbToBlueTable[MathUtil.castToInt(Byte.valueOf(cb), 6)]]), 6);
                int rgb = -16777216 | r | g | b;
                int index = paletteMatcher.getNearestColorIndex(rgb);
                // A nearest index too wide for the bit field is replaced by destinationOffset
                // rather than truncated.
                if (index > maxIndex)
                {
                    index = destinationOffset;
                }
                pendingByte = (byte) (MathUtil.castToInt(Byte.valueOf(pendingByte), 6) | MathUtil.castToInt(Byte.valueOf((byte) (index << currentShift)), 6));

                currentShift -= sourceBitsPerPixel;
                // With 4-bit indices, pixel one fills bits 4..7 and pixel two bits 0..3, and the
                // shift drops to -4, which flushes the byte; an odd last pixel is flushed with its
                // low bits 0.
                if (currentShift < 0 || x + 1 == length)
                {
                    currentShift = shiftReset;
                    destination[writeIndex++] = pendingByte;
                    pendingByte = (byte) 0;
                }
            }
        }
    }
}
