/*
 * Export handler under format code 0L that sends WMF images to `WmfRasterizeExporter` when their
 * options hold rasterization settings.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.H;
import com.belvovio.signature.internal.drawing.I;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;

public class WmfRasterizeHandler implements I
{
    @Override
    public long getSupportedFormat()
    {
        return 0L;
    }

    @Override
    public boolean a(T image, Y options)
    {
        // The checks run in order. The options must not be type `j`, which `WmfDocumentHandler`
        // takes. `options.a(16384L)` must be false, `options.ese()` must be type `h`, and the
        // image must be a `wmf.a`.
        return !com.belvovio.signature.internal.c.a.i.internal.dF.c.b(options, com.belvovio.signature.internal.c.a.i.imageoptions.j.class)
                && !options.a(16384L)
                && com.belvovio.signature.internal.c.a.i.internal.dF.c.b(options.ese(), com.belvovio.signature.internal.c.a.i.imageoptions.h.class)
                && com.belvovio.signature.internal.c.a.i.internal.dF.c.b(image, com.belvovio.signature.internal.c.a.i.fileformats.wmf.a.class);
    }

    @Override
    public H erU()
    {
        return new WmfRasterizeExporter();
    }
}
