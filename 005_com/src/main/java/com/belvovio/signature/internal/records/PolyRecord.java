/*
 * Holds a count plus points in two forms, an int array and a PointF array, over the copied header.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.PointF;

public class PolyRecord extends RecordBase
{
	private int count;
	private int[] points;
	private PointF[] pointFs;

	public PolyRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final int getCount()
	{
		return count;
	}

	public final void setCount(int value)
	{
		count = value;
	}

	/**
	 * Returns the stored array itself, so a caller's changes show up in this record; nothing
	 * checks it against count.
	 */
	public final int[] getPoints()
	{
		return points;
	}

	public final void setPoints(int[] value)
	{
		points = value;
	}

	public final void setPointFs(PointF[] value)
	{
		pointFs = value;
	}
}
