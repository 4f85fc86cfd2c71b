/*
 * Renders a 1-bit pattern mask into packed destination scanlines of up to 32 bits per pixel. The
 * constructor converts the two PdfWriter pattern colors, both with the given alpha, to the
 * destination pixel format via sampleColorPair, then builds a 256-entry table giving, for every
 * possible mask byte, the packed bytes of its eight pixels. writeRegion then walks the mask row by
 * row, looks up whole mask bytes in that table, and splices the bits into data at any bit offset
 * while keeping the bits of neighbouring pixels in the first and last touched bytes.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelcache;

import static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils.min;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.cad.internal.imaging.RawDataSettings;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert.ColorConverterBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert.PixelConverterRegistry;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.engine.tiling.PdfWriter;

/**
 * The writer of indexed bitmaps.
 */
public class IndexedBitmapWriter {

    /**
     * bitMasks[i] selects bit i of a mask byte; the least significant bit is the leftmost of the
     * eight pixels.
     */
    private final static byte[] bitMasks = new byte[]{(byte) 0x01, (byte) 0x02, (byte) 0x04, (byte) 0x08, (byte) 0x10, (byte) 0x20, (byte) 0x40, (byte) -128};
    /**
     * lookupTable[b] holds the packed bytes for mask byte b, bitsPerPixel bytes long since eight
     * pixels take 8 * bitsPerPixel bits.
     */
    private final byte[][] lookupTable;
    private final int bitsPerPixel;
    /**
     * Mask bits are read as one continuous bit stream with sourceWidth pixels per row and no
     * padding between rows.
     */
    private final byte[] indexedData;
    private final int sourceWidth;
    private final RawDataSettings sourceImage;
    private final int lineSize;

    /**
     * The construct.
     *
     * @param colorIndex31       the alpha value of the two pattern colors.
     * @param bw1BppIndexedImage the 1 bpp pattern bits.
     * @param bounds             the pattern bounds.
     * @param destinationImage   the destination data settings.
     * @param objectWithBounds   the object passed on to the color conversion.
     */
    public IndexedBitmapWriter(byte colorIndex31, byte[] bw1BppIndexedImage, ImageData bounds, RawDataSettings destinationImage,
                               Object objectWithBounds) {
        // An empty mask array is rejected with the same exception as a null one.
        if (bw1BppIndexedImage == null || bw1BppIndexedImage.length == 0) {
            throw new ArgumentNullException2("bw1BppIndexedImage");
        }

        this.lineSize = destinationImage.getLineSize();
        this.bitsPerPixel = destinationImage.getPixelFormat().getBitsPerPixel();
        int[] colorTable = sampleColorPair(colorIndex31, destinationImage, objectWithBounds);
        this.lookupTable = buildByteLookup(colorTable, this.bitsPerPixel);
        this.indexedData = bw1BppIndexedImage;
        this.sourceWidth = bounds.getWidth();
        this.sourceImage = destinationImage;
    }

