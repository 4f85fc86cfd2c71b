/*
 * Renders a one-bit-per-pixel mask into a packed destination raster of up to 32 bits per pixel.
 * buildPalette converts white and black into the destination pixel format, giving two raw pixel
 * values. buildLookupTable expands every possible mask byte into the packed destination bytes for
 * its eight pixels, with mask bit 0 as the leftmost pixel. writePixels walks each mask row and
 * takes table entries byte by byte. It shifts their bits through a 32-bit accumulator so they land
 * at the destination's bit alignment, and merges partial bytes at the row ends with what the
 * destination already holds.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imagedraw;

import com.belvovio.signature.internal.cad.PixelFormat;
import com.belvovio.signature.internal.cad.RawDataSettings;
import com.belvovio.signature.internal.cad.Rectangle2;
import com.belvovio.signature.internal.imaging.engine.cad.internal.numbers.NumberConverter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.SystemBaseException;
import com.belvovio.signature.internal.cad.internal.colors.ArgbColors;
import com.belvovio.signature.internal.c.a.cad.internal.colorconversion.ColorConverterRegistry;
import com.belvovio.signature.internal.c.a.cad.internal.colorconversion.PixelConverter;
import com.belvovio.signature.internal.imaging.engine.cad.internal.runtime.MathHelper;

public class IndexedRowWriter {
    /**
     * Mask for bit i of a mask byte; bit i is pixel i of that byte's eight, so pixel 0 is the
     * least significant bit.
     */
    private static final byte[] bitMasks =
            {
                    0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40, (byte) 0x80
            };

    /**
     * One bit per pixel, with rows of width pixels packed back to back and no padding, as
     * writePixels indexes it by left + row * width.
     */
    private final byte[] indexData;
    /**
     * 256 entries, one per mask byte value, each holding (8 * bitsPerPixel + 7) / 8 destination
     * bytes.
     */
    private final byte[][] lookupTable;
    /**
     * Destination stride in bytes; writePixels moves down one destination row by adding this.
     */
    private final int lineSize;
    /**
     * Width of the source rectangle given to the constructor, used as the mask's row length in
     * pixels.
     */
    private final int width;
    private final int bitsPerPixel;
    private final RawDataSettings source;

    public IndexedRowWriter(byte backColor, byte[] bw1BppIndexedImage, Rectangle2 source, RawDataSettings bitmapBytes,
                            Object bitmapInternalData) {
        // A null or empty mask is rejected up front because every row read indexes into it.
        if (bw1BppIndexedImage == null || bw1BppIndexedImage.length == 0) {
            throw new ArgumentNullException2("bw1BppIndexedImage");
        }

        lineSize = bitmapBytes.getLineSize();
        bitsPerPixel = bitmapBytes.getPixelFormat().getBitsPerPixel();
        // The palette must exist before the table, which packs its two values: index 0 is the
        // converted white, index 1 the converted black.
        int[] values = buildPalette(backColor, bitmapBytes, bitmapInternalData);
        lookupTable = buildLookupTable(values, bitsPerPixel);
        this.indexData = bw1BppIndexedImage;
        width = source.getWidth();
        this.source = bitmapBytes;
    }

    /**
     * Returns the raw destination pixel values for white (index 0) and black (index 1),
     * right-aligned in an int. Each colour is built as one four-byte source pixel: the bytes from
     * bits 16, 8 and 0 of the colour, followed by backColor. That pixel is converted to the
     * destination format through the registry converter.
     */
    public static int[] buildPalette(byte backColor, RawDataSettings pixelBytes, Object pixelDataInternalData) {
        int fillColor = ArgbColors.whiteArgb();
        int color = ArgbColors.blackArgb();

        int bitsPerPixel = pixelBytes.getPixelFormat().getBitsPerPixel();
        // The results are packed into an int, so deeper formats cannot be represented.
        if (bitsPerPixel > 32) {
            throw new NotImplementedException("The images with more than 32 bits per pixel are not supported.");
        }

        PixelFormat format = PixelFormat.defaultFormat();
        byte[] srcBackColor =
                {
                        (byte) ((fillColor >> 16) & 0xFF), (byte) ((fillColor >> 8) & 0xFF), (byte) (fillColor & 0xFF), backColor,
                        (byte) ((color >> 16) & 0xFF), (byte) ((color >> 8) & 0xFF), (byte) (color & 0xFF), backColor
                };

        Rectangle2 source = new Rectangle2(0, 0, 1, 1);
        PixelConverter converter = ColorConverterRegistry
                .convert(1, 1, 4, null, format, source.copy(), pixelBytes.getColorPalette(), pixelBytes.getPixelFormat(),
                        4, pixelBytes.getDitheringMethod(), pixelBytes.getPalette(), pixelBytes.getColorMap(),
                        pixelBytes.getFallbackIndex(), pixelDataInternalData);

        // Bytes per destination pixel, rounded up: 1 bpp gives 1, 24 bpp gives 3. desBytes holds
        // white's bytes, then black's.
        int countOfBytes = (bitsPerPixel + 7) / 8;
        byte[] desBytes = new byte[countOfBytes * 2];

        // Each conversion must yield exactly one pixel's worth of bytes. The first reads source
        // offset 0 (white); the second reads offset 4 (black) and writes after the first result.
        if (converter.convertBytes(source.copy(), srcBackColor, 0, desBytes, 0) != countOfBytes) {
            throw new SystemBaseException("Cannot convert to destination file format.");
        }

        if (converter.convertBytes(source.copy(), srcBackColor, 4, desBytes, countOfBytes) != countOfBytes) {
            throw new SystemBaseException("Cannot convert to destination file format.");
        }

        int[] values = new int[2];
        // Sub-byte formats leave the pixel in the high bits of its byte, and numshifts moves it
        // down to bit 0. At 4 bpp it is 8 - 4 = 4, so a converted byte 0xA0 becomes 0xA;
        // whole-byte depths give 8, which is reset to 0.
        int numshifts = bitsPerPixel % 8;
        numshifts = 8 - numshifts;
        if (numshifts == 8) {
            numshifts = 0;
        }

        for (int j = 0; j < 2; j++) {
            int value = 0;
            int index = j * (countOfBytes);

            // Bytes are combined most significant first; at 32 bpp they fill the int exactly.
            for (int i = 0; i < countOfBytes; ++i) {
                value = value << 8 | NumberConverter.toInt(desBytes[index + i], 6);
            }

            values[j] = value >> numshifts;
        }

        return values;
    }

    /**
     * Writes the mask pixels of source into destData, whose byte 0 holds the pixel at
     * destinationRectangle's top-left corner. Rows run from source top to bottom; each starts at
     * dstOffset, and each later row adds lineSize.
     */
    public void writePixels(Rectangle2 source, byte[] destData, Rectangle2 destinationRectangle) {
        int width = source.getWidth();
        int bottom = source.getBottom();

        // Byte column of the source's left edge within the destination, rounded down; the bits
        // before it in that byte are handled by the preload below.
        int dstLeft = (source.getLeft() - destinationRectangle.getLeft()) * bitsPerPixel;
        dstLeft = dstLeft / 8;
        int dstOffset = (source.getTop() - destinationRectangle.getTop()) * lineSize + dstLeft;

        for (int i = source.getTop(); i < bottom; i++) {
            // Linear mask index of the row's first pixel, split into byte srcOffset and bit
            // bitOffset. The first chunk covers only the pixels left in that byte, e.g. bitOffset
            // 5 with width 10 gives 3.
            int offset = source.getLeft() + i * this.width;
            int bitOffset = offset % 8;
            int srcOffset = offset / 8;
            int count = width;
            int bytesToProcess = MathHelper.min(8 - bitOffset, count);

            int dstIndex = dstOffset;
            int dstBitsCount = 0;
            int bitValue = 0;

            // Bit position of the first needed pixel inside the first table entry: bitOffset 5 at
            // 4 bpp is bit 20, which is byte 2, offset 4.
            int leftPixelsBitsOfSrc = bitOffset * this.bitsPerPixel;
            int leftPixelsStartByteNum = leftPixelsBitsOfSrc / 8;
            int offsetInByte = leftPixelsBitsOfSrc % 8;
            int leftOfImage = source.getLeft() * this.bitsPerPixel;
            int leftOfImageBits = leftOfImage % 8;

            // When source's left edge times bitsPerPixel is not a multiple of 8, the top
            // leftOfImageBits bits of the existing byte are loaded into the accumulator so the
            // pixels on their left survive. At 1 bpp with left 3, the kept mask is 0xE0.
            if (leftOfImageBits != 0) {
                bitValue = NumberConverter.toInt((byte) (NumberConverter.toInt(destData[dstIndex], 6) & ~(((1 << 8) >> leftOfImageBits) - 1)), 6) << 24;
                dstBitsCount = leftOfImageBits;
            }

            while (bytesToProcess > 0) {
                // bitValue fills from bit 31 downward and holds dstBitsCount bits. Each table byte
                // is shifted left by offsetInByte to drop pixels before the start, then placed at
                // 24 - dstBitsCount so it follows the held bits.
                byte[] color = lookupTable[NumberConverter.toInt(indexData[srcOffset], 6)];
                int leftFirst = 24 - dstBitsCount;
                int bitsLeft = bytesToProcess * this.bitsPerPixel;

                do {
                    bitValue |= NumberConverter.toInt((byte) (NumberConverter.toInt(color[leftPixelsStartByteNum++], 6) << offsetInByte), 6) << leftFirst;
                    dstBitsCount += 8 - offsetInByte;
                    leftFirst = 24 - dstBitsCount;
                    bitsLeft -= 8 - offsetInByte;
                    offsetInByte = 0;

                    // The last byte of a chunk can carry more bits than the chunk's pixels need,
                    // so the count is reduced to the pixels' bits only.
                    if (bitsLeft < 0) {
                        dstBitsCount += bitsLeft;
                    }

                    // Whole bytes are flushed once more than 24 bits are held, before the next
                    // byte could overflow the int, and again at the end of each chunk.
                    if (dstBitsCount > 24 || bitsLeft <= 0) {
                        while (dstBitsCount >= 8) {
                            destData[dstIndex++] = (byte) (bitValue >> 24);
                            bitValue <<= 8;
                            dstBitsCount -= 8;
                        }

                        leftFirst = 24 - dstBitsCount;
                    }
                } while (bitsLeft > 0);

                // Later chunks start at byte 0 of their entry and take up to eight pixels, one
                // full mask byte.
                count -= bytesToProcess;
                bytesToProcess = MathHelper.min(8, count);
                leftPixelsStartByteNum = 0;
                srcOffset++;
            }

            // Leftover partial byte: its top dstBitsCount bits come from the accumulator and the
            // rest of the existing byte is kept; with 3 bits held, the kept mask is 0x1F.
            if (dstBitsCount > 0) {
                byte dstByte = destData[dstIndex];
                int leftOffIndexes = (((1 << 8 - dstBitsCount)) - 1);
                destData[dstIndex] = (byte) ((NumberConverter.toInt(dstByte, 6) & leftOffIndexes) | ((bitValue >> 24) & ~leftOffIndexes));
            }

            dstOffset += lineSize;
        }
    }

    /**
     * Expands each byte value into eight pixels: bit i chooses values[1] when set and values[0]
     * when clear. The pixels are packed most significant bit first, in pixel order. At 1 bpp with
     * values 0 and 1, entry 0x01 is the byte 0x80, since pixel 0 lands at bit 31 of the
     * accumulator.
     */
    private static byte[][] buildLookupTable(int[] values, int bitsPerPixel) {
        byte[][] lookupTable = new byte[256][];
        int countOfSourceBytes = 8;
        int length = (countOfSourceBytes * bitsPerPixel + 7) / 8;
        int shift = 32 - bitsPerPixel;

        for (int idx = 0; idx < 256; idx++) {
            lookupTable[idx] = new byte[length];

            int currentShift = 0;
            int dstData = 0;
            int dstOffset = 0;

            for (int i = 0; i < countOfSourceBytes; ++i) {
                // Pixel i goes just below the bits already placed, at shift - currentShift; each
                // completed byte is then taken from the top and the accumulator moved up.
                dstData |= values[(idx & NumberConverter.toInt(bitMasks[i], 6)) >> i] << shift - currentShift;
                currentShift += bitsPerPixel;

                while (currentShift >= 8) {
                    lookupTable[idx][dstOffset++] = (byte) (dstData >> 24);
                    currentShift -= 8;
                    dstData <<= 8;
                }
            }

            if (currentShift > 0) {
                lookupTable[idx][dstOffset] = (byte) (dstData >> 24);
            }
        }

        return lookupTable;
    }
}
