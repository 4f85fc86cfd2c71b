/*
 * Loads OpenDocument input by handing the whole base stream to the OpenDocumentImage constructor;
 * the render options are ignored, and the package-private class is handed out through
 * OpenDocumentFormatDetector.createLoader.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.OpenDocumentImage;

class OpenDocumentImageLoader implements ImageLoader {
    @Override
    public RasterImage load(OffsetStream stream, RenderState options) {
        return new OpenDocumentImage(stream.getBaseStream());
    }
}
