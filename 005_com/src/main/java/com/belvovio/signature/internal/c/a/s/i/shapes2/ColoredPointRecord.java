/*
 * Reads and writes record 0x0035, a fixed 16-byte body made of a point, a color and an int flags
 * value, in that order.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.io.BinaryIO;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

public final class ColoredPointRecord extends Record {

	Point location;

	Color color;

	int flags;

	@Override
	public void readBody(byte[] data, int offset, int size) throws MetafileException, IOException {
		location = BinaryIO.readPoint(data, offset);
		offset += 2 * 4;

		// The color takes 4 bytes in the stream, in whatever encoding BinaryIO.readColor expects.
		color = BinaryIO.readColor(data, offset);
		offset += 4;

		flags = BinaryIO.readInt(data, offset);
	}

	@Override
	public int getRecordNumber() {
		return 0x0035;
	}

	@Override
	public int getBodySize() {
		// 8 bytes of point, 4 of color and 4 of flags; write advances the offset by the same 16
		// bytes.
		return 16;
	}

	@Override
	public int write(byte[] target, int offset) {
		BinaryIO.writePoint(target, offset, location);
		offset += 8;

		BinaryIO.writeColor(target, offset, color);
		offset += 4;

		BinaryIO.writeInt(target, offset, flags);
		offset += 4;

		return offset;
	}
}
