/*
 * Records one step of an outline: its delta, the absolute position reached, and its move-to and
 * close-path flags. Everything is fixed at construction except visited, which starts false and
 * changes only through setVisited.
 */
package com.belvovio.signature.internal.font;

public class PathSegment 
{
    private final int x;
	private final int y;
	private final int accumX;
	private final int accumY;
	private final boolean moveTo;
	private final boolean closesPath;
	private boolean visited;

	public PathSegment(int x, int y, int accumX, int accumY, boolean moveTo, boolean closesPath)
	{
        this.x = x;
		this.y = y;
		this.accumX = accumX;
		this.accumY = accumY;
		this.moveTo = moveTo;
		this.closesPath = closesPath;
	}

	public final int getAccumX()
	{
		return accumX;
	}

	public final int getAccumY()
	{
		return accumY;
	}

	public final boolean isMoveTo()
	{
		return moveTo;
	}

	public final boolean isClosesPath()
	{
		return closesPath;
	}

	public final boolean isVisited()
	{
		return visited;
	}

	public final void setVisited(boolean value)
	{
		visited = value;
	}
}
