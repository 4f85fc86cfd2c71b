/*
 * Plugs BMP support into the loader lookup by reporting a format flag, delegating detection to
 * BmpHeader.canLoad and returning a new BmpLoader on every request.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.lib.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.lib.imaging.internal.bmpheader.BmpHeader;

public class BmpLoaderFactory implements ImageLoaderFactory {
    @Override
    public long getSupportedFormat() {
        // The format flag under which this factory is registered.
        return 2L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // Detection ignores the options and looks only at the stream.
        return BmpHeader.canLoad(stream);
    }

    @Override
    public ImageLoader createLoader() {
        return new BmpLoader();
    }
}
