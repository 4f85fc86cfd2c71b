/*
 * Decodes a requested area of a JPEG in horizontal bands of block rows, converts the pixels to the
 * target format and writes them to a PixelWriter. draw rewinds the shared reader and registers
 * itself as a tile listener while holding the reader's lock, then runs the source's start and end
 * decode. It then loops over bands: for each band it sets tileRect and region, builds the pixel
 * converter in initDecoder, allocates the component buffers, and has the source decode those block
 * rows. The source calls back processTile, which resamples each component, converts the band
 * through the Log decoder and hands it to the sink. When memory runs out, the band is halved and
 * the same rows are tried again.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SourcePair;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.SampleMath;
import com.belvovio.signature.internal.core.api.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.jpeg.encoding.BaselineScanConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.Bgr24ToRgb24Converter;
import com.belvovio.signature.internal.core.api.imaging.internal.pixelconversion.DirectPixelConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.pixelconversion.IccPixelConverter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * The decode stage and color space conversion stage of the JPEG pipeline. Uses source & sinks as outer parameters and provides main decoding logic.
 */
public class TiledJpegDecoder implements Painter
{
    /**
     * Current band in component-buffer coordinates: x 0, y startBlock × componentHeight, width
     * componentWidth, height blockCount × componentHeight.
     */
    private Rectangle2 tileRect = new Rectangle2();
    /**
     * Image-space area of the current band. initDecoder and emitRegion shift it by the tileRect
     * origin.
     */
    private Rectangle2 region = new Rectangle2();
    private final BaselineScanConverter source;
    private final PixelWriter sink;
    private final SourcePair settings;
    private final RawDataSettings targetFormat;
    /**
     * True only when the caller gave a target format whose pixel format differs from the source's.
     */
    private final boolean needsConversion;
    /**
     * Tag from the RenderState, passed to each converter's setup.
     */
    private Object options;
    /**
     * Converter wrapper that initDecoder builds for each band and emitRegion uses.
     */
    private Log decoder;

    public TiledJpegDecoder(BaselineScanConverter source, PixelWriter sink, RawDataSettings targetFormat, SourcePair settings, RenderState renderState)
    {
        this.source = source;
        this.sink = sink;
        this.settings = settings;
        // A null target format falls back to the source settings. needsConversion tests the
        // original parameter, so it is false in that case.
        RawDataSettings targetFormat1 = targetFormat;
        if (targetFormat1 == null)
        {
            targetFormat1 = this.source.getSourceSettings();
        }

        this.targetFormat = targetFormat1;
        this.needsConversion = (targetFormat != null) && this.source.getSourceSettings().getPixelFormat().getPixelFormat() !=
                targetFormat.getPixelFormat().getPixelFormat();
        if (renderState != null)
            this.setOptions(renderState);
    }

