/*
 * Export handler for raster images under format code 2048L. It also accepts images whose file
 * format is 16384L, pairs them with options of type `imageoptions.s`, and creates a
 * `WebPExporter`.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.H;
import com.belvovio.signature.internal.drawing.I;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.an;

public class RasterImageHandler implements I {
    @Override
    public long getSupportedFormat() {
        return 2048L;
    }

    @Override
    public boolean a(T image, Y opts)
    {
        // The image must either be an `an` raster or report file format 16384L; a null image fails
        // both tests. The options must be of type `s` as well.
        return ((com.belvovio.signature.internal.c.a.i.internal.dF.c.b(image, an.class) || (image != null && image.getFileFormat() == 16384L))
                && com.belvovio.signature.internal.c.a.i.internal.dF.c.b(opts, com.belvovio.signature.internal.c.a.i.imageoptions.s.class));
    }

    @Override
    public H erU()
    {
        return new WebPExporter();
    }
}
