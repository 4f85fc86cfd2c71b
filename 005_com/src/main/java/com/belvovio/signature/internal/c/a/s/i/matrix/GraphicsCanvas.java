/*
 * Pairs an index with a start and an end Color2 on top of Brush2, built with the base argument 1.
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public class GraphicsCanvas extends Brush2 {
	private int index;
	
	public final int getIndex()
	{
		return index;
	}
	
	public final void setIndex(int value)
	{
		index = value;
	}

	private Color2 start;
	
	public final Color2 getStart()
	{
		return start;
	}
	
	/**
	 * Rejects null with ArgumentNullException2. The constructor goes through this setter and
	 * setEnd, so a null colour also makes construction fail.
	 */
	public final void setStart(Color2 value)
	{
		if (value == null)
		{
			throw new ArgumentNullException2("value");
		}
		start = value;
	}
	
	private Color2 end;
	
	public final Color2 getEnd()
	{
		return end;
	}
	
	public final void setEnd(Color2 value)
	{
		if (value == null)
		{
			throw new ArgumentNullException2("value");
		}
		end = value;
	}
	
	public GraphicsCanvas(int index, Color2 start, Color2 end)
	{
		super(1);
		setIndex(index);
		setStart(start);
		setEnd(end);
	}
}
