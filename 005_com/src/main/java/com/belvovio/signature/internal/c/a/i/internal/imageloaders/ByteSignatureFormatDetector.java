/*
 * Recognises JPEG input for the loader framework: canLoad runs two JpegLoader checks on the
 * stream, and createLoader returns a new JpegLoader on each call for data that passed them.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.imaging.engine.core.ImageFormatDetector;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;

public class ByteSignatureFormatDetector implements ImageFormatDetector {
    @Override
    public long getSupportedFormat() {
        return 8L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // The && short-circuits, so containsSoiMarker runs only after isJpegHeader has returned
        // true.
        return JpegLoader.isJpegHeader(stream) && JpegLoader.containsSoiMarker(stream);
    }

    @Override
    public ImageLoader createLoader() {
        return new JpegLoader();
    }
}
