/*
 * Immutable pair of two ints, set once by the constructor and only read afterwards.
 */
package com.aspose.tasks.private_.structures;

public class IntPair
{
	private int first;

	public int getFirst()
	{
		return first;
	}

	private int second;

	public int getSecond()
	{
		return second;
	}

	public IntPair(int first, int second)
	{
		this.first = first;
		this.second = second;
	}
}
