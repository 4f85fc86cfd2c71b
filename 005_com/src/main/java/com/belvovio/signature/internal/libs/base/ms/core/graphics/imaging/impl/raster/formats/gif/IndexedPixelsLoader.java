/*
 * Decodes LZW-compressed indexed GIF pixel data from a stream and delivers it to a sink as ARGB
 * colours. loadArgbPixels wraps the destination in a TransparentPaletteHandler, then decode seeks
 * to the pixel data, starts an LzwDecoder and lets CompositeGlyph drive a CompressedPixelReader
 * over the rows, either interlaced or in order. The reader pulls each chunk of index bytes from
 * the shared decoder, clips it to the requested bounds and passes it to the handler. The handler
 * builds the ARGB palette with the transparent entry cleared and runs an IndexedToArgbConverter to
 * map indices to colours. Because every chunk reads onward from the same decoder, chunks must be
 * processed in stream order.
 */
package com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.ArrayHelper;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferAllocator;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.Cell2;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.CompositeGlyph;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.ImageData;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.ColorTransform;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.pixels.BaseGraphics;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.pixels.FormatProvider;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.pixels.PixelPalette;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.pixels.ArgbSink;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.pixels.PixelSink;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.blocks.GraphicControlBlock;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecStateException;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.codec.LzwDecoder;

import static com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter.castToInt32;

/**
 * Provides access to image data loading operations.
 *
 */
public class IndexedPixelsLoader implements FormatProvider {
    /**
     * Receives rectangles from CompositeGlyph, reads exactly width * height index bytes per
     * rectangle from the shared decoder, and forwards only the part that overlaps its bounds to
     * the consumer.
     */
    private static class CompressedPixelReader implements PixelSink {
        private final LzwDecoder decoder;
        private final BaseGraphics consumer;
        private final PixelPalette palette = null;
        private final ColorTransform transform = null;
        private final int[] colors = null;
        private final byte transparentIndex = 0;
        private final int minCode = 0;
        private final int maxCode = 0;
        private final boolean flipped = false;
        private final ArrayHelper bounds = new ArrayHelper();

        /**
         * Initilizes a new instance of the class.
         *
         * @param codec
         *          The decoder.
         * @param device
         *          The consumer of the decoded indexed data.
         * @param rectangle
         *          The bounds.
         */
        public CompressedPixelReader(
                LzwDecoder codec,
                BaseGraphics device,
                ArrayHelper rectangle) {
            rectangle.copyTo(this.bounds);
            this.decoder = codec;
            this.consumer = device;
        }

        /**
         * Decodes the pixels of the rectangle and passes the part inside the bounds on.
         *
         * @param rectangle
         *          The bounds.
         */
        @Override
        public void process(ArrayHelper rectangle) {
            int width = rectangle.getWidth();
            int height = rectangle.getHeight();

            int pixelsCount = width * height;

            // The limit is checked before pixelsData is allocated, and a limit of zero or less
            // means no limit. For example, a 1000 x 1000 rectangle needs 1,000,000 bytes, which
            // throws InsufficientMemoryException when the limit is 500,000.
            if ((BufferAllocator.getMaxAllowedAllocation() > 0)
                    && (pixelsCount > BufferAllocator.getMaxAllowedAllocation())) {
                throw new InsufficientMemoryException();
            }

            ArrayHelper clipBounds = ArrayHelper.intersect(rectangle.cloneRect(), this.bounds.cloneRect()).cloneRect();
            byte[] pixelsData = new byte[pixelsCount];
            byte[] clipData = null;
            // A separate clip buffer is allocated only when the overlap is non-empty and differs
            // from the whole rectangle; otherwise clipData stays null when it is passed to
            // copyRectangle.
            if ((clipBounds.getWidth() > 0)
                    && (clipBounds.getHeight() > 0)
                    && !clipBounds.equals(TypeConverter.boxing(rectangle))) {
                clipData = new byte[clipBounds.getWidth() * clipBounds.getHeight()];
            }

            // Decoding runs even when the overlap is empty, because the LZW stream is sequential
            // and skipping these bytes would shift every later rectangle onto the wrong pixels. A
            // failed result or a short read means the data holds fewer pixels than the rectangle
            // needs.
            OperationResult result = this.decoder.decodeBytes(pixelsData, pixelsData.length).toResult();
            int bytesRead = result.Value;
            if ((pixelsData.length != bytesRead) || !result.Success) {
                throw new CodecStateException(
                        "Found inconsistency in image data. The image data contained has incorrect pixels count.");
            }

            if ((clipBounds.getWidth() > 0) && (clipBounds.getHeight() > 0)) {
                // clipRect holds the overlap in the rectangle's own coordinates, which
                // copyRectangle needs to index pixelsData. For example, a rectangle at left 10,
                // top 40 and an overlap at left 30, top 45 give an origin of (20, 5).
                ArrayHelper clipRect = new ArrayHelper(
                        clipBounds.getLeft() - rectangle.getLeft(),
                        clipBounds.getTop() - rectangle.getTop(),
                        clipBounds.getWidth(),
                        clipBounds.getHeight());
                clipData = BufferAllocator.copyRectangle(
                        pixelsData,
                        width,
                        height,
                        clipData,
                        clipRect.cloneRect(),
                        false);
                // The offset adds the rectangle's location back, so writeIndexed receives image
                // coordinates. The last argument is the right and bottom corner of the overlap.
                clipRect.offset(rectangle.getLocation().cloneValue());
                this.consumer.writeIndexed(
                        clipRect.cloneRect(),
                        clipData,
                        clipRect.getLocation().cloneValue(),
                        new Cell2(clipRect.getRight(), clipRect.getBottom()));

            }
        }
    }

