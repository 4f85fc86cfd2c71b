/*
 * Detects metafiles with the same engine choice the loader uses. The new engine probes for a
 * readable record, while the old engine checks header bytes read through HeaderReaderBase. The
 * choice must match MetafileLoader, so that a stream accepted here is then read by the same
 * engine.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.lib.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.readers.MetafileReader;
import com.belvovio.signature.internal.imageloadoptions.MetafileLoadOptions;

@SuppressWarnings("WeakerAccess")
public class MetafileLoaderFactory extends HeaderReaderBase implements ImageLoaderFactory {
    @Override
    public long getSupportedFormat() {
        // The format flag under which this factory is registered.
        return 32768L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // The new engine is the default when options are null or are not MetafileLoadOptions, the
        // same rule MetafileLoader applies.
        boolean useNewEngine = true;
        if (options != null && options instanceof MetafileLoadOptions)
            useNewEngine = ((MetafileLoadOptions) options).isUseNewMetafileEngine();

        boolean result;
        if (useNewEngine) {
            // Rewinding before and after the probe leaves the stream at its start for whichever
            // loader runs next.
            stream.seekBegin();
            result = new MetafileReader(stream.getBaseStream()).hasNextRecord();
            stream.seekBegin();
        } else {
            // The old engine checks only a fixed header.
            result = matchesHeader(stream, options);
        }
        return result;
    }

    boolean matchesHeader(OffsetStream stream, RenderState options) {
        // Accepts the header only if it was read without error, if the int at offset 0 being 1
        // does not coincide with the given value at offset 40, and if the short at offset 0 is
        // between 1 and 8 or equals -12841. For example, a leading short of 8 passes and 9 fails.
        HeaderReadResult headerResult = readHeader(stream);
        byte[] header = headerResult.buffer;
        boolean ok = false;

        // Format type
        short vt = readShort(header, 0);
        // Check that it's valid
        ok = (headerResult.error == null) &&
                !(readInt(header, 0) == 1 && readInt(header, 40) == 1179469088) &&
                (vt > 0 && vt <= 8 || vt == -12841);

        return ok;
    }

    @Override
    public ImageLoader createLoader() {
        return new MetafileLoader();
    }
}
