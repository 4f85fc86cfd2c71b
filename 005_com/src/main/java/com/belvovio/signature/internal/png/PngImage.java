/*
 * Decodes a PNG image's pixel data on demand into caller-supplied writers. The constructor joins
 * the payload of every data chunk into one compressed buffer. Each decode wraps that buffer in a
 * RasterDecoder positioned past the zlib header. renderPixels picks a color-type-specific
 * ConvertingDecoder and calls renderToWriter. renderToWriter adds a RowConvertingWriter when the
 * requested pixel format differs, then runs the non-interlaced or the 7-pass interlaced path. For
 * non-interlaced images, one decoder per composer is kept in a lock-guarded cache. It is released
 * when a render reaches cacheRowLimit, when decoding fails, or on disposal.
 */
package com.belvovio.signature.internal.png;

import com.belvovio.signature.internal.drawing.ColorMatcher;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.DitherMatrix;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.BufferTooSmallException;
import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth.BitDepthConverter;
import com.belvovio.signature.internal.core.graphics.drawing.internal.bitdepth.BitDepthConverterFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RowBuffer;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngDataChunk;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.ConvertingDecoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.GrayAlphaDecoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.GrayDecoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.PaletteDecoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.RgbDecoder;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats.RgbaDecoder;
import com.belvovio.signature.internal.core.graphics.drawing.internal.pngdecoding.DecoderState;
import com.belvovio.signature.internal.core.graphics.drawing.internal.pngdecoding.RasterDecoder;
import com.belvovio.signature.internal.core.graphics.drawing.internal.pngdecoding.RowConvertingWriter;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.graphics.drawing.internal.interlace.InterlaceMath;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;
import com.belvovio.signature.internal.imaging.core.drawing.internal.typing.TypeHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.imaging.core.drawing.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.imaging.core.drawing.system.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Represents a PNG source image.
 */
public class PngImage extends DisposableBase implements ImageDataSource {
    //region Fields
    private final DecoderState lineOptions;

    /**
     * May be null, in which case renderToWriter passes a null tag to the converter registry; it is
     * also handed to PixelRowSource for full-image writes.
     */
    private final RenderState colorConverter;

    /**
     * Guards rowCache; renderPixels and disposeCachedRows only read or change the dictionary while
     * holding it.
     */
    private final Object cacheLock = new Object();

    /**
     * Payload of all data chunks concatenated in chunk order, still compressed; each decoder from
     * createZlibStream reads it through its own MemoryStream.
     */
    private final byte[] compressedData;

    /**
     * Maps each composer to the decoder reused for it across non-interlaced renders;
     * disposeCachedRows removes and disposes entries.
     */
    private final Dictionary2<Composer, RasterDecoder> rowCache = new Dictionary2<Composer, RasterDecoder>();
    /**
     * Row index at or past which decodeNonInterlaced releases its decoder; -1 until the first
     * renderPixels call, and overwritten by every call, so it reflects the most recent composer.
     */
    private int cacheRowLimit = -1;
    //endregion
    private PngImageState imageHeader;
    private RasterImage3 renderContext;

    /**
     * Initializes a new instance of the {@link PngImage} class.
     *
     * @param header         The header.
     * @param chunks         The chunks.
     * @param colorConverter The color converter.
     */
    public PngImage(PngImageState header, PngChunk[] chunks, RenderState colorConverter) {
        // The header must be set first, because createDecodeOptions at the end of the constructor
        // reads color type, palette and width from it.
        this.setImageHeader(header);
        this.colorConverter = colorConverter;

        MemoryStream output = new MemoryStream();
        try {
            for (int i = 0; i < chunks.length; i++) {
                // Chunks that are not data chunks yield null here and are skipped.
                PngDataChunk chunk = TypeHelper.tryCast(chunks[i], PngDataChunk.class);
                if (chunk != null) {
                    ByteStream source = chunk.getSourceStream();
                    // Positions the chunk's source stream at this chunk's payload before reading.
                    source.seek(chunk.getStreamOffset(), 0);
                    // getChunkIndex is used as the number of bytes to read for this chunk.
                    byte[] buffer = new byte[chunk.getChunkIndex()];
                    // Only the count that read actually returns is appended, so a short read adds
                    // fewer bytes instead of trailing zeros.
                    output.write(buffer, 0, source.read(buffer, 0, chunk.getChunkIndex()));
                }
            }

            // The buffer is taken before the finally block disposes the stream.
            this.compressedData = output.getBuffer();
        } finally {
            output.dispose();
        }

        // Built once and returned by createRawDataSettings; renderPixels builds a separate
        // instance for each call.
        this.lineOptions = createDecodeOptions();
    }

