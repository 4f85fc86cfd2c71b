/*
 * Reads and writes a layer id followed by a variable-length BrushStyle block. When processed, it
 * stores the brush created from that block under the layer id. The body size is 4 plus whatever
 * the BrushStyle reports as its full size.
 */
package com.belvovio.signature.internal.c.a.s.i.objectrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.BrushStyle;

import java.io.IOException;

public final class PathReferenceRecord extends Record {
	int layerId;
	BrushStyle reference;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		this.layerId = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.reference = new BrushStyle();
		// readFull returns the bytes consumed, so the cursor ends just after the block.
		offset += this.reference.readFull(data, offset);
	}

	@Override
	public int getRecordNumber() {
		return 39;
	}

	@Override
	public int getBodySize() {
		// The 4 covers the layer id that comes before the block.
		return 4 + this.reference.getFullSize();
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeInt(data, offset, this.layerId);
		offset += 4;
		offset = this.reference.writeFull(data, offset);
		return offset;
	}

	@Override
	public void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		renderer.setObject(this.layerId, this.reference.createBrush());
	}
}
