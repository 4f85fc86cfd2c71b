package com.belvovio.signature.internal.c.a.s.i.imaging;

import com.belvovio.signature.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.brush.ColorSpace2;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.filter.CcittFaxFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.DctFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.FlateFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.LzwFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.RunLengthFilter;
import com.belvovio.signature.internal.c.a.s.i.filter.StreamFilter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.LayoutRenderer;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.ImageData;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.Bounds;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.transform.ScaledRectangle;
import com.belvovio.signature.internal.pdf.writer.LegacyPageWriter;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.c.a.s.i.writer.PdfWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Represents a writer for the embedded images.
 */
public class XObjectImageWriter extends LegacyPageWriter {

    /**
     * The image data.
     */
    private byte[] imageData;

    /**
     * The image cache model.
     */
    private AffineMatrix dataCache;

    /**
     * The compression model.
     */
    private int compressionType;

    /**
     * The dimensions.
     */
    protected ScaledRectangle dimensions;

    /**
     * The color model.
     */
    private ColorSpace2 colorSpace;

    /**
     * The bits per component.
     */
    private int bitsPerComponent;

    /**
     * The soft mask writer.
     */
    protected SoftMaskWriter softMaskWriter;

    /**
     * The palette writer.
     */
    private PdfStreamObject paletteWriter;

    /**
     * The palette length.
     */
    private int paletteLength;

    /**
     * The mask image.
     */
    private Bounds maskImage = null;

    /**
     * Initializes a new instance of the {@link XObjectImageWriter} class.
     *
     * @param context      The context.
     * @param imageData    The image data.
     * @param dataCache    The image cache model.
     * @param maskImage    The mask image bounds.
     */
    public XObjectImageWriter(final PdfContext context, final byte[] imageData, final AffineMatrix dataCache, Bounds maskImage) {
        super(context);

        this.imageData = imageData;
        ImageData bitmapData = null;
        // Bitmap data is prefetched only when settings are enabled, a profile is set and decoding
        // yields a canonical pixel format. Otherwise bitmapData stays null and chooseCompression
        // decodes for itself.
        if (getContext().getSettings().isEnabled()) {
            if (getContext().getSettings().getProfile() != null) {
                RasterBitmap[] holder = {null};
                // The && short-circuits, so the pixel format is checked only after tryDecode
                // succeeds. raster is used only when keep is true.
                boolean keep = getContext().tryDecode(this.imageData, holder) && ImageSaver.isCanonicalFormat(holder[0].getPixelFormat());
                RasterBitmap raster = holder[0];
                if (keep) {
                    bitmapData = TextureBrush2.toBitmapData(raster, false, false);
                    // normalizeBytes receives the original bytes. bitmapData still describes the
                    // decoded original.
                    if (bitmapData.isFlipped())
                        this.imageData = normalizeBytes(imageData);
                }
            }
        }
        // dataCache must be assigned before chooseCompression runs below, because createReader
        // reads it.
        this.dataCache = dataCache;
        this.compressionType = this.context.getSettings().getCompressionType();
        this.maskImage = maskImage;

        // A compression type of 0 means pick one automatically.
        if (this.compressionType == 0) {
            // With compliance the choice comes from the image header alone, with no trial
            // encoding.
            if (this.context.hasCompliance()) {
                // 6 selects the DCT filter, 3 the Flate filter
                compressionType = ImageHeaderReader.detectImageType(this.imageData) == 4
                        ? 6
                        : 3;
            } else {
                // Trial-encodes the image; bitmapData may be null here.
                compressionType = chooseCompression(bitmapData);
            }
        }
    }

    /**
     * Normalizes the image bytes.
     *
     * @param imageData The image bytes.
     *
     * @return The normalized image bytes.
     */
    private byte[] normalizeBytes(byte[] imageData) {
        RasterBitmap[] holder = {null};
        // If decoding succeeds and isValidImage is false, the original bytes are returned
        // unchanged.
        boolean keep = getContext().tryDecode(imageData, holder) && !TextureBrush2.isValidImage(holder[0]);
        RasterBitmap raster = holder[0];
        if (keep) {
            return imageData;
        }

        TextureBrush2 reader = new TextureBrush2(imageData);
        try {
            reader.replaceTransparentColor(getContext().getSettings().getProfile());

            MemoryStream stream = new MemoryStream();
            try {
                if (reader.getPixelFormat() == 4) {
                    reader.save(stream, 4);
                } else {
                    reader.save(stream, 5);
                }

                // The bytes are copied out before the stream is disposed in the finally block.
                return stream.toArray();
            } finally {
                stream.dispose();
            }
        } finally {
            reader.dispose();
        }
    }