    /**
     * Scatters one decoded interlace-pass row into a region row held in a stream. Pass pixel i
     * lands at image column (i << shift) + start. Columns outside [left, right) of rect are
     * dropped, and the rest are written at (column - left) * pixelBytes. Example: shift 3, start
     * 0, left 10: pass pixel 2 maps to column 16 and is written at byte 6 * pixelBytes.
     */
    private static void writeRowsToStream(int count, int shift, int start, int pixelBytes, Rectangle2 rect, byte[] data, OffsetStream stream) {
        int srcOffset = 0;
        for (int i = 0; i < count; i++) {
            int pos = (i << shift) + start;
            int rel = pos - rect.getLeft();
            if (pos >= rect.getLeft() && pos < rect.getRight()) {
                stream.setPosition(rel * pixelBytes);
                stream.write(data, srcOffset + i * pixelBytes, pixelBytes);
            }
        }
    }

    /**
     * Same scatter as writeRowsToStream, but into the flat region buffer; destOffset is the start
     * of the target region row, so column c goes to destOffset + (c - left) * pixelBytes.
     */
    private static void copyRowsToBuffer(int count, int shift, int start, int pixelBytes, int destOffset, Rectangle2 rect, byte[] src, byte[] dst) {
        int srcOffset = 0;
        for (int i = 0; i < count; i++) {
            int pos = (i << shift) + start;
            int rel = pos - rect.getLeft();
            if (pos >= rect.getLeft() && pos < rect.getRight()) {
                System.arraycopy(src, srcOffset + i * pixelBytes, dst, destOffset + rel * pixelBytes, pixelBytes);
            }
        }
    }

    /**
     * Sets the render context.
     *
     * @param value {@link RasterImage3}
     */
    public void setRenderContext(RasterImage3 value) {
        this.renderContext = value;
    }

    //region Properties
    public PngImageState getImageHeader() {
        return this.imageHeader;
    }

    //endregion
    //region ImageDataSource implementation
    /**
     * Gets a value indicating whether the pixel data is available as raw pixel data.
     *
     * @return true if this instance is raw data available; otherwise, false.
     */
    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    /**
     * Gets the raw data settings.
     *
     * @return The instance containing the raw data settings.
     */
    @Override
    public RawDataSettings createRawDataSettings() {
        // The same instance built in the constructor is returned on every call; renderToWriter
        // reads its pixel format as the source format.
        return lineOptions;
    }

    /**
     * Renders the pixels.
     *
     * @param rect     The image rectangle.
     * @param composer The pixel writer.
     */
    @Override
    public void renderPixels(Rectangle2 rect, Composer composer) {
        // Rows at or past this limit release the cached decoder.
        RowBuffer rowBuffer = TypeHelper.tryCast(composer, RowBuffer.class);
        if (rowBuffer != null) {
            // A RowBuffer composer reports how far it will render, so its cached decoder is kept
            // until a render reaches the bottom of those bounds.
            this.cacheRowLimit = rowBuffer.bounds.getBottom();
        } else {
            // Otherwise the limit is the image height, which this class reads from getDataOffset
            // throughout.
            this.cacheRowLimit = (int) (this.imageHeader.getDataOffset() & 0xFFFFFFFFL);
        }

        // Fresh decode options for this render.
        DecoderState state = createDecodeOptions();
        // Reuse a cached decoder per composer for non-interlaced images.
        if ((this.getImageHeader().getInterlaceMethod() & 0xFF) == 0) {
            RasterDecoder decoder;
            // Lookup and insertion happen under one lock, so two renders for the same composer
            // cannot each create and store a decoder.
            synchronized (this.cacheLock) {
                // Get the Zlib stream from cache.
                if (!this.rowCache.containsKey(composer)) {
                    decoder = createZlibStream();
                    this.rowCache.addItem(composer, decoder);
                } else {
                    decoder = this.rowCache.get_Item(composer);
                }
            }

            // renderToWriter picks this decoder up through the DecoderState; interlaced images
            // leave it unset and decode from a fresh stream.
            state.setDecoder(decoder);
        }

        // The state carries this image's own pixel format, so on this path renderToWriter adds no
        // RowConvertingWriter and the row filter writes to the composer directly.
        renderToWriter(rect.copy(), state, createRowFilter(composer));
    }