    @Override
    public void draw(Rectangle2 area)
    {
        try {
            DecoderState state = source.getDecoderState();
            {
                ThreadContext context = ThreadContext.getCurrent();
                // The lock is held for the whole pass. Other code that locks the same sync root
                // cannot move the reader between the rewind and the last band.
                synchronized (state.getReader().getSyncRoot()) {
                    // Each draw decodes from the start of the stream.
                    state.getReader().rewind();
                    // Registered so that decodeRegion can call processTile back; it is removed in
                    // the finally block, even on failure.
                    source.addTileListener(this);
                    source.startDecode(state.getReader(), area, -1, -1, -1, false);
                    source.endDecode();

                    // The requested area clipped to the image, with width and height read as
                    // unsigned 16-bit values.
                    Rectangle2 resultRegion = Rectangle2.intersect(new Rectangle2(0, 0, state.getHeader().getWidth() & 0xffff, state.getHeader().getHeight() & 0xffff), area);
                    int componentWidth = SampleMath.computeStride((state.getHeader().getWidth() & 0xffff), (8 * state.getHeader().getDepth()));
                    // Height of one block row: 8 times the largest sampling factor, so a factor of
                    // 2 gives 16 pixel rows.
                    int componentHeight = 8 * state.getHeader().getMaxSampling();
                    int maxBlocks = SampleMath.computeBlockCount(state.getHeader().getHeight() & 0xffff, componentHeight);
                    int limit = maxBlocks - 1;
                    int y = resultRegion.getTop();
                    int ey = resultRegion.getBottom();
                    // startBlock is the block row that contains the top edge: a top of 20 with a
                    // height of 16 gives row 1. maxEndBlock keeps the first endBlock as the cap
                    // for later bands.
                    int startBlock = resultRegion.getTop() / componentHeight, endBlock = SampleMath.computeBlockCount(resultRegion.getBottom(), componentHeight) - 1, maxEndBlock = endBlock;
                    int blockCount = (endBlock - startBlock) + 1;
                    Rectangle2 itemRegion = new Rectangle2();
                    int x = resultRegion.getLeft();
                    int width = resultRegion.getWidth();
                    while (y < ey)
                    {
                        // Checked before each band, so an interrupted thread stops between bands.
                        if ((context != null) && context.isInterrupted())
                        {
                            throw new CoreOperationException("The operation has been interrupted.");
                        }

                        try
                        {
                            itemRegion.setLeft(x);
                            itemRegion.setTop(y);
                            itemRegion.setWidth(width);
                            itemRegion.setHeight(ey - y);
                            // The estimate is made only when a maximum array length is configured,
                            // that is, when it is positive.
                            if (ArrayAllocator.getMaxArrayLength() > 0)
                            {
                                long requiredMemory = estimateMemory(startBlock, endBlock, limit, componentWidth, componentHeight,
                                        itemRegion);
                                if (requiredMemory > ArrayAllocator.getMaxArrayLength())
                                {
                                    // With more than one block row, the thrown error reaches the
                                    // catch below, which halves the band. A single row that is
                                    // over the limit only logs a warning and goes ahead.
                                    if (startBlock != endBlock)
                                    {
                                        throw new OutOfMemoryError();
                                    }
                                    Check.warn(
                                            "WARNING: The memory limit {0} bytes is not enough to allocate a JPEG DCT processing buffer {1}x{2} and related structures which require {3} bytes.",
                                            TypeHelper.boxValue(ArrayAllocator.getMaxArrayLength()),
                                            TypeHelper.boxValue(componentWidth),
                                            TypeHelper.boxValue(componentHeight),
                                            TypeHelper.boxValue(requiredMemory));
                                }
                            }

                            tileRect = new Rectangle2(0, (startBlock * componentHeight), componentWidth, (blockCount * componentHeight));
                            itemRegion.copyTo(region);
                            // Must come after tileRect and region are set, because the converter
                            // is sized from them.
                            this.initDecoder();

                            this.allocateBuffers(blockCount, componentWidth, componentHeight);
                            // Decodes rows startBlock through endBlock; processTile runs from
                            // inside this call.
                            source.decodeRegion(startBlock, endBlock, limit, itemRegion.copy());
                        }
                        catch (OutOfMemoryError e)
                        {
                            // Drops the partly filled buffers so their memory can be reclaimed
                            // before the retry.
                            byte[][] components = source.getTileBuffers();
                            if (components != null)
                            {
                                int len = state.getHeader().getComponents().length;

                                for (int i = 0; i < len; i++)
                                {
                                    if (components[i] != null)
                                    {
                                        components[i] = null;
                                    }
                                }

                            }

                            if (blockCount > 1)
                            {
                                // Example: blockCount 8 at startBlock 4 becomes 4, endBlock
                                // becomes 7, and ey becomes min(8 × componentHeight, bottom). The
                                // continue retries the same y.
                                blockCount >>= 1;
                                endBlock = startBlock + blockCount - 1;
                                Check.require(endBlock <= maxEndBlock);
                                ey = MathUtils.min((endBlock + 1) * componentHeight,
                                        resultRegion.getBottom());
                            }
                            else
                            {
                                // Once a single block row no longer fits, the error goes to the
                                // outer catch and comes out as a CoreBaseException.
                                throw e;
                            }

                            continue;
                        }

                        // The next band starts at the row that contains y and keeps the current
                        // blockCount, which is trimmed when it would pass maxEndBlock.
                        y = ey;
                        if (y < resultRegion.getBottom())
                        {
                            startBlock = y / componentHeight;
                            endBlock = (startBlock + blockCount) - 1;
                            if (endBlock > maxEndBlock)
                            {
                                endBlock = maxEndBlock;
                                blockCount = (maxEndBlock - startBlock) + 1;
                            }

                            ey = MathUtils.min((endBlock + 1) * componentHeight, resultRegion.getBottom());
                        }
                    }
                }
            }
        }
        catch (OutOfMemoryError e)
        {
            throw new CoreBaseException("Cannot allocate image in memory. Image size exceeds memory size",
                    e);
        }
        finally
        {
            // Runs on every exit path, so a failed draw does not leave this object registered.
            source.removeTileListener(this);
        }

    }

