/*
 * Gives a DNG image an ImageDataSource interface that only supports pixel rendering; both raw-data
 * paths throw NotSupportedException. renderPixels has RegionTiler drive a TileDecoder, and each of
 * its tiles is decoded over a slightly larger area of the raw image, then cropped and handed to
 * the Composer. The first decode loads and decodes the image stream and stores the session,
 * decoder and state on the DngImage; later regions reuse those stored objects when clearDataHolder
 * returns true. The filters value is shared through the owning source so it can be put back into
 * the metadata on later tiles.
 */
package com.belvovio.signature.internal.c.a.i.internal.dngdecode;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.fileformats.dng.DngImage;
import com.belvovio.signature.internal.ext.graphics.imaging.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.ext.graphics.imaging.fileformats.dng.decoder.RawMetadata;
import com.belvovio.signature.internal.imageloadoptions.ImageSizeLoadOptions;
import com.belvovio.signature.internal.ext.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DecoderSession;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.FrameContext;
import com.belvovio.signature.internal.ext.graphics.imaging.internal.decodestate.ImageDataReader;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.ImageDimensions;

/**
 * Implements tile based rendering
 */
public class DngTileSource implements ImageDataSource {

    private ImageSizeLoadOptions loadOptions;
    private DngImage dngImage;
    /**
     * The metadata filters value from a decode. It is written when image.releaseResources() is
     * true and copied back into the metadata otherwise, so every tile of this source uses the same
     * value.
     */
    private long filters;

    /**
     * The image is marked raw here, and decodeRegion sets the flag back to false after it composes
     * each region.
     */
    public DngTileSource(DngImage dngImage) {
        setDngImage(dngImage);
        dngImage.setRaw(true);
    }

    public ImageSizeLoadOptions getLoadOptions() {
        return loadOptions;
    }
    
    public void setLoadOptions(ImageSizeLoadOptions value)
    {
        loadOptions = value;
    }

    /**
     * Raw data is not supported.
     */
    @Override
    public boolean isRawDataAvailable() {
        //its not supported.
        return false;
    }

    /**
     * Always throws; isRawDataAvailable returns false, so callers can check before using this
     * path.
     */
    @Override
    public RawDataSettings createRawDataSettings() {
        throw new NotSupportedException();
    }

    @Override
    public void renderPixels(Rectangle2 bounds, Composer callback) {
        // A new TileDecoder is built for each call, so the bounds and callback are fixed for the
        // whole render.
        RegionTiler.processArea(bounds, new TileDecoder(this, bounds, callback));
    }

    @Override
    public void renderToWriter(Rectangle2 bounds, RawDataSettings rawDataSettings, PixelWriter pixelWriter) {
        throw new NotSupportedException();
    }

    private void setDngImage(DngImage dngImage) {
        this.dngImage = dngImage;
    }

    /**
     * Painter that decodes one tile, clips it to the render bounds and passes the ARGB pixels to
     * the Composer.
     */
    public static class TileDecoder implements Painter {

        private final Composer callback;
        private final Rectangle2 bounds = new Rectangle2();
        private final DngTileSource owner;
        private final DngImage image;

        public TileDecoder(DngTileSource owner, Rectangle2 bounds, Composer callback) {
            this.owner = owner;
            this.image = owner.dngImage;
            bounds.copyTo(this.bounds);
            this.callback = callback;
        }

        @Override
        public void draw(Rectangle2 tile) {
            // If decoding the whole tile runs out of memory, a tile taller than 512 rows is
            // decoded again in horizontal strips. A tile of 512 rows or fewer rethrows the error.
            try {
                decodeRegion(tile.copy());
            } catch (OutOfMemoryError e) {
                // retry in horizontal strips of at most 512 rows
                final int tileSize = 512;
                if (tile.getHeight() <= tileSize) {
                    throw e;
                }
                int top = tile.getTop();
                final int bottom = tile.getBottom();
                while (top < bottom) {
                    // The last strip takes whatever rows remain. For example, a 1300-row tile
                    // starting at row 0 gives strips of 512, 512 and 276 rows.
                    int height = top + tileSize < bottom ? tileSize : bottom - top;
                    Rectangle2 tile16 = new Rectangle2(tile.getX(), top, tile.getWidth(), height);
                    decodeRegion(tile16.copy());
                    top += height;
                }
            }
        }

