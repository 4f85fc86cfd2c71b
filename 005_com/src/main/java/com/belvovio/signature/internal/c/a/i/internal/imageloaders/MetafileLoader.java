/*
 * Loads a metafile through one of two engines chosen by the options, and then copies the options'
 * tag onto the result.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.readers.MetafileReader;
import com.belvovio.signature.internal.imaging.fileformats.metafile.MetaPlayerContext;
import com.belvovio.signature.internal.imageloadoptions.MetafileLoadOptions;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
class MetafileLoader implements ImageLoader {
    @Override
    public Flag load(OffsetStream stream, RenderState options) {
        // The new engine is the default when options are null or are not MetafileLoadOptions.
        boolean useNewEngine = true;
        if (options != null && options instanceof MetafileLoadOptions)
            useNewEngine = ((MetafileLoadOptions) options).isUseNewMetafileEngine();

        Flag image;
        // The new engine reads the base stream and returns the EMF conversion. The old one wraps
        // getStream in a MetaPlayerContext.
        if (useNewEngine)
            image = new MetafileReader(stream.getBaseStream()).convertToEmf();
        else
            image = new MetaPlayerContext(stream.getStream());

        // Copies the tag only when options exist and carry one.
        if (options != null && options.getTag() != null)
            image.setTag(options.getTag());

        return image;
    }
}