    /**
     * Maps the index bytes of one data block, laid out row by row across its bounds, to ARGB
     * through the palette, and writes the part of the block that overlaps each processed rectangle
     * to the sink.
     */
    private static class IndexedToArgbConverter implements PixelSink {
        private final byte[] data;
        private final ArgbSink palette_sink;
        private final int[] palette;
        private ArrayHelper bounds = new ArrayHelper();

        /**
         * Initializes a new instance of the class.
         *
         * @param indexedData
         *          The indexed data.
         * @param imgBounds
         *          The image bounds.
         * @param nativeColorsPalette
         *          The palette.
         * @param sink
         *          The sink.
         */
        public IndexedToArgbConverter(
                byte[] indexedData,
                ArrayHelper imgBounds,
                int[] nativeColorsPalette,
                ArgbSink sink) {
            this.palette = nativeColorsPalette;
            this.data = indexedData;
            imgBounds.copyTo(this.bounds);
            this.palette_sink = sink;
        }

        /**
         * Processes the pixelsSource.
         *
         * @param rectangle
         *          The bounds.
         */
        @Override
        public void process(ArrayHelper rectangle) {
            ArrayHelper clipBounds = ArrayHelper.intersect(this.bounds.cloneRect(), rectangle.cloneRect()).cloneRect();
            if (clipBounds.isEmpty()) {
                return;
            }

            int[] argbData = new int[clipBounds.getWidth() * clipBounds.getHeight()];
            for (int y = clipBounds.getTop(); y < clipBounds.getBottom(); y++) {
                // inbase is the start of row y in data, counted from the top of the block. With a
                // bounds width of 100 and y three rows below the top, it is 300. outbase is the
                // same row in the clipped output.
                int inbase = ((y - this.bounds.getTop()) * this.bounds.getWidth());
                int outbase = (y - clipBounds.getTop()) * clipBounds.getWidth();
                for (int x = 0; x < clipBounds.getWidth(); x++) {
                    // The index byte goes through castToInt32 before it is used as the palette
                    // index; an index at or beyond the palette length throws.
                    argbData[outbase + x] = this.palette[castToInt32(this.data[inbase + x], 6)];
                }

            }
            this.palette_sink.writeArgb(clipBounds.cloneRect(), argbData, clipBounds.getLocation().cloneValue(),
                    new Cell2(clipBounds.getRight(), clipBounds.getBottom()));
        }
    }

    /**
     * Serves as the BaseGraphics consumer of CompressedPixelReader and turns each indexed block
     * into ARGB pixels for the sink, clipped to the bounds the caller requested.
     */
    private static class TransparentPaletteHandler implements BaseGraphics {
        private final ArgbSink sink;
        private final IndexedPixelsLoader owner;
        private final ArrayHelper bounds = new ArrayHelper();

        /**
         * Initializes a new instance of the class.
         *
         * @param imageBounds
         *          The image bounds.
         * @param providerReference
         *          The provider reference.
         * @param pixelSink
         *          The destination sink.
         */
        public TransparentPaletteHandler(ArrayHelper imageBounds, IndexedPixelsLoader providerReference,
                                         ArgbSink pixelSink) {
            imageBounds.copyTo(this.bounds);
            this.owner = providerReference;
            this.sink = pixelSink;
        }

        @Override
        public void writeIndexed(ArrayHelper rectangle, byte[] data, Cell2 stride, Cell2 size) {
            // The palette comes from the owner on every call. If the frame's graphic control block
            // marks a transparent colour, that entry is set to 0, so its pixels get zero alpha. An
            // index outside the palette is ignored.
            int[] palleteData = this.owner.palette.getArgb32Entries();

            if (this.owner.graphicControl != null) {
                final GraphicControlBlock d = this.owner.graphicControl.getGraphicControlBlock();
                if ((d != null) && d.hasTransparentColor()) {
                    int ti = castToInt32(d.getTransparentColorIndex(), 6);
                    if ((ti >= 0) && (ti < palleteData.length)) {
                        palleteData[ti] = 0;
                    }

                }
            }

            // The converter covers the block's rectangle while processing runs over the handler's
            // bounds, so only their overlap reaches the sink.
            IndexedToArgbConverter buffer = new IndexedToArgbConverter(data, rectangle.cloneRect(), palleteData, this.sink);
            CompositeGlyph.processRectangle(this.bounds.cloneRect(), buffer);
        }
    }

