/*
 * Maps size, count and index onto the inherited thirdValue, firstShort and secondShort, so each
 * getter returns exactly what its setter stored.
 */
package com.belvovio.signature.internal.binary.records;

public class AttributeState extends FixedHeaderRecord
{
	public AttributeState()
	{
		setSecondValue(1);
	}

	public long getSize()
	{
		return thirdValue;
	}

	public void setSize(long value)
	{
		thirdValue = value;
	}

	public int getCount()
	{
		return firstShort;
	}

	public void setCount(int value)
	{
		firstShort = value;
	}

	public int getIndex()
	{
		return secondShort;
	}

	public void setIndex(int value)
	{
		secondShort = value;
	}
}
