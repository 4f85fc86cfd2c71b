package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

import com.belvovio.signature.internal.drawing.ColorMatcher;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.DitherMatrix;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.components.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.components.graphics.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.License2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseType;
import com.belvovio.signature.internal.components.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.reflection.TypeInfo;

/// <summary>
/// The base class for all conversion operations on destination data.
/// </summary>
public abstract class PixelRowConverter
{
    /**
     * Set only at the end of configure, after setup() returns; both convert methods throw until
     * then, and it stays false if configure throws first.
     */
    private boolean initialized;
    public Rectangle2 bounds = new Rectangle2();
    public int width;
    public int height;
    public PixelFormat srcFormat;
    public PixelFormat destFormat;
    public int srcBitsPerPixel;
    public int destBitsPerPixel;

    
	/// <summary>
    /// The source color palette.
    /// </summary>
    ColorPalette sourcePalette;
    
	/// <summary>
    /// The destination color palette.
    /// </summary>
    ColorPalette destPalette;
    
	/// <summary>
    /// The destination number of color palette items.
    /// </summary>
    public int paletteEntries;
    
	/// <summary>
    /// The dither matrix.
    /// </summary>
    DitherMatrix ditherMatrix;
    
	/// <summary>
    /// The color matcher.
    /// </summary>
    ColorMatcher colorMatcher;
    
	/// <summary>
    /// The size of the dither matrix.
    /// </summary>
    public int ditherSize;
    
	/// <summary>
    /// Line size of source data in bytes.
    /// </summary>
    public int lineSize;
    
	/// <summary>
    /// Line size of destination data in bytes.
    /// </summary>
    public int destLineSize;
    
	/// <summary>
    /// First pixel's bit in the first destination byte.
    /// </summary>
    int firstBit;
    
	/// <summary>
    /// Last pixel's bit in the last destination byte.
    /// </summary>
    int lastBit;
    
	/// <summary>
    /// Index in the destination buffer of the first byte containing pixel data.
    /// </summary>
    int firstByte;
    
	/// <summary>
    /// Index in the destination buffer of the last byte containing pixel data.
    /// </summary>
    int lastByte;
    
	/// <summary>
    /// Last byte in the row which contains relative pixel data.
    /// </summary>
    int lastWidthByte;
    private int lastSrcByte;
    
	/// <summary>
    /// Number of pixels in each destination byte.
    /// </summary>
    public int pixelsPerByte;

    /// <summary>
    /// An optional custom color converter for indexed pixel formats.
    /// </summary>
    protected Object customConverter;

