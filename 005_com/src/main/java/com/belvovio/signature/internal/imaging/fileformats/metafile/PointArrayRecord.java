/*
 * Reads and writes a 16-bit point count followed by that many 4-byte points, and clones the array
 * for subclasses.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;
import java.io.IOException;

/**
 * Base class for records specifying an array of points.
 */
abstract class PointArrayRecord extends MetaRecord {
	Point[] points;

	PointArrayRecord() {
	}

	PointArrayRecord(Point[] points) {
		this.points = points;
	}

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		// The count is unsigned, so 0 to 65535 points; a count of zero gives an empty array.
		int count = MetaDataReader.readUInt16(bytes, offs);

		offs += 2;
		points = new Point[count];

		for (int i = 0; i < count; i++) {
			points[i] = MetaDataReader.readPoint(bytes, offs);
			offs += 4;
		}
	}

	@Override
	protected int getInheritedSize() {
		// Two count bytes plus 4 per point; for example, 3 points give 14 bytes.
		return 0x02 + 0x04 * points.length;
	}

	@Override
	public int write(byte[] bytes, int offs) {
		// The length is cast to short, so only its low 16 bits are written.
		MetaDataReader.writeInt16(bytes, offs, (short) points.length);
		offs += 2;

		for (int i = 0; i < points.length; i++) {
			MetaDataReader.writePoint(bytes, offs, points[i]);
			offs += 4;
		}

		return offs;
	}

	@Override
	protected Object clone() {
		PointArrayRecord copy;

		try {
			copy = (PointArrayRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// Array clone is shallow: the copy gets a new array that holds the same Point objects.
		copy.points = (Point[]) points.clone();

		return copy;
	}
}
