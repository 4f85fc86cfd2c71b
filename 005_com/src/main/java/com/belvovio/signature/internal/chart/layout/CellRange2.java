/*
 * Holds a named range with inclusive start/end bounds and a second inclusive offset/limit pair,
 * and derives the element count of each pair as 1 plus the difference.
 */
package com.belvovio.signature.internal.chart.layout;

class CellRange2
{
	//region Properties
	private final String name;
	public final String getName()
	{
		return name;
	}

	private final int start;
	public final int getStart()
	{
		return start;
	}

	private final int end;
	public final int getEnd()
	{
		return end;
	}

	public final int getLength()
	{
		// Both bounds are inclusive, so start 2 and end 5 give 1 + 5 - 2 = 4.
		return 1 + end - start;
	}

	private final int offset;
	public final int getOffset()
	{
		return offset;
	}

	private final int limit;
	public final int getLimit()
	{
		return limit;
	}

	public final int getSpan()
	{
		// Inclusive like getLength: offset 0 and limit 9 give a span of 10.
		return 1 + limit - offset;
	}
	//endregion

	public CellRange2(String name, int start, int end, int offset, int limit)
	{
		this.name = name;
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.limit = limit;
	}
}
