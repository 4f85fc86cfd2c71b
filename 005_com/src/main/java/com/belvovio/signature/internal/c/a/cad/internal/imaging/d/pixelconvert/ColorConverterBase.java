package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.bundled.thirdparty.cad.internal.imaging.core.numeric.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams.TagReader;
import com.belvovio.signature.internal.bundled.thirdparty.cad.internal.imaging.core.tiling.LicenseManager;
import com.belvovio.signature.internal.bundled.thirdparty.cad.internal.imaging.core.tiling.LicenseState;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.cad.internal.imaging.ArgbPalette;
import com.belvovio.signature.internal.cad.internal.imaging.BufferTransform;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.Palette;
import com.belvovio.signature.internal.cad.internal.imaging.PixelConverter;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.bundled.thirdparty.cad.internal.imaging.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;

/**
 * Subclasses implement convertLine. convert throws InvalidOperationException until initialize has
 * completed.
 */
public abstract class ColorConverterBase {
    public ImageData bounds = new ImageData();
    int lastBit;
    int lastByte;
    public PixelFormat sourceFormat;
    public int destLineSize;
    public int sourceBitsPerPixel;
    int firstBit;
    int firstByte;
    public int sourceOffset;
    public int lineSize;
    int lastSourceByte;
    public PixelFormat indexFormat;
    public int indexBitsPerPixel;
    public int width;
    public int pixelsPerByte;
    Palette sourcePalette;
    Palette destinationPalette;
    public int destinationStride;
    BufferTransform indexedConverter;
    public int destinationOffset;
    PixelConverter pixelConverter;
    private int lastIndexByte;
    private boolean initialized;

