/*
 * Handles record 45. The inherited createArc builds the arc with the renderer's current arc
 * direction and Arc2D.OPEN, so no chord or radius lines are added, and the arc is only stroked,
 * never filled.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.geom.Arc2D;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class ArcSweepRecord extends AbstractArcRecord {

    @Override
    public int getRecordNumber() {
        return 45;
    }

    @Override
    public void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        renderer.drawShape(createArc(renderer.getState().getArcDirection(), Arc2D.OPEN));
    }
}