        /**
         * Decodes the given tile, clipped to the render bounds. Each call threads the session,
         * decoder and state through one-element arrays and reads them back afterwards, because the
         * called method may replace them.
         */
        private void decodeRegion(Rectangle2 tile) {
            DecoderSession session;
            DngDecoderInfo decoder;
            FrameContext state;
            // Only this intersection is composed; everything decoded outside it is dropped again
            // further down.
            Rectangle2 intersection = Rectangle2.intersect(bounds, tile);

            // decode with a margin around the requested region
            final int shift = 6;
            int left = intersection.getLeft() - shift;
            int width = intersection.getWidth();
            int stride = width + shift * 2;

            int top = intersection.getTop() - shift;
            int height = intersection.getHeight() + shift * 2;

            // The left and top are clamped at 0, and the width and height are capped at the image
            // size. An intersection starting at left 3 becomes left 0 but keeps the 112 stride.
            left = left < 0 ? 0 : left;
            stride = stride > image.getWidth() ? image.getWidth() : stride;

            top = top < 0 ? 0 : top;
            height = height > image.getHeight() ? image.getHeight() : height;

            Rectangle2 decodeArea = new Rectangle2(left, top, stride, height);
            // An empty decode area composes nothing for this tile.
            if (!decodeArea.isEmpty()) {
                // A false result loads the stream and decodes the raw data from scratch, then
                // stores the three results on the image for later tiles. A true result reuses the
                // stored objects.
                if (!image.clearDataHolder()) {
                    DecoderSession context = new DecoderSession();
                    DngDecoderInfo dngDecoderInfo = new DngDecoderInfo();
                    FrameContext frameContext = new FrameContext();
                    DecoderSession[] contextRef = new DecoderSession[]{context};
                    DngDecoderInfo[] decoderRef = new DngDecoderInfo[]{dngDecoderInfo};
                    FrameContext[] stateRef = new FrameContext[]{frameContext};
                    DngImage.loadDng(image.getDataStream(), null, contextRef, decoderRef, stateRef);
                    context = contextRef[0];
                    dngDecoderInfo = decoderRef[0];
                    frameContext = stateRef[0];

                    image.setContext(context);
                    image.setDecoder(dngDecoderInfo);
                    image.setState(frameContext);
                    DecoderSession[] ctxs = new DecoderSession[]{context};
                    DngDecoderInfo[] decoders = new DngDecoderInfo[]{dngDecoderInfo};
                    FrameContext[] states = new FrameContext[]{frameContext};
                    DngImage.decodeRaw(ctxs, decoders, states);
                    session = ctxs[0];
                    decoder = decoders[0];
                    state = states[0];
                    image.setStrict(true);
                } else {
                    session = image.getContext();
                    decoder = image.getDecoder();
                    state = image.getState();
                }

                RawMetadata meta = decoder.getMetadata();

                // remember the filters value, or restore the remembered one
                if (image.releaseResources()) {
                    owner.filters = meta.getFilters();
                } else {
                    meta.setFilters(owner.filters);
                }

                // Masking with 0xFFFFFFFFL reads filters as an unsigned 32-bit value. Any nonzero
                // value, or a single colour channel, sets the flag passed to refine.
                boolean noLossDecode = ((meta.getFilters() & 0xFFFFFFFFL) > 0) || (meta.getColorsCount() == 1);

                {
                    DecoderSession[] contextRef = new DecoderSession[]{session};
                    DngDecoderInfo[] decoderRef = new DngDecoderInfo[]{decoder};
                    FrameContext[] stateRef = new FrameContext[]{state};
                    // Refine works on the decode area, which includes the margin, not just the
                    // intersection.
                    ImageDataReader.refine(
                            contextRef,
                            decoderRef,
                            stateRef,
                            noLossDecode,
                            decodeArea,
                            image.releaseResources());
                    session = contextRef[0];
                    decoder = decoderRef[0];
                    state = stateRef[0];
                }


                // recompute the filter pattern for the region origin
                int pattern = 0;
                ImageDimensions dims = decoder.getDimensions();
                // For an unsigned filters value of 1000 or more, the pattern is rebuilt starting
                // at the decoder's row and column. The 16 positions cover 8 rows by 2 columns, and
                // each pixel code goes into its own 2-bit slot. For example, i = 5 reads row+2 and
                // column+1 and shifts the code left by 10. A code wider than 2 bits would overlap
                // the next slot.
                if ((meta.getFilters() & 0xFFFFFFFFL) >= 1000) {
                    for (int i = 0; i < 16; i++) {
                        int row = (dims.getRow() & 0xFFFF) + (i >> 1);
                        int column = (dims.getColumn() & 0xFFFF) + (i & 1);
                        pattern |= DecoderUtils.pixelCode(
                                row,
                                column,
                                decoder
                        ) << (i << 1);
                    }
                    meta.setFilters(pattern & 0xFFFFFFFFL);
                }

                {
                    DecoderSession[] ctxs = new DecoderSession[]{session};
                    DngDecoderInfo[] decoders = new DngDecoderInfo[]{decoder};
                    FrameContext[] states = new FrameContext[]{state};
                    // Reads from a copy of the decode area, so the decodeArea object itself stays
                    // unchanged for the offset math that follows.
                    image.readImage(ctxs, decoders, states, decodeArea.copy());
                    session = ctxs[0];
                    decoder = decoders[0];
                    state = states[0];
                }

                Rectangle2 region = decodeArea.copy();
                // A one-element holder that fillPixels uses to return the ARGB buffer for the
                // decode area.
                int[] res[] = new int[][]{null};

                {
                    DecoderSession[] ctxs = new DecoderSession[]{session};
                    DngDecoderInfo[] decoders = new DngDecoderInfo[]{decoder};
                    FrameContext[] states = new FrameContext[]{state};
                    image.fillPixels(ctxs, decoders, states, region, res);
                    session = ctxs[0];
                    decoder = decoders[0];
                    state = states[0];
                }

                int[] argb32Data = res[0];

                // Position of the intersection inside the decoded buffer. In the example above,
                // the X offset is 10 - 4 = 6.
                int oldOffsetX = intersection.getLeft() - decodeArea.getLeft();
                int oldOffsetY = intersection.getTop() - decodeArea.getTop();
                int oldStride = decodeArea.getWidth();

                // crop the decoded area back to the requested region
                if (oldOffsetX > 0 || oldOffsetY > 0 || width != oldStride || intersection.getHeight() != decodeArea.getHeight()) {
                    int[] res2 = new int[width * intersection.getHeight()];
                    int index = 0;
                    for (int y = oldOffsetY, maxY = oldOffsetY + intersection.getHeight(), oldIndex; y < maxY; ++y) {
                        oldIndex = y * oldStride + oldOffsetX;
                        System.arraycopy(argb32Data, oldIndex, res2, index, width);
                        index += width;
                    }
                    argb32Data = res2;
                }
                // Passes the cropped pixels along with the region's top-left corner and its right
                // and bottom edges.
                callback.compose(intersection.copy(), argb32Data, intersection.getLocation(), new Point2(intersection.getRight(), intersection.getBottom()));

                // Masking with 0xFFFF reads the decoder's width and height as unsigned 16-bit
                // values before they are stored back into the dimensions.
                dims.setWidth(decoder.getWidth() & 0xFFFF);
                dims.setHeight(decoder.getHeight() & 0xFFFF);

                image.setRaw(false);
            }

        }
    }
}