    protected Object licenseOwner;
    /**
     * Initializes the color converter for pixel data.
     *
     * @param indexFormat         The index pixel format.
     * @param destinationLineSize The line size in bytes of the destination data.
     * @param destinationStride   The destination image stride.
     * @param indexedConverter    The indexed custom converter.
     * @param destinationOffset   The initial offset of the destination buffer.
     */
    public void initialize(
            int sourceColumnsCount,
            int sourceOffset,
            int sourceLineSize,
            Palette palette,
            PixelFormat indexFormat,
            ImageData bounds,
            Palette destinationPalette,
            PixelFormat sourceFormat,
            int destinationLineSize,
            int destinationStride,
            BufferTransform indexedConverter,
            PixelConverter pixelConverter,
            int destinationOffset,
            Object licenseOwner){
        this.width = sourceColumnsCount;
        this.sourceOffset = sourceOffset;
        this.lineSize = sourceLineSize;
        this.indexFormat = indexFormat;
        bounds.copyTo(this.bounds);
        this.destLineSize = destinationLineSize;

        this.sourceFormat = sourceFormat;
        this.sourceBitsPerPixel = sourceFormat.getBitsPerPixel();

        // Bit range covered by the bounds in source pixels. With left 3, right 10 and 4 bits per
        // pixel this gives bits 12 to 39, bytes 1 to 4, so the minimum line size is 4.
        this.firstBit = this.bounds.getLeft() * this.sourceBitsPerPixel;
        this.lastBit = this.bounds.getRight() * this.sourceBitsPerPixel - 1;
        this.firstByte = this.firstBit / 8;
        this.lastByte = this.lastBit / 8;

        int minDestLineSize = this.lastByte - this.firstByte + 1;

        this.licenseOwner = licenseOwner;

        // licenseOwner is already stored when this check fails.
        if (destinationLineSize < minDestLineSize) {


            throw new ArgumentOutOfRangeException2("destinationLineSize", StringUtil.concat(new String[]{"Expected at least ", IntConverter.toString(minDestLineSize), " bytes for the line size, otherwise the destination data does not fit."}));
        }

        this.indexBitsPerPixel = indexFormat.getBitsPerPixel();

        // For example, 4-bit indices and width 5 need (20 + 7) / 8 = 3 bytes.
        int minSourceLineSize = (this.indexBitsPerPixel * this.width + 7) / 8;
        if (sourceLineSize < minSourceLineSize) {
            throw new ArgumentOutOfRangeException2("lineSize", StringUtil.concat(new String[]{"Expected at least ",
                    IntConverter.toString(minSourceLineSize),
                    " bytes for the line size, otherwise the source data does not fit."}));
        }

        // Index of the last byte of a full source line. Five 8-bit columns give 4.
        lastSourceByte = (sourceColumnsCount * this.sourceBitsPerPixel - 1) / 8;
        lastIndexByte = (this.bounds.getRight() * this.indexBitsPerPixel - 1) / 8;

        // The value is 0 for source formats wider than 8 bits.
        pixelsPerByte = 8 / this.sourceBitsPerPixel;

        this.sourcePalette = palette;
        this.destinationPalette = destinationPalette;
        this.destinationStride = destinationStride;
        this.indexedConverter = indexedConverter;
        this.destinationOffset = destinationOffset;
        this.pixelConverter = pixelConverter;
        // prepare runs after every field is set, so overrides can read them. initialized is set
        // only if prepare returns normally.
        prepare();
        this.initialized = true;
    }

/// <summary>
    /// Converts a line of indexed pixel data.
    ///
    /// Pixels are copied from <paramref name="data"/> in to <paramref name="destinationData"/>; the area to convert
    /// is the intersection of <paramref name="bounds"/> with the area defined when initializing.
    /// </summary>
    /// <param name="bounds">The image area of the data.</param>
    /// <param name="data">The data of the indexed pixels.</param>
    /// <param name="dataOffset">The initial offset of the indexed pixel data in <paramref name="data"/>.</param>
    /// <param name="destinationData">The destination buffer for the results of the conversion.</param>
    /// <param name="destOffset">The initial offset in the destination buffer.</param>
    /// <returns>Returns the number of bytes written to the destination buffer.</returns>
    public int convert(ImageData bounds, byte[] data, int dataOffset, byte[] destinationData, int destOffset) {
        if (!this.initialized) {
            throw new InvalidOperationException("The color converter is not initialized.");
        }

        if (data == null) {
            throw new ArgumentNullException2("data");
        }

        // Rejects a negative dataOffset and any dataOffset at or past the end of data.
        if (data.length - dataOffset <= 0 || data.length - dataOffset > data.length) {
            throw new ArgumentOutOfRangeException2("dataOffset", "Incorrect data offset.");
        }

        if (destinationData == null) {
            throw new ArgumentNullException2("outputData");
        }

        // destOffset may equal destinationData.length, which leaves zero free bytes. A negative
        // destOffset is rejected.
        if (destinationData.length - destOffset < 0 || destinationData.length - destOffset > destinationData.length) {
            throw new ArgumentOutOfRangeException2("outputDataOffset", "Incorrect output data offset.");
        }

        // If the intersection is empty, nothing is written and 0 is returned.
        ImageData imageData = ImageData.intersect(this.bounds, bounds);
        int bytesRead = 0;
        int width = imageData.getWidth();
        int height = imageData.getHeight();
        int left = imageData.getLeft();
        int boundsLeft = bounds.getLeft();

        if (width > 0 && height > 0) {
            // Skips the rows of data that lie above the intersected area.
            int offset = (imageData.getTop() - bounds.getTop()) * this.lineSize;

            // Positions are turned into bits. With 4-bit indices, bounds left 0 and area left 3,
            // left becomes bit 12 and the source starts one byte in. The bit value of left, not a
            // pixel column, goes to convertLine.
            boundsLeft *= this.indexBitsPerPixel;
            left *= this.indexBitsPerPixel;
            int srcOffset = left / 8 - boundsLeft / 8;

            srcOffset += offset + dataOffset;

            // The total bytes of the converted pixels of one row; it can exceed the bytes actually read.
            int spanByteCount = this.getSpanByteCount(left, width, height);

            // This counts destination bytes, not bytes read from data.
            bytesRead = spanByteCount * height;

            if (destinationData.length - destOffset < bytesRead) {
                String message = StringUtil.format("Not enough data to convert to, expected {0} bytes but got only {1} free bytes", new Object[]{MathUtil.toStringValue((bytesRead)), MathUtil.toStringValue((destinationData.length - destOffset))});
                throw new ArgumentOutOfRangeException2("outputData", message);
            }

            this.convertLine(data, srcOffset, left, width, height, destinationData, destOffset, spanByteCount);
        }

        return bytesRead;
    }

    /**
     * Expands the specified <paramref name="indexedPalette"/> to have 2 to the power of <paramref name="requiredBits"/> entries.
     * @param indexedPalette The indexed palette
     * @param requiredBits The expected number of bits.
     * @return Returns a new expanded palette or an original palette if expansion is not needed.
     */
    protected static Palette expandPalette(Palette indexedPalette, int requiredBits) {
        // For example, requiredBits 4 gives 16 entries.
        int requiredEntriesCount = MathUtil.ceilToInt(MathUtils.pow(2.0, requiredBits));
        Palette expanded = indexedPalette;

        // Larger palettes are returned as they are, not truncated.
        if (indexedPalette.getEntriesCount() < requiredEntriesCount) {
            // Provides extended palette
            int[] entries = indexedPalette.getArgb32Entries();
            // Entries past the original palette stay 0 because Java zero-fills new arrays.
            int[] extended = new int[requiredEntriesCount];

            // 'entries' Length does not have to be equal 'requiredEntriesCount'
            System.arraycopy(entries, 0, extended, 0, entries.length);

            expanded = new ArgbPalette(extended);
        }

        return expanded;
    }

