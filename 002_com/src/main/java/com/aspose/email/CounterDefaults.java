/*
 * Holds static counter settings that the static initializer sets through reset, so count starts at
 * zero when the class loads.
 */
package com.aspose.email;

class CounterDefaults
{
	private static int limit;

	private static boolean enabled;

	private static int count;

	static
	{
		reset();
	}

	static void reset()
	{
		limit = 48;
		enabled = true;
		count = 0;
	}

	static int getCount()
	{
		return count;
	}
}