    private ConvertingDecoder createRowFilter(Composer composer) {
        ConvertingDecoder decoder;
        // Color types are the PNG header values: 0 grayscale, 2 truecolor, 3 indexed, 4 grayscale
        // with alpha, 6 truecolor with alpha. Only the indexed decoder receives the palette.
        switch (this.getImageHeader().getColorType()) {
            case 0:
                decoder = new GrayDecoder(composer, imageHeader);
                break;
            case 2:
                decoder = new RgbDecoder(composer, imageHeader);
                break;
            case 3:
                decoder = new PaletteDecoder(composer, this.getImageHeader().getPalette(), imageHeader);
                break;
            case 4:
                decoder = new GrayAlphaDecoder(composer, imageHeader);
                break;
            case 6:
                decoder = new RgbaDecoder(composer, imageHeader);
                break;
            default:
                // Any other color type value is rejected here and in createDecodeOptions.
                throw new ImageStreamException("Unsupported color mode.",
                        new ArgumentException2("Unsupported color mode."));
        }
        return decoder;
    }

    /**
     * Renders the pixels to output PixelWriter.
     * <p>If the pixel format of {@code settings} differs from the format of this
     * instance, the rows are converted before they are written.</p>
     *
     * @param rect        The image rectangle.
     * @param settings    The new raw data settings.
     * @param pixelWriter The pixel writer.
     */
    @Override
    public void renderToWriter(Rectangle2 rect, RawDataSettings settings, PixelWriter pixelWriter) {
        PixelWriter writer = pixelWriter;
        PixelFormat sourcePixelFormat = this.createRawDataSettings().getPixelFormat();
        PixelFormat targetPixelFormat = settings.getPixelFormat();

        // Conversion is needed when the format id, bits per pixel or channel count differs from
        // the source settings taken from lineOptions.
        if (sourcePixelFormat.getPixelFormat() != targetPixelFormat.getPixelFormat()
                || sourcePixelFormat.getBitsPerPixel() != targetPixelFormat.getBitsPerPixel()
                || sourcePixelFormat.getChannelsCount() != targetPixelFormat.getChannelsCount()) {
            Object tag = null;
            if (this.colorConverter != null) {
                tag = this.colorConverter.getTag();
            }
            // The converter gets the image width, the region height, source row bytes at full
            // width, and a target stride of rect width times target bits per pixel divided by 8
            // with truncation; 100 pixels at 24 bits give 300 bytes.
            PixelRowConverter converter = PixelConverterRegistry.convert((int) (this.getImageHeader().getDataLength() & 0xFFFFFFFFL), rect.getHeight(), this.imageHeader.rowByteCount((int) (this.imageHeader.getDataLength() & 0xFFFFFFFFL)), this.getImageHeader().getPalette(),
                    sourcePixelFormat, rect.copy(), settings.getColorSpace(), targetPixelFormat, (rect.getWidth() * targetPixelFormat.getBitsPerPixel()) / 8,
                    settings.getDitheringMethod(), settings.getPalette(), settings.getColorProfile(), settings.getFallbackIndex(), tag);
            // Rows now pass through the converter before reaching the caller's writer.
            writer = new RowConvertingWriter(converter, writer);
        }

        switch (this.getImageHeader().getInterlaceMethod()) {
            case 0: {
                RasterDecoder decoder;
                // A DecoderState from renderPixels may carry the cached per-composer decoder; any
                // other settings object gets a newly created decoder.
                DecoderState state = TypeHelper.tryCast(settings, DecoderState.class);
                if (state != null && state.getDecoder() != null) {
                    decoder = state.getDecoder();
                } else {
                    decoder = createZlibStream();
                }
                decodeNonInterlaced(rect.copy(), writer, decoder);
                break;
            }
            case 1:
                try {
                    // First attempt buffers the whole region in one array.
                    decodeInterlaced(rect.copy(), writer, false);
                } catch (java.lang.OutOfMemoryError ex) {
                    try {
                        // On OutOfMemoryError, the retry keeps each region row in its own stream,
                        // which needs only row-sized allocations; a second failure gets one more
                        // identical attempt before a CoreBaseException is thrown.
                        this.decodeInterlaced(rect.copy(), writer, true);
                    } catch (java.lang.OutOfMemoryError ex1) {
                        try {
                            this.decodeInterlaced(rect.copy(), writer, true);
                        } catch (java.lang.OutOfMemoryError ex2) {
                            throw new CoreBaseException("PNG decoder out of memory.");
                        }
                    }
                }

                break;
            default:
                throw new CoreBaseException(StringHelper.format("This interlace {0} method is not supported yet.",
                        new Object[]{TypeHelper.box(Byte.valueOf(this.imageHeader.getInterlaceMethod()))}),
                        new NotSupportedDetail());
        }
    }

