/*
 * Chooses between two metafile engines. Unless MetafileLoadOptions turns isUseNewMetafileEngine
 * off, the stream is loaded by EmfLoader; otherwise a ShapeState is built over the offset stream's
 * getStream(). In either case the options' tag, when present, is set on the returned image.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imaging.fileformats.metafile.ShapeState;
import com.belvovio.signature.internal.imageloadoptions.MetafileLoadOptions;

public class MetafileLoader implements ImageLoader {
    @Override
    public RasterImage load(OffsetStream stream, RenderState options) {
        // Defaults to the new engine, so null options, or any options type other than
        // MetafileLoadOptions, go to EmfLoader.
        boolean useNewEngine = true;
        if ((options != null) && options instanceof MetafileLoadOptions) {
            useNewEngine = (((MetafileLoadOptions) options).isUseNewMetafileEngine());
        }

        RasterImage image;
        if (useNewEngine)
        {
            EmfLoader emfImageLoader = new EmfLoader();
            image = emfImageLoader.load(stream, options);
        }
        else
        {
            image = new ShapeState(stream.getStream());
        }

        if ((options != null) && (options.getTag() != null))
            image.setTag(options.getTag());

        return image;
    }
}
