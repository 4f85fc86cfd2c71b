/*
 * Keeps a frame's decoded pixels in an IndexedBitmap that is set as the raster delegate. The first
 * decodePixels call builds that bitmap at the frame's width and height with its palette. It fills
 * the bitmap from a full-bounds load, unless the caller supplies pixels for the entire bounds.
 * Later calls write pixels straight into the bitmap. attachBitmap installs it, resizes the frame
 * through setSize and fires onFrameReady. Palette changes are pushed into the attached bitmap.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.raster2.IndexedBitmap;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.common.shaded.core.imaging.color.RasterDelegate;
import com.belvovio.signature.internal.common.shaded.core.imaging.util.TypeHelper;

public abstract class IndexedFrameBase extends RasterLoader {
    protected IndexedFrameBase() {
        super();
    }

    protected IndexedFrameBase(PaletteReader reader) {
        super(reader);
    }

    @Override
    public final boolean isLayerInUse() {
        // Counts as in use once an IndexedBitmap is the delegate.
        return TypeHelper.is(getDelegate(), IndexedBitmap.class);
    }

    @Override
    public final void applyDefaultState() {
        // With an empty rectangle and null pixels, this only creates and loads the indexed bitmap
        // when none is attached. When one is already attached, it does nothing.
        decodePixels(Rectangle2.getEmpty().copy(), (int[]) null);
    }

    protected abstract void setSize(int width, int height);

    protected void onFrameReady() {
    }

    @Override
    protected final void decodePixels(Rectangle2 rectangle, int[] pixels) {
        if (!TypeHelper.is(getDelegate(), IndexedBitmap.class)) {
            // always read into an indexed bitmap
            IndexedBitmap loader = null;
            try {
                loader = new IndexedBitmap(getWidth(), getHeight());
                loader.setPalette(getPalette());

                // Pixels that cover the whole bounds replace everything, so the full load is
                // skipped.
                if (Rectangle2.areEqual(rectangle, getBounds()) && pixels != null) {
                    loader.setPixels(rectangle.copy(), pixels);
                } else {
                    PixelsLoadAdapter adapter
                            = new PixelsLoadAdapter(loader);
                    dispatchLoad(getBounds().copy(), adapter);
                    if (pixels != null) {
                        loader.setPixels(rectangle.copy(), pixels);
                    }
                }
            } catch (RuntimeException e) {
                // The bitmap is not attached yet, so it is disposed here before the exception is
                // passed on.
                if (loader != null) {
                    loader.dispose();
                }
                throw e;
            }

            attachBitmap(loader);
        } else if (pixels != null) {
            TypeHelper.as(getDelegate(), IndexedBitmap.class).setPixels(rectangle.copy(), pixels);
        }
    }

    @Override
    protected void onPaletteChanged(PaletteReader oldPalette, PaletteReader newPalette) {
        // Keeps the attached bitmap's palette in step with the frame before the base class handles
        // the change.
        if (TypeHelper.is(getDelegate(), IndexedBitmap.class)) {
            TypeHelper.as(getDelegate(), IndexedBitmap.class).setPalette(newPalette);
        }
        super.onPaletteChanged(oldPalette, newPalette);
    }

    /**
     * A null bitmap still becomes the delegate and still triggers onFrameReady, but the size is
     * left unchanged.
     */
    protected void attachBitmap(IndexedBitmap bitmap) {
        setDelegate((RasterDelegate) bitmap);
        if (bitmap != null) {
            setSize(bitmap.getWidth(), bitmap.getHeight());
        }
        onFrameReady();
    }
}
