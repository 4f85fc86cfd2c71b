/*
 * Holds one record's fields: three ints, a PointData matrix the record owns from construction, an
 * index array with its count, and references to a brush and a path. Only setIndices and
 * copyMatrixTo do more than store a value; everything else is plain get and set.
 */
package com.aspose.tasks.private_.objects;

import com.aspose.tasks.private_.imaging2.PointData;

public class BoundsRecord extends RecordBase
{
	private int x;
	private int y;
	private int z;
	/**
	 * Created with the record and never reassigned, so getMatrix never returns null.
	 */
	private PointData matrix = new PointData();
	private int count;
	private int[] indices;
	private BrushReference brushRef;
	private PathRefRecord pathRef;

	public final int getX()
	{
		return this.x;
	}

	public final void setX(int value)
	{
		this.x = value;
	}

	public final int getY()
	{
		return this.y;
	}

	public final void setY(int value)
	{
		this.y = value;
	}

	public final int getZ()
	{
		return this.z;
	}

	public final void setZ(int value)
	{
		this.z = value;
	}

	public final PointData getMatrix()
	{
		return this.matrix;
	}

	/**
	 * Calls the argument's copyTo with this record's own matrix; the field keeps the same object
	 * and the argument itself is not stored.
	 */
	public final void copyMatrixTo(PointData value)
	{
		value.copyTo(this.matrix);
	}

	public final int getCount()
	{
		return this.count;
	}

	public final void setCount(int value)
	{
		this.count = value;
	}

	public final int[] getIndices()
	{
		return this.indices;
	}

	/**
	 * Also resets count to the array length, so a later setCount can make the two differ; a null
	 * array throws NullPointerException after the field is already set.
	 */
	public final void setIndices(int[] value)
	{
		this.indices = value;
		this.count = (value.length);
	}

	public final BrushReference getBrushRef()
	{
		return this.brushRef;
	}

	public final void setBrushRef(BrushReference value)
	{
		this.brushRef = value;
	}

	public final PathRefRecord getPathRef()
	{
		return this.pathRef;
	}

	public final void setPathRef(PathRefRecord value)
	{
		this.pathRef = value;
	}
}
