/*
 * Converts a rectangular block of pixel rows from one pixel format to another whose bits per pixel
 * may differ. The constructor fixes the image geometry, works out byte positions from each
 * format's bit depth and rejects strides too small to hold a row. convert clips the requested
 * rectangle to the stored bounds, finds the first source byte, sizes each output line with
 * countOutputBytes, checks the output capacity and then hands the pixel work to the subclass's
 * convertLine. The static helpers pad a color table to 2^depth entries and build a byte map whose
 * entries are range-checked against the destination.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.numeric.NumericConverter;
import com.aspose.tasks.private_.codec.BlockProcessor;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging2.IndexedPalette;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public abstract class BitDepthConverter
{
    public final int width;
    public final int height;
    public final int sourceLineSize;
    public final PixelFormat sourceFormat;
    public final Rectangle2 bounds;

    public final PixelFormat destinationFormat;
    public final int destinationLineSize;

    public final int destinationBitsPerPixel;
    /**
     * Bit offset of the bounds' left edge in a destination row; for example, X = 3 at 4 bits per
     * pixel gives 12.
     */
    public final int destinationLineBits;
    public final int destinationLastBit;
    public final int destinationFirstByte;
    public final int destinationLastByte;

    public final int sourceBitsPerPixel;
    /**
     * Index of the last destination byte of a full-width row, regardless of bounds.
     */
    public final int destinationRowLastByte;
    private final int sourceLastByte;

    protected BitDepthConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 sourceBounds,
                                PixelFormat destinationFormat, int destinationStride)
    {
        this.bounds = new Rectangle2();
        this.width = width;
        this.height = height;
        this.sourceLineSize = stride;
        this.sourceFormat = sourceFormat;
        // The bounds are copied into a private instance, so later changes to the caller's
        // rectangle do not move this converter's region.
        sourceBounds.copyTo(this.bounds);

        this.destinationLineSize = destinationStride;
        this.destinationFormat = destinationFormat;
        this.destinationBitsPerPixel = this.destinationFormat.getBitsPerPixel();
        this.destinationLineBits = this.bounds.getX() * this.destinationBitsPerPixel;
        // Index of the last destination bit covered by the bounds; with X = 3, width 5 and 4 bits
        // per pixel the right edge is 8, giving bit 31.
        this.destinationLastBit = (this.bounds.getRight() *
                                   this.destinationBitsPerPixel) - 1;
        this.destinationFirstByte = this.destinationLineBits / 8;
        this.destinationLastByte = (this.destinationLastBit / 8);
        // Continuing that example, first byte 1 and last byte 3 give 3 bytes, so a destination
        // stride of 2 would be rejected.
        int destinationBytesInLine = this.destinationLastByte - this.destinationFirstByte + 1;
        if (destinationStride < destinationBytesInLine)
        {
            throw new ArgumentOutOfRangeException2("destinationLineSize",
                                                   StringHelper.concatStrings(
                                                       new String[]{"Expected at least ",
                                                                    IntParser.toString(destinationBytesInLine),
                                                                    " bytes for the line size, " +
                                                                    "otherwise the destination data does not fit."}));
        }

        this.sourceBitsPerPixel = sourceFormat.getBitsPerPixel();
        // Rounds the source row up to whole bytes; a width of 10 at 24 bits per pixel needs (240 +
        // 7) / 8 = 30 bytes.
        int sourceBytesInLine = ((this.sourceBitsPerPixel * this.width) + 7) / 8;
        if (stride < sourceBytesInLine)
        {
            throw new ArgumentOutOfRangeException2("lineSize",
                                                   StringHelper.concatStrings(
                                                       new String[]{"Expected at least ",
                                                                    IntParser.toString(sourceBytesInLine),
                                                                    " bytes for the line size, " +
                                                                    "otherwise the source data does not fit."}));
        }

        this.destinationRowLastByte = (width * this.destinationBitsPerPixel - 1) / 8;
        // Last source byte touched by the bounds' right edge; countOutputBytes uses it so that a
        // line ending at the bounds' right edge never loses a byte.
        this.sourceLastByte = (this.bounds.getRight() * this.sourceBitsPerPixel - 1) / 8;
    }


    public int convert(Rectangle2 sourceBounds, byte[] data, int dataOffset, byte[] outputData,
                       int outputDataOffset)
    {
        if (data == null)
            throw new ArgumentNullException2("data");

        // The first test rejects an offset at or past the end of the array, so at least one input
        // byte must follow it; the second rejects a negative offset.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length)
        {
            throw new ArgumentOutOfRangeException2("dataOffset",
                                                   "Incorrect data offset.");
        }


        if (outputData == null)
            throw new ArgumentNullException2("outputData");

        // Unlike the input check, an offset equal to the array length passes here, which suits a
        // clip that yields no output.
        if (outputData.length - outputDataOffset < 0 ||
            outputData.length - outputDataOffset > outputData.length)
        {
            throw new ArgumentOutOfRangeException2("outputDataOffset",
                                                   "Incorrect output data offset.");
        }

        int outputBytesCount = 0;


        // Only the overlap of the stored bounds and the requested rectangle is converted; both are
        // cloned so neither argument is changed.
        Rectangle2 convertingBounds = Rectangle2.intersect(this.bounds.deepClone(), sourceBounds.deepClone())
                                                .deepClone();
        int convertingWidth = convertingBounds.getWidth();
        int convertingHeight = convertingBounds.getHeight();

        int startX = convertingBounds.getX();

        int sourceX = sourceBounds.getX();


        // An empty overlap skips all work and returns 0 without touching outputData.
        if (convertingWidth > 0 && convertingHeight > 0)
        {
            int startBit = startX * this.sourceBitsPerPixel;
            // Rows above the overlap are skipped whole, one source stride each, counted from the
            // requested rectangle's top row.
            int sourceLineStartOffset = (convertingBounds.getY() - sourceBounds.getY()) * this.sourceLineSize;

            // Byte distance between the overlap's left edge and the requested rectangle's left
            // edge; at 8 bits per pixel, X values 2 and 5 give a shift of 3 bytes.
            int bitShiftOffset = (startBit / 8) - ((sourceX * this.sourceBitsPerPixel) / 8);
            int dataOffsetWithLineOffset = sourceLineStartOffset + bitShiftOffset + dataOffset;

            // The third argument is the overlap height, which decides whether full-stride lines
            // are used.
            int bytesPerSourceLine = countOutputBytes(startBit, convertingWidth, convertingHeight);
            outputBytesCount = bytesPerSourceLine * convertingHeight;

            if ((outputData.length - outputDataOffset) < outputBytesCount)
            {
                String message = StringHelper.format(
                        "Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                        new Object[]{NumericConverter.box(Integer.valueOf(outputBytesCount)),
                                     NumericConverter.box(
                                         Integer.valueOf(outputData.length - outputDataOffset))});

                throw new ArgumentOutOfRangeException2("outputData", message);
            }

            convertLine(data, dataOffsetWithLineOffset, startBit, convertingWidth, convertingHeight,
                        outputData, outputDataOffset, bytesPerSourceLine);
        }

        return outputBytesCount;
    }


    /**
     * Returns the given table unchanged when it already has at least 2^colorDepth entries;
     * otherwise copies it into a new palette of exactly that size, leaving the extra entries as
     * zero.
     */
    protected static ColorTable expandBuffer(ColorTable colorTable, int colorDepth)
    {
        int dstDepthSize = ((int)MathHelper.pow(2.0, colorDepth));
        ColorTable expandedColorTable = colorTable;
        if (colorTable.size() < dstDepthSize)
        {
            int[] initialPalette = colorTable.table();
            int[] expandedPalette = new int[dstDepthSize];
            System.arraycopy(initialPalette, 0, expandedPalette, 0, initialPalette.length);
            expandedColorTable = new IndexedPalette(expandedPalette);
        }

        return expandedColorTable;
    }

    /**
     * Lets the processor fill a map of lineBytes entries, then checks each unsigned value is below
     * pow2, naming the first bad index in the exception.
     */
    protected static byte[] convertIndexed(BlockProcessor indexedConverter, PixelFormat sourceFormat,
                                           PixelFormat destinationFormat, int lineBytes, int pow2)
    {
        if (indexedConverter == null)
            throw new ArgumentNullException2("indexedConverter");

        byte[] ds = new byte[lineBytes];
        indexedConverter.process(ds, sourceFormat, destinationFormat);

        for (int i = 0; i < lineBytes; i++)
        {
            if ((ds[i] & 0xFF) >= pow2)
            {
                throw new ArgumentOutOfRangeException2("indexedConverter",
                                                       StringHelper.concatStrings(
                                                           new String[]{"The converted value at map " +
                                                                        "index ",
                                                                        IntParser.toString(i),
                                                                        " is not valid since it " +
                                                                        "goes out of destination entries range."}));
            }
        }

        return ds;
    }


    protected abstract void convertLine(byte[] data, int dataOffset, int startBit, int dstRowCount,
                                        int srcRowStartY, byte[] outputData, int outputDataOffset,
                                        int bytesPerLine);

    // Number of destination bytes produced for each converted line.
    protected int countOutputBytes(int startBit, int dstRowCount, int srcRowStartY)
    {
        // Start and end bytes are taken in destination bits for the same pixel range; startBit /
        // sourceBitsPerPixel turns the source bit back into a pixel index.
        int startByte = (startBit / this.sourceBitsPerPixel) * this.destinationBitsPerPixel / 8;
        int endByte = ((startBit / this.sourceBitsPerPixel) * this.destinationBitsPerPixel +
                       dstRowCount * this.destinationBitsPerPixel - 1) / 8;
        int bytesPerSourceLine = endByte - startByte + 1;
        // When the line spans a full destination row and more than one row is converted, the whole
        // destination stride, padding included, is used per line.
        if (startByte == 0 && endByte == this.destinationRowLastByte && srcRowStartY > 1)
            bytesPerSourceLine = this.destinationLineSize;
        else
        {
            // This branch runs only when a source pixel is at least twice as wide as a destination
            // pixel.
            int bytesPerDstPixel = this.sourceBitsPerPixel / this.destinationBitsPerPixel;
            if (bytesPerDstPixel > 1)
            {
                endByte = (startBit + dstRowCount * this.sourceBitsPerPixel - 1) / 8;
                // Tracing 8 to 4 bits with startBit 16 and 3 pixels: startByte 1 and endByte 2
                // give 2 bytes; the source end byte is 39 / 8 = 4, and 4 % 2 = 0 is below 1, so
                // unless 4 is the last source byte the count drops to 1.
                if ((endByte % bytesPerDstPixel) < (bytesPerDstPixel - 1) && endByte != this.sourceLastByte)
                {
                    bytesPerSourceLine--;
                }
            }
        }

        return bytesPerSourceLine;
    }
}
