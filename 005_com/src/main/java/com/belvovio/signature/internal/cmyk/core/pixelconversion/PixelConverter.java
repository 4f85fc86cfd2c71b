package com.belvovio.signature.internal.cmyk.core.pixelconversion;

import com.belvovio.signature.internal.shaded.framework.ms.convert.ArgumentNullException;
import com.belvovio.signature.internal.shaded.framework.ms.convert.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.shaded.framework.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.Argb32Palette;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.PixelFormat;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.Rectangle;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.indexed.IndexedConverter;
import com.belvovio.signature.internal.shaded.framework.ms.core.io.buffer.pixels.formats.indexed.Palette;

/**
 * Implements base pixel format converting functionality.
 */
public abstract class PixelConverter {
    /**
     * Source image data line stride (pitch) - width in bytes.
     */
    public final int LineSize;
    /**
     * Source image rectangle.
     */
    public final Rectangle destinationRectangle = new Rectangle();
    /**
     * Destination data stride (pitch) - width in bytes.
     */
    public final int DestinationLineSize;
    /**
     * Source pixel size in bits.
     */
    public final int SourcePixelSize;

    /**
     * Source pixel format.
     */
    public final PixelFormat sourceFormat;
    /**
     * A value in bits that marks the end of the rectangle.
     */
    public final int DestinationEndBit;
    /**
     * A value in bytes that marks the end data for the rectangle.
     */
    public final int DestinationEndByte;
    /**
     * Rightmost data byte.
     */
    public final int RightmostDestinationByte;
    /**
     * Destination pixel size in bits.
     */
    public final int DestinationPixelSize;
    /**
     * A value in bits that marks the start of the rectangle.
     */
    public final int DestinationStartBit;
    /**
     * A value in bytes that marks the start data for rectangle.
     */
    public final int DestinationStartByte;
    /**
     * Rightmost byte.
     */
    private final int rightmostSourceByte;

    /**
     * Initializes a new instance of the base pixel converter.
     *
     * @param sourceWidth        Source image width.
     * @param sourceHeight       Source image height.
     * @param pitch              Source pitch.
     * @param sourceFormat       Source image pixel format.
     * @param rectangle          Destination rectangle.
     * @param destinationFormat  Destination pixel format.
     * @param pitch2             Destination pitch.
     */
    protected PixelConverter(int sourceWidth, int sourceHeight, int pitch, PixelFormat sourceFormat, Rectangle rectangle, PixelFormat destinationFormat, int pitch2) {
        Width = sourceWidth;
        Height = sourceHeight;
        this.LineSize = pitch;
        this.sourceFormat = sourceFormat;
        rectangle.copyTo(this.destinationRectangle);
        DestinationLineSize = pitch2;

        this.DestinationPixelSize = destinationFormat.getBitsPerPixel();
        // For 32-bit pixels with left 3 and right 5, the start bit is 96 and the end bit is 159.
        // That gives bytes 12 to 19, or 8 bytes.
        DestinationStartBit = this.destinationRectangle.getLeft() * this.DestinationPixelSize;
        DestinationEndBit = this.destinationRectangle.getRight() * this.DestinationPixelSize - 1;
        DestinationStartByte = DestinationStartBit / 8;
        DestinationEndByte = DestinationEndBit / 8;

        // The destination pitch must hold at least the rectangle's span from its start byte to its
        // end byte.
        if (pitch2 < DestinationEndByte - DestinationStartByte + 1) {
            throw new ArgumentOutOfRangeException("destinationLineSize", Strings.concat(new String[]{"Expected at least ", IntFormatter.toString(DestinationEndByte - DestinationStartByte + 1), " bytes for the line size, otherwise the destination data does not fit."}));
        }

        this.SourcePixelSize = sourceFormat.getBitsPerPixel();
        // Bits are rounded up to whole bytes; for example, 10 pixels at 1 bit need 2 bytes and 3
        // pixels at 24 bits need 9.
        if (pitch < (this.SourcePixelSize * Width + 7) / 8) {
            throw new ArgumentOutOfRangeException("lineSize", Strings.concat(new String[]{"Expected at least ", IntFormatter.toString((this.SourcePixelSize * Width + 7) / 8), " bytes for the line size, otherwise the source data does not fit."}));
        }

        this.destinationFormat = destinationFormat;
        // This is measured over the full source width. getDestinationLineBytesCount compares
        // against it to detect a conversion covering the whole line.
        RightmostDestinationByte = (sourceWidth * this.DestinationPixelSize - 1) / 8;
        this.rightmostSourceByte = (this.destinationRectangle.getRight() * this.SourcePixelSize - 1) / 8;
    }

    /**
     * Source image height.
     */
    public final int Height;

    /**
     * Destination pixel format.
     */
    public final PixelFormat destinationFormat;

    /**
     * Source image width.
     */
    public final int Width;

    protected static Palette expandPalette(Palette palette, int bitsPerPixel) {
        Palette result = palette;
        // The entry count is 2 to the power of bitsPerPixel, so 4 bits give 16 entries.
        int paletteIndexedColorsCount = (int)MathHelper.pow(2.0, bitsPerPixel);
        // A palette that already has enough entries is returned as the same instance. Otherwise
        // the original entries are kept and the added ones are 0.
        if (palette.getEntriesCount() < paletteIndexedColorsCount) {
            int[] initialEntries = palette.getArgb32Entries();
            int[] newEntries = new int[paletteIndexedColorsCount];
            System.arraycopy(initialEntries, 0, newEntries, 0, initialEntries.length);
            result = new Argb32Palette(newEntries);
        }
        return result;
    }

