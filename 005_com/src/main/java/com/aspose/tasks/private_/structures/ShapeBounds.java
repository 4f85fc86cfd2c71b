/*
 * Immutable record of an owner id, a size and four short edge coordinates, filled only by the
 * constructor. Its parameters id and length are stored as ownerId and size.
 */
package com.aspose.tasks.private_.structures;

public class ShapeBounds
{
	private int ownerId;

	public int getOwnerId()
	{
		return ownerId;
	}

	private int size;

	public int getSize()
	{
		return size;
	}

	private short left;

	public short getLeft()
	{
		return left;
	}

	private short top;

	public short getTop()
	{
		return top;
	}

	private short right;

	public short getRight()
	{
		return right;
	}

	private short bottom;

	public short getBottom()
	{
		return bottom;
	}

	public ShapeBounds(int id, int length, short left, short top, short right, short bottom)
	{
		this.ownerId = id;
		this.size = length;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
