/*
 * Exposes a RasterLoader through ImageRenderer by forwarding isDone, getSettings, write and render
 * to it, passing copies of the bounds for the last two.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

public class RasterLoaderProxy extends DisposableBase implements ImageRenderer {
    private RasterLoader loader;
    private boolean ownsLoader;

    public RasterLoader getLoader() {
        return loader;
    }

    @Override
    public boolean isDone() {
        return loader.isDone();
    }

    @Override
    public RawDataSettings getSettings() {
        return loader.getSettings();
    }

    @Override
    public void write(Rectangle2 bounds, RawDataSettings rawDataSettings, ByteRowFilter callback) {
        loader.write(bounds.copy(), rawDataSettings, callback);
    }

    @Override
    public void render(Rectangle2 bounds, PixelRowFilter callback) {
        loader.render(bounds.copy(), callback);
    }

    @Override
    protected void disposeManaged() {
        // The loader is disposed with this proxy only when ownsLoader is set; otherwise it stays
        // open. Base disposal runs afterwards in either case.
        if (ownsLoader) {
            loader.dispose();
        }

        super.disposeManaged();
    }
}
