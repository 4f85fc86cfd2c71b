package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.awt.Point;
import java.io.IOException;

/**
 * Base class for poly-shapes : {@link PolygonShape} and
 * {@link PolylineShape}.
 */
public abstract class PolyShape extends BaseRecord
{
	/**
	 * Each point is written as two shorts, so its coordinates must fit in 16 bits.
	 */
	protected Point[] points;

	/**
	 * Initializes a new instance of the {@link PolyShape} class.
	 */
	protected PolyShape()
	{
	}

	/**
	 * Initializes a new instance of the {@link PolyShape} class.
	 * 
	 * @param points
	 *            The points.
	 */
	protected PolyShape(Point[] points)
	{

		this.points = points;
	}

	@Override
	public void read(byte[] buffer, int position, int recordSize) throws MetafileException, IOException
	{
		// The count is unsigned, so it runs from 0 to 65535. A count of 0 yields an empty array
		// and a 2-byte body.
		int num = LittleEndianUtil.readUnsignedShort(buffer, position);
		position += 2;
		this.points = new Point[num];
		// Each point takes 4 bytes, so the loop advances 4 per point.
		for (int i = 0; i < num; ++i, position += 4)
		{
			this.points[i] = LittleEndianUtil.readPointShort(buffer, position);
		}
	}

	@Override
	public int getDataSize()
	{
		// Two-byte count plus 4 bytes per point. Three points give 2 + 12 = 14.
		return 2 + this.points.length * 4;
	}

	@Override
	public int write(byte[] buffer, int position)
	{
		// Cast to short, so the array length must not exceed 65535 for read to recover it.
		LittleEndianUtil.writeShort(buffer, position, (short) this.points.length);
		position += 2;
		for (int i = 0; i < this.points.length; ++i, position += 4)
		{
			LittleEndianUtil.writePointShort(buffer, position, this.points[i]);
		}
		return position;
	}
}