    /**
     * Estimates the bytes a band will need as the sum of four parts. Coefficients take blocks ×
     * width × height × component count. Line buffers take each component's horizontal sampling ×
     * blocks × vertical sampling × state height × 16. Resampler output takes the union of the
     * first and last tile bounds × component count. The converter output is counted only when
     * needsConversion is set. Example: 2 blocks, width 640, height 16 and 3 components give 61440
     * bytes of coefficients.
     */
    private long estimateMemory(int startBlock, int endBlock, int limit, int componentWidth, int componentHeight, Rectangle2 region)
    {
        DecoderState state = source.getDecoderState();
        long requiredMemory = 0L;
        int blocks = (endBlock - startBlock) + 1;
        BreakType[] components = state.getHeader().getComponents();
        int compCount = components.length;
        long coefficientBufferSize = (long) blocks * componentWidth * componentHeight * compCount;
        long linesBufferSize = 0L;
        int bytesPerSample = 16;
        for (int i = 0; i < components.length; i++)
        {
            BreakType component = components[i];
            linesBufferSize += (long) (((component.getHorizontalSampling() & 0xff) * blocks) *
                    ((component.getVerticalSampling() & 0xff) * state.getHeight()) * bytesPerSample);
        }

        Rectangle2 startRect = DataLabels.computeTileBounds(startBlock, limit,
                state.getHeader().getMaxSampling(), region);
        Rectangle2 endRect = DataLabels.computeTileBounds(endBlock, limit,
                state.getHeader().getMaxSampling(), region);
        // The union keeps the start tile's origin and the end tile's width, and runs from the
        // start tile's top to the end tile's bottom.
        Rectangle2 unionRect = new Rectangle2(startRect.getX(), startRect.getY(),
                endRect.getWidth(), endRect.getBottom() - startRect.getTop());
        long resamplerBufferSize = (unionRect.getWidth() * unionRect.getHeight()) * compCount;
        long decoderBufferSize = 0;
        if (needsConversion)
        {
            PixelFormat sourcePixelFormat = source.getSourceSettings().getPixelFormat();
            // Scales the resampler size by target channels over source channels: 4 source channels
            // and 3 target channels give three quarters of it.
            decoderBufferSize = ((targetFormat.getPixelFormat().getChannelsCount() * resamplerBufferSize) / sourcePixelFormat.getChannelsCount());
        }

        requiredMemory = (coefficientBufferSize + linesBufferSize + resamplerBufferSize + decoderBufferSize);
        return requiredMemory;
    }

    // Nothing to do when a tile region is announced.
    public void processTileRegion(Object sender, int argument, Rectangle2 area)
    {
    }

    public void processTile(Object sender, int argument)
    {
        // Callbacks from any other kind of sender are ignored.
        BaselineScanConverter source = (BaselineScanConverter) TypeHelper.typeAs(sender, BaselineScanConverter.class);
        if (source == null)
        {
            return;
        }

        byte[][] tileBuffers = source.getTileBuffers();
        // The finally clears one slot per header component, even when resampling or conversion
        // throws, so the band's arrays are not kept.
        try
        {
            this.transformComponents(tileBuffers);
            this.emitRegion(tileBuffers);
        }
        finally
        {
            BreakType[] components = source.getDecoderState().getHeader().getComponents();
            for (int i = 0; i < components.length; i++)
            {
                tileBuffers[i] = null;
            }

        }

    }

    private void setOptions(RenderState renderState)
    {
        options = renderState.getTag();
    }

    private void transformComponents(byte[][] result)
    {
        BreakType[] components = source.getDecoderState().getHeader().getComponents();
        for (int i = 0; i < components.length; i++)
        {
            // Each component buffer is replaced by its resampler's output at tileRect's width and
            // height.
            result[i] = components[i].getTileResampler().resample(result[i], tileRect.getWidth(),
                    tileRect.getHeight());
        }

    }

    private void emitRegion(byte[][] result)
    {
        Rectangle2 sourceRect = region.copy();
        // Turns the band's image coordinates into coordinates relative to the tile: a region top
        // of 48 with a tileRect y of 32 starts at buffer row 16.
        sourceRect.offset(-tileRect.getX(), -tileRect.getY());
        byte[] buffer = decoder.convertRegion(result, sourceRect.copy());
        // The target channel count is used as the number of bytes per pixel. RegionTiler splits
        // region and calls the copier's draw for each piece.
        PixelRegionCopier converter = new PixelRegionCopier(buffer, region.copy(),
                targetFormat.getPixelFormat().getChannelsCount(), sink);
        RegionTiler.processArea(region, converter);
    }