    /**
     * Converts the two pattern colors to the pixel format of the destination.
     *
     * @param opacity              the opacity.
     * @param destinationImage     the destination image.
     * @param colorIndexByteViaObj the object passed on to the color conversion.
     * @return the two converted pixel values.
     */
    public static int[] sampleColorPair(byte opacity, RawDataSettings destinationImage,
                                        Object colorIndexByteViaObj) {
        int firstColorTemp = PdfWriter.getFirstColor();
        int secondColorTemp = PdfWriter.getSecondColor();

        int bitsPerPixel = destinationImage.getPixelFormat()
                .getBitsPerPixel();

        // The result is assembled into an int, so deeper formats cannot be represented.
        if (bitsPerPixel > 32) {
            throw new NotImplementedException("The images with more than 32 bits per pixel are not supported.");
        }

        PixelFormat srcPixelFormat = PixelFormat.createRgb32();

        // Two four-byte source pixels, each holding bits 16-23, 8-15 and 0-7 of a color followed
        // by the opacity byte, are converted one at a time from offsets 0 and 4.
        byte[] colorArray = new byte[8];
        colorArray[0] = (byte) ((firstColorTemp >> 16) & 0xFF);
        colorArray[1] = (byte) ((firstColorTemp >> 8) & 0xFF);
        colorArray[2] = (byte) (firstColorTemp & 0xFF);
        colorArray[3] = opacity;

        colorArray[4] = (byte) ((secondColorTemp >> 16) & 0xFF);
        colorArray[5] = (byte) ((secondColorTemp >> 8) & 0xFF);
        colorArray[6] = (byte) (secondColorTemp & 0xFF);
        colorArray[7] = opacity;

        ImageData srcImageBounds = new ImageData(0, 0, 1, 1);

        ColorConverterBase converter = PixelConverterRegistry.convert(1, 1, 0x04, null, srcPixelFormat,
                srcImageBounds.copy(), destinationImage.getPalette(), destinationImage.getPixelFormat(),
                0x04, destinationImage.getDitheringMethod(), destinationImage.getXmpProfile(),
                destinationImage.getColorProfile(), destinationImage.getFallbackIndex(),
                colorIndexByteViaObj);

        int bytesPerPixel = (bitsPerPixel + 7) / 8;
        byte[] destinationPixels = new byte[bytesPerPixel * 2];

        int resultBytesCount = converter.convert(srcImageBounds, colorArray, 0, destinationPixels, 0);
        // Each conversion must yield exactly one destination pixel of bytesPerPixel bytes; any
        // other count raises SystemException.
        if (resultBytesCount != bytesPerPixel) {
            throw new SystemException("Cannot convert to destination file format.");
        }

        resultBytesCount = converter.convert(srcImageBounds, colorArray, 4, destinationPixels, bytesPerPixel);
        if (resultBytesCount != bytesPerPixel) {
            throw new SystemException("Cannot convert to destination file format.");
        }

        int[] result = new int[2];
        // Bytes are joined most significant first and shifted right by the unused low bits of the
        // last byte; with 4 bits per pixel the single byte 0xAB gives 0xA, while 24 and 32 bits
        // need no shift.
        int trimOffset = (8 - (bitsPerPixel % 8));
        if (trimOffset == 8) {
            trimOffset = 0;
        }

        for (int j = 0; j < 2; j++) {
            int value = 0;
            int offset = j * bytesPerPixel;
            for (int i = 0; i < bytesPerPixel; i++) {
                value <<= 8;
                value |= destinationPixels[i + offset] & 0xFF;
            }

            result[j] = value >> trimOffset;
        }

        return result;
    }

    // Maps every 8-pixel mask byte to the packed destination bytes of those pixels.
    private static byte[][] buildByteLookup(int[] colorTable, int bitsPerPixel)//colorTable is size 2
    {
        byte[][] tempLookupTable = new byte[0x100][];

        int tmpForPixelcount = 8 * bitsPerPixel;
        int outputLength = (tmpForPixelcount + 8 - 1) / 8;
        for (int i = 0; i < 0x100; i++) {
            tempLookupTable[i] = new byte[outputLength];

            int currentByte = 0;
            int pattern = 0;
            int byteCursor = 0;
            // Pixels are packed most significant bit first: each color is shifted so its top bit
            // lands right after the bits already pending, and a byte is emitted whenever eight
            // bits have gathered. With 4 bits per pixel and mask byte 0x01, pixel 0 takes
            // colorTable[1] and pixels 1-7 take colorTable[0], so the first output byte has
            // colorTable[1] in its high nibble and colorTable[0] in its low one.
            int shifter = 32 - bitsPerPixel;

            for (int bitIndex = 0; bitIndex < 8; bitIndex++) {
                int index = (i & (bitMasks[bitIndex] & 0xFF)) >> bitIndex;
                pattern |= colorTable[index] << (shifter - currentByte);
                currentByte += bitsPerPixel;
                while (currentByte >= 8) {
                    tempLookupTable[i][byteCursor] = (byte) (pattern >> 24);
                    byteCursor++;
                    currentByte -= 8;
                    pattern <<= 8;
                }
            }

            if (currentByte > 0) {
                tempLookupTable[i][byteCursor] = (byte) (pattern >> 24);
            }
        }

        return tempLookupTable;
    }


