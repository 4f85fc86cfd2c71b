/*
 * Recognises PNG input by comparing the stream's first bytes with the PNG signature through
 * PngImageLoader.hasPngSignature, and returns a new PngImageLoader on each createLoader call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.imaging.engine.core.ImageFormatDetector;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;

public class PngFormatDetector implements ImageFormatDetector {
    @Override
    public long getSupportedFormat() {
        return 16L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // The check reads from the current position and moves it forward; PngImageLoader.load
        // seeks to the beginning before checking again.
        return PngImageLoader.hasPngSignature(stream);
    }

    @Override
    public ImageLoader createLoader() {
        return new PngImageLoader();
    }
}
