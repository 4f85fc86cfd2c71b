/*
 * Options whose constructor sets format 15 and whose id list starts as a single 0 until setIdList
 * replaces it.
 */
package com.aspose.tasks;

/**
 * Represents the default options.
 */

public class DefaultOptions extends OptionsBase
{
	private IntegerList idList =
			new IntegerList(java.util.Arrays.<Integer>asList(0));

	DefaultOptions()
	{
		setFormat(15);
	}

	void setIdList(IntegerList value)
	{
		idList = value;
	}
}
