/*
 * Exposes the inherited thirdValue, firstShort and secondShort fields as read-only size, count and
 * index.
 */
package com.belvovio.signature.internal.binary.records;

public class AttributeReader extends FixedHeaderRecord
{
	public long getSize()
	{
		return thirdValue;
	}

	public int getCount()
	{
		return firstShort;
	}

	public int getIndex()
	{
		return secondShort;
	}
}
