/*
 * Serves as the base for converters that copy a rectangular area of packed source pixels into
 * another pixel format. The constructor fixes the geometry once: it fills its own bounds, derives
 * where those bounds fall in a destination row, and rejects line sizes too small for a row.
 * convert then intersects bounds with the caller's rectangle, finds the first source byte, sizes
 * each output row with countBytes, checks the output has room and hands the block to the
 * subclass's convertRow. Two static helpers pad a palette and build a checked index map.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.palette.IndexedConverter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.palette.Palette;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.FormatProvider;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.IntPalette;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.drawing.Rectangle;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.util.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public abstract class PixelConverter {

    public final int width;
    public final int height;
    public final int sourceLineSize;
    public final FormatProvider sourceFormat;
    /**
     * Clip region for convert; its left and right edges also fix the destination byte span checked
     * in the constructor.
     */
    public final Rectangle bounds = new Rectangle();
    public final int destinationLineSize;
    public final FormatProvider destinationFormat;
    public final int sourceBitsPerPixel;
    public final int destinationBitsPerPixel;
    public final int destinationRowBits;
    /**
     * Last destination bit before the right edge of bounds; together with firstByteIndex it gives
     * the bytes the bounds cover in one destination row.
     */
    public final int lastBitIndex;
    public final int firstByteIndex;
    public final int lastByteIndex;
    public final int destinationRowLastByte;
    private final int sourceRowLastByte;

    protected PixelConverter(int width, int height, int sourceLineSize, FormatProvider sourceFormat, Rectangle bounds,
            FormatProvider destinationFormat, int destinationLineSize) {
        Rectangle lBounds = bounds;

        this.width = width;
        this.height = height;

        this.sourceLineSize = sourceLineSize;
        this.sourceFormat = sourceFormat;

        lBounds.copyTo(this.bounds);

        this.destinationLineSize = destinationLineSize;
        this.destinationFormat = destinationFormat;

        this.destinationBitsPerPixel = destinationFormat.getBitsPerPixel();
        // With bounds left 2, right 10 and a 24-bit destination: destinationRowBits is 48,
        // lastBitIndex is 239 and the bytes run from 6 to 29, so destinationLineSize must be at
        // least 24.
        this.destinationRowBits = this.bounds.getLeft() * destinationBitsPerPixel;


        this.lastBitIndex = this.bounds.getRight() * destinationBitsPerPixel - 1;

        this.firstByteIndex = this.destinationRowBits / 8;
        this.lastByteIndex = this.lastBitIndex / 8;


        final int expectedMinDestinationLineSize = (this.lastByteIndex - this.firstByteIndex + 1);
        if (destinationLineSize < expectedMinDestinationLineSize) {
            throw new ArgumentOutOfRangeException2("destinationLineSize", StringUtil.concat(new String[]{
                    "Expected at least ",
                    IntConverter.toText(expectedMinDestinationLineSize),
                    " bytes for the line size, otherwise the destination data does not fit."}));
        }

        this.sourceBitsPerPixel = sourceFormat.getBitsPerPixel();


        // Rounds the source row bits up to whole bytes: 32 bits at width 10 needs 40 bytes, and 1
        // bit at width 10 needs 2.
        int expectedMinLineSize = (sourceBitsPerPixel * this.width + 7) / 8;
        if (sourceLineSize < expectedMinLineSize) {
            throw new ArgumentOutOfRangeException2("lineSize", StringUtil.concat(new String[]{
                    "Expected at least ",
                    IntConverter.toText(expectedMinLineSize),
                    " bytes for the line size, otherwise the source data does not fit."}));
        }

        // destinationRowLastByte measures a full-width row from byte 0 (24 bits at width 10 ends
        // at byte 29), which lets countBytes tell when a block spans a whole row.
        this.destinationRowLastByte = (destinationBitsPerPixel * width - 1) / 8;
        sourceRowLastByte = (sourceBitsPerPixel * this.bounds.getRight() - 1) / 8;
    }

    /**
     * Returns the same palette when it already has at least 2 to the colorDepth entries. Otherwise
     * it builds an IntPalette with the old entries first and zeros after, so 10 entries at depth 4
     * become 16.
     */
    protected static Palette expandPalette(Palette palette, int colorDepth)
    {
        int requiredSize = (int)MathUtils.pow(2, colorDepth);
        Palette resultedPalette = palette;
        if (palette.size() < requiredSize)
        {
            int[] entries = palette.getEntries();
            int[] newEntries = new int[requiredSize];
            System.arraycopy(entries, 0, newEntries, 0, entries.length);
            
            resultedPalette = new IntPalette(newEntries);
        }
        return resultedPalette;
    }

    /**
     * Has the converter fill a length-byte map, then rejects the map if any unsigned value reaches
     * entryCount, naming the first bad index.
     */
    protected static byte[] convertIndexed(
            IndexedConverter indexedConverter,
            FormatProvider destinationFormat,
            FormatProvider indexedFourmarProvider,
            int length,
            int entryCount)
    {
        if (indexedConverter == null)
        {
            throw new ArgumentNullException2("indexedConverter");
        }

        byte[] indexedEntries = new byte[length];
        indexedConverter.convert(
                indexedEntries,
                destinationFormat,
                indexedFourmarProvider);


        for (int index = 0; index < length; index++)
        {
            if ((indexedEntries[index] & 0xff) >= entryCount)
            {
                throw new ArgumentOutOfRangeException2("indexedConverter", StringUtil.concat(new String[]{
                        "The converted value at map index ",
                        IntConverter.toText(index),
                        " is not valid since it goes out of destination entries range."}));
            }
        }

        return indexedEntries;
    }

    /**
     * Returns the bytes the block needs in outputData, or 0 with nothing written when bounds and
     * outputBounds do not overlap. The first row and column of dataBuffer sit at the top-left of
     * outputBounds.
     */
    public int convert(
            Rectangle outputBounds,
            byte[] dataBuffer,
            int dataByteOffset,
            byte[] outputData,
            int outputByteOffset) {

        if (dataBuffer == null) {
            throw new ArgumentNullException2("data");
        }

        // Rejects an offset at or past the end of dataBuffer, and also a negative offset.
        if (0 >= dataBuffer.length - dataByteOffset || dataBuffer.length - dataByteOffset > dataBuffer.length) {
            throw new ArgumentOutOfRangeException2("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null) {
            throw new ArgumentNullException2("outputData");
        }

        // An offset equal to the output length passes here; the size check below then throws if
        // any bytes must be written.
        if (0 > outputData.length - outputByteOffset || outputData.length - outputByteOffset > outputData.length) {
            throw new ArgumentOutOfRangeException2("outputDataOffset", "Incorrect output data offset.");
        }

        int requiredDataBufferSize = 0;

        Rectangle lOutputBounds = outputBounds;
        Rectangle intersection = Rectangle.intersect(bounds.copy(), lOutputBounds.copy()).copy();
        int intersectionWidth = intersection.getWidth();
        int intersectionHeight = intersection.getHeight();
        int intersectionX = intersection.getLeft();

        int lOutputXOffset = outputBounds.getLeft();

        if(intersectionWidth > 0 && intersectionHeight > 0)
        {
            // dataX is a bit position and dataY a byte offset, both relative to outputBounds. With
            // outputBounds at (4, 2), bounds from (6, 3), 32 bits per pixel and 100-byte source
            // lines: dataX is 192, dataY is 100, and byteIndex is 24 - 16 + 100 = 108 plus
            // dataByteOffset.
            int dataX = intersectionX * sourceBitsPerPixel;
            int dataY = (intersection.getTop() - outputBounds.getTop()) * sourceLineSize;
            int byteIndex = dataX / 8 - lOutputXOffset * sourceBitsPerPixel / 8 + dataY + dataByteOffset;

            // This per-row size is also the stride between output rows given to convertRow.
            int lineSize = this.countBytes(dataX, intersectionWidth, intersectionHeight);

            requiredDataBufferSize = lineSize * intersectionHeight;

            if(outputData.length - outputByteOffset < requiredDataBufferSize)
            {
                throw new ArgumentOutOfRangeException2(
                        "outputData",
                        StringUtil.format(
                                "Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                                new Object[]{MathUtil.toText(requiredDataBufferSize), MathUtil.toText(outputData.length - outputByteOffset)}));
            }

            this.convertRow(dataBuffer, byteIndex, dataX, intersectionWidth, intersectionHeight, outputData, outputByteOffset, lineSize);
        }

        return requiredDataBufferSize;
    }

    // Returns the number of destination bytes per converted row.
    protected int countBytes(int dataX, int width, int height)
    {
        int outputLineSize;

        // Turns the source bit position into a pixel column and then a destination bit position.
        // With a 32-bit source, a 24-bit destination and dataX 192, outputX is 144, so width 4
        // covers bytes 18 to 29, which is 12 bytes.
        int outputX = dataX / sourceBitsPerPixel * destinationBitsPerPixel;

        int firstByteIndex = outputX / 8;
        int lastByteIndex = (outputX + width * destinationBitsPerPixel - 1) / 8;
        outputLineSize = lastByteIndex - firstByteIndex + 1;

        // A multi-row block that starts at byte 0 and ends on the last byte of a full-width row
        // uses destinationLineSize, keeping its row padding.
        if(firstByteIndex == 0 && lastByteIndex == this.destinationRowLastByte && height > 1)
        {
            outputLineSize = this.destinationLineSize;
        }
        else
        {
            // Uses integer division, so 8 bits to 4 gives 2 while 32 to 24 gives 1. When bppDiff
            // is above 1, one byte is dropped if the last source byte touched sits before the end
            // of its group of bppDiff bytes and is not the source row's last byte.
            int bppDiff = sourceBitsPerPixel / destinationBitsPerPixel;
            if(bppDiff > 1)
            {
                int lastSourceByteIndex = (dataX + width * sourceBitsPerPixel - 1) / 8;
                if(lastSourceByteIndex % bppDiff < bppDiff - 1 && lastSourceByteIndex != this.sourceRowLastByte)
                {
                    outputLineSize--;
                }
            }
        }

        return outputLineSize;
    }

    /**
     * Implementations read numberOfRows rows of width pixels from data[rowStart], stepping source
     * rows by sourceLineSize, and write row y at outputByteIndex plus y times outputLineSize;
     * rowStartX is the first pixel's source bit position.
     */
    protected abstract void convertRow(
            byte[] data,
            int rowStart,
            int rowStartX,
            int width,
            int numberOfRows,
            byte[] outputData,
            int outputByteIndex,
            int outputLineSize);

}
