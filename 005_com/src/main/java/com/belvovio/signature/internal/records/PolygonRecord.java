/*
 * Holds a 16-bit count and a PointF array on top of the copied header; nothing here checks that
 * count equals the array's length.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.PointF;

public class PolygonRecord extends RecordBase
{
	private short count;
	private PointF[] points;

	public PolygonRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final short getCount()
	{
		return count;
	}

	public final void setCount(short value)
	{
		count = value;
	}

	public final void setPoints(PointF[] value)
	{
		points = value;
	}
}
