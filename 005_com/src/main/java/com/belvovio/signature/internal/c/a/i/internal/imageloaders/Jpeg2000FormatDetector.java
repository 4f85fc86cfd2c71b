/*
 * Recognises JPEG 2000 input by running the Jp2FileReader header check on the base stream, and
 * returns a new Jpeg2000ImageLoader on each createLoader call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.imaging.engine.core.ImageFormatDetector;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.jpeg2000.decoder.Jp2FileReader;

public class Jpeg2000FormatDetector implements ImageFormatDetector {
    @Override
    public long getSupportedFormat() {
        return 512L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState options) {
        // The one-element array serves as an out-parameter that detectHeader can fill with a codec
        // format; here only the boolean result decides acceptance.
        final int[] boxedCodecFormat = new int[]{0};
        // Passes false here, while Jpeg2000ImageLoader passes true to the same check.
        final boolean result = Jp2FileReader.detectHeader(stream.getBaseStream(), false, boxedCodecFormat);
        int codecFormat = boxedCodecFormat[0];
        return result;
    }

    @Override
    public ImageLoader createLoader() {
        return new Jpeg2000ImageLoader();
    }
}
