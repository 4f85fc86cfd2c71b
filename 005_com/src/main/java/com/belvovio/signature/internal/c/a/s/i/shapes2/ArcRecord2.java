/*
 * Draws the outline of an open arc (Arc2D type 0) from the inherited bounds and points, taking the
 * sweep direction from the renderer's current state.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class ArcRecord2 extends AbstractArcRecord {
	@Override
	public int getRecordNumber() {
		return 55;
	}

	@Override
	public void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		int arcDirection = renderer.getState().getArcDirection();
		renderer.drawShapeOutline(this.createArc(arcDirection, 0));
	}
}
