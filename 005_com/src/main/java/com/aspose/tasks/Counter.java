/*
 * Holds a mutable int that hands out successive values and prints the current one as text.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.IntParser;

class Counter
{
	private int value;
	public Counter(int value)
	{
		this.value = value;
	}
	
	public Counter()
	{
		this(0);
	}
	
	/**
	 * Post-increment returns the value before stepping it: a counter built with 0 returns 0 first
	 * and then holds 1. Past Integer.MAX_VALUE the int wraps to negative.
	 */
	public int next()
	{
		return value++;
	}
	
	public void setValue(int value)
	{
		this.value = value;
	}
	
	
	@Override
	public String toString()
	{
		// Formats with the default culture, so the digits shown can vary with locale settings.
		return IntParser.format(value, Culture.getDefault());
	}
}
