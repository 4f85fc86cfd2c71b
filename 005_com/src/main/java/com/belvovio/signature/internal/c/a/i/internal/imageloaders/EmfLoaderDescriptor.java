/*
 * Supplies EMF support through the ImageLoaderDescriptor interface in three parts. It reports a
 * fixed format flag. It probes the stream header with EmfRecordReader. It hands out a
 * MetafileLoader, which by default delegates back to EmfLoader.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.vendor.imaging.drawing.ImageLoaderDescriptor;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.emfreader.EmfRecordReader;
import com.belvovio.signature.internal.environment.StringHelper;

public class EmfLoaderDescriptor implements ImageLoaderDescriptor {
    @Override
    public long getSupportedFormat() {
        return 4096L;
    }

    @Override
    public boolean canLoad(OffsetStream offsetStream, RenderState imageOptions) {
        boolean result = false;
        try {
            // Rewinds first so the header check reads from the start, wherever earlier reads left
            // the stream.
            offsetStream.seekBegin();
            result = new EmfRecordReader(offsetStream.getBaseStream()).hasValidHeader();
        }catch(RuntimeException ex) {
            Check.warn(StringHelper.concat(new String[]{"Exception on EmfLoaderDescriptor.CanLoad: ", ex.toString()}));
        }
        // Rewinds again whether the check passed, failed or threw a RuntimeException, so later
        // reads start at the beginning.
        offsetStream.seekBegin();
        return result;
    }

    @Override
    public ImageLoader createLoader() {
        return new MetafileLoader();
    }
}
