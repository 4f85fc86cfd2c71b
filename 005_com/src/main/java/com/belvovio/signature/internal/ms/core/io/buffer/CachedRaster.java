/*
 * Keeps a raster's pixels in an in-memory FillFormat cache that replaces the data loader on the
 * first write. The first call to savePixelsInternal builds the cache. It fills the cache from the
 * current loader through a PixelSink unless the write covers the whole bounds, then installs it
 * with setCachingContainer, which resizes through updateDimensions and fires onCached. Later
 * writes and container changes go straight to the cached FillFormat.
 */
package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.raster.io.buffer.api.FormatProvider;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.raster.io.buffer.api.NodeContainer;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.raster.io.buffer.loading.cache.FillFormat;
import com.belvovio.signature.internal.thirdparty.platform.ms.lang.TypeConverter;

/**
 * Cached & overridable pixel data filling logic.
 */
public abstract class CachedRaster extends TiffMetadataOptions {

    @Override
    public final boolean isCached() {
        // The raster counts as cached exactly when its current data loader is a FillFormat.
        return TypeConverter.is(getDataLoader(), FillFormat.class);
    }

    @Override
    public final void cacheData() {
        // An empty region with a null block writes nothing, so this only builds the cache from the
        // current pixels; once cached it does nothing.
        savePixelsInternal(Region.empty().copy(), (int[]) null);
    }

    protected abstract void updateDimensions(int width, int height);

    protected void onCached() {
    }

    @Override
    protected final void savePixelsInternal(Region position, int[] block) {
        if (!TypeConverter.is(getDataLoader(), FillFormat.class)) {
            FillFormat cachingContainer = null;
            try {
                cachingContainer = new FillFormat(getWidth(), getHeight());
                cachingContainer.setContainer(this.getContainer());

                // A block covering the full bounds overwrites every pixel, so loading the existing
                // pixels first is skipped.
                if (Region.areEqual(position, getBounds()) && block != null) {
                    cachingContainer.savePixels(position.copy(), block);
                } else {
                    PixelSink target = new PixelSink(cachingContainer);
                    // This still reads through the original loader, because setCachingContainer
                    // runs only after filling succeeds.
                    loadPixels(getBounds().copy(), target);
                    if (block != null) {
                        cachingContainer.savePixels(position.copy(), block);
                    }
                }
            } catch (RuntimeException ex) {
                // A partly filled cache is disposed before rethrowing, and the original loader
                // stays installed.
                if (cachingContainer != null) {
                    cachingContainer.dispose();
                }
                throw ex;
            }
            setCachingContainer(cachingContainer);
        } else {
            if (block != null) {
                TypeConverter.as(getDataLoader(), FillFormat.class).savePixels(position.copy(), block);
            }
        }
    }

    @Override
    protected void onContainerChanged(NodeContainer oldValue, NodeContainer newValue) {
        if (TypeConverter.is(getDataLoader(), FillFormat.class)) {
            // Keeps the cached FillFormat on the same container as this raster.
            TypeConverter.as(getDataLoader(), FillFormat.class).setContainer(newValue);
        }
        super.onContainerChanged(oldValue, newValue);
    }

    /**
     * Initializes a new instance of the {@link CachedRaster} class.
     */
    protected CachedRaster() {
        super();
    }

    protected CachedRaster(NodeContainer loadedContainer) {
        super(loadedContainer);
    }

    protected void setCachingContainer(FillFormat cachingContainer) {
        setDataLoader((FormatProvider) cachingContainer);
        if (cachingContainer != null) {
            updateDimensions(cachingContainer.getWidth(), cachingContainer.getHeight());
        }
        onCached();
    }
}
