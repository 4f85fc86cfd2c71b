/*
 * Offers DjVu loading by reporting a format flag, validating the header through DjvuImage on a
 * MultipageStream wrapper of the base stream, and creating a DjvuLoader on request.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.lib.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.core.lib.imaging.internal.multipage.MultipageStream;

public class DjvuLoaderFactory implements ImageLoaderFactory {
    @Override
    public long getSupportedFormat() {
        // The format flag under which this factory is registered.
        return 1024L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // The header check runs on a new MultipageStream around the base stream. The options are
        // not consulted.
        return DjvuImage.isDjvuHeaderValid(new MultipageStream(stream.getBaseStream()), false);
    }

    @Override
    public ImageLoader createLoader() {
        return new DjvuLoader();
    }
}