    public void initDecoder()
    {
        Rectangle2 sourceRect = region.copy();
        sourceRect.offset(-tileRect.getX(), -tileRect.getY());
        PixelFormat sourceFormat = source.getSourceSettings().getPixelFormat();
        PixelFormat targetFormat;
        targetFormat = this.targetFormat.getPixelFormat();
        // Only when formats differ is the converter chosen by source pixel format; otherwise the
        // else branch uses Bgr24ToRgb24Converter.
        if (needsConversion)
        {
            // pixel formats 5 and 4 are converted through the profile streams
            if (sourceFormat.getPixelFormat() == 5)
            {
                // The output profile is the second source, or the default SWOP profile when
                // settings is null, has data or no second source exists. The input profile is the
                // first source, or sRGB under the same conditions.
                ByteStream output = settings == null || settings.hasData() || (settings.getSecondSource() == null)
                        ? IccProfiles.getSwopProfile().toByteStream()
                        : settings.getSecondSource().toByteStream();
                ByteStream input = settings != null && (settings.getFirstSource() != null) && !settings.hasData()
                        ? settings.getFirstSource().toByteStream()
                        : IccProfiles.getSrgbProfile().toByteStream();
                // Both profile streams are wrapped here and released from SyncStreamRegistry in
                // the finally block, even if setup throws.
                OffsetStream outputReader = new OffsetStream(output);
                OffsetStream inputReader = new OffsetStream(input);
                try
                {
                    IccPixelConverter converter = new IccPixelConverter();
                    // The source stride is width × channels × bit depth / 8: width 64 with 3
                    // channels at 8 bits gives 192. The target stride is the band width times the
                    // target channel count.
                    converter.setup(tileRect.getWidth(),
                            tileRect.getHeight(),
                            tileRect.getWidth() * sourceFormat.getChannelsCount()
                                    * (source.getDecoderState().getHeader().getBitDepth() & 0xff) / 8,
                            null,
                            sourceFormat,
                            sourceRect,
                            null,
                            targetFormat,
                            sourceRect.getWidth() * targetFormat.getChannelsCount(),
                            0,
                            null,
                            null,
                            0,
                            options);
                    converter.attachStreams(outputReader, inputReader, true, true);
                    decoder = new Log(converter, targetFormat.getChannelsCount(),
                            tileRect.getWidth());
                }
                finally
                {
                    SyncStreamRegistry registry = (SyncStreamRegistry) SyncStreamRegistry.getInstance();
                    registry.releaseStream(outputReader);
                    registry.releaseStream(inputReader);
                }
            }
            else if (sourceFormat.getPixelFormat() == 4)
            {
                // Same choice of profiles as the branch above, but it uses DirectPixelConverter.
                ByteStream output = settings == null || settings.hasData() || (settings.getSecondSource() == null)
                        ? IccProfiles.getSwopProfile().toByteStream()
                        : settings.getSecondSource().toByteStream();
                ByteStream input = settings != null && (settings.getFirstSource() != null) && !settings.hasData()
                        ? settings.getFirstSource().toByteStream()
                        : IccProfiles.getSrgbProfile().toByteStream();
                OffsetStream outputReader = new OffsetStream(output);
                OffsetStream inputReader = new OffsetStream(input);
                try
                {
                    DirectPixelConverter converter = new DirectPixelConverter();
                    converter.setup(tileRect.getWidth(),
                            tileRect.getHeight(),
                            tileRect.getWidth() * sourceFormat.getChannelsCount()
                                    * (source.getDecoderState().getHeader().getBitDepth() & 0xff) / 8,
                            null,
                            sourceFormat,
                            sourceRect,
                            null,
                            targetFormat,
                            sourceRect.getWidth() * targetFormat.getChannelsCount(),
                            0,
                            null,
                            null,
                            0,
                            options);
                    converter.attachStreams(outputReader, inputReader, true, true);
                    decoder = new Log(converter, targetFormat.getChannelsCount(),
                            tileRect.getWidth());
                }
                finally
                {
                    SyncStreamRegistry registry = (SyncStreamRegistry) SyncStreamRegistry.getInstance();
                    registry.releaseStream(outputReader);
                    registry.releaseStream(inputReader);
                }
            }
            else
            {
                // Any other source format gets its converter from the registry, passing the target
                // color space and no profiles.
                PixelRowConverter converter = PixelConverterRegistry.convert(tileRect.getWidth(),
                        tileRect.getHeight(),
                        tileRect.getWidth() * sourceFormat.getChannelsCount()
                                * (source.getDecoderState().getHeader().getBitDepth() & 0xff) / 8,
                        null,
                        sourceFormat,
                        sourceRect,
                        this.targetFormat.getColorSpace(),
                        targetFormat,
                        sourceRect.getWidth() * targetFormat.getChannelsCount(),
                        0,
                        null,
                        null,
                        0,
                        options);
                decoder = new Log(converter, targetFormat.getChannelsCount(), tileRect.getWidth());
            }
        }
        else
        {
            PixelRowConverter converter = new Bgr24ToRgb24Converter();
            converter.setup(tileRect.getWidth(), tileRect.getHeight(),
                    tileRect.getWidth() * sourceFormat.getChannelsCount()
                            * (source.getDecoderState().getHeader().getBitDepth() & 0xff) / 8, null,
                    sourceFormat, sourceRect, null, targetFormat,
                    sourceRect.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0,
                    options);
            decoder = new Log(converter, targetFormat.getChannelsCount(), tileRect.getWidth());
        }

    }

