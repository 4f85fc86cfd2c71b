/*
 * Export handler that claims DjVu-type images (`fileformats.djvu.a`) for format code 1024L and
 * creates a `DjvuExporter` for them.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.H;
import com.belvovio.signature.internal.drawing.I;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;

public class DjvuHandler implements I
{
    @Override
    public long getSupportedFormat()
    {
        return 1024L;
    }

    @Override
    public boolean a(T image, Y options)
    {
        // The type test is made on the object returned by `options.esf()`, not on `options`
        // itself. Both that object and the image must match for export to be possible.
        return (com.belvovio.signature.internal.c.a.i.internal.dF.c.b(options.esf(), com.belvovio.signature.internal.c.a.i.imageoptions.b.class))
            && com.belvovio.signature.internal.c.a.i.internal.dF.c.b(image, com.belvovio.signature.internal.c.a.i.fileformats.djvu.a.class);
    }

    @Override
    public H erU()
    {
        return new DjvuExporter();
    }
}
