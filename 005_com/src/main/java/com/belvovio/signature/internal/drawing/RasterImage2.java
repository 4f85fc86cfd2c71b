/*
 * Abstract raster layer that caches pixel data, resizes, rotates or flips, and writes pixel
 * regions. The image counts as cached when its raw data source is a PixelFiller. Rotation, partial
 * writes and regions build new content in a MemoryCache attached to this image. applyRegion then
 * installs that cache as the raw data source, calls the subclass hooks updateDimensions and
 * onCached, and flushes to the data stream. cacheData and rotateFlip hold operationLock and pair
 * beginOperation(true) with endOperation(true) in a finally block.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CompositeSink;
import com.belvovio.signature.internal.c.a.i.internal.bytes.EvaluationListener;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelFiller;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelSink;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelSinkAdapter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ReentrantGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ResamplingFilter;
import com.belvovio.signature.internal.c.a.i.internal.cache.MemoryCache;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.source.PixelSourceFactory;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.FlipXTransform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.FlipYTransform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.Rotate180Transform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.Rotate270FlipXTransform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.Rotate270Transform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.Rotate90FlipXTransform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.Rotate90Transform;
import com.belvovio.signature.internal.imaging.core.drawing.internal.transforms.RotateFlipTransform;
import com.belvovio.signature.internal.system.io.MemoryStream;

public abstract class RasterImage2 extends RasterImage3 {
    protected RasterImage2() {
    }

    protected RasterImage2(PdfWriter owner) {
        super(owner);
    }

    @Override
    public final boolean isCached() {
        return TypeHelper.isInstanceOf(getRawDataSource(), PixelFiller.class);
    }

    @Override
    public final void cacheData() {
        synchronized (operationLock) {
            try {
                // endOperation runs in the finally block even when caching throws, so operations
                // stay balanced.
                beginOperation(true);
                cacheSelf();
            } finally {
                endOperation(true);
            }
        }
    }

    @Override
    public void resize(int newWidth, int newHeight, int filteringMode) {
        // Takes no lock, unlike cacheData and rotateFlip; the resampled result is flushed to the
        // data stream straight away.
        ResamplingFilter.applyResampling(this, newWidth, newHeight, filteringMode);
        flushToDataStream(true);
    }

    @Override
    public final void rotateFlip(int rotation) {
        synchronized (operationLock) {
            try {
                beginOperation(true);
                // 0 and 14 leave the image as it is
                if (rotation != 14) {
                    // Returning here still runs the outer finally, so endOperation matches
                    // beginOperation; the inner flush is skipped because its try has not been
                    // entered.
                    if (rotation == 0) {
                        return;
                    }
                    RotateFlipTransform transform = null;
                    try {
                        // Each transform serves two codes; the rotating transforms receive height
                        // before width, and rotateInto sizes the new cache from the transform's
                        // own width and height.
                        switch (rotation) {
                            case 1:
                            case 15:
                                transform = new Rotate90Transform(getHeight(), getWidth());
                                break;
                            case 2:
                            case 12:
                                transform = new Rotate180Transform(getWidth(), getHeight());
                                break;
                            case 3:
                            case 13:
                                transform = new Rotate270Transform(getHeight(), getWidth());
                                break;
                            case 4:
                            case 10:
                                transform = new FlipXTransform(getWidth(), getHeight());
                                break;
                            case 5:
                            case 11:
                                transform = new Rotate90FlipXTransform(getHeight(), getWidth());
                                break;
                            case 6:
                            case 8:
                                transform = new FlipYTransform(getWidth(), getHeight());
                                break;
                            case 7:
                            case 9:
                                transform = new Rotate270FlipXTransform(getHeight(), getWidth());
                                break;
                            default:
                                // Any code other than 0 to 15 lands here; endOperation still runs
                                // in the outer finally.
                                throw new CoreIoException("Unsupported rotate flip operation.");
                        }
                        // The current pixels must be rendered into the transform before rotateInto
                        // reads them back out of it.
                        ReentrantGuard.renderGuarded(this, getBounds().copy(), transform);
                        rotateInto(transform.getWidth(), transform.getHeight(), transform);
                    } finally {
                        // Flushes even when rendering fails, and disposes the transform only if
                        // one was created.
                        flushToDataStream(true);
                        if (transform != null) {
                            transform.dispose();
                        }
                    }
                }
            } finally {
                endOperation(true);
            }
        }
    }

    /**
     * The returned sink collects pixels in its own buffer and, on finish, makes that buffer the
     * image's data at the given width and height.
     */
    public PixelSink createRegion(int width, int height) {
        return new CachedRegion(this, width, height);
    }

    /**
     * Called by applyRegion after a non-null data source is installed, with the size of the new
     * content.
     */
    protected abstract void updateDimensions(int width, int height);

    /**
     * Default does nothing; applyRegion calls it after every region install, including when the
     * source is null.
     */
    protected void onCached() {
    }

    @Override
    protected final void setPixels(Rectangle2 bounds, int[] values) {
        // Not yet cached: when the bounds cover the whole image and needsPaletteAdjust holds, the
        // raw source is first replaced by one built from values at 8 bits per channel; then a
        // cache is built. Already cached: values are written straight into the filler, and null
        // values are ignored.
        if (!TypeHelper.isInstanceOf(getRawDataSource(), PixelFiller.class)) {
            if (Rectangle2.areEqual(bounds, getBounds()) && needsPaletteAdjust()) {
                int bpc = 8;
                assignRawDataSource(PixelSourceFactory.create(values, bounds.copy(), bpc));
            }
            renderWithLock(bounds.copy(), values);
        } else if (values != null) {
            ((PixelFiller) getRawDataSource()).fillPixels(bounds.copy(), values);
        }
    }

    /**
     * Builds a whole-image MemoryCache. Full bounds are filled directly; partial bounds first
     * receive a copy of the current image. On a RuntimeException the cache is disposed and the
     * exception rethrown; on success the cache becomes the data source and is not disposed.
     */
    private void renderWithLock(Rectangle2 bounds, int[] values) {
        CompositeSink cache = null;
        try {
            cache = new MemoryCache(getWidth(), getHeight(), getOwner());
            cache = ((MemoryCache) cache).attachTo(this);
            if (Rectangle2.areEqual(bounds, getBounds())) {
                cache.fillPixels(bounds, values);
            } else {
                renderWithFiller(cache, bounds, values);
            }
            applyRegion(cache, getWidth(), getHeight());
        } catch (RuntimeException ex) {
            if (cache != null && cache instanceof Disposable) {
                ((Disposable) cache).dispose();
            }
            throw ex;
        }
    }

    private void renderWithFiller(PixelFiller filler, Rectangle2 bounds, int[] pixels) {
        // The whole image is copied in first, so the new pixels written afterwards are not
        // overwritten by old ones.
        ReentrantGuard.renderGuarded(this, getBounds(), new PixelSinkAdapter(filler));
        filler.fillPixels(bounds.copy(), pixels);
    }

    @Override
    protected void onOwnerChanged(PdfWriter oldOwner, PdfWriter newOwner) {
        // The data source hears about the new owner before the base class handles the change.
        EvaluationListener listener = TypeHelper.safeCast(getRawDataSource(), EvaluationListener.class);
        if (listener != null) {
            listener.onModeChanged(newOwner);
        }

        super.onOwnerChanged(oldOwner, newOwner);
    }

    private void cacheSelf() {
        // Renders the whole image through a PixelSinkAdapter that wraps this image itself.
        ReentrantGuard.renderGuarded(this, getBounds(), new PixelSinkAdapter(this));
    }

    private void applyRegion(ImageDataSource rawDataSource, int width, int height) {
        try {
            // Flushing sits in the finally block, so it also runs when updateDimensions or
            // onCached throws.
            this.setRawDataSourceIfCompatible(rawDataSource);
            if (rawDataSource != null) {
                updateDimensions(width, height);
            }

            onCached();
        } finally {
            flushToDataStream(true);
        }
    }

    /**
     * The cache is sized to the transformed dimensions, and RegionTiler drives the copier over
     * that whole area before the cache is installed.
     */
    private void rotateInto(int width, int height, RotateFlipTransform transform) {
        CompositeSink cache = null;
        try {
            cache = new MemoryCache(width, height, getOwner());
            cache = ((MemoryCache) cache).attachTo(this);
            PixelRegionCopier copier = new PixelRegionCopier(transform, cache, width, height);
            RegionTiler.processArea(new Rectangle2(0, 0, width, height), copier);
            applyRegion(cache, width, height);
        } catch (RuntimeException ex) {
            if (TypeHelper.isInstanceOf(cache, Disposable.class)) {
                ((Disposable) cache).dispose();
            }

            throw ex;
        }
    }

    /**
     * Sink that collects region pixels and installs them into the owner image on finish.
     */
    private static class CachedRegion extends DisposableBase implements PixelSink {
        private final RasterImage2 owner;
        private CompositeSink buffer;
        private int width;
        private int height;

        public CachedRegion(RasterImage2 owner, int width, int height) {
            this.owner = owner;
            this.height = height;
            this.width = width;
            this.createBuffer();
        }

        private void createBuffer() {
            CompositeSink cache = null;
            try {
                // Unlike the other caches here, this one is created with a null owner.
                cache = new MemoryCache(this.width, this.height, null);
                cache = ((MemoryCache) cache).attachTo(this.owner);
                this.buffer = cache;
            } catch (RuntimeException ex) {
                if (TypeHelper.isInstanceOf(cache, Disposable.class)) {
                    ((Disposable) cache).dispose();
                }

                throw ex;
            }
        }

        @Override
        public void writePixels(int[] pixels, Rectangle2 rect, Point2 srcOffset, Point2 dstOffset) {
            this.buffer.fillPixels(rect.copy(), pixels);
        }

        @Override
        public void finish() {
            // After handing the buffer to the image, the field is cleared, so a later dispose does
            // not release data the image now owns; writePixels must not be called after finish.
            this.owner.applyRegion(this.buffer, this.width, this.height);
            this.buffer = null;
        }

        @Override
        protected void releaseManagedResources() {
            if (TypeHelper.isInstanceOf(this.buffer, Disposable.class)) {
                ((Disposable) this.buffer).dispose();
            }

            super.releaseManagedResources();
        }
    }

    /**
     * Copies one tile of the transform's output into the target filler, reading from the first
     * available source: an int array, then a byte array, then the pixel buffer.
     */
    private static class PixelRegionCopier implements Painter {
        private final RotateFlipTransform source;
        private final PixelFiller target;
        private final int width;
        private final int height;

        public PixelRegionCopier(RotateFlipTransform source, PixelFiller target, int width, int height) {
            this.source = source;
            this.target = target;
            this.width = width;
            this.height = height;
        }

        @Override
        public void draw(Rectangle2 rect) {
            int rectWidth = rect.getWidth();
            int rectHeight = rect.getHeight();
            int left = rect.getLeft();
            int top = rect.getTop();
            int width = this.width;
            int height = this.height;
            if (this.source.getPixels() != null) {
                // A tile covering the whole area passes the source array itself, with no copy.
                if (left == 0 && top == 0 && rectWidth == width && rectHeight == height) {
                    this.target.fillPixels(rect.copy(), this.source.getPixels());
                } else {
                    int[] pixels = new int[rectWidth * rectHeight];
                    int[] srcPixels = this.source.getPixels();

                    // Row-major indexing: with width 100 and a tile at left 10, top 5, tile pixel
                    // x 3, y 2 reads source index 3 + 10 + 7 * 100 = 713.
                    for (int y = 0; y < rectHeight; ++y) {
                        int rowOffset = y * rectWidth;
                        int srcRowOffset = (y + top) * width;

                        for (int x = 0; x < rectWidth; ++x) {
                            int index = x + rowOffset;
                            pixels[index] = srcPixels[x + left + srcRowOffset];
                        }
                    }

                    this.target.fillPixels(rect.copy(), pixels);
                }
            } else if (this.source.getPixelBytes() != null) {
                int[] pixels = new int[rectWidth * rectHeight];
                byte[] srcBytes = this.source.getPixelBytes();

                for (int y = 0; y < rectHeight; ++y) {
                    int rowOffset = y * rectWidth;
                    int srcRowOffset = (y + top) * width;

                    for (int x = 0; x < rectWidth; ++x) {
                        int index = x + rowOffset;
                        int srcIndex = x + left + srcRowOffset;
                        // Four bytes per pixel, decoded big-endian starting at srcIndex * 4.
                        pixels[index] = BigEndianConverter.toInt32(srcBytes, srcIndex * 4);
                    }
                }

                this.target.fillPixels(rect.copy(), pixels);
            } else {
                byte[] data = new byte[4];
                int[] pixels = new int[rectWidth * rectHeight];
                // Fallback path: the buffer is turned into bytes and each pixel is read with a
                // seek followed by a 4-byte read; the stream is closed in the finally block.
                OffsetStream stream = new OffsetStream(new MemoryStream(this.source.getPixelBuffer().toBytes()), true);

                try {
                    for (int y = 0; y < rectHeight; ++y) {
                        int rowOffset = y * rectWidth;
                        int srcRowOffset = (y + top) * width;

                        for (int x = 0; x < rectWidth; ++x) {
                            int srcIndex = (x + left + srcRowOffset) * 4;
                            int index = x + rowOffset;
                            stream.seek((long) srcIndex, 0);
                            int bytesRead = stream.read(data);
                            // A short read means the buffer ends before this pixel, and the copy
                            // stops with an exception.
                            if (bytesRead != data.length) {
                                throw new CoreIoException("Cannot read color data. Unable to continue execution.");
                            }

                            pixels[index] = ByteConverter.toInt32(data, 0);
                        }
                    }
                } finally {
                    stream.close();
                }

                this.target.fillPixels(rect.copy(), pixels);
            }

        }
    }
}