    /**
     * Ten slots are installed on the source, and each header component gets height × width ×
     * blocks bytes: 16 × 640 × 2 gives 20480. Each component's predictor is reset to 0, so every
     * band decodes from a fresh predictor.
     */
    private void allocateBuffers(int blocks, int width, int heith)
    {
        DecoderState state = source.getDecoderState();
        int subbandSize = heith * width * blocks;
        byte[][] data = new byte[10][];
        source.setTileBuffers(data);
        BreakType[] components = state.getHeader().getComponents();
        for (int i = 0; i < components.length; i++)
        {
            data[i] = new byte[subbandSize];
            components[i].resetPredictor(0);
        }

    }

    /**
     * Copies converted pixels, packed row by row for bounds, to the sink. A piece equal to bounds
     * is written as it is; any other piece is cropped out of the buffer first. Every piece must
     * lie inside bounds.
     */
    static class PixelRegionCopier implements Painter
    {
        private final byte[] pixelData;
        private final Rectangle2 bounds = new Rectangle2();
        private final int bytesPerPixel;
        private final PixelWriter sink;

        public PixelRegionCopier(byte[] pixelData, Rectangle2 bounds, int bytesPerPixel,
                                 PixelWriter sink)
        {
            super();
            this.pixelData = pixelData;
            bounds.copyTo(this.bounds);
            this.bytesPerPixel = bytesPerPixel;
            this.sink = sink;
        }

        @Override
        public void draw(Rectangle2 region)
        {
            int region_height = region.getHeight();
            if ((region.getX() == bounds.getX()) &&
                    (region.getY() == bounds.getY()) &&
                    (region.getWidth() == bounds.getWidth()) &&
                    (region_height == bounds.getHeight()))
            {

                sink.write(
                        region.copy(),
                        pixelData,
                        new Point2(region.getX(), region.getY()),
                        new Point2(region.getRight(), region.getBottom()));
            }
            else
            {

                // Example: bounds x 0 and width 100, a piece at x 10 two rows below bounds.y with
                // width 20, and 3 bytes per pixel. That gives a start of (2 × 100 + 10) × 3 = 630,
                // a stride of 300 and 60 bytes per row.
                int source_row_offset = region.getY() - bounds.getY();
                int source_col_offset = region.getX() - bounds.getX();

                // source offset
                int source_offset = ((source_row_offset * bounds.getWidth()) + source_col_offset) *
                        bytesPerPixel;
                // destination offset
                int destination_offset = 0;

                // source stride
                int source_stride = bounds.getWidth() * this.bytesPerPixel;
                // row size for copying
                int row_size = region.getWidth() * this.bytesPerPixel;

                byte[] cropped = new byte[region.getWidth() * region_height * bytesPerPixel];

                for (int i = 0; i < region_height; i++)
                {
                    System.arraycopy(pixelData, source_offset, cropped, destination_offset, row_size);

                    //moving next rows
                    source_offset += source_stride;
                    destination_offset += row_size;
                }

                sink.write(
                        region.copy(),
                        cropped,
                        new Point2(region.getX(), region.getY()),
                        new Point2(region.getRight(), region.getBottom()));
            }
        }
    }
}