    /**
     * Calls <paramref name="indexedConverter"/> to build an index map and checks its values.
     * @param indexedConverter The custom indexedConverter.
     * @param indexedFmt The input format.
     * @param entryFormat The output format.
     * @param size The number of entries in the result.
     * @param pixelsCount The number of destination entries; every converted value must be below it.
     * @return Return result.
     */
    protected byte[] convertIndexed(BufferTransform indexedConverter, PixelFormat indexedFmt, PixelFormat entryFormat, int size, int pixelsCount) {
        if (indexedConverter == null) {
            throw new ArgumentNullException2("indexedConverter");
        }

        // The custom converter is allowed when licenseOwner unwraps to a nonzero value or the
        // license state is Licensed.
        if (TagReader.unwrapInt(licenseOwner) == 0 && LicenseManager.getLicenseState() != LicenseState.Licensed) {
            throw new ArgumentNullException2("indexedConverter", "The custom converter cannot be used in non-licensed mode.");
        }

        byte[] result = new byte[size];
        indexedConverter.transform(result, indexedFmt, entryFormat);

        for (int m = 0; m < result.length; m++) {
            // Values are compared as unsigned bytes. With pixelsCount of 256 or more this check
            // never fails.
            if ((result[m] & 0xFF) >= pixelsCount) {
                throw new ArgumentOutOfRangeException2("indexedConverter", StringUtil.concat(new String[]{"The converted value at map index ", IntConverter.toString(m), " is not valid since it goes out of destination entries range."}));
            }
        }

        return result;
    }

    /**
     * Converts the indexed pixel data from <paramref name="data"/> in the <paramref name="destinationData"/>.
     * @param data The indexed pixel data.
     * @param dataOffset The initial offset of the indexed pixel data in <paramref name="data"/>.
     * @param startBitOffset The bit offset of the first pixel within the data.
     * @param width The width of the area within the <paramref name="data"/> to convert.
     * @param height The height of the area within the <paramref name="data"/>.
     * @param destinationData The destination buffer for the results of the conversion.
     * @param destOffset The initial offset in the destination buffer.
     * @param length The number of destination bytes per row.
     */
    protected abstract void convertLine(byte[] data, int dataOffset, int startBitOffset, int width, int height, byte[] destinationData, int destOffset, int length);

/// <summary>
    /// Prepares one time conversion data.
    /// </summary>
    protected void prepare() {

    }

    /**
     * Gets the number of destination bytes for one row of the specified <paramref name="width"/>.
     * @param bitOffset The bit offset of the first pixel in the index data.
     * @param width The number of pixels.
     * @param height The number of the rows.
     * @return Returns number of bytes.
     */
    protected int getSpanByteCount(int bitOffset, int width, int height) {
        // Converts the index bit offset into a source bit offset. Bit 12 with 4-bit indices and
        // 8-bit source pixels is pixel 3, so it becomes bit 24.
        int sourceBitOffset = (((bitOffset / this.indexBitsPerPixel) * this.sourceBitsPerPixel));
        int firstPixelIndex = sourceBitOffset / 8;
        int lastPixelIndex = (sourceBitOffset + width * this.sourceBitsPerPixel - 1) / 8;
        int length = (lastPixelIndex - firstPixelIndex) + 1;

        // This applies only when the span covers a whole source line and more than one row is
        // converted. A single row always uses the computed length.
        if (firstPixelIndex == 0 && lastPixelIndex == this.lastSourceByte && height > 1) {
            // Whole lines are converted: the span is the full destination line.
            length = this.destLineSize;
        } else {
            // When one index byte spans several source pixels, a partial last byte is not counted
            // unless it is the last index byte of the line.
            int totalPixelsPerByte = this.indexBitsPerPixel / this.sourceBitsPerPixel;
            if (totalPixelsPerByte > 1) {
                // For example, with 8-bit indices, 4-bit source pixels, bitOffset 0 and width 3:
                // last is 2, and 2 % 2 = 0. Unless byte 2 ends the line, the length drops from 2
                // to 1.
                int last = (bitOffset + width * this.indexBitsPerPixel - 1) / 8;
                if (last % totalPixelsPerByte < totalPixelsPerByte - 1 && last != this.lastIndexByte) {
                    length--;
                }
            }
        }
        return length;
    }


}
