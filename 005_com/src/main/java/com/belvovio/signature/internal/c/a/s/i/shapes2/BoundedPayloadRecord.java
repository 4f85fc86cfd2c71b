/*
 * Reads and writes a rectangle, a payload size, an object index and a WmfRegion payload. When
 * processed, it fills the payload shape using the object at that index.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;

import java.awt.Rectangle;
import java.io.IOException;

public final class BoundedPayloadRecord extends Record {
	Rectangle bounds;
	int index;
	WmfRegion payload;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		this.bounds = LittleEndianUtil.readRectangle(data, offset);
		offset += 16;
		// skip the stored payload size
		offset += 4;
		this.index = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.payload = new WmfRegion();
		this.payload.read(data, offset);
	}

	@Override
	public int getRecordNumber() {
		return 71;
	}

	@Override
	public int getBodySize() {
		// 16 bytes of rectangle, 4 of size and 4 of index come before the payload.
		return 24 + this.payload.getSize();
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeRectangle(data, offset, this.bounds);
		offset += 16;
		// The size field is computed again from the payload here, because readBody skips the
		// stored value.
		LittleEndianUtil.writeInt(data, offset, this.payload.getSize());
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, this.index);
		offset += 4;
		offset = this.payload.write(data, offset);
		return offset;
	}

	@Override
	protected void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		// The object is selected between saveState and restoreState, which bracket the fill.
		renderer.saveState();
		renderer.selectObject(this.index);
		renderer.fillShape(this.payload);
		renderer.restoreState(-1);
	}
}