    @Override
    protected void releaseManagedResources() {
        // Passing null disposes every cached decoder and clears the cache before the base class
        // releases its own resources.
        this.disposeCachedRows((RasterDecoder) null);

        super.releaseManagedResources();
    }

    private RasterDecoder createZlibStream() {
        // Create the Zlib stream from the existing compressed data.
        // Start at +2 to skip the zlib header at the start of the compressed data and position at the first datablock.
        MemoryStream stream = new MemoryStream(this.compressedData);
        // Each call wraps compressedData in a new MemoryStream, so every decoder has its own read
        // position over the shared bytes.
        stream.seek(2L, 0);
        return new RasterDecoder(stream, this.imageHeader);
    }

    /**
     * Returns the decompressed byte count for the rows of rect, counting one filter byte per row.
     * Non-interlaced: height * (rowByteCount(width) + 1), so if rowByteCount gives 300, a 10-row
     * rect needs 3010 bytes. Interlaced: the sum over 7 passes of the pass's row count for the
     * rect height times its row bytes plus one. Pass widths come from the full image width, not
     * the rect width.
     */
    private int computeRawDataSize(Rectangle2 rect) {
        if ((this.getImageHeader().getInterlaceMethod() & 0xFF) == 0) {
            // Plus one byte for each scanline for a filter byte.
            return rect.getHeight() * (this.imageHeader.rowByteCount((int) (this.getImageHeader().getDataLength() & 0xFFFFFFFFL)) + 1);
        } else {
            if ((this.getImageHeader().getInterlaceMethod() & 0xFF) == 1) {
                int total = 0;
                for (int pass = 0; pass < 7; pass++) {
                    int passWidth = InterlaceMath.interlacedIndex((int) (this.getImageHeader().getDataLength() & 0xFFFFFFFFL), pass);
                    total += InterlaceMath.verticalInterlacedIndex(rect.getHeight(), pass) * (this.imageHeader.rowByteCount(passWidth) + 1);
                }

                return total;
            } else {
                throw new CoreBaseException("Interlace not supported.",
                        new ImageStreamException(StringHelper.format("Interlace {0} method is not supported.",
                                new Object[]{TypeHelper.box(Byte.valueOf(this.getImageHeader().getInterlaceMethod()))})));
            }
        }
    }

    private void setImageHeader(PngImageState value) {
        this.imageHeader = value;
    }

