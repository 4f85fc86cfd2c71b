/*
 * Reads, writes and draws a record made of an int value, two rectangles and a trailing payload
 * parsed by NodeContainer.readDib. Each rectangle is stored as four little-endian 16-bit words in
 * the order height, width, y, x. write emits them in exactly that order, so the coordinate fields
 * round-trip. process passes the value, the payload's image and both rectangles to the renderer.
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

public class ClippedRectRecord extends BaseRecord {

	int colorIndex;
	Rectangle bounds;
	Rectangle clipBounds;
	NodeContainer payload;

	public ClippedRectRecord() {
	}

	@Override
	public void read(byte[] data, int idx, int length) throws MetafileException, IOException {
		colorIndex = LittleEndianUtil.readInt(data, idx);
		idx += 4;
		// The words are taken from the highest offset down: x at +6, y at +4, width at +2, height
		// at +0.
		bounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 6), LittleEndianUtil.readShort(data, idx + 4),
				LittleEndianUtil.readShort(data, idx + 2), LittleEndianUtil.readShort(data, idx + 0));
		idx += 8;
		clipBounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 6),
				LittleEndianUtil.readShort(data, idx + 4),
				LittleEndianUtil.readShort(data, idx + 2),
				LittleEndianUtil.readShort(data, idx + 0));
		idx += 8;
		payload = new NodeContainer();
		// The payload begins 20 bytes past the starting index, after the int and both rectangles.
		// The size passed is length minus the current index.
		payload.readDib(data, idx, length - idx, false);
	}

	@Override
	public int getRecordNumber() {
		return 2881;
	}

	@Override
	public int getDataSize() {
		// The fixed part is 4 + 8 + 8 = 20 bytes plus what getDibDataSize reports, so a 100-byte
		// payload gives 120.
		return 4 + (2 + 2 + 2 + 2) + (2 + 2 + 2 + 2) + payload.getDibDataSize();
	}

	@Override
	public int write(byte[] stream, int idx) {
		LittleEndianUtil.writeInt(stream, idx, this.colorIndex);
		idx += 4;
		// Writes the first rectangle in the reverse of its field order, matching the offsets read
		// uses.
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.height);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.width);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.y);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) bounds.x);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) clipBounds.height);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) clipBounds.width);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) clipBounds.y);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) clipBounds.x);
		idx += 2;

		idx = this.payload.writeDib(stream, idx);
		return idx;
	}

	@Override
	public void process(GraphicsRenderer processor, Metafile metafile, int offset) throws MetafileException {
		// The rectangle read second goes in the third argument and the first one in the fourth.
		processor.drawImageWithMode(colorIndex, payload.getImage(), clipBounds, bounds);
		super.process(processor, metafile, offset);
	}

}
