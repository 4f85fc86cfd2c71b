/*
 * Recognises OpenDocument input by asking OdfDocument whether the base stream is an OpenDocument
 * file, and returns a new OpenDocumentImageLoader on each createLoader call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.imaging.engine.core.ImageFormatDetector;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;

public class OpenDocumentFormatDetector implements ImageFormatDetector {
    @Override
    public long getSupportedFormat() {
        // Fixed format code, 2^17; every detector shown returns a different power of two.
        return 131072L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        return OdfDocument.isOpenDocument(stream.getBaseStream());
    }

    @Override
    public ImageLoader createLoader() {
        return new OpenDocumentImageLoader();
    }
}
