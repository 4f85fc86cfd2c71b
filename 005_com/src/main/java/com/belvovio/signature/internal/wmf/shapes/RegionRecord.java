/*
 * Handles a record made of an int value, a 16-bit flags word, two rectangles and a payload parsed
 * by NodeContainer.readDib. It is either built empty and filled by read, or built from a payload
 * and two rectangles with a fixed int value. write emits every field in the order read consumes
 * it, each rectangle as height, width, y, x. process hands the value, the payload image and both
 * rectangles to the renderer.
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

public final class RegionRecord extends BaseRecord {

	NodeContainer payload;
	int key;
	short flags;
	Rectangle bounds;
	Rectangle clipBounds;

	public RegionRecord() {
	}

	/**
	 * flags is not set here, so it stays 0 and write emits 0 for it. The payload must be non-null
	 * because getDataSize and write call into it.
	 */
	public RegionRecord(NodeContainer payload, Rectangle bounds, Rectangle clipBounds) {
		this.key = 13369376;
		this.payload = payload;
		this.bounds = bounds;
		this.clipBounds = clipBounds;
	}

	@Override
	public void read(byte[] data, int idx, int length) throws MetafileException, IOException {
		key = LittleEndianUtil.readInt(data, idx);
		idx += 4;
		flags = LittleEndianUtil.readShort(data, idx);
		idx += 2;
		// x at +6, y at +4, width at +2, height at +0, the reverse of memory order.
		bounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 6), LittleEndianUtil.readShort(data, idx + 4),
				LittleEndianUtil.readShort(data, idx + 2), LittleEndianUtil.readShort(data, idx));
		idx += 8;
		clipBounds = new Rectangle(LittleEndianUtil.readShort(data, idx + 6),
				LittleEndianUtil.readShort(data, idx + 4), LittleEndianUtil.readShort(data, idx + 2),
				LittleEndianUtil.readShort(data, idx));
		idx += 8;
		payload = new NodeContainer();
		// The payload starts 22 bytes past the starting index, and the size passed is length minus
		// the current index.
		payload.readDib(data, idx, length - idx, false);
	}

	@Override
	public int getRecordNumber() {
		return 3907;
	}

	@Override
	public int getDataSize() {
		// 4 + 2 + 8 + 8 = 22 fixed bytes plus the payload's DIB size, so a 40-byte payload gives
		// 62.
		return 4 + 2 + (2 + 2 + 2 + 2) + (2 + 2 + 2 + 2) + payload.getDibDataSize();
	}

	@Override
	public int write(byte[] stream, int idx) {
		LittleEndianUtil.writeInt(stream, idx, this.key);
		idx += 4;
		LittleEndianUtil.writeShort(stream, idx, this.flags);
		idx += 2;
		// Each rectangle goes out height first and x last, so read's offsets recover the same
		// values.
		LittleEndianUtil.writeShort(stream, idx, (short) this.bounds.height);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.bounds.width);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.bounds.y);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.bounds.x);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.clipBounds.height);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.clipBounds.width);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.clipBounds.y);
		idx += 2;
		LittleEndianUtil.writeShort(stream, idx, (short) this.clipBounds.x);
		idx += 2;
		idx = this.payload.writeDib(stream, idx);
		return idx;
	}

	@Override
	public void process(GraphicsRenderer processor, Metafile metafile, int offset) throws MetafileException {
		// Same argument order as the other image records: the second rectangle read goes third and
		// the first goes fourth.
		processor.drawImageWithMode(this.key, payload.getImage(), clipBounds, bounds);
		super.process(processor, metafile, offset);
	}

}