    /**
     * Chooses the compression which gives best size for image bytes.
     *
     * @param bitmapData The pre-fetched image data (optional).
     *
     * @return The compression type.
     */
    private int chooseCompression(ImageData bitmapData) {
        TextureBrush2 reader = createReader();
        try {
            // measureLength, through getTextFilter, reads these fields for LZW, so they are
            // temporarily set to the image's values and restored before returning.
            ScaledRectangle savedDimensions = this.dimensions;
            ColorSpace2 savedColorSpace = this.colorSpace;
            int savedBitsPerComponent = this.bitsPerComponent;

            // The JPEG result through the DCT filter (6) is the baseline. Flate (3) and optimized
            // LZW (4) replace it only when strictly shorter, so ties keep the earlier choice. For
            // example, JPEG 1200, Flate 900 and LZW 900 select Flate.
            int compression = 6;

            this.dimensions = ScaledRectangle.ofSize(
                    reader.getWidth(),
                    reader.getHeight(),
                    reader.getHorizontalResolution(),
                    reader.getVerticalResolution());

            ImageData info = bitmapData == null
                    ? TextureBrush2.toBitmapData(reader.getPixels(), false, false)
                    : bitmapData;

            // info.getWidth() selects the color space and info.getHeight() gives bits per
            // component, as in writeFiltered.
            this.colorSpace = ColorSpace2.forBitmapType(info.getWidth());
            this.bitsPerComponent = info.getHeight();

            long bestLength;
            MemoryStream stream = new MemoryStream();
            try {
                reader.saveJpeg(stream, context.getSettings().getQuality());
                bestLength = measureLength(stream.toArray(), compression);
            } finally {
                stream.dispose();
            }
            long length = measureLength(info.getPixels(), 3);
            if (length < bestLength) {
                bestLength = length;
                compression = 3;
            }
            length = measureLength(info.getPixels(), 4);
            if (length < bestLength) {
                bestLength = length;
                compression = 4;
            }

            this.dimensions = savedDimensions;
            this.colorSpace = savedColorSpace;
            this.bitsPerComponent = savedBitsPerComponent;

            return compression;
        } finally {
            reader.dispose();
        }
    }

    /**
     * Creates image reader.
     *
     * @return The reader.
     */
    private TextureBrush2 createReader() {
        // Source order is dataCache with an offset first, then a plain reader when no cache is
        // configured, then the cache.
        if (dataCache != null && dataCache.hasOffset()) {
            return dataCache.applyToImage(this.imageData);
        }

        if (getContext().getSettings().getCache() == null) {
            return new TextureBrush2(this.imageData);
        }

        RasterBitmap[] holder = {null};
        // On a miss the bytes are decoded and stored in the cache under the hash of the bytes.
        boolean missing = !getContext().tryDecode(this.imageData, holder);
        RasterBitmap raster = holder[0];
        if (missing) {
            raster = TextureBrush2.loadPixels(this.imageData);
            HashKey key = HashKey.fromBytes(this.imageData);
            getContext().getSettings().getCache().put(key, new SourceKey(raster, this.imageData));
        }

        return new LayoutRenderer(raster, this.imageData);
    }

    /**
     * Measures stored data length.
     *
     * @param bytes           The bytes.
     * @param compressionType The compression model.
     *
     * @return The data length.
     */
    private long measureLength(byte[] bytes, int compressionType) {
        // getTextFilter selects by the field, so it is swapped for the trial. The finally block
        // restores it even when encoding throws.
        int previousCompressionType = this.compressionType;
        this.compressionType = compressionType;
        StreamFilter filter = getTextFilter();
        long length;
        try {
            MemoryStream output = new MemoryStream();
            try {
                RandomAccessStream encoded = filter.wrapStream(output);
                try {
                    encoded.write(bytes, 0, bytes.length);
                    length = encoded.getLength();
                } finally {
                    encoded.dispose();
                }
            } finally {
                output.dispose();
            }
        } finally {
            this.compressionType = previousCompressionType;
        }
        return length;
    }

