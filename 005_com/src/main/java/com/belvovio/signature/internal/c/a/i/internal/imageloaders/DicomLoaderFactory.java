/*
 * Offers DICOM loading by reporting a format flag, probing the base stream with a DicomDetector,
 * and creating a DicomLoader on request.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.lib.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.lib.imaging.fileformats.dicom.DicomDetector;

public class DicomLoaderFactory implements ImageLoaderFactory {
    @Override
    public long getSupportedFormat() {
        // The format flag under which this factory is registered.
        return 8192L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // Each probe builds a new detector on the base stream and ignores the options.
        return new DicomDetector(stream.getBaseStream()).isDicom();
    }

    @Override
    public ImageLoader createLoader() {
        return new DicomLoader();
    }
}
