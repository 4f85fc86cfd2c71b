/*
 * Loads a WebP image or animation by passing the base stream and the options to
 * WebpAnimation.load2.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.fileformats.webp.WebpAnimation;

@SuppressWarnings("unused")
public class WebpLoader implements ImageLoader {
    @Override
    public Flag load(OffsetStream stream, RenderState options) {
        // Reads the base stream rather than the offset wrapper. Any tag in the options is left to
        // load2.
        return WebpAnimation.load2(stream.getBaseStream(), options);
    }
}
