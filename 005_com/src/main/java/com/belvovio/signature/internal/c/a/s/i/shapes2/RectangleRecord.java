/*
 * Record 43 fills the inherited bounds rectangle, then strokes the same rectangle only when the
 * renderer has a fill paint. The Rectangle goes straight to the renderer as a Shape.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.BoundsRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class RectangleRecord extends BoundsRecord {
    @Override
    public int getRecordNumber() {
        return 43;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int bytesRead) throws MetafileException {
        renderer.fillShape(bounds);
        if (renderer.hasFillPaint())
            renderer.drawShape(bounds);
    }
}
