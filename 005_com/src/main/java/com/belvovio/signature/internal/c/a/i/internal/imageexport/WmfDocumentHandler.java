/*
 * Export handler that claims WMF images paired with `imageoptions.j` options under format code
 * 32768L, and creates a `WmfDocumentExporter`.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.H;
import com.belvovio.signature.internal.drawing.I;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;

public class WmfDocumentHandler implements I
{
    @Override
    public long getSupportedFormat()
    {
        return 32768L;
    }

    @Override
    public boolean a(T image, Y options)
    {
        // Both the options type and the image type must match. Options of type `j` are the ones
        // that `WmfRasterizeHandler` turns away.
        return com.belvovio.signature.internal.c.a.i.internal.dF.c.b(options, com.belvovio.signature.internal.c.a.i.imageoptions.j.class)
                && com.belvovio.signature.internal.c.a.i.internal.dF.c.b(image, com.belvovio.signature.internal.c.a.i.fileformats.wmf.a.class);
    }

    @Override
    public H erU()
    {
        return new WmfDocumentExporter();
    }

}
