/*
 * Handles a record made of a 16-bit value, a rectangle, a point and a bitmap payload read through
 * NodeContainer.readBitmap. The rectangle is stored as y, x, height, width and the point as y, x,
 * each a little-endian 16-bit word. write emits the same groups through the point and dimension
 * helpers. process draws the payload image into a rectangle placed at the stored point with the
 * stored rectangle's size.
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

public final class RectangleOriginRecord extends BaseRecord {

	Rectangle bounds;
	int tag;
	Point origin;
	NodeContainer payload;

	public RectangleOriginRecord() {
	}

	@Override
	public void read(byte[] data, int idx, int length) throws MetafileException, IOException {
		// The short is sign-extended into the int field, so 0xFFFF becomes -1. write narrows it
		// back to 16 bits, so the stored bits return unchanged.
		this.tag = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		// y at +0, x at +2, height at +4, width at +6.
		bounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 2), LittleEndianUtil.readShort(data, idx + 0),
				LittleEndianUtil.readShort(data, idx + 6), LittleEndianUtil.readShort(data, idx + 4));
		idx += 8;
		origin = new Point(LittleEndianUtil.readShort(data, idx + 2), LittleEndianUtil.readShort(data, idx + 0));
		idx += 4;
		payload = new NodeContainer();
		payload.readBitmap(data, idx, length);
	}

	@Override
	public int getRecordNumber() {
		return 2338;
	}

	@Override
	public int getDataSize() {
		// 2 + 8 + 4 = 14 fixed bytes before the payload's own size.
		return 2 + (2 + 2 + 2 + 2) + (2 + 2) + payload.getDataSize();
	}

	@Override
	public int write(byte[] stream, int idx) {
		LittleEndianUtil.writeShort(stream, idx, (short) this.tag);
		idx += 2;
		LittleEndianUtil.writePointShortFlipped(stream, idx, bounds.getLocation());
		idx += 4;
		LittleEndianUtil.writeDimensionShortFlipped(stream, idx, bounds.getSize());
		idx += 4;
		LittleEndianUtil.writePointShortFlipped(stream, idx, origin);
		idx += 4;
		idx = this.payload.writeBitmap(stream, idx);
		return idx;
	}

	@Override
	public void process(GraphicsRenderer renderer, Metafile image, int offset) throws MetafileException {
		// The third argument takes origin (5, 7) and bounds size 20 × 30 to Rectangle(5, 7, 20,
		// 30).
		renderer.drawImageWithMode(
				tag, payload.getImage(),
				new Rectangle(origin.x, origin.y, bounds.width, bounds.height), bounds
		);
		super.process(renderer, image, offset);
	}
}