    /**
     * Write region.
     *
     * @param destinationRegion the destination region.
     * @param data              the data.
     * @param dataBounds        the data bounds.
     */
    public void writeRegion(ImageData destinationRegion, byte[] data, ImageData dataBounds) {
        // destinationRegion is where the mask sits, its top-left being mask pixel 0, and
        // dataBounds is the area data covers; only their intersection is written.
        ImageData intersection = ImageData.intersect(destinationRegion.copy(), dataBounds.copy())
                .copy();

        // bitOffset and idx locate the first written pixel in data, while idx2Start is that
        // pixel's bit offset inside its byte, taken from its absolute x position.
        int bitOffset = (intersection.getLeft() - dataBounds.getLeft()) * this.bitsPerPixel;
        int idx2Start = intersection.getLeft() * this.bitsPerPixel % 8;

        int idx = (intersection.getTop() - dataBounds.getTop()) * this.lineSize + bitOffset / 8;

        // offsetIndex is the pixel number of the row's first written pixel in the mask stream; its
        // mask byte is offsetIndex / 8 and its bit offsetIndex % 8.
        int offsetIndex = (intersection.getTop() - destinationRegion.getTop()) * this.sourceWidth
                + (intersection.getLeft() - destinationRegion.getLeft());

        for (int i = 0; i < intersection.getHeight(); i++) {
            int index = offsetIndex % 8;
            int srcIndex = offsetIndex / 8;

            int width = intersection.getWidth();

            // Pixels taken from the current mask byte.
            int pixelsInByte = min(8 - index, width);

            // The first mask byte may be entered part way: with 4 bits per pixel and index 3,
            // indexSrc is 12, so reading starts at lookup byte 1 with its first 4 bits dropped.
            int indexSrc = index * this.bitsPerPixel;
            int lookupIndex = indexSrc / 8;
            int patternSrcShift = indexSrc % 8;
            int tempIndex = idx;
            int tempByCont = 0;
            // tempPattern collects pending output bits from its top end, and tempByCont counts how
            // many are pending.
            int tempPattern = 0;
            if (idx2Start != 0) {
                // Keep the bits in front of the first written pixel.
                tempPattern = ((byte) (data[tempIndex] & 0xFF & ~((0x100 >> idx2Start) - 1)) & 0xFF) << 24;
                // For idx2Start 4, (0x100 >> 4) - 1 is 0x0F, so the kept part is the destination
                // byte's high nibble and four bits start out pending.
                tempByCont = idx2Start;
            }

            for (; pixelsInByte > 0; pixelsInByte = min(8, width)) {
                byte[] pattern = lookupTable[indexedData[srcIndex] & 0xFF];
                int tempBitOffset = 24 - tempByCont;
                int tempBitsToWriteTotal = pixelsInByte * this.bitsPerPixel;
                do {
                    // The lookup byte is shifted to drop already consumed pixels, cut to a byte
                    // and placed right after the pending bits; only the first byte of a row has a
                    // nonzero shift.
                    tempPattern |= ((byte) ((pattern[lookupIndex++] & 0xFF) << patternSrcShift) & 0xFF) << tempBitOffset;

                    tempByCont += 8 - patternSrcShift;
                    tempBitOffset = 24 - tempByCont;

                    tempBitsToWriteTotal -= 8 - patternSrcShift;

                    patternSrcShift = 0;

                    // An overshoot past the chunk's bits is taken back from the pending count, so
                    // the excess bits are overwritten by the next chunk or masked off in the final
                    // merge.
                    if (tempBitsToWriteTotal < 0) {
                        tempByCont += tempBitsToWriteTotal;
                    }

                    // Complete bytes are stored once more than 24 bits are pending, before another
                    // byte could overflow the int, or when the chunk is done.
                    if (tempByCont > 24 || tempBitsToWriteTotal <= 0) {
                        for (; tempByCont >= 8; tempByCont -= 8) {
                            data[tempIndex++] = (byte) (tempPattern >> 24);
                            tempPattern <<= 8;
                        }
                        tempBitOffset = 24 - tempByCont;
                    }
                } while (tempBitsToWriteTotal > 0);

                width -= pixelsInByte;
                // Later chunks start at the first pixel of the next mask byte and take up to eight
                // pixels.
                lookupIndex = 0;
                srcIndex++;
            }

            // Merge the remaining bits with the existing last byte.
            if (tempByCont > 0) {
                byte tempByte = data[tempIndex];
                // The high tempByCont bits come from the pattern and the rest keep the byte's old
                // bits; with three bits pending the mask is 0x1F.
                int mask = (1 << (8 - tempByCont)) - 1;
                data[tempIndex] = (byte) ((byte) (tempByte & 0xFF & mask) & 0xFF | tempPattern >> 24 & ~mask);
            }

            // Moves on one destination scanline and one mask row.
            idx += this.lineSize;
            offsetIndex += this.sourceWidth;
        }
    }
}
