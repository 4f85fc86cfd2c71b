/*
 * Record holding three independent ints, first, second and third, each with a plain getter and
 * setter and no validation or link between them.
 */
package com.aspose.tasks.private_.objects;

public final class Triplet extends RecordBase
{
	private int first;
	private int second;
	private int third;

	public final int getFirst()
	{
		return this.first;
	}

	public final void setFirst(int value)
	{
		this.first = value;
	}

	public final int getSecond()
	{
		return this.second;
	}

	public final void setSecond(int value)
	{
		this.second = value;
	}

	public final int getThird()
	{
		return this.third;
	}

	public final void setThird(int value)
	{
		this.third = value;
	}
}
