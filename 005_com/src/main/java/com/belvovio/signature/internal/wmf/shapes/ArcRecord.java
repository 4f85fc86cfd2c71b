/*
 * Reads, writes and draws a record made of an int value, six 16-bit coordinates and a payload that
 * NodeContainer parses with readDib. The layout has one extra 16-bit word when the payload is
 * empty, and read, getDataSize and write all switch on that case so the byte count stays
 * consistent. process builds a rectangle from the stored point and the stored rectangle's size,
 * makes negative extents positive, and passes it with the payload image to the renderer.
 */
package com.belvovio.signature.internal.wmf.shapes;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.imaging.drawing.metafiles.wmf.emfrecords.NodeContainer;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class ArcRecord extends BaseRecord {

	Rectangle bounds;
	int colorRef;
	Point origin;
	NodeContainer payload;

	public ArcRecord() {
	}

	@Override
	public void read(byte[] data, int idx, int length) throws MetafileException, IOException {
		this.colorRef = LittleEndianUtil.readInt(data, idx);
		idx += 4;
		short bottom = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		short left = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		// a record without image data carries one extra word here
		if (length == 18)
			idx += 2;
		short top = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		short right = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		short endY = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		short endX = LittleEndianUtil.readShort(data, idx);
		idx += 2;

		// x is left and y is bottom, while width and height hold the raw right and top values, not
		// differences. write emits them in the same order, so these fields round-trip unchanged.
		bounds = new Rectangle(left, bottom, right, top);
		origin = new Point(endX, endY);
		payload = new NodeContainer();
		// The payload begins right after the coordinate words, and the size passed is length minus
		// the current index.
		payload.readDib(data, idx, length - idx, false);
	}

	@Override
	public int getRecordNumber() {
		return 2368;
	}

	@Override
	public int getDataSize() {
		int payloadSize = payload.getDibDataSize();
		// With no payload the record is 4 + 7 × 2 = 18 bytes, counting the extra zero word. With a
		// payload it is 4 + 6 × 2 = 16 bytes plus the payload size. The 18 matches the length test
		// in read.
		if (payloadSize == 0)
			return 18;
		else
			return 2 * 8 + payloadSize;
	}

	@Override
	public int write(byte[] stream, int idx) {
		int payloadSize = payload.getDibDataSize();
		LittleEndianUtil.writeInt(stream, idx, this.colorRef);
		idx += 4;
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.y);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.x);
		idx += 2;
		// Emits the zero filler word only for an empty payload, mirroring the 18-byte case in
		// getDataSize.
		if (payloadSize == 0) {
			LittleEndianUtil.writeShort(stream, idx, (short) 0);
			idx += 2;
		}
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.height);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.width);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) origin.y);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) origin.x);
		idx += 2;
		idx = this.payload.writeDib(stream, idx);
		return idx;
	}

	@Override
	public void process(GraphicsRenderer renderer, Metafile image, int offset) throws MetafileException {
		// Puts the stored point at the corner and takes width and height from the stored
		// rectangle's size.
		Rectangle r = new Rectangle(this.origin, this.bounds.getSize());
		// A negative extent is flipped and the corner moved back by it. For example, y 100 with
		// height -40 becomes y 60 with height 40, so the renderer receives a positive size.
		if (r.height < 0) {
			r.height = -r.height;
			r.y -= r.height;
		}
		if (r.width < 0) {
			r.width = -r.width;
			r.x -= r.width;
		}

		renderer.drawImageWithMode(this.colorRef, payload.getImage(), r, bounds);
		super.process(renderer, image, offset);
	}
}