    /**
     * Converts value of indexed format image into value of different format.
     *
     * @param indexedConverter    Indexed format converter.
     * @param colorFormat         Indexed image pixel format.
     * @param destinationFormat   Destination pixel format.
     * @param indexedDataLength   Indexed data length to convert
     * @param destinationEntries  Destination entries count
     * @return Converted data.
     */
    protected static byte[] convertIndexedData(IndexedConverter indexedConverter, PixelFormat colorFormat, PixelFormat destinationFormat, int indexedDataLength, int destinationEntries) {
        if (indexedConverter == null) {
            throw new ArgumentNullException("indexedConverter");
        }

        // The converter fills a fresh buffer of exactly indexedDataLength bytes.
        byte[] convertedResult = new byte[indexedDataLength];
        indexedConverter.convert(convertedResult, colorFormat, destinationFormat);

        for (int i = 0; i < indexedDataLength; i++) {
            // Each value is read unsigned and must be below destinationEntries. The first value
            // out of range throws, and no result is returned.
            if ((convertedResult[i]&0xff) >= destinationEntries) {
                throw new ArgumentOutOfRangeException("indexedConverter", Strings.concat(new String[]{"The converted value at map index ", IntFormatter.toString(i), " is not valid since it goes out of destination entries range."}));
            }
        }
        return convertedResult;
    }

    /**
     * Converts pixels into different pixel format.
     *
     * @param rectangle               Destination rectangle.
     * @param data                    Data to be converted.
     * @param dataOffset              Data offset.
     * @param outputData              Output data.
     * @param outputDataOffset        Output data offset.
     * @return Converted data length in bytes.
     */
    public int convertData(Rectangle rectangle, byte[] data, int dataOffset, byte[] outputData, int outputDataOffset) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        // dataOffset must lie in 0 to length minus 1; the second test catches negative offsets. An
        // empty data array is always rejected.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length) {
            throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null) {
            throw new ArgumentNullException("outputData");
        }

        // Unlike dataOffset, outputDataOffset may equal the output length, leaving zero free
        // bytes; that only succeeds when the intersection is empty.
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length) {
            throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
        }

        int totalBytesConverted = 0;
        //Figure out the destination rectangle to really convert data from
        final Rectangle destinationRectangle = Rectangle.intersect(this.destinationRectangle.copy(), rectangle.copy()).copy();

        //Get destination sizes
        final int destinationWidth = destinationRectangle.getWidth();
        final int destinationHeight = destinationRectangle.getHeight();
        final int destinationStartX = destinationRectangle.getLeft();

        // An empty intersection converts nothing, returns 0 and skips the output size check.
        if (destinationWidth > 0 && destinationHeight > 0) {
            int offsetBits = destinationStartX * this.SourcePixelSize;
            int lineOffset = (destinationRectangle.getTop() - rectangle.getTop()) * this.LineSize;
            // Data is taken to start at the top-left of the passed rectangle. For 32-bit pixels,
            // rectangle left 2, intersection left 4, one row down and LineSize 100, the offset is
            // 16 - 8 + 100 + dataOffset.
            int offset = (offsetBits / 8) - (rectangle.getLeft() * this.SourcePixelSize) / 8 + lineOffset + dataOffset;

            final int destinationLineBytesCount = this.getDestinationLineBytesCount(offsetBits, destinationWidth, destinationHeight);

            totalBytesConverted = destinationLineBytesCount * destinationHeight;

            // The whole output size is checked before convert runs, so a too-small buffer throws
            // without any bytes being written.
            if (outputData.length - outputDataOffset >= totalBytesConverted) {
                this.convert(data, offset, offsetBits, destinationWidth, destinationHeight, outputData, outputDataOffset, destinationLineBytesCount);
            } else {
                throw new ArgumentOutOfRangeException("outputData", Strings.format("Not enough data to convert to, expected {0} bytes but got only {1} free bytes", TypeConverter.boxing(totalBytesConverted), TypeConverter.boxing(outputData.length - outputDataOffset)));
            }
        }
        return totalBytesConverted;
    }

    protected abstract void convert(byte[] data, int offset, int offsetBits, int rectangleWidth, int rectangleHeight, byte[] byteConvertedValues, int byteConvertedOffset, int destinationLineSize);

    protected int getDestinationLineBytesCount(int offsetBits, int destinationWidth, int destinationHeight) {
        int destinationLineBytesCount;
        // offsetBits is turned back into a pixel index and re-measured in destination bits. For
        // example, 128 source bits at 32 bits per pixel is pixel 4, which becomes destination bit
        // 128 and byte 16.
        final int startX = (offsetBits / this.SourcePixelSize) * this.DestinationPixelSize;
        final int startByte = startX / 8;
        final int pixelSize = this.DestinationPixelSize;
        final int endX = startX + destinationWidth * pixelSize - 1;
        final int endByte = endX / 8;

        destinationLineBytesCount = endByte - startByte + 1;
        // When a conversion of more than one row spans the whole destination line from byte 0,
        // rows use the full destination pitch, padding included.
        if (startByte == 0 && endByte == this.RightmostDestinationByte && destinationHeight > 1) {
            destinationLineBytesCount = this.DestinationLineSize;
        } else {
            final int ratio = this.SourcePixelSize / pixelSize;
            // This applies only when a source pixel is at least twice the destination pixel size.
            // The count drops by one when the source end byte is neither at the last position
            // within its group of ratio bytes nor the rightmost source byte.
            if (ratio > 1) {
                int trueEndByte = (offsetBits + destinationWidth * this.SourcePixelSize - 1) / 8;
                if (trueEndByte % ratio < ratio - 1 && trueEndByte != this.rightmostSourceByte) {
                    --destinationLineBytesCount;
                }
            }
        }
        return destinationLineBytesCount;
    }
}
