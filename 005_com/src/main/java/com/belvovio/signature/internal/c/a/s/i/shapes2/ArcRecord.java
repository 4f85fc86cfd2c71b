/*
 * Handles record 47. It gets a pie-shaped arc from the inherited createArc, using the renderer's
 * current arc direction, and always fills it before any outline is drawn.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.geom.Arc2D;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ArcRecord extends AbstractArcRecord {
    @Override
    public int getRecordNumber() {
        return 47;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        Arc2D.Float arc = createArc(renderer.getState().getArcDirection(), Arc2D.PIE);

        renderer.fillShape(arc);

        // The outline is stroked only when the renderer reports a fill paint; otherwise only the
        // fill call happens.
        if (renderer.hasFillPaint())
            renderer.drawShape(arc);
    }
}
