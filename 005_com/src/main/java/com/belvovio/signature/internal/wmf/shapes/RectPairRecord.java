/*
 * Same field layout as the clipped rectangle record: an int value followed by two rectangles of
 * four 16-bit words each. Its payload goes through NodeContainer's readBitmap, writeBitmap and
 * getDataSize rather than the DIB methods. process draws the payload image with the value and both
 * rectangles.
 */
package com.belvovio.signature.internal.wmf.shapes;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.imaging.drawing.metafiles.wmf.emfrecords.NodeContainer;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.awt.Rectangle;
import java.io.IOException;

public final class RectPairRecord extends BaseRecord {

	NodeContainer payload;
	int key;
	Rectangle bounds;
	Rectangle clipBounds;

	public RectPairRecord() {
	}

	@Override
	public void read(byte[] data, int idx, int length) throws MetafileException, IOException {
		key = LittleEndianUtil.readInt(data, idx);
		idx += 4;
		// x at +6, y at +4, width at +2, height at +0, the reverse of memory order.
		bounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 6), LittleEndianUtil.readShort(data, idx + 4),
				LittleEndianUtil.readShort(data, idx + 2), LittleEndianUtil.readShort(data, idx));
		idx += 8;
		clipBounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 6),
				LittleEndianUtil.readShort(data, idx + 4), LittleEndianUtil.readShort(data, idx + 2),
				LittleEndianUtil.readShort(data, idx));
		idx += 8;

		payload = new NodeContainer();
		// Unlike the DIB-based records, this passes the full length rather than length minus the
		// index.
		payload.readBitmap(data, idx, length);
	}

	@Override
	public int getRecordNumber() {
		return 2851;
	}

	@Override
	public int getDataSize() {
		// 20 fixed bytes plus payload.getDataSize(). This must equal what writeBitmap emits, or
		// the reported size and the bytes written disagree.
		return 4 + (2 + 2 + 2 + 2) + (2 + 2 + 2 + 2) + payload.getDataSize();
	}

	@Override
	public int write(byte[] stream, int idx) {
		LittleEndianUtil.writeInt(stream, idx, key);
		idx += 4;
		// The fixed 8-byte advance after each rectangle relies on the helper writing four 16-bit
		// words.
		LittleEndianUtil.writeRectangleShortFlipped(stream, idx, bounds);
		idx += 8;
		LittleEndianUtil.writeRectangleShortFlipped(stream, idx, clipBounds);
		idx += 8;
		idx = this.payload.writeBitmap(stream, idx);
		return idx;
	}

	@Override
	public void process(GraphicsRenderer renderer, Metafile metafile, int offset) throws MetafileException {
		renderer.drawImageWithMode(key, payload.getImage(), clipBounds, bounds);
		super.process(renderer, metafile, offset);
	}
}
