/*
 * Offers DNG loading by reporting a format flag, deciding support through DngImage.canDecode with
 * the stream and options, and creating a DngLoader on request.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.lib.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.fileformats.dng.DngImage;

@SuppressWarnings("unused")
public class DngLoaderFactory implements ImageLoaderFactory {
    @Override
    public long getSupportedFormat() {
        // The format flag under which this factory is registered.
        return 65536L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // Unlike most factories here, detection receives the options as well as the stream.
        return DngImage.canDecode(stream, options);
    }

    @Override
    public ImageLoader createLoader() {
        return new DngLoader();
    }
}
