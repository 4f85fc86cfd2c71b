/*
 * Holds two strings set only through the constructor. equals compares both fields with
 * StringHelper.areEqual, and hashCode hashes second concatenated with first, so pairs that are
 * equal share a hash.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class StringPair
{
	private String first;
	private String second;

	StringPair()
	{
	}

	StringPair(String key, String value)
	{
		first = key;
		second = value;
	}

	final String getFirst()
	{
		return first;
	}

	final String getSecond()
	{
		return second;
	}

	@Override
	public boolean equals(Object obj)
	{
		StringPair another = (StringPair)((obj instanceof StringPair) ? obj : null);
		return another != null && StringHelper.areEqual(first, another.first) && StringHelper.areEqual(second, another.second);
	}

	@Override
	public int hashCode()
	{
		return StringHelper.concat(new String[] { second, first}).hashCode();
	}
}