    /// <summary>
    /// Configures the specified source and destination data information.
    /// </summary>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="lineSize">Size of the line in bytes.</param>
    /// <param name="sourcePalette">The source palette.</param>
    /// <param name="srcFormat">The source pixel format.</param>
    /// <param name="bounds">The destination bounds.</param>
    /// <param name="destPalette">The destination palette.</param>
    /// <param name="destFormat">The destination pixel format.</param>
    /// <param name="destLineSize">Size of the destination's line in bytes.</param>
    /// <param name="paletteEntries">The destination palette entries.</param>
    /// <param name="ditherMatrix">The dither matrix.</param>
    /// <param name="colorMatcher">A custom color matcher.</param>
    /// <param name="ditherSize">Size of the dither matrix.</param>
    /// <param name="customConverter">An optional custom converter.</param>
    /// <exception cref="ArgumentException2">
    /// Too little number of bytes send as destination or source line size parameter.
    /// </exception>
    public void configure(int width, int height, int lineSize, ColorPalette sourcePalette, PixelFormat srcFormat, Rectangle2 bounds, ColorPalette destPalette, PixelFormat destFormat, int destLineSize, int paletteEntries, DitherMatrix ditherMatrix, ColorMatcher colorMatcher, int ditherSize, Object customConverter)
    {
        this.width = width;
        this.height = height;
        this.lineSize = lineSize;
        this.srcFormat = srcFormat;
        bounds.copyTo(this.bounds);
        this.destLineSize = destLineSize;
        this.destFormat = destFormat;
        this.destBitsPerPixel = destFormat.getBitsPerPixel();
        // Bit positions of the bounds in a destination row. With left 3, right 10 and 4 bits per
        // pixel, firstBit is 12 and lastBit is 39, so firstByte is 1 and lastByte is 4.
        this.firstBit = (int)(this.bounds.getLeft()) * this.destBitsPerPixel;
        this.lastBit = ((int)(this.bounds.getRight()) * this.destBitsPerPixel) - 1;
        this.firstByte = this.firstBit / 8;
        this.lastByte = this.lastBit / 8;

        // Counts only the bytes that the bounds' pixels touch, not the bytes before firstByte; the
        // example above needs 4 - 1 + 1 = 4 bytes.
        int minDestLineSize = this.lastByte - this.firstByte + 1;
        this.customConverter = customConverter;

        if (destLineSize < minDestLineSize)
        {
            throw new ArgumentException2("destinationLineSize", StringHelper.concat(new String[]{"Expected at least ", NumberFormatter.format(minDestLineSize), " bytes for the line size, otherwise the destination data does not fit."}));
        }

        this.srcBitsPerPixel = srcFormat.getBitsPerPixel();
        // Rounds up to whole bytes over the full width, not the bounds: 10 pixels at 4 bits need
        // (40 + 7) / 8 = 5 bytes.
        int minSrcLineSize = (this.srcBitsPerPixel * this.width + 7) / 8;
        if (lineSize < minSrcLineSize)
        {
            throw new ArgumentException2("lineSize", StringHelper.concat(new String[]{"Expected at least ", NumberFormatter.format(minSrcLineSize), " bytes for the line size, otherwise the source data does not fit."}));
        }

        // Index of the last destination byte of a full-width row; width 10 at 4 bits gives 39 / 8
        // = 4. getRowBytes compares against it to detect full-width rows.
        this.lastWidthByte = (width * this.destBitsPerPixel - 1) / 8;
        // Same idea in source bits, measured up to the right edge of the bounds.
        this.lastSrcByte = (((int)this.bounds.getRight() * this.srcBitsPerPixel) - 1) / 8;
        // Integer division: 8 bits gives 1, 4 bits gives 2, and any format wider than 8 bits gives
        // 0.
        this.pixelsPerByte = 8 / this.destBitsPerPixel;

        this.sourcePalette = sourcePalette;
        this.destPalette = destPalette;
        this.paletteEntries = paletteEntries;
        this.ditherMatrix = ditherMatrix;
        this.ditherSize = ditherSize;
        this.colorMatcher = colorMatcher;

        // Local initialization/configuration
        setup();
        // Set last, after setup(), so subclasses can read every configured field in setup, and a
        // setup that throws leaves the converter unusable.
        this.initialized = true;
    }

