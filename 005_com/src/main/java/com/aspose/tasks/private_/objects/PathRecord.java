/*
 * Describes a path record: a point count, flags, the PathData, a RectangleF the record owns from
 * construction, and x, y, width and height. pointCount is stored apart from the path's points, and
 * no value is checked.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.imaging2.RectangleF;

public final class PathRecord extends RecordBase
{
	private int pointCount;
	private int flags;
	private PathData path;
	private RectangleF matrix = new RectangleF();
	private int x;
	private int y;
	private int width;
	private int height;

	public final int getPointCount()
	{
		return this.pointCount;
	}

	public final void setPointCount(int value)
	{
		this.pointCount = value;
	}

	public final int getFlags()
	{
		return this.flags;
	}

	public final void setFlags(int value)
	{
		this.flags = value;
	}

	public final PathData getPath()
	{
		return this.path;
	}

	public final void setPath(PathData value)
	{
		this.path = value;
	}

	public final RectangleF getMatrix()
	{
		return this.matrix;
	}

	/**
	 * Calls the argument's copyTo with this record's own rectangle; the field keeps the same
	 * object and the argument is not stored.
	 */
	public final void copyMatrixTo(RectangleF value)
	{
		value.copyTo(this.matrix);
	}

	public final void setX(int value)
	{
		this.x = value;
	}

	public final void setY(int value)
	{
		this.y = value;
	}

	public final int getWidth()
	{
		return this.width;
	}

	public final void setWidth(int value)
	{
		this.width = value;
	}

	public final int getHeight()
	{
		return this.height;
	}

	public final void setHeight(int value)
	{
		this.height = value;
	}
}
