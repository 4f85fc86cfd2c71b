/*
 * Serves a cached image over pixel storage handed in from a MemoryCache, without the source image
 * or any filter chain. Each render or save builds a PixelStreamCache in read-only mode over the
 * shared arrays and stream, so any cache fault throws as soon as it is created.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.CachedStreamBase;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CompositeSink;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ShapeWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

public final class WriteThroughCache extends CachedStreamBase implements CompositeSink {
    private final int width;
    private final int height;
    private final byte[] bytes;
    private final int[] pixels;
    /**
     * May be replaced by onModeChanged and is passed into each new PixelStreamCache, so later
     * loads map to the newest palette.
     */
    private ColorPalette palette;

    public WriteThroughCache(int width, int height, byte[] bytes, int[] pixels, OffsetStream stream, ColorPalette palette) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
        this.pixels = pixels;
        // A null stream leaves the base class's data stream as it is.
        if (stream != null) {
            this.setDataStream(stream);
        }

        this.onModeChanged(palette);
    }

    public ColorPalette getPalette() {
        return this.palette;
    }

    @Override
    public void onModeChanged(ColorPalette palette) {
        this.palette = palette;
    }

    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    @Override
    public RawDataSettings createRawDataSettings() {
        throw new NotSupportedException();
    }

    @Override
    public boolean isCached() {
        throw new NotSupportedException();
    }

    @Override
    public void renderToWriter(Rectangle2 area, RawDataSettings settings, PixelWriter writer) {
        throw new NotSupportedException();
    }

    @Override
    public void renderToStream(Rectangle2 area, Composer composer) {
        PixelStreamCache cache = new PixelStreamCache(true, this.width, this.height, this.bytes, this.pixels, this.getDataStream(), this.getPalette());
        // Loaded tiles go to the composer through ShapeWriter alone, whereas
        // MemoryCache.renderToStream wraps the composer in a PixelFilterChain2 over the source.
        ShapeWriter writer = new ShapeWriter(cache.newView(), composer);
        RegionTiler.processArea(area.copy(), writer);
    }

    /**
     * The returned fault is ignored, which loses nothing, because the read-only cache throws any
     * fault from the CacheFault constructor.
     */
    @Override
    public void renderWithLock(Rectangle2 area, int[] argb) {
        (new PixelStreamCache(true, this.width, this.height, this.bytes, this.pixels, this.getDataStream(), this.getPalette())).saveRegion(area.copy(), argb);
    }

    @Override
    public void cacheData() {
        throw new NotSupportedException();
    }

    @Override
    protected void writeContent(ByteStream stream) {
        throw new NotSupportedException();
    }
}
