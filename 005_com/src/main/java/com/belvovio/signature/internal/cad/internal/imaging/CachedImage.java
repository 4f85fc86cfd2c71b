/*
 * Keeps a raster image's pixels in a CachedRasterImage once they are first written. Before that,
 * the second data source is something else: the first writePixels call builds a full-size cache,
 * fills it from the current source when only part of the image is written, and installs it through
 * finishCaching. Later writes go straight to the cache. cacheData pushes the whole data source
 * through a sink bound to this image while holding syncRoot. Palette changes are loaded into the
 * cache so stored pixels follow the current palette.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.objects.MathUtil;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.palette.PaletteProcessorFactory;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.caching.CachedRasterImage;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.DelegatingSink;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.RecursionGuard;

public abstract class CachedImage extends RasterImage2 {

    protected CachedImage() {
    }

    @Override
    public final boolean isCached() {
        // Caching is judged only by the runtime type of the second data source.
        return MathUtil.isInstance(getDataSource2(), CachedRasterImage.class);
    }

    @Override
    public final void cacheData() {
        synchronized (syncRoot) {
            try {
                // enterOperation and exitOperation are paired through try/finally, so
                // exitOperation runs even when processing throws.
                enterOperation(true);
                RecursionGuard.process(this, getDataSource(), new DelegatingSink(this));
            } finally {
                exitOperation(true);
            }
        }
    }

    protected abstract void updateDimensions(int width, int height);

    /**
     * Called when data is successfully cached.
     */
    protected void onCached() {
    }

    @Override
    protected final void writePixels(ImageData rectangle, int[] pixels) {
        if (!MathUtil.isInstance(getDataSource2(), CachedRasterImage.class)) {
            CachedRasterImage cached = null;
            try {
                // A palette is derived from the pixels only when they cover the whole data source
                // and adjustment is on here or in a parent. It is set before the cache is built,
                // so loadSource below receives it.
                if (ImageData.areEqual(rectangle, getDataSource()) && this.hasPaletteAdjustment()) {
                    this.setPalette(PaletteProcessorFactory.createPalette(pixels, rectangle, 8));
                }

                cached = new CachedRasterImage(this, getWidth(), getHeight());
                cached.loadSource(getPalette());
                if (ImageData.areEqual(rectangle, getDataSource()))
                    cached.savePixels(rectangle, pixels);
                else {
                    // For a partial rectangle the cache is first filled from the whole current
                    // source, then the given pixels overwrite just their rectangle.
                    RecursionGuard.process(this, getDataSource(), new DelegatingSink(cached));
                    cached.savePixels(rectangle, pixels);
                }
            } catch (RuntimeException exc) {
                // A half-built cache is disposed before the exception is rethrown, so a failed
                // first write leaves the image uncached.
                if (cached != null) cached.dispose();
                throw exc;
            }

            this.completeCaching(cached);
        } else if (pixels != null)
            MathUtil.safeCast(getDataSource2(), CachedRasterImage.class)
                    .savePixels(rectangle, pixels);
    }

    @Override
    protected void onPaletteChanged(Palette oldPalette, Palette newPalette) {
        // While cached, the new palette is loaded into the cache before the base hook runs; before
        // caching, only the base hook runs.
        if (MathUtil.isInstance(getDataSource2(), CachedRasterImage.class)) (MathUtil.safeCast(getDataSource2(), CachedRasterImage.class)).loadSource(newPalette);
        super.onPaletteChanged(oldPalette, newPalette);
    }

    private void completeCaching(CachedRasterImage cachedRasterImage) {
        // The cache becomes the data source first, dimensions are then read from it, and onCached
        // runs last.
        this.finishCaching((RasterDataSource) cachedRasterImage);
        if (cachedRasterImage != null)
            this.updateDimensions(cachedRasterImage.getWidth(), cachedRasterImage.getHeight());
        this.onCached();
    }
}
