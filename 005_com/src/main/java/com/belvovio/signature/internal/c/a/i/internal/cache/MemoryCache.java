/*
 * Owns the pixel storage of a cached image, choosing at construction an int array, a byte array or
 * a data stream depending on size and cache type. Reads and writes build a fresh PixelStreamCache
 * over that storage each time, so the buffers themselves are the only state that persists between
 * calls. createSink decides whether this object serves the source directly or hands the same
 * storage to a WriteThroughCache.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.CachedStreamBase;
import com.belvovio.signature.internal.drawing.ColorCache;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.AllocationException;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CompositeSink;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LicenseGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelFilterChain2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ShapeWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SinkFactory;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.system.io.ByteStream;

public final class MemoryCache extends CachedStreamBase implements CompositeSink, SinkFactory {
    private final int width;
    private final int height;
    /**
     * Replaced by onModeChanged and passed into every PixelStreamCache, so loaded pixels are
     * mapped to it when it is set.
     */
    private ColorPalette palette;
    private byte[] bytes;
    private int[] pixels;
    private RasterImage3 source;

    public MemoryCache(int width, int height, ColorPalette palette) {
        this.width = width;
        this.height = height;
        this.onModeChanged(palette);
        this.allocateBuffers();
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
    public CompositeSink createSink(RasterImage3 image) {
        // When allowed, the source is kept for the filter chain in renderToStream; otherwise the
        // returned WriteThroughCache shares this object's arrays, stream and palette but never
        // receives the source.
        if (LicenseGuard.allowsRendering(image)) {
            this.source = image;
            return this;
        } else {
            return new WriteThroughCache(this.width, this.height, this.bytes, this.pixels, this.getDataStream(), this.getPalette());
        }
    }

    @Override
    public void renderToStream(Rectangle2 area, Composer composer) {
        // readOnly is false here, so faults are returned rather than thrown on creation; the
        // filter chain is closed even when tiling throws.
        PixelStreamCache cache = new PixelStreamCache(false, this.width, this.height, this.bytes, this.pixels, this.getDataStream(), this.getPalette());
        PixelFilterChain2 filter = new PixelFilterChain2(this.source, composer);

        try {
            RegionTiler.processArea(area, new ShapeWriter(cache.newView(), filter));
        } finally {
            filter.close();
        }

    }

    @Override
    public void renderWithLock(Rectangle2 area, int[] argb) {
        // A non-null fault is thrown here through raise, as a CoreIoException or a CacheException
        // depending on its type.
        PixelStreamCache.CacheFault fault = (new PixelStreamCache(false, this.width, this.height, this.bytes, this.pixels, this.getDataStream(), this.getPalette())).saveRegion(area.copy(), argb);
        if (fault != null) {
            fault.raise();
        }

    }

    // tries an int buffer first, then a byte buffer, and falls back to a data stream
    private void allocateBuffers() {
        // The int product can wrap; longPixelCount keeps the true count for the byte and stream
        // sizes. Example: 50000 by 50000 wraps to -1794967296, so the int path is skipped and a
        // stream of 10000000000 bytes is requested.
        int pixelCount = this.width * this.height;
        long longPixelCount = (long) this.width * this.height;
        // Cache type 1 always goes straight to the stream.
        if (ColorCache.getCacheType() != 1 && pixelCount >= 0) {
            try {
                this.pixels = new int[pixelCount];
            } catch (OutOfMemoryError ignored) {
            } catch (AllocationException ignored) {
            } catch (ArithmeticException ignored) {
            }

            if (this.pixels == null) {
                long byteCount = longPixelCount * 4L;

                try {
                    // A byte array is tried only when four bytes per pixel still fit an int
                    // length; otherwise the stream gets the full count.
                    if (byteCount <= Integer.MAX_VALUE) {
                        this.bytes = new byte[(int) byteCount];
                    }
                } catch (OutOfMemoryError ignored) {
                } catch (AllocationException ignored) {
                } catch (ArithmeticException ignored) {
                }

                if (this.bytes == null) {
                    this.setDataStream(StreamAllocator.allocateDefault(byteCount));
                }
            }
        } else {
            this.setDataStream(StreamAllocator.allocateDefault(longPixelCount * 4L));
        }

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