    /**
     * With a decoder, removes the first cache entry whose value is that same instance, then
     * disposes the decoder even if no entry matched. With null, disposes every cached decoder and
     * clears the dictionary. Either way the enumerator is disposed in a finally block when it
     * implements Disposable.
     */
    private void disposeCachedRows(RasterDecoder decoder) {
        synchronized (this.cacheLock) {
            if (decoder != null) {

                // Find and remove the zlibStream.
                Iterator iterator = this.rowCache.entries();
                try {
                    while (iterator.hasNext()) {
                        DictionaryEntry entry = (DictionaryEntry) iterator.next();
                        if (entry.getValue() == decoder) {
                            // The loop stops right after the removal, so the enumerator is not
                            // advanced over the changed dictionary.
                            this.rowCache.removeItemByKey(entry.getKey());
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                decoder.dispose();
            } else {
                Iterator iterator = this.rowCache.entries();
                try {
                    while (iterator.hasNext()) {
                        DictionaryEntry entry = (DictionaryEntry) iterator.next();
                        RasterDecoder cachedDecoder = (RasterDecoder) entry.getValue();
                        cachedDecoder.dispose();
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                this.rowCache.clear();
            }
        }
    }

    /**
     * Describes this image's native row layout. Line size is the row byte count at full width, and
     * the header palette is stored as the color space. The pixel format depends only on color
     * type, not bit depth. Color profile, fallback index and dither palette are left empty.
     */
    private DecoderState createDecodeOptions() {
        DecoderState options = new DecoderState();
        options.setColorSpace(this.getImageHeader().getPalette());
        options.setColorProfile((ColorMatcher) null);
        options.setFallbackIndex(0);
        options.setPalette((DitherMatrix) null);
        options.setLineSize(this.getImageHeader().rowByteCount((int) (this.imageHeader.getDataLength() & 0xFFFFFFFFL)));

        switch (this.getImageHeader().getColorType()) {
            case 0:
                options.setPixelFormat(PixelFormat.getGrayscale());
                break;
            case 2:
                options.setPixelFormat(PixelFormat.getRgb24());
                break;
            case 3:
                options.setPixelFormat(PixelFormat.getIndexed8());
                break;
            case 4:
                options.setPixelFormat(PixelFormat.getGrayscaleAlpha16());
                break;
            case 6:
                options.setPixelFormat(PixelFormat.getRgba32());
                break;
            default:
                throw new ImageStreamException("Unsupported color mode.",
                        new ArgumentException2("Unsupported color mode."));
        }
        return options;
    }

    /**
     * Reads the rows covering rect from the given decoder. It converts them with a
     * BitDepthConverter when the factory returns one, then hands them to PixelRowSource for
     * writing.
     */
    private void decodeNonInterlaced(Rectangle2 rect, PixelWriter pixelWriter, RasterDecoder decoder) {
        int width = (int) (this.getImageHeader().getDataLength() & 0xFFFFFFFFL);
        int height = (int) (this.getImageHeader().getDataOffset() & 0xFFFFFFFFL);

        boolean completed = false;

        try {
            // Read the rows covering the region.
            int fullSize = computeRawDataSize(new Rectangle2(0, 0, width, height));
            int regionSize = computeRawDataSize(rect.copy());
            // Each input row is rowByteCount(width) + 1 bytes because every PNG scanline starts
            // with a filter-type byte; both the full-image size and the region size are passed
            // along.
            byte[] rows = decoder.readRegion(this.imageHeader.rowByteCount(width) + 1, rect, fullSize, regionSize);

            // Releasing right after the read is enough, because this call does not use the decoder
            // again; a later render for the same composer then creates a new decoder.
            if (rect.getBottom() >= this.cacheRowLimit) {
                // The last cached row is reached; release the decoder.
                this.disposeCachedRows(decoder);
            }

            // A null converter leaves the rows as decoded.
            BitDepthConverter converter = BitDepthConverterFactory.create(this.imageHeader.getBitDepth() & 0xFF, width, rect.getHeight(), this.imageHeader.getColorType() == 3);
            if (converter != null) {
                rows = converter.convert(rows);
            }

            // RegionTiler drives PixelRowSource.draw over rect, and each call writes its part of
            // the decoded rows to pixelWriter.
            RegionTiler.processArea(rect, new PixelRowSource(rows, rect, this.imageHeader, this.colorConverter, pixelWriter));
            completed = true;
        } finally {
            // Release the decoder if decoding failed.
            if (!completed) {
                // On an exception the decoder is removed from the cache and disposed, so a partly
                // read stream is not reused by the next render.
                this.disposeCachedRows(decoder);
            }
        }
    }

    /**
     * Decodes all 7 passes in stream order from a fresh decoder. Rows that fall inside rect are
     * scattered into one region buffer, or into one stream per region row when streamRows is true.
     * Passes whose rows all miss a short rect are consumed with readRaw instead of being
     * decompressed row by row. The decoder is always disposed before the region is written out.
     */
    private void decodeInterlaced(Rectangle2 rect, PixelWriter pixelWriter, boolean streamRows) {
        int width = (int) (this.imageHeader.getDataLength() & 0xFFFFFFFFL);
        int height = (int) (this.imageHeader.getDataOffset() & 0xFFFFFFFFL);
        int regionHeight = rect.getHeight();
        int bitDepth = this.imageHeader.getBitDepth() & 0xFF;
        int pixelSize = this.imageHeader.getChannelCount();
        boolean hasPalette = this.imageHeader.getColorType() == 3;
        // Rows at any bit depth other than 8 go through a BitDepthConverter before scattering.
        boolean convert = (this.imageHeader.getBitDepth() & 0xFF) != 8;
        int skipBytes = 0;
        // Output rows use one byte per channel per pixel.
        int lineSize = pixelSize * rect.getWidth();
        byte[] data = null;
        OffsetStream[] streams = null;
        ThreadContext context = ThreadContext.getCurrent();

        try {
            if (streamRows) {
                streams = new OffsetStream[regionHeight];
            } else {
                int size = regionHeight * lineSize;
                data = ArrayAllocator.allocateBytes(size);
                // An array shorter than requested from the allocator is reported as
                // BufferTooSmallException.
                if (data.length < size) {
                    throw new BufferTooSmallException();
                }
            }

            // Create a Zlib stream and position to the beginning.
            RasterDecoder decoder = this.createZlibStream();
            try {
                // Decompress the interlaced image and write out the data.
                for (byte pass = 0; (pass & 0xFF) < 7; pass++) {
                    int passHeight = InterlaceMath.verticalInterlacedIndex(height, pass & 0xFF);
                    int passWidth = InterlaceMath.interlacedIndex(width, pass & 0xFF);
                    int lineBytes = this.imageHeader.rowByteCount(passWidth);
                    int inputRowBytes = lineBytes + 1;
                    int vshift = InterlaceMath.verticalPassShift(pass & 0xFF);
                    int vphase = InterlaceMath.verticalPhase(pass & 0xFF);
                    int hshift = InterlaceMath.passShift(pass & 0xFF);
                    int hphase = InterlaceMath.horizontalPhase(pass & 0xFF);
                    // Distance in image rows between consecutive rows of this pass.
                    int step = 1 << vshift;

                    // Check rows that start after the passed finishing row.
                    if (rect.getHeight() < step) {
                        // Example: rect top 5, bottom 7, step 8, vphase 4 gives 7 % 8 - 4 = 3 and
                        // limitRow 4; since top 5 is greater than 4, no row of this pass lies in
                        // rect and the pass is skipped.
                        int limitRow = rect.getBottom() - (rect.getBottom() % step - vphase);
                        if (rect.getTop() > limitRow) {
                            // Skip the rest of this pass.
                            skipBytes += passWidth == 0 ? 0 : inputRowBytes * passHeight; // rowCount
                            continue;
                        }
                    }

                    // Flush any buffers skipped in non-processed passes
                    if (skipBytes > 0) {
                        // The decoder reads passes strictly in sequence, so the bytes of skipped
                        // passes must be consumed before this pass's rows can be read.
                        decoder.readRaw(skipBytes);
                        skipBytes = 0;
                    }

                    if (passHeight == 0 || passWidth == 0) {
                        continue;
                    }

                    // Sets up the decompressor for this pass's row size, bit depth and channel
                    // count.
                    decoder.initDecompressor(lineBytes, bitDepth, pixelSize);
                    for (int line = 0; line < passHeight; line++) {
                        if (context != null && context.isInterrupted()) {
                            throw new CoreOperationException("The operation has been interrupted.");
                        }

                        int dest = (line << vshift) + vphase;
                        // Every pass row is read, even one outside rect, so the stream stays
                        // aligned with the next row.
                        byte[] decompressed = decoder.readWithHeader(inputRowBytes);
                        if (dest >= rect.getTop() && dest < rect.getBottom()) {
                            if (convert) {
                                decompressed = BitDepthConverterFactory.create(bitDepth, passWidth, 1, hasPalette).convert(decompressed);
                            }

                            // Index of the row within the region buffer or the stream array.
                            int region = dest - rect.getTop();
                            if (!streamRows) {
                                copyRowsToBuffer(passWidth, hshift, hphase, pixelSize, region * lineSize, rect.copy(), decompressed, data);
                            } else {
                                if (streams[region] == null) {
                                    // A stream is created on the first write to its region row, so
                                    // a row never written stays null.
                                    streams[region] = StreamAllocator.allocateDefault(lineSize);
                                }

                                writeRowsToStream(passWidth, hshift, hphase, pixelSize, rect.copy(), decompressed, streams[region]);
                            }
                        }
                    }
                }
            } finally {
                decoder.dispose();
            }

            if (streamRows) {
                // Build the image from streams
                byte[] streamBuffer = new byte[lineSize];
                // Writes one row at a time through a one-row rect that moves down after each
                // write, reusing streamBuffer.
                Rectangle2 bounds = new Rectangle2(rect.getX(), rect.getTop(), rect.getWidth(), 1);
                int count = rect.getHeight();
                for (int i = 0; i < count; i++) {
                    streams[i].setPosition(0L);
                    streams[i].getBaseStream().read(streamBuffer, 0, lineSize);
                    pixelWriter.writePixels(bounds.copy(), streamBuffer, bounds.getLocation(), new Point2(bounds.getRight(), bounds.getBottom()));
                    // Disposed and cleared here, so the outer finally block skips it.
                    streams[i].dispose();
                    streams[i] = null;
                    bounds.setY(bounds.getY() + 1);
                }
            } else {
                // Build the image from the buffer.
                pixelWriter.writePixels(rect.copy(), data, rect.getLocation(), new Point2(rect.getRight(), rect.getBottom()));
            }
        } finally {
            // Disposes any row streams still open when an exception leaves the loop above early.
            if (streams != null) {
                for (OffsetStream s : streams) {
                    if (s != null) {
                        s.dispose();
                    }
                }
            }
        }
    }
    //endregion
    //region Nested types

    private static class PixelRowSource implements Painter {
        /**
         * Decoded rows at full image width, starting at image row bounds.y.
         */
        private final byte[] pixels;
        /**
         * Filled from the constructor's bounds through copyTo; draw reads only its Y, the first
         * image row held in pixels.
         */
        private final Rectangle2 bounds = new Rectangle2();
        private final PngImageState header;
        private final RenderState colorConverter;
        private final PixelWriter output;

        /**
         * Initializes a new instance of the {@link PixelRowSource} class.
         *
         * @param pixels         The pixel rows.
         * @param bounds         The bounds.
         * @param header         The header.
         * @param colorConverter The color converter.
         * @param output         The output.
         */
        public PixelRowSource(byte[] pixels, Rectangle2 bounds, PngImageState header, RenderState colorConverter, PixelWriter output) {
            this.pixels = pixels;
            bounds.copyTo(this.bounds);
            this.header = header;
            this.colorConverter = colorConverter;
            this.output = output;
        }

        /**
         * Writes a subsection of this instance to the output.
         *
         * @param rect The rectangle.
         */
        @Override
        public void draw(Rectangle2 rect) {
            // A rect that is not the full image is copied out row by row; the full image is
            // written straight from pixels together with the color converter.
            int width = (int) (this.header.getDataLength() & 0xFFFFFFFFL);
            int height = (int) (this.header.getDataOffset() & 0xFFFFFFFFL);

            if (rect.getHeight() != height || rect.getWidth() != width || rect.getX() != 0 || rect.getY() != 0) {
                // If the specified region does not match the original source region, copy the pixels.
                byte[] buffer = new byte[rect.getHeight() * rect.getWidth() * this.header.getChannelCount()];
                // Start of the tile in pixels: width 100, 3 channels, bounds.y 40 and a tile at
                // (10, 50) give ((50 - 40) * 100 + 10) * 3 = 3030.
                int offset = ((rect.getY() - this.bounds.getY()) * width + rect.getX()) * this.header.getChannelCount();
                int dst = 0;
                int srcStride = width * this.header.getChannelCount();
                int rowBytes = rect.getWidth() * this.header.getChannelCount();
                for (int row = 0; row < rect.getHeight(); row++) {
                    System.arraycopy(this.pixels, offset, buffer, dst, rowBytes);
                    offset += srcStride;
                    dst += rowBytes;
                }

                this.output.writePixels(rect.copy(), buffer, new Point2(rect.getX(), rect.getY()),
                        new Point2(rect.getRight(), rect.getBottom()));
            } else {
                // Only this full-image path passes colorConverter to the writer.
                this.output.writePixels(rect.copy(), this.pixels, new Point2(rect.getX(), rect.getY()),
                        new Point2(rect.getRight(), rect.getBottom()), this.colorConverter);
            }
        }
    }
    //endregion
}