    /**
     * The stream is shared with the caller and is repositioned on every decode. dataOffset is
     * where the LZW data begins. graphicControl may stay null, and then no colour is made
     * transparent.
     */
    private final SubStream stream;
    private final PixelPalette palette;
    private final int width;
    private final int height;
    private final int codeSize;
    private final boolean interlaced;
    private final long dataOffset;
    private GifFrame graphicControl;

    /**
     * Initializes a new instance of the class.
     *
     * @param loadPixelsDataStream
     *          The load pixels data stream.
     * @param offset
     *          The offset.
     * @param isInterlaced
     *          Determines whether pixels data are interlaced or not.
     * @param pixelsPalette
     *          The pixels palette.
     * @param ownerImgWidth
     *          Width of the owner image.
     * @param ownerImgHeight
     *          Height of the owner image.
     * @param pixelsDataCodeSize
     *          Size of the pixels data code.
     */
    public IndexedPixelsLoader(
            SubStream loadPixelsDataStream,
            long offset,
            boolean isInterlaced,
            PixelPalette pixelsPalette,
            int ownerImgWidth,
            int ownerImgHeight,
            int pixelsDataCodeSize) {
        if (loadPixelsDataStream == null) {
            throw new ArgumentNullException2("loadPixelsDataStream");
        }
        if (pixelsPalette == null) {
            throw new ArgumentNullException2("pixelsPalette");
        }
        this.dataOffset = offset;
        this.stream = loadPixelsDataStream;
        this.palette = pixelsPalette;
        this.width = ownerImgWidth;
        this.height = ownerImgHeight;
        this.codeSize = pixelsDataCodeSize;
        this.interlaced = isInterlaced;
    }

    /**
     * Gets a value indicating whether raw data is available or not.
     *
     * @return {@code true} if raw data is available, {@code false} otherwise.
     */
    @Override
    public boolean isRawDataAvailable() {
        // Raw index data is not offered, so callers must use loadArgbPixels; getRawData and
        // saveRawData below always throw.
        return false;
    }

    /**
     * Gets the raw data.
     *
     * @return The image data.
     */
    @Override
    public ImageData getRawData() {
        throw new NotImplementedException();
    }

    /**
     * Saves the raw image data.
     *
     * @param sourceRect
     *          The image bounds.
     * @param imgData
     *          The image data.
     * @param stream
     *          The destination.
     */
    @Override
    public void saveRawData(ArrayHelper sourceRect, ImageData imgData,
                  BaseGraphics stream) {
        throw new NotImplementedException();
    }

    /**
     * Sets the gif frame.
     *
     * @param value
     *          The value.
     */
    public void setGraphicControl(GifFrame value) {
        this.graphicControl = value;
    }

    /**
     * Populates the buffer with data.
     *
     * @param imageRect
     *          The image bounds.
     * @param buffer
     *          The destination buffer.
     */
    @Override
    public void loadArgbPixels(ArrayHelper imageRect, ArgbSink buffer) {
        // The handler keeps the requested rectangle as its bounds, so pixels decoded outside it
        // never reach the buffer.
        TransparentPaletteHandler handler = new TransparentPaletteHandler(imageRect.cloneRect(), this, buffer);
        decode(imageRect.cloneRect(), handler);
    }

    /**
     * Reads the pixels to buffer using the decoder.
     *
     * @param imageRect
     *          The image bounds.
     * @param buffer
     *          The destination buffer.
     */
    public void decode(ArrayHelper imageRect, BaseGraphics buffer) {
        // Seeking to dataOffset and creating a new decoder on each call lets decode run more than
        // once on one loader, each time from the start of the pixel data.
        this.stream.seek(this.dataOffset, 0);
        LzwDecoder decoder = new LzwDecoder(this.stream, this.codeSize);
        decoder.startDecoding();

        // The reader is given the requested rectangle before the next line overwrites imageRect,
        // so its clip bounds stay the caller's area.
        CompressedPixelReader reader = new CompressedPixelReader(decoder, buffer, imageRect.cloneRect());
        // LZW data can only be decoded from the start, so the area to decode is widened to full
        // rows from the top down to the requested bottom. For example, with a width of 200 and a
        // request at (50, 30) of size 20 x 10, rows 0 to 39 are decoded. Rows below the bottom are
        // never read.
        ArrayHelper.fromBounds(0, 0, castToInt32(this.width, 8), imageRect.getBottom()).copyTo(imageRect);
        // In interlaced data the rows arrive out of order, so processInterlaced gets the full
        // width and height to work out where each pass's rows belong.
        if (this.interlaced) {
            CompositeGlyph.processInterlaced(imageRect.cloneRect(), castToInt32(Integer.valueOf(this.width), 8),
                    castToInt32(Integer.valueOf(this.height), 8), reader);
        } else {
            CompositeGlyph.processRectangle(imageRect.cloneRect(), reader);
        }
    }
}