    /// <summary>
    /// Converts the specified data into destination format.
    /// </summary>
    /// <param name="area">The area to convert.</param>
    /// <param name="data">The data to convert, with pixel lines one after another.</param>
    /// <param name="dataOffset">Index of the source data to start from.</param>
	/// <param name="outputData">
    /// The data (buffer) to receive converted data. 
	/// Must have enough capacity to receive the converted data.
	/// </param>
    /// <param name="outputDataOffset">Byte offset in the outputData at which 
	/// first destination byte should be written.</param>
    /// <returns>Number of bytes written into the output data.</returns>
    /// <exception cref="CoreBaseException">
    /// The object is not initialized - need to call <see cref="configure"/>.
    /// </exception>
    /// <exception cref="ArgumentNullException2">
    /// The source or output data is null.
    /// </exception>
    /// <exception cref="ArgumentException2">
    /// The source or output data offset is out of range.
    /// or
    /// Not enough data to convert to, expected {0} bytes but got only {1} free bytes.
    /// </exception>
    public int convert(Rectangle2 area, byte[] data, int dataOffset, byte[] outputData, int outputDataOffset)
    {
        if (!this.initialized)
        {
            throw new CoreBaseException("The color converter is not initialized.");
        }

        if (data == null)
        {
            throw new ArgumentNullException2("data");
        }

        // Accepts dataOffset from 0 to data.length - 1; the second test catches negative offsets,
        // and an empty array always fails.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length)
        {
            throw new ArgumentException2("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null)
        {
            throw new ArgumentNullException2("outputData");
        }

        // NOTE: outputDataOffset equal to the length of the array is not an error.
        // We just need to check that we still have one byte or more for pixel data (checked later)
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length)
        {
            throw new ArgumentException2("outputDataOffset", "Incorrect output data offset.");
        }

        // Stays 0 when the requested area misses the bounds, which is not treated as an error.
        int destinationBytesWritten = 0;

        // Only the part of the requested area inside the configured bounds is converted, while the
        // data is laid out for the area itself, starting at its top-left pixel.
        Rectangle2 convertedArea = Rectangle2.intersect(this.bounds, area);

        int w = convertedArea.getWidth();
        int h = convertedArea.getHeight();

        // Nothing to convert when the areas do not intersect.
        if (w > 0 && h > 0)
        {
            int left = convertedArea.getLeft();

            // Offset in source of the first row to convert
            int srcOffset = (convertedArea.getTop() - area.getTop()) * this.lineSize;

            // Offset in source of the first pixel to convert
            int offset = ((left * this.srcBitsPerPixel) / 8) - ((area.getLeft() * this.srcBitsPerPixel) / 8);
            // Byte distance from the area's left edge to the first converted pixel, plus whole
            // rows skipped above. At 4 source bits, area left 1 and left 4 give 16 / 8 - 4 / 8 = 2
            // bytes.
            offset += srcOffset + dataOffset;

            // Compute dest data size - we do line by line
            int destSize = this.getRowBytes(left * this.srcBitsPerPixel, w, h);
            // h rows, each destSize bytes apart; with destSize 5 and h 3 the buffer needs 15 free
            // bytes after outputDataOffset.
            destinationBytesWritten = h * destSize;

            // Checks whether we can fit enough multiples of destSize in the given destination buffer
            if (outputData.length - outputDataOffset < destinationBytesWritten)
            {
                throw new ArgumentException2(
                    "outputData",
                    StringHelper.format(
                                "Not enough data to convert to, expected {0} bytes but got only {1} free bytes",
                                new Object[]{
                                TypeHelper.box(destinationBytesWritten),
                                TypeHelper.box(outputData.length - outputDataOffset)}));
            }

            // Receives the start as a position in source bits rather than a byte index, so
            // subclasses can address pixels narrower than a byte.
            this.convertRow(
                data,
                offset,
                left * this.srcBitsPerPixel,
                w,
                h,
                outputData,
                outputDataOffset,
                destSize);
        }

        return destinationBytesWritten;
    }

    /// <summary>
    /// Converts the specified data from planar formats into common destination format.
    /// </summary>
    /// <param name="area">The area to convert.</param>
    /// <param name="inputPlanes">The data to convert, source data has to be divided by channels.
    /// To have pixel data - one byte for each channel one after another.</param>
    /// <param name="planeOffset">Offset in <paramref name="inputPlanes"/> for the area to convert.</param>
	/// <param name="outputData">
    /// The data (buffer) to receive converted data. 
	/// Must have enough capacity to receive the converted data.
	/// </param>
    /// <param name="outputDataOffset">Byte offset in the output data at which 
    /// first destination byte should be written.</param>
    /// <param name="planeStride">Plane line size in bytes.</param>
    /// <returns>Number of bytes written into the output data.</returns>
    /// <exception cref="CoreBaseException">
    /// The object is not initialized - need to call <see cref="configure"/>.
    /// </exception>
    /// <exception cref="ArgumentNullException2">
    /// Source or output data is null.
    /// </exception>
    /// <exception cref="ArgumentException2">
    /// The source or output data offset is out of range.
    /// </exception>
    public int convert(Rectangle2 area, byte[][] inputPlanes, int planeOffset, byte[] outputData, int outputDataOffset, int planeStride)
    {
        if (!this.initialized)
        {
            throw new CoreBaseException("The color converter is not initialized.");
        }

        if (inputPlanes == null)
        {
            throw new ArgumentNullException2("data");
        }

        if (inputPlanes.length - planeOffset <= 0 || inputPlanes.length - planeOffset > inputPlanes.length)
        {
            throw new ArgumentException2("dataOffset", "Incorrect data offset.");
        }

        if (outputData == null)
        {
            throw new ArgumentNullException2("outputData");
        }

        // NOTE: outputDataOffset equal to the length of the array is not an error.
        if (outputData.length - outputDataOffset < 0 || outputData.length - outputDataOffset > outputData.length)
        {
            throw new ArgumentException2("outputDataOffset", "Incorrect output data offset.");
        }

        int destinationBytesWritten = 0;

        Rectangle2 convertedArea = Rectangle2.intersect(this.bounds, area);

        int w = convertedArea.getWidth();
        int h = convertedArea.getHeight();

        // Nothing to convert when the areas do not intersect.
        if (w > 0 && h > 0)
        {
            int left = convertedArea.getLeft();

            // Offset in source of the first row to convert
            int srcOffset = (convertedArea.getTop() - area.getTop()) * this.lineSize;

            // Offset in source of the first pixel to convert
            int offset = ((left * this.srcBitsPerPixel) / 8) - ((area.getLeft() * this.srcBitsPerPixel) / 8);
            // Computed as for chunky data, using the source lineSize, not planeStride.
            offset += srcOffset + planeOffset;

            // Compute dest data size - we do line by line
            int destSize = this.getRowBytes(left * this.srcBitsPerPixel, w, h);
            // Reported with the same h * destSize rule as the chunky overload.
            destinationBytesWritten = h * destSize;

            this.convertPlanar(
                convertedArea,
                inputPlanes,
                offset,
                left * this.srcBitsPerPixel,
                w,
                h,
                outputData,
                outputDataOffset,
                destSize,
                planeStride);
        }

        return destinationBytesWritten;
    }

    /**
     * Pads to 2 to the power of bitsPerPixel entries, e.g. 16 for 4 bits; the added entries are
     * zero, and a palette that is already that large is returned unchanged.
     */
    protected static ColorPalette extendPalette(ColorPalette palette, int bitsPerPixel)
    {
        int bitsValues = TypeHelper.toInt(MathUtils.pow(2.0, bitsPerPixel));
        if (palette.getEntriesCount() < bitsValues)
        {
            int[] paletteData = palette.getArgb32Entries();
            int[] argb32 = new int[bitsValues];
            System.arraycopy(paletteData, 0, argb32, 0, paletteData.length);
            palette = new IndexedPalette(argb32);
        }

        return palette;
    }

    
	/// <summary>
    /// Converts the indices according to the provided map.
    /// </summary>
    /// <param name="indexedConverter">The indexed converter.</param>
    /// <param name="srcFormat">The source format.</param>
    /// <param name="destFormat">The destination format.</param>
    /// <param name="sourceLength">Length of the source indices.</param>
    /// <param name="entriesCount">The entries count defined by source or destination palette.</param>
    /// <returns>Converted indices.</returns>
    /// <exception cref="ArgumentNullException2">
    /// The indexed converter is null.
    /// or
    /// The custom converter cannot be used in non-licensed mode.
    /// </exception>
    /// <exception cref="ArgumentException2">
    /// The converted value at map index {0} is not valid since it goes out of destination entries range.
    /// </exception>
    protected byte[] convertIndices(DitherMatrix indexedConverter, PixelFormat srcFormat, PixelFormat destFormat, int sourceLength, int entriesCount)
    {
        // One slot per source index, filled by fillIndexMap below.
        byte[] converted = new byte[sourceLength];

        if (indexedConverter == null)
        {
            throw new ArgumentNullException2("indexedConverter");
        }

        int converterId = 0;
        if (this.customConverter != null)
        {
            converterId = TypeInfo.getTypeId(this.customConverter);
        }

        // Without a custom converter, or when its type id is 0, the map is filled only in licensed
        // mode; otherwise the exception below is thrown.
        if (converterId == 0)
        {
            if (License2.getLicenseType() != LicenseType.Licensed)
            {
                throw new ArgumentNullException2("indexedConverter", "The custom converter cannot be used in non-licensed mode.");
            }
        }

        indexedConverter.fillIndexMap(converted, srcFormat, destFormat);

        // Each mapped index is read as unsigned 0 to 255 and must be below entriesCount; the first
        // position out of range is reported.
        for (int i = 0; i < sourceLength; i++)
        {
            if ((converted[i] & 0xff) >= entriesCount)
            {
                throw new ArgumentException2(
                    "indexedConverter",
                    StringHelper.concat(new String[]{
                        "The converted value at map index ",
                        NumberFormatter.format(i),
                        " is not valid since it goes out of destination entries range."}));
            }
        }

        return converted;
    }

    /**
     * Interleaves one byte per channel from each plane into a chunky buffer, then hands that to
     * convertRow; plane samples are therefore taken as 8 bits each.
     */
    protected void convertPlanar(Rectangle2 convertedArea, byte[][] inputPlanes, int planeOffset, int bitOffset, int w, int h, byte[] outputData, int outputDataOffset, int destSize, int planeStride)
    {
        int channels = this.srcFormat.getChannelsCount();
        int srcSize = this.lineSize * h;

        // Holds h rows of lineSize bytes, so each row's w * channels bytes must fit within
        // lineSize.
        byte[] chunkyData = new byte[srcSize];
        // Rows are located from the absolute top of the converted area times planeStride, added to
        // planeOffset.
        int planeIndex = planeOffset + (convertedArea.getTop() * planeStride);
        int chunkyIndex = 0;
        for (int y = 0; y < h; y++)
        {
            int currentChunkyIndex = chunkyIndex;
            for (int x = 0; x < w; x++)
            {
                for (int channel = 0; channel < channels; channel++)
                {
                    chunkyData[currentChunkyIndex++] = inputPlanes[channel][planeIndex + x];
                }
            }

            planeIndex += planeStride;
            // Chunky rows step by lineSize so that convertRow can use its usual row stride.
            chunkyIndex += this.lineSize;
        }

        this.convertRow(chunkyData, 0, bitOffset, w, h, outputData, outputDataOffset, destSize);
    }

    protected abstract void convertRow(byte[] data, int dataOffset, int bitOffset, int w, int h, byte[] outputData, int outputDataOffset, int destSize);

    protected void setup()
    {
    }

    /**
     * Returns the destination byte count per row for w pixels starting at source bit srcBitOffset.
     */
    protected int getRowBytes(int srcBitOffset, int w, int h)
    {
        // Turns the source bit position into a pixel index, then into destination bits: bit 72 at
        // 24 source bits is pixel 3, which at 4 destination bits starts at bit 12.
        int bitOffset = (srcBitOffset / this.srcBitsPerPixel) * this.destBitsPerPixel;
        int destBytesWritten = w * this.destBitsPerPixel;
        int firstBit = bitOffset;
        int lastBit = bitOffset + destBytesWritten - 1;
        int firstByte = firstBit / 8;
        int lastByte = lastBit / 8;
        // With w 5 that spans bits 12 to 31, bytes 1 to 3, giving 3 bytes.
        int destBytesToWrite = lastByte - firstByte + 1;

        // Blocks of more than one full-width row step by destLineSize, so row padding is included;
        // a single row keeps the tight count.
        if (firstByte == 0 && lastByte == this.lastWidthByte && h > 1)
        {
            // Special case: full-width rows use the whole destination line size
            destBytesToWrite = this.destLineSize;
        }
        else
        {
            // Greater than 1 only when a source pixel has at least twice the destination's bits,
            // e.g. 8 to 4 gives 2.
            int destBytesPerSrcByte = this.srcBitsPerPixel / this.destBitsPerPixel;

            if (destBytesPerSrcByte > 1)
            {
                int srcLastBit = srcBitOffset + (w * this.srcBitsPerPixel) - 1;

                int srcLastByte = srcLastBit / 8;

                // If mod is corresponding to 1 less dest byte, go to reduce
                if (srcLastByte % destBytesPerSrcByte < destBytesPerSrcByte - 1 &&
                    srcLastByte != this.lastSrcByte)
                {
                    // One byte fewer when the source's last byte falls before the last slot of its
                    // group of destBytesPerSrcByte bytes and is not the last source byte of the
                    // bounds.
                    destBytesToWrite--;
                }
            }
        }

        return destBytesToWrite;
    }
}
