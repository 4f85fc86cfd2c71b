/*
 * Reads a polygon count, then one 16-bit length per polygon, then the points of every polygon in
 * order, checking bounds before allocating. Write emits the same layout, and play passes the
 * polygons to the player.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;
import java.io.IOException;

/**
 * The META_POLYPOLYGON record paints a sequence of closed polygons. Each polygon
 * is outlined by using the current pen and filled by using the current brush
 * and the current polygon filling mode.
 *
 */
final class PolyPolygonRecord extends MetaRecord {
	Point[][] polygons;

	PolyPolygonRecord() {
	}

	PolyPolygonRecord(Point[][] polygons) {
		this.polygons = polygons;
	}

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		short count = MetaDataReader.readInt16(bytes, offs);

		offs += 2;
		// Rejects a negative count or a length table that runs past the end of the array; 2L keeps
		// the product in long.
		if (count < 0 || offs + 2L * count > bytes.length)
			throw new ImageTagException("Error reading META_POLYPOLYGON record");

		// The lengths are summed as a long, so many large lengths cannot overflow int before the
		// check below.
		long totalLength = 0;
		for (int i = 0; i < count; i++) {
			short length = MetaDataReader.readInt16(bytes, offs + 2 * i);
			if (length < 0)
				throw new ImageTagException("Error reading META_POLYPOLYGON record");
			totalLength += length;
		}

		// The check is against the whole byte array, not the record size. For example, count 2
		// with lengths 3 and 4 needs 4 table bytes and 28 point bytes after offs.
		if (offs + 2L * count + 4L * totalLength > bytes.length)
			throw new ImageTagException("Error reading META_POLYPOLYGON record");

		polygons = new Point[count][];

		for (int i = 0; i < count; i++) {
			// The length table is read a second time, now advancing offs past it, so the point
			// loop starts at the first point.
			short length = MetaDataReader.readInt16(bytes, offs);
			offs += 2;

			polygons[i] = new Point[length];
		}

		for (int i = 0; i < polygons.length; i++) {
			for (int j = 0; j < polygons[i].length; j++) {
				polygons[i][j] = MetaDataReader.readPoint(bytes, offs);
				offs += 4;
			}
		}
	}

	@Override
	public short getId() {
		return 0x0538;
	}

	@Override
	protected int getInheritedSize() {
		int totalLength = 0;
		for (int i = 0; i < polygons.length; i++)
			totalLength += polygons[i].length;

		// For example, two polygons of 3 and 4 points give 2 + 4 + 28 = 34 bytes.
		return 2 + 2 * polygons.length + 4 * totalLength;
	}

	@Override
	public int write(byte[] bytes, int offs) {
		MetaDataReader.writeInt16(bytes, offs, (short) polygons.length);
		offs += 2;

		for (int i = 0; i < polygons.length; i++) {
			MetaDataReader.writeInt16(bytes, offs, (short) polygons[i].length);
			offs += 2;
		}

		for (int i = 0; i < polygons.length; i++) {
			for (int j = 0; j < polygons[i].length; j++) {
				MetaDataReader.writePoint(bytes, offs, polygons[i][j]);
				offs += 4;
			}
		}

		return offs;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		player.drawPolyPolygon(polygons);
		super.play(player, context, callStack);
	}

	@Override
	protected Object clone() {
		PolyPolygonRecord record;

		try {
			record = (PolyPolygonRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// Only the outer array is copied; the inner point arrays are shared.
		record.polygons = ((Point[][]) polygons.clone());

		return record;
	}
}
