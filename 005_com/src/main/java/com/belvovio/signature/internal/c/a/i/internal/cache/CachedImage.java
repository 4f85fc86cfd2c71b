/*
 * Presents a 32-bit image of fixed size whose pixels live in a sink built from a MemoryCache for
 * the given source. Pixel writes go to the sink's renderWithLock and palette changes are forwarded
 * to it. Caching, rotation and content writing are not supported.
 */
package com.belvovio.signature.internal.c.a.i.internal.cache;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CompositeSink;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.sources.TypeInfo;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public final class CachedImage extends RasterImage3 {
    private final int width;
    private final int height;
    private CompositeSink cache;

    public CachedImage(RasterImage3 source, int width, int height) {
        this.width = width;
        this.height = height;
        this.initialize(source);
    }

    /**
     * Builds the MemoryCache with the owner palette from getOwner and lets it choose the sink for
     * the source, either itself or a WriteThroughCache sharing its buffers. It then registers that
     * sink as this image's cache and copies the source's data source when a source is given.
     */
    private void initialize(RasterImage3 source) {
        CompositeSink sink = null;
        int disposeOnFailure = 1;

        try {
            sink = new MemoryCache(this.width, this.height, this.getOwner());
            sink = ((MemoryCache) sink).createSink(source);
            this.cache = sink;
            this.setCache(this.cache);
            if (source != null) {
                this.attachPalette(source);
            }
        } catch (Throwable error) {
            // On any failure the sink built so far is disposed if it is Disposable, and the error
            // is rethrown; disposeOnFailure is cleared after success, so the check after the try
            // never disposes the live sink.
            if (disposeOnFailure != 0 && TypeHelper.isInstanceOf(sink, Disposable.class)) {
                ((Disposable) sink).dispose();
            }
            throw error;
        }

        disposeOnFailure = 0;
        if (disposeOnFailure != 0 && TypeHelper.isInstanceOf(sink, Disposable.class)) {
            ((Disposable) sink).dispose();
        }
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getBitsPerPixel() {
        return 32;
    }

    @Override
    public boolean isCached() {
        throw new NotSupportedException();
    }

    @Override
    public void cacheData() {
        throw new NotSupportedException();
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        throw new NotSupportedException();
    }

    @Override
    protected void writeContent(ByteStream stream) {
        throw new NotSupportedException();
    }

    @Override
    protected void writePixels(Rectangle2 area, int[] argb) {
        // Writes land directly in the shared cache storage, and both sink types throw when a save
        // fails.
        this.cache.renderWithLock(area.copy(), argb);
    }

    @Override
    protected void onOwnerChanged(ColorPalette oldPalette, ColorPalette newPalette) {
        // The sink gets the new palette before the base class handles the change.
        this.cache.onModeChanged(newPalette);
        super.onOwnerChanged(oldPalette, newPalette);
    }

    private void attachPalette(RasterImage source) {
        this.setRawDataSource(TypeInfo.getDataSource(source));
    }
}
