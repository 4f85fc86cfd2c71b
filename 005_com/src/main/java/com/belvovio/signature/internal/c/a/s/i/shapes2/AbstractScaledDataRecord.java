/*
 * Reads and writes a record made of a bounding rectangle, an index, two float scale factors and an
 * ExtTextOutWRecord payload. When processed, it asks the renderer to draw that text with the index
 * and scales. Subclasses answer isScaled, and that answer is passed to every payload read, size
 * and write call so all three agree on the payload layout.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.ExtTextOutWRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractScaledDataRecord extends Record {
	protected Rectangle bounds;
	protected int index;
	protected float scaleX;
	protected float scaleY;
	protected ExtTextOutWRecord data;

	@Override
	public void readBody(byte[] bytes, int offset, int length) throws MetafileException, IOException {
		this.bounds = LittleEndianUtil.readRectangle(bytes, offset);
		offset += 16;
		this.index = LittleEndianUtil.readInt(bytes, offset);
		offset += 4;
		// The two scales are little-endian floats, and the buffer wraps the array starting at
		// offset, so getFloat reads them in place.
		ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
		this.scaleX = buffer.getFloat();
		this.scaleY = buffer.getFloat();
		offset += 8;
		this.data = new ExtTextOutWRecord();
		this.data.readData(bytes, offset, -8, this.isScaled());
	}

	@Override
	public int getBodySize() {
		// The 28 fixed bytes are 16 for the rectangle, 4 for the index and 8 for the two scales.
		return 28 + this.data.computeSize(this.isScaled(), 28);
	}

	@Override
	public int write(byte[] bytes, int offset) {
		LittleEndianUtil.writeRectangle(bytes, offset, this.bounds);
		offset += 16;
		LittleEndianUtil.writeInt(bytes, offset, this.index);
		offset += 4;
		ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
		buffer.putFloat(this.scaleX);
		buffer.putFloat(this.scaleY);
		offset += 8;
		// 36 equals the 8-byte record header plus the 28 fixed body bytes.
		offset = this.data.writeData(bytes, offset, 36, this.isScaled());
		return offset;
	}

	@Override
	protected void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		renderer.drawText(metafile, this.data, this.index, this.scaleX, this.scaleY);
	}

	protected abstract boolean isScaled();
}