    /**
     * Writes the object; falls back to a placeholder image if the image cannot be written.
     *
     * @param writer The PDF document writer.
     */
    @Override
    public void writeTo(PdfWriter writer) {
        // Any RuntimeException triggers exactly one retry with placeholder bytes. A failure during
        // the retry propagates.
        try {
            writeImage(writer);
        } catch (RuntimeException exception) {
            this.imageData = CodecUtils.getNoImageBytes();
            // Clearing the cache keeps createReader from applying it to the placeholder bytes.
            this.dataCache = null;
            writeImage(writer);
        }
    }

    /**
     * Writes image to the stream.
     *
     * @param writer The PDF document writer.
     */
    private void writeImage(PdfWriter writer) {
        TextureBrush2 reader = createReader();
        try {
            // Dimensions must be set before writeImageData, because getTextFilter (LZW columns,
            // CCITT) and writeSoftMask read them.
            this.dimensions = ScaledRectangle.ofSize(
                    reader.getWidth(),
                    reader.getHeight(),
                    reader.getHorizontalResolution(),
                    reader.getVerticalResolution());

            // indexed images get a palette and cannot use the DCT filter
            if (reader.getColorSpace() == 1) {
                // The palette is built before the body is written, because writeDictionary
                // references paletteWriter. Color space 1 never reaches writeIndexedColor, which
                // would throw for it.
                writePalette(reader.getColorArray());
                if (compressionType == 6) {
                    compressionType = 3;
                }
            }

            writeImageData(reader);
        } finally {
            reader.dispose();
        }

        // The body is written while paletteWriter and softMaskWriter are still set, so the
        // dictionary can reference them. They are written after it and then cleared, so a repeated
        // call does not write them twice.
        writeBody(writer);

        if (paletteWriter != null) {
            paletteWriter.writeTo(writer);
            paletteWriter = null;
        }

        if (softMaskWriter != null) {
            softMaskWriter.writeTo(writer);
            softMaskWriter = null;
        }
    }

    protected void writeBody(PdfWriter writer) {
        writeBase(writer);
    }

    protected final void writeBase(PdfWriter writer) {
        super.writeTo(writer);
    }

    /**
     * Writes image data.
     *
     * @param image The image reader.
     */
    private void writeImageData(TextureBrush2 image) {
        // Type 6 writes JPEG bytes, types 7 and 8 write filtered pixels for CCITT, and all others
        // write raw pixels.
        switch (compressionType) {
            case 6: {
                writeIndexedColor(image);
                break;
            }
            case 7:
            case 8: {
                writeFiltered(image, true);
                break;
            }
            default: {
                writeFiltered(image, false);
                break;
            }
        }
    }

    /**
     * Writes image data as JPEG together with its soft mask.
     *
     * @param image The image reader.
     */
    protected final void writeIndexedColor(TextureBrush2 image) {
        writeHeaderData(image);
        boolean nonCompliant = !context.hasCompliance();
        // The third argument (strict) is true only under compliance.
        ImageData maskData = TextureBrush2.toBitmapData(image.getPixels(), false, !nonCompliant);
        // A soft mask is created only without compliance, and only when the data reports
        // isFlipped.
        writeSoftMask(maskData, nonCompliant);

        // This runs after the JPEG has been written. Only color spaces 0 and 2 are accepted.
        switch (image.getColorSpace()) {
            case 0:
                this.colorSpace = ColorSpace2.getRgb();
                this.bitsPerComponent = 8;
                break;
            case 2:
                this.colorSpace = ColorSpace2.getGray();
                this.bitsPerComponent = 8;
                break;
            default:
                throw new InvalidOperationException("Unexpected color model.");
        }
    }

    /**
     * Writes the image as JPEG into the object's output stream.
     *
     * @param image The image.
     */
    protected void writeHeaderData(TextureBrush2 image) {
        image.saveJpeg(createOutputStream(), context.getSettings().getQuality());
    }

    /**
     * Writes obtained image bytes to the stream.
     *
     * @param image    The image reader.
     * @param filtered Indicates that image is filtered.
     */
    private void writeFiltered(TextureBrush2 image, boolean filtered) {
        boolean nonCompliant = !context.hasCompliance();
        ImageData info = readImageInfo(image, filtered, !nonCompliant);
        writeData(info);
        // Color space and bits per component come from the written data and are read later by
        // writeDictionary.
        this.colorSpace = ColorSpace2.forBitmapType(info.getWidth());
        this.bitsPerComponent = info.getHeight();
        writeSoftMask(info, nonCompliant);
    }

