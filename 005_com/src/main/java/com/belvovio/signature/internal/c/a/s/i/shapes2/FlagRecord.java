/*
 * Uses the body layout of RectangleRecordBase under record number 64, and when processed only asks
 * the renderer to stroke its current path.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class FlagRecord extends RectangleRecordBase {
	@Override
	public int getRecordNumber() {
		return 64;
	}

	@Override
	protected void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		renderer.strokePath();
	}
}
