/*
 * Registers the PSD loader. canLoad probes the stream with PsdHeader.readLoose, createLoader
 * returns a new PsdLoader on every call, and getSupportedFormat reports the fixed value 64.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.graphics.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;

/**
 * A factory for creating PsdLoader objects.
 */
public class PsdLoaderFactory implements ImageLoaderFactory {


    @Override
    public long getSupportedFormat() {
        return 64L;

    }

    @Override
    public ImageLoader createLoader() {
        return new PsdLoader();
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState renderState) {
        // Only a non-null header is checked; nothing else in the stream is validated here.
        PsdHeader header = PsdHeader.readLoose(stream);

        return header != null;
    }

}
