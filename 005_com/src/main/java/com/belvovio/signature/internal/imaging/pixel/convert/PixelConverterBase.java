package com.belvovio.signature.internal.imaging.pixel.convert;

import com.belvovio.signature.internal.imaging.shared.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.shared.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.imaging.shared.core.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.imaging.shared.core.internal.drawing.FormatProvider;
import com.belvovio.signature.internal.imaging.shared.core.internal.drawing.Rectangle;
import com.belvovio.signature.internal.imaging.shared.core.internal.interfaces.Assignment;
import com.belvovio.signature.internal.imaging.shared.core.internal.interfaces.NodeContainer;
import com.belvovio.signature.internal.imaging.shared.core.internal.system.IntegerHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.shared.core.internal.types.TypeHelper;

/**
 Base class for Pixel converters.
 */
public abstract class PixelConverterBase
{
    /**
     Destination line size.
     */
    public final int destinationLineSize;
    /**
     Color format of the destination image.
     */
    public final FormatProvider destinationFormat;
    /**
     Source image height in pixels.
     */
    public final int sourceHeight;
    /**
     Source image stride.
     */
    public final int sourceStride;
    /**
     Source image width in pixels.
     */
    public final int width;
    /**
     Bounds of the source image which needs to be converted.
     */
    public final Rectangle bounds = new Rectangle();
    /**
     Color format of the source image.
     */
    public final FormatProvider sourceFormat;
    /**
     Source pixel size in bits.
     */
    public final int sourcePixelSize;
    /**
     Size of the destination pixel in bits.
     */
    public final int destPixelSize;
    /**
     Destination start bit.
     */
    public final int destStartBit;
    /**
     Destination end bit.
     */
    public final int destEndBit;
    /**
     Destination start byte.
     */
    public final int destStartByte;
    /**
     Destination end byte.
     */
    public final int destEndByte;

    /**
     * Last source byte within a line that the right edge of the bounds reaches. calcRowBytes uses
     * it to tell a portion that ends at the bounds' edge from one that ends inside them.
     */
    private final int lastSourceByte;
    /**
     * Last destination byte of a full-width line. For example, width 10 at 4 bpp gives (40 - 1) /
     * 8 = 4.
     */
    public final int lastDestByte;

    /**
     Initializes functionality for PixelConverterBase
     @param width
     Source image width in pixels.
     @param height
     Source image height in pixels.
     @param stride
     Source image stride.
     @param sourceFormat
     Color format of the source image.
     @param bounds
     Bounds of the source image which needs to be converted.
     @param destinationFormat
     Color format of the destination image.
     @param destinationLineSize
     Destination line size.
     */
    protected PixelConverterBase(int width, int height, int stride, FormatProvider sourceFormat, Rectangle bounds, FormatProvider destinationFormat, int destinationLineSize)
    {
        this.width = width;
        this.sourceHeight = height;
        this.sourceStride = stride;

        this.sourceFormat = sourceFormat;
        bounds.copyTo(this.bounds);

        this.destinationLineSize = destinationLineSize;
        this.destinationFormat = destinationFormat;
        this.destPixelSize = this.destinationFormat.getBitsPerPixel();

        // The destination bits run from pixel bounds.left to pixel bounds.right - 1. With left 3,
        // right 10 and 4 bpp this is bits 12..39, which is bytes 1..4.
        this.destStartBit = this.bounds.getLeft() * this.destPixelSize;
        this.destEndBit = this.bounds.getRight() * this.destPixelSize - 1;
        this.destStartByte = this.destStartBit / 8;
        this.destEndByte = this.destEndBit / 8;

        // This is how many bytes the bounds cover in one destination line, 4 in the example above.
        // A smaller line size cannot hold them.
        int minDestLineSize = this.destEndByte - this.destStartByte + 1;
        if (destinationLineSize < minDestLineSize)
        {
            throw new ArgumentException2("destinationLineSize", StringHelper.concat(new String[]{"Expected at least ", IntegerHelper.toString(minDestLineSize), " bytes for the line size, otherwise the destination data does not fit."}));
        }

        this.sourcePixelSize = sourceFormat.getBitsPerPixel();

        // The bits per line are rounded up to whole bytes, so 10 pixels at 1 bpp need (10 + 7) / 8
        // = 2 bytes.
        int minSourceLineSize = (this.sourcePixelSize * this.width + 7) / 8;
        if (stride < minSourceLineSize)
        {
            throw new ArgumentException2("lineSize", StringHelper.concat(new String[]{"Expected at least ", IntegerHelper.toString(minSourceLineSize), " bytes for the line size, otherwise the source data does not fit."}));
        }

        this.lastDestByte = (width * this.destPixelSize - 1) / 8;
        this.lastSourceByte = (this.bounds.getRight() * this.sourcePixelSize - 1) / 8;
    }

