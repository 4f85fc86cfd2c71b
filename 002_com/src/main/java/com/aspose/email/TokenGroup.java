/*
 * Integer range from min to max that also carries a name and an array of child ranges, both stored
 * as given.
 */
package com.aspose.email;

class TokenGroup extends IntRangeBase
{
	private final String name;

	private final IntRangeBase[] children;

	public TokenGroup(int min, int max, String tag, IntRangeBase[] items)
	{
		super(min, max);
		name = tag;
		children = items;
	}

	public final IntRangeBase[] getChildren()
	{
		return children;
	}

	public final String getName()
	{
		return name;
	}
}