    /**
     * Writes the soft mask if needed.
     *
     * @param info The image data.
     */
    protected void writeSoftMask(ImageData info, boolean withMask) {
        if (info.isFlipped() && withMask) {
            this.softMaskWriter = new SoftMaskWriter(
                    context,
                    info.getPalette(),
                    getDataLength(info),
                    dimensions.getWidth(),
                    dimensions.getHeight());
        }
    }

    /**
     * Gets the length of the underlying data.
     *
     * @param info The image data.
     *
     * @return The data length.
     */
    protected int getDataLength(ImageData info) {
        return info.getPalette().length;
    }

    /**
     * Writes the image data to the stream.
     *
     * @param info Image data.
     */
    protected void writeData(ImageData info) {
        this.writeBytes(info.getPixels(), 0, info.getPixels().length);
    }

    /**
     * Reads internal image information.
     *
     * @param image    The image reader.
     * @param filtered Indicates that image is filtered.
     *
     * @return The image data.
     */
    protected ImageData readImageInfo(TextureBrush2 image, boolean filtered, boolean strict) {
        return TextureBrush2.toBitmapData(image.getPixels(), filtered, strict);
    }

    /**
     * Initializes the image color palette.
     *
     * @param palette The image color palette.
     */
    private void writePalette(Color2[] palette) {
        this.paletteWriter = new PdfStreamObject(context);
        this.paletteLength = palette.length;

        // Three bytes per entry, with alpha dropped; for example, 16 entries give 48 bytes. The
        // cast keeps the low 8 bits of each channel.
        for (int i = 0; i < paletteLength; i++) {
            this.paletteWriter.writeByte((byte) palette[i].getRed());
            this.paletteWriter.writeByte((byte) palette[i].getGreen());
            this.paletteWriter.writeByte((byte) palette[i].getBlue());
        }
    }

    /**
     * Gets the stream filter for the current compression type.
     *
     * @return The filter instance.
     */
    @Override
    public StreamFilter getTextFilter() {
        switch (this.compressionType) {
            case 1:
                // Type 1 has no filter, so null is returned.
                return null;
            case 2:
                return new RunLengthFilter();
            case 3:
                return new FlateFilter();
            case 4:
            case 5: {
                LzwFilter filter = new LzwFilter();
                filter.setBitsPerComponent(this.bitsPerComponent);
                filter.setColumns(dimensions.getWidth());
                filter.setColors(this.colorSpace.getComponentCount());
                // Types 4 and 5 both use LZW and differ only in the optimize flag.
                // bitsPerComponent, dimensions and colorSpace must be set before this point.
                filter.setOptimize(compressionType == 4);
                return filter;
            }
            case 6:
                return new DctFilter();
            case 7:
            case 8: {
                return new CcittFaxFilter(compressionType, dimensions);
            }
            default: {
                throw new InvalidOperationException("Unknown image compression filter type.");
            }
        }
    }

    /**
     * Writes the image dictionary entries to the document writer.
     *
     * @param writer The document writer.
     */
    @Override
    public void writeDictionary(PdfWriter writer) {
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Image");
        writer.writeIntEntry("/Width", dimensions.getWidth());
        writer.writeIntEntry("/Height", dimensions.getHeight());

        if (maskImage != null) {
            // These are min/max pairs for X, Y and Z in that order, giving six ints for the color
            // key /Mask range array.
            final int[] mask = new int[] {
                                maskImage.getMin().getX(),
                                maskImage.getMax().getX(),
                                maskImage.getMin().getY(),
                                maskImage.getMax().getY(),
                                maskImage.getMin().getZ(),
                                maskImage.getMax().getZ() };
            writer.writeIntArrayEntry("/Mask", mask);
        }

        if (this.colorSpace == ColorSpace2.getIndexed()) {
            // The hival is paletteLength - 1; for example, 256 entries give 255. paletteWriter is
            // set only by writePalette.
            writer.writeEntry("/ColorSpace", StringUtils.format("[/{0}/DeviceRGB {1} {2}]", this.colorSpace.getName(),
                    this.paletteLength - 1, this.paletteWriter.getReference()));
        } else {
            writer.writeEntry("/ColorSpace", StringUtils.format("/{0}", this.colorSpace.getName()));
        }

        writer.writeIntEntry("/BitsPerComponent", this.bitsPerComponent);

        if (this.softMaskWriter != null) {
            writer.writeEntry("/SMask", this.softMaskWriter.getReference());
        }
    }
}
