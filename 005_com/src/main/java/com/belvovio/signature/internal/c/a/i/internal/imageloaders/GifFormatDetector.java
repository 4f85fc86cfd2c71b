/*
 * Recognises GIF input by trying to parse a GIF header from the stream; a non-null header means
 * the data is accepted, and createLoader returns a new GifImageLoader on each call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.imaging.engine.core.ImageFormatDetector;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imaging.engine.core.internal.gifio.GifHeader;

public class GifFormatDetector implements ImageFormatDetector {
    @Override
    public long getSupportedFormat() {
        return 4L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // Passes true to GifHeader.read, while GifImageLoader.load passes false to the same call;
        // the header is only null-checked here and is not kept.
        return GifHeader.read(stream, true) != null;
    }

    @Override
    public ImageLoader createLoader() {
        return new GifImageLoader();
    }
}
