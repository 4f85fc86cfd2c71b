/*
 * Offers WebP loading by reporting a format flag, checking validity with a WebpDecoder2 over the
 * base stream, and creating a WebpLoader on request.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.lib.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.webp.WebpDecoder2;

public class WebpLoaderFactory implements ImageLoaderFactory {
    @Override
    public long getSupportedFormat() {
        // The format flag under which this factory is registered.
        return 2048L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // Each probe builds a new decoder on the base stream and ignores the options.
        return new WebpDecoder2(stream.getBaseStream()).isValid();
    }

    @Override
    public ImageLoader createLoader() {
        return new WebpLoader();
    }
}
