/*
 * Reads and writes a 24-byte body holding a rectangle and a corner size. It renders a rounded
 * rectangle by filling it, then drawing its outline when the renderer reports a fill paint.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

public final class RoundRectRecord2 extends Record {
	Rectangle bounds;
	Dimension cornerSize;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		this.bounds = LittleEndianUtil.readRectangle(data, offset);
		offset += 16;
		this.cornerSize = LittleEndianUtil.readDimension(data, offset);
		offset += 8;
	}

	@Override
	public int getRecordNumber() {
		return 44;
	}

	@Override
	public int getBodySize() {
		return 24;
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeRectangle(data, offset, this.bounds);
		offset += 16;
		LittleEndianUtil.writeDimension(data, offset, this.cornerSize);
		offset += 8;
		return offset;
	}

	@Override
	protected void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		// The corner width and height become the arc width and height of RoundRectangle2D, which
		// are the full diameters of the corner arcs, not radii.
		RoundRectangle2D.Float shape = new RoundRectangle2D.Float(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height, this.cornerSize.width, this.cornerSize.height);
		renderer.fillShape(shape);
		// The outline is drawn only when hasFillPaint returns true; otherwise the shape is only
		// filled.
		if (renderer.hasFillPaint()) {
			renderer.drawShape(shape);
		}

	}
}
