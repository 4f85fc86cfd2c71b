/*
 * Stores one point as two 16-bit values, y first and x second, and gives subclasses read, write, a
 * fixed 4-byte size and a clone.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;
import java.io.IOException;

/**
 * Base class for records specifying a single point.
 */
abstract class PointRecord extends MetaRecord {
	Point location;

	PointRecord() {
		
	}

	PointRecord(int x, int y) {
		this.location = new Point(x, y);
	}

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		// Point takes x then y, so x comes from offs+2 and y from offs+0.
		location = new Point(
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
	}

	@Override
	protected int getInheritedSize() {
		return 4;
	}

	@Override
	public int write(byte[] bytes, int offs) {
		// The write order mirrors read: y at the start, then x.
		MetaDataReader.writeInt16(bytes, offs, (short) location.y);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) location.x);
		offs += 2;

		return offs;
	}

	@Override
	protected Object clone() {
		PointRecord copy;

		try {
			copy = (PointRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// The Point is cloned, so the copy's location can change without touching the original.
		copy.location = (Point) location.clone();

		return copy;
	}
}
