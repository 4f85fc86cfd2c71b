/*
 * Loads a DjVu document by constructing a DjvuImage over the base stream with the given options.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;

@SuppressWarnings("unused")
public class DjvuLoader implements ImageLoader {
    @Override
    public Flag load(OffsetStream stream, RenderState options) {
        // Any tag in the options is left to DjvuImage, because none is set here.
        return new DjvuImage(stream.getBaseStream(), options);
    }
}
