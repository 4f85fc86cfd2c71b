/*
 * Base for converters that copy a rectangular area of pixels from a source buffer into a
 * destination buffer. The constructor fixes the clipping rectangle, bit widths and line sizes, and
 * checks that both line sizes can hold their pixels. convert clips a caller's source rectangle
 * against the stored one, finds where the clipped area starts in the input, and works out how many
 * output bytes each row takes. It then checks that the output has room and hands these values to
 * the subclass's convertRows. The static helpers build the padded palette and index map used by
 * palette-based subclasses.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.common.api.shared.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

public abstract class PixelConverter {
    public final PixelFormat destFormat;
    public final int srcBitsPerPixel;
    public final int destBitsPerPixel;
    public final int destBitsPerLine;
    /**
     * Index of the destination byte that holds the clip rectangle's left edge.
     */
    public final int destFirstByteIndex;
    public final int maxBitIndex;
    public final int maxByteIndex;
    /**
     * Last byte index of a full destination row that is width pixels wide; getRequiredBytes
     * compares against it.
     */
    public final int lastByteIndex;

    /**
     * Last source byte index reached by the clip rectangle's right edge.
     */
    private final int srcLastByteIndex;

    public final int width;
    public final int height;

    public final int srcLineSize;
    public final int destLineSize;
    public final PixelFormat srcFormat;

    /**
     * Clipping rectangle copied from the constructor's intersection argument; convert intersects
     * every source rectangle with it.
     */
    public final Rectangle2 pixelFormat = new Rectangle2();

    protected PixelConverter(int width, int height, int lineSize, PixelFormat sourcePixelFormat, Rectangle2 intersection,
            PixelFormat destPixelFormat, int destinationLineSize) {
        this.width = width;
        this.height = height;
        srcLineSize = lineSize;
        srcFormat = sourcePixelFormat;
        intersection.copyTo(this.pixelFormat);
        destLineSize = destinationLineSize;

        destFormat = destPixelFormat;
        destBitsPerPixel = destPixelFormat.getBitsPerPixel();

        destBitsPerLine = this.pixelFormat.getX() * destBitsPerPixel;
        maxBitIndex = this.pixelFormat.getRight() * destBitsPerPixel - 1;

        // These are the byte offsets for the first and last bytes of destination.
        // But first and last bytes could contain bits we don't actually need, but still they still required.
        destFirstByteIndex = destBitsPerLine / 8;
        maxByteIndex = maxBitIndex / 8;

        // Example: x 3, right 10 and 4 destination bits per pixel give destBitsPerLine 12 and
        // maxBitIndex 39. That touches bytes 1 through 4, so the destination line must hold at
        // least 4 bytes.
        int requiredBytesPerLine = maxByteIndex - destFirstByteIndex + 1;
        if (destinationLineSize < requiredBytesPerLine) {
            throw new ArgumentOutOfRangeException2("destinationLineSize", StringUtils
                    .concatAll("Expected at least ", Int32Helper.intToString(requiredBytesPerLine),
                            " bytes for the line size, otherwise the destination data does not fit."));
        }

        srcBitsPerPixel = sourcePixelFormat.getBitsPerPixel();

        // Rounds up to whole bytes, so width 10 at 1 bit per pixel needs 2 bytes per source line.
        int requiredBytesForWidth = (this.width * srcBitsPerPixel + 7) / 8;
        if (lineSize < requiredBytesForWidth) {
            throw new ArgumentOutOfRangeException2("lineSize", StringUtils
                    .concatAll("Expected at least ", Int32Helper.intToString(requiredBytesForWidth),
                            " bytes for the line size, otherwise the source data does not fit."));
        }

        // Both are inclusive indices: lastByteIndex uses the full width, while srcLastByteIndex
        // stops at the clip rectangle's right edge.
        lastByteIndex = (width * destBitsPerPixel - 1) / 8;
        srcLastByteIndex = (this.pixelFormat.getRight() * srcBitsPerPixel - 1) / 8;
    }

    /**
     * Returns the number of output bytes reserved for the clipped area. It returns 0, and writes
     * nothing, when the clip and sourceRectangle do not overlap.
     */
    public int convert(Rectangle2 sourceRectangle, byte[] data, int dataOffset, byte[] outputData,
            int outputDataOffset) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }

        // The first test rejects an offset at or past the end of data, and the second rejects a
        // negative offset.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length) {
            throw new ArgumentOutOfRangeException2("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null) {
            throw new ArgumentNullException2("outputData");
        }

        // Unlike the input check, an output offset equal to outputData.length passes here; a
        // non-empty area then fails the space check below.
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length) {
            throw new ArgumentOutOfRangeException2("outputDataOffset", "Incorrect output data offset.");
        }

        int result = 0;

        Rectangle2 targetRectangle = Rectangle2.intersect(pixelFormat.copy(), sourceRectangle.copy()).copy();
        int targetWidth = targetRectangle.getWidth();
        int targetHeight = targetRectangle.getHeight();
        // data is laid out as sourceRectangle's rows, so positions of the clipped area are
        // measured from sourceRectangle's top-left corner.
        int targetRectA = targetRectangle.getX();
        int sourceRectA = sourceRectangle.getX();

        if (targetWidth > 0 && targetHeight > 0) {
            // bitOffsetType is the absolute bit position of the clipped area's left edge, counted
            // from x 0.
            int bitOffsetType = targetRectA * srcBitsPerPixel;
            // Example at 8 bits per pixel: source at (2, 5), clip at (4, 7), srcLineSize 100 and
            // dataOffset 10 give bitOffset 32 and bytesOffsetInLine 200. firstByteOffset is then 4
            // - 2 + 200 + 10 = 212.
            int bytesOffsetInLine = (targetRectangle.getY() - sourceRectangle.getY()) * srcLineSize;

            // First byte offset depends on bitOffset and X of target rectangle.
            int firstByteOffset = bitOffsetType / 8 - sourceRectA * srcBitsPerPixel / 8 + bytesOffsetInLine
                    + dataOffset;

            // Calculate the number of bytes to convert, using target rectangle bit ranges.
            int totalBytesInLine = getRequiredBytes(bitOffsetType, targetWidth, targetHeight);

            // Output rows are packed totalBytesInLine apart, so the whole area needs this many
            // bytes starting at outputDataOffset.
            result = totalBytesInLine * targetHeight;

            // Check data length with result byte count.
            if (outputData.length - outputDataOffset < result) {
                String errMessage = StringUtils.format(
                        "Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                        TypeHelper.toDisplayString(result), TypeHelper.toDisplayString(outputData.length - outputDataOffset));
                throw new ArgumentOutOfRangeException2("outputData", errMessage);
            }
            // convertRows receives the absolute bit offset and uses totalBytesInLine as its output
            // row stride.
            convertRows(data, firstByteOffset, bitOffsetType, targetWidth, targetHeight, outputData, outputDataOffset,
                    totalBytesInLine);
        }

        return result;
    }

    /**
     * Implementations read rectHeight rows that start at firstByteOffset and lie srcLineSize
     * apart, and write row j at dataOffset + j * bytesPerRow.
     */
    protected abstract void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight,
            byte[] outputData, int dataOffset, int bytesPerRow);

    /**
     * Returns srcPal itself when its width reaches 2^bpp. Otherwise it returns a new
     * IndexedPalette holding the source values followed by zeros up to 2^bpp entries, so 10
     * entries at 4 bits become 16 with the last 6 zero.
     */
    protected static PaletteReader expandPalette(PaletteReader srcPal, int bpp) {
        int count = (int) MathUtils.pow(2.0, bpp);

        PaletteReader result = srcPal;
        if (srcPal.getWidth() < count) {
            int[] argbValues = srcPal.getLengths();
            int[] expandedValues = new int[count];
            System.arraycopy(argbValues, 0, expandedValues, 0, argbValues.length);
            result = new IndexedPalette(expandedValues);
        }
        return result;
    }

    protected static byte[] convertIndexes(ChannelConverter indexedConverter, PixelFormat indexedSourceFormat,
            PixelFormat indexedDestFormat, int count, int resultEntryCount) {
        if (indexedConverter == null) {
            throw new ArgumentNullException2("indexedConverter");
        }

        // Starts from the identity map 0..count-1 stored as bytes, which the converter then
        // rewrites in place.
        byte[] data = new byte[count];
        for (int i = 0; i < count; ++i) {
            data[i] = (byte) i;
        }
        indexedConverter.transform(data, indexedSourceFormat, indexedDestFormat);

        for (int i = 0; i < count; ++i) {
            // Values are compared unsigned, so a byte holding 255 counts as 255, not -1.
            if ((data[i] & 0xFF) >= resultEntryCount) {
                throw new ArgumentOutOfRangeException2("indexedConverter",
                        StringUtils.concatAll("The converted value at map index ", Int32Helper.intToString(i),
                                " is not valid since it goes out of destination entries range."));
            }
        }

        return data;
    }

    /**
     * Output bytes per row for a clipped area that starts at source bit bitOffset and is
     * targetWidth pixels wide.
     */
    protected int getRequiredBytes(int bitOffset, int targetWidth, int targetHeight) {
        // Dividing bitOffset by srcBitsPerPixel recovers the pixel x, which is then rescaled to
        // the destination bit width. Example: x 3 and width 4 at 4 destination bits span bits
        // 12..27 and bytes 1..3, giving a result of 3.
        int firstBitIndex = (bitOffset / srcBitsPerPixel) * destBitsPerPixel;
        int firstByteIndex = firstBitIndex / 8;
        int lastByteIndex = (firstBitIndex + targetWidth * destBitsPerPixel - 1) / 8;
        int result = lastByteIndex - firstByteIndex + 1;
        // When the area covers a full destination row from byte 0 and spans several rows, rows use
        // the full destLineSize stride instead of the tight byte count.
        if (firstByteIndex == 0 && lastByteIndex == this.lastByteIndex && targetHeight > 1) {
            result = destLineSize;
        } else {
            // Correct the byte count when source pixels are wider than destination pixels.
            int multiByteCount = srcBitsPerPixel / destBitsPerPixel;
            // Applies only when a source pixel is at least twice as wide as a destination pixel.
            // One byte is dropped when the area's last source byte is not the final byte of its
            // group of multiByteCount bytes and is not the last byte the clip rectangle reaches.
            if (multiByteCount > 1) {
                int byteColorIndex = (bitOffset + targetWidth * srcBitsPerPixel - 1) / 8;
                if (byteColorIndex % multiByteCount < multiByteCount - 1 && byteColorIndex != srcLastByteIndex) {
                    result -= 1;
                }
            }
        }
        return result;
    }
}