    /**
     Converts the image data in the given buffer from the source format and bounds into the destination format and the given bounds.
     @param targetBounds
     Target bounds. If the target bounds are different than source ones they must intersect.
     @param data
     Source data buffer.
     @param dataOffset
     Offset of the first byte of data in 'data' buffer.
     @param outputData
     Output data buffer.
     @param outputDataOffset
     Offset of the first byte of data in 'outputData' buffer.
     @return Number of bytes written to the outputData buffer.
     */
    public int convert(Rectangle targetBounds, byte[] data, int dataOffset, byte[] outputData, int outputDataOffset)
    {
        if (data == null)
        {
            throw new ArgumentNullException2("data");
        }
        else if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length)
        {
            throw new ArgumentException2("dataOffset", "Incorrect data offset.");
        }
        else if (outputData == null)
        {
            throw new ArgumentNullException2("outputData");
        }
        else if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length)
        {
            throw new ArgumentException2("outputDataOffset", "Incorrect output data offset.");
        }

        int result = 0;

        // Only the overlap of the converter bounds and the requested bounds is converted. An empty
        // overlap returns 0 and writes nothing.
        Rectangle inputBounds = Rectangle.intersect(this.bounds.copy(), targetBounds.copy()).copy();
        int width = inputBounds.getWidth();
        int height = inputBounds.getHeight();
        int startX = inputBounds.getLeft();
        // The source buffer is taken to begin at the target's left column and top row, so
        // positions are measured from there.
        int inputX = targetBounds.getLeft();

        if (width > 0 && height > 0)
        {
            int startBit = startX * this.sourcePixelSize;
            int lineShift = (inputBounds.getTop() - targetBounds.getTop()) * this.sourceStride;
            // Example at 32 bpp with target left 2 and overlap left 5: 160 / 8 - 64 / 8 = 12 bytes
            // in. One stride is added for each row the overlap starts below the target top.
            int dataPos = dataOffset + (startBit / 8 - inputX * this.sourcePixelSize / 8) + lineShift;

            int rowBytes = calcRowBytes(startBit, width, height);
            result = rowBytes * height;

            // This is checked before convertRow, so a too-small output buffer is left untouched.
            if (outputData.length - outputDataOffset < result)
            {
                throw new ArgumentException2("outputData", StringHelper.format("Not enough data to convert to, expected {0} bytes but got only {1} free bytes", new Object[]{TypeHelper.box(Integer.valueOf(result)), TypeHelper.box(Integer.valueOf(outputData.length - outputDataOffset))}));
            }

            convertRow(data, dataPos, startBit, width, height, outputData, outputDataOffset, rowBytes);
        }

        return result;
    }

    protected abstract void convertRow(byte[] data, int offset, int bitOffset, int width, int height, byte[] outData, int outOffset, int outStride);

    /**
     Calculates number of bytes required to store a portion of converted line.

     @param sourceStartBit Start offset in bits to a portion within a source line from which this portion is to be convert.
     @param width Pixel width of this portion to be convert.
     @param height Pixel height of this portion to be convert.

     @return Line size in bytes for the converted line portion.
     */
    protected int calcRowBytes(int sourceStartBit, int width, int height)
    {
        // Maps the source start pixel to a destination bit. Source bit 64 at 32 bpp is pixel 2,
        // which is destination bit 64 at 32 bpp. A 3-pixel width then ends at bit 159, giving
        // bytes 8..19, or 12 bytes.
        final int destStartBit = sourceStartBit / this.sourcePixelSize * this.destPixelSize;
        final int destStartByte = destStartBit / 8;
        final int destEndByte = (destStartBit + width * this.destPixelSize - 1) / 8;
        final int result = destEndByte - destStartByte + 1;

        // A multi-line portion that covers the whole destination line uses the full line size.
        // Rows are then laid out destinationLineSize apart, including any padding.
        if (destStartByte == 0 && destEndByte == this.lastDestByte && height > 1)
        {
            return this.destinationLineSize;
        }
        else
        {
            // This is the ratio of source to destination pixel size. The trim below applies only
            // when source pixels are wider.
            final int destPixelsPerByte = this.sourcePixelSize / this.destPixelSize;
            if (destPixelsPerByte > 1)
            {
                final int sourceEndByte = (sourceStartBit + width * this.sourcePixelSize - 1) / 8;
                // If the source end byte is not the last of its group of ratio bytes, and is not
                // the bounds' final source byte, the row is counted one byte shorter.
                if (sourceEndByte % destPixelsPerByte < destPixelsPerByte - 1 &&
                        sourceEndByte != this.lastSourceByte)
                {
                    return result - 1;
                }
            }
        }

        return result;
    }

    /**
     Indexes the convert.

     @param indexedConverter Converter.
     @param sourcePixelSize Source pixel format.
     @param destPixelSize Destination pixel format.
     @param sourceRowBytes Number of bytes for the source row.
     @param destinationMapEntriesCount Count of the destination map entries.

     @return Converted index map.
     */
    protected static byte[] indexConvert(Assignment indexedConverter, FormatProvider sourcePixelSize, FormatProvider destPixelSize, int sourceRowBytes, int destinationMapEntriesCount)
    {
        if (indexedConverter == null)
        {
            throw new ArgumentNullException2("indexedConverter");
        }

        byte[] preConvertData = new byte[sourceRowBytes];
        // The array is handed to the converter, then checked and returned as is.
        indexedConverter.convert(preConvertData, sourcePixelSize, destPixelSize);

        for (int i = 0; i < preConvertData.length; ++i)
        {
            // Bytes are read unsigned, 0..255, and each one must index an existing destination map
            // entry.
            if ((preConvertData[i] & 0xff) >= destinationMapEntriesCount)
            {
                throw new ArgumentException2("indexedConverter", StringHelper.concat(new String[]{"The converted value at map index ", IntegerHelper.toString(i), " is not valid since it goes out of destination entries range."}));
            }
        }

        return preConvertData;
    }

    /**
     Returns a palette with at least 2^requiredLengthBits entries, copying the source entries if it has to grow.
     */
    protected static NodeContainer growArray(NodeContainer src, int requiredLengthBits)
    {
        // The required length is 2^bits, so 4 bits gives 16 entries.
        int requiredLength = (int) MathUtils.pow(2.0, requiredLengthBits);
        if (src.getLength() < requiredLength)
        {
            final int[] srcEntries = src.getEntries();
            // Entries past the copied ones stay 0, which is Java's default for a new int array.
            final int[] dstEntries = new int[requiredLength];
            System.arraycopy(srcEntries, 0, dstEntries, 0, srcEntries.length);
            return new ColorPalette(dstEntries);
        }

        // A palette that is already long enough is returned itself, not copied.
        return src;
    }
}
