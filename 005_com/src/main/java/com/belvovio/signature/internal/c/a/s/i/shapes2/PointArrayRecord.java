/*
 * Reads and writes a bounding rectangle and a list of points with one type byte for each point,
 * storing all the points first and then all the type bytes. The values go into fields inherited
 * from PathRecordBase.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

import java.awt.Point;
import java.io.IOException;

public final class PointArrayRecord extends PathRecordBase {
	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		this.bounds = LittleEndianUtil.readRectangle(data, offset);
		offset += 16;
		int count = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		// Each point takes 8 bytes plus 1 type byte, so the count is capped at the remaining bytes
		// divided by 9; for example, 100 remaining bytes allow at most 11 points.
		if (count < 0 || count > (data.length - offset) / 9) {
			throw new IOException("Invalid point count: " + count);
		}
		this.types = new byte[count];
		this.points = new Point[count];

		int i;
		for (i = 0; i < count; ++i) {
			this.points[i] = LittleEndianUtil.readPoint(data, offset);
			offset += 8;
		}

		for (i = 0; i < count; ++i) {
			this.types[i] = data[offset];
			++offset;
		}

	}

	@Override
	public int getRecordNumber() {
		return 56;
	}

	@Override
	public int getBodySize() {
		// 16 bytes of rectangle and 4 of count, then 9 bytes for each point.
		return 20 + (this.points != null ? this.points.length : 0) * 9;
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeRectangle(data, offset, this.bounds);
		offset += 16;
		int count;
		int i;
		// A null point array is written as a count of zero with nothing after it; otherwise types
		// must be at least as long as points.
		if (this.points != null) {
			count = this.points.length;
		} else {
			count = 0;
		}

		LittleEndianUtil.writeInt(data, offset, count);
		offset += 4;

		for (i = 0; i < count; ++i) {
			LittleEndianUtil.writePoint(data, offset, this.points[i]);
			offset += 8;
		}

		for (i = 0; i < count; ++i) {
			data[offset] = this.types[i];
			++offset;
		}

		return offset;
	}
}
